/*
 * Carries the three paging and user inputs of a logged-in order search and maps them to and from
 * SOAP XML. toXml wraps the elements written by addElementsToNode in an element named by the
 * caller, and parse fills the fields from a pull parser in the same way ticketReturnHistoryVO
 * does.
 */
package com.neusoft.szair.model.ordersearchlogined;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class orderSearchLoginedConditionVO implements SOAPObject{
	/**
	 * Paging values are kept as strings and written verbatim; nothing here checks that they are
	 * numeric or within a range.
	 */
	public String _PAGE_COUNT = null;
	public String _PAGE_INDEX = null;
	public String _USER_ID = null;
	private Exception _exception = null; 

	public void setexception(Exception e) { _exception = e; } 

	public Exception getexception() { return _exception; }
	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException { 
        String ns; 
        // A null or empty namespace argument selects getNamespace, which is the same order
        // namespace the result type uses.
        if(namespace != null && namespace.length() > 0){ ns = namespace; } 
        else { ns = getNamespace();} 
        xml.startTag(ns, name); 
        addAttributesToNode(xml); 
        addElementsToNode(xml); 
        xml.endTag(ns, name); 
    } 
    public String getNamespace() { return "http://com/shenzhenair/mobilewebservice/order"; } 

    public void addAttributesToNode(XmlSerializer xml) throws IOException { } 

    public void addElementsToNode(XmlSerializer xml) throws IOException 
    { 
    	// Elements are written as PAGE_COUNT, then PAGE_INDEX, then USER_ID, and null fields are
    	// left out, so an unset USER_ID sends no user element at all.
    	if(_PAGE_COUNT != null) { 
        	 xml.startTag(null, "PAGE_COUNT");
             xml.text(_PAGE_COUNT);
             xml.endTag(null, "PAGE_COUNT");
       } 
    	if(_PAGE_INDEX != null) { 
        	 xml.startTag(null, "PAGE_INDEX");
             xml.text(_PAGE_INDEX);
             xml.endTag(null, "PAGE_INDEX");
       } 
    	if(_USER_ID != null) { 
        	 xml.startTag(null, "USER_ID");
             xml.text(_USER_ID);
             xml.endTag(null, "USER_ID");
       } 
    } 

    public void parse(SOAPBinding sb, XmlPullParser xml) { 
        try { 
            int eventType = xml.next(); 
            // Loops until the enclosing end tag. nextText on a known child leaves the parser on
            // that child's end tag, which next() then steps past. Unknown children go to
            // UnknownSOAPObject and are dropped, and parse errors are only printed.
            while(eventType != XmlPullParser.END_TAG){ 
                if (eventType != XmlPullParser.START_TAG){ 			            	
                } else if ("PAGE_COUNT".equals(xml.getName())){ 
                    _PAGE_COUNT = xml.nextText(); 
                } else if ("PAGE_INDEX".equals(xml.getName())){ 
                    _PAGE_INDEX = xml.nextText(); 
                } else if ("USER_ID".equals(xml.getName())){ 
                _USER_ID = xml.nextText(); 
            	} else { 
                    	UnknownSOAPObject any = new UnknownSOAPObject(); 
                        any.parse(sb, xml); 
                }; 
                eventType = xml.next(); 
                } 
            } catch (XmlPullParserException e) { e.printStackTrace(); 
            } catch (IOException e) { e.printStackTrace(); } 
	}
}
