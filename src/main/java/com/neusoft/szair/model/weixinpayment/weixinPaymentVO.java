/*
 * Payment response model that reads and writes four string values under the payment namespace.
 * toXml writes a wrapper element around the non-null children produced by addElementsToNode. parse
 * fills the same four fields from the children of the current element. It extends
 * bookingResponseBaseVO, but parse and addElementsToNode here handle only the four fields declared
 * in this class.
 */
package com.neusoft.szair.model.weixinpayment;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class weixinPaymentVO extends bookingResponseBaseVO implements SOAPObject{

	public String _APPID = null;

	public String _BILL_NO = null;

	public String _SECRET = null;

	public String _OP_RESULT = null;

	/**
	 * Exception holder owned by this class and reached through setexception and getexception;
	 * parse does not set it.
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
	public void toXml(XmlSerializer xml, String tag, String namespace)
			throws IOException {
		String ns ;
		// A null or empty namespace falls back to the payment namespace from getNamespace.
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
		
		// Children are written in field order, only when non-null, and with no namespace on the
		// child tags.
		if (_APPID != null) {
			xml.startTag(null,"APPID");
			xml.text(_APPID);
			xml.endTag(null,"APPID");
		}
		if (_BILL_NO != null) {
			xml.startTag(null,"BILL_NO");
			xml.text(_BILL_NO);
			xml.endTag(null,"BILL_NO");
		}
		
		if (_SECRET != null) {
			xml.startTag(null,"SECRET");
			xml.text(_SECRET);
			xml.endTag(null,"SECRET");
		}
		if (_OP_RESULT != null) {
			xml.startTag(null,"OP_RESULT");
			xml.text(_OP_RESULT);
			xml.endTag(null,"OP_RESULT");
		}

	}

	@Override
	public void parse(SOAPBinding soapBinding, XmlPullParser _xmlParser)
	{

		try
		{
			// Starts from this object's start tag and ends at its end tag. Each known child is
			// read with nextText, which leaves the parser on that child's end tag, so only the
			// enclosing end tag stops the loop.
			int _event = _xmlParser.next();
			while(_event!=XmlPullParser.END_TAG)
			{
				switch(_event)
				{
				case XmlPullParser.START_TAG:
						if ( "APPID".equals(_xmlParser.getName())) {
							_APPID = _xmlParser.nextText();												
						}
						else if ( "BILL_NO".equals(_xmlParser.getName())) {
							_BILL_NO = _xmlParser.nextText();										
						}
						else if ( "SECRET".equals(_xmlParser.getName()) ){
							_SECRET = _xmlParser.nextText();
						}
						else if ( "OP_RESULT".equals(_xmlParser.getName())){
							_OP_RESULT = _xmlParser.nextText();
						}
						else
						{
							// Any other child is given to UnknownSOAPObject, and its content is
							// not stored in this object.
							UnknownSOAPObject soapObject = new UnknownSOAPObject();
							soapObject.parse(soapBinding, _xmlParser);
						}		
						break;
				}
				_event = _xmlParser.next();
			}
		} catch (XmlPullParserException e)
		{
			// Read errors are printed and not rethrown, which can leave the fields partly filled.
			e.printStackTrace();
		} catch (IOException e)
		{
			e.printStackTrace();
		}
	}

}
