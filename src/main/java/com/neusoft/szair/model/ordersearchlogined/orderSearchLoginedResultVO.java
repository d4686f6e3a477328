/*
 * Holds the reply to a logged-in order search: a total row count, a list of order records and an
 * operation result, with SOAP XML conversion in both directions. Output writes the two text fields
 * as simple elements and each order as its own ORDER_INFOS element. Parsing rebuilds that list by
 * handing each ORDER_INFOS element to orderInfoVO.parse. addElementsToNode and parse touch only
 * the fields declared here and delegate nothing to bookingResponseBaseVO.
 */
package com.neusoft.szair.model.ordersearchlogined;

import com.neusoft.szair.model.ordersearch.orderInfoVO;
import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class orderSearchLoginedResultVO extends bookingResponseBaseVO implements SOAPObject {
	public String _ALL_ROWCOUNT = null;
	/**
	 * On output, a null list and an empty list both mean no orders. After parse the list stays
	 * null unless at least one ORDER_INFOS element appeared.
	 */
	public List<orderInfoVO> _ORDER_INFOS = null;
	public String _OP_RESULT = null;
	private Exception _exception = null; 

	public void setexception(Exception e) { _exception = e; } 

	public Exception getexception() { return _exception; }
	public void toXml(XmlSerializer xml, String name, String namespace) throws IOException { 
        String ns; 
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
    	if(_ALL_ROWCOUNT != null) { 
        	 xml.startTag(null, "ALL_ROWCOUNT");
             xml.text(_ALL_ROWCOUNT);
             xml.endTag(null, "ALL_ROWCOUNT");
       } 
    	// Each order gets its own ORDER_INFOS wrapper, filled by the item's addElementsToNode
    	// rather than toXml, so no extra inner element is written. Two orders give two sibling
    	// ORDER_INFOS elements between ALL_ROWCOUNT and OP_RESULT.
    	if(_ORDER_INFOS != null && _ORDER_INFOS.size() > 0) { 
            	int len = _ORDER_INFOS.size();
                for (int i = 0; i < len; i++) {
                	xml.startTag(null, "ORDER_INFOS");
                    _ORDER_INFOS.get(i).addElementsToNode(xml);
                    xml.endTag(null, "ORDER_INFOS");
                }
        } 
    	if(_OP_RESULT != null) { 
        	 xml.startTag(null, "OP_RESULT");
             xml.text(_OP_RESULT);
             xml.endTag(null, "OP_RESULT");
       } 
    } 

    public void parse(SOAPBinding sb, XmlPullParser xml) { 
        try { 
            int eventType = xml.next(); 
            while(eventType != XmlPullParser.END_TAG){ 
                if (eventType != XmlPullParser.START_TAG){ 			            	
                } else if ("ALL_ROWCOUNT".equals(xml.getName())){ 
                    _ALL_ROWCOUNT = xml.nextText(); 
                } else if ("ORDER_INFOS".equals(xml.getName())){ 
                	// The list is created on the first ORDER_INFOS and reused after that, so
                	// repeated elements are appended in document order instead of replacing each
                	// other.
                	if(_ORDER_INFOS == null){
                      _ORDER_INFOS = new ArrayList<orderInfoVO>();
                    } 
                    orderInfoVO _item0 = new orderInfoVO(); 
                    // The parser is handed over while on the ORDER_INFOS start tag, and the loop's
                    // next() continues from wherever orderInfoVO.parse leaves it.
                    _item0.parse(sb, xml); 
                    _ORDER_INFOS.add(_item0); 
                } else if ("OP_RESULT".equals(xml.getName())){ 
                _OP_RESULT = xml.nextText(); 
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
