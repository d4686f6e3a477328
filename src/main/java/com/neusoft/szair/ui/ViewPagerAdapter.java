package com.neusoft.szair.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 以一组现成的View作为页面的ViewPager适配器。
 */
public class ViewPagerAdapter extends PagerAdapter {

	/**
	 * The list is used as given and not copied, so later changes by the caller also change the
	 * pages.
	 */
	private final List<View> mViews;

	public ViewPagerAdapter(List<View> views) {
		mViews = views;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages instead of throwing.
		return mViews == null ? 0 : mViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are the views themselves, so identity comparison is enough.
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View view = mViews.get(position);
		((ViewPager) container).addView(view, 0);
		return view;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}
}
