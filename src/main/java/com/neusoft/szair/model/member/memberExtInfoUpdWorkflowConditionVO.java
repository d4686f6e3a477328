/*
 * Builds and reads the condition record for an update of a member's extended info: a member id
 * plus an optional address, email and phone, each a nested object. addElementsToNode writes each
 * present part under its own ADDRESS, EMAIL or PHONE element by calling that part's
 * addElementsToNode. parse does the reverse, creating a fresh part object and handing it the same
 * parser for that element. Parts left null are neither written nor created.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class memberExtInfoUpdWorkflowConditionVO implements SOAPObject {
    /**
     * Unlike the DETAIL list in crmStatementVO, each part holds one object, so a second ADDRESS
     * element replaces the first.
     */
    public addressVo _ADDRESS = null;
    public emailVo _EMAIL = null;
    public String _MEMBER_ID = null;
    public phoneVo _PHONE = null;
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

    @Override
    public void addAttributesToNode(XmlSerializer xmlSerializer) throws IOException {
    }

    @Override
    public void addElementsToNode(XmlSerializer xmlSerializer) throws IOException {
        // The part's own addElementsToNode is used rather than its toXml, so its children sit
        // directly inside ADDRESS and its namespace is not written.
        if (_ADDRESS != null) {
            xmlSerializer.startTag(null, "ADDRESS");
            _ADDRESS.addElementsToNode(xmlSerializer);
            xmlSerializer.endTag(null, "ADDRESS");

        }
        if (_EMAIL != null) {
            xmlSerializer.startTag(null, "EMAIL");
            _EMAIL.addElementsToNode(xmlSerializer);
            xmlSerializer.endTag(null, "EMAIL");

        }
        if (_MEMBER_ID != null) {
            xmlSerializer.startTag(null, "MEMBER_ID");
            xmlSerializer.text(_MEMBER_ID);
            xmlSerializer.endTag(null, "MEMBER_ID");

        }
        if (_PHONE != null) {
            xmlSerializer.startTag(null, "PHONE");
            _PHONE.addElementsToNode(xmlSerializer);
            xmlSerializer.endTag(null, "PHONE");

        }
    }

    /**
     * Must be called with the parser on this element's start tag. Each nested parse is expected to
     * return on its part's end tag, so that the next() below moves on to the following sibling.
     */
    @Override
    public void parse(SOAPBinding binding, XmlPullParser xmlPullParser) {
        try {
            int eventType = xmlPullParser.next();
            while (eventType != XmlPullParser.END_TAG) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("ADDRESS".equals(xmlPullParser.getName())) {
                            addressVo obj;
                            obj = new addressVo();
                            obj.parse(binding, xmlPullParser);
                            // The field is assigned only after the part's parse returns, so a part
                            // whose parse returned early is still kept with whatever it read.
                            _ADDRESS = obj;
                        } else if ("EMAIL".equals(xmlPullParser.getName())) {
                            emailVo obj;
                            obj = new emailVo();
                            obj.parse(binding, xmlPullParser);
                            _EMAIL = obj;
                        } else if ("MEMBER_ID".equals(xmlPullParser.getName())) {
                            _MEMBER_ID = xmlPullParser.nextText();
                        } else if ("PHONE".equals(xmlPullParser.getName())) {
                            phoneVo obj;
                            obj = new phoneVo();
                            obj.parse(binding, xmlPullParser);
                            _PHONE = obj;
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
            // A failure is printed and dropped; parts already assigned remain, and later ones stay
            // null.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
