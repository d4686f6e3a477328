/*
 * Converts a credit card query request between its three string fields and SOAP XML. toXml wraps
 * the children in the caller's element and namespace. addElementsToNode writes the children, and
 * parse fills the fields back from matching child elements.
 */
package com.neusoft.szair.model.creditcard;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryCreditCardReqVO extends baseReqVO implements SOAPObject {
/**
 * Only the accessors read or write this; parse does not store its exceptions here.
 */
private Exception _exception = null;
	
	public void setexception(Exception value) {
		this._exception = value;
	}
	
	public Exception getexception() {
		return this._exception;
	}
	
	public void toXml(XmlSerializer xs,String name,String nameSpace) throws IOException {
		String ns;
		// An empty namespace counts as absent, so "" and null both use the creditcard namespace.
		if(nameSpace != null && nameSpace.length() >0){
			ns = nameSpace;
		}
		else{
			ns = getNamespace();
		}
		xs.startTag(ns, name);
		addAttributesToNode(xs);
		addElementsToNode(xs);
		xs.endTag(ns, name);
	}
	
	public String getNamespace() {
		return "http://com/szcares/member/webservice/creditcard";
	}
	
	public void addAttributesToNode(XmlSerializer xs) throws IOException {
	}
	
	public void addElementsToNode(XmlSerializer xs) throws IOException {
		// Each null field is omitted. With only _USER_ID set to "u1", the output is a single
		// USER_ID child holding u1.
		if(_USER_ID != null) {
			xs.startTag(null, "USER_ID");
			xs.text(_USER_ID);
			xs.endTag(null, "USER_ID");
		}
		if(_APP_ID != null) {
			xs.startTag(null, "APP_ID");
			xs.text(_APP_ID);
			xs.endTag(null, "APP_ID");
		}
		if(_APP_IP != null) {
			xs.startTag(null, "APP_IP");
			xs.text(_APP_IP);
			xs.endTag(null, "APP_IP");
		}
	}
	
	public queryCreditCardReqVO() {
	}
	
	public String _USER_ID = null;
	public String _APP_ID = null;
	public String _APP_IP = null;
	/**
	 * The parser must sit on the enclosing start tag. Because nextText consumes each child through
	 * its end tag, the first END_TAG the loop itself sees closes the enclosing element. XML and IO
	 * errors are printed and end parsing early.
	 */
	public void parse(SOAPBinding sb, XmlPullParser par) {
		try {
			int eventType = par.next();
			while(eventType != XmlPullParser.END_TAG){
				switch(eventType) {				
				case XmlPullParser.START_TAG:
					if("USER_ID".equals(par.getName())){
						_USER_ID= par.nextText();
					}
					else if("APP_ID".equals(par.getName())){
						_APP_ID= par.nextText();
					}
					else if("APP_IP".equals(par.getName())){
						_APP_IP= par.nextText();
					}
					else{
						eventType = par.next();
					}
					break;						
				}
				eventType = par.next();											
			}	
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
