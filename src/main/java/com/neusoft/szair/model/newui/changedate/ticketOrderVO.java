/*
 * Holds a ticket order's code, error message, record numbers and contact mobile, read from or
 * written to XML, and is parsed as a child of saveChangeTicketResultVO. Each field maps to one
 * child element with the same name, minus the leading underscore.
 */
package com.neusoft.szair.model.newui.changedate;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class ticketOrderVO implements SOAPObject {

	public String _CODE = null;
	public String _ERROR_MSG = null;
	public String _PNR_NO = null;
	public String _RECNO = null;
	public String _CONTACT_MOBILE = null;

	private Exception _exception = null;

	public ticketOrderVO() {
	}

	@Override
	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	@Override
	public Exception getexception() {
		return this._exception;
	}

	@Override
	public void toXml(XmlSerializer xml, String objectName, String namespace)
			throws IOException {
		// A null or empty namespace falls back to getNamespace. It applies only to the wrapping
		// tag; children get none.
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
	 * Null fields are omitted and the rest are written in declaration order. An empty string still
	 * produces an empty element, such as <CODE></CODE>.
	 */
	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// 添加基本属性
		if (_CODE != null) {
			xml.startTag(null, "CODE");
			xml.text(_CODE);
			xml.endTag(null, "CODE");
		}

		if (_ERROR_MSG != null) {
			xml.startTag(null, "ERROR_MSG");
			xml.text(_ERROR_MSG);
			xml.endTag(null, "ERROR_MSG");
		}

		if (_PNR_NO != null) {
			xml.startTag(null, "PNR_NO");
			xml.text(_PNR_NO);
			xml.endTag(null, "PNR_NO");
		}

		if (_RECNO != null) {
			xml.startTag(null, "RECNO");
			xml.text(_RECNO);
			xml.endTag(null, "RECNO");
		}

		if (_CONTACT_MOBILE != null) {
			xml.startTag(null, "CONTACT_MOBILE");
			xml.text(_CONTACT_MOBILE);
			xml.endTag(null, "CONTACT_MOBILE");
		}
	}

	/**
	 * Trace for <X><CODE>1</CODE></X> with the parser on <X>: next reaches <CODE>, nextText
	 * returns "1" and stops on </CODE>, next reaches </X>, and the loop ends there, which is where
	 * the caller resumes.
	 */
	@Override
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		SOAPObject tempobject = null;
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("CODE".equals(parser.getName())) {
						this._CODE = parser.nextText();
					} else if ("ERROR_MSG".equals(parser.getName())) {
						this._ERROR_MSG = parser.nextText();
					} else if ("PNR_NO".equals(parser.getName())) {
						this._PNR_NO = parser.nextText();
					} else if ("RECNO".equals(parser.getName())) {
						this._RECNO = parser.nextText();
					} else if ("CONTACT_MOBILE".equals(parser.getName())) {
						this._CONTACT_MOBILE = parser.nextText();
					} else {
						// 尚未支持的类型
						tempobject = new UnknownSOAPObject();
						tempobject.parse(binding, parser);
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
