/*
 * Builds the view that StListAdapter.getView returns for a given adapter position.
 */
package com.fenvavik.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;

public interface ListAdapterCreateItemListener {

	public View createItemView(Adapter adapter, int position, View convertView, ViewGroup parent);
}
