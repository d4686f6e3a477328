/*
 * Describes one passenger ticket entry as three optional strings, _PSGID_NO, _PSG_NAME and
 * _TKT_NO, and maps it to and from SOAP XML. It is the element type of checkChangeConditionVO's
 * TKT_PSG list. That class writes the TKT_PSG wrapper itself and calls addElementsToNode here for
 * the children. On input it calls parse once per TKT_PSG element.
 */
package com.neusoft.szair.model.newui.changedate;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class checkTktPsgVO implements SOAPObject{

	public String _PSGID_NO = null; 
	public String _PSG_NAME = null; 
	public String _TKT_NO = null; 

	@SuppressWarnings("unused")
	private Exception _exception = null;  

	public void setexception(Exception _exception_) {_exception = _exception_;} 

	public Exception getexception() { return _exception; }  

	/**
	 * Used only when this entry is written on its own; inside checkChangeConditionVO the wrapper
	 * and namespace come from that class instead.
	 */
	public void toXml(XmlSerializer serializer, String tagName, String namespace) throws IOException { 

		String ns = null;
		if (namespace != null && namespace.length() > 0) {
			ns = namespace;
		} else {
			ns = getNamespace();
		} 

		serializer.startTag(ns, tagName);      
		addAttributesToNode(serializer);
		addElementsToNode(serializer);	
		serializer.endTag(ns, tagName);

	}
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/booking";      // 命名空间
	}

	public void addAttributesToNode(XmlSerializer serializer)
	throws IOException { 
	}

	public void addElementsToNode(XmlSerializer serializer)
	throws IOException { 

		// Output order is PSGID_NO, PSG_NAME, TKT_NO. A null field writes no element, so an entry
		// with all three null produces an empty TKT_PSG wrapper.
		if (_PSGID_NO != null){
			serializer.startTag(null, "PSGID_NO");
			serializer.text(_PSGID_NO);
			serializer.endTag(null, "PSGID_NO");
		}
		if (_PSG_NAME != null){
			serializer.startTag(null, "PSG_NAME");
			serializer.text(_PSG_NAME);
			serializer.endTag(null, "PSG_NAME");
		}
		if (_TKT_NO != null){
			serializer.startTag(null, "TKT_NO");
			serializer.text(_TKT_NO);
			serializer.endTag(null, "TKT_NO");
		}
	}


	public void parse(SOAPBinding binding, XmlPullParser parser) {

		try {

			// The parser must sit on the entry's start tag; the loop stops at the first END_TAG
			// after it. Each recognised child is read with nextText, and a repeated child replaces
			// the value read before it.
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) { 
				switch (eventType) {
				case XmlPullParser.START_TAG: 
					if ("PSGID_NO".equals(parser.getName())) {
						_PSGID_NO = parser.nextText(); 
					} else if ("PSG_NAME".equals(parser.getName())) {
						_PSG_NAME = parser.nextText(); 
					} else if ("TKT_NO".equals(parser.getName())) {
						_TKT_NO = parser.nextText(); 
					} else { 
						UnknownSOAPObject soapObject = new UnknownSOAPObject();
						soapObject.parse(binding, parser);

					}
					break;
				}
				eventType = parser.next();
			}

		} catch (XmlPullParserException e1) { 
			// Failures are only printed; the entry keeps whatever fields were read before the
			// error.
			e1.printStackTrace();
		} catch (IOException e1) { 
			e1.printStackTrace();
		} 
	}
}
