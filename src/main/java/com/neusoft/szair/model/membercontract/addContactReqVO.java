/*
 * Builds the request for adding a customer contact: the caller fills the public string fields plus
 * the integer use count, then toXml writes them as child elements of one wrapper element. Fields
 * left null are omitted, so only the values actually set reach the request. parse reads the same
 * child names back in any order, and the last occurrence of a repeated name wins. These methods
 * read and write only the sixteen fields declared here and make no calls into baseReqVO.
 */
package com.neusoft.szair.model.membercontract;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
  *         请求根对象
  */
public class addContactReqVO extends baseReqVO implements SOAPObject {
	/**
	  *         详细地址
  	  */
	public String _ADDRESS = null;
	/**
	  *         地区
  	  */
	public String _AREA = null;
	/**
	  *         城市
  	  */
	public String _CITY = null;
	/**
	  *         常用联系人标志
  	  */
	public String _COMMON = null;
	/**
	  *         联系人（姓名或收件人名称）
  	  */
	public String _CONSIGNEE = null;
	/**
	  *         国家代码
  	  */
	public String _COUNTRY_CD = null;
	/**
	  *         电子邮件
  	  */
	public String _EMAIL = null;
	/**
	  *         手机号
  	  */
	public String _MOBILE = null;
	/**
	  *         联系号码
  	  */
	public String _PHONE = null;
	/**
	  *         邮编
  	  */
	public String _POSTALCODE = null;
	/**
	  *         州/省
  	  */
	public String _STATE = null;
	/**
	  *         类型
  	  */
	public String _TYPE = null;
	/**
	  *         使用次数
  	  */
	public Integer _USED_TIMES = null;
	/**
	  *         顾客ID
  	  */
	public String _USER_ID = null;
	/**
	  *         appid
  	  */
	public String _APP_ID = null;
	/**
	  *         appip
  	  */
	public String _APP_IP = null;

	/**
	 * Held for callers through setexception and getexception; none of this class's methods set it,
	 * including when parse fails.
	 */
	private Exception _exception = null;

	public void setexception(Exception exception)
	{
		_exception = exception;
	}

	public Exception getexception()
	{
		return _exception;
	}

	public void toXml(XmlSerializer xml, String name, String namespace)
		throws IOException 
	{
		// Uses the caller's namespace when it is non-empty, else getNamespace(); the same value
		// closes the element, so the start and end tags match.
		String _namespace = null;
		if(namespace != null && namespace.length() > 0)
		{
			_namespace = namespace;
		}
		else
		{
			_namespace = getNamespace();
		}
		xml.startTag(_namespace, name);
		// XmlSerializer accepts attributes only directly after startTag, so the empty attribute
		// step must run before any child is written.
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(_namespace, name);
	}

	public String getNamespace()
	{
		return "http://com/szcares/member/webservice/contact";
	}

	public void addAttributesToNode(XmlSerializer xml)
		throws IOException 
	{
	}

	@SuppressWarnings("all")
	public void addElementsToNode(XmlSerializer xml)
		throws IOException 
	{
		// Elements are written in this fixed order, each only when its field is non-null; an empty
		// string still produces an empty element.
		if(_ADDRESS != null)
		{
			xml.startTag(null, "ADDRESS");
			xml.text(_ADDRESS);
			xml.endTag(null, "ADDRESS");
		}
		if(_AREA != null)
		{
			xml.startTag(null, "AREA");
			xml.text(_AREA);
			xml.endTag(null, "AREA");
		}
		if(_CITY != null)
		{
			xml.startTag(null, "CITY");
			xml.text(_CITY);
			xml.endTag(null, "CITY");
		}
		if(_COMMON != null)
		{
			xml.startTag(null, "COMMON");
			xml.text(_COMMON);
			xml.endTag(null, "COMMON");
		}
		if(_CONSIGNEE != null)
		{
			xml.startTag(null, "CONSIGNEE");
			xml.text(_CONSIGNEE);
			xml.endTag(null, "CONSIGNEE");
		}
		if(_COUNTRY_CD != null)
		{
			xml.startTag(null, "COUNTRY_CD");
			xml.text(_COUNTRY_CD);
			xml.endTag(null, "COUNTRY_CD");
		}
		if(_EMAIL != null)
		{
			xml.startTag(null, "EMAIL");
			xml.text(_EMAIL);
			xml.endTag(null, "EMAIL");
		}
		if(_MOBILE != null)
		{
			xml.startTag(null, "MOBILE");
			xml.text(_MOBILE);
			xml.endTag(null, "MOBILE");
		}
		if(_PHONE != null)
		{
			xml.startTag(null, "PHONE");
			xml.text(_PHONE);
			xml.endTag(null, "PHONE");
		}
		if(_POSTALCODE != null)
		{
			xml.startTag(null, "POSTALCODE");
			xml.text(_POSTALCODE);
			xml.endTag(null, "POSTALCODE");
		}
		if(_STATE != null)
		{
			xml.startTag(null, "STATE");
			xml.text(_STATE);
			xml.endTag(null, "STATE");
		}
		if(_TYPE != null)
		{
			xml.startTag(null, "TYPE");
			xml.text(_TYPE);
			xml.endTag(null, "TYPE");
		}
		if(_USED_TIMES != null)
		{
			xml.startTag(null, "USED_TIMES");
			// String.valueOf turns the Integer into decimal text, e.g. 12 becomes "12", which
			// parse turns back with Integer.valueOf.
			xml.text(String.valueOf(_USED_TIMES));
			xml.endTag(null, "USED_TIMES");
		}
		if(_USER_ID != null)
		{
			xml.startTag(null, "USER_ID");
			xml.text(_USER_ID);
			xml.endTag(null, "USER_ID");
		}
		if(_APP_ID != null)
		{
			xml.startTag(null, "APP_ID");
			xml.text(_APP_ID);
			xml.endTag(null, "APP_ID");
		}
		if(_APP_IP != null)
		{
			xml.startTag(null, "APP_IP");
			xml.text(_APP_IP);
			xml.endTag(null, "APP_IP");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser xmlParser)
	{
		try
		{
			// Must be called with the parser on this element's start tag; next() moves toward the
			// first child, and the loop stops at the first END_TAG at this depth, which is this
			// element's closing tag. Whitespace text between children falls to the default branch.
			int eventType = xmlParser.next();
			while(eventType != XmlPullParser.END_TAG)
			{
				switch(eventType)
				{
					case XmlPullParser.START_TAG:
					
						if("ADDRESS".equals(xmlParser.getName())) 
						{
							// nextText reads the element's text and leaves the parser on its end
							// tag, which the next() at the bottom of the loop then steps past.
							_ADDRESS = xmlParser.nextText();
						}
						else if("AREA".equals(xmlParser.getName())) 
						{
							_AREA = xmlParser.nextText();
						}
						else if("CITY".equals(xmlParser.getName())) 
						{
							_CITY = xmlParser.nextText();
						}
						else if("COMMON".equals(xmlParser.getName())) 
						{
							_COMMON = xmlParser.nextText();
						}
						else if("CONSIGNEE".equals(xmlParser.getName())) 
						{
							_CONSIGNEE = xmlParser.nextText();
						}
						else if("COUNTRY_CD".equals(xmlParser.getName())) 
						{
							_COUNTRY_CD = xmlParser.nextText();
						}
						else if("EMAIL".equals(xmlParser.getName())) 
						{
							_EMAIL = xmlParser.nextText();
						}
						else if("MOBILE".equals(xmlParser.getName())) 
						{
							_MOBILE = xmlParser.nextText();
						}
						else if("PHONE".equals(xmlParser.getName())) 
						{
							_PHONE = xmlParser.nextText();
						}
						else if("POSTALCODE".equals(xmlParser.getName())) 
						{
							_POSTALCODE = xmlParser.nextText();
						}
						else if("STATE".equals(xmlParser.getName())) 
						{
							_STATE = xmlParser.nextText();
						}
						else if("TYPE".equals(xmlParser.getName())) 
						{
							_TYPE = xmlParser.nextText();
						}
						else if("USED_TIMES".equals(xmlParser.getName())) 
						{
							// Integer.valueOf accepts only a plain decimal: "5" gives 5, while an
							// empty element or " 5" throws NumberFormatException, which is not
							// among the caught exceptions and so leaves parse.
							_USED_TIMES = Integer.valueOf(xmlParser.nextText());
						}
						else if("USER_ID".equals(xmlParser.getName())) 
						{
							_USER_ID = xmlParser.nextText();
						}
						else if("APP_ID".equals(xmlParser.getName())) 
						{
							_APP_ID = xmlParser.nextText();
						}
						else if("APP_IP".equals(xmlParser.getName())) 
						{
							_APP_IP = xmlParser.nextText();
						}
						else
						{
							// Any other child is handed to an UnknownSOAPObject whose result is
							// dropped, so unexpected elements leave the fields unchanged.
							UnknownSOAPObject unknown = new UnknownSOAPObject();
							unknown.parse(binding, xmlParser);
						}
						break;
					default:
						break;
				}
				eventType = xmlParser.next();
			}
		}
		catch(XmlPullParserException exx)
		{
			// On an XML or I/O error the stack trace is printed and the fields keep whatever was
			// read before the failure.
			exx.printStackTrace();
		}
		catch(IOException exx)
		{
			exx.printStackTrace();
		}
	}

}
