/*
 * Holds FLIGHT_SEGMENT, PASSENGER_ID and TICKET_NO strings in the rerurnticket namespace. toXml
 * writes them as child elements and parse reads them back. parse first sends any other tag to
 * UnknownSOAPObject, then tests the three names one after another instead of through an else-if
 * chain.
 */
package com.neusoft.szair.model.returnticket;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class returnTicketIdentifyVO implements SOAPObject {
	public String _FLIGHT_SEGMENT = null;
	public String _PASSENGER_ID = null;
	public String _TICKET_NO = null;

	private Exception _exception = null;

	public void setexception(Exception ex) {
		_exception = ex;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String _namespace) throws IOException {
		String namespace;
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
		// Writes FLIGHT_SEGMENT, PASSENGER_ID and TICKET_NO in that order, skipping nulls; an
		// empty string still produces an element.
		if (_FLIGHT_SEGMENT != null) {
			xml.startTag(null, "FLIGHT_SEGMENT");
			xml.text(_FLIGHT_SEGMENT);
			xml.endTag(null, "FLIGHT_SEGMENT");
		}
		if (_PASSENGER_ID != null) {
			xml.startTag(null, "PASSENGER_ID");
			xml.text(_PASSENGER_ID);
			xml.endTag(null, "PASSENGER_ID");
		}
		if (_TICKET_NO != null) {
			xml.startTag(null, "TICKET_NO");
			xml.text(_TICKET_NO);
			xml.endTag(null, "TICKET_NO");
		}
	}

	public void parse(SOAPBinding soapBinding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					// Any tag other than these three is skipped through UnknownSOAPObject, and the
					// break leaves the switch so next() resumes after it.
					if (!"FLIGHT_SEGMENT".equals(parser.getName()) && !"PASSENGER_ID".equals(parser.getName())
							&& !"TICKET_NO".equals(parser.getName())) {
						new UnknownSOAPObject().parse(soapBinding, parser);
						break;
					}
					// The three ifs are not exclusive, yet at most one fires. After nextText the
					// parser sits on the matched child's end tag, which has the same name. So for
					// <TICKET_NO>9</TICKET_NO> only the last test matches, and it stores "9".
					if ("FLIGHT_SEGMENT".equals(parser.getName())) {
						_FLIGHT_SEGMENT = parser.nextText();
					}
					if ("PASSENGER_ID".equals(parser.getName())) {
						_PASSENGER_ID = parser.nextText();
					}
					if ("TICKET_NO".equals(parser.getName())) {
						_TICKET_NO = parser.nextText();
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Failures are only printed; parsing stops and any fields already set stay in place.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
