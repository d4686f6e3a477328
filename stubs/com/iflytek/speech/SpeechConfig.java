// Stand-in for the old iFlytek sample-rate settings.
package com.iflytek.speech;

public class SpeechConfig {
    public enum RATE { rate8k }
}
