/*
 * Carries a request that looks up a member by USER_ID, with the caller's APP_ID and APP_IP, as
 * SOAP XML. toXml writes a wrapper element around the children from addElementsToNode. parse fills
 * the fields from a pull parser that stands on the wrapper's start tag. A null field is omitted on
 * write, and it stays null when its element is missing on read.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryByUserIdVO extends baseReqVO implements SOAPObject {
	public String _USER_ID = null;
	public String _APP_ID = null;
	public String _APP_IP = null;
	
	private Exception _exception = null;

	@Override
	public void setexception(Exception exception) {
		_exception = exception;
	}

	public Exception getexception() {

		return _exception;
	}

	@SuppressWarnings("unused")
	public void toXml(XmlSerializer xmlSerializer, String name, String ns)
			throws IOException {

		// An empty or null namespace means the fixed base namespace from getNamespace.
		if (ns == null || ns.length() <= 0) {
			ns = getNamespace();
		}

		xmlSerializer.startTag(ns, name);
		addAttributesToNode(xmlSerializer);
		addElementsToNode(xmlSerializer);
		xmlSerializer.endTag(ns, name);
	}

	public String getNamespace() {

		return "http://com/szcares/member/webservice/base";
	}

	@Override
	public void addAttributesToNode(XmlSerializer xmlSerializer)
			throws IOException {

	}

	@Override
	public void addElementsToNode(XmlSerializer xmlSerializer)
			throws IOException {

		// Children go out in this order and without a namespace; only non-null fields produce an
		// element.
		if (_USER_ID != null) {
			xmlSerializer.startTag(null, "USER_ID");
			xmlSerializer.text(_USER_ID);
			xmlSerializer.endTag(null, "USER_ID");
		}
		if (_APP_ID != null) {
			xmlSerializer.startTag(null, "APP_ID");
			xmlSerializer.text(_APP_ID);
			xmlSerializer.endTag(null, "APP_ID");
		}
		if (_APP_IP != null) {
			xmlSerializer.startTag(null, "APP_IP");
			xmlSerializer.text(_APP_IP);
			xmlSerializer.endTag(null, "APP_IP");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser xpp) {
		try {
			// The loop ends at the first END_TAG. Leaf reads and nested skips each consume their
			// own end tags, so that END_TAG closes this object.
			int eventType = xpp.next();
			while (eventType != XmlPullParser.END_TAG) {
				UnknownSOAPObject uso;
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (("USER_ID").equals(xpp.getName())) {
						_USER_ID = xpp.nextText();
					} else if (("APP_ID").equals(xpp.getName())) {
						_APP_ID = xpp.nextText();
					} else if (("APP_IP").equals(xpp.getName())) {
						_APP_IP = xpp.nextText();
					} else {
						// UnknownSOAPObject is handed any other element, so its content is
						// consumed there and not matched against the names above.
						uso = new UnknownSOAPObject();
						uso.parse(binding, xpp);
					}
					break;
				}
				eventType = xpp.next();
				continue;
			}
		} catch (XmlPullParserException e) {
			// Failures are only printed; fields read before the error keep their values and the
			// rest stay null.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
