/*
 * Holds the six text fields of a comment request and moves them to and from XML. toXml opens an
 * element under the given namespace or the default one and closes it around the children that
 * addElementsToNode writes. A parent object can call addElementsToNode on its own to put these
 * children inside its own wrapper tag. parse fills the fields from child elements until it reaches
 * an end tag at this level.
 */
package com.neusoft.szair.model.mobileappcomment;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class mobileAppCommentRequestVO implements SOAPObject
{
	/**
	 * Each field stands for a child element with the same name minus the underscore. A null field
	 * means that element is left out when writing.
	 */
	public String _CONTACT_MOBILEPHONE = null;
	public String _CONTACT_NAME = null;
	public String _CONTENT = null;
	public String _LEVEL = null;
	public String _USER_ID = null;
	public String _PLAT_ID = null;
	
    private Exception _exception= null; 
    /**
     * Lets a caller attach an error to this object. parse never sets it.
     */
    public void setexception(Exception _exception){this._exception = _exception;};
    public Exception getexception() {return _exception; };
          
	public void toXml(XmlSerializer xml,String name,String namespace) throws IOException
	{	
		String ns = null;
		// An empty string counts as no namespace, so both null and "" fall back to getNamespace().
		if (namespace != null && namespace.length() > 0)
			ns = namespace;
		else
			ns = getNamespace();
			xml.startTag(ns, name);
			addAttributesToNode(xml);
			addElementsToNode(xml);
			xml.endTag(ns, name);
	}
	public String getNamespace(){	return "http://carrier.example/mobilewebservice/appcomment";}
	
	public void addAttributesToNode(XmlSerializer xml) throws IOException{	}
	/**
	 * Children are written in no namespace and always in this order. A field set to "" still gives
	 * an empty element; only a null field is skipped.
	 */
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		 
			if (_CONTACT_MOBILEPHONE!=null){
				xml.startTag(null,"CONTACT_MOBILEPHONE");
				xml.text(_CONTACT_MOBILEPHONE);
				xml.endTag(null,"CONTACT_MOBILEPHONE");
			}
			if (_CONTACT_NAME!=null){
				xml.startTag(null,"CONTACT_NAME");
				xml.text(_CONTACT_NAME);
				xml.endTag(null,"CONTACT_NAME");
			}
			if (_CONTENT!=null){
				xml.startTag(null,"CONTENT");
				xml.text(_CONTENT);
				xml.endTag(null,"CONTENT");
			}
			if (_LEVEL!=null){
				xml.startTag(null,"LEVEL");
				xml.text(_LEVEL);
				xml.endTag(null,"LEVEL");
			}
			if (_USER_ID!=null){
				xml.startTag(null,"USER_ID");
				xml.text(_USER_ID);
				xml.endTag(null,"USER_ID");
			}
			if (_PLAT_ID!=null){
				xml.startTag(null,"PLAT_ID");
				xml.text(_PLAT_ID);
				xml.endTag(null,"PLAT_ID");
			}
					}
	public void parse(SOAPBinding binding,XmlPullParser parser )
	{
		try{
			// The parser is expected to sit on this object's start tag, and next() steps into its
			// content. Text and whitespace between children fall through the switch. The loop
			// stops at the first END_TAG it meets, which is this element's own closing tag,
			// because each branch reads up to its child's end tag.
			int eventType = parser.next();
			while(eventType!=XmlPullParser.END_TAG) 
			{ 
				switch(eventType)
				{					
					case XmlPullParser.END_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						    // nextText leaves the parser on the child's end tag. An empty element
						    // gives "" rather than null, and a repeated element overwrites the
						    // earlier value.
						    if ("CONTACT_MOBILEPHONE".equals(parser.getName())){
						    	_CONTACT_MOBILEPHONE = parser.nextText();
						    }else if("CONTACT_NAME".equals(parser.getName())){
						    	_CONTACT_NAME = parser.nextText();
						    }else if("CONTENT".equals(parser.getName())){
						    	_CONTENT = parser.nextText();
						    }else if("LEVEL".equals(parser.getName())){
						    	_LEVEL = parser.nextText();
						    }else if("USER_ID".equals(parser.getName())){
						    	_USER_ID = parser.nextText();
						    }else if("PLAT_ID".equals(parser.getName())){
						    	_PLAT_ID = parser.nextText();
						    }else{
						    	// Any other element goes to UnknownSOAPObject, and the object it
						    	// builds is dropped.
						    	UnknownSOAPObject runtimeobject = new UnknownSOAPObject();
						    	runtimeobject.parse(binding, parser);
						    }
						break;
				}
				eventType = parser.next(); 
			}
		}catch(XmlPullParserException e){
			// Errors are printed and swallowed. Fields keep whatever was read before the failure,
			// and _exception stays unset.
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
