/*
 * Collects a flight number and a date through the shared AirFormActivity form and opens
 * FlightListActivity for that flight. onResult logs one event to both analytics services. It then
 * sends a FlightModel that carries only the date and the flight number.
 */
package com.renrilin.sz.ui.flight;

import android.content.Intent;
import android.os.Bundle;

import com.renrilin.sz.R;
import com.renrilin.sz.model.FlightModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.UiUtil;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

public class FindFlightActivity extends AirFormActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flight_find_activity);
		super.ensureUI();		
	}
	@Override
	protected Group<StItemObj> getItemData() {
		Group<StItemObj> g = new Group<StItemObj>();
		StItemObj itemObj;
		
		itemObj = super.getCommonItemObj(FORMITEM_FLIGHT_ID);
		g.add(itemObj);
		
		itemObj = super.getCommonItemObj(FORMITEM_DATE_GO_OTHER);
		g.add(itemObj);	
		return g;
	}
	@Override
	protected void onResult(StBaseType baseType) {
		StatService.onEvent(this, "flight_2", "航班动态-航班号查询");
		MobclickAgent.onEvent(this, "flight_2", "航班动态-航班号查询");
		Intent intent = new Intent(this,FlightListActivity.class);
		FlightModel mFlightModel=new FlightModel();
		mFlightModel.setStartTime(mItemDateGo_other.getValue());
		mFlightModel.setFlightNumber(mFlightID.getValue());
		
		// This key makes FlightListActivity query by flight number; no start or target city is
		// set, so the route key must not be used here.
		intent.putExtra(FlightListActivity.Extra_FLIGHT_ID_OBJ, mFlightModel);
		UiUtil.startActivity(this,FlightListActivity.class,intent);
	}
}
