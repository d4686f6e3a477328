/*
 * Holds one flight's status details as 24 plain strings and converts them to and from XML in the
 * concern namespace. toXml opens an element, and addElementsToNode writes one child per non-null
 * field in declaration order. parse reads the children of the element the parser is positioned on
 * and fills matching fields in any order, until that element's closing tag. No value is converted
 * or checked; each value stays exactly the text found between the tags.
 */
package com.neusoft.szair.model.concerninfo;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class flightDynaInfoVO  implements SOAPObject{
	
	/**
	 * Each field maps to a child element whose name is the field name without the leading
	 * underscore, for example _GATE_NUM and GATE_NUM. A field stays null until it is set directly
	 * or its element is seen by parse.
	 */
	public String _ACTYPE=null;
	public String _ARR_TIME=null;
	public String _DEP_TIME=null;
	public String _DST_CITY=null;
	public String _DST_CITY_CH=null;
	public String _EXPECTED_ARR_TIME=null;
	public String _EXPECTED_DEP_TIME=null;
	public String _FLIGHT_NO=null;
	public String _GATE_NUM=null;
	public String _LUGGAGE=null;
	public String _ORG_CITY=null;
	public String _ORG_CITY_CH=null;
	public String _PRE_ARR_TIME=null;
	public String _PRE_DEP_TIME=null;
	public String _REASON=null;
	public String _STATE=null;
	public String _ARR_AIRPORT=null;
	public String _DEP_AIRPORT=null;
	public String _FLIGHT_H_TERMINAL=null;
	public String _FLIGHT_TERMINAL =null;
	public String _PROBABILITY=null;
	public String _FLIGHT_AGE=null;
	public String _DURING_MIN=null;
	public String _LATE_MIN=	 null;
	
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
	        // An empty namespace is treated the same as null: both fall back to getNamespace. Any
	        // other string is used unchanged for the start tag and the end tag.
	        if (namespace != null && namespace.length() > 0) {
	            ns = namespace;
	        } else {
	            ns = getNamespace();
	        }
	
	        // The attribute step runs before the children, which XmlSerializer requires because
	        // attributes must be written while the start tag is still open.
	        serializer.startTag(ns, name);
	        addAttributesToNode(serializer);
	        addElementsToNode(serializer);
	        serializer.endTag(ns, name);
	    }
	
	    @Override
	    public String getNamespace() {
	        return "http://com/shenzhenair/mobilewebservice/concern";
	    }
		/**
		 * No attributes are written, so every value travels as a child element.
		 */
		@Override
		public void addAttributesToNode(XmlSerializer serializer) throws IOException {
		}
	
		@Override
		public void addElementsToNode(XmlSerializer serializer) throws IOException {			
		// Each block writes a child only when its field is non-null, so an object with all fields
		// null produces just the empty wrapper. A field set to "" still yields an empty element.
		// Children are written without a namespace, in the fixed order of these blocks, not in the
		// order parse read them.
		if (_ACTYPE != null) {
            serializer.startTag(null, "ACTYPE");
            // Calling toString on a String returns the same string, so this writes the same text
            // as the other blocks that pass the field directly.
            serializer.text(_ACTYPE.toString());
            serializer.endTag(null, "ACTYPE");
        }
        if (_ARR_TIME != null) {
            serializer.startTag(null, "ARR_TIME");
            serializer.text(_ARR_TIME);
            serializer.endTag(null, "ARR_TIME");
        }
        if (_DEP_TIME != null) {
            serializer.startTag(null, "DEP_TIME");
            serializer.text(_DEP_TIME);
            serializer.endTag(null, "DEP_TIME");
        }
        if (_DST_CITY != null) {
            serializer.startTag(null, "DST_CITY");
            serializer.text(_DST_CITY);
            serializer.endTag(null, "DST_CITY");
        }
        if (_DST_CITY_CH != null) {
            serializer.startTag(null, "DST_CITY_CH");
            serializer.text(_DST_CITY_CH);
            serializer.endTag(null, "DST_CITY_CH");
        }	
        if (_EXPECTED_ARR_TIME != null) {
            serializer.startTag(null, "EXPECTED_ARR_TIME");
            serializer.text(_EXPECTED_ARR_TIME);
            serializer.endTag(null, "EXPECTED_ARR_TIME");
        }
        if (_EXPECTED_DEP_TIME != null) {
            serializer.startTag(null, "EXPECTED_DEP_TIME");
            serializer.text(_EXPECTED_DEP_TIME);
            serializer.endTag(null, "EXPECTED_DEP_TIME");
        }
        if (_FLIGHT_NO != null) {
            serializer.startTag(null, "FLIGHT_NO");
            // As with ACTYPE, toString on a String field writes exactly the stored text.
            serializer.text(_FLIGHT_NO.toString());
            serializer.endTag(null, "FLIGHT_NO");
        }
        if (_GATE_NUM != null) {
            serializer.startTag(null, "GATE_NUM");
            serializer.text(_GATE_NUM);
            serializer.endTag(null, "GATE_NUM");
        }
        if (_LUGGAGE != null) {
            serializer.startTag(null, "LUGGAGE");
            serializer.text(_LUGGAGE);
            serializer.endTag(null, "LUGGAGE");
        }
        if (_ORG_CITY != null) {
            serializer.startTag(null, "ORG_CITY");
            serializer.text(_ORG_CITY);
            serializer.endTag(null, "ORG_CITY");
        }
        if (_ORG_CITY_CH != null) {
            serializer.startTag(null, "ORG_CITY_CH");
            serializer.text(_ORG_CITY_CH);
            serializer.endTag(null, "ORG_CITY_CH");
        }
        if (_PRE_ARR_TIME != null) {
            serializer.startTag(null, "PRE_ARR_TIME");
            serializer.text(_PRE_ARR_TIME);
            serializer.endTag(null, "PRE_ARR_TIME");
        }
        if (_PRE_DEP_TIME != null) {
            serializer.startTag(null, "PRE_DEP_TIME");
            serializer.text(_PRE_DEP_TIME);
            serializer.endTag(null, "PRE_DEP_TIME");
        }
        if (_REASON != null) {
            serializer.startTag(null, "REASON");
            serializer.text(_REASON);
            serializer.endTag(null, "REASON");
        }
        if (_STATE != null) {
            serializer.startTag(null, "STATE");
            serializer.text(_STATE);
            serializer.endTag(null, "STATE");
        }
        if (_ARR_AIRPORT != null) {
            serializer.startTag(null, "ARR_AIRPORT");
            serializer.text(_ARR_AIRPORT);
            serializer.endTag(null, "ARR_AIRPORT");
        }
        if (_DEP_AIRPORT != null) {
            serializer.startTag(null, "DEP_AIRPORT");
            serializer.text(_DEP_AIRPORT);
            serializer.endTag(null, "DEP_AIRPORT");
        }
        if (_FLIGHT_H_TERMINAL != null) {
            serializer.startTag(null, "FLIGHT_H_TERMINAL");
            serializer.text(_FLIGHT_H_TERMINAL);
            serializer.endTag(null, "FLIGHT_H_TERMINAL");
        }
        if (_FLIGHT_TERMINAL != null) {
            serializer.startTag(null, "FLIGHT_TERMINAL");
            serializer.text(_FLIGHT_TERMINAL);
            serializer.endTag(null, "FLIGHT_TERMINAL");
        }
        if (_PROBABILITY != null) {
            serializer.startTag(null, "PROBABILITY");
            serializer.text(_PROBABILITY);
            serializer.endTag(null, "PROBABILITY");
        }

        // The last three children follow the same null check and come after PROBABILITY in the
        // output.
        if (_FLIGHT_AGE != null) {
            serializer.startTag(null, "FLIGHT_AGE");
            serializer.text(_FLIGHT_AGE);
            serializer.endTag(null, "FLIGHT_AGE");
        }
        if (_DURING_MIN != null) {
            serializer.startTag(null, "DURING_MIN");
            serializer.text(_DURING_MIN);
            serializer.endTag(null, "DURING_MIN");
        }
        if (_LATE_MIN != null) {
            serializer.startTag(null, "LATE_MIN");
            serializer.text(_LATE_MIN);
            serializer.endTag(null, "LATE_MIN");
        }
		}
	
		@Override
		public void parse(SOAPBinding binding, XmlPullParser parser) {
			try {
				// This first next() leaves the wrapper's start tag, so parse must be called while
				// the parser sits on that start tag.
				int currentevent=parser.next();
	            while (true) {
	                switch (currentevent) {
	                case XmlPullParser.START_TAG:
	                		// Names are compared with equals against the full tag name. nextText
	                		// reads the element's text and leaves the parser on its end tag, so an
	                		// empty ACTYPE element sets the field to "". A repeated element keeps
	                		// the last value.
	                		if("ACTYPE".equals(parser.getName())) {
	                			this._ACTYPE= parser.nextText();
	                		} else if("ARR_TIME".equals(parser.getName())){
	                			this._ARR_TIME=parser.nextText();
	                		}else if("DEP_TIME".equals(parser.getName())){
	                			this._DEP_TIME=parser.nextText();
	                		}else if("DST_CITY".equals(parser.getName())){
	                			this._DST_CITY=parser.nextText();
	                		}else if("DST_CITY_CH".equals(parser.getName())){
	                			this._DST_CITY_CH=parser.nextText();
	                		}else if("EXPECTED_ARR_TIME".equals(parser.getName())){
	                			this._EXPECTED_ARR_TIME=parser.nextText();
	                		}else if("EXPECTED_DEP_TIME".equals(parser.getName())){
	                			this._EXPECTED_DEP_TIME=parser.nextText();
	                		}else if("FLIGHT_NO".equals(parser.getName())){
	                			this._FLIGHT_NO=parser.nextText();
	                		}else if("GATE_NUM".equals(parser.getName())){
	                			this._GATE_NUM=parser.nextText();
	                		}else if("LUGGAGE".equals(parser.getName())){
	                			this._LUGGAGE=parser.nextText();
	                		}else if("ORG_CITY".equals(parser.getName())){
	                			this._ORG_CITY=parser.nextText();
	                		}else if("ORG_CITY_CH".equals(parser.getName())){
	                			this._ORG_CITY_CH=parser.nextText();
	                		}else if("PRE_ARR_TIME".equals(parser.getName())){
	                			this._PRE_ARR_TIME=parser.nextText();
	                		}else if("PRE_DEP_TIME".equals(parser.getName())){
	                			this._PRE_DEP_TIME=parser.nextText();
	                		}else if("REASON".equals(parser.getName())){
	                			this._REASON=parser.nextText();
	                		}else if("STATE".equals(parser.getName())){
	                			this._STATE=parser.nextText();
	                		}else if("ARR_AIRPORT".equals(parser.getName())){
	                			this._ARR_AIRPORT=parser.nextText();
	                		}else if("DEP_AIRPORT".equals(parser.getName())){
	                			this._DEP_AIRPORT=parser.nextText();
	                		}else if("FLIGHT_H_TERMINAL".equals(parser.getName())){
	                			// FLIGHT_H_TERMINAL and FLIGHT_TERMINAL are separate exact names,
	                			// so each fills only its own field.
	                			this._FLIGHT_H_TERMINAL=parser.nextText();
	                		}else if("FLIGHT_TERMINAL".equals(parser.getName())){
	                			this._FLIGHT_TERMINAL =parser.nextText();
	                		}else if("PROBABILITY".equals(parser.getName())){
	                			this._PROBABILITY=parser.nextText();
	                		}
	                		else if("FLIGHT_AGE".equals(parser.getName())){
	                			this._FLIGHT_AGE=parser.nextText();
	                		}
	                		else if("DURING_MIN".equals(parser.getName())){
	                			this._DURING_MIN=parser.nextText();
	                		}
	                		else if("LATE_MIN".equals(parser.getName())){
	                			this._LATE_MIN=parser.nextText();
	                		}
	                		 else {
	                             // Any tag not in the list above is handed to UnknownSOAPObject
	                             // with the same parser, and this object records nothing from it.
	                             UnknownSOAPObject _unknown = new UnknownSOAPObject();
	                             _unknown.parse(binding, parser);
	                        }
	                		break;
	                // Child end tags are consumed by nextText, so the first END_TAG reached here
	                // belongs to the wrapper and ends the parse. A field whose element never
	                // appears keeps its earlier value.
	                case XmlPullParser.END_TAG:
	                    return;
	                } // end switch
	                // Text, whitespace and other events are not handled by the switch and simply
	                // advance here.
	                currentevent = parser.next();
	            } // end while
	        } catch (XmlPullParserException e) {
	        	// Both exception types are printed and swallowed. parse then returns normally, and
	        	// the fields already read remain set.
	        	e.printStackTrace();
	        } catch (IOException e) {
	        	e.printStackTrace();
	        }
		}
}
