/*
 * Carries an in-flight meal order status query as four text fields: flight date, flight number,
 * passenger name and ticket number. addElementsToNode writes each non-null field as a child
 * element in that order, and parse fills the fields back from child tags in any order.
 */
package com.neusoft.szair.model.food;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
机上订餐状态查询查询条件 
 */
public class fcMealStatusConditionVO implements SOAPObject  {
	/**
	航班日期
	 */
	public String _FLIGHT_DATE = null;
	
	/**
	航班号
	 */
	public String _FLIGHT_NO = null;
	
	/**
	乘机人姓名
	 */
	public String _PSG_NAME = null;
	
	/**
	票号
	 */
	public String _TICKET_NO = null;
	
	/**
	 * 异常信息对象
	 */
	private Exception _exception = null;

	@Override
	public void setexception(Exception ex) {
		_exception = ex;		
	}

	@Override
	public Exception getexception() {
		return _exception;
	}

	/*
	 * (non-Javadoc)
	 * @see com.neusoft.szair.model.soap.SOAPObject#toXml(org.xmlpull.v1.XmlSerializer, java.lang.String, java.lang.String)
	 */
	@Override
	public void toXml(XmlSerializer serializer, String name, String namespace) throws IOException {
		// An empty or null namespace falls back to the fcmeal namespace.
		if (namespace == null || namespace.length() <= 0) {
			namespace = getNamespace();
		}
		
		serializer.startTag(namespace, name);
		addAttributesToNode(serializer);
		addElementsToNode(serializer);
		
		serializer.endTag(namespace, name);
	}

	@Override
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/fcmeal";
	}

	@Override
	public void addAttributesToNode(XmlSerializer serializer) throws IOException {
		// 无 XML Attributes

	}

	@Override
	public void addElementsToNode(XmlSerializer serializer) throws IOException {
		// Only non-null fields are written, so a query with just _TICKET_NO set produces a single
		// TICKET_NO child.
		if (_FLIGHT_DATE != null) {
			serializer.startTag(null, "FLIGHT_DATE");
			serializer.text(_FLIGHT_DATE);
			serializer.endTag(null, "FLIGHT_DATE");
		}
		
		if (_FLIGHT_NO != null) {
			serializer.startTag(null, "FLIGHT_NO");
			serializer.text(_FLIGHT_NO);
			serializer.endTag(null, "FLIGHT_NO");
		}
		
		if (_PSG_NAME != null) {
			serializer.startTag(null, "PSG_NAME");
			serializer.text(_PSG_NAME);
			serializer.endTag(null, "PSG_NAME");
		}
		
		if (_TICKET_NO != null) {
			serializer.startTag(null, "TICKET_NO");
			serializer.text(_TICKET_NO);
			serializer.endTag(null, "TICKET_NO");
		}

	}

	@Override
	public void parse(SOAPBinding binding, XmlPullParser xpp) {
		try {
			// Requires the parser to be on this object's start tag; reading stops at the first
			// END_TAG at this level.
			int eventType = xpp.next();

			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if ("FLIGHT_DATE".equals(xpp.getName())) {
						// nextText leaves the parser on FLIGHT_DATE's end tag, so a repeated
						// FLIGHT_DATE simply overwrites the earlier value.
						_FLIGHT_DATE = xpp.nextText();
					} else if ("FLIGHT_NO".equals(xpp.getName())) {
						_FLIGHT_NO = xpp.nextText();
					} else if ("PSG_NAME".equals(xpp.getName())) {
						_PSG_NAME = xpp.nextText();
					} else if ("TICKET_NO".equals(xpp.getName())) {
						_TICKET_NO = xpp.nextText();
					} else {
						// Unknown children go to an UnknownSOAPObject and are dropped.
						UnknownSOAPObject usoapObject = new UnknownSOAPObject();
						usoapObject.parse(binding, xpp);
					}
					break;
				case XmlPullParser.TEXT:
					break;
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException ex) {
			// Errors are printed and swallowed; _exception stays as it was and the partly filled
			// fields remain.
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

}
