/*
 * Carries one phone entry as four optional string fields and writes it to XML or reads it back.
 * toXml wraps the output of addElementsToNode, which emits a child only for non-null fields, in an
 * outer tag. That tag's namespace is the argument, or the fixed one from getNamespace when the
 * argument is null or empty. parse expects the parser on the entry's start tag and consumes
 * children up to its end tag.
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
 * phone
 */
public class phoneVo implements SOAPObject {
	/**
	 * Stored and returned only; neither toXml nor parse touches it.
	 */
	private Exception _exception = null;

	public void setexception(Exception val) {
		_exception = val;
	}

	public Exception getexception() {
		return _exception;
	}

	/**
	 * All four start null and are omitted from output until set.
	 */
	public String _ACTIVE_FLAG = null;
	public String _PHONE_ID = null;
	public String _PHONE_NUM = null;
	public String _PHONE_TYPE = null;

	public phoneVo() {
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
		// The order here is fixed, but parse accepts the children in any order.
		if (_ACTIVE_FLAG != null) {
			xml.startTag(null, "ACTIVE_FLAG");
			xml.text(_ACTIVE_FLAG);
			xml.endTag(null, "ACTIVE_FLAG");
		}
		if (_PHONE_ID != null) {
			xml.startTag(null, "PHONE_ID");
			xml.text(_PHONE_ID);
			xml.endTag(null, "PHONE_ID");
		}
		if (_PHONE_NUM != null) {
			xml.startTag(null, "PHONE_NUM");
			xml.text(_PHONE_NUM);
			xml.endTag(null, "PHONE_NUM");
		}
		if (_PHONE_TYPE != null) {
			xml.startTag(null, "PHONE_TYPE");
			xml.text(_PHONE_TYPE);
			xml.endTag(null, "PHONE_TYPE");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// Children other than the four known names go to UnknownSOAPObject; for
			// <PHONE_NUM>123</PHONE_NUM><EXT>9</EXT>, _PHONE_NUM gets "123" and EXT is handed off.
			int datatin = parser.next();
			while (datatin != XmlPullParser.END_TAG) {
				switch (datatin) {
				case XmlPullParser.START_TAG:
					if ("ACTIVE_FLAG".equals(parser.getName())) {
						_ACTIVE_FLAG = parser.nextText();
					} else if ("PHONE_ID".equals(parser.getName())) {
						_PHONE_ID = parser.nextText();
					} else if ("PHONE_NUM".equals(parser.getName())) {
						_PHONE_NUM = parser.nextText();
					} else if ("PHONE_TYPE".equals(parser.getName())) {
						_PHONE_TYPE = parser.nextText();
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
