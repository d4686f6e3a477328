/*
 * Holds a CODE and MSG pair and converts it to and from an XML element in the phone captcha
 * namespace. addElementsToNode writes the fields inside the tag that toXml opens. parse refills
 * them from the children of an incoming element.
 */
package com.neusoft.szair.model.phonecaptcha;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class RESPONSE implements SOAPObject{
	public String _CODE = null;
	public String _MSG = null;

	/**
	 * Set and read only through setexception and getexception.
	 */
	private Exception _exception = null;
	
    @Override
    public void setexception(Exception ex) {
        _exception = ex;
    }

    @Override
    public Exception getexception() {
        return _exception;
    }

    @Override
    public void toXml(XmlSerializer xml, String name, String namespace)
            throws IOException {
    	String localNamespace;
        // For example, toXml(xml, "RESPONSE", null) uses the phone captcha namespace from
        // getNamespace.
        if ((namespace != null) && namespace.length() > 0) {
            localNamespace = namespace;
        }
        else {
            localNamespace = getNamespace();
        }
        xml.startTag(localNamespace, name);
        addAttributesToNode(xml);
        addElementsToNode(xml);
        xml.endTag(localNamespace, name);
    }

    @Override
    public String getNamespace() {
        return "http://com/szcares/member/webservice/phoneCaptcha";
    }
    
	@Override
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {
        // CODE is written before MSG, and each only when non-null.
        if (_CODE != null) {
            xml.startTag(null, "CODE");
            xml.text(_CODE);
            xml.endTag(null, "CODE");
        }
        if (_MSG != null) {
            xml.startTag(null, "MSG");
            xml.text(_MSG);
            xml.endTag(null, "MSG");
        }
	}

	@Override
    public void parse(SOAPBinding soapBinding, XmlPullParser pullParser) {
        try {
            int eventType;
            // The parser starts on this element's start tag. nextText consumes each known child
            // and stops on that child's end tag, so the loop ends on this element's own end tag.
            while ((eventType = pullParser.next()) != XmlPullParser.END_TAG) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("CODE".equals(pullParser.getName())) {
                        	_CODE = pullParser.nextText();
                        }
                        else if ("MSG".equals(pullParser.getName())) {
                        	_MSG = pullParser.nextText();
                        }
                        else {
                            // Unrecognized elements are handed to a new UnknownSOAPObject, whose
                            // result is thrown away.
                            SOAPObject soapobj = new UnknownSOAPObject();
                            soapobj.parse(soapBinding, pullParser);
                        }
                        break;
                }
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
	}
}
