/*
 * Carries the APP_ID and APP_IP strings and converts them to and from XML. toXml wraps
 * addElementsToNode's output in one element, and parse reads the same children back.
 * addCommonRouteReqVO, deleteCommonRouteReqVO and queryCommonRouteReqVO each override every method
 * here and redeclare both fields. The versions in this class therefore apply only to plain
 * baseReqVO instances.
 */
package com.neusoft.szair.model.commonroute;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class baseReqVO implements SOAPObject{
	
	public String _APP_ID = null;
	public String _APP_IP = null;
	
	/**
	 * This field is separate from the exception field each subclass declares, and each class's
	 * getexception reads its own field.
	 */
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
		// APP_ID is written before APP_IP, and either one is skipped when null.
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
			// Returns with the parser on the end tag of the element it started inside, which the
			// caller then sees as the current event.
			while (event != XmlPullParser.END_TAG) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if ("APP_ID".equals(parser.getName())) {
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
