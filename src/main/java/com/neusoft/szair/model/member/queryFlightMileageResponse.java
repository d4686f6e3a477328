/*
 * Response wrapper holding an optional queryFlightMileageResultVO taken from the
 * QUERY_FLIGHT_MILEAGE_RESULT child. parse must be called with the parser on this element's start
 * tag and returns with the parser on this element's end tag, after the result object has filled
 * itself. toXml writes the same structure back out.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 查询航班里程响应 */
public class queryFlightMileageResponse implements SOAPObject {
	public queryFlightMileageResultVO _QUERY_FLIGHT_MILEAGE_RESULT = null;

	/**
	 * Set and read only through setexception and getexception; nothing here assigns it.
	 */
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
		// Example: with the result set, the output is the outer tag, then
		// QUERY_FLIGHT_MILEAGE_RESULT containing the result's fields, then the closing outer tag.
		// With the result null, only the empty outer tag is written.
		if (_QUERY_FLIGHT_MILEAGE_RESULT != null) {
			xml.startTag(null, "QUERY_FLIGHT_MILEAGE_RESULT");
			_QUERY_FLIGHT_MILEAGE_RESULT.addElementsToNode(xml);
			xml.endTag(null, "QUERY_FLIGHT_MILEAGE_RESULT");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					if ("QUERY_FLIGHT_MILEAGE_RESULT".equals(parser.getName())) {
						_QUERY_FLIGHT_MILEAGE_RESULT = new queryFlightMileageResultVO();
						_QUERY_FLIGHT_MILEAGE_RESULT.parse(binding, parser);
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
