/*
 * Converts one mileage transaction, eight scalar strings plus a repeatable TRANSACTION_ITEM
 * element, to and from XML. toXml writes the outer tag in the caller's namespace or
 * getNamespace(), and addElementsToNode writes the children in field order. Each list entry is
 * written through that entry's own addElementsToNode and parsed through its own parse. parse fills
 * scalars with nextText and builds the list one entry per TRANSACTION_ITEM element, in document
 * order.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class airMileageVO implements SOAPObject {
	/**
	 * String:BOOKING_CLASS
	 */
	public String _BOOKING_CLASS = null;
	
	/**
	 * String:DESTINATION_AIRPORT
	 */
	public String _DESTINATION_AIRPORT = null;
	
	/**
	 * loyTransactionItemVo[]:TRANSACTION_ITEM
	 */
	public List<loyTransactionItemVo> _TRANSACTION_ITEM = null;
	
	/**
	 * String:MARKETING_CARRIER_CODE
	 */
	public String _MARKETING_CARRIER_CODE = null;
	
	/**
	 * String:MARKETING_FLIGHT
	 */
	public String _MARKETING_FLIGHT = null;
	
	/**
	 * String:OPERATING_CARRIER_CODE
	 */
	public String _OPERATING_CARRIER_CODE = null;
	
	/**
	 * String:OPERATING_FLIGHT
	 */
	public String _OPERATING_FLIGHT = null;
	
	/**
	 * String:ORIGINATION_AIRPORT
	 */
	public String _ORIGINATION_AIRPORT = null;
	
	/**
	 * String:TRANSACTION_DATE
	 */
	public String _TRANSACTION_DATE = null;
	
	/**
	 * Only the accessors below read or write this; parse leaves it untouched.
	 */
	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	public Exception getexception() {
		return _exception;
	}
	
	/**
	 * Write to Xml
	 */
	public void toXml(XmlSerializer xml,String name,String namespace)
			throws IOException {
		// An empty namespace string is treated like null, so the default namespace applies to both
		// tags.
		if (namespace != null && namespace.length() > 0) {
			xml.startTag(namespace, name);
		} else {
			xml.startTag(this.getNamespace(), name);
		}
		addAttributesToNode(xml);
		addElementsToNode(xml);

		if (namespace != null && namespace.length() > 0) {
			xml.endTag(namespace, name);
		} else {
			xml.endTag(this.getNamespace(), name);
		}
	}
	
	/**
	 * Namespace
	 */
	public String getNamespace() {
		// Same namespace as addressVo; it is used only when toXml receives no namespace.
		return "http://com/shenzhenair/mobilewebservice/frequentFlyer";
	}

	/**
	 * Add attributes to the node
	 */
	public void addAttributesToNode(XmlSerializer xml) throws IOException {

	}
	
	/**
	 * Add elements to the node
	 */
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Scalars appear only when non-null, and all children are unqualified.
		if(this._BOOKING_CLASS != null){
			xml.startTag(null, "BOOKING_CLASS");
			xml.text(this._BOOKING_CLASS);
			xml.endTag(null, "BOOKING_CLASS");
		}
		if(this._DESTINATION_AIRPORT != null){
			xml.startTag(null, "DESTINATION_AIRPORT");
			xml.text(this._DESTINATION_AIRPORT);
			xml.endTag(null, "DESTINATION_AIRPORT");
		}
		// Each entry gets its own TRANSACTION_ITEM wrapper, placed between DESTINATION_AIRPORT and
		// MARKETING_CARRIER_CODE. For example, a list of two entries writes two consecutive
		// TRANSACTION_ITEM elements, each holding that entry's children.
		if(this._TRANSACTION_ITEM != null && this._TRANSACTION_ITEM.size()>0){
			int len = this._TRANSACTION_ITEM.size();
			for(int i=0; i<len; i++){
				xml.startTag(null, "TRANSACTION_ITEM");
				// Calls the entry's addElementsToNode rather than toXml, so this wrapper has no
				// namespace and gets none of the entry's attributes.
				this._TRANSACTION_ITEM.get(i).addElementsToNode(xml);
				xml.endTag(null, "TRANSACTION_ITEM");
			}
		}
		if(this._MARKETING_CARRIER_CODE != null){
			xml.startTag(null, "MARKETING_CARRIER_CODE");
			xml.text(this._MARKETING_CARRIER_CODE);
			xml.endTag(null, "MARKETING_CARRIER_CODE");
		}
		if(this._MARKETING_FLIGHT != null){
			xml.startTag(null, "MARKETING_FLIGHT");
			xml.text(this._MARKETING_FLIGHT);
			xml.endTag(null, "MARKETING_FLIGHT");
		}
		if(this._OPERATING_CARRIER_CODE != null){
			xml.startTag(null, "OPERATING_CARRIER_CODE");
			xml.text(this._OPERATING_CARRIER_CODE);
			xml.endTag(null, "OPERATING_CARRIER_CODE");
		}
		if(this._OPERATING_FLIGHT != null){
			xml.startTag(null, "OPERATING_FLIGHT");
			xml.text(this._OPERATING_FLIGHT);
			xml.endTag(null, "OPERATING_FLIGHT");
		}
		if(this._ORIGINATION_AIRPORT != null){
			xml.startTag(null, "ORIGINATION_AIRPORT");
			xml.text(this._ORIGINATION_AIRPORT);
			xml.endTag(null, "ORIGINATION_AIRPORT");
		}
		if(this._TRANSACTION_DATE != null){
			xml.startTag(null, "TRANSACTION_DATE");
			xml.text(this._TRANSACTION_DATE);
			xml.endTag(null, "TRANSACTION_DATE");
		}
	}
	
	/**
	 * Pull Values From XML
	 */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// Requires the parser to be on this element's start tag; next() steps into the
			// children.
			int eventType = parser.next();
			// The loop ends at this element's end tag. It relies on nextText and on the nested
			// item parse each returning with the parser on the child's own end tag.
			while(eventType != XmlPullParser.END_TAG){
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if("BOOKING_CLASS".equals(parser.getName())){
						// Scalar children are read as raw text, and a repeated tag keeps only the
						// last value.
						this._BOOKING_CLASS = parser.nextText();
					}
					else if("DESTINATION_AIRPORT".equals(parser.getName())){
						this._DESTINATION_AIRPORT = parser.nextText();
					}
					else if("TRANSACTION_ITEM".equals(parser.getName())){
						// The list is created lazily, so input without TRANSACTION_ITEM leaves the
						// field null. Writing an empty list and parsing it back therefore gives
						// null, not an empty list.
						if(this._TRANSACTION_ITEM == null){
							this._TRANSACTION_ITEM = new ArrayList<loyTransactionItemVo>();
						}
						// A new entry per element, appended after its parse, so entries keep
						// document order. For example, three TRANSACTION_ITEM elements give a list
						// of size 3.
						loyTransactionItemVo obj = new loyTransactionItemVo();
						obj.parse(binding,parser);
						this._TRANSACTION_ITEM.add(obj);
					}
					else if("MARKETING_CARRIER_CODE".equals(parser.getName())){
						this._MARKETING_CARRIER_CODE = parser.nextText();
					}
					else if("MARKETING_FLIGHT".equals(parser.getName())){
						this._MARKETING_FLIGHT = parser.nextText();
					}
					else if("OPERATING_CARRIER_CODE".equals(parser.getName())){
						this._OPERATING_CARRIER_CODE = parser.nextText();
					}
					else if("OPERATING_FLIGHT".equals(parser.getName())){
						this._OPERATING_FLIGHT = parser.nextText();
					}
					else if("ORIGINATION_AIRPORT".equals(parser.getName())){
						this._ORIGINATION_AIRPORT = parser.nextText();
					}
					else if("TRANSACTION_DATE".equals(parser.getName())){
						this._TRANSACTION_DATE = parser.nextText();
					}
					else{
						// Unknown children are passed to UnknownSOAPObject, and the result is
						// dropped.
						UnknownSOAPObject obj = new UnknownSOAPObject();
						obj.parse(binding, parser);
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
