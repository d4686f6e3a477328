/*
 * Holds the result of a coupon detail query: a list of rule items, a usage message and an
 * operation result, on top of what bookingResponseBaseVO provides. Serialising writes each list
 * item in its own COUPON_RULE_CHILD_INFO_LIST element, followed by the two strings. Parsing
 * creates a couponRuleChildInfoVO for every such element and appends it, so list order survives a
 * round trip.
 */
package com.neusoft.szair.model.usercoupondetail;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class userCouponDetailResultVO extends bookingResponseBaseVO implements SOAPObject{
	/**
	 * Stays null until parse meets the first list element, so a response without any rule items
	 * leaves it null rather than empty.
	 */
	public List<couponRuleChildInfoVO> _COUPON_RULE_CHILD_INFO_LIST = null;
	public String _USED_MESSAGE = null;
	public String _OP_RESULT = null;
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
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		//此处需要将业务对象转成xml，实现说明：
		//(1)如果属性是字符串，则须判空，空就不处理
		//(2)如果属性是List，也是判空，空就不处理，然后循环处理
			if(this._COUPON_RULE_CHILD_INFO_LIST != null && this._COUPON_RULE_CHILD_INFO_LIST.size() > 0){
			int len = this._COUPON_RULE_CHILD_INFO_LIST.size();//得到列表大小
			for(int i = 0; i < len; i++){
				xml.startTag(null, "COUPON_RULE_CHILD_INFO_LIST");
				this._COUPON_RULE_CHILD_INFO_LIST.get(i).addElementsToNode(xml);
				xml.endTag(null, "COUPON_RULE_CHILD_INFO_LIST");
			}
		}
		
		if(this._USED_MESSAGE != null){
			xml.startTag(null, "USED_MESSAGE");
			xml.text(this._USED_MESSAGE);//转义工作由系统完成
			xml.endTag(null, "USED_MESSAGE");
		}

		if(this._OP_RESULT != null){
			xml.startTag(null, "OP_RESULT");
			xml.text(this._OP_RESULT);//转义工作由系统完成
			xml.endTag(null, "OP_RESULT");
		}
	}
	public void parse(SOAPBinding SB, XmlPullParser xpp){
		try {
			//需要将xml转成业务对象，说明：
			//(1)如果是解析到字符串，则直接给属性赋值
			//(2)如果是解析List，则先判断对象是否已经申明，否则申明，然后解析成员，add进List
			int t = xpp.next();
			while(t != XmlPullParser.END_TAG){//节点未正常结束前都要枚举、解析
				//对象根下的节点应该都是树枝，只会有开始节点
				switch(t){
				case XmlPullParser.START_TAG:
				// The child's parse starts on this start tag and stops on its end tag, so the
				// next() below moves past the whole list element. Repeated elements each add a new
				// item.
				if("COUPON_RULE_CHILD_INFO_LIST".equals(xpp.getName())){
					if(this._COUPON_RULE_CHILD_INFO_LIST == null) this._COUPON_RULE_CHILD_INFO_LIST = new ArrayList<couponRuleChildInfoVO>();
					couponRuleChildInfoVO childInfo = new couponRuleChildInfoVO();
					childInfo.parse(SB, xpp);
					this._COUPON_RULE_CHILD_INFO_LIST.add(childInfo);
				}else
				if("USED_MESSAGE".equals(xpp.getName())){
					this._USED_MESSAGE = xpp.nextText(); //nextText()本身就会让指针指向本事件的结束节点，所以不要再next一次了
				}else
				if("OP_RESULT".equals(xpp.getName())){
					this._OP_RESULT = xpp.nextText();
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
			// Errors are printed only; items parsed before the failure remain in the list.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
