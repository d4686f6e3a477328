/*
 * Holds a member-update request as nullable strings and converts it to and from XML with the
 * XmlPull API. toXml opens one element, lets addElementsToNode write one child element for each
 * non-null field in a fixed order, and closes it. parse does the reverse: it reads each known
 * child's text into its field and hands any other child to an UnknownSOAPObject. Both directions
 * use the same tag names, the field name without its leading underscore. The exception slot is
 * kept apart from both paths.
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
 * 更新会员信息请求VO
 *
 */
public class updateMemberReqVO extends baseReqVO implements SOAPObject
{

	/**
	 *  用户信息验证状态
	 */	
	public String _AUDITED = null;                 

	/**
	 *  出生日期
	 */
	public String _BIRTHDAY = null;               
                      
	/**
	 * Like every field here, it maps to the element of the same name without the underscore; null
	 * leaves the element out of toXml's output.
	 */
	public String _CLKID = null;  
	
	/**
	 * 	用户密码
	 */
	public String _CLKPWD = null;    
		
	/**
	 * 公司 	
	 */
	public String _COMPANY = null;    
	
	/**
	 * 部门 	
	 */
	public String _DEPARTMENT = null; 
	
	/**
	 * 联系地址
	 */
	public String _DETAIL_ADDRESS = null; 
	
	/**
	 * 证件号码
	 */
	public String _DOCUMENTNO = null;             
                        
	/**
	 * 二级证件号码
	 */
	public String _DOCUMENTNO2 = null;   
	
	/**
	 * 证件类型
	 */
	public String _DOCUMENTTYPE = null; 
	
	/**
	 * 二级证件类型
	 */
	public String _DOCUMENTTYPE2 = null;   
	
	/**
	 * 中文名字
	 */
	public String _FIRSTNAME_CN = null;
	
	/**
	 * 英文名字 
	 */
	public String _FIRSTNAME_EN = null; 
	
	/**
	 * 关系 
	 */
	public String _FRIENDSHIP = null; 
	
	/**
	 * 语言
	 */
	public String _LANGUAGE = null; 
	
	/**
	 * 备注 
	 */
	public String _MEMO = null;
	
	/**
	 * 国籍
	 */
	public String _NATIONALITY = null;
	
	/**
	 * 短信验证码
	 */
	public String _PHONE_CAPTCHA = null; 
	
	/**
	 * 手机号码
	 */
	public String _PHONENO = null;      
	
	/**
	 * 职务 	
	 */
	public String _POSITION = null;  
	
	/**
	 * 性别
	 */
	public String _SEX = null; 
	
	/**
	 * 中文姓 	
	 */
	public String _SURNAME_CN = null;
	
	/**
	 * 英文姓
	 */
	public String _SURNAME_EN = null;
	
	/**
	 * 头衔
	 */
	public String _TITLE = null;
	
	/**
	 * 是否使用信用卡 
	 */
	public String _USE_CREDIT_CARD = null;
	
	/**
	 * 用户名
	 */
	public String _USER_ID = null;
	
	/**
	 * 用户类型
	 */
	public String _USER_TYPE = null;
	
	/**
	 * 网络会员密码
	 */
	public String _WEB_PWD = null;
	
	/**
	 * Written as B_MAIL right after WEB_PWD, and read back from the same tag.
	 */
	public String _B_MAIL = null;
	
	/**
	 * Written just before APP_IP, the last element in toXml's order.
	 */
	public String _APP_ID = null;
	
	/**
	 * app对应 APP服务器地址
	 */
	public String _APP_IP = null;
	
	/**
	 * Only stored and returned by the accessors below; parse reports XML and IO errors by printing
	 * the stack trace, not through this field.
	 */
	private Exception _exception = null;
	public void setexception(Exception e)
	{
		this._exception = e;
	}
	public Exception getexception()
	{
		return this._exception;
	}
	
	/**
	 * Every field starts null, so a new instance serializes to an empty wrapper element until
	 * fields are set.
	 */
	public updateMemberReqVO(){}
	
	/**
	 * elementTag names the wrapper. With namespace null or "", the wrapper takes getNamespace(),
	 * so toXml(s, "req", "") opens req in the class namespace, while any non-empty argument
	 * replaces it. Attributes are added before elements because an XmlSerializer accepts attribute
	 * calls only directly after startTag.
	 */
	public void toXml(XmlSerializer xml, String elementTag, String namespace) throws IOException
	{
		String ns = (namespace == null || namespace.length() <= 0 ? getNamespace() : namespace);
		
		xml.startTag(ns, elementTag);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(ns, elementTag);
	}
	
	public String getNamespace()
	{
		return "http://com/szcares/member/webservice/base";
	}
	
	/**
	 * Empty because this request has no attributes, but toXml still calls it between startTag and
	 * the child elements.
	 */
	public void addAttributesToNode(XmlSerializer xml) throws IOException{}
	
	/**
	 * Children are written in this fixed order, each null field is skipped, and each tag is
	 * started with a null namespace rather than the wrapper's. An empty string is not null, so it
	 * still produces an empty element; set a field to null to omit it.
	 */
	public void addElementsToNode(XmlSerializer xml) throws IOException
	{
		if (this._AUDITED != null)
		{
			xml.startTag(null, "AUDITED");
			xml.text(this._AUDITED);
			xml.endTag(null, "AUDITED");
		}
		
		if (this._BIRTHDAY != null)
		{
			xml.startTag(null, "BIRTHDAY");
			xml.text(this._BIRTHDAY);
			xml.endTag(null, "BIRTHDAY");
		}
		
		if (this._CLKID != null)
		{
			xml.startTag(null, "CLKID");
			xml.text(this._CLKID);
			xml.endTag(null, "CLKID");
		}
		
		if (this._CLKPWD != null)
		{
			xml.startTag(null, "CLKPWD");
			xml.text(this._CLKPWD);
			xml.endTag(null, "CLKPWD");
		}
		
		if (this._COMPANY != null)
		{
			xml.startTag(null, "COMPANY");
			xml.text(this._COMPANY);
			xml.endTag(null, "COMPANY");
		}
		
		if (this._DEPARTMENT != null)
		{
			xml.startTag(null, "DEPARTMENT");
			xml.text(this._DEPARTMENT);
			xml.endTag(null, "DEPARTMENT");
		}

		if (this._DETAIL_ADDRESS != null)
		{
			xml.startTag(null, "DETAIL_ADDRESS");
			xml.text(this._DETAIL_ADDRESS);
			xml.endTag(null, "DETAIL_ADDRESS");
		}

		if (this._DOCUMENTNO != null)
		{
			xml.startTag(null, "DOCUMENTNO");
			xml.text(this._DOCUMENTNO);
			xml.endTag(null, "DOCUMENTNO");
		}
		
		if (this._DOCUMENTNO2 != null)
		{
			xml.startTag(null, "DOCUMENTNO2");
			xml.text(this._DOCUMENTNO2);
			xml.endTag(null, "DOCUMENTNO2");
		}		

		if (this._DOCUMENTTYPE != null)
		{
			xml.startTag(null, "DOCUMENTTYPE");
			xml.text(this._DOCUMENTTYPE);
			xml.endTag(null, "DOCUMENTTYPE");
		}
		
		if (this._DOCUMENTTYPE2 != null)
		{
			xml.startTag(null, "DOCUMENTTYPE2");
			xml.text(this._DOCUMENTTYPE2);
			xml.endTag(null, "DOCUMENTTYPE2");
		}
		
		if (this._FIRSTNAME_CN != null)
		{
			xml.startTag(null, "FIRSTNAME_CN");
			xml.text(this._FIRSTNAME_CN);
			xml.endTag(null, "FIRSTNAME_CN");
		}
		
		if (this._FIRSTNAME_EN != null)
		{
			xml.startTag(null, "FIRSTNAME_EN");
			xml.text(this._FIRSTNAME_EN);
			xml.endTag(null, "FIRSTNAME_EN");
		}
		
		if (this._FRIENDSHIP != null)
		{
			xml.startTag(null, "FRIENDSHIP");
			xml.text(this._FRIENDSHIP);
			xml.endTag(null, "FRIENDSHIP");
		}
		
		if (this._LANGUAGE != null)
		{
			xml.startTag(null, "LANGUAGE");
			xml.text(this._LANGUAGE);
			xml.endTag(null, "LANGUAGE");
		}
		
		if (this._MEMO != null)
		{
			xml.startTag(null, "MEMO");
			xml.text(this._MEMO);
			xml.endTag(null, "MEMO");
		}		

		if (this._NATIONALITY != null)
		{
			xml.startTag(null, "NATIONALITY");
			xml.text(this._NATIONALITY);
			xml.endTag(null, "NATIONALITY");
		}
		
		if (this._PHONE_CAPTCHA != null)
		{
			xml.startTag(null, "PHONE_CAPTCHA");
			xml.text(this._PHONE_CAPTCHA);
			xml.endTag(null, "PHONE_CAPTCHA");
		}
		
		if (this._PHONENO != null)
		{
			xml.startTag(null, "PHONENO");
			xml.text(this._PHONENO);
			xml.endTag(null, "PHONENO");
		}
		
		if (this._POSITION != null)
		{
			xml.startTag(null, "POSITION");
			xml.text(this._POSITION);
			xml.endTag(null, "POSITION");
		}
		
		if (this._SEX != null)
		{
			xml.startTag(null, "SEX");
			xml.text(this._SEX);
			xml.endTag(null, "SEX");
		}
		
		if (this._SURNAME_CN != null)
		{
			xml.startTag(null, "SURNAME_CN");
			xml.text(this._SURNAME_CN);
			xml.endTag(null, "SURNAME_CN");
		}
		
		if (this._SURNAME_EN != null)
		{
			xml.startTag(null, "SURNAME_EN");
			xml.text(this._SURNAME_EN);
			xml.endTag(null, "SURNAME_EN");
		}

		if (this._TITLE != null)
		{
			xml.startTag(null, "TITLE");
			xml.text(this._TITLE);
			xml.endTag(null, "TITLE");
		}
			
		if (this._USE_CREDIT_CARD != null)
		{
			xml.startTag(null, "USE_CREDIT_CARD");
			xml.text(this._USE_CREDIT_CARD);
			xml.endTag(null, "USE_CREDIT_CARD");
		}
		
		if (this._USER_ID != null)
		{
			xml.startTag(null, "USER_ID");
			xml.text(this._USER_ID);
			xml.endTag(null, "USER_ID");
		}
		
		if (this._USER_TYPE != null)
		{
			xml.startTag(null, "USER_TYPE");
			xml.text(this._USER_TYPE);
			xml.endTag(null, "USER_TYPE");
		}
		
		if (this._WEB_PWD != null)
		{
			xml.startTag(null, "WEB_PWD");
			xml.text(this._WEB_PWD);
			xml.endTag(null, "WEB_PWD");
		}		
		
		if (this._B_MAIL!= null)
		{
			xml.startTag(null, "B_MAIL");
			xml.text(this._B_MAIL);
			xml.endTag(null, "B_MAIL");
		}
			
		if (this._APP_ID != null)
		{
			xml.startTag(null, "APP_ID");
			xml.text(this._APP_ID);
			xml.endTag(null, "APP_ID");
		}
				
		// APP_IP is written last. parse does not depend on this order and accepts the children in
		// any sequence.
		if (this._APP_IP != null)
		{
			xml.startTag(null, "APP_IP");
			xml.text(this._APP_IP);
			xml.endTag(null, "APP_IP");
		}			
	}
	
	/**
	 * Expects the parser to sit on the wrapper's start tag. Each next() moves to a child, and the
	 * first END_TAG met at this level, the wrapper's own end, ends the loop. Text and whitespace
	 * events fall through the switch untouched.
	 */
	public void parse(SOAPBinding SoapBinding, XmlPullParser parser)
	{
		try
		{
			//Parser XML content of response
			int eventType = parser.next();
			
			while (eventType != XmlPullParser.END_TAG)
			{
				switch (eventType)
				{
					case XmlPullParser.START_TAG:
					{
						// Names are compared exactly and without namespace, so "audited" or a
						// prefixed tag falls through to the else branch. nextText reads the
						// element's text and leaves the parser on its end tag. A tag seen twice
						// overwrites the earlier value.
						if ("AUDITED".equals(parser.getName()))
						{
							this._AUDITED = parser.nextText();
						}
						else if ("BIRTHDAY".equals(parser.getName()))
						{
							this._BIRTHDAY = parser.nextText();
						}	
						else if ("CLKID".equals(parser.getName()))
						{
							this._CLKID = parser.nextText();
						}
						else if ("CLKPWD".equals(parser.getName()))
						{
							this._CLKPWD = parser.nextText();
						}
						else if ("COMPANY".equals(parser.getName()))
						{
							this._COMPANY = parser.nextText();
						}
						else if ("DEPARTMENT".equals(parser.getName()))
						{
							this._DEPARTMENT = parser.nextText();
						}	
						else if ("DETAIL_ADDRESS".equals(parser.getName()))
						{
							this._DETAIL_ADDRESS = parser.nextText();
						}
						else if ("DOCUMENTNO".equals(parser.getName()))
						{
							this._DOCUMENTNO = parser.nextText();
						}
						else if ("DOCUMENTNO2".equals(parser.getName()))
						{
							this._DOCUMENTNO2 = parser.nextText();
						}		
						else if ("DOCUMENTTYPE".equals(parser.getName()))
						{
							this._DOCUMENTTYPE = parser.nextText();
						}
						else if ("DOCUMENTTYPE2".equals(parser.getName()))
						{
							this._DOCUMENTTYPE2 = parser.nextText();
						}
						else if ("FIRSTNAME_CN".equals(parser.getName()))
						{
							this._FIRSTNAME_CN = parser.nextText();
						}	
						else if ("FIRSTNAME_EN".equals(parser.getName()))
						{
							this._FIRSTNAME_EN = parser.nextText();
						}	
						else if ("FRIENDSHIP".equals(parser.getName()))
						{
							this._FRIENDSHIP = parser.nextText();
						}	
						else if ("LANGUAGE".equals(parser.getName()))
						{
							this._LANGUAGE = parser.nextText();
						}
						else if ("MEMO".equals(parser.getName()))
						{
							this._MEMO = parser.nextText();
						}
						else if ("NATIONALITY".equals(parser.getName()))
						{
							this._NATIONALITY = parser.nextText();
						}		
						else if ("PHONE_CAPTCHA".equals(parser.getName()))
						{
							this._PHONE_CAPTCHA = parser.nextText();
						}
						else if ("PHONENO".equals(parser.getName()))
						{
							this._PHONENO = parser.nextText();
						}
						else if ("POSITION".equals(parser.getName()))
						{
							this._POSITION = parser.nextText();
						}	
						else if ("SEX".equals(parser.getName()))
						{
							this._SEX = parser.nextText();
						}	
						else if ("SURNAME_CN".equals(parser.getName()))
						{
							this._SURNAME_CN = parser.nextText();
						}	
						else if ("SURNAME_EN".equals(parser.getName()))
						{
							this._SURNAME_EN = parser.nextText();
						}
						else if ("TITLE".equals(parser.getName()))
						{
							this._TITLE = parser.nextText();
						}	
						else if ("USE_CREDIT_CARD".equals(parser.getName()))
						{
							this._USE_CREDIT_CARD = parser.nextText();
						}	
						else if ("USER_ID".equals(parser.getName()))
						{
							this._USER_ID = parser.nextText();
						}	
						else if ("USER_TYPE".equals(parser.getName()))
						{
							this._USER_TYPE = parser.nextText();
						}
						else if ("WEB_PWD".equals(parser.getName()))
						{
							this._WEB_PWD = parser.nextText();
						}
						else if ("B_MAIL".equals(parser.getName()))
						{
							this._B_MAIL = parser.nextText();
						}	
						else if ("APP_ID".equals(parser.getName()))
						{
							this._APP_ID = parser.nextText();
						}
						else if ("APP_IP".equals(parser.getName()))
						{
							this._APP_IP = parser.nextText();
						}						
						else
						{
							//Skip this unknown node of xml
							UnknownSOAPObject unknownObject = new UnknownSOAPObject();
							unknownObject.parse(SoapBinding, parser);
						}
					}
				}
				
				// Steps past the end tag left by nextText or by the delegate, so the loop test
				// sees the next sibling or the wrapper's end.
				eventType = parser.next();
				
			}
			
		}
		catch (XmlPullParserException e)
		{
		    e.printStackTrace();
		}
		catch (IOException e)
		{
		    e.printStackTrace();
		}
	}
}
