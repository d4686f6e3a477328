/*
 * Holds a message operation result and maps it to and from XML: a delete flag, a list of messages,
 * a read result and an operation result. Serialization writes each non-null field as a child
 * element, with one MOBILE_MSG_LIST element per message filled by mobileMsgVO.addElementsToNode.
 * parse reads children in any order and builds each message through mobileMsgVO.parse. That call
 * returns with the parser on the message's closing tag, so this loop continues with the next
 * sibling.
 */
package com.neusoft.szair.model.mobilemsg;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class mobileMsgResultVO extends bookingResponseBaseVO implements SOAPObject {
	public String _DELETE_FLAG = null;
	public List<mobileMsgVO> _MOBILE_MSG_LIST = null;
	public String _READ_RESULT = null;
	public String _OP_RESULT = null;
	private Exception _exception = null;
	public void setexception(Exception ex) {
		this._exception = ex;
	}
	
	public Exception getexception() {
		return _exception;
	}
	
	
	public mobileMsgResultVO(){
	}
	
	public void toXml(XmlSerializer serializer, String tagName, String namespace) throws IOException {
		// A null or empty namespace is replaced by the message namespace.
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
		if(_DELETE_FLAG!=null){
			serializer.startTag(null, "DELETE_FLAG");
			serializer.text(_DELETE_FLAG);
			serializer.endTag(null, "DELETE_FLAG");
		}
		// Each list entry is wrapped here in its own MOBILE_MSG_LIST tag, so a list of three
		// writes three sibling elements. An empty list writes none.
		if(_MOBILE_MSG_LIST!=null&&_MOBILE_MSG_LIST.size()>0){
			final int len = _MOBILE_MSG_LIST.size();
		    for(int i=0;i<len;i++){
				serializer.startTag(null, "MOBILE_MSG_LIST");
				_MOBILE_MSG_LIST.get(i).addElementsToNode(serializer);
				serializer.endTag(null, "MOBILE_MSG_LIST");
			}
		}
		if(_READ_RESULT!=null){
			serializer.startTag(null, "READ_RESULT");
			serializer.text(_READ_RESULT);
			serializer.endTag(null, "READ_RESULT");
		}
		if(_OP_RESULT!=null){
			serializer.startTag(null, "OP_RESULT");
			serializer.text(_OP_RESULT);
			serializer.endTag(null, "OP_RESULT");
		}
	}
	/**
	 * 解析xml
	 */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// Called with the parser on this element's start tag. The first end tag reached at
			// this level is this element's own closing tag, which ends the loop.
			int event = parser.next();
			while (event != XmlPullParser.END_TAG) {
				switch (event) {
				case XmlPullParser.START_TAG:
					if("DELETE_FLAG".equals(parser.getName())){
						_DELETE_FLAG = parser.nextText();
					}
					else if ("MOBILE_MSG_LIST".equals(parser.getName())) {
						// Created on first use and only appended to. A response without
						// MOBILE_MSG_LIST elements leaves the field null rather than an empty
						// list.
						if(_MOBILE_MSG_LIST == null) _MOBILE_MSG_LIST = new ArrayList<mobileMsgVO>();
						mobileMsgVO item = new mobileMsgVO();
						item.parse(binding,parser);
					    _MOBILE_MSG_LIST.add(item);	
					}
					else if ("READ_RESULT".equals(parser.getName())) {
						_READ_RESULT = parser.nextText();
					}
					else if ("OP_RESULT".equals(parser.getName())) {
						// A repeated scalar element overwrites the earlier value, so the last
						// OP_RESULT read wins.
						_OP_RESULT = parser.nextText();
					}
					else{
						// Any other child is passed to an UnknownSOAPObject whose result is not
						// kept.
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
			// Errors are printed and not rethrown, so the caller gets a partly filled object
			// without any signal.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

}
