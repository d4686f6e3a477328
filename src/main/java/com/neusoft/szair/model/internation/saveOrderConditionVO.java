/*
 * Gathers the data for saving an order and copies it to and from SOAP XML. The data is captcha and
 * client strings, a contact, passengers, a fare, a total price, a user id and an itinerary.
 * addElementsToNode writes the scalar fields as text. It hands each nested object (contactVO, each
 * passengerVO, priceVO, itineraryVO) to that object's addElementsToNode inside a wrapper tag with
 * no namespace. parse mirrors this: it creates a fresh nested object for each matching child and
 * lets it consume that child up to its end tag. Fields left null are omitted on write.
 */
package com.neusoft.szair.model.internation;

import com.neusoft.szair.model.ordersave.itineraryVO;
import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class saveOrderConditionVO
        implements SOAPObject {
    public String _CAPTCHA_STRING = null;
    public String _CLIENT_TYPE = null;
    /**
     * Replaced, not merged, each time a CONTACT_VO child is parsed, so the last one wins.
     */
    public contactVO _CONTACT_VO = null;
    public String _FLIGHT_PRICE_INFO_SEQ = null;
    public String _M3D_CAPTCHA_RESULT = null;
    /**
     * Null until the first PASSENGER_VO child arrives. parse only appends, so passengers keep
     * document order and parsing again into the same object adds to the list.
     */
    public List<passengerVO> _PASSENGER_VO = null;
    public priceVO _PRICE_VO = null;
    /**
     * Sent as text exactly as set. Nothing here compares it with the amounts in PRICE_VO.
     */
    public String _TOTAL_PRICE = null;
    public String _USER_ID = null;
    /**
     * Comes from the ordersave package, unlike the other nested types in this class.
     */
    public itineraryVO _ITINERARY = null;

    private Exception _exception = null;


    public void setexception(Exception _exception) {
        this._exception = _exception;
    }


    public Exception getexception() {
        return _exception;
    }

    public void toXml(XmlSerializer xml, String nodeName, String nodeNamespace) throws IOException {
        String namespace = null;
        // A null or empty nodeNamespace falls back to the booking namespace from getNamespace.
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

    /**
     * Children are written in declaration order, with ITINERARY last. For example, two passengers
     * give two consecutive PASSENGER_VO elements between M3D_CAPTCHA_RESULT and PRICE_VO.
     */
    public void addElementsToNode(XmlSerializer xml) throws IOException {
        if (this._CAPTCHA_STRING != null) {
            xml.startTag(null, "CAPTCHA_STRING");
            xml.text(this._CAPTCHA_STRING);
            xml.endTag(null, "CAPTCHA_STRING");
        }
        if (this._CLIENT_TYPE != null) {
            xml.startTag(null, "CLIENT_TYPE");
            xml.text(this._CLIENT_TYPE);
            xml.endTag(null, "CLIENT_TYPE");
        }
        if (this._CONTACT_VO != null) {
            xml.startTag(null, "CONTACT_VO");
            // Only the contact's child elements are written inside this wrapper. Its toXml is
            // bypassed, so its namespace is not applied.
            this._CONTACT_VO.addElementsToNode(xml);
            xml.endTag(null, "CONTACT_VO");
        }
        if (this._FLIGHT_PRICE_INFO_SEQ != null) {
            xml.startTag(null, "FLIGHT_PRICE_INFO_SEQ");
            xml.text(this._FLIGHT_PRICE_INFO_SEQ);
            xml.endTag(null, "FLIGHT_PRICE_INFO_SEQ");
        }
        if (this._M3D_CAPTCHA_RESULT != null) {
            xml.startTag(null, "M3D_CAPTCHA_RESULT");
            xml.text(this._M3D_CAPTCHA_RESULT);
            xml.endTag(null, "M3D_CAPTCHA_RESULT");
        }
        // An empty list writes nothing, the same as a null list.
        if ((this._PASSENGER_VO != null) && (this._PASSENGER_VO.size() > 0)) {
            int len = this._PASSENGER_VO.size();
            for (int i = 0; i < len; i++) {
                xml.startTag(null, "PASSENGER_VO");
                ((passengerVO)this._PASSENGER_VO.get(i)).addElementsToNode(xml);
                xml.endTag(null, "PASSENGER_VO");
            }
        }
        if (this._PRICE_VO != null) {
            xml.startTag(null, "PRICE_VO");
            // priceVO always writes its four double elements, so PRICE_VO is never empty even when
            // only a currency is set.
            this._PRICE_VO.addElementsToNode(xml);
            xml.endTag(null, "PRICE_VO");
        }
        if (this._TOTAL_PRICE != null) {
            xml.startTag(null, "TOTAL_PRICE");
            xml.text(this._TOTAL_PRICE);
            xml.endTag(null, "TOTAL_PRICE");
        }
        if (this._USER_ID != null) {
            xml.startTag(null, "USER_ID");
            xml.text(this._USER_ID);
            xml.endTag(null, "USER_ID");
        }
        if (this._ITINERARY != null) {
            xml.startTag(null, "ITINERARY");
            // The itinerary writes its own children inside the ITINERARY wrapper, the same way as
            // the other nested objects.
            this._ITINERARY.addElementsToNode(xml);
            xml.endTag(null, "ITINERARY");
        }
    }

    /**
     * Expects the parser on this element's START_TAG and returns with it on the matching END_TAG.
     * Non-start events between children are skipped.
     */
    public void parse(SOAPBinding b, XmlPullParser parser) {
        try {
            // read child elements until this element's end tag
            int eventType = parser.next();
            while (eventType != XmlPullParser.END_TAG) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("CAPTCHA_STRING".equals(parser.getName()))
                            this._CAPTCHA_STRING = parser.nextText();
                        else if ("CLIENT_TYPE"
                                .equals(parser.getName()))
                            this._CLIENT_TYPE = parser.nextText();
                        else if ("CONTACT_VO"
                                .equals(parser.getName())) {
                            // The new contactVO starts parsing at the CONTACT_VO start tag. It
                            // must stop on that child's end tag so this loop resumes at the next
                            // sibling.
                            contactVO obj = new contactVO();
                            obj.parse(b, parser);
                            this._CONTACT_VO = obj;
                        } else if ("FLIGHT_PRICE_INFO_SEQ"
                                .equals(parser.getName()))
                            this._FLIGHT_PRICE_INFO_SEQ = parser.nextText();
                        else if ("M3D_CAPTCHA_RESULT"
                                .equals(parser.getName()))
                            this._M3D_CAPTCHA_RESULT = parser.nextText();
                        else if ("PASSENGER_VO"
                                .equals(parser.getName())) {
                            // The list is created lazily, so it stays null when the input has no
                            // passengers.
                            if (this._PASSENGER_VO == null) {
                                this._PASSENGER_VO = new ArrayList();
                            }
                            passengerVO obj = new passengerVO();
                            obj.parse(b, parser);
                            this._PASSENGER_VO.add(obj);
                        } else if ("PRICE_VO"
                                .equals(parser.getName())) {
                            // A second PRICE_VO child replaces the first, so only one fare is
                            // kept.
                            priceVO obj = new priceVO();
                            obj.parse(b, parser);
                            this._PRICE_VO = obj;
                        } else if ("TOTAL_PRICE"
                                .equals(parser.getName()))
                            this._TOTAL_PRICE = parser.nextText();
                        else if ("USER_ID"
                                .equals(parser.getName())) {
                            this._USER_ID = parser.nextText();
                        } else if ("ITINERARY"
                                .equals(parser.getName())) {
                            // parse works the same way as for the contact: a new itineraryVO reads
                            // the ITINERARY child and is stored when it returns.
                            itineraryVO obj = new itineraryVO();
                            obj.parse(b, parser);
                            this._ITINERARY = obj;
                        } else {
                            // Unrecognised children go to UnknownSOAPObject with the same parser.
                            // The loop relies on it ending on the child's end tag.
                            UnknownSOAPObject ustr = new UnknownSOAPObject();
                            ustr.parse(b, parser);
                        }
                }
                eventType = parser.next();
            }
        }
        catch (XmlPullParserException e) {
            // The first error stops parsing. Fields and nested objects set before it remain, and
            // the error is only printed.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
