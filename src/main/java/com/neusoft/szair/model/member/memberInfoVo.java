/*
 * Maps one frequent-flyer member record to and from a flat XML element whose children each carry
 * one text value. toXml writes the wrapper tag, then addAttributesToNode (which writes nothing),
 * then addElementsToNode, which emits one child per non-null field. parse does the reverse: it
 * reads child elements until its own end tag and stores each known child's text in the matching
 * field. Elements it does not recognize are handed to UnknownSOAPObject. The two directions share
 * only the public fields.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class memberInfoVo implements SOAPObject{

	/**
	 * Each field holds the text of the child element with the same name minus the leading
	 * underscore. Null means the element was absent. parse never clears a field, so reusing an
	 * instance keeps values from an earlier document.
	 */
	public String _AIR_REDEEM_QUAL=null;
	public String _CN_FIRST_NAME=null;
	public String _CN_LAST_NAME=null;
	public String _CRM_MEMBER_ID=null;
	public String _CARD_NAME=null;
	public String _CARD_STATUS=null;
	public String _DATEOF_BIRTH=null;
	public String _FIRST_NAME=null;
	public String _GENDER=null;
	public String _JOIN_DATE=null;
	public String _LAST_NAME=null;
	public String _MM=null;
	public String _MEMBER_BRAND=null;
	public String _MEMBER_NUMBER=null;
	public String _NATIONALITY=null;
	public String _NON_AIR_REDEEM_QUAL=null;
	public String _PARENT_MEMBER_ID=null;
	public String _PARENT_MEMBER_NUM=null;
	public String _PIN_ACTIVE_FLG=null;
	public String _PRIMARY_TIER_NAME=null;
	public String _SECURITY_QUESTION=null;

	
	/**
	 * Set and read only through the two accessors below; parse prints its own errors instead of
	 * storing them here.
	 */
	private Exception _exception=null;	
	public void setexception(Exception _exception) {
		this._exception = _exception;
	}
	public Exception getexception() {
		return _exception;
	}
	
	/**
	 * A null or empty namespace falls back to getNamespace(), while a non-empty one is used as
	 * given. Attributes are written before any child element because the serializer accepts
	 * attributes only right after startTag.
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


	/**
	 * This constant is the fallback namespace that toXml uses for the wrapper tag only; child tags
	 * are written without a namespace.
	 */
	@Override
	public String getNamespace() {
		return "http://com/shenzhenair/mobilewebservice/frequentFlyer";
	}

	/**
	 * Writes nothing, but toXml still calls it, so any attribute added here lands on the wrapper
	 * tag.
	 */
	@Override
	public void addAttributesToNode(XmlSerializer xml) throws IOException {

	}

	/**
	 * Children come out in this fixed order and only when not null. An empty string still produces
	 * an empty element, for example <GENDER></GENDER>.
	 */
	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {

		if(_AIR_REDEEM_QUAL!=null){
			xml.startTag(null, "AIR_REDEEM_QUAL");
			xml.text(_AIR_REDEEM_QUAL);
			xml.endTag(null, "AIR_REDEEM_QUAL");
		}
		if(_CN_FIRST_NAME!=null){
			xml.startTag(null, "CN_FIRST_NAME");
			xml.text(_CN_FIRST_NAME);
			xml.endTag(null, "CN_FIRST_NAME");
		}
		if(_CN_LAST_NAME!=null){
			xml.startTag(null, "CN_LAST_NAME");
			xml.text(_CN_LAST_NAME);
			xml.endTag(null, "CN_LAST_NAME");
		}
		if(_CRM_MEMBER_ID!=null){
			xml.startTag(null, "CRM_MEMBER_ID");
			xml.text(_CRM_MEMBER_ID);
			xml.endTag(null, "CRM_MEMBER_ID");
		}
		if(_CARD_NAME!=null){
			xml.startTag(null, "CARD_NAME");
			xml.text(_CARD_NAME);
			xml.endTag(null, "CARD_NAME");
		}
		if(_CARD_STATUS!=null){
			xml.startTag(null, "CARD_STATUS");
			xml.text(_CARD_STATUS);
			xml.endTag(null, "CARD_STATUS");
		}
		if(_DATEOF_BIRTH!=null){
			xml.startTag(null, "DATEOF_BIRTH");
			xml.text(_DATEOF_BIRTH);
			xml.endTag(null, "DATEOF_BIRTH");
		}
		if(_FIRST_NAME!=null){
			xml.startTag(null, "FIRST_NAME");
			xml.text(_FIRST_NAME);
			xml.endTag(null, "FIRST_NAME");
		}
		if(_GENDER!=null){
			xml.startTag(null, "GENDER");
			xml.text(_GENDER);
			xml.endTag(null, "GENDER");
		}
		if(_JOIN_DATE!=null){
			xml.startTag(null, "JOIN_DATE");
			xml.text(_JOIN_DATE);
			xml.endTag(null, "JOIN_DATE");
		}
		if(_LAST_NAME!=null){
			xml.startTag(null, "LAST_NAME");
			xml.text(_LAST_NAME);
			xml.endTag(null, "LAST_NAME");
		}
		if(_MM!=null){
			xml.startTag(null, "MM");
			xml.text(_MM);
			xml.endTag(null, "MM");
		}
		if(_MEMBER_BRAND!=null){
			xml.startTag(null, "MEMBER_BRAND");
			xml.text(_MEMBER_BRAND);
			xml.endTag(null, "MEMBER_BRAND");
		}
		if(_MEMBER_NUMBER!=null){
			xml.startTag(null, "MEMBER_NUMBER");
			xml.text(_MEMBER_NUMBER);
			xml.endTag(null, "MEMBER_NUMBER");
		}
		if(_NATIONALITY!=null){
			xml.startTag(null, "NATIONALITY");
			xml.text(_NATIONALITY);
			xml.endTag(null, "NATIONALITY");
		}
		if(_NON_AIR_REDEEM_QUAL!=null){
			xml.startTag(null, "NON_AIR_REDEEM_QUAL");
			xml.text(_NON_AIR_REDEEM_QUAL);
			xml.endTag(null, "NON_AIR_REDEEM_QUAL");
		}
		if(_PARENT_MEMBER_ID!=null){
			xml.startTag(null, "PARENT_MEMBER_ID");
			xml.text(_PARENT_MEMBER_ID);
			xml.endTag(null, "PARENT_MEMBER_ID");
		}
		if(_PARENT_MEMBER_NUM!=null){
			xml.startTag(null, "PARENT_MEMBER_NUM");
			xml.text(_PARENT_MEMBER_NUM);
			xml.endTag(null, "PARENT_MEMBER_NUM");
		}
		if(_PIN_ACTIVE_FLG!=null){
			xml.startTag(null, "PIN_ACTIVE_FLG");
			xml.text(_PIN_ACTIVE_FLG);
			xml.endTag(null, "PIN_ACTIVE_FLG");
		}
		if(_PRIMARY_TIER_NAME!=null){
			xml.startTag(null, "PRIMARY_TIER_NAME");
			xml.text(_PRIMARY_TIER_NAME);
			xml.endTag(null, "PRIMARY_TIER_NAME");
		}
		if(_SECURITY_QUESTION!=null){
			xml.startTag(null, "SECURITY_QUESTION");
			xml.text(_SECURITY_QUESTION);
			xml.endTag(null, "SECURITY_QUESTION");
		}
	}

	/**
	 * The parser must be positioned on this element's own start tag, because the first next()
	 * steps inside it.
	 */
	@Override
	public void parse(SOAPBinding binding, XmlPullParser ser) {
		try {
			int evenType = ser.next();
			// The loop stops at the first END_TAG it sees, which is this element's own closing
			// tag. Each child's end tag has already been consumed by nextText() or by the nested
			// parse.
			while (evenType != XmlPullParser.END_TAG) {
				switch (evenType) {
				case XmlPullParser.START_TAG:
					// nextText() returns the child's text and leaves the parser on the child's
					// END_TAG. A child containing nested elements makes it throw, and that ends
					// the whole parse.
					if ("AIR_REDEEM_QUAL".equals(ser.getName())) {
						_AIR_REDEEM_QUAL = ser.nextText();
					} else if("CN_FIRST_NAME".equals(ser.getName())){
						_CN_FIRST_NAME=ser.nextText();
					}
					else if("CN_LAST_NAME".equals(ser.getName())){
						_CN_LAST_NAME=ser.nextText();
					}
					else if("CRM_MEMBER_ID".equals(ser.getName())){
						_CRM_MEMBER_ID=ser.nextText();
					}
					else if("CARD_NAME".equals(ser.getName())){
						_CARD_NAME=ser.nextText();
					}
					else if("CARD_STATUS".equals(ser.getName())){
						_CARD_STATUS=ser.nextText();
					}
					else if("DATEOF_BIRTH".equals(ser.getName())){
						_DATEOF_BIRTH=ser.nextText();
					}
					else if("FIRST_NAME".equals(ser.getName())){
						_FIRST_NAME=ser.nextText();
					}
					else if("GENDER".equals(ser.getName())){
						_GENDER=ser.nextText();
					}
					else if("JOIN_DATE".equals(ser.getName())){
						_JOIN_DATE=ser.nextText();
					}
					else if("LAST_NAME".equals(ser.getName())){
						_LAST_NAME=ser.nextText();
					}
					else if("MM".equals(ser.getName())){
						_MM=ser.nextText();
					}
					else if("MEMBER_BRAND".equals(ser.getName())){
						_MEMBER_BRAND=ser.nextText();
					}
					else if("MEMBER_NUMBER".equals(ser.getName())){
						_MEMBER_NUMBER=ser.nextText();
					}
					else if("NATIONALITY".equals(ser.getName())){
						_NATIONALITY=ser.nextText();
					}
					else if("NON_AIR_REDEEM_QUAL".equals(ser.getName())){
						_NON_AIR_REDEEM_QUAL=ser.nextText();
					}
					else if("PARENT_MEMBER_ID".equals(ser.getName())){
						_PARENT_MEMBER_ID=ser.nextText();
					}
					else if("PARENT_MEMBER_NUM".equals(ser.getName())){
						_PARENT_MEMBER_NUM=ser.nextText();
					}
					else if("PIN_ACTIVE_FLG".equals(ser.getName())){
						_PIN_ACTIVE_FLG=ser.nextText();
					}
					else if("PRIMARY_TIER_NAME".equals(ser.getName())){
						_PRIMARY_TIER_NAME=ser.nextText();
					}
					else if("SECURITY_QUESTION".equals(ser.getName())){
						_SECURITY_QUESTION=ser.nextText();
					}
					else {
						UnknownSOAPObject unknowobj=new UnknownSOAPObject();
						unknowobj.parse(binding, ser);
					}
					break;
				default:
					break;
				}
				// next() followed by getEventType() yields the same event as using next()'s return
				// value directly.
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
