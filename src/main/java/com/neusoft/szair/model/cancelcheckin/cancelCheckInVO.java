/*
 * Holds the passenger and flight details of a cancel-check-in request as public string fields and
 * converts them to and from XML for the SOAP layer. toXml opens one wrapping element, calls
 * addAttributesToNode and then addElementsToNode, which writes one child element per non-null
 * field, and then closes the wrapper. parse works the other way: it fills the fields from the
 * child elements of an element the parser is already positioned on. Both directions use the same
 * element names, so a parsed object can be written back out unchanged.
 */
package com.neusoft.szair.model.cancelcheckin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class cancelCheckInVO implements SOAPObject {
	// 乘机人ID_NO
	public String _ID_NO = null;
	// 证件类型ID_TYPE
	public String _ID_TYPE = null;
	// 票证号ET_CODE
	public String _ET_CODE = null;
	// 航班日期FLIGHT_DATE
	public String _FLIGHT_DATE = null;
	// 航班号FLIGHT_NO
	public String _FLIGHT_NO = null;
	// 起飞城市ORG_CITY
	public String _ORG_CITY = null;
	// 乘机人电话PHONE_NO
	public String _PHONE_NO = null;
	// 到达城市DST_CITY
	public String _DST_CITY = null;

	/**
	 * Holds an exception handed in through setexception; nothing else in this class assigns it, so
	 * it stays null unless a caller records a failure.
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
		// A null or empty target falls back to this class's namespace, so toXml(s, "req", null)
		// and toXml(s, "req", "") both open the element in the namespace from getNamespace.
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
	
	/**
	 * Writes nothing, so the wrapping element carries no attributes.
	 */
	@Override
	public void addAttributesToNode(XmlSerializer xmlSerializer) throws IOException {
	}
	@Override
	public void addElementsToNode(XmlSerializer xmlSerializer) throws IOException {
		// Each field is emitted only when non-null, in this fixed order, with no namespace on the
		// child tag; an empty string still produces an empty element.
		if (_ID_NO != null) {
			xmlSerializer.startTag(null, "ID_NO");
			xmlSerializer.text(_ID_NO);
			xmlSerializer.endTag(null, "ID_NO");
		}
		if (_ID_TYPE != null) {
			xmlSerializer.startTag(null, "ID_TYPE");
			xmlSerializer.text(_ID_TYPE);
			xmlSerializer.endTag(null, "ID_TYPE");
		}
		if (_ET_CODE != null) {
			xmlSerializer.startTag(null, "ET_CODE");
			xmlSerializer.text(_ET_CODE);
			xmlSerializer.endTag(null, "ET_CODE");
		}
		if (_FLIGHT_DATE != null) {
			xmlSerializer.startTag(null, "FLIGHT_DATE");
			xmlSerializer.text(_FLIGHT_DATE);
			xmlSerializer.endTag(null, "FLIGHT_DATE");
		}
		if (_FLIGHT_NO != null) {
			xmlSerializer.startTag(null, "FLIGHT_NO");
			xmlSerializer.text(_FLIGHT_NO);
			xmlSerializer.endTag(null, "FLIGHT_NO");
		}
		if (_ORG_CITY != null) {
			xmlSerializer.startTag(null, "ORG_CITY");
			xmlSerializer.text(_ORG_CITY);
			xmlSerializer.endTag(null, "ORG_CITY");
		}
		if (_PHONE_NO != null) {
			xmlSerializer.startTag(null, "PHONE_NO");
			xmlSerializer.text(_PHONE_NO);
			xmlSerializer.endTag(null, "PHONE_NO");
		}
		if (_DST_CITY != null) {
			xmlSerializer.startTag(null, "DST_CITY");
			xmlSerializer.text(_DST_CITY);
			xmlSerializer.endTag(null, "DST_CITY");
		}
	}

	@Override
	public void parse(SOAPBinding handler, XmlPullParser parser) {
		try {
			// The parser must start on this object's start tag. For each known child, nextText
			// leaves the parser on that child's end tag and the next call moves past it, so the
			// loop stops at the wrapper's own end tag. Text and other events between children fall
			// through the switch untouched.
			for (int tag = parser.next(); tag != XmlPullParser.END_TAG; tag = parser.next()) {
			    UnknownSOAPObject osp = null;
				switch (tag) {
				case XmlPullParser.START_TAG:
					if ("ID_NO".equals(parser.getName())) {
						_ID_NO = parser.nextText();
					}else if ("ID_TYPE".equals(parser.getName())) {
						_ID_TYPE = parser.nextText();
					}else if ("ET_CODE".equals(parser.getName())) {
						_ET_CODE = parser.nextText();
					}else if ("FLIGHT_DATE".equals(parser.getName())) {
						_FLIGHT_DATE = parser.nextText();
					}else if ("FLIGHT_NO".equals(parser.getName())) {
						_FLIGHT_NO = parser.nextText();
					}else if ("ORG_CITY".equals(parser.getName())) {
						_ORG_CITY = parser.nextText();
					}else if ("PHONE_NO".equals(parser.getName())) {
						_PHONE_NO = parser.nextText();
					}else if ("DST_CITY".equals(parser.getName())) {
						_DST_CITY = parser.nextText();
					}else{
					    osp = new UnknownSOAPObject();
						osp.parse(handler, parser);
					    break;
					}
					break;
				}
			}
		} catch (XmlPullParserException e) {
			// Parse errors are printed, not rethrown or stored in _exception, so the caller gets
			// whatever fields were filled before the failure.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
