/*
 * Holds one identity-document record as three string fields and converts it to and from XML for
 * SOAP exchange. toXml wraps the fields in a caller-named element. parse fills the fields from the
 * child elements of the element the parser is on. The public fields are the only state the two
 * directions share, so a value set by parse is written back unchanged by a later toXml.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * 证件信息VO
 */
public class credentialVo implements SOAPObject, Serializable{
	public String _CREDENTIAL_ID = null;//证件ID

	public String _CREDENTIAL_NUM =null;//证件号码

	public String _CREDENTIAL_TYPE =null;//证件类型

	/**
    * Exception
    */
	private Exception _exception = null;
    /**
     * Only stores the exception for callers; neither toXml nor parse reads or sets it.
     */
    public void setexception(Exception e) {
        this._exception = e;
    }

    public Exception getexception() {
        return _exception;
    }

	public credentialVo(){
    }

	public void toXml(XmlSerializer xmlSerializer, String tag, String ns0) throws IOException {
		String ns;
		// A null or empty ns0 falls back to getNamespace(), so toXml(s, "credential", "") and
		// toXml(s, "credential", null) open the same tag.
		if(ns0 != null && ns0.length() >0) {
			ns=ns0;
		}else {
			  ns=getNamespace();
		}

      xmlSerializer.startTag(ns, tag);
      this.addAttributesToNode(xmlSerializer);
      this.addElementsToNode(xmlSerializer);
      xmlSerializer.endTag(ns, tag);
	}

	public String getNamespace() {
		return "http://com/szcares/member/webservice/base";
	}

	public void addAttributesToNode(XmlSerializer xmlSerializer) throws IOException {

	}

	public void addElementsToNode(XmlSerializer xmlSerializer) throws IOException {

	     // Null fields are skipped and the rest are written with no namespace in the fixed order
	     // ID, NUM, TYPE; an empty string still produces an empty element.
	     if(_CREDENTIAL_ID != null){
	         xmlSerializer.startTag(null, "CREDENTIAL_ID");
	         xmlSerializer.text(_CREDENTIAL_ID);
	         xmlSerializer.endTag(null, "CREDENTIAL_ID");}

	     if(_CREDENTIAL_NUM != null){
	         xmlSerializer.startTag(null, "CREDENTIAL_NUM");
	         xmlSerializer.text(_CREDENTIAL_NUM);
	         xmlSerializer.endTag(null, "CREDENTIAL_NUM");}

	     if(_CREDENTIAL_TYPE != null){
	         xmlSerializer.startTag(null, "CREDENTIAL_TYPE");
	         xmlSerializer.text(_CREDENTIAL_TYPE);
	         xmlSerializer.endTag(null, "CREDENTIAL_TYPE");}

	}

	/**
	 * Expects the parser to sit on this object's start tag; each known child is consumed by
	 * nextText, so the loop stops at this object's END_TAG.
	 */
	public void parse(SOAPBinding binding, XmlPullParser xmlPullParser) {
			SOAPObject unknownSOAPObject;
			int eventType;
			try {
				eventType = xmlPullParser.next();

				while (eventType != XmlPullParser.END_TAG) {
					switch (eventType) {
						case XmlPullParser.START_TAG:

						if("CREDENTIAL_ID".equals(xmlPullParser.getName())){
							_CREDENTIAL_ID = xmlPullParser.nextText();}
						else if("CREDENTIAL_NUM".equals(xmlPullParser.getName())){
							_CREDENTIAL_NUM = xmlPullParser.nextText();}
						else if("CREDENTIAL_TYPE".equals(xmlPullParser.getName())){
							_CREDENTIAL_TYPE = xmlPullParser.nextText();}
						else{
							unknownSOAPObject = new UnknownSOAPObject();
							unknownSOAPObject.parse(binding, xmlPullParser);
						}
						break;
					}
					eventType = xmlPullParser.next();
				}
			} catch (XmlPullParserException e) {
				// Parse errors are printed and the method returns normally, keeping whatever
				// fields were read before the failure.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
}
