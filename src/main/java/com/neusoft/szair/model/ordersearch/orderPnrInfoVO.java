/*
 * Holds one segment record of an order as 25 string fields and maps them to and from SOAP XML in
 * the order namespace. The fields cover segment and flight numbers, origin and destination,
 * departure and arrival times, seat, ticket number, prices and taxes, statuses and a change/refund
 * value. addElementsToNode writes every non-null field as a child element in a fixed order, and
 * parse reads those children back in any order until its own end tag. No value is converted or
 * checked, so prices and dates stay text.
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

/**
 * Serializable alongside SOAPObject; since no field is transient, the private _exception is
 * serialised too.
 */
public class orderPnrInfoVO implements SOAPObject, Serializable {
	/**
	 * Every field starts null and stays null unless set by code or by a matching child element in
	 * parse.
	 */
	public String _SEGMENT_ID = null;
	public String _FLIGHT_NO = null;
	public String _SHARE_FLIGHT = null;
	public String _ORG_CITY = null;
	public String _ORG_FULLNAME = null;
	public String _ORG_AIRPORT = null;
	public String _DST_CITY = null;
	public String _DST_FULLNAME = null;
	public String _DST_AIRPORT = null;
	public String _DEP_DATE = null;
	public String _DEP_TIME = null;
	public String _ARR_TIME = null;
	public String _PEC_DATE = null;
	public String _PEC_TIME = null;
	public String _FOOD = null;
	public String _SEAT_NO = null;
	public String _TICKET_NO = null;
	public String _TICKET_PRICE = null;
	public String _AIRPORT_DUTY = null;
	public String _OIL_TAX = null;
	public String _TOTAL_TAX = null;
	public String _PNR_STATUS = null;
	public String _TICKET_STATUS0 = null;
	public String _TICKET_STATUS1 = null;
	public String _CHANGE_REFUND = null;

	/**
	 * Only setexception writes this field; parse below leaves it untouched.
	 */
	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// A caller namespace that is null or empty is replaced by the order namespace from
		// getNamespace().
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

	/**
	 * Output follows declaration order regardless of how the object was filled. With only
	 * _FLIGHT_NO and _SEAT_NO set, the result is FLIGHT_NO followed by SEAT_NO; an empty string is
	 * not skipped and yields an empty element.
	 */
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_SEGMENT_ID != null) {
			xml.startTag(null, "SEGMENT_ID");
			xml.text(_SEGMENT_ID);
			xml.endTag(null, "SEGMENT_ID");
		}
		if (_FLIGHT_NO != null) {
			xml.startTag(null, "FLIGHT_NO");
			xml.text(_FLIGHT_NO);
			xml.endTag(null, "FLIGHT_NO");
		}
		if (_SHARE_FLIGHT != null) {
			xml.startTag(null, "SHARE_FLIGHT");
			xml.text(_SHARE_FLIGHT);
			xml.endTag(null, "SHARE_FLIGHT");
		}
		if (_ORG_CITY != null) {
			xml.startTag(null, "ORG_CITY");
			xml.text(_ORG_CITY);
			xml.endTag(null, "ORG_CITY");
		}
		if (_ORG_FULLNAME != null) {
			xml.startTag(null, "ORG_FULLNAME");
			xml.text(_ORG_FULLNAME);
			xml.endTag(null, "ORG_FULLNAME");
		}
		if (_ORG_AIRPORT != null) {
			xml.startTag(null, "ORG_AIRPORT");
			xml.text(_ORG_AIRPORT);
			xml.endTag(null, "ORG_AIRPORT");
		}
		if (_DST_CITY != null) {
			xml.startTag(null, "DST_CITY");
			xml.text(_DST_CITY);
			xml.endTag(null, "DST_CITY");
		}
		if (_DST_FULLNAME != null) {
			xml.startTag(null, "DST_FULLNAME");
			xml.text(_DST_FULLNAME);
			xml.endTag(null, "DST_FULLNAME");
		}
		if (_DST_AIRPORT != null) {
			xml.startTag(null, "DST_AIRPORT");
			xml.text(_DST_AIRPORT);
			xml.endTag(null, "DST_AIRPORT");
		}
		// DEP_DATE and DEP_TIME are separate elements; nothing here joins or validates them.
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
		if (_ARR_TIME != null) {
			xml.startTag(null, "ARR_TIME");
			xml.text(_ARR_TIME);
			xml.endTag(null, "ARR_TIME");
		}
		if (_PEC_DATE != null) {
			xml.startTag(null, "PEC_DATE");
			xml.text(_PEC_DATE);
			xml.endTag(null, "PEC_DATE");
		}
		if (_PEC_TIME != null) {
			xml.startTag(null, "PEC_TIME");
			xml.text(_PEC_TIME);
			xml.endTag(null, "PEC_TIME");
		}
		if (_FOOD != null) {
			xml.startTag(null, "FOOD");
			xml.text(_FOOD);
			xml.endTag(null, "FOOD");
		}
		if (_SEAT_NO != null) {
			xml.startTag(null, "SEAT_NO");
			xml.text(_SEAT_NO);
			xml.endTag(null, "SEAT_NO");
		}
		if (_TICKET_NO != null) {
			xml.startTag(null, "TICKET_NO");
			xml.text(_TICKET_NO);
			xml.endTag(null, "TICKET_NO");
		}
		if (_TICKET_PRICE != null) {
			xml.startTag(null, "TICKET_PRICE");
			xml.text(_TICKET_PRICE);
			xml.endTag(null, "TICKET_PRICE");
		}
		if (_AIRPORT_DUTY != null) {
			xml.startTag(null, "AIRPORT_DUTY");
			xml.text(_AIRPORT_DUTY);
			xml.endTag(null, "AIRPORT_DUTY");
		}
		if (_OIL_TAX != null) {
			xml.startTag(null, "OIL_TAX");
			xml.text(_OIL_TAX);
			xml.endTag(null, "OIL_TAX");
		}
		if (_TOTAL_TAX != null) {
			xml.startTag(null, "TOTAL_TAX");
			xml.text(_TOTAL_TAX);
			xml.endTag(null, "TOTAL_TAX");
		}
		if (_PNR_STATUS != null) {
			xml.startTag(null, "PNR_STATUS");
			xml.text(_PNR_STATUS);
			xml.endTag(null, "PNR_STATUS");
		}
		// TICKET_STATUS0 and TICKET_STATUS1 are two independent fields, each written only when
		// set.
		if (_TICKET_STATUS0 != null) {
			xml.startTag(null, "TICKET_STATUS0");
			xml.text(_TICKET_STATUS0);
			xml.endTag(null, "TICKET_STATUS0");
		}
		if (_TICKET_STATUS1 != null) {
			xml.startTag(null, "TICKET_STATUS1");
			xml.text(_TICKET_STATUS1);
			xml.endTag(null, "TICKET_STATUS1");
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
			// Moves off this segment's start tag to its first child or text event; text events
			// between children are ignored by the loop.
			int eventType = parser.next();
			// The loop ends on the first END_TAG at this depth, which is the segment's own because
			// every branch leaves the parser on the child's end tag.
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if ("SEGMENT_ID".equals(name)) {
						// nextText returns "" for an empty SEGMENT_ID element and leaves the
						// parser on its end tag. Repeated tags overwrite, so the last value wins;
						// this applies to every field branch below.
						_SEGMENT_ID = parser.nextText();
					} else if ("FLIGHT_NO".equals(name)) {
						_FLIGHT_NO = parser.nextText();
					} else if ("SHARE_FLIGHT".equals(name)) {
						_SHARE_FLIGHT = parser.nextText();
					} else if ("ORG_CITY".equals(name)) {
						_ORG_CITY = parser.nextText();
					} else if ("ORG_FULLNAME".equals(name)) {
						_ORG_FULLNAME = parser.nextText();
					} else if ("ORG_AIRPORT".equals(name)) {
						_ORG_AIRPORT = parser.nextText();
					} else if ("DST_CITY".equals(name)) {
						_DST_CITY = parser.nextText();
					} else if ("DST_FULLNAME".equals(name)) {
						_DST_FULLNAME = parser.nextText();
					} else if ("DST_AIRPORT".equals(name)) {
						_DST_AIRPORT = parser.nextText();
					} else if ("DEP_DATE".equals(name)) {
						_DEP_DATE = parser.nextText();
					} else if ("DEP_TIME".equals(name)) {
						_DEP_TIME = parser.nextText();
					} else if ("ARR_TIME".equals(name)) {
						_ARR_TIME = parser.nextText();
					} else if ("PEC_DATE".equals(name)) {
						_PEC_DATE = parser.nextText();
					} else if ("PEC_TIME".equals(name)) {
						_PEC_TIME = parser.nextText();
					} else if ("FOOD".equals(name)) {
						_FOOD = parser.nextText();
					} else if ("SEAT_NO".equals(name)) {
						_SEAT_NO = parser.nextText();
					} else if ("TICKET_NO".equals(name)) {
						_TICKET_NO = parser.nextText();
					} else if ("TICKET_PRICE".equals(name)) {
						_TICKET_PRICE = parser.nextText();
					} else if ("AIRPORT_DUTY".equals(name)) {
						_AIRPORT_DUTY = parser.nextText();
					} else if ("OIL_TAX".equals(name)) {
						_OIL_TAX = parser.nextText();
					} else if ("TOTAL_TAX".equals(name)) {
						_TOTAL_TAX = parser.nextText();
					} else if ("PNR_STATUS".equals(name)) {
						_PNR_STATUS = parser.nextText();
					} else if ("TICKET_STATUS0".equals(name)) {
						_TICKET_STATUS0 = parser.nextText();
					} else if ("TICKET_STATUS1".equals(name)) {
						_TICKET_STATUS1 = parser.nextText();
					} else if ("CHANGE_REFUND".equals(name)) {
						_CHANGE_REFUND = parser.nextText();
					} else {
						// Any other child, even one with nested elements, is passed to
						// UnknownSOAPObject so the loop resumes after it instead of stopping on
						// its end tag.
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				// Advances past the end tag of the child just handled.
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Read or parse errors are printed, and the method returns with the fields gathered so
			// far.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
