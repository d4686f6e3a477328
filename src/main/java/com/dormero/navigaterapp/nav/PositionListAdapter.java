/*
 * Lists Position objects in recycled list_text_view TextViews, showing each positionName. Each row
 * reports its place's id field as the row id, so click listeners receive the place's id rather
 * than the row position.
 */
package com.dormero.navigaterapp.nav;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormero.navigaterapp.R;

import java.util.List;

/**
 * Places of one kind by name. Row ids are the places' ids, never 0, which SearListActivity takes
 * as a pick from this sub-list.
 */
public final class PositionListAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final List<Position> positions;

	public PositionListAdapter(Context context, List<Position> positions) {
		inflater = LayoutInflater.from(context);
		this.positions = positions;
	}

	@Override
	public int getCount() {
		// A null list shows as empty rather than failing.
		return positions == null ? 0 : positions.size();
	}

	@Override
	public Object getItem(int position) {
		return positions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id comes from Position.id, so the item ids are only as distinct as the places'
		// ids.
		return positions.get(position).id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = (TextView) (convertView != null ? convertView
				: inflater.inflate(R.layout.list_text_view, parent, false));
		tv.setText(positions.get(position).positionName);
		return tv;
	}
}
