/*
 * Holds one order, converts it to and from XML the same way orderCouponVO does, and derives a
 * display status and a returnability flag. The order carries contact, status and price strings, a
 * nested post-info object, and lists of meal, passenger, payment-record and ticket-return items.
 * toXml wraps addElementsToNode, which writes scalars as text elements and delegates nested
 * objects and list items to their own addElementsToNode inside wrapper tags. parse reads children
 * by name and recurses into the nested types. getOrderStatusStrId and isCanReturn only read the
 * parsed fields, so they belong after parse.
 */
package com.neusoft.szair.model.ordersearch;

import com.renrilin.sz.R;
import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

@SuppressWarnings({ "unused", "serial" })
public class orderInfoVO implements SOAPObject, Serializable {

	// 成员定义
	public String _CONTACT_EMAIL = null;
	public String _CONTACT_MOBILE = null;
	public String _CONTACT_NAME = null;
	public String _CONTACT_PHONE = null;
	public String _HC_TYPE = null;
	public String _ORDER_NO = null;
	// Written and parsed as the children of a single ORDER_POST element.
	public orderPostInfoVO _ORDER_POST = null;
	// Each list item maps to one repeated element named after the list; two meal items become two
	// ORDER_SPMLS elements.
	public List<orderSpmlInfoVO> _ORDER_SPMLS = null;
	public String _ORDER_STATUS = null;
	public String _ORDER_TIME = null;
	public List<passengerInfoVO> _PASSENGERS = null;
	public List<payRecordVO> _PAY_RECORDS = null;
	public String _PAY_STATUS = null;
	public String _PLAT_ID = null;
	public String _PRODUCT_ID = null;
	public List<ticketReturnHistoryVO> _TICKET_RETURN_INFOS = null;
	public String _IS_YLYW = null;
	public String _FCMEAL_GO = null;
	public String _FCMEAL_BACK = null;
	public String _TOTAL_PRICE = null;
	
	// Maps the two status codes to a string resource id, defaulting to cancelled. With PAY_STATUS
	// "1", ORDER_STATUS "4" gives refunded, "2" or "3" cancelled, "0" ticketing, and anything
	// else, null included, ticketed. Otherwise ORDER_STATUS "7" keeps cancelled and any other
	// value gives to be paid. For example, PAY_STATUS null with ORDER_STATUS null yields to be
	// paid.
	public int getOrderStatusStrId(){
		int statusStringId = R.string.label_order_status_cancelled;
		if ("1".equals(_PAY_STATUS)){
			if ("4".equals(_ORDER_STATUS)){
				statusStringId = R.string.label_order_status_refunded;
			}
			else if ("3".equals(_ORDER_STATUS) || "2".equals(_ORDER_STATUS)) {
				statusStringId = R.string.label_order_status_cancelled;
			}
			else if ("0".equals(_ORDER_STATUS)) {
				statusStringId = R.string.label_order_status_ticketing;
			}
			else {
				statusStringId = R.string.label_order_status_ticketed;
			}
		}
		else if (!"7".equals(_ORDER_STATUS)){
			statusStringId = R.string.label_order_status_to_be_paid;
		}
		
		return statusStringId;
	}
	
	// Scans every passenger's flight segments and returns true on the first match. A segment
	// matches when its first status is "OPEN FOR USE", or when its second status is "OPEN FOR USE"
	// and HC_TYPE is "WF". Null passenger or segment lists are skipped, so an order with none
	// returns false.
	public boolean isCanReturn(){
		if (_PASSENGERS != null){
			for (int i=0;i<_PASSENGERS.size();i++){
				passengerInfoVO p = _PASSENGERS.get(i);
				List<orderPnrInfoVO> pnr = p._FLIGHT_INFO;
				if (pnr != null){
					for (int j=0;j<pnr.size();j++){
						orderPnrInfoVO pp = pnr.get(j);
						// With any HC_TYPE other than "WF", a segment whose only open status is
						// _TICKET_STATUS1 does not count.
						if ("OPEN FOR USE".equals(pp._TICKET_STATUS0)
								|| ("OPEN FOR USE".equals(pp._TICKET_STATUS1)
										&& "WF".equals(_HC_TYPE))){
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	// 异常对象
	private Exception _exception = null;
	
	/**
	 * 设置异常对象
	 * @param soap_exception SOAP异常对象
	 */
	public void setexception(Exception soap_exception){
		// Only stores the reference; parse errors are printed, not placed here.
		_exception = soap_exception;
	}
	public Exception getexception(){
		return _exception;
	}

	// 序列化和反序列化用方法定义
	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		String ns = null;
		// Null or empty namespace falls back to getNamespace().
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
		if (_CONTACT_EMAIL != null) {
			xml.startTag(null,"CONTACT_EMAIL");
			xml.text(_CONTACT_EMAIL);
			xml.endTag(null,"CONTACT_EMAIL");
		}
		if (_CONTACT_MOBILE != null) {
			xml.startTag(null,"CONTACT_MOBILE");
			xml.text(_CONTACT_MOBILE);
			xml.endTag(null,"CONTACT_MOBILE");
		}
		if (_CONTACT_NAME != null) {
			xml.startTag(null,"CONTACT_NAME");
			xml.text(_CONTACT_NAME);
			xml.endTag(null,"CONTACT_NAME");
		}
		if (_CONTACT_PHONE != null) {
			xml.startTag(null,"CONTACT_PHONE");
			xml.text(_CONTACT_PHONE);
			xml.endTag(null,"CONTACT_PHONE");
		}
		if (_HC_TYPE != null) {
			xml.startTag(null,"HC_TYPE");
			xml.text(_HC_TYPE);
			xml.endTag(null,"HC_TYPE");
		}
		if (_ORDER_NO != null) {
			xml.startTag(null,"ORDER_NO");
			xml.text(_ORDER_NO);
			xml.endTag(null,"ORDER_NO");
		}
		// Nested objects are written with addElementsToNode, not toXml, so their children sit
		// directly inside the wrapper tag without a namespace.
		if (_ORDER_POST != null) {
			xml.startTag(null,"ORDER_POST");
			_ORDER_POST.addElementsToNode(xml);
			xml.endTag(null,"ORDER_POST");
		}
		// An empty list is skipped like null, so after a round trip it comes back as null.
		if (_ORDER_SPMLS != null && _ORDER_SPMLS.size() > 0) {
			for (int i=0,len=_ORDER_SPMLS.size(); i<len; i++) {
				xml.startTag(null,"ORDER_SPMLS");
				_ORDER_SPMLS.get(i).addElementsToNode(xml);
				xml.endTag(null,"ORDER_SPMLS");
			}
		}
		if (_ORDER_STATUS != null) {
			xml.startTag(null,"ORDER_STATUS");
			xml.text(_ORDER_STATUS);
			xml.endTag(null,"ORDER_STATUS");
		}
		if (_ORDER_TIME != null) {
			xml.startTag(null,"ORDER_TIME");
			xml.text(_ORDER_TIME);
			xml.endTag(null,"ORDER_TIME");
		}
		if (_PASSENGERS != null && _PASSENGERS.size() > 0) {
			for (int i=0,len=_PASSENGERS.size(); i<len; i++) {
				xml.startTag(null,"PASSENGERS");
				_PASSENGERS.get(i).addElementsToNode(xml);
				xml.endTag(null,"PASSENGERS");
			}
		}
		if (_PAY_RECORDS != null && _PAY_RECORDS.size() > 0) {
			for (int i=0,len=_PAY_RECORDS.size(); i<len; i++) {
				xml.startTag(null,"PAY_RECORDS");
				_PAY_RECORDS.get(i).addElementsToNode(xml);
				xml.endTag(null,"PAY_RECORDS");
			}
		}
		if (_PAY_STATUS != null) {
			xml.startTag(null,"PAY_STATUS");
			xml.text(_PAY_STATUS);
			xml.endTag(null,"PAY_STATUS");
		}
		if (_PLAT_ID != null) {
			xml.startTag(null,"PLAT_ID");
			xml.text(_PLAT_ID);
			xml.endTag(null,"PLAT_ID");
		}
		if (_PRODUCT_ID != null) {
			xml.startTag(null,"PRODUCT_ID");
			xml.text(_PRODUCT_ID);
			xml.endTag(null,"PRODUCT_ID");
		}
		// Output order differs from field order, with IS_YLYW before TICKET_RETURN_INFOS and
		// TOTAL_PRICE before the meal fields. parse matches by name and accepts any order.
		if (_IS_YLYW != null) {
			xml.startTag(null,"IS_YLYW");
			xml.text(_IS_YLYW);
			xml.endTag(null,"IS_YLYW");
		}
		if (_TICKET_RETURN_INFOS != null && _TICKET_RETURN_INFOS.size() > 0) {
			for (int i=0,len=_TICKET_RETURN_INFOS.size(); i<len; i++) {
				xml.startTag(null,"TICKET_RETURN_INFOS");
				_TICKET_RETURN_INFOS.get(i).addElementsToNode(xml);
				xml.endTag(null,"TICKET_RETURN_INFOS");
			}
		}
		if (_TOTAL_PRICE != null) {
			xml.startTag(null,"TOTAL_PRICE");
			xml.text(_TOTAL_PRICE);
			xml.endTag(null,"TOTAL_PRICE");
		}
		if (_FCMEAL_GO != null) {
			xml.startTag(null,"FCMEAL_GO");
			xml.text(_FCMEAL_GO);
			xml.endTag(null,"FCMEAL_GO");
		}
		if (_FCMEAL_BACK != null) {
			xml.startTag(null,"FCMEAL_BACK");
			xml.text(_FCMEAL_BACK);
			xml.endTag(null,"FCMEAL_BACK");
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
			// The parser must sit on this order's start tag; the first next() moves past it.
			eventType = parser.next();
			// The loop ends on the first END_TAG it sees, so each nested parse must return with
			// its child's closing tag consumed for that tag to be this order's own.
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if("CONTACT_EMAIL".equals(parser.getName())){
						_CONTACT_EMAIL = parser.nextText();
					}else
					if("CONTACT_MOBILE".equals(parser.getName())){
						_CONTACT_MOBILE = parser.nextText();
					}else
					if("CONTACT_NAME".equals(parser.getName())){
						_CONTACT_NAME = parser.nextText();
					}else
					if("CONTACT_PHONE".equals(parser.getName())){
						_CONTACT_PHONE = parser.nextText();
					}else
					if("HC_TYPE".equals(parser.getName())){
						_HC_TYPE = parser.nextText();
					}else
					if("ORDER_NO".equals(parser.getName())){
						_ORDER_NO = parser.nextText();
					}else
					if("ORDER_POST".equals(parser.getName())){
						// A repeated ORDER_POST replaces the earlier object; repeated scalar
						// elements likewise keep the last value.
						orderPostInfoVO something = new orderPostInfoVO();
						something.parse(binding, parser);
						_ORDER_POST = something;
					}else
					if("ORDER_SPMLS".equals(parser.getName())){
						// The list is created on first sight and each occurrence appends one item,
						// so a response without the element leaves it null rather than empty.
						if(_ORDER_SPMLS == null){
							_ORDER_SPMLS = new ArrayList<orderSpmlInfoVO>();
						}
						orderSpmlInfoVO something = new orderSpmlInfoVO();
						something.parse(binding, parser);
						_ORDER_SPMLS.add(something);
					}else
					if("ORDER_STATUS".equals(parser.getName())){
						_ORDER_STATUS = parser.nextText();
					}else
					if("ORDER_TIME".equals(parser.getName())){
						_ORDER_TIME = parser.nextText();
					}else
					if("PASSENGERS".equals(parser.getName())){
						if(_PASSENGERS == null){
							_PASSENGERS = new ArrayList<passengerInfoVO>();
						}
						passengerInfoVO something = new passengerInfoVO();
						something.parse(binding, parser);
						_PASSENGERS.add(something);
					}else
					if("PAY_RECORDS".equals(parser.getName())){
						if(_PAY_RECORDS == null){
							_PAY_RECORDS = new ArrayList<payRecordVO>();
						}
						payRecordVO something = new payRecordVO();
						something.parse(binding, parser);
						_PAY_RECORDS.add(something);
					}else
					if("PAY_STATUS".equals(parser.getName())){
						_PAY_STATUS = parser.nextText();
					}else
					if("PLAT_ID".equals(parser.getName())){
						_PLAT_ID = parser.nextText();
					}else
					if("PRODUCT_ID".equals(parser.getName())){
						_PRODUCT_ID = parser.nextText();
					}else
					if("IS_YLYW".equals(parser.getName())){
						_IS_YLYW = parser.nextText();
					}else
					if("TICKET_RETURN_INFOS".equals(parser.getName())){
						if(_TICKET_RETURN_INFOS == null){
							_TICKET_RETURN_INFOS = new ArrayList<ticketReturnHistoryVO>();
						}
						ticketReturnHistoryVO something = new ticketReturnHistoryVO();
						something.parse(binding, parser);
						_TICKET_RETURN_INFOS.add(something);
					}else
					if("TOTAL_PRICE".equals(parser.getName())){
						_TOTAL_PRICE = parser.nextText();
					}else
					if("FCMEAL_GO".equals(parser.getName())){
						_FCMEAL_GO = parser.nextText();
					}else
					if("FCMEAL_BACK".equals(parser.getName())){
						_FCMEAL_BACK = parser.nextText();
					}else
					{
						// Unrecognised elements go to UnknownSOAPObject with the same parser, and
						// its result is dropped.
						UnknownSOAPObject something = new UnknownSOAPObject();
						something.parse(binding, parser);
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are only printed, leaving a partly filled order with no signal to the caller.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
