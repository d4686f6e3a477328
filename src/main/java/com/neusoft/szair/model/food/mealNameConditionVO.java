/*
 * Carries a list of meal names as repeated MEAL_NAME elements and converts it to and from XML.
 * toXml writes one wrapper element in the given or default namespace around the names. parse
 * collects the text of every MEAL_NAME child, in document order, until this element's end tag.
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

//航食菜品条件对象
public class mealNameConditionVO implements SOAPObject {
	private Exception _exception = null;
	public void setexception(Exception exception) {
        this._exception = exception;
    }

    public Exception getexception() {
        return this._exception;
    }
	
	public List<String> _MEAL_NAME = null;
	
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
        // A null list and an empty list both write no children, and parsing that output leaves the
        // list null rather than empty.
        if (this._MEAL_NAME != null) {
        	int size = this._MEAL_NAME.size();
        	if(size > 0){
        		for (int i = 0; i < size; i++) {
        			serializer.startTag(null,"MEAL_NAME");
        			serializer.text(_MEAL_NAME.get(i));
        			serializer.endTag(null,"MEAL_NAME");
        		}
        	}
        }
    }
	
	public void parse(SOAPBinding binding,XmlPullParser parser){
		try {
    		int eventType = parser.next();
    		do{
		    	switch(eventType){
		    	
		    	case XmlPullParser.END_TAG:
		    		return;
		    	case XmlPullParser.START_TAG:
		    		if("MEAL_NAME".equals(parser.getName())){
		    			if(_MEAL_NAME == null){
		    				_MEAL_NAME = new ArrayList<String>();
		    			}
		    			// nextText leaves the parser on the MEAL_NAME end tag, so the loop's next
		    			// read moves on to the following sibling; duplicate names are all kept.
		    			_MEAL_NAME.add(parser.nextText());
		    		}else {
		    			UnknownSOAPObject unknown = new UnknownSOAPObject();
		    			unknown.parse(binding, parser);
		    		}
		    		break;
		    	}
		    }while ((eventType = parser.next()) != XmlPullParser.END_TAG);
		} catch (XmlPullParserException e) {
			// Parse errors are only printed. The method returns normally, names read before the
			// error stay in the list, and _exception is not set.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
