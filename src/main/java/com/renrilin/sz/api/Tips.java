/*
 * Shows a titled message dialog whose single confirm button only dismisses it. The context is cast
 * to Activity without a check, so any other Context throws ClassCastException. If the activity is
 * already finishing, the dialog is skipped; the finishing state is logged under the tag "activity"
 * either way.
 */
package com.renrilin.sz.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class Tips {

    public static void baseAlert(Context context, String title, String message) {
        Activity activity = (Activity) context;
        Log.d("activity", new Boolean(activity.isFinishing()).toString());
        if (!activity.isFinishing()) {
            Dialog dialog = new AlertDialog.Builder(context).setTitle(title)
                    .setMessage(message)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            dialog.show();
        }
    }

}
