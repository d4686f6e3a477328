// Stand-in for the Baidu mobile statistics SDK: records events in memory; no network.
package com.baidu.mobstat;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StatService {
    public static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<String>());

    public static void onEvent(Context c, String id, String label) { RECORDED.add("onEvent|" + id + "|" + label); }
    public static void onEventStart(Context c, String id, String label) { RECORDED.add("onEventStart|" + id + "|" + label); }
    public static void onEventEnd(Context c, String id, String label) { RECORDED.add("onEventEnd|" + id + "|" + label); }
    public static void onResume(Context c) { RECORDED.add("onResume|" + c.getClass().getName()); }
    public static void onPause(Context c) { RECORDED.add("onPause|" + c.getClass().getName()); }
}
