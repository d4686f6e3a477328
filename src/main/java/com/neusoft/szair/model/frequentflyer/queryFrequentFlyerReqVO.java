/*
 * Carries the user and app identifiers of a frequent-flyer query request and converts them to and
 * from XML. toXml opens an element named by the caller, has addAttributesToNode and
 * addElementsToNode fill it, and then closes it. parse fills the same public fields back from a
 * pull parser, matching each child by its tag name.
 */
package com.neusoft.szair.model.frequentflyer;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryFrequentFlyerReqVO extends baseReqVO implements SOAPObject {

	private Exception       _exception  = null;

	public  String         _USER_ID   	       = null;
	public  String         _APP_ID   	       = null;
	public  String         _APP_IP   	       = null;

  public queryFrequentFlyerReqVO() {
  }

	public void setexception(Exception _exception){
		this._exception = _exception;
  }

	public Exception getexception(){
    return _exception;
	}
	
	public void toXml(XmlSerializer xml,String name,String namespace) throws IOException{
  	String ns = "";
    // A null or empty namespace falls back to getNamespace.
    if (namespace != null && namespace.length()>0) {
    	ns = namespace;
    } else {
    	ns = getNamespace();
    }
    xml.startTag(ns, name);
    // An XmlSerializer accepts attributes only straight after startTag and before any child
    // content, so this call must stay ahead of addElementsToNode.
    addAttributesToNode(xml);
    addElementsToNode(xml);
    xml.endTag(ns, name);
  }
  
  public String getNamespace() {
	    return "http://com/szcares/member/webservice/fflyer";
	}
	
  public void addAttributesToNode(XmlSerializer xml) throws IOException {
    return;
  }

  public void addElementsToNode(XmlSerializer xml) throws IOException {
                // A null field is left out entirely, while an empty string still yields an empty
                // element.
                if (_USER_ID != null) {
                    xml.startTag(null,"USER_ID");
                    xml.text(_USER_ID);
                    xml.endTag(null,"USER_ID");
                }
                if (_APP_ID != null) {
                    xml.startTag(null,"APP_ID");
                    xml.text(_APP_ID);
                    xml.endTag(null,"APP_ID");
                }
                if (_APP_IP != null) {
                    xml.startTag(null,"APP_IP");
                    xml.text(_APP_IP);
                    xml.endTag(null,"APP_IP");
                }
    return;
  }
  				
	 // Reads child elements until the closing tag of this element; unknown children are skipped.
	 public void parse(SOAPBinding __binding,XmlPullParser xpp) {
	  	try {
	  		// The first next() steps past this element's own start tag, so the parser must be
	  		// positioned on that tag when parse is called.
	  		int eventType = xpp.next();
	  		while (eventType != XmlPullParser.END_TAG) {
	  			switch(eventType) {
		  		  case XmlPullParser.START_TAG:
		  		  {
		  		  			if("USER_ID".equals(xpp.getName())) {
		  		  			  // nextText leaves the parser on the child's end tag, and the next()
		  		  			  // at the bottom skips it; otherwise that end tag would stop the loop
		  		  			  // early.
		  		  			  _USER_ID = xpp.nextText();
		  		  			} else
		  		  			if("APP_ID".equals(xpp.getName())) {
		  		  			  _APP_ID = xpp.nextText();
		  		  			} else
		  		  			if("APP_IP".equals(xpp.getName())) {
		  		  			  _APP_IP = xpp.nextText();
		  		  			} else {
		  		  			  UnknownSOAPObject __myunknown = new UnknownSOAPObject();
		  		  			  __myunknown.parse(__binding, xpp);
		  		  			}
		  		  } break;
		  		  case XmlPullParser.END_DOCUMENT:
	  		    {
	  		    }  			  
	  			}
	  			eventType = xpp.next();
	  		}
	  	} catch (XmlPullParserException e) {
	  		// Parse errors are printed, not rethrown, so fields read before the failure keep their
	  		// values.
	  		e.printStackTrace();
	  	} catch (IOException e) {
	  		e.printStackTrace();
	  	}
	  }

}
