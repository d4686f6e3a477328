/*
 * Moves a two-field record, an identifier and a content string, between objects and XML. toXml
 * writes the wrapping element and delegates the children to addElementsToNode; parse fills the
 * fields from the children of the element the parser stands on. Fields that are null are left out
 * of the output, and parsing only assigns fields whose elements appear.
 */
package com.neusoft.szair.model.loadingselectword;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class loadingSelectWordInfoVO implements SOAPObject {
	/**
	 * String:ID
	 */
	public String _ID = null;
	
	/**
	 * String:RESULT_CONTENT
	 */
	public String _RESULT_CONTENT = null;
	
	/**
	 * Held for callers through the accessors; the XML methods ignore it.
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
		// Without a non-empty namespace argument, the element is qualified with getNamespace().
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
		// A different namespace from the kddc types; it applies only when toXml gets no namespace.
		return "http://com/shenzhenair/mobilewebservice/wordselect";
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
		// Children carry no namespace. ID is always written before RESULT_CONTENT, and either is
		// omitted when null.
		if(this._ID != null){
			xml.startTag(null, "ID");
			xml.text(this._ID);
			xml.endTag(null, "ID");
		}
		if(this._RESULT_CONTENT != null){
			xml.startTag(null, "RESULT_CONTENT");
			xml.text(this._RESULT_CONTENT);
			xml.endTag(null, "RESULT_CONTENT");
		}
	}
	
	/**
	 * Pull Values From XML
	 */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// Precondition: positioned on this element's start tag.
			int eventType = parser.next();
			while(eventType != XmlPullParser.END_TAG){
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if("ID".equals(parser.getName())){
						// After nextText the parser sits on the ID end tag, so the next() below
						// moves to the following sibling or to the closing tag.
						this._ID = parser.nextText();
					}
					else if("RESULT_CONTENT".equals(parser.getName())){
						this._RESULT_CONTENT = parser.nextText();
					}
					else{
						// Any other child goes to UnknownSOAPObject, and the object is discarded.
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
