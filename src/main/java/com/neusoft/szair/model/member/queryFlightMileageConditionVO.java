/*
 * Holds four optional string query fields and converts them to and from XML. toXml writes the
 * wrapper element in the given or default namespace, and addElementsToNode emits CRM_MEMBER_ID,
 * END_TO, START_FROM and USER_ID in that order. parse reads the same names back into the same
 * fields, so the public fields are the only state both directions share.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryFlightMileageConditionVO implements SOAPObject {
	public String _CRM_MEMBER_ID = null;
	public String _END_TO = null;
	public String _START_FROM = null;
	public String _USER_ID = null;
	/**
	 * Only the accessors below read or write this; neither toXml nor parse touches it.
	 */
	private Exception _exception = null;

	public void setexception(Exception exception) {
		this._exception = exception;
	}

	public Exception getexception() {
		return this._exception;
	}

	/**
	 * This falls back to getNamespace when ns is null or empty.
	 */
	public void toXml(XmlSerializer serializer, String flag, String ns)
			throws IOException {
		String nameSpace = "";
		if (ns != null && ns.length() > 0) {
			nameSpace = ns;
		} else {
			nameSpace = this.getNamespace();
		}

		serializer.startTag(nameSpace, flag);
		this.addAttributesToNode(serializer);
		this.addElementsToNode(serializer);
		serializer.endTag(nameSpace, flag);
	}

	@Override
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/frequentFlyer";
	}

	@Override
	public void addAttributesToNode(XmlSerializer serializer) throws IOException {
	}

	@Override
	public void addElementsToNode(XmlSerializer serializer) throws IOException {
		// Each field is written only when it is non-null, so an unset field is absent from the XML
		// rather than empty; child tags carry no namespace.
		if (this._CRM_MEMBER_ID != null) {
			serializer.startTag(null, "CRM_MEMBER_ID");
			serializer.text(_CRM_MEMBER_ID);
			serializer.endTag(null, "CRM_MEMBER_ID");
		}

		if (this._END_TO != null) {
			serializer.startTag(null, "END_TO");
			serializer.text(_END_TO);
			serializer.endTag(null, "END_TO");
		}

		if (this._START_FROM != null) {
			serializer.startTag(null, "START_FROM");
			serializer.text(_START_FROM);
			serializer.endTag(null, "START_FROM");
		}

		if (this._USER_ID != null) {
			serializer.startTag(null, "USER_ID");
			serializer.text(_USER_ID);
			serializer.endTag(null, "USER_ID");
		}
	}

	/**
	 * The parser must sit on this object's start tag. nextText leaves it on each child's end tag,
	 * so the loop stops only at the enclosing close tag. If a child repeats, the last value wins.
	 */
	public void parse(SOAPBinding soapBinding, XmlPullParser parser) {
		int eventType = 0;
		try {
			eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("CRM_MEMBER_ID".equals(parser.getName())) {
						this._CRM_MEMBER_ID = parser.nextText();
					} else if ("END_TO".equals(parser.getName())) {
						this._END_TO = parser.nextText();
					} else if ("START_FROM".equals(parser.getName())) {
						this._START_FROM = parser.nextText();
					} else if ("USER_ID".equals(parser.getName())) {
						this._USER_ID = parser.nextText();
					} else {
						// Unknown children are consumed by a discarded UnknownSOAPObject so that
						// parsing can continue past them.
						SOAPObject obj = new UnknownSOAPObject();
						obj.parse(soapBinding, parser);
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}

		} catch (XmlPullParserException e) {
			// A parse or I/O failure keeps the fields read so far and is only printed.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
