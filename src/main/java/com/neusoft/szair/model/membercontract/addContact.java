/*
 * Add-contact request wrapper that places an addContactReqVO under ADD_CONTACT_PARAM. It defaults
 * to the contact namespace rather than the member base one, matching the ns1 mapping of the
 * contact binding, which sends it keyed as addContact.
 */
package com.neusoft.szair.model.membercontract;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 新增联系人请求 */
public class addContact implements SOAPObject {
	/**
	 * Null omits ADD_CONTACT_PARAM; parse sets a fresh VO each time the tag is read.
	 */
	public addContactReqVO _ADD_CONTACT_PARAM = null;

	private Exception _exception = null;

	public void setexception(Exception exception) {
		_exception = exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// A null or empty namespace selects the contact namespace from getNamespace().
		String ns = namespace != null && namespace.length() > 0 ? namespace : getNamespace();
		xml.startTag(ns, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, name);
	}

	public String getNamespace() {
		return "http://carrier.example/member/webservice/contact";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_ADD_CONTACT_PARAM != null) {
			xml.startTag(null, "ADD_CONTACT_PARAM");
			_ADD_CONTACT_PARAM.addElementsToNode(xml);
			xml.endTag(null, "ADD_CONTACT_PARAM");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// Parsing starts on this element's start tag and ends on the first END_TAG after its
			// children.
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					if ("ADD_CONTACT_PARAM".equals(parser.getName())) {
						_ADD_CONTACT_PARAM = new addContactReqVO();
						_ADD_CONTACT_PARAM.parse(binding, parser);
					} else {
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// Errors are printed and leave the fields as read so far.
			e.printStackTrace();
		}
	}
}
