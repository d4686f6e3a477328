/*
 * Carries forty optional member-base request values and converts them to and from XML with the
 * XmlPull API; all of them are strings except the integer MEMBERVALUE. toXml opens the element in
 * the caller's namespace or the default from getNamespace. addElementsToNode writes one
 * unqualified child per non-null field, in the order of its blocks. parse walks the element's
 * children, stores each recognized one into the public field of the same name, and sends every
 * other child to UnknownSOAPObject. Callers set and read the public fields directly, and a null
 * field stands for an absent child in both directions.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class REQUEST implements SOAPObject {
    /**
     * Every field starts null. addElementsToNode skips any null field, and parse assigns a field
     * only when its child element appears.
     */
    public String _BIRTHDAY = null;
    public String _BRANCH_NUM = null;
    public String _CC_PWD = null;
    public String _CLKID = null;
    public String _CLKDPWD = null;
    public String _COMPANY = null;
    public String _CR_MANAGER = null;
    public String _DEPARTMENT = null;
    public String _DETAIL_ADDRESS = null;
    public String _DEVELOPERID = null;
    public String _DOCUMENTNO = null;
    public String _DOCUMENTTYPE = null;
    public String _EMAIL = null;
    public String _FIRSTNAME_CN = null;
    public String _FIRSTNAME_EN = null;
    public String _FRIENDSHIP = null;
    public String _LANGUAGE = null;
    public String _LAST_CALL_DATE = null;
    public String _LAST_CALL_NO = null;
    public String _LAST_LOGIN_ACCOUNT = null;
    public String _LOGIN_NAME = null;
    /**
     * This is the only numeric field. It is written with String.valueOf and read with
     * Integer.parseInt, so 42 goes out as the text 42 and comes back as 42.
     */
    public Integer _MEMBERVALUE = null;
    public String _MEMO = null;
    public String _NATIONALITY = null;
    public String _PHONE_CAPTCHA = null;
    public String _POSITION = null;
    public String _QUESTION_ANSWER = null;
    public String _QUESTION_PWD = null;
    public String _QUESTION_TYPE = null;
    public String _RECOMMENDED_BY = null;
    public String _REGISTWAY = null;
    public String _SEX = null;
    public String _SURNAME_CN = null;
    public String _SURNAME_EN = null;
    public String _USER_TYPE = null;
    public String _VICO_NO = null;
    public String _WEB_PWD = null;
    public String _B_MAIL = null;
    public String _APP_ID = null;
    public String _APP_IP = null;
    /**
     * Only setexception and getexception touch this; neither toXml nor parse stores failures here.
     */
    private Exception _exception = null;

    public void setexception(Exception exception) {
        this._exception = exception;
    }

    public Exception getexception() {
        return this._exception;
    }

    public void toXml(XmlSerializer xmlSerializer, String nodeName, String ns) throws IOException {
        // A null or empty ns falls back to the member-base namespace, so passing "" gives the same
        // start tag as passing null.
        if (ns == null || ns.length() <= 0) {
            ns = getNamespace();
        }
        xmlSerializer.startTag(ns, nodeName);
        // addAttributesToNode writes nothing, so the start tag carries no attributes and the next
        // output is the first child.
        addAttributesToNode(xmlSerializer);
        addElementsToNode(xmlSerializer);
        xmlSerializer.endTag(ns, nodeName);
    }

    public String getNamespace() {
        return "http://com/szcares/member/webservice/base";
    }

    public void addAttributesToNode(XmlSerializer xmlSerializer) throws IOException {
    }

    /**
     * Each block stands alone: a field is written only when it is non-null, and the children come
     * out in the order of these blocks. Moving a block changes the order of elements in the
     * output.
     */
    public void addElementsToNode(XmlSerializer xmlSerializer) throws IOException {
        // XmlSerializer.text escapes markup characters, so a value such as a<b is sent as
        // character data, not as a nested tag.
        if (this._BIRTHDAY != null) {
            xmlSerializer.startTag(null, "BIRTHDAY");
            xmlSerializer.text(this._BIRTHDAY);
            xmlSerializer.endTag(null, "BIRTHDAY");
        }
        if (this._BRANCH_NUM != null) {
            xmlSerializer.startTag(null, "BRANCH_NUM");
            xmlSerializer.text(this._BRANCH_NUM);
            xmlSerializer.endTag(null, "BRANCH_NUM");
        }
        if (this._CC_PWD != null) {
            xmlSerializer.startTag(null, "CC_PWD");
            xmlSerializer.text(this._CC_PWD);
            xmlSerializer.endTag(null, "CC_PWD");
        }
        if (this._CLKID != null) {
            xmlSerializer.startTag(null, "CLKID");
            xmlSerializer.text(this._CLKID);
            xmlSerializer.endTag(null, "CLKID");
        }
        if (this._CLKDPWD != null) {
            xmlSerializer.startTag(null, "CLKDPWD");
            xmlSerializer.text(this._CLKDPWD);
            xmlSerializer.endTag(null, "CLKDPWD");
        }
        if (this._COMPANY != null) {
            xmlSerializer.startTag(null, "COMPANY");
            xmlSerializer.text(this._COMPANY);
            xmlSerializer.endTag(null, "COMPANY");
        }
        if (this._CR_MANAGER != null) {
            xmlSerializer.startTag(null, "CR_MANAGER");
            xmlSerializer.text(this._CR_MANAGER);
            xmlSerializer.endTag(null, "CR_MANAGER");
        }
        if (this._DEPARTMENT != null) {
            xmlSerializer.startTag(null, "DEPARTMENT");
            xmlSerializer.text(this._DEPARTMENT);
            xmlSerializer.endTag(null, "DEPARTMENT");
        }
        if (this._DETAIL_ADDRESS != null) {
            xmlSerializer.startTag(null, "DETAIL_ADDRESS");
            xmlSerializer.text(this._DETAIL_ADDRESS);
            xmlSerializer.endTag(null, "DETAIL_ADDRESS");
        }
        if (this._DEVELOPERID != null) {
            xmlSerializer.startTag(null, "DEVELOPERID");
            xmlSerializer.text(this._DEVELOPERID);
            xmlSerializer.endTag(null, "DEVELOPERID");
        }
        // DOCUMENTNO and DOCUMENTTYPE are checked separately, so setting only _DOCUMENTNO sends
        // DOCUMENTNO alone.
        if (this._DOCUMENTNO != null) {
            xmlSerializer.startTag(null, "DOCUMENTNO");
            xmlSerializer.text(this._DOCUMENTNO);
            xmlSerializer.endTag(null, "DOCUMENTNO");
        }
        if (this._DOCUMENTTYPE != null) {
            xmlSerializer.startTag(null, "DOCUMENTTYPE");
            xmlSerializer.text(this._DOCUMENTTYPE);
            xmlSerializer.endTag(null, "DOCUMENTTYPE");
        }
        if (this._EMAIL != null) {
            xmlSerializer.startTag(null, "EMAIL");
            xmlSerializer.text(this._EMAIL);
            xmlSerializer.endTag(null, "EMAIL");
        }
        if (this._FIRSTNAME_CN != null) {
            xmlSerializer.startTag(null, "FIRSTNAME_CN");
            xmlSerializer.text(this._FIRSTNAME_CN);
            xmlSerializer.endTag(null, "FIRSTNAME_CN");
        }
        if (this._FIRSTNAME_EN != null) {
            xmlSerializer.startTag(null, "FIRSTNAME_EN");
            xmlSerializer.text(this._FIRSTNAME_EN);
            xmlSerializer.endTag(null, "FIRSTNAME_EN");
        }
        if (this._FRIENDSHIP != null) {
            xmlSerializer.startTag(null, "FRIENDSHIP");
            xmlSerializer.text(this._FRIENDSHIP);
            xmlSerializer.endTag(null, "FRIENDSHIP");
        }
        if (this._LANGUAGE != null) {
            xmlSerializer.startTag(null, "LANGUAGE");
            xmlSerializer.text(this._LANGUAGE);
            xmlSerializer.endTag(null, "LANGUAGE");
        }
        if (this._LAST_CALL_DATE != null) {
            xmlSerializer.startTag(null, "LAST_CALL_DATE");
            xmlSerializer.text(this._LAST_CALL_DATE);
            xmlSerializer.endTag(null, "LAST_CALL_DATE");
        }
        if (this._LAST_CALL_NO != null) {
            xmlSerializer.startTag(null, "LAST_CALL_NO");
            xmlSerializer.text(this._LAST_CALL_NO);
            xmlSerializer.endTag(null, "LAST_CALL_NO");
        }
        if (this._LAST_LOGIN_ACCOUNT != null) {
            xmlSerializer.startTag(null, "LAST_LOGIN_ACCOUNT");
            xmlSerializer.text(this._LAST_LOGIN_ACCOUNT);
            xmlSerializer.endTag(null, "LAST_LOGIN_ACCOUNT");
        }
        if (this._LOGIN_NAME != null) {
            xmlSerializer.startTag(null, "LOGIN_NAME");
            xmlSerializer.text(this._LOGIN_NAME);
            xmlSerializer.endTag(null, "LOGIN_NAME");
        }
        // The null check is on the Integer object, so a value of 0 is still written, as the text
        // 0; only null omits MEMBERVALUE.
        if (this._MEMBERVALUE != null) {
            xmlSerializer.startTag(null, "MEMBERVALUE");
            // String.valueOf gives plain decimal text with a leading minus for negatives, for
            // example -5 becomes "-5".
            xmlSerializer.text(String.valueOf(this._MEMBERVALUE));
            xmlSerializer.endTag(null, "MEMBERVALUE");
        }
        if (this._MEMO != null) {
            xmlSerializer.startTag(null, "MEMO");
            xmlSerializer.text(this._MEMO);
            xmlSerializer.endTag(null, "MEMO");
        }
        if (this._NATIONALITY != null) {
            xmlSerializer.startTag(null, "NATIONALITY");
            xmlSerializer.text(this._NATIONALITY);
            xmlSerializer.endTag(null, "NATIONALITY");
        }
        // An empty string is not null, so a field set to "" is written as an empty element, for
        // example an empty PHONE_CAPTCHA element.
        if (this._PHONE_CAPTCHA != null) {
            xmlSerializer.startTag(null, "PHONE_CAPTCHA");
            xmlSerializer.text(this._PHONE_CAPTCHA);
            xmlSerializer.endTag(null, "PHONE_CAPTCHA");
        }
        if (this._POSITION != null) {
            xmlSerializer.startTag(null, "POSITION");
            xmlSerializer.text(this._POSITION);
            xmlSerializer.endTag(null, "POSITION");
        }
        if (this._QUESTION_ANSWER != null) {
            xmlSerializer.startTag(null, "QUESTION_ANSWER");
            xmlSerializer.text(this._QUESTION_ANSWER);
            xmlSerializer.endTag(null, "QUESTION_ANSWER");
        }
        if (this._QUESTION_PWD != null) {
            xmlSerializer.startTag(null, "QUESTION_PWD");
            xmlSerializer.text(this._QUESTION_PWD);
            xmlSerializer.endTag(null, "QUESTION_PWD");
        }
        if (this._QUESTION_TYPE != null) {
            xmlSerializer.startTag(null, "QUESTION_TYPE");
            xmlSerializer.text(this._QUESTION_TYPE);
            xmlSerializer.endTag(null, "QUESTION_TYPE");
        }
        if (this._RECOMMENDED_BY != null) {
            xmlSerializer.startTag(null, "RECOMMENDED_BY");
            xmlSerializer.text(this._RECOMMENDED_BY);
            xmlSerializer.endTag(null, "RECOMMENDED_BY");
        }
        if (this._REGISTWAY != null) {
            xmlSerializer.startTag(null, "REGISTWAY");
            xmlSerializer.text(this._REGISTWAY);
            xmlSerializer.endTag(null, "REGISTWAY");
        }
        if (this._SEX != null) {
            xmlSerializer.startTag(null, "SEX");
            xmlSerializer.text(this._SEX);
            xmlSerializer.endTag(null, "SEX");
        }
        if (this._SURNAME_CN != null) {
            xmlSerializer.startTag(null, "SURNAME_CN");
            xmlSerializer.text(this._SURNAME_CN);
            xmlSerializer.endTag(null, "SURNAME_CN");
        }
        if (this._SURNAME_EN != null) {
            xmlSerializer.startTag(null, "SURNAME_EN");
            xmlSerializer.text(this._SURNAME_EN);
            xmlSerializer.endTag(null, "SURNAME_EN");
        }
        if (this._USER_TYPE != null) {
            xmlSerializer.startTag(null, "USER_TYPE");
            xmlSerializer.text(this._USER_TYPE);
            xmlSerializer.endTag(null, "USER_TYPE");
        }
        if (this._VICO_NO != null) {
            xmlSerializer.startTag(null, "VICO_NO");
            xmlSerializer.text(this._VICO_NO);
            xmlSerializer.endTag(null, "VICO_NO");
        }
        if (this._WEB_PWD != null) {
            xmlSerializer.startTag(null, "WEB_PWD");
            xmlSerializer.text(this._WEB_PWD);
            xmlSerializer.endTag(null, "WEB_PWD");
        }
        // These last three children always follow WEB_PWD in the output, wherever they appear in
        // the XML that parse read.
        if (this._B_MAIL != null) {
            xmlSerializer.startTag(null, "B_MAIL");
            xmlSerializer.text(this._B_MAIL);
            xmlSerializer.endTag(null, "B_MAIL");
        }
        if (this._APP_ID != null) {
            xmlSerializer.startTag(null, "APP_ID");
            xmlSerializer.text(this._APP_ID);
            xmlSerializer.endTag(null, "APP_ID");
        }
        if (this._APP_IP != null) {
            xmlSerializer.startTag(null, "APP_IP");
            xmlSerializer.text(this._APP_IP);
            xmlSerializer.endTag(null, "APP_IP");
        }
    }

    /**
     * Expects the parser on this element's start tag. It returns with the parser on the matching
     * END_TAG.
     */
    public void parse(SOAPBinding soapBinding, XmlPullParser xmlPullParser) {
        // parse never clears fields first, so parsing into a reused instance keeps the old values
        // for children that the new XML lacks.
        int event;
        try {
            // The first next() moves off this element's start tag. Whitespace text or other events
            // before the first child fall to the default case.
            event = xmlPullParser.next();
            while (event != XmlPullParser.END_TAG) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        // Names are matched with equals on getName, which is case-sensitive and
                        // ignores the child's namespace, so a child named email falls to the
                        // unknown branch.
                        if ("BIRTHDAY".equals(xmlPullParser.getName())) {
                            // nextText leaves the parser on the child's END_TAG, so the next() at
                            // the bottom of the loop steps past it and the while test never sees a
                            // child's end tag. An empty child yields "", not null.
                            this._BIRTHDAY = xmlPullParser.nextText();
                            // This break leaves only the switch, not the while loop, so parsing
                            // continues with the next sibling; every branch below works the same
                            // way.
                            break;
                        } else if ("BRANCH_NUM".equals(xmlPullParser.getName())) {
                            this._BRANCH_NUM = xmlPullParser.nextText();
                            break;
                        } else if ("CC_PWD".equals(xmlPullParser.getName())) {
                            this._CC_PWD = xmlPullParser.nextText();
                            break;
                        } else if ("CLKID".equals(xmlPullParser.getName())) {
                            this._CLKID = xmlPullParser.nextText();
                            break;
                        } else if ("CLKDPWD".equals(xmlPullParser.getName())) {
                            this._CLKDPWD = xmlPullParser.nextText();
                            break;
                        } else if ("COMPANY".equals(xmlPullParser.getName())) {
                            this._COMPANY = xmlPullParser.nextText();
                            break;
                        } else if ("CR_MANAGER".equals(xmlPullParser.getName())) {
                            this._CR_MANAGER = xmlPullParser.nextText();
                            break;
                        } else if ("DEPARTMENT".equals(xmlPullParser.getName())) {
                            this._DEPARTMENT = xmlPullParser.nextText();
                            break;
                        } else if ("DETAIL_ADDRESS".equals(xmlPullParser.getName())) {
                            this._DETAIL_ADDRESS = xmlPullParser.nextText();
                            break;
                        } else if ("DEVELOPERID".equals(xmlPullParser.getName())) {
                            this._DEVELOPERID = xmlPullParser.nextText();
                            break;
                        } else if ("DOCUMENTNO".equals(xmlPullParser.getName())) {
                            this._DOCUMENTNO = xmlPullParser.nextText();
                            break;
                        } else if ("DOCUMENTTYPE".equals(xmlPullParser.getName())) {
                            this._DOCUMENTTYPE = xmlPullParser.nextText();
                            break;
                        } else if ("EMAIL".equals(xmlPullParser.getName())) {
                            this._EMAIL = xmlPullParser.nextText();
                            break;
                        } else if ("FIRSTNAME_CN".equals(xmlPullParser.getName())) {
                            // Children may come in any order; a second FIRSTNAME_CN replaces the
                            // value from the first.
                            this._FIRSTNAME_CN = xmlPullParser.nextText();
                            break;
                        } else if ("FIRSTNAME_EN".equals(xmlPullParser.getName())) {
                            this._FIRSTNAME_EN = xmlPullParser.nextText();
                            break;
                        } else if ("FRIENDSHIP".equals(xmlPullParser.getName())) {
                            this._FRIENDSHIP = xmlPullParser.nextText();
                            break;
                        } else if ("LANGUAGE".equals(xmlPullParser.getName())) {
                            this._LANGUAGE = xmlPullParser.nextText();
                            break;
                        } else if ("LAST_CALL_DATE".equals(xmlPullParser.getName())) {
                            this._LAST_CALL_DATE = xmlPullParser.nextText();
                            break;
                        } else if ("LAST_CALL_NO".equals(xmlPullParser.getName())) {
                            this._LAST_CALL_NO = xmlPullParser.nextText();
                            break;
                        } else if ("LAST_LOGIN_ACCOUNT".equals(xmlPullParser.getName())) {
                            this._LAST_LOGIN_ACCOUNT = xmlPullParser.nextText();
                            break;
                        } else if ("LOGIN_NAME".equals(xmlPullParser.getName())) {
                            this._LOGIN_NAME = xmlPullParser.nextText();
                            break;
                        } else if ("MEMBERVALUE".equals(xmlPullParser.getName())) {
                            // Integer.parseInt accepts only an optional sign followed by decimal
                            // digits. "42" gives 42, but " 42", "4.2" or an empty MEMBERVALUE
                            // element throw NumberFormatException. Neither catch clause below
                            // handles it, so it propagates out of parse, and the fields filled
                            // before it keep their values.
                            this._MEMBERVALUE = Integer.valueOf(Integer.parseInt(xmlPullParser.nextText()));
                            break;
                        } else if ("MEMO".equals(xmlPullParser.getName())) {
                            this._MEMO = xmlPullParser.nextText();
                            break;
                        } else if ("NATIONALITY".equals(xmlPullParser.getName())) {
                            this._NATIONALITY = xmlPullParser.nextText();
                            break;
                        } else if ("PHONE_CAPTCHA".equals(xmlPullParser.getName())) {
                            this._PHONE_CAPTCHA = xmlPullParser.nextText();
                            break;
                        } else if ("POSITION".equals(xmlPullParser.getName())) {
                            this._POSITION = xmlPullParser.nextText();
                            break;
                        } else if ("QUESTION_ANSWER".equals(xmlPullParser.getName())) {
                            this._QUESTION_ANSWER = xmlPullParser.nextText();
                            break;
                        } else if ("QUESTION_PWD".equals(xmlPullParser.getName())) {
                            this._QUESTION_PWD = xmlPullParser.nextText();
                            break;
                        } else if ("QUESTION_TYPE".equals(xmlPullParser.getName())) {
                            this._QUESTION_TYPE = xmlPullParser.nextText();
                            break;
                        } else if ("RECOMMENDED_BY".equals(xmlPullParser.getName())) {
                            this._RECOMMENDED_BY = xmlPullParser.nextText();
                            break;
                        } else if ("REGISTWAY".equals(xmlPullParser.getName())) {
                            this._REGISTWAY = xmlPullParser.nextText();
                            break;
                        } else if ("SEX".equals(xmlPullParser.getName())) {
                            this._SEX = xmlPullParser.nextText();
                            break;
                        } else if ("SURNAME_CN".equals(xmlPullParser.getName())) {
                            this._SURNAME_CN = xmlPullParser.nextText();
                            break;
                        } else if ("SURNAME_EN".equals(xmlPullParser.getName())) {
                            this._SURNAME_EN = xmlPullParser.nextText();
                            break;
                        } else if ("USER_TYPE".equals(xmlPullParser.getName())) {
                            this._USER_TYPE = xmlPullParser.nextText();
                            break;
                        } else if ("VICO_NO".equals(xmlPullParser.getName())) {
                            this._VICO_NO = xmlPullParser.nextText();
                            break;
                        } else if ("WEB_PWD".equals(xmlPullParser.getName())) {
                            this._WEB_PWD = xmlPullParser.nextText();
                            break;
                        } else if ("B_MAIL".equals(xmlPullParser.getName())) {
                            this._B_MAIL = xmlPullParser.nextText();
                            break;
                        } else if ("APP_ID".equals(xmlPullParser.getName())) {
                            this._APP_ID = xmlPullParser.nextText();
                            break;
                        } else if ("APP_IP".equals(xmlPullParser.getName())) {
                            this._APP_IP = xmlPullParser.nextText();
                            break;
                        } else {
                            // Any name not listed above goes to UnknownSOAPObject.parse with the
                            // parser still on that child's start tag, and nothing from it is
                            // stored.
                            new UnknownSOAPObject().parse(soapBinding, xmlPullParser);
                            break;
                        }
                    // Text, comments and other non-start events between children are ignored.
                    default:
                        break;
                }
                // The loop ends on the first END_TAG that comes back from this call, which is the
                // end of this element when every child was consumed above.
                event = xmlPullParser.next();
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }
}
