/*
 * Fills a list from a string array using the platform single-choice row layout, checking the row
 * whose index equals the stored position.
 */
package com.neusoft.szair.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

/** Rows of a choice list; the row at the chosen position is checked. */
public class ListChooseAdapter extends BaseAdapter {
	private final Context mContext;
	private final String[] mList;
	/**
	 * -1 matches no row, so nothing is checked until setPosition is called.
	 */
	private int mPosition = -1;

	public ListChooseAdapter(Context context, String[] list) {
		mContext = context;
		// A null array is treated as empty, so getCount returns 0 instead of throwing.
		mList = list == null ? new String[0] : list;
	}

	/**
	 * This does not refresh the list. The caller must call notifyDataSetChanged, or reset the
	 * adapter, to redraw the check marks.
	 */
	public void setPosition(int position) {
		mPosition = position;
	}

	@Override
	public int getCount() {
		return mList.length;
	}

	@Override
	public Object getItem(int position) {
		return mList[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
		}
		// The cast holds because every row comes from simple_list_item_single_choice, whose root
		// is a CheckedTextView.
		CheckedTextView text = (CheckedTextView) convertView;
		text.setText(mList[position]);
		// The checked state is set on every bind, so a recycled row never keeps a stale check.
		text.setChecked(position == mPosition);
		return convertView;
	}
}
