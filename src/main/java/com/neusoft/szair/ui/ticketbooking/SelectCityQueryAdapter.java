/*
 * Lists SortModel names, one TextView per row inflated from booking_selectcity_child and kept in a
 * ViewHolder tag. Both constructors store the source list and call changeInternation. That method
 * points the displayed list at the source list whatever the flag is, so the count, the items and
 * the rows all come from the full source list.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrilin.sz.R;

import java.util.List;

public class SelectCityQueryAdapter extends BaseAdapter{
	private Context context ;
	private List<SortModel> SourceDateList ;
	/**
	 * Refers to the same list object as SourceDateList; every read goes through this field.
	 */
	private List<SortModel> displaySourceDateList;	
	public SelectCityQueryAdapter(Context context,
			List<SortModel> sourceDateList) {
		this.context = context;
		SourceDateList = sourceDateList;
		changeInternation(true);
	}
	public SelectCityQueryAdapter(Context context,
			List<SortModel> sourceDateList, boolean isInternal) {
		this.context = context;
		SourceDateList = sourceDateList;
		changeInternation(isInternal);
	}	
	/**
	 * The isInternal argument is not read; both branches of the callers end with the full list
	 * displayed.
	 */
	public void changeInternation(boolean isInternal){
		 
			this.displaySourceDateList = SourceDateList;
		 
		
	}
	public int getCount() {
		return displaySourceDateList.size();
	}

	public Object getItem(int position) {
		return displaySourceDateList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder ;
		// Only new rows are inflated; recycled rows reuse the holder stored in their tag.
		if (convertView == null) {
			viewHolder =	new ViewHolder() ;
			convertView = LayoutInflater.from(context).inflate(R.layout.booking_selectcity_child, null);
			viewHolder.txt = (TextView) convertView
					.findViewById(R.id.city_bar_title);
			convertView.setTag(viewHolder);			
		} else {
			viewHolder =	(ViewHolder) convertView.getTag();

		}
		 
		SortModel sortModel = displaySourceDateList.get(position);
		viewHolder.txt.setText(sortModel.getName());
		return convertView;
	}
	static final class ViewHolder {
		TextView txt;
		 
	}
}
