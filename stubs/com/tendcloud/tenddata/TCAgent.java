// Stand-in for the TalkingData analytics SDK: records events in memory; no network.
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TCAgent {
    public static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<String>());

    public static void onEvent(Context c, String id, String label) { RECORDED.add("onEvent|" + id + "|" + label); }
    public static void onResume(Context c) { RECORDED.add("onResume|" + c.getClass().getName()); }
    public static void onPause(Context c) { RECORDED.add("onPause|" + c.getClass().getName()); }
    public static void setReportUncaughtExceptions(boolean on) { RECORDED.add("setReportUncaughtExceptions|" + on); }
}
