/*
 * Holds the result of a transferee query as a code, a message, an operation result and a list of
 * alieneeVo records, exchanged as XML. addElementsToNode writes each list item inside its own
 * CRM_STATEMENT element. It uses the item's addElementsToNode rather than toXml, so no extra
 * wrapper or namespace is added. parse mirrors this: it builds one alieneeVo per CRM_STATEMENT
 * element and appends it in document order.
 */
package com.neusoft.szair.model.member;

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
 * 查询受让人--返回结果VO
 */
public class queryAlieneeResultVO extends bookingResponseBaseVO implements
		SOAPObject {

	/**
	 * Kept only for the accessors; parsing does not set it.
	 */
	private Exception _exception = null;

	public void setexception(Exception val) {
		_exception = val;
	}

	public Exception getexception() {
		return _exception;
	}

	public String _CODE = null;
	public String _MESSAGE = null;
	/**
	 * Stays null until the first CRM_STATEMENT is read, so callers must handle null as well as a
	 * filled list.
	 */
	public List<alieneeVo> _CRM_STATEMENT = null;
	public String _OP_RESULT = null;

	public queryAlieneeResultVO() {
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
		if (_CODE != null) {
			xml.startTag(null, "CODE");
			xml.text(_CODE);
			xml.endTag(null, "CODE");
		}
		if (_MESSAGE != null) {
			xml.startTag(null, "MESSAGE");
			xml.text(_MESSAGE);
			xml.endTag(null, "MESSAGE");
		}
		// A null or empty list writes nothing; a list of two writes two CRM_STATEMENT siblings
		// between MESSAGE and OP_RESULT.
		if (_CRM_STATEMENT != null && _CRM_STATEMENT.size() > 0) {
			int _num_CRM_STATEMENT = _CRM_STATEMENT.size();
			for (int i = 0; i < _num_CRM_STATEMENT; i++) {
				xml.startTag(null, "CRM_STATEMENT");
				_CRM_STATEMENT.get(i).addElementsToNode(xml);
				xml.endTag(null, "CRM_STATEMENT");
			}
		}
		if (_OP_RESULT != null) {
			xml.startTag(null, "OP_RESULT");
			xml.text(_OP_RESULT);
			xml.endTag(null, "OP_RESULT");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int datatin = parser.next();
			while (datatin != XmlPullParser.END_TAG) {
				switch (datatin) {
				case XmlPullParser.START_TAG:
					if ("CODE".equals(parser.getName())) {
						_CODE = parser.nextText();
					} else if ("MESSAGE".equals(parser.getName())) {
						_MESSAGE = parser.nextText();
					} else if ("CRM_STATEMENT".equals(parser.getName())) {
						// Created lazily, so a response with no CRM_STATEMENT leaves the field
						// null rather than holding an empty list.
						if (_CRM_STATEMENT == null) {
							_CRM_STATEMENT = new ArrayList<alieneeVo>();
						}
						alieneeVo ALIENEEVOobject = new alieneeVo();
						// The item's contents are parsed by alieneeVo with the parser still on the
						// CRM_STATEMENT start tag; each occurrence appends a new item, unlike the
						// scalar fields, where the last value wins.
						ALIENEEVOobject.parse(binding, parser);
						_CRM_STATEMENT.add(ALIENEEVOobject);
					} else if ("OP_RESULT".equals(parser.getName())) {
						_OP_RESULT = parser.nextText();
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
			// Failures are printed and swallowed; items already added stay in the list.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
