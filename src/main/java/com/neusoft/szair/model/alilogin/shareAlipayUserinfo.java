/*
 * Request body of the user-info share call, carrying one alipayUserinfoShareReqVO under an
 * ALIPAY_USERINFO_SHARE_PARAM element. The binding submits an instance under the key
 * shareAlipayUserinfo. When it is serialized, the wrapper is written here and the nested object
 * fills it with UUID, APP_ID and APP_IP.
 */
package com.neusoft.szair.model.alilogin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 支付宝用户信息共享请求 */
public class shareAlipayUserinfo implements SOAPObject {
	/**
	 * When null, the request element is written with no children.
	 */
	public alipayUserinfoShareReqVO _ALIPAY_USERINFO_SHARE_PARAM = null;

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
		if (_ALIPAY_USERINFO_SHARE_PARAM != null) {
			xml.startTag(null, "ALIPAY_USERINFO_SHARE_PARAM");
			// Only the nested object's children are written, so its own namespace is not applied
			// to them.
			_ALIPAY_USERINFO_SHARE_PARAM.addElementsToNode(xml);
			xml.endTag(null, "ALIPAY_USERINFO_SHARE_PARAM");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					if ("ALIPAY_USERINFO_SHARE_PARAM".equals(parser.getName())) {
						// Parsing always builds a new object, replacing any existing one.
						_ALIPAY_USERINFO_SHARE_PARAM = new alipayUserinfoShareReqVO();
						_ALIPAY_USERINFO_SHARE_PARAM.parse(binding, parser);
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
