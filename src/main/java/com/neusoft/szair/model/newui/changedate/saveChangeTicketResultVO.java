/*
 * Carries the outcome of saving a changed ticket and maps it to and from XML in the booking
 * namespace. toXml wraps the child elements built by addElementsToNode in a tag named by the
 * caller. parse fills the fields from the children of the current tag, and hands the nested order
 * element to ticketOrderVO.parse.
 */
package com.neusoft.szair.model.newui.changedate;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class saveChangeTicketResultVO extends bookingResponseBaseVO implements
		SOAPObject {

	public String _ORDER_NO = null;
	public String _ORDER_PRICE = null;
	public String _ORDER_RESULT = null;
	public String _RESULT_MSG = null;
	public ticketOrderVO _TICKE_ORDER_VO = null;
	public String _OP_RESULT = null;

	/**
	 * Only set and read through the accessors; parse does not store the errors it catches here.
	 */
	private Exception _exception = null;

	public saveChangeTicketResultVO() {
	}

	@Override
	public void setexception(Exception ex) {
		_exception = ex;
	}

	@Override
	public Exception getexception() {
		return _exception;
	}

	@Override
	public void toXml(XmlSerializer xml, String objectName, String namespace)
			throws IOException {
		// A null or empty namespace falls back to the booking namespace from getNamespace. Only
		// this outer tag gets a namespace; child elements are written with none.
		if (namespace == null || namespace.length() == 0) {
			namespace = getNamespace();
		}
		xml.startTag(namespace, objectName);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(namespace, objectName);
	}

	@Override
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/booking";
	}

	@Override
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	/**
	 * Writes only the six fields declared here, in fixed order, and does not call the superclass
	 * version; null fields are skipped. With only _ORDER_NO "A" and _OP_RESULT "B" set, the output
	 * is <ORDER_NO>A</ORDER_NO><OP_RESULT>B</OP_RESULT>.
	 */
	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// 添加基本属性
		if (_ORDER_NO != null) {
			xml.startTag(null, "ORDER_NO");
			xml.text(_ORDER_NO);
			xml.endTag(null, "ORDER_NO");
		}

		if (_ORDER_PRICE != null) {
			xml.startTag(null, "ORDER_PRICE");
			xml.text(_ORDER_PRICE);
			xml.endTag(null, "ORDER_PRICE");
		}

		if (_ORDER_RESULT != null) {
			xml.startTag(null, "ORDER_RESULT");
			xml.text(_ORDER_RESULT);
			xml.endTag(null, "ORDER_RESULT");
		}

		if (_RESULT_MSG != null) {
			xml.startTag(null, "RESULT_MSG");
			xml.text(_RESULT_MSG);
			xml.endTag(null, "RESULT_MSG");
		}

		if (_TICKE_ORDER_VO != null) {
			// The nested order is written through its addElementsToNode, not toXml, so the tag
			// name comes from here and carries no namespace.
			xml.startTag(null, "TICKE_ORDER_VO");
			_TICKE_ORDER_VO.addElementsToNode(xml);
			xml.endTag(null, "TICKE_ORDER_VO");
		}

		if (_OP_RESULT != null) {
			xml.startTag(null, "OP_RESULT");
			xml.text(_OP_RESULT);
			xml.endTag(null, "OP_RESULT");
		}
	}

	/**
	 * Expects the parser on this object's start tag. The loop ends at the first END_TAG it meets,
	 * so every branch must leave the parser on its child's end tag, as nextText and the nested
	 * parse do. A repeated element overwrites the earlier value.
	 */
	@Override
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		SOAPObject tempobject = null;
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("ORDER_NO".equals(parser.getName())) {
						this._ORDER_NO = parser.nextText();
					} else if ("ORDER_PRICE".equals(parser.getName())) {
						this._ORDER_PRICE = parser.nextText();
					} else if ("ORDER_RESULT".equals(parser.getName())) {
						this._ORDER_RESULT = parser.nextText();
					} else if ("RESULT_MSG".equals(parser.getName())) {
						this._RESULT_MSG = parser.nextText();
					} else if ("TICKE_ORDER_VO".equals(parser.getName())) {
						tempobject = new ticketOrderVO();
						tempobject.parse(binding, parser);
						_TICKE_ORDER_VO = (ticketOrderVO) tempobject;
					} else if ("OP_RESULT".equals(parser.getName())) {
						this._OP_RESULT = parser.nextText();
					} else {
						// 未知类型，尝试进行解析
						tempobject = new UnknownSOAPObject();
						tempobject.parse(binding, parser);
					}

					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are printed and swallowed. Fields read before the failure stay set, and the
			// rest stay null.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
