/*
 * Request wrapper for a lookup by user ID. It serializes one queryByUserIdVO under
 * QUERY_BY_USER_ID_PARAM. In parse it creates a fresh one when that element arrives and lets it
 * read its own children.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 按用户ID查询会员请求 */
public class queryByUserId implements SOAPObject {
	/**
	 * Null skips the element. parse overwrites it on each matching tag, so the last of duplicate
	 * tags wins.
	 */
	public queryByUserIdVO _QUERY_BY_USER_ID_PARAM = null;

	private Exception _exception = null;

	public void setexception(Exception exception) {
		_exception = exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// Falls back to getNamespace() only when namespace is null or has length 0.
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
		if (_QUERY_BY_USER_ID_PARAM != null) {
			xml.startTag(null, "QUERY_BY_USER_ID_PARAM");
			// The VO contributes only its child elements; its own toXml and attributes are not
			// used here.
			_QUERY_BY_USER_ID_PARAM.addElementsToNode(xml);
			xml.endTag(null, "QUERY_BY_USER_ID_PARAM");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					if ("QUERY_BY_USER_ID_PARAM".equals(parser.getName())) {
						_QUERY_BY_USER_ID_PARAM = new queryByUserIdVO();
						_QUERY_BY_USER_ID_PARAM.parse(binding, parser);
					} else {
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// An XML or I/O error is printed and ends parsing without reaching the caller.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
