/*
 * Carries one bank entry made of four text fields: BANK_ID, BANK_NAME, INTERFACE_TYPE and SORT_NO.
 * parse reads each field from the child element of the same name, in any order. addElementsToNode
 * writes only the non-null fields, always in the fixed order ID, name, interface type, sort
 * number, each as a namespace-less text element.
 */
package com.neusoft.szair.model.bank;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class bankListVO implements SOAPObject
{
	public String _BANK_ID = null;
	public String _BANK_NAME = null;
	public String _INTERFACE_TYPE = null;
	/**
	 * Held as a string like the other fields; this class never converts it to a number.
	 */
	public String _SORT_NO = null;
	
    private Exception _exception= null; 
    public void setexception(Exception _exception){this._exception = _exception;};
    public Exception getexception() {return _exception; };
          
	public void toXml(XmlSerializer xml,String name,String namespace) throws IOException
	{	
		String ns = null;
		// A null or empty namespace falls back to the bank namespace.
		if (namespace != null && namespace.length() > 0)
			ns = namespace;
		else
			ns = getNamespace();
			xml.startTag(ns, name);
			addAttributesToNode(xml);
			addElementsToNode(xml);
			xml.endTag(ns, name);
	}
	public String getNamespace(){	return "http://carrier.example/mobilewebservice/bank";}
	
	public void addAttributesToNode(XmlSerializer xml) throws IOException{	}
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		 
			// A null field writes no tag, while an empty string writes an empty element that
			// parses back as an empty string, so absent and empty stay distinct.
			if (_BANK_ID!=null){
				xml.startTag(null,"BANK_ID");
				xml.text(_BANK_ID);
				xml.endTag(null,"BANK_ID");
			}
			if (_BANK_NAME!=null){
				xml.startTag(null,"BANK_NAME");
				xml.text(_BANK_NAME);
				xml.endTag(null,"BANK_NAME");
			}
			if (_INTERFACE_TYPE!=null){
				xml.startTag(null,"INTERFACE_TYPE");
				xml.text(_INTERFACE_TYPE);
				xml.endTag(null,"INTERFACE_TYPE");
			}
			if (_SORT_NO!=null){
				xml.startTag(null,"SORT_NO");
				xml.text(_SORT_NO);
				xml.endTag(null,"SORT_NO");
			}
					}
	public void parse(SOAPBinding binding,XmlPullParser parser )
	{
		try{
			int eventType = parser.next();
			while(eventType!=XmlPullParser.END_TAG) 
			{ 
				switch(eventType)
				{					
					case XmlPullParser.END_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						    // nextText returns the element's text and leaves the parser on that
						    // element's end tag, so the next call to next moves past it.
						    if ("BANK_ID".equals(parser.getName())){
						    	_BANK_ID = parser.nextText();
						    }else if("BANK_NAME".equals(parser.getName())){
						    	_BANK_NAME = parser.nextText();
						    }else if("INTERFACE_TYPE".equals(parser.getName())){
						    	_INTERFACE_TYPE = parser.nextText();
						    }else if("SORT_NO".equals(parser.getName())){
						    	_SORT_NO = parser.nextText();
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
