/*
 * Holds two optional text fields, APP_ID and APP_IP, and maps them to and from SOAP XML in the
 * member-base namespace, unlike the frequent-flyer types in the member package. addElementsToNode
 * writes them as sibling text elements that can be nested under another type's wrapper tag. parse
 * reads them back from the children of one element.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 请求VO基类 */
public class baseReqVO implements SOAPObject {
	/**
	 * Each field is independent; a null field is simply omitted from the output.
	 */
	public String _APP_ID = null;
	public String _APP_IP = null;

	private Exception _exception = null;

	public void setexception(Exception exception) {
		_exception = exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		String ns = namespace != null && namespace.length() > 0 ? namespace : getNamespace();
		xml.startTag(ns, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, name);
	}

	public String getNamespace() {
		return "http://carrier.example/member/webservice/base";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Always written with APP_ID first and APP_IP second.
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

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					// parse accepts the two tags in either order, and a repeated tag overwrites
					// the earlier value.
					if ("APP_ID".equals(parser.getName())) {
						// nextText leaves the parser on the field's end tag, so the next() at the
						// bottom of the loop moves on to the following sibling.
						_APP_ID = parser.nextText();
					} else if ("APP_IP".equals(parser.getName())) {
						_APP_IP = parser.nextText();
					} else {
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// A failure is printed, and any values already read stay set.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
