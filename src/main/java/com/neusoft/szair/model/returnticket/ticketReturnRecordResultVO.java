/*
 * Holds a list of ticketReturnRecordVO records and an OP_RESULT string, and writes and reads them
 * as XML. Each record becomes its own repeated TICKETRETURN_RECORD_LIST element, and OP_RESULT
 * always follows after all records. parse appends one record per such element in document order,
 * so record order survives a round trip.
 */
package com.neusoft.szair.model.returnticket;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class ticketReturnRecordResultVO implements SOAPObject
{
	/**
	 * Stays null until parse meets the first TICKETRETURN_RECORD_LIST element. A reply with no
	 * records leaves it null rather than empty.
	 */
	public List<ticketReturnRecordVO> _TICKETRETURN_RECORD_LIST = null;
	public String _OP_RESULT = null;
	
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
	public String getNamespace(){	return "http://carrier.example/mobilewebservice/returnticket";}
	
	public void addAttributesToNode(XmlSerializer xml) throws IOException{	}
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		 
			// A list of two records writes two sibling TICKETRETURN_RECORD_LIST elements, each
			// holding one record's children without a namespace. An empty or null list writes
			// nothing.
			if (_TICKETRETURN_RECORD_LIST!=null){
				for (int i = 0; i < _TICKETRETURN_RECORD_LIST.size(); i++){
					xml.startTag(null,"TICKETRETURN_RECORD_LIST");
					_TICKETRETURN_RECORD_LIST.get(i).addElementsToNode(xml);
					xml.endTag(null,"TICKETRETURN_RECORD_LIST");
				}
			}
			if (_OP_RESULT!=null){
				xml.startTag(null,"OP_RESULT");
				xml.text(_OP_RESULT);
				xml.endTag(null,"OP_RESULT");
			}
					}
	public void parse(SOAPBinding binding,XmlPullParser parser )
	{
		try{
			int eventType = parser.next();
			// Needs the parser on this element's start tag. Reading stops at its closing tag, and
			// whitespace text events fall through the switch unused.
			while(eventType!=XmlPullParser.END_TAG) 
			{ 
				switch(eventType)
				{					
					case XmlPullParser.END_DOCUMENT:
						break;
					case XmlPullParser.START_TAG:
						    if ("TICKETRETURN_RECORD_LIST".equals(parser.getName())){
						    	// The list is created on the first record only, so callers must
						    	// check for null before iterating.
						    	if (_TICKETRETURN_RECORD_LIST == null) _TICKETRETURN_RECORD_LIST = new ArrayList<ticketReturnRecordVO>();
						    	ticketReturnRecordVO item = new ticketReturnRecordVO();
						    	item.parse(binding, parser);
						    	_TICKETRETURN_RECORD_LIST.add(item);
						    }else if("OP_RESULT".equals(parser.getName())){
						    	// nextText leaves the parser on OP_RESULT's end tag. The next() at
						    	// the bottom of the loop moves past it, so the loop does not
						    	// mistake it for this element's close.
						    	_OP_RESULT = parser.nextText();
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
