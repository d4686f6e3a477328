/*
 * Models a reply element in the concern namespace that carries one message text, and converts it
 * to and from XML. The class name shadows java.lang.Exception inside this package. That is why the
 * stored error field and the setexception and getexception signatures spell out
 * java.lang.Exception in full. toXml writes a message child only when _message is set, and parse
 * fills _message from it.
 */
package com.neusoft.szair.model.concerninfo;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class Exception implements SOAPObject {

	public String _message = null;

	private java.lang.Exception _exception = null;

	@Override
	public void setexception(java.lang.Exception exception) {
		_exception = exception;
	}

	@Override
	public java.lang.Exception getexception() {
		return _exception;
	}

	public Exception() {
	}

	@Override
	public void toXml(XmlSerializer xmlserializer, String name, String namespace)
			throws IOException {
		String ns;
		if (namespace != null && namespace.length() > 0) {
			ns = namespace;
		} else {
			ns = getNamespace();
		}
		xmlserializer.startTag(ns, name);
		addAttributesToNode(xmlserializer);
		addElementsToNode(xmlserializer);
		xmlserializer.endTag(ns, name);
	}

	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/concern";
	}

	public void addAttributesToNode(XmlSerializer xmlserializer)
			throws IOException {
	}

	public void addElementsToNode(XmlSerializer xmlserializer)
			throws IOException {
		String tagNamespace = null;
		if (_message != null) {
			xmlserializer.startTag(tagNamespace, "message");
			xmlserializer.text(_message);
			xmlserializer.endTag(tagNamespace, "message");
		}
	}

	@Override
	public void parse(SOAPBinding soapbinding, XmlPullParser xmlpullparser) {
		try {
			// The loop ends at the first end tag it meets.
			for (int event = xmlpullparser.next(); event != XmlPullParser.END_TAG; event = xmlpullparser.next()) {
				switch (event) {
				// The default branch lets text, comments and any other non-start event pass
				// without action.
				default:
					break;

				case XmlPullParser.START_TAG:
					if ("message".equals(xmlpullparser.getName())) {
						// nextText leaves the parser on message's end tag, and this break exits
						// only the switch. The loop's next call therefore moves past that end tag,
						// so the loop does not stop there.
						_message = xmlpullparser.nextText();
						break;
					}
					// unknown elements are skipped by one parser step
					xmlpullparser.next();
					break;
				}
			}

		} catch (XmlPullParserException xmlpullparserexception) {
			xmlpullparserexception.printStackTrace();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
	}
}
