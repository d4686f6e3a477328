/*
 * Carries one word-select result, an ID and a result content string, to and from SOAP XML. toXml
 * wraps the non-null fields as child elements, and parse fills them from the children of the
 * element the parser sits on. Any other child is handed to UnknownSOAPObject.
 */
package com.neusoft.szair.model.wordselect;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * 返回结果对象
 */
public class wordSelectInfoVO implements SOAPObject {
	public String _RESULT_CONTENT = null;
	public String _ID = null;


	private Exception _exception = null;
	/**
	 * 设置异常
	 * 
	 * @param e
	 */
	public void setexception(Exception e) {
		_exception = e;
	}

	/**
	 * 获取异常
	 * 
	 */
	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {

		// An explicit namespace wins, while null or empty falls back to getNamespace(); for
		// example toXml(xml, "x", "") writes x in the class namespace.
		String ns = namespace != null && namespace.length() > 0 ? namespace : getNamespace();

		xml.startTag(ns, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, name);
	}

	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/wordselect";
	}

	/**
	 * 不需要
	 * 
	 * @param xml
	 * @throws IOException
	 */
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	/**
	 * 添加xml
	 * 
	 */
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Children carry no namespace, null fields are left out, and ID is always written before
		// RESULT_CONTENT.
		if (_ID != null) {
			xml.startTag(null, "ID");
			xml.text(_ID);
			xml.endTag(null, "ID");
		}
		if (_RESULT_CONTENT != null) {
			xml.startTag(null, "RESULT_CONTENT");
			xml.text(_RESULT_CONTENT);
			xml.endTag(null, "RESULT_CONTENT");
		}
	}

	/**
	 * 解析返回的XML文件，并将结果设置给结果对象
	 * 
	 */
	public void parse(SOAPBinding binding, XmlPullParser xpp) {
		try {
			// Expects the parser on this object's start tag; nextText stops on each known child's
			// end tag, so the loop runs until the first END_TAG it reaches after that.
			int eventType = xpp.next();

			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {

					case XmlPullParser.START_TAG:
						if ("ID".equals(xpp.getName())) {
							this._ID = xpp.nextText();
						}
						else if ("RESULT_CONTENT".equals(xpp.getName())) {
							this._RESULT_CONTENT = xpp.nextText();
						}
						else {
							UnknownSOAPObject unknown = new UnknownSOAPObject();
							unknown.parse(binding, xpp);

						}
					
				}
				eventType = xpp.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are only printed and swallowed; fields read before the failure keep their
			// values and getexception is not set.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
