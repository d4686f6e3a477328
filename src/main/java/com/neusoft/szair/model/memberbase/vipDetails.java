/*
 * Holds one member record as public fields and converts it to and from XML for SOAP messages.
 * toXml opens an element in the caller's namespace or a fixed base namespace, then
 * addElementsToNode writes one child element for each non-null field, in a fixed order, with no
 * attributes. parse works the other way. It reads the children of an element from an XmlPullParser
 * that is positioned on the element's start tag, matches each child by name to a field, converts
 * the two Integer fields from text, and passes unrecognised children to UnknownSOAPObject. Apart
 * from the fields, the only state an instance keeps is an exception slot that callers may set and
 * read.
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
 * Each field defaults to null, which means absent. A null field emits no element, and a field
 * stays null after parse unless its element appears. Field names are the element names with a
 * leading underscore added.
 */
public class vipDetails implements SOAPObject
{
	// 会员B2c的邮件开关
	public String _B2C_MAILLEVELS = null;
	// 会员B2c的短信开关
	public String _B2C_PHONELEVELS = null;
	// 出生日期
	public String _BIRTHDAY = null;
	// bran_num
	public String _BRANCH_NUM = null;
	// CLKID
	public String _CLKID = null;
	// cls密码
	public String _CLKDPWD = null;
	// 公司
	public String _COMPANY = null;
	// 官网CL客户经理
	public String _CRMANAGER = null;
	// 单位
	public String _DEPARTMENT = null;
	// 详细地址
	public String _DETAIL_ADDRESS = null;
	public String _DEVELOPID = null;
	// 邮件
	public String _EMAIL = null;
	// 姓名拼音
	public String _FIRSTNAME_EN = null;
	// 姓名_中文
	public String _FIRSTNAME_CN = null;
	public String _FRIENDSHIP = null;
	// 是否经过身份认证
	public String _IS_AUDITED = null;
	// 电邮
	public String _BINDING_EMAIL = null;
	public String _RECEIVE_EMAIL = null;
	// 用户信用卡
	public String _USER_CREDIT_CARD = null;
	// 语言
	public String _LANGUAGE = null;
	// 最后CALL时间
	public String _LAST_CALL_DATE = null;
	// 最后CALL_NO
	public String _LAST_CALL_NO = null;
	// 上次登录使用账号
	public String _LAST_LOGIN_ACCOUNT = null;
	// 上次登录
	public String _LAST_LOGIN_DATE = null;
	// 会员等级
	public String _LEVELS = null;
	// 登录手机
	public String _LOGIN_MOBILE = null;
	// 	登录用户名
	public String _LOGIN_NAME = null;
	// 会员积分
	public Integer _MEMBER_VALUE = null;
	// 会员备注
	public String _MEMO = null;
	// 国籍
	public String _NATIONALITY = null;
	// 职位
	public String _POSITION = null;
	// 安全问题答案
	public String _QUESTION_ANSWER = null;
	public String _QUESTION_PWD = null;
	// 	安全问题类型
	public String _QUESTION_TYPE = null;
	// 推荐人
	public String _RECOMMENDED_BY =null;
	// 注册时间
	public String _REGIST_DATE = null;
	// 注册来源ID
	public Integer _REGIST_FROM = null;
	// 注册渠道
	public String _REGISTWAY = null;
	// 男女
	public String _SEX = null;
	// 会员状态
	public String _STATUS = null;
	// 姓（中文）、
	public String _SURNAME_CN = null;
	// 姓（拼音）、
	public String _SURNAME_EN = null;
	// 称谓
	public String _TITLE = null;
	// user_id
	public String _USER_ID = null;
	// 主页会员状态
	public String _USER_STATUS = null;
	// 会员类型
	public String _USER_TYPE = null;
	// vico_no
	public String _VICO_NO = null;
	// 是否愿意接受发送推广活动
	public String _WILLING_TOBE_RECEIVED = null;
	// B邮件
	public String _B_MAIL = null;
	// 证件类型
	public String _IDENTIFY_TYPE = null;
	// CRM_ID
	public String _CLKCRM_ID = null;
	
	/**
	 * Leaves every field null, so a fresh instance serialises to an element with no children.
	 */
	public vipDetails()
	{
		
	}
	
	/**
	 * Holds an error that a caller attaches. Neither toXml nor parse in this class reads or writes
	 * it, so parse failures are not recorded here.
	 */
	private Exception _exception = null;
	public void setexception(Exception ex)
	{
		_exception = ex;
	}
	
	/**
	 * Returns whatever setexception last stored, or null if it was never called.
	 */
	public Exception getexception()
	{
		return _exception;
	}
	
	/**
	 * Writes an element called name that wraps the child elements. Attributes are added before the
	 * elements because an XmlSerializer accepts attributes only while the start tag is still open.
	 */
	public void toXml(XmlSerializer serializer, String name, String namespace) throws IOException
	{
		// A null or empty namespace falls back to getNamespace(). For example, toXml(s,
		// "vipDetails", "") writes the tag in the base namespace, while any non-empty argument is
		// used as given.
		String ns = (namespace!=null && namespace.length()>0)? namespace : getNamespace();
		serializer.startTag(ns, name);
		this.addAttributesToNode(serializer);
		this.addElementsToNode(serializer);
		serializer.endTag(ns, name);
	}
	
	/**
	 * Fixed namespace that toXml uses when the caller passes none. The child elements do not use
	 * it, because they are written with a null namespace.
	 */
	public String getNamespace()
	{
		return "http://com/szcares/member/webservice/base";
	}
	
	/**
	 * Writes nothing, so the outer element carries no attributes. toXml still calls it between
	 * startTag and the child elements, which is the only point where attributes could be added.
	 */
	public void addAttributesToNode(XmlSerializer serializer) throws IOException
	{

	}
	
	/**
	 * Emits one element for each non-null field in this fixed order, whatever order parse read
	 * them in. A field set to the empty string still produces an empty element, while a null field
	 * produces none. Children are written with a null namespace rather than the parent's ns.
	 */
	public void addElementsToNode(XmlSerializer serializer) throws IOException
	{
		if (null != _B2C_MAILLEVELS)
		{
			serializer.startTag(null, "B2C_MAILLEVELS");
			// The string is passed to serializer.text as it is, and XmlSerializer escapes markup
			// characters such as < and & in text content.
			String value = _B2C_MAILLEVELS;
			serializer.text(value);			
			serializer.endTag(null, "B2C_MAILLEVELS");
		}		
		if (null != _B2C_PHONELEVELS)
		{
			serializer.startTag(null, "B2C_PHONELEVELS");
			String value = _B2C_PHONELEVELS;
			serializer.text(value);			
			serializer.endTag(null, "B2C_PHONELEVELS");
		}		
		if (null != _BIRTHDAY)
		{
			serializer.startTag(null, "BIRTHDAY");
			String value = _BIRTHDAY;
			serializer.text(value);			
			serializer.endTag(null, "BIRTHDAY");
		}		
		if (null != _BRANCH_NUM)
		{
			serializer.startTag(null, "BRANCH_NUM");
			String value = _BRANCH_NUM;
			serializer.text(value);			
			serializer.endTag(null, "BRANCH_NUM");
		}		
		if (null != _CLKID)
		{
			serializer.startTag(null, "CLKID");
			String value = _CLKID;
			serializer.text(value);			
			serializer.endTag(null, "CLKID");
		}		
		if (null != _CLKDPWD)
		{
			serializer.startTag(null, "CLKDPWD");
			String value = _CLKDPWD;
			serializer.text(value);			
			serializer.endTag(null, "CLKDPWD");
		}		
		if (null != _COMPANY)
		{
			serializer.startTag(null, "COMPANY");
			String value = _COMPANY;
			serializer.text(value);			
			serializer.endTag(null, "COMPANY");
		}		
		if (null != _CRMANAGER)
		{
			serializer.startTag(null, "CRMANAGER");
			String value = _CRMANAGER;
			serializer.text(value);			
			serializer.endTag(null, "CRMANAGER");
		}		
		if (null != _DEPARTMENT)
		{
			serializer.startTag(null, "DEPARTMENT");
			String value = _DEPARTMENT;
			serializer.text(value);			
			serializer.endTag(null, "DEPARTMENT");
		}		
		if (null != _DETAIL_ADDRESS)
		{
			serializer.startTag(null, "DETAIL_ADDRESS");
			String value = _DETAIL_ADDRESS;
			serializer.text(value);			
			serializer.endTag(null, "DETAIL_ADDRESS");
		}		
		if (null != _DEVELOPID)
		{
			serializer.startTag(null, "DEVELOPID");
			String value = _DEVELOPID;
			serializer.text(value);			
			serializer.endTag(null, "DEVELOPID");
		}		
		if (null != _EMAIL)
		{
			serializer.startTag(null, "EMAIL");
			String value = _EMAIL;
			serializer.text(value);			
			serializer.endTag(null, "EMAIL");
		}		
		if (null != _FIRSTNAME_EN)
		{
			serializer.startTag(null, "FIRSTNAME_EN");
			String value = _FIRSTNAME_EN;
			serializer.text(value);			
			serializer.endTag(null, "FIRSTNAME_EN");
		}		
		if (null != _FIRSTNAME_CN)
		{
			serializer.startTag(null, "FIRSTNAME_CN");
			String value = _FIRSTNAME_CN;
			serializer.text(value);			
			serializer.endTag(null, "FIRSTNAME_CN");
		}		
		if (null != _FRIENDSHIP)
		{
			serializer.startTag(null, "FRIENDSHIP");
			String value = _FRIENDSHIP;
			serializer.text(value);			
			serializer.endTag(null, "FRIENDSHIP");
		}		
		if (null != _IS_AUDITED)
		{
			serializer.startTag(null, "IS_AUDITED");
			String value = _IS_AUDITED;
			serializer.text(value);			
			serializer.endTag(null, "IS_AUDITED");
		}		
		if (null != _BINDING_EMAIL)
		{
			serializer.startTag(null, "BINDING_EMAIL");
			String value = _BINDING_EMAIL;
			serializer.text(value);			
			serializer.endTag(null, "BINDING_EMAIL");
		}		
		if (null != _RECEIVE_EMAIL)
		{
			serializer.startTag(null, "RECEIVE_EMAIL");
			String value = _RECEIVE_EMAIL;
			serializer.text(value);			
			serializer.endTag(null, "RECEIVE_EMAIL");
		}		
		if (null != _USER_CREDIT_CARD)
		{
			serializer.startTag(null, "USER_CREDIT_CARD");
			String value = _USER_CREDIT_CARD;
			serializer.text(value);			
			serializer.endTag(null, "USER_CREDIT_CARD");
		}		
		if (null != _LANGUAGE)
		{
			serializer.startTag(null, "LANGUAGE");
			String value = _LANGUAGE;
			serializer.text(value);			
			serializer.endTag(null, "LANGUAGE");
		}		
		if (null != _LAST_CALL_DATE)
		{
			serializer.startTag(null, "LAST_CALL_DATE");
			String value = _LAST_CALL_DATE;
			serializer.text(value);			
			serializer.endTag(null, "LAST_CALL_DATE");
		}		
		if (null != _LAST_CALL_NO)
		{
			serializer.startTag(null, "LAST_CALL_NO");
			String value = _LAST_CALL_NO;
			serializer.text(value);			
			serializer.endTag(null, "LAST_CALL_NO");
		}		
		if (null != _LAST_LOGIN_ACCOUNT)
		{
			serializer.startTag(null, "LAST_LOGIN_ACCOUNT");
			String value = _LAST_LOGIN_ACCOUNT;
			serializer.text(value);			
			serializer.endTag(null, "LAST_LOGIN_ACCOUNT");
		}		
		if (null != _LAST_LOGIN_DATE)
		{
			serializer.startTag(null, "LAST_LOGIN_DATE");
			String value = _LAST_LOGIN_DATE;
			serializer.text(value);			
			serializer.endTag(null, "LAST_LOGIN_DATE");
		}		
		if (null != _LEVELS)
		{
			serializer.startTag(null, "LEVELS");
			String value = _LEVELS;
			serializer.text(value);			
			serializer.endTag(null, "LEVELS");
		}		
		if (null != _LOGIN_MOBILE)
		{
			serializer.startTag(null, "LOGIN_MOBILE");
			String value = _LOGIN_MOBILE;
			serializer.text(value);			
			serializer.endTag(null, "LOGIN_MOBILE");
		}		
		if (null != _LOGIN_NAME)
		{
			serializer.startTag(null, "LOGIN_NAME");
			String value = _LOGIN_NAME;
			serializer.text(value);			
			serializer.endTag(null, "LOGIN_NAME");
		}		
		// Integer fields are written through String.valueOf, so a value of 1200 becomes the text
		// 1200. parse reverses this with Integer.valueOf.
		if (null != _MEMBER_VALUE)
		{
			serializer.startTag(null, "MEMBER_VALUE");
			String value = String.valueOf(_MEMBER_VALUE);
			serializer.text(value);			
			serializer.endTag(null, "MEMBER_VALUE");
		}		
		if (null != _MEMO)
		{
			serializer.startTag(null, "MEMO");
			String value = _MEMO;
			serializer.text(value);			
			serializer.endTag(null, "MEMO");
		}		
		if (null != _NATIONALITY)
		{
			serializer.startTag(null, "NATIONALITY");
			String value = _NATIONALITY;
			serializer.text(value);			
			serializer.endTag(null, "NATIONALITY");
		}		
		if (null != _POSITION)
		{
			serializer.startTag(null, "POSITION");
			String value = _POSITION;
			serializer.text(value);			
			serializer.endTag(null, "POSITION");
		}		
		if (null != _QUESTION_ANSWER)
		{
			serializer.startTag(null, "QUESTION_ANSWER");
			String value = _QUESTION_ANSWER;
			serializer.text(value);			
			serializer.endTag(null, "QUESTION_ANSWER");
		}		
		if (null != _QUESTION_PWD)
		{
			serializer.startTag(null, "QUESTION_PWD");
			String value = _QUESTION_PWD;
			serializer.text(value);			
			serializer.endTag(null, "QUESTION_PWD");
		}		
		if (null != _QUESTION_TYPE)
		{
			serializer.startTag(null, "QUESTION_TYPE");
			String value = _QUESTION_TYPE;
			serializer.text(value);			
			serializer.endTag(null, "QUESTION_TYPE");
		}		
		if (null != _RECOMMENDED_BY)
		{
			serializer.startTag(null, "RECOMMENDED_BY");
			String value = _RECOMMENDED_BY;
			serializer.text(value);			
			serializer.endTag(null, "RECOMMENDED_BY");
		}		
		if (null != _REGIST_DATE)
		{
			serializer.startTag(null, "REGIST_DATE");
			String value = _REGIST_DATE;
			serializer.text(value);			
			serializer.endTag(null, "REGIST_DATE");
		}		
		// Same Integer-to-text conversion as MEMBER_VALUE.
		if (null != _REGIST_FROM)
		{
			serializer.startTag(null, "REGIST_FROM");
			String value = String.valueOf(_REGIST_FROM);
			serializer.text(value);			
			serializer.endTag(null, "REGIST_FROM");
		}		
		if (null != _REGISTWAY)
		{
			serializer.startTag(null, "REGISTWAY");
			String value = _REGISTWAY;
			serializer.text(value);			
			serializer.endTag(null, "REGISTWAY");
		}		
		if (null != _SEX)
		{
			serializer.startTag(null, "SEX");
			String value = _SEX;
			serializer.text(value);			
			serializer.endTag(null, "SEX");
		}		
		if (null != _STATUS)
		{
			serializer.startTag(null, "STATUS");
			String value = _STATUS;
			serializer.text(value);			
			serializer.endTag(null, "STATUS");
		}		
		if (null != _SURNAME_CN)
		{
			serializer.startTag(null, "SURNAME_CN");
			String value = _SURNAME_CN;
			serializer.text(value);			
			serializer.endTag(null, "SURNAME_CN");
		}		
		if (null != _SURNAME_EN)
		{
			serializer.startTag(null, "SURNAME_EN");
			String value = _SURNAME_EN;
			serializer.text(value);			
			serializer.endTag(null, "SURNAME_EN");
		}		
		if (null != _TITLE)
		{
			serializer.startTag(null, "TITLE");
			String value = _TITLE;
			serializer.text(value);			
			serializer.endTag(null, "TITLE");
		}		
		if (null != _USER_ID)
		{
			serializer.startTag(null, "USER_ID");
			String value = _USER_ID;
			serializer.text(value);			
			serializer.endTag(null, "USER_ID");
		}		
		if (null != _USER_STATUS)
		{
			serializer.startTag(null, "USER_STATUS");
			String value = _USER_STATUS;
			serializer.text(value);			
			serializer.endTag(null, "USER_STATUS");
		}		
		if (null != _USER_TYPE)
		{
			serializer.startTag(null, "USER_TYPE");
			String value = _USER_TYPE;
			serializer.text(value);			
			serializer.endTag(null, "USER_TYPE");
		}		
		if (null != _VICO_NO)
		{
			serializer.startTag(null, "VICO_NO");
			String value = _VICO_NO;
			serializer.text(value);			
			serializer.endTag(null, "VICO_NO");
		}		
		if (null != _WILLING_TOBE_RECEIVED)
		{
			serializer.startTag(null, "WILLING_TOBE_RECEIVED");
			String value = _WILLING_TOBE_RECEIVED;
			serializer.text(value);			
			serializer.endTag(null, "WILLING_TOBE_RECEIVED");
		}		
		if (null != _B_MAIL)
		{
			serializer.startTag(null, "B_MAIL");
			String value = _B_MAIL;
			serializer.text(value);			
			serializer.endTag(null, "B_MAIL");
		}		
		if (null != _IDENTIFY_TYPE)
		{
			serializer.startTag(null, "IDENTIFY_TYPE");
			String value = _IDENTIFY_TYPE;
			serializer.text(value);			
			serializer.endTag(null, "IDENTIFY_TYPE");
		}		
		// This is the last child written. A new field needs a block here and a matching branch in
		// parse, or it will be dropped in one direction.
		if (null != _CLKCRM_ID)
		{
			serializer.startTag(null, "CLKCRM_ID");
			String value = _CLKCRM_ID;
			serializer.text(value);			
			serializer.endTag(null, "CLKCRM_ID");
		}		
		
	}
	
	/**
	 * Expects the parser to be on the start tag of this object's element. The loop stops at the
	 * first END_TAG it sees. That tag is the element's own closing tag, because nextText consumes
	 * each matched child and the following next() steps past the child's end tag. Text, whitespace
	 * and other events fall to the default branch and are skipped. On a normal return, the parser
	 * sits on the closing tag.
	 */
	public void parse(SOAPBinding binding, XmlPullParser parser)
	{
		try {
			// Moves off the element's start tag into its content. An element with no children goes
			// straight to its END_TAG, so the loop body never runs and every field keeps its
			// value.
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					// Children are matched by name only and may come in any order, and a repeated
					// child overwrites the earlier value. nextText returns the element's text and
					// leaves the parser on that child's END_TAG, so these elements must hold text
					// only.
					if ("B2C_MAILLEVELS".equals(parser.getName())) {
						String value = parser.nextText();
						_B2C_MAILLEVELS = value;
					}else if ("B2C_PHONELEVELS".equals(parser.getName())) {
						String value = parser.nextText();
						_B2C_PHONELEVELS = value;
					}else if ("BIRTHDAY".equals(parser.getName())) {
						String value = parser.nextText();
						_BIRTHDAY = value;
					}else if ("BRANCH_NUM".equals(parser.getName())) {
						String value = parser.nextText();
						_BRANCH_NUM = value;
					}else if ("CLKID".equals(parser.getName())) {
						String value = parser.nextText();
						_CLKID = value;
					}else if ("CLKDPWD".equals(parser.getName())) {
						String value = parser.nextText();
						_CLKDPWD = value;
					}else if ("COMPANY".equals(parser.getName())) {
						String value = parser.nextText();
						_COMPANY = value;
					}else if ("CRMANAGER".equals(parser.getName())) {
						String value = parser.nextText();
						_CRMANAGER = value;
					}else if ("DEPARTMENT".equals(parser.getName())) {
						String value = parser.nextText();
						_DEPARTMENT = value;
					}else if ("DETAIL_ADDRESS".equals(parser.getName())) {
						String value = parser.nextText();
						_DETAIL_ADDRESS = value;
					}else if ("DEVELOPID".equals(parser.getName())) {
						String value = parser.nextText();
						_DEVELOPID = value;
					}else if ("EMAIL".equals(parser.getName())) {
						String value = parser.nextText();
						_EMAIL = value;
					}else if ("FIRSTNAME_EN".equals(parser.getName())) {
						String value = parser.nextText();
						_FIRSTNAME_EN = value;
					}else if ("FIRSTNAME_CN".equals(parser.getName())) {
						String value = parser.nextText();
						_FIRSTNAME_CN = value;
					}else if ("FRIENDSHIP".equals(parser.getName())) {
						String value = parser.nextText();
						_FRIENDSHIP = value;
					}else if ("IS_AUDITED".equals(parser.getName())) {
						String value = parser.nextText();
						_IS_AUDITED = value;
					}else if ("BINDING_EMAIL".equals(parser.getName())) {
						String value = parser.nextText();
						_BINDING_EMAIL = value;
					}else if ("RECEIVE_EMAIL".equals(parser.getName())) {
						String value = parser.nextText();
						_RECEIVE_EMAIL = value;
					}else if ("USER_CREDIT_CARD".equals(parser.getName())) {
						String value = parser.nextText();
						_USER_CREDIT_CARD = value;
					}else if ("LANGUAGE".equals(parser.getName())) {
						String value = parser.nextText();
						_LANGUAGE = value;
					}else if ("LAST_CALL_DATE".equals(parser.getName())) {
						String value = parser.nextText();
						_LAST_CALL_DATE = value;
					}else if ("LAST_CALL_NO".equals(parser.getName())) {
						String value = parser.nextText();
						_LAST_CALL_NO = value;
					}else if ("LAST_LOGIN_ACCOUNT".equals(parser.getName())) {
						String value = parser.nextText();
						_LAST_LOGIN_ACCOUNT = value;
					}else if ("LAST_LOGIN_DATE".equals(parser.getName())) {
						String value = parser.nextText();
						_LAST_LOGIN_DATE = value;
					}else if ("LEVELS".equals(parser.getName())) {
						String value = parser.nextText();
						_LEVELS = value;
					}else if ("LOGIN_MOBILE".equals(parser.getName())) {
						String value = parser.nextText();
						_LOGIN_MOBILE = value;
					}else if ("LOGIN_NAME".equals(parser.getName())) {
						String value = parser.nextText();
						_LOGIN_NAME = value;
					}else if ("MEMBER_VALUE".equals(parser.getName())) {
						String value = parser.nextText();
						// Integer.valueOf throws NumberFormatException for text such as "abc" or
						// for an empty element. That exception is not one of the two caught below,
						// so it leaves parse, and the fields read before it keep their values.
						_MEMBER_VALUE = Integer.valueOf(value);
					}else if ("MEMO".equals(parser.getName())) {
						String value = parser.nextText();
						_MEMO = value;
					}else if ("NATIONALITY".equals(parser.getName())) {
						String value = parser.nextText();
						_NATIONALITY = value;
					}else if ("POSITION".equals(parser.getName())) {
						String value = parser.nextText();
						_POSITION = value;
					}else if ("QUESTION_ANSWER".equals(parser.getName())) {
						String value = parser.nextText();
						_QUESTION_ANSWER = value;
					}else if ("QUESTION_PWD".equals(parser.getName())) {
						String value = parser.nextText();
						_QUESTION_PWD = value;
					}else if ("QUESTION_TYPE".equals(parser.getName())) {
						String value = parser.nextText();
						_QUESTION_TYPE = value;
					}else if ("RECOMMENDED_BY".equals(parser.getName())) {
						String value = parser.nextText();
						_RECOMMENDED_BY = value;
					}else if ("REGIST_DATE".equals(parser.getName())) {
						String value = parser.nextText();
						_REGIST_DATE = value;
					}else if ("REGIST_FROM".equals(parser.getName())) {
						String value = parser.nextText();
						// Same conversion, and the same uncaught NumberFormatException case, as
						// MEMBER_VALUE.
						_REGIST_FROM = Integer.valueOf(value);
					}else if ("REGISTWAY".equals(parser.getName())) {
						String value = parser.nextText();
						_REGISTWAY = value;
					}else if ("SEX".equals(parser.getName())) {
						String value = parser.nextText();
						_SEX = value;
					}else if ("STATUS".equals(parser.getName())) {
						String value = parser.nextText();
						_STATUS = value;
					}else if ("SURNAME_CN".equals(parser.getName())) {
						String value = parser.nextText();
						_SURNAME_CN = value;
					}else if ("SURNAME_EN".equals(parser.getName())) {
						String value = parser.nextText();
						_SURNAME_EN = value;
					}else if ("TITLE".equals(parser.getName())) {
						String value = parser.nextText();
						_TITLE = value;
					}else if ("USER_ID".equals(parser.getName())) {
						String value = parser.nextText();
						_USER_ID = value;
					}else if ("USER_STATUS".equals(parser.getName())) {
						String value = parser.nextText();
						_USER_STATUS = value;
					}else if ("USER_TYPE".equals(parser.getName())) {
						String value = parser.nextText();
						_USER_TYPE = value;
					}else if ("VICO_NO".equals(parser.getName())) {
						String value = parser.nextText();
						_VICO_NO = value;
					}else if ("WILLING_TOBE_RECEIVED".equals(parser.getName())) {
						String value = parser.nextText();
						_WILLING_TOBE_RECEIVED = value;
					}else if ("B_MAIL".equals(parser.getName())) {
						String value = parser.nextText();
						_B_MAIL = value;
					}else if ("IDENTIFY_TYPE".equals(parser.getName())) {
						String value = parser.nextText();
						_IDENTIFY_TYPE = value;
					}else if ("CLKCRM_ID".equals(parser.getName())) {
						String value = parser.nextText();
						_CLKCRM_ID = value;
					}else 
					{
						//前方属性以外的其他Tag
						SOAPObject obj = new UnknownSOAPObject();
		                  // The unrecognised element goes to UnknownSOAPObject with the same
		                  // parser, and the loop then continues from wherever that call leaves the
		                  // parser. No field of this object is changed by such a child.
		                  obj.parse(binding, parser);
					}
					// This break leaves only the switch. The loop then carries on with the next()
					// below.
					break;
				default:
					break;
				}

				// This is the only place where the loop moves forward. After a matched child, it
				// steps past the END_TAG that nextText left behind. Without it, the loop would
				// handle the same position again.
				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Parse and I/O failures are printed and swallowed. parse returns normally, with the
			// fields read before the failure set, the rest unchanged, and the exception slot not
			// filled.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
