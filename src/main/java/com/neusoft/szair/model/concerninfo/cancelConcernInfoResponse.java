/*
 * Holds a myConcernCancelResultVO under a CANCLE_CONCERN_RUSULT element and converts it to and
 * from XML in the concern namespace. toXml opens the caller-named element, and addElementsToNode
 * writes the wrapper and delegates its content to the result object. parse walks this element's
 * children, handing the wrapper to myConcernCancelResultVO.parse and any other child to
 * UnknownSOAPObject.
 */
package com.neusoft.szair.model.concerninfo;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class cancelConcernInfoResponse implements SOAPObject {

	public cancelConcernInfoResponse() {
	}

	/**
	 * Null until parse meets the wrapper tag; input without that tag leaves this null, and no
	 * error is reported.
	 */
	public myConcernCancelResultVO _CANCLE_CONCERN_RUSULT = null;

	private java.lang.Exception _exception = null;

	@Override
	public void setexception(java.lang.Exception exception) {
		_exception = exception;
	}

	@Override
	public java.lang.Exception getexception() {
		return _exception;
	}

	@Override
	public void toXml(XmlSerializer xs, String nodestr, String namespace)
			throws IOException {
		String text;
		// Example: toXml(xs, "cancelConcernInfoResponse", null) writes that tag in the concern
		// namespace, because the null argument falls back to getNamespace.
		if (namespace != null && namespace.length() > 0) {
			text = namespace;
		} else {
			text = getNamespace();
		}
		xs.startTag(text, nodestr);
		addAttributesToNode(xs);
		addElementsToNode(xs);
		xs.endTag(text, nodestr);
	}

	@Override
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/concern";
	}

	public void addAttributesToNode(XmlSerializer xs) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xs) throws IOException {
		String str = null;
		if (_CANCLE_CONCERN_RUSULT != null) {
			xs.startTag(str, "CANCLE_CONCERN_RUSULT");
			_CANCLE_CONCERN_RUSULT.addElementsToNode(xs);
			xs.endTag(str, "CANCLE_CONCERN_RUSULT");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// Each pass reads one event; TEXT and END_TAG need no action, and the loop condition
			// exits on the first end tag at this depth, which closes this element.
			for (int i = parser.next(); i != XmlPullParser.END_TAG; i = parser
					.next()) {
				switch (i) {
				case XmlPullParser.START_TAG:
					if ("CANCLE_CONCERN_RUSULT".equals(parser.getName())) {
						myConcernCancelResultVO _instance = new myConcernCancelResultVO();
						_instance.parse(binding, parser);
						_CANCLE_CONCERN_RUSULT = _instance;
					} else {
						UnknownSOAPObject _instance = new UnknownSOAPObject();
						_instance.parse(binding, parser);
					}
					break;
				case XmlPullParser.TEXT:
				case XmlPullParser.END_TAG:
					break;
				}

			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
	}
}
