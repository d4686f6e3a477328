/*
 * Carries one class entry of a flight and converts its string fields to and from XML child
 * elements. addElementsToNode writes the ten string fields in declaration order, each under a tag
 * named like the field without its leading underscore. parse fills them back from child tags
 * arriving in any order.
 */
package com.neusoft.szair.model.flightsearch;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class classInfoVO implements SOAPObject, Serializable {
	public String _CLASS_CODE = null;
	public String _CLASS_TYPE = null;
	public String _CLASS_PRICE = null;
	public String _PUBLIC_CLASS_PRICE = null;
	public String _DISCOUNT = null;
	/**
	 * parse and addElementsToNode both use the tag STORGE exactly as spelled, so the two must
	 * change together.
	 */
	public String _STORGE = null;
	public String _CHANGE_REFUND = null;
	public String _DELAY_INSURE = null;
	public String _GIVECOUPON = null;
	public String _MILE_ACC_PRO = null;
	public double _ADT_PRICE;
	public double _ADT_TAX;
	public double _CHD_PRICE;
	public double _CHD_TAX;
	public yClassInfoVO _Y_INFO = null;

	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// Null or "" selects getNamespace(). Only the outer tag gets a namespace; the children are
		// written with none.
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
		// A null field produces no element, while "" produces an empty one. For example, with only
		// _CLASS_TYPE set to "Y", the output is just <CLASS_TYPE>Y</CLASS_TYPE>.
		if (_CLASS_CODE != null) {
			xml.startTag(null, "CLASS_CODE");
			xml.text(_CLASS_CODE);
			xml.endTag(null, "CLASS_CODE");
		}
		if (_CLASS_TYPE != null) {
			xml.startTag(null, "CLASS_TYPE");
			xml.text(_CLASS_TYPE);
			xml.endTag(null, "CLASS_TYPE");
		}
		if (_CLASS_PRICE != null) {
			xml.startTag(null, "CLASS_PRICE");
			xml.text(_CLASS_PRICE);
			xml.endTag(null, "CLASS_PRICE");
		}
		if (_PUBLIC_CLASS_PRICE != null) {
			xml.startTag(null, "PUBLIC_CLASS_PRICE");
			xml.text(_PUBLIC_CLASS_PRICE);
			xml.endTag(null, "PUBLIC_CLASS_PRICE");
		}
		if (_DISCOUNT != null) {
			xml.startTag(null, "DISCOUNT");
			xml.text(_DISCOUNT);
			xml.endTag(null, "DISCOUNT");
		}
		if (_STORGE != null) {
			xml.startTag(null, "STORGE");
			xml.text(_STORGE);
			xml.endTag(null, "STORGE");
		}
		if (_CHANGE_REFUND != null) {
			xml.startTag(null, "CHANGE_REFUND");
			xml.text(_CHANGE_REFUND);
			xml.endTag(null, "CHANGE_REFUND");
		}
		if (_DELAY_INSURE != null) {
			xml.startTag(null, "DELAY_INSURE");
			xml.text(_DELAY_INSURE);
			xml.endTag(null, "DELAY_INSURE");
		}
		if (_GIVECOUPON != null) {
			xml.startTag(null, "GIVECOUPON");
			xml.text(_GIVECOUPON);
			xml.endTag(null, "GIVECOUPON");
		}
		if (_MILE_ACC_PRO != null) {
			xml.startTag(null, "MILE_ACC_PRO");
			xml.text(_MILE_ACC_PRO);
			xml.endTag(null, "MILE_ACC_PRO");
		}
	}

	/** Starts on this element's start tag and returns on its end tag. */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			// The loop ends on this element's end tag because each child tag is consumed through
			// its own end tag first.
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					// A repeated tag overwrites the earlier value, so the last occurrence wins.
					if ("CLASS_CODE".equals(name)) {
						// nextText returns the element's text, or "" for an empty element, and
						// leaves the parser on CLASS_CODE's end tag. A child with nested elements
						// makes it throw, which lands in the catch below.
						_CLASS_CODE = parser.nextText();
					} else if ("CLASS_TYPE".equals(name)) {
						_CLASS_TYPE = parser.nextText();
					} else if ("CLASS_PRICE".equals(name)) {
						_CLASS_PRICE = parser.nextText();
					} else if ("PUBLIC_CLASS_PRICE".equals(name)) {
						_PUBLIC_CLASS_PRICE = parser.nextText();
					} else if ("DISCOUNT".equals(name)) {
						_DISCOUNT = parser.nextText();
					} else if ("STORGE".equals(name)) {
						_STORGE = parser.nextText();
					} else if ("CHANGE_REFUND".equals(name)) {
						_CHANGE_REFUND = parser.nextText();
					} else if ("DELAY_INSURE".equals(name)) {
						_DELAY_INSURE = parser.nextText();
					} else if ("GIVECOUPON".equals(name)) {
						_GIVECOUPON = parser.nextText();
					} else if ("MILE_ACC_PRO".equals(name)) {
						_MILE_ACC_PRO = parser.nextText();
					} else {
						// Unrecognised tags go to UnknownSOAPObject, whose parse has to finish on
						// that tag's end tag to keep this loop aligned.
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are printed only; parse returns with the fields read so far, and the caller
			// cannot tell.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
