/*
 * Holds two string results, IS_CANCEL_CONCERN and OP_RESULT, and converts them to and from XML in
 * the concern namespace. toXml opens the element and lets addElementsToNode write one child per
 * non-null field. parse reads the children of the element the parser is positioned on, until that
 * element's closing tag. It extends bookingResponseBaseVO, but none of the XML methods here write
 * or read anything from the superclass.
 */
package com.neusoft.szair.model.concerninfo;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class myConcernCancelResultVO  extends bookingResponseBaseVO implements SOAPObject {
	public String _IS_CANCEL_CONCERN = null;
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
	        // With a null or "" namespace the element is opened and closed in getNamespace's
	        // namespace; otherwise the given one is used.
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
		  // Fields are written in this fixed order, with no namespace. A null field is skipped,
		  // while "" gives an empty element. This override does not call the superclass, so only
		  // these two children appear.
		  if (_IS_CANCEL_CONCERN != null) {
	            serializer.startTag(null, "IS_CANCEL_CONCERN");
	            serializer.text(_IS_CANCEL_CONCERN);
	            serializer.endTag(null, "IS_CANCEL_CONCERN");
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
				// Moves off the element's own start tag, which must be the current event when
				// parse is called.
				int currentevent=parser.next();
	            while (true) {
	                switch (currentevent) {
	                case XmlPullParser.START_TAG:
	                		if("IS_CANCEL_CONCERN".equals(parser.getName())){
	                            // nextText returns the element's text and leaves the parser on its
	                            // end tag, so an empty IS_CANCEL_CONCERN sets "". A repeated
	                            // element overwrites the earlier value.
	                            this._IS_CANCEL_CONCERN = parser.nextText();
	                        } else if("OP_RESULT".equals(parser.getName())){
	                            this._OP_RESULT = parser.nextText();
	                        } else {
	                            UnknownSOAPObject _unknown = new UnknownSOAPObject();
	                            _unknown.parse(binding, parser);
	                        }
	                		break;
	                // The first end tag seen here closes the enclosing element, because each
	                // child's end tag was already consumed above.
	                case XmlPullParser.END_TAG:
	                    return;
	                } // end switch
	                currentevent = parser.next();
	            } // end while
	        } catch (XmlPullParserException e) {
	        	// Errors are printed and not rethrown, leaving any fields set before the failure
	        	// in place.
	        	e.printStackTrace();
	        } catch (IOException e) {
	        	e.printStackTrace();
	        }
		}

}
