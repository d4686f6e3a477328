/*
 * Response wrapper holding the flight list returned by the check-in list query. Serialising writes
 * a CHECKIN_FLIGHT_LIST child only when the field is non-null, delegating its contents to
 * checkInListVO.addElementsToNode. parse reads child elements until the first end tag at its
 * level, builds a checkInListVO from CHECKIN_FLIGHT_LIST, and passes every other element to
 * UnknownSOAPObject. Read errors are printed and swallowed, leaving whatever was parsed so far.
 */
package com.neusoft.szair.model.showseatcheckin;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryCheckInFlightListResponse implements SOAPObject {

	//Field 完成登机手续航班列表
	public checkInListVO _CHECKIN_FLIGHT_LIST = null;

	private java.lang.Exception _exception = null;

	// Constructor 0
	public queryCheckInFlightListResponse() {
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
		// Element: CHECKIN_FLIGHT_LIST (com.neusoft.szair.model.showseatcheckin.checkInListVO)
        if (_CHECKIN_FLIGHT_LIST != null) {
            xmlSerializer.startTag(null, "CHECKIN_FLIGHT_LIST");
            _CHECKIN_FLIGHT_LIST.addElementsToNode(xmlSerializer);
            xmlSerializer.endTag(null, "CHECKIN_FLIGHT_LIST");
        }

	}

	@Override
	public void parse(SOAPBinding sB, XmlPullParser xpp) {

		try {
			int eventType = xpp.next();
			// The loop stops at the first END_TAG it meets, which is this element's own end tag
			// only if each child parse returns with the parser on the child's end tag; text and
			// whitespace events fall through the switch and are skipped.
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {

				case XmlPullParser.START_TAG:

					// Element: CHECKIN_FLIGHT_LIST (com.neusoft.szair.model.showseatcheckin.checkInListVO)
		            if ("CHECKIN_FLIGHT_LIST".equals(xpp.getName())) {
		                checkInListVO CHECKIN_FLIGHT_LIST__checkInListVO_value = new checkInListVO();
		                CHECKIN_FLIGHT_LIST__checkInListVO_value.parse(sB, xpp);
		                // A repeated CHECKIN_FLIGHT_LIST replaces the earlier one, so the last
		                // occurrence wins.
		                this._CHECKIN_FLIGHT_LIST = CHECKIN_FLIGHT_LIST__checkInListVO_value;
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
