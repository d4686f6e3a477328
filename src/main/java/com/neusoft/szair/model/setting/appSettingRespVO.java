/*
 * Response body for the app setting service, carrying the current message record, notice bar and
 * sound values plus a result code and message. toXml writes each non-null field as a child
 * element, and parse reads the same five names back from the element the parser is on. Everything
 * is kept as plain strings.
 */
package com.neusoft.szair.model.setting;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class appSettingRespVO extends baseRespVO implements SOAPObject
{
	public String _MSG_RECORD = null;
	public String _NOTICE_BAR = null;
	public String _SOUND = null;
	/**
	 * These declarations hide the _CODE and _MSG fields inherited from baseRespVO. Code holding
	 * this object through a baseRespVO reference reads the inherited fields, which this class's
	 * parse does not fill.
	 */
	public String _CODE = null;
	public String _MSG = null;
	
    private Exception _exception= null; 
    public void setexception(Exception _exception){this._exception = _exception;};
    public Exception getexception() {return _exception; };
          
	public void toXml(XmlSerializer xml,String name,String namespace) throws IOException
	{	
		// An empty namespace counts as absent, so getNamespace() is used instead.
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
	public String getNamespace(){	return "http://carrier.example/member/webservice/setting";}
	
	public void addAttributesToNode(XmlSerializer xml) throws IOException{	}
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		 
			if (_MSG_RECORD!=null){
				xml.startTag(null,"MSG_RECORD");
				xml.text(_MSG_RECORD);
				xml.endTag(null,"MSG_RECORD");
			}
			if (_NOTICE_BAR!=null){
				xml.startTag(null,"NOTICE_BAR");
				xml.text(_NOTICE_BAR);
				xml.endTag(null,"NOTICE_BAR");
			}
			if (_SOUND!=null){
				xml.startTag(null,"SOUND");
				xml.text(_SOUND);
				xml.endTag(null,"SOUND");
			}
			if (_CODE!=null){
				xml.startTag(null,"CODE");
				xml.text(_CODE);
				xml.endTag(null,"CODE");
			}
			if (_MSG!=null){
				xml.startTag(null,"MSG");
				xml.text(_MSG);
				xml.endTag(null,"MSG");
			}
					}
	public void parse(SOAPBinding binding,XmlPullParser parser )
	{
		try{
			// Parsing starts one event past this element's start tag and runs until its end tag.
			// Whitespace text is skipped because it matches no case.
			int eventType = parser.next();
			while(eventType!=XmlPullParser.END_TAG) 
			{ 
				switch(eventType)
				{					
					case XmlPullParser.END_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						    if ("MSG_RECORD".equals(parser.getName())){
						    	_MSG_RECORD = parser.nextText();
						    }else if((parser.getName() != null) && ("NOTICE_BAR".equals(parser.getName()))){
						    	_NOTICE_BAR = parser.nextText();
						    }else if((parser.getName() != null) && ("SOUND".equals(parser.getName()))){
						    	_SOUND = parser.nextText();
						    }else if((parser.getName() != null) && ("CODE".equals(parser.getName()))){
						    	_CODE = parser.nextText();
						    }else if((parser.getName() != null) && ("MSG".equals(parser.getName()))){
						    	_MSG = parser.nextText();
						    }else{
								// Unrecognised children go to UnknownSOAPObject.parse.
								UnknownSOAPObject runtimeobject = new UnknownSOAPObject();
								runtimeobject.parse(binding, parser);
						    }
						break;
				}
				eventType = parser.next(); 
			}
		}catch(XmlPullParserException e){
			// Errors are printed, not rethrown or stored.
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
