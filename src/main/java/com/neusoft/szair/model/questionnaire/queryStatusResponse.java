/*
 * Response body of queryStatus, holding one optional questionnaireResultVO. Unlike its sibling
 * models, it stores failures as SOAPException. setexception keeps a SOAPException as is and wraps
 * any other exception under code 999999. The binding returns a parsed instance on success, or an
 * empty one carrying only the exception.
 */
package com.neusoft.szair.model.questionnaire;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryStatusResponse implements SOAPObject
{
	public questionnaireResultVO _QUESTIONNAIRE_RESULT = null;
	
    /**
     * Because of this type, getexception callers get a SOAPException rather than the plain
     * Exception the binding builds.
     */
    private SOAPException _exception= null; 
    // Callers read the failure as a SOAPException; any other exception is wrapped.
    public void setexception(Exception _exception){
    	// Example: the binding's NullPointerException for a missing response is stored as a
    	// SOAPException with code 999999 and the message SOAPConstants.getErrorMsg gives for it. A
    	// SOAP fault is wrapped the same way, so its own code is found only inside the wrapped
    	// exception. Null clears the field.
    	this._exception = (_exception == null || _exception instanceof SOAPException) ? (SOAPException) _exception
    			: new SOAPException("999999", SOAPConstants.getErrorMsg("999999"), _exception);
    };
    public SOAPException getexception() {return _exception; };
          
	public void toXml(XmlSerializer xml,String name,String namespace) throws IOException
	{	
		String ns = null;
		if (namespace != null && namespace.length() > 0)
			ns = namespace;
		else
			ns = getNamespace();
			xml.startTag(ns, name);
			addAttributesToNode(xml);
			addElementsToNode(xml);
			xml.endTag(ns, name);
	}
	public String getNamespace(){	return "http://carrier.example/mobilewebservice/questionnaire";}
	
	public void addAttributesToNode(XmlSerializer xml) throws IOException{	}
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		 
			// The result writes only its own children, so the QUESTIONNAIRE_RESULT wrapper is
			// added here.
			if (_QUESTIONNAIRE_RESULT!=null){
				xml.startTag(null,"QUESTIONNAIRE_RESULT");
				_QUESTIONNAIRE_RESULT.addElementsToNode(xml);
				xml.endTag(null,"QUESTIONNAIRE_RESULT");
			}
					}
	public void parse(SOAPBinding binding,XmlPullParser parser )
	{
		try{
			int eventType = parser.next();
			while(eventType!=XmlPullParser.END_TAG) 
			{ 
				switch(eventType)
				{					
					case XmlPullParser.END_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						    // A repeated QUESTIONNAIRE_RESULT replaces the earlier one; the nested
						    // parse leaves the parser on its end tag for the next() below.
						    if ("QUESTIONNAIRE_RESULT".equals(parser.getName())){
						    	_QUESTIONNAIRE_RESULT = new questionnaireResultVO();
						    	_QUESTIONNAIRE_RESULT.parse(binding, parser);
						    }else{
						    	// Other elements are parsed into a throwaway UnknownSOAPObject.
						    	UnknownSOAPObject runtimeobject = new UnknownSOAPObject();
						    	runtimeobject.parse(binding, parser);
						    }
						break;
				}
				eventType = parser.next(); 
			}
		}catch(XmlPullParserException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
