/*
 * Carries a coupon id and a user id for a coupon request and converts them to and from XML. toXml
 * wraps the non-null fields as child elements, and parse reads them back by tag name.
 */
package com.neusoft.szair.model.usercouponadd;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class userCouponAddConditionVO implements SOAPObject{
	public String _COUPON_ID = null;
	public String _USER_ID = null;
	private Exception _exception = null;
	
	public void setexception(Exception exception){
		_exception = exception;
	}
	public Exception getexception(){
		return _exception;
	}
	/**
	 * For example, toXml(xml, "cond", "") and toXml(xml, "cond", null) both open cond in
	 * getNamespace's namespace, then write COUPON_ID and USER_ID only where those fields are
	 * non-null.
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
		return "http://com/shenzhenair/mobilewebservice/couponadd";
	}
	public void addAttributesToNode(XmlSerializer xml) throws IOException{
	}
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		//此处需要将业务对象转成xml，实现说明：
		//(1)如果属性是字符串，则须判空，空就不处理
		if(this._COUPON_ID != null){
			xml.startTag(null, "COUPON_ID");
			xml.text(this._COUPON_ID);//转义工作由系统完成
			xml.endTag(null, "COUPON_ID");
		}

		if(this._USER_ID != null){
			xml.startTag(null, "USER_ID");
			xml.text(this._USER_ID);//转义工作由系统完成
			xml.endTag(null, "USER_ID");
		}
	}
	/**
	 * Must be called with the parser on this object's start tag. It returns with the parser on the
	 * matching end tag, or earlier if an error is caught.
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
				if("USER_ID".equals(xpp.getName())){
					this._USER_ID = xpp.nextText();
				}else
				
				{
					UnknownSOAPObject uso = new UnknownSOAPObject();
					uso.parse(SB, xpp);
				}
					break;
				}//end switch
				t = xpp.next();
			}//end while
		} catch (XmlPullParserException e) {
			// An error is only printed; fields not yet reached stay null.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
