/*
 * Carries the search condition for looking up an order, made of an order number and a contact
 * number, and maps it to and from XML elements in the order namespace. A parent such as
 * queryOrderByOrderNo calls addElementsToNode inside its own tag, while toXml wraps the same
 * children in an element named by the caller. parse reads them back from a parser positioned on
 * the wrapping start tag.
 */
package com.neusoft.szair.model.ordersearch;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class orderSearchConditionVO implements SOAPObject {
	public String _ORDER_NO = null;
	public String _CONTACT_NUMBER = null;

	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// A null or empty namespace means getNamespace() is used.
		String ns = namespace != null && namespace.length() > 0 ? namespace : getNamespace();
		xml.startTag(ns, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, name);
	}

	public String getNamespace() {
		return "http://carrier.example/mobilewebservice/order";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Only non-null fields are written, with ORDER_NO before CONTACT_NUMBER. If both are null,
		// the wrapping element is empty.
		if (_ORDER_NO != null) {
			xml.startTag(null, "ORDER_NO");
			xml.text(_ORDER_NO);
			xml.endTag(null, "ORDER_NO");
		}
		if (_CONTACT_NUMBER != null) {
			xml.startTag(null, "CONTACT_NUMBER");
			xml.text(_CONTACT_NUMBER);
			xml.endTag(null, "CONTACT_NUMBER");
		}
	}

	/** Starts on this element's start tag and returns on its end tag. */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if ("ORDER_NO".equals(name)) {
						// nextText() ends on the child's end tag, so the loop's next() steps past
						// it. A repeated ORDER_NO keeps the last value.
						_ORDER_NO = parser.nextText();
					} else if ("CONTACT_NUMBER".equals(name)) {
						_CONTACT_NUMBER = parser.nextText();
					} else {
						// Unmatched children are passed to a new UnknownSOAPObject, and its result
						// is dropped.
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
