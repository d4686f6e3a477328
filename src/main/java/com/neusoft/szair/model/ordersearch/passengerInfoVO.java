/*
 * Holds one passenger record from an order-search SOAP message and converts it to and from XML
 * through the SOAPObject methods. For output, toXml opens the outer element and addElementsToNode
 * writes each non-null string field as a text child. Each non-empty list becomes repeated sibling
 * elements, and each item fills its own element through its addElementsToNode. For input, parse
 * walks the children of the current element, copying text into the string fields and passing
 * FLIGHT_INFO, GIVE_COUPONS, PICKUP_ADDRESS and USED_COUPONS elements to new nested objects that
 * are appended to the lists.
 */
package com.neusoft.szair.model.ordersearch;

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

/**
 *乘机人信息对象
 */
public class passengerInfoVO implements SOAPObject, Serializable {
	
	/**
	 * Every field starts null, and null means the element is absent: it is skipped on output and
	 * stays null unless parse meets a matching tag.
	 */
	public String _BIRTHDAY = null;

	public String _CARD_NO = null;

	public String _CARD_TYPE = null;

	public String _CERT_NO = null;

	public String _CERT_TYPE = null;

	public String _CERTIFICATE_TYPE_CODE = null;

	public String _COUPON_ID = null;

	public String _COUPON_LOCK = null;

	public String _DELAY_INSURANCE = null;

	/**
	 * Created by parse on the first FLIGHT_INFO tag; each later FLIGHT_INFO tag appends another
	 * item, so the list keeps document order.
	 */
	public List<orderPnrInfoVO> _FLIGHT_INFO = null;

	/**
	 * Shares orderCouponVO as its item type with _USED_COUPONS, but the two are read and written
	 * under different tag names, so their items never mix.
	 */
	public List<orderCouponVO> _GIVE_COUPONS = null;

	public String _INSURANCE = null;

	public String _PASSENGER_ID = null;

	public String _PASSENGER_NAME = null;

	public String _PASSENGER_TYPE = null;

	public List<pickupInfoVO> _PICKUP_ADDRESS = null;

	public String _SPML_VALUE = null;

	public String _TICKET_NO = null;

	public List<orderCouponVO> _USED_COUPONS = null;

	/**
	 * Only stored and returned by the two accessors below; parse never assigns it.
	 */
	private Exception _exception = null;

	public void setexception(Exception exception) {
		this._exception = exception;
	}
	
	public Exception getexception() {
		return this._exception; 
	}
	
	/**
	 * A non-empty namespace argument replaces the one from getNamespace, while null or "" keeps
	 * it. Only the outer tag is qualified this way; the children are written with a null
	 * namespace.
	 */
	public void toXml(XmlSerializer xmlSerializer, String tagName,String namespace) throws IOException { 
		String ns = getNamespace(); 
		if (namespace != null && namespace.length() > 0) ns = namespace; 
		xmlSerializer.startTag(ns, tagName);
		addAttributesToNode(xmlSerializer);
		addElementsToNode(xmlSerializer); 
		xmlSerializer.endTag(ns, tagName);
	}
	
	public String getNamespace() { 
		return "http://com/shenzhenair/mobilewebservice/order"; 
	}

	/**
	 * Writes nothing, so the outer element from toXml carries no attributes.
	 */
	@Override
	public void addAttributesToNode(XmlSerializer xmlSerializer)
			throws IOException {

	}

	@Override
	public void addElementsToNode(XmlSerializer node) throws IOException {
		// Only null suppresses an element, so an empty string still produces an empty BIRTHDAY
		// element. Fields are always written in this fixed order, whatever order they were parsed
		// in.
		if( _BIRTHDAY != null ) {
			node.startTag(null,"BIRTHDAY");
			node.text(_BIRTHDAY);
			node.endTag(null, "BIRTHDAY");
		}
	
		if( _CARD_NO != null ) {
			node.startTag(null,"CARD_NO");
			node.text(_CARD_NO);
			node.endTag(null, "CARD_NO");
		}
	
		if( _CARD_TYPE != null ) {
			node.startTag(null,"CARD_TYPE");
			node.text(_CARD_TYPE);
			node.endTag(null, "CARD_TYPE");
		}
	
		if( _CERT_NO != null ) {
			node.startTag(null,"CERT_NO");
			node.text(_CERT_NO);
			node.endTag(null, "CERT_NO");
		}
	
		if( _CERT_TYPE != null ) {
			node.startTag(null,"CERT_TYPE");
			node.text(_CERT_TYPE);
			node.endTag(null, "CERT_TYPE");
		}
	
		if( _CERTIFICATE_TYPE_CODE != null ) {
			node.startTag(null,"CERTIFICATE_TYPE_CODE");
			node.text(_CERTIFICATE_TYPE_CODE);
			node.endTag(null, "CERTIFICATE_TYPE_CODE");
		}
	

		if( _COUPON_ID != null ) {
			node.startTag(null,"COUPON_ID");
			node.text(_COUPON_ID);
			node.endTag(null, "COUPON_ID");
		}
	
		if( _COUPON_LOCK != null ) {
			node.startTag(null,"COUPON_LOCK");
			node.text(_COUPON_LOCK);
			node.endTag(null, "COUPON_LOCK");
		}

		if( _DELAY_INSURANCE != null ) {
			node.startTag(null,"DELAY_INSURANCE");
			node.text(_DELAY_INSURANCE);
			node.endTag(null, "DELAY_INSURANCE");
		}
	

		// A null or empty list writes nothing, so an empty list comes back as null after a round
		// trip. Each item becomes its own FLIGHT_INFO sibling: two items give two FLIGHT_INFO
		// elements and no wrapping element. This method writes the tag itself, so the item's toXml
		// and attributes are not used.
		if( _FLIGHT_INFO != null && _FLIGHT_INFO.size() > 0) {
			for( int _FLIGHT_INFO_idx = 0, _FLIGHT_INFO_cnt = _FLIGHT_INFO.size();  
			_FLIGHT_INFO_idx < _FLIGHT_INFO_cnt; _FLIGHT_INFO_idx++ ) { 
				node.startTag(null,"FLIGHT_INFO");
				_FLIGHT_INFO.get(_FLIGHT_INFO_idx).addElementsToNode(node);
				node.endTag(null, "FLIGHT_INFO");
			}
		}

		if( _GIVE_COUPONS != null && _GIVE_COUPONS.size() > 0) {
			for( int _GIVE_COUPONS_idx = 0, _GIVE_COUPONS_cnt = _GIVE_COUPONS.size();  
			_GIVE_COUPONS_idx < _GIVE_COUPONS_cnt; _GIVE_COUPONS_idx++ ) { 
				node.startTag(null,"GIVE_COUPONS");
				_GIVE_COUPONS.get(_GIVE_COUPONS_idx).addElementsToNode(node);
				node.endTag(null, "GIVE_COUPONS");
			}
		}

		if( _INSURANCE != null ) {
			node.startTag(null,"INSURANCE");
			node.text(_INSURANCE);
			node.endTag(null, "INSURANCE");
		}
	

		if( _PASSENGER_ID != null ) {
			node.startTag(null,"PASSENGER_ID");
			node.text(_PASSENGER_ID);
			node.endTag(null, "PASSENGER_ID");
		}
	

		if( _PASSENGER_NAME != null ) {
			node.startTag(null,"PASSENGER_NAME");
			node.text(_PASSENGER_NAME);
			node.endTag(null, "PASSENGER_NAME");
		}
	

		if( _PASSENGER_TYPE != null ) {
			node.startTag(null,"PASSENGER_TYPE");
			node.text(_PASSENGER_TYPE);
			node.endTag(null, "PASSENGER_TYPE");
		}
	

		if( _PICKUP_ADDRESS != null && _PICKUP_ADDRESS.size() > 0) {
			for( int _PICKUP_ADDRESS_idx = 0, _PICKUP_ADDRESS_cnt = _PICKUP_ADDRESS.size();  
			_PICKUP_ADDRESS_idx < _PICKUP_ADDRESS_cnt; _PICKUP_ADDRESS_idx++ ) { 
				node.startTag(null,"PICKUP_ADDRESS");
				_PICKUP_ADDRESS.get(_PICKUP_ADDRESS_idx).addElementsToNode(node);
				node.endTag(null, "PICKUP_ADDRESS");
			}
		}
	

		if( _SPML_VALUE != null ) {
			node.startTag(null,"SPML_VALUE");
			node.text(_SPML_VALUE);
			node.endTag(null, "SPML_VALUE");
		}
	

		if( _TICKET_NO != null ) {
			node.startTag(null,"TICKET_NO");
			node.text(_TICKET_NO);
			node.endTag(null, "TICKET_NO");
		}
	

		if( _USED_COUPONS != null && _USED_COUPONS.size() > 0) {
			for( int _USED_COUPONS_idx = 0, _USED_COUPONS_cnt = _USED_COUPONS.size();  
			_USED_COUPONS_idx < _USED_COUPONS_cnt; _USED_COUPONS_idx++ ) { 
				node.startTag(null,"USED_COUPONS");
				_USED_COUPONS.get(_USED_COUPONS_idx).addElementsToNode(node);
				node.endTag(null, "USED_COUPONS");
			}
		}
	}

	@Override
	public void parse(SOAPBinding soapBinding, XmlPullParser xpp) {
		try {
			// The first next() moves off this element's own start tag. The loop stops at the first
			// END_TAG it reaches, so each child branch must leave the parser on that child's end
			// tag, as nextText does; otherwise parsing would stop early.
			int eventType = xpp.next();
			// Events other than START_TAG, such as whitespace text, fall through the switch and
			// are skipped by the next() at the bottom.
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					// A match copies the text and breaks out of the switch. A repeated tag
					// overwrites the earlier value, so the last BIRTHDAY wins.
					if( "BIRTHDAY".equals(xpp.getName()) ) {
						this._BIRTHDAY = xpp.nextText();
						break;
					}
					if( "CARD_NO".equals(xpp.getName()) )	{
						this._CARD_NO = xpp.nextText();
						break;
					}
					if( "CARD_TYPE".equals(xpp.getName()) )	{
						this._CARD_TYPE = xpp.nextText();
						break;
					}
					if( "CERT_NO".equals(xpp.getName()) )	{
						this._CERT_NO = xpp.nextText();
						break;
					}
					if( "CERT_TYPE".equals(xpp.getName()) )	{
						this._CERT_TYPE = xpp.nextText();
						break;
					}
					if( "CERTIFICATE_TYPE_CODE".equals(xpp.getName()) )	{
						this._CERTIFICATE_TYPE_CODE = xpp.nextText();
						break;
					}

				
					if( "COUPON_ID".equals(xpp.getName()) )	{
						this._COUPON_ID = xpp.nextText();
						break;
					}

				
					if( "COUPON_LOCK".equals(xpp.getName()) )	{
						this._COUPON_LOCK = xpp.nextText();
						break;
					}

				
					if( "DELAY_INSURANCE".equals(xpp.getName()) )	{
						this._DELAY_INSURANCE = xpp.nextText();
						break;
					}

				
					// The nested object starts parsing from the FLIGHT_INFO start tag. The local
					// variable shadows the field, which is why the list is reached through this.
					// Example: three FLIGHT_INFO children yield a three-item list in document
					// order.
					if( "FLIGHT_INFO".equals(xpp.getName()) )	{
						if( this._FLIGHT_INFO == null ) {
							this._FLIGHT_INFO = new ArrayList<orderPnrInfoVO>();
						}
						orderPnrInfoVO _FLIGHT_INFO = new orderPnrInfoVO();
						_FLIGHT_INFO.parse(soapBinding, xpp);
						this._FLIGHT_INFO.add(_FLIGHT_INFO);
						break;
					}

				
					if( "GIVE_COUPONS".equals(xpp.getName()) )	{
						if( this._GIVE_COUPONS == null ) {
							this._GIVE_COUPONS = new ArrayList<orderCouponVO>();
						}
						orderCouponVO _GIVE_COUPONS = new orderCouponVO();
						_GIVE_COUPONS.parse(soapBinding, xpp);
						this._GIVE_COUPONS.add(_GIVE_COUPONS);
						break;
					}

				
					if( "INSURANCE".equals(xpp.getName()) )	{
						this._INSURANCE = xpp.nextText();
						break;
					}

				
					if( "PASSENGER_ID".equals(xpp.getName()) )	{
						this._PASSENGER_ID = xpp.nextText();
						break;
					}

				
					if( "PASSENGER_NAME".equals(xpp.getName()) )	{
						this._PASSENGER_NAME = xpp.nextText();
						break;
					}

				
					if( "PASSENGER_TYPE".equals(xpp.getName()) )	{
						this._PASSENGER_TYPE = xpp.nextText();
						break;
					}

				
					if( "PICKUP_ADDRESS".equals(xpp.getName()) )	{
						if( this._PICKUP_ADDRESS == null ) {
							this._PICKUP_ADDRESS = new ArrayList<pickupInfoVO>();
						}
						pickupInfoVO _PICKUP_ADDRESS = new pickupInfoVO();
						_PICKUP_ADDRESS.parse(soapBinding, xpp);
						this._PICKUP_ADDRESS.add(_PICKUP_ADDRESS);
						break;
					}

				
					if( "SPML_VALUE".equals(xpp.getName()) )	{
						this._SPML_VALUE = xpp.nextText();
						break;
					}

				
					if( "TICKET_NO".equals(xpp.getName()) )	{
						this._TICKET_NO = xpp.nextText();
						break;
					}

				
					if( "USED_COUPONS".equals(xpp.getName()) )	{
						if( this._USED_COUPONS == null ) {
							this._USED_COUPONS = new ArrayList<orderCouponVO>();
						}
						orderCouponVO _USED_COUPONS = new orderCouponVO();
						_USED_COUPONS.parse(soapBinding, xpp);
						this._USED_COUPONS.add(_USED_COUPONS);
						break;
					}

					// Reached only when no tag name matched. The child is handed to a new
					// UnknownSOAPObject whose result is discarded, so its content never reaches
					// this record.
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
