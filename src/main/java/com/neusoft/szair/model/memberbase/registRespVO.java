package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 
 * 类描述：  返回体
 */

public class registRespVO extends baseRespVO implements SOAPObject{

	//优券发送结果
	public String _SEND_COUPON_RESULT = null;
	//VIP信息
	public wrappedQueryRespVO _VIP = null;
	//状态码
	public String _CODE = null;
	//返回信息
	public String _MSG = null;
	
	
	/**
	 * Holds an error passed in through setexception. It is not written to or read from XML.
	 */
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
		// A null or empty namespace falls back to getNamespace(). The child elements below carry
		// no namespace.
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
		
		
		
		if(_SEND_COUPON_RESULT != null){
  		    xml.startTag(null, "SEND_COUPON_RESULT");  
  			xml.text(_SEND_COUPON_RESULT);
  		    xml.endTag(null, "SEND_COUPON_RESULT"); 	  
		}
		
		
		
		if(_VIP != null){
  		    xml.startTag(null, "VIP");  
  			// Only the nested object's elements are written, between VIP tags opened and closed
  			// here. The nested object's own toXml name and namespace are never used.
  			_VIP.addElementsToNode(xml);
  		    xml.endTag(null, "VIP"); 	  
		}
		
		
		
		if(_CODE != null){
  		    xml.startTag(null, "CODE");  
  			xml.text(_CODE);
  		    xml.endTag(null, "CODE"); 	  
		}
		
		
		
		if(_MSG != null){
  		    xml.startTag(null, "MSG");  
  			xml.text(_MSG);
  		    xml.endTag(null, "MSG"); 	  
		}
		
    }
    /**
     *  Fill the object with parsed data
     *  This should only be called from within this object
     */
    public void parse (SOAPBinding soapBinding, XmlPullParser par) {
  	    try {
		    int eventType = par.next();
		    
		    while (eventType != XmlPullParser.END_TAG){
		    	switch(eventType){
		    		case XmlPullParser.START_TAG:{
		    			
							if("SEND_COUPON_RESULT".equals(par.getName())) {
			
								_SEND_COUPON_RESULT = par.nextText();							
							}
							
							else if("VIP".equals(par.getName())) {
								
								// A fresh instance is built for each VIP element, so a repeated
								// VIP replaces the earlier one rather than merging with it.
								wrappedQueryRespVO _value = new wrappedQueryRespVO(); 
			 					_value.parse(soapBinding,par); 
			 					_VIP = _value;							
							}
							
							else if("CODE".equals(par.getName())) {
			
								_CODE = par.nextText();							
							}
							
							else if("MSG".equals(par.getName())) {
			
								_MSG = par.nextText();							
							}
							
							else {
								// Assume <element> contains an object with it's own <namespace:type>
					        	UnknownSOAPObject uso = new UnknownSOAPObject ();
			 				    // The result is discarded, so an unrecognised element leaves all
			 				    // fields unchanged.
			 				    uso.parse(soapBinding,par);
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
