/*
 * Carries a flight-segment query for in-flight meals as seven text fields: certificate number,
 * destination and origin city codes, flight date, passenger name, ticket number and trip order.
 * addElementsToNode writes each non-null field as a child element in that fixed order. parse reads
 * them back by tag name in any order, so both sides must share the tag names.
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
 机上餐饮航段查询条件 
 */
public class fcMealSegmentConditionVO implements SOAPObject  {
	/**
	证件号码
	 */
	public String _CERT_NO = null;
	
	/**
	到达城市三字代码 
	 */
	public String _DST_CITY = null;
	
	/**
	航班日期
	 */
	public String _FLIGHT_DATE = null;
	
	/**
	出发城市三字代码 
	 */
	public String _ORG_CITY = null;
	
	/**
	乘机人姓名
	 */
	public String _PSG_NEME = null;
	
	/**
	票号
	 */
	public String _TICKET_NO = null;
	
	/**
	航程次序
	 */
	public String _WAY = null;
	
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
		// A null or empty namespace falls back to the fcmeal namespace for the root element only;
		// child elements are written with a null namespace.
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
		// Null fields are skipped. A query with only _ORG_CITY, _DST_CITY and _FLIGHT_DATE set
		// writes DST_CITY, FLIGHT_DATE and ORG_CITY in that order.
		if (_CERT_NO != null) {
			serializer.startTag(null, "CERT_NO");
			serializer.text(_CERT_NO);
			serializer.endTag(null, "CERT_NO");
		}
		
		if (_DST_CITY != null) {
			serializer.startTag(null, "DST_CITY");
			serializer.text(_DST_CITY);
			serializer.endTag(null, "DST_CITY");
		}
		
		if (_FLIGHT_DATE != null) {
			serializer.startTag(null, "FLIGHT_DATE");
			serializer.text(_FLIGHT_DATE);
			serializer.endTag(null, "FLIGHT_DATE");
		}
		
		if (_ORG_CITY != null) {
			serializer.startTag(null, "ORG_CITY");
			serializer.text(_ORG_CITY);
			serializer.endTag(null, "ORG_CITY");
		}
		
		// The tag here is PSG_NEME, and parse matches the same spelling; renaming it on one side
		// only would stop the passenger name from round-tripping.
		if (_PSG_NEME != null) {
			serializer.startTag(null, "PSG_NEME");
			serializer.text(_PSG_NEME);
			serializer.endTag(null, "PSG_NEME");
		}
		
		if (_TICKET_NO != null) {
			serializer.startTag(null, "TICKET_NO");
			serializer.text(_TICKET_NO);
			serializer.endTag(null, "TICKET_NO");
		}
		
		if (_WAY != null) {
			serializer.startTag(null, "WAY");
			serializer.text(_WAY);
			serializer.endTag(null, "WAY");
		}

	}

	@Override
	public void parse(SOAPBinding binding, XmlPullParser xpp) {
		try {
			// The first next() leaves this object's start tag, which the caller must have reached;
			// the loop ends at the first END_TAG at this level.
			int eventType = xpp.next();

			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if ("CERT_NO".equals(xpp.getName())) {
						_CERT_NO = xpp.nextText();
					} else if ("DST_CITY".equals(xpp.getName())) {
						_DST_CITY = xpp.nextText();
					} else if ("FLIGHT_DATE".equals(xpp.getName())) {
						_FLIGHT_DATE = xpp.nextText();
					} else if ("ORG_CITY".equals(xpp.getName())) {
						_ORG_CITY = xpp.nextText();
					} else if ("PSG_NEME".equals(xpp.getName())) {
						_PSG_NEME = xpp.nextText();
					} else if ("TICKET_NO".equals(xpp.getName())) {
						_TICKET_NO = xpp.nextText();
					} else if ("WAY".equals(xpp.getName())) {
						// A repeated WAY, or any other repeated text tag, overwrites the earlier
						// value.
						_WAY = xpp.nextText();
					} else {
						// Unrecognised tags are passed to an UnknownSOAPObject and discarded,
						// leaving all fields unchanged.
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
			// Errors are only printed; parse does not set _exception and returns normally.
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

}
