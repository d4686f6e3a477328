/*
 * Builds the text of a SOAP 1.1 request with an XmlSerializer and reads a response with an
 * XmlPullParser into bodyElements. getXML binds the soapenv prefix and any caller prefixes, then
 * writes an optional Header and Body from maps of element name to object, each object writing
 * itself through toXml. parse walks the whole document. It skips the Header and hands each Body
 * child either to SOAPFault or to an object the binding creates by name, skipping children it
 * cannot map so the parser stays in step. The binding classes then read bodyElements and take the
 * first element of the type they expect.
 */
package com.neusoft.szair.model.soap;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/** SOAP 1.1 envelope: builds a request and holds the parsed body of a response. */
public class SOAPEnvelope {
    /**
     * Every Envelope, Header and Body tag is written in this namespace, and SOAPFault falls back
     * to it when no namespace is given.
     */
    public static final String NS = "http://schemas.xmlsoap.org/soap/envelope/";

    /**
     * Filled only by readBody, in document order, one entry per mapped Body child; it stays empty
     * when the body has no mapped child or parsing stops early, and the bindings turn that case
     * into a response carrying a NullPointerException.
     */
    public List<Object> bodyElements = new ArrayList<Object>();

    public static String getXML(Map<String, String> namespaces, Map<String, SOAPObject> headers,
            Map<String, SOAPObject> body) throws IOException {
        XmlSerializer xml = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        xml.setOutput(writer);
        xml.startDocument("UTF-8", true);
        // Prefixes must be bound before the first startTag so their declarations land on the
        // Envelope element and cover everything inside it.
        xml.setPrefix("soapenv", NS);
        if (namespaces != null) {
            for (Map.Entry<String, String> e : namespaces.entrySet()) {
                xml.setPrefix(e.getKey(), e.getValue());
            }
        }
        xml.startTag(NS, "Envelope");
        // Header is written before Body; a null map leaves that section out entirely, while an
        // empty map writes an empty section.
        writeElements(xml, "Header", headers);
        writeElements(xml, "Body", body);
        xml.endTag(NS, "Envelope");
        xml.endDocument();
        return writer.toString();
    }

    private static void writeElements(XmlSerializer xml, String tag, Map<String, SOAPObject> elements)
            throws IOException {
        if (elements == null) {
            return;
        }
        xml.startTag(NS, tag);
        for (Map.Entry<String, SOAPObject> e : elements.entrySet()) {
            SOAPObject o = e.getValue();
            // The map key becomes the element name and the object supplies its own namespace, so
            // key "tftPayment" is written as a tftPayment tag in that object's namespace; with
            // several entries, the map's iteration order decides the element order.
            o.toXml(xml, e.getKey(), o.getNamespace());
        }
        xml.endTag(NS, tag);
    }

    /** Reads the envelope; Body children become objects of the binding's package, Fault a SOAPFault. */
    public void parse(SOAPBinding binding, XmlPullParser parser) {
        // Any exception is printed and swallowed, so the caller keeps whatever bodyElements
        // collected before the failure.
        try {
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if ("Header".equals(name)) {
                        // Matched by local name only; the whole Header subtree is consumed so its
                        // child tags are never mistaken for body elements.
                        new UnknownSOAPObject().parse(binding, parser);
                    } else if ("Body".equals(name)) {
                        readBody(binding, parser);
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void readBody(SOAPBinding binding, XmlPullParser parser) throws Exception {
        // Entered on the Body start tag. Every child parse returns on that child's own end tag, so
        // the first END_TAG this loop sees is the end of Body.
        int event = parser.next();
        while (event != XmlPullParser.END_TAG && event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                // Fault is recognised by name before the binding is asked, so a fault body never
                // depends on the binding knowing the name.
                Object o = "Fault".equals(name) ? new SOAPFault() : binding.createObject(null, name);
                if (o instanceof SOAPObject) {
                    ((SOAPObject) o).parse(binding, parser);
                    bodyElements.add(o);
                } else {
                    // Skipping the whole subtree matters: without it, the unmapped child's inner
                    // tags would be read here as further Body children.
                    new UnknownSOAPObject().parse(binding, parser);
                }
            }
            event = parser.next();
        }
    }
}
