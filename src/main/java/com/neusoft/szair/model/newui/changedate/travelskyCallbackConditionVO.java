/*
 * Holds a list of passenger tickets and maps it to and from XML, with one COUPON element per
 * tktPsgVO. Writing delegates each entry's children to tktPsgVO, and parsing builds a new tktPsgVO
 * for each COUPON element found.
 */
package com.neusoft.szair.model.newui.changedate;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class travelskyCallbackConditionVO implements SOAPObject {

	/**
	 * Null until a COUPON element is parsed or a caller assigns it. Entries follow document order.
	 */
	public List<tktPsgVO> _COUPON = null;

	private Exception _exception = null;

	public travelskyCallbackConditionVO() {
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

	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// 添加基本属性
		if (_COUPON != null && _COUPON.size() > 0) {
			for (int i = 0, len = _COUPON.size(); i < len; i++) {
				xml.startTag(null, "COUPON");
				_COUPON.get(i).addElementsToNode(xml);
				xml.endTag(null, "COUPON");
			}
		}
	}

	@Override
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		SOAPObject tempobject = null;
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("COUPON".equals(parser.getName())) {
						// Created on the first COUPON, so a response without coupons leaves the
						// field null rather than an empty list.
						if (this._COUPON == null) {
							this._COUPON = new ArrayList<tktPsgVO>();
						}
						tempobject = new tktPsgVO();
						tempobject.parse(binding, parser);
						// Each COUPON adds a new entry, so two COUPON elements give a list of size
						// 2, whereas scalar fields in the other classes are overwritten.
						this._COUPON.add((tktPsgVO) tempobject);
					} else {
						// 尚未支持的类型，尝试进行解析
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
