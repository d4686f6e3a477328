/*
 * Lets a month grid sit inside a scrolling list row by always asking for its full height.
 */
package com.neusoft.szair.ui.common.datewidget2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** 日历一个月的格子：放在月份列表的行内，按全部周的高度测量，自身不滚动。 */
public class MonthGridView extends GridView {

	public MonthGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec keeps the mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
		// size it can carry. Using it with AT_MOST lets the grid measure every row.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
