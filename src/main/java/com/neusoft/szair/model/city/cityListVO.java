/*
 * One city entry of the city list. It holds eight optional text fields and an exception slot.
 * parse starts on the entry's start tag, copies each known child's text into its field and passes
 * unknown children to UnknownSOAPObject. addElementsToNode writes the non-null fields back as
 * child elements in declaration order. cityListResultVO creates one instance per CITY_LIST_VO
 * element and calls parse on it.
 */
package com.neusoft.szair.model.city;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class cityListVO implements SOAPObject
{
	/**
	 * All fields keep the element text as sent. _SORT_NO is a String, so any ordering by it
	 * compares text unless the caller converts it.
	 */
	public String _SHORT_NAME = null;
	public String _AIRPORT = null;
	public String _FC_NAME = null;
	public String _FULL_NAME = null;
	public String _PY_NAME = null;
	public String _SORT_NO = null;
	public String _IS_CKI = null;
	public String _CITY_TYPE = null;
	
    /**
     * Holds an exception passed to setexception; parse never sets it.
     */
    private Exception _exception= null; 
    public void setexception(Exception _exception){this._exception = _exception;};
    public Exception getexception() {return _exception; };
          
	public void toXml(XmlSerializer xml,String name,String namespace) throws IOException
	{	
		// A null or empty namespace argument selects the city namespace.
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
		 
			// Fields are written only when non-null. An empty string still yields an empty
			// element; for example, _AIRPORT = "" gives an empty AIRPORT element.
			if (_SHORT_NAME!=null){
				xml.startTag(null,"SHORT_NAME");
				xml.text(_SHORT_NAME);
				xml.endTag(null,"SHORT_NAME");
			}
			if (_AIRPORT!=null){
				xml.startTag(null,"AIRPORT");
				xml.text(_AIRPORT);
				xml.endTag(null,"AIRPORT");
			}
			if (_FC_NAME!=null){
				xml.startTag(null,"FC_NAME");
				xml.text(_FC_NAME);
				xml.endTag(null,"FC_NAME");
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
			if (_SORT_NO!=null){
				xml.startTag(null,"SORT_NO");
				xml.text(_SORT_NO);
				xml.endTag(null,"SORT_NO");
			}
			if (_IS_CKI!=null){
				xml.startTag(null,"IS_CKI");
				xml.text(_IS_CKI);
				xml.endTag(null,"IS_CKI");
			}
			if (_CITY_TYPE!=null){
				xml.startTag(null,"CITY_TYPE");
				xml.text(_CITY_TYPE);
				xml.endTag(null,"CITY_TYPE");
			}
					}
	public void parse(SOAPBinding binding,XmlPullParser parser )
	{
		try{
			int eventType = parser.next();
			// The loop ends on the first END_TAG it reads, which is this entry's end tag as long
			// as every child parse stops on its own end tag.
			while(eventType!=XmlPullParser.END_TAG) 
			{ 
				switch(eventType)
				{					
					case XmlPullParser.END_DOCUMENT:
						// At the end of the document the method returns, keeping any fields
						// already filled.
						return;
					case XmlPullParser.START_TAG:
						    // nextText leaves the parser on the field's end tag, which the bottom
						    // next() steps past. A repeated tag keeps its last value.
						    if ("SHORT_NAME".equals(parser.getName())){
						    	_SHORT_NAME = parser.nextText();
						    }else if("AIRPORT".equals(parser.getName())){
						    	_AIRPORT = parser.nextText();
						    }else if("FC_NAME".equals(parser.getName())){
						    	_FC_NAME = parser.nextText();
						    }else if("FULL_NAME".equals(parser.getName())){
						    	_FULL_NAME = parser.nextText();
						    }else if("PY_NAME".equals(parser.getName())){
						    	_PY_NAME = parser.nextText();
						    }else if("SORT_NO".equals(parser.getName())){
						    	_SORT_NO = parser.nextText();
						    }else if("IS_CKI".equals(parser.getName())){
						    	_IS_CKI = parser.nextText();
						    }else if("CITY_TYPE".equals(parser.getName())){
						    	_CITY_TYPE = parser.nextText();
						    }else{
						    	UnknownSOAPObject runtimeobject = new UnknownSOAPObject();
						    	runtimeobject.parse(binding, parser);
						    }
						break;
				}
				eventType = parser.next(); 
			}
		}catch(XmlPullParserException e){
			// Parse errors are printed only; fields after the failure point stay null.
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
