/*
 * Holds one key and one value string and converts them to and from SOAP XML. toXml writes the
 * non-null fields as child elements of one named element, and parse fills them back in from a pull
 * parser. Child elements it does not recognise are handed to UnknownSOAPObject. parse never sets
 * the exception slot.
 */
package com.neusoft.szair.model.dictdatatagtime;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class dictDataTagtimeInfoVO implements SOAPObject{


	/**
	 * Null means absent: addElementsToNode leaves out a null field, and parse leaves it null when
	 * its element is missing.
	 */
	public String _DATA_KEY = null; 
	public String _DATA_VALUE1 = null; 
	private Exception _exception = null;
	public void setexception(Exception _exception)
    {
        this._exception = _exception;
    }
	
	public Exception getexception()
    {
        return this._exception;
    }

	/**
	 * The caller names the element; attributes and then children go between its start and end
	 * tags, so neither add method may close the tag.
	 */
	public void toXml(XmlSerializer xml, String name, String nameSpace)
			throws IOException {
		// fall back to this type's own namespace when none is given
		if(nameSpace==null || nameSpace.length() == 0){
			nameSpace = getNamespace();
		}
		xml.startTag(nameSpace,name);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(nameSpace,name);
		
	}

	 public String getNamespace(){
         return "http://com/shenzhenair/mobilewebservice/mobilemaster";
	 }
	
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
		
	}

	public void addElementsToNode(XmlSerializer xml) throws IOException {
		if(_DATA_KEY!=null){
			 xml.startTag(null,"DATA_KEY");
			 xml.text(_DATA_KEY);
			 xml.endTag(null,"DATA_KEY");
		 }
		 if(_DATA_VALUE1!=null){
			 xml.startTag(null,"DATA_VALUE1");
			 xml.text(_DATA_VALUE1);
			 xml.endTag(null,"DATA_VALUE1");
		 }
		
	}

	/**
	 * The parser must be on this object's start tag; the loop ends at the first END_TAG it sees,
	 * which is this element's own, because nextText consumes each child through its end tag.
	 */
	public void parse(SOAPBinding binding, XmlPullParser xpp) {
			int eventType;
			try {

				eventType = xpp.next();
				while (eventType != XmlPullParser.END_TAG){
					switch(eventType){
					case XmlPullParser.START_TAG:
						if("DATA_KEY".equals(xpp.getName())){
							_DATA_KEY = xpp.nextText();
							
						}else if("DATA_VALUE1".equals(xpp.getName())){
							_DATA_VALUE1 = xpp.nextText();
							
						}else{
							// skip elements this type does not know
							UnknownSOAPObject unknown = new UnknownSOAPObject();
							unknown.parse(binding, xpp);
						}
					break;
					}
					eventType = xpp.next();
				}
			} catch (XmlPullParserException e) {
				// Failures are only printed; fields read before the error keep their values.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		
	}

}
