/*
 * Response wrapper holding the seat check-in result as an isTrueCheckInReturnVO under a
 * CHECKIN_RESULT element. Serialising writes that child only when the result is set, filling it
 * through the result's own addElementsToNode. parse walks child elements until the first end tag
 * at its level, builds the result from CHECKIN_RESULT, and sends other elements to
 * UnknownSOAPObject. Read errors are printed and swallowed rather than kept in _exception.
 */
package com.neusoft.szair.model.showseatcheckin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class showSeatCheckInResponse implements SOAPObject {

	// field 座位安排返回实体类
	public isTrueCheckInReturnVO _CHECKIN_RESULT = null;

	private java.lang.Exception _exception = null;

	// Constructor 0
	public showSeatCheckInResponse() {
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
		// Element: CHECKIN_RESULT (com.neusoft.szair.model.showseatcheckin.isTrueCheckInReturnVO)
        if (_CHECKIN_RESULT != null) {
            // A null namespace here leaves the child unqualified, unlike the wrapper element.
            xmlSerializer.startTag(null, "CHECKIN_RESULT");
            _CHECKIN_RESULT.addElementsToNode(xmlSerializer);
            xmlSerializer.endTag(null, "CHECKIN_RESULT");
        }

	}

	@Override
	public void parse(SOAPBinding sB, XmlPullParser xpp) {

		try {
			int eventType = xpp.next();
			// The loop ends on the first END_TAG, which is this element's own only if each child
			// parse returns on the child's end tag; text and whitespace events are skipped.
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {

				case XmlPullParser.START_TAG:

					// Element: CHECKIN_RESULT (com.neusoft.szair.model.showseatcheckin.isTrueCheckInReturnVO)
		            if ("CHECKIN_RESULT".equals(xpp.getName())) {
		                isTrueCheckInReturnVO CHECKIN_RESULT__isTrueCheckInReturnVO_value = new isTrueCheckInReturnVO();
		                CHECKIN_RESULT__isTrueCheckInReturnVO_value.parse(sB, xpp);
		                // A repeated CHECKIN_RESULT replaces the earlier one.
		                this._CHECKIN_RESULT = CHECKIN_RESULT__isTrueCheckInReturnVO_value;
		                break;
		            }

					SOAPObject obj = new UnknownSOAPObject();
					obj.parse(sB, xpp);
					break;
				}
				eventType = xpp.next();

			} // End of while

		} catch (XmlPullParserException e) {
			// After a read error, parse returns normally with whatever was read so far.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
