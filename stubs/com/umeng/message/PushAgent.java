// Stand-in for the Umeng push SDK: registers nowhere, so no message is ever pushed.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent INSTANCE = new PushAgent();

    public static PushAgent getInstance(Context c) { return INSTANCE; }
    public void onAppStart() { }
    public void enable() { }
}
