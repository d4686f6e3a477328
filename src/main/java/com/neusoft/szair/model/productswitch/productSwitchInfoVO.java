/*
 * Maps a DATA_KEY and DATA_VALUE1 string pair in the mobilemaster namespace to and from XML. toXml
 * writes the wrapper element around the children from addElementsToNode, and parse fills the same
 * fields from a pull parser.
 */
package com.neusoft.szair.model.productswitch;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class productSwitchInfoVO implements SOAPObject {
	public String _DATA_KEY = null;
	public String _DATA_VALUE1 = null;

	private Exception _exception = null;

	public void setexception(Exception ex) {
		_exception = ex;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String _namespace) throws IOException {
		String namespace;
		// An empty or null namespace argument means getNamespace() is used for the wrapper; the
		// children are always written with no namespace.
		if (_namespace != null && _namespace.length() > 0) {
			namespace = _namespace;
		} else {
			namespace = getNamespace();
		}
		xml.startTag(namespace, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(namespace, name);
	}

	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/mobilemaster";
	}

	@SuppressWarnings("unused")
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	@SuppressWarnings("unused")
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// A null field produces no element, so a pair with only DATA_KEY "k" serialises as
		// <DATA_KEY>k</DATA_KEY>.
		if (_DATA_KEY != null) {
			xml.startTag(null, "DATA_KEY");
			xml.text(_DATA_KEY);
			xml.endTag(null, "DATA_KEY");
		}
		if (_DATA_VALUE1 != null) {
			xml.startTag(null, "DATA_VALUE1");
			xml.text(_DATA_VALUE1);
			xml.endTag(null, "DATA_VALUE1");
		}
	}

	public void parse(SOAPBinding soapBinding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("DATA_KEY".equals(parser.getName())) {
						// nextText leaves the parser on this child's end tag, so the next() below
						// steps past it instead of ending the loop there.
						_DATA_KEY = parser.nextText();
					} else if ("DATA_VALUE1".equals(parser.getName())) {
						_DATA_VALUE1 = parser.nextText();
					} else {
						SOAPObject object = new UnknownSOAPObject();
						object.parse(soapBinding, parser);
					}
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are printed and swallowed, and whatever fields were already read are kept.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
