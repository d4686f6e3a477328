/*
 * Wraps one queryCKIBookingListConditionVO as the CHECKIN_BOOKING_CONDITION child of a
 * booking-namespace element and moves it to and from XML. toXml opens the outer tag, and
 * addElementsToNode writes the condition's own fields inside CHECKIN_BOOKING_CONDITION. parse does
 * the reverse, handing that element to a fresh condition object.
 */
package com.neusoft.szair.model.showseatcheckin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryCKIBookingFlightList implements SOAPObject {

    public queryCKIBookingListConditionVO _CHECKIN_BOOKING_CONDITION = null;

    private java.lang.Exception _exception = null;

    @Override
    public void setexception(java.lang.Exception _exception) {
        this._exception = _exception;
    }

    @Override
    public java.lang.Exception getexception() {
        return _exception;
    }

    @Override
    public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
        String ns;
        if (namespace != null && namespace.length() > 0) {
            ns = namespace;
        } else {
            ns = getNamespace();
        }
        xml.startTag(ns, name);
        this.addAttributesToNode(xml);
        this.addElementsToNode(xml);
        xml.endTag(ns, name);
    }

    @Override
    public String getNamespace() {
        return "http://com/shenzhenair/mobilewebservice/booking";
    }

    @Override
    public void addAttributesToNode(XmlSerializer xml) throws IOException {
    }

    @Override
    public void addElementsToNode(XmlSerializer xml) throws IOException {
        if (_CHECKIN_BOOKING_CONDITION != null) {
            xml.startTag(null, "CHECKIN_BOOKING_CONDITION");
            // Calls the condition's addElementsToNode rather than its toXml, so the
            // CHECKIN_BOOKING_CONDITION tag has no namespace; a null condition writes nothing,
            // leaving the outer element empty.
            _CHECKIN_BOOKING_CONDITION.addElementsToNode(xml);
            xml.endTag(null, "CHECKIN_BOOKING_CONDITION");
        }
    }

    @Override
    public void parse(SOAPBinding soap, XmlPullParser xr) {
        try {
            int eventType;
            eventType = xr.next();
            while (eventType != XmlPullParser.END_TAG) {
                switch(eventType) {
                    case XmlPullParser.START_TAG:
                        if ("CHECKIN_BOOKING_CONDITION".equals(xr.getName())) {
                            // The child's parse stops on the CHECKIN_BOOKING_CONDITION end tag,
                            // which the xr.next() below steps past; the child is stored even if
                            // its own parse caught an error, and a second such element replaces
                            // the first.
                            queryCKIBookingListConditionVO child = new queryCKIBookingListConditionVO();
                            child.parse(soap, xr);
                            this._CHECKIN_BOOKING_CONDITION = child;
                        } else {
                            SOAPObject child = new UnknownSOAPObject();
                            child.parse(soap, xr);
                        }
                        break;
                }
                eventType = xr.next();
            }
        } catch (XmlPullParserException e) {
            // Only printed; _CHECKIN_BOOKING_CONDITION keeps whatever was assigned before the
            // failure.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
