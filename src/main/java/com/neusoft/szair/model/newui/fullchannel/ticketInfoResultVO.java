/*
 * Maps a response of three text values and at most one nested fullchannelVO to and from XML. The
 * nested object travels as a FULLCHANNEL_VO element. Its inner content is produced by its own
 * addElementsToNode and read back by its own parse. toXml wraps everything in the outer element
 * the caller names, and parse fills the public fields from that element's children in any order.
 */
package com.neusoft.szair.model.newui.fullchannel;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class ticketInfoResultVO extends bookingResponseBaseVO implements SOAPObject {
	
	
	
    public String _CODE = null ;

    /**
     * A single slot: if FULLCHANNEL_VO appears twice, the second parsed object replaces the first.
     * When the element is absent, the field stays null and nothing is written for it.
     */
    public fullchannelVO _FULLCHANNEL_VO = null ;

    public String _MESSAGE = null ;

    public String _OP_RESULT = null ;

    
    
    private Exception _exception = null;

    public void setexception(Exception _exception) {
        this._exception = _exception;
    }

    public Exception getexception() {
        return _exception;
    }

    public void toXml(XmlSerializer serializer, String tag, String namespace) throws IOException{
        String ns;
        // An empty namespace is handled like null, so both use getNamespace() for the outer
        // element.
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
        
        if(_CODE != null){
            serializer.startTag(null, "CODE") ;
            serializer.text(_CODE);
            serializer.endTag(null, "CODE") ;
        }
        // The FULLCHANNEL_VO wrapper is written here without a namespace. The nested object is
        // asked only for addElementsToNode, not toXml, so this class decides the wrapper's name.
        if(_FULLCHANNEL_VO != null){
            serializer.startTag(null, "FULLCHANNEL_VO") ;
            _FULLCHANNEL_VO.addElementsToNode(serializer);
            serializer.endTag(null, "FULLCHANNEL_VO") ;
        }
        if(_MESSAGE != null){
            serializer.startTag(null, "MESSAGE") ;
            serializer.text(_MESSAGE);
            serializer.endTag(null, "MESSAGE") ;
        }
        if(_OP_RESULT != null){
            serializer.startTag(null, "OP_RESULT") ;
            serializer.text(_OP_RESULT);
            serializer.endTag(null, "OP_RESULT") ;
        }
    }

    @Override
    public void parse(SOAPBinding cetc, XmlPullParser xpp)  {
        try{
            // Expects the parser on the outer start tag. Text children end on their own end tag
            // before the next() at the bottom, so the loop stops at the outer end tag.
            int eventType = xpp.next();
            while(eventType!= XmlPullParser.END_TAG){
                switch(eventType){
                case XmlPullParser.START_TAG:
                
                    if("CODE".equals(xpp.getName()) ){
                   
                	_CODE = xpp.nextText();   
                    }
                
                    else
                    if("FULLCHANNEL_VO".equals(xpp.getName()) ){
            		// A fresh object is built for each FULLCHANNEL_VO, so fields from an earlier
            		// occurrence never mix into a later one. The parser is passed while still on
            		// that element's start tag.
            		fullchannelVO full_channelvo = new fullchannelVO();
            	   full_channelvo.parse(cetc, xpp);
            	   _FULLCHANNEL_VO = full_channelvo ;					
                    }
                
                    else
                    if("MESSAGE".equals(xpp.getName()) ){
                   
                	_MESSAGE = xpp.nextText();   
                    }
                
                    else
                    if("OP_RESULT".equals(xpp.getName()) ){
                   
                	_OP_RESULT = xpp.nextText();   
                    }
                
                    else{
                        // Other names, including FULL_CHANNEL, go to UnknownSOAPObject with the
                        // same parser.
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
            // Errors are printed and not stored. Fields, and any nested object assigned before the
            // failure, remain.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
