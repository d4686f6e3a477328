package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 
 * 类描述：  查询请求体
 */
public class repeatCheckReqVO extends baseReqVO implements SOAPObject{

	//登录名
	public String _LOGIN_NAME = null;
	//注册方式
	public String _REGISTWAY = null;
    //开发商代码
	public String _APP_ID = null;
    //调用方IP
	public String _APP_IP = null;
	
	private Exception _exception = null;

	/**
	 * @param _exception
	 *            the _exception to set
	 */
	@Override
	public void setexception(Exception _exception) {
		this._exception = _exception;
	}

	/**
	 * @return the _exception
	 */
	@Override
	public Exception getexception() {
		return _exception;
	}

	
	/** Output the object in xml format to the serializer */
	public void toXml (XmlSerializer xml, String name, String namespace)
		throws IOException {
		// A null or empty namespace falls back to getNamespace(). Only the outer tag uses it.
		String use_namespace = (namespace == null || namespace.length()<=0) ? getNamespace() : namespace;
		xml.startTag(use_namespace, name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(use_namespace, name);
	};
  
    /** Return the namespace of this object */
    public String getNamespace() { return (String) 
		"http://com/szcares/member/webservice/base"; }
    /** 
     *  Add any attributes to the node 
     *  This should only be called from within this object
     */
    public void addAttributesToNode (XmlSerializer xml ) throws IOException {
		
		
		
    }

    /** 
     *  Add any elements to the node 
     *  This should only be called from within this object
     */
    public void addElementsToNode (XmlSerializer xml ) throws IOException {
		
		
		
		// Only non-null fields are written, always in the order LOGIN_NAME, REGISTWAY, APP_ID,
		// APP_IP. An empty string still yields an empty element.
		if(_LOGIN_NAME != null){
  		    xml.startTag(null, "LOGIN_NAME");  
  			xml.text(_LOGIN_NAME);
  		    xml.endTag(null, "LOGIN_NAME"); 	  
		}
		
		
		if(_REGISTWAY != null){
  		    xml.startTag(null, "REGISTWAY");  
  			xml.text(_REGISTWAY);
  		    xml.endTag(null, "REGISTWAY"); 	  
		}
		
		
		
		if(_APP_ID != null){
  		    xml.startTag(null, "APP_ID");  
  			xml.text(_APP_ID);
  		    xml.endTag(null, "APP_ID"); 	  
		}
		
		
		
		if(_APP_IP != null){
  		    xml.startTag(null, "APP_IP");  
  			xml.text(_APP_IP);
  		    xml.endTag(null, "APP_IP"); 	  
		}
		
    }
    /**
     *  Fill the object with parsed data
     *  This should only be called from within this object
     */
    public void parse (SOAPBinding soapBinding, XmlPullParser par) {
  	    try {
		    // The parser must sit on this object's start tag; this next() moves to its first
		    // child.
		    int eventType = par.next();
		    
		    // The loop ends at the first END_TAG that the bottom next() reaches. nextText() leaves
		    // the parser on a child's end tag, so each known child is fully consumed before the
		    // loop checks again.
		    while (eventType != XmlPullParser.END_TAG){
		    	switch(eventType){
		    		case XmlPullParser.START_TAG:{
		    			
							if("LOGIN_NAME".equals(par.getName())) {
			
								_LOGIN_NAME = par.nextText();							
							}
							
							else if("REGISTWAY".equals(par.getName())) {
			
								_REGISTWAY = par.nextText();							
							}
							
							else if("APP_ID".equals(par.getName())) {
			
								_APP_ID = par.nextText();							
							}
							
							else if("APP_IP".equals(par.getName())) {
			
								_APP_IP = par.nextText();							
							}
							
							else {
								 // Move to the text element
								par.next();
							}
		
		    				break;
		   		 		}
		   	 		}
		    		eventType=par.next();
		    	}
			}catch(XmlPullParserException e){
				e.printStackTrace();
			}catch(IOException e){
				e.printStackTrace();
			}
 	}



}
