/*
 * Contract for generated SOAP body types. toXml writes the element, using addAttributesToNode and
 * addElementsToNode for its content. parse fills the object from a pull parser with the binding's
 * help, and setexception/getexception hold an Exception on the object.
 */
package com.neusoft.szair.model.soap;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

public interface SOAPObject {
    public void toXml(final XmlSerializer xml, final String name,
            final String namespace) throws IOException;

    public String getNamespace();

    public void addAttributesToNode(final XmlSerializer xml) throws IOException;

    public void addElementsToNode(final XmlSerializer xml) throws IOException;

    public void parse(final SOAPBinding binding, final XmlPullParser parser);

    public void setexception(Exception paramException);

    public Exception getexception();
}
