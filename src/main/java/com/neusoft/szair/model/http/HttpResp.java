/*
 * Carrier for a raw response stream that satisfies the SOAPObject interface but does no XML work.
 * Serialization and parsing are empty, so the only data is the stream field and the exception
 * slot.
 */
package com.neusoft.szair.model.http;

import com.neusoft.szair.model.soap.SOAPBinding;
import com.neusoft.szair.model.soap.SOAPObject;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/** Raw body of an HTTP response; a SOAPObject so AsyncSender can hand it on. */
public class HttpResp implements SOAPObject {
    /**
     * This is null until assigned; nothing in this class reads or closes it.
     */
    public InputStream _INPUT_STREAM = null;
    private Exception _exception = null;

    public void setexception(Exception value) {
        this._exception = value;
    }

    public Exception getexception() {
        return this._exception;
    }

    public void toXml(XmlSerializer xml, String name, String namespace) throws IOException {
    }

    public String getNamespace() {
        // Returns null because toXml writes nothing, so no namespace is ever used.
        return null;
    }

    public void addAttributesToNode(XmlSerializer xml) throws IOException {
    }

    public void addElementsToNode(XmlSerializer xml) throws IOException {
    }

    public void parse(SOAPBinding binding, XmlPullParser parser) {
    }
}
