/*
 * Builds the query-common-route request from USER_ID plus the APP_ID and APP_IP pair. Non-null
 * fields are written as child elements of one outer element and read back with a pull parser.
 * toXml uses the route namespace when given none, and parse stops at the first end tag at this
 * level.
 */
package com.neusoft.szair.model.commonroute;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryCommonRouteReqVO extends baseReqVO implements SOAPObject{
	
	public String _USER_ID = null;
	/**
	 * These shadow baseReqVO's APP_ID and APP_IP, so assigning them through a baseReqVO-typed
	 * variable leaves this class's output without them.
	 */
	public String _APP_ID = null;
	public String _APP_IP = null;
	
	private Exception _exception = null;

	@Override
	public void setexception(Exception e) {
		_exception = e;
	}

	@Override
	public Exception getexception() {
		return _exception;
	}

	@Override
	public void toXml(XmlSerializer xml, String nodeName, String nameSpace)
			throws IOException {
		String namespace = nameSpace;
		// For example, toXml(xml, "req", null) opens req in the route namespace, while the child
		// tags always use the null namespace.
		if (namespace == null || namespace.length() <= 0)
			namespace = this.getNamespace();
		xml.startTag(namespace, nodeName);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(namespace, nodeName);
	}

	@Override
	public String getNamespace() {
		return "http://com/szcares/member/webservice/route";
	}

	@Override
	public void addAttributesToNode(XmlSerializer xml) throws IOException {

	}

	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_USER_ID != null) {
			xml.startTag(null, "USER_ID");
			xml.text(_USER_ID);
			xml.endTag(null, "USER_ID");
		}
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

	@Override
	public void parse(SOAPBinding soapVersion, XmlPullParser parser) {
		try {
			int event = parser.next();
			while (event != XmlPullParser.END_TAG) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					// Children may arrive in any order, and each match reads the element's text in
					// one step.
					if ("USER_ID".equals(parser.getName())) {
						_USER_ID = parser.nextText();
					} else if ("APP_ID".equals(parser.getName())) {
						_APP_ID = parser.nextText();
					} else if ("APP_IP".equals(parser.getName())) {
						_APP_IP = parser.nextText();
					} else {
						UnknownSOAPObject unknown = new UnknownSOAPObject();
						unknown.parse(soapVersion, parser);
					}
					break;
				case XmlPullParser.END_DOCUMENT:
					break;
				case XmlPullParser.END_TAG:
					break;
				case XmlPullParser.TEXT:
					break;
				}
				event = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
