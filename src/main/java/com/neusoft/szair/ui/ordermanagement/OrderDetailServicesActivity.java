/*
 * Shows the extra services attached to one passenger of an order: delay insurance, airport pickup
 * and drop-off, and special meals. initView reads the passenger, the meal info and the trip type
 * from the launching Intent, loads the text dictionary, and then calls addServiceItem, which
 * builds every section once. A section is hidden when its data is absent. Pickup rows are inflated
 * one per entry and labelled inbound or outbound by comparing their city with a city taken from a
 * single-segment flight.
 */
package com.neusoft.szair.ui.ordermanagement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.control.DicDataWordSelectCtrl;
import com.neusoft.szair.model.ordersearch.orderPnrInfoVO;
import com.neusoft.szair.model.ordersearch.orderSpmlInfoVO;
import com.neusoft.szair.model.ordersearch.passengerInfoVO;
import com.neusoft.szair.model.ordersearch.pickupInfoVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;

import java.util.List;
import java.util.Properties;

/** 订单详情中接送机与订餐等服务 */
public class OrderDetailServicesActivity extends BaseActivity {
	// 接送机、服务等控件
	private LinearLayout orderServiceWaitLayout;
	private LinearLayout orderServiceboundLayout;
	private LinearLayout orderServiceOutboundLayout;
	private TextView orderServiceOutboundRouteText;
	private TextView orderServiceOutboundAdressText;
	private TextView orderServiceOutboundPhoneText;
	private TextView orderServiceOutboundSexText;
	private TextView orderServiceOutboundLuggageText;
	private LinearLayout orderServiceFoodLayout;
	private TextView orderServiceFoodTypeText;
	private TextView orderServiceFoodText;
	private TextView orderServiceFoodGoText;
	private TextView orderServiceFoodBackText;
	private LinearLayout orderServiceFoodTextBackLayout;
	private TextView orderServiceWaitTextView;

	private TextView orderServiceRouteText;
	private TextView orderServiceAdressText;
	private TextView orderServicePhoneText;
	private TextView orderServiceSexText;
	private TextView orderServiceLuggageText;
	private TextView gobackTxt;
	passengerInfoVO mPassengerInfo;
	orderSpmlInfoVO mfoodInfo;

	/**
	 * Trip type from the Intent. "DC" means a single trip and selects the one-leg meal status
	 * format; any other value, including null, selects the two-leg format.
	 */
	private String HcType;

	/**
	 * Dictionary from DicDataWordSelectCtrl; only the DELAY_INSURANCE_INFO key is read here.
	 */
	private Properties mProperties;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.order_detail_service_activity,
				getString(R.string.order_detail_service));
		initView();
	}

	/** 初始化页面 */
	private void initView() {
		SzAirApplication.getInstance().addActivity(this);

		orderServiceWaitLayout = (LinearLayout) findViewById(R.id.orderServiceWaitLayout);
		// 接送机
		orderServiceboundLayout = (LinearLayout) findViewById(R.id.orderServiceboundLayout);
		orderServiceOutboundLayout = (LinearLayout) findViewById(R.id.orderServiceOutboundLayout);
		orderServiceOutboundRouteText = (TextView) findViewById(R.id.orderServiceOutboundRouteText);
		orderServiceOutboundAdressText = (TextView) findViewById(R.id.orderServiceOutboundAdressText);
		orderServiceOutboundPhoneText = (TextView) findViewById(R.id.orderServiceOutboundPhoneText);
		orderServiceOutboundSexText = (TextView) findViewById(R.id.orderServiceOutboundSexText);
		orderServiceOutboundLuggageText = (TextView) findViewById(R.id.orderServiceOutboundLuggageText);
		// 订餐服务
		orderServiceFoodLayout = (LinearLayout) findViewById(R.id.orderServiceFoodLayout);
		orderServiceFoodTypeText = (TextView) findViewById(R.id.orderServiceFoodTypeText);
		orderServiceFoodText = (TextView) findViewById(R.id.orderServiceFoodText);
		orderServiceFoodGoText = (TextView) findViewById(R.id.orderServiceFoodGoText);
		orderServiceFoodBackText = (TextView) findViewById(R.id.orderServiceFoodBackText);
		orderServiceFoodTextBackLayout = (LinearLayout) findViewById(R.id.orderServiceFoodTextBackLayout);
		// 延误险推广
		orderServiceWaitTextView = (TextView) findViewById(R.id.orderServiceWaitTextView);

		// passenger_Info is required, because addServiceItem uses mPassengerInfo without a null
		// check. food_Info may be missing, and then the meal section is hidden.
		mPassengerInfo = (passengerInfoVO) getIntent().getSerializableExtra(
				"passenger_Info");
		mfoodInfo = (orderSpmlInfoVO) getIntent().getSerializableExtra(
				"food_Info");
		HcType = getIntent().getStringExtra("HcType");

		DicDataWordSelectCtrl dicDataWordSelectCtrl = DicDataWordSelectCtrl
				.getInstance();
		mProperties = dicDataWordSelectCtrl.getWordSelectProperties();
		addServiceItem();
	}

	/** 添加接送机列表及订餐等服务 */
	private void addServiceItem() {
		// gobackcity stays empty unless the passenger has exactly one flight segment. In that
		// case, segment "0" gives its origin and any other non-empty id gives its destination.
		// When gobackcity is empty, no pickup row gets a direction label.
		List<orderPnrInfoVO> orderPnrInfoList = mPassengerInfo._FLIGHT_INFO;
		String gobackcity = "";
		if (orderPnrInfoList != null && orderPnrInfoList.size()==1) {
			if (orderPnrInfoList.size() > 0) {
				orderPnrInfoVO orderPnrInfo = orderPnrInfoList.get(0);
				if (!TextUtils.isEmpty(orderPnrInfo._SEGMENT_ID)) {
					if ("0".equals(orderPnrInfo._SEGMENT_ID)) {
						gobackcity = orderPnrInfo._ORG_FULLNAME;
					} else {
						gobackcity = orderPnrInfo._DST_FULLNAME;
					}
				}
			}
		}

		//延误险推广  1：已购买
		if(mPassengerInfo._DELAY_INSURANCE!=null&&"1".equals(mPassengerInfo._DELAY_INSURANCE)){
			// Shown only when _DELAY_INSURANCE is exactly "1" (bought). Any other value, null
			// included, hides the block.
			orderServiceWaitLayout.setVisibility(View.VISIBLE);
			orderServiceWaitTextView.setText(mProperties.getProperty("DELAY_INSURANCE_INFO"));
		}else{
			orderServiceWaitLayout.setVisibility(View.GONE);
		}

		//接送机
		List<pickupInfoVO> pickupInfoList = mPassengerInfo._PICKUP_ADDRESS;
		// One detail_service_item row is inflated for each pickup entry and appended to
		// orderServiceboundLayout. The row fields are reassigned on each pass, so after the loop
		// they refer only to the last row. A null or empty list hides the whole section.
		if (pickupInfoList != null && pickupInfoList.size() != 0) {
			for (int i = 0; i < pickupInfoList.size(); i++) {
				View view = LayoutInflater.from(this).inflate(
						R.layout.detail_service_item, null);
				orderServiceRouteText = (TextView) view
						.findViewById(R.id.orderServiceRouteText);
				orderServiceAdressText = (TextView) view
						.findViewById(R.id.orderServiceAdressText);
				orderServicePhoneText = (TextView) view
						.findViewById(R.id.orderServicePhoneText);
				orderServiceSexText = (TextView) view
						.findViewById(R.id.orderServiceSexText);
				orderServiceLuggageText = (TextView) view
						.findViewById(R.id.orderServiceLuggageText);
				gobackTxt = (TextView) view.findViewById(R.id.gobackTxt);

				pickupInfoVO pickupInfo = pickupInfoList.get(i);
				if (!TextUtils.isEmpty(gobackcity)) {
					// Example: one segment with _SEGMENT_ID "0" and origin "A" gives gobackcity
					// "A". A pickup with _ORGCITY "A" and _TYPE_FLG "1" gets the inbound text plus
					// order_car_down, while _ORGCITY "B" with _TYPE_FLG "0" gets outbound3 plus
					// order_car_pick. A flag other than "0" or "1" leaves the label as inflated.
					if (gobackcity.equals(pickupInfo._ORGCITY)) {
						if (pickupInfo._TYPE_FLG.equals("0")) {
							gobackTxt.setText(getString(R.string.inbound) + getString(R.string.order_car_pick));
						} else if (pickupInfo._TYPE_FLG.equals("1")) {
							gobackTxt.setText(getString(R.string.inbound) + getString(R.string.order_car_down));
						}
					}else{
						if (pickupInfo._TYPE_FLG.equals("0")) {
							gobackTxt.setText(getString(R.string.outbound3) + getString(R.string.order_car_pick));
						} else if (pickupInfo._TYPE_FLG.equals("1")) {
							gobackTxt.setText(getString(R.string.outbound3) + getString(R.string.order_car_down));
						}
						
					}
				}

				orderServiceRouteText.setText(pickupInfo._ORGCITY);
				orderServiceAdressText.setText(pickupInfo._GET_UP_ADDRESS);
				orderServicePhoneText.setText(pickupInfo._PHONE_NO);
				orderServiceSexText.setText(pickupInfo._SEX);
				orderServiceLuggageText.setText(pickupInfo._LUGGAGE_NUM);

				orderServiceboundLayout.addView(view);
			}
		} else {
			orderServiceboundLayout.setVisibility(View.GONE);
		}
		// 订餐等其他服务
		if (mfoodInfo == null) {
			orderServiceFoodLayout.setVisibility(View.GONE);
		} else {
			orderServiceFoodLayout.setVisibility(View.VISIBLE);
			orderServiceFoodText.setText(mfoodInfo._SPML_VALUE);
			String foodStatus = mfoodInfo._SPML_STATUS;
			if ("DC".equals(HcType)) {// 表示为单程
				// Single trip: only the exact string "1," counts as success, and the return-leg
				// row is hidden.
				if ("1,".equals(foodStatus)) {
					orderServiceFoodGoText.setText(getString(R.string.food_success));
				} else {
					orderServiceFoodGoText.setText(getString(R.string.food_fail));
				}
				orderServiceFoodTextBackLayout.setVisibility(View.GONE);
			} else {
				// Two legs: the first code is the outbound leg and the second is the return, so
				// "1,2," shows success and then failure. Any string outside the four exact
				// patterns, such as "1," or an empty status, shows failure for both legs.
				if ("1,1,".equals(foodStatus)) {
					orderServiceFoodGoText.setText(getString(R.string.food_success));
					orderServiceFoodBackText.setText(getString(R.string.food_success));
				} else if ("1,2,".equals(foodStatus)) {
					orderServiceFoodGoText.setText(getString(R.string.food_success));
					orderServiceFoodBackText.setText(getString(R.string.food_fail));
				} else if ("2,2,".equals(foodStatus)) {
					orderServiceFoodGoText.setText(getString(R.string.food_fail));
					orderServiceFoodBackText.setText(getString(R.string.food_fail));
				} else if ("2,1,".equals(foodStatus)) {
					orderServiceFoodGoText.setText(getString(R.string.food_fail));
					orderServiceFoodBackText.setText(getString(R.string.food_success));
				}else{
					orderServiceFoodGoText.setText(getString(R.string.food_fail));
					orderServiceFoodBackText.setText(getString(R.string.food_fail));
				}
			}
		}
	}

	/**
	 * onResume and onPause only delegate to BaseActivity; all content is built once, from
	 * onCreate.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
