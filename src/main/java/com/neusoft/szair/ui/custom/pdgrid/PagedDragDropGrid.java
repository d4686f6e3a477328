/*
 * Rebuilds a vertical column of item views from the adapter, walking pages in order and each
 * page's items in order. Page boundaries and row and column counts are not reflected in the
 * layout.
 */
package com.neusoft.szair.ui.custom.pdgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 按适配器逐页排出条目的网格（此处不做拖动）
 */
public class PagedDragDropGrid extends LinearLayout implements View.OnLongClickListener {
	private PagedDragDropGridAdapter adapter;

	public PagedDragDropGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setAdapter(PagedDragDropGridAdapter adapter) {
		this.adapter = adapter;
		notifyDataSetChanged();
	}

	public void notifyDataSetChanged() {
		// Drops every old view first; with no adapter the grid stays empty.
		removeAllViews();
		if (adapter == null) {
			return;
		}
		for (int page = 0; page < adapter.pageCount(); page++) {
			for (int i = 0; i < adapter.itemCountInPage(page); i++) {
				addView(adapter.view(page, i));
			}
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// Returns false so a long press is not consumed.
		return false;
	}
}
