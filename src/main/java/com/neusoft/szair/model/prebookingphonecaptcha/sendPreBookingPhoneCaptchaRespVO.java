/*
 * Holds CAPTCHA, CODE and MSG strings in the preBookingPhoneCaptcha namespace and moves them
 * between these fields and XML. toXml opens one element, lets addElementsToNode write a child for
 * each non-null field, then closes it. parse reads the same child names back into the same public
 * fields, so a new field needs matching code in both methods.
 */
package com.neusoft.szair.model.prebookingphonecaptcha;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class sendPreBookingPhoneCaptchaRespVO extends baseRespVO implements SOAPObject {
	public String _CAPTCHA = null;
	public String _CODE = null;
	public String _MSG = null;

	private Exception _exception = null;

	public void setexception(Exception ex) {
		_exception = ex;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String _namespace) throws IOException {
		String namespace;
		// A null or empty argument falls back to getNamespace(), so toXml(xml, "r", "") writes r
		// in the preBookingPhoneCaptcha namespace.
		if (_namespace != null && _namespace.length() > 0) {
			namespace = _namespace;
		} else {
			namespace = getNamespace();
		}
		xml.startTag(namespace, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(namespace, name);
	}

	public String getNamespace() {
		return "http://com/szcares/member/webservice/preBookingPhoneCaptcha";
	}

	@SuppressWarnings("unused")
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	@SuppressWarnings("unused")
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Null fields are left out: CAPTCHA "1234", CODE null and MSG "ok" give just
		// <CAPTCHA>1234</CAPTCHA><MSG>ok</MSG>.
		if (_CAPTCHA != null) {
			xml.startTag(null, "CAPTCHA");
			xml.text(_CAPTCHA);
			xml.endTag(null, "CAPTCHA");
		}
		if (_CODE != null) {
			xml.startTag(null, "CODE");
			xml.text(_CODE);
			xml.endTag(null, "CODE");
		}
		if (_MSG != null) {
			xml.startTag(null, "MSG");
			xml.text(_MSG);
			xml.endTag(null, "MSG");
		}
	}

	public void parse(SOAPBinding soapBinding, XmlPullParser parser) {
		try {
			// Starts one event past this object's start tag. The loop ends at the first end tag it
			// is not handed past, which must be this element's own, so the unknown-element
			// delegate has to leave the parser on the end tag of what it skipped.
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("CAPTCHA".equals(parser.getName())) {
						_CAPTCHA = parser.nextText();
					} else if ("CODE".equals(parser.getName())) {
						_CODE = parser.nextText();
					} else if ("MSG".equals(parser.getName())) {
						_MSG = parser.nextText();
					} else {
						SOAPObject object = new UnknownSOAPObject();
						object.parse(soapBinding, parser);
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Parse errors are only printed; fields read before the failure keep their values and
			// _exception is not set.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
