/*
 * Maps a single coupon's attributes, such as its ID, amount, status, type, refund and change flags
 * and user details, to and from SOAP XML as strings. toXml opens the element in the given or
 * default namespace and then delegates: addAttributesToNode adds nothing and addElementsToNode
 * writes the populated fields as children in declaration order. parse reads a flat list of child
 * elements from an XmlPullParser into the matching public fields until the enclosing element
 * closes.
 */
package com.neusoft.szair.model.ordersave;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class orderCouponVO implements SOAPObject {

	/** 可改签标志位 */
	public String _CHANGEABLE = null;
	/** 优惠券编号 */
	public String _COUPON_ID = null;
	/** 优惠券金额 */
	public String _COUPON_MONEY = null;
	/** 优惠券状态 */
	public String _COUPON_STATUS = null;
	/** 券分类   */
	public String _COUPON_TYPE = null;
	/** 可退票标志位 */
	public String _RETURNABLE = null;
	/** 证件类型 */
	public String _USE_CERT_TYPE = null;
	/** 使用人 */
	public String _USE_NAME = null;
	/** 使用规则编号 */
	public String _USE_RULES_ID = null;

	/**
	 * Kept only for callers through setexception and getexception; serialization and parsing here
	 * neither read nor set it.
	 */
	private Exception _exception = null;

	@Override
	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	@Override
	public Exception getexception() {
		return _exception;
	}

	@Override
	public void toXml(XmlSerializer xml, String nodename, String namespace)
			throws IOException {
		final String ns;
		// Falls back to the booking namespace when the argument is null or has length zero;
		// passing "" therefore behaves like passing null.
		if (namespace != null && namespace.length() > 0) {
			ns = namespace;
		} else {
			ns = getNamespace();
		}
		xml.startTag(ns, nodename);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, nodename);
	}

	@Override
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/booking";
	}

	@Override
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Null fields produce no element at all, and xml.text never receives null; the output
		// order follows these checks, not the order in which fields were parsed.
		if (_CHANGEABLE != null) {
			xml.startTag(null, "CHANGEABLE");
			xml.text(_CHANGEABLE);
			xml.endTag(null, "CHANGEABLE");
		}
		if (_COUPON_ID != null) {
			xml.startTag(null, "COUPON_ID");
			xml.text(_COUPON_ID);
			xml.endTag(null, "COUPON_ID");
		}
		if (_COUPON_MONEY != null) {
			xml.startTag(null, "COUPON_MONEY");
			xml.text(_COUPON_MONEY);
			xml.endTag(null, "COUPON_MONEY");
		}
		if (_COUPON_STATUS != null) {
			xml.startTag(null, "COUPON_STATUS");
			xml.text(_COUPON_STATUS);
			xml.endTag(null, "COUPON_STATUS");
		}
		if (_COUPON_TYPE != null) {
			xml.startTag(null, "COUPON_TYPE");
			xml.text(_COUPON_TYPE);
			xml.endTag(null, "COUPON_TYPE");
		}
		if (_RETURNABLE != null) {
			xml.startTag(null, "RETURNABLE");
			xml.text(_RETURNABLE);
			xml.endTag(null, "RETURNABLE");
		}
		if (_USE_CERT_TYPE != null) {
			xml.startTag(null, "USE_CERT_TYPE");
			xml.text(_USE_CERT_TYPE);
			xml.endTag(null, "USE_CERT_TYPE");
		}
		if (_USE_NAME != null) {
			xml.startTag(null, "USE_NAME");
			xml.text(_USE_NAME);
			xml.endTag(null, "USE_NAME");
		}
		if (_USE_RULES_ID != null) {
			xml.startTag(null, "USE_RULES_ID");
			xml.text(_USE_RULES_ID);
			xml.endTag(null, "USE_RULES_ID");
		}
		
	}

	@Override
	public void parse(SOAPBinding soapMap, XmlPullParser xpp) {
		try
		{
			int eventType;
			
			// Because nextText consumes through each child's end tag, the first END_TAG seen here
			// closes the coupon element itself, so a child that repeats simply overwrites the
			// earlier value.
			while((eventType = xpp.next()) != XmlPullParser.END_TAG)
			{
				switch (eventType)
				{
					case XmlPullParser.START_TAG:
						// Valid only on a START_TAG; a child that contains nested elements makes
						// nextText throw, which ends the whole parse.
						if ("CHANGEABLE".equals(xpp.getName())) {
							_CHANGEABLE = xpp.nextText();
						} else if ("COUPON_ID".equals(xpp.getName())) {
							_COUPON_ID = xpp.nextText();
						} else if ("COUPON_MONEY".equals(xpp.getName())) {
							_COUPON_MONEY = xpp.nextText();
						} else if("COUPON_STATUS".equals(xpp.getName())) {
							_COUPON_STATUS = xpp.nextText();
						} else if("COUPON_TYPE".equals(xpp.getName())) {
							_COUPON_TYPE = xpp.nextText();
						} else if("RETURNABLE".equals(xpp.getName())) {
							_RETURNABLE = xpp.nextText();
						} else if("USE_CERT_TYPE".equals(xpp.getName())) {
							_USE_CERT_TYPE = xpp.nextText();
						} else if("USE_NAME".equals(xpp.getName())) {
							_USE_NAME = xpp.nextText();
						} else if("USE_RULES_ID".equals(xpp.getName())) {
							_USE_RULES_ID = xpp.nextText();
						} else {
							// skip elements this object does not know
							SOAPObject known = new UnknownSOAPObject();
							// The unknown element is handed to a fresh UnknownSOAPObject with the
							// same binding and parser, and the loop resumes from the position it
							// leaves.
							known.parse(soapMap, xpp);
						}
						break;
					default:
						break;
				}
			}
		}
		 catch (XmlPullParserException e) {
			// Parse failures are printed and swallowed, so the caller gets a partly filled object
			// with no exception stored.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
