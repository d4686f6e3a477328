/*
 * Request object for queryMaster with no fields: it serialises as an empty element in its
 * namespace, and parse reads past whatever the element holds.
 */
package com.neusoft.szair.model.toppagepic;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryMaster implements SOAPObject
{
	
    /**
     * Error slot set by callers through setexception; nothing in this class assigns it.
     */
    private Exception _exception= null; 
    public void setexception(Exception _exception){this._exception = _exception;};
    public Exception getexception() {return _exception; };
          
	public void toXml(XmlSerializer xml,String name,String namespace) throws IOException
	{	
		String ns = null;
		// A null or empty namespace falls back to getNamespace; with no attributes or children,
		// only the start and end tags are written.
		if (namespace != null && namespace.length() > 0)
			ns = namespace;
		else
			ns = getNamespace();
			xml.startTag(ns, name);
			addAttributesToNode(xml);
			addElementsToNode(xml);
			xml.endTag(ns, name);
	}
	public String getNamespace(){	return "http://carrier.example/mobilewebservice/mobilemaster";}
	
	public void addAttributesToNode(XmlSerializer xml) throws IOException{	}
	/**
	 * Empty on purpose, because the request element carries no content.
	 */
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		 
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
						    // Every child is skipped through UnknownSOAPObject; the loop needs
						    // that call to return on the child's end tag.
						    UnknownSOAPObject runtimeobject = new UnknownSOAPObject();
						    runtimeobject.parse(binding, parser);
						break;
				}
				eventType = parser.next(); 
			}
		}catch(XmlPullParserException e){
			// Errors are printed and swallowed, so parse always returns normally.
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
