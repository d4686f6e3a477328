/*
 * Adapts a list of FlightListInfoModule objects to list rows showing flight number, date and time,
 * and route. The list is held by reference, not copied, so the count and items reflect whatever
 * that list contains when the view asks for them.
 */
package com.renrilin.sz.ui.flightcheckin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.model.FlightListInfoModule;

import java.util.List;

class FlightCheckFlightItemAdapter extends BaseAdapter {

	List<FlightListInfoModule> flightListInfoModuleList;
	Context context;
	LayoutInflater layoutInflater;

	public FlightCheckFlightItemAdapter(Context context, List<FlightListInfoModule> flightListInfoModuleList) {
		this.context = context;
		this.flightListInfoModuleList = flightListInfoModuleList;
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return flightListInfoModuleList.size();
	}

	@Override
	public FlightListInfoModule getItem(int position) {
		return flightListInfoModuleList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the item id, so ids change if the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A recycled row is reused and only its texts are overwritten; a new row is inflated only
		// when none is offered.
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.flight_check_flight_item, null);
		}
		TextView tvFlight = (TextView) convertView.findViewById(R.id.textView_flight_id);
		TextView tvTime = (TextView) convertView.findViewById(R.id.textView_time);
		TextView tvAirPort = (TextView) convertView.findViewById(R.id.textView_airport);

		// Example: flight number 1234 with cities A and B gives "ZH1234" and "A-B"; the date and
		// departure time are joined by one space.
		tvFlight.setText("ZH" + this.getItem(position).getFlightNumber());
		tvTime.setText(this.getItem(position).getFlightDate() + " " + this.getItem(position).getStartFlyTime());
		tvAirPort.setText(this.getItem(position).getStartCity() + "-" + this.getItem(position).getTargetCity());

		return convertView;
	}

}
