/*
 * Collects the fields of a save-change-ticket request and maps them to and from SOAP XML: nine
 * single strings and one list of TICKET_NO strings. toXml wraps the fields in the given tag.
 * addElementsToNode writes each non-null string as a same-named element, plus one TICKET_NO
 * element per list entry, in a fixed order. parse reads the same children in any order, appends
 * every TICKET_NO text to _TICKET_NO, and passes any other element to UnknownSOAPObject.
 */
package com.neusoft.szair.model.newui.changedate;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class saveChangeTicketConditionVO implements SOAPObject{

	public String _CLASS_CODE = null; 
	public String _CLIENT_TYPE = null; 
	public String _DEP_DATE_TIME = null; 
	public String _DST_CITY = null; 
	public String _FLIGHT_NO = null; 
	public String _MEMBER_ID = null; 
	public String _NEW_PRICE = null; 
	public String _ORG_CITY = null; 
	/**
	 * The only repeated field. The single strings keep the last value seen, but each TICKET_NO
	 * element adds an entry, so two in the input give a list of size 2.
	 */
	public List<String> _TICKET_NO = null; 
	public String _TOTAL_PRICE = null; 

	@SuppressWarnings("unused")
	private Exception _exception = null;  

	public void setexception(Exception _exception_) {_exception = _exception_;} 

	public Exception getexception() { return _exception; }  

	/**
	 * Same namespace rule as the other request types: a non-empty argument wins, null or "" uses
	 * getNamespace, and child elements carry none.
	 */
	public void toXml(XmlSerializer serializer, String tagName, String namespace) throws IOException { 

		String ns = null;
		if (namespace != null && namespace.length() > 0) {
			ns = namespace;
		} else {
			ns = getNamespace();
		} 

		serializer.startTag(ns, tagName);      
		addAttributesToNode(serializer);
		addElementsToNode(serializer);	
		serializer.endTag(ns, tagName);

	}
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/booking";      // 命名空间
	}

	public void addAttributesToNode(XmlSerializer serializer)
	throws IOException { 
	}

	public void addElementsToNode(XmlSerializer serializer)
	throws IOException { 

		// Output order is fixed by the order of these blocks, with the TICKET_NO list between
		// ORG_CITY and TOTAL_PRICE; a null field writes no element.
		if (_CLASS_CODE != null){
			serializer.startTag(null, "CLASS_CODE");
			serializer.text(_CLASS_CODE);
			serializer.endTag(null, "CLASS_CODE");
		}
		if (_CLIENT_TYPE != null){
			serializer.startTag(null, "CLIENT_TYPE");
			serializer.text(_CLIENT_TYPE);
			serializer.endTag(null, "CLIENT_TYPE");
		}
		if (_DEP_DATE_TIME != null){
			serializer.startTag(null, "DEP_DATE_TIME");
			serializer.text(_DEP_DATE_TIME);
			serializer.endTag(null, "DEP_DATE_TIME");
		}
		if (_DST_CITY != null){
			serializer.startTag(null, "DST_CITY");
			serializer.text(_DST_CITY);
			serializer.endTag(null, "DST_CITY");
		}
		if (_FLIGHT_NO != null){
			serializer.startTag(null, "FLIGHT_NO");
			serializer.text(_FLIGHT_NO);
			serializer.endTag(null, "FLIGHT_NO");
		}
		if (_MEMBER_ID != null){
			serializer.startTag(null, "MEMBER_ID");
			serializer.text(_MEMBER_ID);
			serializer.endTag(null, "MEMBER_ID");
		}
		if (_NEW_PRICE != null){
			serializer.startTag(null, "NEW_PRICE");
			serializer.text(_NEW_PRICE);
			serializer.endTag(null, "NEW_PRICE");
		}
		if (_ORG_CITY != null){
			serializer.startTag(null, "ORG_CITY");
			serializer.text(_ORG_CITY);
			serializer.endTag(null, "ORG_CITY");
		}
		// Each list entry gets its own TICKET_NO element in list order, so ["A","B"] becomes two
		// consecutive elements; a null or empty list writes nothing.
		if (_TICKET_NO != null && _TICKET_NO.size() > 0){
			int len = _TICKET_NO.size();
			int i = 0;
			for(i = 0; i< len; i++){
				serializer.startTag(null, "TICKET_NO");
				serializer.text(_TICKET_NO.get(i));
				serializer.endTag(null, "TICKET_NO");
			}	
		}
		if (_TOTAL_PRICE != null){
			serializer.startTag(null, "TOTAL_PRICE");
			serializer.text(_TOTAL_PRICE);
			serializer.endTag(null, "TOTAL_PRICE");
		}
	}


	public void parse(SOAPBinding binding, XmlPullParser parser) {

		try {

			// The first next() moves off this element's start tag, and the loop ends on the first
			// END_TAG, the element's own close.
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) { 
				switch (eventType) {
				case XmlPullParser.START_TAG: 
					if ("CLASS_CODE".equals(parser.getName())) {
						_CLASS_CODE = parser.nextText(); 
					} else if ("CLIENT_TYPE".equals(parser.getName())) {
						_CLIENT_TYPE = parser.nextText(); 
					} else if ("DEP_DATE_TIME".equals(parser.getName())) {
						_DEP_DATE_TIME = parser.nextText(); 
					} else if ("DST_CITY".equals(parser.getName())) {
						_DST_CITY = parser.nextText(); 
					} else if ("FLIGHT_NO".equals(parser.getName())) {
						_FLIGHT_NO = parser.nextText(); 
					} else if ("MEMBER_ID".equals(parser.getName())) {
						_MEMBER_ID = parser.nextText(); 
					} else if ("NEW_PRICE".equals(parser.getName())) {
						_NEW_PRICE = parser.nextText(); 
					} else if ("ORG_CITY".equals(parser.getName())) {
						_ORG_CITY = parser.nextText(); 
					} else if ("TICKET_NO".equals(parser.getName())) {
						// Created on the first TICKET_NO, so input without one leaves the list
						// null rather than empty.
						if (_TICKET_NO == null){
							_TICKET_NO = new ArrayList<String>();
						}
						// nextText leaves the parser on </TICKET_NO>, so the next() at the end of
						// the loop moves on to the following sibling.
						String strTemp = parser.nextText(); 
						_TICKET_NO.add(strTemp);
					} else if ("TOTAL_PRICE".equals(parser.getName())) {
						_TOTAL_PRICE = parser.nextText(); 
					} else { 
						// Unrecognised children are passed to UnknownSOAPObject, and their content
						// is not stored.
						UnknownSOAPObject soapObject = new UnknownSOAPObject();
						soapObject.parse(binding, parser);

					}
					break;
				}
				eventType = parser.next();
			}

		} catch (XmlPullParserException e1) { 
			// Failures are printed only; the object keeps whatever was read before the error,
			// including any TICKET_NO entries already added.
			e1.printStackTrace();
		} catch (IOException e1) { 
			e1.printStackTrace();
		} 
	}
}
