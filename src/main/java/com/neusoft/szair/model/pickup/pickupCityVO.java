/*
 * Holds one pickup city: its city, province and resource id, plus a repeated list of pickupAreaVO
 * entries. toXml wraps everything in one element. addElementsToNode writes each area as its own
 * PICKUP_AREA_INFO_LIST child, ahead of the plain fields. parse rebuilds the list by handing each
 * such child to a new pickupAreaVO, which consumes it up to its closing tag.
 */
package com.neusoft.szair.model.pickup;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class pickupCityVO implements SOAPObject{

    /**
     * Stays null until the first area is parsed. Both null and empty lists write nothing, so an
     * empty list reads back as null.
     */
    public List<pickupAreaVO> _PICKUP_AREA_INFO_LIST = null;	
    public String _CITY = null;	
    public String _PROVINCE = null;	
    public String _RES_ID = null;	
	private Exception _exception = null;
    public void setexception(Exception exception) {
        this._exception = exception;
    } 
    public Exception getexception() {
        return _exception;
    } 
	public void toXml(XmlSerializer serializer, String name, String namespace)
			throws IOException {
		String ns;
		if (namespace != null && namespace.length() > 0) {
			ns = namespace;
		} else {
			ns = getNamespace();
		}	
		serializer.startTag(ns, name);
		addAttributesToNode(serializer);
		addElementsToNode(serializer);
		serializer.endTag(ns, name);

	}

	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/booking";
	}

	public void addAttributesToNode(XmlSerializer serializer) throws IOException {
	}

	public void addElementsToNode(XmlSerializer serializer)
			throws IOException { 
    	// Each item gets a separate wrapper element with the same name. For example, two areas
    	// produce two PICKUP_AREA_INFO_LIST elements, each holding that area's AREA and STREET,
    	// followed by CITY, PROVINCE and RES_ID.
    	if(_PICKUP_AREA_INFO_LIST!= null&&_PICKUP_AREA_INFO_LIST.size()>0)     	
    	{ 			
			int size = _PICKUP_AREA_INFO_LIST.size();			 
			for(int i = 0; i < size; i++){ 
				serializer.startTag(null, "PICKUP_AREA_INFO_LIST");
				(( pickupAreaVO )_PICKUP_AREA_INFO_LIST.get(i)).addElementsToNode(serializer); 
		    	 serializer.endTag(null, "PICKUP_AREA_INFO_LIST");  
			}			 
    	}
    	if(_CITY!= null)     	
    	{
    		serializer.startTag(null, "CITY");
    		serializer.text( _CITY);
    		serializer.endTag(null, "CITY");   
    	}
    	if(_PROVINCE!= null)     	
    	{
    		serializer.startTag(null, "PROVINCE");
    		serializer.text( _PROVINCE);
    		serializer.endTag(null, "PROVINCE");   
    	}
    	if(_RES_ID!= null)     	
    	{
    		serializer.startTag(null, "RES_ID");
    		serializer.text( _RES_ID);
    		serializer.endTag(null, "RES_ID");   
    	}
	}

	/**
	 * Expects to start on this city element's START_TAG and ends at its matching END_TAG. Repeated
	 * PICKUP_AREA_INFO_LIST children accumulate in document order, while a repeated plain field
	 * keeps its last value.
	 */
	public void parse(SOAPBinding client, XmlPullParser parser) {		
		try {
			for (int index = parser.next(); index != XmlPullParser.END_TAG; index = parser
					.next()) {
				switch (index) {
				case XmlPullParser.START_TAG:
					if("PICKUP_AREA_INFO_LIST".equals(parser.getName())){        
						// The list is created lazily, only once a first area element appears.
						if( _PICKUP_AREA_INFO_LIST == null){
							 _PICKUP_AREA_INFO_LIST = new ArrayList<pickupAreaVO> ();
						}
						pickupAreaVO item0 = new pickupAreaVO();				    	
						// The parser is on the child's START_TAG here, which is what
						// pickupAreaVO.parse expects, and it returns on that child's END_TAG.
						item0.parse(client, parser);
						 _PICKUP_AREA_INFO_LIST.add(item0); 
				     				        
				    }else if("CITY".equals(parser.getName())){        
				         _CITY = parser.nextText();				        
				    }else if("PROVINCE".equals(parser.getName())){        
				         _PROVINCE = parser.nextText();				        
				    }else if("RES_ID".equals(parser.getName())){        
				         _RES_ID = parser.nextText();				        
				    }else{				        		 
						UnknownSOAPObject unknowObj = new UnknownSOAPObject();
						unknowObj.parse(client, parser);
					}
					break;
				default:
					continue;
				}

			}
		} catch (XmlPullParserException e) {
			// Errors are printed and swallowed, so the list may hold only the areas parsed before
			// the failure.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
