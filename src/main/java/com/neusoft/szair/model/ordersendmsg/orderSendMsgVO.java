/*
 * Maps an order's check code, order number and phone number to and from an XML element in the
 * order service namespace. toXml opens the element, fills it through addAttributesToNode and
 * addElementsToNode, then closes it. parse fills the same public fields from an element's
 * children.
 */
package com.neusoft.szair.model.ordersendmsg;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class orderSendMsgVO implements SOAPObject {

    public String _CHECK_CODE = null; // 校验码
    public String _ORDER_NO = null; // 订单号
    public String _PHONE_NO = null; // 手机号

    /**
     * Only setexception and getexception touch this; parse and toXml leave it alone.
     */
    private Exception _exception = null;

    public void setexception(Exception ex) {
        _exception = ex;
    }

    public Exception getexception() {
        return _exception;
    }

    public void toXml(XmlSerializer xml, String name, String namespace)
            throws IOException {
        String localNamespace;
        // A null or empty namespace falls back to getNamespace, so toXml(xml, "req", "") writes
        // req in the order namespace.
        if ((namespace != null) && namespace.length() > 0) {
            localNamespace = namespace;
        }
        else {
            localNamespace = getNamespace();
        }
        xml.startTag(localNamespace, name);
        addAttributesToNode(xml);
        addElementsToNode(xml);
        xml.endTag(localNamespace, name);
    }

    public String getNamespace() {
        return "http://com/shenzhenair/mobilewebservice/order";
    }

    public void addAttributesToNode(XmlSerializer xml) throws IOException {
    }

    public void addElementsToNode(XmlSerializer xml) throws IOException {
        // Null fields are skipped, but an empty string still writes an empty element. Children
        // have no namespace and always come out in this order.
        if (_CHECK_CODE != null) {
            xml.startTag(null, "CHECK_CODE");
            xml.text(_CHECK_CODE);
            xml.endTag(null, "CHECK_CODE");
        }
        if (_ORDER_NO != null) {
            xml.startTag(null, "ORDER_NO");
            xml.text(_ORDER_NO);
            xml.endTag(null, "ORDER_NO");
        }
        if (_PHONE_NO != null) {
            xml.startTag(null, "PHONE_NO");
            xml.text(_PHONE_NO);
            xml.endTag(null, "PHONE_NO");
        }
    }

    public void parse(SOAPBinding soapBinding, XmlPullParser pullParser) {
        try {
            int eventType;
            // The parser must sit on this element's start tag. nextText leaves it on each known
            // child's end tag, so the first END_TAG seen here closes this element. Text and other
            // events fall through the switch and are ignored.
            while ((eventType = pullParser.next()) != XmlPullParser.END_TAG) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("CHECK_CODE".equals(pullParser.getName())) {
                            _CHECK_CODE = pullParser.nextText();
                        }
                        else if ("ORDER_NO".equals(pullParser.getName())) {
                            _ORDER_NO = pullParser.nextText();
                        }
                        else if ("PHONE_NO".equals(pullParser.getName())) {
                            _PHONE_NO = pullParser.nextText();
                        }
                        else {
                            // Unknown children go to a throwaway UnknownSOAPObject, so they never
                            // change the fields.
                            SOAPObject soapobj = new UnknownSOAPObject();
                            soapobj.parse(soapBinding, pullParser);
                        }
                        break;
                }
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
