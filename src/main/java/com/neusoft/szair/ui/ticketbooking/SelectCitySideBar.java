/*
 * Vertical letter index for the city list. It draws its labels in equal slots down its height and
 * maps the Y position of a touch to a slot, reporting each newly entered slot to the listener.
 * setData must fill the labels first; with no labels it draws nothing and ignores touches.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renrilin.sz.R;

import java.util.ArrayList;
import java.util.List;

/** 城市列表右侧的字母索引条，按下或滑过时报告所指的字母。 */
public class SelectCitySideBar extends View {

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	private final List<String> letters = new ArrayList<String>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnTouchingLetterChangedListener listener;
	/**
	 * The last reported slot, or -1 when not touching, so dragging within one slot fires the
	 * listener only once.
	 */
	private int choose = -1;

	public SelectCitySideBar(Context context) {
		this(context, null);
	}

	public SelectCitySideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The text size is a fixed 24 px, whatever the screen density.
		paint.setTextSize(24);
		paint.setColor(Color.GRAY);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/** Check-in departure lists only A–Z; other pickers first show the now, usual and hot groups. */
	public void setData(Context context, String cityStr) {
		letters.clear();
		if (!"check_start".equals(cityStr)) {
			letters.add(context.getString(R.string.booking_selectcity_now_flag));
			letters.add(context.getString(R.string.booking_selectcity_uaual_flag));
			letters.add(context.getString(R.string.booking_selectcity_hot_flag));
		}
		for (char c = 'A'; c <= 'Z'; c++) {
			letters.add(String.valueOf(c));
		}
		invalidate();
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener l) {
		listener = l;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (letters.isEmpty()) {
			return;
		}
		// Slot height; each label's baseline sits a quarter slot above the slot's bottom. For
		// example, 29 labels on a 580-px bar give 20-px slots, with the first baseline at 15.
		float h = (float) getHeight() / letters.size();
		for (int i = 0; i < letters.size(); i++) {
			canvas.drawText(letters.get(i), getWidth() / 2f, h * (i + 1) - h / 4, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (letters.isEmpty() || getHeight() == 0) {
			return false;
		}
		int action = event.getAction();
		// Resetting choose on release makes the next press report its letter again, even if it is
		// the same one.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			choose = -1;
			return true;
		}
		// Scales Y to a slot index. With the 26 letters only, y = 250 on a 500-px bar gives 13,
		// which is "N"; drags above or below the bar give indices that are ignored.
		int i = (int) (event.getY() / getHeight() * letters.size());
		if (i >= 0 && i < letters.size() && i != choose) {
			choose = i;
			if (listener != null) {
				listener.onTouchingLetterChanged(letters.get(i));
			}
		}
		return true;
	}
}
