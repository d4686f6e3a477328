/*
 * Filters a list of cities by a type code and shows the kept cities in a ListView, one name per
 * row. Both constructors store the full source list and call changeInternation to build the
 * filtered copy. getCount, getItem and getView read only that filtered copy. changeInternation
 * does not refresh the list itself, so after calling it a caller must notify the adapter for the
 * view to change.
 */
package com.neusoft.szair.ui.ticketbooking.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.ticketbooking.SortModel;

import java.util.ArrayList;
import java.util.List;

public class SelectCityQueryAdapter extends BaseAdapter {
	private Context context; // 运行上下文
	private List<SortModel> SourceDateList; // 数据源
	private List<SortModel> displaySourceDateList ; // 数据源
	

	public SelectCityQueryAdapter(Context context,
			List<SortModel> Lists) {
		this.context = context;
		this.SourceDateList = Lists;
		// Without the flag, the adapter starts out showing cities whose type is "0".
		changeInternation(true);
		
	}
	
	public SelectCityQueryAdapter(Context context,
			List<SortModel> Lists,boolean isShowInternation) {
		this.context = context;
		this.SourceDateList = Lists;
		changeInternation(isShowInternation);
		
	}
	
	/**
	 * Rebuilds the visible list from scratch: true keeps type "0", false keeps type "1", and any
	 * other type, including null, is dropped in both cases. A null or empty source gives an empty
	 * list, so getCount returns 0 instead of throwing.
	 */
	public void changeInternation(boolean isShowInternation){
		displaySourceDateList = new ArrayList<SortModel>();
		if(SourceDateList != null && SourceDateList.size() !=0){
			for(int i = 0 ;i<SourceDateList.size();i++){
				SortModel sortModel = SourceDateList.get(i);
				if(("0".equals(sortModel.getCityType()) && isShowInternation ) || 
						("1".equals(sortModel.getCityType())&&!isShowInternation)){
					displaySourceDateList.add(sortModel);
				}
			}
		}
	}

	@Override
	public int getCount() {
		return displaySourceDateList.size();
	}

	@Override
	public SortModel getItem(int position) {
		return displaySourceDateList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row's position in the filtered list, so the same city gets a different id
		// after the filter changes.
		return position;
	}

	// 得到下标为position的view
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null; // 内置类，为了优化listview
		if (convertView == null) { // 当前下标没有view
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.booking_selectcity_child, null);
			viewHolder.txt = (TextView) convertView
					.findViewById(R.id.city_bar_title);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// The position indexes the filtered list, not SourceDateList.
		SortModel mContent = displaySourceDateList.get(position);
		viewHolder.txt.setText(mContent.getName());
		return convertView;
	}

	// view优化类
	static final class ViewHolder {

		TextView txt;
	}
}
