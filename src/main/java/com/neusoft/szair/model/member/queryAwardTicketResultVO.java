/*
 * Holds an award-ticket query result, made up of a code, a message, an operation result and a list
 * of awardTicketVo entries, and moves it between the object and XML. Each list entry is written as
 * a SUB_LIST element filled by the entry's own addElementsToNode. On read, each SUB_LIST element
 * becomes a new awardTicketVo appended in document order. Scalar fields are plain strings, omitted
 * when null.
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
 * 查询奖励机票--返回结果VO
 */
public class queryAwardTicketResultVO extends bookingResponseBaseVO implements
		SOAPObject {

	/**
	 * Only reachable through the accessors; parse leaves it null on failure.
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
	 * Null until the first SUB_LIST is parsed or a caller assigns it.
	 */
	public List<awardTicketVo> _SUB_LIST = null;
	public String _OP_RESULT = null;

	public queryAwardTicketResultVO() {
		super();
	}

	public void toXml(XmlSerializer xml, String type, String namespace)
			throws IOException {
		String namespace_1 = null;
		// Null or "" selects getNamespace; any other string is used as is.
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
		// The size check makes an empty list behave like null; three entries give three SUB_LIST
		// siblings before OP_RESULT.
		if (_SUB_LIST != null && _SUB_LIST.size() > 0) {
			int _num_SUB_LIST = _SUB_LIST.size();
			for (int i = 0; i < _num_SUB_LIST; i++) {
				xml.startTag(null, "SUB_LIST");
				_SUB_LIST.get(i).addElementsToNode(xml);
				xml.endTag(null, "SUB_LIST");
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
					} else if ("SUB_LIST".equals(parser.getName())) {
						// Lazy creation keeps the field null when no SUB_LIST arrives.
						if (_SUB_LIST == null) {
							_SUB_LIST = new ArrayList<awardTicketVo>();
						}
						awardTicketVo awardTicketVoobject = new awardTicketVo();
						// The entry reads its own content starting from the SUB_LIST start tag;
						// repeated SUB_LIST elements each add an entry instead of replacing one.
						awardTicketVoobject.parse(binding, parser);
						_SUB_LIST.add(awardTicketVoobject);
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
			// Exceptions are printed and dropped; entries parsed before the error remain.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
