/*
 * Maps a flight record of eleven text fields (airline, flight, route, classes, miles and dates) to
 * and from XML for SOAP calls. toXml wraps the non-null fields, which addElementsToNode writes as
 * same-named child elements, in an element named by the caller. parse fills the fields back from
 * such an element and sends unmatched children to an UnknownSOAPObject. A parse failure is printed
 * and leaves the fields read so far.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class awardTicketVo implements SOAPObject{
	public String _AIRLINE_CODE = null;
	public String _BOOKING_CLASS = null;
	public String _DESTINATION = null;
	public String _FLIGHT_DATE = null;
	public String _FLIGHT_NUM = null;
	public String _IS_RETURN = null;
	/**
	 * Kept as text: nothing here parses or range-checks it, so any string is written and read as
	 * is.
	 */
	public String _MILES = null; //积分
	public String _ORIGINATION = null;
	public String _PNR_NAME = null;
	public String _SERVICE_CLASS = null;
	public String _TRANSACTION_DATE = null;
	/**
	 * Set only through setexception; parse prints its errors instead of storing them.
	 */
	private Exception _exception = null;
	public void setexception(Exception exception) {
	      _exception = exception ;
	}
	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String ns) throws IOException {
	      // A non-empty ns is kept, while null or "" falls back to getNamespace(). For example,
	      // toXml(xml, "ticket", null) opens ticket in the class namespace, with children in no
	      // namespace.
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

	
	/**
	 * Writes nothing, and it must run before addElementsToNode because XmlSerializer takes
	 * attributes only before child content.
	 */
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	   
	}

	
	/**
	 * Writes children in this fixed order and omits null fields. An empty string still gives an
	 * empty element, so "" and null do not read back the same.
	 */
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_AIRLINE_CODE != null){
			  xml.startTag(null, "AIRLINE_CODE");
			  xml.text(_AIRLINE_CODE);
			  xml.endTag(null, "AIRLINE_CODE");
		}
		if (_BOOKING_CLASS != null){
			  xml.startTag(null, "BOOKING_CLASS");
			  xml.text(_BOOKING_CLASS);
			  xml.endTag(null, "BOOKING_CLASS");
		}
		if (_DESTINATION != null){
			  xml.startTag(null, "DESTINATION");
			  xml.text(_DESTINATION);
			  xml.endTag(null, "DESTINATION");
		}
		if (_FLIGHT_DATE != null){
			  xml.startTag(null, "FLIGHT_DATE");
			  xml.text(_FLIGHT_DATE);
			  xml.endTag(null, "FLIGHT_DATE");
		}
		if (_FLIGHT_NUM != null){
			  xml.startTag(null, "FLIGHT_NUM");
			  xml.text(_FLIGHT_NUM);
			  xml.endTag(null, "FLIGHT_NUM");
		}
		if (_IS_RETURN != null){
			  xml.startTag(null, "IS_RETURN");
			  xml.text(_IS_RETURN);
			  xml.endTag(null, "IS_RETURN");
		}
		if (_MILES != null){
			  xml.startTag(null, "MILES");
			  xml.text(_MILES);
			  xml.endTag(null, "MILES");
		}
		if (_ORIGINATION != null){
			  xml.startTag(null, "ORIGINATION");
			  xml.text(_ORIGINATION);
			  xml.endTag(null, "ORIGINATION");
		}
		if (_PNR_NAME != null){
			  xml.startTag(null, "PNR_NAME");
			  xml.text(_PNR_NAME);
			  xml.endTag(null, "PNR_NAME");
		}
		if (_SERVICE_CLASS != null){
			  xml.startTag(null, "SERVICE_CLASS");
			  xml.text(_SERVICE_CLASS);
			  xml.endTag(null, "SERVICE_CLASS");
		}
		if (_TRANSACTION_DATE != null){
			  xml.startTag(null, "TRANSACTION_DATE");
			  xml.text(_TRANSACTION_DATE);
			  xml.endTag(null, "TRANSACTION_DATE");
		}
	}
	
	/**
	 * Expects xpp on this element's start tag. Each known child is read by nextText, which stops
	 * on that child's end tag, so the loop ends only at this element's own END_TAG. An empty
	 * element leaves every field unchanged.
	 */
	public void parse(SOAPBinding binding, XmlPullParser xpp){
		 try{
	    	  int eventType = xpp.next();
	    	  while(eventType != XmlPullParser.END_TAG) {
	    		  switch(eventType) {
		              case XmlPullParser.START_TAG:
		              {
		            	  if ("AIRLINE_CODE".equals(xpp.getName())){
		            		  // Children may arrive in any order, and if one repeats, the last
		            		  // value wins.
		            		  _AIRLINE_CODE = xpp.nextText();
		            	  }else if ("BOOKING_CLASS".equals(xpp.getName())){
		            		  _BOOKING_CLASS = xpp.nextText();
		            	  }else if ("DESTINATION".equals(xpp.getName())){
		            		  _DESTINATION = xpp.nextText();
		            	  }else if ("FLIGHT_DATE".equals(xpp.getName())){
		            		  _FLIGHT_DATE = xpp.nextText();
		            	  }else if ("FLIGHT_NUM".equals(xpp.getName())){
		            		  _FLIGHT_NUM = xpp.nextText();
		            	  }else if ("IS_RETURN".equals(xpp.getName())){
		            		  _IS_RETURN = xpp.nextText();
		            	  }else if ("MILES".equals(xpp.getName())){
		            		  _MILES = xpp.nextText();
		            	  }else if ("ORIGINATION".equals(xpp.getName())){
		            		  _ORIGINATION = xpp.nextText();
		            	  }else if ("PNR_NAME".equals(xpp.getName())){
		            		  _PNR_NAME = xpp.nextText();
		            	  }
		            	  else if ("SERVICE_CLASS".equals(xpp.getName())){
		            		  _SERVICE_CLASS = xpp.nextText();
		            	  }else if ("TRANSACTION_DATE".equals(xpp.getName())){
		            		  _TRANSACTION_DATE = xpp.nextText();
		            	  }
		            	  else {
		            		  
		            		  // The unmatched child is handed to a discarded UnknownSOAPObject, so
		            		  // its content is not kept.
		            		  UnknownSOAPObject unknown = new UnknownSOAPObject();
		            		  unknown.parse(binding, xpp);
		            	  }

		              } break;
		           }
	               eventType = xpp.next(); 
	    	  }
		 }catch(XmlPullParserException e){
	       	  // Errors are printed rather than thrown, and parse returns with the fields set
	       	  // before the failure.
	       	  e.printStackTrace(); 
		   }catch(IOException e){
		      e.printStackTrace();  
		   }
		
	}
}
