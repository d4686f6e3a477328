/*
 * One flight and class entry in a ticket search result, made of fifteen optional text fields. Each
 * field maps one-to-one onto a child element named like the field without its leading underscore.
 * addElementsToNode writes the fields that are set, in declaration order and without a namespace.
 * parse fills fields from the matching children in any order and skips unknown children. toXml
 * wraps the children in a named element, in the booking namespace unless another is given.
 */
package com.neusoft.szair.model.tjticketsearch;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class flightClassTjVO implements SOAPObject {
	/**
	 * Every field stays null until its element is read. An empty element gives "" rather than
	 * null, because nextText returns an empty string when the end tag follows at once.
	 */
	public String _FLIGHT_NO = null;
	public String _AC_TYPE = null;
	public String _ORG_CITY = null;
	public String _ORG_CITYCH = null;
	public String _DST_CITY = null;
	public String _DST_CITYCH = null;
	public String _DEP_DATE = null;
	public String _DEP_TIME = null;
	public String _DST_TIME = null;
	public String _CLASS_TYPE = null;
	public String _DISCOUNT = null;
	public String _PRICE = null;
	public String _SEAT_NUM = null;
	public String _MEAL = null;
	public String _CHANGE_REFUND = null;

	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// A null or empty namespace falls back to the booking namespace from getNamespace.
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
	 * The children are written in a fixed order, FLIGHT_NO first and CHANGE_REFUND last, whatever
	 * order they were read in. A null field is left out, while an empty string is written as an
	 * empty element and reads back as "".
	 */
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Each block below follows the same pattern: a set field becomes one child element holding
		// its text; a null field writes nothing.
		if (_FLIGHT_NO != null) {
			xml.startTag(null, "FLIGHT_NO");
			xml.text(_FLIGHT_NO);
			xml.endTag(null, "FLIGHT_NO");
		}
		if (_AC_TYPE != null) {
			xml.startTag(null, "AC_TYPE");
			xml.text(_AC_TYPE);
			xml.endTag(null, "AC_TYPE");
		}
		if (_ORG_CITY != null) {
			xml.startTag(null, "ORG_CITY");
			xml.text(_ORG_CITY);
			xml.endTag(null, "ORG_CITY");
		}
		if (_ORG_CITYCH != null) {
			xml.startTag(null, "ORG_CITYCH");
			xml.text(_ORG_CITYCH);
			xml.endTag(null, "ORG_CITYCH");
		}
		if (_DST_CITY != null) {
			xml.startTag(null, "DST_CITY");
			xml.text(_DST_CITY);
			xml.endTag(null, "DST_CITY");
		}
		if (_DST_CITYCH != null) {
			xml.startTag(null, "DST_CITYCH");
			xml.text(_DST_CITYCH);
			xml.endTag(null, "DST_CITYCH");
		}
		if (_DEP_DATE != null) {
			xml.startTag(null, "DEP_DATE");
			xml.text(_DEP_DATE);
			xml.endTag(null, "DEP_DATE");
		}
		if (_DEP_TIME != null) {
			xml.startTag(null, "DEP_TIME");
			xml.text(_DEP_TIME);
			xml.endTag(null, "DEP_TIME");
		}
		if (_DST_TIME != null) {
			xml.startTag(null, "DST_TIME");
			xml.text(_DST_TIME);
			xml.endTag(null, "DST_TIME");
		}
		if (_CLASS_TYPE != null) {
			xml.startTag(null, "CLASS_TYPE");
			xml.text(_CLASS_TYPE);
			xml.endTag(null, "CLASS_TYPE");
		}
		if (_DISCOUNT != null) {
			xml.startTag(null, "DISCOUNT");
			xml.text(_DISCOUNT);
			xml.endTag(null, "DISCOUNT");
		}
		if (_PRICE != null) {
			xml.startTag(null, "PRICE");
			xml.text(_PRICE);
			xml.endTag(null, "PRICE");
		}
		if (_SEAT_NUM != null) {
			xml.startTag(null, "SEAT_NUM");
			xml.text(_SEAT_NUM);
			xml.endTag(null, "SEAT_NUM");
		}
		if (_MEAL != null) {
			xml.startTag(null, "MEAL");
			xml.text(_MEAL);
			xml.endTag(null, "MEAL");
		}
		if (_CHANGE_REFUND != null) {
			xml.startTag(null, "CHANGE_REFUND");
			xml.text(_CHANGE_REFUND);
			xml.endTag(null, "CHANGE_REFUND");
		}
	}

	/** Starts on this element's start tag and returns on its end tag. */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// The first next() moves off this element's start tag; the loop then runs until this
			// element's own end tag.
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					// Names are matched exactly and case-sensitively, so "flight_no" would fall
					// through to the skipper. A repeated child overwrites its field, and the last
					// value wins.
					if ("FLIGHT_NO".equals(name)) {
						// nextText reads the child's text and leaves the parser on the child's end
						// tag, so the next() below moves to the following sibling instead of
						// ending this loop.
						_FLIGHT_NO = parser.nextText();
					} else if ("AC_TYPE".equals(name)) {
						_AC_TYPE = parser.nextText();
					} else if ("ORG_CITY".equals(name)) {
						_ORG_CITY = parser.nextText();
					} else if ("ORG_CITYCH".equals(name)) {
						_ORG_CITYCH = parser.nextText();
					} else if ("DST_CITY".equals(name)) {
						_DST_CITY = parser.nextText();
					} else if ("DST_CITYCH".equals(name)) {
						_DST_CITYCH = parser.nextText();
					} else if ("DEP_DATE".equals(name)) {
						_DEP_DATE = parser.nextText();
					} else if ("DEP_TIME".equals(name)) {
						_DEP_TIME = parser.nextText();
					} else if ("DST_TIME".equals(name)) {
						_DST_TIME = parser.nextText();
					} else if ("CLASS_TYPE".equals(name)) {
						_CLASS_TYPE = parser.nextText();
					} else if ("DISCOUNT".equals(name)) {
						_DISCOUNT = parser.nextText();
					} else if ("PRICE".equals(name)) {
						_PRICE = parser.nextText();
					} else if ("SEAT_NUM".equals(name)) {
						_SEAT_NUM = parser.nextText();
					} else if ("MEAL".equals(name)) {
						_MEAL = parser.nextText();
					} else if ("CHANGE_REFUND".equals(name)) {
						_CHANGE_REFUND = parser.nextText();
					} else {
						// Unknown children are consumed whole, so their inner tags are never
						// matched against the field names and their end tags never end the loop.
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are printed and swallowed, so a broken reply yields an entry with only the
			// fields read before the failure.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
