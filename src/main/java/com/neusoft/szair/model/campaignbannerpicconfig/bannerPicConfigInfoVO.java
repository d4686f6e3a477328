/*
 * Carries a key and two values as optional strings and moves them between objects and XML for a
 * SOAP call. toXml writes the wrapping element around whatever addElementsToNode emits, with
 * addAttributesToNode adding nothing. parse fills the fields from matching child elements. A field
 * that is null is skipped on output and remains null if its element never appears.
 */
package com.neusoft.szair.model.campaignbannerpicconfig;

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
		// Falls back to getNamespace() when NameSpace is null or has length 0, so an empty string
		// behaves like null.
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

	public void addElementsToNode(XmlSerializer xml) throws IOException
	{
		// Each child is written only when its field is non-null, so an object with all three null
		// produces an empty element.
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

			// Must be called with the parser on this element's start tag, because next() moves
			// past it before the loop begins.
			int eventType = xpp.next();
			while (eventType != XmlPullParser.END_TAG)
			{
				switch (eventType)
				{
					case XmlPullParser.START_TAG:
					{
						if ("DATA_KEY".equals(xpp.getName()))
						{
							// A repeated DATA_KEY element overwrites the earlier value, so the
							// last one wins.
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
							// Children with other names go to an UnknownSOAPObject that is then
							// dropped.
							o.parse(binding, xpp);
						}
					}break;
				}
				 eventType = xpp.next();
			}
		}
		catch (XmlPullParserException e)
		{
			// Failures are printed and swallowed, so a caller sees partially filled fields rather
			// than an exception.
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
