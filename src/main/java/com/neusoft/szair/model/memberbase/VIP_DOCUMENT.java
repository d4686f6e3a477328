/*
 * Holds one document record of three optional string values (number, type and ID) and converts it
 * to and from XML with the XmlPull API, in the same namespace as REQUEST. toXml wraps the children
 * in an element named by the caller, and addElementsToNode writes DOCUMENTNO, DOCUMENTTYPE and ID,
 * in that order, for each one that is non-null. parse fills the same fields from child elements
 * and hands any other child to UnknownSOAPObject.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class VIP_DOCUMENT implements SOAPObject {
    public String _DOCUMENTNO = null;
    public String _DOCUMENTTYPE = null;
    public String _ID = null;
    /**
     * Set and read only through setexception and getexception; parse prints its errors instead of
     * storing them here.
     */
    private Exception _exception = null;

    public void setexception(Exception exception) {
        this._exception = exception;
    }

    public Exception getexception() {
        return this._exception;
    }

    public void toXml(XmlSerializer xmlSerializer, String nodeName, String ns) throws IOException {
        // A null or empty ns falls back to getNamespace, so the start tag always has a namespace,
        // while the children are written without one.
        if (ns == null || ns.length() <= 0) {
            ns = getNamespace();
        }
        xmlSerializer.startTag(ns, nodeName);
        addAttributesToNode(xmlSerializer);
        addElementsToNode(xmlSerializer);
        xmlSerializer.endTag(ns, nodeName);
    }

    public String getNamespace() {
        return "http://com/szcares/member/webservice/base";
    }

    public void addAttributesToNode(XmlSerializer xmlSerializer) throws IOException {
    }

    /**
     * Null fields are skipped, so a record with only _ID set gives one ID child, and a new record
     * gives an empty element.
     */
    public void addElementsToNode(XmlSerializer xmlSerializer) throws IOException {
        if (this._DOCUMENTNO != null) {
            xmlSerializer.startTag(null, "DOCUMENTNO");
            xmlSerializer.text(this._DOCUMENTNO);
            xmlSerializer.endTag(null, "DOCUMENTNO");
        }
        if (this._DOCUMENTTYPE != null) {
            xmlSerializer.startTag(null, "DOCUMENTTYPE");
            xmlSerializer.text(this._DOCUMENTTYPE);
            xmlSerializer.endTag(null, "DOCUMENTTYPE");
        }
        if (this._ID != null) {
            xmlSerializer.startTag(null, "ID");
            xmlSerializer.text(this._ID);
            xmlSerializer.endTag(null, "ID");
        }
    }

    /**
     * Expects the parser on this element's start tag and stops at the first END_TAG at this
     * level. Children may come in any order, and a repeated one overwrites the earlier value.
     */
    public void parse(SOAPBinding soapBinding, XmlPullParser xmlPullParser) {
        int event;
        try {
            // The first next() leaves the start tag. Each nextText below stops on its child's
            // END_TAG, and the next() at the loop's end steps past it, so only this element's own
            // end tag stops the loop.
            event = xmlPullParser.next();
            while (event != XmlPullParser.END_TAG) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if ("DOCUMENTNO".equals(xmlPullParser.getName())) {
                            this._DOCUMENTNO = xmlPullParser.nextText();
                            break;
                        } else if ("DOCUMENTTYPE".equals(xmlPullParser.getName())) {
                            this._DOCUMENTTYPE = xmlPullParser.nextText();
                            break;
                        } else if ("ID".equals(xmlPullParser.getName())) {
                            this._ID = xmlPullParser.nextText();
                            break;
                        } else {
                            // Any other child is passed to UnknownSOAPObject.parse, and its
                            // content is not kept.
                            new UnknownSOAPObject().parse(soapBinding, xmlPullParser);
                            break;
                        }
                    default:
                        break;
                }
                event = xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }
}
