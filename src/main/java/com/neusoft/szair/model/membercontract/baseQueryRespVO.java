/*
 * Query response base that adds a record count to the CODE and MSG result and uses the same XML
 * round trip as baseRespVO. toXml writes the COUNT, CODE and MSG children when they are set, and
 * parse reads them back from the children of the current element.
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
public class baseQueryRespVO extends baseRespVO implements SOAPObject {
	/**
	 * _COUNT is new here, while _CODE and _MSG hide baseRespVO's same-named fields, so reads
	 * through a baseRespVO reference see the base copies, which this parse does not set.
	 */
	public Integer _COUNT = null;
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
		if(_COUNT != null)
		{
			xml.startTag(null, "COUNT");
			// Written as decimal text, e.g. a count of 20 becomes "20".
			xml.text(String.valueOf(_COUNT));
			xml.endTag(null, "COUNT");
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
					
						if("COUNT".equals(xmlParser.getName())) 
						{
							// A non-numeric or empty COUNT makes Integer.valueOf throw
							// NumberFormatException, which the catch blocks below do not handle,
							// so it reaches the caller.
							_COUNT = Integer.valueOf(xmlParser.nextText());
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
			// XML and I/O errors are only printed, and parse returns normally with the fields read
			// so far.
			exx.printStackTrace();
		}
		catch(IOException exx)
		{
			exx.printStackTrace();
		}
	}

}
