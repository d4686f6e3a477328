/*
 * Maps one email record of a member between four string fields and XML for the frequent-flyer
 * service. toXml opens a caller-named element and lets addElementsToNode write the fields, while
 * parse reads them back from a pull parser; memberExtInfoUpdWorkflowConditionVO nests one of these
 * under its EMAIL element, calling these same two methods.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class emailVo implements SOAPObject {
    public String _ACTIVE_FLAG = null;
    public String _EMAIL_ADDR = null;
    public String _EMAIL_ID = null;
    public String _EMAIL_TYPE = null;
    /**
     * Set only through setexception; the parse and serialise paths leave it untouched, even on
     * failure.
     */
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
        if (namespace != null && namespace.length() > 0) {
            ns = namespace;
        } else {
            ns = getNamespace();
        }
        xmlSerializer.startTag(ns, name);
        addAttributesToNode(xmlSerializer);
        addElementsToNode(xmlSerializer);
        xmlSerializer.endTag(ns, name);
    }

    @Override
    public String getNamespace() {
        return "http://com/shenzhenair/mobilewebservice/frequentFlyer";
    }

    /**
     * Writes no attributes, so the element carries only the child elements from addElementsToNode.
     */
    @Override
    public void addAttributesToNode(XmlSerializer xmlSerializer) throws IOException {
    }

    /**
     * Fields are written in declaration order and null ones are skipped; for example, with only
     * _EMAIL_ADDR set, the output is a single EMAIL_ADDR child.
     */
    @Override
    public void addElementsToNode(XmlSerializer xmlSerializer) throws IOException {
        if (_ACTIVE_FLAG != null) {
            xmlSerializer.startTag(null, "ACTIVE_FLAG");
            xmlSerializer.text(_ACTIVE_FLAG);
            xmlSerializer.endTag(null, "ACTIVE_FLAG");

        }
        if (_EMAIL_ADDR != null) {
            xmlSerializer.startTag(null, "EMAIL_ADDR");
            xmlSerializer.text(_EMAIL_ADDR);
            xmlSerializer.endTag(null, "EMAIL_ADDR");

        }
        if (_EMAIL_ID != null) {
            xmlSerializer.startTag(null, "EMAIL_ID");
            xmlSerializer.text(_EMAIL_ID);
            xmlSerializer.endTag(null, "EMAIL_ID");

        }
        if (_EMAIL_TYPE != null) {
            xmlSerializer.startTag(null, "EMAIL_TYPE");
            xmlSerializer.text(_EMAIL_TYPE);
            xmlSerializer.endTag(null, "EMAIL_TYPE");

        }
    }

    @Override
    public void parse(SOAPBinding binding, XmlPullParser xmlPullParser) {
        try {
            // The first next() moves off this element's own start tag, so parse must be called
            // while the parser stands on it.
            int eventType = xmlPullParser.next();
            while (eventType != XmlPullParser.END_TAG) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("ACTIVE_FLAG".equals(xmlPullParser.getName())) {
                            // nextText reads the text and stops on the end tag of ACTIVE_FLAG; a
                            // child holding nested elements makes it throw, which ends the whole
                            // parse through the catch below.
                            _ACTIVE_FLAG = xmlPullParser.nextText();
                        } else if ("EMAIL_ADDR".equals(xmlPullParser.getName())) {
                            _EMAIL_ADDR = xmlPullParser.nextText();
                        } else if ("EMAIL_ID".equals(xmlPullParser.getName())) {
                            _EMAIL_ID = xmlPullParser.nextText();
                        } else if ("EMAIL_TYPE".equals(xmlPullParser.getName())) {
                            _EMAIL_TYPE = xmlPullParser.nextText();
                        } else {
                            // Unrecognised elements go to a throwaway UnknownSOAPObject, so their
                            // content is never kept on this record.
                            UnknownSOAPObject unknownSOAPObject;
                            unknownSOAPObject = new UnknownSOAPObject();
                            unknownSOAPObject.parse(binding, xmlPullParser);
                        }
                        break;
                }
                eventType = xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
            // Errors are printed and swallowed, leaving a partly filled record with no error
            // recorded on it.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
