/*
 * Carries a frequent-flyer query response (a list of vipMypax entries plus count, code and
 * message) and converts it to and from XML. toXml wraps addAttributesToNode and addElementsToNode
 * in an element named by the caller. parse rebuilds the fields from a pull parser and hands each
 * VIPMYPAX element to a new vipMypax to read.
 */
package com.neusoft.szair.model.frequentflyer;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class queryFrequentFlyerRespVO extends baseQueryRespVO implements SOAPObject {

	private Exception       _exception  = null;

	public  List<vipMypax>  _VIPMYPAX             = null;
	public  Integer        _COUNT     	       = null;
	public  String         _CODE   	       = null;
	public  String         _MSG   	       = null;

  public queryFrequentFlyerRespVO() {
  }

	public void setexception(Exception _exception){
		this._exception = _exception;
  }

	public Exception getexception(){
    return _exception;
	}
	
	public void toXml(XmlSerializer xml,String name,String namespace) throws IOException{
  	String ns = "";
    if (namespace != null && namespace.length()>0) {
    	ns = namespace;
    } else {
    	ns = getNamespace();
    }
    xml.startTag(ns, name);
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
                // A null list and an empty list both write nothing. Each entry is dereferenced, so
                // no entry may be null.
                if (_VIPMYPAX != null && _VIPMYPAX.size()>0) {
                    int len = _VIPMYPAX.size();
                    for (int i = 0; i < len ; i++ ){
                        // Each entry gets its own VIPMYPAX wrapper, so a list of two writes two
                        // sibling VIPMYPAX elements, each filled by that entry's
                        // addElementsToNode.
                        xml.startTag(null,"VIPMYPAX");
                        _VIPMYPAX.get(i).addElementsToNode(xml);
                        xml.endTag(null,"VIPMYPAX");
                    }
                }
                if (_COUNT != null) {
                    xml.startTag(null,"COUNT");
                    // COUNT is written as decimal text, so 3 becomes "3", and parse turns it back
                    // with Integer.valueOf.
                    xml.text(String.valueOf(_COUNT));
                    xml.endTag(null,"COUNT");
                }
                if (_CODE != null) {
                    xml.startTag(null,"CODE");
                    xml.text(_CODE);
                    xml.endTag(null,"CODE");
                }
                if (_MSG != null) {
                    xml.startTag(null,"MSG");
                    xml.text(_MSG);
                    xml.endTag(null,"MSG");
                }
    return;
  }
  				
	 // Reads child elements until the closing tag of this element; unknown children are skipped.
	 public void parse(SOAPBinding __binding,XmlPullParser xpp) {
	  	try {
	  		int eventType = xpp.next();
	  		while (eventType != XmlPullParser.END_TAG) {
	  			switch(eventType) {
		  		  case XmlPullParser.START_TAG:
		  		  {
		  		  			if("VIPMYPAX".equals(xpp.getName())) {
		  		  			  // The list is created only on the first VIPMYPAX, so a response with
		  		  			  // no entries leaves _VIPMYPAX null rather than empty.
		  		  			  if(_VIPMYPAX == null){
		  		  			      _VIPMYPAX = new ArrayList<vipMypax>();
		  		  			  }
		  		  		      vipMypax __vipMypax = new vipMypax();
		  		  		      // The loop relies on this call returning with the parser on the
		  		  		      // VIPMYPAX end tag, which the next() at the bottom then steps past.
		  		  		      __vipMypax.parse(__binding,xpp);
		  		  		  	  _VIPMYPAX.add(__vipMypax);
		  		  			} else
		  		  			if("COUNT".equals(xpp.getName())) {
		  		  			  // Non-numeric or empty COUNT text throws NumberFormatException.
		  		  			  // Neither catch block handles it, so it leaves parse.
		  		  			  _COUNT = Integer.valueOf(xpp.nextText());
		  		  			} else
		  		  			if("CODE".equals(xpp.getName())) {
		  		  			  // A repeated CODE or MSG overwrites the earlier value, unlike
		  		  			  // VIPMYPAX, which appends.
		  		  			  _CODE = xpp.nextText();
		  		  			} else
		  		  			if("MSG".equals(xpp.getName())) {
		  		  			  _MSG = xpp.nextText();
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
	  		e.printStackTrace();
	  	} catch (IOException e) {
	  		e.printStackTrace();
	  	}
	  }

}
