/*
 * Base response shape with CODE and MSG, written as optional child elements in the package's
 * namespace and read back from a pull parser. addCreditCardRespVO and baseQueryRespVO extend it
 * but redeclare both fields and override every method. For instances of those subclasses, these
 * inherited fields stay untouched by writing and parsing.
 */
package com.neusoft.szair.model.creditcard;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 返回VO基类 */
public class baseRespVO           implements SOAPObject{ 
 public String  _CODE = null; 
 public String  _MSG = null; 
 
    private Exception _exception = null; 
	
	 public void setexception(Exception _exception) { 
	     this._exception = _exception; 
	} 
	 
	public Exception getexception() {  
		return _exception; 
	} 
	 public void toXml(XmlSerializer xml, String tagname, String nsString) throws IOException{  
		// A null or empty nsString falls back to getNamespace(). Child elements follow with a null
		// namespace.
		String nameSpace = nsString != null && nsString.length() > 0 ? nsString : getNamespace(); 
		 xml.startTag(nameSpace, tagname); 
		 this.addAttributesToNode(xml); 
		 this.addElementsToNode(xml); 
		 xml.endTag(nameSpace, tagname); 
	} 
	 
	public String getNamespace(){  
		return "http://com/szcares/member/webservice/creditcard"; 
	} 
	 
	public void addAttributesToNode(XmlSerializer xml)throws IOException{ 
		 
		 } 
	 
	public void addElementsToNode(XmlSerializer xml)throws IOException{ 
	 	 
			 // Only null is checked, so an empty CODE is still written as an empty element, while
			 // a null one is left out.
			 if( _CODE != null ){  
			 	 
				xml.startTag(null, "CODE");
				 xml.text(_CODE); 
				 xml.endTag(null, "CODE");
				  } 
			 
			 if( _MSG != null ){  
			 	 
				xml.startTag(null, "MSG");
				 xml.text(_MSG); 
				 xml.endTag(null, "MSG");
				  } 
	 	 
	} 
	
	/**
	 * The parser must be on this object's start tag. A later CODE or MSG tag overwrites an earlier
	 * one, and an absent tag leaves its field null.
	 */
	public void parse(SOAPBinding binding, XmlPullParser xml)  { 
		try {  
			int eventType = xml.next();  
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:  
					if ("CODE".equals(xml.getName())) {  
						this._CODE = xml.nextText(); 
					} 
					else if ("MSG".equals(xml.getName())) {  
						this._MSG = xml.nextText(); 
					} 
					else {  
						xml.next(); 
						} 
					break; 
				} 
				eventType = xml.next(); 
			} 
		} 
		catch (XmlPullParserException e1) {  
			// Errors are printed and not stored in _exception, so the caller gets a partly filled
			// object.
			e1.printStackTrace(); 
		} 
		catch (IOException e1) {  
			e1.printStackTrace(); 
		} 
		} 

}
