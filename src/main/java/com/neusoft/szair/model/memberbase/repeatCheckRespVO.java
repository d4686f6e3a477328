/*
 * Carries the three text fields of a member-service response and converts them to and from XML
 * with the XmlPull API. toXml wraps what addElementsToNode writes in one element, using the class
 * namespace when none is given. parse walks the children of the element the parser sits on and
 * fills the matching fields. It skips any other child subtree and stops at the first end tag met
 * at that level, which is the enclosing element's own.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class repeatCheckRespVO extends baseRespVO implements SOAPObject
{
	
	/**
	 * Filled from the AVAILABLE element; null means the element was absent, and toXml then leaves
	 * it out.
	 */
	public String _AVAILABLE = null;
	
	/**
	 * 错误码
	 */
	public String _CODE = null;
	
	/**
	 * 错误描述
	 */
	public String _MSG = null;
	
	/**
	 * Only stored and returned by the accessors; parse and toXml never touch it, and parse reports
	 * its errors by printing the stack trace.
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
	
	public repeatCheckRespVO(){}
	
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
	
	public void addAttributesToNode(XmlSerializer xml) throws IOException{}
	
	public void addElementsToNode(XmlSerializer xml) throws IOException
	{
		if (this._AVAILABLE != null)
		{
			xml.startTag(null, "AVAILABLE");
			xml.text(this._AVAILABLE);
			xml.endTag(null, "AVAILABLE");
		}
		
		if (this._CODE != null)
		{
			xml.startTag(null, "CODE");
			xml.text(this._CODE);
			xml.endTag(null, "CODE");
		}
		
		if (this._MSG != null)
		{
			xml.startTag(null, "MSG");
			xml.text(this._MSG);
			xml.endTag(null, "MSG");
		}
	}
	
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
						if ("AVAILABLE".equals(parser.getName()))
						{
							this._AVAILABLE = parser.nextText();
						}
						else if ("CODE".equals(parser.getName()))
						{
							this._CODE = parser.nextText();
						}
						else if ("MSG".equals(parser.getName()))
						{
							this._MSG = parser.nextText();
						}
						else
						{
							//Skip this node of xml, including any nested children
							int depth = 1;
							// depth starts at 1 for the unknown start tag already read. For
							// <X><Y/></X> it goes to 2 at Y, back to 1 at Y's end and to 0 at X's
							// end, leaving the parser on X's end tag for the outer next().
							while (depth > 0)
							{
								int ev = parser.next();
								if (ev == XmlPullParser.START_TAG) depth++;
								else if (ev == XmlPullParser.END_TAG) depth--;
								else if (ev == XmlPullParser.END_DOCUMENT) break;
							}
						}
					}
				}
				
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
