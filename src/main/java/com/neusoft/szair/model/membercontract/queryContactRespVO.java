/*
 * Models a contact query response, a list of contacts plus a count, code and message, and converts
 * it to and from XML in the contact namespace. Each contact is delegated to vipContact, which
 * writes and reads only its inner fields. This class therefore writes the surrounding VIPCONTACTS
 * element and leaves vipContact.parse to consume it.
 */
package com.neusoft.szair.model.membercontract;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryContactRespVO extends baseQueryRespVO implements SOAPObject {

	/**
	 * This stays null until a VIPCONTACTS element is parsed. Null and an empty list serialize the
	 * same way, with no contact elements.
	 */
	public List<vipContact> _VIPCONTACTS = null;

	public Integer _COUNT = null;

	public String _CODE = null;

	public String _MSG = null;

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

		// Each entry gets its own VIPCONTACTS wrapper, so a two-entry list writes two sibling
		// VIPCONTACTS elements in list order, and parse rebuilds them in the same order. The
		// entries must not be null.
		if (this._VIPCONTACTS != null && this._VIPCONTACTS.size() > 0) {
			int length = this._VIPCONTACTS.size();
			for (int i = 0; i < length; i++) {
				serializer.startTag(null, "VIPCONTACTS");
				_VIPCONTACTS.get(i).addElementsToNode(serializer);
				serializer.endTag(null, "VIPCONTACTS");
			}
		}

		if (_COUNT != null) {
			serializer.startTag(null, "COUNT");
			// The count is written as decimal text, so a count of 12 becomes <COUNT>12</COUNT>.
			serializer.text(String.valueOf(_COUNT));
			serializer.endTag(null, "COUNT");
		}

		if (_CODE != null) {
			serializer.startTag(null, "CODE");
			serializer.text(_CODE);
			serializer.endTag(null, "CODE");
		}

		if (_MSG != null) {
			serializer.startTag(null, "MSG");
			serializer.text(_MSG);
			serializer.endTag(null, "MSG");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("VIPCONTACTS".equals(parser.getName())) {
						// The list is created on the first contact only. Parsing again into the
						// same object appends to the existing entries rather than replacing them.
						if (this._VIPCONTACTS == null) {
							_VIPCONTACTS = new ArrayList<vipContact>();
						}
						vipContact vipContact = new vipContact();
						// Called with the parser on the VIPCONTACTS start tag. It returns on the
						// matching end tag, so the outer loop's next() moves on to the following
						// sibling.
						vipContact.parse(binding, parser);
						_VIPCONTACTS.add(vipContact);
					} else if ("COUNT".equals(parser.getName())) {
						// COUNT text must be a plain decimal integer. Otherwise Integer.valueOf
						// throws NumberFormatException, which the catches below do not cover, so
						// it escapes parse.
						_COUNT = Integer.valueOf(parser.nextText());
					} else if ("CODE".equals(parser.getName())) {
						_CODE = parser.nextText();
					} else if ("MSG".equals(parser.getName())) {
						_MSG = parser.nextText();
					} else {
						// skip unknown elements
						UnknownSOAPObject obj = new UnknownSOAPObject();
						obj.parse(binding, parser);
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException xppe) {
			// Only pull-parser and IO failures land here. They are printed, and the list and
			// fields parsed before the failure are kept.
			xppe.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

}
