/*
 * Holds the values sent when adding a frequent-flyer entry, turned into XML by toXml and read back
 * by parse: optional passenger, travel document, contact and residence values plus user and
 * application identifiers. toXml wraps addElementsToNode in an element named by the caller;
 * addAttributesToNode adds nothing. Each field is written as a text-only child in a fixed order,
 * and only when non-null, so a partly filled request yields only the filled elements. parse is the
 * reverse, matching children by name in any order. The one non-string value is the passenger type,
 * an Integer converted with String.valueOf on output and Integer.valueOf on input.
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
public class addFrequentFlyerReqVO extends baseReqVO implements SOAPObject {
	
        
	/**
	 * All value fields default to null, and null is the "not given" state: addElementsToNode skips
	 * a null field, and parse leaves a field null when its child is missing. Dates and free-format
	 * values are plain strings passed through unchanged in both directions; no format is checked
	 * here.
	 */
	public String _BIRTHDAY = null;
	 //出生日期
        
	public String _DOC_ISSUE_DATE = null;
	 //证件发出日期
        
	public String _DOC_ISSUE_NATION = null;
	 //证件发出国家
        
	public String _DOC_NUM = null;
	 //证件号码
        
         
	public String _DOC_TYPE = null;
	 //证件类型

         
	public String _DOC_VALIDITY = null;
	//证件有效期
        
	public String _EMAIL = null;
	//邮件地址
        
	public String _FFP_NUM = null;
	 //常旅编号（自由格式）
        
	public String _FFP_TYPE = null;
	 //常旅类型（自由格式）
        
	public String _FIRSTNAME_CN = null;
	   //中文名
        
	public String _FIRSTNAME_EN = null;
	    //英文名
        
	public String _MOBILE = null;
	 //移动电话
        
	public String _MOBILE_DIST = null;
	//地区代码
        
	public String _MOBILE_NATION = null;
	//国家代码
        
	public String _NATIONALITY = null;
	//乘机人国籍
        
	public Integer _PAX_TYPE = null;
	//乘机人类型
        
	public String _RESIDENT_ADDR = null;
	//乘机人居住地址
        
	public String _RESIDENT_CITY = null;
	//乘机人居住城市
        
	public String _RESIDENT_NATION = null;
	//乘机人居住国
        
	public String _RESIDENT_STATE = null;
	//乘机人居住州
        
	public String _SEX = null;
	//性别
        
	public String _SPECIAL_REQ1 = null;
	   //特殊服务请求1（自由格式）
        
	public String _SPECIAL_REQ2 = null;
	   //特殊服务请求2（自由格式）
        
	public String _SURNAME_CN = null;
	    //中文姓
        
	public String _SURNAME_EN = null;
	    //英文姓
        
	public String _USER_ID = null;
        
	/**
	 * Written after all passenger fields and USER_ID, so APP_ID and APP_IP are the last two
	 * children of the element.
	 */
	public String _APP_ID = null;
        
	public String _APP_IP = null;
          

	/**
	 * Exposed only through setexception and getexception; neither toXml nor parse writes to this
	 * field.
	 */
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
            // A non-empty argument is used as given, while null or "" falls back to getNamespace.
            // The children written by addElementsToNode always use no namespace, whichever branch
            // is taken here.
            String ns = null;
    	    if ((namespace != null) && (namespace.length() > 0))
    	    {
    	        ns = namespace;
    	    }
    	    else
    	    {
    	        ns = getNamespace();
    	    }
    	    // XmlSerializer only accepts attributes directly after startTag and before any
    	    // content. That is why addAttributesToNode runs before addElementsToNode, and endTag
    	    // must come last.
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
		// Each block writes a child only when its field is non-null. An empty string still
		// produces an element: _EMAIL = "" gives an empty EMAIL element, while _EMAIL = null gives
		// nothing.
		if(_BIRTHDAY != null){
		 	  xml.startTag(null, "BIRTHDAY");
		 	  xml.text(_BIRTHDAY);
		 	  xml.endTag(null, "BIRTHDAY");  
		}        
		if(_DOC_ISSUE_DATE != null){
		 	  xml.startTag(null, "DOC_ISSUE_DATE");
		 	  xml.text(_DOC_ISSUE_DATE);
		 	  xml.endTag(null, "DOC_ISSUE_DATE");  
		}        
		if(_DOC_ISSUE_NATION != null){
		 	  xml.startTag(null, "DOC_ISSUE_NATION");
		 	  xml.text(_DOC_ISSUE_NATION);
		 	  xml.endTag(null, "DOC_ISSUE_NATION");  
		}        
		if(_DOC_NUM != null){
		 	  xml.startTag(null, "DOC_NUM");
		 	  xml.text(_DOC_NUM);
		 	  xml.endTag(null, "DOC_NUM");  
		}       
                
		if(_DOC_TYPE != null){
		 	  xml.startTag(null, "DOC_TYPE");
		 	  xml.text(_DOC_TYPE);
		 	  xml.endTag(null, "DOC_TYPE");  
		}        
		if(_DOC_VALIDITY != null){
		 	  xml.startTag(null, "DOC_VALIDITY");
		 	  xml.text(_DOC_VALIDITY);
		 	  xml.endTag(null, "DOC_VALIDITY");  
		}        
		if(_EMAIL != null){
		 	  xml.startTag(null, "EMAIL");
		 	  xml.text(_EMAIL);
		 	  xml.endTag(null, "EMAIL");  
		}        
		if(_FFP_NUM != null){
		 	  xml.startTag(null, "FFP_NUM");
		 	  xml.text(_FFP_NUM);
		 	  xml.endTag(null, "FFP_NUM");  
		}        
		if(_FFP_TYPE != null){
		 	  xml.startTag(null, "FFP_TYPE");
		 	  xml.text(_FFP_TYPE);
		 	  xml.endTag(null, "FFP_TYPE");  
		}        
		if(_FIRSTNAME_CN != null){
		 	  xml.startTag(null, "FIRSTNAME_CN");
		 	  xml.text(_FIRSTNAME_CN);
		 	  xml.endTag(null, "FIRSTNAME_CN");  
		}        
		if(_FIRSTNAME_EN != null){
		 	  xml.startTag(null, "FIRSTNAME_EN");
		 	  xml.text(_FIRSTNAME_EN);
		 	  xml.endTag(null, "FIRSTNAME_EN");  
		}        
		if(_MOBILE != null){
		 	  xml.startTag(null, "MOBILE");
		 	  xml.text(_MOBILE);
		 	  xml.endTag(null, "MOBILE");  
		}        
		if(_MOBILE_DIST != null){
		 	  xml.startTag(null, "MOBILE_DIST");
		 	  xml.text(_MOBILE_DIST);
		 	  xml.endTag(null, "MOBILE_DIST");  
		}        
		if(_MOBILE_NATION != null){
		 	  xml.startTag(null, "MOBILE_NATION");
		 	  xml.text(_MOBILE_NATION);
		 	  xml.endTag(null, "MOBILE_NATION");  
		}        
		if(_NATIONALITY != null){
		 	  xml.startTag(null, "NATIONALITY");
		 	  xml.text(_NATIONALITY);
		 	  xml.endTag(null, "NATIONALITY");  
		}        
		// The Integer is rendered with String.valueOf, so 1 becomes the text "1". The null check
		// above means the text "null" is never written.
		if(_PAX_TYPE != null){
		 	  xml.startTag(null, "PAX_TYPE");
		 	  xml.text(String.valueOf(_PAX_TYPE));
		 	  xml.endTag(null, "PAX_TYPE");  
		}        
		if(_RESIDENT_ADDR != null){
		 	  xml.startTag(null, "RESIDENT_ADDR");
		 	  xml.text(_RESIDENT_ADDR);
		 	  xml.endTag(null, "RESIDENT_ADDR");  
		}        
		if(_RESIDENT_CITY != null){
		 	  xml.startTag(null, "RESIDENT_CITY");
		 	  xml.text(_RESIDENT_CITY);
		 	  xml.endTag(null, "RESIDENT_CITY");  
		}        
		if(_RESIDENT_NATION != null){
		 	  xml.startTag(null, "RESIDENT_NATION");
		 	  xml.text(_RESIDENT_NATION);
		 	  xml.endTag(null, "RESIDENT_NATION");  
		}        
		if(_RESIDENT_STATE != null){
		 	  xml.startTag(null, "RESIDENT_STATE");
		 	  xml.text(_RESIDENT_STATE);
		 	  xml.endTag(null, "RESIDENT_STATE");  
		}        
		if(_SEX != null){
		 	  xml.startTag(null, "SEX");
		 	  xml.text(_SEX);
		 	  xml.endTag(null, "SEX");  
		}        
		if(_SPECIAL_REQ1 != null){
		 	  xml.startTag(null, "SPECIAL_REQ1");
		 	  xml.text(_SPECIAL_REQ1);
		 	  xml.endTag(null, "SPECIAL_REQ1");  
		}        
		if(_SPECIAL_REQ2 != null){
		 	  xml.startTag(null, "SPECIAL_REQ2");
		 	  xml.text(_SPECIAL_REQ2);
		 	  xml.endTag(null, "SPECIAL_REQ2");  
		}        
		if(_SURNAME_CN != null){
		 	  xml.startTag(null, "SURNAME_CN");
		 	  xml.text(_SURNAME_CN);
		 	  xml.endTag(null, "SURNAME_CN");  
		}        
		if(_SURNAME_EN != null){
		 	  xml.startTag(null, "SURNAME_EN");
		 	  xml.text(_SURNAME_EN);
		 	  xml.endTag(null, "SURNAME_EN");  
		}           
		if(_USER_ID != null){
		 	  xml.startTag(null, "USER_ID");
		 	  xml.text(_USER_ID);
		 	  xml.endTag(null, "USER_ID");  
		}        
		if(_APP_ID != null){
		 	  xml.startTag(null, "APP_ID");
		 	  xml.text(_APP_ID);
		 	  xml.endTag(null, "APP_ID");  
		}
		if(_APP_IP != null){
		 	  xml.startTag(null, "APP_IP");
		 	  xml.text(_APP_IP);
		 	  xml.endTag(null, "APP_IP");  
		}         
	}
	
	@Override
	public void parse(SOAPBinding soapBinding, XmlPullParser xmlPullParser) {
        
		try {
		
		     // Parsing starts from this element's start tag: the first next() moves into its
		     // content, and the loop ends at this element's closing tag. Text, whitespace and
		     // other non-start events fall to the default branch and are skipped.
		     int eventType = xmlPullParser.next();
		     while(eventType != XmlPullParser.END_TAG) {
		                switch (eventType){
		                case XmlPullParser.START_TAG:
		                   
		                	// Children are matched by local name in any order. A repeated child
		                	// overwrites the earlier value, so the last occurrence wins.
		                	if("BIRTHDAY".equals(xmlPullParser.getName())) {
		                	   _BIRTHDAY = xmlPullParser.nextText();
		                    }
		    
		                	else if("DOC_ISSUE_DATE".equals(xmlPullParser.getName())) {
		                	   _DOC_ISSUE_DATE = xmlPullParser.nextText();
		                    }
		    
		                	else if("DOC_ISSUE_NATION".equals(xmlPullParser.getName())) {
		                	   _DOC_ISSUE_NATION = xmlPullParser.nextText();
		                    }
		    
		                	else if("DOC_NUM".equals(xmlPullParser.getName())) {
		                	   _DOC_NUM = xmlPullParser.nextText();
		                    }
		    
		                	else if("DOC_TYPE".equals(xmlPullParser.getName())) {
		                	   _DOC_TYPE = xmlPullParser.nextText();
		                    }
		    
		                	else if("DOC_VALIDITY".equals(xmlPullParser.getName())) {
		                	   _DOC_VALIDITY = xmlPullParser.nextText();
		                    }
		    
		                	else if("EMAIL".equals(xmlPullParser.getName())) {
		                	   _EMAIL = xmlPullParser.nextText();
		                    }
		    
		                	else if("FFP_NUM".equals(xmlPullParser.getName())) {
		                	   _FFP_NUM = xmlPullParser.nextText();
		                    }
		    
		                	else if("FFP_TYPE".equals(xmlPullParser.getName())) {
		                	   _FFP_TYPE = xmlPullParser.nextText();
		                    }
		    
		                	else if("FIRSTNAME_CN".equals(xmlPullParser.getName())) {
		                	   _FIRSTNAME_CN = xmlPullParser.nextText();
		                    }
		    
		                	else if("FIRSTNAME_EN".equals(xmlPullParser.getName())) {
		                	   _FIRSTNAME_EN = xmlPullParser.nextText();
		                    }
		    
		                	else if("MOBILE".equals(xmlPullParser.getName())) {
		                	   _MOBILE = xmlPullParser.nextText();
		                    }
		    
		                	else if("MOBILE_DIST".equals(xmlPullParser.getName())) {
		                	   _MOBILE_DIST = xmlPullParser.nextText();
		                    }
		    
		                	else if("MOBILE_NATION".equals(xmlPullParser.getName())) {
		                	   _MOBILE_NATION = xmlPullParser.nextText();
		                    }
		    
		                	else if("NATIONALITY".equals(xmlPullParser.getName())) {
		                	   _NATIONALITY = xmlPullParser.nextText();
		                    }
		    
		                	else if("PAX_TYPE".equals(xmlPullParser.getName())) {
		                	   // The text is converted with Integer.valueOf, so "2" gives 2. Text
		                	   // that is not a plain integer, such as "" or " 2", throws
		                	   // NumberFormatException; that exception is not caught by the
		                	   // clauses below, so it leaves the method.
		                	   _PAX_TYPE = Integer.valueOf(xmlPullParser.nextText());
		                    }
		    
		                	else if("RESIDENT_ADDR".equals(xmlPullParser.getName())) {
		                	   _RESIDENT_ADDR = xmlPullParser.nextText();
		                    }
		    
		                	else if("RESIDENT_CITY".equals(xmlPullParser.getName())) {
		                	   _RESIDENT_CITY = xmlPullParser.nextText();
		                    }
		    
		                	else if("RESIDENT_NATION".equals(xmlPullParser.getName())) {
		                	   _RESIDENT_NATION = xmlPullParser.nextText();
		                    }
		    
		                	else if("RESIDENT_STATE".equals(xmlPullParser.getName())) {
		                	   _RESIDENT_STATE = xmlPullParser.nextText();
		                    }
		    
		                	else if("SEX".equals(xmlPullParser.getName())) {
		                	   _SEX = xmlPullParser.nextText();
		                    }
		    
		                	else if("SPECIAL_REQ1".equals(xmlPullParser.getName())) {
		                	   _SPECIAL_REQ1 = xmlPullParser.nextText();
		                    }
		    
		                	else if("SPECIAL_REQ2".equals(xmlPullParser.getName())) {
		                	   _SPECIAL_REQ2 = xmlPullParser.nextText();
		                    }
		    
		                	else if("SURNAME_CN".equals(xmlPullParser.getName())) {
		                	   _SURNAME_CN = xmlPullParser.nextText();
		                    }
		    
		                	else if("SURNAME_EN".equals(xmlPullParser.getName())) {
		                	   _SURNAME_EN = xmlPullParser.nextText();
		                    }                    
		    
		                	else if("USER_ID".equals(xmlPullParser.getName())) {
		                	   _USER_ID = xmlPullParser.nextText();
		                    }
		    
		                	else if("APP_ID".equals(xmlPullParser.getName())) {
		                	   _APP_ID = xmlPullParser.nextText();
		                    }
		    
		                	else if("APP_IP".equals(xmlPullParser.getName())) {
		                	   _APP_IP = xmlPullParser.nextText();
		                    }
		                                  
		                	else {
		                		// An element not listed above goes to UnknownSOAPObject so that
		                		// parsing carries on past it. This loop expects that call to
		                		// finish on the child's end tag.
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
		     // XML and I/O errors are printed and swallowed. Fields parsed before the failure keep
		     // their new values, later ones keep their previous values, and the caller receives no
		     // exception.
		     xpe.printStackTrace();
	     } catch(IOException ie) {
		     ie.printStackTrace();
	     }

	}
}
