/*
 * Carries three optional text values as the child elements ARRV_CT, DPT_CT and TKT_NO of one outer
 * element. toXml picks the namespace and opens the outer tag, and addElementsToNode writes the
 * non-null values in that fixed order. parse reverses this for a parser standing on the outer
 * start tag. The ticket element here is TKT_NO, not ET_TKT_NO as in searchTicketNoConditionVO, so
 * the two classes read and write different element names.
 */
package com.neusoft.szair.model.newui.fullchannel;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class ticketInfoConditionVO implements SOAPObject {
	
	
	
    public String _ARRV_CT = null ;

    public String _DPT_CT = null ;

    /**
     * Maps only to the TKT_NO element; an ET_TKT_NO child in the input is not matched and goes to
     * the unknown branch.
     */
    public String _TKT_NO = null ;

    
    
    private Exception _exception = null;

    public void setexception(Exception _exception) {
        this._exception = _exception;
    }

    public Exception getexception() {
        return _exception;
    }

    public void toXml(XmlSerializer serializer, String tag, String namespace) throws IOException{
        String ns;
        if(null != namespace && namespace.length() > 0){
            // Null and empty namespaces both fall back to getNamespace() for the outer tag.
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
        
        // Example: with only _TKT_NO set, the output is the outer element holding a single TKT_NO
        // child. With no fields set, it is an empty outer element.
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
        if(_TKT_NO != null){
            serializer.startTag(null, "TKT_NO") ;
            serializer.text(_TKT_NO);
            serializer.endTag(null, "TKT_NO") ;
        }
    }

    @Override
    public void parse(SOAPBinding cetc, XmlPullParser xpp)  {
        try{
            // The parser must start on the outer start tag. nextText leaves it on each child's end
            // tag, so the loop ends at the outer element's end tag.
            int eventType = xpp.next();
            while(eventType!= XmlPullParser.END_TAG){
                switch(eventType){
                case XmlPullParser.START_TAG:
                
                    if("ARRV_CT".equals(xpp.getName()) ){
                   
                	_ARRV_CT = xpp.nextText();   
                    }
                
                    else
                    if("DPT_CT".equals(xpp.getName()) ){
                   
                	_DPT_CT = xpp.nextText();   
                    }
                
                    else
                    if("TKT_NO".equals(xpp.getName()) ){
                   
                	_TKT_NO = xpp.nextText();   
                    }
                
                    else{
                        // Unmatched children go to UnknownSOAPObject, and the loop continues from
                        // where that call leaves the parser.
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
            // A read failure is printed and swallowed, and fields set before it stay set.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
