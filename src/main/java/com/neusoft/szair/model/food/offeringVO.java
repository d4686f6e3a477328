/*
 * Describes one offering: its type string and a single offeringNameVO holding the offering's meal
 * names. Writing nests the name object's MEAL_NAME elements inside an OFFERING_NAME_LIST element,
 * followed by OFFERING_TYPE. Parsing accepts the two children in any order and delegates the name
 * element to a new offeringNameVO.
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

//航食菜品区分信息VO
public class offeringVO implements SOAPObject,Serializable {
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
  	 * For names A and B and type X, this writes OFFERING_NAME_LIST containing two MEAL_NAME
  	 * elements, then OFFERING_TYPE with text X. Each part is skipped when its field is null.
  	 */
  	public void addElementsToNode(XmlSerializer serializer) throws IOException {
          if (this._OFFERING_NAME_LIST != null) {
              serializer.startTag(null, "OFFERING_NAME_LIST");
              _OFFERING_NAME_LIST.addElementsToNode(serializer);
              serializer.endTag(null, "OFFERING_NAME_LIST");
          }
          if (this._OFFERING_TYPE != null) {
              serializer.startTag(null, "OFFERING_TYPE");
              serializer.text(_OFFERING_TYPE);
              serializer.endTag(null, "OFFERING_TYPE");
          }
      }
  	
  	//解析xml
  	public void parse(SOAPBinding binding,XmlPullParser parser){
  		try {
      		int eventType = parser.next();
      		do{
  		    	switch(eventType){
  		    	
  		    	// Only reachable when the element is empty, in which case both fields keep their
  		    	// current values.
  		    	case XmlPullParser.END_TAG:
  		    		return;
  		    	case XmlPullParser.START_TAG:
  		    		if ("OFFERING_NAME_LIST".equals(parser.getName())) {
  		    			// A new object is built for every OFFERING_NAME_LIST element, so if the
  		    			// element repeats only the last one is kept. Its parse leaves the parser
  		    			// on that element's end tag.
  		    			offeringNameVO item = new offeringNameVO();
  		    			item.parse(binding, parser);
  		    			_OFFERING_NAME_LIST = item;
  		    		} else if("OFFERING_TYPE".equals(parser.getName())){
  		    			_OFFERING_TYPE = parser.nextText();
  		    		}
  		    		else {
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

	/**
	 * A single offeringNameVO; the meal names are in its _MEAL_NAME list.
	 */
	public offeringNameVO _OFFERING_NAME_LIST = null;
	public String _OFFERING_TYPE = null;
}
