/*
 * Holds one coupon rule item as a type and value string pair and converts it to and from XML.
 * userCouponDetailResultVO keeps a list of these: it calls parse on each list element and
 * addElementsToNode inside each list wrapper, so in that case only the children written here
 * appear.
 */
package com.neusoft.szair.model.usercoupondetail;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class couponRuleChildInfoVO implements SOAPObject{
	public String _ITEM_TYPE = null;
	public String _ITEM_VALUE = null;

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
	 * Writes ITEM_TYPE then ITEM_VALUE, each only when non-null. When nested in the result's list,
	 * these children get no namespace of their own, because the parent never calls toXml here.
	 */
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		//此处需要将业务对象转成xml，实现说明：
		//(1)如果属性是字符串，则须判空，空就不处理
		if(this._ITEM_TYPE != null){
			xml.startTag(null, "ITEM_TYPE");
			xml.text(this._ITEM_TYPE);//转义工作由系统完成
			xml.endTag(null, "ITEM_TYPE");
		}

		if(this._ITEM_VALUE != null){
			xml.startTag(null, "ITEM_VALUE");
			xml.text(this._ITEM_VALUE);//转义工作由系统完成
			xml.endTag(null, "ITEM_VALUE");
		}
	}
	/**
	 * Entered on the wrapping start tag. The parent then continues its own loop from the end tag
	 * this loop stops on.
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
				if("ITEM_TYPE".equals(xpp.getName())){
					this._ITEM_TYPE = xpp.nextText(); //nextText()本身就会让指针指向本事件的结束节点，所以不要再next一次了
				}else
				if("ITEM_VALUE".equals(xpp.getName())){
					this._ITEM_VALUE = xpp.nextText();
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
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
