/*
 * Base adapter over a Group, with subclasses supplying getView. setGroup replaces the rows and
 * addGroup appends to them, and each then calls notifyDataSetChanged so the list redraws.
 */
package com.fenvavik.widget;

import android.content.Context;
import android.widget.BaseAdapter;

import com.fenvavik.types.Group;

/**
 * Adapter over a Group; a null group shows no rows.
 */
public abstract class BaseGroupAdapter<T> extends BaseAdapter {
	protected Group<T> group = null;

	/**
	 * The context is accepted but not kept.
	 */
	public BaseGroupAdapter(Context context) {
	}

	@Override
	public int getCount() {
		return (group == null) ? 0 : group.size();
	}

	@Override
	public Object getItem(int position) {
		return group.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isEmpty() {
		return (group == null) ? true : group.isEmpty();
	}

	public void setGroup(Group<T> g) {
		group = g;
		notifyDataSetChanged();
	}

	public void addGroup(Group<T> g) {
		if (group == null) {
			// Appending to a null group first creates one, so even addGroup(null) leaves a
			// non-null, empty group.
			group = new Group<T>();
		}
		if (g != null) {
			group.addAll(g);
		}
		notifyDataSetChanged();
	}
}
