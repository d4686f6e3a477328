// Stand-in for an old iFlytek speech error.
package com.iflytek.speech;

public class SpeechError extends Exception {
    public SpeechError(String description) { super(description); }
}
