/*
 * Holds one record as twenty strings in the rerurnticket namespace. toXml wraps the children
 * written by addElementsToNode, and parse fills the same fields from a pull parser. Each field
 * name is its tag with a leading underscore, so a new field needs a declaration, a block in
 * addElementsToNode and a branch in parse, all with the same tag.
 */
package com.neusoft.szair.model.returnticket;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class ticketReturnRecordVO implements SOAPObject {
	/**
	 * Every value, amounts and dates included, stays as raw element text. Nothing here parses or
	 * checks numbers, and null means the element was absent or never set.
	 */
	public String _AIRPORT_DUTY = null;
	public String _CHANGE_FARE = null;
	public String _CLASS_CODE = null;
	public String _COMMISSION_CHARGE = null;
	public String _DEP_TIME = null;
	public String _DST_CITY = null;
	public String _FLIGHT_DATE = null;
	public String _FLIGHT_NO = null;
	public String _HANDLE_DATETIME = null;
	public String _INSURANCE = null;
	public String _MIUM_RATE = null;
	public String _OIL_TAX = null;
	public String _ORG_CITY = null;
	public String _PASS_NAME = null;
	public String _PASS_TYPE = null;
	public String _RETURN_AMT = null;
	public String _RETURN_NO = null;
	public String _RETURN_STATE = null;
	public String _TICKET_PRICE = null;
	public String _VOYAGE_TYPE = null;

	/**
	 * Only the accessors touch this field; parse reports failures by printing them.
	 */
	private Exception _exception = null;

	public void setexception(Exception ex) {
		_exception = ex;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String _namespace) throws IOException {
		String namespace;
		// A supplied non-empty namespace is used for the wrapper, otherwise getNamespace(); the
		// child elements always get a null namespace.
		if (_namespace != null && _namespace.length() > 0) {
			namespace = _namespace;
		} else {
			namespace = getNamespace();
		}
		xml.startTag(namespace, name);
		// Attributes must go out before any child element, because a serializer cannot add
		// attributes to a tag once content follows. This order matters even though
		// addAttributesToNode writes nothing.
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(namespace, name);
	}

	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/rerurnticket";
	}

	@SuppressWarnings("unused")
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	@SuppressWarnings("unused")
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Children come out in this fixed alphabetical order. With only FLIGHT_NO "A1" and
		// RETURN_AMT "100" set, the body is <FLIGHT_NO>A1</FLIGHT_NO><RETURN_AMT>100</RETURN_AMT>.
		if (_AIRPORT_DUTY != null) {
			xml.startTag(null, "AIRPORT_DUTY");
			xml.text(_AIRPORT_DUTY);
			xml.endTag(null, "AIRPORT_DUTY");
		}
		if (_CHANGE_FARE != null) {
			xml.startTag(null, "CHANGE_FARE");
			xml.text(_CHANGE_FARE);
			xml.endTag(null, "CHANGE_FARE");
		}
		if (_CLASS_CODE != null) {
			xml.startTag(null, "CLASS_CODE");
			xml.text(_CLASS_CODE);
			xml.endTag(null, "CLASS_CODE");
		}
		if (_COMMISSION_CHARGE != null) {
			xml.startTag(null, "COMMISSION_CHARGE");
			xml.text(_COMMISSION_CHARGE);
			xml.endTag(null, "COMMISSION_CHARGE");
		}
		if (_DEP_TIME != null) {
			xml.startTag(null, "DEP_TIME");
			xml.text(_DEP_TIME);
			xml.endTag(null, "DEP_TIME");
		}
		if (_DST_CITY != null) {
			xml.startTag(null, "DST_CITY");
			xml.text(_DST_CITY);
			xml.endTag(null, "DST_CITY");
		}
		if (_FLIGHT_DATE != null) {
			xml.startTag(null, "FLIGHT_DATE");
			xml.text(_FLIGHT_DATE);
			xml.endTag(null, "FLIGHT_DATE");
		}
		if (_FLIGHT_NO != null) {
			xml.startTag(null, "FLIGHT_NO");
			xml.text(_FLIGHT_NO);
			xml.endTag(null, "FLIGHT_NO");
		}
		if (_HANDLE_DATETIME != null) {
			xml.startTag(null, "HANDLE_DATETIME");
			xml.text(_HANDLE_DATETIME);
			xml.endTag(null, "HANDLE_DATETIME");
		}
		if (_INSURANCE != null) {
			xml.startTag(null, "INSURANCE");
			xml.text(_INSURANCE);
			xml.endTag(null, "INSURANCE");
		}
		if (_MIUM_RATE != null) {
			xml.startTag(null, "MIUM_RATE");
			xml.text(_MIUM_RATE);
			xml.endTag(null, "MIUM_RATE");
		}
		if (_OIL_TAX != null) {
			xml.startTag(null, "OIL_TAX");
			xml.text(_OIL_TAX);
			xml.endTag(null, "OIL_TAX");
		}
		if (_ORG_CITY != null) {
			xml.startTag(null, "ORG_CITY");
			xml.text(_ORG_CITY);
			xml.endTag(null, "ORG_CITY");
		}
		if (_PASS_NAME != null) {
			xml.startTag(null, "PASS_NAME");
			xml.text(_PASS_NAME);
			xml.endTag(null, "PASS_NAME");
		}
		if (_PASS_TYPE != null) {
			xml.startTag(null, "PASS_TYPE");
			xml.text(_PASS_TYPE);
			xml.endTag(null, "PASS_TYPE");
		}
		if (_RETURN_AMT != null) {
			xml.startTag(null, "RETURN_AMT");
			xml.text(_RETURN_AMT);
			xml.endTag(null, "RETURN_AMT");
		}
		if (_RETURN_NO != null) {
			xml.startTag(null, "RETURN_NO");
			xml.text(_RETURN_NO);
			xml.endTag(null, "RETURN_NO");
		}
		if (_RETURN_STATE != null) {
			xml.startTag(null, "RETURN_STATE");
			xml.text(_RETURN_STATE);
			xml.endTag(null, "RETURN_STATE");
		}
		if (_TICKET_PRICE != null) {
			xml.startTag(null, "TICKET_PRICE");
			xml.text(_TICKET_PRICE);
			xml.endTag(null, "TICKET_PRICE");
		}
		if (_VOYAGE_TYPE != null) {
			xml.startTag(null, "VOYAGE_TYPE");
			xml.text(_VOYAGE_TYPE);
			xml.endTag(null, "VOYAGE_TYPE");
		}
	}

	public void parse(SOAPBinding soapBinding, XmlPullParser parser) {
		try {
			// The first next() moves off this record's own start tag, so the caller must leave the
			// parser there. The loop then runs until the first end tag not consumed by a branch,
			// which is this record's closing tag.
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					// Each branch compares the tag name in turn and stores the element's text.
					// nextText reads text-only content and throws if the child has nested
					// elements, which ends the whole parse through the catch below. A repeated tag
					// overwrites the earlier value, so the last occurrence wins.
					if ("AIRPORT_DUTY".equals(parser.getName())) {
						_AIRPORT_DUTY = parser.nextText();
					} else if ("CHANGE_FARE".equals(parser.getName())) {
						_CHANGE_FARE = parser.nextText();
					} else if ("CLASS_CODE".equals(parser.getName())) {
						_CLASS_CODE = parser.nextText();
					} else if ("COMMISSION_CHARGE".equals(parser.getName())) {
						_COMMISSION_CHARGE = parser.nextText();
					} else if ("DEP_TIME".equals(parser.getName())) {
						_DEP_TIME = parser.nextText();
					} else if ("DST_CITY".equals(parser.getName())) {
						_DST_CITY = parser.nextText();
					} else if ("FLIGHT_DATE".equals(parser.getName())) {
						_FLIGHT_DATE = parser.nextText();
					} else if ("FLIGHT_NO".equals(parser.getName())) {
						_FLIGHT_NO = parser.nextText();
					} else if ("HANDLE_DATETIME".equals(parser.getName())) {
						_HANDLE_DATETIME = parser.nextText();
					} else if ("INSURANCE".equals(parser.getName())) {
						_INSURANCE = parser.nextText();
					} else if ("MIUM_RATE".equals(parser.getName())) {
						_MIUM_RATE = parser.nextText();
					} else if ("OIL_TAX".equals(parser.getName())) {
						_OIL_TAX = parser.nextText();
					} else if ("ORG_CITY".equals(parser.getName())) {
						_ORG_CITY = parser.nextText();
					} else if ("PASS_NAME".equals(parser.getName())) {
						_PASS_NAME = parser.nextText();
					} else if ("PASS_TYPE".equals(parser.getName())) {
						_PASS_TYPE = parser.nextText();
					} else if ("RETURN_AMT".equals(parser.getName())) {
						_RETURN_AMT = parser.nextText();
					} else if ("RETURN_NO".equals(parser.getName())) {
						_RETURN_NO = parser.nextText();
					} else if ("RETURN_STATE".equals(parser.getName())) {
						_RETURN_STATE = parser.nextText();
					} else if ("TICKET_PRICE".equals(parser.getName())) {
						_TICKET_PRICE = parser.nextText();
					} else if ("VOYAGE_TYPE".equals(parser.getName())) {
						_VOYAGE_TYPE = parser.nextText();
					} else {
						// Any other child is handed to UnknownSOAPObject, which must consume it up
						// to its end tag so that tag is not taken as this record's end.
						SOAPObject object = new UnknownSOAPObject();
						object.parse(soapBinding, parser);
					}
					break;
				}
				// Moves past the end tag left by nextText or by the skipped child, so the next
				// iteration sees the following sibling or the closing tag.
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are printed and swallowed; the record keeps the fields parsed so far, and no
			// exception reaches the caller.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
