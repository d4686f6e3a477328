/*
 * Holds the reply to the add-concern call: a concernInfoReturnVO from the concerninfo package,
 * found under ADD_CONCERN_RUSULT. The response's parse is the direction that matters here. It
 * reads the reply starting at its own start tag and fills the field. toXml writes the same layout
 * back out. A failed call is reported through setexception rather than through the field.
 */
package com.neusoft.szair.model.concerninfobymp;

import com.neusoft.szair.model.concerninfo.concernInfoReturnVO;
import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class addConcernInfoResponse implements SOAPObject {
	public concernInfoReturnVO _ADD_CONCERN_RUSULT = null;

	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// An empty namespace argument is treated the same as null, and both mean "use this class's
		// namespace".
		String ns = namespace != null && namespace.length() > 0 ? namespace : getNamespace();
		xml.startTag(ns, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, name);
	}

	public String getNamespace() {
		return "http://carrier.example/mobilewebservice/concern";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// The tag is written with the exact spelling ADD_CONCERN_RUSULT, which is also the
		// spelling parse compares against.
		if (_ADD_CONCERN_RUSULT != null) {
			xml.startTag(null, "ADD_CONCERN_RUSULT");
			_ADD_CONCERN_RUSULT.addElementsToNode(xml);
			xml.endTag(null, "ADD_CONCERN_RUSULT");
		}
	}

	/** Starts on this element's start tag and returns on its end tag. */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			// Only this element's own end tag can end the loop, because each nested parse returns
			// after consuming its child's end tag. Text and whitespace events are skipped, since
			// only START_TAG is acted on.
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					// The comparison uses equals, so a tag that differs in spelling or case goes
					// to the unknown branch and the field stays null.
					if ("ADD_CONCERN_RUSULT".equals(name)) {
						_ADD_CONCERN_RUSULT = new concernInfoReturnVO();
						_ADD_CONCERN_RUSULT.parse(binding, parser);
					} else {
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				// After a nested parse returns, next() moves the parser off that child's end tag.
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
