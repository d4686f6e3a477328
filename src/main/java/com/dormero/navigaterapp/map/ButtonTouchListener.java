/*
 * Swaps a view's background between two drawables as it is pressed and released. The normal
 * drawable is set as soon as the listener is built.
 */
package com.dormero.navigaterapp.map;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public final class ButtonTouchListener implements View.OnTouchListener {

	private Context context;
	private int normalDrawableId = 0;
	private int pressedDrawableId = 0;


	/**
	 * Sets the normal background right away, so the view looks unpressed before any touch arrives.
	 */
	public ButtonTouchListener(Context context,int normalDrawableId,int pressedDrawableId,View view) {
		this.context=context;
		this.normalDrawableId = normalDrawableId;
		this.pressedDrawableId = pressedDrawableId;
		
		view.setBackgroundDrawable(UtilY.getDrawable(normalDrawableId,context));
	
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		System.out.println("------------ onTouch");
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			System.out.println("------------ onTouch down");
			view.setBackgroundDrawable(UtilY.getDrawable(pressedDrawableId,context));
		} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			System.out.println("------------ onTouch up");
			view.setBackgroundDrawable(UtilY.getDrawable(normalDrawableId,context));
		}
		
		// Returning false leaves the event unconsumed, so the view's own touch handling and its
		// click listener still run.
		return false;

	}
	
	

}
