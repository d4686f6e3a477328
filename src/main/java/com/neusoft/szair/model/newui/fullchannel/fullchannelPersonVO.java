/*
 * Converts one XML element with nineteen child values to and from public fields for SOAP exchange.
 * toXml writes a wrapper element, and addElementsToNode fills it with one child per non-null
 * field. parse reads the same child names back from a pull parser placed on the wrapper's start
 * tag. Four values are held as Double and converted in both directions; the rest stay raw strings.
 */
package com.neusoft.szair.model.newui.fullchannel;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class fullchannelPersonVO implements SOAPObject, Serializable {


    /**
     * Each field maps to the child element named without the leading underscore, and null means
     * absent; AIRPORT_DUTY, FARE, NEW_FARE and OIL_TAX are Doubles, all others are kept exactly as
     * text.
     */
    public Double _AIRPORT_DUTY = null;
    public String _ARRV_CT = null;
    public String _CHANGE_FIG = null;
    public String _CLS_NM = null;
    public String _DPT_CT = null;
    public String _EI = null;
    public String _ET_TKT_NO = null;
    public String _ET_TKT_STATUS = null;
    public Double _FARE = null;
    public String _FLT_ATUL_DPT_TM = null;
    public String _FLT_NBR = null;
    public String _FLT_SCHD_ARRV_TM = null;
    public String _FST_LEG_DPT_DT = null;
    public String _INDVL_ID_NBR = null;
    public Double _NEW_FARE = null;
    public Double _OIL_TAX = null;
    public String _PAX_NM = null;
    public String _PNR = null;
    public String _SUB_CLS_CD = null;
    /**
     * Only setexception and getexception touch this field; parse reports failures by printing them
     * instead of storing them here.
     */
    private Exception _exception = null;

    public void setexception(Exception e) {
        _exception = e;
    }

    public Exception getexception() {
        return _exception;
    }

    public void toXml(XmlSerializer xs, String name, String namespace)
            throws IOException {
        String ns = this.getNamespace();
        // A null or empty namespace argument keeps the fixed value from getNamespace; a non-empty
        // one applies to the wrapper tag only, since every child tag is written with a null
        // namespace.
        if (namespace != null && namespace.length() > 0) {
            ns = namespace;
        }
        xs.startTag(ns, name);
        // XmlSerializer allows attributes only directly after startTag, so attributes must be
        // written before any child elements.
        this.addAttributesToNode(xs);
        this.addElementsToNode(xs);
        xs.endTag(ns, name);
    }

    public String getNamespace() {
        return "http://airline.example/mobilewebservice/booking";
    }

    /**
     * No attributes are written, so every value travels as a child element.
     */
    @Override
    public void addAttributesToNode(XmlSerializer xs) throws IOException {
    }

    @Override
    public void addElementsToNode(XmlSerializer xs) throws IOException {
        // Children are written in this fixed order and null fields are skipped, so an object with
        // nothing set yields an empty wrapper element.
        if (this._AIRPORT_DUTY != null) {
            xs.startTag(null, "AIRPORT_DUTY");
            // String.valueOf on a Double always prints a decimal part or an exponent: 100 is
            // written as 100.0 and ten million as 1.0E7, which is not necessarily the text that
            // was originally parsed.
            xs.text(String.valueOf(this._AIRPORT_DUTY));
            xs.endTag(null, "AIRPORT_DUTY");
        }
        if (this._ARRV_CT != null) {
            xs.startTag(null, "ARRV_CT");
            xs.text(this._ARRV_CT);
            xs.endTag(null, "ARRV_CT");
        }
        if (this._CHANGE_FIG != null) {
            xs.startTag(null, "CHANGE_FIG");
            xs.text(this._CHANGE_FIG);
            xs.endTag(null, "CHANGE_FIG");
        }
        if (this._CLS_NM != null) {
            xs.startTag(null, "CLS_NM");
            xs.text(this._CLS_NM);
            xs.endTag(null, "CLS_NM");
        }
        if (this._DPT_CT != null) {
            xs.startTag(null, "DPT_CT");
            xs.text(this._DPT_CT);
            xs.endTag(null, "DPT_CT");
        }
        if (this._EI != null) {
            xs.startTag(null, "EI");
            xs.text(this._EI);
            xs.endTag(null, "EI");
        }
        if (this._ET_TKT_NO != null) {
            xs.startTag(null, "ET_TKT_NO");
            xs.text(this._ET_TKT_NO);
            xs.endTag(null, "ET_TKT_NO");
        }
        if (this._ET_TKT_STATUS != null) {
            xs.startTag(null, "ET_TKT_STATUS");
            xs.text(this._ET_TKT_STATUS);
            xs.endTag(null, "ET_TKT_STATUS");
        }
        if (this._FARE != null) {
            xs.startTag(null, "FARE");
            xs.text(String.valueOf(this._FARE));
            xs.endTag(null, "FARE");
        }
        if (this._FLT_ATUL_DPT_TM != null) {
            xs.startTag(null, "FLT_ATUL_DPT_TM");
            xs.text(this._FLT_ATUL_DPT_TM);
            xs.endTag(null, "FLT_ATUL_DPT_TM");
        }
        if (this._FLT_NBR != null) {
            xs.startTag(null, "FLT_NBR");
            xs.text(this._FLT_NBR);
            xs.endTag(null, "FLT_NBR");
        }
        if (this._FLT_SCHD_ARRV_TM != null) {
            xs.startTag(null, "FLT_SCHD_ARRV_TM");
            xs.text(this._FLT_SCHD_ARRV_TM);
            xs.endTag(null, "FLT_SCHD_ARRV_TM");
        }
        if (this._FST_LEG_DPT_DT != null) {
            xs.startTag(null, "FST_LEG_DPT_DT");
            xs.text(this._FST_LEG_DPT_DT);
            xs.endTag(null, "FST_LEG_DPT_DT");
        }
        if (this._INDVL_ID_NBR != null) {
            xs.startTag(null, "INDVL_ID_NBR");
            xs.text(this._INDVL_ID_NBR);
            xs.endTag(null, "INDVL_ID_NBR");
        }
        if (this._NEW_FARE != null) {
            xs.startTag(null, "NEW_FARE");
            xs.text(String.valueOf(this._NEW_FARE));
            xs.endTag(null, "NEW_FARE");
        }
        if (this._OIL_TAX != null) {
            xs.startTag(null, "OIL_TAX");
            xs.text(String.valueOf(this._OIL_TAX));
            xs.endTag(null, "OIL_TAX");
        }
        if (this._PAX_NM != null) {
            xs.startTag(null, "PAX_NM");
            xs.text(this._PAX_NM);
            xs.endTag(null, "PAX_NM");
        }
        if (this._PNR != null) {
            xs.startTag(null, "PNR");
            xs.text(this._PNR);
            xs.endTag(null, "PNR");
        }
        if (this._SUB_CLS_CD != null) {
            xs.startTag(null, "SUB_CLS_CD");
            xs.text(this._SUB_CLS_CD);
            xs.endTag(null, "SUB_CLS_CD");
        }

    }

    /**
     * A child that appears twice keeps its later value, because each match simply reassigns the
     * field.
     */
    @Override
    public void parse(SOAPBinding bd, XmlPullParser parser) {


        // Expects the parser on this element's start tag. The first END_TAG, this element's own
        // closing tag, ends the loop. nextText consumes each known child
        // through its own end tag.
        try {
            int evtType = parser.next();
            while (evtType != XmlPullParser.END_TAG) {
                switch (evtType) {
                    case XmlPullParser.START_TAG:

                        // Double.valueOf trims surrounding whitespace and turns text such as
                        // "120.5" into 120.5; empty or non-numeric text throws
                        // NumberFormatException, which neither catch clause below handles, so it
                        // leaves parse with earlier fields already set.
                        if ("AIRPORT_DUTY".equals(parser.getName()))
                            this._AIRPORT_DUTY = Double.valueOf(parser.nextText());
                        else if ("ARRV_CT".equals(parser.getName()))
                            this._ARRV_CT = parser.nextText();
                        else if ("CHANGE_FIG".equals(parser.getName()))
                            this._CHANGE_FIG = parser.nextText();
                        else if ("CLS_NM".equals(parser.getName()))
                            this._CLS_NM = parser.nextText();
                        else if ("DPT_CT".equals(parser.getName()))
                            this._DPT_CT = parser.nextText();
                        else if ("EI".equals(parser.getName()))
                            this._EI = parser.nextText();
                        else if ("ET_TKT_NO".equals(parser.getName()))
                            this._ET_TKT_NO = parser.nextText();
                        else if ("ET_TKT_STATUS".equals(parser.getName()))
                            this._ET_TKT_STATUS = parser.nextText();
                        else if ("FARE".equals(parser.getName()))
                            this._FARE = Double.valueOf(parser.nextText());
                        else if ("FLT_ATUL_DPT_TM".equals(parser.getName()))
                            this._FLT_ATUL_DPT_TM = parser.nextText();
                        else if ("FLT_NBR".equals(parser.getName()))
                            this._FLT_NBR = parser.nextText();
                        else if ("FLT_SCHD_ARRV_TM".equals(parser.getName()))
                            this._FLT_SCHD_ARRV_TM = parser.nextText();
                        else if ("FST_LEG_DPT_DT".equals(parser.getName()))
                            this._FST_LEG_DPT_DT = parser.nextText();
                        else if ("INDVL_ID_NBR".equals(parser.getName()))
                            this._INDVL_ID_NBR = parser.nextText();
                        else if ("NEW_FARE".equals(parser.getName()))
                            this._NEW_FARE = Double.valueOf(parser.nextText());
                        else if ("OIL_TAX".equals(parser.getName()))
                            this._OIL_TAX = Double.valueOf(parser.nextText());
                        else if ("PAX_NM".equals(parser.getName()))
                            this._PAX_NM = parser.nextText();
                        else if ("PNR".equals(parser.getName())) {
                            this._PNR = parser.nextText();
                        } else if ("SUB_CLS_CD".equals(parser.getName())) {
                            this._SUB_CLS_CD = parser.nextText();
                        } else {
                            // Any child with another name goes to UnknownSOAPObject with the same
                            // parser, so the loop can continue with the next sibling.
                            UnknownSOAPObject soapH = new UnknownSOAPObject();
                            soapH.parse(bd, parser);
                        }
                        break;
                }

                // Events other than START_TAG, such as text or whitespace between children, are
                // skipped here; an empty wrapper gives END_TAG at once and leaves every field
                // unchanged.
                evtType = parser.next();
            }
        } catch (XmlPullParserException e) {
            // XML or I/O failures are printed and swallowed, and fields assigned before the
            // failure stay set; since parse returns nothing and does not call setexception, the
            // caller gets no other sign of the error.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
