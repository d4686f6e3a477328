/*
 * Result of a check-in submit, filled from a CHECKIN_SUBMIT_RESULT element. It holds eleven
 * optional text fields plus an exception slot. parse is entered on the result's start tag. It
 * copies each known child element's text into the matching field and sends unknown children to
 * UnknownSOAPObject. addElementsToNode writes the non-null fields back as child elements in
 * declaration order. The class also implements Serializable.
 */
package com.neusoft.szair.model.checkinsubmit;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class returnCheckInVO implements SOAPObject, Serializable
{
	/**
	 * Every field keeps the element's raw text unconverted, so flight times and codes stay as the
	 * strings the server sent. A field stays null when its element is absent.
	 */
	public String _OP_RESULT = null;
	public String _RETURN_CODE = null;
	public String _RETURN_MSG = null;
	public String _FLIGHT_NO = null;
	public String _ORG_CITY = null;
	public String _DST_CITY = null;
	public String _SEAT_NO = null;
	public String _FLIGHT_TIME = null;
	public String _EXPECTED_ARR_TIME = null;
	public String _BOARDING_GATENUMBER = null;
	public String _KDDC_MSG = null;
	
    /**
     * Holds an exception passed to setexception; parse never sets it.
     */
    private Exception _exception= null; 
    public void setexception(Exception _exception){this._exception = _exception;};
    public Exception getexception() {return _exception; };
          
	public void toXml(XmlSerializer xml,String name,String namespace) throws IOException
	{	
		// A null or empty namespace argument selects the checkin namespace from getNamespace; the
		// child elements always get a null namespace.
		String ns = null;
		if (namespace != null && namespace.length() > 0)
			ns = namespace;
		else
			ns = getNamespace();
			xml.startTag(ns, name);
			addAttributesToNode(xml);
			addElementsToNode(xml);
			xml.endTag(ns, name);
	}
	public String getNamespace(){	return "http://carrier.example/mobilewebservice/checkin";}
	
	public void addAttributesToNode(XmlSerializer xml) throws IOException{	}
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		 
			// Each field is written only when non-null. An empty string still produces an element:
			// _SEAT_NO = "" gives an empty SEAT_NO element, while null gives none.
			if (_OP_RESULT!=null){
				xml.startTag(null,"OP_RESULT");
				xml.text(_OP_RESULT);
				xml.endTag(null,"OP_RESULT");
			}
			if (_RETURN_CODE!=null){
				xml.startTag(null,"RETURN_CODE");
				xml.text(_RETURN_CODE);
				xml.endTag(null,"RETURN_CODE");
			}
			if (_RETURN_MSG!=null){
				xml.startTag(null,"RETURN_MSG");
				xml.text(_RETURN_MSG);
				xml.endTag(null,"RETURN_MSG");
			}
			if (_FLIGHT_NO!=null){
				xml.startTag(null,"FLIGHT_NO");
				xml.text(_FLIGHT_NO);
				xml.endTag(null,"FLIGHT_NO");
			}
			if (_ORG_CITY!=null){
				xml.startTag(null,"ORG_CITY");
				xml.text(_ORG_CITY);
				xml.endTag(null,"ORG_CITY");
			}
			if (_DST_CITY!=null){
				xml.startTag(null,"DST_CITY");
				xml.text(_DST_CITY);
				xml.endTag(null,"DST_CITY");
			}
			if (_SEAT_NO!=null){
				xml.startTag(null,"SEAT_NO");
				xml.text(_SEAT_NO);
				xml.endTag(null,"SEAT_NO");
			}
			if (_FLIGHT_TIME!=null){
				xml.startTag(null,"FLIGHT_TIME");
				xml.text(_FLIGHT_TIME);
				xml.endTag(null,"FLIGHT_TIME");
			}
			if (_EXPECTED_ARR_TIME!=null){
				xml.startTag(null,"EXPECTED_ARR_TIME");
				xml.text(_EXPECTED_ARR_TIME);
				xml.endTag(null,"EXPECTED_ARR_TIME");
			}
			if (_BOARDING_GATENUMBER!=null){
				xml.startTag(null,"BOARDING_GATENUMBER");
				xml.text(_BOARDING_GATENUMBER);
				xml.endTag(null,"BOARDING_GATENUMBER");
			}
			if (_KDDC_MSG!=null){
				xml.startTag(null,"KDDC_MSG");
				xml.text(_KDDC_MSG);
				xml.endTag(null,"KDDC_MSG");
			}
					}
	public void parse(SOAPBinding binding,XmlPullParser parser )
	{
		try{
			int eventType = parser.next();
			// The loop runs until it reads an END_TAG. An empty result element therefore leaves
			// all eleven fields null.
			while(eventType!=XmlPullParser.END_TAG) 
			{ 
				switch(eventType)
				{					
					case XmlPullParser.END_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						    // nextText returns the element's text and leaves the parser on that
						    // field's end tag. The next() at the bottom of the loop then moves on,
						    // and that end tag never stops the loop. A tag that appears twice
						    // keeps its last value.
						    if ("OP_RESULT".equals(parser.getName())){
						    	_OP_RESULT = parser.nextText();
						    }else if("RETURN_CODE".equals(parser.getName())){
						    	_RETURN_CODE = parser.nextText();
						    }else if("RETURN_MSG".equals(parser.getName())){
						    	_RETURN_MSG = parser.nextText();
						    }else if("FLIGHT_NO".equals(parser.getName())){
						    	_FLIGHT_NO = parser.nextText();
						    }else if("ORG_CITY".equals(parser.getName())){
						    	_ORG_CITY = parser.nextText();
						    }else if("DST_CITY".equals(parser.getName())){
						    	_DST_CITY = parser.nextText();
						    }else if("SEAT_NO".equals(parser.getName())){
						    	_SEAT_NO = parser.nextText();
						    }else if("FLIGHT_TIME".equals(parser.getName())){
						    	_FLIGHT_TIME = parser.nextText();
						    }else if("EXPECTED_ARR_TIME".equals(parser.getName())){
						    	_EXPECTED_ARR_TIME = parser.nextText();
						    }else if("BOARDING_GATENUMBER".equals(parser.getName())){
						    	_BOARDING_GATENUMBER = parser.nextText();
						    }else if("KDDC_MSG".equals(parser.getName())){
						    	_KDDC_MSG = parser.nextText();
						    }else{
						    	UnknownSOAPObject runtimeobject = new UnknownSOAPObject();
						    	runtimeobject.parse(binding, parser);
						    }
						break;
				}
				eventType = parser.next(); 
			}
		}catch(XmlPullParserException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
