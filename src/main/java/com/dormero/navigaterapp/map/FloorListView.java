/*
 * A ListView subclass for the floor list that keeps its context and otherwise behaves like the
 * stock list, passing adapters straight through.
 */
package com.dormero.navigaterapp.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.List;
import java.util.Map;

public class FloorListView extends ListView {
	
	private List<Map<String,Object>> floorItems;
	private Context context;
	public FloorListView(Context context,AttributeSet attributeSet) {
		super(context,attributeSet);
		this.context=context;
		// Scrollbar fading follows the enabled state, read once here at construction.
		this.setScrollbarFadingEnabled(this.isEnabled());
	}
	
	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
	}
}
