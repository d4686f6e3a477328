/*
 * Batch member query request: a login name or mobile filter, a register time range, a name, app id
 * and app ip strings, and an optional nested paging block. addElementsToNode writes the fields in
 * declaration order and skips null ones. The paging block is written by wrapping basePageVO's
 * child elements in a PAGING tag. parse reads that block back by handing the parser to a fresh
 * basePageVO.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class batchMemberQueryReqVO extends baseReqVO  implements SOAPObject {
    public String _LOGIN_NAME_MOBILE = null;
    /**
     * Optional paging settings, serialized inside a PAGING element rather than through
     * basePageVO.toXml. As a result basePageVO's wrapper and namespace are not used here.
     */
    public basePageVO _PAGING = null;
    public String _REGISTER_TIME_END = null;
    public String _REGISTER_TIME_START = null;
    public String _SURNAME_CN_EN = null;
    public String _APP_ID = null;
    public String _APP_IP = null;
  /**
   * Exception for the marshaler/unmarshaler of this Binding.
   */
    private Exception _exception = null;

  public batchMemberQueryReqVO() {
  }

  /**
   * Set the Exception which occured on setting the fields of this Binding.
   * @param     _exception Exception thrown by the un/marshaler.
   */
  public void setexception(Exception _exception) {
    this._exception = _exception;
  }

  /**
   * Get the Exception which occured on setting the fields of this Binding.
   * @return Exception thrown by the un/marshaler.
   */
  public Exception getexception() {
    return _exception;
  }
  
  public void toXml(XmlSerializer xml, String elementName, String elementNS) throws IOException {
    String ns;
    if (elementNS != null && elementNS.length() > 0) {
      // A null or empty elementNS means the wrapper tag uses the namespace returned by
      // getNamespace.
      ns = elementNS;
    } else {
      ns = getNamespace();
    }

    xml.startTag(ns, elementName);
    addAttributesToNode(xml);    
    addElementsToNode(xml);
    xml.endTag(ns, elementName);
  }

  public String getNamespace() {
    return "http://com/szcares/member/webservice/base";
  }

  public void addAttributesToNode(XmlSerializer xml) throws IOException {
  }

  public void addElementsToNode(XmlSerializer xml) throws IOException {
    if (_LOGIN_NAME_MOBILE != null) {
      xml.startTag(null, "LOGIN_NAME_MOBILE");
      xml.text(_LOGIN_NAME_MOBILE);
      xml.endTag(null, "LOGIN_NAME_MOBILE");
    }
    // Only basePageVO's element content goes inside PAGING. For example, page index 1 and size 20
    // give <PAGING><PAGE_INDEX>1</PAGE_INDEX><PAGE_SIZE>20</PAGE_SIZE></PAGING>. A PAGING tag is
    // still written when all four paging fields are null.
    if (_PAGING != null) {
      xml.startTag(null, "PAGING");
      _PAGING.addElementsToNode(xml);
      xml.endTag(null, "PAGING");
    }
    // The register time bounds are plain strings copied into the XML as given; their format is not
    // checked here.
    if (_REGISTER_TIME_END != null) {
      xml.startTag(null, "REGISTER_TIME_END");
      xml.text(_REGISTER_TIME_END);
      xml.endTag(null, "REGISTER_TIME_END");
    }
    if (_REGISTER_TIME_START != null) {
      xml.startTag(null, "REGISTER_TIME_START");
      xml.text(_REGISTER_TIME_START);
      xml.endTag(null, "REGISTER_TIME_START");
    }
    if (_SURNAME_CN_EN != null) {
      xml.startTag(null, "SURNAME_CN_EN");
      xml.text(_SURNAME_CN_EN);
      xml.endTag(null, "SURNAME_CN_EN");
    }
    if (_APP_ID != null) {
      xml.startTag(null, "APP_ID");
      xml.text(_APP_ID);
      xml.endTag(null, "APP_ID");
    }
    if (_APP_IP != null) {
      xml.startTag(null, "APP_IP");
      xml.text(_APP_IP);
      xml.endTag(null, "APP_IP");
    }
  }

  public void parse(SOAPBinding _binding, XmlPullParser _xp) {
    try {
      // Starts on this element's start tag and reads children until the first END_TAG at this
      // level. nextText consumes each simple child's end tag so that tag does not end the loop
      // early.
      int _event = _xp.next();
      boolean _done = (_event == XmlPullParser.END_TAG);
      while (!_done) {
        switch (_event) {
        case XmlPullParser.START_TAG:
          if ("LOGIN_NAME_MOBILE".equals(_xp.getName())) {
            _LOGIN_NAME_MOBILE = _xp.nextText();
          } else if ("PAGING".equals(_xp.getName())) {
        	  // basePageVO.parse consumes everything through the PAGING end tag, so the next()
        	  // below moves past it. A fresh object replaces any earlier value, which means a
        	  // repeated PAGING element keeps only the last one.
        	  basePageVO _SoapObject = new basePageVO();
        	  _SoapObject.parse(_binding, _xp);
        	  _PAGING = _SoapObject;
          } else if ("REGISTER_TIME_END".equals(_xp.getName())) {
            _REGISTER_TIME_END = _xp.nextText();
          } else if ("REGISTER_TIME_START".equals(_xp.getName())) {
            _REGISTER_TIME_START = _xp.nextText();
          } else if ("SURNAME_CN_EN".equals(_xp.getName())) {
            _SURNAME_CN_EN = _xp.nextText();
          } else if ("APP_ID".equals(_xp.getName())) {
            _APP_ID = _xp.nextText();
          } else if ("APP_IP".equals(_xp.getName())) {
            _APP_IP = _xp.nextText();
          } else {
            _xp.next();
          }
          break;
        }
        _event = _xp.next();
        _done = (_event == XmlPullParser.END_TAG);
      }
    } catch (XmlPullParserException e1) {
      // Errors are printed only and do not reach the caller; setexception is not called.
      e1.printStackTrace();
    } catch (IOException e1) {
      e1.printStackTrace();
    }
  }

}
