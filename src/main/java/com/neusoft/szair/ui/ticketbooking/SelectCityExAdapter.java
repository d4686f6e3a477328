/*
 * Feeds city names to an ExpandableListView for ticket booking. The constructor stores source
 * group labels and a map from each label to its cities, then calls changeInternation to build
 * separate display lists. Every count, getter and view reads only those display lists, so they
 * must be rebuilt before the list is queried. Row views are recycled through a ViewHolder kept in
 * each view's tag.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.renrilin.sz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCityExAdapter extends BaseExpandableListAdapter {

	private Context context;
	/**
	 * Source data keyed by group label; it is read here but never modified.
	 */
	private Map<String, List<SortModel>> cityChildDatas;
	/**
	 * Display state rebuilt by changeInternation: the group list's order fixes group positions,
	 * and this map supplies each group's cities.
	 */
	private Map<String, List<SortModel>> displayCityChildDatas;
	private List<String> cityGroupDatas;
	private List<String> displayCityGroupDatas;
	private ExpandableListView listview;

	public SelectCityExAdapter(Context context,
			Map<String, List<SortModel>> cityChildDatas,
			List<String> cityGroupDatas, ExpandableListView listview) {
		this.context = context;
		this.cityChildDatas = cityChildDatas;
		this.cityGroupDatas = cityGroupDatas;
		this.listview = listview;
		changeInternation(true);
	}
	
	// Letter groups keep only domestic cities (type "0"); international
	// cities (type "1") are collected into one extra group at the end.
	public void changeInternation(boolean isInternal){
		
		// New collections on every call, so repeated calls replace the groups rather than adding
		// to them.
		displayCityGroupDatas = new ArrayList<String>();
		displayCityChildDatas = new HashMap<String, List<SortModel>>();
		
		List<SortModel> internationSortModel = new ArrayList<SortModel>();
		
		for (int i = 0; i < cityGroupDatas.size(); i++) {
			String label = cityGroupDatas.get(i);
			
			// A label that is not exactly one capital letter, such as "Hot", keeps its source list
			// unfiltered.
			if (!label.matches("[A-Z]")) {
				displayCityGroupDatas.add(label);
				displayCityChildDatas.put(label, cityChildDatas.get(label));
			} else {
				List<SortModel> sortModels = cityChildDatas.get(label);
				
				List<SortModel> displaySortModels = new ArrayList<SortModel>();
				
				// A null source list counts as empty, so that letter group is dropped.
				if(sortModels!=null)
				for (int j = 0; j < sortModels.size(); j++) {
					
					SortModel sortModel = sortModels.get(j);
					
					// A city whose type is neither "0" nor "1" lands in no group. For example, "B"
					// holding one type-0 and one type-1 city shows one city, and the other moves
					// to the international group.
					if("0".equals(sortModel.getCityType())){
						displaySortModels.add(sortModel);
					}else if("1".equals(sortModel.getCityType())){
						internationSortModel.add(sortModel);
					}
					
				}
				
				
				// Letter groups with no domestic city are left out, so no empty headers appear.
				if(displaySortModels.size()>0){
					displayCityGroupDatas.add(cityGroupDatas.get(i));
						displayCityChildDatas.put(cityGroupDatas.get(i),
								displaySortModels);
				}
				
			}

		}
		
		String labelInternation = context.getString(R.string.label_internation);
		// Added even when empty, so there is at least one group.
		displayCityGroupDatas.add(labelInternation);
		displayCityChildDatas.put(labelInternation, internationSortModel);
	}

	@Override
	public int getGroupCount() {
		return displayCityGroupDatas.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Looks up the label at this position, then its city list; groupPosition must be below
		// getGroupCount().
		return displayCityChildDatas.get(displayCityGroupDatas.get(groupPosition))
				.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return displayCityGroupDatas.get(groupPosition);
	}

	@Override
	public SortModel getChild(int groupPosition, int childPosition) {
		return displayCityChildDatas.get(displayCityGroupDatas.get(groupPosition))
				.get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are just positions, which is consistent with hasStableIds returning false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		
		// Inflates only when no recycled view is given; otherwise it reuses the holder stored in
		// the tag and skips findViewById.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.booking_selectcity_group,
					null);
			viewHolder.txt = (TextView) convertView.findViewById(R.id.group_txt);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		String groupName = displayCityGroupDatas.get(groupPosition);
		viewHolder.txt.setText(groupName);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		
		if (convertView == null) {
			viewHolder = new ViewHolder();
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.booking_selectcity_child,null);
			viewHolder.txt = (TextView) convertView.findViewById(R.id.city_bar_title);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// Same label-then-list lookup as getChild.
		SortModel sortModel = displayCityChildDatas.get(displayCityGroupDatas.get(groupPosition)).get(childPosition);
		viewHolder.txt.setText(sortModel.getName());
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * One holder type serves both group and child rows, each showing a single text view.
	 */
	static final class ViewHolder {
		TextView txt;
	}

}
