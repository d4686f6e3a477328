/*
 * Maps one non-member person record, made of text fields plus a repeated credential list, to and
 * from XML for SOAP calls. toXml opens an element named by the caller, and addElementsToNode
 * writes one child per non-null field, putting each credentialVo's children inside its own
 * CREDENTIAL_LIST element. parse does the reverse, filling matching fields from this element's
 * children and handing any other child to an UnknownSOAPObject. Parse errors are printed and end
 * parsing, keeping whatever was read so far.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class alieneeVo implements SOAPObject,Serializable{
	public String _ALIENEE_ID = null; //非会员ID
	public String _ALLOW_REDEEM_STATUS = null; //是否允许兑换
	public String _CN_FIRST_NAME = null;
	public String _CN_LAST_NAME = null;
	/**
	 * Stays null until parse meets the first CREDENTIAL_LIST child. parse only appends, so parsing
	 * twice into one object accumulates entries. Every entry must be non-null for
	 * addElementsToNode.
	 */
	public List<credentialVo> _CREDENTIAL_LIST = null;
	public String _DATEOF_BIRTH = null; //出生日期
	public String _ENROLL_DATE = null; //注册日期
	public String _ENROLLMENT_SOURCE = null; //注册来源
	public String _FIRST_NAME = null; //名
	public String _GENDER = null; //性别
	public String _LAST_NAME = null; //姓
	public String _MEMBER_NUMBER = null; //卡号
	public String _MM = null;
	public String _NATIONALITY = null; //国籍
	public String _PRIMARY_TIER_NAME = null; //会员等级
	/**
	 * Only setexception changes this; parse never records its errors here.
	 */
	private Exception _exception = null;
	public void setexception(Exception exception) {
	      _exception = exception ;
	}
	public Exception getexception() {
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String ns) throws IOException {
	      // A non-empty ns is used as given, while null or "" falls back to getNamespace(). For
	      // example, toXml(xml, "alienee", "") opens alienee in the class namespace. Child
	      // elements are written with no namespace.
	      if (ns != null && ns.length() > 0)        ns = ns;
	      else            ns = getNamespace(); 
	      xml.startTag(ns, name);
	      addAttributesToNode(xml);
	      addElementsToNode(xml);
	      xml.endTag(ns, name);
	}

	
	public String getNamespace() {
	   return "http://com/shenzhenair/mobilewebservice/frequentFlyer";
	}

	
	/**
	 * Writes nothing. toXml calls it right after startTag because XmlSerializer accepts attributes
	 * only before any child content.
	 */
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	   
	}

	
	/**
	 * Children come out in this fixed order and null fields are skipped. An empty string still
	 * produces an empty element.
	 */
	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if (_ALIENEE_ID != null){
			  xml.startTag(null, "ALIENEE_ID");
			  xml.text(_ALIENEE_ID);
			  xml.endTag(null, "ALIENEE_ID");
		}
		if (_ALLOW_REDEEM_STATUS != null){
			  xml.startTag(null, "ALLOW_REDEEM_STATUS");
			  xml.text(_ALLOW_REDEEM_STATUS);
			  xml.endTag(null, "ALLOW_REDEEM_STATUS");
		}
		if (_CN_FIRST_NAME != null){
			  xml.startTag(null, "CN_FIRST_NAME");
			  xml.text(_CN_FIRST_NAME);
			  xml.endTag(null, "CN_FIRST_NAME");
		}
		if (_CN_LAST_NAME != null){
			  xml.startTag(null, "CN_LAST_NAME");
			  xml.text(_CN_LAST_NAME);
			  xml.endTag(null, "CN_LAST_NAME");
		}
		// A null or empty list writes nothing. Two credentials yield two sibling CREDENTIAL_LIST
		// elements, each holding ID, NUM and TYPE children, which is the shape parse reads back as
		// one credentialVo per element.
		if (_CREDENTIAL_LIST != null && _CREDENTIAL_LIST.size() > 0){
			int len = _CREDENTIAL_LIST.size();
			for(int i=0;i<len;i++){
				xml.startTag(null, "CREDENTIAL_LIST");
				credentialVo credentialVo = (credentialVo)_CREDENTIAL_LIST.get(i);
				credentialVo.addElementsToNode(xml);
				xml.endTag(null, "CREDENTIAL_LIST");
			}
		}if (_DATEOF_BIRTH != null){
			  xml.startTag(null, "DATEOF_BIRTH");
			  xml.text(_DATEOF_BIRTH);
			  xml.endTag(null, "DATEOF_BIRTH");
		}if (_ENROLL_DATE != null){
			  xml.startTag(null, "ENROLL_DATE");
			  xml.text(_ENROLL_DATE);
			  xml.endTag(null, "ENROLL_DATE");
		}if (_ENROLLMENT_SOURCE != null){
			  xml.startTag(null, "ENROLLMENT_SOURCE");
			  xml.text(_ENROLLMENT_SOURCE);
			  xml.endTag(null, "ENROLLMENT_SOURCE");
		}if (_FIRST_NAME != null){
			  xml.startTag(null, "FIRST_NAME");
			  xml.text(_FIRST_NAME);
			  xml.endTag(null, "FIRST_NAME");
		}if (_GENDER != null){
			  xml.startTag(null, "GENDER");
			  xml.text(_GENDER);
			  xml.endTag(null, "GENDER");
		}if (_LAST_NAME != null){
			  xml.startTag(null, "LAST_NAME");
			  xml.text(_LAST_NAME);
			  xml.endTag(null, "LAST_NAME");
		}if (_MEMBER_NUMBER != null){
			  xml.startTag(null, "MEMBER_NUMBER");
			  xml.text(_MEMBER_NUMBER);
			  xml.endTag(null, "MEMBER_NUMBER");
		}if (_MM != null){
			  xml.startTag(null, "MM");
			  xml.text(_MM);
			  xml.endTag(null, "MM");
		}if (_NATIONALITY != null){
			  xml.startTag(null, "NATIONALITY");
			  xml.text(_NATIONALITY);
			  xml.endTag(null, "NATIONALITY");
		}if (_PRIMARY_TIER_NAME != null){
			  xml.startTag(null, "PRIMARY_TIER_NAME");
			  xml.text(_PRIMARY_TIER_NAME);
			  xml.endTag(null, "PRIMARY_TIER_NAME");
		}
	}
	
	/**
	 * Expects xpp on this element's start tag, and the first next() steps to its first child
	 * event. The loop's END_TAG is this element's own, because nextText stops on each text child's
	 * end tag and credentialVo.parse stops on CREDENTIAL_LIST's end tag. An empty element returns
	 * END_TAG at once and leaves all fields unchanged.
	 */
	public void parse(SOAPBinding binding, XmlPullParser xpp){
		 try{
	    	  int eventType = xpp.next();
	    	  while(eventType != XmlPullParser.END_TAG) {
	    		  // Text and whitespace between children have no case and are stepped over.
	    		  switch(eventType) {
		              case XmlPullParser.START_TAG:
		              {
		            	  if ("ALIENEE_ID".equals(xpp.getName())){
		            		  // If a child repeats, the last value wins.
		            		  _ALIENEE_ID = xpp.nextText();
		            	  }else if ("ALLOW_REDEEM_STATUS".equals(xpp.getName())){
		            		  _ALLOW_REDEEM_STATUS = xpp.nextText();
		            	  }else if ("CN_FIRST_NAME".equals(xpp.getName())){
		            		  _CN_FIRST_NAME = xpp.nextText();
		            	  }else if ("CN_LAST_NAME".equals(xpp.getName())){
		            		  _CN_LAST_NAME = xpp.nextText();
		            	  }else if ("CREDENTIAL_LIST".equals(xpp.getName())){
		            		  if(_CREDENTIAL_LIST == null){
		            			  _CREDENTIAL_LIST = new ArrayList<credentialVo>();
		            		  }
		            		  // Entries are kept in document order.
		            		  credentialVo aCrendentialVo = new credentialVo();
		            		  aCrendentialVo.parse(binding, xpp);
		            		  _CREDENTIAL_LIST.add(aCrendentialVo);
		            	  }else if ("DATEOF_BIRTH".equals(xpp.getName())){
		            		  _DATEOF_BIRTH = xpp.nextText();
		            	  }else if ("ENROLL_DATE".equals(xpp.getName())){
		            		  _ENROLL_DATE = xpp.nextText();
		            	  }else if ("ENROLLMENT_SOURCE".equals(xpp.getName())){
		            		  _ENROLLMENT_SOURCE = xpp.nextText();
		            	  }
		            	  else if ("FIRST_NAME".equals(xpp.getName())){
		            		  _FIRST_NAME = xpp.nextText();
		            	  }
		            	  else if ("GENDER".equals(xpp.getName())){
		            		  _GENDER = xpp.nextText();
		            	  }
		            	  else if ("LAST_NAME".equals(xpp.getName())){
		            		  _LAST_NAME = xpp.nextText();
		            	  }
		            	  else if ("MEMBER_NUMBER".equals(xpp.getName())){
		            		  _MEMBER_NUMBER = xpp.nextText();
		            	  }
		            	  else if ("MM".equals(xpp.getName())){
		            		  _MM = xpp.nextText();
		            	  }
		            	  else if ("NATIONALITY".equals(xpp.getName())){
		            		  _NATIONALITY = xpp.nextText();
		            	  }
		            	  else if ("PRIMARY_TIER_NAME".equals(xpp.getName())){
		            		  _PRIMARY_TIER_NAME = xpp.nextText();
		            	  }
		            	  else {
		            		  // An unmatched child goes to a throwaway UnknownSOAPObject, and
		            		  // nothing from it is stored here.
		            		  UnknownSOAPObject unknown = new UnknownSOAPObject();
		            		  unknown.parse(binding, xpp);
		            	  }

		              } break;
		           }
	               eventType = xpp.next(); 
	    	  }
		 }catch(XmlPullParserException e){
	       	  // Parser and stream errors are printed, not thrown or saved, and parse returns with
	       	  // the fields read before the failure.
	       	  e.printStackTrace(); 
		   }catch(IOException e){
		      e.printStackTrace();  
		   }
		
	}
}
