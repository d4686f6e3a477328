/*
 * Holds the CODE and MSG strings of a route service reply and converts them to and from XML. toXml
 * writes the outer element and addElementsToNode writes its children. parse reads children until
 * the enclosing end tag, so it must be called with the parser on the outer element's start tag.
 */
package com.neusoft.szair.model.commonroute;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class baseRespVO  implements SOAPObject{

	/**
	 * addCommonRouteRespVO and baseQueryRespVO declare their own _CODE and _MSG, which hide these
	 * fields when accessed through those types.
	 */
	public String _CODE = null;
	public String _MSG = null;
	
	private Exception _exception = null;

	@Override
	public void setexception(Exception e) {
		_exception = e;
	}

	@Override
	public Exception getexception() {
		return _exception;
	}

	@Override
	public void toXml(XmlSerializer xml, String nodeName, String nameSpace)
			throws IOException {
		String namespace = nameSpace;
		if (namespace == null || namespace.length() <= 0)
			namespace = this.getNamespace();
		xml.startTag(namespace, nodeName);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(namespace, nodeName);
	}

	@Override
	public String getNamespace() {
		return "http://com/szcares/member/webservice/route";
	}

	/**
	 * Writes no attributes. toXml still calls it between the start tag and the children, so any
	 * attribute added here comes before the child elements, as the serializer needs.
	 */
	@Override
	public void addAttributesToNode(XmlSerializer xml) throws IOException {

	}

	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_CODE != null) {
			xml.startTag(null, "CODE");
			xml.text(_CODE);
			xml.endTag(null, "CODE");
		}
		if (_MSG != null) {
			xml.startTag(null, "MSG");
			xml.text(_MSG);
			xml.endTag(null, "MSG");
		}

	}

	@Override
	public void parse(SOAPBinding soapVersion, XmlPullParser parser) {
		try {
			int event = parser.next();
			while (event != XmlPullParser.END_TAG) {
				switch (event) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if ("CODE".equals(parser.getName())) {
						_CODE = parser.nextText();
					} else if ("MSG".equals(parser.getName())) {
						_MSG = parser.nextText();
					} else {
						UnknownSOAPObject unknown = new UnknownSOAPObject();
						unknown.parse(soapVersion, parser);
					}
					break;
				case XmlPullParser.END_DOCUMENT:
					break;
				case XmlPullParser.END_TAG:
					break;
				case XmlPullParser.TEXT:
					break;
				}
				// Advancing after each handled event moves past a child's end tag, so only the
				// outer end tag stops the loop.
				event = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
