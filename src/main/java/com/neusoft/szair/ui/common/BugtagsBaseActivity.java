/*
 * Base activity that reports lifecycle and touch events to the Bugtags SDK.
 */
package com.neusoft.szair.ui.common;

import android.app.Activity;
import android.view.MotionEvent;

import com.bugtags.library.Bugtags;

/**
 * 把页面的前后台切换和触摸事件交给Bugtags（问题反馈SDK）。
 */
public class BugtagsBaseActivity extends Activity {

	@Override
	protected void onResume() {
		super.onResume();
		Bugtags.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Bugtags.onPause(this);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The event is passed to Bugtags before normal dispatch, and super's return value is kept,
		// so touch handling is unchanged.
		Bugtags.onDispatchTouchEvent(this, event);
		return super.dispatchTouchEvent(event);
	}
}
