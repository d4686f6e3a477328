/*
 * Holds one detail line of seven strings and converts it to and from XML for SOAP calls. It also
 * implements Serializable, so instances can go through Java serialization. toXml writes a wrapper
 * element, namespaced by the caller or by getNamespace, holding a text child for each non-null
 * field. parse reads those children back by name. The public fields are the only state the two
 * directions share.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class crmStatementDetailVO implements SOAPObject, Serializable {
	/**
	 * Every value is kept as a string exactly as read or written. No field is parsed into a number
	 * or date here.
	 */
	public String _ACCRUAL_AVAILBLE_MILES = null;
	public String _ACCRUAL_CLIB_MILES = null;
	public String _ACCRUAL_CLIB_SEGMENTS = null;
	public String _ACTIVITES = null;
	public String _DATE = null;
	public String _DEBITS = null;
	public String _TYPE = null;
	private Exception _exception = null;

	public crmStatementDetailVO() {

	}

	public void setexception(Exception _e) {
		this._exception = _e;
	}

	public Exception getexception() {
		return _exception;
	}

	/**
	 * A null or empty _namespace uses getNamespace. Child elements get a null namespace.
	 */
	public void toXml(XmlSerializer _xml, String _tag, String _namespace)
			throws java.io.IOException {
		String _namespace_1;
		if (_namespace != null && _namespace.length() > 0) {
			_namespace_1 = _namespace;
		} else {
			_namespace_1 = getNamespace();
		}
		_xml.startTag(_namespace_1, _tag);
		// Attributes must precede any child content in the start tag, so this runs before
		// addElementsToNode.
		addAttributesToNode(_xml);
		addElementsToNode(_xml);
		_xml.endTag(_namespace_1, _tag);
	}

	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/frequentFlyer";
	}

	public void addAttributesToNode(XmlSerializer _xml) throws IOException {

	}

	/**
	 * The order of these checks fixes the output order. A null field is omitted, and an empty
	 * string yields an empty element. For example, with only _DATE and _TYPE set, the output holds
	 * DATE then TYPE.
	 */
	public void addElementsToNode(XmlSerializer _xml) throws IOException {
		if (_ACCRUAL_AVAILBLE_MILES != null) {
			_xml.startTag(null, "ACCRUAL_AVAILBLE_MILES");
			_xml.text(_ACCRUAL_AVAILBLE_MILES);
			_xml.endTag(null, "ACCRUAL_AVAILBLE_MILES");
		}
		if (_ACCRUAL_CLIB_MILES != null) {
			_xml.startTag(null, "ACCRUAL_CLIB_MILES");
			_xml.text(_ACCRUAL_CLIB_MILES);
			_xml.endTag(null, "ACCRUAL_CLIB_MILES");
		}
		if (_ACCRUAL_CLIB_SEGMENTS != null) {
			_xml.startTag(null, "ACCRUAL_CLIB_SEGMENTS");
			_xml.text(_ACCRUAL_CLIB_SEGMENTS);
			_xml.endTag(null, "ACCRUAL_CLIB_SEGMENTS");
		}
		if (_ACTIVITES != null) {
			_xml.startTag(null, "ACTIVITES");
			_xml.text(_ACTIVITES);
			_xml.endTag(null, "ACTIVITES");
		}
		if (_DATE != null) {
			_xml.startTag(null, "DATE");
			_xml.text(_DATE);
			_xml.endTag(null, "DATE");
		}
		if (_DEBITS != null) {
			_xml.startTag(null, "DEBITS");
			_xml.text(_DEBITS);
			_xml.endTag(null, "DEBITS");
		}
		if (_TYPE != null) {
			_xml.startTag(null, "TYPE");
			_xml.text(_TYPE);
			_xml.endTag(null, "TYPE");
		}

	}

	@SuppressWarnings("unchecked")
	public void parse(SOAPBinding binding, XmlPullParser _parser) {
		try {
			int _eventType = _parser.next();
			while (_eventType != _parser.END_TAG) {
				switch (_eventType) {
				case XmlPullParser.START_TAG:

					if ("ACCRUAL_AVAILBLE_MILES".equals(_parser.getName())) {
						// A repeated element overwrites the earlier value. Nested markup inside a
						// text element makes nextText throw, which is handled by the catch below.
						_ACCRUAL_AVAILBLE_MILES = _parser.nextText();
						break;
					}

					if ("ACCRUAL_CLIB_MILES".equals(_parser.getName())) {
						_ACCRUAL_CLIB_MILES = _parser.nextText();
						break;
					}

					if ("ACCRUAL_CLIB_SEGMENTS".equals(_parser.getName())) {
						_ACCRUAL_CLIB_SEGMENTS = _parser.nextText();
						break;
					}

					if ("ACTIVITES".equals(_parser.getName())) {
						_ACTIVITES = _parser.nextText();
						break;
					}

					if ("DATE".equals(_parser.getName())) {
						_DATE = _parser.nextText();
						break;
					}

					if ("DEBITS".equals(_parser.getName())) {
						_DEBITS = _parser.nextText();
						break;
					}

					if ("TYPE".equals(_parser.getName())) {
						_TYPE = _parser.nextText();
						break;
					}

					// Unknown element names are passed to UnknownSOAPObject and nothing from them
					// is kept.
					UnknownSOAPObject _soUnknown = new UnknownSOAPObject();
					_soUnknown.parse(binding, _parser);
					break;
				case XmlPullParser.CDSECT:
				case XmlPullParser.DOCDECL:
				case XmlPullParser.ENTITY_REF:
				case XmlPullParser.IGNORABLE_WHITESPACE:
				case XmlPullParser.PROCESSING_INSTRUCTION:
				case XmlPullParser.TEXT:
				case XmlPullParser.START_DOCUMENT:
				case XmlPullParser.END_DOCUMENT:
				default:
					break;
				}
				_eventType = _parser.next();
			}
		} catch (XmlPullParserException e) {
			// The error is printed and parse returns normally. Fields read before it keep their
			// values.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
