/*
 * Converts a credit card delete request between its fields and SOAP XML. toXml wraps the children
 * in an element with the given name. addElementsToNode writes the children, and parse reads them
 * back from a pull parser. Each field maps to a child element of the same name without the leading
 * underscore.
 */
package com.neusoft.szair.model.creditcard;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class deleteCreditCardReqVO extends baseReqVO implements SOAPObject {
/**
 * Only the two accessors below touch this field; parse prints its caught exceptions and does not
 * record them here.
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
		// A null or empty namespace falls back to getNamespace, so toXml(xs, "arg0", "") opens
		// arg0 in the creditcard namespace.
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
		// A null field is left out rather than written as an empty element. Children are written
		// unqualified, in the fixed order ID, USER_ID, APP_ID, APP_IP.
		if(_ID != null) {
			xs.startTag(null, "ID");
			xs.text(_ID);
			xs.endTag(null, "ID");
		}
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
	
	public deleteCreditCardReqVO() {
	}
	
	public String _ID = null;
	public String _USER_ID = null;
	public String _APP_ID = null;
	public String _APP_IP = null;
	/**
	 * Expects the parser on the enclosing start tag. nextText leaves it on each child's end tag,
	 * which the trailing next() steps past, so the loop stops at the enclosing end tag. On a parse
	 * error the fields read so far are kept.
	 */
	public void parse(SOAPBinding sb, XmlPullParser par) {
		try {
			int eventType = par.next();
			while(eventType != XmlPullParser.END_TAG){
				switch(eventType) {				
				case XmlPullParser.START_TAG:
					if("ID".equals(par.getName())){
						_ID= par.nextText();
					}
					else if("USER_ID".equals(par.getName())){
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
