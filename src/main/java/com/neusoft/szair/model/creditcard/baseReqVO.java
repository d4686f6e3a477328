/*
 * Base request shape with APP_ID and APP_IP, written as optional child elements in the package's
 * namespace and read back from a pull parser. addCreditCardReqVO extends this class but redeclares
 * both fields and overrides every method. Values stored in these fields through such a subclass
 * instance are therefore not sent by the subclass.
 */
package com.neusoft.szair.model.creditcard;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 请求VO基类 */
public class baseReqVO           implements SOAPObject{ 
 public String  _APP_ID = null; 
 public String  _APP_IP = null; 
 
    private Exception _exception = null; 
	
	 public void setexception(Exception _exception) { 
	     this._exception = _exception; 
	} 
	 
	public Exception getexception() {  
		return _exception; 
	} 
	 public void toXml(XmlSerializer xml, String tagname, String nsString) throws IOException{  
		// A null or empty nsString falls back to getNamespace(). Child elements follow with a null
		// namespace.
		String nameSpace = nsString != null && nsString.length() > 0 ? nsString : getNamespace(); 
		 xml.startTag(nameSpace, tagname); 
		 this.addAttributesToNode(xml); 
		 this.addElementsToNode(xml); 
		 xml.endTag(nameSpace, tagname); 
	} 
	 
	public String getNamespace(){  
		return "http://com/szcares/member/webservice/creditcard"; 
	} 
	 
	public void addAttributesToNode(XmlSerializer xml)throws IOException{ 
		 
		 } 
	 
	public void addElementsToNode(XmlSerializer xml)throws IOException{ 
	 	 
			 // A null field is omitted rather than written as an empty tag, so a round trip leaves
			 // it null.
			 if( _APP_ID != null ){  
			 	 
				xml.startTag(null, "APP_ID");
				 xml.text(_APP_ID); 
				 xml.endTag(null, "APP_ID");
				  } 
			 
			 if( _APP_IP != null ){  
			 	 
				xml.startTag(null, "APP_IP");
				 xml.text(_APP_IP); 
				 xml.endTag(null, "APP_IP");
				  } 
	 	 
	} 
	
	/**
	 * The parser must be on this object's start tag. The loop stops at the first END_TAG at this
	 * level, which is this object's own end tag, because nextText consumes each child's end tag.
	 */
	public void parse(SOAPBinding binding, XmlPullParser xml)  { 
		try {  
			int eventType = xml.next();  
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:  
					if ("APP_ID".equals(xml.getName())) {  
						this._APP_ID = xml.nextText(); 
					} 
					else if ("APP_IP".equals(xml.getName())) {  
						this._APP_IP = xml.nextText(); 
					} 
					else {  
						xml.next(); 
						} 
					break; 
				} 
				eventType = xml.next(); 
			} 
		} 
		catch (XmlPullParserException e1) {  
			// Errors are printed and not stored in _exception, so the caller gets a partly filled
			// object.
			e1.printStackTrace(); 
		} 
		catch (IOException e1) {  
			e1.printStackTrace(); 
		} 
		} 

}
