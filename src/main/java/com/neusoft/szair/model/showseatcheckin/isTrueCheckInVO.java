/*
 * Carries twelve string fields and maps each to an XML element of the same name with XmlPull.
 * Callers fill the public fields and call toXml, which opens the wrapper tag, calls the empty
 * addAttributesToNode and then addElementsToNode. addElementsToNode writes each non-null field as
 * a text element in a fixed order. parse does the reverse, reading child elements in any order
 * until the wrapper's closing tag. Every field appears in both methods, so a new field needs an
 * entry in each.
 */
package com.neusoft.szair.model.showseatcheckin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class isTrueCheckInVO implements SOAPObject {

    /**
     * Every field starts null, meaning absent: addElementsToNode then omits the element, and parse
     * leaves the field null when the element is missing.
     */
    public String _CERT_NM = null;

    public String _CERT_TYPE = null;

    public String _FLIGHT_CLASS = null;

    public String _DEP_DATE = null;

    public String _FLIGHT_NO = null;

    public String _FROM_CITY = null;

    public String _PASS_NAME = null;

    public String _PAX_LEVEL = null;

    public String _TKT_NUM = null;

    public String _TO_CITY = null;

    public String _MEMBER_TYPE = null;

    public String _MEMBER_NUM = null;

    /**
     * Used only by setexception and getexception; it is never serialized or filled by parse.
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
        // toXml(xml, "req", "") and toXml(xml, "req", null) both open req in the namespace from
        // getNamespace(), while a non-empty argument replaces it; the child elements are always
        // written with a null namespace.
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

    /**
     * Attributes can only be emitted here, because toXml calls this right after startTag and
     * before any child element is written.
     */
    @Override
    public void addAttributesToNode(XmlSerializer xml) throws IOException {
    }

    @Override
    public void addElementsToNode(XmlSerializer xml) throws IOException {
        // Values go out through xml.text, which escapes markup characters; an empty string still
        // produces an element, with no content.
        if (_CERT_NM != null) {
            xml.startTag(null, "CERT_NM");
            xml.text(_CERT_NM);
            xml.endTag(null, "CERT_NM");
        }
        if (_CERT_TYPE != null) {
            xml.startTag(null, "CERT_TYPE");
            xml.text(_CERT_TYPE);
            xml.endTag(null, "CERT_TYPE");
        }
        if (_FLIGHT_CLASS != null) {
            xml.startTag(null, "FLIGHT_CLASS");
            xml.text(_FLIGHT_CLASS);
            xml.endTag(null, "FLIGHT_CLASS");
        }
        if (_DEP_DATE != null) {
            xml.startTag(null, "DEP_DATE");
            xml.text(_DEP_DATE);
            xml.endTag(null, "DEP_DATE");
        }
        if (_FLIGHT_NO != null) {
            xml.startTag(null, "FLIGHT_NO");
            xml.text(_FLIGHT_NO);
            xml.endTag(null, "FLIGHT_NO");
        }
        if (_FROM_CITY != null) {
            xml.startTag(null, "FROM_CITY");
            xml.text(_FROM_CITY);
            xml.endTag(null, "FROM_CITY");
        }
        if (_PASS_NAME != null) {
            xml.startTag(null, "PASS_NAME");
            xml.text(_PASS_NAME);
            xml.endTag(null, "PASS_NAME");
        }
        if (_PAX_LEVEL != null) {
            xml.startTag(null, "PAX_LEVEL");
            xml.text(_PAX_LEVEL);
            xml.endTag(null, "PAX_LEVEL");
        }
        if (_TKT_NUM != null) {
            xml.startTag(null, "TKT_NUM");
            xml.text(_TKT_NUM);
            xml.endTag(null, "TKT_NUM");
        }
        if (_TO_CITY != null) {
            xml.startTag(null, "TO_CITY");
            xml.text(_TO_CITY);
            xml.endTag(null, "TO_CITY");
        }
        if (_MEMBER_TYPE != null) {
            xml.startTag(null, "MEMBER_TYPE");
            xml.text(_MEMBER_TYPE);
            xml.endTag(null, "MEMBER_TYPE");
        }
        if (_MEMBER_NUM != null) {
            xml.startTag(null, "MEMBER_NUM");
            xml.text(_MEMBER_NUM);
            xml.endTag(null, "MEMBER_NUM");
        }
    }

    @Override
    public void parse(SOAPBinding soap, XmlPullParser xr) {
        try {
            int eventType;
            // Expects the parser on this object's start tag; other event types such as whitespace
            // text are ignored, and the first END_TAG reached ends the loop.
            eventType = xr.next();
            while (eventType != XmlPullParser.END_TAG) {
                switch(eventType) {
                    case XmlPullParser.START_TAG:
                        if ("CERT_NM".equals(xr.getName())) {
                            // nextText leaves the parser on the field's end tag for the xr.next()
                            // below; if the element holds a child element it throws
                            // XmlPullParserException, which ends parsing in the catch.
                            this._CERT_NM = xr.nextText();
                        } else if ("CERT_TYPE".equals(xr.getName())) {
                            this._CERT_TYPE = xr.nextText();
                        } else if ("FLIGHT_CLASS".equals(xr.getName())) {
                            this._FLIGHT_CLASS = xr.nextText();
                        } else if ("DEP_DATE".equals(xr.getName())) {
                            this._DEP_DATE = xr.nextText();
                        } else if ("FLIGHT_NO".equals(xr.getName())) {
                            this._FLIGHT_NO = xr.nextText();
                        } else if ("FROM_CITY".equals(xr.getName())) {
                            this._FROM_CITY = xr.nextText();
                        } else if ("PASS_NAME".equals(xr.getName())) {
                            this._PASS_NAME = xr.nextText();
                        } else if ("PAX_LEVEL".equals(xr.getName())) {
                            this._PAX_LEVEL = xr.nextText();
                        } else if ("TKT_NUM".equals(xr.getName())) {
                            this._TKT_NUM = xr.nextText();
                        } else if ("TO_CITY".equals(xr.getName())) {
                            this._TO_CITY = xr.nextText();
                        } else if ("MEMBER_TYPE".equals(xr.getName())) {
                            this._MEMBER_TYPE = xr.nextText();
                        } else if ("MEMBER_NUM".equals(xr.getName())) {
                            this._MEMBER_NUM = xr.nextText();
                        } else {
                            // The loop continues with xr.next() after this, so it relies on
                            // UnknownSOAPObject.parse leaving the parser on the unknown element's
                            // end tag.
                            SOAPObject child = new UnknownSOAPObject();
                            child.parse(soap, xr);
                        }
                        break;
                }
                eventType = xr.next();
            }
        } catch (XmlPullParserException e) {
            // Errors are only printed: parsing stops, fields already read keep their values, and
            // _exception stays unchanged.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
