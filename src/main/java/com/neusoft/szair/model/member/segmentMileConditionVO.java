/*
 * Carries DST_CODE, ORG_CODE and USER_ID strings between public fields and a SOAP element. toXml
 * wraps the non-null fields, written by addElementsToNode, in an element named by the caller.
 * parse fills the fields from the children of the element the parser is positioned on. No value is
 * checked or converted in either direction.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class segmentMileConditionVO implements SOAPObject
{
	public String _DST_CODE=null; 
	public String _ORG_CODE=null; 
	public String _USER_ID=null; 
	/**
	 * Read and written only through its accessor pair.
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
		// For example, toXml(s, "req", null) uses getNamespace(), while toXml(s, "req", "urn:x")
		// uses "urn:x".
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
		// Writes DST_CODE before ORG_CODE before USER_ID, and omits any field that is null.
		if(_DST_CODE!=null)
		{
			serializer.startTag(null, "DST_CODE") ;  
			serializer.text(_DST_CODE);
			serializer.endTag(null,"DST_CODE");
		}
		if(_ORG_CODE!=null)
		{
			serializer.startTag(null, "ORG_CODE") ;  
			serializer.text(_ORG_CODE);
			serializer.endTag(null,"ORG_CODE");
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
			// Moves inside the element; the loop exits at its end tag, because each child is
			// consumed through its own end tag.
			int event = parser.next() ;
			while(event != XmlPullParser.END_TAG){
				switch (event)
				{
				case XmlPullParser.START_TAG:
					if("DST_CODE".equals(parser.getName()))
					{
						// nextText returns the element's text and stops on its end tag; it throws
						// if the element contains a child element.
						_DST_CODE=parser.nextText(); 
					}
					else if("ORG_CODE".equals(parser.getName()))
					{
						_ORG_CODE=parser.nextText(); 
					}
					else if("USER_ID".equals(parser.getName()))
					{
						_USER_ID=parser.nextText(); 
					}
					else 
					{ 
						// Unexpected children are consumed and ignored, so their end tags do not
						// end the loop.
						UnknownSOAPObject  obj=new UnknownSOAPObject(); 
						obj.parse(binding, parser);
					}

					break ;
				}
				event = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Errors are printed, not propagated, and partial results remain in the fields.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


}
