/*
 * Result of the user coupon query: a list of coupon entries plus an OP_RESULT text. Each list
 * entry is written and read as its own COUPON_INFO_LIST element, so the list maps to repeated
 * siblings rather than one container. parse rebuilds the list in document order.
 */
package com.neusoft.szair.model.usercouponsearch;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 电子券查询--返回结果VO */
public class userCouponSearchResultVO implements SOAPObject {
	/**
	 * Stays null, not empty, when the reply contains no COUPON_INFO_LIST element.
	 */
	public List<couponInfoVO> _COUPON_INFO_LIST = null;
	public String _OP_RESULT = null;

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
		if (_COUPON_INFO_LIST != null) {
			// Each item gets its own wrapper, so a two-item list gives two COUPON_INFO_LIST
			// elements, each holding one item's children.
			for (couponInfoVO item : _COUPON_INFO_LIST) {
				xml.startTag(null, "COUPON_INFO_LIST");
				item.addElementsToNode(xml);
				xml.endTag(null, "COUPON_INFO_LIST");
			}
		}
		// OP_RESULT is written after all list entries.
		if (_OP_RESULT != null) {
			xml.startTag(null, "OP_RESULT");
			xml.text(_OP_RESULT);
			xml.endTag(null, "OP_RESULT");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			// Ends on this element's own end tag; each coupon entry's parse returns on that
			// entry's end tag first.
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					if ("COUPON_INFO_LIST".equals(parser.getName())) {
						// The list is created on the first entry, which keeps the absent case
						// distinguishable from an empty one.
						if (_COUPON_INFO_LIST == null) {
							_COUPON_INFO_LIST = new ArrayList<couponInfoVO>();
						}
						couponInfoVO item = new couponInfoVO();
						item.parse(binding, parser);
						// Entries are appended in the order their elements appear.
						_COUPON_INFO_LIST.add(item);
					} else if ("OP_RESULT".equals(parser.getName())) {
						// A repeated OP_RESULT overwrites the earlier value.
						_OP_RESULT = parser.nextText();
					} else {
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are printed and swallowed; entries read before the failure stay in the list.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
