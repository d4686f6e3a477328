/*
 * Stacks children vertically, each measured to the container's full size, and moves between them
 * one page at a time by scrolling. While dragging, the content follows the finger; on release it
 * moves one page if the drag went past a quarter of the height, and otherwise snaps back.
 * setToScreen animates with a Scroller that computeScroll advances frame by frame. mCurScreen
 * holds the current page: layout uses it to restore the position after a resize, and setToScreen
 * compares against it before notifying the listener.
 */
package com.neusoft.szair.ui.newui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 竖向分页容器：每个子View占满一屏，上下滑动或setToScreen切换整屏，切换后回调PageListener。
 */
public class DefinedScrollView extends ViewGroup {

	public interface PageListener {
		void page(int page);
	}

	private final Scroller mScroller;
	private final int mTouchSlop;
	private PageListener mPageListener;
	private int mCurScreen;
	private float mDownY;
	private float mLastY;
	private boolean mDragging;

	public DefinedScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setPageListener(PageListener listener) {
		mPageListener = listener;
	}

	/** 滚动到第which屏 */
	public void setToScreen(int which) {
		// Clamps to a real page; with no children, min(which, -1) is -1 and max gives 0.
		which = Math.max(0, Math.min(which, getChildCount() - 1));
		int dy = which * getHeight() - getScrollY();
		// The duration equals the distance in pixels: an 800-px page change takes 800 ms, and zero
		// distance ends at once.
		mScroller.startScroll(0, getScrollY(), 0, dy, Math.abs(dy));
		invalidate();
		// The listener fires only when the page actually changes, and it fires when the animation
		// starts, not when it finishes.
		if (which != mCurScreen) {
			mCurScreen = which;
			if (mPageListener != null) {
				mPageListener.page(which);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int height = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			// Child i covers [i*height, (i+1)*height), so page n is shown at scrollY = n*height.
			child.layout(0, i * height, r - l, (i + 1) * height);
		}
		if (changed) {
			// Realigns the scroll after a size change so the current page stays fully in view.
			scrollTo(0, mCurScreen * height);
		}
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidate();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = mLastY = ev.getY();
			mDragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// Only a vertical move beyond the touch slop takes the gesture from the children, so
			// taps still reach them.
			if (Math.abs(ev.getY() - mDownY) > mTouchSlop) {
				mDragging = true;
			}
			break;
		default:
			break;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = mLastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			int dy = (int) (mLastY - ev.getY());
			mLastY = ev.getY();
			int max = (getChildCount() - 1) * getHeight();
			scrollTo(0, Math.max(0, Math.min(max, getScrollY() + dy)));
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mDragging = false;
			float moved = mDownY - ev.getY();
			int target = mCurScreen;
			// Example with height 800: 800/4 is 200, so a release 250 px above the down point
			// moves to the next page, and 150 px snaps back.
			if (moved > getHeight() / 4) {
				target++;
			} else if (moved < -getHeight() / 4) {
				target--;
			}
			// setToScreen clamps target, so a drag past the first or last page snaps back.
			setToScreen(target);
			break;
		default:
			break;
		}
		return true;
	}
}
