/*
 * Holds a result with code, message and result strings, nested address, email, phone and member
 * records, and a list of credential records, and maps it to and from XML. toXml writes a wrapper
 * element and then each non-null field in a fixed order. Strings become text children. Nested
 * records become an element named after the field, filled by that record's addElementsToNode.
 * parse walks the children of this object's element and builds a new nested object for each record
 * element, passing it the same parser so it reads its own element.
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

public class crmLoginIdentifyResultVO extends bookingResponseBaseVO implements SOAPObject {
    /**
     * Each nested record field is replaced, not merged, when its element appears again during
     * parse.
     */
    public addressVo _ADDRESS = null;
    public String _CODE = null;
    /**
     * Null until the first CREDENTIAL_LIST element is read. Each element appends one entry in
     * document order.
     */
    public List<credentialVo> _CREDENTIAL_LIST = null;
    public emailVo _EMAIL = null;
    public memberInfoVo _MEMBER = null;
    public String _MESSAGE = null;
    public phoneVo _PHONE = null;
    public String _OP_RESULT = null;
    private Exception _exception = null;

    public crmLoginIdentifyResultVO() {
      
    }

   

    public void setexception(Exception _e) {
        this._exception = _e;
    }
  
    public Exception getexception() {
        return _exception;
    }

    /**
     * A null or empty _namespace falls back to getNamespace. Only the wrapper written here gets a
     * namespace.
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

    /**
     * Children are written with a null namespace in this order: ADDRESS, CODE, CREDENTIAL_LIST,
     * EMAIL, MEMBER, MESSAGE, PHONE, OP_RESULT. Null fields are skipped, while empty strings still
     * give empty elements.
     */
    public void addElementsToNode(XmlSerializer _xml) throws IOException {
		if (_ADDRESS != null) {
            _xml.startTag( null, "ADDRESS");
            // The nested record writes only its child elements. The ADDRESS wrapper around them is
            // opened and closed here.
            _ADDRESS.addElementsToNode(_xml);
            _xml.endTag( null,"ADDRESS");
        }
		if (_CODE != null) {
            _xml.startTag( null, "CODE");
            _xml.text(_CODE);
            _xml.endTag( null,"CODE");
        }
		// Nothing is written for a null or empty list. Three credentials produce three sibling
		// CREDENTIAL_LIST elements, each wrapping one entry's children, which matches how parse
		// adds one entry per element.
		if (_CREDENTIAL_LIST != null &&_CREDENTIAL_LIST.size() > 0) {
            int len = _CREDENTIAL_LIST.size();
            for(int _i = 0; _i< len; _i++) {
                _xml.startTag( null, "CREDENTIAL_LIST");
                _CREDENTIAL_LIST.get(_i).addElementsToNode(_xml);
                 _xml.endTag( null,"CREDENTIAL_LIST");
            }
        }
		if (_EMAIL != null) {
            _xml.startTag( null, "EMAIL");
            _EMAIL.addElementsToNode(_xml);
            _xml.endTag( null,"EMAIL");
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
		if (_PHONE != null) {
            _xml.startTag( null, "PHONE");
            _PHONE.addElementsToNode(_xml);
            _xml.endTag( null,"PHONE");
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
                
                        if ("ADDRESS".equals(_parser.getName())) {
                            // The record is parsed into a local object and assigned to the field
                            // only after its parse returns.
                            addressVo _ADDRESS1 = new addressVo();
                            _ADDRESS1.parse(binding, _parser);
                            _ADDRESS = _ADDRESS1;
                            break;
                        }
                        
                        if ("CODE".equals(_parser.getName())) {
                            _CODE = _parser.nextText();
                            break;
                        }
                        
                        if ("CREDENTIAL_LIST".equals(_parser.getName())) {
                            // Created lazily, so a response with no credential elements leaves the
                            // field null rather than holding an empty list.
                            if(_CREDENTIAL_LIST == null) {
                                _CREDENTIAL_LIST = new ArrayList<credentialVo>();
                            }
                            credentialVo _soCREDENTIAL_LIST = new credentialVo();
                            _soCREDENTIAL_LIST.parse(binding, _parser);
                            _CREDENTIAL_LIST.add(_soCREDENTIAL_LIST);
                            break;
                        }
                        
                        if ("EMAIL".equals(_parser.getName())) {
                            emailVo _EMAIL1 = new emailVo();
                            _EMAIL1.parse(binding, _parser);
                            _EMAIL = _EMAIL1;
                            break;
                        }
                        
                        if ("MEMBER".equals(_parser.getName())) {
                            memberInfoVo _MEMBER1 = new memberInfoVo();
                            _MEMBER1.parse(binding, _parser);
                            _MEMBER = _MEMBER1;
                            break;
                        }
                        
                        if ("MESSAGE".equals(_parser.getName())) {
                            _MESSAGE = _parser.nextText();
                            break;
                        }
                        
                        if ("PHONE".equals(_parser.getName())) {
                            phoneVo _PHONE1 = new phoneVo();
                            _PHONE1.parse(binding, _parser);
                            _PHONE = _PHONE1;
                            break;
                        }
                        
                        if ("OP_RESULT".equals(_parser.getName())) {
                            _OP_RESULT = _parser.nextText();
                            break;
                        }
                        
                        // Element names not matched above go to UnknownSOAPObject, and nothing
                        // from them is stored.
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
                        // Text, whitespace and other non-element events between children are
                        // skipped.
                        break;
                }
                _eventType = _parser.next();
            }
        } catch (XmlPullParserException e) {
            // Errors are printed and swallowed. Whatever fields were parsed before the failure
            // keep their values.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

	

}
