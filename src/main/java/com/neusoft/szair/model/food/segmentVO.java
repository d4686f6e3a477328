/*
 * Holds one segment record of nine optional string values and converts it to and from XML through
 * the SOAPObject contract. toXml opens an element, lets addAttributesToNode (which writes nothing)
 * and addElementsToNode fill it, then closes it. parse reads the children back into the same
 * public fields, so the fields are the only state the two directions share. A caller can store an
 * exception with setexception for later reading, but none of these methods set it.
 */
package com.neusoft.szair.model.food;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * @说明： 订座数据
 */
public class segmentVO implements SOAPObject, Serializable {
	
        
	/**
	 * Every value field starts as null. A null field is left out of the XML entirely, and parse
	 * leaves it null when its child element is absent.
	 */
	public String _ARR_TIME = null;
        
	public String _CLASS_CODE = null;
        
	public String _DEPT_TIME = null;
        
	public String _DST_CITY = null;
        
	public String _FLIGHT_DATE = null;
        
	public String _FLIGHT_NO = null;
        
	public String _ORG_CITY = null;
        
	public String _PSG_NAME = null;
        
	public String _TICKET_NO = null;
          

	/**
	 * Only setexception and getexception touch this field; parse prints its XML and I/O errors
	 * instead of storing them here.
	 */
	private Exception _exception = null;

	public void setexception(Exception ex){
	_exception = ex;
	}
	
	public Exception getexception(){
	return (_exception);
	}

    @Override
    public void toXml(XmlSerializer xml, String tagName, String namespace)
            throws IOException {
            // A non-empty namespace argument is used as given, while null or "" falls back to
            // getNamespace. So toXml(xml, "segment", "") and toXml(xml, "segment", null) both use
            // the class's fixed namespace.
            String ns = null;
    	    if ((namespace != null) && (namespace.length() > 0))
    	    {
    	        ns = namespace;
    	    }
    	    else
    	    {
    	        ns = getNamespace();
    	    }
    	    xml.startTag(ns, tagName);
    	    addAttributesToNode(xml);
    	    addElementsToNode(xml);
    	    xml.endTag(ns, tagName);
    }
    
	@Override
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/fcmeal";
	}
	
	@Override
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}
	
	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// Children are written in this fixed order with no namespace, each as a text-only element,
		// whereas parse accepts them in any order.
		if(_ARR_TIME != null){
		 	  xml.startTag(null, "ARR_TIME");
		 	  xml.text(_ARR_TIME);
		 	  xml.endTag(null, "ARR_TIME");  
		}        
		if(_CLASS_CODE != null){
		 	  xml.startTag(null, "CLASS_CODE");
		 	  xml.text(_CLASS_CODE);
		 	  xml.endTag(null, "CLASS_CODE");  
		}        
		if(_DEPT_TIME != null){
		 	  xml.startTag(null, "DEPT_TIME");
		 	  xml.text(_DEPT_TIME);
		 	  xml.endTag(null, "DEPT_TIME");  
		}        
		if(_DST_CITY != null){
		 	  xml.startTag(null, "DST_CITY");
		 	  xml.text(_DST_CITY);
		 	  xml.endTag(null, "DST_CITY");  
		}        
		if(_FLIGHT_DATE != null){
		 	  xml.startTag(null, "FLIGHT_DATE");
		 	  xml.text(_FLIGHT_DATE);
		 	  xml.endTag(null, "FLIGHT_DATE");  
		}        
		if(_FLIGHT_NO != null){
		 	  xml.startTag(null, "FLIGHT_NO");
		 	  xml.text(_FLIGHT_NO);
		 	  xml.endTag(null, "FLIGHT_NO");  
		}        
		if(_ORG_CITY != null){
		 	  xml.startTag(null, "ORG_CITY");
		 	  xml.text(_ORG_CITY);
		 	  xml.endTag(null, "ORG_CITY");  
		}        
		if(_PSG_NAME != null){
		 	  xml.startTag(null, "PSG_NAME");
		 	  xml.text(_PSG_NAME);
		 	  xml.endTag(null, "PSG_NAME");  
		}        
		if(_TICKET_NO != null){
		 	  xml.startTag(null, "TICKET_NO");
		 	  xml.text(_TICKET_NO);
		 	  xml.endTag(null, "TICKET_NO");  
		}        
	}
	
	@Override
	public void parse(SOAPBinding soapBinding, XmlPullParser xmlPullParser) {
        
		try {
		
		     // The parser must sit on this element's start tag. The first next() steps inside, and
		     // the loop ends at the first END_TAG the loop test sees, which is this element's own
		     // closing tag, because each child is consumed up to its end tag first.
		     int eventType = xmlPullParser.next();
		     while(eventType != XmlPullParser.END_TAG) {
		                switch (eventType){
		                case XmlPullParser.START_TAG:
		                   
		                	if("ARR_TIME".equals(xmlPullParser.getName())) {
		                	   // nextText leaves the parser on the child's end tag, so the next()
		                	   // at the bottom of the loop moves past the child instead of ending
		                	   // the loop.
		                	   _ARR_TIME = xmlPullParser.nextText();
		                    }
		    
		                	else if("CLASS_CODE".equals(xmlPullParser.getName())) {
		                	   _CLASS_CODE = xmlPullParser.nextText();
		                    }
		    
		                	else if("DEPT_TIME".equals(xmlPullParser.getName())) {
		                	   _DEPT_TIME = xmlPullParser.nextText();
		                    }
		    
		                	else if("DST_CITY".equals(xmlPullParser.getName())) {
		                	   _DST_CITY = xmlPullParser.nextText();
		                    }
		    
		                	else if("FLIGHT_DATE".equals(xmlPullParser.getName())) {
		                	   _FLIGHT_DATE = xmlPullParser.nextText();
		                    }
		    
		                	else if("FLIGHT_NO".equals(xmlPullParser.getName())) {
		                	   _FLIGHT_NO = xmlPullParser.nextText();
		                    }
		    
		                	else if("ORG_CITY".equals(xmlPullParser.getName())) {
		                	   _ORG_CITY = xmlPullParser.nextText();
		                    }
		    
		                	else if("PSG_NAME".equals(xmlPullParser.getName())) {
		                	   _PSG_NAME = xmlPullParser.nextText();
		                    }
		    
		                	else if("TICKET_NO".equals(xmlPullParser.getName())) {
		                	   _TICKET_NO = xmlPullParser.nextText();
		                    }
		                                      
		                	else {
		                		// Unrecognised children are handed to UnknownSOAPObject. The loop
		                		// relies on that call ending on the child's end tag; otherwise the
		                		// child's END_TAG would stop this loop early.
		                		UnknownSOAPObject soapObject = new UnknownSOAPObject();
		                		soapObject.parse(soapBinding, xmlPullParser);
		                	}  
		                    break;
		                    default:
		                      break;
		                }
		                eventType = xmlPullParser.next();
		          }
	     } catch(XmlPullParserException xpe) {
		     // Errors are printed and swallowed, so fields read before the failure stay set and
		     // the caller gets no signal.
		     xpe.printStackTrace();
	     } catch(IOException ie) {
		     ie.printStackTrace();
	     }

	}
}
