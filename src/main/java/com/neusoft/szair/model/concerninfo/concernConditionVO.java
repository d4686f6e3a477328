/*
 * Holds a user ID and a mobile phone number as strings and converts them to and from XML in the
 * concern namespace. When writing, toXml opens the element, addElementsToNode writes one child per
 * non-null field, and toXml then closes the element. When reading, parse walks the children of an
 * element the parser has just entered and copies the text of known children into the public
 * fields. getMyConcernList nests it under GET_CONCERN_IMPORT.
 */
package com.neusoft.szair.model.concerninfo;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class concernConditionVO  implements SOAPObject{
	public String _USER_ID = null;
	public String _MOBILE_PHONE = null;
    private java.lang.Exception _exception = null;
	 public void setexception(java.lang.Exception _exception) {
	        this._exception = _exception;
	    }

	    public java.lang.Exception getexception() {
	        return _exception;
	    }
	    
	    @Override
	    public void toXml(XmlSerializer serializer, String name, String namespace) throws IOException {
	        String ns;
	        // A null or empty namespace falls back to getNamespace, so toXml(s, "x", null) and
	        // toXml(s, "x", "") both open x in the concern namespace.
	        if (namespace != null && namespace.length() > 0) {
	            ns = namespace;
	        } else {
	            ns = getNamespace();
	        }
	        serializer.startTag(ns, name);
	        addAttributesToNode(serializer);
	        addElementsToNode(serializer);
	        serializer.endTag(ns, name);
	    }

	    @Override
	    public String getNamespace() {
	        return "http://com/shenzhenair/mobilewebservice/concern";
	    }

		@Override
		public void addAttributesToNode(XmlSerializer serializer) throws IOException {
		}

		@Override
		public void addElementsToNode(XmlSerializer serializer) throws IOException {			
		        // A null field is left out entirely, but an empty string still writes an empty
		        // element. Child tags are written with no namespace.
		        if (_USER_ID != null) {
		            serializer.startTag(null, "USER_ID");
		            serializer.text(_USER_ID);
		            serializer.endTag(null, "USER_ID");
		        }
		        if (_MOBILE_PHONE != null) {
		            serializer.startTag(null, "MOBILE_PHONE");
		            serializer.text(_MOBILE_PHONE);
		            serializer.endTag(null, "MOBILE_PHONE");
		        }
		}

		@Override
		public void parse(SOAPBinding binding, XmlPullParser parser) {
            try {
                // The first next() steps off this element's own start tag, so the parser must be
                // positioned on that start tag when parse is called.
                int currentevent = parser.next();
                while (true) {
                    switch (currentevent) {
                    case XmlPullParser.START_TAG:
                            if ("USER_ID".equals(parser.getName())) {
                                // nextText leaves the parser on the child's end tag, so the
                                // END_TAG case only ever sees the closing tag of this element. An
                                // empty USER_ID element sets the field to "", and if the element
                                // repeats, the last value wins.
                                this._USER_ID =	 parser.nextText();
                            } else if ("MOBILE_PHONE".equals(parser.getName())) {
                                this._MOBILE_PHONE =	 parser.nextText();
                            } else {
                                UnknownSOAPObject _unknown = new UnknownSOAPObject();
                            _unknown.parse(binding, parser);
                        }
                            break;
                    // Text and whitespace events fall through to next(), and the first end tag
                    // reached here ends the parse.
                    case XmlPullParser.END_TAG:
                        return;
                    } // end switch
                    currentevent = parser.next();
                } // end while
            } catch (XmlPullParserException e) {
                // Errors are printed and not rethrown, so fields read before the failure keep
                // their values and the caller gets no signal.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
		}

}
