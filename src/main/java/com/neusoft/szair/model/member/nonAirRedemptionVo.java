/*
 * Holds one non-air redemption record as eight optional string fields and moves it to and from XML
 * for the SOAP layer. toXml writes the outer element and fills it through addAttributesToNode,
 * which adds nothing, and addElementsToNode, which adds one child per non-null field. parse runs
 * the other way: it starts with the parser on the record's start tag and fills fields from
 * matching children until the record's end tag. Values stay raw strings; nothing is converted or
 * checked.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * 非机票兑换
 */
public class nonAirRedemptionVo implements SOAPObject {

	/**
	 * Only kept for the accessors below; parse never sets it, even when reading fails.
	 */
	private Exception _exception = null;

	public void setexception(Exception val) {
		_exception = val;
	}

	public Exception getexception() {
		return _exception;
	}

	/**
	 * Null means absent: such a field is left out on write, and it stays null after parse if its
	 * element never arrives.
	 */
	public String _CHANNEL = null; // 兑换渠道
	public String _IS_RETURN = null; // 是否已退单
	public String _MILES = null; // 里程数
	public String _ORDER_ID = null; // 订单号
	public String _ORDER_ITEM_ID = null; // 商品订单行号
	public String _PARTNER_CODE = null; // 合作方代码
	public String _PRODUCT = null; // 商品名称
	public String _TRANSACTION_DATE = null; // 交易日期

	public nonAirRedemptionVo() {
		super();
	}

	public void toXml(XmlSerializer xml, String type, String namespace)
			throws IOException {
		String namespace_1 = null;
		// A non-empty argument wins; null or "" falls back to getNamespace, so toXml(xml, "item",
		// "") writes the outer tag in the fixed namespace.
		if (namespace != null && namespace.length() > 0) {
			namespace_1 = namespace;
		} else {
			namespace_1 = getNamespace();
		}

		xml.startTag(namespace_1, type);
		// 添加属性
		addAttributesToNode(xml);
		// 添加子节点
		addElementsToNode(xml);
		xml.endTag(namespace_1, type);
	}

	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/frequentFlyer";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Children go out in this fixed order without a namespace; an empty string still yields an
		// empty element, unlike null.
		if (_CHANNEL != null) {
			xml.startTag(null, "CHANNEL");
			xml.text(_CHANNEL);
			xml.endTag(null, "CHANNEL");
		}
		if (_IS_RETURN != null) {
			xml.startTag(null, "IS_RETURN");
			xml.text(_IS_RETURN);
			xml.endTag(null, "IS_RETURN");
		}
		if (_MILES != null) {
			xml.startTag(null, "MILES");
			xml.text(_MILES);
			xml.endTag(null, "MILES");
		}
		if (_ORDER_ID != null) {
			xml.startTag(null, "ORDER_ID");
			xml.text(_ORDER_ID);
			xml.endTag(null, "ORDER_ID");
		}
		if (_ORDER_ITEM_ID != null) {
			xml.startTag(null, "ORDER_ITEM_ID");
			xml.text(_ORDER_ITEM_ID);
			xml.endTag(null, "ORDER_ITEM_ID");
		}
		if (_PARTNER_CODE != null) {
			xml.startTag(null, "PARTNER_CODE");
			xml.text(_PARTNER_CODE);
			xml.endTag(null, "PARTNER_CODE");
		}
		if (_PRODUCT != null) {
			xml.startTag(null, "PRODUCT");
			xml.text(_PRODUCT);
			xml.endTag(null, "PRODUCT");
		}
		if (_TRANSACTION_DATE != null) {
			xml.startTag(null, "TRANSACTION_DATE");
			xml.text(_TRANSACTION_DATE);
			xml.endTag(null, "TRANSACTION_DATE");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// nextText stops on each child's own end tag, so the loop only ends at the record's
			// closing tag; with <MILES>500</MILES><X/> inside, _MILES becomes "500" and X goes to
			// UnknownSOAPObject.
			int datatin = parser.next();
			while (datatin != XmlPullParser.END_TAG) {
				switch (datatin) {
				case XmlPullParser.START_TAG:
					if ("CHANNEL".equals(parser.getName())) {
						// A repeated element overwrites the earlier value, so the last one wins.
						_CHANNEL = parser.nextText();
					} else if ("IS_RETURN".equals(parser.getName())) {
						_IS_RETURN = parser.nextText();
					} else if ("MILES".equals(parser.getName())) {
						_MILES = parser.nextText();
					} else if ("ORDER_ID".equals(parser.getName())) {
						_ORDER_ID = parser.nextText();
					} else if ("ORDER_ITEM_ID".equals(parser.getName())) {
						_ORDER_ITEM_ID = parser.nextText();
					} else if ("PARTNER_CODE".equals(parser.getName())) {
						_PARTNER_CODE = parser.nextText();
					} else if ("PRODUCT".equals(parser.getName())) {
						_PRODUCT = parser.nextText();
					} else if ("TRANSACTION_DATE".equals(parser.getName())) {
						_TRANSACTION_DATE = parser.nextText();
					} else {
						UnknownSOAPObject unknownSOAPObject = new UnknownSOAPObject();
						unknownSOAPObject.parse(binding, parser);
					}

					break;
				case XmlPullParser.END_TAG:
					break;
				default:
					break;
				}
				datatin = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
