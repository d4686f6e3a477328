/*
 * Consumes an element subtree that no class maps, and writes nothing when serialized; all its
 * other methods do nothing or return null.
 */
package com.neusoft.szair.model.soap;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** Stands for an element no class knows: parse skips it, leaving the parser on its end tag. */
public class UnknownSOAPObject implements SOAPObject {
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
        return null;
    }

    public void addAttributesToNode(XmlSerializer xml) throws IOException {
    }

    public void addElementsToNode(XmlSerializer xml) throws IOException {
    }

    /**
     * Must be called with the parser on the start tag of the element to skip; it returns with the
     * parser on that element's end tag, which the caller's next() then moves past.
     */
    public void parse(SOAPBinding binding, XmlPullParser parser) {
        try {
            // depth counts the open elements, starting with the one being skipped. For
            // <a><b/></a>, the start of b raises it to 2, the end of b lowers it to 1, and the end
            // of a brings it to 0 and stops the loop.
            int depth = 1;
            while (depth > 0) {
                int event = parser.next();
                if (event == XmlPullParser.START_TAG) {
                    depth++;
                } else if (event == XmlPullParser.END_TAG) {
                    depth--;
                } else if (event == XmlPullParser.END_DOCUMENT) {
                    // A truncated document ends the skip here instead of calling next() past the
                    // end.
                    return;
                }
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
