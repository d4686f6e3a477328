/*
 * Maps a four-field record to and from XML for a SOAP exchange. toXml opens the element, lets
 * addAttributesToNode (empty here) and addElementsToNode write one child per non-null field, then
 * closes it. parse reads those children back from an XmlPullParser into the same public fields. A
 * field left null is skipped on output, and an absent element leaves its field null on input.
 */
package com.neusoft.szair.model.kddc;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class kddcConditionVO implements SOAPObject {
	/**
	 * String:CERT_NO
	 */
	public String _CERT_NO = null;
	
	/**
	 * String:CERT_TYPE
	 */
	public String _CERT_TYPE = null;
	
	/**
	 * String:ORG_CITY
	 */
	public String _ORG_CITY = null;
	
	/**
	 * String:PHONE
	 */
	public String _PHONE = null;
	
	/**
	 * Set and read only through the two accessors below; parse does not fill it.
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
		// A null or empty namespace falls back to getNamespace(), and the same test picks the end
		// tag, so the start and end tags always match.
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
		return "http://com/shenzhenair/mobilewebservice/kddc";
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
		// Children are written with no namespace, in this fixed order; an empty string still
		// yields an empty element.
		if(this._CERT_NO != null){
			xml.startTag(null, "CERT_NO");
			xml.text(this._CERT_NO);
			xml.endTag(null, "CERT_NO");
		}
		if(this._CERT_TYPE != null){
			xml.startTag(null, "CERT_TYPE");
			xml.text(this._CERT_TYPE);
			xml.endTag(null, "CERT_TYPE");
		}
		if(this._ORG_CITY != null){
			xml.startTag(null, "ORG_CITY");
			xml.text(this._ORG_CITY);
			xml.endTag(null, "ORG_CITY");
		}
		if(this._PHONE != null){
			xml.startTag(null, "PHONE");
			xml.text(this._PHONE);
			xml.endTag(null, "PHONE");
		}
	}
	
	/**
	 * Pull Values From XML
	 */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// Expects the parser to be on this object's own start tag; this first step moves past
			// it.
			int eventType = parser.next();
			// Stops at the first END_TAG seen at this level, which is this object's own because
			// each child read by nextText ends on its own end tag; text and other events fall
			// through the switch untouched.
			while(eventType != XmlPullParser.END_TAG){
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if("CERT_NO".equals(parser.getName())){
						// nextText leaves the parser on the child's end tag. An empty element
						// gives an empty string, and a repeated tag overwrites the earlier value.
						this._CERT_NO = parser.nextText();
					}
					else if("CERT_TYPE".equals(parser.getName())){
						this._CERT_TYPE = parser.nextText();
					}
					else if("ORG_CITY".equals(parser.getName())){
						this._ORG_CITY = parser.nextText();
					}
					else if("PHONE".equals(parser.getName())){
						this._PHONE = parser.nextText();
					}
					else{
						// Elements with any other name go to a throwaway UnknownSOAPObject, and
						// nothing from them is kept here.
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
