/*
 * Represents a single message and converts it to and from XML; its id, read flag, text, title and
 * update date are all kept as strings. mobileMsgResultVO calls addElementsToNode to write the
 * fields inside its own list wrapper and calls parse to read one message. toXml adds a wrapper
 * element for standalone use.
 */
package com.neusoft.szair.model.mobilemsg;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class mobileMsgVO implements SOAPObject,Serializable{
	public String _ID = null;
	public String _READ_FLAG = null;
	public String _TEXT = null;
	public String _TITLE = null;
	/**
	 * Kept as the text received; no date parsing happens here.
	 */
	public String _UPDATE_DATE = null;
	private Exception _exception = null;
	public void setexception(Exception ex) {
		this._exception = ex;
	}

	public Exception getexception() {
		return _exception;
	}
	public mobileMsgVO(){
		
	}
	public void toXml(XmlSerializer serializer, String tagName, String namespace) throws IOException {
		// Without a namespace argument the wrapper uses the message namespace from getNamespace.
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

	/**
	 * Writes only the child elements, without a wrapper, in a fixed order from ID to UPDATE_DATE.
	 * A message with only TITLE set produces one TITLE element.
	 */
	public void addElementsToNode(XmlSerializer serializer) throws IOException {
		if(_ID!=null){
			serializer.startTag(null, "ID");
			serializer.text(_ID);
			serializer.endTag(null, "ID");
		}
		if(_READ_FLAG!=null){
			serializer.startTag(null, "READ_FLAG");
			serializer.text(_READ_FLAG);
			serializer.endTag(null, "READ_FLAG");
		}
		if(_TEXT!=null){
			serializer.startTag(null, "TEXT");
			serializer.text(_TEXT);
			serializer.endTag(null, "TEXT");
		}
		if(_TITLE!=null){
			serializer.startTag(null, "TITLE");
			serializer.text(_TITLE);
			serializer.endTag(null, "TITLE");
		}
		if(_UPDATE_DATE!=null){
			serializer.startTag(null, "UPDATE_DATE");
			serializer.text(_UPDATE_DATE);
			serializer.endTag(null, "UPDATE_DATE");
		}
	}
	/**
	 * 解析xml
	 */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// Called with the parser on the message's start tag. The loop ends on its closing tag,
			// which is where mobileMsgResultVO expects the parser to be when it resumes.
			int event = parser.next();
			while (event != XmlPullParser.END_TAG) {
				switch (event) {
				case XmlPullParser.START_TAG:
					if("ID".equals(parser.getName())){
						_ID = parser.nextText();
					}else if("READ_FLAG".equals(parser.getName())){
						_READ_FLAG = parser.nextText();
					}else if("TEXT".equals(parser.getName())){
						_TEXT = parser.nextText();
					}else if("TITLE".equals(parser.getName())){
						_TITLE = parser.nextText();
					}else if("UPDATE_DATE".equals(parser.getName())){
						_UPDATE_DATE = parser.nextText();
					}else{
						// Unrecognised children go to an UnknownSOAPObject that is then discarded.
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
			// Errors are printed and swallowed, and the fields set before the failure remain.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

}
