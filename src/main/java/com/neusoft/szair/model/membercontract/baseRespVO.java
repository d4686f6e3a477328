/*
 * Base response with a CODE and MSG result that serializes itself into a caller-named element and
 * parses those two children back from the current element. addContactRespVO and baseQueryRespVO
 * extend it, redeclare these fields and override every method without calling super, so calls on
 * those subclasses never reach these bodies.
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
  *         应答基类
  */
public class baseRespVO implements SOAPObject {
	public String _CODE = null;
	public String _MSG = null;

	/**
	 * Storage for setexception and getexception; parse does not record its failures here.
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
			// Expects the parser on this element's start tag; the loop stops at the first END_TAG
			// at this level, which closes this element, and text and other events are skipped.
			int eventType = xmlParser.next();
			while(eventType != XmlPullParser.END_TAG)
			{
				switch(eventType)
				{
					case XmlPullParser.START_TAG:
					
						if("CODE".equals(xmlParser.getName())) 
						{
							_CODE = xmlParser.nextText();
						}
						else if("MSG".equals(xmlParser.getName())) 
						{
							_MSG = xmlParser.nextText();
						}
						else
						{
							// Unrecognized children go to an UnknownSOAPObject whose result is
							// discarded.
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
