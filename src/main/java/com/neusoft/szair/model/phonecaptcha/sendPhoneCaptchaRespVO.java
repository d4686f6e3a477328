/*
 * Holds the reply to a phone captcha request, a captcha plus CODE and MSG, and converts it to and
 * from an XML element in the phone captcha namespace. The class redeclares _CODE, _MSG and
 * _exception and overrides every method of baseRespVO. As a result, parse and toXml work only on
 * the fields declared here.
 */
package com.neusoft.szair.model.phonecaptcha;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

// 发送手机验证码接口response节点
public class sendPhoneCaptchaRespVO extends baseRespVO implements SOAPObject {
	/**
	 * These hide the same-named fields of baseRespVO. Code that reads _CODE through a
	 * baseRespVO-typed reference sees the superclass field, which parse here never fills.
	 */
	public String _CODE = null;
	public String _MSG = null;
	public String _CAPTCHA = null;
	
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
        // Falls back to getNamespace when namespace is null or empty.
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
		// Written in the order CAPTCHA, CODE, MSG, each only when non-null and without a
		// namespace.
		if (_CAPTCHA != null) {
            xml.startTag(null, "CAPTCHA");
            xml.text(_CAPTCHA);
            xml.endTag(null, "CAPTCHA");
        }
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
            // Starts on the response element's start tag and stops at its END_TAG. nextText ends
            // on each known child's end tag, so those tags never stop the loop.
            while ((eventType = pullParser.next()) != XmlPullParser.END_TAG) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:            
		                if ("CAPTCHA".equals(pullParser.getName())) {
		                	_CAPTCHA = pullParser.nextText();
		                }
                        else if ("CODE".equals(pullParser.getName())) {
                        	_CODE = pullParser.nextText();
                        }
                        else if ("MSG".equals(pullParser.getName())) {
                        	_MSG = pullParser.nextText();
                        }
                        else {
                            // Other children are parsed into a discarded UnknownSOAPObject, so
                            // they cannot set any field.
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
