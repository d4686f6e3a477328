/*
 * Builds a horizontal row of equal-width buttons from a comma-separated attribute and keeps one of
 * them selected. A tap on another button calls check, which restyles every child, and then
 * notifies the listener. Styling comes from the SegmentButton styleable attributes read in the
 * constructor.
 */
package com.neusoft.szair.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renrilin.sz.R;

/** A row of buttons of which one is checked; buttonContent lists their texts separated by ",". */
public class SegmentButton extends LinearLayout {

	public interface OnCheckedChangeListener {
		void onCheckedChanged(int position, Button button);
	}

	private OnCheckedChangeListener mListener;
	private int mPosition;
	private int mPressColor;
	private int mNormalColor;

	public SegmentButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentButton);
		// 0 means no size was given, so the buttons keep their default text size.
		float textSize = a.getDimension(R.styleable.SegmentButton_textSize, 0);
		mPressColor = a.getColor(R.styleable.SegmentButton_textPressColor, Color.WHITE);
		mNormalColor = a.getColor(R.styleable.SegmentButton_textNormalColor, Color.GRAY);
		String content = a.getString(R.styleable.SegmentButton_buttonContent);
		a.recycle();
		// With no content there are no buttons and check is never called, yet mPosition still
		// reads 0.
		if (content == null) {
			return;
		}
		// For "Day,Week,Month", three buttons are built, each with width 0 and weight 1, so they
		// share the row equally.
		String[] items = content.split(",");
		for (int i = 0; i < items.length; i++) {
			final int position = i;
			Button button = new Button(context);
			button.setText(items[i]);
			if (textSize > 0) {
				button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			}
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the already checked button does nothing, so the listener hears only
					// real changes.
					if (position != mPosition) {
						check(position);
						if (mListener != null) {
							mListener.onCheckedChanged(position, (Button) v);
						}
					}
				}
			});
			addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		// The first button starts checked without calling the listener.
		check(0);
	}

	/**
	 * This restyles the children but never calls the listener.
	 */
	private void check(int position) {
		mPosition = position;
		for (int i = 0; i < getChildCount(); i++) {
			// The cast assumes only the buttons built above are children, so adding any other view
			// here would throw.
			Button button = (Button) getChildAt(i);
			button.setSelected(i == position);
			button.setTextColor(i == position ? mPressColor : mNormalColor);
		}
	}

	public int getPosition() {
		return mPosition;
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		mListener = listener;
	}
}
