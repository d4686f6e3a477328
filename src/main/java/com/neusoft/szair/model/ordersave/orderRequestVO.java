/*
 * Carries the order-save request: two sets of flight and class codes, contact details, price,
 * captcha data, coupon ids, three passenger lists and an itinerary. addElementsToNode writes each
 * set field as a child element in a fixed order and nests passengerInfoVO and itineraryVO children
 * through their own addElementsToNode, so saveOrder can place the whole request under
 * ORDER_SAVE_REQUEST. parse walks the same children in any order, filling scalars, appending list
 * entries and delegating nested elements to the child classes. Each of those child classes must
 * stop on its own end tag for the loop here to continue correctly.
 */
package com.neusoft.szair.model.ordersave;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class orderRequestVO implements SOAPObject {
	/**
	 * All values are strings sent exactly as set; nothing here checks or converts them, so the
	 * price and the codes go out as the caller supplied them.
	 */
	public String _FLIGHT_NO = null;
	public String _CLASS_CODE = null;
	public String _CLD_CLASS_CODE = null;
	public String _FLIGHT_NO2 = null;
	public String _CLASS_CODE2 = null;
	public String _CLD_CLASS_CODE2 = null;
	public String _CONTACT_NAME = null;
	public String _CONTACT_MOBILE = null;
	public String _CONTACT_PHONE = null;
	public String _CONTACT_EMAIL = null;
	public String _TOTAL_PRICE = null;
	public String _MEMBER_ID = null;
	public String _IS_ORDER_CAPTCHA = null;
	public String _CAPTCHA_STRING = null;
	public String _CLIENT_TYPE = null;
	public String _IS_YLYW = null;
	public String _M3D_CAPTCHA_RESULT = null;
	public String _COUPON_FLAG = null;
	/**
	 * Each id becomes its own COUPON_IDS element. A null list writes nothing, and parse leaves the
	 * list null unless at least one COUPON_IDS element arrives.
	 */
	public List<String> _COUPON_IDS = null;
	public String _RULE_ID = null;
	/**
	 * The three passenger lists follow the same rule as _COUPON_IDS: one repeated element per
	 * passenger, with the list created lazily on the first matching tag while parsing.
	 */
	public List<passengerInfoVO> _ADULT_LIST = null;
	public List<passengerInfoVO> _CHILD_LIST = null;
	public List<passengerInfoVO> _BABY_LIST = null;
	/**
	 * Only one itinerary is kept; a second ITINERARY element met while parsing replaces the first.
	 */
	public itineraryVO _ITINERARY = null;

	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	public Exception getexception() {
		return _exception;
	}

	/**
	 * The namespace argument wins when non-empty, otherwise getNamespace() supplies it; only the
	 * outer tag is namespaced, and the children use none.
	 */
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

	/**
	 * The element order is fixed by this sequence, not by which fields were set. With only
	 * _FLIGHT_NO and _TOTAL_PRICE set, the output is FLIGHT_NO then TOTAL_PRICE with nothing in
	 * between, and an empty string still yields an empty element.
	 */
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_FLIGHT_NO != null) {
			xml.startTag(null, "FLIGHT_NO");
			xml.text(_FLIGHT_NO);
			xml.endTag(null, "FLIGHT_NO");
		}
		if (_CLASS_CODE != null) {
			xml.startTag(null, "CLASS_CODE");
			xml.text(_CLASS_CODE);
			xml.endTag(null, "CLASS_CODE");
		}
		if (_CLD_CLASS_CODE != null) {
			xml.startTag(null, "CLD_CLASS_CODE");
			xml.text(_CLD_CLASS_CODE);
			xml.endTag(null, "CLD_CLASS_CODE");
		}
		if (_FLIGHT_NO2 != null) {
			xml.startTag(null, "FLIGHT_NO2");
			xml.text(_FLIGHT_NO2);
			xml.endTag(null, "FLIGHT_NO2");
		}
		if (_CLASS_CODE2 != null) {
			xml.startTag(null, "CLASS_CODE2");
			xml.text(_CLASS_CODE2);
			xml.endTag(null, "CLASS_CODE2");
		}
		if (_CLD_CLASS_CODE2 != null) {
			xml.startTag(null, "CLD_CLASS_CODE2");
			xml.text(_CLD_CLASS_CODE2);
			xml.endTag(null, "CLD_CLASS_CODE2");
		}
		if (_CONTACT_NAME != null) {
			xml.startTag(null, "CONTACT_NAME");
			xml.text(_CONTACT_NAME);
			xml.endTag(null, "CONTACT_NAME");
		}
		if (_CONTACT_MOBILE != null) {
			xml.startTag(null, "CONTACT_MOBILE");
			xml.text(_CONTACT_MOBILE);
			xml.endTag(null, "CONTACT_MOBILE");
		}
		if (_CONTACT_PHONE != null) {
			xml.startTag(null, "CONTACT_PHONE");
			xml.text(_CONTACT_PHONE);
			xml.endTag(null, "CONTACT_PHONE");
		}
		if (_CONTACT_EMAIL != null) {
			xml.startTag(null, "CONTACT_EMAIL");
			xml.text(_CONTACT_EMAIL);
			xml.endTag(null, "CONTACT_EMAIL");
		}
		if (_TOTAL_PRICE != null) {
			xml.startTag(null, "TOTAL_PRICE");
			xml.text(_TOTAL_PRICE);
			xml.endTag(null, "TOTAL_PRICE");
		}
		if (_MEMBER_ID != null) {
			xml.startTag(null, "MEMBER_ID");
			xml.text(_MEMBER_ID);
			xml.endTag(null, "MEMBER_ID");
		}
		if (_IS_ORDER_CAPTCHA != null) {
			xml.startTag(null, "IS_ORDER_CAPTCHA");
			xml.text(_IS_ORDER_CAPTCHA);
			xml.endTag(null, "IS_ORDER_CAPTCHA");
		}
		if (_CAPTCHA_STRING != null) {
			xml.startTag(null, "CAPTCHA_STRING");
			xml.text(_CAPTCHA_STRING);
			xml.endTag(null, "CAPTCHA_STRING");
		}
		if (_CLIENT_TYPE != null) {
			xml.startTag(null, "CLIENT_TYPE");
			xml.text(_CLIENT_TYPE);
			xml.endTag(null, "CLIENT_TYPE");
		}
		if (_IS_YLYW != null) {
			xml.startTag(null, "IS_YLYW");
			xml.text(_IS_YLYW);
			xml.endTag(null, "IS_YLYW");
		}
		if (_M3D_CAPTCHA_RESULT != null) {
			xml.startTag(null, "M3D_CAPTCHA_RESULT");
			xml.text(_M3D_CAPTCHA_RESULT);
			xml.endTag(null, "M3D_CAPTCHA_RESULT");
		}
		if (_COUPON_FLAG != null) {
			xml.startTag(null, "COUPON_FLAG");
			xml.text(_COUPON_FLAG);
			xml.endTag(null, "COUPON_FLAG");
		}
		if (_COUPON_IDS != null) {
			// Two ids, say "A1" and "B2", produce two sibling COUPON_IDS elements, not one element
			// holding a list; an empty list writes nothing.
			for (String item : _COUPON_IDS) {
				xml.startTag(null, "COUPON_IDS");
				xml.text(item);
				xml.endTag(null, "COUPON_IDS");
			}
		}
		if (_RULE_ID != null) {
			xml.startTag(null, "RULE_ID");
			xml.text(_RULE_ID);
			xml.endTag(null, "RULE_ID");
		}
		if (_ADULT_LIST != null) {
			// Each passenger is wrapped here in an ADULT_LIST tag and writes only its own
			// children. A null entry in the list throws NullPointerException at
			// item.addElementsToNode.
			for (passengerInfoVO item : _ADULT_LIST) {
				xml.startTag(null, "ADULT_LIST");
				item.addElementsToNode(xml);
				xml.endTag(null, "ADULT_LIST");
			}
		}
		if (_CHILD_LIST != null) {
			for (passengerInfoVO item : _CHILD_LIST) {
				xml.startTag(null, "CHILD_LIST");
				item.addElementsToNode(xml);
				xml.endTag(null, "CHILD_LIST");
			}
		}
		if (_BABY_LIST != null) {
			for (passengerInfoVO item : _BABY_LIST) {
				xml.startTag(null, "BABY_LIST");
				item.addElementsToNode(xml);
				xml.endTag(null, "BABY_LIST");
			}
		}
		// The itinerary is written last, with its children coming from
		// itineraryVO.addElementsToNode inside an ITINERARY tag.
		if (_ITINERARY != null) {
			xml.startTag(null, "ITINERARY");
			_ITINERARY.addElementsToNode(xml);
			xml.endTag(null, "ITINERARY");
		}
	}

	/** Starts on this element's start tag and returns on its end tag. */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// Steps off this element's start tag. Whitespace text events fall through the loop
			// because only START_TAG is acted on.
			int eventType = parser.next();
			// The first END_TAG seen at this level is this element's own, because every branch
			// below leaves the parser on that child's end tag.
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if ("FLIGHT_NO".equals(name)) {
						// nextText returns the text and stops on FLIGHT_NO's end tag, so the
						// next() below moves past it. An empty element yields "" rather than null,
						// and a repeated tag overwrites the earlier value; the same holds for
						// every scalar branch.
						_FLIGHT_NO = parser.nextText();
					} else if ("CLASS_CODE".equals(name)) {
						_CLASS_CODE = parser.nextText();
					} else if ("CLD_CLASS_CODE".equals(name)) {
						_CLD_CLASS_CODE = parser.nextText();
					} else if ("FLIGHT_NO2".equals(name)) {
						_FLIGHT_NO2 = parser.nextText();
					} else if ("CLASS_CODE2".equals(name)) {
						_CLASS_CODE2 = parser.nextText();
					} else if ("CLD_CLASS_CODE2".equals(name)) {
						_CLD_CLASS_CODE2 = parser.nextText();
					} else if ("CONTACT_NAME".equals(name)) {
						_CONTACT_NAME = parser.nextText();
					} else if ("CONTACT_MOBILE".equals(name)) {
						_CONTACT_MOBILE = parser.nextText();
					} else if ("CONTACT_PHONE".equals(name)) {
						_CONTACT_PHONE = parser.nextText();
					} else if ("CONTACT_EMAIL".equals(name)) {
						_CONTACT_EMAIL = parser.nextText();
					} else if ("TOTAL_PRICE".equals(name)) {
						_TOTAL_PRICE = parser.nextText();
					} else if ("MEMBER_ID".equals(name)) {
						_MEMBER_ID = parser.nextText();
					} else if ("IS_ORDER_CAPTCHA".equals(name)) {
						_IS_ORDER_CAPTCHA = parser.nextText();
					} else if ("CAPTCHA_STRING".equals(name)) {
						_CAPTCHA_STRING = parser.nextText();
					} else if ("CLIENT_TYPE".equals(name)) {
						_CLIENT_TYPE = parser.nextText();
					} else if ("IS_YLYW".equals(name)) {
						_IS_YLYW = parser.nextText();
					} else if ("M3D_CAPTCHA_RESULT".equals(name)) {
						_M3D_CAPTCHA_RESULT = parser.nextText();
					} else if ("COUPON_FLAG".equals(name)) {
						_COUPON_FLAG = parser.nextText();
					} else if ("COUPON_IDS".equals(name)) {
						// The list is created on first use, so a request without COUPON_IDS keeps
						// null, never an empty list.
						if (_COUPON_IDS == null) {
							_COUPON_IDS = new ArrayList<String>();
						}
						_COUPON_IDS.add(parser.nextText());
					} else if ("RULE_ID".equals(name)) {
						_RULE_ID = parser.nextText();
					} else if ("ADULT_LIST".equals(name)) {
						if (_ADULT_LIST == null) {
							_ADULT_LIST = new ArrayList<passengerInfoVO>();
						}
						// A fresh passenger is made per ADULT_LIST element, so three ADULT_LIST
						// elements give a three-entry list in document order.
						passengerInfoVO item = new passengerInfoVO();
						item.parse(binding, parser);
						_ADULT_LIST.add(item);
					} else if ("CHILD_LIST".equals(name)) {
						if (_CHILD_LIST == null) {
							_CHILD_LIST = new ArrayList<passengerInfoVO>();
						}
						passengerInfoVO item = new passengerInfoVO();
						item.parse(binding, parser);
						_CHILD_LIST.add(item);
					} else if ("BABY_LIST".equals(name)) {
						if (_BABY_LIST == null) {
							_BABY_LIST = new ArrayList<passengerInfoVO>();
						}
						passengerInfoVO item = new passengerInfoVO();
						item.parse(binding, parser);
						_BABY_LIST.add(item);
					} else if ("ITINERARY".equals(name)) {
						_ITINERARY = new itineraryVO();
						_ITINERARY.parse(binding, parser);
					} else {
						// Unrecognised children are handed to UnknownSOAPObject so that their end
						// tag is not mistaken for this element's end.
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// A parse or read error is printed, and the method returns with the fields filled so
			// far.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
