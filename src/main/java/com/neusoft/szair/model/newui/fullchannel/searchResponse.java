/*
 * Converts one SOAP element that holds an optional searchFullchannelResultVO, under
 * SEARCH_FULL_CHANNEL_RESULT, to and from XML. Unlike its siblings, it exposes the stored failure
 * as a SOAPException. toXml writes the outer tag and addElementsToNode writes the wrapper around
 * the nested object's children. parse fills the field from a pull parser sitting on the outer
 * start tag.
 */
package com.neusoft.szair.model.newui.fullchannel;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class searchResponse implements SOAPObject {
	/**
	 * Null means the element was missing from parsed input, or that nothing is written on output.
	 * A repeated element keeps only the last one.
	 */
	public searchFullchannelResultVO _SEARCH_FULL_CHANNEL_RESULT = null;

	/**
	 * Stored as a plain Exception so that any failure can be recorded. Conversion happens only
	 * when it is read.
	 */
	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	/** Callers read the failure as a SOAPException; any other exception is wrapped as 999999. */
	public SOAPException getexception() {
		// When nothing was stored, the cast of null returns null, so a caller can test for null to
		// detect success.
		if (_exception == null || _exception instanceof SOAPException) {
			return (SOAPException) _exception;
		}
		// A new wrapper is built on every call, so two calls return different objects with the
		// same cause. The message comes from whatever SOAPConstants.getErrorMsg maps that code to.
		return new SOAPException("999999", SOAPConstants.getErrorMsg("999999"), _exception);
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// A null or empty namespace means the element is written in getNamespace().
		String ns = namespace != null && namespace.length() > 0 ? namespace : getNamespace();
		xml.startTag(ns, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, name);
	}

	public String getNamespace() {
		return "http://carrier.example/mobilewebservice/booking";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_SEARCH_FULL_CHANNEL_RESULT != null) {
			xml.startTag(null, "SEARCH_FULL_CHANNEL_RESULT");
			_SEARCH_FULL_CHANNEL_RESULT.addElementsToNode(xml);
			xml.endTag(null, "SEARCH_FULL_CHANNEL_RESULT");
		}
	}

	/** Starts on this element's start tag and returns on its end tag. */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// The loop stops on the first END_TAG. The nested and unknown child parses must
			// therefore each end on their own end tag, or the rest of this element would be cut
			// short.
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if ("SEARCH_FULL_CHANNEL_RESULT".equals(name)) {
						_SEARCH_FULL_CHANNEL_RESULT = new searchFullchannelResultVO();
						_SEARCH_FULL_CHANNEL_RESULT.parse(binding, parser);
					} else {
						new UnknownSOAPObject().parse(binding, parser);
					}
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
