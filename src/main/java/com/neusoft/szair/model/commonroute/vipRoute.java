/*
 * Represents one route entry (destination, ID, origin, user ID) and converts it to and from XML;
 * queryCommonRouteRespVO nests a list of these. When the entry is nested, the parent writes the
 * VIP_ROUTES wrapper itself and calls addElementsToNode only for the children. It then calls parse
 * with the parser on that wrapper's start tag. parse returns on the wrapper's end tag, which lets
 * the parent's loop go on with the next sibling, while toXml writes the entry as a standalone
 * element.
 */
package com.neusoft.szair.model.commonroute;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class vipRoute implements SOAPObject {

	public String _DESTINATION = null;
	public String _ID = null;
	public String _ORIGIN = null;
	public String _USER_ID = null;

	/**
	 * Only held for callers through setexception and getexception; parse never sets it.
	 */
	private Exception _exception = null;

	@Override
	public void setexception(Exception exception) {
		_exception = exception;
	}

	@Override
	public Exception getexception() {
		return _exception;
	}

	public vipRoute() {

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

	/**
	 * Writes the child elements only, with no enclosing tag, in the order DESTINATION, ID, ORIGIN,
	 * USER_ID; the caller supplies the wrapper.
	 */
	public void addElementsToNode(XmlSerializer xs) throws IOException {
		String str = null;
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

	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			for (int e = parser.next(); e != XmlPullParser.END_TAG; e = parser
					.next()) {
				switch (e) {
				case XmlPullParser.START_TAG:
					if ("DESTINATION".equals(parser.getName())) {
						_DESTINATION = parser.nextText();
					} else if ("ID".equals(parser.getName())) {
						_ID = parser.nextText();
					} else if ("ORIGIN".equals(parser.getName())) {
						_ORIGIN = parser.nextText();
					} else if ("USER_ID".equals(parser.getName())) {
						_USER_ID = parser.nextText();
					} else {
						// A child outside the four known names goes to UnknownSOAPObject.parse.
						// That call has to leave the parser on the child's end tag, or this loop
						// would stop early at that tag and not at the route's own.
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
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
