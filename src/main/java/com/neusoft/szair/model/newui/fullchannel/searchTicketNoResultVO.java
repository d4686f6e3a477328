/*
 * Maps a response of four text values and a repeatable FULL_CHANNEL element to and from XML.
 * addElementsToNode writes CODE, the FULL_CHANNEL entries, MESSAGE, OP_RESULT and CODE_AUTH in
 * that order and skips any that are null. parse reads the children of the outer element in any
 * order and builds one fullchannelVO for each FULL_CHANNEL element. The public strings and list
 * are filled in place, so a caller reads them directly once parse returns.
 */
package com.neusoft.szair.model.newui.fullchannel;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class searchTicketNoResultVO extends bookingResponseBaseVO implements SOAPObject {
	
	
	
    public String _CODE = null ;

    /**
     * Holds one fullchannelVO per FULL_CHANNEL element, in document order; stays null when none is
     * seen.
     */
    public List<fullchannelVO> _FULL_CHANNEL = null ;

    public String _MESSAGE = null ;

    public String _OP_RESULT = null ;

    /**
     * Written last on output, but matched in any position on input.
     */
    public String _CODE_AUTH = null ;

    
    
    private Exception _exception = null;

    public void setexception(Exception _exception) {
        this._exception = _exception;
    }

    public Exception getexception() {
        return _exception;
    }

    public void toXml(XmlSerializer serializer, String tag, String namespace) throws IOException{
        String ns;
        // A null or empty namespace falls back to getNamespace(); child elements are always
        // written without a namespace.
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
        // Null and empty lists both skip output. With two entries, the loop writes two sibling
        // FULL_CHANNEL elements, each filled by that entry's addElementsToNode.
        if(_FULL_CHANNEL != null && _FULL_CHANNEL.size() > 0){
        	int _FULL_CHANNELlen = _FULL_CHANNEL.size();
            for(int i = 0 ; i < _FULL_CHANNELlen; i++){
                serializer.startTag(null, "FULL_CHANNEL") ;
                _FULL_CHANNEL.get(i).addElementsToNode(serializer);
                serializer.endTag(null, "FULL_CHANNEL") ;
            }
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
        if(_CODE_AUTH != null){
            serializer.startTag(null, "CODE_AUTH") ;
            serializer.text(_CODE_AUTH);
            serializer.endTag(null, "CODE_AUTH") ;
        }
    }

    @Override
    public void parse(SOAPBinding cetc, XmlPullParser xpp)  {
        try{
            // Requires the parser on the outer start tag. The loop stops at the first END_TAG it
            // meets at this level, which is the outer element's, because text children end on
            // their own end tag before the next() below.
            int eventType = xpp.next();
            while(eventType!= XmlPullParser.END_TAG){
                switch(eventType){
                case XmlPullParser.START_TAG:
                
                    if("CODE".equals(xpp.getName()) ){
                   
                	_CODE = xpp.nextText();   
                    }
                
                    else
                    if("FULL_CHANNEL".equals(xpp.getName()) ){
					// Created on the first FULL_CHANNEL and then reused, so repeated elements add
					// up rather than replace one another.
					if(_FULL_CHANNEL == null){
					_FULL_CHANNEL = new ArrayList<fullchannelVO>() ;
					}
					fullchannelVO full_channelVO_i = new fullchannelVO();
				    // Parsing of the entry's content is left to fullchannelVO, starting from the
				    // FULL_CHANNEL start tag.
				    full_channelVO_i.parse(cetc, xpp);
				    _FULL_CHANNEL.add(full_channelVO_i);					
                    }
                
                    else
                    if("MESSAGE".equals(xpp.getName()) ){
                   
                	_MESSAGE = xpp.nextText();   
                    }
                
                    else
                    if("OP_RESULT".equals(xpp.getName()) ){
                   
                	_OP_RESULT = xpp.nextText();   
                    }
                
                    else
                    if("CODE_AUTH".equals(xpp.getName()) ){
                   
                	_CODE_AUTH = xpp.nextText();   
                    }
                
                    else{
                        // Other names, including FULLCHANNEL_VO, go to UnknownSOAPObject in this
                        // class.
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
            // Errors are printed only. parse returns with whatever fields and entries were read
            // before the failure.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
