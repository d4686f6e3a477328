package com.example.backend;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Small XML helpers for the operations. */
public final class Xml {
    private Xml() {
    }

    /** First child element with this local name, or null. */
    public static Element child(Element e, String name) {
        for (Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getLocalName())) {
                return (Element) n;
            }
        }
        return null;
    }

    public static List<Element> children(Element e, String name) {
        List<Element> out = new ArrayList<>();
        for (Node n = e == null ? null : e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && name.equals(n.getLocalName())) {
                out.add((Element) n);
            }
        }
        return out;
    }

    /** Text of the element reached by the path of child names (trimmed), or null. */
    public static String text(Element e, String... path) {
        for (String name : path) {
            e = child(e, name);
        }
        return e == null ? null : e.getTextContent().trim();
    }

    public static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** {@code <name>value</name>}, or nothing when value is null. */
    public static String tx(String name, String value) {
        return value == null ? "" : "<" + name + ">" + esc(value) + "</" + name + ">";
    }

    /** {@code <name>parts...</name>}: parts are XML already. */
    public static String el(String name, CharSequence... parts) {
        StringBuilder sb = new StringBuilder("<").append(name).append('>');
        for (CharSequence p : parts) {
            sb.append(p);
        }
        return sb.append("</").append(name).append('>').toString();
    }

    /** Writes every non-ASCII character as a character reference, so the reader's charset does not matter. */
    static String ascii(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        s.codePoints().forEach(c -> {
            if (c < 128) {
                sb.append((char) c);
            } else {
                sb.append("&#").append(c).append(';');
            }
        });
        return sb.toString();
    }
}
