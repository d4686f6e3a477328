/*
 * Holds one ticket-refund history record as twenty optional text fields and converts it to and
 * from SOAP XML. toXml opens a wrapper element, has addElementsToNode write the field elements,
 * and then closes the wrapper. parse reads the children back with a pull parser and assigns each
 * known element's text to the field of the same name. Both directions use the same element names,
 * and a null field is left out on output. The record implements Serializable, and every data field
 * is a plain String.
 */
package com.neusoft.szair.model.ordersearch;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class ticketReturnHistoryVO implements SOAPObject, Serializable{
	/**
	 * Every field holds raw element text with no conversion; null means the element was absent or
	 * never set, and addElementsToNode writes nothing for it.
	 */
	public String _AIRPORT_DUTY = null;
	public String _CHANGE_FARE = null;
	public String _CLASS_CODE = null;
	public String _COMMISSION_CHARGE = null;
	public String _DEP_TIME = null;
	public String _DST_CITY = null;
	public String _FLIGHT_DATE = null;
	public String _FLIGHT_NO = null;
	public String _APPLY_DATE = null;
	public String _INSURANCE = null;
	public String _MIUM_RATE = null;
	public String _OIL_TAX = null;
	public String _ORG_CITY = null;
	public String _PASS_NAME = null;
	public String _PASS_TYPE = null;
	public String _RETURN_AMOUNT = null;
	public String _RETURN_NO = null;
	public String _RETURN_STATUS = null;
	public String _TICKET_PRICE = null;
	public String _VOYAGE_TYPE = null;
	/**
	 * Holds an error passed in through setexception; neither toXml nor parse in this class reads
	 * or sets it.
	 */
	private Exception _exception = null; 

	public void setexception(Exception e) { _exception = e; } 

	public Exception getexception() { return _exception; }
	/**
	 * Writes the record as an element named by the caller, in the resolved namespace, with the
	 * field elements inside, so the same record can appear under different tag names.
	 */
	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException { 
        String ns; 
        // A null or empty namespace falls back to getNamespace: toXml(xml, "item", "") uses the
        // order service namespace, while any non-empty value is used as given.
        if(namespace != null && namespace.length() > 0){ ns = namespace; } 
        else { ns = getNamespace();} 
        xml.startTag(ns, name); 
        // Attributes must come right after startTag and before any child is written; this class
        // adds none.
        addAttributesToNode(xml); 
        addElementsToNode(xml); 
        xml.endTag(ns, name); 
    } 
    public String getNamespace() { return "http://com/shenzhenair/mobilewebservice/order"; } 

    public void addAttributesToNode(XmlSerializer xml) throws IOException { } 

    /**
     * Emits one child element per non-null field in a fixed order, each started with a null
     * namespace argument. An empty string still produces an empty element: _INSURANCE = "" yields
     * an INSURANCE element with no text.
     */
    public void addElementsToNode(XmlSerializer xml) throws IOException 
    { 
    	if(_AIRPORT_DUTY != null) { 
        	 xml.startTag(null, "AIRPORT_DUTY");
             xml.text(_AIRPORT_DUTY);
             xml.endTag(null, "AIRPORT_DUTY");
       } 
    	if(_CHANGE_FARE != null) { 
        	 xml.startTag(null, "CHANGE_FARE");
             xml.text(_CHANGE_FARE);
             xml.endTag(null, "CHANGE_FARE");
       }
    	if(_CLASS_CODE != null) { 
       	 xml.startTag(null, "CLASS_CODE");
            xml.text(_CLASS_CODE);
            xml.endTag(null, "CLASS_CODE");
      } 
    	if(_COMMISSION_CHARGE != null) { 
       	 xml.startTag(null, "COMMISSION_CHARGE");
            xml.text(_COMMISSION_CHARGE);
            xml.endTag(null, "COMMISSION_CHARGE");
      }
    	if(_DEP_TIME != null) { 
       	 xml.startTag(null, "DEP_TIME");
            xml.text(_DEP_TIME);
            xml.endTag(null, "DEP_TIME");
      }
    	if(_DST_CITY != null) { 
       	 xml.startTag(null, "DST_CITY");
            xml.text(_DST_CITY);
            xml.endTag(null, "DST_CITY");
      } 
    	if(_FLIGHT_DATE != null) { 
       	 xml.startTag(null, "FLIGHT_DATE");
            xml.text(_FLIGHT_DATE);
            xml.endTag(null, "FLIGHT_DATE");
      }
    	if(_FLIGHT_NO != null) { 
       	 xml.startTag(null, "FLIGHT_NO");
            xml.text(_FLIGHT_NO);
            xml.endTag(null, "FLIGHT_NO");
      }
    	// APPLY_DATE is written between FLIGHT_NO and INSURANCE rather than next to the other
    	// dates, so a receiver that depends on element order sees it here.
    	if(_APPLY_DATE != null) { 
       	 xml.startTag(null, "APPLY_DATE");
            xml.text(_APPLY_DATE);
            xml.endTag(null, "APPLY_DATE");
      }
    	if(_INSURANCE != null) { 
       	 xml.startTag(null, "INSURANCE");
            xml.text(_INSURANCE);
            xml.endTag(null, "INSURANCE");
      }
    	if(_MIUM_RATE != null) { 
       	 xml.startTag(null, "MIUM_RATE");
            xml.text(_MIUM_RATE);
            xml.endTag(null, "MIUM_RATE");
      }
    	if(_OIL_TAX != null) { 
       	 xml.startTag(null, "OIL_TAX");
            xml.text(_OIL_TAX);
            xml.endTag(null, "OIL_TAX");
      }
    	if(_ORG_CITY != null) { 
       	 xml.startTag(null, "ORG_CITY");
            xml.text(_ORG_CITY);
            xml.endTag(null, "ORG_CITY");
      }
    	if(_PASS_NAME != null) { 
       	 xml.startTag(null, "PASS_NAME");
            xml.text(_PASS_NAME);
            xml.endTag(null, "PASS_NAME");
      }
    	if(_PASS_TYPE != null) { 
       	 xml.startTag(null, "PASS_TYPE");
            xml.text(_PASS_TYPE);
            xml.endTag(null, "PASS_TYPE");
      }
    	if(_RETURN_AMOUNT != null) { 
       	 xml.startTag(null, "RETURN_AMOUNT");
            xml.text(_RETURN_AMOUNT);
            xml.endTag(null, "RETURN_AMOUNT");
      } 
    	if(_RETURN_NO != null) { 
       	 xml.startTag(null, "RETURN_NO");
            xml.text(_RETURN_NO);
            xml.endTag(null, "RETURN_NO");
      } 
    	if(_RETURN_STATUS != null) { 
       	 xml.startTag(null, "RETURN_STATUS");
            xml.text(_RETURN_STATUS);
            xml.endTag(null, "RETURN_STATUS");
      } 
    	if(_TICKET_PRICE != null) { 
       	 xml.startTag(null, "TICKET_PRICE");
            xml.text(_TICKET_PRICE);
            xml.endTag(null, "TICKET_PRICE");
      } 
    	if(_VOYAGE_TYPE != null) { 
       	 xml.startTag(null, "VOYAGE_TYPE");
            xml.text(_VOYAGE_TYPE);
            xml.endTag(null, "VOYAGE_TYPE");
      } 
    } 

    /**
     * Expects the parser to sit on this record's start tag and reads its children until the
     * matching end tag. Child order does not matter, and a repeated element overwrites the earlier
     * value.
     */
    public void parse(SOAPBinding sb, XmlPullParser xml) { 
        // An XmlPullParserException or IOException is printed and ends parsing; fields set before
        // the failure keep their values, and setexception is not called.
        try { 
            int eventType = xml.next(); 
            while(eventType != XmlPullParser.END_TAG){ 
                // This empty branch skips text, whitespace and any other non-start event between
                // children.
                if (eventType != XmlPullParser.START_TAG){ 			            	
                } else if ("AIRPORT_DUTY".equals(xml.getName())){ 
                    // nextText returns the element's text and leaves the parser on that element's
                    // end tag, so the next() at the bottom of the loop steps past it, and the
                    // END_TAG check stops only at the enclosing element's end.
                    _AIRPORT_DUTY = xml.nextText(); 
                } else if ("CHANGE_FARE".equals(xml.getName())){ 
                    _CHANGE_FARE = xml.nextText(); 
                } else if ("CLASS_CODE".equals(xml.getName())){ 
                    _CLASS_CODE = xml.nextText(); 
                } else if ("COMMISSION_CHARGE".equals(xml.getName())){ 
                    _COMMISSION_CHARGE = xml.nextText(); 
                } else if ("DEP_TIME".equals(xml.getName())){ 
                    _DEP_TIME = xml.nextText(); 
                } else if ("DST_CITY".equals(xml.getName())){ 
                    _DST_CITY = xml.nextText(); 
                } else if ("FLIGHT_DATE".equals(xml.getName())){ 
                    _FLIGHT_DATE = xml.nextText(); 
                } else if ("FLIGHT_NO".equals(xml.getName())){ 
                    _FLIGHT_NO = xml.nextText(); 
                } else if ("APPLY_DATE".equals(xml.getName())){ 
                    _APPLY_DATE = xml.nextText(); 
                } else if ("INSURANCE".equals(xml.getName())){ 
                    _INSURANCE = xml.nextText(); 
                } else if ("MIUM_RATE".equals(xml.getName())){ 
                    _MIUM_RATE = xml.nextText(); 
                } else if ("OIL_TAX".equals(xml.getName())){ 
                    _OIL_TAX = xml.nextText(); 
                } else if ("ORG_CITY".equals(xml.getName())){ 
                    _ORG_CITY = xml.nextText(); 
                } else if ("PASS_NAME".equals(xml.getName())){ 
                    _PASS_NAME = xml.nextText(); 
                } else if ("PASS_TYPE".equals(xml.getName())){ 
                    _PASS_TYPE = xml.nextText(); 
                } else if ("RETURN_AMOUNT".equals(xml.getName())){ 
                    _RETURN_AMOUNT = xml.nextText(); 
                } else if ("RETURN_NO".equals(xml.getName())){ 
                    _RETURN_NO = xml.nextText(); 
                } else if ("RETURN_STATUS".equals(xml.getName())){ 
                    _RETURN_STATUS = xml.nextText(); 
                } else if ("TICKET_PRICE".equals(xml.getName())){ 
                    _TICKET_PRICE = xml.nextText(); 
                } else if ("VOYAGE_TYPE".equals(xml.getName())){ 
                    _VOYAGE_TYPE = xml.nextText(); 
            	} else { 
                    	UnknownSOAPObject any = new UnknownSOAPObject(); 
                        any.parse(sb, xml); 
                }; 
                // Advances after every branch, including the skipped ones; without it the loop
                // would keep seeing the same event.
                eventType = xml.next(); 
                } 
            } catch (XmlPullParserException e) { e.printStackTrace(); 
            } catch (IOException e) { e.printStackTrace(); } 
	}
}
