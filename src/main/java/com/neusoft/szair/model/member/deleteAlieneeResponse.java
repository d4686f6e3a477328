/*
 * Holds a bookingResponseBaseVO under DELETE_ALIENEE_RESULT. parse creates that object when the
 * tag appears and lets it read CODE, MESSAGE and OP_RESULT. toXml writes them back under the same
 * tag, in the same shape as the other result wrappers here, and only the element name differs.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 删除受让人响应 */
public class deleteAlieneeResponse implements SOAPObject {
	/**
	 * It stays null if the XML has no DELETE_ALIENEE_RESULT element, and parse does not report
	 * that case.
	 */
	public bookingResponseBaseVO _DELETE_ALIENEE_RESULT = null;

	private Exception _exception = null;

	public void setexception(Exception exception) {
		_exception = exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// The namespace is chosen once, for the outer tag only.
		String ns = namespace != null && namespace.length() > 0 ? namespace : getNamespace();
		xml.startTag(ns, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, name);
	}

	public String getNamespace() {
		return "http://carrier.example/mobilewebservice/frequentFlyer";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_DELETE_ALIENEE_RESULT != null) {
			xml.startTag(null, "DELETE_ALIENEE_RESULT");
			_DELETE_ALIENEE_RESULT.addElementsToNode(xml);
			xml.endTag(null, "DELETE_ALIENEE_RESULT");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			// TEXT and other event types are ignored, and only START_TAG selects a branch.
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					if ("DELETE_ALIENEE_RESULT".equals(parser.getName())) {
						_DELETE_ALIENEE_RESULT = new bookingResponseBaseVO();
						_DELETE_ALIENEE_RESULT.parse(binding, parser);
					} else {
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// After the trace is printed, parsing ends without an exception reaching the caller.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
