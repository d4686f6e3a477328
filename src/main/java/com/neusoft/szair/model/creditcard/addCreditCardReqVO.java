/*
 * Carries the BANK_ID, CARD_NO, CARD_OWNER, CARD_TYPE, DOC_NO, DOC_TYPE, USER_ID, APP_ID and
 * APP_IP values of an add-card request. It writes them as child elements of one wrapping tag, or
 * reads them back from a pull parser. It extends baseReqVO but declares its own APP_ID and APP_IP
 * and overrides every method. As a result, the copies inherited from baseReqVO are never written
 * or filled by this class.
 */
package com.neusoft.szair.model.creditcard;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 添加信用卡请求VO */
public class addCreditCardReqVO              extends baseReqVO implements SOAPObject {
 public String  _BANK_ID = null;
 public String  _CARD_NO = null;
 public String  _CARD_OWNER = null;
 public String  _CARD_TYPE = null;
 public String  _DOC_NO = null;
 public String  _DOC_TYPE = null;
 public String  _USER_ID = null;
 /**
  * This field hides baseReqVO's field of the same name. Code that holds this object through a
  * baseReqVO reference reads and writes the inherited field, and addElementsToNode here never
  * emits that field.
  */
 public String  _APP_ID = null;
 public String  _APP_IP = null;
 
    /**
     * This slot is separate from baseReqVO's private one. Because setexception and getexception
     * are overridden here, both methods reach only this slot.
     */
    private Exception _exception = null;
	
	 public void setexception(Exception _exception) {
	     this._exception = _exception;
	}
	 
	public Exception getexception() { 
		return _exception;
	}
	 public void toXml(XmlSerializer xml, String tagname, String nsString) throws IOException{ 
		// A null or empty nsString falls back to this class's namespace, which matches the ns17
		// entry of the binding's namespace map.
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
	 	 
			 // Elements are written in this fixed order, and only for non-null fields. An empty
			 // string is still written as an empty element, because only null is checked.
			 if( _BANK_ID != null ){ 
			 	 
				xml.startTag(null, "BANK_ID");
				 xml.text(_BANK_ID);
				 xml.endTag(null, "BANK_ID");
				  } 
			 
			 if( _CARD_NO != null ){ 
			 	 
				xml.startTag(null, "CARD_NO");
				 xml.text(_CARD_NO);
				 xml.endTag(null, "CARD_NO");
				  } 
			 
			 if( _CARD_OWNER != null ){ 
			 	 
				xml.startTag(null, "CARD_OWNER");
				 xml.text(_CARD_OWNER);
				 xml.endTag(null, "CARD_OWNER");
				  } 
			 
			 if( _CARD_TYPE != null ){ 
			 	 
				xml.startTag(null, "CARD_TYPE");
				 xml.text(_CARD_TYPE);
				 xml.endTag(null, "CARD_TYPE");
				  } 
			 
			 if( _DOC_NO != null ){ 
			 	 
				xml.startTag(null, "DOC_NO");
				 xml.text(_DOC_NO);
				 xml.endTag(null, "DOC_NO");
				  } 
			 
			 if( _DOC_TYPE != null ){ 
			 	 
				xml.startTag(null, "DOC_TYPE");
				 xml.text(_DOC_TYPE);
				 xml.endTag(null, "DOC_TYPE");
				  } 
			 
			 if( _USER_ID != null ){ 
			 	 
				xml.startTag(null, "USER_ID");
				 xml.text(_USER_ID);
				 xml.endTag(null, "USER_ID");
				  } 
			 
			 if( _APP_ID != null ){ 
			 	 
				xml.startTag(null, "APP_ID");
				 xml.text(_APP_ID);
				 xml.endTag(null, "APP_ID");
				  } 
			 
			 if( _APP_IP != null ){ 
			 	 
				xml.startTag(null, "APP_IP");
				 xml.text(_APP_IP);
				 xml.endTag(null, "APP_IP");
				  } 
	 	 
	}
	
	/**
	 * Fields are set as matching child tags appear, in any order. A repeated tag overwrites the
	 * earlier value, and a tag absent from the input leaves its field null.
	 */
	public void parse(SOAPBinding binding, XmlPullParser xml)  {
		try { 
			int eventType = xml.next(); 
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG: 
					if ("BANK_ID".equals(xml.getName())) { 
						this._BANK_ID = xml.nextText();
					}
					else if ("CARD_NO".equals(xml.getName())) { 
						this._CARD_NO = xml.nextText();
					}
					else if ("CARD_OWNER".equals(xml.getName())) { 
						this._CARD_OWNER = xml.nextText();
					}
					else if ("CARD_TYPE".equals(xml.getName())) { 
						this._CARD_TYPE = xml.nextText();
					}
					else if ("DOC_NO".equals(xml.getName())) { 
						this._DOC_NO = xml.nextText();
					}
					else if ("DOC_TYPE".equals(xml.getName())) { 
						this._DOC_TYPE = xml.nextText();
					}
					else if ("USER_ID".equals(xml.getName())) { 
						this._USER_ID = xml.nextText();
					}
					else if ("APP_ID".equals(xml.getName())) { 
						this._APP_ID = xml.nextText();
					}
					else if ("APP_IP".equals(xml.getName())) { 
						this._APP_IP = xml.nextText();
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
			// A parse error is printed rather than stored in _exception, so the caller sees only a
			// partly filled object.
			e1.printStackTrace();
		}
		catch (IOException e1) { 
			e1.printStackTrace();
		}
		}

}
