package com.example.backend;

/** Thrown by an operation to answer a SOAP Fault. */
public class Fault extends Exception {
    private static final long serialVersionUID = 1L;
    public final String code;

    public Fault(String code, String message) {
        super(message);
        this.code = code;
    }
}
