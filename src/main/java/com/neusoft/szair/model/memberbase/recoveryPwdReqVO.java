/*
 * Carries a password recovery request as SOAP XML: the LOGIN_NAME, the new password, a phone
 * CAPTCHA, the REGISTWAY value, and the caller's APP_ID and APP_IP. toXml writes one wrapper
 * element and fills it through addElementsToNode. parse reads the same children from a pull parser
 * that stands on the wrapper's start tag. A null field becomes no element on write, and a missing
 * element leaves its field null on read.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class recoveryPwdReqVO extends baseReqVO implements SOAPObject {
	public String _LOGIN_NAME = null;
	public String _NEWPWD = null;
	public String _PHONE_CAPTCHA = null;
	public String _REGISTWAY = null;
	public String _APP_ID = null;
	public String _APP_IP = null;
	
	/**
	 * Only setexception fills this; neither toXml nor parse records errors here.
	 */
	private Exception _exception = null;

	@Override
	public void setexception(Exception exception) {
		_exception = exception;
	}

	public Exception getexception() {

		return _exception;
	}

	@SuppressWarnings("unused")
	public void toXml(XmlSerializer xmlSerializer, String name, String ns)
			throws IOException {

		// With no namespace given, the wrapper is placed in the fixed base namespace.
		if (ns == null || ns.length() <= 0) {
			ns = getNamespace();
		}

		xmlSerializer.startTag(ns, name);
		addAttributesToNode(xmlSerializer);
		addElementsToNode(xmlSerializer);
		xmlSerializer.endTag(ns, name);
	}

	public String getNamespace() {

		return "http://com/szcares/member/webservice/base";
	}

	@Override
	public void addAttributesToNode(XmlSerializer xmlSerializer)
			throws IOException {

	}

	@Override
	public void addElementsToNode(XmlSerializer xmlSerializer)
			throws IOException {

		// Children are written without a namespace in this order, one element per non-null field;
		// an empty string still writes an empty element.
		if (_LOGIN_NAME != null) {
			xmlSerializer.startTag(null, "LOGIN_NAME");
			xmlSerializer.text(_LOGIN_NAME);
			xmlSerializer.endTag(null, "LOGIN_NAME");
		}
		// The new password goes out as the element's text exactly as stored in the field.
		if (_NEWPWD != null) {
			xmlSerializer.startTag(null, "NEWPWD");
			xmlSerializer.text(_NEWPWD);
			xmlSerializer.endTag(null, "NEWPWD");
		}
		if (_PHONE_CAPTCHA != null) {
			xmlSerializer.startTag(null, "PHONE_CAPTCHA");
			xmlSerializer.text(_PHONE_CAPTCHA);
			xmlSerializer.endTag(null, "PHONE_CAPTCHA");
		}
		if (_REGISTWAY != null) {
			xmlSerializer.startTag(null, "REGISTWAY");
			xmlSerializer.text(_REGISTWAY);
			xmlSerializer.endTag(null, "REGISTWAY");
		}
		if (_APP_ID != null) {
			xmlSerializer.startTag(null, "APP_ID");
			xmlSerializer.text(_APP_ID);
			xmlSerializer.endTag(null, "APP_ID");
		}
		if (_APP_IP != null) {
			xmlSerializer.startTag(null, "APP_IP");
			xmlSerializer.text(_APP_IP);
			xmlSerializer.endTag(null, "APP_IP");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser xpp) {
		try {
			// Reading stops at the first END_TAG. Each leaf is read through its end tag by
			// nextText, and unknown elements are consumed whole, so that END_TAG belongs to this
			// request's own element.
			int eventType = xpp.next();
			while (eventType != XmlPullParser.END_TAG) {
				UnknownSOAPObject uso;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					// Element names are matched case-sensitively and without a namespace; a
					// repeated element overwrites the earlier value.
					if (("LOGIN_NAME").equals(xpp.getName())) {
						_LOGIN_NAME = xpp.nextText();
					} else if (("NEWPWD").equals(xpp.getName())) {
						_NEWPWD = xpp.nextText();
					} else if (("PHONE_CAPTCHA").equals(xpp.getName())) {
						_PHONE_CAPTCHA = xpp.nextText();
					} else if (("REGISTWAY").equals(xpp.getName())) {
						_REGISTWAY = xpp.nextText();
					} else if (("APP_ID").equals(xpp.getName())) {
						_APP_ID = xpp.nextText();
					} else if (("APP_IP").equals(xpp.getName())) {
						_APP_IP = xpp.nextText();
					}else {
						// Any element not matched above is consumed by UnknownSOAPObject and its
						// content is dropped.
						uso = new UnknownSOAPObject();
						uso.parse(binding, xpp);
					}
					break;
				}
				eventType = xpp.next();
				continue;
			}
		} catch (XmlPullParserException e) {
			// Failures are only printed, so the object keeps the fields read before the error and
			// the caller is not told.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
