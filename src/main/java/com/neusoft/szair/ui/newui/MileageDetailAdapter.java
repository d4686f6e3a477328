/*
 * Pager adapter over a fixed list of page views supplied by the caller. The page count is the list
 * size. instantiateItem attaches the view at the requested position to the ViewPager and returns
 * that same view as the page key, and destroyItem detaches it again. updateData replaces the
 * SOAPObject list and asks the pager to refresh; instantiateItem reads the entry at the matching
 * position when one exists. A SparseBooleanArray records which of positions 0 to 5 have been
 * instantiated at least once.
 */
package com.neusoft.szair.ui.newui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;

import com.neusoft.szair.model.soap.SOAPObject;

import java.util.ArrayList;
import java.util.List;

public class MileageDetailAdapter extends PagerAdapter {

	private List<View> viewList = new ArrayList<View>();
	private Context context;
	/**
	 * Keyed by page position; an entry becomes true the first time that page is instantiated and
	 * is never reset here.
	 */
	private SparseBooleanArray booleanArray = new SparseBooleanArray();
	private LayoutInflater inflater = null;
	private ArrayList<SOAPObject> dataList = new ArrayList<SOAPObject>();

	public MileageDetailAdapter(Context context, List<View> viewList) {
		this.context = context;
		this.viewList = viewList;
		inflater = LayoutInflater.from(context);
	}

	public void updateData(ArrayList<SOAPObject> dataList) {
		this.dataList = dataList;
		// getItemPosition is not overridden, so the default POSITION_UNCHANGED keeps pages that
		// are already attached in place after this refresh.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return viewList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity works as the test because instantiateItem returns the page view itself as the
		// key object.
		return view == object;
	}

	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView(viewList.get(position));
	}

	@Override
	public Object instantiateItem(View view, int position) {
		View viewItem = viewList.get(position);
		int dataLen = dataList.size();
		// The data list may be shorter than viewList; with two data items, position 3 reads
		// nothing.
		if (dataLen != 0 && dataLen > position) {
			SOAPObject object = dataList.get(position);
		}
		// Only positions 0 to 5 get a flag; any higher position is attached without one.
		if (0 == position) {
			if (!booleanArray.get(position)) {
				booleanArray.put(position, true);
			}
		} else if (1 == position) {
			if (!booleanArray.get(position)) {
				booleanArray.put(position, true);
			}
		}else if (2 == position) {
			if (!booleanArray.get(position)) {
				booleanArray.put(position, true);
			}
		}else if (3 == position) {
			if (!booleanArray.get(position)) {
				booleanArray.put(position, true);
			}
		}else if (4 == position) {
			if (!booleanArray.get(position)) {
				booleanArray.put(position, true);
			}
		}else if (5 == position) {
			if (!booleanArray.get(position)) {
				booleanArray.put(position, true);
			}
		}
		((ViewPager) view).addView(viewItem);
		return viewItem;
	}
}
