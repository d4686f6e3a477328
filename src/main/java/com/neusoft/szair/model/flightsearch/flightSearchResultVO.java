/*
 * Holds a flight search result, thirteen string fields plus two lists of flightInfoVO, and maps it
 * to and from XML. addElementsToNode writes the strings in declaration order, then one wrapper
 * element per flight for each list. parse reads them back, and each flight's parse in turn builds
 * its classInfoVO entries, so one call rebuilds three levels of nesting.
 */
package com.neusoft.szair.model.flightsearch;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class flightSearchResultVO implements SOAPObject, Serializable {
	public String _OP_RESULT = null;
	public String _HC_TYPE = null;
	public String _ORG_CITY = null;
	public String _DST_CITY = null;
	public String _DEP_TIME = null;
	public String _DEP_TIME2 = null;
	public String _AIRPORT_DUTY = null;
	public String _OILTAX_ADULT = null;
	public String _OILTAX_CHILD = null;
	public String _LOWEST_PRICE = null;
	public String _LOWEST_PRICE2 = null;
	public String _IS_AUTHED = null;
	public String _M3D_CAPTCHA_STATUS = null;
	/**
	 * Filled from FLIGHT_INFO_LIST tags in document order; stays null when the result has none.
	 */
	public List<flightInfoVO> _FLIGHT_INFO_LIST = null;
	/**
	 * Kept apart from _FLIGHT_INFO_LIST: FLIGHT_INFO_LIST2 tags fill only this list, and it is
	 * written after the first list.
	 */
	public List<flightInfoVO> _FLIGHT_INFO_LIST2 = null;

	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// Null or "" uses getNamespace() for the outer tag; children are written without a
		// namespace.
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

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Every string field is skipped when null, so an absent value and an empty element stay
		// distinguishable in the output.
		if (_OP_RESULT != null) {
			xml.startTag(null, "OP_RESULT");
			xml.text(_OP_RESULT);
			xml.endTag(null, "OP_RESULT");
		}
		if (_HC_TYPE != null) {
			xml.startTag(null, "HC_TYPE");
			xml.text(_HC_TYPE);
			xml.endTag(null, "HC_TYPE");
		}
		if (_ORG_CITY != null) {
			xml.startTag(null, "ORG_CITY");
			xml.text(_ORG_CITY);
			xml.endTag(null, "ORG_CITY");
		}
		if (_DST_CITY != null) {
			xml.startTag(null, "DST_CITY");
			xml.text(_DST_CITY);
			xml.endTag(null, "DST_CITY");
		}
		if (_DEP_TIME != null) {
			xml.startTag(null, "DEP_TIME");
			xml.text(_DEP_TIME);
			xml.endTag(null, "DEP_TIME");
		}
		if (_DEP_TIME2 != null) {
			xml.startTag(null, "DEP_TIME2");
			xml.text(_DEP_TIME2);
			xml.endTag(null, "DEP_TIME2");
		}
		if (_AIRPORT_DUTY != null) {
			xml.startTag(null, "AIRPORT_DUTY");
			xml.text(_AIRPORT_DUTY);
			xml.endTag(null, "AIRPORT_DUTY");
		}
		if (_OILTAX_ADULT != null) {
			xml.startTag(null, "OILTAX_ADULT");
			xml.text(_OILTAX_ADULT);
			xml.endTag(null, "OILTAX_ADULT");
		}
		if (_OILTAX_CHILD != null) {
			xml.startTag(null, "OILTAX_CHILD");
			xml.text(_OILTAX_CHILD);
			xml.endTag(null, "OILTAX_CHILD");
		}
		if (_LOWEST_PRICE != null) {
			xml.startTag(null, "LOWEST_PRICE");
			xml.text(_LOWEST_PRICE);
			xml.endTag(null, "LOWEST_PRICE");
		}
		if (_LOWEST_PRICE2 != null) {
			xml.startTag(null, "LOWEST_PRICE2");
			xml.text(_LOWEST_PRICE2);
			xml.endTag(null, "LOWEST_PRICE2");
		}
		if (_IS_AUTHED != null) {
			xml.startTag(null, "IS_AUTHED");
			xml.text(_IS_AUTHED);
			xml.endTag(null, "IS_AUTHED");
		}
		if (_M3D_CAPTCHA_STATUS != null) {
			xml.startTag(null, "M3D_CAPTCHA_STATUS");
			xml.text(_M3D_CAPTCHA_STATUS);
			xml.endTag(null, "M3D_CAPTCHA_STATUS");
		}
		// One FLIGHT_INFO_LIST wrapper is written per flight. For example, two flights give two
		// sibling FLIGHT_INFO_LIST elements, each holding one flight's children and its
		// CLASS_INFO_LIST entries.
		if (_FLIGHT_INFO_LIST != null) {
			for (flightInfoVO item : _FLIGHT_INFO_LIST) {
				xml.startTag(null, "FLIGHT_INFO_LIST");
				item.addElementsToNode(xml);
				xml.endTag(null, "FLIGHT_INFO_LIST");
			}
		}
		// Written after all first-list flights, so the output order is strings, then
		// _FLIGHT_INFO_LIST, then _FLIGHT_INFO_LIST2; an empty list writes nothing.
		if (_FLIGHT_INFO_LIST2 != null) {
			for (flightInfoVO item : _FLIGHT_INFO_LIST2) {
				xml.startTag(null, "FLIGHT_INFO_LIST2");
				item.addElementsToNode(xml);
				xml.endTag(null, "FLIGHT_INFO_LIST2");
			}
		}
	}

	/** Starts on this element's start tag and returns on its end tag. */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			// Stops at this element's own end tag. Text children end on their end tag via
			// nextText, and list entries via the flight's parse.
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if ("OP_RESULT".equals(name)) {
						// A repeated scalar tag overwrites the earlier one, so the last occurrence
						// wins.
						_OP_RESULT = parser.nextText();
					} else if ("HC_TYPE".equals(name)) {
						_HC_TYPE = parser.nextText();
					} else if ("ORG_CITY".equals(name)) {
						_ORG_CITY = parser.nextText();
					} else if ("DST_CITY".equals(name)) {
						_DST_CITY = parser.nextText();
					} else if ("DEP_TIME".equals(name)) {
						_DEP_TIME = parser.nextText();
					} else if ("DEP_TIME2".equals(name)) {
						_DEP_TIME2 = parser.nextText();
					} else if ("AIRPORT_DUTY".equals(name)) {
						_AIRPORT_DUTY = parser.nextText();
					} else if ("OILTAX_ADULT".equals(name)) {
						_OILTAX_ADULT = parser.nextText();
					} else if ("OILTAX_CHILD".equals(name)) {
						_OILTAX_CHILD = parser.nextText();
					} else if ("LOWEST_PRICE".equals(name)) {
						_LOWEST_PRICE = parser.nextText();
					} else if ("LOWEST_PRICE2".equals(name)) {
						_LOWEST_PRICE2 = parser.nextText();
					} else if ("IS_AUTHED".equals(name)) {
						_IS_AUTHED = parser.nextText();
					} else if ("M3D_CAPTCHA_STATUS".equals(name)) {
						_M3D_CAPTCHA_STATUS = parser.nextText();
					} else if ("FLIGHT_INFO_LIST".equals(name)) {
						// Created lazily, so the list stays null unless at least one
						// FLIGHT_INFO_LIST tag is present; each tag then appends one flight.
						if (_FLIGHT_INFO_LIST == null) {
							_FLIGHT_INFO_LIST = new ArrayList<flightInfoVO>();
						}
						flightInfoVO item = new flightInfoVO();
						item.parse(binding, parser);
						// The flight is added after its parse returns, and that parse catches its
						// own errors, so a malformed flight still joins the list partly filled.
						_FLIGHT_INFO_LIST.add(item);
					} else if ("FLIGHT_INFO_LIST2".equals(name)) {
						// Same pattern for the second list. Interleaved FLIGHT_INFO_LIST and
						// FLIGHT_INFO_LIST2 tags are sorted into their own lists, each in document
						// order.
						if (_FLIGHT_INFO_LIST2 == null) {
							_FLIGHT_INFO_LIST2 = new ArrayList<flightInfoVO>();
						}
						flightInfoVO item = new flightInfoVO();
						item.parse(binding, parser);
						_FLIGHT_INFO_LIST2.add(item);
					} else {
						// Other tags go to UnknownSOAPObject, whose parse must end on that tag's
						// end tag to keep this loop aligned.
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are printed and swallowed; the result keeps everything read before the
			// failure.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
