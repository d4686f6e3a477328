/*
 * Carries the three text fields of a first-class meal list query and converts them to and from
 * XML. addElementsToNode writes each non-null field as a text-only child, always in the order
 * FLIGHT_NO, FLIGHT_DATE, ORG_CITY. parse accepts those children in any order through nextText.
 * toXml wraps the children in an outer element whose name the caller chooses.
 */
package com.neusoft.szair.model.food;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class fcMealListConditionVO implements SOAPObject
{
	/**
	 * Each field stays null when its element is absent and is then omitted on output; an empty
	 * element reads back as "" rather than null.
	 */
	public String _FLIGHT_NO = null;
	public String _FLIGHT_DATE = null;
	public String _ORG_CITY = null;
	
    private Exception _exception= null; 
    public void setexception(Exception _exception){this._exception = _exception;};
    public Exception getexception() {return _exception; };
          
	public void toXml(XmlSerializer xml,String name,String namespace) throws IOException
	{	
		String ns = null;
		// Either a null or an empty namespace selects getNamespace().
		if (namespace != null && namespace.length() > 0)
			ns = namespace;
		else
			ns = getNamespace();
			xml.startTag(ns, name);
			addAttributesToNode(xml);
			addElementsToNode(xml);
			xml.endTag(ns, name);
	}
	public String getNamespace(){	return "http://carrier.example/mobilewebservice/fcmeal";}
	
	public void addAttributesToNode(XmlSerializer xml) throws IOException{	}
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		 
			if (_FLIGHT_NO!=null){
				xml.startTag(null,"FLIGHT_NO");
				xml.text(_FLIGHT_NO);
				xml.endTag(null,"FLIGHT_NO");
			}
			if (_FLIGHT_DATE!=null){
				xml.startTag(null,"FLIGHT_DATE");
				xml.text(_FLIGHT_DATE);
				xml.endTag(null,"FLIGHT_DATE");
			}
			if (_ORG_CITY!=null){
				xml.startTag(null,"ORG_CITY");
				xml.text(_ORG_CITY);
				xml.endTag(null,"ORG_CITY");
			}
					}
	public void parse(SOAPBinding binding,XmlPullParser parser )
	{
		try{
			// Steps past this element's start tag. nextText leaves the parser on the child's end
			// tag, which the next() at the bottom passes, so only this element's end tag stops the
			// loop.
			int eventType = parser.next();
			while(eventType!=XmlPullParser.END_TAG) 
			{ 
				switch(eventType)
				{					
					case XmlPullParser.END_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						    if ("FLIGHT_NO".equals(parser.getName())){
						    	// If FLIGHT_NO repeats, the last value overwrites the earlier
						    	// ones; the other two fields behave the same way.
						    	_FLIGHT_NO = parser.nextText();
						    }else if("FLIGHT_DATE".equals(parser.getName())){
						    	_FLIGHT_DATE = parser.nextText();
						    }else if("ORG_CITY".equals(parser.getName())){
						    	_ORG_CITY = parser.nextText();
						    }else{
						    	// Other children are read through their end tags so the loop stays
						    	// on this element's level.
						    	UnknownSOAPObject runtimeobject = new UnknownSOAPObject();
						    	runtimeobject.parse(binding, parser);
						    }
						break;
				}
				eventType = parser.next(); 
			}
		}catch(XmlPullParserException e){
			// Errors are printed and swallowed, keeping the fields read so far.
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
