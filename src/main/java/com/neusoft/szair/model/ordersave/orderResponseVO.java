/*
 * Holds the five text fields of an order-save result (OP_RESULT, ORDER_RESULT, RESULT_MSG,
 * ORDER_NO and ORDER_PRICE) and maps them to and from SOAP XML. saveOrderResponse nests it under
 * ORDER_SAVE_RESULT through addElementsToNode and fills it through parse. A read failure during
 * parse is recorded in _exception, so callers can use getexception() to tell a partly read object
 * from a complete one.
 */
package com.neusoft.szair.model.ordersave;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class orderResponseVO implements SOAPObject {
	public String _OP_RESULT = null;
	public String _ORDER_RESULT = null;
	public String _RESULT_MSG = null;
	public String _ORDER_NO = null;
	public String _ORDER_PRICE = null;

	/**
	 * Besides setexception, parse stores its own XmlPullParserException or IOException here.
	 */
	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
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
		return "http://carrier.example/mobilewebservice/booking";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	/**
	 * Fields are emitted in declaration order and skipped when null; an empty string still
	 * produces an empty element.
	 */
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_OP_RESULT != null) {
			xml.startTag(null, "OP_RESULT");
			xml.text(_OP_RESULT);
			xml.endTag(null, "OP_RESULT");
		}
		if (_ORDER_RESULT != null) {
			xml.startTag(null, "ORDER_RESULT");
			xml.text(_ORDER_RESULT);
			xml.endTag(null, "ORDER_RESULT");
		}
		if (_RESULT_MSG != null) {
			xml.startTag(null, "RESULT_MSG");
			xml.text(_RESULT_MSG);
			xml.endTag(null, "RESULT_MSG");
		}
		if (_ORDER_NO != null) {
			xml.startTag(null, "ORDER_NO");
			xml.text(_ORDER_NO);
			xml.endTag(null, "ORDER_NO");
		}
		if (_ORDER_PRICE != null) {
			xml.startTag(null, "ORDER_PRICE");
			xml.text(_ORDER_PRICE);
			xml.endTag(null, "ORDER_PRICE");
		}
	}

	/** Starts on this element's start tag and returns on its end tag. */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			// Children may arrive in any order, and a repeated tag overwrites the earlier value,
			// so the last ORDER_NO wins.
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if ("OP_RESULT".equals(name)) {
						_OP_RESULT = parser.nextText();
					} else if ("ORDER_RESULT".equals(name)) {
						_ORDER_RESULT = parser.nextText();
					} else if ("RESULT_MSG".equals(name)) {
						_RESULT_MSG = parser.nextText();
					} else if ("ORDER_NO".equals(name)) {
						_ORDER_NO = parser.nextText();
					} else if ("ORDER_PRICE".equals(name)) {
						_ORDER_PRICE = parser.nextText();
					} else {
						// Unknown children are consumed by UnknownSOAPObject so that the loop's
						// END_TAG test still stops on this element's end tag.
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			// Keeping the error lets a caller that only holds the parsed object see that the
			// fields read before the failure may be incomplete.
			_exception = e;
		} catch (IOException e) {
			e.printStackTrace();
			_exception = e;
		}
	}
}
