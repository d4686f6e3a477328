/*
 * Holds a bookingResponseBaseVO under MEMBER_EXT_INFO_UPD_WORKFLOW_RESULT, carrying the CODE,
 * MESSAGE and OP_RESULT fields. parse walks the outer element's children, builds the result when
 * its tag appears and passes other elements to UnknownSOAPObject. toXml and addElementsToNode
 * write the same layout back out.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 更新会员联系信息响应 */
public class memberExtInfoUpdWorkflowResponse implements SOAPObject {
	/**
	 * Because it is typed as the shared bookingResponseBaseVO, this result has no fields beyond
	 * CODE, MESSAGE and OP_RESULT.
	 */
	public bookingResponseBaseVO _MEMBER_EXT_INFO_UPD_WORKFLOW_RESULT = null;

	private Exception _exception = null;

	public void setexception(Exception exception) {
		_exception = exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		String ns = namespace != null && namespace.length() > 0 ? namespace : getNamespace();
		xml.startTag(ns, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, name);
	}

	public String getNamespace() {
		return "http://carrier.example/mobilewebservice/frequentFlyer";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// It is written only when set, and the child writes its three text elements directly
		// inside this tag.
		if (_MEMBER_EXT_INFO_UPD_WORKFLOW_RESULT != null) {
			xml.startTag(null, "MEMBER_EXT_INFO_UPD_WORKFLOW_RESULT");
			_MEMBER_EXT_INFO_UPD_WORKFLOW_RESULT.addElementsToNode(xml);
			xml.endTag(null, "MEMBER_EXT_INFO_UPD_WORKFLOW_RESULT");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// Example: for
			// <r><MEMBER_EXT_INFO_UPD_WORKFLOW_RESULT><CODE>0</CODE></MEMBER_EXT_INFO_UPD_WORKFLOW_RESULT></r>,
			// with the parser on <r>, the result gets _CODE "0" and the loop stops on </r>.
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					if ("MEMBER_EXT_INFO_UPD_WORKFLOW_RESULT".equals(parser.getName())) {
						_MEMBER_EXT_INFO_UPD_WORKFLOW_RESULT = new bookingResponseBaseVO();
						_MEMBER_EXT_INFO_UPD_WORKFLOW_RESULT.parse(binding, parser);
					} else {
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			// On failure the field keeps what was parsed so far, and the error is only printed.
			e.printStackTrace();
		}
	}
}
