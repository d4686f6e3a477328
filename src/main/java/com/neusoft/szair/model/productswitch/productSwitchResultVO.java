/*
 * Holds a list of productSwitchInfoVO items that appear in XML as repeated PRODUCT_SWITCH_IOS_LIST
 * elements. queryMasterResponse creates this object when it meets PRODUCT_SWITCH_RESULT and hands
 * it the parser. parse then builds the list one item per element, and each item parses its own
 * children. addElementsToNode does the reverse, wrapping each item's children in its own element.
 */
package com.neusoft.szair.model.productswitch;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class productSwitchResultVO implements SOAPObject
{
	/**
	 * Stays null until the first PRODUCT_SWITCH_IOS_LIST element is parsed, so a result with no
	 * items leaves null here, not an empty list.
	 */
	public List<productSwitchInfoVO> _PRODUCT_SWITCH_IOS_LIST = null;
	
    private Exception _exception= null; 
    public void setexception(Exception _exception){this._exception = _exception;};
    public Exception getexception() {return _exception; };
          
	public void toXml(XmlSerializer xml,String name,String namespace) throws IOException
	{	
		String ns = null;
		// A null or empty namespace falls back to getNamespace; child elements are always written
		// with a null namespace.
		if (namespace != null && namespace.length() > 0)
			ns = namespace;
		else
			ns = getNamespace();
			xml.startTag(ns, name);
			addAttributesToNode(xml);
			addElementsToNode(xml);
			xml.endTag(ns, name);
	}
	public String getNamespace(){	return "http://carrier.example/mobilewebservice/mobilemaster";}
	
	public void addAttributesToNode(XmlSerializer xml) throws IOException{	}
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		 
			if (_PRODUCT_SWITCH_IOS_LIST!=null){
				// Each item gets its own wrapper, so a list of two items produces two sibling
				// PRODUCT_SWITCH_IOS_LIST elements in list order.
				for (int i = 0; i < _PRODUCT_SWITCH_IOS_LIST.size(); i++){
					xml.startTag(null,"PRODUCT_SWITCH_IOS_LIST");
					_PRODUCT_SWITCH_IOS_LIST.get(i).addElementsToNode(xml);
					xml.endTag(null,"PRODUCT_SWITCH_IOS_LIST");
				}
			}
					}
	public void parse(SOAPBinding binding,XmlPullParser parser )
	{
		try{
			// Called with the parser on this object's start tag. The first next() steps past it,
			// and the loop ends at the first END_TAG met at this level, leaving the parser there
			// for the caller.
			int eventType = parser.next();
			while(eventType!=XmlPullParser.END_TAG) 
			{ 
				switch(eventType)
				{					
					case XmlPullParser.END_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						    if ("PRODUCT_SWITCH_IOS_LIST".equals(parser.getName())){
						    	if (_PRODUCT_SWITCH_IOS_LIST == null) _PRODUCT_SWITCH_IOS_LIST = new ArrayList<productSwitchInfoVO>();
						    	productSwitchInfoVO item = new productSwitchInfoVO();
						    	// The item's parse returns with the parser on the item's end tag,
						    	// so the next() at the bottom moves on to the following sibling.
						    	item.parse(binding, parser);
						    	_PRODUCT_SWITCH_IOS_LIST.add(item);
						    }else{
						    	UnknownSOAPObject runtimeobject = new UnknownSOAPObject();
						    	runtimeobject.parse(binding, parser);
						    }
						break;
				}
				eventType = parser.next(); 
			}
		}catch(XmlPullParserException e){
			// Errors are only printed, so the items parsed before the error stay in the list.
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
