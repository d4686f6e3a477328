/*
 * Request wrapper that carries one isTrueCheckInVO check-in condition under an
 * ISTRUE_CHECKIN_CONDITION element. Writing goes toXml, then addElementsToNode, then the
 * condition's own addElementsToNode, and an unset condition produces an empty wrapper. parse reads
 * child elements until the first end tag at its level, builds the condition from its element, and
 * passes other elements to UnknownSOAPObject. Read errors are printed, not stored.
 */
package com.neusoft.szair.model.showseatcheckin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class showSeatCheckIn implements SOAPObject {

	// Field 值机实体类
	public isTrueCheckInVO _ISTRUE_CHECKIN_CONDITION = null;

	private java.lang.Exception _exception = null;

	public showSeatCheckIn() {
	}

	@Override
	public void setexception(java.lang.Exception val) {
		this._exception = val;
	}

	@Override
	public java.lang.Exception getexception() {
		return this._exception;
	}

	@Override
	public void toXml(XmlSerializer xmlSerializer, String name, String ns)
			throws IOException {
		String sns = ns;
		// A null or empty namespace falls back to getNamespace().
		if (sns == null || sns.length() <= 0) {
			sns = getNamespace();
		}
		xmlSerializer.startTag(sns, name);
		addAttributesToNode(xmlSerializer);
		addElementsToNode(xmlSerializer);
		xmlSerializer.endTag(sns, name);
	}

	@Override
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/booking";
	}

	@Override
	public void addAttributesToNode(XmlSerializer xmlSerializer)
			throws IOException {

	}

	@Override
	public void addElementsToNode(XmlSerializer xmlSerializer)
			throws IOException {
		// Element: ISTRUE_CHECKIN_CONDITION
		if (_ISTRUE_CHECKIN_CONDITION != null) {
			// Child tags carry a null namespace, while the wrapper itself uses sns.
			xmlSerializer.startTag(null, "ISTRUE_CHECKIN_CONDITION");
			_ISTRUE_CHECKIN_CONDITION.addElementsToNode(xmlSerializer);
			xmlSerializer.endTag(null, "ISTRUE_CHECKIN_CONDITION");
		}

	}

	@Override
	public void parse(SOAPBinding sB, XmlPullParser xpp) {

		try {
			// The first next() moves off this element's start tag, so the parser must be
			// positioned on that tag on entry.
			int eventType = xpp.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {

				case XmlPullParser.START_TAG:

					// Element: ISTRUE_CHECKIN_CONDITION
					if ("ISTRUE_CHECKIN_CONDITION".equals(xpp.getName())) {
						isTrueCheckInVO CHECKIN_CONDITION__value = new isTrueCheckInVO();
						// This relies on isTrueCheckInVO.parse returning with the parser on the
						// ISTRUE_CHECKIN_CONDITION end tag. Otherwise the next() below would read
						// that end tag and end this loop early.
						CHECKIN_CONDITION__value.parse(sB, xpp);
						this._ISTRUE_CHECKIN_CONDITION = CHECKIN_CONDITION__value;
						break;
					}

					// Any other start tag is handed to UnknownSOAPObject while the parser is on
					// it.
					SOAPObject obj = new UnknownSOAPObject();
					obj.parse(sB, xpp);
					break;
				}
				eventType = xpp.next();

			} // End of while

		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
