/*
 * Shows the activity's grouped cities three to a row in an expandable list, filtered to domestic
 * or international cities. It keeps the activity's group list and child map by reference and
 * builds display copies from them in changeInternation, which every getter reads. Each child row
 * is a slice of up to three cities from one group's display list: getChild cuts the slice, and
 * getChildView binds it and sends taps to the activity's getItemData.
 */
package com.neusoft.szair.ui.ticketbooking.widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.ticketbooking.SortModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 选择出发到达的城市 **/
public class SelectCityExAdapter extends BaseExpandableListAdapter {

	private SelectCityActivity context;
	private Map<String, List<SortModel>> cityChildDatas;
	private List<String> cityGroupDatas;

	/**
	 * Filtered copies rebuilt by each changeInternation call; the source collections are never
	 * changed here.
	 */
	private Map<String, List<SortModel>> displayCityChildDatas;
	private List<String> displayCityGroupDatas;

	public SelectCityExAdapter(SelectCityActivity context, Map<String, List<SortModel>> childDatas,
			List<String> groupDatas, ExpandableListView listview) {
		this.context = context;
		this.cityChildDatas = childDatas;
		this.cityGroupDatas = groupDatas;
		// Starts with domestic cities, matching the activity's initial isInternal.
		changeInternation(true);
	}

	/**
	 * Keeps city type "0" when isInternal is true and "1" when it is false, dropping any other
	 * type. A letter group from A to Z with no kept cities is left out, while the current, common
	 * and hot groups are always kept, even with an empty list.
	 */
	public void changeInternation(boolean isInternal) {
		displayCityGroupDatas = new ArrayList<String>();
		displayCityChildDatas = new HashMap<String, List<SortModel>>();
		List<SortModel> sortModels;
		List<SortModel> displaySortModels;
		SortModel sortModel;
		for (int i = 0; i < cityGroupDatas.size(); i++) {
			sortModels = cityChildDatas.get(cityGroupDatas.get(i));
			displaySortModels = new ArrayList<SortModel>();
			if (sortModels != null) {
				for (int j = 0; j < sortModels.size(); j++) {
					sortModel = sortModels.get(j);
					if (("0".equals(sortModel.getCityType()) && isInternal)
							|| ("1".equals(sortModel.getCityType()) && !isInternal)) {
						displaySortModels.add(sortModel);
					}
				}
			}
			if (displaySortModels.size() > 0 || !cityGroupDatas.get(i).matches("[A-Z]")) {
				displayCityGroupDatas.add(cityGroupDatas.get(i));
				displayCityChildDatas.put(cityGroupDatas.get(i), displaySortModels);
			}
		}
	}

	@Override
	public int getGroupCount() {
		return displayCityGroupDatas.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Rounds the city count up to whole rows of three: 7 cities gives (7+2)/3 = 3 rows, and 0
		// cities gives 0 rows.
		return (displayCityChildDatas.get(displayCityGroupDatas.get(groupPosition)).size() + 2) / 3;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return displayCityGroupDatas.get(groupPosition);
	}

	@Override
	public SortModel[] getChild(int groupPosition, int childPosition) {
		List<SortModel> groupDatas = displayCityChildDatas.get(displayCityGroupDatas.get(groupPosition));
		SortModel[] result = null;
		// Row k covers indexes 3k to 3k+2. With 7 cities, row 2 fails 7 > 8 and 7 == 8, then
		// matches 7 == 7 and returns only index 6.
		if (groupDatas.size() > childPosition * 3 + 2) {
			result = new SortModel[] { groupDatas.get(childPosition * 3), groupDatas.get(childPosition * 3 + 1),
					groupDatas.get(childPosition * 3 + 2) };
		} else if (groupDatas.size() == childPosition * 3 + 2) {
			result = new SortModel[] { groupDatas.get(childPosition * 3), groupDatas.get(childPosition * 3 + 1) };
		} else if (groupDatas.size() == childPosition * 3 + 1) {
			result = new SortModel[] { groupDatas.get(childPosition * 3) };
		}

		return result;
	}

	@Override
	public long getGroupId(int groupPosition) {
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
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.booking_selectcity_group, null);
			holder.txt = (TextView) convertView.findViewById(R.id.group_txt);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		String str = displayCityGroupDatas.get(groupPosition);
		holder.txt.setText(str);
		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ChildViewHolder holder = null;
		if (convertView == null) {
			holder = new ChildViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.booking_selectcity_child_new, null);
			holder.txt1 = (TextView) convertView.findViewById(R.id.city_bar_title1);
			holder.txt2 = (TextView) convertView.findViewById(R.id.city_bar_title2);
			holder.txt3 = (TextView) convertView.findViewById(R.id.city_bar_title3);

			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();

		}
		final SortModel[] result = getChild(groupPosition, childPosition);

		// INVISIBLE, unlike GONE, keeps the space of the empty slots in the row.
		if (result.length == 1) {
			holder.txt1.setText(result[0].getName());
			holder.txt2.setVisibility(View.INVISIBLE);
			holder.txt3.setVisibility(View.INVISIBLE);
		} else if (result.length == 2) {
			holder.txt1.setText(result[0].getName());
			holder.txt2.setText(result[1].getName());
			// A recycled row may have had this slot hidden, so visibility is set again on every
			// bind.
			holder.txt2.setVisibility(View.VISIBLE);
			holder.txt3.setVisibility(View.INVISIBLE);
		} else if (result.length == 3) {
			holder.txt1.setText(result[0].getName());
			holder.txt2.setText(result[1].getName());
			holder.txt3.setText(result[2].getName());
			holder.txt2.setVisibility(View.VISIBLE);
			holder.txt3.setVisibility(View.VISIBLE);
		}

		// Listeners are set again on every bind so that each captures this row's result array;
		// txt2 and txt3 get listeners even when the row has fewer cities and those slots are
		// INVISIBLE.
		holder.txt1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.getItemData(result[0].getSan_code());
			}
		});
		holder.txt2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.getItemData(result[1].getSan_code());
			}
		});
		holder.txt3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				context.getItemData(result[2].getSan_code());
			}
		});

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	static final class ViewHolder {
		TextView txt;
	}

	static final class ChildViewHolder {
		TextView txt1;
		TextView txt2;
		TextView txt3;
	}

}
