// Stand-in for the iFlytek recognition dialog: it hears nothing, shows "no speech" in its own dialog and reports it.
package com.iflytek.cloud.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;

public class RecognizerDialog {
    private final Context context;
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, InitListener initListener) { this.context = context; }

    public void setListener(RecognizerDialogListener l) { listener = l; }

    /**
     * Never listens; the real dialog records speech and can deliver results through onResult.
     */
    public void show() {
        final SpeechError error = new SpeechError(SpeechError.NO_SPEECH, "没有检测到语音");
        new AlertDialog.Builder(context).setMessage(error.getMessage()).show();
        final RecognizerDialogListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() { l.onError(error); }
        });
    }
}
