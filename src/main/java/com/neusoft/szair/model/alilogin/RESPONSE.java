/*
 * Maps a SOAP element with optional CODE and MSG children to two public string fields, and back
 * again. toXml writes the element with each non-null field as a child, and parse reads the
 * children of an element the parser has just entered. A separate exception slot lets callers
 * attach a failure to the object; nothing here sets it.
 */
package com.neusoft.szair.model.alilogin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class RESPONSE implements SOAPObject {
	
	public String _CODE = null;
	public String _MSG = null;
    private Exception _exception = null;
	
    public RESPONSE() {

    }
    
	public void setexception(java.lang.Exception _exception) {
		this._exception = _exception;
	}
	public java.lang.Exception getexception(){
		return this._exception;
	}
	
	public void toXml(XmlSerializer xml, String name, String ns)
			throws IOException {
		if (ns == null || ns.length() <= 0) {
			// An empty or null namespace argument falls back to the class namespace.
			ns = getNamespace();
		}
		xml.startTag(ns, name);
		{
			addAttributesToNode(xml);
			// Attributes come before the children because a serializer cannot add attributes once
			// element content has started.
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
			// The loop stops at the first END_TAG it is not inside, which is the end of the
			// enclosing element. nextText already consumes each CODE or MSG end tag.
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("CODE".equals(parser.getName())) {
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
