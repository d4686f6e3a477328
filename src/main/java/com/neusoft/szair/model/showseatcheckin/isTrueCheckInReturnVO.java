/*
 * Holds the fields of a check-in reply as strings and converts them to and from XML with the
 * XmlPull API. parse walks the children of the enclosing element, storing each known element's
 * text in the matching public field and passing any other element to UnknownSOAPObject. toXml
 * opens the wrapper tag, then calls addElementsToNode, which writes back every non-null field in a
 * fixed order. CHECKIN_SHOWSEAT_RESULT may repeat and so maps to a list; the others map to single
 * strings. Adding a field therefore means updating both addElementsToNode and parse.
 */
package com.neusoft.szair.model.showseatcheckin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class isTrueCheckInReturnVO extends bookingResponseBaseVO implements SOAPObject {

    public String _CHECKIN_RESULT = null;

    /**
     * One entry per CHECKIN_SHOWSEAT_RESULT element, in document order; stays null until parse
     * meets the first one.
     */
    public List<String> _CHECKIN_SHOWSEAT_RESULT = null;

    public String _SHOW_SEAT = null;

    public String _OP_RESULT = null;

    public String _CHECKIN_MESSAGE = null;

    public String _FIRST_THREE_ROW = null;

    /**
     * Used only by setexception and getexception; neither parse nor addElementsToNode reads or
     * writes it.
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
        // A null or empty namespace falls back to getNamespace(), so the wrapper tag always gets a
        // namespace; the children written by addElementsToNode use none.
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
        // Null fields are skipped, but an empty string is written as an empty element, and parse
        // reads that back as an empty string rather than null.
        if (_CHECKIN_RESULT != null) {
            xml.startTag(null, "CHECKIN_RESULT");
            xml.text(_CHECKIN_RESULT);
            xml.endTag(null, "CHECKIN_RESULT");
        }
        // An empty list is treated like null; otherwise each entry becomes its own sibling
        // element, so ["A", "B"] writes two CHECKIN_SHOWSEAT_RESULT elements in that order.
        if (_CHECKIN_SHOWSEAT_RESULT != null && _CHECKIN_SHOWSEAT_RESULT.size() > 0) {
            int len = _CHECKIN_SHOWSEAT_RESULT.size();
            for (int i = 0; i < len; i++) {
                xml.startTag(null, "CHECKIN_SHOWSEAT_RESULT");
                xml.text(_CHECKIN_SHOWSEAT_RESULT.get(i));
                xml.endTag(null, "CHECKIN_SHOWSEAT_RESULT");
            }
        }
        if (_SHOW_SEAT != null) {
            xml.startTag(null, "SHOW_SEAT");
            xml.text(_SHOW_SEAT);
            xml.endTag(null, "SHOW_SEAT");
        }
        if (_OP_RESULT != null) {
            xml.startTag(null, "OP_RESULT");
            xml.text(_OP_RESULT);
            xml.endTag(null, "OP_RESULT");
        }
        if (_CHECKIN_MESSAGE != null) {
            xml.startTag(null, "CHECKIN_MESSAGE");
            xml.text(_CHECKIN_MESSAGE);
            xml.endTag(null, "CHECKIN_MESSAGE");
        }
        if (_FIRST_THREE_ROW != null) {
            xml.startTag(null, "FIRST_THREE_ROW");
            xml.text(_FIRST_THREE_ROW);
            xml.endTag(null, "FIRST_THREE_ROW");
        }
    }

    @Override
    public void parse(SOAPBinding soap, XmlPullParser xr) {
        try {
            int eventType;
            // Expects the parser to sit on this object's start tag; the loop stops at the first
            // END_TAG it sees, which is that element's closing tag as long as every child consumes
            // its own end tag.
            eventType = xr.next();
            while (eventType != XmlPullParser.END_TAG) {
                switch(eventType) {
                    case XmlPullParser.START_TAG:
                        if ("CHECKIN_RESULT".equals(xr.getName())) {
                            // nextText leaves the parser on the element's end tag, so the
                            // xr.next() at the bottom of the loop moves on to the next sibling; a
                            // repeated single-value element overwrites the earlier value.
                            this._CHECKIN_RESULT = xr.nextText();
                        } else if ("CHECKIN_SHOWSEAT_RESULT".equals(xr.getName())) {
                            // Created lazily, so a reply without this element keeps the field
                            // null.
                            if (this._CHECKIN_SHOWSEAT_RESULT == null) {
                                this._CHECKIN_SHOWSEAT_RESULT = new ArrayList<String>();
                            }
                            this._CHECKIN_SHOWSEAT_RESULT.add(xr.nextText());
                        } else if ("SHOW_SEAT".equals(xr.getName())) {
                            this._SHOW_SEAT = xr.nextText();
                        } else if ("OP_RESULT".equals(xr.getName())) {
                            this._OP_RESULT = xr.nextText();
                        } else if ("CHECKIN_MESSAGE".equals(xr.getName())) {
                            this._CHECKIN_MESSAGE = xr.nextText();
                        } else if ("FIRST_THREE_ROW".equals(xr.getName())) {
                            this._FIRST_THREE_ROW = xr.nextText();
                        } else {
                            SOAPObject child = new UnknownSOAPObject();
                            child.parse(soap, xr);
                        }
                        break;
                }
                eventType = xr.next();
            }
        } catch (XmlPullParserException e) {
            // Errors are only printed: parsing stops, fields already read stay set, and _exception
            // is left unchanged.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
