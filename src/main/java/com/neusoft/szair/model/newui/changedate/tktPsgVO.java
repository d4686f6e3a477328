/*
 * Holds one passenger ticket (passenger id, name, record number and ticket number) and maps it to
 * and from XML. travelskyCallbackConditionVO keeps a list of these, one per COUPON element.
 */
package com.neusoft.szair.model.newui.changedate;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class tktPsgVO implements SOAPObject {

	public String _PSGID_NO = null;
	public String _PSG_NAME = null;
	public String _RECNO = null;
	public String _TKT_NO = null;

	private Exception _exception = null;

	public tktPsgVO() {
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
		// An empty or null namespace is replaced by getNamespace before the outer tag is written.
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
	 * Field order here fixes the element order in the output. A field left null produces no
	 * element, so an object filled by parse writes back only the known elements it read.
	 */
	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// 添加基本属性
		if (_PSGID_NO != null) {
			xml.startTag(null, "PSGID_NO");
			xml.text(_PSGID_NO);
			xml.endTag(null, "PSGID_NO");
		}

		if (_PSG_NAME != null) {
			xml.startTag(null, "PSG_NAME");
			xml.text(_PSG_NAME);
			xml.endTag(null, "PSG_NAME");
		}

		if (_RECNO != null) {
			xml.startTag(null, "RECNO");
			xml.text(_RECNO);
			xml.endTag(null, "RECNO");
		}

		if (_TKT_NO != null) {
			xml.startTag(null, "TKT_NO");
			xml.text(_TKT_NO);
			xml.endTag(null, "TKT_NO");
		}
	}

	/**
	 * Only START_TAG events are acted on, and text between children is passed over by the outer
	 * next. A second TKT_NO replaces the first. The method returns on the first END_TAG at this
	 * depth.
	 */
	@Override
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		SOAPObject tempobject = null;
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("PSGID_NO".equals(parser.getName())) {
						this._PSGID_NO = parser.nextText();
					} else if ("PSG_NAME".equals(parser.getName())) {
						this._PSG_NAME = parser.nextText();
					} else if ("RECNO".equals(parser.getName())) {
						this._RECNO = parser.nextText();
					} else if ("TKT_NO".equals(parser.getName())) {
						this._TKT_NO = parser.nextText();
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
			// Errors end parsing early with the stack trace printed, and no exception reaches the
			// caller.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
