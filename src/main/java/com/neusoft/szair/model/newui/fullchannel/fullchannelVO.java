/*
 * Holds one record of string fields, a numeric fare and a list of nested person records, and
 * converts it to and from XML for the SOAP layer. Writing goes through toXml, which opens the
 * outer element in the chosen namespace, then addElementsToNode, which emits one child element per
 * non-null field in a fixed order and nests each person record inside its own ACQUAINTANCE
 * element. Reading goes through parse, which walks child elements until the enclosing end tag and
 * fills the matching field. An outer object such as searchFullchannelResultVO calls
 * addElementsToNode directly to embed this record inside its own wrapper element.
 */
package com.neusoft.szair.model.newui.fullchannel;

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

public class fullchannelVO implements SOAPObject, Serializable{
	/**
	 * Stays null until parse meets the first ACQUAINTANCE element, and an empty or null list
	 * writes no ACQUAINTANCE elements at all.
	 */
	public List<fullchannelPersonVO> _ACQUAINTANCE=null;
	public String _AIRCRFT_TYP=null;
	public String _ARRV_AIRPT=null;
	public String _ARRV_CT=null;
	public String _CDSHR_FLT_IND=null;
	public String _CHANGE_FIG=null;
	public String _CLS_NM=null;
	public String _DPT_AIRPT=null;
	public String _DPT_CT=null;
	public String _EI=null;
	public String _ET_TKT_NO=null;
	public String _ET_TKT_STATUS=null;
	/**
	 * The only non-string field: it is parsed with Double.valueOf and written back with
	 * String.valueOf, so the text 1280 is read in and later comes back out as 1280.0.
	 */
	public Double _FARE=null;
	public String _FFP_CRD_NBR=null;
	public String _FFP_PAX_CLASS=null;
	public String _FLIGHT_TIME=null;
	public String _FLT_ATUL_DPT_TM=null;
	public String _FLT_NBR=null;
	public String _FLT_SCHD_ARRV_TM=null;
	public String _FST_LEG_DPT_DT=null;
	public String _INDVL_ID_NBR=null;
	public String _PASS_BY=null;
	public String _PAX_NM=null;
	public String _SUB_CLS_CD=null;
	public String _BAG_CNT=null;
	public String _SEAT=null;
	public String _TICKET_STATUS=null;
	public String _BAG_WEIGHT=null;
	public String _BAGGAGE_ALLOWANCE=null;
	public String _FCMEAL;
	/**
	 * Stores an exception for callers to read back through getexception; nothing in this class
	 * sets it, not even when parse fails.
	 */
	public void setexception(Exception exception) {
		this._exception = exception;
	}

	public Exception getexception() {
		return _exception;
	}

	/**
	 * A null or empty extnamespace falls back to getNamespace, so passing "" or null gives the
	 * same namespace; only the outer tag carries the namespace, and child elements are written
	 * with a null namespace.
	 */
	public void toXml(XmlSerializer serializer, String objName,
			String extnamespace) throws IOException {
		String namespace;
		if (extnamespace!=null && extnamespace.length()>0){
			namespace=extnamespace;
		}else{
			namespace=this.getNamespace();
		}
		serializer.startTag(namespace,objName);
		this.addAttributesToNode(serializer);
		this.addElementsToNode(serializer);
		serializer.endTag(namespace,objName);
	}

	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/booking";
	}

	/**
	 * Writes no attributes; toXml still calls it between opening the tag and writing the children.
	 */
	public void addAttributesToNode(XmlSerializer serializer)
			throws IOException {
	}

	/**
	 * Each field is written only when it is non-null, so an unset field is left out rather than
	 * written as an empty element, and the order of these blocks fixes the order of child elements
	 * in the output.
	 */
	public void addElementsToNode(XmlSerializer serializer) throws IOException {
		if (_ACQUAINTANCE!=null && _ACQUAINTANCE.size()>0){
			int i_len = _ACQUAINTANCE.size();
			for (int i=0;i<i_len;i++){
				// Writes one ACQUAINTANCE wrapper per list item; the item adds only its children,
				// so the wrapper name comes from here and not from the person record.
				serializer.startTag(null, "ACQUAINTANCE");
				fullchannelPersonVO _item = _ACQUAINTANCE.get(i);
				_item.addElementsToNode(serializer);
				serializer.endTag(null, "ACQUAINTANCE");
			}
		}
		if (_AIRCRFT_TYP!=null){
			serializer.startTag(null, "AIRCRFT_TYP");
			serializer.text(_AIRCRFT_TYP);
			serializer.endTag(null, "AIRCRFT_TYP");
		}
		if (_ARRV_AIRPT!=null){
			serializer.startTag(null, "ARRV_AIRPT");
			serializer.text(_ARRV_AIRPT);
			serializer.endTag(null, "ARRV_AIRPT");
		}
		if (_ARRV_CT!=null){
			serializer.startTag(null, "ARRV_CT");
			serializer.text(_ARRV_CT);
			serializer.endTag(null, "ARRV_CT");
		}
		if (_CDSHR_FLT_IND!=null){
			serializer.startTag(null, "CDSHR_FLT_IND");
			serializer.text(_CDSHR_FLT_IND);
			serializer.endTag(null, "CDSHR_FLT_IND");
		}
		if (_CHANGE_FIG!=null){
			serializer.startTag(null, "CHANGE_FIG");
			serializer.text(_CHANGE_FIG);
			serializer.endTag(null, "CHANGE_FIG");
		}
		if (_CLS_NM!=null){
			serializer.startTag(null, "CLS_NM");
			serializer.text(_CLS_NM);
			serializer.endTag(null, "CLS_NM");
		}
		if (_DPT_AIRPT!=null){
			serializer.startTag(null, "DPT_AIRPT");
			serializer.text(_DPT_AIRPT);
			serializer.endTag(null, "DPT_AIRPT");
		}
		if (_DPT_CT!=null){
			serializer.startTag(null, "DPT_CT");
			serializer.text(_DPT_CT);
			serializer.endTag(null, "DPT_CT");
		}
		if (_EI!=null){
			serializer.startTag(null, "EI");
			serializer.text(_EI);
			serializer.endTag(null, "EI");
		}
		if (_ET_TKT_NO!=null){
			serializer.startTag(null, "ET_TKT_NO");
			serializer.text(_ET_TKT_NO);
			serializer.endTag(null, "ET_TKT_NO");
		}
		if (_ET_TKT_STATUS!=null){
			serializer.startTag(null, "ET_TKT_STATUS");
			serializer.text(_ET_TKT_STATUS);
			serializer.endTag(null, "ET_TKT_STATUS");
		}
		// String.valueOf uses Java's double formatting, so large values switch to exponent form,
		// for example ten million is written as 1.0E7.
		if (_FARE!=null){
			serializer.startTag(null, "FARE");
			serializer.text(String.valueOf(_FARE));
			serializer.endTag(null, "FARE");
		}
		if (_FFP_CRD_NBR!=null){
			serializer.startTag(null, "FFP_CRD_NBR");
			serializer.text(_FFP_CRD_NBR);
			serializer.endTag(null, "FFP_CRD_NBR");
		}
		if (_FFP_PAX_CLASS!=null){
			serializer.startTag(null, "FFP_PAX_CLASS");
			serializer.text(_FFP_PAX_CLASS);
			serializer.endTag(null, "FFP_PAX_CLASS");
		}
		if (_FLIGHT_TIME!=null){
			serializer.startTag(null, "FLIGHT_TIME");
			serializer.text(_FLIGHT_TIME);
			serializer.endTag(null, "FLIGHT_TIME");
		}
		if (_FLT_ATUL_DPT_TM!=null){
			serializer.startTag(null, "FLT_ATUL_DPT_TM");
			serializer.text(_FLT_ATUL_DPT_TM);
			serializer.endTag(null, "FLT_ATUL_DPT_TM");
		}
		if (_FLT_NBR!=null){
			serializer.startTag(null, "FLT_NBR");
			serializer.text(_FLT_NBR);
			serializer.endTag(null, "FLT_NBR");
		}
		if (_FLT_SCHD_ARRV_TM!=null){
			serializer.startTag(null, "FLT_SCHD_ARRV_TM");
			serializer.text(_FLT_SCHD_ARRV_TM);
			serializer.endTag(null, "FLT_SCHD_ARRV_TM");
		}
		if (_FST_LEG_DPT_DT!=null){
			serializer.startTag(null, "FST_LEG_DPT_DT");
			serializer.text(_FST_LEG_DPT_DT);
			serializer.endTag(null, "FST_LEG_DPT_DT");
		}
		if (_INDVL_ID_NBR!=null){
			serializer.startTag(null, "INDVL_ID_NBR");
			serializer.text(_INDVL_ID_NBR);
			serializer.endTag(null, "INDVL_ID_NBR");
		}
		if (_PASS_BY!=null){
			serializer.startTag(null, "PASS_BY");
			serializer.text(_PASS_BY);
			serializer.endTag(null, "PASS_BY");
		}
		if (_PAX_NM!=null){
			serializer.startTag(null, "PAX_NM");
			serializer.text(_PAX_NM);
			serializer.endTag(null, "PAX_NM");
		}
		if (_SUB_CLS_CD!=null){
			serializer.startTag(null, "SUB_CLS_CD");
			serializer.text(_SUB_CLS_CD);
			serializer.endTag(null, "SUB_CLS_CD");
		}
		if (_BAG_CNT!=null){
			serializer.startTag(null, "BAG_CNT");
			serializer.text(_BAG_CNT);
			serializer.endTag(null, "BAG_CNT");
		}
		if (_SEAT!=null){
			serializer.startTag(null, "SEAT");
			serializer.text(_SEAT);
			serializer.endTag(null, "SEAT");
		}
		if (_TICKET_STATUS!=null){
			serializer.startTag(null, "TICKET_STATUS");
			serializer.text(_TICKET_STATUS);
			serializer.endTag(null, "TICKET_STATUS");
		}
		if (_BAG_WEIGHT!=null){
			serializer.startTag(null, "BAG_WEIGHT");
			serializer.text(_BAG_WEIGHT);
			serializer.endTag(null, "BAG_WEIGHT");
		}
		if (_BAGGAGE_ALLOWANCE!=null){
			serializer.startTag(null, "BAGGAGE_ALLOWANCE");
			serializer.text(_BAGGAGE_ALLOWANCE);
			serializer.endTag(null, "BAGGAGE_ALLOWANCE");
		}
		if (_FCMEAL!=null){
			serializer.startTag(null, "FCMEAL");
			serializer.text(_FCMEAL);
			serializer.endTag(null, "FCMEAL");
		}
	}

	/**
	 * Expects the parser to sit on this record's own start tag. It steps forward and handles
	 * events until the first END_TAG, which is taken to be this record's closing tag; text,
	 * comments and other non-start events fall through the switch unhandled.
	 */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		int event;
		try {
			event = parser.next();
			// Each branch must leave the parser on the end tag of the child it handled, so that
			// the next call moves past it. nextText does this for simple fields, but a nested
			// parse that stopped early would let a child's END_TAG end this loop too.
			while (event !=XmlPullParser.END_TAG) {
			    switch (event) {
				case XmlPullParser.START_TAG:
					// Repeated ACQUAINTANCE elements are appended in document order, and the list
					// is created lazily, so a reply without any of them leaves the field null.
					if ("ACQUAINTANCE".equals(parser.getName())){
						if (_ACQUAINTANCE==null){
							_ACQUAINTANCE = new ArrayList();
						}
						fullchannelPersonVO _ACQUAINTANCE_item = new fullchannelPersonVO();
						_ACQUAINTANCE_item.parse(binding, parser);
						_ACQUAINTANCE.add(_ACQUAINTANCE_item);
					}

					else if ("AIRCRFT_TYP".equals(parser.getName())){
						// For simple fields a repeated element overwrites the earlier value, so
						// the last occurrence wins.
						_AIRCRFT_TYP = parser.nextText();
					}

					else if ("ARRV_AIRPT".equals(parser.getName())){
						_ARRV_AIRPT = parser.nextText();
					}

					else if ("ARRV_CT".equals(parser.getName())){
						_ARRV_CT = parser.nextText();
					}

					else if ("CDSHR_FLT_IND".equals(parser.getName())){
						_CDSHR_FLT_IND = parser.nextText();
					}

					else if ("CHANGE_FIG".equals(parser.getName())){
						_CHANGE_FIG = parser.nextText();
					}

					else if ("CLS_NM".equals(parser.getName())){
						_CLS_NM = parser.nextText();
					}

					else if ("DPT_AIRPT".equals(parser.getName())){
						_DPT_AIRPT = parser.nextText();
					}

					else if ("DPT_CT".equals(parser.getName())){
						_DPT_CT = parser.nextText();
					}

					else if ("EI".equals(parser.getName())){
						_EI = parser.nextText();
					}

					else if ("ET_TKT_NO".equals(parser.getName())){
						_ET_TKT_NO = parser.nextText();
					}

					else if ("ET_TKT_STATUS".equals(parser.getName())){
						_ET_TKT_STATUS = parser.nextText();
					}

					else if ("FARE".equals(parser.getName())){
						// Non-numeric text makes Double.valueOf throw NumberFormatException, which
						// is not one of the caught types and leaves parse at this point.
						_FARE = Double.valueOf(parser.nextText()) ;
					}

					else if ("FFP_CRD_NBR".equals(parser.getName())){
						_FFP_CRD_NBR = parser.nextText();
					}

					else if ("FFP_PAX_CLASS".equals(parser.getName())){
						_FFP_PAX_CLASS = parser.nextText();
					}

					else if ("FLIGHT_TIME".equals(parser.getName())){
						_FLIGHT_TIME = parser.nextText();
					}

					else if ("FLT_ATUL_DPT_TM".equals(parser.getName())){
						_FLT_ATUL_DPT_TM = parser.nextText();
					}

					else if ("FLT_NBR".equals(parser.getName())){
						_FLT_NBR = parser.nextText();
					}

					else if ("FLT_SCHD_ARRV_TM".equals(parser.getName())){
						_FLT_SCHD_ARRV_TM = parser.nextText();
					}

					else if ("FST_LEG_DPT_DT".equals(parser.getName())){
						_FST_LEG_DPT_DT = parser.nextText();
					}

					else if ("INDVL_ID_NBR".equals(parser.getName())){
						_INDVL_ID_NBR = parser.nextText();
					}

					else if ("PASS_BY".equals(parser.getName())){
						_PASS_BY = parser.nextText();
					}

					else if ("PAX_NM".equals(parser.getName())){
						_PAX_NM = parser.nextText();
					}

					else if ("SUB_CLS_CD".equals(parser.getName())){
						_SUB_CLS_CD = parser.nextText();
					}

					else if ("BAG_CNT".equals(parser.getName())){
						_BAG_CNT = parser.nextText();
					}

					else if ("SEAT".equals(parser.getName())){
						_SEAT = parser.nextText();
					}

					else if ("TICKET_STATUS".equals(parser.getName())){
						_TICKET_STATUS = parser.nextText();
					}

					else if ("BAG_WEIGHT".equals(parser.getName())){
						_BAG_WEIGHT = parser.nextText();
					}

					else if ("BAGGAGE_ALLOWANCE".equals(parser.getName())){
						_BAGGAGE_ALLOWANCE = parser.nextText();
					}
					else if ("FCMEAL".equals(parser.getName())){
						_FCMEAL = parser.nextText();
					}
					else {
						// Unrecognized elements go to UnknownSOAPObject, and the parsed object is
						// not kept, so extra elements in the reply are dropped.
						UnknownSOAPObject obj = new UnknownSOAPObject();
						obj.parse(binding, parser);
					}
					break;
				}
				event = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	private Exception _exception = null;
}
