/*
 * Maps a non-air mileage record to and from XML: five text values plus a list of transaction
 * items. toXml wraps addElementsToNode, which writes the fields in declaration order and gives
 * each list item its own TRANSACTION_ACCRUAL_ITEM element. parse reads children until its own end
 * tag. Scalars are taken with nextText(), and each TRANSACTION_ACCRUAL_ITEM is parsed into a new
 * loyTransactionItemVo and appended.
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

public class noAirMileageVO implements SOAPObject{

    public String _ACTIVITY_DATE=null;
    public String _CRM_PROMOTION_CODE=null;
    /**
     * Null until the first TRANSACTION_ACCRUAL_ITEM is parsed. A null list and an empty list both
     * produce no output.
     */
    public List<loyTransactionItemVo> _TRANSACTION_ACCRUAL_ITEM=null;
    public String _LOCATION_NAME=null;
    public String _LOYALTY_PROGRAM_PARTNER_TYPE=null;

    public String _PARTNER_NAME=null;
    

	private Exception _exception=null;	
	public void setexception(Exception _exception) {
		this._exception = _exception;
	}
	public Exception getexception() {
		return _exception;
	}
	
	/**
	 * A null or empty namespace argument falls back to getNamespace(), which applies only to the
	 * wrapper tag.
	 */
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

		if(_ACTIVITY_DATE!=null){
			xml.startTag(null, "ACTIVITY_DATE");
			xml.text(_ACTIVITY_DATE);
			xml.endTag(null, "ACTIVITY_DATE");
		}
		if(_CRM_PROMOTION_CODE!=null){
			xml.startTag(null, "CRM_PROMOTION_CODE");
			xml.text(_CRM_PROMOTION_CODE);
			xml.endTag(null, "CRM_PROMOTION_CODE");
		}
		if(_TRANSACTION_ACCRUAL_ITEM!=null&&_TRANSACTION_ACCRUAL_ITEM.size()>0){
			for(int i=0,len=_TRANSACTION_ACCRUAL_ITEM.size();i<len;i++){
				// Only the item's children are written, through addElementsToNode, inside this
				// wrapper; the item's own tag name and namespace are not used. With two items the
				// result is two consecutive TRANSACTION_ACCRUAL_ITEM elements.
				xml.startTag(null, "TRANSACTION_ACCRUAL_ITEM");
				SOAPObject sopa=(loyTransactionItemVo)_TRANSACTION_ACCRUAL_ITEM.get(i);
				sopa.addElementsToNode(xml);
				xml.endTag(null, "TRANSACTION_ACCRUAL_ITEM");
			}
		}
		if(_LOCATION_NAME!=null){
			xml.startTag(null, "LOCATION_NAME");
			xml.text(_LOCATION_NAME);
			xml.endTag(null, "LOCATION_NAME");
		}
		if(_LOYALTY_PROGRAM_PARTNER_TYPE!=null){
			xml.startTag(null, "LOYALTY_PROGRAM_PARTNER_TYPE");
			xml.text(_LOYALTY_PROGRAM_PARTNER_TYPE);
			xml.endTag(null, "LOYALTY_PROGRAM_PARTNER_TYPE");
		}
		if(_PARTNER_NAME!=null){
			xml.startTag(null, "PARTNER_NAME");
			xml.text(_PARTNER_NAME);
			xml.endTag(null, "PARTNER_NAME");
		}
	}

	@Override
	public void parse(SOAPBinding binding, XmlPullParser ser) {
		try {
			int evenType = ser.next();
			while (evenType != XmlPullParser.END_TAG) {
				switch (evenType) {
				case XmlPullParser.START_TAG:
					if ("ACTIVITY_DATE".equals(ser.getName())) {
						_ACTIVITY_DATE = ser.nextText();
					} else if("CRM_PROMOTION_CODE".equals(ser.getName())){
						_CRM_PROMOTION_CODE=ser.nextText();
					}
					else if("TRANSACTION_ACCRUAL_ITEM".equals(ser.getName())){
						// The list is created only on the first matching element, so a document
						// without any items leaves the field null rather than empty.
						if(_TRANSACTION_ACCRUAL_ITEM==null){
							_TRANSACTION_ACCRUAL_ITEM=new ArrayList<loyTransactionItemVo>();
						}
						SOAPObject sopa=new loyTransactionItemVo();
						// Parsing starts on the item's start tag. It must finish on the item's end
						// tag, since the next() below moves past it before the loop tests again.
						sopa.parse(binding, ser);
						_TRANSACTION_ACCRUAL_ITEM.add((loyTransactionItemVo)sopa);
					}
					else if("LOCATION_NAME".equals(ser.getName())){
						_LOCATION_NAME=ser.nextText();
					}
					else if("LOYALTY_PROGRAM_PARTNER_TYPE".equals(ser.getName())){
						_LOYALTY_PROGRAM_PARTNER_TYPE=ser.nextText();
					}
					else if("PARTNER_NAME".equals(ser.getName())){
						_PARTNER_NAME=ser.nextText();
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
