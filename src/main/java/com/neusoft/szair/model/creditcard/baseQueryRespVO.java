/*
 * Holds a query result header: COUNT plus CODE and MSG, which redeclare baseRespVO's fields of the
 * same names. It has the same toXml and parse pair as the other value classes in this package.
 * COUNT is the only non-string field and is converted to and from decimal text.
 */
package com.neusoft.szair.model.creditcard;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** 查询返回VO */
public class baseQueryRespVO              extends baseRespVO implements SOAPObject {
 public Integer  _COUNT = null;
 public String  _CODE = null;
 public String  _MSG = null;
 
    private Exception _exception = null;
	
	 public void setexception(Exception _exception) {
	     this._exception = _exception;
	}
	 
	public Exception getexception() { 
		return _exception;
	}
	 public void toXml(XmlSerializer xml, String tagname, String nsString) throws IOException{ 
		String nameSpace = nsString != null && nsString.length() > 0 ? nsString : getNamespace();
	 	 xml.startTag(nameSpace, tagname);
		 this.addAttributesToNode(xml);
		 this.addElementsToNode(xml);
		 xml.endTag(nameSpace, tagname);
	}
	 
	public String getNamespace(){ 
		return "http://com/szcares/member/webservice/creditcard";
	}
	 
	public void addAttributesToNode(XmlSerializer xml)throws IOException{
		
	 }
	 
	public void addElementsToNode(XmlSerializer xml)throws IOException{
	 	 
			 if( _COUNT != null ){ 
			 	 
				xml.startTag(null, "COUNT");
				 // String.valueOf writes the Integer in decimal; for example, 12 becomes the text
				 // "12", which parse turns back into 12.
				 xml.text(String.valueOf(_COUNT));
				 xml.endTag(null, "COUNT");
				  } 
			 
			 if( _CODE != null ){ 
			 	 
				xml.startTag(null, "CODE");
				 xml.text(_CODE);
				 xml.endTag(null, "CODE");
				  } 
			 
			 if( _MSG != null ){ 
			 	 
				xml.startTag(null, "MSG");
				 xml.text(_MSG);
				 xml.endTag(null, "MSG");
				  } 
	 	 
	}
	
	public void parse(SOAPBinding binding, XmlPullParser xml)  {
		try { 
			int eventType = xml.next(); 
			while (eventType != XmlPullParser.END_TAG) {
				switch (eventType) {
				case XmlPullParser.START_TAG: 
					if ("COUNT".equals(xml.getName())) { 
						// Integer.valueOf throws NumberFormatException on text such as "12.0" or "
						// 12". That is a RuntimeException, so neither catch clause below handles
						// it, and it leaves parse to the caller.
						this._COUNT = Integer.valueOf(xml.nextText()); 
					}
					else if ("CODE".equals(xml.getName())) { 
						this._CODE = xml.nextText();
					}
					else if ("MSG".equals(xml.getName())) { 
						this._MSG = xml.nextText();
					}
					else { 
						xml.next();
						}
					break;
				}
				eventType = xml.next();
			}
		}
		catch (XmlPullParserException e1) { 
			// XML and I/O errors are only printed; fields read before the error keep their values.
			e1.printStackTrace();
		}
		catch (IOException e1) { 
			e1.printStackTrace();
		}
		}

}
