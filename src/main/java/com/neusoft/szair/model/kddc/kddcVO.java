/*
 * Carries four string values between this model and XML. Writing goes toXml, then
 * addAttributesToNode (which writes nothing), then addElementsToNode, and the outer tag wraps
 * whatever children were written. Reading goes through parse, which walks the children of one
 * element and stores each recognized one in the field of the same name. A null field round-trips
 * as a missing element.
 */
package com.neusoft.szair.model.kddc;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class kddcVO implements SOAPObject {
	/**
	 * String:KDDC_MONEY
	 */
	public String _KDDC_MONEY = null;
	
	/**
	 * String:KDDC_NUM
	 */
	public String _KDDC_NUM = null;
	
	/**
	 * String:KDDC_STATUS
	 */
	public String _KDDC_STATUS = null;
	
	/**
	 * String:KDDC_TYPE
	 */
	public String _KDDC_TYPE = null;
	
	/**
	 * Only the accessor pair touches this; nothing in the XML paths reads or writes it.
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
		// An empty namespace counts as none, so the object's own namespace is used for both tags.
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
		// Same value as kddcConditionVO in this package, so both types serialize under one
		// namespace when no namespace is passed.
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
		// Each non-null field becomes one unqualified child, in field order. For example, if only
		// _KDDC_NUM and _KDDC_TYPE are set, exactly two children are written, KDDC_NUM then
		// KDDC_TYPE.
		if(this._KDDC_MONEY != null){
			xml.startTag(null, "KDDC_MONEY");
			xml.text(this._KDDC_MONEY);
			xml.endTag(null, "KDDC_MONEY");
		}
		if(this._KDDC_NUM != null){
			xml.startTag(null, "KDDC_NUM");
			xml.text(this._KDDC_NUM);
			xml.endTag(null, "KDDC_NUM");
		}
		if(this._KDDC_STATUS != null){
			xml.startTag(null, "KDDC_STATUS");
			xml.text(this._KDDC_STATUS);
			xml.endTag(null, "KDDC_STATUS");
		}
		if(this._KDDC_TYPE != null){
			xml.startTag(null, "KDDC_TYPE");
			xml.text(this._KDDC_TYPE);
			xml.endTag(null, "KDDC_TYPE");
		}
	}
	
	/**
	 * Pull Values From XML
	 */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// The caller must leave the parser on this element's start tag; the first next() steps
			// into its content.
			int eventType = parser.next();
			// Ends at this element's end tag, because every field read by nextText leaves the
			// parser on that child's end tag before the next() below.
			while(eventType != XmlPullParser.END_TAG){
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if("KDDC_MONEY".equals(parser.getName())){
						// Text is taken as-is with no trimming or type check, so a numeric-looking
						// value stays a string.
						this._KDDC_MONEY = parser.nextText();
					}
					else if("KDDC_NUM".equals(parser.getName())){
						this._KDDC_NUM = parser.nextText();
					}
					else if("KDDC_STATUS".equals(parser.getName())){
						this._KDDC_STATUS = parser.nextText();
					}
					else if("KDDC_TYPE".equals(parser.getName())){
						this._KDDC_TYPE = parser.nextText();
					}
					else{
						// Unrecognized children are handed to UnknownSOAPObject with the same
						// parser, and its result is dropped.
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
