// Stand-in for an iFlytek recognition result (the stand-in recogniser never produces one).
package com.iflytek.cloud;

public class RecognizerResult {
    private final String json;

    public RecognizerResult(String json) { this.json = json; }

    public String getResultString() { return json; }
}
