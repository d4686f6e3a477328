/*
 * Holds one set of request condition strings and converts it to and from XML for SOAP calls. toXml
 * writes a wrapper element, using the caller's namespace or else getNamespace, and puts one child
 * element inside for each non-null field, in a fixed order. parse reads the same child names back
 * into the fields. The public fields are the only state the two directions share, so callers fill
 * them before toXml or read them after parse. The exception field is only stored and returned by
 * its setter and getter.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class crmCreateMemberConditionVO implements SOAPObject {
    /**
     * Each public field maps to the child element with the same name minus the leading underscore.
     * On output, null means the element is left out. On input, the field stays null if its element
     * is absent.
     */
    public String _CN_FIRST_NAME = null;
    public String _CN_LAST_NAME = null;
    public String _CREDENTIAL_NUM = null;
    public String _FIRST_NAME = null;
    public String _LAST_NAME = null;
    public String _MEMBER_ID = null;
    public String _PHONE_NUM = null;
    public String _PIN = null;
    private Exception _exception = null;

    public crmCreateMemberConditionVO() {
   
    }

   

    public void setexception(Exception _e) {
        this._exception = _e;
    }
  
    public Exception getexception() {
        return _exception;
    }

    /**
     * A null namespace and an empty one both fall back to getNamespace, so passing "" gives the
     * same output as passing null. The caller picks _tag, so the same object can be written under
     * any element name.
     */
    public void toXml(XmlSerializer _xml, String _tag, String _namespace)  throws java.io.IOException {
        String _namespace_1 ;
        if (_namespace != null && _namespace.length() > 0){
             _namespace_1  = _namespace; 
        }else {
             _namespace_1 = getNamespace(); 
        }
        _xml.startTag(_namespace_1, _tag );
        // Attributes must be written straight after startTag, before any child content, so this
        // call has to stay ahead of addElementsToNode.
        addAttributesToNode(_xml);
        addElementsToNode(_xml);
        _xml.endTag(_namespace_1, _tag );
    }

    public String getNamespace() {
        return "http://com/shenzhenair/mobilewebservice/frequentFlyer"; 
    }


  

    /**
     * Writes no attributes. toXml still calls it at the point where attributes are allowed.
     */
    public void addAttributesToNode(XmlSerializer _xml) throws IOException {
        
    }

    /**
     * The order of these checks fixes the order of the child elements. Children get a null
     * namespace, so only the wrapper carries one. A field holding an empty string is not null and
     * still yields an empty element. For example, with only _MEMBER_ID set to "A1", the output has
     * a single MEMBER_ID child containing A1.
     */
    public void addElementsToNode(XmlSerializer _xml) throws IOException {
		if (_CN_FIRST_NAME != null) {
            _xml.startTag( null, "CN_FIRST_NAME");
            _xml.text(_CN_FIRST_NAME);
            _xml.endTag( null,"CN_FIRST_NAME");
        }
		if (_CN_LAST_NAME != null) {
            _xml.startTag( null, "CN_LAST_NAME");
            _xml.text(_CN_LAST_NAME);
            _xml.endTag( null,"CN_LAST_NAME");
        }
		if (_CREDENTIAL_NUM != null) {
            _xml.startTag( null, "CREDENTIAL_NUM");
            _xml.text(_CREDENTIAL_NUM);
            _xml.endTag( null,"CREDENTIAL_NUM");
        }
		if (_FIRST_NAME != null) {
            _xml.startTag( null, "FIRST_NAME");
            _xml.text(_FIRST_NAME);
            _xml.endTag( null,"FIRST_NAME");
        }
		if (_LAST_NAME != null) {
            _xml.startTag( null, "LAST_NAME");
            _xml.text(_LAST_NAME);
            _xml.endTag( null,"LAST_NAME");
        }
		if (_MEMBER_ID != null) {
            _xml.startTag( null, "MEMBER_ID");
            _xml.text(_MEMBER_ID);
            _xml.endTag( null,"MEMBER_ID");
        }
		if (_PHONE_NUM != null) {
            _xml.startTag( null, "PHONE_NUM");
            _xml.text(_PHONE_NUM);
            _xml.endTag( null,"PHONE_NUM");
        }
		if (_PIN != null) {
            _xml.startTag( null, "PIN");
            _xml.text(_PIN);
            _xml.endTag( null,"PIN");
        }
		
    }

    @SuppressWarnings("unchecked")
    public void parse(SOAPBinding binding, XmlPullParser _parser) {
        try {
            int _eventType = _parser.next();
            while (_eventType != _parser.END_TAG) {
                switch (_eventType) {
                    case XmlPullParser.START_TAG:
                
                        if ("CN_FIRST_NAME".equals(_parser.getName())) {
                            // nextText returns the element's text and leaves the parser on its end
                            // tag. It throws if the element holds a child element, which lands in
                            // the catch below. If a name appears twice, the later text overwrites
                            // the earlier.
                            _CN_FIRST_NAME = _parser.nextText();
                            break;
                        }
                        
                        if ("CN_LAST_NAME".equals(_parser.getName())) {
                            _CN_LAST_NAME = _parser.nextText();
                            break;
                        }
                        
                        if ("CREDENTIAL_NUM".equals(_parser.getName())) {
                            _CREDENTIAL_NUM = _parser.nextText();
                            break;
                        }
                        
                        if ("FIRST_NAME".equals(_parser.getName())) {
                            _FIRST_NAME = _parser.nextText();
                            break;
                        }
                        
                        if ("LAST_NAME".equals(_parser.getName())) {
                            _LAST_NAME = _parser.nextText();
                            break;
                        }
                        
                        if ("MEMBER_ID".equals(_parser.getName())) {
                            _MEMBER_ID = _parser.nextText();
                            break;
                        }
                        
                        if ("PHONE_NUM".equals(_parser.getName())) {
                            _PHONE_NUM = _parser.nextText();
                            break;
                        }
                        
                        if ("PIN".equals(_parser.getName())) {
                            _PIN = _parser.nextText();
                            break;
                        }
                        
                        // Any element name not matched above goes to UnknownSOAPObject, and
                        // nothing from it is stored here.
                        UnknownSOAPObject _soUnknown = new UnknownSOAPObject();
                        _soUnknown.parse(binding, _parser);
                        break;
                    case XmlPullParser.CDSECT:
                    case XmlPullParser.DOCDECL:
                    case XmlPullParser.ENTITY_REF:
                    case XmlPullParser.IGNORABLE_WHITESPACE:
                    case XmlPullParser.PROCESSING_INSTRUCTION:
                    // Text, whitespace and other non-element events between children are skipped
                    // without effect.
                    case XmlPullParser.TEXT:
                    case XmlPullParser.START_DOCUMENT:
                    case XmlPullParser.END_DOCUMENT:
                    default:
                        break;
                }
                _eventType = _parser.next();
            }
        } catch (XmlPullParserException e) {
            // Failures are only printed, and parse returns normally. Fields read before the
            // failure keep their new values, and the rest keep whatever they held before.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

	

}
