/*
 * Builds a tab whose indicator is a centred TextView with the icon above the text and whose
 * content is the given activity intent, then adds it to the host.
 */
package com.fenvavik.util;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

public class TabsUtil {
	/**
	 * Adds tab "tab" + index showing title over the icon, and returns its indicator view.
	 */
	public static View addSubTab(TabHost host, String title, int icon, int index, Intent intent) {
		TextView tv = new TextView(host.getContext());
		tv.setText(title);
		tv.setGravity(Gravity.CENTER);
		tv.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
		// The tag is "tab" plus the index, so index 2 gives "tab2"; indexes should differ within
		// one host.
		TabHost.TabSpec spec = host.newTabSpec("tab" + index);
		spec.setIndicator(tv);
		spec.setContent(intent);
		host.addTab(spec);
		return tv;
	}
}
