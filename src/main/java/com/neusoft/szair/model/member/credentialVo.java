/*
 * Holds one credential entry of three text fields: ID, number and type. alieneeVo writes these
 * through addElementsToNode inside its own CREDENTIAL_LIST element and reads them through parse,
 * which stops at that element's end tag. toXml offers the same fields wrapped in a caller-named
 * element for standalone use.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class credentialVo implements SOAPObject,Serializable{
	public String _CREDENTIAL_ID = null;
	public String _CREDENTIAL_NUM = null;
	public String _CREDENTIAL_TYPE = null;  
	private Exception _exception = null;
	public void setexception(Exception exception) {
	      _exception = exception ;
	}
	public Exception getexception() {
		return _exception;
	}

	/**
	 * Null or "" ns falls back to getNamespace() for the wrapper only.
	 */
	public void toXml(XmlSerializer xml, String name, String ns) throws IOException {
	      if (ns != null && ns.length() > 0)        ns = ns;
	      else            ns = getNamespace(); 
	      xml.startTag(ns, name);
	      addAttributesToNode(xml);
	      addElementsToNode(xml);
	      xml.endTag(ns, name);
	}

	
	public String getNamespace() {
	   return "http://com/shenzhenair/mobilewebservice/frequentFlyer";
	}

	
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	   
	}

	
	/**
	 * Writes only the three children, with no wrapper, so the caller must open and close the
	 * enclosing element. alieneeVo does this with CREDENTIAL_LIST.
	 */
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_CREDENTIAL_ID != null){
			  xml.startTag(null, "CREDENTIAL_ID");
			  xml.text(_CREDENTIAL_ID);
			  xml.endTag(null, "CREDENTIAL_ID");
		}if (_CREDENTIAL_NUM != null){
			  xml.startTag(null, "CREDENTIAL_NUM");
			  xml.text(_CREDENTIAL_NUM);
			  xml.endTag(null, "CREDENTIAL_NUM");
		}if (_CREDENTIAL_TYPE != null){
			  xml.startTag(null, "CREDENTIAL_TYPE");
			  xml.text(_CREDENTIAL_TYPE);
			  xml.endTag(null, "CREDENTIAL_TYPE");
		}
	}
	
	/**
	 * Expects xpp on the enclosing element's start tag, for example CREDENTIAL_LIST. It returns on
	 * that element's end tag, since nextText consumes each known child through its own end tag.
	 * For an empty element, the first next() is already END_TAG and no field is set.
	 */
	public void parse(SOAPBinding binding, XmlPullParser xpp){
		 try{
	    	  int eventType = xpp.next();
	    	  while(eventType != XmlPullParser.END_TAG) {
	    		  switch(eventType) {
		              case XmlPullParser.START_TAG:
		              {
		            	  if ("CREDENTIAL_ID".equals(xpp.getName())){
		            		  _CREDENTIAL_ID = xpp.nextText();
		            	  }else if ("CREDENTIAL_NUM".equals(xpp.getName())){
		            		  _CREDENTIAL_NUM = xpp.nextText();
		            	  }else if ("CREDENTIAL_TYPE".equals(xpp.getName())){
		            		  _CREDENTIAL_TYPE = xpp.nextText();
		            	  }
		            	  else {
		            		  
		            		  // An unknown child is handed to a discarded UnknownSOAPObject and
		            		  // nothing is stored.
		            		  UnknownSOAPObject unknown = new UnknownSOAPObject();
		            		  unknown.parse(binding, xpp);
		            	  }

		              } break;
		           }
	               eventType = xpp.next(); 
	    	  }
		 }catch(XmlPullParserException e){
	       	  // Errors are printed and swallowed, so the caller still adds this partly filled
	       	  // credential.
	       	  e.printStackTrace(); 
		   }catch(IOException e){
		      e.printStackTrace();  
		   }
		
	}
}
