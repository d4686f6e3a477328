/*
 * Holds a credit card query result and converts it between fields and SOAP XML: a list of card
 * entries, a count, and CODE and MSG strings. On parse, each VIPCREDITCARD child is handed to a
 * new vipCreditCard, which reads its own children and returns on that entry's end tag. On write,
 * each card's children are wrapped in a VIPCREDITCARD element.
 */
package com.neusoft.szair.model.creditcard;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryCreditCardRespVO extends baseQueryRespVO implements SOAPObject {
/**
 * parse does not record its caught exceptions here; only the accessors use this field.
 */
private Exception _exception = null;
	
	public void setexception(Exception value) {
		this._exception = value;
	}
	
	public Exception getexception() {
		return this._exception;
	}
	
	public void toXml(XmlSerializer xs,String name,String nameSpace) throws IOException {
		String ns;
		if(nameSpace != null && nameSpace.length() >0){
			ns = nameSpace;
		}
		else{
			ns = getNamespace();
		}
		xs.startTag(ns, name);
		addAttributesToNode(xs);
		addElementsToNode(xs);
		xs.endTag(ns, name);
	}
	
	public String getNamespace() {
		return "http://com/szcares/member/webservice/creditcard";
	}
	
	public void addAttributesToNode(XmlSerializer xs) throws IOException {
	}
	
	public void addElementsToNode(XmlSerializer xs) throws IOException {
		// Null and empty lists both write nothing. Each entry calls addElementsToNode rather than
		// toXml, so card children sit directly inside an unqualified VIPCREDITCARD wrapper.
		if(_VIPCREDITCARD != null && _VIPCREDITCARD.size() >0){
			int len = _VIPCREDITCARD.size();
			for(int i = 0; i < len; i++) {
				xs.startTag(null, "VIPCREDITCARD");
				_VIPCREDITCARD.get(i).addElementsToNode(xs);
				xs.endTag(null, "VIPCREDITCARD");				
			}
			
		}
		if(_COUNT != null) {
			xs.startTag(null, "COUNT");
			xs.text(String.valueOf(_COUNT));
			xs.endTag(null, "COUNT");
		}
		if(_CODE != null) {
			xs.startTag(null, "CODE");
			xs.text(_CODE);
			xs.endTag(null, "CODE");
		}
		if(_MSG != null) {
			xs.startTag(null, "MSG");
			xs.text(_MSG);
			xs.endTag(null, "MSG");
		}
	}
	
	public queryCreditCardRespVO() {
	}
	
	/**
	 * Stays null until the first VIPCREDITCARD is parsed, so a response without cards leaves it
	 * null rather than empty.
	 */
	public List<vipCreditCard> _VIPCREDITCARD = null;
	public Integer _COUNT = null;
	public String _CODE = null;
	public String _MSG = null;
	/**
	 * A non-numeric COUNT makes Integer.valueOf throw NumberFormatException, which neither catch
	 * clause handles, so it leaves parse.
	 */
	public void parse(SOAPBinding sb, XmlPullParser par) {
		try {
			int eventType = par.next();
			while(eventType != XmlPullParser.END_TAG){
				switch(eventType) {				
				case XmlPullParser.START_TAG:
					if("VIPCREDITCARD".equals(par.getName())){
						// Entries are appended in document order; two VIPCREDITCARD children give
						// a list of size two.
						if(_VIPCREDITCARD == null){
							_VIPCREDITCARD = new ArrayList<vipCreditCard>();
						}
						vipCreditCard sObj = new vipCreditCard();
						sObj.parse(sb, par);
						_VIPCREDITCARD.add(sObj);							
					}
					else if("COUNT".equals(par.getName())){
						_COUNT= Integer.valueOf(par.nextText());
					}
					else if("CODE".equals(par.getName())){
						_CODE= par.nextText();
					}
					else if("MSG".equals(par.getName())){
						_MSG= par.nextText();
					}
					else{
						// Skips an unknown element with its whole subtree by counting depth. For
						// example, <X><Y/></X> goes 1, 2, 1, 0 and stops on X's end tag, so the
						// outer next() moves past it. The loop also stops at the end of the
						// document.
						int depth = 1;
						while(depth > 0 && eventType != XmlPullParser.END_DOCUMENT){
							eventType = par.next();
							if(eventType == XmlPullParser.START_TAG) depth++;
							else if(eventType == XmlPullParser.END_TAG) depth--;
						}
					}
					break;						
				}
				eventType = par.next();											
			}	
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
