/*
 * Checked exception that pairs a backend error code with a message; the message goes both to
 * Exception and to errorMsg, so getMessage() and getErrorMsg() return the same text.
 */
package com.neusoft.szair.model.soap;

/** An error with the backend's error code and the message shown to the user. */
public class SOAPException extends Exception {
    private static final long serialVersionUID = 1L;
    private final String errorCode;
    private final String errorMsg;

    public SOAPException(String errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    /**
     * Same as the two-argument form, with the cause kept for getCause().
     */
    public SOAPException(String errorCode, String errorMsg, Throwable cause) {
        super(errorMsg, cause);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
