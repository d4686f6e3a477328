/*
 * Holds the CODE and MSG strings returned by the user-info share service and moves them to and
 * from XML. It extends baseRespVO, but reads and writes only these two fields.
 */
package com.neusoft.szair.model.alilogin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 支付宝用户信息共享--返回VO */
public class alipayUserinfoShareRespVO extends baseRespVO implements SOAPObject {
	public String _CODE = null;
	public String _MSG = null;

	/**
	 * Set through setexception. parse never sets it, because it only prints parser errors.
	 */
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

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			// Text nodes and other non-start events between children are skipped, and only start
			// tags are examined.
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					if ("CODE".equals(parser.getName())) {
						// A repeated CODE or MSG element overwrites the earlier value, so the last
						// one wins.
						_CODE = parser.nextText();
					} else if ("MSG".equals(parser.getName())) {
						_MSG = parser.nextText();
					} else {
						// Elements with any other name are passed to UnknownSOAPObject and are not
						// stored.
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
