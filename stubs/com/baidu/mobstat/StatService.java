// Stand-in for the Baidu mobile statistics SDK: counts nothing; no network.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    public static void onEvent(Context c, String id, String label) { }
    public static void onEventStart(Context c, String id, String label) { }
    public static void onEventEnd(Context c, String id, String label) { }
    public static void onResume(Context c) { }
    public static void onPause(Context c) { }
}
