/*
 * Holds the reply to adding a frequent-flyer entry: a nested vipMypax record plus CODE and MSG
 * strings, converted to and from XML. toXml wraps addElementsToNode in an element named by the
 * caller. parse fills the fields from the children of the element the parser is on, handing a
 * VIP_MYPAX child to a fresh vipMypax object.
 */
package com.neusoft.szair.model.frequentflyer;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * @说明：//添加常旅数据
 */
public class addFrequentFlyerRespVO extends baseRespVO implements SOAPObject {
	
        
	/**
	 * Stays null until a VIP_MYPAX child is parsed or a caller sets it; while null, no VIP_MYPAX
	 * element is written.
	 */
	public vipMypax _VIP_MYPAX = null;
        
	public String _CODE = null;
        
	public String _MSG = null;
          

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
		return "http://com/szcares/member/webservice/fflyer";
	}
	
	@Override
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}
	
	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		// This method writes the VIP_MYPAX wrapper itself and asks the nested object only for its
		// children. The nested object's own toXml, namespace and attributes are therefore not used
		// here.
		if(_VIP_MYPAX !=null) {
		     xml.startTag(null, "VIP_MYPAX");
		     _VIP_MYPAX.addElementsToNode(xml);
		     xml.endTag(null, "VIP_MYPAX");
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
	
	@Override
	public void parse(SOAPBinding soapBinding, XmlPullParser xmlPullParser) {
        
		try {
		
		     int eventType = xmlPullParser.next();
		     while(eventType != XmlPullParser.END_TAG) {
		                switch (eventType){
		                case XmlPullParser.START_TAG:
		                   
		                	if("VIP_MYPAX".equals(xmlPullParser.getName())) {
		                		// A new vipMypax is created for each VIP_MYPAX child and assigned
		                		// only after its parse returns. A second VIP_MYPAX child replaces
		                		// the first.
		                		vipMypax soapObject = new vipMypax();
		                		soapObject.parse(soapBinding, xmlPullParser);
		                		_VIP_MYPAX = soapObject;
		                		
		                    }
		    
		                	else if("CODE".equals(xmlPullParser.getName())) {
		                	   _CODE = xmlPullParser.nextText();
		                    }
		    
		                	else if("MSG".equals(xmlPullParser.getName())) {
		                	   _MSG = xmlPullParser.nextText();
		                    }
		                                  
		                	else {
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
		     // Errors are printed, not rethrown; fields read before the failure keep their values,
		     // and _exception is left unchanged.
		     xpe.printStackTrace();
	     } catch(IOException ie) {
		     ie.printStackTrace();
	     }

	}
}
