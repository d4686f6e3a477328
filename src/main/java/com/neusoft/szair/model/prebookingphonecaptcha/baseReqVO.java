/*
 * Carries the application id and IP for the pre-booking phone-captcha service and converts them to
 * and from XML. toXml wraps the optional APP_ID and APP_IP children in one element. parse fills
 * the fields back from the same child names.
 */
package com.neusoft.szair.model.prebookingphonecaptcha;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class baseReqVO implements SOAPObject{

    /**
     * Both values are optional; a null one is simply not written.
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
		// The namespace is either the caller's non-empty one or the fixed one from getNamespace,
		// and the same ns must be passed to endTag so that the tags match.
		serializer.startTag(ns, name);
		addAttributesToNode(serializer);
		addElementsToNode(serializer);
		serializer.endTag(ns, name);

	}

	public String getNamespace() {
		return "http://com/szcares/member/webservice/preBookingPhoneCaptcha";
	}

	public void addAttributesToNode(XmlSerializer serializer) throws IOException {
	}

	/**
	 * APP_ID comes first, then APP_IP; a field that is null is left out rather than written empty.
	 */
	public void addElementsToNode(XmlSerializer serializer)
			throws IOException { 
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
	 * The parser must start on this element's START_TAG. Each iteration handles one child, and the
	 * loop ends on this element's END_TAG.
	 */
	public void parse(SOAPBinding client, XmlPullParser parser) {		
		try {
			for (int index = parser.next(); index != XmlPullParser.END_TAG; index = parser
					.next()) {
				switch (index) {
				case XmlPullParser.START_TAG:
					if("APP_ID".equals(parser.getName())){        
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
			// Errors are printed and not rethrown, so callers cannot tell a failed parse from a
			// partial one.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
