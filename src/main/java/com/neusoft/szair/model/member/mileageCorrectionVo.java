/*
 * Maps a mileage correction to and from XML: a list of point entries plus four text values. toXml
 * writes the wrapper tag around addElementsToNode. Each list entry gets its own CORRECTION_POINTS
 * element, whose content comes from that entry's own addElementsToNode. parse reads children until
 * its closing tag; repeated CORRECTION_POINTS elements are each parsed into a new
 * correctionPointsVo and appended in document order.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * 里程修正
 * 
 */
public class mileageCorrectionVo implements SOAPObject{

	/**
	 * Stays null until parse meets the first CORRECTION_POINTS element. A null list and an empty
	 * list both write nothing.
	 */
	public List<correctionPointsVo> _CORRECTION_POINTS=null;
	public String _CORRECTION_TYPE=null;
	public String _PARTNER_ID=null;
	public String _REASON=null;
	public String _TRANSACTION_DATE=null;

	private Exception _exception=null;	
	public void setexception(Exception _exception) {
		this._exception = _exception;
	}
	public Exception getexception() {
		return _exception;
	}
	
	public void toXml(XmlSerializer xml,String tagName,String tageNamespace) throws IOException {
		// 如果传入命名空间没数据则取默认命名空间，否则取新传入的命名空间
		if(tageNamespace!= null && tageNamespace.length() > 0)
			tageNamespace = tageNamespace;
		else 
			tageNamespace = getNamespace();
		xml.startTag(tageNamespace,tagName);
		addAttributesToNode(xml);
		addElementsToNode(xml);
		xml.endTag(tageNamespace,tagName);
	}


	@Override
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/frequentFlyer";
	}

	@Override
	public void addAttributesToNode(XmlSerializer xml) throws IOException {

	}

	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {

		// The wrapper tag is written here, and the entry's addElementsToNode is called rather than
		// its toXml. As a result the entry's own namespace and tag never appear, and its children
		// sit directly inside CORRECTION_POINTS.
		if(_CORRECTION_POINTS!=null&&_CORRECTION_POINTS.size()>0){
			// With two entries in the list, this loop writes two sibling CORRECTION_POINTS
			// elements in list order.
			for(int i=0, len=_CORRECTION_POINTS.size(); i<len; i++){
				xml.startTag(null, "CORRECTION_POINTS");
				SOAPObject object=(correctionPointsVo)_CORRECTION_POINTS.get(i);
				object.addElementsToNode(xml);
				xml.endTag(null, "CORRECTION_POINTS");
			}
		}
		if(_CORRECTION_TYPE!=null){
			xml.startTag(null, "CORRECTION_TYPE");
			xml.text(_CORRECTION_TYPE);
			xml.endTag(null, "CORRECTION_TYPE");
		}
		if(_PARTNER_ID!=null){
			xml.startTag(null, "PARTNER_ID");
			xml.text(_PARTNER_ID);
			xml.endTag(null, "PARTNER_ID");
		}
		if(_REASON!=null){
			xml.startTag(null, "REASON");
			xml.text(_REASON);
			xml.endTag(null, "REASON");
		}
		if(_TRANSACTION_DATE!=null){
			xml.startTag(null, "TRANSACTION_DATE");
			xml.text(_TRANSACTION_DATE);
			xml.endTag(null, "TRANSACTION_DATE");
		}
	}

	@Override
	public void parse(SOAPBinding binding, XmlPullParser ser) {
		try {
			int evenType = ser.next();
			while (evenType != XmlPullParser.END_TAG) {
				switch (evenType) {
				case XmlPullParser.START_TAG:
					// The list is created on the first match. For example, three CORRECTION_POINTS
					// elements give a list of size 3 in document order.
					if ("CORRECTION_POINTS".equals(ser.getName())) {
						if(_CORRECTION_POINTS==null){
							_CORRECTION_POINTS=new ArrayList<correctionPointsVo>();
						}
						SOAPObject object=new correctionPointsVo();
						// The nested parse starts on the CORRECTION_POINTS start tag. It must
						// return on that element's end tag, because the next() call below steps
						// past it.
						object.parse(binding, ser);
						_CORRECTION_POINTS.add((correctionPointsVo) object);
					} else if("CORRECTION_TYPE".equals(ser.getName())){
						_CORRECTION_TYPE=ser.nextText();
					}
					else if("PARTNER_ID".equals(ser.getName())){
						_PARTNER_ID=ser.nextText();
					}
					else if("REASON".equals(ser.getName())){
						_REASON=ser.nextText();
					}
					else if("TRANSACTION_DATE".equals(ser.getName())){
						_TRANSACTION_DATE=ser.nextText();
					}
					else {
						UnknownSOAPObject unknowobj=new UnknownSOAPObject();
						unknowobj.parse(binding, ser);
					}
					break;
				default:
					break;
				}
				ser.next();
				evenType = ser.getEventType();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
