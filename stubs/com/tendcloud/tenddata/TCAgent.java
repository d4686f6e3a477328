// Stand-in for the TalkingData analytics SDK: counts nothing; no network.
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {
    public static void onEvent(Context c, String id, String label) { }
    public static void onResume(Context c) { }
    public static void onPause(Context c) { }
    /**
     * Installs no crash handler, unlike TalkingData.
     */
    public static void setReportUncaughtExceptions(boolean on) { }
}
