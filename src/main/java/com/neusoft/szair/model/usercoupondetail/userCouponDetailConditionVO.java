/*
 * Carries a coupon id and status for a coupon detail request and converts them to and from XML.
 * toXml wraps the non-null fields as child elements, in getNamespace's namespace unless ns is
 * given, and parse reads them back by tag name.
 */
package com.neusoft.szair.model.usercoupondetail;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class userCouponDetailConditionVO implements SOAPObject{
	public String _COUPON_ID = null;
	public String _COUPON_STATUS = null;
	private Exception _exception = null;
	
	public void setexception(Exception exception){
		_exception = exception;
	}
	public Exception getexception(){
		return _exception;
	}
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
		return "http://com/shenzhenair/mobilewebservice/coupondetail";
	}
	public void addAttributesToNode(XmlSerializer xml) throws IOException{
	}
	/**
	 * A null COUPON_STATUS simply leaves that element out; COUPON_ID, if set, is always written
	 * first.
	 */
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		//此处需要将业务对象转成xml，实现说明：
		//(1)如果属性是字符串，则须判空，空就不处理
		if(this._COUPON_ID != null){
			xml.startTag(null, "COUPON_ID");
			xml.text(this._COUPON_ID);//转义工作由系统完成
			xml.endTag(null, "COUPON_ID");
		}

		if(this._COUPON_STATUS != null){
			xml.startTag(null, "COUPON_STATUS");
			xml.text(this._COUPON_STATUS);//转义工作由系统完成
			xml.endTag(null, "COUPON_STATUS");
		}
	}
	/**
	 * Each matched child is read with nextText, which leaves the parser on that child's end tag,
	 * so the loop's own next() moves on to the following sibling or to this object's closing tag.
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
				if("COUPON_ID".equals(xpp.getName())){
					this._COUPON_ID = xpp.nextText(); //nextText()本身就会让指针指向本事件的结束节点，所以不要再next一次了
				}else
				if("COUPON_STATUS".equals(xpp.getName())){
					this._COUPON_STATUS = xpp.nextText();
				}else
				
				{
					// Any other child is handed to UnknownSOAPObject, and the loop relies on it
					// consuming that element through its end tag.
					UnknownSOAPObject uso = new UnknownSOAPObject();
					uso.parse(SB, xpp);
				}
					break;
				}//end switch
				t = xpp.next();
			}//end while
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
