/*
 * Request wrapper that serializes an optional queryAwardTicketConditionVO as the
 * QUERY_AWARD_TICKET_CONDITION child of a caller-named element and reads it back. Inside toXml the
 * call order is fixed: start tag, attributes (none here), child elements, end tag. Attributes must
 * come before any child, because the serializer cannot add them once content has started.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 查询兑换机票请求 */
public class queryAwardTicket implements SOAPObject {
	public queryAwardTicketConditionVO _QUERY_AWARD_TICKET_CONDITION = null;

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
		// When the condition is null, the request goes out as an empty element instead of failing.
		if (_QUERY_AWARD_TICKET_CONDITION != null) {
			xml.startTag(null, "QUERY_AWARD_TICKET_CONDITION");
			_QUERY_AWARD_TICKET_CONDITION.addElementsToNode(xml);
			xml.endTag(null, "QUERY_AWARD_TICKET_CONDITION");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					if ("QUERY_AWARD_TICKET_CONDITION".equals(parser.getName())) {
						_QUERY_AWARD_TICKET_CONDITION = new queryAwardTicketConditionVO();
						// The condition's parse is expected to consume its own subtree and return
						// on its end tag. The outer next() then steps past that tag and continues
						// with the siblings.
						_QUERY_AWARD_TICKET_CONDITION.parse(binding, parser);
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
