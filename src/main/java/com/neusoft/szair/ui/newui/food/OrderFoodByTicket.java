/*
 * Collects either passenger name, ID number, flight date and departure/arrival cities, or a ticket
 * number, and queries first-class meal flights through FirstClassMealCtrl. A radio button toggles
 * which input panel is visible. The date and the cities come back from DateWidget and
 * SelectCityActivity through onActivityResult. A non-empty segment list is passed on to
 * OrderFoodSelectFlightActivity, while an empty result or a failure shows a toast. A waiting
 * dialog is shown during each request.
 */
package com.neusoft.szair.ui.newui.food;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.ConcernInfoCtrl;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.control.FirstClassMealCtrl;
import com.neusoft.szair.model.food.segmentVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.common.datewidget.DateWidget;
import com.neusoft.szair.ui.ticketbooking.widget.SelectCityActivity;
import com.neusoft.szair.util.DateUtils;

import java.io.Serializable;
import java.util.List;

public class OrderFoodByTicket extends BaseActivity {
	private RadioButton identify_num_radio;
	private RadioButton custom_num_radio;
	private LinearLayout check_food_by_id;
	private LinearLayout check_food_ticket_num;
	private EditText ticket_num;
	private EditText name;
	private EditText identify_num;

	/* 航班地点 */
	private TextView date;
	private TextView start_city;
	private TextView arrive_city;
	private LinearLayout confirm_next;
	private RelativeLayout select_date;
	private RelativeLayout select_start_city;
	private RelativeLayout select_arrive_city;

	private String mThreadId;
	/**
	 * Request codes for the pickers. onActivityResult also expects each picker's result code to
	 * equal its request code.
	 */
	private final int CKECK_IN = 0;
	private static final int START_CITY = 2;

	private static final int ARRIVE_CITY = 3;
	/**
	 * City codes in mCityStart and mCityArrive are what the query sends, while the full names in
	 * the CH fields are only displayed.
	 */
	private String mCityTypeStart = null;// 起飞城市类型
	private String mCityTypeArrive = null;// 降落城市类型
	private String mCityStart;// 起飞城市
	private String mCityArrive;// 降落城市
	private String mCityStartCH;// 起飞城市中文
	private String mCityArriveCH;// 降落城市中文

	private WaitingDialogFullScreen dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.order_food_by_ticket,
				getString(R.string.first_cabin_order_food));
		initView();

	}

	private void initView() {

		SzAirApplication.getInstance().addActivity(this);
		identify_num_radio = (RadioButton) findViewById(R.id.identify_num_radio);
		custom_num_radio = (RadioButton) findViewById(R.id.custom_num_radio);
		check_food_by_id = (LinearLayout) findViewById(R.id.check_food_by_id);
		check_food_ticket_num = (LinearLayout) findViewById(R.id.check_food_ticket_num);
		identify_num_radio.setOnCheckedChangeListener(checkListener);

		ticket_num = (EditText) findViewById(R.id.et_ticket_no);
		name = (EditText) findViewById(R.id.name);
		identify_num = (EditText) findViewById(R.id.identify_num);
		date = (TextView) findViewById(R.id.date);

		start_city = (TextView) findViewById(R.id.start_city);
		arrive_city = (TextView) findViewById(R.id.arrive_city);

		confirm_next = (LinearLayout) findViewById(R.id.confirm_next);
		confirm_next.setOnClickListener(listener);

		select_date = (RelativeLayout) findViewById(R.id.select_date);
		select_start_city = (RelativeLayout) findViewById(R.id.select_start_city);
		select_arrive_city = (RelativeLayout) findViewById(R.id.select_arrive_city);

		select_date.setOnClickListener(listener);
		select_start_city.setOnClickListener(listener);
		select_arrive_city.setOnClickListener(listener);

	}

	/**
	 * Checked shows the ID panel and hides the ticket panel; unchecked does the opposite. This
	 * listener is attached only to identify_num_radio.
	 */
	private CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {

			if (isChecked) {
				check_food_by_id.setVisibility(View.VISIBLE);
				check_food_ticket_num.setVisibility(View.GONE);
			} else {
				check_food_by_id.setVisibility(View.GONE);
				check_food_ticket_num.setVisibility(View.VISIBLE);
			}

		}
	};

	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.confirm_next:
				// Checks run in order: name and ID number, then the date converted by
				// DateUtils.getDisplayDate from the shown text, then both city codes. The first
				// failing check shows a toast and returns before any dialog opens.
				if (identify_num_radio.isChecked()) {
					final String psgName = name.getText().toString();
					final String idNo = identify_num.getText().toString();
					final String dateStr = DateUtils.getDisplayDate(date.getText().toString());
					if (TextUtils.isEmpty(psgName) || TextUtils.isEmpty(idNo)) {
						UiUtil.showToast(R.string.checkout_not_null);
						return;
					}
					
					if (TextUtils.isEmpty(dateStr)) {
						UiUtil.showToast(R.string.msg_change_date_is_null);
						return;
					}
					
					if (TextUtils.isEmpty(mCityStart) || TextUtils.isEmpty(mCityArrive)) {
						UiUtil.showToast(R.string.choose_setoff_2);
						return;
					}
					
					showDialog();
					FirstClassMealCtrl.getInstance().queryMealFlightByIdNo(psgName, idNo, dateStr, mCityStart, mCityArrive,
							new ResponseCallback<List<segmentVO>>() {

								@Override
								public void onSuccess(List<segmentVO> response) {
									dialog.dismiss();
									gotoSelectFlight(response);
								}

								@Override
								public void onFailure(SOAPException e) {
									dialog.dismiss();
									UiUtil.showToast(e.getErrorMsg());
								}
							});
				} else {
					// The prefix from resources is prepended to the typed number. The empty check
					// therefore tests the raw input, because the prefixed string is never empty.
					String ticketNo = getString(R.string.ticket_first_num) + ticket_num.getText().toString();
					if (TextUtils.isEmpty(ticket_num.getText().toString())) {
						UiUtil.showToast(R.string.msg_ticket_is_null);
						return;
					}

					if (!UiUtil.isTicketNo(ticketNo)) {
						UiUtil.showToast(R.string.ticket_check_alert_message);
						return;
					}

					showDialog();
					FirstClassMealCtrl.getInstance().queryMealFlightByTicketNo(ticketNo,
							new ResponseCallback<List<segmentVO>>() {

								@Override
								public void onSuccess(List<segmentVO> response) {
									dialog.dismiss();
									gotoSelectFlight(response);
								}

								@Override
								public void onFailure(SOAPException e) {
									dialog.dismiss();
									UiUtil.showToast(e.getErrorMsg());
								}
							});
				}
				break;

			case R.id.select_date:
				Intent out_way_1 = new Intent(OrderFoodByTicket.this,
						DateWidget.class);
				Bundle out_bundle = new Bundle();
				// DateWidget receives type 0 in its extras.
				out_bundle.putInt("type", 0);
				out_way_1.putExtras(out_bundle);
				startActivityForResult(out_way_1, CKECK_IN);
				break;
			case R.id.select_start_city:
				Intent intentStart = new Intent(OrderFoodByTicket.this,
						SelectCityActivity.class);
				intentStart.putExtra("flag", "start");
				startActivityForResult(intentStart, START_CITY);
				break;
			case R.id.select_arrive_city:
				Intent intent = new Intent(OrderFoodByTicket.this,
						SelectCityActivity.class);
				intent.putExtra("flag", "arrive");
				startActivityForResult(intent, ARRIVE_CITY);
				break;
			default:
				break;
			}

		}
	};

	/**
	 * A null or empty list means no matching passenger, so a toast is shown. The cast requires the
	 * returned List to be Serializable, or a ClassCastException is thrown.
	 */
	private void gotoSelectFlight(List<segmentVO> response) {
		if (response == null || response.size() <= 0) {
			UiUtil.showToast(R.string.msg_food_order_has_no_person);
			return;
		}

		Intent intent = new Intent(this,
				OrderFoodSelectFlightActivity.class);
		intent.putExtra("KEY_FLIGHT_LIST", (Serializable) response);
		startActivity(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A picker closed without a choice may return no data, and nothing is updated then.
		if (data == null)
			return;
		if (START_CITY == requestCode && resultCode == START_CITY) {// 起飞城市
			mCityStart = data.getStringExtra("city");
			// Looks up the picked city code twice, once for its full name and once for its type.
			mCityStartCH = DicDataCityCtrl.getInstance().getCityByShortName(mCityStart)._FULL_NAME;
			mCityTypeStart = DicDataCityCtrl.getInstance().getCityByShortName(mCityStart)._CITY_TYPE;
			start_city.setText(mCityStartCH);
		}
		if (ARRIVE_CITY == requestCode && resultCode == ARRIVE_CITY) {// 抵达城市
			mCityArrive = data.getStringExtra("city");
			mCityArriveCH = DicDataCityCtrl.getInstance().getCityByShortName(mCityArrive)._FULL_NAME;
			mCityTypeArrive = DicDataCityCtrl.getInstance().getCityByShortName(mCityArrive)._CITY_TYPE;
			arrive_city.setText(mCityArriveCH);
		}
		// The date branch needs both request and result code 0. The raw "check_in" text is shown
		// and is only converted when the query is submitted.
		if (requestCode == 0 && requestCode == CKECK_IN && resultCode == CKECK_IN) {// 日期
			String dateTime = data.getStringExtra("check_in");
			date.setText(dateTime);
		}
	}

	/**
	 * One waiting dialog is reused across requests. Its dismiss button closes it and asks
	 * ConcernInfoCtrl to cancel the request identified by mThreadId.
	 */
	private void showDialog() {

		if (dialog == null) {
			dialog = new WaitingDialogFullScreen(this);
		}
		dialog.setCancelable(false);
		dialog.startAnimation();
		dialog.show();
		dialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				ConcernInfoCtrl.getInstance().cancelRequest(mThreadId);
			}

		});

	}
}
