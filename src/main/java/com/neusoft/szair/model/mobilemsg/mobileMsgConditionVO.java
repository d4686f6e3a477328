/*
 * Carries a message identifier and a UUID as a request condition and converts them to and from
 * XML. toXml wraps the two optional fields in an element whose namespace defaults to the message
 * namespace. parse fills the fields from child elements read by a pull parser.
 */
package com.neusoft.szair.model.mobilemsg;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class mobileMsgConditionVO implements SOAPObject {
	public String _MSG_ID = null;
	public String _UUID = null;
	private Exception _exception = null;
	public void setexception(Exception ex) {
		this._exception = ex;
	}
	
	public Exception getexception() {
		return _exception;
	}
	public mobileMsgConditionVO(){
		
	}
    
    
	public void toXml(XmlSerializer serializer, String tagName, String namespace) throws IOException {
		// A null or empty namespace is replaced by the message namespace from getNamespace.
		if (namespace == null || namespace.length() == 0) {
			namespace = getNamespace();
		}
		serializer.startTag(namespace, tagName);
		addAttributesToNode(serializer);
		addElementsToNode(serializer);
		serializer.endTag(namespace, tagName);
	}

	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/message";
	}
	public void addAttributesToNode(XmlSerializer serializer)
			throws IOException {
		
	}

	public void addElementsToNode(XmlSerializer serializer) throws IOException {
		// Null fields are left out, so a condition with only a UUID serializes as a single UUID
		// child.
		if(_MSG_ID!=null){
			serializer.startTag(null, "MSG_ID");
			serializer.text(_MSG_ID);
			serializer.endTag(null, "MSG_ID");
		}
		if(_UUID!=null){
			serializer.startTag(null, "UUID");
			serializer.text(_UUID);
			serializer.endTag(null, "UUID");
		}
	}
	/**
	 * 解析xml
	 */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// Starts after this element's start tag and stops at its closing tag. nextText leaves
			// the parser on each child's end tag, so those inner end tags never end the loop.
			int event = parser.next();
			while (event != XmlPullParser.END_TAG) {
				switch (event) {
				case XmlPullParser.START_TAG:
					if("MSG_ID".equals(parser.getName())){
						_MSG_ID = parser.nextText();
					}
					else if ("UUID".equals(parser.getName())) {
						_UUID = parser.nextText();
					}
					else{
						// Unrecognised children are handed to an UnknownSOAPObject and then
						// dropped.
						UnknownSOAPObject unknown = new UnknownSOAPObject();
						unknown.parse(binding, parser);
					}
					break;
				default:
					break;
				}
				event = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Parse errors are printed and swallowed, leaving any field read before the error in
			// place.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
}
