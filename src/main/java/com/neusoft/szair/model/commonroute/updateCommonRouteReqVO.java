/*
 * Carries the fields of a request to change a stored route and converts them to and from XML in
 * the route namespace. toXml opens the caller-named element, addElementsToNode writes one child
 * per non-null field in a fixed order, and parse reads the same child names back in any order.
 * Both methods use the same six tag names, so a field added to one must be added to the other.
 */
package com.neusoft.szair.model.commonroute;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class updateCommonRouteReqVO extends baseReqVO implements SOAPObject {

	public String _DESTINATION = null;
	public String _ID = null;
	public String _ORIGIN = null;
	public String _USER_ID = null;
	public String _APP_ID = null;
	public String _APP_IP = null;

	private Exception _exception = null;

	@Override
	public void setexception(Exception exception) {
		_exception = exception;
	}

	@Override
	public Exception getexception() {
		return _exception;
	}

	public updateCommonRouteReqVO() {

	}

	@Override
	public void toXml(XmlSerializer xs, String nodestr, String namespace)
			throws IOException {
		String text;
		if (namespace != null && namespace.length() > 0) {
			text = namespace;
		} else {
			text = getNamespace();
		}
		xs.startTag(text, nodestr);
		addAttributesToNode(xs);
		addElementsToNode(xs);
		xs.endTag(text, nodestr);
	}

	@Override
	public String getNamespace() {
		return "http://com/szcares/member/webservice/route";
	}

	public void addAttributesToNode(XmlSerializer xs) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xs) throws IOException {
		String str = null;
		// A null field writes no element, while an empty string writes an empty one. When parse
		// reads these back, the field stays null in the first case and becomes an empty string in
		// the second.
		if (_DESTINATION != null) {
			xs.startTag(str, "DESTINATION");
			xs.text(_DESTINATION);
			xs.endTag(str, "DESTINATION");
		}
		if (_ID != null) {
			xs.startTag(str, "ID");
			xs.text(_ID);
			xs.endTag(str, "ID");
		}
		if (_ORIGIN != null) {
			xs.startTag(str, "ORIGIN");
			xs.text(_ORIGIN);
			xs.endTag(str, "ORIGIN");
		}
		if (_USER_ID != null) {
			xs.startTag(str, "USER_ID");
			xs.text(_USER_ID);
			xs.endTag(str, "USER_ID");
		}

		if (_APP_ID != null) {
			xs.startTag(str, "APP_ID");
			xs.text(_APP_ID);
			xs.endTag(str, "APP_ID");
		}
		if (_APP_IP != null) {
			xs.startTag(str, "APP_IP");
			xs.text(_APP_IP);
			xs.endTag(str, "APP_IP");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// Expects the parser on this object's start tag and returns on the matching end tag.
			// Each known child is read whole by nextText, so the only end tag the loop condition
			// sees is the enclosing one.
			for (int e = parser.next(); e != XmlPullParser.END_TAG; e = parser
					.next()) {
				switch (e) {
				case XmlPullParser.START_TAG:
					if ("DESTINATION".equals(parser.getName())) {
						// A repeated tag overwrites the earlier value, so only the last
						// DESTINATION counts; the same holds for every field below.
						_DESTINATION = parser.nextText();
					} else if ("ID".equals(parser.getName())) {
						_ID = parser.nextText();
					} else if ("ORIGIN".equals(parser.getName())) {
						_ORIGIN = parser.nextText();
					} else if ("USER_ID".equals(parser.getName())) {
						_USER_ID = parser.nextText();
					} else if ("APP_ID".equals(parser.getName())) {
						_APP_ID = parser.nextText();
					} else if ("APP_IP".equals(parser.getName())) {
						_APP_IP = parser.nextText();
					} else {
						UnknownSOAPObject _instance = new UnknownSOAPObject();
						_instance.parse(binding, parser);
					}
					break;
				case XmlPullParser.TEXT:
				case XmlPullParser.END_TAG:
					break;
				}

			}
		} catch (XmlPullParserException e) {
			// On a parse or read error the stack trace is printed and the method returns normally.
			// Fields read so far stay set, the rest stay null, and the exception is not passed to
			// setexception.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
