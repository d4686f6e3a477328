/*
 * Holds one flight's status record as public string fields and converts it to and from SOAP XML.
 * toXml opens an element under the caller's name, or under the dynasearch namespace when none is
 * given, then addElementsToNode writes one child element per non-null field in a fixed order.
 * parse reads child elements in any order from a pull parser, matches them by tag name to the
 * fields, and hands unknown tags to UnknownSOAPObject. The exception slot is set and read only
 * through its accessors, and parse never fills it.
 */
package com.neusoft.szair.model.flightdyna;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class flightDynaInfoVO  implements SOAPObject, Serializable{      
	/**
	 * Keeping this value fixed lets instances serialized earlier still deserialize after
	 * compatible field changes; changing it makes Java serialization reject them with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = -7377534859926813915L;

	/**
	 * Most of these fields map to a child element with the same name minus the underscore; null
	 * means the element was absent and is not written out.
	 */
	public String _FLIGHT_DATE = null; 
	public String _ACTYPE = null; 
	public String _ARR_TIME = null; 
	public String _DEP_TIME = null; 
	public String _DST_CITY = null; 
	public String _DST_CITY_CH = null; 
	public String _EXPECTED_ARR_TIME = null; 
	public String _EXPECTED_DEP_TIME = null; 
	public String _FLIGHT_NO = null; 
	public String _GATE_NUM = null; 
	public String _LUGGAGE = null; 
	public String _ORG_CITY = null; 
	public String _ORG_CITY_CH = null; 
	public String _PRE_ARR_TIME = null; 
	public String _PRE_DEP_TIME = null; 
	public String _STATE = null; 
	public String _ARR_AIRPORT = null; 
	public String _DEP_AIRPORT = null; 
	public String _FLIGHT_H_TERMINAL = null; 
	public String _FLIGHT_TERMINAL = null; 
	public String _PROBABILITY = null; 
	public String _FLIGHT_AGE = null; 
	public String _DURING_MIN = null; 
	public String _LATE_MIN = null; 
	public String _REASON = null; 
	private Exception _exception = null;
	public void setexception(Exception _exception)
    {
        this._exception = _exception;
    }
	
	public Exception getexception()
    {
        return this._exception;
    }

	/**
	 * Attributes come before child elements because the serializer must emit attributes while the
	 * start tag is still open.
	 */
	public void toXml(XmlSerializer xml, String name, String nameSpace)
			throws IOException {
		// fall back to this type's own namespace when none is given
		if(nameSpace==null || nameSpace.length() == 0){
			nameSpace = getNamespace();
		}
		xml.startTag(nameSpace,name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(nameSpace,name);
		
	}

	 /**
	  * Used only as the fallback in toXml when the caller passes a null or empty namespace.
	  */
	 public String getNamespace(){
         return "http://com/shenzhenair/mobilewebservice/dynasearch";
	 }
	
	/**
	 * Writes nothing, so the element carries no attributes; any attribute added here must be
	 * written before addElementsToNode runs.
	 */
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
		
	}

	/**
	 * Output order follows the code, not the order the fields were parsed. For example, with only
	 * _FLIGHT_NO="A1" and _ACTYPE="B2" set, the result is
	 * <ACTYPE>B2</ACTYPE><FLIGHT_NO>A1</FLIGHT_NO>. Child tags use a null namespace.
	 */
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		 if(_ACTYPE!=null){
			 xml.startTag(null,"ACTYPE");
			 xml.text(_ACTYPE);
			 xml.endTag(null,"ACTYPE");
		 }
		 if(_ARR_TIME!=null){
			 xml.startTag(null,"ARR_TIME");
			 xml.text(_ARR_TIME);
			 xml.endTag(null,"ARR_TIME");
		 }

		 if(_DEP_TIME!=null){
			 xml.startTag(null,"DEP_TIME");
			 xml.text(_DEP_TIME);
			 xml.endTag(null,"DEP_TIME");
		 }

		 if(_DST_CITY!=null){
			 xml.startTag(null,"DST_CITY");
			 xml.text(_DST_CITY);
			 xml.endTag(null,"DST_CITY");
		 }

		 if(_DST_CITY_CH!=null){
			 xml.startTag(null,"DST_CITY_CH");
			 xml.text(_DST_CITY_CH);
			 xml.endTag(null,"DST_CITY_CH");
		 }

		 if(_EXPECTED_ARR_TIME!=null){
			 xml.startTag(null,"EXPECTED_ARR_TIME");
			 xml.text(_EXPECTED_ARR_TIME);
			 xml.endTag(null,"EXPECTED_ARR_TIME");
		 }

		 if(_EXPECTED_DEP_TIME!=null){
			 xml.startTag(null,"EXPECTED_DEP_TIME");
			 xml.text(_EXPECTED_DEP_TIME);
			 xml.endTag(null,"EXPECTED_DEP_TIME");
		 }

		 if(_FLIGHT_NO!=null){
			 xml.startTag(null,"FLIGHT_NO");
			 xml.text(_FLIGHT_NO);
			 xml.endTag(null,"FLIGHT_NO");
		 }

		 if(_GATE_NUM!=null){
			 xml.startTag(null,"GATE_NUM");
			 xml.text(_GATE_NUM);
			 xml.endTag(null,"GATE_NUM");
		 }

		 if(_LUGGAGE!=null){
			 xml.startTag(null,"LUGGAGE");
			 xml.text(_LUGGAGE);
			 xml.endTag(null,"LUGGAGE");
		 }

		 if(_ORG_CITY!=null){
			 xml.startTag(null,"ORG_CITY");
			 xml.text(_ORG_CITY);
			 xml.endTag(null,"ORG_CITY");
		 }

		 if(_ORG_CITY_CH!=null){
			 xml.startTag(null,"ORG_CITY_CH");
			 xml.text(_ORG_CITY_CH);
			 xml.endTag(null,"ORG_CITY_CH");
		 }

		 if(_PRE_ARR_TIME!=null){
			 xml.startTag(null,"PRE_ARR_TIME");
			 xml.text(_PRE_ARR_TIME);
			 xml.endTag(null,"PRE_ARR_TIME");
		 }

		 if(_PRE_DEP_TIME!=null){
			 xml.startTag(null,"PRE_DEP_TIME");
			 xml.text(_PRE_DEP_TIME);
			 xml.endTag(null,"PRE_DEP_TIME");
		 }

		 if(_STATE!=null){
			 xml.startTag(null,"STATE");
			 xml.text(_STATE);
			 xml.endTag(null,"STATE");
		 }

		 if(_ARR_AIRPORT!=null){
			 xml.startTag(null,"ARR_AIRPORT");
			 xml.text(_ARR_AIRPORT);
			 xml.endTag(null,"ARR_AIRPORT");
		 }

		 if(_DEP_AIRPORT!=null){
			 xml.startTag(null,"DEP_AIRPORT");
			 xml.text(_DEP_AIRPORT);
			 xml.endTag(null,"DEP_AIRPORT");
		 }

		 if(_FLIGHT_H_TERMINAL!=null){
			 xml.startTag(null,"FLIGHT_H_TERMINAL");
			 xml.text(_FLIGHT_H_TERMINAL);
			 xml.endTag(null,"FLIGHT_H_TERMINAL");
		 }

		 if(_FLIGHT_TERMINAL!=null){
			 xml.startTag(null,"FLIGHT_TERMINAL");
			 xml.text(_FLIGHT_TERMINAL);
			 xml.endTag(null,"FLIGHT_TERMINAL");
		 }

		 if(_PROBABILITY!=null){
			 xml.startTag(null,"PROBABILITY");
			 xml.text(_PROBABILITY);
			 xml.endTag(null,"PROBABILITY");
		 }
		 
		 if(_FLIGHT_AGE!=null){
			 xml.startTag(null,"FLIGHT_AGE");
			 xml.text(_FLIGHT_AGE);
			 xml.endTag(null,"FLIGHT_AGE");
		 }
		 
		 if(_DURING_MIN!=null){
			 xml.startTag(null,"DURING_MIN");
			 xml.text(_DURING_MIN);
			 xml.endTag(null,"DURING_MIN");
		 }
		 
		 if(_LATE_MIN!=null){
			 xml.startTag(null,"LATE_MIN");
			 xml.text(_LATE_MIN);
			 xml.endTag(null,"LATE_MIN");
		 }
		 
	}

	/**
	 * Call this with the parser positioned on the record's own start tag; it advances through the
	 * children and returns with the parser on that element's end tag.
	 */
	public void parse(SOAPBinding binding, XmlPullParser xpp) {
			int eventType;
			try {

				eventType = xpp.next();
				// Each nextText call leaves the parser on the child's end tag, and the following
				// next() moves past it, so the first END_TAG this loop sees belongs to the
				// enclosing element.
				while (eventType != XmlPullParser.END_TAG){
					// Only START_TAG events are acted on; whitespace text between children falls
					// through the switch and is skipped by next().
					switch(eventType){
					case XmlPullParser.START_TAG:
						if("ACTYPE".equals(xpp.getName())){
							// nextText returns an empty string for an empty element, so such a
							// field becomes "" rather than staying null. If a tag appears twice,
							// the later text overwrites the earlier one.
							_ACTYPE = xpp.nextText();

						}else if("ARR_TIME".equals(xpp.getName())){
							_ARR_TIME = xpp.nextText();

						}else if("DEP_TIME".equals(xpp.getName())){
							_DEP_TIME = xpp.nextText();

						}else if("DST_CITY".equals(xpp.getName())){
							_DST_CITY = xpp.nextText();

						}else if("DST_CITY_CH".equals(xpp.getName())){
							_DST_CITY_CH = xpp.nextText();

						}else if("EXPECTED_ARR_TIME".equals(xpp.getName())){
							_EXPECTED_ARR_TIME = xpp.nextText();

						}else if("EXPECTED_DEP_TIME".equals(xpp.getName())){
							_EXPECTED_DEP_TIME = xpp.nextText();

						}else if("FLIGHT_NO".equals(xpp.getName())){
							_FLIGHT_NO = xpp.nextText();

						}else if("GATE_NUM".equals(xpp.getName())){
							_GATE_NUM = xpp.nextText();

						}else if("LUGGAGE".equals(xpp.getName())){
							_LUGGAGE = xpp.nextText();

						}else if("ORG_CITY".equals(xpp.getName())){
							_ORG_CITY= xpp.nextText();

						}else if("ORG_CITY_CH".equals(xpp.getName())){
							_ORG_CITY_CH= xpp.nextText();

						}else if("PRE_ARR_TIME".equals(xpp.getName())){
							_PRE_ARR_TIME= xpp.nextText();

						}else if("PRE_DEP_TIME".equals(xpp.getName())){
							_PRE_DEP_TIME= xpp.nextText();

						}else if("STATE".equals(xpp.getName())){
							_STATE= xpp.nextText();

						}else if("ARR_AIRPORT".equals(xpp.getName())){
							_ARR_AIRPORT= xpp.nextText();

						}else if("DEP_AIRPORT".equals(xpp.getName())){
							_DEP_AIRPORT= xpp.nextText();

						}else if("FLIGHT_H_TERMINAL".equals(xpp.getName())){
							_FLIGHT_H_TERMINAL= xpp.nextText();

						}else if("FLIGHT_TERMINAL".equals(xpp.getName())){
							_FLIGHT_TERMINAL= xpp.nextText();

						}else if("PROBABILITY".equals(xpp.getName())){
							_PROBABILITY= xpp.nextText();

						}else if("FLIGHT_AGE".equals(xpp.getName())){
							_FLIGHT_AGE= xpp.nextText();

						}else if("DURING_MIN".equals(xpp.getName())){
							_DURING_MIN= xpp.nextText();

						}else if("LATE_MIN".equals(xpp.getName())){
							_LATE_MIN= xpp.nextText();

						}else if("REASON".equals(xpp.getName())){
							_REASON= xpp.nextText();

						}else{
							// skip elements this type does not know
							UnknownSOAPObject unknown = new UnknownSOAPObject();
							unknown.parse(binding, xpp);
						}
					break;
					}
					eventType = xpp.next();
				}
			} catch (XmlPullParserException e) {
				// Errors are printed and swallowed: parse returns normally, fields filled before
				// the failure keep their values, and those after it stay null.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		
	}

}
