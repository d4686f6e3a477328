/*
 * Reply element of the flightSearch operation, holding one flightSearchResultVO. toXml and
 * addElementsToNode write the result's children inside FLIGHT_SEARCH_RESULT. parse fills the field
 * from that child and passes other children to UnknownSOAPObject. The booking binding returns an
 * instance on every path, with failures carried in the exception field.
 */
package com.neusoft.szair.model.internation;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class flightSearchResponse implements SOAPObject {
	/**
	 * Null both when the reply had no FLIGHT_SEARCH_RESULT and when the binding created this
	 * object only to carry an exception, so check getexception first.
	 */
	public flightSearchResultVO _FLIGHT_SEARCH_RESULT = null;

	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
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
		return "http://carrier.example/mobilewebservice/booking";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_FLIGHT_SEARCH_RESULT != null) {
			xml.startTag(null, "FLIGHT_SEARCH_RESULT");
			_FLIGHT_SEARCH_RESULT.addElementsToNode(xml);
			xml.endTag(null, "FLIGHT_SEARCH_RESULT");
		}
	}

	/** Starts on this element's start tag and returns on its end tag. */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if ("FLIGHT_SEARCH_RESULT".equals(name)) {
						_FLIGHT_SEARCH_RESULT = new flightSearchResultVO();
						_FLIGHT_SEARCH_RESULT.parse(binding, parser);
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
