/*
 * Lets a passenger find a booked trip to rebook for a new date, either by name, ID number, date
 * and route, or by ticket number plus an SMS check code, while a third option opens the
 * travel-order or login screen. Three radio buttons switch which input panel is visible. The date
 * and city pickers report back through onActivityResult, which fills the fields that the next
 * button validates. On the next button, changedate sends a search and routes the results onward.
 * Results go to the flight chooser, the passenger chooser, or, for one segment with one self-owned
 * passenger, a change-eligibility check in checkToQueryFlight that opens booking in change mode.
 */
package com.neusoft.szair.ui.newui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.ChangeDateValidCtrl;
import com.neusoft.szair.control.ChangeTicketCtrl;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.control.SearchFullchannelCtrl;
import com.neusoft.szair.model.newui.changedate.checkChangeVO;
import com.neusoft.szair.model.newui.changedate.checkTktPsgVO;
import com.neusoft.szair.model.newui.fullchannel.fullchannelVO;
import com.neusoft.szair.model.newui.fullchannel.searchPassengerResultVO;
import com.neusoft.szair.model.newui.fullchannel.searchTicketNoResultVO;
import com.neusoft.szair.model.newui2.ticketNoResultVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.common.XListView;
import com.neusoft.szair.ui.common.datewidget2.DateActivity;
import com.neusoft.szair.ui.login.LoginActivity;
import com.neusoft.szair.ui.ticketbooking.TicketBookingActivity;
import com.neusoft.szair.ui.ticketbooking.widget.SelectCityActivity;
import com.neusoft.szair.util.LogicUtils;
import com.neusoft.szair.util.TDUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 改签日期主界面
 * 
 */
public class ChangeDateActivity extends BaseActivity {

	/**
	 * Used both as the request code and as the result code the city picker must return for a
	 * departure city.
	 */
	private static final int REQUEST_CODE_START_CITY = 2;

	/**
	 * Like the departure code: onActivityResult accepts an arrival city only when the result code
	 * also equals 3.
	 */
	private static final int REQUEST_CODE_ARRIVE_CITY = 3;

	/**
	 * The date picker must answer with result code 0 and a check_in extra for the date field to
	 * update.
	 */
	private final int REQUEST_CODE_SELECT_DATE = 0;

	private SzAirApplication szAirApplication;

	private RadioButton rg_use_id_no;
	private RadioButton rg_use_ticket_no;
	private RadioButton rg_my_travel;

	private View ll_user_id_no;
	private View ll_user_ticket_no;

	private EditText et_name;
	private EditText et_id_no;
	private TextView et_date;
	private TextView first_three_ticket_num;
	private View iv_select_date;
	private TextView et_start_city;
	private View iv_select_start_city;
	private TextView et_end_city;
	private View iv_select_end_city;
	
	private EditText et_ticket_no;
	private Button btn_get_check_code;
	private EditText et_check_code;
	private View tv_forget_phone;
	
	private XListView orderManagementListView;
	private Button btn_next;
	/**
	 * Short city names from the picker; changedate checks these rather than the displayed full
	 * names, so typed-over text does not count.
	 */
	private String mCityStart;
	private String mCityArrive;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.layout_newui_change_date, getString(R.string.title_change_travel));
		initView();
	}

	private void initView() {
		szAirApplication = SzAirApplication.getInstance();
		szAirApplication.addActivity(this);
		
		// 证件号/票号
		rg_use_id_no = (RadioButton) findViewById(R.id.rg_use_id_no);
		rg_use_ticket_no = (RadioButton) findViewById(R.id.rg_use_ticket_no);
		rg_my_travel = (RadioButton) findViewById(R.id.rg_my_travel);

		ll_user_id_no = findViewById(R.id.ll_user_id_no);
		et_name = (EditText) findViewById(R.id.et_name);
		et_id_no = (EditText) findViewById(R.id.et_id_no);
		et_date = (TextView) findViewById(R.id.et_date);
		first_three_ticket_num = (TextView) findViewById(R.id.first_three_ticket_num);
		iv_select_date = findViewById(R.id.iv_select_date);
		et_start_city = (TextView) findViewById(R.id.et_start_city);
		iv_select_start_city = findViewById(R.id.iv_select_start_city);
		et_end_city = (TextView) findViewById(R.id.et_end_city);
		iv_select_end_city = findViewById(R.id.iv_select_end_city);
		// 电子票号
		ll_user_ticket_no = findViewById(R.id.ll_user_ticket_no);
		et_ticket_no = (EditText) findViewById(R.id.et_ticket_no);
		btn_get_check_code = (Button) findViewById(R.id.btn_get_check_code);
		et_check_code = (EditText) findViewById(R.id.et_check_code);
		tv_forget_phone = findViewById(R.id.tv_forget_phone);

		// 预定订单
		orderManagementListView = (XListView) findViewById(R.id.orderManagementList);

		btn_next = (Button) findViewById(R.id.btn_next);
		// Each listener acts only when its button becomes checked, so exactly one panel's state is
		// applied per switch; the ID panel and next button show, the other views hide.
		rg_use_id_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				if (isChecked) {
					ll_user_id_no.setVisibility(View.VISIBLE);
					ll_user_ticket_no.setVisibility(View.GONE);
					orderManagementListView.setVisibility(View.GONE);
					btn_next.setVisibility(View.VISIBLE);
				}
			}
		});
		rg_use_ticket_no.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				if (isChecked) {
					ll_user_id_no.setVisibility(View.GONE);
					ll_user_ticket_no.setVisibility(View.VISIBLE);
					orderManagementListView.setVisibility(View.GONE);
					btn_next.setVisibility(View.VISIBLE);
				}
			}
		});
		// Choosing the travel option hides both input panels and the next button. It then leaves
		// this screen: to TravelOrderActivity if the application holds a wrapped query response,
		// otherwise to LoginActivity.
		rg_my_travel.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
				if (isChecked) {
					ll_user_id_no.setVisibility(View.GONE);
					ll_user_ticket_no.setVisibility(View.GONE);
					orderManagementListView.setVisibility(View.VISIBLE);
					btn_next.setVisibility(View.GONE);
					// 我的行程
						if (SzAirApplication.getInstance().getWrappedQueryRespVO() != null) {
							Intent intent = new Intent(
									ChangeDateActivity.this,
									TravelOrderActivity.class);
							startActivity(intent);
						} else {
							Intent intent = new Intent(ChangeDateActivity.this,
									LoginActivity.class);
							startActivity(intent);
						}
				}
			}
		});

		et_date.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 选择日期
				Intent intent = new Intent(ChangeDateActivity.this, DateActivity.class);
				Bundle out_bundle = new Bundle();
				// Type 0 and, when a date is already shown, last_date are handed to the picker so
				// it can open on the current choice.
				out_bundle.putInt("type", 0);
				String date = ChangeDateActivity.this.et_date.getText().toString();
				if (!TextUtils.isEmpty(date)) {
					out_bundle.putString("last_date", date);
				}
				intent.putExtras(out_bundle);
				ChangeDateActivity.this.startActivityForResult(intent, REQUEST_CODE_SELECT_DATE);
			}
		});
		iv_select_date.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 选择时间
				Intent intent = new Intent(ChangeDateActivity.this, DateActivity.class);
				Bundle out_bundle = new Bundle();
				out_bundle.putInt("type", 0);
				String date = ChangeDateActivity.this.et_date.getText().toString();
				if (!TextUtils.isEmpty(date)) {
					out_bundle.putString("last_date", date);
				}
				intent.putExtras(out_bundle);
				ChangeDateActivity.this.startActivityForResult(intent, REQUEST_CODE_SELECT_DATE);
			}
		});

		et_start_city.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ChangeDateActivity.this, SelectCityActivity.class);
				// The flag tells the shared city picker which end of the route is being chosen;
				// the arrival listeners send arrive with code 3.
				intent.putExtra("flag", "start");
				startActivityForResult(intent, REQUEST_CODE_START_CITY);
			}
		});
		iv_select_start_city.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ChangeDateActivity.this, SelectCityActivity.class);
				intent.putExtra("flag", "start");
				startActivityForResult(intent, REQUEST_CODE_START_CITY);
			}
		});
		et_end_city.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ChangeDateActivity.this, SelectCityActivity.class);
				intent.putExtra("flag", "arrive");
				startActivityForResult(intent, REQUEST_CODE_ARRIVE_CITY);
			}
		});
		iv_select_end_city.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ChangeDateActivity.this, SelectCityActivity.class);
				intent.putExtra("flag", "arrive");
				startActivityForResult(intent, REQUEST_CODE_ARRIVE_CITY);
			}
		});

		// 获取验证码
		btn_get_check_code.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The full ticket number is the fixed prefix text followed by the typed digits, so
				// it is empty only when both parts are empty.
				String ticketNO = first_three_ticket_num.getText().toString() + et_ticket_no.getText().toString();
				if (TextUtils.isEmpty(ticketNO)) {
					UiUtil.showToast(R.string.msg_ticket_is_null);
				} else if (!UiUtil.isTicketNo(ticketNO)) {
					UiUtil.showToast(R.string.ticket_check_alert_message);
				} else {
					// Disabled before the request so repeated taps cannot send several code
					// requests; onFailure re-enables it at once.
					btn_get_check_code.setEnabled(false);
					ChangeDateValidCtrl.getInstance().queryCaptchaByTicketNo(ticketNO, new ResponseCallback<ticketNoResultVO>() {

						@Override
						public void onSuccess(ticketNoResultVO response) {
							// 已经发送验证码到手机上
							UiUtil.showToast(R.string.person_code_dialog);
							btn_get_check_code.setBackgroundResource(R.drawable.nolonginbtn402x);
							// The Handler is created on the UI thread, so the runnable touches the
							// button there; after 60 * 1000 = 60000 ms the normal background
							// returns and the button works again.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									btn_get_check_code.setBackgroundResource(R.drawable.btn_button_click);
									btn_get_check_code.setEnabled(true);
								}
							}, 60 * 1000);
						}
						
						@Override
						public void onFailure(SOAPException e) {
							btn_get_check_code.setEnabled(true);
							UiUtil.showToast(e.getErrorMsg());
						}
					});
				}
			}
		});
		// 忘记预留手机号码
		tv_forget_phone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String ticketNO = first_three_ticket_num.getText().toString() + et_ticket_no.getText().toString();
				if (TextUtils.isEmpty(ticketNO)) {
					UiUtil.showToast(R.string.msg_ticket_is_null);
				} else if (!UiUtil.isTicketNo(ticketNO)) {
					UiUtil.showToast(R.string.ticket_check_alert_message);
				} else {
					ChangeDateValidCtrl.getInstance().queryMobileByTicketNo(ticketNO, new ResponseCallback<ticketNoResultVO>() {
						
						@Override
						public void onSuccess(ticketNoResultVO response) {
							// The server-returned _MOBILE value is placed into the hint string so
							// the user sees which phone the code goes to.
							UiUtil.showToast(getString(R.string.msg_forget_mobile_hint, response._MOBILE));
						}
						
						@Override
						public void onFailure(SOAPException e) {
							UiUtil.showToast(e.getErrorMsg());
						}
					});
				}
			}
		});

		btn_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				changedate();
			}
		});
	}

	/**
	 * 设置进度条Dialog
	 */
	private WaitingDialogFullScreen mWaitBookDCDialog;

	/**
	 * 显示进度条dialog
	 */
	private void showLoadingDialog() {
		// A fresh dialog is built on each call and the field is overwritten, so later dismiss
		// calls act on the most recent one. It cannot be cancelled, so only a callback closes it.
		mWaitBookDCDialog = new WaitingDialogFullScreen(this);
		mWaitBookDCDialog.setCancelable(false);
		mWaitBookDCDialog.hideCancel();
		mWaitBookDCDialog.show();
	}

	/**
	 * 改签按钮
	 */
	private void changedate() {
		// When the ID option is not checked, the ticket-number path runs; in travel mode the next
		// button is hidden, so in practice that branch serves ticket-number mode.
		if (rg_use_id_no.isChecked()) {
			String name = et_name.getText().toString();
			String idNo = et_id_no.getText().toString();
			String date = et_date.getText().toString();
			// Checks run in order (name and ID, then date, then both cities) and only the first
			// failure is shown as a toast.
			if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idNo)) {
				UiUtil.showToast(R.string.checkout_not_null);
			} else if (TextUtils.isEmpty(date)) {
				UiUtil.showToast(R.string.msg_change_date_is_null);
			} else if (TextUtils.isEmpty(mCityStart) || TextUtils.isEmpty(mCityArrive)) {
				UiUtil.showToast(R.string.choose_setoff_2);
			} else {
				showLoadingDialog();
				SearchFullchannelCtrl.getInstance().searchPassenger(name, idNo, date, mCityStart, mCityArrive, new ResponseCallback<searchTicketNoResultVO>() {

					@Override
					public void onSuccess(searchTicketNoResultVO response) {
						mWaitBookDCDialog.dismiss();
						// Success needs both _OP_RESULT and _CODE equal to "0"; otherwise the
						// server's _MESSAGE is preferred over the generic no-trip text.
						if ("0".equals(response._OP_RESULT) && "0".equals(response._CODE)) {
							// 成功
							List<fullchannelVO> mFullchannelVO = response._FULL_CHANNEL;
							if (mFullchannelVO != null && mFullchannelVO.size() > 0) {
								TDUtils.onEvent(R.string.td_event_changedate_id, R.string.td_lable_changedate_id_1);
								Intent intent = new Intent(ChangeDateActivity.this, ChangeDateSelectFlightActivity.class);
								// Change type 3 marks an ID-based search. Name and ID go along so
								// the next screen can reuse them.
								intent.putExtra("KEY_CHANGETYPE", 3);
								intent.putExtra("key_name", name);
								intent.putExtra("key_id", idNo);
								// The check-code step is shown downstream unless _CODE_AUTH is
								// exactly "1"; a null value also shows it.
								intent.putExtra("is_show_captcha", !"1".equals(response._CODE_AUTH));
								intent.putExtra("order_info", (Serializable) mFullchannelVO);
								startActivity(intent);
							} else {
								UiUtil.showToast(R.string.msg_travel_is_null);
							}
						} else if (!TextUtils.isEmpty(response._MESSAGE)) {
							UiUtil.showToast(response._MESSAGE);
						} else {
							UiUtil.showToast(R.string.msg_travel_is_null);
						}
					}

					@Override
					public void onFailure(SOAPException e) {
						mWaitBookDCDialog.dismiss();
						UiUtil.showToast(e.getErrorMsg());
					}
				});
			}
		} else {
			// The ticket number here is not checked with isTicketNo; only emptiness of the number
			// and the check code is tested before searching.
			String ticketNO = first_three_ticket_num.getText().toString() + et_ticket_no.getText().toString();
			String checkCode = et_check_code.getText().toString();
			if (TextUtils.isEmpty(ticketNO)) {
				UiUtil.showToast(R.string.msg_ticket_is_null);
			} else if (TextUtils.isEmpty(checkCode)) {
				UiUtil.showToast(R.string.check_yanzheng_null);
			} else {
				showLoadingDialog();
				TDUtils.onEvent(R.string.td_event_changedate_ticket, R.string.td_lable_changedate_ticket_1);
				SearchFullchannelCtrl.getInstance().searchByTicketNo(ticketNO, checkCode, new ResponseCallback<searchPassengerResultVO>() {
					@Override
					public void onSuccess(searchPassengerResultVO response) {
						mWaitBookDCDialog.dismiss();
						List<fullchannelVO> mFullchannelVO = response._FULL_CHANNEL;
						if (mFullchannelVO != null && mFullchannelVO.size() > 0) {
							// 成功
							if (mFullchannelVO.size() == 1) {
								singleFlightSegment(mFullchannelVO.get(0));
							} else {
								Intent intent = new Intent(ChangeDateActivity.this, ChangeDateSelectFlightActivity.class);
								intent.putExtra("KEY_CHANGETYPE", 4);
								intent.putExtra("order_info", (Serializable) mFullchannelVO);
								startActivity(intent);
							}
						} else {
							UiUtil.showToast(R.string.msg_travel_is_null);
						}
					}

					@Override
					public void onFailure(SOAPException e) {
						mWaitBookDCDialog.dismiss();
						UiUtil.showToast(e.getErrorMsg());
					}
				});
			}
		}
	}

	/**
	 * 用票号直接查询时,如果只有一条航段
	 */
	private void singleFlightSegment(fullchannelVO mFullchannelVO) {
		// Three outcomes: no passengers gives a toast. One passenger who is the logged-in
		// authenticated user goes directly to the eligibility check. Anyone else, or several
		// passengers, opens the passenger chooser.
		if (mFullchannelVO._ACQUAINTANCE == null || mFullchannelVO._ACQUAINTANCE.size() == 0) {
			// 一个联程中没有乘机人
			UiUtil.showToast(R.string.msg_change_failed_person_is_null);
		} else if (mFullchannelVO._ACQUAINTANCE.size() == 1) {
			// 只有一个乘机人
			if (LogicUtils.isSelf(mFullchannelVO._ACQUAINTANCE.get(0)._PAX_NM) && LogicUtils.isAuth()) {
				// Uses the current user's own ID number, whose last three characters
				// checkToQueryFlight sends with the ticket.
				checkToQueryFlight(LogicUtils.getIdNo(), mFullchannelVO, 4);
			} else {
				TDUtils.onEvent(R.string.td_event_changedate_ticket, R.string.td_lable_changedate_ticket_2);
				Intent intent = new Intent(this, ChangeDateSelectPersonActivity.class);
				intent.putExtra("KEY_CHANGETYPE", 4);
				intent.putExtra("order_info", mFullchannelVO);
				startActivity(intent);
			}
		} else {
			// 有多个乘机人,弹出乘机人选择
			TDUtils.onEvent(R.string.td_event_changedate_ticket, R.string.td_lable_changedate_ticket_2);
			Intent intent = new Intent(this, ChangeDateSelectPersonActivity.class);
			intent.putExtra("KEY_CHANGETYPE", 4);
			intent.putExtra("order_info", mFullchannelVO);
			startActivity(intent);
		}
	}

	/**
	 * 校验能否改签,通过后跳转到机票预订界面
	 */
	private void checkToQueryFlight(String idNO, final fullchannelVO mFullchannelVO, final int type) {
		List<checkTktPsgVO> ticketList = new ArrayList<checkTktPsgVO>();
		checkTktPsgVO mCheckTktPsgVO = new checkTktPsgVO();
		mCheckTktPsgVO._PSG_NAME = mFullchannelVO._PAX_NM;
		mCheckTktPsgVO._TKT_NO = LogicUtils.getTicketNo(mFullchannelVO._ET_TKT_NO, true);
		// Only the last three characters of the ID are sent, e.g. "110105199001011234" gives
		// "234"; an ID shorter than three characters would throw here.
		mCheckTktPsgVO._PSGID_NO = idNO.substring(idNO.length() - 3);
		ticketList.add(mCheckTktPsgVO);
		// The list holds exactly one ticket, so the reply must yield exactly one allowed matching
		// segment for the change to proceed.
		ChangeTicketCtrl.getInstance().checkChangeTicket(ticketList, new ResponseCallback<List<checkChangeVO>>() {

			@Override
			public void onSuccess(List<checkChangeVO> response) {
				// Both callbacks only close the wait dialog; a null reply or a failure leaves the
				// user on this screen with no further navigation.
				mWaitBookDCDialog.dismiss();
				if (response != null) {
					ChangeDatePersonInfo oldFlightInfo = new ChangeDatePersonInfo();
					oldFlightInfo.date = mFullchannelVO._FST_LEG_DPT_DT;// 出发日
					oldFlightInfo.startCity = mFullchannelVO._DPT_CT;
					oldFlightInfo.endCity = mFullchannelVO._ARRV_CT;
					oldFlightInfo.startTime = mFullchannelVO._FLT_ATUL_DPT_TM;
					oldFlightInfo.endTime = mFullchannelVO._FLT_SCHD_ARRV_TM;
					oldFlightInfo.flightNo = mFullchannelVO._FLT_NBR;// 航班号

					List<ChangeDatePersonInfo.TicketInfo> ticketInfoList = new ArrayList<ChangeDatePersonInfo.TicketInfo>();
					// 判断该航段是否在改签之列
					for (checkChangeVO mCheckChangeVO : response) {
						// A reply entry applies to this trip only when its _SEGMENT equals
						// departure plus arrival city strings joined, e.g. "AB" for "A" to "B";
						// other entries are ignored.
						if ((oldFlightInfo.startCity + oldFlightInfo.endCity).equals(mCheckChangeVO._SEGMENT)) {
							// If neither _FZYFLAG nor _ZYFLAG is "1", the segment cannot be
							// changed. The reply message, or a generic one, is shown and the whole
							// check stops at the first such segment.
							if (!"1".equals(mCheckChangeVO._FZYFLAG) && !"1".equals(mCheckChangeVO._ZYFLAG)) {
								// 自愿改签标记
								if (!TextUtils.isEmpty(mCheckChangeVO._MESSAGE)) {
									UiUtil.showToast(mCheckChangeVO._MESSAGE);
								} else {
									UiUtil.showToast(R.string.label_can_not_change);
								}
								return;
							} else {
								ChangeDatePersonInfo.TicketInfo ticketInfo = new ChangeDatePersonInfo.TicketInfo();
								ticketInfo.ticketNo = mCheckChangeVO._TKT_NO;
								ticketInfo.classCode = mCheckChangeVO._CLASS_CODE;
								ticketInfo.classPrice = mCheckChangeVO._CLASS_PRICE;
								ticketInfo.isChild = "1".equals(mCheckChangeVO._IS_CHD);
								ticketInfo.isCivil = "1".equals(mCheckChangeVO._IS_CIVIL);
								// The change counts as automatic unless the _FZYFLAG flag is "1";
								// _ZYFL carries the rate for the booking screen.
								ticketInfo.isAuto = !"1".equals(mCheckChangeVO._FZYFLAG);
								ticketInfo.changeRate = mCheckChangeVO._ZYFL;
								ticketInfoList.add(ticketInfo);
							}
						}
					}
					// Compares matched segments to tickets sent: zero matches gives 0 ≠ 1 and two
					// matches give 2 ≠ 1, and both are refused.
					if (ticketInfoList.size() != ticketList.size()) {
						UiUtil.showToast(R.string.label_can_not_change);
						return;
					}
					oldFlightInfo.ticketInfoList = ticketInfoList;
					// The type only chooses which analytics event is logged; navigation is the
					// same for 3 and 4.
					if (type == 3) {
						TDUtils.onEvent(R.string.td_event_changedate_id, R.string.td_lable_changedate_id_3);
					} else if (type == 4) {
						TDUtils.onEvent(R.string.td_event_changedate_ticket, R.string.td_lable_changedate_ticket_3);
					}
					Intent intent = new Intent(ChangeDateActivity.this, TicketBookingActivity.class);
					// is_change_ticket puts the booking screen into change mode, and
					// changedate_info carries the old flight and the approved ticket details.
					intent.putExtra("is_change_ticket", true);
					intent.putExtra("changedate_info", oldFlightInfo);
					startActivity(intent);
				}
			}
			
			@Override
			public void onFailure(SOAPException e) {
				mWaitBookDCDialog.dismiss();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results without an Intent are ignored entirely, so a picker closed without data changes
		// nothing.
		if (data != null) {
			if (REQUEST_CODE_START_CITY == requestCode && resultCode == REQUEST_CODE_START_CITY) {
				mCityStart = data.getStringExtra("city");
				// The returned short name must exist in the city dictionary, since the lookup
				// result is dereferenced directly for its full name.
				String cityStart = DicDataCityCtrl.getInstance().getCityByShortName(mCityStart)._FULL_NAME;
				et_start_city.setText(cityStart);
			}
			if (REQUEST_CODE_ARRIVE_CITY == requestCode && resultCode == REQUEST_CODE_ARRIVE_CITY) {
				mCityArrive = data.getStringExtra("city");
				String cityArrive = DicDataCityCtrl.getInstance().getCityByShortName(mCityArrive)._FULL_NAME;
				et_end_city.setText(cityArrive);
			}

			// 出发日
			if (requestCode == REQUEST_CODE_SELECT_DATE && resultCode == REQUEST_CODE_SELECT_DATE) {
				// The picker's check_in string is shown as is; the same text later goes to the
				// passenger search as the date.
				String date = data.getStringExtra("check_in");
				et_date.setText(date);
			}
		}
	}
}
