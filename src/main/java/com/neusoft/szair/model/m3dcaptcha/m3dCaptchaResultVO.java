/*
 * Holds a captcha result as two strings, OP_RESULT and CAPTCHA_STREAM, each stored in a child
 * element of the same name. parse fills each field from a text-only child. addElementsToNode
 * writes only the non-null fields, with OP_RESULT always before CAPTCHA_STREAM, so a null field is
 * left out of the output rather than sent empty.
 */
package com.neusoft.szair.model.m3dcaptcha;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class m3dCaptchaResultVO implements SOAPObject {
	public String _OP_RESULT = null;
	public String _CAPTCHA_STREAM = null;

	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// A null or zero-length namespace falls back to the captcha namespace from getNamespace.
		String ns = namespace != null && namespace.length() > 0 ? namespace : getNamespace();
		xml.startTag(ns, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, name);
	}

	public String getNamespace() {
		return "http://carrier.example/mobilewebservice/captcha";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_OP_RESULT != null) {
			xml.startTag(null, "OP_RESULT");
			xml.text(_OP_RESULT);
			xml.endTag(null, "OP_RESULT");
		}
		if (_CAPTCHA_STREAM != null) {
			xml.startTag(null, "CAPTCHA_STREAM");
			xml.text(_CAPTCHA_STREAM);
			xml.endTag(null, "CAPTCHA_STREAM");
		}
	}

	/** Starts on this element's start tag and returns on its end tag. */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if ("OP_RESULT".equals(name)) {
						// nextText leaves the parser on this child's end tag, which stops the loop
						// from ending early. If a child appears twice, only its last value is
						// kept.
						_OP_RESULT = parser.nextText();
					} else if ("CAPTCHA_STREAM".equals(name)) {
						_CAPTCHA_STREAM = parser.nextText();
					} else {
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
