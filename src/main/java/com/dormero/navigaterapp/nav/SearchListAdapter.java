/*
 * Adapts a list of maps to rows that each show an image and a title, reusing inflated rows through
 * a holder kept in the view tag. Because getItemId always returns 0, taps on these rows reach
 * SearListActivity's top-level branch.
 */
package com.dormero.navigaterapp.nav;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormero.navigaterapp.R;

import java.util.List;
import java.util.Map;

/**
 * 搜索列表适配器
 */
public final class SearchListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<Map<String, Object>> items;

	public SearchListAdapter(Context context, List<Map<String, Object>> items) {

		inflater = LayoutInflater.from(context);
		this.items = items;

	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.nvg_search_lis_cellt, null);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Each map needs an Integer "image" resource, a String "title", and Integer "enumid" and
		// "id" values; a missing or differently typed value makes these casts or the unboxing
		// throw.
		holder.image.setBackgroundResource((Integer) items.get(position).get(
				"image"));
		holder.title.setText((String) items.get(position).get("title"));
		holder.enumId = (Integer) items.get(position).get("enumid");
		holder.id = (Integer) items.get(position).get("id");
		return convertView;
	}
}
