/*
 * Carries one optional Long value, TAG_TIME, and converts it to and from a single XML child
 * element. toXml wraps the child in the named element, using the given namespace or else the fixed
 * service namespace. parse reads the value back from a parser positioned on the wrapping start tag
 * and stops at that element's end tag.
 */
package com.neusoft.szair.model.newslist;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryNewsCount implements SOAPObject
{
	public Long _TAG_TIME = null;
	
    private Exception _exception= null; 
    public void setexception(Exception _exception){this._exception = _exception;};
    public Exception getexception() {return _exception; };
          
	public void toXml(XmlSerializer xml,String name,String namespace) throws IOException
	{	
		// A null namespace argument and an empty one both fall back to getNamespace().
		String ns = null;
		if (namespace != null && namespace.length() > 0)
			ns = namespace;
		else
			ns = getNamespace();
			xml.startTag(ns, name);
			addAttributesToNode(xml);
			addElementsToNode(xml);
			xml.endTag(ns, name);
	}
	public String getNamespace(){	return "http://carrier.example/mobilewebservice/news";}
	
	public void addAttributesToNode(XmlSerializer xml) throws IOException{	}
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		 
			if (_TAG_TIME!=null){
				xml.startTag(null,"TAG_TIME");
				// The value is written in decimal, so 42 becomes the text 42.
				xml.text(String.valueOf(_TAG_TIME));
				xml.endTag(null,"TAG_TIME");
			}
					}
	public void parse(SOAPBinding binding,XmlPullParser parser )
	{
		try{
			int eventType = parser.next();
			while(eventType!=XmlPullParser.END_TAG) 
			{ 
				switch(eventType)
				{					
					case XmlPullParser.END_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						    if ("TAG_TIME".equals(parser.getName())){
						    	// Long.valueOf throws NumberFormatException for empty or
						    	// non-numeric text. Only XmlPullParserException and IOException
						    	// are caught below, so that exception leaves parse.
						    	_TAG_TIME = Long.valueOf(parser.nextText());
						    }else{
						    	// Any other child is consumed whole, so its end tag does not end
						    	// this loop.
						    	UnknownSOAPObject runtimeobject = new UnknownSOAPObject();
						    	runtimeobject.parse(binding, parser);
						    }
						break;
				}
				eventType = parser.next(); 
			}
		}catch(XmlPullParserException e){
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
