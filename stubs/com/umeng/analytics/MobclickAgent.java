// Stand-in for the Umeng analytics SDK: records events in memory; no network.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MobclickAgent {
    public static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<String>());

    public static void onEvent(Context c, String id, String label) { RECORDED.add("onEvent|" + id + "|" + label); }
    public static void onEventBegin(Context c, String id, String label) { RECORDED.add("onEventBegin|" + id + "|" + label); }
    public static void onEventEnd(Context c, String id, String label) { RECORDED.add("onEventEnd|" + id + "|" + label); }
    public static void onResume(Context c) { RECORDED.add("onResume|" + c.getClass().getName()); }
    public static void onPause(Context c) { RECORDED.add("onPause|" + c.getClass().getName()); }
    public static void onError(Context c) { RECORDED.add("onError"); }
    public static void updateOnlineConfig(Context c) { RECORDED.add("updateOnlineConfig"); }
}
