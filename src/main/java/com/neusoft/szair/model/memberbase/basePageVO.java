/*
 * Holds four optional integer paging values and converts them to and from XML with the xmlpull
 * serializer and parser. toXml wraps the output of addElementsToNode in an element the caller
 * names. parse starts on that element's start tag and fills the fields from same-named children
 * until the closing tag. Other types in this package embed paging by calling addElementsToNode and
 * parse directly, bypassing toXml.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class basePageVO implements SOAPObject {
    public Integer _PAGE_INDEX = null;
    public Integer _PAGE_SIZE = null;
    public Integer _TOTAL_COUNT = null;
    public Integer _TOTAL_PAGE = null;
  /**
   * Exception for the marshaler/unmarshaler of this Binding.
   */
    private Exception _exception = null;

  public basePageVO() {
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
    // A null or empty namespace argument falls back to getNamespace. The child elements themselves
    // are always written with a null namespace.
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
    // Null fields are skipped entirely, so an unset value produces no element rather than an empty
    // one. For example, with only _PAGE_INDEX set to 2 the output is just
    // <PAGE_INDEX>2</PAGE_INDEX>.
    if (_PAGE_INDEX != null) {
      xml.startTag(null, "PAGE_INDEX");
      xml.text(String.valueOf(_PAGE_INDEX));
      xml.endTag(null, "PAGE_INDEX");
    }
    if (_PAGE_SIZE != null) {
      xml.startTag(null, "PAGE_SIZE");
      xml.text(String.valueOf(_PAGE_SIZE));
      xml.endTag(null, "PAGE_SIZE");
    }
    if (_TOTAL_COUNT != null) {
      xml.startTag(null, "TOTAL_COUNT");
      xml.text(String.valueOf(_TOTAL_COUNT));
      xml.endTag(null, "TOTAL_COUNT");
    }
    if (_TOTAL_PAGE != null) {
      xml.startTag(null, "TOTAL_PAGE");
      xml.text(String.valueOf(_TOTAL_PAGE));
      xml.endTag(null, "TOTAL_PAGE");
    }
  }

  public void parse(SOAPBinding _binding, XmlPullParser _xp) {
    try {
      // The first next() steps past the wrapper's start tag. The loop stops at the first END_TAG
      // it meets at this level, which is the wrapper's close. That holds because nextText and the
      // skip loop below each consume a child's own end tag.
      int _event = _xp.next();
      boolean _done = (_event == XmlPullParser.END_TAG);
      while (!_done) {
        switch (_event) {
        case XmlPullParser.START_TAG:
          if ("PAGE_INDEX".equals(_xp.getName())) {
            // Integer.valueOf throws NumberFormatException on non-numeric text, and that exception
            // is not caught by this method.
            _PAGE_INDEX = Integer.valueOf(_xp.nextText());
          } else if ("PAGE_SIZE".equals(_xp.getName())) {
            _PAGE_SIZE = Integer.valueOf(_xp.nextText());
          } else if ("TOTAL_COUNT".equals(_xp.getName())) {
            _TOTAL_COUNT = Integer.valueOf(_xp.nextText());
          } else if ("TOTAL_PAGE".equals(_xp.getName())) {
            _TOTAL_PAGE = Integer.valueOf(_xp.nextText());
          } else {
            // For an unrecognized child, tokens are consumed until an END_TAG at the same depth as
            // its start tag. Nested content is passed over, and the outer loop resumes after that
            // child.
            int _depth = _xp.getDepth();
            while (_xp.next() != XmlPullParser.END_TAG || _xp.getDepth() > _depth) {
            }
          }
          break;
        }
        _event = _xp.next();
        _done = (_event == XmlPullParser.END_TAG);
      }
    } catch (XmlPullParserException e1) {
      // Parse errors are only printed and setexception is not called. Fields read before the error
      // keep their values.
      e1.printStackTrace();
    } catch (IOException e1) {
      e1.printStackTrace();
    }
  }

}
