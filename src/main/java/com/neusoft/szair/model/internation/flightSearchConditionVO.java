/*
 * Search criteria for a flight search, stored as six optional strings. Each maps to a child
 * element of the same name without the underscore. addElementsToNode writes only the non-null
 * fields, in a fixed order, and parse reads each known child's text back into its field, so a
 * written condition parses to the same values.
 */
package com.neusoft.szair.model.internation;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class flightSearchConditionVO implements SOAPObject {
	/**
	 * All values are passed as plain text; no format is checked here for the codes or dates.
	 */
	public String _ORG_CITY_CODE = null;
	public String _DST_CITY_CODE = null;
	public String _DEP_DATE = null;
	public String _DEP_DATE2 = null;
	public String _HC_TYPE = null;
	public String _M3D_CAPTCHA_RESULT = null;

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

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Null fields are left out rather than written as empty elements. With only _ORG_CITY_CODE
		// and _DEP_DATE set, the output has exactly two children.
		if (_ORG_CITY_CODE != null) {
			xml.startTag(null, "ORG_CITY_CODE");
			// XmlSerializer.text escapes markup characters, so values need no escaping beforehand.
			xml.text(_ORG_CITY_CODE);
			xml.endTag(null, "ORG_CITY_CODE");
		}
		if (_DST_CITY_CODE != null) {
			xml.startTag(null, "DST_CITY_CODE");
			xml.text(_DST_CITY_CODE);
			xml.endTag(null, "DST_CITY_CODE");
		}
		if (_DEP_DATE != null) {
			xml.startTag(null, "DEP_DATE");
			xml.text(_DEP_DATE);
			xml.endTag(null, "DEP_DATE");
		}
		if (_DEP_DATE2 != null) {
			xml.startTag(null, "DEP_DATE2");
			xml.text(_DEP_DATE2);
			xml.endTag(null, "DEP_DATE2");
		}
		if (_HC_TYPE != null) {
			xml.startTag(null, "HC_TYPE");
			xml.text(_HC_TYPE);
			xml.endTag(null, "HC_TYPE");
		}
		if (_M3D_CAPTCHA_RESULT != null) {
			xml.startTag(null, "M3D_CAPTCHA_RESULT");
			xml.text(_M3D_CAPTCHA_RESULT);
			xml.endTag(null, "M3D_CAPTCHA_RESULT");
		}
	}

	/** Starts on this element's start tag and returns on its end tag. */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if ("ORG_CITY_CODE".equals(name)) {
						// nextText reads the element's text and leaves the parser on its end tag,
						// which the following next() steps past. An empty element yields an empty
						// string, not null.
						_ORG_CITY_CODE = parser.nextText();
					} else if ("DST_CITY_CODE".equals(name)) {
						_DST_CITY_CODE = parser.nextText();
					} else if ("DEP_DATE".equals(name)) {
						_DEP_DATE = parser.nextText();
					} else if ("DEP_DATE2".equals(name)) {
						_DEP_DATE2 = parser.nextText();
					} else if ("HC_TYPE".equals(name)) {
						_HC_TYPE = parser.nextText();
					} else if ("M3D_CAPTCHA_RESULT".equals(name)) {
						_M3D_CAPTCHA_RESULT = parser.nextText();
					} else {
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
