/*
 * Carries the optional baseRespVO result of the update-route call. It is read from an
 * UPDATE_ROUTE_RESULT child and written back under that tag inside the caller-named element.
 */
package com.neusoft.szair.model.commonroute;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 修改常用航线响应 */
public class updateRouteResponse implements SOAPObject {
	/**
	 * Null when the reply has no UPDATE_ROUTE_RESULT, and then nothing is written for it. A second
	 * occurrence overwrites the first.
	 */
	public baseRespVO _UPDATE_ROUTE_RESULT = null;

	private Exception _exception = null;

	public void setexception(Exception exception) {
		_exception = exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// Passing null or an empty namespace selects getNamespace() for the outer tag.
		String ns = namespace != null && namespace.length() > 0 ? namespace : getNamespace();
		xml.startTag(ns, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, name);
	}

	public String getNamespace() {
		return "http://carrier.example/member/webservice/route";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_UPDATE_ROUTE_RESULT != null) {
			xml.startTag(null, "UPDATE_ROUTE_RESULT");
			_UPDATE_ROUTE_RESULT.addElementsToNode(xml);
			xml.endTag(null, "UPDATE_ROUTE_RESULT");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			// The loop ends on the first END_TAG, which must be this element's own.
			// baseRespVO.parse therefore has to leave the parser on its own end tag. Non-start
			// events are skipped.
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					if ("UPDATE_ROUTE_RESULT".equals(parser.getName())) {
						_UPDATE_ROUTE_RESULT = new baseRespVO();
						_UPDATE_ROUTE_RESULT.parse(binding, parser);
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
