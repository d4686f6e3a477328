/*
 * Base response carrying a code and a message string, written to and read from XML through
 * xmlpull. toXml emits a caller-named wrapper element around addElementsToNode. parse reads CODE
 * and MSG children up to the wrapper's end tag and passes any other child to UnknownSOAPObject.
 * baseQueryRespVO extends this class and redeclares both fields.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class baseRespVO implements SOAPObject {
    public String _CODE = null;
    public String _MSG = null;
    
  /**
   * Exception for the marshaler/unmarshaler of this Binding.
   */
   private Exception _exception = null;

  public baseRespVO() {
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
    // The caller's namespace wins when it is non-empty; otherwise the fixed namespace is used for
    // the wrapper tag.
    if (elementNS != null && elementNS.length() > 0) {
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
    // CODE is written before MSG, and a null field produces no element at all.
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

  public void parse(SOAPBinding _binding, XmlPullParser _xp) {
    try {
      // The first next() leaves the wrapper's start tag. Any END_TAG at this level then ends the
      // loop, since recognized children are read whole by nextText.
      int _event = _xp.next();
      boolean _done = (_event == XmlPullParser.END_TAG);
      while (!_done) {
        switch (_event) {
        case XmlPullParser.START_TAG:
          if ("CODE".equals(_xp.getName())) {
            _CODE = _xp.nextText();
          } else if ("MSG".equals(_xp.getName())) {
            _MSG = _xp.nextText();
          } else {
        	  // Unrecognized children are handed to UnknownSOAPObject.parse with the parser
        	  // positioned on their start tag. The resulting object is discarded, and this loop
        	  // continues from wherever that call leaves the parser.
        	  SOAPObject _SoapObject = new UnknownSOAPObject();
        	  _SoapObject.parse(_binding, _xp);
          }
          break;
        }
        _event = _xp.next();
        _done = (_event == XmlPullParser.END_TAG);
      }
    } catch (XmlPullParserException e1) {
      // Failures are printed only; partial results stay in the fields.
      e1.printStackTrace();
    } catch (IOException e1) {
      e1.printStackTrace();
    }
  }

}
