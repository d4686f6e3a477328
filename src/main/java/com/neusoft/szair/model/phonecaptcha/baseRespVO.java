/*
 * Represents a CODE and MSG response pair in the phone captcha namespace. toXml serializes it, and
 * parse fills it from an element's children. Its methods read and write only the fields declared
 * in this class.
 */
package com.neusoft.szair.model.phonecaptcha;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

// 发送手机验证码接口的baseResp节点
public class baseRespVO implements SOAPObject {
	public String _CODE = null;
	public String _MSG = null;
	
	/**
	 * Kept apart from parsing: only setexception writes it and only getexception reads it.
	 */
	private Exception _exception = null;
	 
	@Override
	public void addAttributesToNode(XmlSerializer xml) throws IOException {
	}

	@Override
	public void addElementsToNode(XmlSerializer xml) throws IOException {
        // Skips null fields and writes CODE then MSG, each without a namespace. An object with
        // only _MSG set writes a single MSG child.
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
	public Exception getexception() {
		return _exception;
	}

	@Override
	public String getNamespace() {
        return "http://com/szcares/member/webservice/phoneCaptcha";
	}

	@Override
	public void parse(SOAPBinding soapBinding, XmlPullParser pullParser) {
        try {
            int eventType;
            // Must begin on the wrapping element's start tag, and the loop ends at that element's
            // end tag because nextText leaves the parser on each child's end tag. If CODE appears
            // twice, the last text is kept.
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
                            // Any other child is parsed by a discarded UnknownSOAPObject, so it
                            // cannot alter CODE or MSG.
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

	@Override
	public void setexception(Exception ex) {
        _exception = ex;
	}

	@Override
	public void toXml(XmlSerializer xml, String name, String namespace)
			throws IOException {
		String localNamespace;
        // A null or empty namespace means getNamespace is used for the wrapper tag.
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
}
