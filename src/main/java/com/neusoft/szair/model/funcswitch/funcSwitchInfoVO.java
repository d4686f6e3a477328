/*
 * Carries one key and one value to and from an XML element. toXml wraps the output of
 * addElementsToNode, which writes each field only when non-null. parse fills both fields from the
 * children of the element the parser is on, printing errors and keeping whatever was read before
 * them.
 */
package com.neusoft.szair.model.funcswitch;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class funcSwitchInfoVO implements SOAPObject {

	@Override
	public void setexception(Exception ex) {
		this._exception = ex;
	}

	@Override
	public Exception getexception() {
		return _exception;
	}

	public String _DATA_KEY = null;
	public String _DATA_VALUE1 = null;

	/**
	 * Set only through setexception and never written to XML or set by parse.
	 */
	private Exception _exception = null;

	@Override
	public void toXml(XmlSerializer xml, String elementName, String ns)
			throws IOException {
		// Fall back to this type's own namespace when none is given
		if ((ns == null) || (ns.length() == 0)) {
			ns = getNamespace();
		}

		// Children are written with a null namespace, so only this wrapper element uses ns.
		xml.startTag(ns, elementName);

		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, elementName);
	}

	@Override
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/mobilemaster";
	}

	@Override
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// DATA_KEY always precedes DATA_VALUE1 when both are present.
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

	@Override
	public void parse(SOAPBinding soapBinding, XmlPullParser xpp) {
		int eventType = 0;
		try {
			// The parser must be on this element's start tag, and the first END_TAG reached ends
			// the loop, so each child handler must stop on its own end tag.
			eventType = xpp.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("DATA_KEY".equals(xpp.getName())) {
						_DATA_KEY = xpp.nextText();
					} else if ("DATA_VALUE1".equals(xpp.getName())) {
						_DATA_VALUE1 = xpp.nextText();
					} else {
						// Skip over elements this type does not know
						UnknownSOAPObject uso = new UnknownSOAPObject();
						uso.parse(soapBinding, xpp);
					}

					break;
				default:
					break;
				}
				eventType = xpp.next();
			}

		} catch (XmlPullParserException e) {
			// Failures are printed rather than rethrown, so callers can tell a partial read only
			// by finding null fields.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
