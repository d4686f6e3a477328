/*
 * Carries the result code and text message returned by the pre-booking phone-captcha service and
 * converts them to and from XML. toXml wraps the optional CODE and MSG children in one element.
 * parse reads the same children back into the fields.
 */
package com.neusoft.szair.model.prebookingphonecaptcha;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class baseRespVO implements SOAPObject{

	/**
	 * 返回结果类型
	 */
    public String _CODE = null;	

    /**
     * 返回的文字说明
     */
    public String _MSG = null;	
	/**
	 * Only set and read through its accessors; parse never stores its caught errors here.
	 */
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
		// An empty string counts as no namespace, so the fixed service namespace is used in that
		// case.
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
	 * CODE then MSG, each written only when non-null, as children in the null namespace.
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
	 * Begins on the element's START_TAG and ends on its END_TAG. Children with other names are
	 * passed to a discarded UnknownSOAPObject.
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
						UnknownSOAPObject unknowObj = new UnknownSOAPObject();
						unknowObj.parse(client, parser);
					}
					break;
				default:
					continue;
				}

			}
		} catch (XmlPullParserException e) {
			// Parsing stops at the first error, which is printed; fields read so far remain set.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
