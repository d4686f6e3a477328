/*
 * Response element holding an optional cityListResultVO, which is written and read under the
 * CITY_LIST_VO child tag. toXml wraps addElementsToNode in this element's tags. addElementsToNode
 * writes the wrapper tag with no namespace and calls the nested object's addElementsToNode inside
 * it. parse reads events until this element's end tag, builds the nested object from a
 * CITY_LIST_VO child and passes any other child to UnknownSOAPObject.
 */
package com.neusoft.szair.model.city;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryCityListResponse implements SOAPObject
{
	public cityListResultVO _CITY_LIST_VO = null;
	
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
	public String getNamespace(){	return "http://carrier.example/mobilewebservice/city";}
	
	public void addAttributesToNode(XmlSerializer xml) throws IOException{	}
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		 
			// A null result writes nothing, not an empty CITY_LIST_VO tag.
			if (_CITY_LIST_VO!=null){
				xml.startTag(null,"CITY_LIST_VO");
				_CITY_LIST_VO.addElementsToNode(xml);
				xml.endTag(null,"CITY_LIST_VO");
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
						// Reaching the end of the document ends parsing at once and keeps whatever
						// was read so far.
						return;
					case XmlPullParser.START_TAG:
						    if ("CITY_LIST_VO".equals(parser.getName())){
						    	_CITY_LIST_VO = new cityListResultVO();
						    	_CITY_LIST_VO.parse(binding, parser);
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
