/*
 * Holds one second-level meal category, a name and a list of mealVO dishes, and converts it to and
 * from XML. firstMealTypeInfoVO writes it through addElementsToNode and reads it through parse.
 * Dishes go out as one MEAL_LIST element per mealVO, each containing that dish's fields, followed
 * by SECOND_MEAL_TYPE.
 */
package com.neusoft.szair.model.food;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

//航食二级菜品信息对象
public class secondMealTypeInfoVO implements SOAPObject,Serializable {
	private Exception _exception = null;
	public void setexception(Exception exception) {
        this._exception = exception;
    }

    public Exception getexception() {
        return this._exception;
    }
	//菜品信息列表
	public List<mealVO> _MEAL_LIST = null;
	//二级菜品名称
	public String _SECOND_MEAL_TYPE = null;
	//生成xml
	public void toXml(XmlSerializer serializer,String nodeName,String targetNamespace) throws IOException{
		// A null or empty target namespace gives the element getNamespace's fixed value. The child
		// elements written here and by mealVO use no namespace.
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
	
	public void addElementsToNode(XmlSerializer serializer) throws IOException {
        if (this._MEAL_LIST != null) {
        	int size = this._MEAL_LIST.size();
        	if(size > 0){
        		for (int i = 0; i < size; i++) {
            		serializer.startTag(null, "MEAL_LIST");
            		// A null entry throws NullPointerException here, after the MEAL_LIST start tag
            		// has already been written.
            		_MEAL_LIST.get(i).addElementsToNode(serializer);
            		serializer.endTag(null, "MEAL_LIST");
            	}
        	}
        }
        if (this._SECOND_MEAL_TYPE != null) {
            serializer.startTag(null, "SECOND_MEAL_TYPE");
            serializer.text(_SECOND_MEAL_TYPE);
            serializer.endTag(null, "SECOND_MEAL_TYPE");
        }
    }
	
	//解析xml
	public void parse(SOAPBinding binding,XmlPullParser parser){
		try {
    		// The parser must be on this element's start tag. The loop handles this first event,
    		// then its exit test reads each further event and stops on this element's end tag.
    		int eventType = parser.next();
    		do{
		    	switch(eventType){
		    	
		    	case XmlPullParser.END_TAG:
		    		return;
		    	case XmlPullParser.START_TAG:
		    		if("MEAL_LIST".equals(parser.getName())){
		    			if(_MEAL_LIST ==null){
		    				_MEAL_LIST = new ArrayList<mealVO>();
		    			}
		    			// Each MEAL_LIST element adds one dish, keeping document order. The list
		    			// is created on the first dish, so a category with no dishes parses to a
		    			// null list.
		    			mealVO item = new mealVO();
		    			item.parse(binding,parser);
		    			_MEAL_LIST.add(item);
		    		}else if("SECOND_MEAL_TYPE".equals(parser.getName())){
		    			_SECOND_MEAL_TYPE = parser.nextText();
		    		}else {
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
}
