/*
 * Holds the reply to an in-flight meal order or cancellation as four text fields: order result,
 * operation result, error code and error message. addElementsToNode writes each non-null field as
 * a child element in a fixed order, and parse reads them back by tag name in any order.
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
FC 订餐/取消订餐(机上用) 
 */
public class fcMealOrderResultVO extends bookingResponseBaseVO implements SOAPObject  {
	/**
	订餐结果
	 */
	public String _ORDER_MEAL_RESULT = null;
	
	/**
	操作结果
	 */
	public String _OP_RESULT = null;
	
	/**
	异常代码
	 */
	public String _CODE = null;
	
	/**
	异常信息
	 */
	public String _MESSAGE = null;
	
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
		// A null or empty namespace is replaced by the fcmeal namespace before the root tag is
		// opened.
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
		// A null field writes no element and stays null after parsing. An empty string writes an
		// empty element, which nextText reads back as an empty string.
		if (_ORDER_MEAL_RESULT != null) {
			serializer.startTag(null, "ORDER_MEAL_RESULT");
			serializer.text(_ORDER_MEAL_RESULT);
			serializer.endTag(null, "ORDER_MEAL_RESULT");
		}
		
		if (_OP_RESULT != null) {
			serializer.startTag(null, "OP_RESULT");
			serializer.text(_OP_RESULT);
			serializer.endTag(null, "OP_RESULT");
		}
		
		if (_CODE != null) {
			serializer.startTag(null, "CODE");
			serializer.text(_CODE);
			serializer.endTag(null, "CODE");
		}
		
		if (_MESSAGE != null) {
			serializer.startTag(null, "MESSAGE");
			serializer.text(_MESSAGE);
			serializer.endTag(null, "MESSAGE");
		}

	}

	@Override
	public void parse(SOAPBinding binding, XmlPullParser xpp) {
		try {
			// Expects the parser on this object's start tag; the loop ends at the first END_TAG at
			// this level.
			int eventType = xpp.next();

			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if ("ORDER_MEAL_RESULT".equals(xpp.getName())) {
						// nextText leaves the parser on the element's end tag, so the next() at
						// the bottom of the loop moves to the following sibling rather than ending
						// the loop.
						_ORDER_MEAL_RESULT = xpp.nextText();
					} else if ("OP_RESULT".equals(xpp.getName())) {
						_OP_RESULT = xpp.nextText();
					} else if ("CODE".equals(xpp.getName())) {
						_CODE = xpp.nextText();
					} else if ("MESSAGE".equals(xpp.getName())) {
						_MESSAGE = xpp.nextText();
					} else {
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
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

}
