/*
 * Holds one key, two values and a target function name as strings and converts them to and from
 * XML. toXml wraps the children from addElementsToNode in one element, and parse fills the fields
 * from child elements with matching names.
 */
package com.neusoft.szair.model.toppagepic;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class topPagePicInfoVO implements SOAPObject{
	public String _DATA_KEY = null;
	public String _DATA_VALUE1 = null;
	public String _DATA_VALUE2 = null;
	public String _GO_FUNCTION = null;
	/**
	 * Only stored and returned by setexception and getexception; neither toXml nor parse touches
	 * it, so a parse failure does not show up here.
	 */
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
		return "http://com/shenzhenair/mobilewebservice/mobilemaster";
	}
	/**
	 * Writes nothing, so the element has no attributes. This is the only point where attributes
	 * could be added, after startTag and before any child.
	 */
	public void addAttributesToNode(XmlSerializer xml) throws IOException{
	}
	public void addElementsToNode(XmlSerializer xml) throws IOException{
		//此处需要将业务对象转成xml，实现说明：
		//(1)如果属性是字符串，则须判空，空就不处理
		if(this._DATA_KEY != null){
			xml.startTag(null, "DATA_KEY");
			xml.text(this._DATA_KEY);//转义工作由系统完成
			xml.endTag(null, "DATA_KEY");
		}

		if(this._DATA_VALUE1 != null){
			xml.startTag(null, "DATA_VALUE1");
			xml.text(this._DATA_VALUE1);//转义工作由系统完成
			xml.endTag(null, "DATA_VALUE1");
		}

		if(this._DATA_VALUE2 != null){
			xml.startTag(null, "DATA_VALUE2");
			xml.text(this._DATA_VALUE2);//转义工作由系统完成
			xml.endTag(null, "DATA_VALUE2");
		}

		if(this._GO_FUNCTION != null){
			xml.startTag(null, "GO_FUNCTION");
			xml.text(this._GO_FUNCTION);//转义工作由系统完成
			xml.endTag(null, "GO_FUNCTION");
		}
	}
	public void parse(SOAPBinding SB, XmlPullParser xpp){
		try {
			//需要将xml转成业务对象，说明：
			//(1)如果是解析到字符串，则直接给属性赋值
			int t = xpp.next();
			// Stops at the first END_TAG reached at this level, which is the object's closing tag.
			// Whitespace text between children is neither START_TAG nor END_TAG and is skipped by
			// the switch.
			while(t != XmlPullParser.END_TAG){//节点未正常结束前都要枚举、解析
				//对象根下的节点应该都是树枝，只会有开始节点
				switch(t){
				case XmlPullParser.START_TAG:
				if("DATA_KEY".equals(xpp.getName())){
					this._DATA_KEY = xpp.nextText(); //nextText()本身就会让指针指向本事件的结束节点，所以不要再next一次了
				}else
				if("DATA_VALUE1".equals(xpp.getName())){
					this._DATA_VALUE1 = xpp.nextText();
				}else
				if("DATA_VALUE2".equals(xpp.getName())){
					this._DATA_VALUE2 = xpp.nextText(); 
				}else
				if("GO_FUNCTION".equals(xpp.getName())){
					this._GO_FUNCTION = xpp.nextText();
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
			// Parse errors are printed and swallowed, leaving any fields not yet read as null.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
