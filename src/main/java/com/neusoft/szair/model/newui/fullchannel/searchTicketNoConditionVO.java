/*
 * Serializes and parses a flat condition of nine optional text values, each tied to a child
 * element named like the field without its leading underscore. toXml opens the outer element and
 * calls addAttributesToNode, which adds nothing. It then calls addElementsToNode, which writes
 * each non-null field in a fixed order from ARRV_CT to USER_ID. parse walks the children of the
 * outer element and matches each one by exact, case-sensitive name, so input order does not matter
 * and a repeated element keeps its last value.
 */
package com.neusoft.szair.model.newui.fullchannel;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class searchTicketNoConditionVO implements SOAPObject {
	
	
	
    /**
     * As with every field here, null means the element is left out on output. A missing element
     * leaves the field untouched during parse.
     */
    public String _ARRV_CT = null ;

    public String _DPT_CT = null ;

    public String _FST_LEG_DPT_DT = null ;

    public String _INDVL_ID_NBR = null ;

    public String _PAX_NM = null ;

    public String _CAPTCHA_STRING = null ;

    public String _ET_TKT_NO = null ;

    public String _TYPE = null ;

    public String _USER_ID = null ;

    
    
    /**
     * Stored only through setexception; nothing in toXml or parse writes to it.
     */
    private Exception _exception = null;

    public void setexception(Exception _exception) {
        this._exception = _exception;
    }

    public Exception getexception() {
        return _exception;
    }

    /**
     * The tag argument names the outer element; the class never chooses that name itself.
     */
    public void toXml(XmlSerializer serializer, String tag, String namespace) throws IOException{
        String ns;
        // Empty is treated like null, and both select getNamespace(); any other string is used
        // verbatim for the outer tag only.
        if(null != namespace && namespace.length() > 0){
            ns = namespace;
        } else{
            ns = getNamespace();
        }
        serializer.startTag(ns,tag) ;
        addAttributesToNode(serializer);
        addElementsToNode(serializer);
        serializer.endTag(ns, tag);
    }

    //返回默认的命名空间
    public String getNamespace() {
        return "http://com/shenzhenair/mobilewebservice/booking";
    }

    /**
     * Writes no attributes. Calling it between startTag and the children matches XmlSerializer's
     * rule that attributes must come before any element content.
     */
    public void addAttributesToNode(XmlSerializer serializer) throws IOException {

    }

    public void addElementsToNode(XmlSerializer serializer) throws IOException {
        
        // Output order comes from the order of these blocks, not from the order the fields were
        // set. An empty string still writes an empty element; only null is skipped.
        if(_ARRV_CT != null){
            serializer.startTag(null, "ARRV_CT") ;
            serializer.text(_ARRV_CT);
            serializer.endTag(null, "ARRV_CT") ;
        }
        if(_DPT_CT != null){
            serializer.startTag(null, "DPT_CT") ;
            serializer.text(_DPT_CT);
            serializer.endTag(null, "DPT_CT") ;
        }
        if(_FST_LEG_DPT_DT != null){
            serializer.startTag(null, "FST_LEG_DPT_DT") ;
            serializer.text(_FST_LEG_DPT_DT);
            serializer.endTag(null, "FST_LEG_DPT_DT") ;
        }
        if(_INDVL_ID_NBR != null){
            serializer.startTag(null, "INDVL_ID_NBR") ;
            serializer.text(_INDVL_ID_NBR);
            serializer.endTag(null, "INDVL_ID_NBR") ;
        }
        if(_PAX_NM != null){
            serializer.startTag(null, "PAX_NM") ;
            serializer.text(_PAX_NM);
            serializer.endTag(null, "PAX_NM") ;
        }
        if(_CAPTCHA_STRING != null){
            serializer.startTag(null, "CAPTCHA_STRING") ;
            serializer.text(_CAPTCHA_STRING);
            serializer.endTag(null, "CAPTCHA_STRING") ;
        }
        if(_ET_TKT_NO != null){
            serializer.startTag(null, "ET_TKT_NO") ;
            serializer.text(_ET_TKT_NO);
            serializer.endTag(null, "ET_TKT_NO") ;
        }
        if(_TYPE != null){
            serializer.startTag(null, "TYPE") ;
            serializer.text(_TYPE);
            serializer.endTag(null, "TYPE") ;
        }
        if(_USER_ID != null){
            serializer.startTag(null, "USER_ID") ;
            serializer.text(_USER_ID);
            serializer.endTag(null, "USER_ID") ;
        }
    }

    @Override
    public void parse(SOAPBinding cetc, XmlPullParser xpp)  {
        try{
            // Starts from the outer start tag. Each nextText below leaves the parser on that
            // child's end tag, so the only END_TAG that reaches the loop test belongs to the outer
            // element.
            int eventType = xpp.next();
            while(eventType!= XmlPullParser.END_TAG){
                switch(eventType){
                case XmlPullParser.START_TAG:
                
                    // Names compare exactly, so an element named arrv_ct falls through to the
                    // unknown branch.
                    if("ARRV_CT".equals(xpp.getName()) ){
                   
                	_ARRV_CT = xpp.nextText();   
                    }
                
                    else
                    if("DPT_CT".equals(xpp.getName()) ){
                   
                	_DPT_CT = xpp.nextText();   
                    }
                
                    else
                    if("FST_LEG_DPT_DT".equals(xpp.getName()) ){
                   
                	_FST_LEG_DPT_DT = xpp.nextText();   
                    }
                
                    else
                    if("INDVL_ID_NBR".equals(xpp.getName()) ){
                   
                	_INDVL_ID_NBR = xpp.nextText();   
                    }
                
                    else
                    if("PAX_NM".equals(xpp.getName()) ){
                   
                	_PAX_NM = xpp.nextText();   
                    }
                
                    else
                    if("CAPTCHA_STRING".equals(xpp.getName()) ){
                   
                	// A second CAPTCHA_STRING overwrites the first, and the same holds for every
                	// field in this chain.
                	_CAPTCHA_STRING = xpp.nextText();   
                    }
                
                    else
                    if("ET_TKT_NO".equals(xpp.getName()) ){
                   
                	_ET_TKT_NO = xpp.nextText();   
                    }
                
                    else
                    if("TYPE".equals(xpp.getName()) ){
                   
                	_TYPE = xpp.nextText();   
                    }
                
                    else
                    if("USER_ID".equals(xpp.getName()) ){
                   
                	_USER_ID = xpp.nextText();   
                    }
                
                    else{
                        // Unmatched children are passed to UnknownSOAPObject with the same parser,
                        // and the loop goes on from the position that call leaves.
                        UnknownSOAPObject unknown = new UnknownSOAPObject();
                        unknown.parse(cetc, xpp);                   
                    }
                    break;
                // Whitespace between child elements arrives as TEXT events and is ignored here.
                case XmlPullParser.TEXT:
                    break;
                }
                eventType = xpp.next();
            }
        } catch (XmlPullParserException e) {
            // nextText throws when a matched child holds nested elements instead of text. The
            // exception is printed, and parse returns with the fields read so far.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
