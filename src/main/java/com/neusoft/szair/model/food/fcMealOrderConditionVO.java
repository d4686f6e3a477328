/*
 * Carries an in-flight meal order condition as SOAP data: flight date and number, operation type,
 * passenger name, ticket number, and nested meal name and offering conditions. toXml wraps
 * addElementsToNode in an element named by the caller, and parse fills the same fields from child
 * elements in any order. Text fields map to text elements, while the two nested conditions are
 * written and read through their own addElementsToNode and parse.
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
机上订餐条件 
 */
public class fcMealOrderConditionVO implements SOAPObject  {
	/**
	航班日期
	 */
	public String _FLIGHT_DATE = null;
	
	/**
	航班号
	 */
	public String _FLIGHT_NO = null;
	
	/**
	餐食名称
	 */
	public mealNameConditionVO _MEAL_NAME_LIST = null;
	
	/**
	餐食供应条件
	 */
	public offeringConditionVO _OFFERING_LIST = null;
	
	/**
	操作类型
	 */
	public String _OPERATE = null;
	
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
		// Children are written in this fixed order and null fields are skipped. With only
		// _FLIGHT_NO and _TICKET_NO set, the output holds just FLIGHT_NO then TICKET_NO.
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
		
		// The nested condition writes only its children; this method adds the MEAL_NAME_LIST
		// wrapper, which parse matches before delegating to mealNameConditionVO.parse.
		if (_MEAL_NAME_LIST != null) {
			serializer.startTag(null, "MEAL_NAME_LIST");
			_MEAL_NAME_LIST.addElementsToNode(serializer);
			serializer.endTag(null, "MEAL_NAME_LIST");
		}
		
		if (_OFFERING_LIST != null) {
			serializer.startTag(null, "OFFERING_LIST");
			_OFFERING_LIST.addElementsToNode(serializer);
			serializer.endTag(null, "OFFERING_LIST");
		}
		
		if (_OPERATE != null) {
			serializer.startTag(null, "OPERATE");
			serializer.text(_OPERATE);
			serializer.endTag(null, "OPERATE");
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
			// The caller must leave the parser on this object's start tag. next() moves into the
			// children, and the loop ends at the first END_TAG at this level.
			int eventType = xpp.next();

			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if ("FLIGHT_DATE".equals(xpp.getName())) {
						_FLIGHT_DATE = xpp.nextText();
					} else if ("FLIGHT_NO".equals(xpp.getName())) {
						_FLIGHT_NO = xpp.nextText();
					} else if ("MEAL_NAME_LIST".equals(xpp.getName())) {
						// A repeated MEAL_NAME_LIST replaces the earlier object instead of adding
						// to it, so only the last one is kept.
						mealNameConditionVO vo = new mealNameConditionVO();
						vo.parse(binding, xpp);
						_MEAL_NAME_LIST = vo;

					} else if ("OFFERING_LIST".equals(xpp.getName())) {
						offeringConditionVO vo = new offeringConditionVO();
						vo.parse(binding, xpp);
						_OFFERING_LIST = vo;
					} else if ("OPERATE".equals(xpp.getName())) {
						_OPERATE = xpp.nextText();
					} else if ("PSG_NAME".equals(xpp.getName())) {
						_PSG_NAME = xpp.nextText();
					} else if ("TICKET_NO".equals(xpp.getName())) {
						_TICKET_NO = xpp.nextText();
					} else {
						// Any other child tag goes to an UnknownSOAPObject whose result is
						// dropped, so it never sets a field here.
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
			// Errors are only printed; the fields read before the failure stay set and _exception
			// is not touched.
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

}
