/*
 * Supplies the option rows of SpinerPopWindow as plain TextViews and marks the row at selIndex as
 * selected. refreshData replaces the list and the selection together, then asks the list to
 * redraw.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** 下拉选择层的选项列表（如性别）。 */
public class SexChooseAdapter extends BaseAdapter {

	public interface IOnItemSelectListener {
		void onItemClick(int pos);
	}

	private final Context context;
	private List<String> items = new ArrayList<String>();
	private int selIndex;

	public SexChooseAdapter(Context context) {
		this.context = context;
	}

	public void refreshData(List<String> items, int selIndex) {
		// Keeps the caller's list itself; getCount reads its size, so the caller must pass a
		// non-null list.
		this.items = items;
		this.selIndex = selIndex;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public String getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses a recycled TextView when there is one; the padding is in raw pixels.
		TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		tv.setPadding(20, 16, 20, 16);
		tv.setText(items.get(position));
		// A selIndex outside the list, such as -1, marks no row.
		tv.setSelected(position == selIndex);
		return tv;
	}
}
