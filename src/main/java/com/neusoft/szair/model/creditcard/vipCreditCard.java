/*
 * Converts one stored credit card entry between eight string fields and XML. The response VO uses
 * it both ways: it hands each VIPCREDITCARD start tag to parse, and calls addElementsToNode inside
 * its own wrapper. toXml covers standalone use, with the caller's name and namespace or the
 * creditcard default.
 */
package com.neusoft.szair.model.creditcard;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class vipCreditCard implements SOAPObject {
/**
 * Only the accessors use this field; parse reports errors by printing them.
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
		// Null or empty nameSpace selects getNamespace. Nested writes from the response VO bypass
		// this method and carry no namespace.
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
		// Writes unqualified children in the order BANK_ID, CARD_NO, CARD_OWNER, CARD_TYPE,
		// DOC_NO, DOC_TYPE, ID, USER_ID, omitting null fields. Unlike the request VOs there is no
		// APP_ID or APP_IP.
		if(_BANK_ID != null) {
			xs.startTag(null, "BANK_ID");
			xs.text(_BANK_ID);
			xs.endTag(null, "BANK_ID");
		}
		if(_CARD_NO != null) {
			xs.startTag(null, "CARD_NO");
			xs.text(_CARD_NO);
			xs.endTag(null, "CARD_NO");
		}
		if(_CARD_OWNER != null) {
			xs.startTag(null, "CARD_OWNER");
			xs.text(_CARD_OWNER);
			xs.endTag(null, "CARD_OWNER");
		}
		if(_CARD_TYPE != null) {
			xs.startTag(null, "CARD_TYPE");
			xs.text(_CARD_TYPE);
			xs.endTag(null, "CARD_TYPE");
		}
		if(_DOC_NO != null) {
			xs.startTag(null, "DOC_NO");
			xs.text(_DOC_NO);
			xs.endTag(null, "DOC_NO");
		}
		if(_DOC_TYPE != null) {
			xs.startTag(null, "DOC_TYPE");
			xs.text(_DOC_TYPE);
			xs.endTag(null, "DOC_TYPE");
		}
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
	}
	
	public vipCreditCard() {
	}
	
	public String _BANK_ID = null;
	public String _CARD_NO = null;
	public String _CARD_OWNER = null;
	public String _CARD_TYPE = null;
	public String _DOC_NO = null;
	public String _DOC_TYPE = null;
	public String _ID = null;
	public String _USER_ID = null;
	/**
	 * Expects the parser on this entry's start tag and returns with it on the matching end tag.
	 * That lets the caller's next() continue with the following sibling.
	 */
	public void parse(SOAPBinding sb, XmlPullParser par) {
		try {
			int eventType = par.next();
			while(eventType != XmlPullParser.END_TAG){
				switch(eventType) {				
				case XmlPullParser.START_TAG:
					if("BANK_ID".equals(par.getName())){
						_BANK_ID= par.nextText();
					}
					else if("CARD_NO".equals(par.getName())){
						_CARD_NO= par.nextText();
					}
					else if("CARD_OWNER".equals(par.getName())){
						_CARD_OWNER= par.nextText();
					}
					else if("CARD_TYPE".equals(par.getName())){
						_CARD_TYPE= par.nextText();
					}
					else if("DOC_NO".equals(par.getName())){
						_DOC_NO= par.nextText();
					}
					else if("DOC_TYPE".equals(par.getName())){
						_DOC_TYPE= par.nextText();
					}
					else if("ID".equals(par.getName())){
						_ID= par.nextText();
					}
					else if("USER_ID".equals(par.getName())){
						_USER_ID= par.nextText();
					}
					else{
						// Skips an unrecognised element by counting depth. For example,
						// <EXTRA><A>1</A></EXTRA> goes 1, 2, 1, 0 and ends on EXTRA's end tag,
						// which the outer next() then passes.
						int depth = 1;
						while(depth > 0){
							eventType = par.next();
							if(eventType == XmlPullParser.START_TAG) depth++;
							else if(eventType == XmlPullParser.END_TAG) depth--;
						}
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
