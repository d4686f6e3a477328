/*
 * Holds the meal names belonging to one offering and converts them to and from XML as repeated
 * MEAL_NAME elements. offeringVO writes it through addElementsToNode inside its OFFERING_NAME_LIST
 * element and reads it back through parse. toXml instead adds its own wrapper element in the given
 * or default namespace.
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

//菜品区分名称对象
public class offeringNameVO implements SOAPObject ,Serializable{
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
	
	public void addElementsToNode(XmlSerializer serializer) throws IOException {
        // Null and empty lists both produce no output, so an offering with no names parses back to
        // a null list.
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
	
	//解析xml
	public void parse(SOAPBinding binding,XmlPullParser parser){
		try {
    		// Reads the event right after the start tag and appends each MEAL_NAME text in order.
    		// It returns on this element's end tag, leaving the parser there for the caller's
    		// loop.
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
		    			_MEAL_NAME.add(parser.nextText());
		    		}else {
		    			UnknownSOAPObject unknown = new UnknownSOAPObject();
		    			unknown.parse(binding, parser);
		    		}
		    		break;
		    	}
		    }while ((eventType = parser.next()) != XmlPullParser.END_TAG);
		} catch (XmlPullParserException e) {
			// Errors are printed and swallowed, and the caller continues with whatever names were
			// read.
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public List<String> _MEAL_NAME = null;
}
