/*
 * Batch query response: an optional page block, a repeated VIP list of wrappedQueryRespVO entries,
 * and count, code and message values. It redeclares _COUNT, _CODE and _MSG, hiding the same-named
 * fields of baseQueryRespVO and baseRespVO, and its overrides touch only its own copies.
 * addElementsToNode writes PAGE, each VIP, then COUNT, CODE and MSG. parse builds the nested PAGE
 * and VIP objects by passing the parser down to them.
 */
package com.neusoft.szair.model.memberbase;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class batchQueryRespVO extends baseQueryRespVO  implements SOAPObject {
    public basePageVO _PAGE = null;
    /**
     * Remains null until the first VIP element is parsed. Each VIP element then appends one entry
     * in document order.
     */
    public List<wrappedQueryRespVO> _VIP = null;
    public Integer _COUNT = null;
    public String _CODE = null;
    public String _MSG = null;
  /**
   * Exception for the marshaler/unmarshaler of this Binding.
   */
    private Exception _exception = null;

  public batchQueryRespVO() {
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
    // A null or empty elementNS falls back to the fixed namespace for the wrapper tag.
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
    // PAGE holds basePageVO's child elements only, without its namespace or wrapper.
    if (_PAGE != null) {
      xml.startTag(null, "PAGE");
      _PAGE.addElementsToNode(xml);
      xml.endTag(null, "PAGE");
    }
    // A null or empty list writes nothing. Each entry gets its own VIP wrapper, so a list of 3
    // yields three sibling VIP elements. A null entry would throw NullPointerException at the
    // addElementsToNode call.
    if (_VIP!=null && _VIP.size()>0) {
      int _i0_len = _VIP.size();
      for (int _i0 = 0; _i0 < _i0_len; _i0++) {
        xml.startTag(null, "VIP");
        wrappedQueryRespVO vip = _VIP.get(_i0);
        vip.addElementsToNode(xml);
        xml.endTag(null, "VIP");
      }
    }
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
      int _event = _xp.next();
      boolean _done = (_event == XmlPullParser.END_TAG);
      while (!_done) {
        switch (_event) {
        case XmlPullParser.START_TAG:
          if ("PAGE".equals(_xp.getName())) {
            basePageVO _SoapObject = new basePageVO();
            // basePageVO.parse consumes the PAGE element through its end tag before this loop
            // continues.
            _SoapObject.parse(_binding, _xp);
          	_PAGE = _SoapObject;
          } else if ("VIP".equals(_xp.getName())) {
            // The list is created lazily, so a response with no VIP elements leaves _VIP null
            // rather than empty.
            if (_VIP == null) {
              _VIP = new ArrayList<wrappedQueryRespVO>();
            }
            wrappedQueryRespVO _SoapObject = new wrappedQueryRespVO();
            _SoapObject.parse(_binding, _xp);
          	_VIP.add(_SoapObject );
          } else if ("COUNT".equals(_xp.getName())) {
            // Non-numeric COUNT text raises NumberFormatException, which is not caught here.
            _COUNT = Integer.valueOf(_xp.nextText());
          } else if ("CODE".equals(_xp.getName())) {
            _CODE = _xp.nextText();
          } else if ("MSG".equals(_xp.getName())) {
            _MSG = _xp.nextText();
          } else {
            // Depth starts at 1 for the unknown start tag, rises on each nested start and falls on
            // each end. For <X><Y/></X> it goes 1, 2, 1, 0 and stops on X's end tag. Reaching the
            // end of the document breaks out early.
            int _depth = 1;
            while (_depth > 0) {
              int _skip = _xp.next();
              if (_skip == XmlPullParser.START_TAG) {
                _depth++;
              } else if (_skip == XmlPullParser.END_TAG) {
                _depth--;
              } else if (_skip == XmlPullParser.END_DOCUMENT) {
                break;
              }
            }
          }
          break;
        }
        _event = _xp.next();
        _done = (_event == XmlPullParser.END_TAG);
      }
    } catch (XmlPullParserException e1) {
      // Errors are printed only; whatever was parsed before the failure is kept.
      e1.printStackTrace();
    } catch (IOException e1) {
      e1.printStackTrace();
    }
  }

}
