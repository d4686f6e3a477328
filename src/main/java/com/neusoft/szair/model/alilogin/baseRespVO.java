/*
 * Carries a base result code and message, converting between two public string fields and a SOAP
 * element with CODE and MSG children. toXml opens the element, then writes attributes (none) and
 * the non-null children. parse fills the fields from a pull parser that has just read the
 * element's start tag, since it advances before looking at children. An exception slot lets
 * callers attach a failure.
 */
package com.neusoft.szair.model.alilogin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * 基础返回信息
 */
public class baseRespVO implements SOAPObject {
	
	public String _CODE = null;
	public String _MSG = null;
    private Exception _exception = null;
    
    public baseRespVO() {

    }
    
	public void setexception(java.lang.Exception _exception) {
		this._exception = _exception;
	}
	public java.lang.Exception getexception(){
		return this._exception;
	}
	
	public void toXml(XmlSerializer xml, String name, String ns)
			throws IOException {
		// A null or empty namespace argument falls back to the class namespace, so callers may
		// pass either.
		if (ns == null || ns.length() <= 0) {
			ns = getNamespace();
		}
		xml.startTag(ns, name);
		{
			addAttributesToNode(xml);
			addElementsToNode(xml);
		}
		xml.endTag(ns, name);
	}

	@Override
	public String getNamespace() {
		return "http://com/szcares/member/webservice/userinfoShare";
	}

	@Override
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_CODE != null) {
			xml.startTag(null, "CODE");
			{
				xml.text(_CODE);
			}
			xml.endTag(null, "CODE");
		}
		if (_MSG != null) {
			xml.startTag(null, "MSG");
			{
				xml.text(_MSG);
			}
			xml.endTag(null, "MSG");
		}
	}

	@Override
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("CODE".equals(parser.getName())) {
						// nextText reads the text and moves to CODE's end tag, so the next
						// parser.next() lands after this element. Parser errors are printed and
						// end parsing, keeping the fields read so far.
						_CODE = parser.nextText();
					} else if ("MSG".equals(parser.getName())) {
						_MSG = parser.nextText();
					} else {
						UnknownSOAPObject unknownSOAPObject = new UnknownSOAPObject();
						unknownSOAPObject.parse(binding, parser);
					}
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
