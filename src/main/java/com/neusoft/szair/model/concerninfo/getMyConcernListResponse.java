/*
 * Wraps one myConcernResultVO under a GET_CONCERN_RUSULT element in the concern namespace. toXml
 * writes the outer element, and addElementsToNode places the nested object's children inside the
 * wrapper. parse walks the outer element's children, builds a new myConcernResultVO on
 * GET_CONCERN_RUSULT, and lets it read its own subtree before the loop continues.
 */
package com.neusoft.szair.model.concerninfo;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class getMyConcernListResponse  implements SOAPObject{
	/**
	 * A null value means only the empty outer element is written.
	 */
	public myConcernResultVO _GET_CONCERN_RUSULT = null;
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
	        // A null or empty namespace becomes getNamespace for both the opening and the closing
	        // tag.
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
        if (_GET_CONCERN_RUSULT != null) {
            // The nested object's elements are written straight inside the wrapper tag through its
            // addElementsToNode, so no extra element and no namespace are added for them.
            serializer.startTag(null, "GET_CONCERN_RUSULT");
            (_GET_CONCERN_RUSULT).addElementsToNode(serializer);
            serializer.endTag(null, "GET_CONCERN_RUSULT");
        }
		}
	
		@Override
		public void parse(SOAPBinding binding, XmlPullParser parser) {
			try {
				// This call skips the outer start tag, where the parser must be positioned when
				// parse is called.
				int currentevent=parser.next();
	            while (true) {
	                switch (currentevent) {
	                case XmlPullParser.START_TAG:
	                		if("GET_CONCERN_RUSULT".equals(parser.getName())) {
	                			// Each GET_CONCERN_RUSULT tag creates a new object, so if the tag
	                			// repeats, the last one is kept. The nested parse returns on the
	                			// wrapper's end tag, and the next() below moves past it.
	                			this._GET_CONCERN_RUSULT = new myConcernResultVO();
	                            ((SOAPObject)_GET_CONCERN_RUSULT).parse(binding, parser);
	                		}else {
	                            UnknownSOAPObject _unknown = new UnknownSOAPObject();
	                            // Other children are handed to UnknownSOAPObject, and nothing from
	                            // them is stored here.
	                            _unknown.parse(binding, parser);
	                        }
	                		break;
	                case XmlPullParser.END_TAG:
	                    // Nested end tags are consumed by the nested parse, so this case is
	                    // reached on the outer closing tag and ends the method.
	                    return;
	                } // end switch
	                currentevent = parser.next();
	            } // end while
	        } catch (XmlPullParserException e) {
	        	// Exceptions are printed and swallowed, so the caller gets back an object that may
	        	// have been only partly filled.
	        	e.printStackTrace();
	        } catch (IOException e) {
	        	e.printStackTrace();
	        }
		}
}
