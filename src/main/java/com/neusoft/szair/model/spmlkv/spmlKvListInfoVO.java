/*
 * Maps one XML element with DATA_KEY, DATA_VALUE1, DATA_VALUE2 and SORT_NO children to public
 * string fields and back. toXml opens a tag in the given or default namespace and then writes
 * child elements for the non-null fields. parse reads the known children of the current element
 * and skips the rest.
 */
package com.neusoft.szair.model.spmlkv;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.model.soap.UnknownSOAPObject;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class spmlKvListInfoVO implements SOAPObject {
  public String _DATA_KEY = null;
  public String _DATA_VALUE1 = null;
  public String _DATA_VALUE2 = null;
  public String _SORT_NO = null;
  private Exception _exception = null;

  
  public void setexception(Exception _exception) {
    this._exception = _exception;
  }

  
  public Exception getexception() {
    return this._exception;
  }

  
  public void toXml(XmlSerializer xml, String name, String namespace)
      throws IOException {
    // A null or empty namespace argument falls back to getNamespace().
    if ((namespace != null) && (namespace.length() > 0))
      namespace = namespace;
    else {
      namespace = getNamespace();
    }

    xml.startTag(namespace, name);
    addAttributesToNode(xml);
    addElementsToNode(xml);
    xml.endTag(namespace, name);
  }

  
  public String getNamespace() {
    return "http://com/shenzhenair/mobilewebservice/mobilemaster";
  }

  
  public void addAttributesToNode(XmlSerializer xml) throws IOException {
  }

  
  /**
   * Null fields are left out entirely rather than written as empty elements. Children are
   * unqualified (null namespace) and written in the order DATA_KEY, DATA_VALUE1, DATA_VALUE2.
   */
  public void addElementsToNode(XmlSerializer xml) throws IOException {
    if (this._DATA_KEY != null) {
      xml.startTag(null, "DATA_KEY");
      xml.text(this._DATA_KEY);
      xml.endTag(null, "DATA_KEY");
    }

    if (this._DATA_VALUE1 != null) {
      xml.startTag(null, "DATA_VALUE1");
      xml.text(this._DATA_VALUE1);
      xml.endTag(null, "DATA_VALUE1");
    }

    if (this._DATA_VALUE2 != null) {
      xml.startTag(null, "DATA_VALUE2");
      xml.text(this._DATA_VALUE2);
      xml.endTag(null, "DATA_VALUE2");
    }
  }

  
  /**
   * Expects the parser on this element's start tag. Each child is consumed whole, either by
   * nextText or by an UnknownSOAPObject whose result is discarded, so the first END_TAG seen is
   * this element's own closing tag. On a parse error the stack trace is printed, and fields read
   * so far are kept.
   */
  public void parse(SOAPBinding binding, XmlPullParser parser) {
    try {
      for (int event = parser.next(); event != XmlPullParser.END_TAG; event = parser.next())
        switch (event) {
        default:
          break;
        case XmlPullParser.START_TAG:
          if ("DATA_KEY".equals(parser.getName()))
            this._DATA_KEY = parser.nextText();
          else if ("DATA_VALUE1".equals(parser.getName()))
            this._DATA_VALUE1 = parser.nextText();
          else if ("DATA_VALUE2".equals(parser.getName()))
            this._DATA_VALUE2 = parser.nextText();
          else if ("SORT_NO".equals(parser.getName()))
            this._SORT_NO = parser.nextText();
          else {
            UnknownSOAPObject soapObject = new UnknownSOAPObject();
            soapObject.parse(binding, parser);
          }
        }
    }
    catch (XmlPullParserException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }
}
