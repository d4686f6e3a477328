/*
 * Carries the result of a cancel-check-in call (return code, message, send state and operation
 * result) and maps it to and from XML the same way the request object does. parse fills the four
 * fields from the child elements of the response element, and toXml writes them back inside a
 * caller-named wrapper, skipping null fields.
 */
package com.neusoft.szair.model.cancelcheckin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class returnCancelCheckInVO extends bookingResponseBaseVO implements SOAPObject {
	// 返回代码RETURN_CODE
	public String _RETURN_CODE = null;
	// 返回消息RETURN_MSG
	public String _RETURN_MSG = null;
	// 发送状态SEND_STATE
    public String _SEND_STATE = null;
	// 操作结果OP_RESULT
    public String _OP_RESULT = null;
	/**
	 * Set only through setexception; parsing never fills it, even when parsing fails.
	 */
	private Exception _exception = null;

	/**
	 * Set the occurred exception
	 */
	@Override
	public void setexception(Exception exception) {
		this._exception = exception;
	}
	
	/**
	 * Get the occurred exception
	 */
	@Override
	public Exception getexception() {
		return _exception;
	}
	
	@Override
	public void toXml(XmlSerializer xmlSerializer, String argName, String target) throws IOException {
		// A null or empty target uses getNamespace instead, so a caller may pass "" to get this
		// class's namespace.
		if (target != null && target.length() > 0) {
			target = target;
		} else {
			target = getNamespace();
		}
		xmlSerializer.startTag(target, argName);
		addAttributesToNode(xmlSerializer);
		addElementsToNode(xmlSerializer);
		xmlSerializer.endTag(target, argName);
	}

	@Override
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/checkin";
	}
	
	@Override
	public void addAttributesToNode(XmlSerializer xmlSerializer) throws IOException {
	}

	@Override
	public void addElementsToNode(XmlSerializer xmlSerializer) throws IOException {
		// Elements are written in the order RETURN_CODE, RETURN_MSG, SEND_STATE, OP_RESULT. Null
		// fields are left out entirely, so a response parsed without OP_RESULT is written back
		// without it.
		if (_RETURN_CODE != null) {
			xmlSerializer.startTag(null, "RETURN_CODE");
			xmlSerializer.text(_RETURN_CODE);
			xmlSerializer.endTag(null, "RETURN_CODE");
		}
		if (_RETURN_MSG != null) {
			xmlSerializer.startTag(null, "RETURN_MSG");
			xmlSerializer.text(_RETURN_MSG);
			xmlSerializer.endTag(null, "RETURN_MSG");
		}
		if (_SEND_STATE != null) {
			xmlSerializer.startTag(null, "SEND_STATE");
			xmlSerializer.text(_SEND_STATE);
			xmlSerializer.endTag(null, "SEND_STATE");
		}
		if (_OP_RESULT != null) {
			xmlSerializer.startTag(null, "OP_RESULT");
			xmlSerializer.text(_OP_RESULT);
			xmlSerializer.endTag(null, "OP_RESULT");
		}
	}

	@Override
	public void parse(SOAPBinding handler, XmlPullParser parser) {
		try {
			// The loop starts from the response element's start tag. Each known child's nextText
			// leaves the parser on that child's end tag, so the first END_TAG the loop itself
			// reaches is the enclosing one.
			for (int tag = parser.next(); tag != XmlPullParser.END_TAG; tag = parser.next()) {
			    UnknownSOAPObject osp = null;
				switch (tag) {
				case XmlPullParser.START_TAG:
					if ("RETURN_CODE".equals(parser.getName())) {
						_RETURN_CODE = parser.nextText();
					}else if ("RETURN_MSG".equals(parser.getName())) {
						_RETURN_MSG = parser.nextText();
					}else if ("SEND_STATE".equals(parser.getName())) {
						_SEND_STATE = parser.nextText();
					}else if ("OP_RESULT".equals(parser.getName())) {
						_OP_RESULT = parser.nextText();
					}else{
					    // Any child element not named by one of the four fields goes to a
					    // throwaway UnknownSOAPObject with the same parser.
					    osp = new UnknownSOAPObject();
						osp.parse(handler, parser);
					    break;
					}
					break;
				}
			}
		} catch (XmlPullParserException e) {
			// Errors are only printed; fields read before the failure keep their values and the
			// rest stay as they were.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
