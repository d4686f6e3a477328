/*
 * Holds the list of ticket-passenger entries for a change-date check and converts it to and from
 * SOAP XML. toXml opens the outer element. addElementsToNode then writes one TKT_PSG element per
 * list entry and lets checkTktPsgVO fill in each entry's children. parse works the other way,
 * building a checkTktPsgVO for every TKT_PSG child and appending it to _TKT_PSG in document order.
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

public class checkChangeConditionVO implements SOAPObject{

	/**
	 * Stays null until parse meets a TKT_PSG element or a caller assigns it; a null list and an
	 * empty list both produce no child elements.
	 */
	public List<checkTktPsgVO> _TKT_PSG = null; 

	@SuppressWarnings("unused")
	private Exception _exception = null;  

	public void setexception(Exception _exception_) {_exception = _exception_;} 

	public Exception getexception() { return _exception; }  

	public void toXml(XmlSerializer serializer, String tagName, String namespace) throws IOException { 

		// A non-empty namespace argument wins, and null or "" falls back to getNamespace; only the
		// outer tag gets it, since every child element is started with a null namespace.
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

		if (_TKT_PSG != null && _TKT_PSG.size() > 0){
			int len = _TKT_PSG.size();
			int i = 0;
			for(i = 0; i< len; i++){
				// The TKT_PSG wrapper is written here, and the entry's addElementsToNode supplies
				// only its children, so checkTktPsgVO.toXml and its namespace are not used.
				serializer.startTag(null, "TKT_PSG");
				_TKT_PSG.get(i).addElementsToNode(serializer);
				serializer.endTag(null, "TKT_PSG");
			}	
		}
	}


	/**
	 * Expects the parser on this element's start tag: the first next() steps inside, and the loop
	 * ends at the first END_TAG it meets, which is this element's own once each child handler has
	 * finished on its child's end tag; text events fall through the switch unhandled.
	 */
	public void parse(SOAPBinding binding, XmlPullParser parser) {

		try {

			int eventType = parser.next();
			while (eventType != XmlPullParser.END_TAG) { 
				switch (eventType) {
				case XmlPullParser.START_TAG: 
					if ("TKT_PSG".equals(parser.getName())) {
						if (_TKT_PSG == null){
							_TKT_PSG = new ArrayList<checkTktPsgVO>();
						}
						checkTktPsgVO soapObject  = new checkTktPsgVO();
						soapObject.parse(binding, parser);
						_TKT_PSG.add(soapObject);
					} else { 
						UnknownSOAPObject soapObject = new UnknownSOAPObject();
						soapObject.parse(binding, parser);

					}
					break;
				}
				eventType = parser.next();
			}

		} catch (XmlPullParserException e1) { 
			e1.printStackTrace();
		} catch (IOException e1) { 
			e1.printStackTrace();
		} 
	}
}
