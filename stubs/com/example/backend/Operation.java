package com.example.backend;

import org.w3c.dom.Element;

/** One SOAP operation of the backend stand-in: reads the request element, answers the response element's XML. */
public interface Operation {
    String handle(Element request, Store store) throws Fault;
}
