/*
 * Feeds a ListView from a list of maps, taking each row's FloorBean from the "floor" key and
 * showing its name in a recycled list_text_view TextView. Row ids are plain positions.
 */
package com.dormero.navigaterapp.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormero.navigaterapp.R;

import java.util.List;
import java.util.Map;

/**
 * Floor list: each row shows the caption of the FloorBean under the key "floor".
 */
public class FloorAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final List<Map<String, FloorBean>> items;

	public FloorAdapter(Context context, List<Map<String, FloorBean>> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null list shows as an empty list rather than failing.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position).get("floor");
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, and the cast relies on list_text_view's root being a
		// TextView.
		TextView tv = (TextView) (convertView != null ? convertView
				: inflater.inflate(R.layout.list_text_view, parent, false));
		tv.setText(((FloorBean) getItem(position)).getName());
		return tv;
	}
}
