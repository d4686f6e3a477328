/*
 * Holds four condition strings and maps them to and from XML for SOAP calls. toXml wraps the
 * output in an element whose namespace comes from the caller or from getNamespace, then writes a
 * text child for each non-null field. parse reads those same four child names back. The fields are
 * the only state shared between the two directions.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class crmLoginIdentifyConditionVO implements SOAPObject {
    /**
     * A null field is left out of the output and stays null if its element is missing on input.
     */
    public String _MEMBER_ID = null;
    public String _PIN = null;
    public String _CARD_NO = null;
    public String _PHONE_DIFF = null;
    private Exception _exception = null;

    public crmLoginIdentifyConditionVO() {
       
    }

   

    public void setexception(Exception _e) {
        this._exception = _e;
    }
  
    public Exception getexception() {
        return _exception;
    }

    /**
     * An empty or null _namespace both select getNamespace. The wrapper tag name is whatever the
     * caller passes.
     */
    public void toXml(XmlSerializer _xml, String _tag, String _namespace)  throws java.io.IOException {
        String _namespace_1 ;
        if (_namespace != null && _namespace.length() > 0){
             _namespace_1  = _namespace; 
        }else {
             _namespace_1 = getNamespace(); 
        }
        _xml.startTag(_namespace_1, _tag );
        // Attributes have to follow startTag directly, before child content, which is why this
        // call comes first.
        addAttributesToNode(_xml);
        addElementsToNode(_xml);
        _xml.endTag(_namespace_1, _tag );
    }

    public String getNamespace() {
        return "http://com/shenzhenair/mobilewebservice/frequentFlyer"; 
    }


  

    public void addAttributesToNode(XmlSerializer _xml) throws IOException {
        
    }

    /**
     * Output order is MEMBER_ID, PIN, CARD_NO, PHONE_DIFF, each with a null namespace. An empty
     * string still produces an empty element. For example, setting only _CARD_NO writes just one
     * CARD_NO child.
     */
    public void addElementsToNode(XmlSerializer _xml) throws IOException {
		if (_MEMBER_ID != null) {
            _xml.startTag( null, "MEMBER_ID");
            _xml.text(_MEMBER_ID);
            _xml.endTag( null,"MEMBER_ID");
        }
		if (_PIN != null) {
            _xml.startTag( null, "PIN");
            _xml.text(_PIN);
            _xml.endTag( null,"PIN");
        }
		if (_CARD_NO != null) {
            _xml.startTag( null, "CARD_NO");
            _xml.text(_CARD_NO);
            _xml.endTag( null,"CARD_NO");
        }
		if (_PHONE_DIFF != null) {
            _xml.startTag( null, "PHONE_DIFF");
            _xml.text(_PHONE_DIFF);
            _xml.endTag( null,"PHONE_DIFF");
        }
		
    }

    @SuppressWarnings("unchecked")
    public void parse(SOAPBinding binding, XmlPullParser _parser) {
        try {
            int _eventType = _parser.next();
            while (_eventType != _parser.END_TAG) {
                switch (_eventType) {
                    case XmlPullParser.START_TAG:
                
                        if ("MEMBER_ID".equals(_parser.getName())) {
                            // A repeated element overwrites the earlier value. A child element
                            // nested inside makes nextText throw, which ends parsing through the
                            // catch below.
                            _MEMBER_ID = _parser.nextText();
                            break;
                        }
                        
                        if ("PIN".equals(_parser.getName())) {
                            _PIN = _parser.nextText();
                            break;
                        }
                        
                        if ("CARD_NO".equals(_parser.getName())) {
                            _CARD_NO = _parser.nextText();
                            break;
                        }
                        
                        if ("PHONE_DIFF".equals(_parser.getName())) {
                            _PHONE_DIFF = _parser.nextText();
                            break;
                        }
                        
                        // Other element names are given to UnknownSOAPObject and not stored.
                        UnknownSOAPObject _soUnknown = new UnknownSOAPObject();
                        _soUnknown.parse(binding, _parser);
                        break;
                    case XmlPullParser.CDSECT:
                    case XmlPullParser.DOCDECL:
                    case XmlPullParser.ENTITY_REF:
                    case XmlPullParser.IGNORABLE_WHITESPACE:
                    case XmlPullParser.PROCESSING_INSTRUCTION:
                    case XmlPullParser.TEXT:
                    case XmlPullParser.START_DOCUMENT:
                    case XmlPullParser.END_DOCUMENT:
                    default:
                        break;
                }
                _eventType = _parser.next();
            }
        } catch (XmlPullParserException e) {
            // Failures are printed only. Fields filled before the error keep their values, and
            // parse returns normally.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

	

}
