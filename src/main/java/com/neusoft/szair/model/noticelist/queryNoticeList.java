/*
 * Carries the paging request for the notice list, an optional page number and page size, and reads
 * them back from XML in the notice namespace. toXml wraps the two child elements in a caller-named
 * element, and parse fills the fields from the children of an element the parser already stands
 * on. Values travel as decimal text converted with String.valueOf and Integer.valueOf.
 */
package com.neusoft.szair.model.noticelist;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryNoticeList implements SOAPObject
{
	/**
	 * Boxed so a null page number leaves PAGE_NO out of the request.
	 */
	public Integer _PAGE_NO = null;
	public Integer _PAGE_COUNT = null;
	
    private Exception _exception= null; 
    public void setexception(Exception _exception){this._exception = _exception;};
    public Exception getexception() {return _exception; };
          
	public void toXml(XmlSerializer xml,String name,String namespace) throws IOException
	{	
		String ns = null;
		// An empty or null namespace argument selects the notice namespace.
		if (namespace != null && namespace.length() > 0)
			ns = namespace;
		else
			ns = getNamespace();
			xml.startTag(ns, name);
			addAttributesToNode(xml);
			addElementsToNode(xml);
			xml.endTag(ns, name);
	}
	public String getNamespace(){	return "http://carrier.example/mobilewebservice/notice";}
	
	public void addAttributesToNode(XmlSerializer xml) throws IOException{	}
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		 
			// PAGE_NO is written before PAGE_COUNT, each only if set; page 2 of size 10 gives
			// <PAGE_NO>2</PAGE_NO><PAGE_COUNT>10</PAGE_COUNT>.
			if (_PAGE_NO!=null){
				xml.startTag(null,"PAGE_NO");
				xml.text(String.valueOf(_PAGE_NO));
				xml.endTag(null,"PAGE_NO");
			}
			if (_PAGE_COUNT!=null){
				xml.startTag(null,"PAGE_COUNT");
				xml.text(String.valueOf(_PAGE_COUNT));
				xml.endTag(null,"PAGE_COUNT");
			}
					}
	public void parse(SOAPBinding binding,XmlPullParser parser )
	{
		try{
			// Steps past this element's start tag; the loop ends on its closing tag.
			int eventType = parser.next();
			while(eventType!=XmlPullParser.END_TAG) 
			{ 
				switch(eventType)
				{					
					case XmlPullParser.END_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						    if ("PAGE_NO".equals(parser.getName())){
						    	// Integer.valueOf throws NumberFormatException for text that is
						    	// empty, non-numeric or out of int range such as "2147483648"; it
						    	// is unchecked and escapes parse since only XML and I/O exceptions
						    	// are caught.
						    	_PAGE_NO = Integer.valueOf(parser.nextText());
						    }else if("PAGE_COUNT".equals(parser.getName())){
						    	// Same conversion and failure rule as PAGE_NO; children may arrive
						    	// in either order.
						    	_PAGE_COUNT = Integer.valueOf(parser.nextText());
						    }else{
						    	UnknownSOAPObject runtimeobject = new UnknownSOAPObject();
						    	// Anything else is consumed by UnknownSOAPObject, which must stop
						    	// on the child's end tag for this loop to end correctly.
						    	runtimeobject.parse(binding, parser);
						    }
						break;
				}
				eventType = parser.next(); 
			}
		}catch(XmlPullParserException e){
			// Parse errors are printed and swallowed, leaving fields read so far.
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
