/*
 * Holds the answer to adding a contact: an optional nested vipContact plus the CODE and MSG result
 * fields, converted to and from XML the same way as the other response classes. toXml wraps
 * addElementsToNode's children in a caller-named element. parse fills the fields from the children
 * of the current element and hands VIP_CONTACT content to vipContact.parse.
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
  *         应答根对象
  */
public class addContactRespVO extends baseRespVO implements SOAPObject {
	/**
	  *         常用联系人信息
  	  */
	public vipContact _VIP_CONTACT = null;
	/**
	 * This field and _MSG hide baseRespVO's fields of the same names, so code that holds the
	 * object as a baseRespVO reads the base fields, which this class's parse never fills.
	 */
	public String _CODE = null;
	public String _MSG = null;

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
		if(_VIP_CONTACT != null)
		{
			// The wrapper tag is written here, and the nested object adds only its content inside
			// it.
			xml.startTag(null, "VIP_CONTACT");
			_VIP_CONTACT.addElementsToNode(xml);
			xml.endTag(null, "VIP_CONTACT");
		}
		if(_CODE != null)
		{
			xml.startTag(null, "CODE");
			xml.text(_CODE);
			xml.endTag(null, "CODE");
		}
		if(_MSG != null)
		{
			xml.startTag(null, "MSG");
			xml.text(_MSG);
			xml.endTag(null, "MSG");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser xmlParser)
	{
		try
		{
			int eventType = xmlParser.next();
			while(eventType != XmlPullParser.END_TAG)
			{
				switch(eventType)
				{
					case XmlPullParser.START_TAG:
					
						if("VIP_CONTACT".equals(xmlParser.getName())) 
						{
							vipContact _VIP_CONTACT = new vipContact();
							// The loop relies on this call returning on the VIP_CONTACT end tag,
							// since the next() below must step past it.
							_VIP_CONTACT.parse(binding, xmlParser);
							this._VIP_CONTACT = _VIP_CONTACT;
						}
						else if("CODE".equals(xmlParser.getName())) 
						{
							_CODE = xmlParser.nextText();
						}
						else if("MSG".equals(xmlParser.getName())) 
						{
							_MSG = xmlParser.nextText();
						}
						else
						{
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
			exx.printStackTrace();
		}
		catch(IOException exx)
		{
			exx.printStackTrace();
		}
	}

}
