/*
 * Carries four text fields, CRM_MEMBER_ID, END_TO, START_FROM and USER_ID, to and from a SOAP
 * element. toXml opens an element with the caller's name and namespace, adds no attributes, and
 * lets addElementsToNode write each non-null field as a child element. parse does the reverse from
 * a parser positioned on the element's start tag, and accepts the children in any order. Unlike
 * the result classes here, it does not extend bookingResponseBaseVO.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryNonAirShopConditionVO implements SOAPObject
{
	public String _CRM_MEMBER_ID=null; 
	public String _END_TO=null; 
	public String _START_FROM=null; 
	public String _USER_ID=null; 
	/**
	 * Holds an exception only through setexception/getexception; serialising and parsing ignore
	 * it.
	 */
	private Exception _exception = null;

	public void setexception(Exception exception){
		this._exception = exception;
	}
	public Exception getexception(){
		return _exception;
	}

	public void toXml(XmlSerializer serializer, String name,String namespaceUrl) throws IOException
	{
		String namespace;
		// The caller's namespace wins only when it is non-empty; null or "" selects
		// getNamespace().
		if(namespaceUrl != null && namespaceUrl.length() > 0) {
			namespace = namespaceUrl;
		} else {
			namespace = getNamespace();
		}
		serializer.startTag(namespace, name);
		this.addAttributesToNode(serializer) ;
		this.addElementsToNode(serializer) ;
		serializer.endTag(namespace, name);
	}
	public String getNamespace()
	{
		return "http://com/shenzhenair/mobilewebservice/frequentFlyer";
	}
	public void addAttributesToNode(XmlSerializer serializer) throws IOException
	{
	}
	public void addElementsToNode(XmlSerializer serializer) throws IOException
	{
		// Output order is CRM_MEMBER_ID, END_TO, START_FROM, USER_ID, and a null field produces no
		// element. The receiver therefore cannot tell an unset field from one that was never sent.
		if(_CRM_MEMBER_ID!=null)
		{
			serializer.startTag(null, "CRM_MEMBER_ID") ;  
			serializer.text(_CRM_MEMBER_ID);
			serializer.endTag(null,"CRM_MEMBER_ID");
		}
		if(_END_TO!=null)
		{
			serializer.startTag(null, "END_TO") ;  
			serializer.text(_END_TO);
			serializer.endTag(null,"END_TO");
		}
		if(_START_FROM!=null)
		{
			serializer.startTag(null, "START_FROM") ;  
			serializer.text(_START_FROM);
			serializer.endTag(null,"START_FROM");
		}
		if(_USER_ID!=null)
		{
			serializer.startTag(null, "USER_ID") ;  
			serializer.text(_USER_ID);
			serializer.endTag(null,"USER_ID");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) 
	{ 
		try {
			// The first next() leaves the enclosing start tag. Text and other non-start events
			// fall through the switch, and the first END_TAG at this depth ends the loop.
			int event = parser.next() ;
			while(event != XmlPullParser.END_TAG){
				switch (event)
				{
				case XmlPullParser.START_TAG:
					if("CRM_MEMBER_ID".equals(parser.getName()))
					{
						// nextText requires a text-only element; a child element inside
						// CRM_MEMBER_ID raises XmlPullParserException, which is caught below.
						_CRM_MEMBER_ID=parser.nextText(); 
					}
					else if("END_TO".equals(parser.getName()))
					{
						_END_TO=parser.nextText(); 
					}
					else if("START_FROM".equals(parser.getName()))
					{
						_START_FROM=parser.nextText(); 
					}
					else if("USER_ID".equals(parser.getName()))
					{
						_USER_ID=parser.nextText(); 
					}
					else 
					{ 
						// Unknown children are consumed through UnknownSOAPObject so that their
						// end tags do not end this loop early.
						UnknownSOAPObject  obj=new UnknownSOAPObject(); 
						obj.parse(binding, parser);
					}

					break ;
				}
				event = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Failures are printed rather than rethrown; the caller gets a partly filled object
			// with no error recorded in _exception.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


}
