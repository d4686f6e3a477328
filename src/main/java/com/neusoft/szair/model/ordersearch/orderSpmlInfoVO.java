/*
 * Describes one passenger's SPML entry, given as a passenger name, a SPML value and a SPML status,
 * and converts it between fields and XML child elements in the order namespace. toXml writes the
 * wrapping element named by the caller and delegates the children to addElementsToNode. parse
 * walks the children of an already opened element and fills the matching fields. It is
 * Serializable as well as a SOAPObject.
 */
package com.neusoft.szair.model.ordersearch;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class orderSpmlInfoVO implements SOAPObject, Serializable {
	public String _PASSENGER_NAME = null;
	public String _SPML_VALUE = null;
	public String _SPML_STATUS = null;

	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// The caller's namespace is used unless it is null or empty.
		String ns = namespace != null && namespace.length() > 0 ? namespace : getNamespace();
		xml.startTag(ns, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, name);
	}

	public String getNamespace() {
		return "http://carrier.example/mobilewebservice/order";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Each field is written as a text-only element in the order shown and skipped when null.
		// xml.text escapes markup characters, so a name containing < or & still gives well-formed
		// output.
		if (_PASSENGER_NAME != null) {
			xml.startTag(null, "PASSENGER_NAME");
			xml.text(_PASSENGER_NAME);
			xml.endTag(null, "PASSENGER_NAME");
		}
		if (_SPML_VALUE != null) {
			xml.startTag(null, "SPML_VALUE");
			xml.text(_SPML_VALUE);
			xml.endTag(null, "SPML_VALUE");
		}
		if (_SPML_STATUS != null) {
			xml.startTag(null, "SPML_STATUS");
			xml.text(_SPML_STATUS);
			xml.endTag(null, "SPML_STATUS");
		}
	}

	/** Starts on this element's start tag and returns on its end tag. */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// The first next() moves off the opening tag. Text and whitespace events between
			// children fall through to the next() at the bottom of the loop.
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if ("PASSENGER_NAME".equals(name)) {
						// nextText() needs the child to hold only text and leaves the parser on
						// its end tag. A nested element inside PASSENGER_NAME raises
						// XmlPullParserException, which is caught below.
						_PASSENGER_NAME = parser.nextText();
					} else if ("SPML_VALUE".equals(name)) {
						_SPML_VALUE = parser.nextText();
					} else if ("SPML_STATUS".equals(name)) {
						_SPML_STATUS = parser.nextText();
					} else {
						// Unknown children go to a throwaway UnknownSOAPObject.
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// On an error, parse stops, prints the trace and returns with the fields set so far.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
