/*
 * Request body of the user coupon query, sent by UserCouponSearchWebServiceServiceSoapBinding. Its
 * only content is the optional search condition. toXml writes that condition as a
 * USERCOUPON_SEARCH_CONDITION child inside an element named by the caller. parse reads the same
 * shape back and hands unknown children to UnknownSOAPObject.
 */
package com.neusoft.szair.model.usercouponsearch;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 电子券查询请求 */
public class queryUserCoupon implements SOAPObject {
	public userCouponSearchConditionVO _USERCOUPON_SEARCH_CONDITION = null;

	/**
	 * Stays null unless setexception is called; nothing in this class sets it.
	 */
	private Exception _exception = null;

	public void setexception(Exception exception) {
		_exception = exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// The caller's namespace is used when it is non-empty; null or empty uses getNamespace().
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
		// With no condition, the request element is written with no children.
		if (_USERCOUPON_SEARCH_CONDITION != null) {
			xml.startTag(null, "USERCOUPON_SEARCH_CONDITION");
			_USERCOUPON_SEARCH_CONDITION.addElementsToNode(xml);
			xml.endTag(null, "USERCOUPON_SEARCH_CONDITION");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// The first next() steps past this element's start tag. The loop ends on the first
			// END_TAG at this level, which is this element's own, because a child's parse returns
			// on the child's end tag.
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					if ("USERCOUPON_SEARCH_CONDITION".equals(parser.getName())) {
						_USERCOUPON_SEARCH_CONDITION = new userCouponSearchConditionVO();
						// A second USERCOUPON_SEARCH_CONDITION element replaces the first.
						_USERCOUPON_SEARCH_CONDITION.parse(binding, parser);
					} else {
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are printed and swallowed, and the fields keep whatever was read before the
			// failure.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
