/*
 * Holds the search criteria for a mileage query as five strings: ORG_CITY, DST_CITY, HC_TYPE,
 * CLASS_TYPE and MILEAGE. It has the same fields as mileageRedemptionVO plus HC_TYPE.
 * addElementsToNode writes the non-null fields in that fixed order. parse reads them back by tag
 * name in any order and skips unknown children.
 */
package com.neusoft.szair.model.mileage;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 里程兑换查询--条件VO */
public class queryMileageConditionVO implements SOAPObject {
	public String _ORG_CITY = null;
	public String _DST_CITY = null;
	public String _HC_TYPE = null;
	public String _CLASS_TYPE = null;
	/**
	 * Held as text, so the value is passed through unchanged in both directions.
	 */
	public String _MILEAGE = null;

	private Exception _exception = null;

	public void setexception(Exception exception) {
		_exception = exception;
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
		return "http://carrier.example/mobilewebservice/mileageRedemption";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Only non-null fields are written. For example, setting just _ORG_CITY and _DST_CITY
		// yields exactly two child elements, ORG_CITY then DST_CITY.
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
		// HC_TYPE is written between DST_CITY and CLASS_TYPE, and this order is kept no matter
		// which fields are set.
		if (_HC_TYPE != null) {
			xml.startTag(null, "HC_TYPE");
			xml.text(_HC_TYPE);
			xml.endTag(null, "HC_TYPE");
		}
		if (_CLASS_TYPE != null) {
			xml.startTag(null, "CLASS_TYPE");
			xml.text(_CLASS_TYPE);
			xml.endTag(null, "CLASS_TYPE");
		}
		if (_MILEAGE != null) {
			xml.startTag(null, "MILEAGE");
			xml.text(_MILEAGE);
			xml.endTag(null, "MILEAGE");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// Starts on this element's start tag. nextText leaves the parser on each child's end
			// tag, and the bottom next() advances past it, so the loop only exits on this
			// element's own end tag.
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					if ("ORG_CITY".equals(parser.getName())) {
						_ORG_CITY = parser.nextText();
					} else if ("DST_CITY".equals(parser.getName())) {
						_DST_CITY = parser.nextText();
					} else if ("HC_TYPE".equals(parser.getName())) {
						// A duplicate HC_TYPE tag overwrites the earlier value, and the same holds
						// for every field here.
						_HC_TYPE = parser.nextText();
					} else if ("CLASS_TYPE".equals(parser.getName())) {
						_CLASS_TYPE = parser.nextText();
					} else if ("MILEAGE".equals(parser.getName())) {
						_MILEAGE = parser.nextText();
					} else {
						// Unrecognised children are handed to UnknownSOAPObject, and their content
						// is not stored.
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// A parse error is printed only, leaving earlier fields set and _exception null.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
