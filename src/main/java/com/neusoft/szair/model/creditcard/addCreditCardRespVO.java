/*
 * Holds the result of an add-card call: a nested vipCreditCard plus CODE and MSG, which redeclare
 * baseRespVO's fields of the same names. Writing and reading both recurse into the nested card. On
 * output, the card's elements are written inside a VIP_CREDITCARD tag; on input, a new
 * vipCreditCard is created and left to read that element.
 */
package com.neusoft.szair.model.creditcard;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 添加信用卡返回VO */
public class addCreditCardRespVO              extends baseRespVO implements SOAPObject {
 public vipCreditCard  _VIP_CREDITCARD = null;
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
	 	 
			 if( _VIP_CREDITCARD != null ){
				xml.startTag(null, "VIP_CREDITCARD"); 
				 // This method writes the VIP_CREDITCARD wrapper itself and asks the card only for
				 // its child elements, so the card's own toXml and namespace are not used.
				 _VIP_CREDITCARD.addElementsToNode(xml); 
				 xml.endTag(null, "VIP_CREDITCARD");
				  } 
			 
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
	
	public void parse(SOAPBinding binding, XmlPullParser xml)  {
		try { 
			int eventType = xml.next(); 
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG: 
					// The nested parse receives the parser while it is still on the VIP_CREDITCARD
					// start tag. The outer loop's next() then assumes the parser stands on that
					// element's end tag.
					if ("VIP_CREDITCARD".equals(xml.getName())) { 
							vipCreditCard soapObject = new vipCreditCard();
							soapObject.parse(binding, xml);
							// Assigned only after the nested parse returns, with whatever fields
							// that parse filled.
							this._VIP_CREDITCARD = soapObject;
					}
					else if ("CODE".equals(xml.getName())) { 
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
			// A parse error only prints a stack trace, and any fields already read are kept.
			e1.printStackTrace();
		}
		catch (IOException e1) { 
			e1.printStackTrace();
		}
		}

}
