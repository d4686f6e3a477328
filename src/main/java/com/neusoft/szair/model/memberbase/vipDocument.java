/*
 * Maps one identity document entry with three string fields to and from XML, using the same
 * pattern as vipDetails. toXml opens the element in the given or default namespace and writes each
 * non-null field as a child element. parse fills the fields from matching children of the element
 * the parser is positioned on.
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
 * Each of the three fields stays null until it is set or parsed, and null fields are left out of
 * the XML.
 */
public class vipDocument implements SOAPObject  
{
	// 证件号码
	public String _DOCUMENTNO = null;
	// 证件类型
	public String _DOCUMENTTYPE = null;	
	public String _ID = null;

	public vipDocument()
	{
		
	}
	

	private Exception _exception = null;
	public void setexception(Exception ex)
	{
		_exception = ex;
	}
	
	public Exception getexception()
	{
		return _exception;
	}
	
	public void toXml(XmlSerializer serializer, String name, String namespace) throws IOException
	{
		String ns = (namespace!=null && namespace.length()>0)? namespace : getNamespace();
		serializer.startTag(ns, name);
		this.addAttributesToNode(serializer);
		this.addElementsToNode(serializer);
		serializer.endTag(ns, name);
	}
	
	public String getNamespace()
	{
		return "http://com/szcares/member/webservice/base";
	}
	
	public void addAttributesToNode(XmlSerializer serializer) throws IOException
	{

	}
	
	public void addElementsToNode(XmlSerializer serializer) throws IOException
	{
		
		if (null != _DOCUMENTNO)
		{
			serializer.startTag(null, "DOCUMENTNO");
			String value = _DOCUMENTNO;
			serializer.text(value);			
			serializer.endTag(null, "DOCUMENTNO");
		}
		if (null != _DOCUMENTTYPE)
		{
			serializer.startTag(null, "DOCUMENTTYPE");
			String value = _DOCUMENTTYPE;
			serializer.text(value);			
			serializer.endTag(null, "DOCUMENTTYPE");
		}
		if (null != _ID)
		{
			serializer.startTag(null, "ID");
			String value = _ID;
			serializer.text(value);			
			serializer.endTag(null, "ID");
		}
	}
	
	/**
	 * Same loop as vipDetails.parse. It starts after the element's start tag, stops at its end
	 * tag, matches DOCUMENTNO, DOCUMENTTYPE and ID by name (a repeated child overwrites the
	 * earlier value), and passes any other child to UnknownSOAPObject.
	 */
	public void parse(SOAPBinding binding, XmlPullParser parser)
	{
		try {
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if ("DOCUMENTNO".equals(parser.getName())) {
						String value = parser.nextText();
						_DOCUMENTNO = value;
					}else if ("DOCUMENTTYPE".equals(parser.getName())) {
						String value = parser.nextText();
						_DOCUMENTTYPE = value;
					}else if ("ID".equals(parser.getName())) {
						String value = parser.nextText();
						_ID = value;
					}
					else {
						// 前方属性以外的其他标签
						 SOAPObject obj = new UnknownSOAPObject();
		                  obj.parse(binding, parser);
					}
					break;
				default:
					break;
				}

				eventType = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Failures are printed, not rethrown or stored in the exception slot, and fields
			// parsed before the failure stay set.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
