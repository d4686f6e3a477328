/*
 * Request body for the app setting service: seven optional strings covering message record, notice
 * bar, operation, sound, a device UUID and app id/IP. toXml writes each non-null field as a child
 * of one element in the setting namespace. parse reads the same names back, so the request is also
 * readable from XML. Values are passed as text; none of these fields is checked or converted here.
 */
package com.neusoft.szair.model.setting;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class appSettingReqVO extends baseReqVO implements SOAPObject
{
	public String _MSG_RECORD = null;
	public String _NOTICE_BAR = null;
	public String _OPERATE = null;
	public String _SOUND = null;
	public String _UUID = null;
	public String _APP_ID = null;
	public String _APP_IP = null;
	
    private Exception _exception= null; 
    public void setexception(Exception _exception){this._exception = _exception;};
    public Exception getexception() {return _exception; };
          
	public void toXml(XmlSerializer xml,String name,String namespace) throws IOException
	{	
		// When namespace is null or empty, getNamespace() supplies the element's namespace.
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
		 
			// Children are written in declaration order, and null fields are skipped. A request
			// with only _OPERATE and _UUID set gives OPERATE then UUID, and an empty string still
			// produces an element.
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
			if (_OPERATE!=null){
				xml.startTag(null,"OPERATE");
				xml.text(_OPERATE);
				xml.endTag(null,"OPERATE");
			}
			if (_SOUND!=null){
				xml.startTag(null,"SOUND");
				xml.text(_SOUND);
				xml.endTag(null,"SOUND");
			}
			if (_UUID!=null){
				xml.startTag(null,"UUID");
				xml.text(_UUID);
				xml.endTag(null,"UUID");
			}
			if (_APP_ID!=null){
				xml.startTag(null,"APP_ID");
				xml.text(_APP_ID);
				xml.endTag(null,"APP_ID");
			}
			if (_APP_IP!=null){
				xml.startTag(null,"APP_IP");
				xml.text(_APP_IP);
				xml.endTag(null,"APP_IP");
			}
					}
	public void parse(SOAPBinding binding,XmlPullParser parser )
	{
		try{
			// The parser must start on this object's start tag. Each known child is read with
			// nextText(), which leaves the parser on that child's end tag, so the loop ends only
			// at the enclosing end tag.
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
						    }else if((parser.getName() != null) && ("OPERATE".equals(parser.getName()))){
						    	_OPERATE = parser.nextText();
						    }else if((parser.getName() != null) && ("SOUND".equals(parser.getName()))){
						    	_SOUND = parser.nextText();
						    }else if((parser.getName() != null) && ("UUID".equals(parser.getName()))){
						    	_UUID = parser.nextText();
						    }else if((parser.getName() != null) && ("APP_ID".equals(parser.getName()))){
						    	_APP_ID = parser.nextText();
						    }else if((parser.getName() != null) && ("APP_IP".equals(parser.getName()))){
						    	_APP_IP = parser.nextText();
						    }else{
								// Names outside the seven known ones are passed to
								// UnknownSOAPObject.parse with the same parser.
								UnknownSOAPObject runtimeobject = new UnknownSOAPObject();
								runtimeobject.parse(binding, parser);
						    }
						break;
				}
				eventType = parser.next(); 
			}
		}catch(XmlPullParserException e){
			// Exceptions are printed and dropped; fields already read stay set and the rest stay
			// null.
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
