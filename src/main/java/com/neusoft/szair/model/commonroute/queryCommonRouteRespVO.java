/*
 * Holds the reply to a common-route query and converts it to and from XML. toXml wraps the child
 * elements written by addElementsToNode in a tag named by the caller, and parse fills the public
 * fields from a pull parser. Each VIP_ROUTES element becomes one vipRoute, whose own
 * addElementsToNode and parse handle the route fields inside it, so the two classes must agree on
 * the tags between them. A null field is left out on output and stays null when its tag is absent
 * on input.
 */
package com.neusoft.szair.model.commonroute;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryCommonRouteRespVO extends baseQueryRespVO implements
		SOAPObject {

	/**
	 * parse fills this in document order, with one entry per VIP_ROUTES element; it stays null,
	 * not empty, when no such element arrives.
	 */
	public List<vipRoute> _VIP_ROUTES = null;
	public Integer _COUNT = null;
	public String _CODE = null;
	public String _MSG = null;

	private Exception _exception = null;

	@Override
	public void setexception(Exception exception) {
		_exception = exception;
	}

	@Override
	public Exception getexception() {
		return _exception;
	}

	public queryCommonRouteRespVO() {

	}

	@Override
	public void toXml(XmlSerializer xs, String nodestr, String namespace)
			throws IOException {
		String text;
		// An empty namespace string counts as absent, so the fixed route namespace from
		// getNamespace is used; child tags are always written with a null namespace.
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
		if (_VIP_ROUTES != null && _VIP_ROUTES.size() > 0) {
			int len = _VIP_ROUTES.size();

			// Each route gets its own VIP_ROUTES wrapper and there is no enclosing list element:
			// three routes give three sibling VIP_ROUTES tags, which matches parse appending one
			// entry per tag.
			for (int i = 0; i < len; i++) {
				xs.startTag(str, "VIP_ROUTES");
				vipRoute obj = _VIP_ROUTES.get(i);
				obj.addElementsToNode(xs);
				xs.endTag(str, "VIP_ROUTES");
			}
		}

		if (_COUNT != null) {
			xs.startTag(str, "COUNT");
			xs.text(String.valueOf(_COUNT));
			xs.endTag(str, "COUNT");
		}
		if (_CODE != null) {
			xs.startTag(str, "CODE");
			xs.text(_CODE);
			xs.endTag(str, "CODE");
		}
		if (_MSG != null) {
			xs.startTag(str, "MSG");
			xs.text(_MSG);
			xs.endTag(str, "MSG");
		}

	}

	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			// Called with the parser on this object's start tag. The loop stops at the first end
			// tag at this level, which is this object's own, because nested elements are consumed
			// by nextText or by the child's parse.
			for (int e = parser.next(); e != XmlPullParser.END_TAG; e = parser
					.next()) {
				switch (e) {
				case XmlPullParser.START_TAG:
					if ("VIP_ROUTES".equals(parser.getName())) {
						if (_VIP_ROUTES == null) {
							_VIP_ROUTES = new ArrayList<vipRoute>();
						}
						vipRoute _instance = new vipRoute();
						_instance.parse(binding, parser);
						_VIP_ROUTES.add(_instance);
					} else if ("COUNT".equals(parser.getName())) {
						// A non-numeric COUNT makes Integer.valueOf throw NumberFormatException,
						// which neither catch clause below handles.
						_COUNT = Integer.valueOf(parser.nextText());
					} else if ("CODE".equals(parser.getName())) {
						_CODE = parser.nextText();
					} else if ("MSG".equals(parser.getName())) {
						_MSG = parser.nextText();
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
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
