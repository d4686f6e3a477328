package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Query condition of member id, user id, START_FROM and END_TO, each written as a plain text
 * element.
 */
public class queryCorrectionRequestConditionVO implements SOAPObject {
	public String _CRM_MEMBER_ID = null;
	public String _END_TO = null;
	public String _START_FROM = null;
	public String _USER_ID = null;
	private Exception _exception = null;

	public void setexception(Exception exception) {
		this._exception = exception;
	}

	public Exception getexception() {
		return this._exception;
	}

	public void toXml(XmlSerializer serializer, String flag, String ns)
			throws IOException {
		String nameSpace = "";
		// A null or empty ns falls back to getNamespace(). Only the outer tag is namespaced; the
		// child elements use none.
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
		// Null fields are omitted, so the receiver sees only the conditions that were set.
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

	public void parse(SOAPBinding soapBinding, XmlPullParser parser) {
		int eventType = 0;
		try {
			// Tags may come in any order. Parsing stops at this object's closing tag and leaves
			// the parser there.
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
						// Unknown children are handed off so their contents are consumed instead
						// of ending this loop at their end tag.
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
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
