/*
 * Holds a member's profile as twenty-one string fields and converts it to and from XML for SOAP
 * exchange. toXml writes a caller-named wrapper element and lets addElementsToNode emit one child
 * per non-null field. parse reads the children of the current element back into the same fields,
 * matching each by tag name. getUserName builds a display name from two of those fields. The
 * public fields are the only state shared by these paths, so whatever parse fills in is what toXml
 * and getUserName later see.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * 会员信息VO
 */
public class memberInfoVo implements SOAPObject, Serializable{

	public String _AIR_REDEEM_QUAL = null;//成功获得航空兑换权益会员

	public String _CN_FIRST_NAME =null;//会员中文名字

	public String _CN_LAST_NAME =null;//会员中文姓氏

	public String _CRM_MEMBER_ID = null;//CRM会员ID

	public String _CARD_NAME =null;//卡等级名称

	public String _CARD_STATUS =null;//卡等级状态

	public String _DATEOF_BIRTH = null;//出生日期

	public String _FIRST_NAME =null;//名字

	public String _GENDER =null;//性别

	public String _JOIN_DATE = null;//入会时间

	public String _LAST_NAME =null;//会员姓氏

	public String _MM =null;//联系方式

	public String _MEMBER_BRAND = null;//会员品牌名称

	public String _MEMBER_NUMBER =null;//客户卡号（市航卡号）

	public String _NATIONALITY =null;//国籍

	public String _NON_AIR_REDEEM_QUAL = null;//成功获得非航空兑换权益会员

	public String _PARENT_MEMBER_ID =null;//账户代表的个人ID

	public String _PARENT_MEMBER_NUM = null;//账户卡号

	public String _PIN_ACTIVE_FLG =null;//除积分清单记录密码是否激活

	public String _PRIMARY_TIER_NAME =null;//卡等级名称

	public String _SECURITY_QUESTION = null;//创建会员时的密码的安全问题

	/**
	 * Exception
	 */
	private Exception _exception = null;
    /**
     * Only stores the exception for callers; parse does not record its own errors here.
     */
    public void setexception(Exception e) {
        this._exception = e;
    }

    public Exception getexception() {
        return _exception;
    }

    public memberInfoVo(){
	}

	/**
	 * Joins LAST_NAME and FIRST_NAME, skipping any that is null or "". For example, "Li" and "Wei"
	 * give "Li Wei", "Li" alone gives "Li " with a trailing space, "Wei" alone gives "Wei", and
	 * neither gives "".
	 */
	public String getUserName(){
	    StringBuilder nameStr=new StringBuilder();
	    // The space is appended with the last name whether or not a first name follows, which is
	    // where the trailing space in the last-name-only case comes from.
	    if(this._LAST_NAME!=null&&!"".equals(this._LAST_NAME)){
	        nameStr.append(this._LAST_NAME).append(" ");
	    }
	    if(this._FIRST_NAME!=null&&!"".equals(this._FIRST_NAME)){
	        nameStr.append(this._FIRST_NAME);
	    }
	    // Never returns null; with both name fields unset, the result is the empty string.
	    return nameStr.toString();
	}
	public void toXml(XmlSerializer xmlSerializer, String tag, String ns0) throws IOException {
		String ns;
		// A non-empty ns0 overrides the namespace; null or "" selects getNamespace().
		if(ns0 != null && ns0.length() >0) {
			ns=ns0;
		}else {
			  ns=getNamespace();
		}

      xmlSerializer.startTag(ns, tag);
      this.addAttributesToNode(xmlSerializer);
      this.addElementsToNode(xmlSerializer);
      xmlSerializer.endTag(ns, tag);
	}

	public String getNamespace() {
		return "http://com/szcares/member/webservice/base";
	}

	public void addAttributesToNode(XmlSerializer xmlSerializer) throws IOException {

	}

	/**
	 * Emits the twenty-one fields in declaration order, each as an unqualified child; null fields
	 * are omitted and "" gives an empty element.
	 */
	public void addElementsToNode(XmlSerializer xmlSerializer) throws IOException {

	     if(_AIR_REDEEM_QUAL != null){
	         xmlSerializer.startTag(null, "AIR_REDEEM_QUAL");
	         xmlSerializer.text(_AIR_REDEEM_QUAL);
	         xmlSerializer.endTag(null, "AIR_REDEEM_QUAL");}

	     if(_CN_FIRST_NAME != null){
	         xmlSerializer.startTag(null, "CN_FIRST_NAME");
	         xmlSerializer.text(_CN_FIRST_NAME);
	         xmlSerializer.endTag(null, "CN_FIRST_NAME");}

	     if(_CN_LAST_NAME != null){
	         xmlSerializer.startTag(null, "CN_LAST_NAME");
	         xmlSerializer.text(_CN_LAST_NAME);
	         xmlSerializer.endTag(null, "CN_LAST_NAME");}

	     if(_CRM_MEMBER_ID != null){
	         xmlSerializer.startTag(null, "CRM_MEMBER_ID");
	         xmlSerializer.text(_CRM_MEMBER_ID);
	         xmlSerializer.endTag(null, "CRM_MEMBER_ID");}

	     if(_CARD_NAME != null){
		     xmlSerializer.startTag(null, "CARD_NAME");
		     xmlSerializer.text(_CARD_NAME);
		     xmlSerializer.endTag(null, "CARD_NAME");}

	     if(_CARD_STATUS != null){
	     xmlSerializer.startTag(null, "CARD_STATUS");
	     xmlSerializer.text(_CARD_STATUS);
	     xmlSerializer.endTag(null, "CARD_STATUS");}

	     if(_DATEOF_BIRTH != null){
	     xmlSerializer.startTag(null, "DATEOF_BIRTH");
	     xmlSerializer.text(_DATEOF_BIRTH);
	     xmlSerializer.endTag(null, "DATEOF_BIRTH");}

	     if(_FIRST_NAME != null){
	     xmlSerializer.startTag(null, "FIRST_NAME");
	     xmlSerializer.text(_FIRST_NAME);
	     xmlSerializer.endTag(null, "FIRST_NAME");}

	     if(_GENDER != null){
	     xmlSerializer.startTag(null, "GENDER");
	     xmlSerializer.text(_GENDER);
	     xmlSerializer.endTag(null, "GENDER");}

	     if(_JOIN_DATE != null){
	     xmlSerializer.startTag(null, "JOIN_DATE");
	     xmlSerializer.text(_JOIN_DATE);
	     xmlSerializer.endTag(null, "JOIN_DATE");}

	     // LAST_NAME and FIRST_NAME are written as separate elements here; getUserName's combined
	     // value is not serialised.
	     if(_LAST_NAME != null){
	     xmlSerializer.startTag(null, "LAST_NAME");
	     xmlSerializer.text(_LAST_NAME);
	     xmlSerializer.endTag(null, "LAST_NAME");}

	     if(_MM != null){
	     xmlSerializer.startTag(null, "MM");
	     xmlSerializer.text(_MM);
	     xmlSerializer.endTag(null, "MM");}

	     if(_MEMBER_BRAND != null){
	     xmlSerializer.startTag(null, "MEMBER_BRAND");
	     xmlSerializer.text(_MEMBER_BRAND);
	     xmlSerializer.endTag(null, "MEMBER_BRAND");}

	     if(_MEMBER_NUMBER != null){
	     xmlSerializer.startTag(null, "MEMBER_NUMBER");
	     xmlSerializer.text(_MEMBER_NUMBER);
	     xmlSerializer.endTag(null, "MEMBER_NUMBER");}

	     if(_NATIONALITY != null){
	     xmlSerializer.startTag(null, "NATIONALITY");
	     xmlSerializer.text(_NATIONALITY);
	     xmlSerializer.endTag(null, "NATIONALITY");}

	     if(_NON_AIR_REDEEM_QUAL != null){
		     xmlSerializer.startTag(null, "NON_AIR_REDEEM_QUAL");
		     xmlSerializer.text(_NON_AIR_REDEEM_QUAL);
		     xmlSerializer.endTag(null, "NON_AIR_REDEEM_QUAL");}

	     if(_PARENT_MEMBER_ID != null){
	     xmlSerializer.startTag(null, "PARENT_MEMBER_ID");
	     xmlSerializer.text(_PARENT_MEMBER_ID);
	     xmlSerializer.endTag(null, "PARENT_MEMBER_ID");}

	     if(_PARENT_MEMBER_NUM != null){
		     xmlSerializer.startTag(null, "PARENT_MEMBER_NUM");
		     xmlSerializer.text(_PARENT_MEMBER_NUM);
		     xmlSerializer.endTag(null, "PARENT_MEMBER_NUM");}

	     if(_PIN_ACTIVE_FLG != null){
		     xmlSerializer.startTag(null, "PIN_ACTIVE_FLG");
		     xmlSerializer.text(_PIN_ACTIVE_FLG);
		     xmlSerializer.endTag(null, "PIN_ACTIVE_FLG");}

	     if(_PRIMARY_TIER_NAME != null){
		     xmlSerializer.startTag(null, "PRIMARY_TIER_NAME");
		     xmlSerializer.text(_PRIMARY_TIER_NAME);
		     xmlSerializer.endTag(null, "PRIMARY_TIER_NAME");}

	     if(_SECURITY_QUESTION != null){
		     xmlSerializer.startTag(null, "SECURITY_QUESTION");
		     xmlSerializer.text(_SECURITY_QUESTION);
		     xmlSerializer.endTag(null, "SECURITY_QUESTION");}

	}

	public void parse(SOAPBinding binding, XmlPullParser xmlPullParser) {
			SOAPObject unknownSOAPObject;
            int eventType;
	        try {
                eventType = xmlPullParser.next();

                // Each recognised child is consumed by nextText, which leaves the parser on that
                // child's end tag, so the loop ends on this member's own END_TAG.
                while (eventType != XmlPullParser.END_TAG) {
                    switch (eventType) {
                        // Text between child elements is not a START_TAG and falls through the
                        // switch unhandled.
                        case XmlPullParser.START_TAG:

                        // Tag names are matched exactly and case-sensitively against the
                        // twenty-one field names; an empty element sets its field to "" and a
                        // repeated one overwrites the earlier value.
                        if("AIR_REDEEM_QUAL".equals(xmlPullParser.getName())){
                            _AIR_REDEEM_QUAL = xmlPullParser.nextText();}
                        else if("CN_FIRST_NAME".equals(xmlPullParser.getName())){
                            _CN_FIRST_NAME = xmlPullParser.nextText();}
                        else if("CN_LAST_NAME".equals(xmlPullParser.getName())){
                            _CN_LAST_NAME = xmlPullParser.nextText();}
                        else if("CRM_MEMBER_ID".equals(xmlPullParser.getName())){
                            _CRM_MEMBER_ID = xmlPullParser.nextText();}
                        else if("CARD_NAME".equals(xmlPullParser.getName())){
                            _CARD_NAME = xmlPullParser.nextText();}
                        else if("CARD_STATUS".equals(xmlPullParser.getName())){
                            _CARD_STATUS = xmlPullParser.nextText();}
                        else if("DATEOF_BIRTH".equals(xmlPullParser.getName())){
                            _DATEOF_BIRTH = xmlPullParser.nextText();}
                        else if("FIRST_NAME".equals(xmlPullParser.getName())){
                            _FIRST_NAME = xmlPullParser.nextText();}
                        else if("GENDER".equals(xmlPullParser.getName())){
                            _GENDER = xmlPullParser.nextText();}
                        else if("JOIN_DATE".equals(xmlPullParser.getName())){
                            _JOIN_DATE = xmlPullParser.nextText();}
                        else if("LAST_NAME".equals(xmlPullParser.getName())){
                            _LAST_NAME = xmlPullParser.nextText();}
                        else if("MM".equals(xmlPullParser.getName())){
                            _MM = xmlPullParser.nextText();}
                        else if("MEMBER_BRAND".equals(xmlPullParser.getName())){
                            _MEMBER_BRAND = xmlPullParser.nextText();}
                        else if("MEMBER_NUMBER".equals(xmlPullParser.getName())){
                            _MEMBER_NUMBER = xmlPullParser.nextText();}
                        else if("NATIONALITY".equals(xmlPullParser.getName())){
                            _NATIONALITY = xmlPullParser.nextText();}
                        else if("NON_AIR_REDEEM_QUAL".equals(xmlPullParser.getName())){
                            _NON_AIR_REDEEM_QUAL = xmlPullParser.nextText();}
                        else if("PARENT_MEMBER_ID".equals(xmlPullParser.getName())){
                            _PARENT_MEMBER_ID = xmlPullParser.nextText();}
                        else if("PARENT_MEMBER_NUM".equals(xmlPullParser.getName())){
                            _PARENT_MEMBER_NUM = xmlPullParser.nextText();}
                        else if("PIN_ACTIVE_FLG".equals(xmlPullParser.getName())){
                            _PIN_ACTIVE_FLG = xmlPullParser.nextText();}
                        else if("PRIMARY_TIER_NAME".equals(xmlPullParser.getName())){
                            _PRIMARY_TIER_NAME = xmlPullParser.nextText();}
                        else if("SECURITY_QUESTION".equals(xmlPullParser.getName())){
                            _SECURITY_QUESTION = xmlPullParser.nextText();}
                        else{
                            // Any other element goes to a new UnknownSOAPObject with the same
                            // binding and parser; the object is discarded afterwards.
                            unknownSOAPObject = new UnknownSOAPObject();
                            unknownSOAPObject.parse(binding, xmlPullParser);
                        }
                        break;
                    }
                    eventType = xmlPullParser.next();
                }
	        } catch (XmlPullParserException e) {
	            // Failures are printed, and the method returns normally with the fields read
	            // before the error.
	            e.printStackTrace();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	}
}
