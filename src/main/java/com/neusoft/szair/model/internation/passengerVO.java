/*
 * Carries one passenger's details as fifteen optional strings and copies them to and from SOAP XML
 * child elements of the same names. parse runs with the parser on the element's start tag and sets
 * a field from the text of each matching child. toXml opens the element, defaulting to the booking
 * namespace, and addElementsToNode writes each non-null field as a text-only child. No value is
 * converted or checked, so ages, dates and codes stay in whatever text form they arrive in.
 * saveOrderConditionVO embeds a list of these under PASSENGER_VO.
 */
package com.neusoft.szair.model.internation;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class passengerVO
        implements SOAPObject {
    /**
     * Every field stays null unless it is set directly or by parse. A null field is left out on
     * write, but an empty string is written as an empty element, so "" and null are not
     * equivalent.
     */
    public String _AGE = null;
    public String _BIRTHDAY = null;
    public String _CLUB_NUMBER = null;
    public String _CREDENTIALS = null;
    public String _CREDENTIALS_NUMBER = null;
    public String _CREDENTIALS_ZH = null;
    public String _EXPIRATION_DATE = null;
    public String _FAMILY_NAME = null;
    public String _FREQUENT_TRAVEL_PLAN = null;
    public String _FULL_NAME = null;
    public String _ISSUE_NATION = null;
    public String _NATION = null;
    public String _PERSONAL_NAME = null;
    public String _SEX = null;
    public String _TICKET_TYPE = null;

    /**
     * parse never assigns this field, so it changes only through setexception.
     */
    private Exception _exception = null;


    public void setexception(Exception _exception) {
        this._exception = _exception;
    }


    public Exception getexception() {
        return _exception;
    }

    public void toXml(XmlSerializer xml, String nodeName, String nodeNamespace) throws IOException {
        String namespace = null;
        // Only a non-empty nodeNamespace replaces the fixed booking namespace.
        if ((nodeNamespace != null) && (nodeNamespace.length() > 0))
            namespace = nodeNamespace;
        else {
            namespace = getNamespace();
        }
        xml.startTag(namespace, nodeName);
        // addAttributesToNode writes nothing, so the element carries child elements only.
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
     * Children are written in a fixed order, AGE first and TICKET_TYPE last, following the field
     * declarations. For example, a passenger with only FULL_NAME and SEX set produces exactly two
     * children, FULL_NAME before SEX.
     */
    public void addElementsToNode(XmlSerializer xml) throws IOException {
        if (this._AGE != null) {
            xml.startTag(null, "AGE");
            // XmlSerializer.text escapes markup characters, so a value containing & or < is
            // written as escaped text, not as markup.
            xml.text(this._AGE);
            xml.endTag(null, "AGE");
        }
        if (this._BIRTHDAY != null) {
            xml.startTag(null, "BIRTHDAY");
            xml.text(this._BIRTHDAY);
            xml.endTag(null, "BIRTHDAY");
        }
        if (this._CLUB_NUMBER != null) {
            xml.startTag(null, "CLUB_NUMBER");
            xml.text(this._CLUB_NUMBER);
            xml.endTag(null, "CLUB_NUMBER");
        }
        if (this._CREDENTIALS != null) {
            xml.startTag(null, "CREDENTIALS");
            xml.text(this._CREDENTIALS);
            xml.endTag(null, "CREDENTIALS");
        }
        if (this._CREDENTIALS_NUMBER != null) {
            xml.startTag(null, "CREDENTIALS_NUMBER");
            xml.text(this._CREDENTIALS_NUMBER);
            xml.endTag(null, "CREDENTIALS_NUMBER");
        }
        if (this._CREDENTIALS_ZH != null) {
            xml.startTag(null, "CREDENTIALS_ZH");
            xml.text(this._CREDENTIALS_ZH);
            xml.endTag(null, "CREDENTIALS_ZH");
        }
        if (this._EXPIRATION_DATE != null) {
            xml.startTag(null, "EXPIRATION_DATE");
            xml.text(this._EXPIRATION_DATE);
            xml.endTag(null, "EXPIRATION_DATE");
        }
        if (this._FAMILY_NAME != null) {
            xml.startTag(null, "FAMILY_NAME");
            xml.text(this._FAMILY_NAME);
            xml.endTag(null, "FAMILY_NAME");
        }
        if (this._FREQUENT_TRAVEL_PLAN != null) {
            xml.startTag(null, "FREQUENT_TRAVEL_PLAN");
            xml.text(this._FREQUENT_TRAVEL_PLAN);
            xml.endTag(null, "FREQUENT_TRAVEL_PLAN");
        }
        // FULL_NAME is written independently of FAMILY_NAME and PERSONAL_NAME. Nothing here builds
        // one from the others, so all three must be set separately if all are needed.
        if (this._FULL_NAME != null) {
            xml.startTag(null, "FULL_NAME");
            xml.text(this._FULL_NAME);
            xml.endTag(null, "FULL_NAME");
        }
        if (this._ISSUE_NATION != null) {
            xml.startTag(null, "ISSUE_NATION");
            xml.text(this._ISSUE_NATION);
            xml.endTag(null, "ISSUE_NATION");
        }
        if (this._NATION != null) {
            xml.startTag(null, "NATION");
            xml.text(this._NATION);
            xml.endTag(null, "NATION");
        }
        if (this._PERSONAL_NAME != null) {
            xml.startTag(null, "PERSONAL_NAME");
            xml.text(this._PERSONAL_NAME);
            xml.endTag(null, "PERSONAL_NAME");
        }
        if (this._SEX != null) {
            xml.startTag(null, "SEX");
            xml.text(this._SEX);
            xml.endTag(null, "SEX");
        }
        if (this._TICKET_TYPE != null) {
            xml.startTag(null, "TICKET_TYPE");
            xml.text(this._TICKET_TYPE);
            xml.endTag(null, "TICKET_TYPE");
        }
    }

    /**
     * Expects the parser on this element's START_TAG. On a normal return it rests on the matching
     * END_TAG, and the caller's next() then moves past it.
     */
    public void parse(SOAPBinding b, XmlPullParser parser) {
        try {
            // read child elements until this element's end tag
            int eventType = parser.next();
            // Text, whitespace and other non-start events between children fall outside the
            // switch's only case and are skipped.
            while (eventType != XmlPullParser.END_TAG) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        // nextText reads a text-only child and leaves the parser on that child's
                        // end tag. A child holding nested elements makes nextText throw
                        // XmlPullParserException, which lands in the catch below. If a child such
                        // as AGE appears twice, the last value wins.
                        if ("AGE".equals(parser.getName()))
                            this._AGE = parser.nextText();
                        else if ("BIRTHDAY"
                                .equals(parser.getName()))
                            this._BIRTHDAY = parser.nextText();
                        else if ("CLUB_NUMBER"
                                .equals(parser.getName()))
                            this._CLUB_NUMBER = parser.nextText();
                        else if ("CREDENTIALS"
                                .equals(parser.getName()))
                            this._CREDENTIALS = parser.nextText();
                        else if ("CREDENTIALS_NUMBER"
                                .equals(parser.getName()))
                            this._CREDENTIALS_NUMBER = parser.nextText();
                        else if ("CREDENTIALS_ZH"
                                .equals(parser.getName()))
                            this._CREDENTIALS_ZH = parser.nextText();
                        else if ("EXPIRATION_DATE"
                                .equals(parser.getName()))
                            this._EXPIRATION_DATE = parser.nextText();
                        else if ("FAMILY_NAME"
                                .equals(parser.getName()))
                            this._FAMILY_NAME = parser.nextText();
                        else if ("FREQUENT_TRAVEL_PLAN"
                                .equals(parser.getName()))
                            this._FREQUENT_TRAVEL_PLAN = parser.nextText();
                        else if ("FULL_NAME"
                                .equals(parser.getName()))
                            this._FULL_NAME = parser.nextText();
                        else if ("ISSUE_NATION"
                                .equals(parser.getName()))
                            this._ISSUE_NATION = parser.nextText();
                        else if ("NATION"
                                .equals(parser.getName()))
                            this._NATION = parser.nextText();
                        else if ("PERSONAL_NAME"
                                .equals(parser.getName()))
                            this._PERSONAL_NAME = parser.nextText();
                        else if ("SEX"
                                .equals(parser.getName()))
                            this._SEX = parser.nextText();
                        else if ("TICKET_TYPE"
                                .equals(parser.getName())) {
                            this._TICKET_TYPE = parser.nextText();
                        }
                        else {
                            // Unrecognised children are passed to UnknownSOAPObject with the same
                            // parser. The loop's exit test relies on that call ending on the
                            // child's end tag.
                            UnknownSOAPObject ustr = new UnknownSOAPObject();
                            ustr.parse(b, parser);
                        }
                }
                eventType = parser.next();
            }
        }
        catch (XmlPullParserException e) {
            // The first error stops parsing. Fields read before it keep their values, and the
            // error is only printed.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
