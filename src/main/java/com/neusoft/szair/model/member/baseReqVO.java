/*
 * Carries two request values, an application ID and a caller IP. They are written as APP_ID and
 * APP_IP children of an element named by the caller and read back by parse, which passes any other
 * child to an UnknownSOAPObject.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class baseReqVO implements SOAPObject{
	public String _APP_ID = null;
	public String _APP_IP = null;  //请求终端的IP地址
	private Exception _exception = null;
	public void setexception(Exception exception) {
	      _exception = exception ;
	}
	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String ns) throws IOException {
	      // Null or "" ns falls back to getNamespace(); children carry no namespace.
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
	 * Null fields are omitted, so with only _APP_ID set the output holds a single APP_ID child.
	 */
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_APP_ID != null){
			  xml.startTag(null, "APP_ID");
			  xml.text(_APP_ID);
			  xml.endTag(null, "APP_ID");
		}
		if (_APP_IP != null){
			  xml.startTag(null, "APP_IP");
			  xml.text(_APP_IP);
			  xml.endTag(null, "APP_IP");
		}
	}
	
	/**
	 * Starts on this element's start tag and stops at its end tag. nextText consumes each known
	 * child through its end tag.
	 */
	public void parse(SOAPBinding binding, XmlPullParser xpp){
		try{
	    	  int eventType = xpp.next();
	    	  while(eventType != XmlPullParser.END_TAG) {
	    		  switch(eventType) {
		              case XmlPullParser.START_TAG:
		              {
		            	  if ("APP_ID".equals(xpp.getName())){
		            		  _APP_ID = xpp.nextText();
		            	  }else if ("APP_IP".equals(xpp.getName())){
		            		  _APP_IP = xpp.nextText();
		            	  } else {
		            		  
		            		  UnknownSOAPObject unknown = new UnknownSOAPObject();
		            		  unknown.parse(binding, xpp);
		            	  }

		              } break;
		           }
	               eventType = xpp.next(); 
	    	  }
		 }catch(XmlPullParserException e){
	       	  // Failures are printed, and the fields keep whatever was read before them.
	       	  e.printStackTrace(); 
		   }catch(IOException e){
		      e.printStackTrace();  
		   }
		
	}
}
