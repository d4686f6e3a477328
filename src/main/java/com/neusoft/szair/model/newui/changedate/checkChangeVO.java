/*
 * Holds one coupon's change-condition details as eleven optional strings and maps them to and from
 * SOAP XML. addElementsToNode writes each non-null field as a same-named child element in a fixed
 * order, so unset fields are left out rather than written empty. parse reads those children in any
 * order as element text and hands any other element to UnknownSOAPObject. It returns at this
 * element's closing tag. checkChangeResultVO nests it under COUPON: it calls addElementsToNode
 * directly for output and parse once per COUPON for input.
 */
package com.neusoft.szair.model.newui.changedate;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class checkChangeVO implements SOAPObject{

	/**
	 * Every field holds raw element text; nothing is converted, so a value such as _CLASS_PRICE
	 * stays exactly the string the XML carried.
	 */
	public String _FZYCLASSBASIC = null; 
	public String _FZYFLAG = null; 
	public String _MESSAGE = null; 
	public String _TKT_NO = null; 
	public String _ZYFL = null; 
	public String _ZYFLAG = null; 
	public String _CLASS_PRICE = null;
	public String _CLASS_CODE = null;
	public String _SEGMENT = null;
	public String _IS_CHD = null;
	public String _IS_CIVIL = null;

	/**
	 * Only the setter writes this and only the getter reads it; the XML methods never set it, so a
	 * parse failure does not show up here.
	 */
	@SuppressWarnings("unused")
	private Exception _exception = null;  

	public void setexception(Exception _exception_) {_exception = _exception_;} 

	public Exception getexception() { return _exception; }  

	/**
	 * Writes the children wrapped in tagName; checkChangeResultVO writes its own COUPON wrapper
	 * and does not go through this method.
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

		// The order of these blocks fixes the output order: FZYCLASSBASIC through ZYFLAG, then
		// CLASS_PRICE, CLASS_CODE, SEGMENT, IS_CHD, IS_CIVIL. Only null is skipped, so an empty
		// string still emits its element.
		if (_FZYCLASSBASIC != null){
			serializer.startTag(null, "FZYCLASSBASIC");
			serializer.text(_FZYCLASSBASIC);
			serializer.endTag(null, "FZYCLASSBASIC");
		}
		if (_FZYFLAG != null){
			serializer.startTag(null, "FZYFLAG");
			serializer.text(_FZYFLAG);
			serializer.endTag(null, "FZYFLAG");
		}
		if (_MESSAGE != null){
			serializer.startTag(null, "MESSAGE");
			serializer.text(_MESSAGE);
			serializer.endTag(null, "MESSAGE");
		}
		if (_TKT_NO != null){
			serializer.startTag(null, "TKT_NO");
			serializer.text(_TKT_NO);
			serializer.endTag(null, "TKT_NO");
		}
		if (_ZYFL != null){
			serializer.startTag(null, "ZYFL");
			serializer.text(_ZYFL);
			serializer.endTag(null, "ZYFL");
		}
		if (_ZYFLAG != null){
			serializer.startTag(null, "ZYFLAG");
			serializer.text(_ZYFLAG);
			serializer.endTag(null, "ZYFLAG");
		}
		if (_CLASS_PRICE != null) {
            serializer.startTag(null, "CLASS_PRICE");
            serializer.text(_CLASS_PRICE);
            serializer.endTag(null, "CLASS_PRICE");
        }
        if (_CLASS_CODE != null) {
            serializer.startTag(null, "CLASS_CODE");
            serializer.text(_CLASS_CODE);
            serializer.endTag(null, "CLASS_CODE");
        }
        if (_SEGMENT != null) {
            serializer.startTag(null, "SEGMENT");
            serializer.text(_SEGMENT);
            serializer.endTag(null, "SEGMENT");
        }
        if (_IS_CHD != null) {
            serializer.startTag(null, "IS_CHD");
            serializer.text(_IS_CHD);
            serializer.endTag(null, "IS_CHD");
        }
        if (_IS_CIVIL != null) {
            serializer.startTag(null, "IS_CIVIL");
            serializer.text(_IS_CIVIL);
            serializer.endTag(null, "IS_CIVIL");
        }
	}


	public void parse(SOAPBinding binding, XmlPullParser parser) {

		try {

			// For <COUPON><TKT_NO>1</TKT_NO></COUPON> with the parser on COUPON: next() reaches
			// TKT_NO, nextText stores "1" and stops on </TKT_NO>, next() then yields </COUPON>,
			// and the loop ends.
			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) { 
				switch (eventType) {
				case XmlPullParser.START_TAG: 
					// Each name is compared in turn; a child that appears twice keeps the value
					// read last.
					if ("FZYCLASSBASIC".equals(parser.getName())) {
						_FZYCLASSBASIC = parser.nextText(); 
					} else if ("FZYFLAG".equals(parser.getName())) {
						_FZYFLAG = parser.nextText(); 
					} else if ("MESSAGE".equals(parser.getName())) {
						_MESSAGE = parser.nextText(); 
					} else if ("TKT_NO".equals(parser.getName())) {
						_TKT_NO = parser.nextText(); 
					} else if ("ZYFL".equals(parser.getName())) {
						_ZYFL = parser.nextText(); 
					} else if ("ZYFLAG".equals(parser.getName())) {
						_ZYFLAG = parser.nextText(); 
					} else if ("CLASS_PRICE".equals(parser.getName())) {
		                _CLASS_PRICE = parser.nextText();
		            } else if ("CLASS_CODE".equals(parser.getName())) {
		            	_CLASS_CODE = parser.nextText();
		            } else if ("SEGMENT".equals(parser.getName())) {
		            	_SEGMENT = parser.nextText();
		            } else if ("IS_CHD".equals(parser.getName())) {
		            	_IS_CHD = parser.nextText();
		            } else if ("IS_CIVIL".equals(parser.getName())) {
		            	_IS_CIVIL = parser.nextText();
		            } else { 
						// Elements not named above are handed to UnknownSOAPObject and not stored
						// on this object.
						UnknownSOAPObject soapObject = new UnknownSOAPObject();
						soapObject.parse(binding, parser);

					}
					break;
				}
				eventType = parser.next();
			}

		} catch (XmlPullParserException e1) { 
			// Errors are printed and swallowed, so fields read before the failure keep their
			// values and the rest stay null.
			e1.printStackTrace();
		} catch (IOException e1) { 
			e1.printStackTrace();
		} 
	}
}
