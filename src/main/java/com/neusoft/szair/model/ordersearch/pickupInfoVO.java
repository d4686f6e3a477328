/*
 * Holds one pickup booking record in fifteen string fields and maps them to and from XML child
 * elements. passengerInfoVO uses it as a PICKUP_ADDRESS item. In that case the passenger writes
 * the PICKUP_ADDRESS tag itself and calls addElementsToNode directly, and it calls parse with the
 * parser on the PICKUP_ADDRESS start tag. toXml wraps the same child elements in an outer tag of
 * the caller's choosing.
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

/**
 *预约接人信息对象
 */
public class pickupInfoVO implements SOAPObject, Serializable {

	/**
	 * Every field starts null, and null means the element is absent: it is left out of the output
	 * and stays null unless parse meets a matching tag.
	 */
	public String _GET_UP_ADDRESS = null;
	public String _TYPE_FLG = null;
	/**
	 * Kept as text; nothing here checks that it holds a number.
	 */
	public String _LUGGAGE_NUM = null;
	public String _NAME = null;
	public String _ORDER_NO = null;
	public String _ORGCITY = null;
	public String _ORGPROVINCE = null;
	public String _ORG_TIME = null;
	/**
	 * Filled only from this record's own PASSENGER_ID element; nothing in this class links it to
	 * the enclosing passengerInfoVO's field of the same name.
	 */
	public String _PASSENGER_ID = null;
	public String _PHONE_NO = null;
	public String _SPECIL_TRAIN = null;
	public String _PICKUP_AREA = null;
	public String _PICKUP_CITY = null;
	public String _REMARK = null;
	public String _SEX = null;

	/**
	 * Only stored and returned by the accessors below; parse never assigns it.
	 */
	private Exception _exception = null;

	public void setexception(Exception exception) {
		this._exception = exception;
	}
	
	public Exception getexception() {
		return this._exception; 
	}
	
	/**
	 * A non-empty namespace argument replaces getNamespace's value, while null or "" keeps it.
	 * Only the outer tag is qualified, and the children use a null namespace.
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
	 * Writes nothing, and when this object is nested the passenger never calls it, so a pickup
	 * element has no attributes either way.
	 */
	@Override
	public void addAttributesToNode(XmlSerializer xmlSerializer)
			throws IOException {

	}

	@Override
	public void addElementsToNode(XmlSerializer node) throws IOException {
		// Elements are written in this fixed order, matching the order of the checks in parse.
		// Only null is skipped, so an empty string yields an empty element.
		if( _GET_UP_ADDRESS != null ) {
			node.startTag(null,"GET_UP_ADDRESS");
			node.text(_GET_UP_ADDRESS);
			node.endTag(null, "GET_UP_ADDRESS");
		}

		if( _TYPE_FLG != null ) {
			node.startTag(null,"TYPE_FLG");
			node.text(_TYPE_FLG);
			node.endTag(null, "TYPE_FLG");
		}

		if( _LUGGAGE_NUM != null ) {
			node.startTag(null,"LUGGAGE_NUM");
			node.text(_LUGGAGE_NUM);
			node.endTag(null, "LUGGAGE_NUM");
		}

		if( _NAME != null ) {
			node.startTag(null,"NAME");
			node.text(_NAME);
			node.endTag(null, "NAME");
		}
	
		if( _ORDER_NO != null ) {
			node.startTag(null,"ORDER_NO");
			node.text(_ORDER_NO);
			node.endTag(null, "ORDER_NO");
		}
	
		if( _ORGCITY != null ) {
			node.startTag(null,"ORGCITY");
			node.text(_ORGCITY);
			node.endTag(null, "ORGCITY");
		}
	
		if( _ORGPROVINCE != null ) {
			node.startTag(null,"ORGPROVINCE");
			node.text(_ORGPROVINCE);
			node.endTag(null, "ORGPROVINCE");
		}
	
		if( _ORG_TIME != null ) {
			node.startTag(null,"ORG_TIME");
			node.text(_ORG_TIME);
			node.endTag(null, "ORG_TIME");
		}
	
		if( _PASSENGER_ID != null ) {
			node.startTag(null,"PASSENGER_ID");
			node.text(_PASSENGER_ID);
			node.endTag(null, "PASSENGER_ID");
		}
	
		 if( _PHONE_NO != null ) {
			node.startTag(null,"PHONE_NO");
			node.text(_PHONE_NO);
			node.endTag(null, "PHONE_NO");
		}
	
		 if( _SPECIL_TRAIN != null ) {
			node.startTag(null,"SPECIL_TRAIN");
			node.text(_SPECIL_TRAIN);
			node.endTag(null, "SPECIL_TRAIN");
		}

		if( _PICKUP_AREA != null ) {
		node.startTag(null,"PICKUP_AREA");
		node.text(_PICKUP_AREA);
		node.endTag(null, "PICKUP_AREA");
		}

		if( _PICKUP_CITY != null ) {
			node.startTag(null,"PICKUP_CITY");
			node.text(_PICKUP_CITY);
			node.endTag(null, "PICKUP_CITY");
		}
	

		if( _REMARK != null ) {
			node.startTag(null,"REMARK");
			node.text(_REMARK);
			node.endTag(null, "REMARK");
		}
	
		

		if( _SEX != null ) {
			node.startTag(null,"SEX");
			node.text(_SEX);
			node.endTag(null, "SEX");
		}
	}

	@Override
	public void parse(SOAPBinding soapBinding, XmlPullParser xpp) {
		try {
			// The first next() moves off the start tag the caller left the parser on. The loop
			// returns at the first END_TAG at this level, which leaves the enclosing passenger
			// parse on the PICKUP_ADDRESS end tag before its own next().
			int eventType = xpp.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				// Non-start events, such as whitespace between children, skip the switch and are
				// consumed by the next() at the bottom.
				case XmlPullParser.START_TAG:
					// Each match reads the child's text with nextText, which leaves the parser on
					// that child's end tag, and then breaks. A repeated tag overwrites the earlier
					// value.
					if( "GET_UP_ADDRESS".equals(xpp.getName()) )	{
						this._GET_UP_ADDRESS = xpp.nextText();
						break;
					}
					if( "TYPE_FLG".equals(xpp.getName()) ) {
						this._TYPE_FLG = xpp.nextText();
						break;
					}
					if( "LUGGAGE_NUM".equals(xpp.getName()) ) {
						this._LUGGAGE_NUM = xpp.nextText();
						break;
					}
					if( "NAME".equals(xpp.getName()) )	{
						this._NAME = xpp.nextText();
						break;
					}
					if( "ORDER_NO".equals(xpp.getName()) )	{
						this._ORDER_NO = xpp.nextText();
						break;
					}
					if( "ORGCITY".equals(xpp.getName()) )	{
						this._ORGCITY = xpp.nextText();
						break;
					}
					if( "ORGPROVINCE".equals(xpp.getName()) )	{
						this._ORGPROVINCE = xpp.nextText();
						break;
					}
					if( "ORG_TIME".equals(xpp.getName()) )	{
						this._ORG_TIME = xpp.nextText();
						break;
					}

					if( "PASSENGER_ID".equals(xpp.getName()) )	{
						this._PASSENGER_ID = xpp.nextText();
						break;
					}

					if( "PHONE_NO".equals(xpp.getName()) )	{
						this._PHONE_NO = xpp.nextText();
						break;
					}

					if ("SPECIL_TRAIN".equals(xpp.getName())){
						this._SPECIL_TRAIN = xpp.nextText();
						break;
					}

					if ("PICKUP_AREA".equals(xpp.getName())){
						this._PICKUP_AREA = xpp.nextText();
						break;
					}

					if( "PICKUP_CITY".equals(xpp.getName()) )	{
						this._PICKUP_CITY = xpp.nextText();
						break;
					}

					if( "REMARK".equals(xpp.getName()) )	{
						this._REMARK = xpp.nextText();
						break;
					}

					if( "SEX".equals(xpp.getName()) )	{
						this._SEX = xpp.nextText();
						break;
					}
					
					

					// Reached only when no tag name matched. The element goes to a new
					// UnknownSOAPObject whose result is discarded, so unknown children leave no
					// trace in the fields.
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
