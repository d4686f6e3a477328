/*
 * Shows the common-flight search form to a logged-in user and passes the chosen route and dates on
 * to the flight list. onCreate sends a user with no session to login and names the ticket-booking
 * screen as the place to return to. onResume loads the user's saved flights, then shows either the
 * form, with the first saved flight preselected, or an empty-state view. getItemData defines the
 * four form rows, and onResult copies their values into extras for FlightListActivity.
 */
package com.renrilin.sz.ui.ticketbooking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.FlightNoModel;
import com.renrilin.sz.service.ServiceException;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.login.LoginActivity;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

public class CommonFlightActivity extends AirFormActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// With no logged-in user this screen closes itself and opens login, and the StItemObj
		// names TicketBookingActivity as the screen to show after login.
		if (MyApplication.getInstance().getUser_2() == null) {
			finish();
			StItemObj itemObj = new StItemObj();
			itemObj.cls = TicketBookingActivity.class;
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("login_to_activity", itemObj);
			UiUtil.startActivity(this, LoginActivity.class, intent);
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticketbooking_commonflight_activity);
		
		setLoadable(false);
		ensureUI();
	}
	
	@Override
	protected void ensureUI() {
		super.ensureUI();
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		View vForm = findViewById(R.id.linearLayout_1);
		View vNo = findViewById(R.id.linearLayout_no);
		
		// The saved-flight query runs only when a user exists; a ServiceException leaves g null,
		// which leads to the empty-state branch below.
		if (MyApplication.getInstance().getUser_2() != null) {
			Group<FlightNoModel> g = null;
			try {
				g = GlobalApi.getInstance().queryFlightNo(MyApplication.getInstance().getUser_2().getUserId());
			} catch (ServiceException e) {
				e.printStackTrace();
			}
			
			if (g == null || g.size() == 0) {
				vNo.setVisibility(View.VISIBLE);
				vForm.setVisibility(View.GONE);
			} else {
				// A flight the user already picked is kept across resumes; only an empty selection
				// is filled with the first saved flight.
				if (mCommonFlight.getValue() == null || "".equals(mCommonFlight.getValue())) {
					mCommonFlight.setModel(g.get(0));
				}
				vNo.setVisibility(View.GONE);
				vForm.setVisibility(View.VISIBLE);
			}
		}
	}
	
	@Override
	protected Group<StItemObj> getItemData() {
		Group<StItemObj> g = new Group<StItemObj>();
		StItemObj itemObj;
		
		// The rows appear in the form in the order they are added here.
		itemObj = super.getCommonItemObj(FORMITEM_TRAVEL_WAY);
		g.add(itemObj);
		itemObj = super.getCommonItemObj(FORMITEM_COMMON_FLIGHT);
		g.add(itemObj);
		itemObj = super.getCommonItemObj(FORMITEM_DATE_GO);
		g.add(itemObj);
		itemObj = super.getCommonItemObj(FORMITEM_DATE_BACK);
		g.add(itemObj);
		
		return g;
	}

	@Override
	protected void onResult(StBaseType baseType) {
		
		Intent intent = new Intent(this, FlightListActivity.class);
		
		String travelway = mItemTravleWay.getValue();
		intent.putExtra("travel_way", travelway);
		
		FlightNoModel flightObj = mCommonFlight.getModel();
		intent.putExtra("flight_obj", flightObj);
		
		String dateGo = mItemDateGo.getValue();
		intent.putExtra("date_go", dateGo);
		
		String dateBack = mItemDateBack.getValue();
		intent.putExtra("date_back", dateBack);
		
		// Records the same search event with both analytics services before the flight list opens.
		StatService.onEvent(this, "ticketbooking_3", "机票预订-按常用航线查询");
		MobclickAgent.onEvent(this, "ticketbooking_3", "机票预订-按常用航线查询");
		
		UiUtil.startActivity(this, FlightListActivity.class, intent);
	}
	
}
