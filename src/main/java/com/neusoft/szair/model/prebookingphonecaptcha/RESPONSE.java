/*
 * Holds a result code and message for the pre-booking phone-captcha service and converts them to
 * and from XML. toXml wraps the optional CODE and MSG children in one caller-named element. parse
 * reads them back, so the two methods mirror each other.
 */
package com.neusoft.szair.model.prebookingphonecaptcha;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class RESPONSE implements SOAPObject{

    /**
     * Both fields start null and stay null when the matching child element is absent.
     */
    public String _CODE = null;	
    public String _MSG = null;	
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
		// A null or empty namespace is replaced by the service namespace from getNamespace.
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
		return "http://com/szcares/member/webservice/preBookingPhoneCaptcha";
	}

	public void addAttributesToNode(XmlSerializer serializer) throws IOException {
	}

	/**
	 * CODE is written before MSG, each only when non-null and in the null namespace.
	 */
	public void addElementsToNode(XmlSerializer serializer)
			throws IOException { 
    	if(_CODE!= null)     	
    	{
    		serializer.startTag(null, "CODE");
    		serializer.text( _CODE);
    		serializer.endTag(null, "CODE");   
    	}
    	if(_MSG!= null)     	
    	{
    		serializer.startTag(null, "MSG");
    		serializer.text( _MSG);
    		serializer.endTag(null, "MSG");   
    	}
	}

	/**
	 * Starts on the element's START_TAG and stops at its END_TAG, because nextText leaves each
	 * child closed before the next iteration.
	 */
	public void parse(SOAPBinding client, XmlPullParser parser) {		
		try {
			for (int index = parser.next(); index != XmlPullParser.END_TAG; index = parser
					.next()) {
				switch (index) {
				case XmlPullParser.START_TAG:
					if("CODE".equals(parser.getName())){        
				         _CODE = parser.nextText();				        
				    }else if("MSG".equals(parser.getName())){        
				         _MSG = parser.nextText();				        
				    }else{				        		 
						// Unknown children go to a discarded UnknownSOAPObject, so they leave no
						// trace in this object.
						UnknownSOAPObject unknowObj = new UnknownSOAPObject();
						unknowObj.parse(client, parser);
					}
					break;
				default:
					continue;
				}

			}
		} catch (XmlPullParserException e) {
			// Failures are printed only; the object keeps whatever fields were parsed before the
			// error.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
