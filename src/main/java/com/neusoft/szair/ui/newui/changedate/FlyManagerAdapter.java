/*
 * Renders a list of flight records as rows showing the flight number, the city pair, the date,
 * departure and arrival times and airports, and the ticket status. Checkbox mode optionally adds
 * single selection. In that mode, checkIndex marks the one checked row. clickItem sets that index
 * and getSelectedItem reads the record back. Since clickItem does not redraw, checkboxes on screen
 * change only when getView runs again.
 */
package com.neusoft.szair.ui.newui.changedate;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.newui.fullchannel.fullchannelVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.util.DateUtils;
import com.neusoft.szair.util.LogicUtils;

import java.util.List;

public class FlyManagerAdapter extends BaseAdapter {
	class ViewHolder {
		CheckBox cb_select_flight;
		TextView  tv_status;
		
		TextView tv_flight_no;
		TextView tv_flight_city;
		TextView tv_flight_date;
		
		TextView tv_start_time;
		TextView tv_start_airport;
		TextView tv_end_time;
		TextView tv_end_airport;
	}

	private List<fullchannelVO> mFullchannelVOList;
	/**
	 * A value of -1 means nothing is selected. getSelectedItem returns null for it.
	 */
	private int checkIndex=-1;
	private boolean isShowCheckbox;
	
	public FlyManagerAdapter(List<fullchannelVO> hotelVOList) {
		this.mFullchannelVOList = hotelVOList;
		isShowCheckbox = false;
	}
	public FlyManagerAdapter(List<fullchannelVO> hotelVOList,boolean isShowCheckbox) {
		this.mFullchannelVOList = hotelVOList;
		this.isShowCheckbox = isShowCheckbox;
		// Checkbox mode preselects the first row. With an empty list, getSelectedItem still
		// returns null, because index 0 is not less than size 0.
		if(isShowCheckbox)
		checkIndex=0;
	}

	/**
	 * Stores the index without a bounds check or a redraw. Rows show the new check only after the
	 * list rebinds, for example after notifyDataSetChanged.
	 */
	public void clickItem(int item) {
		checkIndex = item;
	}

	/**
	 * An out-of-range index yields null instead of throwing. For example, with 3 flights and
	 * checkIndex 5, the result is null.
	 */
	public fullchannelVO getSelectedItem() {
		if (checkIndex != -1 && mFullchannelVOList != null && checkIndex < mFullchannelVOList.size())
			return mFullchannelVOList.get(checkIndex);
		return null;
	}

	@Override
	public int getCount() {

		return mFullchannelVOList == null ? 0 : mFullchannelVOList.size();
	}

	@Override
	public fullchannelVO getItem(int position) {

		// A position outside the list throws, as List.get does.
		return mFullchannelVOList == null ? null : mFullchannelVOList
				.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Inflates and looks up the child views once per row view, then caches them in the tag so
		// recycled views skip findViewById.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			// Inflating with a null root means the layout_ attributes on the item's root element
			// are not applied against the parent.
			convertView = LayoutInflater.from(SzAirApplication.getAppContext()).inflate(
					R.layout.item_newui_travel_fly, null);

			viewHolder.cb_select_flight = (CheckBox) convertView
					.findViewById(R.id.cb_select_flight);
			viewHolder.tv_flight_no = (TextView) convertView
					.findViewById(R.id.tv_flight_no);
			viewHolder.tv_flight_city = (TextView) convertView
					.findViewById(R.id.tv_flight_city);
			viewHolder.tv_flight_date = (TextView) convertView
					.findViewById(R.id.tv_flight_date);
			
			viewHolder.tv_start_time = (TextView) convertView
					.findViewById(R.id.tv_start_time);
			viewHolder.tv_start_airport = (TextView) convertView
					.findViewById(R.id.tv_start_airport);
			viewHolder.tv_end_time = (TextView) convertView
					.findViewById(R.id.tv_end_time);
			viewHolder.tv_end_airport = (TextView) convertView
					.findViewById(R.id.tv_end_airport);
			viewHolder.tv_status = (TextView) convertView
					.findViewById(R.id.tv_status);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// Both branches set the checked state explicitly, because a recycled row keeps the state
		// of the flight it showed before.
		if(isShowCheckbox){
			if (checkIndex == position)
				viewHolder.cb_select_flight.setChecked(true);
			else
				viewHolder.cb_select_flight.setChecked(false);
			viewHolder.cb_select_flight.setVisibility(View.VISIBLE);
		}
		else{
			viewHolder.cb_select_flight.setVisibility(View.GONE);
		}
		
		// No null check is needed here: with a null list getCount is 0, so getView is not called.
		fullchannelVO mFullchannelVO = mFullchannelVOList.get(position);
		viewHolder.tv_flight_no.setText(mFullchannelVO._FLT_NBR);
		// Joins the departure and arrival city names with a hyphen, for example "A-B".
		String city = LogicUtils.getCityName(mFullchannelVO._DPT_CT) + "-" + LogicUtils.getCityName(mFullchannelVO._ARRV_CT);
		viewHolder.tv_flight_city.setText(city);
		viewHolder.tv_flight_date.setText(DateUtils.getDisplayDate(mFullchannelVO._FST_LEG_DPT_DT));
		
		viewHolder.tv_start_time.setText(DateUtils.getDisplayTime(mFullchannelVO._FLT_ATUL_DPT_TM));
		viewHolder.tv_start_airport.setText(LogicUtils.getCityAirport(mFullchannelVO._DPT_AIRPT));
		viewHolder.tv_end_time.setText(DateUtils.getDisplayTime(mFullchannelVO._FLT_SCHD_ARRV_TM));
		viewHolder.tv_end_airport.setText(LogicUtils.getCityAirport(mFullchannelVO._ARRV_AIRPT));
		viewHolder.tv_status.setText(LogicUtils.getTicketStatusStringIdFromIBE(mFullchannelVO._TICKET_STATUS));
		
		return convertView;
	}
}
