/*
 * City record for weather lookups, carrying five optional text fields. WEATHER_CITY_CODE is
 * written and read under exactly that element name. parse starts on the record's start tag, copies
 * known children's text into fields and passes others to UnknownSOAPObject. addElementsToNode
 * emits each non-null field as a child element in declaration order.
 */
package com.neusoft.szair.model.city;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class cityWeatherInfo implements SOAPObject
{
	/**
	 * Values are stored as raw element text, and an absent element leaves its field null.
	 */
	public String _SHORT_NAME = null;
	public String _FULL_NAME = null;
	public String _PY_NAME = null;
	public String _CITY_TYPE = null;
	/**
	 * Unlike the other fields this one has no leading underscore. Callers must use the exact name,
	 * and parse and addElementsToNode refer to it the same way.
	 */
	public String WEATHER_CITY_CODE = null;
	
    private Exception _exception= null; 
    public void setexception(Exception _exception){this._exception = _exception;};
    public Exception getexception() {return _exception; };
          
	public void toXml(XmlSerializer xml,String name,String namespace) throws IOException
	{	
		// A non-empty namespace argument is used as given; otherwise the city namespace from
		// getNamespace.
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
	public String getNamespace(){	return "http://carrier.example/mobilewebservice/city";}
	
	public void addAttributesToNode(XmlSerializer xml) throws IOException{	}
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		 
			// Null fields are skipped, and an empty string still produces an empty element.
			if (_SHORT_NAME!=null){
				xml.startTag(null,"SHORT_NAME");
				xml.text(_SHORT_NAME);
				xml.endTag(null,"SHORT_NAME");
			}
			if (_FULL_NAME!=null){
				xml.startTag(null,"FULL_NAME");
				xml.text(_FULL_NAME);
				xml.endTag(null,"FULL_NAME");
			}
			if (_PY_NAME!=null){
				xml.startTag(null,"PY_NAME");
				xml.text(_PY_NAME);
				xml.endTag(null,"PY_NAME");
			}
			if (_CITY_TYPE!=null){
				xml.startTag(null,"CITY_TYPE");
				xml.text(_CITY_TYPE);
				xml.endTag(null,"CITY_TYPE");
			}
			if (WEATHER_CITY_CODE!=null){
				xml.startTag(null,"WEATHER_CITY_CODE");
				xml.text(WEATHER_CITY_CODE);
				xml.endTag(null,"WEATHER_CITY_CODE");
			}
					}
	public void parse(SOAPBinding binding,XmlPullParser parser )
	{
		try{
			// The loop ends at the first END_TAG. An empty record element therefore ends parsing
			// immediately, with every field left null.
			int eventType = parser.next();
			while(eventType!=XmlPullParser.END_TAG) 
			{ 
				switch(eventType)
				{					
					case XmlPullParser.END_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						    // nextText reads the field's text and stops on its end tag, so the
						    // loop-ending END_TAG can only be this record's own.
						    if ("SHORT_NAME".equals(parser.getName())){
						    	_SHORT_NAME = parser.nextText();
						    }else if("FULL_NAME".equals(parser.getName())){
						    	_FULL_NAME = parser.nextText();
						    }else if("PY_NAME".equals(parser.getName())){
						    	_PY_NAME = parser.nextText();
						    }else if("CITY_TYPE".equals(parser.getName())){
						    	_CITY_TYPE = parser.nextText();
						    }else if("WEATHER_CITY_CODE".equals(parser.getName())){
						    	WEATHER_CITY_CODE = parser.nextText();
						    }else{
						    	UnknownSOAPObject runtimeobject = new UnknownSOAPObject();
						    	runtimeobject.parse(binding, parser);
						    }
						break;
				}
				eventType = parser.next(); 
			}
		}catch(XmlPullParserException e){
			// Exceptions are printed and swallowed, so a partly filled record is returned to the
			// caller.
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
