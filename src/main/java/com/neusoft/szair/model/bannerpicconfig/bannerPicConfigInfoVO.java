/*
 * Holds a key and two values as optional strings and converts them to and from XML for a SOAP
 * exchange. toXml opens the element, lets addAttributesToNode and addElementsToNode fill it, then
 * closes it. parse reads the same three child elements back from a pull parser. Null fields are
 * left out when writing and stay null when their element is absent.
 */
package com.neusoft.szair.model.bannerpicconfig;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class bannerPicConfigInfoVO implements SOAPObject
{

    private Exception _exception = null;

    public void setexception(Exception _exception) {
        this._exception = _exception;
    }

    public Exception getexception() {
        return _exception;
    }

	public void toXml(XmlSerializer xml, String NodeName, String NameSpace)
			throws IOException
	{
		// A null or empty NameSpace falls back to getNamespace(), so toXml(xml, "item", "") writes
		// the element in the mobilemaster namespace.
		String namespace = (NameSpace!=null&&NameSpace.length()>0)?NameSpace:getNamespace();
		xml.startTag(namespace, NodeName);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(namespace, NodeName);
	}

	public String getNamespace()
	{
		return "http://com/shenzhenair/mobilewebservice/mobilemaster";
	}

	public void addAttributesToNode(XmlSerializer xml) throws IOException
	{

	}

	/**
	 * Children are written with a null namespace in the fixed order DATA_KEY, DATA_VALUE1,
	 * DATA_VALUE2, while parse accepts them in any order.
	 */
	public void addElementsToNode(XmlSerializer xml) throws IOException
	{
		if(_DATA_KEY!=null)
		{
			xml.startTag(null, "DATA_KEY");
			xml.text(_DATA_KEY);
			xml.endTag(null, "DATA_KEY");
		}
		if(_DATA_VALUE1!=null)
		{
			xml.startTag(null, "DATA_VALUE1");
			xml.text(_DATA_VALUE1);
			xml.endTag(null, "DATA_VALUE1");
		}
		if(_DATA_VALUE2!=null)
		{
			xml.startTag(null, "DATA_VALUE2");
			xml.text(_DATA_VALUE2);
			xml.endTag(null, "DATA_VALUE2");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser xpp)
	{
		try
		{

			// Expects the parser on this object's start tag. The first next() steps past it, and
			// the loop stops at the first END_TAG it meets.
			int eventType = xpp.next();
			while (eventType != XmlPullParser.END_TAG)
			{
				switch (eventType)
				{
					case XmlPullParser.START_TAG:
					{
						if ("DATA_KEY".equals(xpp.getName()))
						{
							// nextText() leaves the parser on the child's end tag, so that tag
							// never ends the loop.
							_DATA_KEY = xpp.nextText();
						}
						else if ("DATA_VALUE1".equals(xpp.getName()))
						{
							_DATA_VALUE1 = xpp.nextText();
						}
						else if ("DATA_VALUE2".equals(xpp.getName()))
						{
							_DATA_VALUE2 = xpp.nextText();
						}
						else
						{
							UnknownSOAPObject o = new UnknownSOAPObject();
							o.parse(binding, xpp);
						}
					}break;
				}
				 eventType = xpp.next();
			}
		}
		catch (XmlPullParserException e)
		{
			// Errors are only printed, and fields read before the failure keep their values.
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

    public String _DATA_KEY = null;
    public String _DATA_VALUE1 = null;
    public String _DATA_VALUE2 = null;

}
