/*
 * Converts one XML element with four text children to and from public String fields for SOAP
 * exchange. toXml opens the wrapper element, calls addAttributesToNode and then addElementsToNode
 * for its content, and closes it. parse fills the fields back from a pull parser placed on that
 * element. Values stay raw strings, so neither direction checks them as numbers.
 */
package com.neusoft.szair.model.newui.fullchannel;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class flightInfoVO implements SOAPObject, Serializable {

    /**
     * Each field maps to the child element of the same name without the leading underscore; null
     * means the child is absent, both when writing and after parsing.
     */
    public String _SUM_FLIGHT_COUNT = null;
    public String _SUM_FLIGHT_MILES = null;
    public String _SUM_FLIGHT_TIME = null;
    public String _UN_FLIGHT_COUNT = null;
    /**
     * Only the two accessors below read or write this field; parse prints its failures and does
     * not store them here.
     */
    private Exception _exception = null;

    public void setexception(Exception e) {
        _exception = e;
    }

    public Exception getexception() {
        return _exception;
    }

    public void toXml(XmlSerializer xs, String name, String namespace)
            throws IOException {
        String ns = this.getNamespace();
        // A null or empty namespace argument keeps the fixed namespace from getNamespace; any
        // other value replaces it for the wrapper tag only, because children are written with a
        // null namespace.
        if (namespace != null && namespace.length() > 0) {
            ns = namespace;
        }
        xs.startTag(ns, name);
        // XmlSerializer accepts attributes only right after startTag and before any child content,
        // so this call has to come before addElementsToNode.
        this.addAttributesToNode(xs);
        this.addElementsToNode(xs);
        xs.endTag(ns, name);
    }

    public String getNamespace() {
        return "http://airline.example/mobilewebservice/booking";
    }

    @Override
    public void addAttributesToNode(XmlSerializer xs) throws IOException {
    }

    @Override
    public void addElementsToNode(XmlSerializer xs) throws IOException {
        // Children are written in this fixed order and a null field is skipped, so an object with
        // no fields set gives an empty wrapper element.
        if (this._SUM_FLIGHT_COUNT != null) {
            xs.startTag(null, "SUM_FLIGHT_COUNT");
            xs.text(this._SUM_FLIGHT_COUNT);
            xs.endTag(null, "SUM_FLIGHT_COUNT");
        }
        if (this._SUM_FLIGHT_MILES != null) {
            xs.startTag(null, "SUM_FLIGHT_MILES");
            xs.text(this._SUM_FLIGHT_MILES);
            xs.endTag(null, "SUM_FLIGHT_MILES");
        }
        if (this._SUM_FLIGHT_TIME != null) {
            xs.startTag(null, "SUM_FLIGHT_TIME");
            xs.text(this._SUM_FLIGHT_TIME);
            xs.endTag(null, "SUM_FLIGHT_TIME");
        }
        if (this._UN_FLIGHT_COUNT != null) {
            xs.startTag(null, "UN_FLIGHT_COUNT");
            xs.text(this._UN_FLIGHT_COUNT);
            xs.endTag(null, "UN_FLIGHT_COUNT");
        }

    }

    @Override
    public void parse(SOAPBinding bd, XmlPullParser parser) {


        // Expects the parser on this element's start tag. The first END_TAG, this element's own
        // closing tag, ends the loop. nextText consumes each known child
        // through its end tag. A repeated child overwrites the earlier value.
        try {
            int evtType = parser.next();
            while (evtType != XmlPullParser.END_TAG) {
                switch (evtType) {
                    case XmlPullParser.START_TAG:

                        if ("SUM_FLIGHT_COUNT".equals(parser.getName()))
                            this._SUM_FLIGHT_COUNT = parser.nextText();
                        else if ("SUM_FLIGHT_MILES".equals(parser.getName()))
                            this._SUM_FLIGHT_MILES = parser.nextText();
                        else if ("SUM_FLIGHT_TIME".equals(parser.getName()))
                            this._SUM_FLIGHT_TIME = parser.nextText();
                        else if ("UN_FLIGHT_COUNT".equals(parser.getName())) {
                            this._UN_FLIGHT_COUNT = parser.nextText();
                        } else {
                            // Any child with another name is passed to UnknownSOAPObject with the
                            // same parser, so the loop can go on after it.
                            UnknownSOAPObject soapH = new UnknownSOAPObject();
                            soapH.parse(bd, parser);
                        }
                        break;
                }

                evtType = parser.next();
            }
        } catch (XmlPullParserException e) {
            // An XML or I/O failure is printed and swallowed; fields assigned before it keep their
            // new values.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

}
