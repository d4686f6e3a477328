// Stand-in for an old iFlytek recognition result (the stand-in dialog never produces one).
package com.iflytek.speech;

public class RecognizerResult {
    public String text;
}
