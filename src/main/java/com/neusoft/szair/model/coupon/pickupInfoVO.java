/*
 * Maps one pickup record to and from XML as a flat set of string child elements, one per public
 * field, each named after its field without the leading underscore. toXml writes an outer tag
 * around addElementsToNode, and parse fills the fields from child elements until the record's
 * closing tag. passengerInfoVO nests these records as PICKUP_ADDRESS elements and calls
 * addElementsToNode and parse itself, so only the child elements produced here reach that output.
 */
package com.neusoft.szair.model.coupon;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class pickupInfoVO implements SOAPObject {
	// 接送机地址
	public String _GET_UP_ADDRESS=null;
	// 接送机类型
	public String _TYPE_FLG=null;
	// 行李件数
	public String _LUGGAGE_NUM=null;
	// 姓名
	public String _NAME=null;
	// 订单号
	public String _ORDER_NO=null;
	// 所在城市
	public String _ORGCITY=null;
	// 所在省份
	public String _ORGPROVINCE=null;
	// 时间信息
	public String _ORG_TIME=null;
	// 乘客ID
	public String _PASSENGER_ID=null;
	// 联系电话
	public String _PHONE_NO=null;
	public String _SPECIL_TRAIN=null;
	// 接送机 地区
	public String _PICKUP_AREA=null;
	// 接送机城市
	public String _PICKUP_CITY=null;
	// 备注
	public String _REMARK=null;
	// 性别
	public String _SEX=null;
	
	/**
	 * Written only by setexception and read only by getexception; no other method here uses it.
	 */
	private Exception _exception = null;

	public pickupInfoVO(){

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

		// Falls back to getNamespace() when the given namespace is null or has length 0. For
		// example, passing "" still yields the coupon service namespace on the outer tag.
		String ns = (namespace != null && namespace.length() > 0) ? namespace : getNamespace();
		serializer.startTag(ns, tag);
		// Must come before addElementsToNode, since a serializer accepts attributes only while the
		// start tag is still open. It adds none.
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

		// Fields are written in this fixed order, each only when non-null. An empty string still
		// becomes an empty element, so blank and unset differ in the output.
		if(_GET_UP_ADDRESS!=null){
			serializer.startTag(null, "GET_UP_ADDRESS");
			serializer.text(_GET_UP_ADDRESS);
			serializer.endTag(null, "GET_UP_ADDRESS");
		}
 		
		if(_TYPE_FLG!=null){
			serializer.startTag(null, "TYPE_FLG");
			serializer.text(_TYPE_FLG);
			serializer.endTag(null, "TYPE_FLG");
		}
 		
		if(_LUGGAGE_NUM!=null){
			serializer.startTag(null, "LUGGAGE_NUM");
			serializer.text(_LUGGAGE_NUM);
			serializer.endTag(null, "LUGGAGE_NUM");
		}
 		
		if(_NAME!=null){
			serializer.startTag(null, "NAME");
			serializer.text(_NAME);
			serializer.endTag(null, "NAME");
		}
 		
		if(_ORDER_NO!=null){
			serializer.startTag(null, "ORDER_NO");
			serializer.text(_ORDER_NO);
			serializer.endTag(null, "ORDER_NO");
		}
 		
		if(_ORGCITY!=null){
			serializer.startTag(null, "ORGCITY");
			serializer.text(_ORGCITY);
			serializer.endTag(null, "ORGCITY");
		}
 		
		if(_ORGPROVINCE!=null){
			serializer.startTag(null, "ORGPROVINCE");
			serializer.text(_ORGPROVINCE);
			serializer.endTag(null, "ORGPROVINCE");
		}
 		
		if(_ORG_TIME!=null){
			serializer.startTag(null, "ORG_TIME");
			serializer.text(_ORG_TIME);
			serializer.endTag(null, "ORG_TIME");
		}
 		
		if(_PASSENGER_ID!=null){
			serializer.startTag(null, "PASSENGER_ID");
			serializer.text(_PASSENGER_ID);
			serializer.endTag(null, "PASSENGER_ID");
		}
 		
		if(_PHONE_NO!=null){
			serializer.startTag(null, "PHONE_NO");
			serializer.text(_PHONE_NO);
			serializer.endTag(null, "PHONE_NO");
		}
 		
		if(_SPECIL_TRAIN!=null){
			serializer.startTag(null, "SPECIL_TRAIN");
			serializer.text(_SPECIL_TRAIN);
			serializer.endTag(null, "SPECIL_TRAIN");
		}
 		
		if(_PICKUP_AREA!=null){
			serializer.startTag(null, "PICKUP_AREA");
			serializer.text(_PICKUP_AREA);
			serializer.endTag(null, "PICKUP_AREA");
		}
 		
		if(_PICKUP_CITY!=null){
			serializer.startTag(null, "PICKUP_CITY");
			serializer.text(_PICKUP_CITY);
			serializer.endTag(null, "PICKUP_CITY");
		}
 		
		if(_REMARK!=null){
			serializer.startTag(null, "REMARK");
			serializer.text(_REMARK);
			serializer.endTag(null, "REMARK");
		}
 		
		if(_SEX!=null){
			serializer.startTag(null, "SEX");
			serializer.text(_SEX);
			serializer.endTag(null, "SEX");
		}
 		
	}

	@Override
	public void parse(SOAPBinding soapBinding, XmlPullParser parser) {
		try {
			// Requires the parser to be on this record's start tag. The first next() steps inside
			// it, and the loop ends on the first END_TAG at this depth, the record's own closing
			// tag, because nextText consumes each known child through its end tag.
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG){
				switch (eventType) {
				case XmlPullParser.START_TAG:
					// Names are compared exactly and case-sensitively. The first match wins, and a
					// field seen twice keeps the last value.
					if ("GET_UP_ADDRESS".equals(parser.getName())) {
						_GET_UP_ADDRESS = parser.nextText(); 
						break;
					}
					if ("TYPE_FLG".equals(parser.getName())) {
						_TYPE_FLG = parser.nextText(); 
						break;
					}
					if ("LUGGAGE_NUM".equals(parser.getName())) {
						_LUGGAGE_NUM = parser.nextText(); 
						break;
					}
					if ("NAME".equals(parser.getName())) {
						_NAME = parser.nextText(); 
						break;
					}
					if ("ORDER_NO".equals(parser.getName())) {
						_ORDER_NO = parser.nextText(); 
						break;
					}
					if ("ORGCITY".equals(parser.getName())) {
						_ORGCITY = parser.nextText(); 
						break;
					}
					if ("ORGPROVINCE".equals(parser.getName())) {
						_ORGPROVINCE = parser.nextText(); 
						break;
					}
					if ("ORG_TIME".equals(parser.getName())) {
						_ORG_TIME = parser.nextText(); 
						break;
					}
					if ("PASSENGER_ID".equals(parser.getName())) {
						_PASSENGER_ID = parser.nextText(); 
						break;
					}
					if ("PHONE_NO".equals(parser.getName())) {
						_PHONE_NO = parser.nextText(); 
						break;
					}
					if ("SPECIL_TRAIN".equals(parser.getName())) {
						_SPECIL_TRAIN = parser.nextText(); 
						break;
					}
					if ("PICKUP_AREA".equals(parser.getName())) {
						_PICKUP_AREA = parser.nextText(); 
						break;
					}
					if ("PICKUP_CITY".equals(parser.getName())) {
						_PICKUP_CITY = parser.nextText(); 
						break;
					}
					if ("REMARK".equals(parser.getName())) {
						_REMARK = parser.nextText(); 
						break;
					}
					if ("SEX".equals(parser.getName())) {
						_SEX = parser.nextText(); 
						break;
					}
					// Any child not listed above is passed to UnknownSOAPObject.parse, and the
					// loop continues from the position that call leaves.
					UnknownSOAPObject unknownSOAPObject = new UnknownSOAPObject();
					unknownSOAPObject.parse(soapBinding, parser);		
					break;
				// Text and other non-start events between children are skipped.
				default:
					break;
				}
				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {
			// Parser and I/O errors are printed and swallowed. The method returns normally with
			// the fields read so far.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


}
