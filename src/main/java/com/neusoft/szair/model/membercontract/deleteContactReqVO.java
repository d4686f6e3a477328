/*
 * Holds the identifier, user and caller fields of a delete-contact request and converts them to
 * and from XML in the contact web service namespace. toXml wraps the elements written by
 * addElementsToNode in an element the caller names. parse reads the same tags back, so any field
 * that is written is read back under the same name.
 */
package com.neusoft.szair.model.membercontract;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class deleteContactReqVO extends baseReqVO implements SOAPObject {
	
	public String _ID = null;

	public String _USER_ID = null;

	public String _APP_ID = null;

	public String _APP_IP = null;

	/**
	 * Holds an exception for callers through setexception and getexception. Nothing in this class
	 * assigns it; parse prints its failures instead.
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
		// A null or empty namespace argument falls back to the contact namespace. Only the wrapper
		// element gets a namespace; the child elements are written with none.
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
		
		// A null field writes nothing, so with only _ID set to "7" the body is just <ID>7</ID>. An
		// empty string still produces an empty element.
		if (_ID != null) {
			serializer.startTag(null, "ID");
			serializer.text(_ID);
			serializer.endTag(null, "ID");
		}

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
			// The parser must sit on this object's start tag. The loop stops at the first END_TAG
			// it meets, which is this object's own closing tag, because nextText and nested parse
			// calls each consume their child's end tag.
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("ID".equals(parser.getName())) {
						_ID = parser.nextText();
					} else if ("USER_ID".equals(parser.getName())) {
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
			// After a malformed stream or read error, any fields already read keep their values
			// and nothing reaches the caller.
			xppe.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

}
