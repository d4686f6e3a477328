/*
 * Moves one loyalty transaction item, made of five string fields, between Java and XML for the
 * frequent-flyer service. addElementsToNode writes each non-null field as a child element, and
 * toXml adds the surrounding element. parse fills the fields from the matching child elements of
 * the element the parser stands on. Number-like values such as the accrued value stay as unparsed
 * text.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class loyTransactionItemVo implements SOAPObject {
    /**
     * Kept as the exact element text with no number check, so "12.5" and "abc" are stored alike.
     */
    public String _ACCRUALED_VALUE = null;
    public String _POINT_SUB_TYPE = null;
    public String _POINT_TYPE = null;
    public String _QUALIFYING_FLAG = null;
    public String _TRANSACTION_ID = null;
    private Exception _exception = null;

    @Override
    public void setexception(Exception exception) {
        _exception = exception;
    }

    @Override
    public Exception getexception() {
        return _exception;
    }

    @Override
    public void toXml(XmlSerializer xmlSerializer, String name, String namespace) throws IOException {
        String ns;
        // The length() > 0 test makes an empty string behave like null, so both fall back to
        // getNamespace().
        if (namespace != null && namespace.length() > 0) {
            ns = namespace;
        } else {
            ns = getNamespace();
        }
        // Only the wrapper gets the namespace; the children are started with a null namespace.
        xmlSerializer.startTag(ns, name);
        addAttributesToNode(xmlSerializer);
        addElementsToNode(xmlSerializer);
        xmlSerializer.endTag(ns, name);
    }

    @Override
    public String getNamespace() {
        return "http://com/shenzhenair/mobilewebservice/frequentFlyer";
    }

    @Override
    public void addAttributesToNode(XmlSerializer xmlSerializer) throws IOException {
    }

    @Override
    public void addElementsToNode(XmlSerializer xmlSerializer) throws IOException {
        // Because null fields emit nothing, a round trip through toXml and parse restores nulls as
        // nulls and keeps the text of every field that was set.
        if (_ACCRUALED_VALUE != null) {
            xmlSerializer.startTag(null, "ACCRUALED_VALUE");
            xmlSerializer.text(_ACCRUALED_VALUE);
            xmlSerializer.endTag(null, "ACCRUALED_VALUE");

        }
        if (_POINT_SUB_TYPE != null) {
            xmlSerializer.startTag(null, "POINT_SUB_TYPE");
            xmlSerializer.text(_POINT_SUB_TYPE);
            xmlSerializer.endTag(null, "POINT_SUB_TYPE");

        }
        if (_POINT_TYPE != null) {
            xmlSerializer.startTag(null, "POINT_TYPE");
            xmlSerializer.text(_POINT_TYPE);
            xmlSerializer.endTag(null, "POINT_TYPE");

        }
        if (_QUALIFYING_FLAG != null) {
            xmlSerializer.startTag(null, "QUALIFYING_FLAG");
            xmlSerializer.text(_QUALIFYING_FLAG);
            xmlSerializer.endTag(null, "QUALIFYING_FLAG");

        }
        if (_TRANSACTION_ID != null) {
            xmlSerializer.startTag(null, "TRANSACTION_ID");
            xmlSerializer.text(_TRANSACTION_ID);
            xmlSerializer.endTag(null, "TRANSACTION_ID");

        }
    }

    @Override
    public void parse(SOAPBinding binding, XmlPullParser xmlPullParser) {
        try {
            int eventType = xmlPullParser.next();
            // Text and whitespace events fall through the switch untouched. The loop stops at the
            // first END_TAG, which is this element's own closing tag, because each child's end tag
            // is passed over by the next() that follows nextText.
            while (eventType != XmlPullParser.END_TAG) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("ACCRUALED_VALUE".equals(xmlPullParser.getName())) {
                            _ACCRUALED_VALUE = xmlPullParser.nextText();
                        } else if ("POINT_SUB_TYPE".equals(xmlPullParser.getName())) {
                            _POINT_SUB_TYPE = xmlPullParser.nextText();
                        } else if ("POINT_TYPE".equals(xmlPullParser.getName())) {
                            _POINT_TYPE = xmlPullParser.nextText();
                        } else if ("QUALIFYING_FLAG".equals(xmlPullParser.getName())) {
                            // A repeated QUALIFYING_FLAG overwrites the earlier value rather than
                            // raising an error.
                            _QUALIFYING_FLAG = xmlPullParser.nextText();
                        } else if ("TRANSACTION_ID".equals(xmlPullParser.getName())) {
                            _TRANSACTION_ID = xmlPullParser.nextText();
                        } else {
                            UnknownSOAPObject unknownSOAPObject;
                            unknownSOAPObject = new UnknownSOAPObject();
                            unknownSOAPObject.parse(binding, xmlPullParser);
                        }
                        break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
            // Both kinds of failure are only printed; parse returns normally with whatever fields
            // were read before the error.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
