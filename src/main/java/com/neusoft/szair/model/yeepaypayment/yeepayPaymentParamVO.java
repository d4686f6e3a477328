/*
 * Holds the card, identity, contact and order fields of a payment request and converts them to and
 * from SOAP XML. toXml opens an element named by the caller, writes each non-null field as a child
 * element in a fixed order, and closes it. parse reads the same child names back from a pull
 * parser, filling the matching fields. Both sides match element names exactly and ignore child
 * namespaces.
 */
package com.neusoft.szair.model.yeepaypayment;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * 请求的参数
 */
public class yeepayPaymentParamVO implements SOAPObject {
	/**
	 * 银行卡号
	 */
	public String _BANK_CARD_NO = null;
	/**
	 * CVV2 校验码（信用卡背后三位数）
	 */
	public String _CVV = null;
	/**
	 * 证件号码
	 */
	public String _CERT_NO = null;
	/**
	 * 证件类型
	 */
	public String _CERT_TYPE = null;
	public String _FRQ_ID = null;
	/**
	 * 商户订单号
	 */
	public String _ORDER_NO = null;
	/**
	 * 持卡人姓名
	 */
	public String _PAYER_NAME = null;
	/**
	 * 手机号码
	 */
	public String _PHONE = null;
	/**
	 * 信用卡有效期
	 */
	public String _VAL_DATE = null;

	/**
	 * Kept only for callers through setexception and getexception; parse reports its failures by
	 * printing them instead of storing them here.
	 */
	private Exception _exception = null;

	/**
	 * 设置异常
	 * 
	 * @param e
	 */
	public void setexception(Exception e) {
		_exception = e;
	}

	/**
	 * 获取异常
	 * 
	 */
	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {

		// A null or empty namespace falls back to getNamespace(), so toXml(xml, "param", null)
		// writes param in the payment namespace.
		String ns = namespace != null && namespace.length() > 0 ? namespace : getNamespace();

		xml.startTag(ns, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, name);
	}

	/**
	 * 命名空间
	 */
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/payment";
	}

	/**
	 * 不需要
	 * 
	 * @param xml
	 * @throws IOException
	 */
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	/**
	 * 赋值
	 */
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Emission order is fixed by these blocks, not by field declaration; a null field is
		// skipped entirely, while an empty string still yields an empty element, e.g. _PHONE = ""
		// gives an empty PHONE element.
		if (_BANK_CARD_NO != null) {
			xml.startTag(null, "BANK_CARD_NO");
			xml.text(_BANK_CARD_NO);
			xml.endTag(null, "BANK_CARD_NO");
		}
		if (_CVV != null) {
			xml.startTag(null, "CVV");
			xml.text(_CVV);
			xml.endTag(null, "CVV");
		}
		if (_CERT_NO != null) {
			xml.startTag(null, "CERT_NO");
			xml.text(_CERT_NO);
			xml.endTag(null, "CERT_NO");
		}
		if (_CERT_TYPE != null) {
			xml.startTag(null, "CERT_TYPE");
			xml.text(_CERT_TYPE);
			xml.endTag(null, "CERT_TYPE");
		}
		if (_FRQ_ID != null) {
			xml.startTag(null, "FRQ_ID");
			xml.text(_FRQ_ID);
			xml.endTag(null, "FRQ_ID");
		}
		if (_ORDER_NO != null) {
			xml.startTag(null, "ORDER_NO");
			xml.text(_ORDER_NO);
			xml.endTag(null, "ORDER_NO");
		}
		if (_PAYER_NAME != null) {
			xml.startTag(null, "PAYER_NAME");
			xml.text(_PAYER_NAME);
			xml.endTag(null, "PAYER_NAME");
		}
		if (_PHONE != null) {
			xml.startTag(null, "PHONE");
			xml.text(_PHONE);
			xml.endTag(null, "PHONE");
		}
		if (_VAL_DATE != null) {
			xml.startTag(null, "VAL_DATE");
			xml.text(_VAL_DATE);
			xml.endTag(null, "VAL_DATE");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser xpp) {
		try {
			// Called with the parser on this object's start tag; the first next() moves into its
			// content. Because nextText stops on each known child's end tag, the loop runs until
			// the first END_TAG it reaches after that.
			int eventType = xpp.next();

			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {

					case XmlPullParser.START_TAG:
						if ("BANK_CARD_NO".equals(xpp.getName())) {
							this._BANK_CARD_NO = xpp.nextText();
						}
						else if ("CVV".equals(xpp.getName())) {
							this._CVV = xpp.nextText();
						}
						else if ("CERT_NO".equals(xpp.getName())) {
							this._CERT_NO = xpp.nextText();
						}
						else if ("CERT_TYPE".equals(xpp.getName())) {
							this._CERT_TYPE = xpp.nextText();
						}
						else if ("FRQ_ID".equals(xpp.getName())) {
							this._FRQ_ID = xpp.nextText();
						}
						else if ("ORDER_NO".equals(xpp.getName())) {
							this._ORDER_NO = xpp.nextText();
						}
						else if ("PAYER_NAME".equals(xpp.getName())) {
							this._PAYER_NAME = xpp.nextText();
						}
						else if ("PHONE".equals(xpp.getName())) {
							this._PHONE = xpp.nextText();
						}
						else if ("VAL_DATE".equals(xpp.getName())) {
							this._VAL_DATE = xpp.nextText();
						}
						else {
							// Unrecognised children go to UnknownSOAPObject; matching is
							// case-sensitive, so a lower-case phone element lands here rather than
							// in _PHONE.
							UnknownSOAPObject unknown = new UnknownSOAPObject();
							unknown.parse(binding, xpp);

						}
					
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e) {
			// Parser and IO errors are printed and swallowed; fields set before the error stay set
			// and the caller gets no signal.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
