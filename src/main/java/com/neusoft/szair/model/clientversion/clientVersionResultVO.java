/*
 * Result record of a client-version query with four optional strings: DATA_VALUE2, DATA_VALUE3,
 * DATA_FLAG and DATA_MESSAGE, each stored as a child element of the same name.
 * queryClientVersionResponse writes them by calling addElementsToNode inside its
 * CLIENT_VERSION_RESULT wrapper. It reads them by handing this class the parser at that wrapper's
 * start tag.
 */
package com.neusoft.szair.model.clientversion;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class clientVersionResultVO implements SOAPObject
{
	public String _DATA_VALUE2 = null;
	public String _DATA_VALUE3 = null;
	public String _DATA_FLAG = null;
	public String _DATA_MESSAGE = null;
	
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
	public String getNamespace(){	return "http://carrier.example/mobilewebservice/mobilemaster";}
	
	public void addAttributesToNode(XmlSerializer xml) throws IOException{	}
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		 
			// Fields are written in a fixed order and null ones are skipped, so a record with only
			// _DATA_FLAG set yields a single DATA_FLAG element.
			if (_DATA_VALUE2!=null){
				xml.startTag(null,"DATA_VALUE2");
				xml.text(_DATA_VALUE2);
				xml.endTag(null,"DATA_VALUE2");
			}
			if (_DATA_VALUE3!=null){
				xml.startTag(null,"DATA_VALUE3");
				xml.text(_DATA_VALUE3);
				xml.endTag(null,"DATA_VALUE3");
			}
			if (_DATA_FLAG!=null){
				xml.startTag(null,"DATA_FLAG");
				xml.text(_DATA_FLAG);
				xml.endTag(null,"DATA_FLAG");
			}
			if (_DATA_MESSAGE!=null){
				xml.startTag(null,"DATA_MESSAGE");
				xml.text(_DATA_MESSAGE);
				xml.endTag(null,"DATA_MESSAGE");
			}
					}
	public void parse(SOAPBinding binding,XmlPullParser parser )
	{
		try{
			int eventType = parser.next();
			// Each recognised child is read with nextText, which stops on that child's end tag,
			// and other children go to UnknownSOAPObject, so the first END_TAG this loop sees is
			// the enclosing element's own. Children may arrive in any order. A repeated tag
			// overwrites the earlier value, and a tag that never appears leaves its field null.
			while(eventType!=XmlPullParser.END_TAG) 
			{ 
				switch(eventType)
				{					
					case XmlPullParser.END_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						    if ("DATA_VALUE2".equals(parser.getName())){
						    	_DATA_VALUE2 = parser.nextText();
						    }else if("DATA_VALUE3".equals(parser.getName())){
						    	_DATA_VALUE3 = parser.nextText();
						    }else if("DATA_FLAG".equals(parser.getName())){
						    	_DATA_FLAG = parser.nextText();
						    }else if("DATA_MESSAGE".equals(parser.getName())){
						    	_DATA_MESSAGE = parser.nextText();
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
