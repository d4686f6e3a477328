// Stand-in for the Bugtags bug-reporting SDK: records the screens it is told of; reports nothing.
package com.bugtags.library;

import android.app.Activity;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

public final class Bugtags {
    public static final List<String> EVENTS = new ArrayList<String>();

    private Bugtags() {
    }

    public static void onResume(Activity activity) {
        EVENTS.add("resume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        EVENTS.add("pause " + activity.getClass().getSimpleName());
    }

    public static void onDispatchTouchEvent(Activity activity, MotionEvent event) {
    }
}
