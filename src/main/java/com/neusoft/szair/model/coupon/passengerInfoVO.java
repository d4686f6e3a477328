/*
 * Maps one passenger entry of a coupon order to and from XML. Scalar string fields become single
 * child elements, and the four list fields become repeated sibling elements whose contents are
 * written and read by orderPnrInfoVO, orderCouponVO and pickupInfoVO. toXml wraps
 * addElementsToNode in an outer tag. parse walks the children, filling strings with their text and
 * handing each list element to a fresh item object that reads up to its own end tag. Unset fields
 * and empty lists are omitted on output, and a list is created only when its first element is
 * parsed.
 */
package com.neusoft.szair.model.coupon;

import com.neusoft.szair.model.ordersearch.orderPnrInfoVO;
import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class passengerInfoVO implements SOAPObject {
	// 出生日期
	public String _BIRTHDAY=null;
	// 卡号
	public String _CARD_NO=null;
	// 卡类型
	public String _CARD_TYPE=null;
	// 证件号码
	public String _CERT_NO=null;
	// 证件类型
	public String _CERT_TYPE=null;
	// 证件类型 返回代号
	public String _CERTIFICATE_TYPE_CODE=null;
	// 优惠券ID
	public String _COUPON_ID=null;
	public String _COUPON_LOCK=null;
	// 延误险
	public String _DELAY_INSURANCE=null;
	// 航班信息
	public List<orderPnrInfoVO> _FLIGHT_INFO=null;
	// 预赠优惠券
	public List<orderCouponVO> _GIVE_COUPONS=null;
	// 保险份数
	public String _INSURANCE=null;
	// 乘客唯一ID
	public String _PASSENGER_ID=null;
	// 乘客姓名
	public String _PASSENGER_NAME=null;
	// 乘客类型
	public String _PASSENGER_TYPE=null;
	// 接送机信息
	public List<pickupInfoVO> _PICKUP_ADDRESS=null;
	// 特殊餐食
	public String _SPML_VALUE=null;
	// 票号
	public String _TICKET_NO=null;
	// 使用优惠券
	public List<orderCouponVO> _USED_COUPONS=null;
	
	/**
	 * Set only through setexception; parse and the serializing methods leave it alone.
	 */
	private Exception _exception = null;

	public passengerInfoVO(){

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

		// A null or empty namespace means the coupon service namespace from getNamespace(). Child
		// elements are always written without a namespace.
		String ns = (namespace != null && namespace.length() > 0) ? namespace : getNamespace();
		serializer.startTag(ns, tag);
		// Attributes can only be added before the opening tag gets content, so this must run
		// before addElementsToNode.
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

		// Shared loop counter, reset to 0 before each list below.
		int i=0;

		// Each string field is written only when non-null, in this fixed order. An empty string
		// produces an empty element.
		if(_BIRTHDAY!=null){
			serializer.startTag(null, "BIRTHDAY");
			serializer.text(_BIRTHDAY);
			serializer.endTag(null, "BIRTHDAY");
		}
 		
		if(_CARD_NO!=null){
			serializer.startTag(null, "CARD_NO");
			serializer.text(_CARD_NO);
			serializer.endTag(null, "CARD_NO");
		}
 		
		if(_CARD_TYPE!=null){
			serializer.startTag(null, "CARD_TYPE");
			serializer.text(_CARD_TYPE);
			serializer.endTag(null, "CARD_TYPE");
		}
 		
		if(_CERT_NO!=null){
			serializer.startTag(null, "CERT_NO");
			serializer.text(_CERT_NO);
			serializer.endTag(null, "CERT_NO");
		}
 		
		if(_CERT_TYPE!=null){
			serializer.startTag(null, "CERT_TYPE");
			serializer.text(_CERT_TYPE);
			serializer.endTag(null, "CERT_TYPE");
		}
 		
		if(_CERTIFICATE_TYPE_CODE!=null){
			serializer.startTag(null, "CERTIFICATE_TYPE_CODE");
			serializer.text(_CERTIFICATE_TYPE_CODE);
			serializer.endTag(null, "CERTIFICATE_TYPE_CODE");
		}
 		
		if(_COUPON_ID!=null){
			serializer.startTag(null, "COUPON_ID");
			serializer.text(_COUPON_ID);
			serializer.endTag(null, "COUPON_ID");
		}
 		
		if(_COUPON_LOCK!=null){
			serializer.startTag(null, "COUPON_LOCK");
			serializer.text(_COUPON_LOCK);
			serializer.endTag(null, "COUPON_LOCK");
		}
 		
		if(_DELAY_INSURANCE!=null){
			serializer.startTag(null, "DELAY_INSURANCE");
			serializer.text(_DELAY_INSURANCE);
			serializer.endTag(null, "DELAY_INSURANCE");
		}
 		
		// A null list and an empty list both produce nothing. Each item becomes its own
		// FLIGHT_INFO element, so two flights give two sibling FLIGHT_INFO elements. Each holds
		// that item's children directly, because the item's addElementsToNode is called rather
		// than toXml, so no extra wrapper or namespace appears.
		if(_FLIGHT_INFO!=null && _FLIGHT_INFO.size()>0){
			i = 0;
			int size = _FLIGHT_INFO.size();
			while ( i < size){
				serializer.startTag(null, "FLIGHT_INFO");
				_FLIGHT_INFO.get(i).addElementsToNode(serializer);
				serializer.endTag(null, "FLIGHT_INFO");
				i++;
			}
		}
 		
		// Same repeated-sibling layout as FLIGHT_INFO, with each GIVE_COUPONS element holding the
		// coupon's child elements such as COUPON_ID.
		if(_GIVE_COUPONS!=null && _GIVE_COUPONS.size()>0){
			i = 0;
			int size = _GIVE_COUPONS.size();
			while ( i < size){
				serializer.startTag(null, "GIVE_COUPONS");
				_GIVE_COUPONS.get(i).addElementsToNode(serializer);
				serializer.endTag(null, "GIVE_COUPONS");
				i++;
			}
		}
 		
		if(_INSURANCE!=null){
			serializer.startTag(null, "INSURANCE");
			serializer.text(_INSURANCE);
			serializer.endTag(null, "INSURANCE");
		}
 		
		if(_PASSENGER_ID!=null){
			serializer.startTag(null, "PASSENGER_ID");
			serializer.text(_PASSENGER_ID);
			serializer.endTag(null, "PASSENGER_ID");
		}
 		
		if(_PASSENGER_NAME!=null){
			serializer.startTag(null, "PASSENGER_NAME");
			serializer.text(_PASSENGER_NAME);
			serializer.endTag(null, "PASSENGER_NAME");
		}
 		
		if(_PASSENGER_TYPE!=null){
			serializer.startTag(null, "PASSENGER_TYPE");
			serializer.text(_PASSENGER_TYPE);
			serializer.endTag(null, "PASSENGER_TYPE");
		}
 		
		// Each pickup entry is written as a PICKUP_ADDRESS element containing the pickupInfoVO
		// children.
		if(_PICKUP_ADDRESS!=null && _PICKUP_ADDRESS.size()>0){
			i = 0;
			int size = _PICKUP_ADDRESS.size();
			while ( i < size){
				serializer.startTag(null, "PICKUP_ADDRESS");
				_PICKUP_ADDRESS.get(i).addElementsToNode(serializer);
				serializer.endTag(null, "PICKUP_ADDRESS");
				i++;
			}
		}
 		
		if(_SPML_VALUE!=null){
			serializer.startTag(null, "SPML_VALUE");
			serializer.text(_SPML_VALUE);
			serializer.endTag(null, "SPML_VALUE");
		}
 		
		if(_TICKET_NO!=null){
			serializer.startTag(null, "TICKET_NO");
			serializer.text(_TICKET_NO);
			serializer.endTag(null, "TICKET_NO");
		}
 		
		// USED_COUPONS reuses the orderCouponVO layout, with one element per used coupon.
		if(_USED_COUPONS!=null && _USED_COUPONS.size()>0){
			i = 0;
			int size = _USED_COUPONS.size();
			while ( i < size){
				serializer.startTag(null, "USED_COUPONS");
				_USED_COUPONS.get(i).addElementsToNode(serializer);
				serializer.endTag(null, "USED_COUPONS");
				i++;
			}
		}
 		
	}

	@Override
	public void parse(SOAPBinding soapBinding, XmlPullParser parser) {
		try {
			// The parser must sit on this passenger's start tag. The loop stops at the first
			// END_TAG reached at this level, which is the passenger's closing tag, since every
			// child read below is consumed through its own end tag.
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG){
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("BIRTHDAY".equals(parser.getName())) {
						// nextText returns the text and leaves the parser on BIRTHDAY's end tag. A
						// second BIRTHDAY element would overwrite this value.
						_BIRTHDAY = parser.nextText(); 
						break;
					}
					if ("CARD_NO".equals(parser.getName())) {
						_CARD_NO = parser.nextText(); 
						break;
					}
					if ("CARD_TYPE".equals(parser.getName())) {
						_CARD_TYPE = parser.nextText(); 
						break;
					}
					if ("CERT_NO".equals(parser.getName())) {
						_CERT_NO = parser.nextText(); 
						break;
					}
					if ("CERT_TYPE".equals(parser.getName())) {
						_CERT_TYPE = parser.nextText(); 
						break;
					}
					if ("CERTIFICATE_TYPE_CODE".equals(parser.getName())) {
						_CERTIFICATE_TYPE_CODE = parser.nextText(); 
						break;
					}
					if ("COUPON_ID".equals(parser.getName())) {
						_COUPON_ID = parser.nextText(); 
						break;
					}
					if ("COUPON_LOCK".equals(parser.getName())) {
						_COUPON_LOCK = parser.nextText(); 
						break;
					}
					if ("DELAY_INSURANCE".equals(parser.getName())) {
						_DELAY_INSURANCE = parser.nextText(); 
						break;
					}
					// The list is created on the first FLIGHT_INFO, so it stays null, not empty,
					// when none appear. The item's parse starts right after this start tag and
					// stops on the matching end tag, and the loop's next() then continues with the
					// following sibling.
					if ("FLIGHT_INFO".equals(parser.getName())) {
						orderPnrInfoVO num = new orderPnrInfoVO();
						if (_FLIGHT_INFO == null){
							_FLIGHT_INFO = new ArrayList<orderPnrInfoVO>();
						}
						num.parse(soapBinding, parser);
						_FLIGHT_INFO.add(num);
						break;
					}
					// GIVE_COUPONS and USED_COUPONS both hold orderCouponVO items but fill
					// separate lists, told apart only by the element name.
					if ("GIVE_COUPONS".equals(parser.getName())) {
						orderCouponVO num = new orderCouponVO();
						if (_GIVE_COUPONS == null){
							_GIVE_COUPONS = new ArrayList<orderCouponVO>();
						}
						num.parse(soapBinding, parser);
						_GIVE_COUPONS.add(num);
						break;
					}
					if ("INSURANCE".equals(parser.getName())) {
						_INSURANCE = parser.nextText(); 
						break;
					}
					if ("PASSENGER_ID".equals(parser.getName())) {
						_PASSENGER_ID = parser.nextText(); 
						break;
					}
					if ("PASSENGER_NAME".equals(parser.getName())) {
						_PASSENGER_NAME = parser.nextText(); 
						break;
					}
					if ("PASSENGER_TYPE".equals(parser.getName())) {
						_PASSENGER_TYPE = parser.nextText(); 
						break;
					}
					// Pickup entries are gathered the same way into a lazily created list, in
					// document order.
					if ("PICKUP_ADDRESS".equals(parser.getName())) {
						pickupInfoVO num = new pickupInfoVO();
						if (_PICKUP_ADDRESS == null){
							_PICKUP_ADDRESS = new ArrayList<pickupInfoVO>();
						}
						num.parse(soapBinding, parser);
						_PICKUP_ADDRESS.add(num);
						break;
					}
					if ("SPML_VALUE".equals(parser.getName())) {
						_SPML_VALUE = parser.nextText(); 
						break;
					}
					if ("TICKET_NO".equals(parser.getName())) {
						_TICKET_NO = parser.nextText(); 
						break;
					}
					if ("USED_COUPONS".equals(parser.getName())) {
						orderCouponVO num = new orderCouponVO();
						if (_USED_COUPONS == null){
							_USED_COUPONS = new ArrayList<orderCouponVO>();
						}
						num.parse(soapBinding, parser);
						_USED_COUPONS.add(num);
						break;
					}
					// Unrecognized children are handed to UnknownSOAPObject.parse, and parsing
					// continues from where that call leaves the parser.
					UnknownSOAPObject unknownSOAPObject = new UnknownSOAPObject();
					unknownSOAPObject.parse(soapBinding, parser);		
					break;
				default:
					break;
				}
				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {
			// Errors are printed and swallowed, so the caller gets a partly filled object with no
			// exception stored or thrown.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


}
