/*
 * Boxes any object in a Serializable holder whose content is fixed at construction. Serializing
 * the holder throws NotSerializableException if the content is not serializable.
 */
package com.renrilin.sz.model;

import java.io.Serializable;

public class SerializableContainer implements Serializable {
    private static final long serialVersionUID = 1L;
    
    private Object content;
    public SerializableContainer(Object content) {
    	this.content = content;
    }
    
    public Object getContent() {
    	return content;
    }
}
