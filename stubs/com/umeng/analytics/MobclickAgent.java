// Stand-in for the Umeng analytics SDK: counts nothing; no network.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onEvent(Context c, String id, String label) { }
    public static void onEventBegin(Context c, String id, String label) { }
    public static void onEventEnd(Context c, String id, String label) { }
    public static void onResume(Context c) { }
    public static void onPause(Context c) { }
    public static void onError(Context c) { }
    /**
     * Fetches no online parameters, unlike the real agent.
     */
    public static void updateOnlineConfig(Context c) { }
}
