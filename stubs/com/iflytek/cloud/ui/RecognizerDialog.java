// Stand-in for the iFlytek recognition dialog: it hears nothing and reports "no speech".
package com.iflytek.cloud.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

public class RecognizerDialog {
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) { }

    public void setListener(RecognizerDialogListener l) { listener = l; }

    public void show() {
        final RecognizerDialogListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() { l.onError(new SpeechError(SpeechError.NO_SPEECH, "没有检测到语音")); }
        });
    }
}
