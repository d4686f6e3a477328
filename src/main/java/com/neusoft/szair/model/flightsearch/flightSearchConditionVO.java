/*
 * Holds the string criteria of a flight search and maps them to and from XML. addElementsToNode
 * writes the ten fields in declaration order under tags named like the fields without their
 * underscore, skipping nulls. parse fills them back from child tags in any order, with the last
 * duplicate winning.
 */
package com.neusoft.szair.model.flightsearch;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class flightSearchConditionVO implements SOAPObject {
	public String _HC_TYPE = null;
	public String _ORG_CITY = null;
	public String _DST_CITY = null;
	public String _DEP_DATE = null;
	public String _DEP_DATE2 = null;
	public String _OLD_CLASS_CODE = null;
	public String _OLD_PRICE = null;
	public String _CHANGE_RATE = null;
	public String _ZYFLAG = null;
	public String _FZYFLAG = null;

	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// If the caller passes null or "", the outer tag uses getNamespace(); otherwise the given
		// namespace wins.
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
		// Nulls are left out instead of written as empty tags. For example, setting only _ORG_CITY
		// and _DEP_DATE gives exactly two child elements.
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
		if (_OLD_CLASS_CODE != null) {
			xml.startTag(null, "OLD_CLASS_CODE");
			xml.text(_OLD_CLASS_CODE);
			xml.endTag(null, "OLD_CLASS_CODE");
		}
		if (_OLD_PRICE != null) {
			xml.startTag(null, "OLD_PRICE");
			xml.text(_OLD_PRICE);
			xml.endTag(null, "OLD_PRICE");
		}
		if (_CHANGE_RATE != null) {
			xml.startTag(null, "CHANGE_RATE");
			xml.text(_CHANGE_RATE);
			xml.endTag(null, "CHANGE_RATE");
		}
		if (_ZYFLAG != null) {
			xml.startTag(null, "ZYFLAG");
			xml.text(_ZYFLAG);
			xml.endTag(null, "ZYFLAG");
		}
		if (_FZYFLAG != null) {
			xml.startTag(null, "FZYFLAG");
			xml.text(_FZYFLAG);
			xml.endTag(null, "FZYFLAG");
		}
	}

	/** Starts on this element's start tag and returns on its end tag. */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			// The loop stops at this element's own end tag because each child is read through its
			// end tag before the next call to next().
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if ("HC_TYPE".equals(name)) {
						// nextText yields the text ("" when the tag is empty). It throws if the
						// child contains elements, which ends parsing via the catch below.
						_HC_TYPE = parser.nextText();
					} else if ("ORG_CITY".equals(name)) {
						_ORG_CITY = parser.nextText();
					} else if ("DST_CITY".equals(name)) {
						_DST_CITY = parser.nextText();
					} else if ("DEP_DATE".equals(name)) {
						_DEP_DATE = parser.nextText();
					} else if ("DEP_DATE2".equals(name)) {
						_DEP_DATE2 = parser.nextText();
					} else if ("OLD_CLASS_CODE".equals(name)) {
						_OLD_CLASS_CODE = parser.nextText();
					} else if ("OLD_PRICE".equals(name)) {
						_OLD_PRICE = parser.nextText();
					} else if ("CHANGE_RATE".equals(name)) {
						_CHANGE_RATE = parser.nextText();
					} else if ("ZYFLAG".equals(name)) {
						_ZYFLAG = parser.nextText();
					} else if ("FZYFLAG".equals(name)) {
						_FZYFLAG = parser.nextText();
					} else {
						// Unmatched tags are passed to UnknownSOAPObject, which must stop on that
						// tag's end tag for this loop to keep its place.
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Failures are printed only; fields read before the error remain set, and the rest
			// stay null.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
