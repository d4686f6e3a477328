/*
 * A text toggle where checked means domestic. Only a tap changes the state; there is no setter.
 */
package com.neusoft.szair.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.renrilin.sz.R;

/** 国内/国际开关：checked 为国内；点一下切换。 */
public class SwitchViewForInternation extends TextView {

	public interface OnCheckedChangeListener {
		void onCheckedChanged(boolean isChecked);
	}

	/**
	 * It starts true to match the domestic text set in the constructor.
	 */
	private boolean mChecked = true;
	private OnCheckedChangeListener mListener;

	public SwitchViewForInternation(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setText(R.string.label_domestic);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The state and text change before the listener runs, so the listener sees the new
				// label already shown.
				mChecked = !mChecked;
				setText(mChecked ? R.string.label_domestic : R.string.label_internation);
				if (mListener != null) {
					mListener.onCheckedChanged(mChecked);
				}
			}
		});
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		mListener = listener;
	}
}
