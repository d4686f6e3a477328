/*
 * Builds the request that sends a pre-booking phone captcha, made of the phone number plus app id
 * and IP, and converts it to and from XML. It extends baseReqVO but overrides toXml, getNamespace,
 * addAttributesToNode, addElementsToNode and parse without calling super. Because of that, the XML
 * is produced and read entirely by the code here, using this class's own fields.
 */
package com.neusoft.szair.model.prebookingphonecaptcha;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class sendPreBookingPhoneCaptchaReqVO extends baseReqVO implements SOAPObject{

    /**待发送的手机号*/
    public String _PHONE_NUMBER = null;	

    /**
     * These redeclare the inherited _APP_ID and _APP_IP. Code that holds the object as this class
     * type, and all of this class's methods, use these copies, while code that holds it as a
     * baseReqVO reaches the inherited ones.
     */
    public String _APP_ID = null;

    public String _APP_IP = null;
	private Exception _exception = null;
    public void setexception(Exception exception) {
        this._exception = exception;
    } 
    public Exception getexception() {
        return _exception;
    } 
	public void toXml(XmlSerializer serializer, String name, String namespace)
			throws IOException {
		String ns;
		if (namespace != null && namespace.length() > 0) {
			ns = namespace;
		} else {
			ns = getNamespace();
		}	
		serializer.startTag(ns, name);
		addAttributesToNode(serializer);
		addElementsToNode(serializer);
		serializer.endTag(ns, name);

	}

	public String getNamespace() {
		// Returns the same namespace as baseReqVO.
		return "http://com/szcares/member/webservice/preBookingPhoneCaptcha";
	}

	public void addAttributesToNode(XmlSerializer serializer) throws IOException {
	}

	/**
	 * Writes PHONE_NUMBER, APP_ID and APP_IP in that order, skipping any that are null.
	 */
	public void addElementsToNode(XmlSerializer serializer)
			throws IOException {
    	if(_PHONE_NUMBER!= null)     	
    	{
    		serializer.startTag(null, "PHONE_NUMBER");
    		serializer.text( _PHONE_NUMBER);
    		serializer.endTag(null, "PHONE_NUMBER");   
    	}
    	if(_APP_ID!= null)
    	{
    		serializer.startTag(null, "APP_ID");
    		serializer.text( _APP_ID);
    		serializer.endTag(null, "APP_ID");
    	}
    	if(_APP_IP!= null)
    	{
    		serializer.startTag(null, "APP_IP");
    		serializer.text( _APP_IP);
    		serializer.endTag(null, "APP_IP");
    	}
	}

	/**
	 * Expects the element's START_TAG and ends at its END_TAG. The three known children fill this
	 * class's fields, and any other child is handed to a discarded UnknownSOAPObject.
	 */
	public void parse(SOAPBinding client, XmlPullParser parser) {		
		try {
			for (int index = parser.next(); index != XmlPullParser.END_TAG; index = parser
					.next()) {
				switch (index) {
				case XmlPullParser.START_TAG:
					if("PHONE_NUMBER".equals(parser.getName())){        
				         _PHONE_NUMBER = parser.nextText();				        
				    }else if("APP_ID".equals(parser.getName())){
						// This assigns this class's _APP_ID, not the one inherited from baseReqVO.
						_APP_ID = parser.nextText();
					}else if("APP_IP".equals(parser.getName())){
						_APP_IP = parser.nextText();
					}else{				        		 
						UnknownSOAPObject unknowObj = new UnknownSOAPObject();
						unknowObj.parse(client, parser);
					}
					break;
				default:
					continue;
				}

			}
		} catch (XmlPullParserException e) {
			// Errors are printed and swallowed, so the fields keep whatever was read before the
			// failure.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
