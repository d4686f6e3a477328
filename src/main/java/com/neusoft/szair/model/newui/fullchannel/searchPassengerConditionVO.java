/*
 * Carries two optional text values, written and read as the child elements ET_TKT_NO and
 * CAPTCHA_STRING of one outer element. toXml opens the outer tag and calls addElementsToNode,
 * which writes each non-null field. parse fills the same public fields from a pull parser standing
 * on the outer start tag, so the fields are the only state the two directions share.
 */
package com.neusoft.szair.model.newui.fullchannel;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class searchPassengerConditionVO implements SOAPObject {
	
	
	
    /**
     * Null leaves ET_TKT_NO out of the output; parse sets it to the element's text, and an empty
     * element gives an empty string.
     */
    public String _ET_TKT_NO = null ;

    public String _CAPTCHA_STRING = null ;

    
    
    /**
     * Only the accessors below touch this; neither toXml nor parse sets it.
     */
    private Exception _exception = null;

    public void setexception(Exception _exception) {
        this._exception = _exception;
    }

    public Exception getexception() {
        return _exception;
    }

    public void toXml(XmlSerializer serializer, String tag, String namespace) throws IOException{
        String ns;
        // Empty counts as missing, so toXml(s, "req", "") and toXml(s, "req", null) both open req
        // in getNamespace(); any other string is used as given.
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

    public void addAttributesToNode(XmlSerializer serializer) throws IOException {

    }

    public void addElementsToNode(XmlSerializer serializer) throws IOException {
        
        if(_ET_TKT_NO != null){
            serializer.startTag(null, "ET_TKT_NO") ;
            serializer.text(_ET_TKT_NO);
            serializer.endTag(null, "ET_TKT_NO") ;
        }
        if(_CAPTCHA_STRING != null){
            serializer.startTag(null, "CAPTCHA_STRING") ;
            serializer.text(_CAPTCHA_STRING);
            serializer.endTag(null, "CAPTCHA_STRING") ;
        }
    }

    @Override
    public void parse(SOAPBinding cetc, XmlPullParser xpp)  {
        try{
            // The caller must leave the parser on the outer start tag. Each nextText below leaves
            // the parser on that child's end tag, and the next() at the bottom moves past it, so
            // the only END_TAG that reaches the loop test is the outer one.
            int eventType = xpp.next();
            while(eventType!= XmlPullParser.END_TAG){
                switch(eventType){
                case XmlPullParser.START_TAG:
                
                    if("ET_TKT_NO".equals(xpp.getName()) ){
                   
                	_ET_TKT_NO = xpp.nextText();   
                    }
                
                    else
                    if("CAPTCHA_STRING".equals(xpp.getName()) ){
                   
                	_CAPTCHA_STRING = xpp.nextText();   
                    }
                
                    else{
                        // Any other child goes to UnknownSOAPObject with the same parser, and the
                        // loop carries on from wherever that call leaves it.
                        UnknownSOAPObject unknown = new UnknownSOAPObject();
                        unknown.parse(cetc, xpp);                   
                    }
                    break;
                case XmlPullParser.TEXT:
                    break;
                }
                eventType = xpp.next();
            }
        } catch (XmlPullParserException e) {
            // Parsing stops at the first read error, which is printed and not stored in
            // _exception; fields read before it keep their values.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
