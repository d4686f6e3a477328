/*
 * Search condition of the user coupon query, carrying only the user id as text. queryUserCoupon
 * writes it inside a USERCOUPON_SEARCH_CONDITION wrapper, and parse reads it back from the same
 * layout.
 */
package com.neusoft.szair.model.usercouponsearch;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 电子券查询--条件VO */
public class userCouponSearchConditionVO implements SOAPObject {
	public String _USER_ID = null;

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
		return "http://carrier.example/mobilewebservice/usercoupon";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// A null id writes nothing, while an empty string writes an empty USER_ID element.
		if (_USER_ID != null) {
			xml.startTag(null, "USER_ID");
			xml.text(_USER_ID);
			xml.endTag(null, "USER_ID");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			// Stops on this element's end tag, because nextText and unknown-child handling each
			// finish on their own child's end tag.
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					if ("USER_ID".equals(parser.getName())) {
						// nextText leaves the parser on USER_ID's end tag, so the next() below
						// moves on to the following sibling. With duplicate USER_ID elements, the
						// last one read is kept.
						_USER_ID = parser.nextText();
					} else {
						// Children other than USER_ID go to UnknownSOAPObject and are not stored.
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are printed and swallowed, leaving _USER_ID as parsed so far.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
