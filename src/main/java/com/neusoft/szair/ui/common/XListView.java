/*
 * Turns a ListView into a pull-to-refresh, pull-to-load list. A text header row and a text footer
 * row are added at construction. A vertical drag measured in onTouchEvent, or a tap on either row,
 * calls startRefresh or startLoadMore. Each start sets a busy flag, updates the row text and calls
 * the listener once. The owner must call stopRefresh or stopLoadMore when its work ends, or no
 * further request is sent. The header text is built from the busy flag plus the time set by
 * setRefreshTime.
 */
package com.neusoft.szair.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renrilin.sz.R;

/**
 * 可下拉刷新、上拉加载更多的列表：顶部下拉（或点击表头）刷新，底部上拉（或点击表尾）加载。
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * Drag threshold in raw screen pixels, compared with getRawY differences without any density
	 * scaling.
	 */
	private static final int PULL_DISTANCE = 60;

	private IXListViewListener mListener;
	private TextView mHeader;
	private TextView mFooter;
	private String mRefreshTime;
	private boolean mPullRefresh = true;
	private boolean mPullLoad = true;
	private boolean mRefreshing;
	private boolean mLoading;
	/**
	 * -1 means no ACTION_DOWN has been recorded for the current gesture.
	 */
	private float mDownY = -1;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		mHeader = new TextView(context);
		mHeader.setId(R.id.xlistview_header_hint_textview);
		mHeader.setGravity(Gravity.CENTER);
		mHeader.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startRefresh();
			}
		});
		// Not selectable as a list item, so a tap is handled only by the view's own click
		// listener. Adding it in the constructor puts the row in place before any setAdapter call.
		addHeaderView(mHeader, null, false);
		mFooter = new TextView(context);
		mFooter.setId(R.id.xlistview_footer_hint_textview);
		mFooter.setGravity(Gravity.CENTER);
		mFooter.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(mFooter, null, false);
		updateHeader();
		mFooter.setText(R.string.xlistview_footer_hint_normal);
	}

	public void setXListViewListener(IXListViewListener listener) {
		mListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		mPullRefresh = enable;
		// Hiding the row does not remove it, so it still counts as a list position.
		mHeader.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setPullLoadEnable(boolean enable) {
		mPullLoad = enable;
		mFooter.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void stopRefresh() {
		mRefreshing = false;
		updateHeader();
	}

	public void stopLoadMore() {
		mLoading = false;
		mFooter.setText(R.string.xlistview_footer_hint_normal);
	}

	public void setRefreshTime(String time) {
		mRefreshTime = time;
		updateHeader();
	}

	/**
	 * Builds the hint line, then appends a newline, the last-time label and mRefreshTime, but only
	 * once a time has been set.
	 */
	private void updateHeader() {
		String text = getContext().getString(
				mRefreshing ? R.string.xlistview_header_hint_loading : R.string.xlistview_header_hint_normal);
		if (mRefreshTime != null) {
			text += "\n" + getContext().getString(R.string.xlistview_header_last_time) + mRefreshTime;
		}
		mHeader.setText(text);
	}

	private void startRefresh() {
		// Ignored while disabled, while already refreshing, or without a listener. Repeated pulls
		// or taps therefore send at most one onRefresh until stopRefresh clears the flag.
		if (mPullRefresh && !mRefreshing && mListener != null) {
			mRefreshing = true;
			updateHeader();
			mListener.onRefresh();
		}
	}

	private void startLoadMore() {
		if (mPullLoad && !mLoading && mListener != null) {
			mLoading = true;
			mFooter.setText(R.string.xlistview_header_hint_loading);
			mListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = ev.getRawY();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Example: down at rawY 200 and up at 290 gives dy 90, above 60, so with the first row
			// shown this starts a refresh. A gesture without a recorded down gives 0 and starts
			// nothing.
			float dy = mDownY == -1 ? 0 : ev.getRawY() - mDownY;
			mDownY = -1;
			// Positions include the header and footer rows, so position 0 is the header and
			// getCount() - 1 is the footer.
			if (dy > PULL_DISTANCE && getFirstVisiblePosition() == 0) {
				startRefresh();
			} else if (dy < -PULL_DISTANCE && getLastVisiblePosition() == getCount() - 1) {
				startLoadMore();
			}
			break;
		default:
			break;
		}
		// The list still scrolls normally; the pull check only runs alongside it.
		return super.onTouchEvent(ev);
	}
}
