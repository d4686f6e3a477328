/*
 * Shows the passengers of one order grouped by flight leg so that a meal can be ordered per
 * passenger and leg. The order arrives as a serialized orderInfoVO under "order_info"; the first
 * passenger's segments decide the route headers and whether a second, return section is shown.
 * addPersonItem inflates one row per passenger and leg and appends it to the outbound or return
 * container. The order-food button appears only when the order's _FCMEAL_GO or _FCMEAL_BACK flag
 * is "1", and a tap starts OrderFoodTreatyActivity with the same keys the flight-selection screen
 * sends.
 */
package com.neusoft.szair.ui.newui.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.model.ordersearch.orderInfoVO;
import com.neusoft.szair.model.ordersearch.orderPnrInfoVO;
import com.neusoft.szair.model.ordersearch.passengerInfoVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.util.DateUtils;

import java.util.List;

public class OrderFoodSelectPersonActivity extends BaseActivity{
	
	private LinearLayout  ll_peer;
	private LinearLayout  ll_peer2;
	private TextView tv_city_from_to;
	private TextView tv_city_from_to2;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitleBar(R.layout.layout_newui_food_select_person,
		        getString(R.string.title_first_cabin_order_food));
		
		initView();
	}
	
	/**
	 * 初始化所有组件
	 */
	private void initView(){
		SzAirApplication.getInstance().addActivity(this);
		
		tv_city_from_to=(TextView) findViewById(R.id.tv_city_from_to);
		
		ll_peer=(LinearLayout) findViewById(R.id.ll_peer);
		
		tv_city_from_to2=(TextView) findViewById(R.id.tv_city_from_to2);
		
		ll_peer2=(LinearLayout) findViewById(R.id.ll_peer2);
		
		// Expects the order to have at least one passenger with at least one segment; otherwise
		// the get(0) calls below throw.
		orderInfoVO mOrderInfoVO=(orderInfoVO) getIntent().getSerializableExtra("order_info");
		
		orderPnrInfoVO mOrderPnrInfoVO=mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(0);
		// The header uses full city names resolved by DicDataCityCtrl from the segment's short
		// codes, joined by a hyphen.
		tv_city_from_to.setText(DicDataCityCtrl.getInstance()
                    .getCityByShortName(mOrderPnrInfoVO._ORG_CITY)._FULL_NAME
                    + "-"
                    + DicDataCityCtrl.getInstance()
                            .getCityByShortName(mOrderPnrInfoVO._DST_CITY)._FULL_NAME);
		
		List<passengerInfoVO> passengerInfoVOList=mOrderInfoVO._PASSENGERS;
		for(int i=0;i<passengerInfoVOList.size();i++){
			// The meal flag belongs to the order, not the passenger, so every outbound row gets
			// the same button visibility; only the exact string "1" enables it.
			addPersonItem(passengerInfoVOList.get(i), false, "1".equals(mOrderInfoVO._FCMEAL_GO)?true:false);
		}
		
		// The return leg is detected from the first passenger alone; each other passenger must
		// then also have a segment at index 1, or addPersonItem throws.
		if(mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.size()>1){
			tv_city_from_to2.setVisibility(View.VISIBLE);
	        ll_peer2.setVisibility(View.VISIBLE);
			orderPnrInfoVO mOrderPnrInfoVOBack=mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.get(1);
			tv_city_from_to2.setText(DicDataCityCtrl.getInstance()
	                    .getCityByShortName(mOrderPnrInfoVOBack._ORG_CITY)._FULL_NAME
	                    + "-"
	                    + DicDataCityCtrl.getInstance()
	                            .getCityByShortName(mOrderPnrInfoVOBack._DST_CITY)._FULL_NAME);
			
			for(int i=0;i<passengerInfoVOList.size();i++){
				// Return rows use _FCMEAL_BACK, which is independent of the outbound flag.
				addPersonItem(passengerInfoVOList.get(i), true, "1".equals(mOrderInfoVO._FCMEAL_BACK)?true:false);
			}
		}
	}
	
	
	/**
	 * 添加乘机人的VIEW
	 *
	 */
	private void addPersonItem( final passengerInfoVO mPassengerInfoVO,boolean isBack,boolean isCanMeal){
		// Inflated without a parent; the row is attached to its container at the end of this
		// method.
		View convertView=LayoutInflater.from(this).inflate(R.layout.item_newui_food_person, null);
		TextView tv_name=(TextView) convertView.findViewById(R.id.tv_name);
		Button btn_orderfood=(Button) convertView.findViewById(R.id.btn_orderfood);
		
		tv_name.setText(mPassengerInfoVO._PASSENGER_NAME);
		
		final orderPnrInfoVO mOrderPnrInfoVO;
		// Leg index: 1 for the return section, 0 for outbound.
		if(isBack){
			mOrderPnrInfoVO=mPassengerInfoVO._FLIGHT_INFO.get(1);
		}else{
			mOrderPnrInfoVO=mPassengerInfoVO._FLIGHT_INFO.get(0);
		}
		
		// When meals are not allowed the button is removed with GONE, so the row shows only the
		// passenger name.
		if(isCanMeal){
			btn_orderfood.setVisibility(View.VISIBLE);
			btn_orderfood.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(
							OrderFoodSelectPersonActivity.this, OrderFoodTreatyActivity.class);
					intent.putExtra("KEY_FLIGHT_NO",
							mOrderPnrInfoVO._FLIGHT_NO);
					// Unlike the flight list screen, the date comes from _DEP_DATE and is
					// formatted with DateUtils.getDisplayDate before sending.
					intent.putExtra("KEY_FLIGHT_DATE",
							DateUtils.getDisplayDate(mOrderPnrInfoVO._DEP_DATE));
					intent.putExtra("KEY_TICKET_NO",
							mOrderPnrInfoVO._TICKET_NO);
					intent.putExtra("KEY_PSG_NAME",
							mPassengerInfoVO._PASSENGER_NAME);
					intent.putExtra("KEY_CITY",
							mOrderPnrInfoVO._ORG_CITY);
					startActivity(intent);
				}
			});
		}else{
			btn_orderfood.setVisibility(View.GONE);
		}
		
		// Rows are appended in passenger-list order, so each section lists passengers in the order
		// stored in the order info.
		if(isBack){
			ll_peer2.addView(convertView);
		}else{
			ll_peer.addView(convertView);
		}
	}

}
