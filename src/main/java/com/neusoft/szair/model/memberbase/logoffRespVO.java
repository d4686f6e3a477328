/*
 * Holds a logoff response as two strings, CODE and MSG, and converts them to and from XML. toXml
 * wraps them in a caller-named element. parse copies them from the children of the element the
 * parser is on. Null fields are omitted when writing.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * logoff响应VO
 */
public class logoffRespVO extends baseRespVO implements SOAPObject{

     public String _CODE = null;//CODE

     public String _MSG =null; //MSG

     /**
      * Exception
      */
     private Exception _exception = null;
    /**
     * Stored for callers only; toXml and parse never touch it.
     */
    public void setexception(Exception e) {
        this._exception = e;
    }

    public Exception getexception() {
        return _exception;
    }

    public logoffRespVO(){
    }

	public void toXml(XmlSerializer xmlSerializer, String tag, String ns0) throws IOException {
        String ns;
        // An empty or null ns0 selects getNamespace() for the wrapper element.
        if(ns0 != null && ns0.length() >0) {
            ns=ns0;
        }else {
            ns=getNamespace();
        }

      xmlSerializer.startTag(ns, tag);
      this.addAttributesToNode(xmlSerializer);
      this.addElementsToNode(xmlSerializer);
      xmlSerializer.endTag(ns, tag);
	}

	public String getNamespace() {
		return "http://com/szcares/member/webservice/base";
	}

	public void addAttributesToNode(XmlSerializer xmlSerializer) throws IOException {

	}

	public void addElementsToNode(XmlSerializer xmlSerializer) throws IOException {

	     // CODE is always written before MSG when both are non-null; child tags carry no
	     // namespace.
	     if(_CODE != null){
	         xmlSerializer.startTag(null, "CODE");
	         xmlSerializer.text(_CODE);
	         xmlSerializer.endTag(null, "CODE");}

	     if(_MSG != null){
	         xmlSerializer.startTag(null, "MSG");
	         xmlSerializer.text(_MSG);
	         xmlSerializer.endTag(null, "MSG");}

	}

	public void parse(SOAPBinding binding, XmlPullParser xmlPullParser) {
			SOAPObject unknownSOAPObject;
            int eventType;
	        try {
                eventType = xmlPullParser.next();

                // Ends at the first END_TAG returned by next(), which is this response's own end
                // tag because each child is consumed by nextText.
                while (eventType != XmlPullParser.END_TAG) {
                    switch (eventType) {
                        case XmlPullParser.START_TAG:

                        // A repeated CODE or MSG element overwrites the value read earlier.
                        if("CODE".equals(xmlPullParser.getName())){
                            _CODE = xmlPullParser.nextText();}
                        else if("MSG".equals(xmlPullParser.getName())){
                            _MSG = xmlPullParser.nextText();}
                        else{
                            unknownSOAPObject = new UnknownSOAPObject();
                            unknownSOAPObject.parse(binding, xmlPullParser);
                        }
                        break;
                    }
                    eventType = xmlPullParser.next();
                }
	        } catch (XmlPullParserException e) {
	            // Errors are printed and the method returns with any fields read so far.
	            e.printStackTrace();
	        } catch (IOException e) {
	            e.printStackTrace();
	        }
	}
}
