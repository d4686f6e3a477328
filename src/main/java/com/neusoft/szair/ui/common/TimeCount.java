/*
 * Counts down on a button: each tick shows the remaining whole seconds with a unit string, and the
 * finish puts back the check-code label. initTimeView must run before start(), because both
 * callbacks write to that button.
 */
package com.neusoft.szair.ui.common;

import android.os.CountDownTimer;
import android.widget.Button;

import com.renrilin.sz.R;

/**
 * 功能描述：获取校验码倒计时
 * 
 */
public class TimeCount extends CountDownTimer {
	private Button mButton;
	
	public TimeCount(long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
	}

	/**
	 * 定义倒计时显示视图的内容
	 * 
	 * @param button
	 */
	public void initTimeView(Button button) {
		mButton = button;
	}

	@Override
	public void onFinish() {
		//结束时的处理

		mButton.setText(UiUtil.getString(R.string.getchecknumber));

	}

	/**
	 * Integer division truncates, e.g. 59,800 ms left shows 59.
	 */
	@Override
	public void onTick(long millisUntilFinished) {
		//计时过程中的处理

		mButton.setText(millisUntilFinished / 1000 + UiUtil.getString(R.string.second));

	}
}
