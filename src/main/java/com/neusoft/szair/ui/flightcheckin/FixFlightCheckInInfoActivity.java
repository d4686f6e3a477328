/*
 * Collects a passenger's details for seat selection or flight check-in and, through the confirm
 * button, returns only the entered phone number to the caller before finishing. The form is
 * prefilled from a "passengerInfo" query object in the starting Intent, and the
 * "flihtcheckin_flag" extra picks the mode, title and analytics event. checkMsg validates the
 * whole form and then hands off to queryCheckin, which sends a booking-list query through
 * CheckInManageCtrl. The query either goes straight to a seat map when one flight comes back in
 * check-in mode, or opens CheckInInstructionActivity with the list. The entered values are kept in
 * the name, card_num, phone_num and travel_num fields, which must be read from the inputs before
 * queryCheckin uses them, and onActivityResult refills the inputs from city or passenger pickers.
 */
package com.neusoft.szair.ui.flightcheckin;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.CheckInManageCtrl;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.control.KuaidiDaCheSendCtrl;
import com.neusoft.szair.model.frequentflyer.frequentFlyerVO;
import com.neusoft.szair.model.kddc.kddcConditionVO;
import com.neusoft.szair.model.kddc.kddcResultVO;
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
import java.util.Locale;

/**
 * 
 * 航班值机信息填写页面
 *
 */
public class FixFlightCheckInInfoActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * 起点城市选择请求码
	 */
	private static final int STARTCITY = 10;

	/**
	 * 旅客选择
	 */
	private static final int CHECKIN = 20;

	/**
	 * 乘机人姓名
	 */
	private EditText flight_checkin_name;

	/**
	 * 证件类型
	 */
	private RadioGroup flight_card_type;

	/**
	 * 身份证
	 */
	private RadioButton flight_id_card;

	/**
	 * 票号
	 */
	private RadioButton flight_num_card;

	/**
	 * 乘机人证件号码
	 */
	private EditText flight_checkin_card;

	/**
	 * 出发城市
	 */
	private TextView checkin_start_city;

	/**
	 * 联系电话
	 */
	private EditText flight_checkin_phone;

	/**
	 * 已阅读须知
	 */
	private CheckBox starryRadio;

	/**
	 * 凤凰知音卡
	 */
	private CheckBox phoenix_Radio;

	/**
	 * 卡号
	 */
	private EditText frequentFlyerEditText;

	/**
	 * 页面
	 */
	LinearLayout airportLayout;

	/**
	 * 星空常旅客卡
	 */
	private CheckBox xingkong_choose;

	/**
	 * 点击到任意位置后，总有一个文本框获得焦点，避免软键盘自动弹出。
	 */
	private TextView getFocus;

	/**
	 * 确认按钮
	 */
	private Button flight_checkin_sure;

	/**
	 * 等待值机查询过程 加载动画
	 */
	private WaitingDialogFullScreen mWaitBookDCDialog;

	// 输入的姓名
	private String name;

	// 输入的证件号
	private String card_num;

	// 输入的电话号码
	private String phone_num;

	// 输入的非常旅客卡号
	private String travel_num;

	// 出发城市三字码
	private String sanzi;

	// 值机控制类
	private CheckInManageCtrl mCheckInManageCtrl;

	/**
	 * Waiting dialog for the coupon request; its cancel button is hidden, so only the two
	 * callbacks in getKuaideTicket dismiss it.
	 */
	private WaitingDialogFullScreen mGetKuaideDialog;

	// 值机查询结果提示框
	private CustomDialog mCheckInFlight_Dialog;

	/**
	 * True only when passenger info arrived with the cancel flag; it is forwarded as the
	 * "seat_functionflag" extra to the next screen.
	 */
	private boolean seatFunctionFlag = false; // 标识订座模块

	// 选座："1"，值机："0"
	private String checkInType = "";

	// GetSeatMap 接口线程Id
	private String mGetSeatThreadid = null;

	// 航班值机操作
	public static final String FLIGHT_CHECKIN = "0";
	// 取消值机
	public static final String FLIGHT_CHECKIN_CANCEL = "1";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout is passed here, and init looks up every view by id, so this call has to come
		// before init.
		setTitleBar(R.layout.fix_flight_checkin_info,
				getString(R.string.res_title));
		init();
		setListener();

	}

	/**
	 * 组件初始化
	 */
	private void init() {
		// Registers this screen with the application singleton.
		SzAirApplication.getInstance().addActivity(this);
		flight_checkin_sure = (Button) findViewById(R.id.flight_checkin_sure);
		xingkong_choose = (CheckBox) findViewById(R.id.xingkong_choose);
		xingkong_choose.setEnabled(false);
		getFocus = (TextView) findViewById(R.id.flight_checkin_getFocus);
		flight_checkin_name = (EditText) findViewById(R.id.flight_checkin_name);
		flight_card_type = (RadioGroup) findViewById(R.id.flight_card_type);
		flight_id_card = (RadioButton) findViewById(R.id.flight_id_card);
		flight_id_card.setEnabled(false);
		flight_num_card = (RadioButton) findViewById(R.id.flight_num_card);
		// The ticket-number option is checked before its listener is attached below, so this first
		// check does not change the card field's input type.
		flight_num_card.setChecked(true);
		flight_num_card.setEnabled(false);
		flight_checkin_card = (EditText) findViewById(R.id.flight_checkin_card);
		flight_checkin_card.setEnabled(false);
		checkin_start_city = (TextView) findViewById(R.id.checkin_start_city);
		flight_checkin_phone = (EditText) findViewById(R.id.flight_checkin_phone);
		starryRadio = (CheckBox) findViewById(R.id.starryRadio);
		phoenix_Radio = (CheckBox) findViewById(R.id.phoenix_Radio);
		phoenix_Radio.setEnabled(false);
		frequentFlyerEditText = (EditText) findViewById(R.id.frequentFlyerEditText);
		airportLayout = (LinearLayout) findViewById(R.id.airportLayout);

		// 设置输入框样式
		UiUtil.editStyle((EditText) flight_checkin_name);
		UiUtil.editStyle((EditText) flight_checkin_card);
		UiUtil.editStyle((EditText) flight_checkin_phone);
		UiUtil.editStyle((EditText) frequentFlyerEditText);

		// Switches the card field's keyboard with the certificate type. In the radio group,
		// checking the ID-card option unchecks this one, so the field falls back to text input.
		flight_num_card.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				if (isChecked) {
					flight_checkin_card.setInputType(InputType.TYPE_CLASS_PHONE);
				} else {
					flight_checkin_card.setInputType(InputType.TYPE_CLASS_TEXT);
				}

			}
		});

		mCheckInManageCtrl = CheckInManageCtrl.getInstance();

		// A null value means the screen opens with a blank form and default titles.
		queryCKIBookingListConditionVO queryCheckInInfo = (queryCKIBookingListConditionVO) getIntent()
				.getSerializableExtra("passengerInfo");
		if (queryCheckInInfo != null) {
			// getSerializableExtra returns an Object, and equals only matches if the flag was put
			// as the String "1"; any other value or an absent flag selects check-in mode.
			if (FLIGHT_CHECKIN_CANCEL.equals(getIntent().getSerializableExtra(
					"flihtcheckin_flag"))) {
				checkInType = "1";
				setTitleText(getString(R.string.res_title));
				seatFunctionFlag = true;
				TCAgent.onEvent(this,
						getString(R.string.td_event_res_seat),
						getString(R.string.td_lable_res_seat_info));

			} else {
				checkInType = "0";
				setTitleText(getString(R.string.fc_title));
				seatFunctionFlag = false;
				TCAgent.onEvent(this, getString(R.string.td_event_checkin),
						getString(R.string.td_lable_checkin_info));
			}

			flight_checkin_name.setText(queryCheckInInfo._PASSENGER_NAME);
			flight_checkin_card.setText(queryCheckInInfo._CERT_NO);
			flight_checkin_phone.setText(queryCheckInInfo._PHONE);

			// The display shows the city's full name, while the three-letter code is kept
			// separately in sanzi for requests; the lookup result is dereferenced directly.
			checkin_start_city.setText(DicDataCityCtrl.getInstance()
					.getCityByShortName(queryCheckInInfo._ORG_CITY)._FULL_NAME);
			sanzi = queryCheckInInfo._ORG_CITY;
		} else {
			// Without passenger info, the mode still sets checkInType, but the title is always the
			// check-in title and seatFunctionFlag stays false.
			if (FLIGHT_CHECKIN_CANCEL.equals(getIntent().getSerializableExtra(
					"flihtcheckin_flag"))) {
				checkInType = "1";
				TCAgent.onEvent(this,
						getString(R.string.td_event_res_seat),
						getString(R.string.td_lable_res_seat_info));
			} else {
				checkInType = "0";
				TCAgent.onEvent(this, getString(R.string.td_event_checkin),
						getString(R.string.td_lable_checkin_info));
			}
			setTitleText(getString(R.string.fc_title));
			seatFunctionFlag = false;
		}

	}

	/**
	 * 点击到任意位置后，总有一个文本框获得焦点，避免软键盘自动弹出。
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The soft keyboard is hidden using the name field's window token, and focus moves to the
		// hidden getFocus view so no input field keeps it.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(
				flight_checkin_name.getWindowToken(), 0);
		getFocus.requestFocus();
		return super.onTouchEvent(event);
	}

	/**
	 * 设置监听器
	 */
	private void setListener() {
		flight_checkin_sure.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.flight_checkin_sure:

			name = flight_checkin_name.getText().toString().trim();
			card_num = flight_checkin_card.getText().toString().trim();
			phone_num = flight_checkin_phone.getText().toString().trim();
			travel_num = frequentFlyerEditText.getText().toString().trim();
			// Only emptiness is checked here, with no mobile-format test; a non-empty number is
			// returned under "phone_number" with ReserveSeatActivity.requestCode as the result
			// code.
			if (TextUtils.isEmpty(phone_num)) {
				UiUtil.showToast(R.string.check_relation_num);
				return;
			} else {
				Intent intent = new Intent();
				intent.putExtra("phone_number", phone_num);
				setResult(ReserveSeatActivity.requestCode, intent);
				finish();
				return;
			}
		}
	}

	/**
	 * 航班值机
	 * 
	 * @param check
	 */
	private void queryCheckin(final String check) {
		// check is sent as _CHECKIN_CANCEL and is compared with FLIGHT_CHECKIN below. name,
		// card_num and the other fields must already be filled, as checkMsg does.
		final queryCKIBookingListConditionVO checkin = new queryCKIBookingListConditionVO();

		// Locale.ENGLISH keeps the upper-casing independent of the device locale, for example for
		// the letter i under a Turkish locale.
		if (UiUtil.isEnglish(name))
			checkin._PASSENGER_NAME = name.toUpperCase(Locale.ENGLISH);
		else
			checkin._PASSENGER_NAME = name;

		// The upper-cased value is written back to the field as well as into the request.
		card_num = card_num.toUpperCase(Locale.ENGLISH) ;
		
		checkin._CERT_TYPE = getproofType();
		checkin._CERT_NO = card_num;
		checkin._ORG_CITY = sanzi;
		checkin._PHONE = phone_num;
		checkin._CHECKIN_CANCEL = check;

		// If both card boxes are checked, the later block wins and the card type is "1"; if
		// neither is checked, card type and number stay unset.
		if (phoenix_Radio.isChecked()) {
			checkin._CARD_TYPE = "0";
			checkin._CARD_NO = travel_num;
		}
		if (xingkong_choose.isChecked()) {
			checkin._CARD_TYPE = "1";
			checkin._CARD_NO = travel_num;
		}

		checkin._SEAT_SELECT_TYPE = checkInType;

		showLoadingDialog();

		final String threadid = mCheckInManageCtrl.queryCKIBookingFlightList(
				checkin, new ResponseCallback<List<checkInFlightVO>>() {

					@Override
					public void onSuccess(
							final List<checkInFlightVO> response) {

						// Only a single flight, with both the screen mode and check equal to "0",
						// goes straight to getSeatMap, and the loading dialog stays open until
						// that request ends. Every other non-empty result opens the instruction
						// screen, and the cast requires the callback to deliver an ArrayList.
						if (null != response && response.size() > 0) {

							// 只有一个航班且为值机时直接获取座位图
							if (response.size() == 1
									&& FLIGHT_CHECKIN.equals(checkInType)
									&& FLIGHT_CHECKIN.equals(check)) {

								getSeatMap(0, false, checkin, response);
							} else {
								mWaitBookDCDialog.dismiss();
								Intent intent = new Intent(
										FixFlightCheckInInfoActivity.this,
										CheckInInstructionActivity.class);
								intent.putExtra(
										"seat_functionflag",
										seatFunctionFlag);
								intent.putExtra("pass_info", checkin);
								intent.putExtra("checkin_cancel", check);
								intent.putExtra("flight_list",
										(ArrayList<checkInFlightVO>) response);
								startActivity(intent);
							}
						} else {
							mWaitBookDCDialog.dismiss();
							// A null or empty list shows the notice with an empty flag, which
							// selects the generic hint text.
							showNoticeDialog("");
						}

					}

					@Override
					public void onFailure(SOAPException e) {
						mWaitBookDCDialog.dismiss();
						showNoticeDialog(e.getErrorCode());
					}
				});
		// Cancelling aborts the booking-list request and also any seat-map request whose thread id
		// is stored.
		mWaitBookDCDialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mWaitBookDCDialog.dismiss();
				mCheckInManageCtrl.cancelRequest(threadid);
				if (!TextUtils.isEmpty(mGetSeatThreadid))
					mCheckInManageCtrl.cancelRequest(mGetSeatThreadid);

			}
		});

	}

	/**
	 * 获得证件类型
	 * 
	 * @return
	 */
	private String getproofType() {
		String type = null;
		// Returns "NI" for the ID card, "TN" for the ticket number, or null when no button is
		// checked, because getCheckedRadioButtonId then gives -1.
		switch (flight_card_type.getCheckedRadioButtonId()) {
		case R.id.flight_id_card:
			type = "NI";
			break;
		case R.id.flight_num_card:
			type = "TN";
			break;
		}
		return type;
	}

	/**
	 * 显示值机加载动画
	 */
	private void showLoadingDialog() {
		// A new dialog is built on each call and the back key cannot close it; it is closed
		// through dismiss_Btn or by the request callbacks.
		mWaitBookDCDialog = new WaitingDialogFullScreen(this);
		mWaitBookDCDialog.setCancelable(false);
		mWaitBookDCDialog.show();
	}

	/**
	 * 领取快的动画
	 */
	private void showGetKuaideDialog() {
		mGetKuaideDialog = new WaitingDialogFullScreen(this);
		mGetKuaideDialog.setCancelable(false);
		// With the cancel button hidden, the coupon request cannot be abandoned from the dialog.
		mGetKuaideDialog.hideCancel();
		mGetKuaideDialog.show();
	}

	/**
	 * 
	 * 显示弹出信息.
	 * 
	 */
	private void showNoticeDialog(String flag) {
		mCheckInFlight_Dialog = new CustomDialog(this);

		// "140060" selects ec_check_not_init, "140070" selects ec_check_is_init, and any other
		// flag, including "", selects checkinflight_dialoghint.
		if ("140060".equals(flag)) {
			mCheckInFlight_Dialog.setDialogContent(
					getString(R.string.ec_check_not_init), 0, 0);
		} else if ("140070".equals(flag)) {
			mCheckInFlight_Dialog.setDialogContent(
					getString(R.string.ec_check_is_init), 0, 0);
		} else {
			mCheckInFlight_Dialog.setDialogContent(
					getString(R.string.checkinflight_dialoghint), 0, 0);
		}

		// The header depends only on the Intent flag, not on whether passenger info was supplied.
		if (FLIGHT_CHECKIN_CANCEL.equals(getIntent().getSerializableExtra(
				"flihtcheckin_flag"))) {
			mCheckInFlight_Dialog.setHeadTitleText(getString(R.string.res_title));
		} else {
			mCheckInFlight_Dialog.setHeadTitleText(getString(R.string.fc_title));
		}

		mCheckInFlight_Dialog
				.setDialogTitleImage(R.drawable.alert_msg2x);
		mCheckInFlight_Dialog.setDialogTitleText(getString(R.string.notice1));
		mCheckInFlight_Dialog.setLeftListener(
				getString(R.string.btn_sure), 0, new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						mCheckInFlight_Dialog.dismiss();
					}
				});

		// The right button is hidden, leaving a single OK button that only dismisses the dialog.
		mCheckInFlight_Dialog.setRightListener(null, View.GONE,
				null);
		mCheckInFlight_Dialog.setCancelable(false);
		mCheckInFlight_Dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 相应Activity回传结果
		if (null != data) {
			if (STARTCITY == requestCode) {

				// The returned city code replaces sanzi, and its full name is shown; the lookup
				// result is dereferenced directly.
				sanzi = data.getStringExtra("city");

				checkin_start_city.setText(DicDataCityCtrl.getInstance()
						.getCityByShortName(sanzi)._FULL_NAME);
			} else if (CHECKIN == requestCode) {

				frequentFlyerVO frequentFlyer = (frequentFlyerVO) data
						.getSerializableExtra("passenger");
				if (frequentFlyer != null) {
					// Chinese surname first; otherwise English surname and first name are joined
					// with no separator, for example "ZHANG" and "SAN" give "ZHANGSAN"; if either
					// English part is empty, the name field is cleared.
					if (!TextUtils.isEmpty(frequentFlyer._SURNAME_CN)) {
						flight_checkin_name.setText(frequentFlyer._SURNAME_CN);
					} else {
						if (!TextUtils.isEmpty(frequentFlyer._SURNAME_EN)
								&& !TextUtils
										.isEmpty(frequentFlyer._FIRSTNAME_EN)) {
							flight_checkin_name.setText(frequentFlyer._SURNAME_EN
									+ frequentFlyer._FIRSTNAME_EN);
						} else {
							flight_checkin_name.setText("");
						}
					}
					flight_checkin_card.setText(frequentFlyer._DOC_NUM);
					// Picking a passenger switches the certificate type to ID card, and the
					// listener above then sets text input.
					flight_id_card.setChecked(true);

					String travelnum = frequentFlyer._FFP_NUM;
					// A number longer than two characters starting with "CA" checks the phoenix
					// box, and any other prefix checks the xingkong box. A number of two
					// characters or fewer, even exactly "CA", clears the field and both boxes.
					if (!TextUtils.isEmpty(travelnum) && travelnum.length() > 2) {
						if (travelnum.substring(0, 2).equals("CA")) {
							phoenix_Radio.setChecked(true);
							xingkong_choose.setChecked(false);
						} else {
							xingkong_choose.setChecked(true);
							phoenix_Radio.setChecked(false);
						}
						frequentFlyerEditText.setText(travelnum);
					} else {
						frequentFlyerEditText.setText("");
						phoenix_Radio.setChecked(false);
						xingkong_choose.setChecked(false);
					}
				}
			}
		}

	}

	/**
	 * Checks run in a fixed order, and the first failure shows a toast and stops.
	 * queryCheckin(inOrCancel) runs only after every check passes, and it runs on fresh values
	 * read here.
	 */
	private void checkMsg(String inOrCancel) {
		if (!UiUtil.isNetAvailable()) {
			UiUtil.showToast(getString(R.string.network_unavailable));
		} else {
			name = flight_checkin_name.getText().toString().trim();
			card_num = flight_checkin_card.getText().toString().trim();
			phone_num = flight_checkin_phone.getText().toString().trim();
			travel_num = frequentFlyerEditText.getText().toString().trim();
			if (TextUtils.isEmpty(name)) {
				UiUtil.showToast(getString(R.string.fc_edit_name));
				return;
			}
			// English names are checked with bounds 5 and 28 plus checkNameFormat; other names use
			// bounds 2 and 11.
			if (UiUtil.isEnglish(name)) {
				if (!UiUtil.commonCheck(FixFlightCheckInInfoActivity.this,
						name, getString(R.string.english_passenger_name_check),
						false, 5, 28, "CHECK_CHAR_TYPE_NAME")) {
					return;
				} else {
					if (!UiUtil.checkNameFormat(FixFlightCheckInInfoActivity.this,
							name))
						return;
				}
			} else {
				if (!UiUtil.commonCheck(FixFlightCheckInInfoActivity.this,
						name, getString(R.string.passenger_name_check), false,
						2, 11, "CHECK_CHAR_TYPE_NAME")) {
					return;
				}
			}

			// The character rule for the card number follows the selected certificate type, with
			// an upper bound of 20.
			if (flight_id_card.isChecked()) {
				if (!UiUtil.commonCheck(this, card_num,
						getString(R.string.fc_card_num), false, 0, 20,
						"CHECK_CHAR_TYPE_CHAR_AND_NUMBER")) {
					return;
				}
			} else if (flight_num_card.isChecked()) {
				if (!UiUtil.commonCheck(this, card_num,
						getString(R.string.fc_card_num), false, 0, 20,
						"CHECK_CHAR_TYPE_TICKET")) {
					return;
				}
			}
			// The city text still equal to test_symbol means no departure city has been chosen.
			if (getString(R.string.test_symbol).equals(
					checkin_start_city.getText().toString().trim())) {
				UiUtil.showToast(R.string.choose_setoff);
				return;
			}
			if (TextUtils.isEmpty(phone_num)) {
				UiUtil.showToast(R.string.input_phone);
				return;
			} else {
				if (!UiUtil.isMobile(phone_num)) {
					UiUtil.showToast(R.string.check_usre_phonefromat);
					return;
				}
			}

			// A phoenix card must pass isFHCard, while a xingkong card only has to be non-empty.
			if (phoenix_Radio.isChecked()) {
				if (!UiUtil.isFHCard(travel_num)) {
					UiUtil.showToast(R.string.check_feng_card);
					return;
				}
			}
			if (xingkong_choose.isChecked()) {

				if (TextUtils.isEmpty(travel_num)) {
					UiUtil.showToast(R.string.check_star_card);
					return;
				}

			}

			// The request is sent only after the must-read box has been ticked.
			if (!starryRadio.isChecked()) {
				UiUtil.showToast(R.string.read_must_know);
				return;
			}

			queryCheckin(inOrCancel);

		}
	}

	/**
	 * 领取快的打车券
	 */
	private void getKuaideTicket() {
		// Only the card number and phone are read here; the name is neither read nor checked, and
		// sanzi supplies the city.
		card_num = flight_checkin_card.getText().toString().trim();
		phone_num = flight_checkin_phone.getText().toString().trim();

		if (flight_id_card.isChecked()) {
			if (!UiUtil.commonCheck(this, card_num,
					getString(R.string.fc_card_num), false, 0, 20,
					"CHECK_CHAR_TYPE_CHAR_AND_NUMBER")) {
				return;
			}
		} else if (flight_num_card.isChecked()) {
			if (!UiUtil.commonCheck(this, card_num,
					getString(R.string.fc_card_num), false, 0, 20,
					"CHECK_CHAR_TYPE_TICKET")) {
				return;
			}
		}
		if (getString(R.string.test_symbol).equals(
				checkin_start_city.getText().toString().trim())) {
			UiUtil.showToast(R.string.choose_setoff);
			return;
		}
		if (TextUtils.isEmpty(phone_num)) {
			UiUtil.showToast(R.string.input_phone);
			return;
		} else {
			if (!UiUtil.isMobile(phone_num)) {
				UiUtil.showToast(R.string.check_usre_phonefromat);
				return;
			}
		}
		KuaidiDaCheSendCtrl kuaidiDaCheSendCtrl = KuaidiDaCheSendCtrl
				.getInstance();
		kddcConditionVO kddcConditionVO = new kddcConditionVO();
		kddcConditionVO._CERT_NO = card_num;
		kddcConditionVO._CERT_TYPE = getproofType();
		kddcConditionVO._ORG_CITY = sanzi;
		kddcConditionVO._PHONE = phone_num;
		// The dialog is shown before the request, and success or failure each dismiss it and show
		// their own toast.
		showGetKuaideDialog();
		kuaidiDaCheSendCtrl.gaveKddcCoupons(kddcConditionVO,
				new ResponseCallback<kddcResultVO>() {

					@Override
					public void onSuccess(kddcResultVO response) {
						mGetKuaideDialog.dismiss();
						UiUtil.showToast(R.string.get_kuaide_success);
					}

					@Override
					public void onFailure(SOAPException e) {
						mGetKuaideDialog.dismiss();
						UiUtil.showToast(R.string.get_kuaide_fail);
					}
				});
	}

	private void getSeatMap(final int position, final boolean isGetkuaide,
			final queryCKIBookingListConditionVO checkin,
			final List<checkInFlightVO> checkInFlightList) {

		// The seat-map query is built from the flight at position; its thread id is stored so the
		// loading dialog's cancel button can abort it.
		mGetSeatThreadid = mCheckInManageCtrl.fetchSeatMap(getCheckInVO(checkin,
				checkInFlightList.get(position)),
				new ResponseCallback<List<String>>() {

					@Override
					public void onSuccess(List<String> response) {

						// Closes the loading dialog that queryCheckin left open for this request.
						mWaitBookDCDialog.dismiss();
						// A "FIRST_THREE_ROW" entry acts as a marker. It is removed from the list
						// and passed as a true boolean extra, so a list of the marker plus two
						// entries is forwarded with only those two entries; without the marker,
						// the extra is not set.
						if (response.contains("FIRST_THREE_ROW")) {
							response.remove("FIRST_THREE_ROW");
							Intent intent = new Intent(
									FixFlightCheckInInfoActivity.this,
									ReserveSeatActivity.class);
							intent.putExtra("seat_functionflag",
									seatFunctionFlag);
							intent.putExtra("pass_info", checkin);
							intent.putExtra("is_get_kuaide", isGetkuaide);
							intent.putExtra("flight_list",
									(Serializable) checkInFlightList
											.get(position));
							intent.putExtra("FIRST_THREE_ROW", true);
							intent.putExtra("seat_list",
									(ArrayList<String>) response);
							startActivity(intent);
						} else {
							Intent intent = new Intent(
									FixFlightCheckInInfoActivity.this,
									ReserveSeatActivity.class);
							intent.putExtra("seat_functionflag",
									seatFunctionFlag);
							intent.putExtra("pass_info", checkin);
							intent.putExtra("is_get_kuaide", isGetkuaide);
							intent.putExtra("flight_list",
									(Serializable) checkInFlightList
											.get(position));
							intent.putExtra("seat_list",
									(ArrayList<String>) response);
							startActivity(intent);
						}
					}

					@Override
					public void onFailure(SOAPException e) {
						mWaitBookDCDialog.dismiss();
						// Failure shows the error message carried by the exception, and no screen
						// is opened.
						UiUtil.showToast(e.getErrorMsg());
					}
				});
	}

	private isTrueCheckInVO getCheckInVO(
			queryCKIBookingListConditionVO checkin, checkInFlightVO checkInFlight) {
		// Passenger identity and membership come from the query object, and flight date, class,
		// number, cities and ticket come from the chosen flight; the member fields are null if no
		// card box was checked.
		isTrueCheckInVO info = new isTrueCheckInVO();
		info._CERT_NM = checkin._CERT_NO;
		info._CERT_TYPE = checkin._CERT_TYPE;
		info._PASS_NAME = checkin._PASSENGER_NAME;
		info._DEP_DATE = checkInFlight._FLIGHT_DATE;
		info._FLIGHT_CLASS = checkInFlight._CLASS_CODE;
		info._FLIGHT_NO = checkInFlight._FLIGHT_NO;
		info._FROM_CITY = checkInFlight._ORG_CITY;
		info._TKT_NUM = checkInFlight._TICKET_NO;
		info._TO_CITY = checkInFlight._DST_CITY;
		info._MEMBER_TYPE = checkin._CARD_TYPE;
		info._MEMBER_NUM = checkin._CARD_NO;
		return info;
	}
}
