/*
 * Holds one fare and copies it to and from SOAP XML. Adult and child price and tax are doubles
 * with their own currency strings, alongside CABIN_CLASS_CODE and CLASS_TYPE strings, a boxed
 * SEATS count and CHANGE_REFUND text. parse converts the four money elements with Double.valueOf
 * and SEATS with Integer.valueOf, and stores the rest as text. addElementsToNode writes the four
 * double fields on every call, even when they were never set. The string fields and SEATS are
 * written only when non-null.
 */
package com.neusoft.szair.model.internation;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class priceVO implements SOAPObject {
    public String _ADT_CURRENCY = null;
    /**
     * Primitive doubles start at 0.0, so a missing ADT_PRICE element and a price of zero look the
     * same here.
     */
    public double _ADT_PRICE;
    public double _ADT_TAX;
    public String _CABIN_CLASS_CODE = null;
    public String _CHD_CURRENCY = null;
    public double _CHD_PRICE;
    public double _CHD_TAX;
    public String _CLASS_TYPE = null;
    /**
     * Boxed so that null can mean no SEATS element was received. A null value leaves the element
     * out on write.
     */
    public Integer _SEATS = null;
    public String _CHANGE_REFUND = null;

    private Exception _exception = null;


    public void setexception(Exception _exception) {
        this._exception = _exception;
    }


    public Exception getexception() {
        return _exception;
    }

    public void toXml(XmlSerializer xml, String nodeName, String nodeNamespace) throws IOException {
        String namespace = null;
        if ((nodeNamespace != null) && (nodeNamespace.length() > 0))
            namespace = nodeNamespace;
        else {
            namespace = getNamespace();
        }
        xml.startTag(namespace, nodeName);
        addAttributesToNode(xml);
        addElementsToNode(xml);
        xml.endTag(namespace, nodeName);
    }

    public String getNamespace() {
        return "http://com/shenzhenair/mobilewebservice/booking";
    }

    public void addAttributesToNode(XmlSerializer xml) throws IOException {
    }

    public void addElementsToNode(XmlSerializer xml) throws IOException {
        if (this._ADT_CURRENCY != null) {
            xml.startTag(null, "ADT_CURRENCY");
            xml.text(this._ADT_CURRENCY);
            xml.endTag(null, "ADT_CURRENCY");
        }
        // String.valueOf of a double never returns null, so this test always passes and ADT_PRICE
        // is always written. It is written as 0.0 for an unset fare, or as 1280.0 after parsing
        // "1280".
        if (String.valueOf(this._ADT_PRICE) != null) {
            xml.startTag(null, "ADT_PRICE");
            // The text follows Double.toString, so large values switch to exponent form. For
            // example, ten million is written as 1.0E7.
            xml.text(String.valueOf(this._ADT_PRICE));
            xml.endTag(null, "ADT_PRICE");
        }
        if (String.valueOf(this._ADT_TAX) != null) {
            xml.startTag(null, "ADT_TAX");
            xml.text(String.valueOf(this._ADT_TAX));
            xml.endTag(null, "ADT_TAX");
        }
        if (this._CABIN_CLASS_CODE != null) {
            xml.startTag(null, "CABIN_CLASS_CODE");
            xml.text(this._CABIN_CLASS_CODE);
            xml.endTag(null, "CABIN_CLASS_CODE");
        }
        if (this._CHD_CURRENCY != null) {
            xml.startTag(null, "CHD_CURRENCY");
            xml.text(this._CHD_CURRENCY);
            xml.endTag(null, "CHD_CURRENCY");
        }
        // The child fields follow the same always-written rule, so CHD_PRICE and CHD_TAX appear as
        // 0.0 even for a fare with no child price.
        if (String.valueOf(this._CHD_PRICE) != null) {
            xml.startTag(null, "CHD_PRICE");
            xml.text(String.valueOf(this._CHD_PRICE));
            xml.endTag(null, "CHD_PRICE");
        }
        if (String.valueOf(this._CHD_TAX) != null) {
            xml.startTag(null, "CHD_TAX");
            xml.text(String.valueOf(this._CHD_TAX));
            xml.endTag(null, "CHD_TAX");
        }
        if (this._CLASS_TYPE != null) {
            xml.startTag(null, "CLASS_TYPE");
            xml.text(this._CLASS_TYPE);
            xml.endTag(null, "CLASS_TYPE");
        }
        if (this._SEATS != null) {
            xml.startTag(null, "SEATS");
            // String.valueOf on the Integer gives its decimal text, for example "9".
            xml.text(String.valueOf(this._SEATS));
            xml.endTag(null, "SEATS");
        }
        if (this._CHANGE_REFUND != null) {
            xml.startTag(null, "CHANGE_REFUND");
            xml.text(this._CHANGE_REFUND);
            xml.endTag(null, "CHANGE_REFUND");
        }
    }

    /**
     * Expects the parser on this element's START_TAG and returns with it on the matching END_TAG.
     * Children may arrive in any order, and non-start events are skipped.
     */
    public void parse(SOAPBinding b, XmlPullParser parser) {
        try {
            // read child elements until this element's end tag
            int eventType = parser.next();
            while (eventType != XmlPullParser.END_TAG) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // Numeric children must hold text Java can parse. ADT_PRICE "1280.00"
                        // becomes 1280.0 and SEATS "9" becomes 9. Text such as "" or "A" makes
                        // valueOf throw NumberFormatException, which is not one of the two
                        // exception types caught below.
                        if ("ADT_CURRENCY".equals(parser.getName()))
                            this._ADT_CURRENCY = parser.nextText();
                        else if ("ADT_PRICE"
                                .equals(parser.getName()))
                            this._ADT_PRICE = Double.valueOf(parser.nextText()).doubleValue();
                        else if ("ADT_TAX"
                                .equals(parser.getName()))
                            this._ADT_TAX = Double.valueOf(parser.nextText()).doubleValue();
                        else if ("CABIN_CLASS_CODE"
                                .equals(parser.getName()))
                            this._CABIN_CLASS_CODE = parser.nextText();
                        else if ("CHD_CURRENCY"
                                .equals(parser.getName()))
                            this._CHD_CURRENCY = parser.nextText();
                        else if ("CHD_PRICE"
                                .equals(parser.getName()))
                            this._CHD_PRICE = Double.valueOf(parser.nextText()).doubleValue();
                        else if ("CHD_TAX"
                                .equals(parser.getName()))
                            this._CHD_TAX = Double.valueOf(parser.nextText()).doubleValue();
                        else if ("CLASS_TYPE"
                                .equals(parser.getName()))
                            this._CLASS_TYPE = parser.nextText();
                        else if ("SEATS"
                                .equals(parser.getName()))
                            this._SEATS = Integer.valueOf(parser.nextText());
                        else if ("CHANGE_REFUND"
                                .equals(parser.getName())) {
                            // CHANGE_REFUND is kept as raw text, and a repeated element overwrites
                            // the earlier value.
                            this._CHANGE_REFUND = parser.nextText();
                        }
                        else
                        {
                            // Unrecognised children go to UnknownSOAPObject with the same parser.
                            // The loop depends on that call stopping on the child's end tag.
                            UnknownSOAPObject ustr = new UnknownSOAPObject();
                            ustr.parse(b, parser);
                        }
                }
                eventType = parser.next();
            }
        }
        catch (XmlPullParserException e) {
            // The first parse error stops reading. Values set before it remain, and the error is
            // printed, not stored.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
