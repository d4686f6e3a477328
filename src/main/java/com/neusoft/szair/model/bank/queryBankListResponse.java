/*
 * Wraps the bank-list reply, whose only known child BANK_LIST_VO holds a bankListResultVO. The
 * binding returns this object either as parsed from the envelope or freshly built with _exception
 * set. In the freshly built case _BANK_LIST_VO stays null.
 */
package com.neusoft.szair.model.bank;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryBankListResponse implements SOAPObject
{
	/**
	 * The tag name matches the entries inside it: this outer BANK_LIST_VO holds a bankListResultVO
	 * whose own children are also BANK_LIST_VO.
	 */
	public bankListResultVO _BANK_LIST_VO = null;
	
    private Exception _exception= null; 
    public void setexception(Exception _exception){this._exception = _exception;};
    public Exception getexception() {return _exception; };
          
	public void toXml(XmlSerializer xml,String name,String namespace) throws IOException
	{	
		String ns = null;
		// A null or empty namespace falls back to the bank namespace.
		if (namespace != null && namespace.length() > 0)
			ns = namespace;
		else
			ns = getNamespace();
			xml.startTag(ns, name);
			addAttributesToNode(xml);
			addElementsToNode(xml);
			xml.endTag(ns, name);
	}
	public String getNamespace(){	return "http://carrier.example/mobilewebservice/bank";}
	
	public void addAttributesToNode(XmlSerializer xml) throws IOException{	}
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		 
			// A null result writes nothing. Otherwise every entry is nested inside one outer
			// BANK_LIST_VO wrapper.
			if (_BANK_LIST_VO!=null){
				xml.startTag(null,"BANK_LIST_VO");
				_BANK_LIST_VO.addElementsToNode(xml);
				xml.endTag(null,"BANK_LIST_VO");
			}
					}
	public void parse(SOAPBinding binding,XmlPullParser parser )
	{
		try{
			int eventType = parser.next();
			while(eventType!=XmlPullParser.END_TAG) 
			{ 
				switch(eventType)
				{					
					case XmlPullParser.END_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						    if ("BANK_LIST_VO".equals(parser.getName())){
						    	// A second BANK_LIST_VO at this level replaces the first, so only
						    	// the last one is kept.
						    	_BANK_LIST_VO = new bankListResultVO();
						    	_BANK_LIST_VO.parse(binding, parser);
						    }else{
						    	UnknownSOAPObject runtimeobject = new UnknownSOAPObject();
						    	runtimeobject.parse(binding, parser);
						    }
						break;
				}
				eventType = parser.next(); 
			}
		}catch(XmlPullParserException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
