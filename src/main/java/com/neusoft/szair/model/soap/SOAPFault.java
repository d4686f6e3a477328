/*
 * Holds a SOAP 1.1 Fault read from a response body and can write it back out. parse fills
 * faultcode and faultstring from the text of those children and skips any other child, such as a
 * detail element. The bindings turn these two values into an Exception that they attach to the
 * reply object.
 */
package com.neusoft.szair.model.soap;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** SOAP 1.1 Fault of a response body. */
public class SOAPFault implements SOAPObject {
    public String _faultcode = null;
    public String _faultstring = null;
    private Exception _exception = null;

    public String getfaultcode() {
        return _faultcode;
    }

    public String getfaultstring() {
        return _faultstring;
    }

    public void setexception(Exception value) {
        this._exception = value;
    }

    public Exception getexception() {
        return this._exception;
    }

    public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
        // A null or empty namespace falls back to the envelope namespace, so a Fault written with
        // no namespace still lands in the SOAP namespace.
        String ns = namespace != null && namespace.length() > 0 ? namespace : getNamespace();
        xml.startTag(ns, name);
        addAttributesToNode(xml);
        addElementsToNode(xml);
        xml.endTag(ns, name);
    }

    public String getNamespace() {
        return SOAPEnvelope.NS;
    }

    public void addAttributesToNode(XmlSerializer xml) throws IOException {
    }

    /**
     * Each child is written only when set, and without a namespace, so a fault with only a code
     * produces just a faultcode element.
     */
    public void addElementsToNode(XmlSerializer xml) throws IOException {
        if (_faultcode != null) {
            xml.startTag(null, "faultcode");
            xml.text(_faultcode);
            xml.endTag(null, "faultcode");
        }
        if (_faultstring != null) {
            xml.startTag(null, "faultstring");
            xml.text(_faultstring);
            xml.endTag(null, "faultstring");
        }
    }

    /**
     * Entered on the Fault start tag. nextText leaves the parser on the child's end tag and
     * unknown children are skipped whole, so the loop stops on the Fault's own end tag. On a parse
     * error the exception is printed and the fields keep what was read so far.
     */
    public void parse(SOAPBinding binding, XmlPullParser parser) {
        try {
            int event = parser.next();
            while (event != XmlPullParser.END_TAG) {
                if (event == XmlPullParser.START_TAG) {
                    if ("faultcode".equals(parser.getName())) {
                        _faultcode = parser.nextText();
                    } else if ("faultstring".equals(parser.getName())) {
                        _faultstring = parser.nextText();
                    } else {
                        new UnknownSOAPObject().parse(binding, parser);
                    }
                }
                event = parser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
