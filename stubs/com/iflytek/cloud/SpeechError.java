// Stand-in for an iFlytek speech error.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    public static final int NO_SPEECH = 10118;
    private final int code;

    public SpeechError(int code, String description) {
        super(description);
        this.code = code;
    }

    public String getPlainDescription(boolean withCode) {
        return withCode ? getMessage() + " (错误码:" + code + ")" : getMessage();
    }
}
