/*
 * Builds a clickable seat map from the "seat_list" extra and keeps one chosen seat. On confirm it
 * sends a check-in request with the passenger from "pass_info", the flight from "flight_list" and
 * the seat. A non-cancelable waiting dialog covers the request. Success opens
 * CheckInSuccessActivity with the returned data and the same flags; failure shows the server
 * message. The seat_functionflag, is_get_kuaide and FIRST_THREE_ROW extras only change the title,
 * the submitted KDDC flag and the analytics events.
 */
package com.neusoft.szair.ui.flightcheckin;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.CheckInManageCtrl;
import com.neusoft.szair.model.checkinsubmit.checkInSubmitVO;
import com.neusoft.szair.model.checkinsubmit.returnCheckInVO;
import com.neusoft.szair.model.showseatcheckin.checkInFlightVO;
import com.neusoft.szair.model.showseatcheckin.queryCKIBookingListConditionVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

/**
 * 座位图选座并提交值机。seat_list 每项一排座位，以逗号分隔座位号，
 * 座位号后带 * 表示已被占用，例如 "12A,12B*,12C"。
 */
public class ReserveSeatActivity extends BaseActivity {
	/** FixFlightCheckInInfoActivity 回传联系电话时用的结果码 */
	public static final int requestCode = 100;

	private queryCKIBookingListConditionVO passInfo;
	private checkInFlightVO flightInfo;
	/**
	 * True selects the res_title text and the reserve-seat analytics event instead of the check-in
	 * one; also passed on to the success page.
	 */
	private boolean seatFunctionFlag;
	/**
	 * Submitted as "1" or "0" in _IS_CHOOSE_KDDC and passed on to the success page.
	 */
	private boolean isGetKuaide;
	/**
	 * When set, picking a seat in the first three rows of the map, or checking in with one,
	 * records extra analytics events.
	 */
	private boolean firstThreeRow;
	private TextView chosenText;
	/**
	 * The currently selected button, kept so its selected state can be cleared when another seat
	 * is picked.
	 */
	private Button chosenButton;
	/**
	 * Null until a seat is picked; confirm refuses to submit while it is null.
	 */
	private String chosenSeat;
	/**
	 * Zero-based index of the row in seat_list, taken from the button's tag.
	 */
	private int chosenRow;
	private WaitingDialogFullScreen mWaitDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.reserve_seat_activity, getString(R.string.fc_title));
		SzAirApplication.getInstance().addActivity(this);
		Intent intent = getIntent();
		seatFunctionFlag = intent.getBooleanExtra("seat_functionflag", false);
		isGetKuaide = intent.getBooleanExtra("is_get_kuaide", false);
		firstThreeRow = intent.getBooleanExtra("FIRST_THREE_ROW", false);
		passInfo = (queryCKIBookingListConditionVO) intent.getSerializableExtra("pass_info");
		flightInfo = (checkInFlightVO) intent.getSerializableExtra("flight_list");
		if (seatFunctionFlag) {
			setTitleText(getString(R.string.res_title));
			TCAgent.onEvent(this, getString(R.string.td_event_res_seat), getString(R.string.td_lable_res_seat));
		} else {
			TCAgent.onEvent(this, getString(R.string.td_event_checkin), getString(R.string.td_lable_checkin_seat));
		}
		((TextView) findViewById(R.id.reserve_seat_flight)).setText(flightInfo._FLIGHT_NO + "  "
				+ flightInfo._FLIGHT_DATE + "  " + passInfo._PASSENGER_NAME);
		chosenText = (TextView) findViewById(R.id.reserve_seat_chosen);
		LinearLayout seatMap = (LinearLayout) findViewById(R.id.reserve_seat_map);
		ArrayList<String> rows = (ArrayList<String>) intent.getSerializableExtra("seat_list");
		LayoutInflater inflater = LayoutInflater.from(this);
		// A missing seat_list leaves the map empty, and confirm then cannot proceed.
		for (int r = 0; rows != null && r < rows.size(); r++) {
			LinearLayout rowLayout = new LinearLayout(this);
			for (String seat : rows.get(r).split(",")) {
				seat = seat.trim();
				// Skips empty entries, so "12A,,12C," yields two buttons.
				if (seat.length() == 0) {
					continue;
				}
				Button seatButton = (Button) inflater.inflate(R.layout.reserve_seat_item, rowLayout, false);
				// Example: "12B*" shows as "12B" and is disabled, so it can never become the
				// chosen seat.
				boolean taken = seat.endsWith("*");
				seatButton.setText(taken ? seat.substring(0, seat.length() - 1) : seat);
				seatButton.setEnabled(!taken);
				// The row index travels with the button so the listener knows which row was
				// picked.
				seatButton.setTag(r);
				// seatListener is set by a field initializer, so it already exists when onCreate
				// runs.
				seatButton.setOnClickListener(seatListener);
				rowLayout.addView(seatButton);
			}
			seatMap.addView(rowLayout);
		}
		findViewById(R.id.reserve_seat_confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				confirm();
			}
		});
	}

	/**
	 * Keeps a single selection: the old button is deselected before the new one is marked. The new
	 * button's text becomes the submitted seat number.
	 */
	private View.OnClickListener seatListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (chosenButton != null) {
				chosenButton.setSelected(false);
			}
			chosenButton = (Button) v;
			chosenButton.setSelected(true);
			chosenSeat = chosenButton.getText().toString();
			chosenRow = (Integer) v.getTag();
			chosenText.setText(chosenSeat);
			// Example: with the flag on, a seat in row index 2 logs the event, while row index 3
			// does not.
			if (firstThreeRow && chosenRow < 3) {
				TCAgent.onEvent(ReserveSeatActivity.this, getString(R.string.td_event_first_three_row),
						getString(R.string.td_lable_first_three_row_select));
			}
		}
	};

	private void confirm() {
		if (chosenSeat == null) {
			UiUtil.showToast(R.string.choose_seat_first);
			return;
		}
		// These checks run before the dialog is shown, so a failed check leaves nothing to
		// dismiss.
		if (!UiUtil.isNetAvailable()) {
			UiUtil.showToast(R.string.network_unavailable);
			return;
		}
		checkInSubmitVO submit = new checkInSubmitVO();
		submit._PASSENGER_NAME = passInfo._PASSENGER_NAME;
		submit._ID_NO = passInfo._CERT_NO;
		submit._ID_TYPE = passInfo._CERT_TYPE;
		submit._PHONE_NO = passInfo._PHONE;
		submit._MEMBER_TYPE = passInfo._CARD_TYPE;
		submit._MEMBER_NUM = passInfo._CARD_NO;
		submit._FLIGHT_NO = flightInfo._FLIGHT_NO;
		submit._DEP_TIME = flightInfo._FLIGHT_DATE;
		submit._ORG_CITY = flightInfo._ORG_CITY;
		submit._DEP_CITY = flightInfo._DST_CITY;
		submit._TK_TICKETNO = flightInfo._TICKET_NO;
		submit._SEAT_NO = chosenSeat;
		submit._IS_CHOOSE_KDDC = isGetKuaide ? "1" : "0";
		mWaitDialog = new WaitingDialogFullScreen(this);
		// Back cannot close the dialog; only its dismiss button can, and that button also cancels
		// the request.
		mWaitDialog.setCancelable(false);
		mWaitDialog.show();
		// The returned id identifies the request, so the dismiss button below can cancel it.
		final String threadId = CheckInManageCtrl.getInstance().confirmCheckIn(submit,
				new ResponseCallback<returnCheckInVO>() {
					@Override
					public void onSuccess(returnCheckInVO response) {
						// Both callbacks dismiss the dialog first, so it never stays over the next
						// screen or the error toast.
						mWaitDialog.dismiss();
						if (firstThreeRow && chosenRow < 3) {
							TCAgent.onEvent(ReserveSeatActivity.this, getString(R.string.td_event_first_three_row),
									getString(R.string.td_lable_first_three_row_success));
						}
						Intent intent = new Intent(ReserveSeatActivity.this, CheckInSuccessActivity.class);
						// The server response, not the original passenger data, travels under
						// "pass_info".
						intent.putExtra("pass_info", response);
						intent.putExtra("flight_list", flightInfo);
						intent.putExtra("is_get_kuaide", isGetKuaide);
						intent.putExtra("seat_functionflag", seatFunctionFlag);
						startActivity(intent);
					}

					@Override
					public void onFailure(SOAPException e) {
						mWaitDialog.dismiss();
						UiUtil.showToast(e.getErrorMsg());
					}
				});
		// Set after the request starts because it needs threadId.
		mWaitDialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mWaitDialog.dismiss();
				CheckInManageCtrl.getInstance().cancelRequest(threadId);
			}
		});
	}
}
