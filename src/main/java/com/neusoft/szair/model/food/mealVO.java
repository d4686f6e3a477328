/*
 * Describes one dish by three optional strings, an image string, a name and an image URL, and
 * converts it to and from XML. addElementsToNode writes each non-null field as a child element in
 * a fixed order. parse accepts those children in any order, starting just after this element's
 * start tag and stopping on its end tag. The class is also Serializable.
 */
package com.neusoft.szair.model.food;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

//航食菜品VO对象
public class mealVO implements SOAPObject ,Serializable{
	/**
	 * Set and read only through the accessors; parse prints its errors and never stores them here.
	 */
	private Exception _exception = null;
	public void setexception(Exception exception) {
        this._exception = exception;
    }

    public Exception getexception() {
        return this._exception;
    }
    //生成xml
	public void toXml(XmlSerializer serializer,String nodeName,String targetNamespace) throws IOException{
		String namespace;
		if (targetNamespace != null && targetNamespace.length() > 0) {
            namespace = targetNamespace;
        } else {
            namespace = this.getNamespace();
        }
        serializer.startTag(namespace, nodeName);
        this.addAttributesToNode(serializer);
        this.addElementsToNode(serializer);
        serializer.endTag(namespace, nodeName);
	}
	
	public String getNamespace() {
        return "http://com/shenzhenair/mobilewebservice/fcmeal";
    }
	
	public void addAttributesToNode(XmlSerializer serializer) throws IOException {
    }
	
	/**
	 * secondMealTypeInfoVO calls this directly for each list entry and supplies the MEAL_LIST
	 * wrapper itself, so toXml is not involved there. A null field is left out entirely rather
	 * than written as an empty element.
	 */
	public void addElementsToNode(XmlSerializer serializer) throws IOException {
        if (this._MEAL_IMAGE_STR != null) {
            serializer.startTag(null, "MEAL_IMAGE_STR");
            serializer.text(_MEAL_IMAGE_STR);
            serializer.endTag(null, "MEAL_IMAGE_STR");
        }
        if (this._MEAL_NAME != null) {
            serializer.startTag(null, "MEAL_NAME");
            serializer.text(_MEAL_NAME);
            serializer.endTag(null, "MEAL_NAME");
        }
        if(this._IMG_URL != null){
        	serializer.startTag(null, "IMG_URL");
            serializer.text(_IMG_URL);
            serializer.endTag(null, "IMG_URL");
        }
    }
	
	//解析xml
	public void parse(SOAPBinding binding,XmlPullParser parser){
		try {
    		int eventType = parser.next();
    		do{
		    	switch(eventType){
		    	
		    	case XmlPullParser.END_TAG:
		    		return;
		    	case XmlPullParser.START_TAG:
		    		if ("MEAL_IMAGE_STR".equals(parser.getName())) {
		    			// If a child repeats, the later value replaces the earlier one. nextText
		    			// leaves the parser on the child's end tag.
		    			_MEAL_IMAGE_STR = parser.nextText();
		    		} else if ("MEAL_NAME".equals(parser.getName())) {
		    			_MEAL_NAME = parser.nextText();
		    		}else if("IMG_URL".equals(parser.getName())){
		    			_IMG_URL = parser.nextText();
		    		}
		    		else {
		    			// Any other child goes to a new UnknownSOAPObject whose result is
		    			// discarded, so the three fields are unaffected.
		    			UnknownSOAPObject unknown = new UnknownSOAPObject();
		    			unknown.parse(binding,parser);
		    		}
		    		break;
		    	}
		    }while ((eventType = parser.next()) != XmlPullParser.END_TAG);
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	//菜品图片
	public String _MEAL_IMAGE_STR = null;
	//菜品图片url
	public String _IMG_URL = null;
	//菜品名称
	public String _MEAL_NAME = null;

}
