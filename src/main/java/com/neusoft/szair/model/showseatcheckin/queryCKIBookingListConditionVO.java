/*
 * Holds nine string fields that travel inside CHECKIN_BOOKING_CONDITION and maps them to and from
 * XML with XmlPull. queryCKIBookingFlightList writes them by calling addElementsToNode directly,
 * and reads them by calling parse on a parser positioned at that element. toXml is the standalone
 * path with its own wrapper tag. Only the fields declared in this class are written and read,
 * because neither method calls the queryCheckInListConditionVO version. Each field appears in both
 * addElementsToNode and parse.
 */
package com.neusoft.szair.model.showseatcheckin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryCKIBookingListConditionVO extends queryCheckInListConditionVO implements SOAPObject {

    /**
     * Every field starts null; a null field is left out of the XML, and parse leaves a field null
     * when its element is missing.
     */
    public String _CARD_NO = null;

    public String _CARD_TYPE = null;

    public String _CERT_NO = null;

    public String _CERT_TYPE = null;

    public String _CHECKIN_CANCEL = null;

    public String _ORG_CITY = null;

    public String _PASSENGER_NAME = null;

    public String _PHONE = null;

    public String _SEAT_SELECT_TYPE = null;

    /**
     * Used only by setexception and getexception; it takes no part in serialization or parsing.
     */
    private java.lang.Exception _exception = null;

    @Override
    public void setexception(java.lang.Exception _exception) {
        this._exception = _exception;
    }

    @Override
    public java.lang.Exception getexception() {
        return _exception;
    }

    @Override
    public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
        String ns;
        // A null or empty namespace falls back to getNamespace() for the wrapper tag; the child
        // elements use none.
        if (namespace != null && namespace.length() > 0) {
            ns = namespace;
        } else {
            ns = getNamespace();
        }
        xml.startTag(ns, name);
        this.addAttributesToNode(xml);
        this.addElementsToNode(xml);
        xml.endTag(ns, name);
    }

    @Override
    public String getNamespace() {
        return "http://com/shenzhenair/mobilewebservice/booking";
    }

    @Override
    public void addAttributesToNode(XmlSerializer xml) throws IOException {
    }

    @Override
    public void addElementsToNode(XmlSerializer xml) throws IOException {
        // SEAT_SELECT_TYPE is written first and the rest follow in declaration order; parse
        // accepts them in any order.
        if (_SEAT_SELECT_TYPE != null) {
            xml.startTag(null, "SEAT_SELECT_TYPE");
            xml.text(_SEAT_SELECT_TYPE);
            xml.endTag(null, "SEAT_SELECT_TYPE");
        }
        // An empty string is still written, as an empty element, and parse reads it back as an
        // empty string rather than null.
        if (_CARD_NO != null) {
            xml.startTag(null, "CARD_NO");
            xml.text(_CARD_NO);
            xml.endTag(null, "CARD_NO");
        }
        if (_CARD_TYPE != null) {
            xml.startTag(null, "CARD_TYPE");
            xml.text(_CARD_TYPE);
            xml.endTag(null, "CARD_TYPE");
        }
        if (_CERT_NO != null) {
            xml.startTag(null, "CERT_NO");
            xml.text(_CERT_NO);
            xml.endTag(null, "CERT_NO");
        }
        if (_CERT_TYPE != null) {
            xml.startTag(null, "CERT_TYPE");
            xml.text(_CERT_TYPE);
            xml.endTag(null, "CERT_TYPE");
        }
        if (_CHECKIN_CANCEL != null) {
            xml.startTag(null, "CHECKIN_CANCEL");
            xml.text(_CHECKIN_CANCEL);
            xml.endTag(null, "CHECKIN_CANCEL");
        }
        if (_ORG_CITY != null) {
            xml.startTag(null, "ORG_CITY");
            xml.text(_ORG_CITY);
            xml.endTag(null, "ORG_CITY");
        }
        if (_PASSENGER_NAME != null) {
            xml.startTag(null, "PASSENGER_NAME");
            xml.text(_PASSENGER_NAME);
            xml.endTag(null, "PASSENGER_NAME");
        }
        if (_PHONE != null) {
            xml.startTag(null, "PHONE");
            xml.text(_PHONE);
            xml.endTag(null, "PHONE");
        }
    }

    @Override
    public void parse(SOAPBinding soap, XmlPullParser xr) {
        try {
            int eventType;
            // Expects the parser on the wrapper's start tag; when nested, the loop ends on the
            // CHECKIN_BOOKING_CONDITION end tag, which queryCKIBookingFlightList then steps past.
            eventType = xr.next();
            while (eventType != XmlPullParser.END_TAG) {
                switch(eventType) {
                    case XmlPullParser.START_TAG:
                        if ("SEAT_SELECT_TYPE".equals(xr.getName())) {
                            // nextText leaves the parser on this field's end tag for the xr.next()
                            // below; a repeated element overwrites the earlier value, and an
                            // element containing a child makes nextText throw.
                            this._SEAT_SELECT_TYPE = xr.nextText();
                        } else if ("CARD_NO".equals(xr.getName())) {
                            this._CARD_NO = xr.nextText();
                        } else if ("CARD_TYPE".equals(xr.getName())) {
                            this._CARD_TYPE = xr.nextText();
                        } else if ("CERT_NO".equals(xr.getName())) {
                            this._CERT_NO = xr.nextText();
                        } else if ("CERT_TYPE".equals(xr.getName())) {
                            this._CERT_TYPE = xr.nextText();
                        } else if ("CHECKIN_CANCEL".equals(xr.getName())) {
                            this._CHECKIN_CANCEL = xr.nextText();
                        } else if ("ORG_CITY".equals(xr.getName())) {
                            this._ORG_CITY = xr.nextText();
                        } else if ("PASSENGER_NAME".equals(xr.getName())) {
                            this._PASSENGER_NAME = xr.nextText();
                        } else if ("PHONE".equals(xr.getName())) {
                            this._PHONE = xr.nextText();
                        } else {
                            // The loop relies on UnknownSOAPObject.parse leaving the parser on the
                            // unknown element's end tag before xr.next() runs.
                            SOAPObject child = new UnknownSOAPObject();
                            child.parse(soap, xr);
                        }
                        break;
                }
                eventType = xr.next();
            }
        } catch (XmlPullParserException e) {
            // Errors are only printed; fields read before the failure keep their values, and
            // _exception is not set.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
