/*
 * Request payload for a payment call: several string fields plus a list of IDs, serialised to XML
 * under the payment namespace. toXml wraps the output of addElementsToNode in one element. parse
 * reverses this, filling the fields from the children of the current element and passing unknown
 * children to UnknownSOAPObject.
 */
package com.neusoft.szair.model.weixinpayment;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class weixinPaymentRequestVO implements SOAPObject{

	public String _BANK_NAME = null;

	/**
	 * Serialised as one CHANGE_IDS element per entry rather than a nested list. A null list and an
	 * empty list both produce no elements.
	 */
	public List<String> _CHANGE_IDS = null ;

	public String _DESC_CONTENT = null;

	public String _ORDER_NO = null;

	public String _PLAT_ID = null;
	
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
	public void toXml(XmlSerializer xml, String tag, String namespace)
			throws IOException {
		String ns ;
		// A null or empty namespace argument falls back to the payment namespace from
		// getNamespace; child tags are always written without a namespace.
		if (namespace!=null && namespace.length()>0 ) 
			ns = namespace;
		else
			ns = getNamespace();
		
		xml.startTag(ns, tag);
		
		addAttributesToNode(xml);
		addElementsToNode(xml);
		
		xml.endTag(ns , tag);
		
	}

	@Override
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/payment";
	}

	@Override
	public void addAttributesToNode(XmlSerializer xml) throws IOException {

	}

	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		
		if (_BANK_NAME != null) {
			xml.startTag(null,"BANK_NAME");
			xml.text(_BANK_NAME);
			xml.endTag(null,"BANK_NAME");
		}
		// Example: a list of "A" and "B" writes two sibling CHANGE_IDS elements with those texts,
		// in list order, between BANK_NAME and DESC_CONTENT.
		if (_CHANGE_IDS != null && _CHANGE_IDS.size() > 0) {
			int length = _CHANGE_IDS.size();
			for (int i = 0; i < length; i++) {
				xml.startTag(null,"CHANGE_IDS");
				xml.text(_CHANGE_IDS.get(i));
				xml.endTag(null,"CHANGE_IDS");
			}
		}
		
		if (_DESC_CONTENT != null) {
			xml.startTag(null,"DESC_CONTENT");
			xml.text(_DESC_CONTENT);
			xml.endTag(null,"DESC_CONTENT");
		}
		if (_ORDER_NO != null) {
			xml.startTag(null,"ORDER_NO");
			xml.text(_ORDER_NO);
			xml.endTag(null,"ORDER_NO");
		}

		if (_PLAT_ID != null) {
			xml.startTag(null,"PLAT_ID");
			xml.text(_PLAT_ID);
			xml.endTag(null,"PLAT_ID");
		}

	}

	@Override
	public void parse(SOAPBinding soapBinding, XmlPullParser _xmlParser)
	{

		try
		{
			// Assumes the parser sits on this object's start tag and stops at the matching end
			// tag, because nextText consumes the end tag of each known child.
			int _event = _xmlParser.next();
			while(_event!=XmlPullParser.END_TAG)
			{
				switch(_event)
				{
				case XmlPullParser.START_TAG:
						if ( "BANK_NAME".equals(_xmlParser.getName())) {
							_BANK_NAME = _xmlParser.nextText();												
						}
						else if ( "CHANGE_IDS".equals(_xmlParser.getName())) {
							// The list is created on the first CHANGE_IDS child and each later one
							// is appended, so two such children give a two-item list. A reply with
							// none leaves the field as it was, null unless set earlier.
							if (_CHANGE_IDS == null)
							{
								_CHANGE_IDS = new ArrayList<String>();
							}
							_CHANGE_IDS.add(_xmlParser.nextText());										
						}
						else if ( "DESC_CONTENT".equals(_xmlParser.getName()) ){
							_DESC_CONTENT = _xmlParser.nextText();
						}
						else if ( "ORDER_NO".equals(_xmlParser.getName())){
							_ORDER_NO = _xmlParser.nextText();
						}
						else if ( "PLAT_ID".equals(_xmlParser.getName())) {
							_PLAT_ID = _xmlParser.nextText();
						}
						else
						{
							// Unknown children are consumed through UnknownSOAPObject and their
							// content is dropped.
							UnknownSOAPObject soapObject = new UnknownSOAPObject();
							soapObject.parse(soapBinding, _xmlParser);
						}		
						break;
				}
				_event = _xmlParser.next();
			}
		} catch (XmlPullParserException e)
		{
			// Failures are printed and swallowed; fields read before the error keep their values.
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
