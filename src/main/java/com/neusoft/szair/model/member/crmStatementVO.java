/*
 * Carries a member's mileage statement between Java fields and XML for the frequent-flyer web
 * service. toXml wraps addElementsToNode in an element named by the caller, and parse fills the
 * same fields back from an XmlPullParser, turning each DETAIL element into a crmStatementDetailVO
 * appended to a list. All values stay as raw element text and are never converted to numbers.
 * parse writes into the instance it is called on without clearing earlier values.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class crmStatementVO implements SOAPObject, Serializable {
    public String _CLOSING_BALANCE_MILES = null; // 期末可用里程
    public String _CLUB_MILES = null;
    /**
     * Stays null until the first DETAIL element is parsed, so a statement without details keeps
     * null rather than an empty list; entries keep document order.
     */
    public List<crmStatementDetailVO> _DETAIL = null; // 对账明细
    public String _ISSUED_MILES = null;
    public String _MILES = null; // 里程
    public String _OPENING_BALANCE_MILES = null; // 期初可用里程
    public String _SEGMENTS = null;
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
        // A null or empty namespace falls back to getNamespace(), so toXml(s, "statement", "") and
        // toXml(s, "statement", null) open the same element.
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

    /**
     * Writes one child element per non-null field, in the fixed order below; a null field produces
     * no element, so after parsing it reads the same as a missing one.
     */
    @Override
    public void addElementsToNode(XmlSerializer xmlSerializer) throws IOException {
        if (_CLOSING_BALANCE_MILES != null) {
            xmlSerializer.startTag(null, "CLOSING_BALANCE_MILES");
            xmlSerializer.text(_CLOSING_BALANCE_MILES);
            xmlSerializer.endTag(null, "CLOSING_BALANCE_MILES");

        }
        if (_CLUB_MILES != null) {
            xmlSerializer.startTag(null, "CLUB_MILES");
            xmlSerializer.text(_CLUB_MILES);
            xmlSerializer.endTag(null, "CLUB_MILES");

        }
        // Each list entry becomes its own DETAIL element filled by the entry's addElementsToNode,
        // so a three-entry list writes three sibling DETAIL elements; an empty list writes nothing
        // and parses back as null.
        if (_DETAIL != null && _DETAIL.size() > 0) {
            int DETAIL_size = _DETAIL.size();
            for (int i = 0; i < DETAIL_size; i++) {
                xmlSerializer.startTag(null, "DETAIL");
                crmStatementDetailVO obj = _DETAIL.get(i);
                obj.addElementsToNode(xmlSerializer);
                xmlSerializer.endTag(null, "DETAIL");

            }
        }
        if (_ISSUED_MILES != null) {
            xmlSerializer.startTag(null, "ISSUED_MILES");
            xmlSerializer.text(_ISSUED_MILES);
            xmlSerializer.endTag(null, "ISSUED_MILES");

        }
        if (_MILES != null) {
            xmlSerializer.startTag(null, "MILES");
            xmlSerializer.text(_MILES);
            xmlSerializer.endTag(null, "MILES");

        }
        if (_OPENING_BALANCE_MILES != null) {
            xmlSerializer.startTag(null, "OPENING_BALANCE_MILES");
            xmlSerializer.text(_OPENING_BALANCE_MILES);
            xmlSerializer.endTag(null, "OPENING_BALANCE_MILES");

        }
        if (_SEGMENTS != null) {
            xmlSerializer.startTag(null, "SEGMENTS");
            xmlSerializer.text(_SEGMENTS);
            xmlSerializer.endTag(null, "SEGMENTS");

        }
    }

    /**
     * Expects the parser to sit on this object's own start tag. Only start tags are acted on, and
     * the loop ends at the first end tag it meets, which is this element's closing tag as long as
     * nextText and the nested DETAIL parse each leave the parser on their own child's end tag.
     */
    @Override
    public void parse(SOAPBinding binding, XmlPullParser xmlPullParser) {
        try {
            int eventType = xmlPullParser.next();
            while (eventType != XmlPullParser.END_TAG) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("CLOSING_BALANCE_MILES".equals(xmlPullParser.getName())) {
                            _CLOSING_BALANCE_MILES = xmlPullParser.nextText();
                        } else if ("CLUB_MILES".equals(xmlPullParser.getName())) {
                            _CLUB_MILES = xmlPullParser.nextText();
                        } else if ("DETAIL".equals(xmlPullParser.getName())) {
                            if (_DETAIL == null) _DETAIL = new ArrayList<crmStatementDetailVO>();
                            crmStatementDetailVO obj;
                            obj = new crmStatementDetailVO();
                            // The nested object reads its DETAIL element from the same parser, and
                            // this loop resumes from wherever that call stops.
                            obj.parse(binding, xmlPullParser);
                            _DETAIL.add(obj);
                        } else if ("ISSUED_MILES".equals(xmlPullParser.getName())) {
                            _ISSUED_MILES = xmlPullParser.nextText();
                        } else if ("MILES".equals(xmlPullParser.getName())) {
                            _MILES = xmlPullParser.nextText();
                        } else if ("OPENING_BALANCE_MILES".equals(xmlPullParser.getName())) {
                            _OPENING_BALANCE_MILES = xmlPullParser.nextText();
                        } else if ("SEGMENTS".equals(xmlPullParser.getName())) {
                            _SEGMENTS = xmlPullParser.nextText();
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
            // Parse errors are only printed; fields already read stay set, later ones stay null,
            // and the caller gets no signal that parsing stopped early.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
