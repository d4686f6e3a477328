/*
 * Response body of the user-info share call, holding one alipayUserinfoShareRespVO under an
 * ALIPAY_USERINFO_SHARE_RESULT element. The binding returns this type. On a fault or failure it
 * creates an empty instance whose getexception() carries the error and whose result field stays
 * null.
 */
package com.neusoft.szair.model.alilogin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 支付宝用户信息共享响应 */
public class shareAlipayUserinfoResponse implements SOAPObject {
	/**
	 * Null when the reply lacked the result element, or when the binding built this object from a
	 * fault or failure.
	 */
	public alipayUserinfoShareRespVO _ALIPAY_USERINFO_SHARE_RESULT = null;

	private Exception _exception = null;

	public void setexception(Exception exception) {
		_exception = exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		String ns = namespace != null && namespace.length() > 0 ? namespace : getNamespace();
		xml.startTag(ns, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, name);
	}

	public String getNamespace() {
		return "http://carrier.example/member/webservice/userinfoShare";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_ALIPAY_USERINFO_SHARE_RESULT != null) {
			xml.startTag(null, "ALIPAY_USERINFO_SHARE_RESULT");
			_ALIPAY_USERINFO_SHARE_RESULT.addElementsToNode(xml);
			xml.endTag(null, "ALIPAY_USERINFO_SHARE_RESULT");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			// The loop stops at this element's end tag. The nested element's end tag is reached by
			// its own parse and then passed by the next() below.
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					if ("ALIPAY_USERINFO_SHARE_RESULT".equals(parser.getName())) {
						_ALIPAY_USERINFO_SHARE_RESULT = new alipayUserinfoShareRespVO();
						// The nested parse begins on the current start tag and returns on the
						// matching end tag.
						_ALIPAY_USERINFO_SHARE_RESULT.parse(binding, parser);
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
