/*
 * Holds six optional text fields of a concern entry, each mapped to a child element of the same
 * name. addElementsToNode writes only the non-null fields, in a fixed order, and parse reads them
 * back in any order. toXml places those children inside an element named by the caller.
 */
package com.neusoft.szair.model.concerninfo;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class concernInfoVO implements SOAPObject {
	/**
	 * All fields start null. An element absent from the input leaves its field null, and a null
	 * field is not written.
	 */
	public String _DEP_TIME = null;
	public String _DST_CITY = null;
	public String _FLIGHT_NO = null;
	public String _ORG_CITY = null;
	public String _USER_ID = null;
	public String _MOBILE_PHONE = null;

	private java.lang.Exception _exception = null;

	public void setexception(java.lang.Exception _exception) {
		this._exception = _exception;
	}

	public java.lang.Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// A null or empty namespace falls back to getNamespace(), and only the wrapper tag is
		// qualified.
		String ns = namespace != null && namespace.length() > 0 ? namespace : getNamespace();
		xml.startTag(ns, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, name);
	}

	public String getNamespace() {
		return "http://carrier.example/mobilewebservice/concern";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Only null suppresses an element. An empty string is still written as an element with no
		// text.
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
		if (_FLIGHT_NO != null) {
			xml.startTag(null, "FLIGHT_NO");
			xml.text(_FLIGHT_NO);
			xml.endTag(null, "FLIGHT_NO");
		}
		if (_ORG_CITY != null) {
			xml.startTag(null, "ORG_CITY");
			xml.text(_ORG_CITY);
			xml.endTag(null, "ORG_CITY");
		}
		if (_USER_ID != null) {
			xml.startTag(null, "USER_ID");
			xml.text(_USER_ID);
			xml.endTag(null, "USER_ID");
		}
		if (_MOBILE_PHONE != null) {
			xml.startTag(null, "MOBILE_PHONE");
			xml.text(_MOBILE_PHONE);
			xml.endTag(null, "MOBILE_PHONE");
		}
	}

	/** Starts on this element's start tag and returns on its end tag. */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if ("DEP_TIME".equals(name)) {
						// nextText returns the element's text and leaves the parser on that
						// element's end tag, so the loop's next() moves past it instead of
						// stopping. Example: <DEP_TIME>x</DEP_TIME> sets _DEP_TIME to "x" and
						// parsing continues with the next sibling.
						_DEP_TIME = parser.nextText();
					} else if ("DST_CITY".equals(name)) {
						_DST_CITY = parser.nextText();
					} else if ("FLIGHT_NO".equals(name)) {
						_FLIGHT_NO = parser.nextText();
					} else if ("ORG_CITY".equals(name)) {
						_ORG_CITY = parser.nextText();
					} else if ("USER_ID".equals(name)) {
						_USER_ID = parser.nextText();
					} else if ("MOBILE_PHONE".equals(name)) {
						_MOBILE_PHONE = parser.nextText();
					} else {
						// Unrecognised children are not stored. A known child that repeats
						// overwrites the earlier value.
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// On a parse or read error the trace is printed and the method returns. Fields read so
			// far keep their values, and the rest stay null.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
