// Stand-in for an iFlytek recognition result (the stand-in recogniser never produces one).
package com.iflytek.cloud;

public class RecognizerResult {
    public String getResultString() { return null; }
}
