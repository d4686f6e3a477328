/*
 * Request wrapper that carries one optional check-in search condition to and from XML. toXml opens
 * an element named by the caller and lets addElementsToNode write a CHECKIN_CONDITION child only
 * when the field is set. parse does the reverse: it hands that child's contents to
 * queryCheckInListConditionVO.parse, passes any other element to UnknownSOAPObject, and prints
 * read errors instead of storing them.
 */
package com.neusoft.szair.model.showseatcheckin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * request for queryCheckInFlightList
 *
 */
public class queryCheckInFlightList implements SOAPObject {

	// field
	public queryCheckInListConditionVO _CHECKIN_CONDITION = null;

	/**
	 * Only setexception and getexception touch this; parse never records its errors here.
	 */
	private java.lang.Exception _exception = null;

	// Constructor 0
	public queryCheckInFlightList() {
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
		// A null or empty namespace falls back to getNamespace(), so callers may pass null.
		String sns = ns;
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
		// Element: CHECKIN_CONDITION (com.neusoft.szair.model.showseatcheckin.queryCheckInListConditionVO)
        if (_CHECKIN_CONDITION != null) {
            // The child tag is written with a null namespace, unlike the wrapper element, which
            // uses sns.
            xmlSerializer.startTag(null, "CHECKIN_CONDITION");
            _CHECKIN_CONDITION.addElementsToNode(xmlSerializer);
            xmlSerializer.endTag(null, "CHECKIN_CONDITION");
        }

	}

	@Override
	public void parse(SOAPBinding sB, XmlPullParser xpp) {

		try {
			// This first next() steps off the wrapper's start tag, so callers must hand over the
			// parser positioned on that tag.
			int eventType = xpp.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {

				case XmlPullParser.START_TAG:

					// Element: CHECKIN_CONDITION (com.neusoft.szair.model.showseatcheckin.queryCheckInListConditionVO)
		            if ("CHECKIN_CONDITION".equals(xpp.getName())) {
		                queryCheckInListConditionVO CHECKIN_CONDITION__queryCheckInListConditionVO_value = new queryCheckInListConditionVO();
		                CHECKIN_CONDITION__queryCheckInListConditionVO_value.parse(sB, xpp);
		                // A repeated CHECKIN_CONDITION element replaces the earlier one.
		                this._CHECKIN_CONDITION = CHECKIN_CONDITION__queryCheckInListConditionVO_value;
		                break;
		            }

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
