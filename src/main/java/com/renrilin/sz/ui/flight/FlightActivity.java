/*
 * Tab host for the flight screens, with three tabs: attention, airport search and flight number
 * search, each hosting its own activity through addTab.
 */
package com.renrilin.sz.ui.flight;

import android.content.Intent;
import android.os.Bundle;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.common.UiUtil;
import com.fenvavik.widget.StSubTabActivity;

public class FlightActivity extends StSubTabActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.ensureUI();
		UiUtil.customeTitle(this,getResources().getString(R.string.lab_flights_action));
	}
	
	@Override
	protected void initTabHost(){
		Intent intent = new Intent(this, MyAttentionFlightActivity.class);
		addTab(getString(R.string.flight_by_myattention), 1, intent);
		Intent intent1 = new Intent(this, AirPortFlightActivity.class);
		addTab(getString(R.string.flight_by_airport), 2, intent1);
		Intent intent2 = new Intent(this, FindFlightActivity.class);
		addTab(getString(R.string.flight_by_id), 3, intent2);
		// setCurrentTab takes a tab position, which is separate from the numbers passed as
		// addTab's second argument.
		mTabHost.setCurrentTab(1);
		
	}

}
