/*
 * Maps a response of three text values and a repeatable FULL_CHANNEL element to and from XML. Each
 * FULL_CHANNEL element on input becomes one fullchannelVO, added in order to a list. On output
 * each list entry is written back as its own FULL_CHANNEL element, with the entry's
 * addElementsToNode supplying the inner content. toXml writes the outer element itself, while the
 * caller of parse must already have the parser on that outer start tag.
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

public class searchPassengerResultVO extends bookingResponseBaseVO implements SOAPObject {
	
	
	
    public String _CODE = null ;

    /**
     * Stays null until parse meets the first FULL_CHANNEL element, so a response without one
     * leaves it null. A null list and an empty list both write nothing.
     */
    public List<fullchannelVO> _FULL_CHANNEL = null ;

    public String _MESSAGE = null ;

    public String _OP_RESULT = null ;

    
    
    /**
     * Set only through setexception; toXml and parse in this class never write to it.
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
        // Example: toXml(s, "resp", null) opens resp in getNamespace(), while a non-empty
        // namespace argument replaces it.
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
        // Every entry gets its own wrapper. A list of two therefore writes FULL_CHANNEL twice
        // between CODE and MESSAGE, each wrapper without a namespace and holding that entry's
        // child elements.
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
    }

    @Override
    public void parse(SOAPBinding cetc, XmlPullParser xpp)  {
        try{
            // Expects the parser on the outer start tag. nextText leaves the parser on each text
            // child's end tag and the next() at the bottom skips it, so the loop ends at the outer
            // element's end tag.
            int eventType = xpp.next();
            while(eventType!= XmlPullParser.END_TAG){
                switch(eventType){
                case XmlPullParser.START_TAG:
                
                    if("CODE".equals(xpp.getName()) ){
                   
                	_CODE = xpp.nextText();   
                    }
                
                    else
                    if("FULL_CHANNEL".equals(xpp.getName()) ){
					// The list is created lazily so the field stays null when no FULL_CHANNEL
					// arrives. Repeats append, so three FULL_CHANNEL elements yield a list of size
					// three in document order.
					if(_FULL_CHANNEL == null){
					_FULL_CHANNEL = new ArrayList<fullchannelVO>() ;
					}
					fullchannelVO full_channelVO_i = new fullchannelVO();
				    // The parser is handed over still on the FULL_CHANNEL start tag, so
				    // fullchannelVO.parse reads that element's content.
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
                
                    else{
                        // Unrecognised children, including FULLCHANNEL_VO, go to
                        // UnknownSOAPObject, and the loop resumes from wherever it leaves the
                        // parser.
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
            // Errors are printed and swallowed. Strings and list entries read before the error
            // remain set.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
