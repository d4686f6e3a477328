/*
 * Carries the cancel-concern reply as a myConcernCancelResultVO from the concerninfo package,
 * under CANCLE_CONCERN_RUSULT. The VO reads and writes its own inner elements, while this class
 * only handles the wrapper tag and the namespace. The exception slot is not touched by parse or
 * toXml, so it only changes through setexception.
 */
package com.neusoft.szair.model.concerninfobymp;

import com.neusoft.szair.model.concerninfo.myConcernCancelResultVO;
import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class cancelConcernInfoResponse implements SOAPObject {
	public myConcernCancelResultVO _CANCLE_CONCERN_RUSULT = null;

	private Exception _exception = null;

	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
		// Passing "" or null as the namespace gives the same output as passing getNamespace().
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
		// Nothing is emitted for a null result, so an empty reply element round-trips back to a
		// null field.
		if (_CANCLE_CONCERN_RUSULT != null) {
			xml.startTag(null, "CANCLE_CONCERN_RUSULT");
			_CANCLE_CONCERN_RUSULT.addElementsToNode(xml);
			xml.endTag(null, "CANCLE_CONCERN_RUSULT");
		}
	}

	/** Starts on this element's start tag and returns on its end tag. */
	public void parse(SOAPBinding binding, XmlPullParser parser) {
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				if (eventType == XmlPullParser.START_TAG) {
					String name = parser.getName();
					if ("CANCLE_CONCERN_RUSULT".equals(name)) {
						// The VO's parse begins on the CANCLE_CONCERN_RUSULT start tag and must
						// return on its end tag, so that the next() below steps past that end tag.
						_CANCLE_CONCERN_RUSULT = new myConcernCancelResultVO();
						_CANCLE_CONCERN_RUSULT.parse(binding, parser);
					} else {
						new UnknownSOAPObject().parse(binding, parser);
					}
				}
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// XmlPull errors are printed and swallowed here. Callers cannot tell a parse failure
			// from an empty reply by looking at the field alone.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
