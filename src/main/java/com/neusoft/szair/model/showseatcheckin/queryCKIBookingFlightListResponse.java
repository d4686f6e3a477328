/*
 * Holds one checkInListVO under a CHECKIN_FLIGHT_LIST element inside a booking-namespace wrapper.
 * toXml writes the wrapper tag and hands the list's contents to checkInListVO.addElementsToNode.
 * parse reads the wrapper's children and passes CHECKIN_FLIGHT_LIST to a new checkInListVO,
 * skipping any other element through UnknownSOAPObject.
 */
package com.neusoft.szair.model.showseatcheckin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryCKIBookingFlightListResponse implements SOAPObject {

    public checkInListVO _CHECKIN_FLIGHT_LIST = null;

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
        // A null list writes nothing, so the wrapper element comes out empty.
        if (_CHECKIN_FLIGHT_LIST != null) {
            xml.startTag(null, "CHECKIN_FLIGHT_LIST");
            // The list's elements are placed directly inside CHECKIN_FLIGHT_LIST without a
            // namespace; checkInListVO's own wrapper and namespace handling are not used.
            _CHECKIN_FLIGHT_LIST.addElementsToNode(xml);
            xml.endTag(null, "CHECKIN_FLIGHT_LIST");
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
                        if ("CHECKIN_FLIGHT_LIST".equals(xr.getName())) {
                            // The outer loop steps on with xr.next() afterwards, so
                            // checkInListVO.parse must leave the parser on the CHECKIN_FLIGHT_LIST
                            // end tag; a repeated element replaces the earlier list.
                            checkInListVO child = new checkInListVO();
                            child.parse(soap, xr);
                            this._CHECKIN_FLIGHT_LIST = child;
                        } else {
                            // Anything other than CHECKIN_FLIGHT_LIST is handed to
                            // UnknownSOAPObject and not stored.
                            SOAPObject child = new UnknownSOAPObject();
                            child.parse(soap, xr);
                        }
                        break;
                }
                eventType = xr.next();
            }
        } catch (XmlPullParserException e) {
            // Errors are only printed; the list field keeps whatever was assigned before the
            // failure, and _exception is not set.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
