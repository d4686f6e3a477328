/*
 * Carries a list of offering values as repeated OFFERING elements and converts it to and from XML.
 * toXml wraps the values in one element in the given or default namespace. parse gathers the text
 * of each OFFERING child, in document order, until this element's end tag.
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

//航食菜品区分条件对象
public class offeringConditionVO implements SOAPObject {
	private Exception _exception = null;
	public void setexception(Exception exception) {
        this._exception = exception;
    }

    public Exception getexception() {
        return this._exception;
    }
	public List<String> _OFFERING = null;
	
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
        if (this._OFFERING != null) {
        	int size = this._OFFERING.size();
        	if(size > 0){
        		// Values are written in list order, one element each. For a list of "A" and "B",
        		// the output is two OFFERING elements holding those texts inside the wrapper.
        		for (int i = 0; i < size; i++) {
        			serializer.startTag(null,"OFFERING");
        			serializer.text(_OFFERING.get(i));
        			serializer.endTag(null,"OFFERING");
        		}
        	}
        }
    }
	
	public void parse(SOAPBinding binding,XmlPullParser parser){
		try {
    		// Called with the parser on this element's start tag. An empty element yields END_TAG
    		// here, and the method returns with the list still null.
    		int eventType = parser.next();
    		do{
		    	switch(eventType){
		    	
		    	case XmlPullParser.END_TAG:
		    		return;
		    	case XmlPullParser.START_TAG:
		    		if("OFFERING".equals(parser.getName())){
		    			if(_OFFERING == null){
		    				_OFFERING = new ArrayList<String>();
		    			}
		    			_OFFERING.add(parser.nextText());
		    		}else {
		    			// Unrecognized children are handed to a new UnknownSOAPObject whose result
		    			// is discarded; they never reach _OFFERING.
		    			UnknownSOAPObject unknown = new UnknownSOAPObject();
		    			unknown.parse(binding, parser);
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
