/*
 * Holds the result of saving an order and converts it to and from SOAP XML in the booking
 * namespace. parse fills the six fields declared here from child elements of the element the
 * parser is on. toXml writes those fields back as child elements in a fixed order and leaves out
 * any field that is null. Only these six fields take part in either direction. The PRICE_VO child
 * is nested and handled by priceVO.
 */
package com.neusoft.szair.model.internation;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class saveOrderResultVO extends bookingResponseBaseVO implements SOAPObject {
	public String _MESSAGE;
	public String _ORDER_NO;
	public String _ORDER_RESULT;
	public priceVO _PRICE_VO;
	public Double _TOTAL_PRICE;
	public String _OP_RESULT;
	
	

	public saveOrderResultVO() {
		super();
		_MESSAGE = null;
		_ORDER_NO = null;
		_ORDER_RESULT = null;
		_PRICE_VO = null;
		_TOTAL_PRICE = null;
		_OP_RESULT = null;
	}

	/**
	 * Reached only through setexception and getexception; parse never sets it and prints parser
	 * errors instead.
	 */
	private Exception _exception = null;

	public void setexception(Exception exception){
		this._exception = exception;
	}
	public Exception getexception(){
		return _exception;
	}

	public void toXml(XmlSerializer serializer,String name,String namespace) throws IOException{
		String nsp = null;
		// A null or empty namespace falls back to getNamespace, and child elements are always
		// written with a null namespace.
		if(namespace != null && namespace.length() > 0)
		{
		  nsp = namespace;
		}else{
		  nsp = this.getNamespace();
		}
		serializer.startTag(nsp,name);
		this.addAttributesToNode(serializer);
		this.addElementsToNode(serializer);
		serializer.endTag(nsp,name);
	}	
	public String getNamespace()
	{
		return "http://com/shenzhenair/mobilewebservice/booking";
	}
	public void addAttributesToNode(XmlSerializer serializer) throws IOException
	{
	}
	public void addElementsToNode(XmlSerializer serializer) throws IOException {
		if(this._MESSAGE != null)
		{
			serializer.startTag(null,"MESSAGE");
			serializer.text(this._MESSAGE);
			serializer.endTag(null,"MESSAGE");
		}
		if(this._ORDER_NO != null)
		{
			serializer.startTag(null,"ORDER_NO");
			serializer.text(this._ORDER_NO);
			serializer.endTag(null,"ORDER_NO");
		}
		if(this._ORDER_RESULT != null)
		{
			serializer.startTag(null,"ORDER_RESULT");
			serializer.text(this._ORDER_RESULT);
			serializer.endTag(null,"ORDER_RESULT");
		}
		if(this._PRICE_VO != null)
		{
			// Only the PRICE_VO wrapper is written here; priceVO supplies the inner elements
			// through addElementsToNode, so its addAttributesToNode is not called.
			serializer.startTag(null,"PRICE_VO");
			this._PRICE_VO.addElementsToNode(serializer);
			serializer.endTag(null,"PRICE_VO");
		}
		if(this._TOTAL_PRICE != null)
		{
			// Double.toString writes 1280 as "1280.0", and parse reads that text back with
			// Double.parseDouble to the same value.
			String data = Double.toString(this._TOTAL_PRICE);
			serializer.startTag(null,"TOTAL_PRICE");
			serializer.text(data);
			serializer.endTag(null,"TOTAL_PRICE");
		}
		if(this._OP_RESULT != null)
		{
			serializer.startTag(null,"OP_RESULT");
			serializer.text(this._OP_RESULT);
			serializer.endTag(null,"OP_RESULT");
		}
	}
	/**
	 * Expects the parser to be on this element's start tag. nextText leaves the parser on each
	 * known child's end tag, so the first END_TAG the loop itself reaches is this element's own.
	 */
	public void parse(SOAPBinding binding, XmlPullParser parser) 
	{
		try {
			int eventType = parser.next();
			while(eventType != XmlPullParser.END_TAG)
			{
				switch (eventType) 
				{
					case XmlPullParser.START_TAG:
					if("MESSAGE".equals(parser.getName()))
					{
						this._MESSAGE = parser.nextText();
						break;
					}
					else if("ORDER_NO".equals(parser.getName()))
					{
						this._ORDER_NO = parser.nextText();
						break;
					}
					else if("ORDER_RESULT".equals(parser.getName()))
					{
						this._ORDER_RESULT = parser.nextText();
						break;
					}
					else if("PRICE_VO".equals(parser.getName()))
					{
						priceVO _value = new priceVO();
						_value.parse(binding, parser);
						this._PRICE_VO = _value;
						break;
					}
					else if("TOTAL_PRICE".equals(parser.getName()))
					{
						String _value = parser.nextText();
						// Text that is not numeric makes Double.parseDouble throw
						// NumberFormatException, which neither catch below handles.
						this._TOTAL_PRICE = Double.parseDouble(_value);
						break;
					}
					else if("OP_RESULT".equals(parser.getName()))
					{
						this._OP_RESULT = parser.nextText();
						break;
					}
					else
					{
						// Children with unrecognised names go to UnknownSOAPObject, and nothing
						// from them is stored.
						UnknownSOAPObject unknownObj = new UnknownSOAPObject();
							unknownObj.parse(binding, parser);
						break;
					}
				default:
					break;

				}
			eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// On a parser or I/O error the trace is printed, and any fields already set keep their
			// values.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
