/*
 * Holds a result made of code, message and result strings, one nested member record and a list of
 * credential records, and converts it to and from XML. toXml writes the wrapper and then the
 * strings as text children. Each nested record is written inside an element named after its field
 * by calling that record's addElementsToNode. parse reverses this: for nested elements it builds a
 * new credentialVo or memberInfoVo and calls its parse while the parser sits on that element's
 * start tag.
 */
package com.neusoft.szair.model.member;

import com.neusoft.szair.model.memberbase.credentialVo;
import com.neusoft.szair.model.memberbase.memberInfoVo;
import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class crmCreateMemberResultVO extends bookingResponseBaseVO implements SOAPObject {
    public String _CODE = null;
    /**
     * Stays null until the first CREDENTIAL_LIST element is parsed. Each such element then adds
     * one entry, so list order follows document order.
     */
    public List<credentialVo> _CREDENTIAL_LIST = null;
    /**
     * A second MEMBER element replaces this record rather than merging into it.
     */
    public memberInfoVo _MEMBER = null;
    public String _MESSAGE = null;
    public String _OP_RESULT = null;
    private Exception _exception = null;

    public crmCreateMemberResultVO() {
      
    }

    
    public void setexception(Exception _e) {
        this._exception = _e;
    }
  
    public Exception getexception() {
        return _exception;
    }

    /**
     * Namespace choice works as in the condition classes: null or empty uses getNamespace.
     */
    public void toXml(XmlSerializer _xml, String _tag, String _namespace)  throws java.io.IOException {
        String _namespace_1 ;
        if (_namespace != null && _namespace.length() > 0){
             _namespace_1  = _namespace; 
        }else {
             _namespace_1 = getNamespace(); 
        }
        _xml.startTag(_namespace_1, _tag );
        addAttributesToNode(_xml);
        addElementsToNode(_xml);
        _xml.endTag(_namespace_1, _tag );
    }

    public String getNamespace() {
        return "http://com/shenzhenair/mobilewebservice/frequentFlyer"; 
    }


   

    public void addAttributesToNode(XmlSerializer _xml) throws IOException {
        
    }

    public void addElementsToNode(XmlSerializer _xml) throws IOException {
		if (_CODE != null) {
            _xml.startTag( null, "CODE");
            _xml.text(_CODE);
            _xml.endTag( null,"CODE");
        }
		// A null or empty list writes nothing. Each entry gets its own CREDENTIAL_LIST element
		// instead of one wrapper around all entries, so two credentials produce two sibling
		// CREDENTIAL_LIST elements. This matches parse, which adds one entry per element.
		if (_CREDENTIAL_LIST != null &&_CREDENTIAL_LIST.size() > 0) {
            int len = _CREDENTIAL_LIST.size();
            for(int _i = 0; _i< len; _i++) {
                _xml.startTag( null, "CREDENTIAL_LIST");
                // Only the entry's child elements are written, inside the wrapper opened here. Its
                // toXml is not used, so the wrapper has a null namespace.
                _CREDENTIAL_LIST.get(_i).addElementsToNode(_xml);
                 _xml.endTag( null,"CREDENTIAL_LIST");
            }
        }
		if (_MEMBER != null) {
            _xml.startTag( null, "MEMBER");
            _MEMBER.addElementsToNode(_xml);
            _xml.endTag( null,"MEMBER");
        }
		if (_MESSAGE != null) {
            _xml.startTag( null, "MESSAGE");
            _xml.text(_MESSAGE);
            _xml.endTag( null,"MESSAGE");
        }
		if (_OP_RESULT != null) {
            _xml.startTag( null, "OP_RESULT");
            _xml.text(_OP_RESULT);
            _xml.endTag( null,"OP_RESULT");
        }
		
    }

    @SuppressWarnings("unchecked")
    public void parse(SOAPBinding binding, XmlPullParser _parser) {
        try {
            int _eventType = _parser.next();
            while (_eventType != _parser.END_TAG) {
                switch (_eventType) {
                    case XmlPullParser.START_TAG:
                
                        if ("CODE".equals(_parser.getName())) {
                            _CODE = _parser.nextText();
                            break;
                        }
                        
                        if ("CREDENTIAL_LIST".equals(_parser.getName())) {
                            if(_CREDENTIAL_LIST == null) {
                                // Created lazily, so the field stays null when no credential
                                // element arrives.
                                _CREDENTIAL_LIST = new ArrayList<credentialVo>();
                            }
                            credentialVo _soCREDENTIAL_LIST = new credentialVo();
                            _soCREDENTIAL_LIST.parse(binding, _parser);
                            _CREDENTIAL_LIST.add(_soCREDENTIAL_LIST);
                            break;
                        }
                        
                        if ("MEMBER".equals(_parser.getName())) {
                            // The record is built in a local variable and only assigned to the
                            // field after its parse call returns.
                            memberInfoVo _MEMBER1 = new memberInfoVo();
                            _MEMBER1.parse(binding, _parser);
                            _MEMBER = _MEMBER1;
                            break;
                        }
                        
                        if ("MESSAGE".equals(_parser.getName())) {
                            _MESSAGE = _parser.nextText();
                            break;
                        }
                        
                        if ("OP_RESULT".equals(_parser.getName())) {
                            _OP_RESULT = _parser.nextText();
                            break;
                        }
                        
                        // Unmatched element names go to UnknownSOAPObject, and nothing from them
                        // is kept.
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
            // Errors are printed and swallowed. Values parsed before the failure stay in the
            // fields.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

	

}
