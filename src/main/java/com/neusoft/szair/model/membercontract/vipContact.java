/*
 * Models one contact record inside a query response and converts its fields to and from XML in the
 * contact namespace. queryContactRespVO wraps each record in a VIPCONTACTS element and calls
 * addElementsToNode and parse directly. So a record usually writes and reads only its inner
 * fields, and toXml is needed only when a standalone wrapper is wanted. parse tolerates a badly
 * formatted usage count, where the request classes throw.
 */
package com.neusoft.szair.model.membercontract;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class vipContact implements SOAPObject {
	
	public String _ADDRESS = null;

	public String _AREA = null;

	public String _CITY = null;

	public String _COMMON = null;

	public String _CONSIGNEE = null;

	public String _COUNTRY_CD = null;

	/**
	 * Both the writer and the reader use the tag EMAMIL for this field. Renaming either side alone
	 * would stop the email from surviving a round trip.
	 */
	public String _EMAMIL = null;

	public String _ID = null;

	public String _MOBILE = null;

	public String _PHONE = null;

	public String _POSTALCODE = null;

	public String _STATE = null;

	/**
	 * After parse this stays null when USED_TIMES is absent, empty or non-numeric.
	 */
	public Integer _USED_TIMES = null;

	public String _USER_ID = null;

	/**
	 * Only setexception ever assigns this field within this class. parse prints its errors
	 * instead.
	 */
	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer serializer, String name,
			String defaultNamespace) throws IOException {
		String namespace = defaultNamespace;
		// Null or empty falls back to the contact namespace for the wrapper; child elements carry
		// no namespace.
		if (namespace == null || namespace.length() == 0) {
			namespace = getNamespace();
		}
		serializer.startTag(namespace, name);
		addAttributesToNode(serializer);
		addElementsToNode(serializer);
		serializer.endTag(namespace, name);
	}

	public String getNamespace() {
		return "http://com/szcares/member/webservice/contact";
	}

	public void addAttributesToNode(XmlSerializer serializer)
			throws IOException {
	}

	public void addElementsToNode(XmlSerializer serializer) throws IOException {

		// Output order is fixed and null fields are omitted. The parser accepts the tags in any
		// order, so that order does not matter for reading them back.
		if (_ADDRESS != null) {
			serializer.startTag(null, "ADDRESS");
			serializer.text(_ADDRESS);
			serializer.endTag(null, "ADDRESS");
		}

		if (_AREA != null) {
			serializer.startTag(null, "AREA");
			serializer.text(_AREA);
			serializer.endTag(null, "AREA");
		}

		if (_CITY != null) {
			serializer.startTag(null, "CITY");
			serializer.text(_CITY);
			serializer.endTag(null, "CITY");
		}

		if (_COMMON != null) {
			serializer.startTag(null, "COMMON");
			serializer.text(_COMMON);
			serializer.endTag(null, "COMMON");
		}

		if (_CONSIGNEE != null) {
			serializer.startTag(null, "CONSIGNEE");
			serializer.text(_CONSIGNEE);
			serializer.endTag(null, "CONSIGNEE");
		}

		if (_COUNTRY_CD != null) {
			serializer.startTag(null, "COUNTRY_CD");
			serializer.text(_COUNTRY_CD);
			serializer.endTag(null, "COUNTRY_CD");
		}

		if (_EMAMIL != null) {
			serializer.startTag(null, "EMAMIL");
			serializer.text(_EMAMIL);
			serializer.endTag(null, "EMAMIL");
		}

		if (_ID != null) {
			serializer.startTag(null, "ID");
			serializer.text(_ID);
			serializer.endTag(null, "ID");
		}

		if (_MOBILE != null) {
			serializer.startTag(null, "MOBILE");
			serializer.text(_MOBILE);
			serializer.endTag(null, "MOBILE");
		}

		if (_PHONE != null) {
			serializer.startTag(null, "PHONE");
			serializer.text(_PHONE);
			serializer.endTag(null, "PHONE");
		}

		if (_POSTALCODE != null) {
			serializer.startTag(null, "POSTALCODE");
			serializer.text(_POSTALCODE);
			serializer.endTag(null, "POSTALCODE");
		}

		if (_STATE != null) {
			serializer.startTag(null, "STATE");
			serializer.text(_STATE);
			serializer.endTag(null, "STATE");
		}

		if (_USED_TIMES != null) {
			// A non-null count is written as decimal text, for example 5 becomes
			// <USED_TIMES>5</USED_TIMES>.
			serializer.startTag(null, "USED_TIMES");
			serializer.text(String.valueOf(_USED_TIMES));
			serializer.endTag(null, "USED_TIMES");
		}

		if (_USER_ID != null) {
			serializer.startTag(null, "USER_ID");
			serializer.text(_USER_ID);
			serializer.endTag(null, "USER_ID");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// When called from queryContactRespVO, the parser sits on a VIPCONTACTS start tag. The
			// loop then ends on the matching VIPCONTACTS end tag.
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("ADDRESS".equals(parser.getName())) {
						_ADDRESS = parser.nextText();
					} else if ("AREA".equals(parser.getName())) {
						_AREA = parser.nextText();
					} else if ("CITY".equals(parser.getName())) {
						_CITY = parser.nextText();
					} else if ("COMMON".equals(parser.getName())) {
						_COMMON = parser.nextText();
					} else if ("CONSIGNEE".equals(parser.getName())) {
						_CONSIGNEE = parser.nextText();
					} else if ("COUNTRY_CD".equals(parser.getName())) {
						_COUNTRY_CD = parser.nextText();
					} else if ("EMAMIL".equals(parser.getName())) {
						_EMAMIL = parser.nextText();
					} else if ("ID".equals(parser.getName())) {
						_ID = parser.nextText();
					} else if ("MOBILE".equals(parser.getName())) {
						_MOBILE = parser.nextText();
					} else if ("PHONE".equals(parser.getName())) {
						_PHONE = parser.nextText();
					} else if ("POSTALCODE".equals(parser.getName())) {
						_POSTALCODE = parser.nextText();
					} else if ("STATE".equals(parser.getName())) {
						_STATE = parser.nextText();
					} else if ("USED_TIMES".equals(parser.getName())) {
						// Space-padded text is trimmed; non-numeric or empty text leaves the
						// field null.
						String usedTimes = parser.nextText();
						// For example, " 4 " gives 4, while "x" or "" throws and is caught here.
						// The loop then carries on with the remaining siblings.
						try {
							_USED_TIMES = Integer.valueOf(usedTimes.trim());
						} catch (NumberFormatException nfe) {
							_USED_TIMES = null;
						}
					} else if ("USER_ID".equals(parser.getName())) {
						_USER_ID = parser.nextText();
					} else {
						// skip unknown elements
						UnknownSOAPObject obj = new UnknownSOAPObject();
						// This includes a TYPE element, since this class has no field for it.
						obj.parse(binding, parser);
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException xppe) {
			// The stack trace is printed and the partly filled record is still what the caller
			// keeps, for instance in the response's contact list.
			xppe.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

}
