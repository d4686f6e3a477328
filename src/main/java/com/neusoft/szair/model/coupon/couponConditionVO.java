/*
 * Request for the available-coupon query, written to and read from XML through the SOAPObject
 * methods. toXml opens the root element in the given or default namespace, then calls the empty
 * addAttributesToNode and addElementsToNode, which writes one child per non-null field in a fixed
 * order. parse fills the fields back by tag name and expects the parser to sit on this object's
 * own start tag. _COUPON_IDS is the only field with several values, and it maps to repeated
 * COUPON_IDS elements.
 */
package com.neusoft.szair.model.coupon;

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
 * 查询可用的优惠券接口的入力VO。
 */
public class couponConditionVO implements SOAPObject
{
	/** 5-4舱代码 */
	public String _CLASS_CODE = null;

	/** 5-4舱代码2 */
	public String _CLASS_CODE2 = null;

	/** 正常使用优惠券的id */
	public List<String> _COUPON_IDS = null;

	/** 航班号1 */
	public String _FLIGHT_NO = null;

	/** 航班号2 */
	public String _FLIGHT_NO2 = null;

	/** 航班类型(国际/国内) */
	public String _HC_TYPE = null;

	/** 用户名 */
	public String _USER_ID = null;

	/** 查询所有优惠券标志("Y"查询所有优惠券,不管是否适用,将不适用的置为不可选) */
	public String _LOAD_ALL = null;

	/** 错误信息*/
	private Exception _exception = null;

	/**
	 * Stores an error for the caller; neither toXml nor parse in this class sets or reads it.
	 */
	public void setexception(Exception e)
	{
		this._exception = e;
	}

	public Exception getexception()
	{
		return this._exception;
	}

	/**
	 * 序列化xml
	 * @param xml XmlSerializer
	 * @param rootName 根元素名称
	 * @param namespace 名称空间
	 */
	public void toXml(XmlSerializer xml, String rootName,
			String namespace)
			throws IOException
	{
		String ns;

		// A null or empty namespace falls back to getNamespace(), so passing "" gives the coupon
		// service namespace. Child elements below are always written with a null namespace.
		if (namespace != null && namespace.length() > 0)
		{
			ns = namespace;
		}
		else
		{
			ns = getNamespace();
		}

		// 建立节点
		xml.startTag(ns, rootName);
		// 添加属性
		addAttributesToNode(xml);
		// 初始化元素
		addElementsToNode(xml);
		// 闭合
		xml.endTag(ns, rootName);
	}

	/**
	 * 名称空间
	 */
	public String getNamespace()
	{
		return "http://com/shenzhenair/mobilewebservice/coupon";
	}

	/**
	 * 构建属性
	 * @param xml XmlSerializer
	 */
	public void addAttributesToNode(XmlSerializer xml)
			throws IOException
	{

	}

	/**
	 * 构建元素
	 * @param xml XmlSerializer
	 */
	public void addElementsToNode(XmlSerializer xml)
			throws IOException
	{
		// Null fields are left out rather than written as empty elements; an empty string still
		// produces an empty CLASS_CODE element.
		if (_CLASS_CODE != null)
		{
			xml.startTag(null, "CLASS_CODE");
			xml.text(_CLASS_CODE);
			xml.endTag(null, "CLASS_CODE");
		}

		if (_CLASS_CODE2 != null)
		{
			xml.startTag(null, "CLASS_CODE2");
			xml.text(_CLASS_CODE2);
			xml.endTag(null, "CLASS_CODE2");
		}

		// Each ID becomes its own COUPON_IDS element, so ["A","B"] yields two sibling elements in
		// list order. An empty list writes nothing, which is the same as null, and it comes back
		// as null after parsing.
		if (_COUPON_IDS != null && _COUPON_IDS.size() > 0)
		{
			int len = _COUPON_IDS.size();
			for (int i = 0; i < len; i++)
			{
				xml.startTag(null, "COUPON_IDS");
				xml.text(_COUPON_IDS.get(i));
				xml.endTag(null, "COUPON_IDS");
			}
		}

		if (_FLIGHT_NO != null)
		{
			xml.startTag(null, "FLIGHT_NO");
			xml.text(_FLIGHT_NO);
			xml.endTag(null, "FLIGHT_NO");
		}

		if (_FLIGHT_NO2 != null)
		{
			xml.startTag(null, "FLIGHT_NO2");
			xml.text(_FLIGHT_NO2);
			xml.endTag(null, "FLIGHT_NO2");
		}

		if (_HC_TYPE != null)
		{
			xml.startTag(null, "HC_TYPE");
			xml.text(_HC_TYPE);
			xml.endTag(null, "HC_TYPE");
		}

		if (_USER_ID != null)
		{
			xml.startTag(null, "USER_ID");
			xml.text(_USER_ID);
			xml.endTag(null, "USER_ID");
		}
		
		if(_LOAD_ALL != null)
		{
			xml.startTag(null, "LOAD_ALL");
			xml.text(_LOAD_ALL);
			xml.endTag(null, "LOAD_ALL");
		}
	}

	/**
	 * 解析元素
	 * @param binding SOAPBinding
	 * @param parser XmlPullParser
	 */
	public void parse(SOAPBinding binding, XmlPullParser parser)
	{
		try
		{
			// 循环所有元素节点
			int eventType = parser.next();
			// The loop ends at the first END_TAG it meets. nextText() leaves the parser on each
			// child's end tag, and the next() below steps past it, so the END_TAG that stops the
			// loop is normally the enclosing element's.
			while (eventType != XmlPullParser.END_TAG)
			{
				switch (eventType)
				{
					case XmlPullParser.START_TAG:
					{
						if ("CLASS_CODE".equals(parser.getName()))
						{
							_CLASS_CODE = parser.nextText();
						}
						else if ("CLASS_CODE2".equals(parser.getName()))
						{
							_CLASS_CODE2 = parser.nextText();
						}
						else if ("COUPON_IDS".equals(parser.getName()))
						{
							// The list is created on first use and then appended to, so parsing
							// into an object that already holds IDs adds to them instead of
							// replacing them.
							if (_COUPON_IDS == null)
								_COUPON_IDS = new ArrayList<String>();
							
							_COUPON_IDS.add(parser.nextText());
						}
						else if ("FLIGHT_NO".equals(parser.getName()))
						{
							_FLIGHT_NO = parser.nextText();
						}
						else if ("FLIGHT_NO2".equals(parser.getName()))
						{
							_FLIGHT_NO2 = parser.nextText();
						}
						else if ("HC_TYPE".equals(parser.getName()))
						{
							_HC_TYPE = parser.nextText();
						}
						else if ("USER_ID".equals(parser.getName()))
						{
							_USER_ID = parser.nextText();
						}
						else if("LOAD_ALL".equals(parser.getName()))
						{
							_LOAD_ALL = parser.nextText();
						}
						else
						{
							// Any other tag is handed to a throwaway UnknownSOAPObject, and
							// nothing from it is kept on this object.
							UnknownSOAPObject object = new UnknownSOAPObject();
							object.parse(binding, parser);
						}
						break;
					}
					default:
						break;
				}

				eventType = parser.next();
			}
		}
		catch (XmlPullParserException e)
		{
			// Parse errors are printed and swallowed. Fields read before the failure stay set, and
			// the caller gets neither an exception nor an _exception value.
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
