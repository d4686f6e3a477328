/*
 * Password-change request carrying the new password, user id, web password, app id and app ip as
 * strings. toXml wraps addElementsToNode in a caller-named element and defaults the namespace when
 * none is given. parse fills each field from the child element of the same name and hands any
 * other child to UnknownSOAPObject. The class extends baseReqVO.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class changePwdReqVO extends baseReqVO  implements SOAPObject {
    public String _NEW_PWD = null;
    public String _USER_ID = null;
    public String _WEB_PWD = null;
    public String _APP_ID = null;
	public String _APP_IP = null;
	/**
	 * Exception for the marshaler/unmarshaler of this Binding.
	 */
	private Exception _exception = null;
	
	public changePwdReqVO() {
	}
	
	/**
	 * Set the Exception which occured on setting the fields of this Binding.
	 * 
	 * @param _exception Exception thrown by the un/marshaler.
	 */
	public void setexception(Exception _exception) {
		this._exception = _exception;
	}
	
	/**
	 * Get the Exception which occured on setting the fields of this Binding.
	 * 
	 * @return Exception thrown by the un/marshaler.
	 */
	public Exception getexception() {
		return _exception;
	}
	
	public void toXml(XmlSerializer xml, String elementName, String elementNS) throws IOException {
		String ns;
		// A null or empty elementNS makes the wrapper tag use the fixed namespace from
		// getNamespace.
		if (elementNS != null && elementNS.length() > 0) {
			ns = elementNS;
		} else {
			ns = getNamespace();
		}
		
		xml.startTag(ns, elementName);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, elementName);
	}
	
	public String getNamespace() {
		return "http://com/szcares/member/webservice/base";
	}
	
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}
	
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Output order is NEW_PWD, USER_ID, WEB_PWD, APP_ID, APP_IP. A null field produces no
		// element, and values are written as the given text.
		if (_NEW_PWD!=null) {
			xml.startTag(null, "NEW_PWD");
			xml.text(_NEW_PWD);
			xml.endTag(null, "NEW_PWD");
		}
		if (_USER_ID!=null) {
			xml.startTag(null, "USER_ID");
			xml.text(_USER_ID);
			xml.endTag(null, "USER_ID");
		}
		if (_WEB_PWD!=null) {
			xml.startTag(null, "WEB_PWD");
			xml.text(_WEB_PWD);
			xml.endTag(null, "WEB_PWD");
		}
		if (_APP_ID!=null) {
			xml.startTag(null, "APP_ID");
			xml.text(_APP_ID);
			xml.endTag(null, "APP_ID");
		}
		if (_APP_IP!=null) {
			xml.startTag(null, "APP_IP");
			xml.text(_APP_IP);
			xml.endTag(null, "APP_IP");
		}
	}
	
	public void parse(SOAPBinding _binding, XmlPullParser _xp) {
		try {
			// The first next() leaves this element's start tag. The loop then ends at the first
			// END_TAG at this level, because nextText consumes each recognized child's own end
			// tag.
			int _event = _xp.next();
			boolean _done = (_event == XmlPullParser.END_TAG);
			while (!_done) {
				switch (_event) {
					case XmlPullParser.START_TAG :
						if ("NEW_PWD".equals(_xp.getName())) {
							_NEW_PWD = _xp.nextText();
						}
						else if ("USER_ID".equals(_xp.getName())) {
							_USER_ID = _xp.nextText();
						}
						else if ("WEB_PWD".equals(_xp.getName())) {
							_WEB_PWD = _xp.nextText();
						}
						else if ("APP_ID".equals(_xp.getName())) {
							_APP_ID = _xp.nextText();
						}
						else if ("APP_IP".equals(_xp.getName())) {
							_APP_IP = _xp.nextText();
						}
						else {
							// Unrecognized children go to UnknownSOAPObject.parse starting from
							// their start tag. The parsed object is discarded, and reading resumes
							// from wherever that call leaves the parser.
							SOAPObject _SoapObject = new UnknownSOAPObject();
							_SoapObject.parse(_binding, _xp);
						}
						break;
				}
				_event = _xp.next();
				_done = (_event == XmlPullParser.END_TAG);
			}
		} catch (XmlPullParserException e1) {
			// Errors are printed only and are not recorded with setexception. Fields read before
			// the failure stay set.
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
}
