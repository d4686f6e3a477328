/*
 * Holds one postal delivery record (post type, a second type code, receiver name, phone and
 * address detail) and converts it to and from XML for the order service's SOAP calls. Writing goes
 * through toXml, which opens the named element and then calls addAttributesToNode (empty here) and
 * addElementsToNode, which writes one child per non-null field. A parent VO can call
 * addElementsToNode directly inside its own tag. Reading goes through parse, which fills the same
 * fields from child elements with matching names. The class is Serializable as well as a
 * SOAPObject.
 */
package com.neusoft.szair.model.ordersearch;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class orderPostInfoVO implements SOAPObject, Serializable {
	public String _POST_TYPE = null;
	public String _KC_POST_TYPE = null;
	public String _RECEIVER_NAME = null;
	public String _RECEIVER_PHONE = null;
	public String _ADDRESS_DETAIL = null;

	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// A null or empty namespace falls back to getNamespace(), so toXml(xml, name, "") and
		// toXml(xml, name, null) both write the element in the order namespace.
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
		// Children are written in this fixed order with a null namespace. A null field writes
		// nothing, while an empty string still writes an empty element, so the two read back
		// differently: an absent element stays null and an empty one becomes "".
		if (_POST_TYPE != null) {
			xml.startTag(null, "POST_TYPE");
			xml.text(_POST_TYPE);
			xml.endTag(null, "POST_TYPE");
		}
		if (_KC_POST_TYPE != null) {
			xml.startTag(null, "KC_POST_TYPE");
			xml.text(_KC_POST_TYPE);
			xml.endTag(null, "KC_POST_TYPE");
		}
		if (_RECEIVER_NAME != null) {
			xml.startTag(null, "RECEIVER_NAME");
			xml.text(_RECEIVER_NAME);
			xml.endTag(null, "RECEIVER_NAME");
		}
		if (_RECEIVER_PHONE != null) {
			xml.startTag(null, "RECEIVER_PHONE");
			xml.text(_RECEIVER_PHONE);
			xml.endTag(null, "RECEIVER_PHONE");
		}
		if (_ADDRESS_DETAIL != null) {
			xml.startTag(null, "ADDRESS_DETAIL");
			xml.text(_ADDRESS_DETAIL);
			xml.endTag(null, "ADDRESS_DETAIL");
		}
	}

	/** Starts on this element's start tag and returns on its end tag. */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// The first next() steps off this element's start tag. The loop ends at the first
			// END_TAG seen at this level, which is this element's own end tag because every child
			// is read through to its end.
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if ("POST_TYPE".equals(name)) {
						// nextText() leaves the parser on the child's end tag, so the next() at
						// the bottom of the loop moves past it instead of ending the loop early. A
						// later duplicate element overwrites the earlier value.
						_POST_TYPE = parser.nextText();
					} else if ("KC_POST_TYPE".equals(name)) {
						_KC_POST_TYPE = parser.nextText();
					} else if ("RECEIVER_NAME".equals(name)) {
						_RECEIVER_NAME = parser.nextText();
					} else if ("RECEIVER_PHONE".equals(name)) {
						_RECEIVER_PHONE = parser.nextText();
					} else if ("ADDRESS_DETAIL".equals(name)) {
						_ADDRESS_DETAIL = parser.nextText();
					} else {
						// Any other child element goes to a new UnknownSOAPObject whose result is
						// not kept, so its content never reaches these fields.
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
