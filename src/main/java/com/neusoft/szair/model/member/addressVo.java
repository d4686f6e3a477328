/*
 * Converts one address record of twelve string fields to and from XML, and can also be
 * Java-serialized. toXml wraps addElementsToNode's output in a start and end tag whose namespace
 * is the caller's, or getNamespace() when the caller gives none. addElementsToNode emits only
 * non-null fields, one unqualified child each, in declaration order. parse is the inverse: it
 * reads the children of the current element by name into the matching fields, so element order in
 * the input does not matter.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class addressVo implements SOAPObject, Serializable {
	/**
	 * String:ACTIVE_FLAG
	 */
	public String _ACTIVE_FLAG = null;
	
	/**
	 * String:ADDRESS_ID
	 */
	public String _ADDRESS_ID = null;
	
	/**
	 * String:ADDRESS_TYPE
	 */
	public String _ADDRESS_TYPE = null;
	
	/**
	 * String:CITY
	 */
	public String _CITY = null;
	
	/**
	 * String:COMPANY
	 */
	public String _COMPANY = null;
	
	/**
	 * String:COUNTRY
	 */
	public String _COUNTRY = null;
	
	/**
	 * String:DEPARTMENT
	 */
	public String _DEPARTMENT = null;
	
	/**
	 * String:POSTAL_CODE
	 */
	public String _POSTAL_CODE = null;
	
	/**
	 * String:STATE
	 */
	public String _STATE = null;
	
	/**
	 * String:STREET1
	 */
	public String _STREET1 = null;
	
	/**
	 * String:STREET3
	 */
	public String _STREET3 = null;
	
	/**
	 * String:STREET2
	 */
	public String _STREET2 = null;
	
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
		// Null and empty namespace are treated alike, and the same branch chooses the end tag so
		// the pair stays consistent.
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
		// Shared with airMileageVO, so both types default to the same namespace.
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
		// Output order follows the field declarations, which places STREET3 before STREET2. For
		// example, an address with only _CITY and _COUNTRY set writes exactly two children, CITY
		// then COUNTRY. A field holding an empty string still produces an empty element.
		if(this._ACTIVE_FLAG != null){
			xml.startTag(null, "ACTIVE_FLAG");
			xml.text(this._ACTIVE_FLAG);
			xml.endTag(null, "ACTIVE_FLAG");
		}
		if(this._ADDRESS_ID != null){
			xml.startTag(null, "ADDRESS_ID");
			xml.text(this._ADDRESS_ID);
			xml.endTag(null, "ADDRESS_ID");
		}
		if(this._ADDRESS_TYPE != null){
			xml.startTag(null, "ADDRESS_TYPE");
			xml.text(this._ADDRESS_TYPE);
			xml.endTag(null, "ADDRESS_TYPE");
		}
		if(this._CITY != null){
			xml.startTag(null, "CITY");
			xml.text(this._CITY);
			xml.endTag(null, "CITY");
		}
		if(this._COMPANY != null){
			xml.startTag(null, "COMPANY");
			xml.text(this._COMPANY);
			xml.endTag(null, "COMPANY");
		}
		if(this._COUNTRY != null){
			xml.startTag(null, "COUNTRY");
			xml.text(this._COUNTRY);
			xml.endTag(null, "COUNTRY");
		}
		if(this._DEPARTMENT != null){
			xml.startTag(null, "DEPARTMENT");
			xml.text(this._DEPARTMENT);
			xml.endTag(null, "DEPARTMENT");
		}
		if(this._POSTAL_CODE != null){
			xml.startTag(null, "POSTAL_CODE");
			xml.text(this._POSTAL_CODE);
			xml.endTag(null, "POSTAL_CODE");
		}
		if(this._STATE != null){
			xml.startTag(null, "STATE");
			xml.text(this._STATE);
			xml.endTag(null, "STATE");
		}
		if(this._STREET1 != null){
			xml.startTag(null, "STREET1");
			xml.text(this._STREET1);
			xml.endTag(null, "STREET1");
		}
		// STREET3 is emitted ahead of STREET2; parse matches by name, so it accepts either order
		// when reading.
		if(this._STREET3 != null){
			xml.startTag(null, "STREET3");
			xml.text(this._STREET3);
			xml.endTag(null, "STREET3");
		}
		if(this._STREET2 != null){
			xml.startTag(null, "STREET2");
			xml.text(this._STREET2);
			xml.endTag(null, "STREET2");
		}
	}
	
	/**
	 * Pull Values From XML
	 */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// The parser must start on this address element's start tag; this call moves into its
			// content.
			int eventType = parser.next();
			// The loop ends on this element's end tag, since every recognized child is consumed
			// through its own end tag by nextText.
			while(eventType != XmlPullParser.END_TAG){
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if("ACTIVE_FLAG".equals(parser.getName())){
						// nextText returns the element's text and leaves the parser on its end
						// tag. An empty element yields an empty string rather than null.
						this._ACTIVE_FLAG = parser.nextText();
					}
					else if("ADDRESS_ID".equals(parser.getName())){
						this._ADDRESS_ID = parser.nextText();
					}
					else if("ADDRESS_TYPE".equals(parser.getName())){
						this._ADDRESS_TYPE = parser.nextText();
					}
					else if("CITY".equals(parser.getName())){
						this._CITY = parser.nextText();
					}
					else if("COMPANY".equals(parser.getName())){
						this._COMPANY = parser.nextText();
					}
					else if("COUNTRY".equals(parser.getName())){
						this._COUNTRY = parser.nextText();
					}
					else if("DEPARTMENT".equals(parser.getName())){
						this._DEPARTMENT = parser.nextText();
					}
					else if("POSTAL_CODE".equals(parser.getName())){
						this._POSTAL_CODE = parser.nextText();
					}
					else if("STATE".equals(parser.getName())){
						this._STATE = parser.nextText();
					}
					else if("STREET1".equals(parser.getName())){
						this._STREET1 = parser.nextText();
					}
					else if("STREET3".equals(parser.getName())){
						// Matched by name, so STREET3 may arrive before or after STREET2 without
						// changing the result.
						this._STREET3 = parser.nextText();
					}
					else if("STREET2".equals(parser.getName())){
						this._STREET2 = parser.nextText();
					}
					else{
						// Other element names go to UnknownSOAPObject with the same parser, and
						// that object is not stored.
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
