/*
 * Holds a list of flight price entries and two result strings, and copies them to and from SOAP
 * XML. parse runs with the parser on this element's start tag, builds one flightPriceVO for each
 * FLIGHT_PRICE_VO child, and keeps any parse error for getexception. toXml wraps addElementsToNode
 * in an element whose namespace falls back to the fixed booking namespace. Each nested price entry
 * is written through its own addElementsToNode.
 */
package com.neusoft.szair.model.internation;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class flightSearchResultVO extends bookingResponseBaseVO
        implements SOAPObject
{
    /**
     * Null until the first FLIGHT_PRICE_VO child is parsed. parse appends to this list and never
     * clears it, so parsing twice into one object keeps the entries from both passes.
     */
    public List<flightPriceVO> _FLIGHT_PRICE_VO = null;
    public String _OP_RESULT = null;
    public String _ORDER_RESULT = null;

    /**
     * Set by parse's catch blocks or by setexception. A non-null value means the fields may have
     * been only partly filled.
     */
    private Exception _exception = null;


    public void setexception(Exception _exception)
    {
        this._exception = _exception;
    }


    public Exception getexception()
    {
        return _exception;
    }

    public void toXml(XmlSerializer xml, String nodeName, String nodeNamespace) throws IOException {
        String namespace = null;
        // Only a non-empty nodeNamespace overrides the default. For example, toXml(xml, "result",
        // "") opens the element in the booking namespace from getNamespace.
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
        // A null list and an empty list both write no FLIGHT_PRICE_VO elements, so after a round
        // trip parse leaves the field null in both cases.
        if ((this._FLIGHT_PRICE_VO != null) && (this._FLIGHT_PRICE_VO.size() > 0)) {
            int len = this._FLIGHT_PRICE_VO.size();
            for (int i = 0; i < len; i++) {
                // Each entry gets a wrapper tag with no namespace and only its child elements. The
                // entry's own toXml, and so its own namespace, is not used.
                xml.startTag(null, "FLIGHT_PRICE_VO");
                ((flightPriceVO)this._FLIGHT_PRICE_VO.get(i)).addElementsToNode(xml);
                xml.endTag(null, "FLIGHT_PRICE_VO");
            }
        }
        if (this._OP_RESULT != null) {
            xml.startTag(null, "OP_RESULT");
            xml.text(this._OP_RESULT);
            xml.endTag(null, "OP_RESULT");
        }
        if (this._ORDER_RESULT != null) {
            xml.startTag(null, "ORDER_RESULT");
            xml.text(this._ORDER_RESULT);
            xml.endTag(null, "ORDER_RESULT");
        }
    }

    public void parse(SOAPBinding b, XmlPullParser parser) {
        try
        {
            // read child elements until this element's end tag
            int eventType = parser.next();
            // The loop stops at the first END_TAG it sees. Every branch below must leave the
            // parser on its child's end tag, which the next() at the bottom then steps past.
            // Otherwise this element would end early.
            while (eventType != XmlPullParser.END_TAG) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("FLIGHT_PRICE_VO".equals(parser.getName())) {
                            if (this._FLIGHT_PRICE_VO == null) {
                                this._FLIGHT_PRICE_VO = new ArrayList();
                            }
                            flightPriceVO obj = new flightPriceVO();
                            obj.parse(b, parser);
                            this._FLIGHT_PRICE_VO.add(obj);
                        } else if ("OP_RESULT"
                                .equals(parser.getName())) {
                            // nextText leaves the parser on OP_RESULT's end tag. A repeated
                            // OP_RESULT overwrites the earlier value.
                            this._OP_RESULT = parser.nextText();
                        } else if ("ORDER_RESULT"
                                .equals(parser.getName())) {
                            this._ORDER_RESULT = parser.nextText();
                        }
                        else {
                            // Unrecognised children go to UnknownSOAPObject with the same parser.
                            // This loop relies on that call ending on the child's end tag.
                            UnknownSOAPObject ustr = new UnknownSOAPObject();
                            ustr.parse(b, parser);
                        }
                }
                eventType = parser.next();
            }
        }
        catch (XmlPullParserException e) {
            // Errors are printed and stored for getexception. Fields read before the failure
            // keep their values.
            e.printStackTrace();
            this._exception = e;
        } catch (IOException e) {
            e.printStackTrace();
            this._exception = e;
        }
    }
}
