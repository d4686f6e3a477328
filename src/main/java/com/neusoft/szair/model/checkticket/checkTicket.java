/*
 * Holds a ticket number, passenger name and user id, and converts them to and from XML for a SOAP
 * call. toXml opens an element named by the caller and fills it through the two add methods. parse
 * reads child elements from a pull parser back into the public fields and hands unrecognised
 * children to an UnknownSOAPObject. The exception field is only stored and returned by its
 * accessors; nothing else here reads or sets it.
 */
package com.neusoft.szair.model.checkticket;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class checkTicket implements SOAPObject {
    public String _TICKETNO = null;//TICKETNO
    public String _PASSENGERNAME = null;//PASSENGERNAME
    public String _USER_ID = null;//USER_ID


    private Exception _exception=null;

    public void setexception(Exception ex) {
        this._exception=ex;
    }

    public Exception getexception() {
        return this._exception;
    }

    public void toXml(XmlSerializer xs, String name, String parentNamespace) throws IOException {
        String namespace = parentNamespace;
        // A null or empty parent namespace falls back to this class's fixed booking namespace.
        // Otherwise the element inherits the caller's namespace.
        if ((namespace == null) || (namespace.length() <= 0)) {
            namespace = getNamespace();
        }

        xs.startTag(namespace, name);

        addAttributesToNode(xs);
        addElementsToNode(xs);

        xs.endTag(namespace, name);
    }

    public String getNamespace() {
        return "http://com/shenzhenair/mobilewebservice/booking";
    }

    public void addAttributesToNode(XmlSerializer xs) throws IOException {
    }

    /**
     * Null fields are left out entirely rather than written as empty elements. Children are always
     * emitted in the order TICKETNO, PASSENGERNAME, USER_ID, with no namespace.
     */
    public void addElementsToNode(XmlSerializer xs) throws IOException {
        if(_TICKETNO!=null){
            xs.startTag(null, "TICKETNO");
            xs.text(_TICKETNO);
            xs.endTag(null, "TICKETNO");
        }
        if(_PASSENGERNAME!=null){
            xs.startTag(null, "PASSENGERNAME");
            xs.text(_PASSENGERNAME);
            xs.endTag(null, "PASSENGERNAME");
        }
        if(_USER_ID!=null){
            xs.startTag(null, "USER_ID");
            xs.text(_USER_ID);
            xs.endTag(null, "USER_ID");
        }

    }

    public void parse(SOAPBinding soapBinding, XmlPullParser xpp) {
        try {
            // Expects the parser on this element's start tag. nextText leaves it on each child's
            // end tag, so the next END_TAG that next() returns closes the enclosing element and
            // ends the loop.
            for (int i=xpp.next();i != XmlPullParser.END_TAG;i=xpp.next()) {
                switch (i) {
                    case XmlPullParser.START_TAG:
                        if("TICKETNO".equals(xpp.getName()))
                        {
                            _TICKETNO = xpp.nextText();
                        }
                        else if("PASSENGERNAME".equals(xpp.getName()))
                        {
                            _PASSENGERNAME = xpp.nextText();
                        }
                        else if("USER_ID".equals(xpp.getName()))
                        {
                            _USER_ID = xpp.nextText();
                        }

                        else {
                            UnknownSOAPObject unknownSOAPObject = new UnknownSOAPObject();
                            unknownSOAPObject.parse(soapBinding, xpp);
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (XmlPullParserException xppe) {
            // Errors are only printed. Fields already read keep their values.
            xppe.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }
}
