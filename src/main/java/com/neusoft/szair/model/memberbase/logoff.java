/*
 * Request wrapper for logoff: one optional logoffReqVO is sent as LOGOFF_PARAM inside the element
 * named by the toXml caller, and parse restores it from that element.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 会员注销请求 */
public class logoff implements SOAPObject {
	public logoffReqVO _LOGOFF_PARAM = null;

	private Exception _exception = null;

	public void setexception(Exception exception) {
		_exception = exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// Child tags below use a null namespace, so only this outer tag carries ns. With a null or
		// empty argument, ns comes from getNamespace().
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
		// When _LOGOFF_PARAM is null, the outer element is written empty.
		if (_LOGOFF_PARAM != null) {
			xml.startTag(null, "LOGOFF_PARAM");
			_LOGOFF_PARAM.addElementsToNode(xml);
			xml.endTag(null, "LOGOFF_PARAM");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// Called with the parser on this element's start tag. Reading ends at the first
			// END_TAG reached after the child parses return.
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					if ("LOGOFF_PARAM".equals(parser.getName())) {
						_LOGOFF_PARAM = new logoffReqVO();
						_LOGOFF_PARAM.parse(binding, parser);
					} else {
						new UnknownSOAPObject().parse(binding, parser);
					}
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
