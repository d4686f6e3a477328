/*
 * Holds one payment record from an order-search SOAP message in five string fields. toXml and
 * addElementsToNode write the fields out, and parse fills them from the children of the current
 * element. Fields that are absent stay null and are left out of the output, and unmatched children
 * are passed to a discarded UnknownSOAPObject.
 */
package com.neusoft.szair.model.ordersearch;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class payRecordVO implements SOAPObject, Serializable {
	public String _BANK = null;
	public String _BILL_NO = null;
	public String _MONEY = null;
	public String _PAY_DATE = null;
	public String _PAY_STATUS = null;
	private Exception _exception = null;

	public void setexception(Exception exception) {
		this._exception = exception;
	}

	public Exception getexception() {
		return _exception;
	}

	/**
	 * A non-empty namespace argument overrides getNamespace, while null or "" keeps the default.
	 * The five children are written with a null namespace.
	 */
	public void toXml(XmlSerializer xmlSerializer, String tagName,
			String namespace) throws IOException {

		String ns = getNamespace();
		if (namespace != null && namespace.length() > 0)
			ns = namespace;

		xmlSerializer.startTag(ns, tagName);
		addAttributesToNode(xmlSerializer);
		addElementsToNode(xmlSerializer);
		xmlSerializer.endTag(ns, tagName);

	}

	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/order";
	}

	@Override
	public void addAttributesToNode(XmlSerializer xmlSerializer)
			throws IOException {

	}

	@Override
	public void addElementsToNode(XmlSerializer node) throws IOException {

		// The output order is fixed as BANK, BILL_NO, MONEY, PAY_DATE, PAY_STATUS. Only null is
		// skipped, so an empty string is written as an empty element.
		if (_BANK != null) {
			node.startTag(null, "BANK");
			node.text(_BANK);
			node.endTag(null, "BANK");
		}

		if (_BILL_NO != null) {
			node.startTag(null, "BILL_NO");
			node.text(_BILL_NO);
			node.endTag(null, "BILL_NO");
		}

		if (_MONEY != null) {
			node.startTag(null, "MONEY");
			node.text(_MONEY);
			node.endTag(null, "MONEY");
		}

		if (_PAY_DATE != null) {
			node.startTag(null, "PAY_DATE");
			node.text(_PAY_DATE);
			node.endTag(null, "PAY_DATE");
		}

		if (_PAY_STATUS != null) {
			node.startTag(null, "PAY_STATUS");
			node.text(_PAY_STATUS);
			node.endTag(null, "PAY_STATUS");
		}

	}

	@Override
	public void parse(SOAPBinding soapBinding, XmlPullParser xpp) {
		try {
			// Must be called with the parser on this record's start tag, and returns once the loop
			// reaches the first end tag at this level. A repeated tag keeps its last value.
			int eventType = xpp.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:

					if ("BANK".equals(xpp.getName())) {
						_BANK = xpp.nextText();
						break;
					}

					if ("BILL_NO".equals(xpp.getName())) {
						_BILL_NO = xpp.nextText();
						break;
					}

					// MONEY is stored as raw text, with no numeric check or conversion here;
					// PAY_DATE below is handled the same way.
					if ("MONEY".equals(xpp.getName())) {
						_MONEY = xpp.nextText();
						break;
					}

					if ("PAY_DATE".equals(xpp.getName())) {
						_PAY_DATE = xpp.nextText();
						break;
					}

					if ("PAY_STATUS".equals(xpp.getName())) {
						_PAY_STATUS = xpp.nextText();
						break;
					}

					UnknownSOAPObject unknown = new UnknownSOAPObject();
					unknown.parse(soapBinding, xpp);
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException xppe) {
			xppe.printStackTrace();
		} catch (IOException ie) {
			ie.printStackTrace();
		}
	}

}
