/*
 * Wraps one concernConditionVO under a GET_CONCERN_IMPORT element in the concern namespace. toXml
 * writes the outer element and then the wrapper, and the nested object's children go inside the
 * wrapper. parse reads the outer element's children, builds a fresh concernConditionVO when it
 * meets GET_CONCERN_IMPORT, and lets that object read its own contents.
 */
package com.neusoft.szair.model.concerninfo;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class getMyConcernList   implements SOAPObject{
	/**
	 * If this is null, addElementsToNode writes an empty outer element with no GET_CONCERN_IMPORT
	 * child.
	 */
	public concernConditionVO _GET_CONCERN_IMPORT = null;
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
	        // Null or empty falls back to getNamespace. The nested tags written later carry no
	        // namespace regardless.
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
        if (_GET_CONCERN_IMPORT != null) {
            // The wrapper tag is written here, and the nested object's addElementsToNode, not its
            // toXml, fills it. That way USER_ID and MOBILE_PHONE appear directly inside
            // GET_CONCERN_IMPORT with no extra element.
            serializer.startTag(null, "GET_CONCERN_IMPORT");
            (_GET_CONCERN_IMPORT).addElementsToNode(serializer);
            serializer.endTag(null, "GET_CONCERN_IMPORT");
        }
		}
	
		@Override
		public void parse(SOAPBinding binding, XmlPullParser parser) {
			try {
				// The parser must start on the outer element's start tag, and this call moves past
				// it.
				int currentevent=parser.next();
	            while (true) {
	                switch (currentevent) {
	                case XmlPullParser.START_TAG:
	                		if("GET_CONCERN_IMPORT".equals(parser.getName())) {
	                			// A new object replaces any earlier one. Its parse starts from the
	                			// GET_CONCERN_IMPORT start tag and returns on that tag's end tag,
	                			// so the next() below moves on to what follows the wrapper.
	                			this._GET_CONCERN_IMPORT = new concernConditionVO();
	                            ((SOAPObject)_GET_CONCERN_IMPORT).parse(binding, parser);
	                		}else {
	                            UnknownSOAPObject _unknown = new UnknownSOAPObject();
	                            // Children other than GET_CONCERN_IMPORT are passed to
	                            // UnknownSOAPObject and are not kept.
	                            _unknown.parse(binding, parser);
	                        }
	                		break;
	                case XmlPullParser.END_TAG:
	                    // Only the outer element's closing tag reaches this case, because nested
	                    // end tags are consumed by the child parse.
	                    return;
	                } // end switch
	                currentevent = parser.next();
	            } // end while
	        } catch (XmlPullParserException e) {
	        	// Errors are printed and not rethrown, so parse returns with whatever it had built
	        	// so far.
	        	e.printStackTrace();
	        } catch (IOException e) {
	        	e.printStackTrace();
	        }
		}
}
