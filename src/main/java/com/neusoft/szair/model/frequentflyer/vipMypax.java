/*
 * Maps one passenger record between an XML element and public fields. toXml opens the element,
 * lets addElementsToNode write one child per non-null field in a fixed order, then closes it.
 * parse walks the children of an element the parser is already on and fills the matching fields. A
 * null field means the child is absent, both when writing and after parsing. Parse errors are
 * printed and end reading with whatever fields were already set, and the separately stored
 * exception never enters or leaves the XML.
 */
package com.neusoft.szair.model.frequentflyer;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class vipMypax implements SOAPObject, Serializable {

	/**
	 * Stores a failure for callers to read back with getexception; neither toXml nor parse reads
	 * or sets it.
	 */
	@Override
	public void setexception(Exception ex) {
		_exception = ex;
	}

	@Override
	public Exception getexception() {
		return _exception;
	}

	/**
	 * Every field starts as null, which addElementsToNode treats as absent; all hold raw element
	 * text except _PAX_TYPE.
	 */
	public String _BIRTHDAY = null;
	public String _DOC_ISSUE_DATE = null;
	public String _DOC_ISSUE_NATION = null;
	public String _DOC_NUM = null;
	public String _DOC_TYPE = null;
	public String _DOC_VALIDITY = null;
	public String _EMAIL = null;
	public String _FFP_NUM = null;
	public String _FFP_TYPE = null;
	public String _FIRSTNAME_CN = null;
	public String _FIRSTNAME_EN = null;
	public String _ID = null;
	public String _MOBILE = null;
	public String _MOBILE_DIST = null;
	public String _MOBILE_NATION = null;
	public String _NATIONALITY = null;
	/**
	 * Written with String.valueOf and read with Integer.valueOf, so it round-trips as plain
	 * decimal text, e.g. 3 becomes "3" and back.
	 */
	public Integer _PAX_TYPE = null;
	public String _RESIDENT_ADDR = null;
	public String _RESIDENT_CITY = null;
	public String _RESIDENT_NATION = null;
	public String _RESIDENT_STATE = null;
	public String _SEX = null;
	public String _SPECIAL_REQ1 = null;
	public String _SPECIAL_REQ2 = null;
	public String _SURNAME_CN = null;
	public String _SURNAME_EN = null;
	public String _USER_ID = null;
	
	/**
	 * Kept out of the XML and reachable only through setexception and getexception.
	 */
	private Exception _exception = null;

	@Override
	public void toXml(XmlSerializer xml, String elementName, String ns)
			throws IOException {
		// Fall back to this type's own namespace when none is given
		if((ns == null) || (ns.length() == 0)){
			 ns = getNamespace();
		}
		// The caller chooses the element name, and ns applies to this wrapper only, because
		// children are written with a null namespace.
		xml.startTag(ns, elementName);
		
		// XmlSerializer only accepts attributes right after startTag and before any content, so
		// attributes must be written before the child elements.
		addAttributesToNode(xml);
		addElementsToNode(xml);
		
		xml.endTag(ns, elementName);
	}

	@Override
	public String getNamespace() {
		return "http://com/szcares/member/webservice/fflyer";
	}

	/**
	 * Writes nothing, so the element carries all of its data as children.
	 */
	@Override
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Children go out in this fixed alphabetical order, one per non-null field; an empty
		// string still yields an empty element, and only null is skipped.
		if(_BIRTHDAY != null){
			xml.startTag(null, "BIRTHDAY");
			xml.text(_BIRTHDAY);
			xml.endTag(null, "BIRTHDAY");
		}
		
		if(_DOC_ISSUE_DATE != null){
			xml.startTag(null, "DOC_ISSUE_DATE");
			xml.text(_DOC_ISSUE_DATE);
			xml.endTag(null, "DOC_ISSUE_DATE");
		}
		
		if(_DOC_ISSUE_NATION != null){
			xml.startTag(null, "DOC_ISSUE_NATION");
			xml.text(_DOC_ISSUE_NATION);
			xml.endTag(null, "DOC_ISSUE_NATION");
		}
		
		if(_DOC_NUM != null){
			xml.startTag(null, "DOC_NUM");
			xml.text(_DOC_NUM);
			xml.endTag(null, "DOC_NUM");
		}
		
		if(_DOC_TYPE != null){
			xml.startTag(null, "DOC_TYPE");
			xml.text(_DOC_TYPE);
			xml.endTag(null, "DOC_TYPE");
		}
		
		if(_DOC_VALIDITY != null){
			xml.startTag(null, "DOC_VALIDITY");
			xml.text(_DOC_VALIDITY);
			xml.endTag(null, "DOC_VALIDITY");
		}
		
		if(_EMAIL != null){
			xml.startTag(null, "EMAIL");
			xml.text(_EMAIL);
			xml.endTag(null, "EMAIL");
		}
		
		if(_FFP_NUM != null){
			xml.startTag(null, "FFP_NUM");
			xml.text(_FFP_NUM);
			xml.endTag(null, "FFP_NUM");
		}
		
		if(_FFP_TYPE != null){
			xml.startTag(null, "FFP_TYPE");
			xml.text(_FFP_TYPE);
			xml.endTag(null, "FFP_TYPE");
		}
		
		if(_FIRSTNAME_CN != null){
			xml.startTag(null, "FIRSTNAME_CN");
			xml.text(_FIRSTNAME_CN);
			xml.endTag(null, "FIRSTNAME_CN");
		}
		
		if(_FIRSTNAME_EN != null){
			xml.startTag(null, "FIRSTNAME_EN");
			xml.text(_FIRSTNAME_EN);
			xml.endTag(null, "FIRSTNAME_EN");
		}
		
		if(_ID != null){
			xml.startTag(null, "ID");
			xml.text(_ID);
			xml.endTag(null, "ID");
		}
		
		if(_MOBILE != null){
			xml.startTag(null, "MOBILE");
			xml.text(_MOBILE);
			xml.endTag(null, "MOBILE");
		}
		
		if(_MOBILE_DIST != null){
			xml.startTag(null, "MOBILE_DIST");
			xml.text(_MOBILE_DIST);
			xml.endTag(null, "MOBILE_DIST");
		}
		
		if(_MOBILE_NATION != null){
			xml.startTag(null, "MOBILE_NATION");
			xml.text(_MOBILE_NATION);
			xml.endTag(null, "MOBILE_NATION");
		}
		
		if(_NATIONALITY != null){
			xml.startTag(null, "NATIONALITY");
			xml.text(_NATIONALITY);
			xml.endTag(null, "NATIONALITY");
		}
		
		if(_PAX_TYPE != null){
			xml.startTag(null, "PAX_TYPE");
			xml.text(String.valueOf(_PAX_TYPE));
			xml.endTag(null, "PAX_TYPE");
		}
		
		if(_RESIDENT_ADDR != null){
			xml.startTag(null, "RESIDENT_ADDR");
			xml.text(_RESIDENT_ADDR);
			xml.endTag(null, "RESIDENT_ADDR");
		}
		
		if(_RESIDENT_CITY != null){
			xml.startTag(null, "RESIDENT_CITY");
			xml.text(_RESIDENT_CITY);
			xml.endTag(null, "RESIDENT_CITY");
		}
		
		if(_RESIDENT_NATION != null){
			xml.startTag(null, "RESIDENT_NATION");
			xml.text(_RESIDENT_NATION);
			xml.endTag(null, "RESIDENT_NATION");
		}
		
		if(_RESIDENT_STATE != null){
			xml.startTag(null, "RESIDENT_STATE");
			xml.text(_RESIDENT_STATE);
			xml.endTag(null, "RESIDENT_STATE");
		}
		
		if(_SEX != null){
			xml.startTag(null, "SEX");
			xml.text(_SEX);
			xml.endTag(null, "SEX");
		}
		
		if(_SPECIAL_REQ1 != null){
			xml.startTag(null, "SPECIAL_REQ1");
			xml.text(_SPECIAL_REQ1);
			xml.endTag(null, "SPECIAL_REQ1");
		}
		
		if(_SPECIAL_REQ2 != null){
			xml.startTag(null, "SPECIAL_REQ2");
			xml.text(_SPECIAL_REQ2);
			xml.endTag(null, "SPECIAL_REQ2");
		}
		
		if(_SURNAME_CN != null){
			xml.startTag(null, "SURNAME_CN");
			xml.text(_SURNAME_CN);
			xml.endTag(null, "SURNAME_CN");
		}
		
		if(_SURNAME_EN != null){
			xml.startTag(null, "SURNAME_EN");
			xml.text(_SURNAME_EN);
			xml.endTag(null, "SURNAME_EN");
		}
		
		if(_USER_ID != null){
			xml.startTag(null, "USER_ID");
			xml.text(_USER_ID);
			xml.endTag(null, "USER_ID");
		}
	}

	@Override
	public void parse(SOAPBinding soapBinding, XmlPullParser xpp) {
		// Expects the parser to sit on this element's start tag, and the first next() moves to its
		// first child or its own end tag, so an empty element leaves every field untouched.
		int eventType = 0;
		try {
			eventType = xpp.next();
			
			// The loop ends at the first END_TAG it meets, so each child handler must leave the
			// parser on that child's own end tag. nextText does this, and UnknownSOAPObject.parse
			// must do the same, otherwise the loop would stop inside a child and the rest would be
			// missed.
			while(eventType != XmlPullParser.END_TAG){
				switch(eventType){
				case XmlPullParser.START_TAG:
					// Names are matched exactly and without namespace; if a name repeats, the
					// later text overwrites the earlier one.
					if("BIRTHDAY".equals(xpp.getName())){
						_BIRTHDAY = xpp.nextText();
					}else if("DOC_ISSUE_DATE".equals(xpp.getName())){
						_DOC_ISSUE_DATE = xpp.nextText();
					}else if("DOC_ISSUE_NATION".equals(xpp.getName())){
						_DOC_ISSUE_NATION = xpp.nextText();
					}else if("DOC_NUM".equals(xpp.getName())){
						_DOC_NUM = xpp.nextText();
					}else if("DOC_TYPE".equals(xpp.getName())){
						_DOC_TYPE = xpp.nextText();
					}else if("DOC_VALIDITY".equals(xpp.getName())){
						_DOC_VALIDITY = xpp.nextText();
					}else if("EMAIL".equals(xpp.getName())){
						_EMAIL = xpp.nextText();
					}else if("FFP_NUM".equals(xpp.getName())){
						_FFP_NUM = xpp.nextText();
					}else if("FFP_TYPE".equals(xpp.getName())){
						_FFP_TYPE = xpp.nextText();
					}else if("FIRSTNAME_CN".equals(xpp.getName())){
						_FIRSTNAME_CN = xpp.nextText();
					}else if("FIRSTNAME_EN".equals(xpp.getName())){
						_FIRSTNAME_EN = xpp.nextText();
					}else if("ID".equals(xpp.getName())){
						_ID = xpp.nextText();
					}else if("MOBILE".equals(xpp.getName())){
						_MOBILE = xpp.nextText();
					}else if("MOBILE_DIST".equals(xpp.getName())){
						_MOBILE_DIST = xpp.nextText();
					}else if("MOBILE_NATION".equals(xpp.getName())){
						_MOBILE_NATION = xpp.nextText();
					}else if("NATIONALITY".equals(xpp.getName())){
						_NATIONALITY = xpp.nextText();
					}else if("PAX_TYPE".equals(xpp.getName())){
						// Non-numeric or empty text makes Integer.valueOf throw
						// NumberFormatException, which neither catch block below handles, so it
						// propagates out of parse.
						_PAX_TYPE = Integer.valueOf(xpp.nextText());
					}else if("RESIDENT_ADDR".equals(xpp.getName())){
						_RESIDENT_ADDR = xpp.nextText();
					}else if("RESIDENT_CITY".equals(xpp.getName())){
						_RESIDENT_CITY = xpp.nextText();
					}else if("RESIDENT_NATION".equals(xpp.getName())){
						_RESIDENT_NATION = xpp.nextText();
					}else if("RESIDENT_STATE".equals(xpp.getName())){
						_RESIDENT_STATE = xpp.nextText();
					}else if("SEX".equals(xpp.getName())){
						_SEX = xpp.nextText();
					}else if("SPECIAL_REQ1".equals(xpp.getName())){
						_SPECIAL_REQ1 = xpp.nextText();
					}else if("SPECIAL_REQ2".equals(xpp.getName())){
						_SPECIAL_REQ2 = xpp.nextText();
					}else if("SURNAME_CN".equals(xpp.getName())){
						_SURNAME_CN = xpp.nextText();
					}else if("SURNAME_EN".equals(xpp.getName())){
						_SURNAME_EN = xpp.nextText();
					}else if("USER_ID".equals(xpp.getName())){
						_USER_ID = xpp.nextText();
					}else{
						// Skip over elements this type does not know
						UnknownSOAPObject uso = new UnknownSOAPObject();
						uso.parse(soapBinding, xpp);
					}
					break;
					// Text, whitespace and any other events between children are ignored.
					default:
						break;
				}
				eventType= xpp.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are only printed: parse returns normally, keeps the fields filled so far and
			// leaves the parser wherever it stopped.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
