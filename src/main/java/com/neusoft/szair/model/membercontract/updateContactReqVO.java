/*
 * Carries the fields of a contact update request, covering address, region, contact person, email,
 * phones, type, usage count and caller details, and converts them to and from XML in the contact
 * namespace. toXml writes the wrapper element and delegates the body to addElementsToNode. parse
 * reads the same tags back in any order, so a request written by this class can be read by it
 * again. Most fields mirror vipContact, but the tag names are not identical between the two
 * classes.
 */
package com.neusoft.szair.model.membercontract;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class updateContactReqVO extends baseReqVO implements SOAPObject {

	public String _ADDRESS = null;

	public String _AREA = null;

	public String _CITY = null;

	public String _COMMON = null;

	public String _CONSIGNEE = null;

	public String _COUNTRY_CD = null;

	public String _EMAIL = null;

	public String _ID = null;

	public String _MOBILE = null;

	public String _PHONE = null;

	public String _POSTALCODE = null;

	public String _STATE = null;

	public String _TYPE = null;

	/**
	 * This is the only numeric field. It is written via String.valueOf and read via
	 * Integer.valueOf, so its text must be a plain decimal integer.
	 */
	public Integer _USED_TIMES = null;

	public String _USER_ID = null;

	public String _APP_ID = null;

	public String _APP_IP = null;

	/**
	 * Only setexception ever assigns this field within this class. Parse errors are printed and
	 * never stored here.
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
		// Null or empty falls back to the contact namespace for the wrapper only. Children are
		// written unqualified.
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

		// Elements are emitted in this fixed order and each is skipped when its field is null. A
		// request with only _ID and _MOBILE set therefore writes just <ID> followed by <MOBILE>.
		// Empty strings are still written as empty elements.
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

		// This class uses the tag EMAIL, while vipContact writes and reads EMAMIL. Copying between
		// the two means mapping _EMAIL to _EMAMIL by hand.
		if (_EMAIL != null) {
			serializer.startTag(null, "EMAIL");
			serializer.text(_EMAIL);
			serializer.endTag(null, "EMAIL");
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

		// vipContact has no TYPE field, so this value has no counterpart in the contact records
		// returned by a query.
		if (_TYPE != null) {
			serializer.startTag(null, "TYPE");
			serializer.text(_TYPE);
			serializer.endTag(null, "TYPE");
		}

		if (_USED_TIMES != null) {
			serializer.startTag(null, "USED_TIMES");
			// Written as decimal text, so 3 becomes <USED_TIMES>3</USED_TIMES>.
			serializer.text(String.valueOf(_USED_TIMES));
			serializer.endTag(null, "USED_TIMES");
		}

		if (_USER_ID != null) {
			serializer.startTag(null, "USER_ID");
			serializer.text(_USER_ID);
			serializer.endTag(null, "USER_ID");
		}

		if (_APP_ID != null) {
			serializer.startTag(null, "APP_ID");
			serializer.text(_APP_ID);
			serializer.endTag(null, "APP_ID");
		}

		if (_APP_IP != null) {
			serializer.startTag(null, "APP_IP");
			serializer.text(_APP_IP);
			serializer.endTag(null, "APP_IP");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// The parser must sit on this object's start tag, which the first next() skips. Each
			// matched child is read with nextText, leaving the parser on that child's end tag, so
			// the loop only stops at this object's own END_TAG.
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
					} else if ("EMAIL".equals(parser.getName())) {
						_EMAIL = parser.nextText();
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
					} else if ("TYPE".equals(parser.getName())) {
						_TYPE = parser.nextText();
					} else if ("USED_TIMES".equals(parser.getName())) {
						// Text such as "2" parses to 2. Empty or non-numeric text throws
						// NumberFormatException, which is not among the caught exceptions and so
						// propagates out of parse.
						_USED_TIMES = Integer.valueOf(parser.nextText());
					} else if ("USER_ID".equals(parser.getName())) {
						_USER_ID = parser.nextText();
					} else if ("APP_ID".equals(parser.getName())) {
						_APP_ID = parser.nextText();
					} else if ("APP_IP".equals(parser.getName())) {
						_APP_IP = parser.nextText();
					} else {
						// skip unknown elements
						UnknownSOAPObject obj = new UnknownSOAPObject();
						// An unrecognized tag is handed over while the parser is still on its
						// start tag, so no field here changes.
						obj.parse(binding, parser);
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException xppe) {
			// The trace is printed and the method returns normally, leaving fields read so far set
			// and the others null.
			xppe.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

}
