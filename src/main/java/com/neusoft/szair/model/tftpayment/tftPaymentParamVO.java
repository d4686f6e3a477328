/*
 * Holds a payment request's card and payer details as nine public string fields and converts them
 * to and from XML for SOAP calls. toXml writes the wrapping element and calls addElementsToNode
 * for the children, and parse reads child elements back into fields by tag name. Both directions
 * use the same tag names, so a written value is read back into the same field.
 */
package com.neusoft.szair.model.tftpayment;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class tftPaymentParamVO implements SOAPObject{
	public String _BANK_CARD_NO = null;
	public String _CVV = null;
	public String _CERT_NO = null;
	public String _CERT_TYPE = null;
	public String _FRQ_ID = null;
	public String _ORDER_NO = null;
	public String _PAYER_NAME = null;
	public String _PHONE = null;
	public String _VAL_DATE = null;
	private Exception _exception = null;
	
	public void setexception(Exception exception){
		_exception = exception;
	}
	public Exception getexception(){
		return _exception;
	}
	/**
	 * A null or empty ns falls back to getNamespace. Only the wrapping element is
	 * namespace-qualified; the children are written with a null namespace.
	 */
	public void toXml(XmlSerializer xml, String tagName, String ns) throws IOException{
		String useNs;
		if(ns != null && ns.length() > 0){
			useNs = ns;
		}else{
			useNs = getNamespace();
		}
		xml.startTag(useNs, tagName);
		this.addAttributesToNode(xml);
		this.addElementsToNode(xml);
		xml.endTag(useNs, tagName);
	}
	public String getNamespace(){
		return "http://com/shenzhenair/mobilewebservice/payment";
	}
	public void addAttributesToNode(XmlSerializer xml) throws IOException{
	}
	/**
	 * Children come out in the fixed order below. A null field leaves its element out, which parse
	 * turns back into null, whereas an empty string still yields an empty element.
	 */
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		//此处需要将业务对象转成xml，实现说明：
		//(1)如果属性是字符串，则须判空，空就不处理

		if(this._BANK_CARD_NO != null){
			xml.startTag(null, "BANK_CARD_NO");
			xml.text(this._BANK_CARD_NO);//转义工作由系统完成
			xml.endTag(null, "BANK_CARD_NO");
		}

		if(this._CVV != null){
			xml.startTag(null, "CVV");
			xml.text(this._CVV);//转义工作由系统完成
			xml.endTag(null, "CVV");
		}

		if(this._CERT_NO != null){
			xml.startTag(null, "CERT_NO");
			xml.text(this._CERT_NO);//转义工作由系统完成
			xml.endTag(null, "CERT_NO");
		}

		if(this._CERT_TYPE != null){
			xml.startTag(null, "CERT_TYPE");
			xml.text(this._CERT_TYPE);//转义工作由系统完成
			xml.endTag(null, "CERT_TYPE");
		}

		if(this._FRQ_ID != null){
			xml.startTag(null, "FRQ_ID");
			xml.text(this._FRQ_ID);//转义工作由系统完成
			xml.endTag(null, "FRQ_ID");
		}

		if(this._ORDER_NO != null){
			xml.startTag(null, "ORDER_NO");
			xml.text(this._ORDER_NO);//转义工作由系统完成
			xml.endTag(null, "ORDER_NO");
		}

		if(this._PAYER_NAME != null){
			xml.startTag(null, "PAYER_NAME");
			xml.text(this._PAYER_NAME);//转义工作由系统完成
			xml.endTag(null, "PAYER_NAME");
		}

		if(this._PHONE != null){
			xml.startTag(null, "PHONE");
			xml.text(this._PHONE);//转义工作由系统完成
			xml.endTag(null, "PHONE");
		}

		if(this._VAL_DATE != null){
			xml.startTag(null, "VAL_DATE");
			xml.text(this._VAL_DATE);//转义工作由系统完成
			xml.endTag(null, "VAL_DATE");
		}
	}
	/**
	 * Expects the parser to sit on this object's own start tag, since the first next() moves into
	 * its content. nextText leaves the parser on the child's end tag, so the next() at the bottom
	 * of the loop steps past it; an extra next() there could step over the following child's start
	 * tag.
	 */
	public void parse(SOAPBinding SB, XmlPullParser xpp){
		try {
			//需要将xml转成业务对象，说明：
			//(1)如果是解析到字符串，则直接给属性赋值
			int t = xpp.next();
			while(t != XmlPullParser.END_TAG){//节点未正常结束前都要枚举、解析
				//对象根下的节点应该都是树枝，只会有开始节点
				switch(t){
				case XmlPullParser.START_TAG:
					if("BANK_CARD_NO".equals(xpp.getName())){
						this._BANK_CARD_NO = xpp.nextText(); //nextText()本身就会让指针指向本事件的结束节点，所以不要再next一次了
					}else
						if("CVV".equals(xpp.getName())){
							this._CVV = xpp.nextText(); //nextText()本身就会让指针指向本事件的结束节点，所以不要再next一次了
						}else
							if("CERT_NO".equals(xpp.getName())){
								this._CERT_NO = xpp.nextText();
							}else
								if("CERT_TYPE".equals(xpp.getName())){
									this._CERT_TYPE = xpp.nextText();
								}else
									if("FRQ_ID".equals(xpp.getName())){
										this._FRQ_ID = xpp.nextText(); 
									}else
										if("ORDER_NO".equals(xpp.getName())){
											this._ORDER_NO = xpp.nextText();
										}else
											if("PAYER_NAME".equals(xpp.getName())){
												this._PAYER_NAME = xpp.nextText();
											}else
												if("PHONE".equals(xpp.getName())){
													this._PHONE = xpp.nextText();
												}else
													if("VAL_DATE".equals(xpp.getName())){
														this._VAL_DATE = xpp.nextText();
													}else

													{
														// Unrecognised elements go to UnknownSOAPObject. The
														// loop relies on that call leaving the parser on the
														// element's end tag, or that end tag would end this
														// loop early.
														UnknownSOAPObject uso = new UnknownSOAPObject();
														uso.parse(SB, xpp);
													}
					break;
				}//end switch
				t = xpp.next();
			}//end while
		} catch (XmlPullParserException e) {
			// Errors are only printed: fields read so far keep their values, the rest stay null,
			// and the caller gets no signal.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
