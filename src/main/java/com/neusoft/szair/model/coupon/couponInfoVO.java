/*
 * One coupon record from the coupon service, carried in XML through the SOAPObject methods and
 * Serializable so it can be passed as a whole object. toXml wraps addElementsToNode in a root
 * element; addElementsToNode writes each non-null string field as a child of the same name, and
 * parse reads those fields back by tag name until the closing tag. Money fields are integer
 * strings in fen. _IS_CHECK and _IS_ENABLE are neither written nor parsed, so they only hold local
 * selection state, which starts as false and true.
 */
package com.neusoft.szair.model.coupon;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * 查询现金券列表接口的出参。
 */
public class couponInfoVO implements SOAPObject, Serializable
{

	/** 优惠券激活日期 */
	public String _ACTIVATE_DATE = null;

	/** 优惠券购买日期 */
	public String _BUY_DATE = null;

	/** 优惠券所属渠道 */
	public String _CHANNEL_TYPE = null;

	/** 现金券代码 */
	public String _COUPON_ID = null;

	/** 优惠券面值(没有小数点，单元为分） */
	public String _COUPON_MONEY = null;

	/** 优惠券状态 */
	public String _COUPON_STATUS = null;

	/** 优惠券类型 */
	public String _COUPON_TYPE = null;

	/** e 券类型 */
	public String _E_TYPE = null;

	/** 订单面额（没有小数点，单元为分） */
	public String _ORDER_AMOUNT = null;

	/** 业务类型（安全险/特惠） */
	public String _PAY_BUSINESS = null;

	/** 支付方式(全支付/部分支付) */
	public String _PAY_METHOD = null;

	/** 规则编号 */
	public String _RULE_ID = null;

	/** 是否选中标志 */
	public boolean _IS_CHECK;

	/** 是否可以选择 */
	public boolean _IS_ENABLE = true;

	/** 当前可使用该优惠券的数量 */
	public String _LIMIT_COUNT = null;

	/** 错误信息*/
	private Exception _exception = null;

	/**
	 * Holds an error for callers; the XML methods in this class never set it.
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

		// A null or empty namespace falls back to the coupon namespace from getNamespace().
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
		// Children are written in this fixed order, one for each non-null field. Values are sent
		// as they are, so money fields stay integer fen strings; for example "5000" stands for
		// 50.00 yuan.
		if (_ACTIVATE_DATE != null)
		{
			xml.startTag(null, "ACTIVATE_DATE");
			xml.text(_ACTIVATE_DATE);
			xml.endTag(null, "ACTIVATE_DATE");
		}

		if (_BUY_DATE != null)
		{
			xml.startTag(null, "BUY_DATE");
			xml.text(_BUY_DATE);
			xml.endTag(null, "BUY_DATE");
		}

		if (_CHANNEL_TYPE != null)
		{
			xml.startTag(null, "CHANNEL_TYPE");
			xml.text(_CHANNEL_TYPE);
			xml.endTag(null, "CHANNEL_TYPE");
		}

		if (_COUPON_ID != null)
		{
			xml.startTag(null, "COUPON_ID");
			xml.text(_COUPON_ID);
			xml.endTag(null, "COUPON_ID");
		}

		if (_COUPON_MONEY != null)
		{
			xml.startTag(null, "COUPON_MONEY");
			xml.text(_COUPON_MONEY);
			xml.endTag(null, "COUPON_MONEY");
		}

		if (_COUPON_STATUS != null)
		{
			xml.startTag(null, "COUPON_STATUS");
			xml.text(_COUPON_STATUS);
			xml.endTag(null, "COUPON_STATUS");
		}

		if (_COUPON_TYPE != null)
		{
			xml.startTag(null, "COUPON_TYPE");
			xml.text(_COUPON_TYPE);
			xml.endTag(null, "COUPON_TYPE");
		}

		if (_E_TYPE != null)
		{
			xml.startTag(null, "E_TYPE");
			xml.text(_E_TYPE);
			xml.endTag(null, "E_TYPE");
		}

		if (_ORDER_AMOUNT != null)
		{
			xml.startTag(null, "ORDER_AMOUNT");
			xml.text(_ORDER_AMOUNT);
			xml.endTag(null, "ORDER_AMOUNT");
		}

		if (_PAY_BUSINESS != null)
		{
			xml.startTag(null, "PAY_BUSINESS");
			xml.text(_PAY_BUSINESS);
			xml.endTag(null, "PAY_BUSINESS");
		}

		if (_PAY_METHOD != null)
		{
			xml.startTag(null, "PAY_METHOD");
			xml.text(_PAY_METHOD);
			xml.endTag(null, "PAY_METHOD");
		}

		if (_RULE_ID != null)
		{
			xml.startTag(null, "RULE_ID");
			xml.text(_RULE_ID);
			xml.endTag(null, "RULE_ID");
		}

		// couponResultVO calls this method directly inside its list wrapper elements, so these
		// children appear there without toXml's root element or namespace.
		if (_LIMIT_COUNT != null)
		{
			xml.startTag(null, "LIMIT_COUNT");
			xml.text(_LIMIT_COUNT);
			xml.endTag(null, "LIMIT_COUNT");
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
			// When couponResultVO calls this method, the parser sits on a wrapper start tag such
			// as COUPON_USE_LIST. The loop then stops at that wrapper's end tag, and the outer
			// loop carries on from there.
			while (eventType != XmlPullParser.END_TAG)
			{
				switch (eventType)
				{
					case XmlPullParser.START_TAG:
					{
						// Only the first matching branch runs for each start tag. A repeated tag
						// overwrites the earlier value, so the last one wins.
						if ("ACTIVATE_DATE".equals(parser.getName()))
						{
							_ACTIVATE_DATE = parser.nextText();
						}
						else if ("BUY_DATE".equals(parser.getName()))
						{
							_BUY_DATE = parser.nextText();
						}
						else if ("CHANNEL_TYPE".equals(parser.getName()))
						{
							_CHANNEL_TYPE = parser.nextText();
						}
						else if ("COUPON_ID".equals(parser.getName()))
						{
							_COUPON_ID = parser.nextText();
						}
						else if ("COUPON_MONEY".equals(parser.getName()))
						{
							_COUPON_MONEY = parser.nextText();
						}
						else if ("COUPON_STATUS".equals(parser.getName()))
						{
							_COUPON_STATUS = parser.nextText();
						}
						else if ("COUPON_TYPE".equals(parser.getName()))
						{
							_COUPON_TYPE = parser.nextText();
						}
						else if ("E_TYPE".equals(parser.getName()))
						{
							_E_TYPE = parser.nextText();
						}
						else if ("ORDER_AMOUNT".equals(parser.getName()))
						{
							_ORDER_AMOUNT = parser.nextText();
						}
						else if ("PAY_BUSINESS".equals(parser.getName()))
						{
							_PAY_BUSINESS = parser.nextText();
						}
						else if ("PAY_METHOD".equals(parser.getName()))
						{
							_PAY_METHOD = parser.nextText();
						}
						else if ("RULE_ID".equals(parser.getName()))
						{
							_RULE_ID = parser.nextText();
						}
						else if ("LIMIT_COUNT".equals(parser.getName()))
						{
							_LIMIT_COUNT = parser.nextText();
						}
						else
						{
							// Tags not listed above go to a throwaway UnknownSOAPObject, and none
							// of their content is stored here.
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
			// Errors are printed and swallowed, leaving any fields parsed before the failure in
			// place and reporting nothing to the caller.
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
