/*
 * Carries a member id and two app values as a SOAP request body under the frequent-flyer
 * namespace. toXml wraps addElementsToNode, which writes each non-null field as a text child.
 * parse reads those same three children back until its own end tag, and elements it does not
 * recognize go to UnknownSOAPObject.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class mergeMemberConditionVO extends baseReqVO implements SOAPObject{
	/**
	 * All three fields start as null and are omitted from the XML while null; an empty string is
	 * still written as an empty element.
	 */
	public String _MEMBER_ID=null;
	public String _APP_ID=null;
	public String _APP_IP=null;
	

	private Exception _exception=null;	
	public void setexception(Exception _exception) {
		this._exception = _exception;
	}
	public Exception getexception() {
		return _exception;
	}
	
	/**
	 * A null or empty namespace argument selects getNamespace(). Only the wrapper tag gets that
	 * namespace.
	 */
	public void toXml(XmlSerializer xml,String tagName,String tageNamespace) throws IOException {
		// 如果传入命名空间没数据则取默认命名空间，否则取新传入的命名空间
		if(tageNamespace!= null && tageNamespace.length() > 0)
			tageNamespace = tageNamespace;
		else 
			tageNamespace = getNamespace();
		xml.startTag(tageNamespace,tagName);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(tageNamespace,tagName);
	}
	@Override
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/frequentFlyer";
	}

	@Override
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if(_MEMBER_ID!=null){
			xml.startTag(null, "MEMBER_ID");
			xml.text(_MEMBER_ID);
			xml.endTag(null, "MEMBER_ID");
		}
		if(_APP_ID!=null){
			xml.startTag(null, "APP_ID");
			xml.text(_APP_ID);
			xml.endTag(null, "APP_ID");
		}
		if(_APP_IP!=null){
			xml.startTag(null, "APP_IP");
			xml.text(_APP_IP);
			xml.endTag(null, "APP_IP");
		}
	}


	@Override
	public void parse(SOAPBinding binding, XmlPullParser ser) {
		try {
			int evenType = ser.next();
			while (evenType != XmlPullParser.END_TAG) {
				switch (evenType) {
				case XmlPullParser.START_TAG:
					if ("MEMBER_ID".equals(ser.getName())) {
						_MEMBER_ID = ser.nextText();
					} else if("APP_ID".equals(ser.getName())){
						_APP_ID=ser.nextText();
					}
					else if("APP_IP".equals(ser.getName())){
						_APP_IP=ser.nextText();
					}
					else {
						UnknownSOAPObject unknowobj=new UnknownSOAPObject();
						unknowobj.parse(binding, ser);
					}
					break;
				default:
					break;
				}
				ser.next();
				evenType = ser.getEventType();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
