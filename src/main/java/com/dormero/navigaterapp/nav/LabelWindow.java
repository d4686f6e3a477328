/*
 * Popup window that shows the given text in a plain TextView at a fixed 50 by 50 size and keeps a
 * reference to the NavigateActivity that created it.
 */
package com.dormero.navigaterapp.nav;

import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

public class LabelWindow extends PopupWindow {
    ListView listView;
    NavigateActivity owner;
    public LabelWindow(NavigateActivity context,String text) {
        super(context);
        owner = context;
        TextView tv = new TextView(context);
        tv.setText(text);
        setWidth(50);
        setHeight(50);
        setContentView(tv);

    }
}
