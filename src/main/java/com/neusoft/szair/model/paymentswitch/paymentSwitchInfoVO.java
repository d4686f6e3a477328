/*
 * Maps one payment switch setting, a key and its value, to and from an XML element in the mobile
 * master namespace. toXml wraps the output of addElementsToNode in a start and end tag. parse
 * reads DATA_KEY and DATA_VALUE1 children back into the same public fields.
 */
package com.neusoft.szair.model.paymentswitch;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * 支付开关信息相关VO
 */
public class paymentSwitchInfoVO implements SOAPObject {

    /**
     * Both stay null until set or parsed. If a child repeats in the input, the later value
     * overwrites the earlier one.
     */
    public String _DATA_KEY = null; // 配置项Key
    public String _DATA_VALUE1 = null; // 配置值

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
        // Callers may pass null or "" to use the value from getNamespace instead.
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
        return "http://com/shenzhenair/mobilewebservice/mobilemaster";
    }

    public void addAttributesToNode(XmlSerializer xml) throws IOException {
    }

    public void addElementsToNode(XmlSerializer xml) throws IOException {
        // Only non-null fields are written, key before value, with no namespace on the children.
        if (_DATA_KEY != null) {
            xml.startTag(null, "DATA_KEY");
            xml.text(_DATA_KEY);
            xml.endTag(null, "DATA_KEY");
        }
        if (_DATA_VALUE1 != null) {
            xml.startTag(null, "DATA_VALUE1");
            xml.text(_DATA_VALUE1);
            xml.endTag(null, "DATA_VALUE1");
        }
    }

    public void parse(SOAPBinding soapBinding, XmlPullParser pullParser) {
        try {
            int eventType;
            // Runs until the END_TAG that closes this element, so it must start on that element's
            // start tag. An empty child such as <DATA_VALUE1/> yields "" from nextText, not null.
            while ((eventType = pullParser.next()) != XmlPullParser.END_TAG) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("DATA_KEY".equals(pullParser.getName())) {
                            _DATA_KEY = pullParser.nextText();
                        }
                        else if ("DATA_VALUE1".equals(pullParser.getName())) {
                            _DATA_VALUE1 = pullParser.nextText();
                        }
                        else {
                            // Any other element is parsed by an UnknownSOAPObject, which is then
                            // discarded.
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
