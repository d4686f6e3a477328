/*
 * Shows one passenger's identity and their flights, all taken from intent extras, as one inflated
 * row per flight. A row tap takes one of two routes. When passInfo._CHECKIN_CANCEL is "0", it
 * fetches the seat map and opens ReserveSeatActivity with the result. Otherwise it asks for
 * confirmation and then cancels the check-in. mPosition carries the tapped row to the confirmation
 * listener. mWaitBookDCDialog is recreated for each request, and its dismiss button aborts that
 * request by the tag the control returned. seatFunctionFlag switches titles and labels between
 * seat-reservation mode and check-in mode.
 */
package com.neusoft.szair.ui.flightcheckin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.CheckInManageCtrl;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.model.cancelcheckin.cancelCheckInVO;
import com.neusoft.szair.model.cancelcheckin.returnCancelCheckInVO;
import com.neusoft.szair.model.showseatcheckin.checkInFlightVO;
import com.neusoft.szair.model.showseatcheckin.isTrueCheckInVO;
import com.neusoft.szair.model.showseatcheckin.queryCKIBookingListConditionVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 选座信息填写页面
 */
public class CheckInInstructionActivity extends BaseActivity {
	// 容纳航班列表的容器
	private LinearLayout checkinlistLayout;
	// 乘机人姓名
	private TextView flight_pass_name;
	// 证件类型
	private TextView cert_type;
	// 证件号码
	private TextView cert_num;
	// 出发地机场
	private TextView start_airport;
	// 乘机人信息
	private queryCKIBookingListConditionVO passInfo;
	// 航班列表信息
	private ArrayList<checkInFlightVO> checkInFlightList;

	// 被点击的航班的位置
	private int mPosition = 0;
	// 是否是选座功能
	private boolean seatFunctionFlag = false;
	// 乘机人的信息Manage
	private CheckInManageCtrl mCheckInManageCtrl;

	/**
	 * Created fresh on each tap in cancel mode. rlistener and llistener both dereference it, and
	 * they can only fire from a dialog that has already been shown.
	 */
	private CustomDialog cancel_dialog;

	/**
	 * Holds whichever result dialog was shown last; the success and failure paths both reassign
	 * it.
	 */
	private CustomDialog mCheckInFlight_Dialog;

	/**
	 * Read in requestData, where the value "1" hides the quick-option checkbox on every row.
	 */
	private String mCheckInOrCancel;
	/** 请求过程中的等待框 */
	private WaitingDialogFullScreen mWaitBookDCDialog;
	/** 标记是否是从订单进入 */
	private boolean isFromOrder = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.checkin_instructions_activity,
				getString(R.string.fc_title));
		init();
	}

	private void init() {
		// The order flag defaults to false. The seat flag defaults to true, so an intent without
		// it opens in seat-reservation mode.
		isFromOrder = getIntent().getBooleanExtra("KEY_IS_FROM_ORDER",
				false);
		if (getIntent().getBooleanExtra("seat_functionflag", true)) {
			// 更改标题
			seatFunctionFlag = true;
			setTitleText(getString(R.string.res_title));
			// 统计事件
			TCAgent.onEvent(this, getString(R.string.td_event_res_seat),
					getString(R.string.td_lable_res_seat_flight));
		} else {
			// 更改标题
			setTitleText(getString(R.string.fc_title));
			seatFunctionFlag = false;
			// 统计事件
			TCAgent.onEvent(this, getString(R.string.td_event_checkin),
					getString(R.string.td_lable_checkin_flight));
		}

		// Adds this activity to the application singleton's list. The success dialog later calls
		// exit on the same singleton.
		SzAirApplication.getInstance().addActivity(CheckInInstructionActivity.this);
		checkinlistLayout = (LinearLayout) findViewById(R.id.checkinlistLayout);
		mCheckInManageCtrl = CheckInManageCtrl.getInstance();
		flight_pass_name = (TextView) findViewById(R.id.flight_pass_name);
		cert_type = (TextView) findViewById(R.id.cert_type);
		cert_num = (TextView) findViewById(R.id.cert_num);
		start_airport = (TextView) findViewById(R.id.start_airport);
		// pass_info and flight_list are required. passInfo is dereferenced straight away, and the
		// flight list is iterated in requestData.
		passInfo = (queryCKIBookingListConditionVO) getIntent()
				.getSerializableExtra("pass_info");
		checkInFlightList = (ArrayList<checkInFlightVO>) getIntent()
				.getSerializableExtra("flight_list");
		mCheckInOrCancel = getIntent().getStringExtra("checkin_cancel");
		// 填充乘机人信息
		flight_pass_name.setText(passInfo._PASSENGER_NAME);

		// PP or NI selects the certificate-number label and TN selects the ticket label. Any other
		// code keeps the label the layout already has.
		if (!TextUtils.isEmpty(passInfo._CERT_TYPE)) {
			if ("PP".equals(passInfo._CERT_TYPE)
					|| "NI".equals(passInfo._CERT_TYPE)) {
				cert_type.setText(getString(R.string.fc_cert_no));
			}

			if ("TN".equals(passInfo._CERT_TYPE)) {
				cert_type.setText(getString(R.string.fc_card_ticket_check));
			}

		}

		cert_num.setText(passInfo._CERT_NO);
		// The city lookup result is dereferenced directly, so _ORG_CITY has to resolve in the
		// dictionary.
		start_airport.setText(DicDataCityCtrl.getInstance()
				.getCityByShortName(passInfo._ORG_CITY)._AIRPORT);
		requestData();

	}

	/**
	 * 添加航班信息
	 */
	private void requestData() {
		// Makes no network call. Rows are appended in list order, and each row's index i is handed
		// to setLayoutListener, so a tap maps back to checkInFlightList.get(i).
		for (int i = 0; i < checkInFlightList.size(); i++) {
			final checkInFlightVO checkInFlight = checkInFlightList.get(i);

			View itemView = LayoutInflater.from(this).inflate(
					R.layout.checkin_info_item, null);
			TextView checkin_flight_no = (TextView) itemView
					.findViewById(R.id.checkin_flight_no);
			TextView checkin_flight_city = (TextView) itemView
					.findViewById(R.id.checkin_flight_city);
			TextView checkin_flight_date = (TextView) itemView
					.findViewById(R.id.checkin_flight_date);
			TextView checkin_flight_time = (TextView) itemView
					.findViewById(R.id.checkin_flight_time);
			final CheckBox getKuaideCheckBox = (CheckBox) itemView
					.findViewById(R.id.getKuaideCheckBox);
			checkin_flight_no.setText(checkInFlight._FLIGHT_NO);

			// Shows origin full name, then the join string, then destination full name. Both city
			// codes must resolve.
			checkin_flight_city.setText(DicDataCityCtrl.getInstance()
					.getCityByShortName(checkInFlight._ORG_CITY)._FULL_NAME
					+ getString(R.string.order_city_join)
					+ DicDataCityCtrl.getInstance()
							.getCityByShortName(checkInFlight._DST_CITY)._FULL_NAME);

			checkin_flight_date.setText(checkInFlight._FLIGHT_DATE);

			checkin_flight_time.setText(checkInFlight._FLIGHT_TIME);
			// The checkbox is hidden when mCheckInOrCancel is "1", or when _KDDC_RESULT is neither
			// "1" nor "2". Otherwise its label comes from a two-by-two choice of result value and
			// mode.
			if ("1".equals(mCheckInOrCancel)) {
				getKuaideCheckBox.setVisibility(View.GONE);
			}
			// 是否是快乘，快选航班
			if ("1".equals(checkInFlight._KDDC_RESULT)) {
				if (seatFunctionFlag) {
					getKuaideCheckBox
							.setText(getString(R.string.get_kuaide_res1));
				} else {
					getKuaideCheckBox
							.setText(getString(R.string.get_kuaide_fc1));
				}

			} else if ("2".equals(checkInFlight._KDDC_RESULT)) {
				if (seatFunctionFlag) {
					getKuaideCheckBox
							.setText(getString(R.string.get_kuaide_res2));
				} else {
					getKuaideCheckBox
							.setText(getString(R.string.get_kuaide_fc2));
				}
			} else {
				getKuaideCheckBox.setVisibility(View.GONE);
			}

			checkinlistLayout.addView(itemView);
			// Captures i, so each row's listener keeps its own flight index.
			setLayoutListener(itemView, i, getKuaideCheckBox);
		}
	}

	/**
	 * 设置选座信息填写页面流程监听
	 */
	private void setLayoutListener(final View layout,
			final int position, final CheckBox getKuaideCheckBox) {
		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Stored before branching because llistener takes no position and reads mPosition
				// to know which flight to cancel.
				mPosition = position;
				// equals is called on the field itself, so a null _CHECKIN_CANCEL throws here. Any
				// value other than "0" goes to the confirmation dialog.
				if (passInfo._CHECKIN_CANCEL.equals("0")) {
					if (!UiUtil.isNetAvailable()) {
						UiUtil.showToast(getString(R.string.network_unavailable));
					} else {
						// Created before the request starts, so the callbacks and the button
						// wiring below find a non-null dialog. Passing false keeps the cancel
						// button visible.
						showLoadingDialog(false);
						final String  threadid1=	getSeatMap(position, getKuaideCheckBox.isChecked());
						// The dismiss button closes the dialog and cancels the seat-map request by
						// the tag fetchSeatMap returned.
						mWaitBookDCDialog.dismiss_Btn
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										mWaitBookDCDialog.dismiss();
										mCheckInManageCtrl.cancelRequest(threadid1);
									}
								});
					}
				} else {
					cancel_dialog = new CustomDialog(
							CheckInInstructionActivity.this);
					cancel_dialog.setDialogTitleImage(R.drawable.alert_msg2x);
					cancel_dialog
							.setDialogTitleText(getString(R.string.notice));
					cancel_dialog.setDialogContent(
							getString(R.string.cancel_srue), 15, 15);
					cancel_dialog.setLeftListener(
							getString(R.string.personal_confirm), 0, llistener);
					cancel_dialog.setRightListener(
							getString(R.string.consider_again), 0, rlistener);
					cancel_dialog.setCancelable(false);
					cancel_dialog.show();
				}

			}
		});
	}

	/**
	 * The "consider again" choice only closes the confirmation, leaving nothing sent.
	 */
	private View.OnClickListener rlistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			cancel_dialog.dismiss();
		}
	};

	/**
	 * The confirm choice re-checks the network and then shows a loading dialog with its cancel
	 * button hidden. It then starts the cancellation for the row recorded in mPosition.
	 */
	private View.OnClickListener llistener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (!UiUtil.isNetAvailable()) {
				UiUtil.showToast(getString(R.string.network_unavailable));
			} else {
				showLoadingDialog(true);
				cancel_dialog.dismiss();
				final String  threadid2= doCheckinCancel(mPosition);
				mWaitBookDCDialog.dismiss_Btn
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								mWaitBookDCDialog.dismiss();
								mCheckInManageCtrl.cancelRequest(threadid2);
							}
						});
			}

		}
	};

	/**
	 * 执行乘机退票
	 * 
	 * @param position
	 *            航班在List中的位置
	 */
	private String doCheckinCancel(int position) {
		// Builds the request from the passenger and the flight at position, and returns the
		// control's tag for aborting it. Both callbacks dismiss the loading dialog before showing
		// a result.
		String tag = mCheckInManageCtrl.cancelCheckIn(getCheckInCancel(
				passInfo, checkInFlightList.get(position)),
				new ResponseCallback<returnCancelCheckInVO>() {

					@Override
					public void onSuccess(returnCancelCheckInVO response) {
						mWaitBookDCDialog.dismiss();
						showSucessNoticeDialog();
					}

					@Override
					public void onFailure(SOAPException e) {
					    mWaitBookDCDialog.dismiss();
						// Error code 999999 shows a fixed localized message. Any other code shows
						// the server's own message.
						if ("999999".equals(e.getErrorCode())) {
							showFailureNoticeDialog(getString(R.string.cancel_failure_notice));
						} else {
							showFailureNoticeDialog(e.getErrorMsg());
						}

					}
				});
		return tag;
	}

	/**
	 * 获取座位图，成功后进入选座页面
	 */
	private String getSeatMap(final int position, final boolean isGetkuaide) {
		// On success, a "FIRST_THREE_ROW" entry is removed from the seat list and passed as a
		// boolean extra instead. For example, [A, FIRST_THREE_ROW, B] yields seat_list [A, B] with
		// FIRST_THREE_ROW true. The cast to ArrayList needs the response to be an ArrayList.
		String tag = mCheckInManageCtrl.fetchSeatMap(getCheckInVO(passInfo,
				checkInFlightList.get(position)),
				new ResponseCallback<List<String>>() {

					@Override
					public void onSuccess(List<String> response) {
						mWaitBookDCDialog.dismiss();
						if (response.contains("FIRST_THREE_ROW")) {
							response.remove("FIRST_THREE_ROW");
							Intent intent = new Intent(
									CheckInInstructionActivity.this,
									ReserveSeatActivity.class);
							intent.putExtra("seat_functionflag",
									seatFunctionFlag);
							intent.putExtra("pass_info", passInfo);
							intent.putExtra("is_get_kuaide", isGetkuaide);
							intent.putExtra("FIRST_THREE_ROW", true);
							intent.putExtra("flight_list",
									(Serializable) checkInFlightList.get(position));
							intent.putExtra("seat_list", (ArrayList<String>) response);
							intent.putExtra("KEY_IS_FROM_ORDER", isFromOrder);
							startActivity(intent);
						} else {
							Intent intent = new Intent(
									CheckInInstructionActivity.this,
									ReserveSeatActivity.class);
							intent.putExtra("seat_functionflag",
									seatFunctionFlag);
							intent.putExtra("pass_info", passInfo);
							intent.putExtra("is_get_kuaide", isGetkuaide);
							intent.putExtra("flight_list",
									(Serializable) checkInFlightList.get(position));
							intent.putExtra("seat_list", (ArrayList<String>) response);
							intent.putExtra("KEY_IS_FROM_ORDER", isFromOrder);
							startActivity(intent);
						}
					}

					@Override
					public void onFailure(SOAPException e) {
						// On failure, the server's message is shown as a toast and the user stays
						// on this page to tap again.
						mWaitBookDCDialog.dismiss();
						UiUtil.showToast(e.getErrorMsg());
						
					}
				});
		return tag;
	}

	/**
	 * 根据航班与乘机人信息生成获取座位图的VO类
	 * 
	 * @param passinfo
	 *            乘机人信息
	 * @param checkInFlight
	 *            航班信息
	 */
	private isTrueCheckInVO getCheckInVO(queryCKIBookingListConditionVO passinfo,
			checkInFlightVO checkInFlight) {
		// Copies the certificate, the passenger name and the membership card from the passenger.
		// Ticket, class, date, flight number and both cities come from the flight.
		isTrueCheckInVO info = new isTrueCheckInVO();
		info._CERT_NM = passinfo._CERT_NO;
		info._CERT_TYPE = passinfo._CERT_TYPE;
		info._DEP_DATE = checkInFlight._FLIGHT_DATE;
		info._FLIGHT_CLASS = checkInFlight._CLASS_CODE;
		info._FLIGHT_NO = checkInFlight._FLIGHT_NO;
		info._FROM_CITY = checkInFlight._ORG_CITY;
		info._PASS_NAME = passinfo._PASSENGER_NAME;
		info._TKT_NUM = checkInFlight._TICKET_NO;
		info._TO_CITY = checkInFlight._DST_CITY;
		info._MEMBER_TYPE = passinfo._CARD_TYPE;
		info._MEMBER_NUM = passinfo._CARD_NO;
		return info;
	}

	/**
	 * 根据航班与乘机人信息生成乘机退票VO类
	 * 
	 * @param passinfo
	 *            乘机人信息
	 * @param checkInFlight
	 *            航班信息
	 */
	private cancelCheckInVO getCheckInCancel(
			queryCKIBookingListConditionVO passinfo, checkInFlightVO checkInFlight) {
		// The ticket number goes into _ET_CODE and the passenger phone is included. Class and
		// membership fields are not part of this request.
		cancelCheckInVO info = new cancelCheckInVO();
		info._ID_NO = passinfo._CERT_NO;

		info._ID_TYPE = passinfo._CERT_TYPE;
		info._ET_CODE = checkInFlight._TICKET_NO;
		info._FLIGHT_DATE = checkInFlight._FLIGHT_DATE;
		info._FLIGHT_NO = checkInFlight._FLIGHT_NO;
		info._ORG_CITY = checkInFlight._ORG_CITY;
		info._PHONE_NO = passinfo._PHONE;
		info._DST_CITY = checkInFlight._DST_CITY;
		return info;
	}

	/**
	 * 显示loading框
	 * 
	 * @param hideFlag
	 *            是否隐藏取消按钮
	 */
	private void showLoadingDialog(boolean hideFlag) {
		// Each call replaces the field with a new dialog. Because it is non-cancelable, the back
		// key leaves it open, and only its dismiss button or a request callback closes it.
		mWaitBookDCDialog = new WaitingDialogFullScreen(this);
		mWaitBookDCDialog.setCancelable(false);
		if (hideFlag) {
			mWaitBookDCDialog.hideCancel();
		}
		mWaitBookDCDialog.show();
	}

	/**
	 * 显示乘机退票成功的提示框，并在点击之后关闭所有activity
	 */
	private void showSucessNoticeDialog() {
		// Only the left button remains, since the right one is set to GONE. The dialog is
		// non-cancelable, so the user must press confirm, which dismisses it and calls exit on the
		// application singleton.
		mCheckInFlight_Dialog = new CustomDialog(this);
		if (seatFunctionFlag) {
			mCheckInFlight_Dialog.setHeadTitleText(getString(R.string.res_title));
		} else {
			mCheckInFlight_Dialog.setHeadTitleText(getString(R.string.fc_title));
		}
		mCheckInFlight_Dialog.setDialogTitleImage(R.drawable.alert_msg2x);
		mCheckInFlight_Dialog.setDialogTitleText(getString(R.string.notice1));
		mCheckInFlight_Dialog.setDialogContent(
				getString(R.string.cancel_suscess_notice), 0, 0);
		mCheckInFlight_Dialog.setLeftListener(
				getString(R.string.personal_confirm), 0,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mCheckInFlight_Dialog.dismiss();
						SzAirApplication.getInstance().exit();
					}
				});
		mCheckInFlight_Dialog.setRightListener(null, View.GONE, null);
		mCheckInFlight_Dialog.setCancelable(false);
		mCheckInFlight_Dialog.show();
	}

	/**
	 * 显示失败提示框
	 * 
	 * @param content
	 *            乘机退票失败提示
	 */
	private void showFailureNoticeDialog(String content) {
		// Unlike the success dialog, confirming here only dismisses, so the user stays on this
		// page and can retry.
		mCheckInFlight_Dialog = new CustomDialog(this);
		mCheckInFlight_Dialog.setDialogContent(content, 0, 0);
		if (seatFunctionFlag) {
			mCheckInFlight_Dialog.setHeadTitleText(getString(R.string.res_title));
		} else {
			mCheckInFlight_Dialog.setHeadTitleText(getString(R.string.fc_title));
		}
		mCheckInFlight_Dialog.setDialogTitleImage(R.drawable.alert_msg2x);
		mCheckInFlight_Dialog.setDialogTitleText(getString(R.string.notice1));
		mCheckInFlight_Dialog.setRightListener(null, View.GONE, null);
		mCheckInFlight_Dialog.setLeftListener(
				getString(R.string.personal_confirm), 0,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mCheckInFlight_Dialog.dismiss();
					}
				});
		mCheckInFlight_Dialog.setCancelable(false);
		mCheckInFlight_Dialog.show();
	}
}
