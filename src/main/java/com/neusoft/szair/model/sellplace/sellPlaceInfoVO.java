/*
 * Holds one sell-place record as six optional strings and converts it to and from XML for the SOAP
 * layer. toXml wraps the output of addElementsToNode in a start and end tag. parse reads the child
 * elements of the current element back into the fields, using the same element names. Coordinates
 * stay as text; nothing here converts them to numbers.
 */
package com.neusoft.szair.model.sellplace;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class sellPlaceInfoVO implements SOAPObject, Serializable
{
	public String _LATITUDE = null;
	public String _LONGITUDE = null;
	public String _SELL_ADD = null;
	public String _SELL_FAX = null;
	public String _SELL_NAME = null;
	public String _SELL_TEL = null;
	
    private Exception _exception= null; 
    public void setexception(Exception _exception){this._exception = _exception;};
    public Exception getexception() {return _exception; };
          
	public void toXml(XmlSerializer xml,String name,String namespace) throws IOException
	{	
		// A null or empty namespace falls back to getNamespace(), so toXml(xml, "item", "") and
		// toXml(xml, "item", null) produce the same tag.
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
		 
			// Null fields are left out entirely, but an empty string still yields an empty
			// element. With only _SELL_NAME and _SELL_TEL set, the output is SELL_NAME followed by
			// SELL_TEL.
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
			if (_SELL_ADD!=null){
				xml.startTag(null,"SELL_ADD");
				xml.text(_SELL_ADD);
				xml.endTag(null,"SELL_ADD");
			}
			if (_SELL_FAX!=null){
				xml.startTag(null,"SELL_FAX");
				xml.text(_SELL_FAX);
				xml.endTag(null,"SELL_FAX");
			}
			if (_SELL_NAME!=null){
				xml.startTag(null,"SELL_NAME");
				xml.text(_SELL_NAME);
				xml.endTag(null,"SELL_NAME");
			}
			if (_SELL_TEL!=null){
				xml.startTag(null,"SELL_TEL");
				xml.text(_SELL_TEL);
				xml.endTag(null,"SELL_TEL");
			}
					}
	public void parse(SOAPBinding binding,XmlPullParser parser )
	{
		try{
			// The first next() steps past this element's start tag, so the parser must be
			// positioned on that start tag when parse is called.
			int eventType = parser.next();
			// Text and whitespace events match no case and are skipped. The loop stops at the
			// first end tag at this level, because each nextText() below already consumes its own
			// child's end tag.
			while(eventType!=XmlPullParser.END_TAG) 
			{ 
				switch(eventType)
				{					
					case XmlPullParser.END_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						    // A repeated element overwrites the earlier value. Any name not listed
						    // is handed to UnknownSOAPObject.parse with the same parser.
						    if ("LATITUDE".equals(parser.getName())){
						    	_LATITUDE = parser.nextText();
						    }else if((parser.getName() != null) && ("LONGITUDE".equals(parser.getName()))){
						    	_LONGITUDE = parser.nextText();
						    }else if((parser.getName() != null) && ("SELL_ADD".equals(parser.getName()))){
						    	_SELL_ADD = parser.nextText();
						    }else if((parser.getName() != null) && ("SELL_FAX".equals(parser.getName()))){
						    	_SELL_FAX = parser.nextText();
						    }else if((parser.getName() != null) && ("SELL_NAME".equals(parser.getName()))){
						    	_SELL_NAME = parser.nextText();
						    }else if((parser.getName() != null) && ("SELL_TEL".equals(parser.getName()))){
						    	_SELL_TEL = parser.nextText();
						    }else{
								UnknownSOAPObject runtimeobject = new UnknownSOAPObject();
								runtimeobject.parse(binding, parser);
						    }
						break;
				}
				eventType = parser.next(); 
			}
		}catch(XmlPullParserException e){
			// Errors are only printed, and _exception is not set. Fields read before the failure
			// keep their values; the rest stay null.
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
