/*
 * Holds one request as public nullable fields and converts it to and from XML with the XmlPull
 * API. toXml writes a wrapping element in a resolved namespace, then calls addAttributesToNode
 * (which writes nothing) and addElementsToNode, which emits one child element per non-null field
 * in a fixed order. parse goes the other way: it walks the children of the element the parser sits
 * on and assigns each recognized element's text to the matching field. The public fields are the
 * only state the serializing and parsing paths share, so a caller either sets them before toXml or
 * reads them after parse.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Every field starts as null, and null means "leave out of the XML". A caller therefore sets only
 * the fields it needs before serializing, and after parsing it can tell a missing element (still
 * null) from an empty one ("").
 */
public class registReqVO extends baseReqVO implements SOAPObject{

	//出生日期
	public String _BIRTHDAY = null;
	//旅行社代码  
	public String _BRANCH_NUM = null;
	//口令
	public String _CC_PWD = null;
	//会员卡卡号
	public String _CLKID = null;
	/**
	 * Serialized as the CLKDPWD element, written right after CLKID and before COMPANY in the
	 * output.
	 */
	public String _CLKDPWD = null;
	//公司,单位  
	public String _COMPANY = null;
	//开卡机构  
	public String _CR_MANAGER = null;
	//部门,科室    
	public String _DEPARTMENT = null;
	//详细地址  
	public String _DETAIL_ADDRESS = null;
	//开发商代码  
	public String _DEVELOPERID = null;
	//证件号码
	public String _DOCUMENTNO = null;
	//证件类型    
	public String _DOCUMENTTYPE = null;
	//电子邮件  
	public String _EMAIL = null;
	//名（中文）    
	public String _FIRSTNAME_CN = null;
	//名（英文）    
	public String _FIRSTNAME_EN = null;
	//与推荐人关系 
	public String _FRIENDSHIP = null;
	//界面语言 
	public String _LANGUAGE = null;
	//最后打入电话时间   
	public String _LAST_CALL_DATE = null;
	//最后打入电话号码   
	public String _LAST_CALL_NO = null;
	//最后登录帐号  
	public String _LAST_LOGIN_ACCOUNT = null;
	//登录名 
	public String _LOGIN_NAME = null;
	//会员点数    
	public Integer _MEMBERVALUE = null;
	//备注  
	public String _MEMO = null;
	//国籍  
	public String _NATIONALITY = null;
	//短信验证码  
	public String _PHONE_CAPTCHA = null;
	//职位 
	public String _POSITION = null;
	//问题答案  
	public String _QUESTION_ANSWER = null;
	/**
	 * Serialized as the QUESTION_PWD element, written between QUESTION_ANSWER and QUESTION_TYPE.
	 */
	public String _QUESTION_PWD = null;
	//问题类型    
	public String _QUESTION_TYPE = null;
	//推荐人会员卡号  
	public String _RECOMMENDED_BY = null;
	//开卡方式    
	public String _REGISTWAY = null;
	//性别  
	public String _SEX = null;
	//姓（中文）    
	public String _SURNAME_CN = null;
	//姓（英文）  
	public String _SURNAME_EN = null;
	//会员类型    
	public String _USER_TYPE = null;
	//VICO卡号 
	public String _VICO_NO = null;
	//密码  
	public String _WEB_PWD = null;
	//B_MAIL  
	public String _B_MAIL = null;
	//app ID
	public String _APP_ID = null;
	//app IP
	public String _APP_IP = null;
	
	/**
	 * Only setexception and getexception touch this field; toXml and parse neither read nor set
	 * it, so parse errors never reach it from this class.
	 */
	private Exception _exception = null;

	/**
	 * @param _exception
	 *            the _exception to set
	 */
	@Override
	public void setexception(Exception _exception) {
		// Plain assignment; a later call replaces any earlier exception, and null clears it.
		this._exception = _exception;
	}

	/**
	 * @return the _exception
	 */
	@Override
	public Exception getexception() {
		// Returns whatever was last stored, or null if nothing was stored.
		return _exception;
	}

	
	/** Output the object in xml format to the serializer */
	public void toXml (XmlSerializer xml, String name, String namespace)
		throws IOException {
		// A null or zero-length namespace argument falls back to getNamespace(). For example,
		// toXml(xml, "req", "") and toXml(xml, "req", null) both open "req" in that default
		// namespace, while any non-empty argument is used unchanged.
		String use_namespace = (namespace == null || namespace.length()<=0) ? getNamespace() : namespace;
		// The wrapping tag must be opened before the attribute and element helpers run, because
		// they write into whatever element is currently open on the serializer.
		xml.startTag(use_namespace, name);
		// Attributes have to be written before any child content, since XmlSerializer accepts
		// attributes only right after startTag. This call therefore stays ahead of
		// addElementsToNode even though it writes nothing now.
		addAttributesToNode(xml);
		addElementsToNode(xml);
		// The closing tag repeats the same namespace and name that were resolved above; a mismatch
		// would make the serializer reject the end tag.
		xml.endTag(use_namespace, name);
	};
  
    /** Return the namespace of this object */
    public String getNamespace() { return (String) 
		"http://com/szcares/member/webservice/base"; }
    /** 
     *  Add any attributes to the node 
     *  This should only be called from within this object
     */
    public void addAttributesToNode (XmlSerializer xml ) throws IOException {
		
		
		
    }

    /** 
     *  Add any elements to the node 
     *  This should only be called from within this object
     */
    public void addElementsToNode (XmlSerializer xml ) throws IOException {
		
		
		
		// Each block writes an element only when its field is non-null, and it passes a null
		// namespace, so the children are unqualified. An empty string still yields an empty
		// element. The order of these blocks is the exact element order in the output.
		if(_BIRTHDAY != null){
  		    xml.startTag(null, "BIRTHDAY");  
  			xml.text(_BIRTHDAY);
  		    xml.endTag(null, "BIRTHDAY"); 	  
		}
		
		
		
		if(_BRANCH_NUM != null){
  		    xml.startTag(null, "BRANCH_NUM");  
  			xml.text(_BRANCH_NUM);
  		    xml.endTag(null, "BRANCH_NUM"); 	  
		}
		
		
		
		if(_CC_PWD != null){
  		    xml.startTag(null, "CC_PWD");  
  			xml.text(_CC_PWD);
  		    xml.endTag(null, "CC_PWD"); 	  
		}
		
		
		
		if(_CLKID != null){
  		    xml.startTag(null, "CLKID");  
  			xml.text(_CLKID);
  		    xml.endTag(null, "CLKID"); 	  
		}
		
		
		
		if(_CLKDPWD != null){
  		    xml.startTag(null, "CLKDPWD");  
  			xml.text(_CLKDPWD);
  		    xml.endTag(null, "CLKDPWD"); 	  
		}
		
		
		
		if(_COMPANY != null){
  		    xml.startTag(null, "COMPANY");  
  			xml.text(_COMPANY);
  		    xml.endTag(null, "COMPANY"); 	  
		}
		
		
		
		if(_CR_MANAGER != null){
  		    xml.startTag(null, "CR_MANAGER");  
  			xml.text(_CR_MANAGER);
  		    xml.endTag(null, "CR_MANAGER"); 	  
		}
		
		
		
		if(_DEPARTMENT != null){
  		    xml.startTag(null, "DEPARTMENT");  
  			xml.text(_DEPARTMENT);
  		    xml.endTag(null, "DEPARTMENT"); 	  
		}
		
		
		
		if(_DETAIL_ADDRESS != null){
  		    xml.startTag(null, "DETAIL_ADDRESS");  
  			xml.text(_DETAIL_ADDRESS);
  		    xml.endTag(null, "DETAIL_ADDRESS"); 	  
		}
		
		
		
		if(_DEVELOPERID != null){
  		    xml.startTag(null, "DEVELOPERID");  
  			xml.text(_DEVELOPERID);
  		    xml.endTag(null, "DEVELOPERID"); 	  
		}
		
		
		
		if(_DOCUMENTNO != null){
  		    xml.startTag(null, "DOCUMENTNO");  
  			xml.text(_DOCUMENTNO);
  		    xml.endTag(null, "DOCUMENTNO"); 	  
		}
		
		
		
		if(_DOCUMENTTYPE != null){
  		    xml.startTag(null, "DOCUMENTTYPE");  
  			xml.text(_DOCUMENTTYPE);
  		    xml.endTag(null, "DOCUMENTTYPE"); 	  
		}
		
		
		
		if(_EMAIL != null){
  		    xml.startTag(null, "EMAIL");  
  			xml.text(_EMAIL);
  		    xml.endTag(null, "EMAIL"); 	  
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
		
		
		
		if(_FRIENDSHIP != null){
  		    xml.startTag(null, "FRIENDSHIP");  
  			xml.text(_FRIENDSHIP);
  		    xml.endTag(null, "FRIENDSHIP"); 	  
		}
		
		
		
		if(_LANGUAGE != null){
  		    xml.startTag(null, "LANGUAGE");  
  			xml.text(_LANGUAGE);
  		    xml.endTag(null, "LANGUAGE"); 	  
		}
		
		
		
		if(_LAST_CALL_DATE != null){
  		    xml.startTag(null, "LAST_CALL_DATE");  
  			xml.text(_LAST_CALL_DATE);
  		    xml.endTag(null, "LAST_CALL_DATE"); 	  
		}
		
		
		
		if(_LAST_CALL_NO != null){
  		    xml.startTag(null, "LAST_CALL_NO");  
  			xml.text(_LAST_CALL_NO);
  		    xml.endTag(null, "LAST_CALL_NO"); 	  
		}
		
		
		
		if(_LAST_LOGIN_ACCOUNT != null){
  		    xml.startTag(null, "LAST_LOGIN_ACCOUNT");  
  			xml.text(_LAST_LOGIN_ACCOUNT);
  		    xml.endTag(null, "LAST_LOGIN_ACCOUNT"); 	  
		}
		
		
		
		if(_LOGIN_NAME != null){
  		    xml.startTag(null, "LOGIN_NAME");  
  			xml.text(_LOGIN_NAME);
  		    xml.endTag(null, "LOGIN_NAME"); 	  
		}
		
		
		
		// The one non-String field is turned into text with String.valueOf, so 120 is written as
		// "120". Negative values keep their sign, for example "-5".
		if(_MEMBERVALUE != null){
  		    xml.startTag(null, "MEMBERVALUE");  
  			xml.text(String.valueOf(_MEMBERVALUE));
  		    xml.endTag(null, "MEMBERVALUE"); 	  
		}
		
		
		
		if(_MEMO != null){
  		    xml.startTag(null, "MEMO");  
  			xml.text(_MEMO);
  		    xml.endTag(null, "MEMO"); 	  
		}
		
		
		
		if(_NATIONALITY != null){
  		    xml.startTag(null, "NATIONALITY");  
  			xml.text(_NATIONALITY);
  		    xml.endTag(null, "NATIONALITY"); 	  
		}
		
		
		
		if(_PHONE_CAPTCHA != null){
  		    xml.startTag(null, "PHONE_CAPTCHA");  
  			xml.text(_PHONE_CAPTCHA);
  		    xml.endTag(null, "PHONE_CAPTCHA"); 	  
		}
		
		
		
		if(_POSITION != null){
  		    xml.startTag(null, "POSITION");  
  			xml.text(_POSITION);
  		    xml.endTag(null, "POSITION"); 	  
		}
		
		
		
		if(_QUESTION_ANSWER != null){
  		    xml.startTag(null, "QUESTION_ANSWER");  
  			xml.text(_QUESTION_ANSWER);
  		    xml.endTag(null, "QUESTION_ANSWER"); 	  
		}
		
		
		
		if(_QUESTION_PWD != null){
  		    xml.startTag(null, "QUESTION_PWD");  
  			xml.text(_QUESTION_PWD);
  		    xml.endTag(null, "QUESTION_PWD"); 	  
		}
		
		
		
		if(_QUESTION_TYPE != null){
  		    xml.startTag(null, "QUESTION_TYPE");  
  			xml.text(_QUESTION_TYPE);
  		    xml.endTag(null, "QUESTION_TYPE"); 	  
		}
		
		
		
		if(_RECOMMENDED_BY != null){
  		    xml.startTag(null, "RECOMMENDED_BY");  
  			xml.text(_RECOMMENDED_BY);
  		    xml.endTag(null, "RECOMMENDED_BY"); 	  
		}
		
		
		
		if(_REGISTWAY != null){
  		    xml.startTag(null, "REGISTWAY");  
  			xml.text(_REGISTWAY);
  		    xml.endTag(null, "REGISTWAY"); 	  
		}
		
		
		
		if(_SEX != null){
  		    xml.startTag(null, "SEX");  
  			xml.text(_SEX);
  		    xml.endTag(null, "SEX"); 	  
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
		
		
		
		if(_USER_TYPE != null){
  		    xml.startTag(null, "USER_TYPE");  
  			xml.text(_USER_TYPE);
  		    xml.endTag(null, "USER_TYPE"); 	  
		}
		
		
		
		if(_VICO_NO != null){
  		    xml.startTag(null, "VICO_NO");  
  			xml.text(_VICO_NO);
  		    xml.endTag(null, "VICO_NO"); 	  
		}
		
		
		
		if(_WEB_PWD != null){
  		    xml.startTag(null, "WEB_PWD");  
  			xml.text(_WEB_PWD);
  		    xml.endTag(null, "WEB_PWD"); 	  
		}
		
		
		// B_MAIL, APP_ID and APP_IP come after WEB_PWD, so any peer that depends on element order
		// sees them last.
		if(_B_MAIL != null){
  		    xml.startTag(null, "B_MAIL");  
  			xml.text(_B_MAIL);
  		    xml.endTag(null, "B_MAIL"); 	  
		}
		
		
		if(_APP_ID != null){
  		    xml.startTag(null, "APP_ID");  
  			xml.text(_APP_ID);
  		    xml.endTag(null, "APP_ID"); 	  
		}
		
		
		// APP_IP is the final child written before toXml closes the wrapping tag.
		if(_APP_IP != null){
  		    xml.startTag(null, "APP_IP");  
  			xml.text(_APP_IP);
  		    xml.endTag(null, "APP_IP"); 	  
		}
		
    }
    /**
     *  Fill the object with parsed data
     *  This should only be called from within this object
     */
    public void parse (SOAPBinding soapBinding, XmlPullParser par) {
  	    // Only XmlPullParserException and IOException are caught below. Any other exception thrown
  	    // while parsing leaves this method.
  	    try {
		    // Precondition: the parser is on the START_TAG of the wrapping element. This first
		    // next() steps inside it, to the first child, text or END_TAG. If the wrapping element
		    // is empty, this yields its END_TAG, the loop never runs, and every field stays as it
		    // was.
		    int eventType = par.next();
		    
		    // The loop stops at the first END_TAG reached at this level. That works because each
		    // handled child is consumed through its own END_TAG, so the END_TAG seen here belongs
		    // to the wrapping element. Text and whitespace events fall through the switch and are
		    // skipped.
		    while (eventType != XmlPullParser.END_TAG){
		    	switch(eventType){
		    		case XmlPullParser.START_TAG:{
		    			
							// Element names are compared exactly and case-sensitively, and the
							// namespace is ignored. A repeated element overwrites the earlier
							// value, so with two BIRTHDAY children the second one wins.
							if("BIRTHDAY".equals(par.getName())) {
			
								_BIRTHDAY = par.nextText();							
							}
							
							else if("BRANCH_NUM".equals(par.getName())) {
			
								_BRANCH_NUM = par.nextText();							
							}
							
							else if("CC_PWD".equals(par.getName())) {
			
								_CC_PWD = par.nextText();							
							}
							
							else if("CLKID".equals(par.getName())) {
			
								_CLKID = par.nextText();							
							}
							
							else if("CLKDPWD".equals(par.getName())) {
			
								_CLKDPWD = par.nextText();							
							}
							
							else if("COMPANY".equals(par.getName())) {
			
								_COMPANY = par.nextText();							
							}
							
							else if("CR_MANAGER".equals(par.getName())) {
			
								_CR_MANAGER = par.nextText();							
							}
							
							else if("DEPARTMENT".equals(par.getName())) {
			
								_DEPARTMENT = par.nextText();							
							}
							
							else if("DETAIL_ADDRESS".equals(par.getName())) {
			
								_DETAIL_ADDRESS = par.nextText();							
							}
							
							else if("DEVELOPERID".equals(par.getName())) {
			
								_DEVELOPERID = par.nextText();							
							}
							
							else if("DOCUMENTNO".equals(par.getName())) {
			
								_DOCUMENTNO = par.nextText();							
							}
							
							else if("DOCUMENTTYPE".equals(par.getName())) {
			
								_DOCUMENTTYPE = par.nextText();							
							}
							
							else if("EMAIL".equals(par.getName())) {
			
								_EMAIL = par.nextText();							
							}
							
							else if("FIRSTNAME_CN".equals(par.getName())) {
			
								_FIRSTNAME_CN = par.nextText();							
							}
							
							else if("FIRSTNAME_EN".equals(par.getName())) {
			
								_FIRSTNAME_EN = par.nextText();							
							}
							
							else if("FRIENDSHIP".equals(par.getName())) {
			
								_FRIENDSHIP = par.nextText();							
							}
							
							else if("LANGUAGE".equals(par.getName())) {
			
								_LANGUAGE = par.nextText();							
							}
							
							else if("LAST_CALL_DATE".equals(par.getName())) {
			
								_LAST_CALL_DATE = par.nextText();							
							}
							
							else if("LAST_CALL_NO".equals(par.getName())) {
			
								_LAST_CALL_NO = par.nextText();							
							}
							
							else if("LAST_LOGIN_ACCOUNT".equals(par.getName())) {
			
								_LAST_LOGIN_ACCOUNT = par.nextText();							
							}
							
							else if("LOGIN_NAME".equals(par.getName())) {
			
								_LOGIN_NAME = par.nextText();							
							}
							
							else if("MEMBERVALUE".equals(par.getName())) {
			
								// The text is parsed as a decimal int. For example, "120" becomes
								// 120. Text that is not a number, including the "" from an empty
								// element, throws NumberFormatException, which neither catch block
								// handles, so it leaves parse.
								_MEMBERVALUE = Integer.valueOf(par.nextText());							
							}
							
							else if("MEMO".equals(par.getName())) {
			
								_MEMO = par.nextText();							
							}
							
							else if("NATIONALITY".equals(par.getName())) {
			
								_NATIONALITY = par.nextText();							
							}
							
							else if("PHONE_CAPTCHA".equals(par.getName())) {
			
								_PHONE_CAPTCHA = par.nextText();							
							}
							
							else if("POSITION".equals(par.getName())) {
			
								_POSITION = par.nextText();							
							}
							
							else if("QUESTION_ANSWER".equals(par.getName())) {
			
								_QUESTION_ANSWER = par.nextText();							
							}
							
							else if("QUESTION_PWD".equals(par.getName())) {
			
								_QUESTION_PWD = par.nextText();							
							}
							
							else if("QUESTION_TYPE".equals(par.getName())) {
			
								_QUESTION_TYPE = par.nextText();							
							}
							
							else if("RECOMMENDED_BY".equals(par.getName())) {
			
								_RECOMMENDED_BY = par.nextText();							
							}
							
							else if("REGISTWAY".equals(par.getName())) {
			
								_REGISTWAY = par.nextText();							
							}
							
							else if("SEX".equals(par.getName())) {
			
								_SEX = par.nextText();							
							}
							
							else if("SURNAME_CN".equals(par.getName())) {
			
								_SURNAME_CN = par.nextText();							
							}
							
							else if("SURNAME_EN".equals(par.getName())) {
			
								_SURNAME_EN = par.nextText();							
							}
							
							else if("USER_TYPE".equals(par.getName())) {
			
								_USER_TYPE = par.nextText();							
							}
							
							else if("VICO_NO".equals(par.getName())) {
			
								_VICO_NO = par.nextText();							
							}
							
							else if("WEB_PWD".equals(par.getName())) {
			
								_WEB_PWD = par.nextText();							
							}
							
							else if("B_MAIL".equals(par.getName())) {
			
								_B_MAIL = par.nextText();							
							}
							
							else if("APP_ID".equals(par.getName())) {
			
								_APP_ID = par.nextText();							
							}
							
							else if("APP_IP".equals(par.getName())) {
			
								_APP_IP = par.nextText();							
							}
							
							else {
								// Assume <element> contains an object with it's own <namespace:type>
					        	UnknownSOAPObject uso = new UnknownSOAPObject ();
			 				    // An unrecognized element is handed, still on its START_TAG, to
			 				    // UnknownSOAPObject. This loop then resumes from wherever that
			 				    // call leaves the parser, and nothing from that element is stored
			 				    // in this object.
			 				    uso.parse(soapBinding,par);
		    				}
		
		    				// This ends the START_TAG case. Every other event type has no case and
		    				// just reaches the advance below.
		    				break;
		   		 		}
		   	 		}
		    		// This moves past the event just handled: from a child's END_TAG to the next
		    		// sibling, whitespace or the wrapping END_TAG, or from a text event to
		    		// whatever follows it.
		    		eventType=par.next();
		    	}
			}catch(XmlPullParserException e){
				// The error is printed and parse returns normally. Fields assigned before the
				// failure keep their new values, later fields keep their old ones, and the caller
				// gets no signal that parsing stopped early.
				e.printStackTrace();
			}catch(IOException e){
				// I/O failures on the parser's input are handled the same way: printed, not
				// rethrown, and they leave the object partly filled.
				e.printStackTrace();
			}
 	}



}
