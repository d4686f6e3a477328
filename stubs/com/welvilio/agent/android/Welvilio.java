// Stand-in for the monitoring agent SDK: records the token it is started with; monitors nothing.
package com.welvilio.agent.android;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Welvilio {
    public static final List<String> RECORDED = Collections.synchronizedList(new ArrayList<String>());
    private final String token;

    private Welvilio(String token) { this.token = token; }

    public static Welvilio withApplicationToken(String token) { return new Welvilio(token); }

    public void start(Context c) { RECORDED.add("start|" + token); }
}
