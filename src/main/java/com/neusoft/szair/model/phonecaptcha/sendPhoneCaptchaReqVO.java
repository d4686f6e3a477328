/*
 * Carries the request for sending a phone captcha as six strings: captcha type, phone number, user
 * id, app id, app IP and login name. toXml writes them as child elements of one tag in the phone
 * captcha namespace, and parse reads the same children back. The six public fields are the only
 * state the methods share, and none of them is checked or required.
 */
package com.neusoft.szair.model.phonecaptcha;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

// 发送手机验证码接口request节点
public class sendPhoneCaptchaReqVO extends baseReqVO implements SOAPObject {
	public String _CAPTCHA_TYPE = null;
	public String _PHONE_NUMBER = null;
	public String _USER_ID = null;
	public String _APP_ID = null;
	public String _APP_IP = null;
	public String _LOGIN_NAME = null;
	
	/**
	 * Only setexception and getexception use this; parse failures do not set it.
	 */
	private Exception _exception = null;
	 
	@Override
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {
        // Each field is written only when non-null, in a fixed order: type, phone, user id, app
        // id, app IP, login name. Setting only _PHONE_NUMBER and _CAPTCHA_TYPE gives two children,
        // with CAPTCHA_TYPE first.
        if (_CAPTCHA_TYPE != null) {
            xml.startTag(null, "CAPTCHA_TYPE");
            xml.text(_CAPTCHA_TYPE);
            xml.endTag(null, "CAPTCHA_TYPE");
        }
        if (_PHONE_NUMBER != null) {
            xml.startTag(null, "PHONE_NUMBER");
            xml.text(_PHONE_NUMBER);
            xml.endTag(null, "PHONE_NUMBER");
        }
        if (_USER_ID != null) {
            xml.startTag(null, "USER_ID");
            xml.text(_USER_ID);
            xml.endTag(null, "USER_ID");
        }
        if (_APP_ID != null) {
            xml.startTag(null, "APP_ID");
            xml.text(_APP_ID);
            xml.endTag(null, "APP_ID");
        }
        if (_APP_IP != null) {
            xml.startTag(null, "APP_IP");
            xml.text(_APP_IP);
            xml.endTag(null, "APP_IP");
        }
        if (_LOGIN_NAME != null) {
            xml.startTag(null, "LOGIN_NAME");
            xml.text(_LOGIN_NAME);
            xml.endTag(null, "LOGIN_NAME");
        }
	}

	@Override
	public Exception getexception() {
		return _exception;
	}

	@Override
	public String getNamespace() {
        return "http://com/szcares/member/webservice/phoneCaptcha";
	}

	@Override
	public void parse(SOAPBinding soapBinding, XmlPullParser pullParser) {
        try {
            int eventType;
            // Expects the parser on the request element's start tag and returns once that
            // element's END_TAG is read. nextText leaves the parser on each known child's end tag,
            // so the loop never stops on a child.
            while ((eventType = pullParser.next()) != XmlPullParser.END_TAG) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("CAPTCHA_TYPE".equals(pullParser.getName())) {
                        	// nextText returns "" for an empty element, so <CAPTCHA_TYPE/> sets
                        	// the field to an empty string, not null.
                        	_CAPTCHA_TYPE = pullParser.nextText();
                        }
                        else if ("PHONE_NUMBER".equals(pullParser.getName())) {
                        	_PHONE_NUMBER = pullParser.nextText();
                        }
                        else if ("USER_ID".equals(pullParser.getName())) {
                        	_USER_ID = pullParser.nextText();
                        }
                        else if ("APP_ID".equals(pullParser.getName())) {
                        	_APP_ID = pullParser.nextText();
                        }
                        else if ("APP_IP".equals(pullParser.getName())) {
                        	_APP_IP = pullParser.nextText();
                        }
                        else if ("LOGIN_NAME".equals(pullParser.getName())) {
                        	_LOGIN_NAME = pullParser.nextText();
                        }
                        else {
                            // Unknown children are passed to an UnknownSOAPObject that is then
                            // dropped, leaving the fields unchanged.
                            SOAPObject soapobj = new UnknownSOAPObject();
                            soapobj.parse(soapBinding, pullParser);
                        }
                        break;
                }
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
	}

	@Override
	public void setexception(Exception ex) {
        _exception = ex;
	}

	@Override
	public void toXml(XmlSerializer xml, String name, String namespace)
			throws IOException {
		String localNamespace;
        // A null or empty namespace argument selects getNamespace, so the wrapper tag always
        // carries a namespace.
        if ((namespace != null) && namespace.length() > 0) {
            localNamespace = namespace;
        }
        else {
            localNamespace = getNamespace();
        }
        xml.startTag(localNamespace, name);
        addAttributesToNode(xml);
        addElementsToNode(xml);
        xml.endTag(localNamespace, name);
	}
}
