/*
 * Holds one coupon record as nine public string fields and converts it to and from XML for the
 * SOAP layer. toXml opens an element in the given or default namespace and calls
 * addElementsToNode, which writes one child element per non-null field in a fixed order. parse
 * does the reverse, reading child elements by name until the closing tag. A field that is null
 * before serialization is absent from the XML and stays null after parsing it back.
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

@SuppressWarnings({ "unused", "serial" })
public class orderCouponVO implements SOAPObject, Serializable {

	// 成员定义
	public String _CHANGEABLE = null;
	public String _COUPON_ID = null;
	public String _COUPON_MONEY = null;
	public String _COUPON_STATUS = null;
	public String _COUPON_TYPE = null;
	public String _RETURNABLE = null;
	public String _USE_CERT_TYPE = null;
	public String _USE_NAME = null;
	public String _USE_RULES_ID = null;

	// 异常对象
	private Exception _exception = null;
	
	/**
	 * 设置异常对象
	 * @param soap_exception SOAP异常对象
	 */
	public void setexception(Exception soap_exception){
		// Only stores the reference; neither toXml nor parse reads or writes it, so parse failures
		// never arrive here.
		_exception = soap_exception;
	}
	public Exception getexception(){
		return _exception;
	}

	// 序列化和反序列化用方法定义
	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		String ns = null;
		// An empty string counts like null, so toXml(xml, "coupon", "") still uses the
		// getNamespace() namespace.
		if ((namespace != null) && (namespace.length() > 0)) {
			ns = namespace;
		} else {
			ns = this.getNamespace();
		}
		xml.startTag(ns, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, name);
	}
	
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/order";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Child elements carry a null namespace and appear only for non-null fields; an empty
		// string still produces an empty element.
		if (_CHANGEABLE != null) {
			xml.startTag(null,"CHANGEABLE");
			xml.text(_CHANGEABLE);
			xml.endTag(null,"CHANGEABLE");
		}
		if (_COUPON_ID != null) {
			xml.startTag(null,"COUPON_ID");
			xml.text(_COUPON_ID);
			xml.endTag(null,"COUPON_ID");
		}
		if (_COUPON_MONEY != null) {
			xml.startTag(null,"COUPON_MONEY");
			xml.text(_COUPON_MONEY);
			xml.endTag(null,"COUPON_MONEY");
		}
		if (_COUPON_STATUS != null) {
			xml.startTag(null,"COUPON_STATUS");
			xml.text(_COUPON_STATUS);
			xml.endTag(null,"COUPON_STATUS");
		}
		if (_COUPON_TYPE != null) {
			xml.startTag(null,"COUPON_TYPE");
			xml.text(_COUPON_TYPE);
			xml.endTag(null,"COUPON_TYPE");
		}
		if (_RETURNABLE != null) {
			xml.startTag(null,"RETURNABLE");
			xml.text(_RETURNABLE);
			xml.endTag(null,"RETURNABLE");
		}
		if (_USE_CERT_TYPE != null) {
			xml.startTag(null,"USE_CERT_TYPE");
			xml.text(_USE_CERT_TYPE);
			xml.endTag(null,"USE_CERT_TYPE");
		}
		if (_USE_NAME != null) {
			xml.startTag(null,"USE_NAME");
			xml.text(_USE_NAME);
			xml.endTag(null,"USE_NAME");
		}
		if (_USE_RULES_ID != null) {
			xml.startTag(null,"USE_RULES_ID");
			xml.text(_USE_RULES_ID);
			xml.endTag(null,"USE_RULES_ID");
		}
	}

	/**
	 * SAPObject解析
	 * @param binding SOAP连结类
	 * @param parser XML解析器对象
	 */
	public void parse(SOAPBinding binding, XmlPullParser parser){
		int eventType;
		try {
			// The first next() steps past this object's own start tag, so the parser must sit on
			// that tag when parse is called.
			eventType = parser.next();
			// The loop stops at the first END_TAG it sees. nextText leaves the parser on each
			// child's end tag and the next() below moves past it, so the stopping tag is this
			// element's own. An empty element ends the loop at once with all fields unchanged.
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if("CHANGEABLE".equals(parser.getName())){
						// A repeated element overwrites the earlier value, so the last occurrence
						// wins.
						_CHANGEABLE = parser.nextText();
					}else
					if("COUPON_ID".equals(parser.getName())){
						_COUPON_ID = parser.nextText();
					}else
					if("COUPON_MONEY".equals(parser.getName())){
						_COUPON_MONEY = parser.nextText();
					}else
					if("COUPON_STATUS".equals(parser.getName())){
						_COUPON_STATUS = parser.nextText();
					}else
					if("COUPON_TYPE".equals(parser.getName())){
						_COUPON_TYPE = parser.nextText();
					}else
					if("RETURNABLE".equals(parser.getName())){
						_RETURNABLE = parser.nextText();
					}else
					if("USE_CERT_TYPE".equals(parser.getName())){
						_USE_CERT_TYPE = parser.nextText();
					}else
					if("USE_NAME".equals(parser.getName())){
						_USE_NAME = parser.nextText();
					}else
					if("USE_RULES_ID".equals(parser.getName())){
						_USE_RULES_ID = parser.nextText();
					}else
					{
						// Elements with other names go to UnknownSOAPObject with the same parser,
						// and its result is dropped.
						UnknownSOAPObject something = new UnknownSOAPObject();
						something.parse(binding, parser);
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are only printed; fields read before the failure keep their values and the
			// caller gets no signal.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
