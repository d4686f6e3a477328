// Stand-in for the Umeng push SDK: records calls in memory; registers nowhere.
package com.umeng.message;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PushAgent {
    public static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<String>());
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context c) { return INSTANCE; }
    public void onAppStart() { RECORDED.add("onAppStart"); }
    public void enable() { RECORDED.add("enable"); }
}
