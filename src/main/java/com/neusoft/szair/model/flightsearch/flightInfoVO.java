/*
 * Describes one flight and its list of class entries, and maps them to and from XML.
 * addElementsToNode writes twelve string fields in order, then one CLASS_INFO_LIST element per
 * classInfoVO. parse reads the string fields with nextText and hands each CLASS_INFO_LIST element
 * to a new classInfoVO, so the nesting of flight and class entry is rebuilt recursively.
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

public class flightInfoVO implements SOAPObject, Serializable {
	public String _FLIGHT_NO = null;
	public String _CARRIER = null;
	public String _CARRIER_FLIGHT_NO = null;
	public String _IS_CODE_SHARE = null;
	public String _AC_TYPE = null;
	public String _ORG_TIME = null;
	public String _DST_TIME = null;
	public String _STOP_CITY = null;
	public String _MEAL = null;
	public String _SPECIAL_MEAL = null;
	public String _AIRPORT_DUTY = null;
	public String _BASE_PRICE = null;
	/**
	 * Null until parse meets the first CLASS_INFO_LIST tag; a flight with no class entries keeps
	 * it null, not an empty list.
	 */
	public List<classInfoVO> _CLASS_INFO_LIST = null;
	public String _ORG_CITY = null;
	public String _DST_CITY = null;
	public String _ORG_DATE = null;
	public String _ORG_CITY_CH = null;
	public String _ORG_CITY_AP = null;
	public String _DST_CITY_CH = null;
	public String _DST_CITY_AP = null;
	public String _STOP_CITY_CH = null;
	public List<classInfoVO> _CLASS_INFO_LIST_FIRST = null;
	public List<classInfoVO> _CLASS_INFO_LIST_BUSINESS = null;
	public List<classInfoVO> _CLASS_INFO_LIST_ECONOMY = null;
	public List<classInfoVO> _CLASS_INFO_LIST_FIRST_F = null;
	public List<classInfoVO> _CLASS_INFO_LIST_SEPCIAL = null;
	public List<classInfoVO> _CLASS_INFO_LIST_LOWEST_PRICE = null;
	public classInfoVO _DEFAULT_CLASS_INFO_LOWEST_PRICE = null;

	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// Null or "" falls back to getNamespace() for the outer tag; nested tags carry no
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
		// Each string field is emitted only when non-null; an empty string still yields an empty
		// element.
		if (_FLIGHT_NO != null) {
			xml.startTag(null, "FLIGHT_NO");
			xml.text(_FLIGHT_NO);
			xml.endTag(null, "FLIGHT_NO");
		}
		if (_CARRIER != null) {
			xml.startTag(null, "CARRIER");
			xml.text(_CARRIER);
			xml.endTag(null, "CARRIER");
		}
		if (_CARRIER_FLIGHT_NO != null) {
			xml.startTag(null, "CARRIER_FLIGHT_NO");
			xml.text(_CARRIER_FLIGHT_NO);
			xml.endTag(null, "CARRIER_FLIGHT_NO");
		}
		if (_IS_CODE_SHARE != null) {
			xml.startTag(null, "IS_CODE_SHARE");
			xml.text(_IS_CODE_SHARE);
			xml.endTag(null, "IS_CODE_SHARE");
		}
		if (_AC_TYPE != null) {
			xml.startTag(null, "AC_TYPE");
			xml.text(_AC_TYPE);
			xml.endTag(null, "AC_TYPE");
		}
		if (_ORG_TIME != null) {
			xml.startTag(null, "ORG_TIME");
			xml.text(_ORG_TIME);
			xml.endTag(null, "ORG_TIME");
		}
		if (_DST_TIME != null) {
			xml.startTag(null, "DST_TIME");
			xml.text(_DST_TIME);
			xml.endTag(null, "DST_TIME");
		}
		if (_STOP_CITY != null) {
			xml.startTag(null, "STOP_CITY");
			xml.text(_STOP_CITY);
			xml.endTag(null, "STOP_CITY");
		}
		if (_MEAL != null) {
			xml.startTag(null, "MEAL");
			xml.text(_MEAL);
			xml.endTag(null, "MEAL");
		}
		if (_SPECIAL_MEAL != null) {
			xml.startTag(null, "SPECIAL_MEAL");
			xml.text(_SPECIAL_MEAL);
			xml.endTag(null, "SPECIAL_MEAL");
		}
		if (_AIRPORT_DUTY != null) {
			xml.startTag(null, "AIRPORT_DUTY");
			xml.text(_AIRPORT_DUTY);
			xml.endTag(null, "AIRPORT_DUTY");
		}
		if (_BASE_PRICE != null) {
			xml.startTag(null, "BASE_PRICE");
			xml.text(_BASE_PRICE);
			xml.endTag(null, "BASE_PRICE");
		}
		// Every item gets its own CLASS_INFO_LIST wrapper, so two entries produce two sibling
		// CLASS_INFO_LIST elements; an empty list writes nothing.
		if (_CLASS_INFO_LIST != null) {
			for (classInfoVO item : _CLASS_INFO_LIST) {
				xml.startTag(null, "CLASS_INFO_LIST");
				// Calls addElementsToNode, not toXml, so the wrapper written here is the item's
				// only enclosing tag, and it carries no namespace.
				item.addElementsToNode(xml);
				xml.endTag(null, "CLASS_INFO_LIST");
			}
		}
	}

	/** Starts on this element's start tag and returns on its end tag. */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			// Ends on this element's end tag, since every child, text or nested, is consumed
			// through its own end tag before next() runs.
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					// Repeated scalar tags overwrite, so the last one wins; nextText leaves the
					// parser on the child's end tag.
					if ("FLIGHT_NO".equals(name)) {
						_FLIGHT_NO = parser.nextText();
					} else if ("CARRIER".equals(name)) {
						_CARRIER = parser.nextText();
					} else if ("CARRIER_FLIGHT_NO".equals(name)) {
						_CARRIER_FLIGHT_NO = parser.nextText();
					} else if ("IS_CODE_SHARE".equals(name)) {
						_IS_CODE_SHARE = parser.nextText();
					} else if ("AC_TYPE".equals(name)) {
						_AC_TYPE = parser.nextText();
					} else if ("ORG_TIME".equals(name)) {
						_ORG_TIME = parser.nextText();
					} else if ("DST_TIME".equals(name)) {
						_DST_TIME = parser.nextText();
					} else if ("STOP_CITY".equals(name)) {
						_STOP_CITY = parser.nextText();
					} else if ("MEAL".equals(name)) {
						_MEAL = parser.nextText();
					} else if ("SPECIAL_MEAL".equals(name)) {
						_SPECIAL_MEAL = parser.nextText();
					} else if ("AIRPORT_DUTY".equals(name)) {
						_AIRPORT_DUTY = parser.nextText();
					} else if ("BASE_PRICE".equals(name)) {
						_BASE_PRICE = parser.nextText();
					} else if ("CLASS_INFO_LIST".equals(name)) {
						// The list is created on first use and appended in document order. For
						// example, three CLASS_INFO_LIST tags give a list of size 3 in the same
						// order.
						if (_CLASS_INFO_LIST == null) {
							_CLASS_INFO_LIST = new ArrayList<classInfoVO>();
						}
						classInfoVO item = new classInfoVO();
						item.parse(binding, parser);
						// The item is added after its parse returns, and that parse catches its
						// own errors, so a malformed entry still joins the list partly filled.
						_CLASS_INFO_LIST.add(item);
					} else {
						// Unknown tags go to UnknownSOAPObject; its parse has to end on that tag's
						// end tag, or this loop would stop early.
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are printed and swallowed; the flight keeps whatever fields and list entries
			// were read.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
