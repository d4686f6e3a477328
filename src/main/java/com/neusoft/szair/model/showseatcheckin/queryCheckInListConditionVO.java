/*
 * Search condition for the check-in list query: eight optional string fields, each mapped to a
 * child element named like the field without its leading underscore. addElementsToNode writes the
 * set fields in a fixed order and is called directly by queryCheckInFlightList to fill its
 * CHECKIN_CONDITION element, while toXml wraps them in an element of its own. parse accepts the
 * children in any order, storing each text value, until it meets the enclosing element's end tag.
 * The class implements Serializable, so Java serialisation covers all its fields.
 */
package com.neusoft.szair.model.showseatcheckin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryCheckInListConditionVO implements SOAPObject,Serializable {

	// field

	public String _CARD_NO = null;
	
	public String _CARD_TYPE = null;

	public String _CERT_NO = null;
	
	public String _CERT_TYPE = null;
	
	public String _CHECKIN_CANCEL = null;
	
	public String _ORG_CITY = null;
	
	public String _PASSENGER_NAME = null;
	
	public String _PHONE = null;
	
	
	/**
	 * parse does not set this; its errors are only printed.
	 */
	private java.lang.Exception _exception = null;

	// Constructor 0
	public queryCheckInListConditionVO() {
	}

	@Override
	public void setexception(java.lang.Exception val) {
		this._exception = val;
	}

	@Override
	public java.lang.Exception getexception() {
		return this._exception;
	}

	@Override
	public void toXml(XmlSerializer xmlSerializer, String name, String ns)
			throws IOException {
		String sns = ns;
		// A null or empty namespace falls back to getNamespace().
		if (sns == null || sns.length() <= 0) {
			sns = getNamespace();
		}
		xmlSerializer.startTag(sns, name);
		addAttributesToNode(xmlSerializer);
		addElementsToNode(xmlSerializer);
		xmlSerializer.endTag(sns, name);
	}

	@Override
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/booking";
	}

	@Override
	public void addAttributesToNode(XmlSerializer xmlSerializer)
			throws IOException {

	}

	@Override
	public void addElementsToNode(XmlSerializer xmlSerializer)
			throws IOException {
		// Element: CARD_NO (java.lang.String)
        if (_CARD_NO != null) {
            xmlSerializer.startTag(null, "CARD_NO");
            // XmlSerializer.text escapes markup characters, so a value like A&B is written as
            // A&amp;B and parsed back as A&B.
            xmlSerializer.text(_CARD_NO);
            xmlSerializer.endTag(null, "CARD_NO");
        }
        // Element: CARD_TYPE (java.lang.String)
        if (_CARD_TYPE != null) {
            xmlSerializer.startTag(null, "CARD_TYPE");
            xmlSerializer.text(_CARD_TYPE);
            xmlSerializer.endTag(null, "CARD_TYPE");
        }
        // Element: CERT_NO (java.lang.String)
        if (_CERT_NO != null) {
            xmlSerializer.startTag(null, "CERT_NO");
            xmlSerializer.text(_CERT_NO);
            xmlSerializer.endTag(null, "CERT_NO");
        }
        // Element: CERT_TYPE (java.lang.String)
        if (_CERT_TYPE != null) {
            xmlSerializer.startTag(null, "CERT_TYPE");
            xmlSerializer.text(_CERT_TYPE);
            xmlSerializer.endTag(null, "CERT_TYPE");
        }
        // Element: CHECKIN_CANCEL (java.lang.String)
        if (_CHECKIN_CANCEL != null) {
            xmlSerializer.startTag(null, "CHECKIN_CANCEL");
            xmlSerializer.text(_CHECKIN_CANCEL);
            xmlSerializer.endTag(null, "CHECKIN_CANCEL");
        }
        // Element: ORG_CITY (java.lang.String)
        if (_ORG_CITY != null) {
            xmlSerializer.startTag(null, "ORG_CITY");
            xmlSerializer.text(_ORG_CITY);
            xmlSerializer.endTag(null, "ORG_CITY");
        }
        // Element: PASSENGER_NAME (java.lang.String)
        if (_PASSENGER_NAME != null) {
            xmlSerializer.startTag(null, "PASSENGER_NAME");
            xmlSerializer.text(_PASSENGER_NAME);
            xmlSerializer.endTag(null, "PASSENGER_NAME");
        }
        // Element: PHONE (java.lang.String)
        if (_PHONE != null) {
            xmlSerializer.startTag(null, "PHONE");
            xmlSerializer.text(_PHONE);
            xmlSerializer.endTag(null, "PHONE");
        }

	}

	@Override
	public void parse(SOAPBinding sB, XmlPullParser xpp) {

		try {
			// This first next() steps off the enclosing start tag, so the parser must be
			// positioned on that tag when parse is called.
			int eventType = xpp.next();
			// Each nextText below consumes its element through its own end tag, so the first
			// END_TAG this loop sees is the enclosing one. Example: for
			// <CHECKIN_CONDITION><PHONE>1</PHONE></CHECKIN_CONDITION> the loop sees START_TAG
			// PHONE, nextText returns "1" and stops on </PHONE>, next() yields
			// </CHECKIN_CONDITION>, and the loop exits.
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {

				case XmlPullParser.START_TAG:
					// Element: CARD_NO (java.lang.String)
		            if ("CARD_NO".equals(xpp.getName())) {
		                // nextText throws XmlPullParserException if the element contains a nested
		                // tag, which ends parsing through the catch below with earlier fields
		                // kept; a repeated element overwrites the earlier value.
		                _CARD_NO = xpp.nextText();
		                break;
		            }
		            // Element: CARD_TYPE (java.lang.String)
		            if ("CARD_TYPE".equals(xpp.getName())) {
		                _CARD_TYPE = xpp.nextText();
		                break;
		            }
		            // Element: CERT_NO (java.lang.String)
		            if ("CERT_NO".equals(xpp.getName())) {
		                _CERT_NO = xpp.nextText();
		                break;
		            }
		            // Element: CERT_TYPE (java.lang.String)
		            if ("CERT_TYPE".equals(xpp.getName())) {
		                _CERT_TYPE = xpp.nextText();
		                break;
		            }
		            // Element: CHECKIN_CANCEL (java.lang.String)
		            if ("CHECKIN_CANCEL".equals(xpp.getName())) {
		                _CHECKIN_CANCEL = xpp.nextText();
		                break;
		            }
		            // Element: ORG_CITY (java.lang.String)
		            if ("ORG_CITY".equals(xpp.getName())) {
		                _ORG_CITY = xpp.nextText();
		                break;
		            }
		            // Element: PASSENGER_NAME (java.lang.String)
		            if ("PASSENGER_NAME".equals(xpp.getName())) {
		                _PASSENGER_NAME = xpp.nextText();
		                break;
		            }
		            // Element: PHONE (java.lang.String)
		            if ("PHONE".equals(xpp.getName())) {
		                _PHONE = xpp.nextText();
		                break;
		            }

					// Any other start tag, including names in a different case because equals is
					// case-sensitive, is handed to UnknownSOAPObject with the parser on that tag.
					SOAPObject obj = new UnknownSOAPObject();
					obj.parse(sB, xpp);
					break;
				}
				eventType = xpp.next();

			} // End of while

		} catch (XmlPullParserException e) {
			// The error is printed and swallowed: the caller gets no exception and _exception is
			// untouched, so a partly filled object can come back.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
