/*
 * Holds a payment security result, OP_RESULT, RETURN_MSG and SIGN_DATA, as optional strings and
 * moves them to and from XML. Reading and writing use the same element names, so parsing the
 * output of addElementsToNode restores every non-null field.
 */
package com.neusoft.szair.model.alipayment;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class aliSecurityResultVO implements SOAPObject {
	public String _OP_RESULT = null;
	public String _RETURN_MSG = null;
	/**
	 * Kept exactly as the element text, and nothing here decodes or checks it.
	 */
	public String _SIGN_DATA = null;

	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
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
		return "http://carrier.example/mobilewebservice/payment";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Each field is written only when non-null. An empty string is still written, as an empty
		// element.
		if (_OP_RESULT != null) {
			xml.startTag(null, "OP_RESULT");
			xml.text(_OP_RESULT);
			xml.endTag(null, "OP_RESULT");
		}
		if (_RETURN_MSG != null) {
			xml.startTag(null, "RETURN_MSG");
			xml.text(_RETURN_MSG);
			xml.endTag(null, "RETURN_MSG");
		}
		if (_SIGN_DATA != null) {
			xml.startTag(null, "SIGN_DATA");
			xml.text(_SIGN_DATA);
			xml.endTag(null, "SIGN_DATA");
		}
	}

	/** Starts on this element's start tag and returns on its end tag. */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			// Whitespace and other events between children fall through to the next() call.
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if ("OP_RESULT".equals(name)) {
						// nextText() returns the child's text and leaves the parser on the child's
						// end tag, so the loop does not mistake that tag for this element's end.
						_OP_RESULT = parser.nextText();
					} else if ("RETURN_MSG".equals(name)) {
						_RETURN_MSG = parser.nextText();
					} else if ("SIGN_DATA".equals(name)) {
						_SIGN_DATA = parser.nextText();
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
