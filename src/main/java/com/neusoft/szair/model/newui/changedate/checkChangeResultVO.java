/*
 * Carries the result of a change-date check and maps it to and from SOAP XML: a list of per-coupon
 * checkChangeVO entries plus MESSAGE and OP_RESULT strings. Output writes every COUPON first, then
 * MESSAGE, then OP_RESULT, each only when set. Input accepts these children in any order, creating
 * one checkChangeVO per COUPON and reading the two strings as element text. The class extends
 * bookingResponseBaseVO, whose members this file neither writes nor reads.
 */
package com.neusoft.szair.model.newui.changedate;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class checkChangeResultVO extends bookingResponseBaseVO implements SOAPObject{

	/**
	 * Filled in document order: two COUPON elements give a list of size 2 with the first at index
	 * 0; it stays null when none arrive.
	 */
	public List<checkChangeVO> _COUPON = null; 
	public String _MESSAGE = null; 
	public String _OP_RESULT = null; 

	@SuppressWarnings("unused")
	private Exception _exception = null;  

	public void setexception(Exception _exception_) {_exception = _exception_;} 

	public Exception getexception() { return _exception; }  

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

		// Each COUPON wrapper has no namespace, and its children come from
		// checkChangeVO.addElementsToNode rather than toXml.
		if (_COUPON != null && _COUPON.size() > 0){
			int len = _COUPON.size();
			int i = 0;
			for(i = 0; i< len; i++){
				serializer.startTag(null, "COUPON");
				_COUPON.get(i).addElementsToNode(serializer);
				serializer.endTag(null, "COUPON");
			}	
		}
		if (_MESSAGE != null){
			serializer.startTag(null, "MESSAGE");
			serializer.text(_MESSAGE);
			serializer.endTag(null, "MESSAGE");
		}
		if (_OP_RESULT != null){
			serializer.startTag(null, "OP_RESULT");
			serializer.text(_OP_RESULT);
			serializer.endTag(null, "OP_RESULT");
		}
	}


	public void parse(SOAPBinding binding, XmlPullParser parser) {

		try {

			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) { 
				switch (eventType) {
				case XmlPullParser.START_TAG: 
					if ("COUPON".equals(parser.getName())) {
						if (_COUPON == null){
							_COUPON = new ArrayList<checkChangeVO>();
						}
						checkChangeVO soapObject  = new checkChangeVO();
						soapObject.parse(binding, parser);
						_COUPON.add(soapObject);
					} else if ("MESSAGE".equals(parser.getName())) {
						// nextText returns the element's text and leaves the parser on its
						// END_TAG, so the next() at the loop end moves past it; a repeated MESSAGE
						// overwrites the earlier value.
						_MESSAGE = parser.nextText(); 
					} else if ("OP_RESULT".equals(parser.getName())) {
						_OP_RESULT = parser.nextText(); 
					} else { 
						// Any other child goes to UnknownSOAPObject and nothing from it is kept on
						// this object.
						UnknownSOAPObject soapObject = new UnknownSOAPObject();
						soapObject.parse(binding, parser);

					}
					break;
				}
				eventType = parser.next();
			}

		} catch (XmlPullParserException e1) { 
			// Parse errors are only printed: fields read before the failure keep their values and
			// the caller gets no exception.
			e1.printStackTrace();
		} catch (IOException e1) { 
			e1.printStackTrace();
		} 
	}
}
