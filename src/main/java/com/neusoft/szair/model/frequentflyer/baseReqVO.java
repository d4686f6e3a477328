/*
 * Holds the application fields APP_ID and APP_IP and converts them to and from XML. toXml writes
 * the enclosing element and delegates its children to addElementsToNode. parse reads child
 * elements until the enclosing element closes. Null fields are left out on write, and missing
 * elements stay null on read.
 */
package com.neusoft.szair.model.frequentflyer;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class baseReqVO implements SOAPObject {

	public String _APP_ID = null;
	public String _APP_IP = null;

	private Exception _exception = null;

	@Override
	public void setexception(Exception t) {
		this._exception = t;

	}

	@Override
	public Exception getexception() {
		return _exception;
	}

	/**
	 * 将当前序列化对象写入以之为起始节点的XML文档
	 * 
	 * @param xml
	 * @param nodeName
	 *            当前序列化对象在XML文档中所处节点名的标识
	 * @param namespace
	 *            为空时使用 getNamespace()
	 * @throws IOException
	 * 
	 * @see XmlSerializer
	 */
	@Override
	public void toXml(XmlSerializer xml, String nodeName, String namespace)
			throws IOException {
		String _namespace = null;
		if (namespace != null && namespace.length() > 0) {
			_namespace = namespace;
		} else {
			_namespace = this.getNamespace();
		}
		// Only this outer tag carries _namespace. The children below are written with a null
		// namespace.
		xml.startTag(_namespace, nodeName);

		// Attributes must be written before any child content, so the order of these two calls
		// matters.
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(_namespace, nodeName);
	}

	@Override
	public String getNamespace() {
		return "http://com/szcares/member/webservice/fflyer";
	}

	@Override
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
		return;
	}

	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException { // add
																			// xml
																			// node
																			// elements
		if (_APP_ID != null) {
			xml.startTag(null, "APP_ID");
			xml.text(_APP_ID);
			xml.endTag(null, "APP_ID");
		}
		if (_APP_IP != null) {
			xml.startTag(null, "APP_IP");
			xml.text(_APP_IP);
			xml.endTag(null, "APP_IP");
		}
	}

	/**
	 * 解析XML,在当前序列化对象内部解析相应的内部数据，遇到结束标签时返回
	 * 
	 * @see XmlPullParser
	 */
	@Override
	public void parse(SOAPBinding binding, XmlPullParser xpp) {

		int eventType;
		try {
			// The parser is expected on this object's start tag. Each loop pass handles one child,
			// and the first END_TAG reached at this level stops the loop.
			eventType = xpp.next();
			while (true) {
				if (eventType == XmlPullParser.END_TAG) {
					break;
				}
				switch (eventType) {
				case XmlPullParser.START_TAG:
					// nextText returns the child's text ("" for an empty element) and leaves the
					// parser on that child's end tag. Names other than APP_ID and APP_IP go to
					// UnknownSOAPObject.
					if (("APP_ID").equals(xpp.getName())) { // here to set
																// parameters
						_APP_ID = xpp.nextText();
					} else if (("APP_IP").equals(xpp.getName())) {
						_APP_IP = xpp.nextText();
					} else {
						UnknownSOAPObject us = new UnknownSOAPObject();
						us.parse(binding, xpp);
					}
					break;
				}

				eventType = xpp.next();
			}

		} catch (XmlPullParserException e) {
			// Errors are printed rather than thrown, so the caller gets back an object with only
			// the fields read before the failure.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
