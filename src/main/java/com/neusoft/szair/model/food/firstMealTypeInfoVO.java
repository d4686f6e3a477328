/*
 * Holds one first-level meal category, a name and a list of secondMealTypeInfoVO subcategories,
 * and converts it to and from XML. toXml opens the element in the given or default namespace and
 * lets addElementsToNode write the children. parse must start with the parser on this element's
 * start tag; it reads children up to this element's end tag and builds one subcategory for each
 * SECOND_MEAL_LIST element.
 */
package com.neusoft.szair.model.food;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

//航食一级菜品类型
public class firstMealTypeInfoVO implements SOAPObject {
	private Exception _exception = null;
	public void setexception(Exception exception) {
        this._exception = exception;
    }

    public Exception getexception() {
        return this._exception;
    }
	//一级菜品名称
	public String _FIRST_MEAL_TYPE = null;
	//二级菜品信息列表
	public List<secondMealTypeInfoVO> _SECOND_MEAL_LIST = null;
	//生成xml
	public void toXml(XmlSerializer serializer,String nodeName,String targetNamespace) throws IOException{
		String namespace;
		// A null or empty target namespace falls back to the fixed namespace returned by
		// getNamespace.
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
        if (this._FIRST_MEAL_TYPE != null) {
            serializer.startTag(null, "FIRST_MEAL_TYPE");
            serializer.text(_FIRST_MEAL_TYPE);
            serializer.endTag(null, "FIRST_MEAL_TYPE");
        }
        if (this._SECOND_MEAL_LIST != null) {
        	int size = this._SECOND_MEAL_LIST.size();
        	if(size > 0){
        		for (int i = 0; i < size; i++) {
            		serializer.startTag(null, "SECOND_MEAL_LIST");
            		// Each entry writes only its children, so its own namespace is not used and
            		// the SECOND_MEAL_LIST tag serves as its wrapper; two entries give two sibling
            		// SECOND_MEAL_LIST elements. A null entry throws NullPointerException.
            		_SECOND_MEAL_LIST.get(i).addElementsToNode(serializer);
            		serializer.endTag(null, "SECOND_MEAL_LIST");
            	}
        	}
        }
    }
	
	//解析xml
	public void parse(SOAPBinding binding,XmlPullParser parser){
		try {
    		// The first event after the start tag is handled inside the loop, and the loop's exit
    		// test reads each later event. The END_TAG case can therefore only fire on an empty
    		// element, and text events are ignored.
    		int eventType = parser.next();
    		do{
		    	switch(eventType){
		    	
		    	case XmlPullParser.END_TAG:
		    		return;
		    	case XmlPullParser.START_TAG:
		    		if ("FIRST_MEAL_TYPE".equals(parser.getName())) {
		    			_FIRST_MEAL_TYPE = parser.nextText();
		    		} else if("SECOND_MEAL_LIST".equals(parser.getName())){
		    			if(_SECOND_MEAL_LIST ==null){
		    				_SECOND_MEAL_LIST = new ArrayList<secondMealTypeInfoVO>();
		    			}
		    			// Each occurrence adds a new item. item.parse leaves the parser on the
		    			// child's end tag, so the loop's next read moves past it.
		    			secondMealTypeInfoVO item = new secondMealTypeInfoVO();
		    			item.parse(binding,parser);
		    			_SECOND_MEAL_LIST.add(item);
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
