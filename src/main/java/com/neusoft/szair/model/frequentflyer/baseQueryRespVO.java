/*
 * Converts a query response to and from XML. toXml opens the element, lets addElementsToNode write
 * the optional COUNT, CODE and MSG children, and then closes the element. parse fills the same
 * three fields from a pull parser. A null field means absent: an unset field is left out of the
 * output, and an element missing from the input leaves its field null.
 */
package com.neusoft.szair.model.frequentflyer;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class baseQueryRespVO extends baseRespVO implements SOAPObject {

	/**
	 * These fields share names with fields in baseRespVO, so they hide the parent's copies. parse
	 * and addElementsToNode here use these copies, while code that holds the object as a
	 * baseRespVO reads the parent's.
	 */
	public Integer _COUNT = null;
	public String _CODE = null;
	public String _MSG = null;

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
		xml.startTag(_namespace, nodeName);

		// Attributes must come before child elements, because XmlSerializer only accepts
		// attributes right after startTag.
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
		if (_COUNT != null) {
			xml.startTag(null, "COUNT");
			xml.text(String.valueOf(_COUNT));
			xml.endTag(null, "COUNT");
		}
		if (_CODE != null) {
			xml.startTag(null, "CODE");
			xml.text(_CODE);
			xml.endTag(null, "CODE");
		}
		if (_MSG != null) {
			xml.startTag(null, "MSG");
			xml.text(_MSG);
			xml.endTag(null, "MSG");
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
			// On entry the parser must sit on this object's start tag. The loop then reads child
			// events until the first END_TAG at this level, which is the element's own close.
			eventType = xpp.next();
			while (true) {
				if (eventType == XmlPullParser.END_TAG) {
					break;
				}
				switch (eventType) {
				case XmlPullParser.START_TAG:
					// nextText leaves the parser on the child's end tag, so the next() at the
					// bottom steps past it instead of ending the loop. Non-numeric COUNT text
					// makes Integer.valueOf throw NumberFormatException, which neither catch below
					// handles.
					if (("COUNT").equals(xpp.getName())) { // here to set
																// parameters
						_COUNT = Integer.valueOf(xpp.nextText());
					} else if (("CODE").equals(xpp.getName())) {
						_CODE = xpp.nextText();
					} else if (("MSG").equals(xpp.getName())) {
						_MSG = xpp.nextText();
					} else {
						UnknownSOAPObject us = new UnknownSOAPObject();
						us.parse(binding, xpp);
					}
					break;
				}

				eventType = xpp.next();
			}

		} catch (XmlPullParserException e) {
			// On a parser or I/O error the trace is printed, and parse returns with the fields
			// read so far still set.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
