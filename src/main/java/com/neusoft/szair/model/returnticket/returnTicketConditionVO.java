/*
 * Carries ORDER_NO, SELECTED_IDS, USER_ID and USER_NAME strings in the rerurnticket namespace.
 * toXml and addElementsToNode serialise them, and parse reads them back. The same four tag names
 * are used in both directions, and parse runs until the end tag of the enclosing element.
 */
package com.neusoft.szair.model.returnticket;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class returnTicketConditionVO implements SOAPObject {
	public String _ORDER_NO = null;
	public String _SELECTED_IDS = null;
	public String _USER_ID = null;
	public String _USER_NAME = null;

	/**
	 * Kept only for the accessors; parse reports errors by printing them, not through this field.
	 */
	private Exception _exception = null;

	public void setexception(Exception ex) {
		_exception = ex;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String _namespace) throws IOException {
		String namespace;
		// A non-empty namespace from the caller wins; otherwise the wrapper uses the rerurnticket
		// one.
		if (_namespace != null && _namespace.length() > 0) {
			namespace = _namespace;
		} else {
			namespace = getNamespace();
		}
		xml.startTag(namespace, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(namespace, name);
	}

	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/rerurnticket";
	}

	@SuppressWarnings("unused")
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	@SuppressWarnings("unused")
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Children follow the fixed order ORDER_NO, SELECTED_IDS, USER_ID, USER_NAME, and a null
		// value skips its tag. SELECTED_IDS is written as a single text value, whatever it holds.
		if (_ORDER_NO != null) {
			xml.startTag(null, "ORDER_NO");
			xml.text(_ORDER_NO);
			xml.endTag(null, "ORDER_NO");
		}
		if (_SELECTED_IDS != null) {
			xml.startTag(null, "SELECTED_IDS");
			xml.text(_SELECTED_IDS);
			xml.endTag(null, "SELECTED_IDS");
		}
		if (_USER_ID != null) {
			xml.startTag(null, "USER_ID");
			xml.text(_USER_ID);
			xml.endTag(null, "USER_ID");
		}
		if (_USER_NAME != null) {
			xml.startTag(null, "USER_NAME");
			xml.text(_USER_NAME);
			xml.endTag(null, "USER_NAME");
		}
	}

	public void parse(SOAPBinding soapBinding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				// Only start tags matter; text, whitespace and other events fall through the
				// switch and are skipped by next().
				case XmlPullParser.START_TAG:
					if ("ORDER_NO".equals(parser.getName())) {
						_ORDER_NO = parser.nextText();
					} else if ("SELECTED_IDS".equals(parser.getName())) {
						_SELECTED_IDS = parser.nextText();
					} else if ("USER_ID".equals(parser.getName())) {
						_USER_ID = parser.nextText();
					} else if ("USER_NAME".equals(parser.getName())) {
						_USER_NAME = parser.nextText();
					} else {
						// Unrecognised children go to UnknownSOAPObject, which must finish on that
						// child's end tag, or the loop would stop inside the child.
						SOAPObject object = new UnknownSOAPObject();
						object.parse(soapBinding, parser);
					}
					break;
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
