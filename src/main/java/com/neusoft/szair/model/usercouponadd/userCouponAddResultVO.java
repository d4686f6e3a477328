/*
 * Result of a coupon add: two text fields, ADD_RESULT and OP_RESULT, read from and written to
 * child elements with no namespace. Output writes them in a fixed order and skips any that is
 * null. Input accepts them in any order, and any other child is read past and dropped.
 */
package com.neusoft.szair.model.usercouponadd;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 电子券添加--返回结果VO */
public class userCouponAddResultVO implements SOAPObject {
	/**
	 * Null when the element is missing; an element with no text gives an empty string instead.
	 */
	public String _ADD_RESULT = null;
	public String _OP_RESULT = null;

	/**
	 * Error slot for callers; nothing in this class sets it.
	 */
	private Exception _exception = null;

	public void setexception(Exception exception) {
		_exception = exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// A null or empty namespace falls back to getNamespace.
		String ns = namespace != null && namespace.length() > 0 ? namespace : getNamespace();
		xml.startTag(ns, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, name);
	}

	public String getNamespace() {
		return "http://carrier.example/mobilewebservice/couponadd";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// ADD_RESULT is always written before OP_RESULT, and a null field produces no element at
		// all.
		if (_ADD_RESULT != null) {
			xml.startTag(null, "ADD_RESULT");
			xml.text(_ADD_RESULT);
			xml.endTag(null, "ADD_RESULT");
		}
		if (_OP_RESULT != null) {
			xml.startTag(null, "OP_RESULT");
			xml.text(_OP_RESULT);
			xml.endTag(null, "OP_RESULT");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					if ("ADD_RESULT".equals(parser.getName())) {
						// nextText leaves the parser on this child's end tag, so the loop's next
						// call moves on to the following sibling.
						_ADD_RESULT = parser.nextText();
					} else if ("OP_RESULT".equals(parser.getName())) {
						// A repeated element overwrites the earlier value.
						_OP_RESULT = parser.nextText();
					} else {
						// Other children are read past; the loop depends on that call stopping at
						// their end tag.
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are printed and parse returns, keeping whichever field was already read.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
