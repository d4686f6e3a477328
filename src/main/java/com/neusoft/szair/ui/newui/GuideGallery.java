/*
 * Home-page carousel that moves one item per fling and tells its host activity which indicator dot
 * to highlight. It works only with ImageAdapter, whose endless positions are reduced with position
 * % size. On touch it writes the mTimeTaks.timeCondition and mTimeFlag fields of
 * NewHomePageActivity or NewHomePageNoAuthActivity. Any other host context gets no dot updates and
 * no flag changes.
 */
package com.neusoft.szair.ui.newui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;

/**
 * 首页轮播图：每次滑动只翻一张；按住时暂停自动轮播，松手后恢复；选中项变化时更新下方圆点。
 */
public class GuideGallery extends Gallery {

	public GuideGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemSelectedListener(new OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (!(getAdapter() instanceof ImageAdapter)) {
					return;
				}
				// getSize is the real picture count; position % size maps the virtual index to a
				// dot. For example, position 7 with 3 pictures highlights dot 1.
				int size = ((ImageAdapter) getAdapter()).getSize();
				if (size == 0) {
					return;
				}
				Context c = getContext();
				if (c instanceof NewHomePageActivity) {
					((NewHomePageActivity) c).changePointView(position % size);
				} else if (c instanceof NewHomePageNoAuthActivity) {
					((NewHomePageNoAuthActivity) c).changePointView(position % size);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Replaces Gallery's momentum scroll with a single D-pad step. A positive velocityX
		// (finger moving right) steps left to the previous item.
		onKeyDown(velocityX > 0 ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// On every event except UP and CANCEL, mTimeTaks.timeCondition is cleared (when mTimeTaks
		// exists); on release, mTimeFlag is cleared instead. Gallery's own touch handling runs
		// afterwards either way.
		boolean release = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
		Context c = getContext();
		if (c instanceof NewHomePageActivity) {
			NewHomePageActivity home = (NewHomePageActivity) c;
			if (release) {
				home.mTimeFlag = false;
			} else if (home.mTimeTaks != null) {
				home.mTimeTaks.timeCondition = false;
			}
		} else if (c instanceof NewHomePageNoAuthActivity) {
			NewHomePageNoAuthActivity home = (NewHomePageNoAuthActivity) c;
			if (release) {
				home.mTimeFlag = false;
			} else if (home.mTimeTaks != null) {
				home.mTimeTaks.timeCondition = false;
			}
		}
		return super.onTouchEvent(event);
	}
}
