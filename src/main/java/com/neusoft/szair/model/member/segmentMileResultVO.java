/*
 * Maps a SOAP result element with four text children, CODE, MESSAGE, MILE and OP_RESULT, to and
 * from string fields. toXml writes the outer element with the caller's name and namespace, and
 * addElementsToNode writes each non-null field inside it. parse is called with the parser on the
 * outer start tag and reads until that element's end tag. MILE is kept exactly as received, with
 * no conversion to a number.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class segmentMileResultVO extends bookingResponseBaseVO implements SOAPObject
{
	public String _CODE=null; 
	public String _MESSAGE=null; 
	public String _MILE=null; 
	public String _OP_RESULT=null; 
	/**
	 * Only setexception and getexception read or write this.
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
		// If namespaceUrl is null or "", the outer tag uses the namespace from getNamespace().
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
		// Output order is CODE, MESSAGE, MILE, OP_RESULT; a null field is skipped and an empty one
		// becomes an empty element.
		if(_CODE!=null)
		{
			serializer.startTag(null, "CODE") ;  
			serializer.text(_CODE);
			serializer.endTag(null,"CODE");
		}
		if(_MESSAGE!=null)
		{
			serializer.startTag(null, "MESSAGE") ;  
			serializer.text(_MESSAGE);
			serializer.endTag(null,"MESSAGE");
		}
		if(_MILE!=null)
		{
			serializer.startTag(null, "MILE") ;  
			serializer.text(_MILE);
			serializer.endTag(null,"MILE");
		}
		if(_OP_RESULT!=null)
		{
			serializer.startTag(null, "OP_RESULT") ;  
			serializer.text(_OP_RESULT);
			serializer.endTag(null,"OP_RESULT");
		}
	}

	public void parse(SOAPBinding binding, XmlPullParser parser) 
	{ 
		try {
			// Moves off the outer start tag. Text between children is ignored, and the first
			// END_TAG at this depth ends the loop.
			int event = parser.next() ;
			while(event != XmlPullParser.END_TAG){
				switch (event)
				{
				case XmlPullParser.START_TAG:
					if("CODE".equals(parser.getName()))
					{
						_CODE=parser.nextText(); 
					}
					else if("MESSAGE".equals(parser.getName()))
					{
						_MESSAGE=parser.nextText(); 
					}
					else if("MILE".equals(parser.getName()))
					{
						// The MILE text is stored as a string, so a value such as "1200" is not
						// validated or parsed here.
						_MILE=parser.nextText(); 
					}
					else if("OP_RESULT".equals(parser.getName()))
					{
						_OP_RESULT=parser.nextText(); 
					}
					else 
					{ 
						// An unknown child is consumed through UnknownSOAPObject and thrown away.
						UnknownSOAPObject  obj=new UnknownSOAPObject(); 
						obj.parse(binding, parser);
					}

					break ;
				}
				event = parser.next();
			}
		} catch (XmlPullParserException e) {
			// Both exception kinds are printed and swallowed; fields parsed before the error are
			// kept.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}


}
