/*
 * Carries a sell-place search condition, a city or a latitude/longitude pair with a range, as four
 * optional strings. toXml writes them under one element, and parse reads the same element names
 * back into the fields. The range and the coordinates are passed on as text, with no validation or
 * number conversion here.
 */
package com.neusoft.szair.model.sellplace;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class sellPlaceQueryConditionVO implements SOAPObject
{
	public String _CITY = null;
	public String _LATITUDE = null;
	public String _LONGITUDE = null;
	public String _RANGE = null;
	
    private Exception _exception= null; 
    public void setexception(Exception _exception){this._exception = _exception;};
    public Exception getexception() {return _exception; };
          
	public void toXml(XmlSerializer xml,String name,String namespace) throws IOException
	{	
		// A caller-supplied namespace wins only when it is non-empty; otherwise the element uses
		// getNamespace().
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
	public String getNamespace(){	return "http://airline.example/mobilewebservice/sellPlace";}
	
	public void addAttributesToNode(XmlSerializer xml) throws IOException{	}
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		 
			// Each non-null field becomes one child element in the fixed order CITY, LATITUDE,
			// LONGITUDE, RANGE. A query holding only _CITY therefore serializes to a single CITY
			// child.
			if (_CITY!=null){
				xml.startTag(null,"CITY");
				xml.text(_CITY);
				xml.endTag(null,"CITY");
			}
			if (_LATITUDE!=null){
				xml.startTag(null,"LATITUDE");
				xml.text(_LATITUDE);
				xml.endTag(null,"LATITUDE");
			}
			if (_LONGITUDE!=null){
				xml.startTag(null,"LONGITUDE");
				xml.text(_LONGITUDE);
				xml.endTag(null,"LONGITUDE");
			}
			if (_RANGE!=null){
				xml.startTag(null,"RANGE");
				xml.text(_RANGE);
				xml.endTag(null,"RANGE");
			}
					}
	public void parse(SOAPBinding binding,XmlPullParser parser )
	{
		try{
			// parse assumes the parser sits on this element's start tag. It walks the children
			// until the enclosing end tag, since nextText() below leaves the parser on each
			// child's own end tag.
			int eventType = parser.next();
			while(eventType!=XmlPullParser.END_TAG) 
			{ 
				switch(eventType)
				{					
					case XmlPullParser.END_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						    if ("CITY".equals(parser.getName())){
						    	_CITY = parser.nextText();
						    }else if((parser.getName() != null) && ("LATITUDE".equals(parser.getName()))){
						    	_LATITUDE = parser.nextText();
						    }else if((parser.getName() != null) && ("LONGITUDE".equals(parser.getName()))){
						    	_LONGITUDE = parser.nextText();
						    }else if((parser.getName() != null) && ("RANGE".equals(parser.getName()))){
						    	_RANGE = parser.nextText();
						    }else{
								// Elements other than the four known ones go to
								// UnknownSOAPObject.parse, and no field changes.
								UnknownSOAPObject runtimeobject = new UnknownSOAPObject();
								runtimeobject.parse(binding, parser);
						    }
						break;
				}
				eventType = parser.next(); 
			}
		}catch(XmlPullParserException e){
			// Failures are printed and swallowed, so a partial read leaves later fields null.
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
