/*
 * Carries two string results, IS_CONCERN and OP_RESULT, and converts them to and from XML in the
 * concern namespace. toXml wraps the output of addElementsToNode in one element. parse reads the
 * children of the element the parser currently sits on until that element's closing tag. The class
 * also extends bookingResponseBaseVO, but none of the XML code below touches the superclass.
 */
package com.neusoft.szair.model.concerninfo;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class concernInfoReturnVO  extends bookingResponseBaseVO implements SOAPObject{
	public String _IS_CONCERN = null;
	public String _OP_RESULT = null;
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
	        // A null or empty namespace is replaced by getNamespace. A non-empty one is used as
	        // given for both the start tag and the end tag.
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
		        // Only the two fields declared here are written, and this override does not call
		        // the superclass. A null field produces no element, while "" produces an empty
		        // one.
		        if (_IS_CONCERN != null) {
		            serializer.startTag(null, "IS_CONCERN");
		            serializer.text(_IS_CONCERN);
		            serializer.endTag(null, "IS_CONCERN");
		        }
		        if (_OP_RESULT != null) {
		            serializer.startTag(null, "OP_RESULT");
		            serializer.text(_OP_RESULT);
		            serializer.endTag(null, "OP_RESULT");
		        }
		}

		@Override
		public void parse(SOAPBinding binding, XmlPullParser parser) {
            try {
                // This call moves past the start tag of the enclosing element, which parse expects
                // to be the current event.
                int currentevent = parser.next();
                while (true) {
                    switch (currentevent) {
                    case XmlPullParser.START_TAG:
                            if ("IS_CONCERN".equals(parser.getName())) {
                                // nextText consumes the text and stops on this child's end tag, so
                                // the next loop step starts after it. A repeated IS_CONCERN
                                // element overwrites the earlier value.
                                _IS_CONCERN =	 parser.nextText();
                            } else if ("OP_RESULT".equals(parser.getName())) {
                                _OP_RESULT =	 parser.nextText();
                            } else {
                                UnknownSOAPObject _unknown = new UnknownSOAPObject();
                            _unknown.parse(binding, parser);
                        }
                            break;
                    // Because child end tags are consumed above, the first END_TAG seen here
                    // closes the enclosing element and ends parsing.
                    case XmlPullParser.END_TAG:
                        return;
                    } // end switch
                    currentevent = parser.next();
                } // end while
            } catch (XmlPullParserException e) {
                // Exceptions are only printed, so a failed parse returns normally with whatever
                // fields it had already read.
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
		}

}
