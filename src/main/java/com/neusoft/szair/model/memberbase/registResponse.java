/*
 * Registration reply carrying a registRespVO under REGIST_RESULT, unlike the other replies shown,
 * which use queryRespVO or baseRespVO. parse builds it when the tag appears, and toXml writes it
 * back.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 会员注册响应 */
public class registResponse implements SOAPObject {
	/**
	 * Null if no REGIST_RESULT element was read; callers should check getexception() first.
	 */
	public registRespVO _REGIST_RESULT = null;

	private Exception _exception = null;

	public void setexception(Exception exception) {
		_exception = exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// Empty and null namespaces are treated alike and replaced with getNamespace().
		String ns = namespace != null && namespace.length() > 0 ? namespace : getNamespace();
		xml.startTag(ns, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, name);
	}

	public String getNamespace() {
		return "http://carrier.example/member/webservice/base";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_REGIST_RESULT != null) {
			xml.startTag(null, "REGIST_RESULT");
			_REGIST_RESULT.addElementsToNode(xml);
			xml.endTag(null, "REGIST_RESULT");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					if ("REGIST_RESULT".equals(parser.getName())) {
						_REGIST_RESULT = new registRespVO();
						// The child parse continues from the REGIST_RESULT start tag and must
						// finish on its end tag for this loop to keep going.
						_REGIST_RESULT.parse(binding, parser);
					} else {
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Printed only; no error reaches the caller or _exception.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
