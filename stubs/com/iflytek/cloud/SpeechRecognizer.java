// Stand-in for the iFlytek recogniser: the engine starts (init code 0) but has no cloud, so grammar builds fail.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {
    private SpeechRecognizer() { }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                public void run() { listener.onInit(0); }
            });
        }
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) { return true; }

    /**
     * Always fails at once; the real recogniser builds the grammar and then calls back.
     */
    public int buildGrammar(String type, String content, GrammarListener listener) {
        listener.onBuildFinish(null, new SpeechError(20001, "无网络连接，语法未构建"));
        return 20001;
    }

    public void cancel() { }

    public boolean destroy() { return true; }
}
