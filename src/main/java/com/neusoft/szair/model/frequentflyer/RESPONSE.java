/*
 * Carries a result code and message pair for the frequent-flyer service and maps it to and from
 * XML. toXml wraps the output of addElementsToNode in an element named by the caller, and parse
 * fills the two fields from the children of the element the parser is on.
 */
package com.neusoft.szair.model.frequentflyer;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class RESPONSE implements SOAPObject {

    /**
     * Null means the CODE element is omitted on output. parse overwrites this field only when a
     * CODE child is present, and a repeated CODE child keeps the last value.
     */
    public String _CODE = null;

    public String _MSG = null;

    private Exception _exception = null;

    @Override
    public void setexception(Exception ex) {
        this._exception = ex;
    }

    @Override
    public Exception getexception() {
        return _exception;
    }

    @Override
    public void toXml(XmlSerializer xml, String tagName, String namespace)
            throws IOException {
        String ns;
        // A null or empty namespace argument falls back to the fixed service namespace from
        // getNamespace.
        if ((namespace != null) && (namespace.length() > 0)) {
            ns = namespace;
        } else {
            ns = getNamespace();
        }
        xml.startTag(ns, tagName);
        addAttributesToNode(xml);
        addElementsToNode(xml);
        xml.endTag(ns, tagName);
    }

    @Override
    public String getNamespace() {
        return "http://com/szcares/member/webservice/fflyer";
    }

    @Override
    public void addAttributesToNode(XmlSerializer xml) throws IOException {
    }

    @Override
    public void addElementsToNode(XmlSerializer xml) throws IOException {
        if (_CODE != null) {
            xml.startTag(null, "CODE");
            xml.text(_CODE);
            xml.endTag(null, "CODE");
        }
        if (_MSG != null) {
            xml.startTag(null, "MSG");
            xml.text(_MSG);
            xml.endTag(null, "MSG");
        }
    }

    @Override
    public void parse(SOAPBinding soapBinding, XmlPullParser xmlPullParser) {

        try {
            // Must be called with the parser on this element's start tag. The loop stops at this
            // element's closing tag because nextText and the nested parse each leave the parser on
            // the child's end tag.
            int eventType = xmlPullParser.next();
            while (eventType != XmlPullParser.END_TAG) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("CODE".equals(xmlPullParser.getName())) {
                            _CODE = xmlPullParser.nextText();
                        } else if ("MSG".equals(xmlPullParser.getName())) {
                            _MSG = xmlPullParser.nextText();
                        } else {
                            UnknownSOAPObject soapObject = new UnknownSOAPObject();
                            soapObject.parse(soapBinding, xmlPullParser);
                        }
                        break;
                    default:
                        break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException xpe) {
            // Errors are only printed: already-read fields keep their values, _exception is not
            // set, and nothing is rethrown.
            xpe.printStackTrace();
        } catch (IOException ie) {
            ie.printStackTrace();
        }

    }
}
