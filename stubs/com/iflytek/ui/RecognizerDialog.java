// Stand-in for the old iFlytek recognition dialog: it hears nothing and ends with "no speech".
package com.iflytek.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.speech.SpeechConfig;
import com.iflytek.speech.SpeechError;

public class RecognizerDialog {
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, String params) { }

    public void setListener(RecognizerDialogListener l) { listener = l; }
    public void setEngine(String engine, String params, String grammar) { }
    public void setSampleRate(SpeechConfig.RATE rate) { }

    /**
     * Displays nothing; the real dialog appears, records speech and can call onResults.
     */
    public void show() {
        final RecognizerDialogListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() { l.onEnd(new SpeechError("没有检测到语音")); }
        });
    }
}
