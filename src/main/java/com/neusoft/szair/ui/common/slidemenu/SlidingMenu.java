/*
 * Stacks three full-size layers (behind menu, secondary menu and content) and shows exactly one of
 * them according to mShowing. Every show call sets mShowing before update() applies it.
 * setContent, setMenu and setSecondaryMenu each replace whatever their layer held. Horizontal
 * swipes caught in onInterceptTouchEvent open the behind menu from the left edge or return to
 * content. The secondary menu opens only through showSecondaryMenu.
 */
package com.neusoft.szair.ui.common.slidemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 侧滑菜单容器：下层是左侧菜单（及右侧菜单），上层是页面内容；
 * 显示某一菜单时内容层隐藏，showContent()回到内容。
 */
public class SlidingMenu extends FrameLayout {

	private static final int CONTENT = 0;
	private static final int MENU = 1;
	private static final int SECONDARY = 2;

	private final FrameLayout mBehind;
	private final FrameLayout mSecondary;
	private final FrameLayout mAbove;
	/**
	 * One of CONTENT, MENU or SECONDARY. It starts at CONTENT, so the content layer is visible
	 * after construction.
	 */
	private int mShowing = CONTENT;
	private boolean mSlidingEnabled = true;
	private final int mTouchSlop;
	private float mDownX;
	private float mDownY;

	public SlidingMenu(Context context) {
		this(context, null);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mBehind = new FrameLayout(context);
		mSecondary = new FrameLayout(context);
		mAbove = new FrameLayout(context);
		addView(mBehind, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		addView(mSecondary, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Content is added last so it is drawn on top, though update() keeps only one layer
		// visible at a time.
		addView(mAbove, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		update();
	}

	/**
	 * Removing first keeps at most one child per layer; missing params default to filling the
	 * layer.
	 */
	private static void put(FrameLayout frame, View view, ViewGroup.LayoutParams params) {
		frame.removeAllViews();
		frame.addView(view, params != null ? params
				: new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setContent(View view) {
		put(mAbove, view, null);
	}

	public void setContent(View view, ViewGroup.LayoutParams params) {
		put(mAbove, view, params);
	}

	public void setMenu(View view) {
		put(mBehind, view, null);
	}

	public void setMenu(View view, ViewGroup.LayoutParams params) {
		put(mBehind, view, params);
	}

	public void setMenu(int layoutId) {
		setMenu(LayoutInflater.from(getContext()).inflate(layoutId, null));
	}

	public void setSecondaryMenu(View view) {
		put(mSecondary, view, null);
	}

	public void setSecondaryMenu(int layoutId) {
		setSecondaryMenu(LayoutInflater.from(getContext()).inflate(layoutId, null));
	}

	public void showMenu() {
		mShowing = MENU;
		update();
	}

	public void showSecondaryMenu() {
		mShowing = SECONDARY;
		update();
	}

	public void showContent() {
		mShowing = CONTENT;
		update();
	}

	/**
	 * Any open menu, including the secondary one, toggles back to content.
	 */
	public void toggle() {
		if (isMenuShowing()) {
			showContent();
		} else {
			showMenu();
		}
	}

	public boolean isMenuShowing() {
		return mShowing != CONTENT;
	}

	/** 是否允许手势划出菜单；showMenu()等调用不受影响 */
	public void setSlidingEnabled(boolean enabled) {
		mSlidingEnabled = enabled;
	}

	/** 从左边缘向右划出菜单，菜单显示时向左划回到内容 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - mDownX;
			// Example with a touch slop of 8: dx must reach 24 pixels and be at least twice the
			// vertical movement. A drag of 30 across and 10 down counts, while 30 across and 20
			// down is left to the children.
			if (!mSlidingEnabled || Math.abs(dx) < mTouchSlop * 3 || Math.abs(dx) < Math.abs(ev.getY() - mDownY) * 2) {
				break;
			}
			// Example: on a 1080-pixel-wide view the drag must start left of x = 108.
			if (dx > 0 && !isMenuShowing() && mDownX < getWidth() / 10f) {
				showMenu();
				// Returning true takes the rest of the gesture from the children, which receive
				// ACTION_CANCEL.
				return true;
			}
			if (dx < 0 && isMenuShowing()) {
				showContent();
				return true;
			}
			break;
		default:
			break;
		}
		// Touches that are not a qualifying swipe pass through to the child views.
		return false;
	}

	private void update() {
		mBehind.setVisibility(mShowing == MENU ? VISIBLE : GONE);
		mSecondary.setVisibility(mShowing == SECONDARY ? VISIBLE : GONE);
		mAbove.setVisibility(mShowing == CONTENT ? VISIBLE : GONE);
	}
}
