// Stand-in for the monitoring agent SDK: monitors nothing.
package com.welvilio.agent.android;

import android.content.Context;

public class Welvilio {
    private Welvilio() { }

    public static Welvilio withApplicationToken(String token) { return new Welvilio(); }

    public void start(Context c) { }
}
