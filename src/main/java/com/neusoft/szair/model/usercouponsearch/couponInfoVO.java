/*
 * Holds one coupon record as plain string fields and converts it to and from XML for the SOAP
 * layer. toXml opens a wrapper element, has addElementsToNode write the children, then closes it.
 * parse walks the children of an element that is already open and copies the text of each
 * recognised child into the matching field. Values stay as raw text with no conversion, so numeric
 * or date checks belong to callers. Unrecognised child elements are handed to UnknownSOAPObject
 * and are not stored.
 */
package com.neusoft.szair.model.usercouponsearch;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class couponInfoVO implements SOAPObject
{

	/**
	 * Each field stays null until a caller or parse sets it. A null field is left out of the XML
	 * output, while an empty string still produces an empty element.
	 */
	public String _ACTIVATE_DATE = null;
	public String _BUY_DATE = null;

	public String _CHANNEL_TYPE = null;

	public String _COUPON_ID = null;

	public String _COUPON_MONEY = null;

	public String _COUPON_STATUS = null;

	public String _COUPON_TYPE = null;

	public String _E_TYPE = null;
	public String _ORDER_AMOUNT = null;
	public String _PAY_BUSINESS = null;
	public String _PAY_METHOD = null;
	public String _RULE_ID = null;
	public String _LIMIT_COUNT = null;
	public String _TICKET_AMOUNT = null;
	public String _DISCOUNT = null;
	public String _DISCOUNTEND = null;
	public String _TRUE_NAME = null;
	public String _COUPON_NAME = null;
	public String _CLASS_CODE = null;
	public String _CLASS_CODE2 = null;
	/**
	 * Holds an error supplied through setexception; nothing in this class sets it, and parse
	 * failures do not set it either.
	 */
	private Exception _exception = null;
	
	@Override
	public void setexception(Exception exception) {
		_exception = exception;
	}
	
	@Override
	public Exception getexception() {
		return _exception;
	}
	
	@Override
	public void toXml(XmlSerializer xml, String tag, String namespace) throws IOException
	{
		// A null or empty namespace argument falls back to getNamespace. For example, toXml(xml,
		// "coupon", null) opens the wrapper in the usercoupon namespace.
		String ns;
		if (namespace!=null && namespace.length()>0 ) 
			ns = namespace;
		else
			ns = getNamespace();
		
		// Only the wrapper tag carries the namespace. Attributes and children must be written
		// between this start tag and the matching end tag, so both calls have to stay inside this
		// pair.
		xml.startTag(ns, tag);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, tag);
	}
	
	@Override
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/usercoupon";
	}

	@Override
	public void addAttributesToNode(XmlSerializer xml) throws IOException {

	}

	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		
		if(_ACTIVATE_DATE!=null)
		{
			xml.startTag(null, "ACTIVATE_DATE");
			xml.text(_ACTIVATE_DATE);
			xml.endTag(null,"ACTIVATE_DATE");
		}
		if(_BUY_DATE!=null)
		{
			xml.startTag(null, "BUY_DATE");
			xml.text(_BUY_DATE);
			xml.endTag(null,"BUY_DATE");
		}
		if(_CHANNEL_TYPE!=null)
		{
			xml.startTag(null, "CHANNEL_TYPE");
			xml.text(_CHANNEL_TYPE);
			xml.endTag(null,"CHANNEL_TYPE");
		}
		if(_COUPON_ID!=null)
		{
			xml.startTag(null, "COUPON_ID");
			xml.text(_COUPON_ID);
			xml.endTag(null,"COUPON_ID");
		}
		if(_COUPON_MONEY!=null)
		{
			xml.startTag(null, "COUPON_MONEY");
			xml.text(_COUPON_MONEY);
			xml.endTag(null,"COUPON_MONEY");
		}
		if(_COUPON_STATUS!=null)
		{
			xml.startTag(null, "COUPON_STATUS");
			xml.text(_COUPON_STATUS);
			xml.endTag(null,"COUPON_STATUS");
		}
		if(_COUPON_TYPE!=null)
		{
			xml.startTag(null, "COUPON_TYPE");
			xml.text(_COUPON_TYPE);
			xml.endTag(null,"COUPON_TYPE");
		}
		if(_E_TYPE!=null)
		{
			xml.startTag(null, "E_TYPE");
			xml.text(_E_TYPE);
			xml.endTag(null,"E_TYPE");
		}
		if(_ORDER_AMOUNT!=null)
		{
			xml.startTag(null, "ORDER_AMOUNT");
			xml.text(_ORDER_AMOUNT);
			xml.endTag(null,"ORDER_AMOUNT");
		}
		if(_PAY_BUSINESS!=null)
		{
			xml.startTag(null, "PAY_BUSINESS");
			xml.text(_PAY_BUSINESS);
			xml.endTag(null,"PAY_BUSINESS");
		}
		if(_PAY_METHOD!=null)
		{
			xml.startTag(null, "PAY_METHOD");
			xml.text(_PAY_METHOD);
			xml.endTag(null,"PAY_METHOD");
		}
		if(_RULE_ID!=null)
		{
			xml.startTag(null, "RULE_ID");
			xml.text(_RULE_ID);
			xml.endTag(null,"RULE_ID");
		}
		if(_LIMIT_COUNT!=null)
		{
			xml.startTag(null, "LIMIT_COUNT");
			xml.text(_LIMIT_COUNT);
			xml.endTag(null,"LIMIT_COUNT");
		}
		if(_TICKET_AMOUNT!=null)
		{
			xml.startTag(null, "TICKET_AMOUNT");
			xml.text(_TICKET_AMOUNT);
			xml.endTag(null,"TICKET_AMOUNT");
		}
		if(_DISCOUNT!=null)
		{
			xml.startTag(null, "DISCOUNT");
			xml.text(_DISCOUNT);
			xml.endTag(null,"DISCOUNT");
		}
		if(_DISCOUNTEND!=null)
		{
			xml.startTag(null, "DISCOUNTEND");
			xml.text(_DISCOUNTEND);
			xml.endTag(null,"DISCOUNTEND");
		}
		if(_TRUE_NAME!=null)
		{
			xml.startTag(null, "TRUE_NAME");
			xml.text(_TRUE_NAME);
			xml.endTag(null,"TRUE_NAME");
		}
		if(_COUPON_NAME!=null)
		{
			xml.startTag(null, "COUPON_NAME");
			xml.text(_COUPON_NAME);
			xml.endTag(null,"COUPON_NAME");
		}
		if(_CLASS_CODE!=null)
		{
			xml.startTag(null, "CLASS_CODE");
			xml.text(_CLASS_CODE);
			xml.endTag(null,"CLASS_CODE");
		}
		if(_CLASS_CODE2!=null)
		{
			xml.startTag(null, "CLASS_CODE2");
			xml.text(_CLASS_CODE2);
			xml.endTag(null,"CLASS_CODE2");
		}
	}

	@Override
	public void parse(SOAPBinding soapBinding, XmlPullParser _xmlParser)
	{

		try
		{
			// Expects the parser to be positioned on this object's start tag; the first next()
			// moves into its content.
			int _event = _xmlParser.next();
			// The loop stops at the first END_TAG it meets. That is the closing tag of this
			// object's element, because nextText consumes the end tag of each known child.
			while(_event!=XmlPullParser.END_TAG)
			{
				// Only START_TAG events are handled; whitespace text and other events fall through
				// the switch and are skipped.
				switch(_event)
				{
				case XmlPullParser.START_TAG:
						// nextText returns the element's text and leaves the parser on that
						// child's END_TAG, so the following next() moves past it without ending
						// the loop. A repeated child overwrites the earlier value.
						if ( "ACTIVATE_DATE".equals(_xmlParser.getName()))
						{
							_ACTIVATE_DATE = _xmlParser.nextText();
						}
						else if ( "BUY_DATE".equals(_xmlParser.getName()) ){
							_BUY_DATE = _xmlParser.nextText();
						}
						else if ( "CHANNEL_TYPE".equals(_xmlParser.getName()) ){
							_CHANNEL_TYPE = _xmlParser.nextText();
						}
						else if ( "COUPON_ID".equals(_xmlParser.getName()) ){
							_COUPON_ID = _xmlParser.nextText();
						}
						else if ( "COUPON_MONEY".equals(_xmlParser.getName()) ){
							_COUPON_MONEY = _xmlParser.nextText();
						}
						else if ( "COUPON_STATUS".equals(_xmlParser.getName()) ){
							_COUPON_STATUS = _xmlParser.nextText();
						}
						else if ( "COUPON_TYPE".equals(_xmlParser.getName()) ){
							_COUPON_TYPE = _xmlParser.nextText();
						}
						else if ( "E_TYPE".equals(_xmlParser.getName()) ){
							_E_TYPE = _xmlParser.nextText();
						}
						else if ( "ORDER_AMOUNT".equals(_xmlParser.getName()) ){
							_ORDER_AMOUNT = _xmlParser.nextText();
						}
						else if ( "PAY_BUSINESS".equals(_xmlParser.getName()) ){
							_PAY_BUSINESS = _xmlParser.nextText();
						}
						else if ( "PAY_METHOD".equals(_xmlParser.getName()) ){
							_PAY_METHOD = _xmlParser.nextText();
						}
						else if ( "RULE_ID".equals(_xmlParser.getName()) ){
							_RULE_ID = _xmlParser.nextText();
						}else if ( "LIMIT_COUNT".equals(_xmlParser.getName()) ){
							_LIMIT_COUNT = _xmlParser.nextText();
						}
						else if ( "TICKET_AMOUNT".equals(_xmlParser.getName()) ){
							_TICKET_AMOUNT = _xmlParser.nextText();
						}
						else if ( "DISCOUNT".equals(_xmlParser.getName()) ){
							_DISCOUNT = _xmlParser.nextText();
						}
						else if ( "DISCOUNTEND".equals(_xmlParser.getName()) ){
							_DISCOUNTEND = _xmlParser.nextText();
						}
						else if ( "TRUE_NAME".equals(_xmlParser.getName()) ){
							_TRUE_NAME = _xmlParser.nextText();
						}
						else if ( "COUPON_NAME".equals(_xmlParser.getName()) ){
							_COUPON_NAME = _xmlParser.nextText();
						}
						else if ( "CLASS_CODE".equals(_xmlParser.getName()) ){
							_CLASS_CODE = _xmlParser.nextText();
						}
						else if ( "CLASS_CODE2".equals(_xmlParser.getName()) ){
							_CLASS_CODE2 = _xmlParser.nextText();
						}
						else
						{
							// Unknown children go to a throwaway UnknownSOAPObject whose result is
							// discarded, so the parse continues without keeping their content.
							UnknownSOAPObject soapObject = new UnknownSOAPObject();
							soapObject.parse(soapBinding, _xmlParser);
						}		
						break;
				}
				_event = _xmlParser.next();
			}
		} catch (XmlPullParserException e)
		{
			// Errors are printed and swallowed. Fields filled before the failure keep their new
			// values, the rest keep their old ones, and the caller gets no signal.
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

}
