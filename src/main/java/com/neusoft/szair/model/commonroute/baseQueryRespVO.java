/*
 * Holds a query reply's COUNT, CODE and MSG and moves them between these fields and XML elements
 * under one outer element in the route namespace. Writing skips null fields. parse reads child
 * elements in any order until the enclosing element closes and passes unknown children to
 * UnknownSOAPObject.
 */
package com.neusoft.szair.model.commonroute;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class baseQueryRespVO extends baseRespVO implements SOAPObject{
	
	/**
	 * Boxed so that null can mean the COUNT element is absent, in which case nothing is written
	 * for it.
	 */
	public Integer _COUNT = null;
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

	@Override
	public void addAttributesToNode(XmlSerializer xml) throws IOException {

	}

	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_COUNT != null) {
			xml.startTag(null, "COUNT");
			// The number is written in decimal, so 12 becomes the text 12.
			xml.text(String.valueOf(_COUNT));
			xml.endTag(null, "COUNT");
		}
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
					if ("COUNT".equals(parser.getName())) {
						// Integer.valueOf turns text such as "12" into 12. Empty or non-numeric
						// text throws NumberFormatException, which neither catch below handles, so
						// it reaches the caller.
						_COUNT = Integer.valueOf(parser.nextText());
					} else if ("CODE".equals(parser.getName())) {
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
				event = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
