/*
 * Describes one passenger as a set of string fields, such as name, type, birthday, certificate,
 * card and insurance values, and converts them to and from SOAP XML. orderRequestVO writes each
 * passenger inside an ADULT_LIST, CHILD_LIST or BABY_LIST tag using addElementsToNode. When
 * parsing, it creates one instance per such tag. The two boolean flags are never written or read
 * by the XML methods, so they exist only on the Java side.
 */
package com.neusoft.szair.model.ordersave;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Serializable as well as SOAPObject; every field, including the private _exception, takes part in
 * Java serialisation because none is transient.
 */
public class passengerInfoVO implements SOAPObject, Serializable {
	public String _PASSENGER_ID = null;
	public String _PASSENGER_NAME = null;
	public String _PASSENGER_TYPE = null;
	public String _BIRTHDAY = null;
	public String _CERT_TYPE = null;
	public String _CERT_NO = null;
	public String _CARD_TYPE = null;
	public String _CARD_NO = null;
	public String _INSURANCE = null;
	public String _DELAY_INSURANCE = null;
	public String _SPML_VALUE = null;
	/**
	 * Both start true and are left alone by parse and toXml, so a freshly parsed passenger always
	 * has them true.
	 */
	public boolean _DELETE_ABLE = true;
	public boolean _UPDATE_ABLE = true;

	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// A null or empty namespace falls back to the booking namespace, and children are written
		// without one.
		String ns = namespace != null && namespace.length() > 0 ? namespace : getNamespace();
		xml.startTag(ns, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, name);
	}

	public String getNamespace() {
		return "http://carrier.example/mobilewebservice/booking";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	/**
	 * orderRequestVO calls this directly and supplies the wrapping tag itself. Output follows the
	 * field order below, and each null field is omitted.
	 */
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_PASSENGER_ID != null) {
			xml.startTag(null, "PASSENGER_ID");
			xml.text(_PASSENGER_ID);
			xml.endTag(null, "PASSENGER_ID");
		}
		if (_PASSENGER_NAME != null) {
			xml.startTag(null, "PASSENGER_NAME");
			xml.text(_PASSENGER_NAME);
			xml.endTag(null, "PASSENGER_NAME");
		}
		if (_PASSENGER_TYPE != null) {
			xml.startTag(null, "PASSENGER_TYPE");
			xml.text(_PASSENGER_TYPE);
			xml.endTag(null, "PASSENGER_TYPE");
		}
		if (_BIRTHDAY != null) {
			xml.startTag(null, "BIRTHDAY");
			xml.text(_BIRTHDAY);
			xml.endTag(null, "BIRTHDAY");
		}
		if (_CERT_TYPE != null) {
			xml.startTag(null, "CERT_TYPE");
			xml.text(_CERT_TYPE);
			xml.endTag(null, "CERT_TYPE");
		}
		if (_CERT_NO != null) {
			xml.startTag(null, "CERT_NO");
			xml.text(_CERT_NO);
			xml.endTag(null, "CERT_NO");
		}
		if (_CARD_TYPE != null) {
			xml.startTag(null, "CARD_TYPE");
			xml.text(_CARD_TYPE);
			xml.endTag(null, "CARD_TYPE");
		}
		if (_CARD_NO != null) {
			xml.startTag(null, "CARD_NO");
			xml.text(_CARD_NO);
			xml.endTag(null, "CARD_NO");
		}
		if (_INSURANCE != null) {
			xml.startTag(null, "INSURANCE");
			xml.text(_INSURANCE);
			xml.endTag(null, "INSURANCE");
		}
		if (_DELAY_INSURANCE != null) {
			xml.startTag(null, "DELAY_INSURANCE");
			xml.text(_DELAY_INSURANCE);
			xml.endTag(null, "DELAY_INSURANCE");
		}
		if (_SPML_VALUE != null) {
			xml.startTag(null, "SPML_VALUE");
			xml.text(_SPML_VALUE);
			xml.endTag(null, "SPML_VALUE");
		}
	}

	/** Starts on this element's start tag and returns on its end tag. */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// Moves from the passenger's wrapper start tag, for example ADULT_LIST, to its first
			// child.
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if ("PASSENGER_ID".equals(name)) {
						// nextText leaves the parser on PASSENGER_ID's end tag, so the loop's
						// next() steps over it instead of ending the passenger early. An empty
						// element gives ""; the same holds for each field below.
						_PASSENGER_ID = parser.nextText();
					} else if ("PASSENGER_NAME".equals(name)) {
						_PASSENGER_NAME = parser.nextText();
					} else if ("PASSENGER_TYPE".equals(name)) {
						_PASSENGER_TYPE = parser.nextText();
					} else if ("BIRTHDAY".equals(name)) {
						_BIRTHDAY = parser.nextText();
					} else if ("CERT_TYPE".equals(name)) {
						_CERT_TYPE = parser.nextText();
					} else if ("CERT_NO".equals(name)) {
						_CERT_NO = parser.nextText();
					} else if ("CARD_TYPE".equals(name)) {
						_CARD_TYPE = parser.nextText();
					} else if ("CARD_NO".equals(name)) {
						_CARD_NO = parser.nextText();
					} else if ("INSURANCE".equals(name)) {
						_INSURANCE = parser.nextText();
					} else if ("DELAY_INSURANCE".equals(name)) {
						_DELAY_INSURANCE = parser.nextText();
					} else if ("SPML_VALUE".equals(name)) {
						_SPML_VALUE = parser.nextText();
					} else {
						// Tags not listed here are consumed whole, so a nested element's end tag
						// cannot end this passenger.
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// On error the exception is printed and the passenger is returned partly filled;
			// orderRequestVO still adds it to its list.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
