/*
 * Base response holding a result code and message as strings, with the same XML mapping as the
 * other setting objects. toXml writes CODE and MSG when they are non-null, and parse reads them
 * back from the current element's children. Subclasses such as appSettingRespVO override these
 * methods and declare their own fields.
 */
package com.neusoft.szair.model.setting;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class baseRespVO implements SOAPObject
{
	public String _CODE = null;
	public String _MSG = null;
	
    private Exception _exception= null; 
    public void setexception(Exception _exception){this._exception = _exception;};
    public Exception getexception() {return _exception; };
          
	public void toXml(XmlSerializer xml,String name,String namespace) throws IOException
	{	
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
	public String getNamespace(){	return "http://carrier.example/member/webservice/setting";}
	
	public void addAttributesToNode(XmlSerializer xml) throws IOException{	}
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		 
			// Only non-null values are written; a response with just _CODE set produces a single
			// CODE child.
			if (_CODE!=null){
				xml.startTag(null,"CODE");
				xml.text(_CODE);
				xml.endTag(null,"CODE");
			}
			if (_MSG!=null){
				xml.startTag(null,"MSG");
				xml.text(_MSG);
				xml.endTag(null,"MSG");
			}
					}
	public void parse(SOAPBinding binding,XmlPullParser parser )
	{
		try{
			// The parser must be on this element's start tag. The loop stops at its end tag,
			// because nextText() consumes each child's end tag before the next event is read.
			int eventType = parser.next();
			while(eventType!=XmlPullParser.END_TAG) 
			{ 
				switch(eventType)
				{					
					case XmlPullParser.END_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						    if ("CODE".equals(parser.getName())){
						    	_CODE = parser.nextText();
						    }else if((parser.getName() != null) && ("MSG".equals(parser.getName()))){
						    	_MSG = parser.nextText();
						    }else{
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
