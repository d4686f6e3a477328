/*
 * Adapter over a group of StBaseType items whose cell views come entirely from a
 * ListAdapterCreateItemListener, such as StGridActivity.
 */
package com.fenvavik.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.fenvavik.types.StBaseType;

public class StListAdapter<T extends StBaseType> extends BaseGroupAdapter<T> {

	ListAdapterCreateItemListener mCreateItemListener = null;

	public StListAdapter(Context context) {
		super(context);
	}

	public StListAdapter(Context context, ListAdapterCreateItemListener l) {
		super(context);
		this.mCreateItemListener = l;
	}

	/**
	 * Without a listener, this returns null for every position.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (mCreateItemListener != null) {
			return mCreateItemListener.createItemView(this, position,
					convertView, parent);

		}
		return null;
	}
}
