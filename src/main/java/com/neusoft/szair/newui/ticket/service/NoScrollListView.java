/*
 * Only the height measurement is changed; the width spec passes through unchanged.
 */
package com.neusoft.szair.newui.ticket.service;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** 放在另一个列表行内的 ListView：按全部行的高度测量，自身不滚动。 */
public class NoScrollListView extends ListView {

	public NoScrollListView(Context context) {
		super(context);
	}

	public NoScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with a huge bound lets ListView measure every row and take their total height.
		// The shift by 2 keeps the size inside the bits a MeasureSpec can hold, because the top
		// two bits carry the mode.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
