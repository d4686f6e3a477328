/*
 * Holds an in-flight meal list reply as SOAP data: a list of meal type entries, a list of offering
 * entries and an operation result string. toXml wraps addElementsToNode in an element named by the
 * caller. parse rebuilds the same fields from child elements and hands each list entry to that
 * entry type's own parse.
 */
package com.neusoft.szair.model.food;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 FC 机上餐饮列表查询结果
 */
public class fcMealListResultVO extends bookingResponseBaseVO implements SOAPObject  {
	/**
	 餐食类型列表信息
	 */
	public List<firstMealTypeInfoVO> _FIRST_MEAL_LIST = null;
	
	/**
	餐食供应信息列表
	 */
	public List<offeringVO> _OFFERING_LIST = null;
	
	/**
	操作结果
	 */
	public String _OP_RESULT = null;
	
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
		// A null or empty namespace falls back to the fcmeal namespace from getNamespace, so
		// passing an empty string still qualifies the root element.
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
		// Each entry becomes its own sibling FIRST_MEAL_LIST element with no wrapper. A two-entry
		// list writes two FIRST_MEAL_LIST elements, and a null or empty list writes none.
		if (_FIRST_MEAL_LIST != null && _FIRST_MEAL_LIST.size() > 0) {
			for (int i = 0, len = _FIRST_MEAL_LIST.size(); i < len; i++) {
				serializer.startTag(null, "FIRST_MEAL_LIST");
				_FIRST_MEAL_LIST.get(i).addElementsToNode(serializer);
				serializer.endTag(null, "FIRST_MEAL_LIST");
			}
		}
		
		if (_OFFERING_LIST != null && _OFFERING_LIST.size() > 0) {
			for (int i = 0, len = _OFFERING_LIST.size(); i < len; i++) {
				serializer.startTag(null, "OFFERING_LIST");
				_OFFERING_LIST.get(i).addElementsToNode(serializer);
				serializer.endTag(null, "OFFERING_LIST");
			}
		}
		
		if (_OP_RESULT != null) {
			serializer.startTag(null, "OP_RESULT");
			serializer.text(_OP_RESULT);
			serializer.endTag(null, "OP_RESULT");
		}

	}

	@Override
	public void parse(SOAPBinding binding, XmlPullParser xpp) {
		try {
			// The first next() steps off this object's start tag, so the caller must leave the
			// parser there. The loop stops at the first END_TAG seen at this level, which is this
			// element's close only if each nested parse and nextText finish on their own end tag.
			int eventType = xpp.next();

			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if ("FIRST_MEAL_LIST".equals(xpp.getName())) {
						// The list is created at the first matching tag, so a reply without
						// FIRST_MEAL_LIST keeps the field null, not empty.
						if (_FIRST_MEAL_LIST == null) {
							_FIRST_MEAL_LIST = new ArrayList<firstMealTypeInfoVO>();
						}
						
						firstMealTypeInfoVO vo = new firstMealTypeInfoVO();
						vo.parse(binding, xpp);
						_FIRST_MEAL_LIST.add(vo);

					} else if ("OFFERING_LIST".equals(xpp.getName())) {
						if (_OFFERING_LIST == null) {
							_OFFERING_LIST = new ArrayList<offeringVO>();
						}
						
						offeringVO vo = new offeringVO();
						vo.parse(binding, xpp);
						_OFFERING_LIST.add(vo);
					} else if ("OP_RESULT".equals(xpp.getName())) {
						_OP_RESULT = xpp.nextText();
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
