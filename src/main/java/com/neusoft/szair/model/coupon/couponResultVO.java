/*
 * Response of the available-coupon query, built on bookingResponseBaseVO and carried in XML
 * through the SOAPObject methods. It holds single results such as prices, flags, counts and
 * messages, plus three lists: adult passengers and two lists of couponInfoVO. addElementsToNode
 * writes each list item as a repeated wrapper element, filled by that item's own
 * addElementsToNode. parse reverses this: it creates a child object for each wrapper and lets that
 * object read up to the wrapper's end tag.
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
 * 查询可用的优惠券接口的出参VO。
 */
public class couponResultVO extends bookingResponseBaseVO implements SOAPObject
{
	/** 成人乘客信息列表 */
	public List<com.neusoft.szair.model.ordersave.passengerInfoVO> _ADULT_PASSENGER_LIST = null;
	
	/** 使用优惠券后的金额 */
	public String _AFTER_COUPON_PRICE = null;
	
	/** 优惠券核对结果 */
	public String _COUPON_COMBO_RESULT = null;
	
	/** 优惠券列表 */
	public List<couponInfoVO> _COUPON_GIVE_LIST = null;
	
	/** 券价 */
	public String _COUPON_PRICE = null;
	
	/** 券查询结果 */
	public String _COUPON_RESULT = null;
	
	/** 券共享标记 */
	public String _COUPON_SHARE = null;
	
	/** 可以使用抵用券的现金券列表 */
	public List<couponInfoVO> _COUPON_USE_LIST = null;
	
	/** 成人人数 */
	public String _PASSENGER_NUM = null;
	
	/** 调用结果 */
	public String _OP_RESULT = null;

	/** 优惠券使用提示语 */
	public String _COUPON_LIMIT_MESSAGE = null;
	
	/** 可用现金券数量 */
	public String _COUPON_NUM = null;
	
	/** 错误信息*/
	private Exception _exception = null;

	/**
	 * Stores an error for callers; toXml and parse here neither set nor read it.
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
	public void toXml(XmlSerializer xml, String rootName, String namespace)
			throws IOException
	{
		String ns;

		// A null or empty namespace falls back to getNamespace(); children are always written
		// without a namespace.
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
		// Each passenger gets its own ADULT_PASSENGER_LIST wrapper, so two passengers yield two
		// sibling wrappers. The child's addElementsToNode is used rather than toXml, so the
		// child's own root element and namespace are not written.
		if (_ADULT_PASSENGER_LIST != null && _ADULT_PASSENGER_LIST.size() > 0)
		{
			int len = _ADULT_PASSENGER_LIST.size();
			for (int i = 0; i < len; i++)
			{
				xml.startTag(null, "ADULT_PASSENGER_LIST");
				_ADULT_PASSENGER_LIST.get(i).addElementsToNode(xml);
				xml.endTag(null, "ADULT_PASSENGER_LIST");
			}
		}
		
		// Elements go out in this fixed order, which differs from the field declaration order.
		// Only fields declared in this class are written here.
		if (_COUPON_LIMIT_MESSAGE != null)
		{
			xml.startTag(null, "COUPON_LIMIT_MESSAGE");
			xml.text(_COUPON_LIMIT_MESSAGE);
			xml.endTag(null, "COUPON_LIMIT_MESSAGE");
		}
		
		if (_AFTER_COUPON_PRICE != null)
		{
			xml.startTag(null, "AFTER_COUPON_PRICE");
			xml.text(_AFTER_COUPON_PRICE);
			xml.endTag(null, "AFTER_COUPON_PRICE");
		}

		if (_COUPON_COMBO_RESULT != null)
		{
			xml.startTag(null, "COUPON_COMBO_RESULT");
			xml.text(_COUPON_COMBO_RESULT);
			xml.endTag(null, "COUPON_COMBO_RESULT");
		}

		// The give and use lists are written the same way. An empty list writes nothing, so after
		// a round trip it comes back as null, not as an empty list.
		if (_COUPON_GIVE_LIST != null && _COUPON_GIVE_LIST.size() > 0)
		{
			int len = _COUPON_GIVE_LIST.size();
			for (int i = 0; i < len; i++)
			{
				xml.startTag(null, "COUPON_GIVE_LIST");
				_COUPON_GIVE_LIST.get(i).addElementsToNode(xml);
				xml.endTag(null, "COUPON_GIVE_LIST");
			}
		}

		if (_COUPON_PRICE != null)
		{
			xml.startTag(null, "COUPON_PRICE");
			xml.text(_COUPON_PRICE);
			xml.endTag(null, "COUPON_PRICE");
		}

		if (_COUPON_RESULT != null)
		{
			xml.startTag(null, "COUPON_RESULT");
			xml.text(_COUPON_RESULT);
			xml.endTag(null, "COUPON_RESULT");
		}

		if (_COUPON_SHARE != null)
		{
			xml.startTag(null, "COUPON_SHARE");
			xml.text(_COUPON_SHARE);
			xml.endTag(null, "COUPON_SHARE");
		}

		if (_COUPON_USE_LIST != null && _COUPON_USE_LIST.size() > 0)
		{
			int len = _COUPON_USE_LIST.size();
			for (int i = 0; i < len; i++)
			{
				xml.startTag(null, "COUPON_USE_LIST");
				_COUPON_USE_LIST.get(i).addElementsToNode(xml);
				xml.endTag(null, "COUPON_USE_LIST");
			}
		}

		if (_PASSENGER_NUM != null)
		{
			xml.startTag(null, "PASSENGER_NUM");
			xml.text(_PASSENGER_NUM);
			xml.endTag(null, "PASSENGER_NUM");
		}

		if (_OP_RESULT != null)
		{
			xml.startTag(null, "OP_RESULT");
			xml.text(_OP_RESULT);
			xml.endTag(null, "OP_RESULT");
		}

		if (_COUPON_NUM != null)
		{
			xml.startTag(null, "COUPON_NUM");
			xml.text(_COUPON_NUM);
			xml.endTag(null, "COUPON_NUM");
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
			// The loop stops at the first END_TAG at this level. nextText() and couponInfoVO.parse
			// each leave the parser on the child's end tag, and next() steps past it.
			while (eventType != XmlPullParser.END_TAG)
			{
				switch (eventType)
				{
					case XmlPullParser.START_TAG:
					{
						// A list is created only when it is absent and items are then appended, so
						// parsing twice into one object doubles the entries.
						if ("ADULT_PASSENGER_LIST".equals(parser.getName()))
						{
							if (_ADULT_PASSENGER_LIST == null)
							{
								_ADULT_PASSENGER_LIST = new ArrayList<com.neusoft.szair.model.ordersave.passengerInfoVO>();
							}

							// The new passengerInfoVO receives the parser while it sits on the
							// wrapper's start tag, and it is added to the list after its parse
							// returns.
							com.neusoft.szair.model.ordersave.passengerInfoVO soapObject = new com.neusoft.szair.model.ordersave.passengerInfoVO();
							soapObject.parse(binding, parser);
							_ADULT_PASSENGER_LIST.add(soapObject);
						}
						else if ("AFTER_COUPON_PRICE".equals(parser.getName()))
						{
							_AFTER_COUPON_PRICE = parser.nextText();
						}
						else if ("COUPON_COMBO_RESULT".equals(parser.getName()))
						{
							_COUPON_COMBO_RESULT = parser.nextText();
						}
						else if ("COUPON_LIMIT_MESSAGE".equals(parser.getName()))
						{
							_COUPON_LIMIT_MESSAGE = parser.nextText();
						}
						else if ("COUPON_GIVE_LIST".equals(parser.getName()))
						{
							if (_COUPON_GIVE_LIST == null)
							{
								_COUPON_GIVE_LIST = new ArrayList<couponInfoVO>();
							}

							// couponInfoVO.parse reads until the COUPON_GIVE_LIST end tag and
							// leaves the parser there, so the next() at the bottom moves on to the
							// following sibling.
							couponInfoVO soapObject = new couponInfoVO();
							soapObject.parse(binding, parser);
							_COUPON_GIVE_LIST.add(soapObject);
						}
						else if ("COUPON_PRICE".equals(parser.getName()))
						{
							_COUPON_PRICE = parser.nextText();
						}
						else if ("COUPON_RESULT".equals(parser.getName()))
						{
							_COUPON_RESULT = parser.nextText();
						}
						else if ("COUPON_SHARE".equals(parser.getName()))
						{
							_COUPON_SHARE = parser.nextText();
						}
						else if ("COUPON_USE_LIST".equals(parser.getName()))
						{
							if (_COUPON_USE_LIST == null)
							{
								_COUPON_USE_LIST = new ArrayList<couponInfoVO>();
							}

							// Handled like the give list: two COUPON_USE_LIST elements give a
							// two-item list in document order.
							couponInfoVO soapObject = new couponInfoVO();
							soapObject.parse(binding, parser);
							_COUPON_USE_LIST.add(soapObject);
						}
						else if ("PASSENGER_NUM".equals(parser.getName()))
						{
							_PASSENGER_NUM = parser.nextText();
						}
						else if ("OP_RESULT".equals(parser.getName()))
						{
							_OP_RESULT = parser.nextText();
						}
						else if ("COUPON_NUM".equals(parser.getName()))
						{
							_COUPON_NUM = parser.nextText();
						}
						else
						{
							// Unrecognised tags are passed to a throwaway UnknownSOAPObject, and
							// nothing from them is stored here.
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
			// Errors are printed and swallowed. Lists and fields filled before the failure remain,
			// and the caller is not told.
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
