/*
 * A text toggle whose checked state means one-way. A tap flips it through setChecked, which
 * updates the text and notifies the listener.
 */
package com.neusoft.szair.ui.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.renrilin.sz.R;

/** One-way / round-trip switch: checked means one-way; a tap toggles it. */
public class SwitchView extends TextView {

	public interface OnCheckedChangeListener {
		void onCheckedChanged(boolean isChecked);
	}

	/**
	 * It starts true to match the one_way text set in the constructor.
	 */
	private boolean mChecked = true;
	private OnCheckedChangeListener mListener;

	public SwitchView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setText(R.string.one_way);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setChecked(!mChecked);
			}
		});
	}

	public void setChecked(boolean checked) {
		// Setting the current value returns early, so the listener is called only on a real
		// change. Setting true at startup is therefore silent.
		if (checked == mChecked) {
			return;
		}
		mChecked = checked;
		setText(checked ? R.string.one_way : R.string.go_and_back);
		if (mListener != null) {
			mListener.onCheckedChanged(checked);
		}
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		mListener = listener;
	}
}
