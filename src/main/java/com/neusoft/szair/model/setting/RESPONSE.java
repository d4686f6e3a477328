/*
 * Holds a result code and message pair and maps it to and from XML in the setting service
 * namespace. toXml emits CODE and MSG children only when they are non-null. parse fills them from
 * the children of the element the parser is positioned on.
 */
package com.neusoft.szair.model.setting;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class RESPONSE implements SOAPObject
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
			// Traced on a CODE child holding 0 and an MSG child holding ok, inside the parent
			// element: next() reaches the CODE start tag, and nextText() stores 0 and stops on
			// that child's end tag. The following next() reaches MSG, which stores ok. The last
			// next() lands on the parent's end tag and ends the loop.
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
			// Errors are printed only, not stored through setexception.
			e.printStackTrace();
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
