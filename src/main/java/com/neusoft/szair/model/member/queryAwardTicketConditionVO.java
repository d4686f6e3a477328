/*
 * Holds the conditions of an award-ticket query as four optional strings and serializes them to
 * XML or parses them back. toXml uses the namespace argument if it is non-empty and the fixed one
 * otherwise. It writes the outer tag and then one child per non-null field. parse starts on the
 * outer start tag and reads known children until the matching end tag.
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
 * 查询奖励机票--查询条件VO
 */
public class queryAwardTicketConditionVO implements SOAPObject {

	/**
	 * Only stored and returned; nothing here sets it.
	 */
	private Exception _exception = null;

	public void setexception(Exception val) {
		_exception = val;
	}

	public Exception getexception() {
		return _exception;
	}

	/**
	 * Values are sent verbatim; no format is checked, and START_FROM and END_TO are not compared
	 * here.
	 */
	public String _CRM_MEMBER_ID = null;
	public String _END_TO = null;
	public String _START_FROM = null;
	public String _USER_ID = null;

	public queryAwardTicketConditionVO() {
		super();
	}

	public void toXml(XmlSerializer xml, String type, String namespace)
			throws IOException {
		String namespace_1 = null;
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
		// Null fields are skipped, so an unset condition does not appear in the request at all.
		if (_CRM_MEMBER_ID != null) {
			xml.startTag(null, "CRM_MEMBER_ID");
			xml.text(_CRM_MEMBER_ID);
			xml.endTag(null, "CRM_MEMBER_ID");
		}
		if (_END_TO != null) {
			xml.startTag(null, "END_TO");
			xml.text(_END_TO);
			xml.endTag(null, "END_TO");
		}
		if (_START_FROM != null) {
			xml.startTag(null, "START_FROM");
			xml.text(_START_FROM);
			xml.endTag(null, "START_FROM");
		}
		if (_USER_ID != null) {
			xml.startTag(null, "USER_ID");
			xml.text(_USER_ID);
			xml.endTag(null, "USER_ID");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// With <USER_ID>u1</USER_ID> inside, _USER_ID becomes "u1"; an unexpected child goes
			// to UnknownSOAPObject, and a repeated one overwrites the earlier value.
			int datatin = parser.next();
			while (datatin != XmlPullParser.END_TAG) {
				switch (datatin) {
				case XmlPullParser.START_TAG:
					if ("CRM_MEMBER_ID".equals(parser.getName())) {
						_CRM_MEMBER_ID = parser.nextText();
					} else if ("END_TO".equals(parser.getName())) {
						_END_TO = parser.nextText();
					} else if ("START_FROM".equals(parser.getName())) {
						_START_FROM = parser.nextText();
					} else if ("USER_ID".equals(parser.getName())) {
						_USER_ID = parser.nextText();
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
			// Errors only print a stack trace; the conditions read so far remain set.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
