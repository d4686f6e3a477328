/*
 * Result of a flight-dynamics search: one OP_RESULT text value and a repeated FLIGHT_DYNA_INFO
 * element that parses into a list of flightDynaInfoVO. Writing emits OP_RESULT first and then one
 * wrapper per list item, filled by that item's addElementsToNode. Reading handles children in any
 * order and creates the list only when the first FLIGHT_DYNA_INFO arrives.
 */
package com.neusoft.szair.model.flightdyna;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class flightDynaSearchResultVO implements SOAPObject {
	/**
	 * Text of the OP_RESULT child; null when absent.
	 */
	public String _OP_RESULT = null;
	/**
	 * Stays null when the response held no FLIGHT_DYNA_INFO, so callers must check for null before
	 * iterating.
	 */
	public List<flightDynaInfoVO> _FLIGHT_DYNA_INFO = null;

	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// Uses getNamespace() when the namespace argument is null or empty.
		String ns = namespace != null && namespace.length() > 0 ? namespace : getNamespace();
		xml.startTag(ns, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, name);
	}

	public String getNamespace() {
		return "http://carrier.example/mobilewebservice/dynasearch";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_OP_RESULT != null) {
			xml.startTag(null, "OP_RESULT");
			xml.text(_OP_RESULT);
			xml.endTag(null, "OP_RESULT");
		}
		if (_FLIGHT_DYNA_INFO != null) {
			// Each item gets its own FLIGHT_DYNA_INFO wrapper. A null item throws
			// NullPointerException.
			for (flightDynaInfoVO item : _FLIGHT_DYNA_INFO) {
				xml.startTag(null, "FLIGHT_DYNA_INFO");
				item.addElementsToNode(xml);
				xml.endTag(null, "FLIGHT_DYNA_INFO");
			}
		}
	}

	/** Starts on this element's start tag and returns on its end tag. */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if ("OP_RESULT".equals(name)) {
						// nextText stops on OP_RESULT's end tag, so the loop continues with the
						// next sibling. A second OP_RESULT overwrites the first.
						_OP_RESULT = parser.nextText();
					} else if ("FLIGHT_DYNA_INFO".equals(name)) {
						// The list is created lazily, so parsing into an existing object appends
						// to what it already holds.
						if (_FLIGHT_DYNA_INFO == null) {
							_FLIGHT_DYNA_INFO = new ArrayList<flightDynaInfoVO>();
						}
						flightDynaInfoVO item = new flightDynaInfoVO();
						item.parse(binding, parser);
						_FLIGHT_DYNA_INFO.add(item);
					} else {
						// Other children are read into an UnknownSOAPObject and dropped.
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are printed, not stored. Items parsed before the error remain in the list.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
