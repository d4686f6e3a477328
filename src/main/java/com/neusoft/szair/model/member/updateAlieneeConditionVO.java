/*
 * Holds the values of one request element (alienee id, a nested credential, a member id and a user
 * id) and converts them to and from XML with the XmlPull API. toXml opens the element in the
 * caller's namespace or the frequent-flyer default, and addElementsToNode then writes one
 * unqualified child for each non-null field. parse reads those children back into the same public
 * fields and hands the CREDENTIAL subtree to a new credentialVo. The exception field is reached
 * only through its accessor pair; neither serializing nor parsing sets it.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class updateAlieneeConditionVO implements SOAPObject {
    public String _ALIENEE_ID = null;
    public credentialVo _CREDENTIAL = null;
    public String _CRM_MEMBER_ID = null;
    public String _USER_ID = null;
    /**
     * Stays null unless setexception is called; parse reports its errors by printing them, not by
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
        // A null or empty ns falls back to getNamespace, so toXml(s, "x", null) and toXml(s, "x",
        // "") write the same start tag.
        if (ns == null || ns.length() <= 0) {
            ns = getNamespace();
        }
        xmlSerializer.startTag(ns, nodeName);
        addAttributesToNode(xmlSerializer);
        addElementsToNode(xmlSerializer);
        xmlSerializer.endTag(ns, nodeName);
    }

    public String getNamespace() {
        return "http://com/shenzhenair/mobilewebservice/frequentFlyer";
    }

    public void addAttributesToNode(XmlSerializer xmlSerializer) throws IOException {
    }

    /**
     * Children are written in a fixed order and only for non-null fields, so a new instance
     * produces an empty element; no child is given a namespace.
     */
    public void addElementsToNode(XmlSerializer xmlSerializer) throws IOException {
        if (this._ALIENEE_ID != null) {
            xmlSerializer.startTag(null, "ALIENEE_ID");
            xmlSerializer.text(this._ALIENEE_ID);
            xmlSerializer.endTag(null, "ALIENEE_ID");
        }
        if (this._CREDENTIAL != null) {
            // The credential's own children go straight inside CREDENTIAL; its toXml is not
            // called, so it writes no namespace of its own.
            xmlSerializer.startTag(null, "CREDENTIAL");
            this._CREDENTIAL.addElementsToNode(xmlSerializer);
            xmlSerializer.endTag(null, "CREDENTIAL");
        }
        if (this._CRM_MEMBER_ID != null) {
            xmlSerializer.startTag(null, "CRM_MEMBER_ID");
            xmlSerializer.text(this._CRM_MEMBER_ID);
            xmlSerializer.endTag(null, "CRM_MEMBER_ID");
        }
        if (this._USER_ID != null) {
            xmlSerializer.startTag(null, "USER_ID");
            xmlSerializer.text(this._USER_ID);
            xmlSerializer.endTag(null, "USER_ID");
        }
    }

    /**
     * Expects the parser on this element's start tag. The loop stops at the first END_TAG at this
     * level. Elements may come in any order, and a repeated element
     * overwrites the earlier value.
     */
    public void parse(SOAPBinding soapBinding, XmlPullParser xmlPullParser) {
        int event;
        try {
            event = xmlPullParser.next();
            while (event != XmlPullParser.END_TAG) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if ("ALIENEE_ID".equals(xmlPullParser.getName())) {
                            this._ALIENEE_ID = xmlPullParser.nextText();
                            break;
                        } else if ("CREDENTIAL".equals(xmlPullParser.getName())) {
                            // The new credentialVo gets the parser while it is still on the
                            // CREDENTIAL start tag and parses from there; the field is replaced
                            // only after that call returns.
                            SOAPObject credential = new credentialVo();
                            credential.parse(soapBinding, xmlPullParser);
                            this._CREDENTIAL = (credentialVo) credential;
                            break;
                        } else if ("CRM_MEMBER_ID".equals(xmlPullParser.getName())) {
                            this._CRM_MEMBER_ID = xmlPullParser.nextText();
                            break;
                        } else if ("USER_ID".equals(xmlPullParser.getName())) {
                            this._USER_ID = xmlPullParser.nextText();
                            break;
                        } else {
                            // Any other child name goes to UnknownSOAPObject.parse, and nothing
                            // from it is stored.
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
