/*
 * Holds one points-correction entry of three text fields: miles, type and subtype. The fields are
 * written as same-named children by addElementsToNode inside toXml's caller-named element and are
 * read back by parse, which passes unmatched children to an UnknownSOAPObject and prints any parse
 * error.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class correctionPointsVo implements SOAPObject{
	/**
	 * Text only; no number is parsed or checked here.
	 */
	public String _MILES = null; //里程
	public String _POINT_SUB_TYPE = null; //子类
	public String _POINT_TYPE = null; //类型
	private Exception _exception = null;
	public void setexception(Exception exception) {
	      _exception = exception ;
	}
	public Exception getexception() {
		return _exception;
	}

	/**
	 * A null or empty ns means getNamespace() is used for the wrapping element.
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
	 * Each null field is left out, and the order is always MILES, POINT_SUB_TYPE, POINT_TYPE.
	 */
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_MILES != null){
			  xml.startTag(null, "MILES");
			  xml.text(_MILES);
			  xml.endTag(null, "MILES");
		}
		if (_POINT_SUB_TYPE != null){
			  xml.startTag(null, "POINT_SUB_TYPE");
			  xml.text(_POINT_SUB_TYPE);
			  xml.endTag(null, "POINT_SUB_TYPE");
		}
		if (_POINT_TYPE != null){
			  xml.startTag(null, "POINT_TYPE");
			  xml.text(_POINT_TYPE);
			  xml.endTag(null, "POINT_TYPE");
		}
	}
	
	/**
	 * Must start on this element's start tag. The loop ends on its end tag because nextText leaves
	 * the parser on each child's end tag. An empty element sets nothing.
	 */
	public void parse(SOAPBinding binding, XmlPullParser xpp){
		 try{
	    	  int eventType = xpp.next();
	    	  while(eventType != XmlPullParser.END_TAG) {
	    		  switch(eventType) {
		              case XmlPullParser.START_TAG:
		              {
		            	  if ("MILES".equals(xpp.getName())){
		            		  _MILES = xpp.nextText();
		            	  }else if ("POINT_SUB_TYPE".equals(xpp.getName())){
		            		  _POINT_SUB_TYPE = xpp.nextText();
		            	  }else if ("POINT_TYPE".equals(xpp.getName())){
		            		  // If a child is repeated, the last value wins.
		            		  _POINT_TYPE = xpp.nextText();
		            	  }else {
		            		  
		            		  UnknownSOAPObject unknown = new UnknownSOAPObject();
		            		  unknown.parse(binding, xpp);
		            	  }

		              } break;
		           }
	               eventType = xpp.next(); 
	    	  }
		 }catch(XmlPullParserException e){
	       	  // Errors are printed, not thrown, so callers get a partly filled object with no
	       	  // signal.
	       	  e.printStackTrace(); 
		   }catch(IOException e){
		      e.printStackTrace();  
		   }
		
	}
}
