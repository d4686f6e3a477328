/*
 * Maps one coupon record to and from XML for the coupon service. Each public string field travels
 * as a child element named after the field without its leading underscore. toXml wraps
 * addElementsToNode in an outer tag, and parse reads the same child elements back until the
 * enclosing element closes. passengerInfoVO uses this layout for each entry of its GIVE_COUPONS
 * and USED_COUPONS lists, calling addElementsToNode and parse directly.
 */
package com.neusoft.szair.model.coupon;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class orderCouponVO implements SOAPObject {
	// 可否修改
	public String _CHANGEABLE=null;
	// ID
	public String _COUPON_ID=null;
	// 面值
	public String _COUPON_MONEY=null;
	// 状态
	public String _COUPON_STATUS=null;
	// 类别
	public String _COUPON_TYPE=null;
	// 是否退票可回收
	public String _RETURNABLE=null;
	// 关联卡证件类型
	public String _USE_CERT_TYPE=null;
	// 关联卡姓名
	public String _USE_NAME=null;
	// 使用规则ID
	public String _USE_RULES_ID=null;
	
	/**
	 * Only setexception writes this field; parse and serialization never touch it.
	 */
	private Exception _exception = null;

	public orderCouponVO(){

	}

	@Override
	public void setexception(Exception exception) {
		_exception = exception;
	}

	@Override
	public Exception getexception() {
		return _exception;
	}
	
	@Override
	public void toXml(XmlSerializer serializer, String tag, String namespace)
			throws IOException {

		// A null or empty namespace falls back to getNamespace(). For example, toXml(s, "coupon",
		// "") opens the outer tag in the coupon service namespace, while the child elements below
		// carry no namespace.
		String ns = (namespace != null && namespace.length() > 0) ? namespace : getNamespace();
		serializer.startTag(ns, tag);
		// Attributes must come before any child content on an open tag, so this call has to stay
		// ahead of addElementsToNode.
		this.addAttributesToNode(serializer);
		this.addElementsToNode(serializer);
		serializer.endTag(ns, tag);
	}

	@Override
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/coupon";
	}

	@Override
	public void addAttributesToNode(XmlSerializer serializer)
			throws IOException {
	}

	@Override
	public void addElementsToNode(XmlSerializer serializer) throws IOException {

		// A null field is left out. An empty string still yields an empty element, which parse
		// reads back as an empty string.
		if(_CHANGEABLE!=null){
			serializer.startTag(null, "CHANGEABLE");
			serializer.text(_CHANGEABLE);
			serializer.endTag(null, "CHANGEABLE");
		}
 		
		if(_COUPON_ID!=null){
			serializer.startTag(null, "COUPON_ID");
			serializer.text(_COUPON_ID);
			serializer.endTag(null, "COUPON_ID");
		}
 		
		if(_COUPON_MONEY!=null){
			serializer.startTag(null, "COUPON_MONEY");
			serializer.text(_COUPON_MONEY);
			serializer.endTag(null, "COUPON_MONEY");
		}
 		
		if(_COUPON_STATUS!=null){
			serializer.startTag(null, "COUPON_STATUS");
			serializer.text(_COUPON_STATUS);
			serializer.endTag(null, "COUPON_STATUS");
		}
 		
		if(_COUPON_TYPE!=null){
			serializer.startTag(null, "COUPON_TYPE");
			serializer.text(_COUPON_TYPE);
			serializer.endTag(null, "COUPON_TYPE");
		}
 		
		if(_RETURNABLE!=null){
			serializer.startTag(null, "RETURNABLE");
			serializer.text(_RETURNABLE);
			serializer.endTag(null, "RETURNABLE");
		}
 		
		if(_USE_CERT_TYPE!=null){
			serializer.startTag(null, "USE_CERT_TYPE");
			serializer.text(_USE_CERT_TYPE);
			serializer.endTag(null, "USE_CERT_TYPE");
		}
 		
		if(_USE_NAME!=null){
			serializer.startTag(null, "USE_NAME");
			serializer.text(_USE_NAME);
			serializer.endTag(null, "USE_NAME");
		}
 		
		if(_USE_RULES_ID!=null){
			serializer.startTag(null, "USE_RULES_ID");
			serializer.text(_USE_RULES_ID);
			serializer.endTag(null, "USE_RULES_ID");
		}
 		
	}

	@Override
	public void parse(SOAPBinding soapBinding, XmlPullParser parser) {
		// Expects the parser to be on this record's start tag. The loop ends at the first END_TAG
		// it meets, which is the record's closing tag, because each matched child is consumed up
		// to its own end tag.
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG){
				switch (eventType) {
				case XmlPullParser.START_TAG:
					// nextText leaves the parser on the child's end tag, so parser.next() below
					// moves to the next sibling. A repeated element overwrites the earlier value.
					if ("CHANGEABLE".equals(parser.getName())) {
						_CHANGEABLE = parser.nextText(); 
						break;
					}
					if ("COUPON_ID".equals(parser.getName())) {
						_COUPON_ID = parser.nextText(); 
						break;
					}
					if ("COUPON_MONEY".equals(parser.getName())) {
						_COUPON_MONEY = parser.nextText(); 
						break;
					}
					if ("COUPON_STATUS".equals(parser.getName())) {
						_COUPON_STATUS = parser.nextText(); 
						break;
					}
					if ("COUPON_TYPE".equals(parser.getName())) {
						_COUPON_TYPE = parser.nextText(); 
						break;
					}
					if ("RETURNABLE".equals(parser.getName())) {
						_RETURNABLE = parser.nextText(); 
						break;
					}
					if ("USE_CERT_TYPE".equals(parser.getName())) {
						_USE_CERT_TYPE = parser.nextText(); 
						break;
					}
					if ("USE_NAME".equals(parser.getName())) {
						_USE_NAME = parser.nextText(); 
						break;
					}
					if ("USE_RULES_ID".equals(parser.getName())) {
						_USE_RULES_ID = parser.nextText(); 
						break;
					}
					// Any other start tag goes to UnknownSOAPObject.parse, and reading resumes
					// from wherever that call leaves the parser.
					UnknownSOAPObject unknownSOAPObject = new UnknownSOAPObject();
					unknownSOAPObject.parse(soapBinding, parser);		
					break;
				default:
					break;
				}
				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {
			// Errors are printed and swallowed. The method returns normally with whatever fields
			// were read before the failure.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


}
