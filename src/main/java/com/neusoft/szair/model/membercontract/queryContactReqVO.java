/*
 * Carries the user and caller fields of a contact query request and converts them to and from XML
 * in the contact namespace. It writes the same three tags that parse reads back, and it writes the
 * wrapper element only in toXml.
 */
package com.neusoft.szair.model.membercontract;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryContactReqVO extends baseReqVO implements SOAPObject {
	
	public String _USER_ID = null;

	public String _APP_ID = null;

	public String _APP_IP = null;

	/**
	 * Only setexception ever assigns this field within this class. Parse errors are printed and
	 * never stored here.
	 */
	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer serializer, String name, String defaultNamespace)
			throws IOException {
		String namespace = defaultNamespace;
		// Null or empty means the wrapper uses the contact namespace. Child tags are always
		// written with a null namespace.
		if (namespace == null || namespace.length() == 0) {
			namespace = getNamespace();
		}
		serializer.startTag(namespace, name);
		addAttributesToNode(serializer);
		addElementsToNode(serializer);
		serializer.endTag(namespace, name);
	}

	public String getNamespace() {
		return "http://com/szcares/member/webservice/contact";
	}

	public void addAttributesToNode(XmlSerializer serializer)
			throws IOException {
	}

	public void addElementsToNode(XmlSerializer serializer)
			throws IOException {

		// Fields are written in a fixed order, USER_ID, APP_ID, APP_IP, and null ones are left
		// out. With only _APP_ID set to "a1" the body is <APP_ID>a1</APP_ID>.
		if (_USER_ID != null) {
			serializer.startTag(null, "USER_ID");
			serializer.text(_USER_ID);
			serializer.endTag(null, "USER_ID");
		}

		if (_APP_ID != null) {
			serializer.startTag(null, "APP_ID");
			serializer.text(_APP_ID);
			serializer.endTag(null, "APP_ID");
		}

		if (_APP_IP != null) {
			serializer.startTag(null, "APP_IP");
			serializer.text(_APP_IP);
			serializer.endTag(null, "APP_IP");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// The first next() steps past this object's own start tag. Whitespace and other
			// non-tag events fall to the default branch, and the first END_TAG reached closes this
			// object.
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("USER_ID".equals(parser.getName())) {
						_USER_ID = parser.nextText();
					} else if ("APP_ID".equals(parser.getName())) {
						_APP_ID = parser.nextText();
					} else if ("APP_IP".equals(parser.getName())) {
						_APP_IP = parser.nextText();
					} else {
						// skip unknown elements
						UnknownSOAPObject obj = new UnknownSOAPObject();
						obj.parse(binding, parser);
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException xppe) {
			// The exception is printed and swallowed, so the caller gets a partly filled object
			// with the rest of its fields still null.
			xppe.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

}
