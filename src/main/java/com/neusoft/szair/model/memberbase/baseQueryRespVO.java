/*
 * Query response holding a count plus code and message strings, serialized and parsed with
 * xmlpull. It extends baseRespVO but declares its own _CODE and _MSG, which hide the parent's
 * fields. Its overriding methods read and write only these fields, so code that accesses them
 * through a baseRespVO reference sees the parent's fields, which stay null.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class baseQueryRespVO extends baseRespVO  implements SOAPObject {
    public Integer _COUNT = null;
    public String _CODE = null;
    public String _MSG = null;
  /**
   * Exception for the marshaler/unmarshaler of this Binding.
   */
    private Exception _exception = null;

  public baseQueryRespVO() {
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
    // A null or empty elementNS falls back to the fixed namespace from getNamespace.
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
    // Elements are written in the order COUNT, CODE, MSG, and null fields are omitted. The count
    // is converted with String.valueOf, so 15 becomes the text "15".
    if (_COUNT != null) {
      xml.startTag(null, "COUNT");
      xml.text(String.valueOf(_COUNT));
      xml.endTag(null, "COUNT");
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

  public void parse(SOAPBinding _binding, XmlPullParser _xp) {
    try {
      // Parsing begins on this element's start tag and ends at the first END_TAG seen at this
      // level, which is the element's own close.
      int _event = _xp.next();
      boolean _done = (_event == XmlPullParser.END_TAG);
      while (!_done) {
        switch (_event) {
        case XmlPullParser.START_TAG:
          if ("COUNT".equals(_xp.getName())) {
            // Non-numeric COUNT text raises NumberFormatException, which neither catch clause
            // handles.
            _COUNT = Integer.valueOf(_xp.nextText());
          } else if ("CODE".equals(_xp.getName())) {
            _CODE = _xp.nextText();
          } else if ("MSG".equals(_xp.getName())) {
            _MSG = _xp.nextText();
          } else {
            // An unknown child is skipped until an END_TAG at its own depth, so its nested content
            // is consumed. The skip also stops if the end of the document is reached first.
            int _depth = _xp.getDepth();
            int _e;
            do {
              _e = _xp.next();
            } while (_e != XmlPullParser.END_DOCUMENT
                && !(_e == XmlPullParser.END_TAG && _xp.getDepth() == _depth));
          }
          break;
        }
        _event = _xp.next();
        _done = (_event == XmlPullParser.END_TAG);
      }
    } catch (XmlPullParserException e1) {
      // Errors are printed only; fields already parsed remain set.
      e1.printStackTrace();
    } catch (IOException e1) {
      e1.printStackTrace();
    }
  }

}
