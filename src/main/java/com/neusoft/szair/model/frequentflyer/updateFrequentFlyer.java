/*
 * Request body for updating a frequent flyer. It carries one optional updateFrequentFlyerReqVO as
 * the UPDATE_FREQUENT_FLYER_PARAM child. The binding's updateFrequentFlyer method places it in the
 * request map for makeRequest. toXml writes the outer element with the chosen namespace, then
 * delegates the child's content to the value object. parse reads the same shape back.
 */
package com.neusoft.szair.model.frequentflyer;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 修改常用乘机人请求 */
public class updateFrequentFlyer implements SOAPObject {
	public updateFrequentFlyerReqVO _UPDATE_FREQUENT_FLYER_PARAM = null;

	/**
	 * Holds only what setexception stores; it plays no part in writing or reading XML.
	 */
	private Exception _exception = null;

	public void setexception(Exception exception) {
		_exception = exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// Falls back to getNamespace() for both a null namespace and an empty one.
		String ns = namespace != null && namespace.length() > 0 ? namespace : getNamespace();
		xml.startTag(ns, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, name);
	}

	public String getNamespace() {
		return "http://carrier.example/member/webservice/fflyer";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Skips the child entirely when no parameter was set.
		if (_UPDATE_FREQUENT_FLYER_PARAM != null) {
			xml.startTag(null, "UPDATE_FREQUENT_FLYER_PARAM");
			_UPDATE_FREQUENT_FLYER_PARAM.addElementsToNode(xml);
			xml.endTag(null, "UPDATE_FREQUENT_FLYER_PARAM");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			// Loops over this element's children and returns once its end tag is reached; text
			// nodes are ignored.
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					// Any other element name is routed to UnknownSOAPObject.parse.
					if ("UPDATE_FREQUENT_FLYER_PARAM".equals(parser.getName())) {
						_UPDATE_FREQUENT_FLYER_PARAM = new updateFrequentFlyerReqVO();
						_UPDATE_FREQUENT_FLYER_PARAM.parse(binding, parser);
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
