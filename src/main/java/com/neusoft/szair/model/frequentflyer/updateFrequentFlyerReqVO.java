/*
 * Carries the fields of a frequent-flyer update request, together with user and app identifiers,
 * and converts them to and from XML. toXml opens an element named by the caller in the given or
 * default namespace, lets addAttributesToNode and addElementsToNode fill it, and closes it. parse
 * reads child elements back from a pull parser and matches each tag name to the field of the same
 * name. Every public field is a String except _PAX_TYPE, which is an Integer written and read as
 * decimal text.
 */
package com.neusoft.szair.model.frequentflyer;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class updateFrequentFlyerReqVO extends baseReqVO implements SOAPObject {

	/**
	 * Held only for callers through setexception and getexception; toXml and parse neither read
	 * nor set it.
	 */
	private Exception       _exception  = null;

	/**
	 * Date values are kept as plain strings and passed through unchanged; no format is checked
	 * when writing or reading.
	 */
	public  String         _BIRTHDAY   	       = null;
	public  String         _DOC_ISSUE_DATE             = null;
	public  String         _DOC_ISSUE_NATION   	       = null;
	public  String         _DOC_NUM   	       = null;
	public  String         _DOC_TYPE   	       = null;
	public  String         _DOC_VALIDITY   	       = null;
	public  String         _EMAIL   	       = null;
	public  String         _FFP_NUM   	       = null;
	public  String         _FFP_TYPE   	       = null;
	public  String         _FIRSTNAME_CN   	       = null;
	public  String         _FIRSTNAME_EN   	       = null;
	public  String         _ID   	       = null;
	public  String         _MOBILE   	       = null;
	public  String         _MOBILE_DIST   	       = null;
	public  String         _MOBILE_NATION   	       = null;
	public  String         _NATIONALITY   	       = null;
	/**
	 * The one numeric field: toXml writes it with String.valueOf, and parse reads it with
	 * Integer.valueOf.
	 */
	public  Integer        _PAX_TYPE   	       = null;
	public  String         _RESIDENT_ADDR   	       = null;
	public  String         _RESIDENT_CITY   	       = null;
	public  String         _RESIDENT_NATION   	       = null;
	public  String         _RESIDENT_STATE   	       = null;
	public  String         _SEX   	       = null;
	public  String         _SPECIAL_REQ1   	       = null;
	public  String         _SPECIAL_REQ2   	       = null;
	public  String         _SURNAME_CN   	       = null;
	public  String         _SURNAME_EN   	       = null;
	/**
	 * These three identifiers are written last, in the same order and under the same tag names as
	 * in the query request.
	 */
	public  String         _USER_ID   	       = null;
	public  String         _APP_ID   	       = null;
	public  String         _APP_IP   	       = null;

  public updateFrequentFlyerReqVO() {
  }

	public void setexception(Exception _exception){
		this._exception = _exception;
  }

	public Exception getexception(){
    return _exception;
	}
	
	/**
	 * Example: toXml(xml, "update", null) writes an update element in the getNamespace namespace,
	 * whose children are the non-null fields, each in no namespace.
	 */
	public void toXml(XmlSerializer xml,String name,String namespace) throws IOException{
  	String ns = "";
    // A null or empty namespace falls back to getNamespace; any other value replaces it, but only
    // for this outer element.
    if (namespace != null && namespace.length()>0) {
    	ns = namespace;
    } else {
    	ns = getNamespace();
    }
    xml.startTag(ns, name);
    // An XmlSerializer takes attributes only straight after startTag, so this call must stay
    // before the children are written.
    addAttributesToNode(xml);
    addElementsToNode(xml);
    xml.endTag(ns, name);
  }
  
  public String getNamespace() {
	    return "http://com/szcares/member/webservice/fflyer";
	}
	
  /**
   * Writes nothing, so the outer element carries only its namespace and name.
   */
  public void addAttributesToNode(XmlSerializer xml) throws IOException {
    return;
  }

  public void addElementsToNode(XmlSerializer xml) throws IOException {
                // Children are written in this fixed order, one element per non-null field, while
                // parse accepts them in any order.
                if (_BIRTHDAY != null) {
                    xml.startTag(null,"BIRTHDAY");
                    // XmlSerializer.text escapes markup characters, so a value such as a&b is
                    // written as a&amp;b, and nextText reads it back as a&b.
                    xml.text(_BIRTHDAY);
                    xml.endTag(null,"BIRTHDAY");
                }
                if (_DOC_ISSUE_DATE != null) {
                    xml.startTag(null,"DOC_ISSUE_DATE");
                    xml.text(_DOC_ISSUE_DATE);
                    xml.endTag(null,"DOC_ISSUE_DATE");
                }
                if (_DOC_ISSUE_NATION != null) {
                    xml.startTag(null,"DOC_ISSUE_NATION");
                    xml.text(_DOC_ISSUE_NATION);
                    xml.endTag(null,"DOC_ISSUE_NATION");
                }
                if (_DOC_NUM != null) {
                    xml.startTag(null,"DOC_NUM");
                    xml.text(_DOC_NUM);
                    xml.endTag(null,"DOC_NUM");
                }
                if (_DOC_TYPE != null) {
                    xml.startTag(null,"DOC_TYPE");
                    xml.text(_DOC_TYPE);
                    xml.endTag(null,"DOC_TYPE");
                }
                if (_DOC_VALIDITY != null) {
                    xml.startTag(null,"DOC_VALIDITY");
                    xml.text(_DOC_VALIDITY);
                    xml.endTag(null,"DOC_VALIDITY");
                }
                // An empty string is not null, so it still produces an empty EMAIL element, which
                // parse reads back as an empty string rather than null.
                if (_EMAIL != null) {
                    xml.startTag(null,"EMAIL");
                    xml.text(_EMAIL);
                    xml.endTag(null,"EMAIL");
                }
                if (_FFP_NUM != null) {
                    xml.startTag(null,"FFP_NUM");
                    xml.text(_FFP_NUM);
                    xml.endTag(null,"FFP_NUM");
                }
                if (_FFP_TYPE != null) {
                    xml.startTag(null,"FFP_TYPE");
                    xml.text(_FFP_TYPE);
                    xml.endTag(null,"FFP_TYPE");
                }
                if (_FIRSTNAME_CN != null) {
                    xml.startTag(null,"FIRSTNAME_CN");
                    xml.text(_FIRSTNAME_CN);
                    xml.endTag(null,"FIRSTNAME_CN");
                }
                if (_FIRSTNAME_EN != null) {
                    xml.startTag(null,"FIRSTNAME_EN");
                    xml.text(_FIRSTNAME_EN);
                    xml.endTag(null,"FIRSTNAME_EN");
                }
                // The tag string here and the one in parse must change together; otherwise a
                // written value would land in the unknown-element branch when read back.
                if (_ID != null) {
                    xml.startTag(null,"ID");
                    xml.text(_ID);
                    xml.endTag(null,"ID");
                }
                if (_MOBILE != null) {
                    xml.startTag(null,"MOBILE");
                    xml.text(_MOBILE);
                    xml.endTag(null,"MOBILE");
                }
                if (_MOBILE_DIST != null) {
                    xml.startTag(null,"MOBILE_DIST");
                    xml.text(_MOBILE_DIST);
                    xml.endTag(null,"MOBILE_DIST");
                }
                if (_MOBILE_NATION != null) {
                    xml.startTag(null,"MOBILE_NATION");
                    xml.text(_MOBILE_NATION);
                    xml.endTag(null,"MOBILE_NATION");
                }
                if (_NATIONALITY != null) {
                    xml.startTag(null,"NATIONALITY");
                    xml.text(_NATIONALITY);
                    xml.endTag(null,"NATIONALITY");
                }
                if (_PAX_TYPE != null) {
                    xml.startTag(null,"PAX_TYPE");
                    // A _PAX_TYPE of 1 is written as the text 1; a null one leaves the element
                    // out.
                    xml.text(String.valueOf(_PAX_TYPE));
                    xml.endTag(null,"PAX_TYPE");
                }
                if (_RESIDENT_ADDR != null) {
                    xml.startTag(null,"RESIDENT_ADDR");
                    xml.text(_RESIDENT_ADDR);
                    xml.endTag(null,"RESIDENT_ADDR");
                }
                if (_RESIDENT_CITY != null) {
                    xml.startTag(null,"RESIDENT_CITY");
                    xml.text(_RESIDENT_CITY);
                    xml.endTag(null,"RESIDENT_CITY");
                }
                if (_RESIDENT_NATION != null) {
                    xml.startTag(null,"RESIDENT_NATION");
                    xml.text(_RESIDENT_NATION);
                    xml.endTag(null,"RESIDENT_NATION");
                }
                if (_RESIDENT_STATE != null) {
                    xml.startTag(null,"RESIDENT_STATE");
                    xml.text(_RESIDENT_STATE);
                    xml.endTag(null,"RESIDENT_STATE");
                }
                if (_SEX != null) {
                    xml.startTag(null,"SEX");
                    xml.text(_SEX);
                    xml.endTag(null,"SEX");
                }
                if (_SPECIAL_REQ1 != null) {
                    xml.startTag(null,"SPECIAL_REQ1");
                    xml.text(_SPECIAL_REQ1);
                    xml.endTag(null,"SPECIAL_REQ1");
                }
                if (_SPECIAL_REQ2 != null) {
                    xml.startTag(null,"SPECIAL_REQ2");
                    xml.text(_SPECIAL_REQ2);
                    xml.endTag(null,"SPECIAL_REQ2");
                }
                if (_SURNAME_CN != null) {
                    xml.startTag(null,"SURNAME_CN");
                    xml.text(_SURNAME_CN);
                    xml.endTag(null,"SURNAME_CN");
                }
                if (_SURNAME_EN != null) {
                    xml.startTag(null,"SURNAME_EN");
                    xml.text(_SURNAME_EN);
                    xml.endTag(null,"SURNAME_EN");
                }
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
                // A new field needs both a block like this one and a matching branch in parse, or
                // it is neither written nor read back.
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
	  		// The first next() moves past this element's own start tag, so the parser must sit on
	  		// that tag when parse is called.
	  		int eventType = xpp.next();
	  		// The loop ends at the first END_TAG it sees; other events, such as text between
	  		// children, fall through the switch unused.
	  		while (eventType != XmlPullParser.END_TAG) {
	  			switch(eventType) {
		  		  case XmlPullParser.START_TAG:
		  		  {
		  		  			if("BIRTHDAY".equals(xpp.getName())) {
		  		  			  // nextText reads the child's text and leaves the parser on the
		  		  			  // child's end tag. The next() at the bottom steps past that tag, so
		  		  			  // it never ends this loop.
		  		  			  _BIRTHDAY = xpp.nextText();
		  		  			} else
		  		  			if("DOC_ISSUE_DATE".equals(xpp.getName())) {
		  		  			  _DOC_ISSUE_DATE = xpp.nextText();
		  		  			} else
		  		  			if("DOC_ISSUE_NATION".equals(xpp.getName())) {
		  		  			  _DOC_ISSUE_NATION = xpp.nextText();
		  		  			} else
		  		  			if("DOC_NUM".equals(xpp.getName())) {
		  		  			  _DOC_NUM = xpp.nextText();
		  		  			} else
		  		  			if("DOC_TYPE".equals(xpp.getName())) {
		  		  			  _DOC_TYPE = xpp.nextText();
		  		  			} else
		  		  			if("DOC_VALIDITY".equals(xpp.getName())) {
		  		  			  _DOC_VALIDITY = xpp.nextText();
		  		  			} else
		  		  			if("EMAIL".equals(xpp.getName())) {
		  		  			  _EMAIL = xpp.nextText();
		  		  			} else
		  		  			if("FFP_NUM".equals(xpp.getName())) {
		  		  			  _FFP_NUM = xpp.nextText();
		  		  			} else
		  		  			if("FFP_TYPE".equals(xpp.getName())) {
		  		  			  _FFP_TYPE = xpp.nextText();
		  		  			} else
		  		  			if("FIRSTNAME_CN".equals(xpp.getName())) {
		  		  			  _FIRSTNAME_CN = xpp.nextText();
		  		  			} else
		  		  			if("FIRSTNAME_EN".equals(xpp.getName())) {
		  		  			  _FIRSTNAME_EN = xpp.nextText();
		  		  			} else
		  		  			if("ID".equals(xpp.getName())) {
		  		  			  _ID = xpp.nextText();
		  		  			} else
		  		  			if("MOBILE".equals(xpp.getName())) {
		  		  			  _MOBILE = xpp.nextText();
		  		  			} else
		  		  			if("MOBILE_DIST".equals(xpp.getName())) {
		  		  			  _MOBILE_DIST = xpp.nextText();
		  		  			} else
		  		  			if("MOBILE_NATION".equals(xpp.getName())) {
		  		  			  _MOBILE_NATION = xpp.nextText();
		  		  			} else
		  		  			if("NATIONALITY".equals(xpp.getName())) {
		  		  			  _NATIONALITY = xpp.nextText();
		  		  			} else
		  		  			if("PAX_TYPE".equals(xpp.getName())) {
		  		  			  // Text that is empty or not a whole number, such as 1.0, throws
		  		  			  // NumberFormatException. Neither catch block below handles it, so it
		  		  			  // escapes parse and leaves later fields unread.
		  		  			  _PAX_TYPE = Integer.valueOf(xpp.nextText());
		  		  			} else
		  		  			if("RESIDENT_ADDR".equals(xpp.getName())) {
		  		  			  // parse never clears fields first, so on a reused object a tag
		  		  			  // absent from the input keeps its earlier value rather than becoming
		  		  			  // null.
		  		  			  _RESIDENT_ADDR = xpp.nextText();
		  		  			} else
		  		  			if("RESIDENT_CITY".equals(xpp.getName())) {
		  		  			  _RESIDENT_CITY = xpp.nextText();
		  		  			} else
		  		  			if("RESIDENT_NATION".equals(xpp.getName())) {
		  		  			  _RESIDENT_NATION = xpp.nextText();
		  		  			} else
		  		  			if("RESIDENT_STATE".equals(xpp.getName())) {
		  		  			  _RESIDENT_STATE = xpp.nextText();
		  		  			} else
		  		  			if("SEX".equals(xpp.getName())) {
		  		  			  _SEX = xpp.nextText();
		  		  			} else
		  		  			if("SPECIAL_REQ1".equals(xpp.getName())) {
		  		  			  _SPECIAL_REQ1 = xpp.nextText();
		  		  			} else
		  		  			if("SPECIAL_REQ2".equals(xpp.getName())) {
		  		  			  _SPECIAL_REQ2 = xpp.nextText();
		  		  			} else
		  		  			if("SURNAME_CN".equals(xpp.getName())) {
		  		  			  _SURNAME_CN = xpp.nextText();
		  		  			} else
		  		  			if("SURNAME_EN".equals(xpp.getName())) {
		  		  			  _SURNAME_EN = xpp.nextText();
		  		  			} else
		  		  			if("USER_ID".equals(xpp.getName())) {
		  		  			  // A repeated tag overwrites: two USER_ID children leave only the
		  		  			  // second value.
		  		  			  _USER_ID = xpp.nextText();
		  		  			} else
		  		  			if("APP_ID".equals(xpp.getName())) {
		  		  			  _APP_ID = xpp.nextText();
		  		  			} else
		  		  			if("APP_IP".equals(xpp.getName())) {
		  		  			  _APP_IP = xpp.nextText();
		  		  			} else {
		  		  			  // Any other child, including a known name in a different case, since
		  		  			  // equals is case-sensitive, is handed to UnknownSOAPObject with the
		  		  			  // parser on its start tag.
		  		  			  UnknownSOAPObject __myunknown = new UnknownSOAPObject();
		  		  			  __myunknown.parse(__binding, xpp);
		  		  			}
		  		  } break;
		  		  // END_DOCUMENT takes no action here, so the loop still waits for an END_TAG.
		  		  case XmlPullParser.END_DOCUMENT:
	  		    {
	  		    }  			  
	  			}
	  			eventType = xpp.next();
	  		}
	  	} catch (XmlPullParserException e) {
	  		// Errors are printed and not rethrown, so the caller gets an object holding only the
	  		// fields read before the failure.
	  		e.printStackTrace();
	  	} catch (IOException e) {
	  		e.printStackTrace();
	  	}
	  }

}
