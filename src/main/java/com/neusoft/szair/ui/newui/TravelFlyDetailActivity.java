/*
 * Shows one booked flight segment, taken from the "order_info" intent extra, then refreshes it
 * from a ticket query and chooses which action buttons to show from the converted ticket status.
 * initView first fills the views from the passed object through resetView. The async ticket lookup
 * then merges non-empty fields into that same object, calls resetView again and sets the button
 * labels for the status code. onClick picks its action from the clicked button's current label,
 * not its id, so the labels set in the callback decide what each button does. The questionnaire
 * page is started for result, and its return re-queries the questionnaire status to relabel btn3.
 */
package com.neusoft.szair.ui.newui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.ChangeTicketCtrl;
import com.neusoft.szair.control.ConcernInfoCtrl;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.control.QuestionnaireCtrl;
import com.neusoft.szair.control.SearchFullchannelCtrl;
import com.neusoft.szair.control.SwitchFuncCtrl;
import com.neusoft.szair.model.flightdyna.flightDynaInfoVO;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.newui.changedate.checkChangeVO;
import com.neusoft.szair.model.newui.changedate.checkTktPsgVO;
import com.neusoft.szair.model.newui.fullchannel.fullchannelVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.ConfigData;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.flight.FlightDynamic_Listpage01Activity;
import com.neusoft.szair.ui.flightcheckin.FlightCheckInActivity;
import com.neusoft.szair.ui.more.HotTopicActivity;
import com.neusoft.szair.ui.more.KuaidiActivity;
import com.neusoft.szair.ui.ticketbooking.TicketBookingActivity;
import com.neusoft.szair.ui.ticketbooking.ZhaoHangPayemnt;
import com.neusoft.szair.util.DateUtils;
import com.neusoft.szair.util.LogicUtils;
import com.neusoft.szair.util.NumberUtils;
import com.neusoft.szair.util.TDUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class TravelFlyDetailActivity extends BaseActivity implements OnClickListener {

	/**
	 * The one order object that every method reads and the ticket callback updates; onCreate
	 * dereferences it at once, so the "order_info" extra must be present.
	 */
	private fullchannelVO mFullchannelVO;

	private TextView tv_flight_no;
	private TextView tv_order_status;
	private TextView tv_flight_date;
	private TextView tv_order_airport_start;
	private TextView tv_order_time_start;
	private TextView tv_order_airport_end;
	private TextView tv_order_time_end;
	private TextView tv_time_mileage;
	private TextView tv_has_food;
	private TextView tv_boarding_gate;
	private TextView tv_stop;
	private TextView tv_class_level;
	private TextView tv_baggage_allowance;
	private TextView tv_baggage_number;
	private TextView tv_baggage_weight;
	private TextView tv_seat_no;
	private TextView tv_ticket_no;
	private TextView tv_ticket_fees;

	private Button btn1;
	private Button btn2;
	private Button btn3;

	private View ll_updating;
	private View ll_btn_line2;
	private Button btn4;

	private Button btn5;

	/**
	 * Waiting dialog for the flight-dynamics lookup, created once by showDialog and reused on
	 * later lookups; mWaitBookDCDialog is created anew for each date-change check.
	 */
	private WaitingDialogFullScreen dialog;
	private WaitingDialogFullScreen mWaitBookDCDialog;

	/**
	 * Id returned by queryFlightDynaByFlightNo, kept so the waiting dialog's dismiss button can
	 * cancel that request.
	 */
	private String mThreadId;

	// 提交服务页面的请求码
	private final static int REQUESTCODE_DISCUSS = 120;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mFullchannelVO = (fullchannelVO) getIntent().getSerializableExtra("order_info");
		// The title joins the full city names looked up by the departure and arrival airport
		// codes; each lookup result is dereferenced directly, so both codes must resolve.
		setTitleBar(R.layout.layout_newui_fly_detail,
				DicDataCityCtrl.getInstance().getCityByShortName(mFullchannelVO._DPT_AIRPT)._FULL_NAME + "-"
						+ DicDataCityCtrl.getInstance().getCityByShortName(mFullchannelVO._ARRV_AIRPT)._FULL_NAME);

		initView();
	}

	/**
	 * Registers the activity with the application, binds the views, shows the passed data and
	 * hides the action buttons until the ticket query answers, then starts that query.
	 */
	private void initView() {
		SzAirApplication.getInstance().addActivity(this);

		tv_flight_no = (TextView) findViewById(R.id.tv_flight_no);
		tv_order_status = (TextView) findViewById(R.id.tv_order_status);
		tv_flight_date = (TextView) findViewById(R.id.tv_flight_date);
		tv_order_airport_start = (TextView) findViewById(R.id.tv_order_airport_start);
		tv_order_time_start = (TextView) findViewById(R.id.tv_order_time_start);
		tv_order_airport_end = (TextView) findViewById(R.id.tv_order_airport_end);
		tv_order_time_end = (TextView) findViewById(R.id.tv_order_time_end);
		tv_time_mileage = (TextView) findViewById(R.id.tv_time_mileage);
		tv_has_food = (TextView) findViewById(R.id.tv_has_food);
		tv_boarding_gate = (TextView) findViewById(R.id.tv_boarding_gate);
		tv_stop = (TextView) findViewById(R.id.tv_stop);
		tv_class_level = (TextView) findViewById(R.id.tv_class_level);
		tv_baggage_allowance = (TextView) findViewById(R.id.tv_baggage_allowance);
		tv_baggage_number = (TextView) findViewById(R.id.tv_baggage_number);
		tv_baggage_weight = (TextView) findViewById(R.id.tv_baggage_weight);
		tv_seat_no = (TextView) findViewById(R.id.tv_seat_no);
		tv_ticket_no = (TextView) findViewById(R.id.tv_ticket_no);
		tv_ticket_fees = (TextView) findViewById(R.id.tv_ticket_fees);

		ll_updating = findViewById(R.id.ll_updating);

		// Called before the query so the screen shows the intent's data while ll_updating is still
		// visible.
		resetView();

		ll_btn_line2 = findViewById(R.id.ll_btn_line2);
		btn1 = (Button) findViewById(R.id.btn1);
		btn2 = (Button) findViewById(R.id.btn2);
		btn3 = (Button) findViewById(R.id.btn3);
		btn4 = (Button) findViewById(R.id.btn4);
		btn5 = (Button) findViewById(R.id.btn5);

		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);
		btn3.setOnClickListener(this);
		btn4.setOnClickListener(this);
		btn5.setOnClickListener(this);

		// btn1 to btn3 and the second row stay hidden until the status is known; btn4 and btn5
		// keep whatever visibility the layout gives them until then.
		ll_btn_line2.setVisibility(View.GONE);
		btn1.setVisibility(View.GONE);
		btn2.setVisibility(View.GONE);
		btn3.setVisibility(View.GONE);

		SearchFullchannelCtrl.getInstance().searchTicketInfo(mFullchannelVO._ET_TKT_NO, mFullchannelVO._DPT_CT, mFullchannelVO._ARRV_CT, new ResponseCallback<fullchannelVO>() {

			@Override
			public void onSuccess(fullchannelVO response) {

				ll_updating.setVisibility(View.GONE);

				// Each field is overwritten only when the response carries a value (non-null list,
				// non-empty text, non-zero fare), so a partial response never blanks data that
				// came with the intent; both fares must be non-null since doubleValue is called on
				// them.
				if (response._ACQUAINTANCE != null) {
					mFullchannelVO._ACQUAINTANCE = response._ACQUAINTANCE;
				}
				if (!TextUtils.isEmpty(response._ET_TKT_STATUS)) {
					mFullchannelVO._ET_TKT_STATUS = response._ET_TKT_STATUS;
				}
				if (!TextUtils.isEmpty(response._TICKET_STATUS)) {
					mFullchannelVO._TICKET_STATUS = response._TICKET_STATUS;
				}
				if (!TextUtils.isEmpty(response._FLIGHT_TIME)) {
					mFullchannelVO._FLIGHT_TIME = response._FLIGHT_TIME;
				}
				if (!TextUtils.isEmpty(response._PASS_BY)) {
					mFullchannelVO._PASS_BY = response._PASS_BY;
				}
				if (!TextUtils.isEmpty(response._SUB_CLS_CD)) {
					mFullchannelVO._SUB_CLS_CD = response._SUB_CLS_CD;
				}
				if (!TextUtils.isEmpty(response._BAGGAGE_ALLOWANCE)) {
					mFullchannelVO._BAGGAGE_ALLOWANCE = response._BAGGAGE_ALLOWANCE;
				}
				if (!TextUtils.isEmpty(response._BAG_WEIGHT)) {
					mFullchannelVO._BAG_WEIGHT = response._BAG_WEIGHT;
				}
				if (response._FARE.doubleValue() != 0) {
					mFullchannelVO._FARE = response._FARE;
				}

				resetView();

				// The status code comes from the response's raw _TICKET_STATUS, not the merged
				// field, and replaces the merged _ET_TKT_STATUS; codes "1" to "5" each get their
				// own button layout, any other code gets none.
				mFullchannelVO._ET_TKT_STATUS = LogicUtils.convertTicketStatus(response._TICKET_STATUS);
				// Code "1": flight dynamics, check-in and date change on the first row, parcel on
				// btn4, with btn5 invisible so the second row keeps its shape.
				if ("1".equals(mFullchannelVO._ET_TKT_STATUS)) {
					ll_btn_line2.setVisibility(View.VISIBLE);
					btn1.setText(R.string.flight_dynamics);
					btn2.setText(R.string.btn_check_in);
					btn3.setText(R.string.btn_changedate);
					btn4.setText(R.string.kuaide);
					btn1.setVisibility(View.VISIBLE);
					btn2.setVisibility(View.VISIBLE);
					btn3.setVisibility(View.VISIBLE);
					btn4.setVisibility(View.VISIBLE);
					btn5.setVisibility(View.INVISIBLE);
				} else if ("2".equals(mFullchannelVO._ET_TKT_STATUS)) {
					ll_btn_line2.setVisibility(View.GONE);
					btn1.setText(R.string.kuaide);
					btn1.setVisibility(View.VISIBLE);
					btn3.setVisibility(View.INVISIBLE);
					btn2.setVisibility(View.INVISIBLE);

				} else if ("3".equals(mFullchannelVO._ET_TKT_STATUS)) {
					ll_btn_line2.setVisibility(View.VISIBLE);
					btn1.setText(R.string.flight_dynamics);
					btn2.setText(R.string.kuaide);
					btn3.setText(R.string.tvgonggao);
					btn1.setVisibility(View.VISIBLE);
					btn2.setVisibility(View.VISIBLE);
					btn3.setVisibility(View.VISIBLE);
					btn5.setVisibility(View.INVISIBLE);
					btn4.setVisibility(View.INVISIBLE);
				} else if ("4".equals(mFullchannelVO._ET_TKT_STATUS)) {
					ll_btn_line2.setVisibility(View.GONE);
					btn1.setText(R.string.tvgonggao);
					btn1.setVisibility(View.VISIBLE);
					btn2.setVisibility(View.INVISIBLE);
					btn3.setVisibility(View.INVISIBLE);
					btn2.setVisibility(View.INVISIBLE);
				} else if ("5".equals(mFullchannelVO._ET_TKT_STATUS)) {
					ll_btn_line2.setVisibility(View.GONE);
					btn1.setText(R.string.kuaide);
					btn1.setVisibility(View.VISIBLE);
					btn2.setText(R.string.tvgonggao);
					btn2.setVisibility(View.VISIBLE);
					btn3.setVisibility(View.INVISIBLE);
					// 只有USED/FLOWN状态才查询满意度调查状态
					if ("USED/FLOWN".equals(response._TICKET_STATUS)) {
						// The outcome alone decides: success shows btn3 as the submit-service
						// button, failure removes it.
						QuestionnaireCtrl.getInstance().queryStatus(response._ET_TKT_NO, new ResponseCallback<Void>() {
							@Override
							public void onSuccess(Void response) {
								btn3.setVisibility(View.VISIBLE);
								btn3.setText(R.string.btn_submit_servise);
							}

							@Override
							public void onFailure(SOAPException e) {
								btn3.setVisibility(View.GONE);
							}
						});
					}
				} else {
					// Unknown code: no actions; btn1 is made INVISIBLE rather than GONE, so it
					// still takes its space.
					ll_btn_line2.setVisibility(View.GONE);
					btn2.setVisibility(View.GONE);
					btn3.setVisibility(View.GONE);
					btn1.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void onFailure(SOAPException e) {
			}
		});
	}

	/**
	 * Runs for any request and result code, not only REQUESTCODE_DISCUSS. It re-queries the
	 * questionnaire status so btn3 matches it after the questionnaire page closes. On failure btn3
	 * falls back to the first-cabin meal label when _FCMEAL is "1", and onClick does nothing for
	 * that label.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		QuestionnaireCtrl.getInstance().queryStatus(mFullchannelVO._ET_TKT_NO, new ResponseCallback<Void>() {
			@Override
			public void onSuccess(Void response) {
				btn3.setVisibility(View.VISIBLE);
				btn3.setText(R.string.btn_submit_servise);
			}

			@Override
			public void onFailure(SOAPException e) {
				if ("1".equals(mFullchannelVO._FCMEAL)) {
					btn3.setVisibility(View.VISIBLE);
					btn3.setText(R.string.first_cabin_order_food);
				} else {
					btn3.setVisibility(View.GONE);
				}

			}
		});
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Copies the current order fields into the views and only overwrites text, so it can run both
	 * before and after the merge. The departure time comes from the actual-departure field and the
	 * arrival time from the scheduled-arrival field. The fare is shown through
	 * NumberUtils.getIntValue.
	 */
	private void resetView() {

		tv_flight_no.setText(mFullchannelVO._FLT_NBR);
		tv_order_status.setText(LogicUtils.getTicketStatusStringIdFromIBE(mFullchannelVO._TICKET_STATUS));
		tv_flight_date.setText(DateUtils.getDisplayDate(mFullchannelVO._FST_LEG_DPT_DT));
		tv_order_airport_start.setText(LogicUtils.getCityAirport(mFullchannelVO._DPT_AIRPT));
		tv_order_time_start.setText(DateUtils.getDisplayTime(mFullchannelVO._FLT_ATUL_DPT_TM));
		tv_order_airport_end.setText(LogicUtils.getCityAirport(mFullchannelVO._ARRV_AIRPT));
		tv_order_time_end.setText(DateUtils.getDisplayTime(mFullchannelVO._FLT_SCHD_ARRV_TM));
		tv_time_mileage.setText(DateUtils.getDisplayFlyTime(mFullchannelVO._FLIGHT_TIME));

		tv_stop.setText(mFullchannelVO._PASS_BY);
		tv_class_level.setText(mFullchannelVO._SUB_CLS_CD);
		tv_ticket_no.setText(mFullchannelVO._ET_TKT_NO);
		tv_baggage_number.setText(mFullchannelVO._BAG_CNT);
		tv_seat_no.setText(mFullchannelVO._SEAT);
		tv_baggage_weight.setText(mFullchannelVO._BAG_WEIGHT);
		tv_baggage_allowance.setText(mFullchannelVO._BAGGAGE_ALLOWANCE);
		tv_ticket_fees.setText(NumberUtils.getIntValue(mFullchannelVO._FARE.doubleValue()));

	}

	/**
	 * Reuses the single dialog and re-sets its dismiss listener on every call; that listener reads
	 * mThreadId when clicked, so it cancels whichever lookup was started last.
	 */
	private void showDialog() {

		if (dialog == null) {
			dialog = new WaitingDialogFullScreen(this);
		}
		dialog.setCancelable(false);
		dialog.startAnimation();
		dialog.show();
		dialog.dismiss_Btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				ConcernInfoCtrl.getInstance().cancelRequest(mThreadId);
			}
		});
	}

	/**
	 * 用户搜索动态
	 * 
	 * @param flightNo
	 * @param time
	 */
	private void getNoSearchFlightData(final String flightNo, final String time) {
		// Without a network the method toasts and returns before any dialog or request is started.
		if (!UiUtil.isNetAvailable()) {
			UiUtil.showToast(getString(R.string.network_unavailable));
			return;
		}
		showDialog();
		// The returned id is stored before any click on the dismiss button can read it.
		mThreadId = ConcernInfoCtrl.getInstance().queryFlightDynaByFlightNo(flightNo, time, new ResponseCallback<List<flightDynaInfoVO>>() {

			@Override
			public void onSuccess(List<flightDynaInfoVO> response) {
				dialog.dismiss();
				// A null list and an empty list give the same no-result toast.
				if (response == null) {
					UiUtil.showToast(R.string.search_num_no_result);
				} else if (response.isEmpty()) {
					UiUtil.showToast(R.string.search_num_no_result);
				} else {
					Intent intent = new Intent(TravelFlyDetailActivity.this, FlightDynamic_Listpage01Activity.class);
					intent.putExtra("flag", "AirNumber");
					intent.putExtra("airNumber", flightNo);
					intent.putExtra("airNumberDate", time);
					// The list is cast to ArrayList so it can go into the intent as a Serializable
					// extra; any other List implementation would fail the cast.
					intent.putExtra("response", (ArrayList<flightDynaInfoVO>) response);
					startActivity(intent);
				}
			}

			@Override
			public void onFailure(SOAPException e) {
				dialog.dismiss();
				UiUtil.showToast(R.string.search_num_no_result);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Only Button clicks are handled, because the action is chosen from the button text.
		if (!(v instanceof Button)) {
			return;
		}
		// Each branch below compares this text with a string resource, so the label set in the
		// ticket callback or onActivityResult decides the action.
		String text = ((Button) v).getText().toString();

		// 航班动态查询按钮
		if (getText(R.string.flight_dynamics).equals(text)) {
			// A remote switch gates flight dynamics; while it is off the user gets the maintenance
			// toast.
			if (SwitchFuncCtrl.getInstance().getDYNA()) {
				TCAgent.onEvent(this, getString(R.string.td_event_home), getString(R.string.td_lable_home_dynamic));
				String date = DateUtils.getDisplayDate(mFullchannelVO._FST_LEG_DPT_DT);
				// Dynamics can only be queried for yesterday, today or tomorrow, by string
				// comparison of display dates. For example, a flight two days ahead fails all
				// three tests and gets the detail-limit toast.
				if (date.equals(DateUtils.getYesterdayDate()) || date.equals(DateUtils.getTodayDate()) || date.equals(DateUtils.getTomorrowDate())) {
					getNoSearchFlightData(mFullchannelVO._FLT_NBR, date);
				}

				else {

					UiUtil.showToast(R.string.flightdynamic_detail_limit);
				}
			} else {
				UiUtil.showToast(R.string.maintenance);
			}

		} // 值机
		else if ((getText(R.string.btn_check_in).equals(text))) {
			// Opens check-in prefilled with the passenger name, departure city and ID number, and
			// marks that it came from this page.
			Intent intent = new Intent(this, FlightCheckInActivity.class);
			intent.putExtra("KEY_IS_FROM_FLY", true);
			intent.putExtra("KEY_NAME", mFullchannelVO._PAX_NM);
			intent.putExtra("KEY_START_CITY", mFullchannelVO._DPT_CT);
			intent.putExtra("KEY_ID_NO", mFullchannelVO._INDVL_ID_NBR);
			intent.putExtra("flihtcheckin_flag", "0");
			startActivity(intent);
		} // 改期
		else if ((getText(R.string.btn_changedate).equals(text))) {

			// A null or empty passenger list cannot be changed, so the click ends with a toast.
			if (mFullchannelVO._ACQUAINTANCE == null || mFullchannelVO._ACQUAINTANCE.size() == 0) {
				UiUtil.showToast(R.string.msg_change_failed_person_is_null);
				return;
			}

			TDUtils.onEvent(R.string.td_event_changedate_fly, R.string.td_lable_changedate_fly_1);
			// A single passenger is checked right here; with more than one, the person-selection
			// page is opened with change type 2 and the whole order.
			if (mFullchannelVO._ACQUAINTANCE.size() == 1) {

				// Snapshot of the current flight, sent later as the flight being changed.
				final ChangeDatePersonInfo oldFlightInfo = new ChangeDatePersonInfo();
				oldFlightInfo.date = mFullchannelVO._FST_LEG_DPT_DT;
				oldFlightInfo.startCity = mFullchannelVO._DPT_CT;
				oldFlightInfo.endCity = mFullchannelVO._ARRV_CT;
				oldFlightInfo.startTime = mFullchannelVO._FLT_ATUL_DPT_TM;
				oldFlightInfo.endTime = mFullchannelVO._FLT_SCHD_ARRV_TM;
				oldFlightInfo.flightNo = mFullchannelVO._FLT_NBR;

				final List<checkTktPsgVO> ticketList = new ArrayList<checkTktPsgVO>();
				checkTktPsgVO mCheckTktPsgVO = new checkTktPsgVO();
				mCheckTktPsgVO._PSG_NAME = mFullchannelVO._PAX_NM;
				mCheckTktPsgVO._TKT_NO = LogicUtils.getTicketNo(mFullchannelVO._ET_TKT_NO, true);
				if (!TextUtils.isEmpty(mFullchannelVO._INDVL_ID_NBR)) {
					// Only the last three characters of the ID number are sent, so a non-empty ID
					// must have at least three characters.
					mCheckTktPsgVO._PSGID_NO = mFullchannelVO._INDVL_ID_NBR.substring(mFullchannelVO._INDVL_ID_NBR.length() - 3);
				}

				ticketList.add(mCheckTktPsgVO);

				// The dialog must exist before the request starts, because the callback and the
				// cancel listener below both use mWaitBookDCDialog.
				showLoadingDialog();
				final String threadId = ChangeTicketCtrl.getInstance().checkChangeTicket(ticketList, new ResponseCallback<List<checkChangeVO>>() {

					@Override
					public void onSuccess(List<checkChangeVO> response) {
						mWaitBookDCDialog.dismiss();
						if (response != null) {
							List<ChangeDatePersonInfo.TicketInfo> ticketInfoList = new ArrayList<ChangeDatePersonInfo.TicketInfo>();
							for (checkChangeVO mCheckChangeVO : response) {

								// Only entries whose segment equals the departure city code
								// followed by the arrival city code count. For example, start
								// "AAA" and end "BBB" match segment "AAABBB". Other segments are
								// skipped.
								if ((oldFlightInfo.startCity + oldFlightInfo.endCity).equals(mCheckChangeVO._SEGMENT)) {
									// Either flag set to "1" makes the ticket changeable. isAuto
									// is true unless _FZYFLAG is "1", so _ZYFLAG "1" with _FZYFLAG
									// "0" gives an automatic change.
									if ("1".equals(mCheckChangeVO._FZYFLAG) || "1".equals(mCheckChangeVO._ZYFLAG)) {
										ChangeDatePersonInfo.TicketInfo ticketInfo = new ChangeDatePersonInfo.TicketInfo();
										ticketInfo.ticketNo = mCheckChangeVO._TKT_NO;
										ticketInfo.classCode = mCheckChangeVO._CLASS_CODE;
										ticketInfo.classPrice = mCheckChangeVO._CLASS_PRICE;
										ticketInfo.isChild = "1".equals(mCheckChangeVO._IS_CHD);
										ticketInfo.isCivil = "1".equals(mCheckChangeVO._IS_CIVIL);
										ticketInfo.isAuto = !"1".equals(mCheckChangeVO._FZYFLAG);
										ticketInfo.changeRate = mCheckChangeVO._ZYFL;
										ticketInfoList.add(ticketInfo);
									} else {
										//不符合改期条件，不能换开
										if (!TextUtils.isEmpty(mCheckChangeVO._MESSAGE)) {
											UiUtil.showToast(mCheckChangeVO._MESSAGE);
										} else {
											UiUtil.showToast(R.string.label_can_not_change);
										}
										return;//不能换开的返回界面，不执行以下
									}
								}

							}
							// The number of eligible tickets must equal the number requested,
							// which is one. No matching segment gives 0 and two matching entries
							// give 2, and both end in the can-not-change toast.
							if (ticketInfoList.size() == ticketList.size()) {
								oldFlightInfo.ticketInfoList = ticketInfoList;
								TDUtils.onEvent(R.string.td_event_changedate_fly, R.string.td_lable_changedate_fly_2);
								// Opens the booking page in change mode with the old-flight
								// snapshot and its eligible tickets.
								Intent intent = new Intent(TravelFlyDetailActivity.this, TicketBookingActivity.class);
								intent.putExtra("is_change_ticket", true);
								intent.putExtra("changedate_info", oldFlightInfo);
								startActivity(intent);
							} else {
								//筛选后没有符合改期的客票，无法换开
								UiUtil.showToast(R.string.label_can_not_change);
							}
						}
					}

					@Override
					public void onFailure(SOAPException e) {
						mWaitBookDCDialog.dismiss();
						UiUtil.showToast(e.getErrorMsg());
					}
				});

				// Set after the request starts so the listener can capture the final threadId and
				// cancel exactly that request.
				mWaitBookDCDialog.dismiss_Btn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						mWaitBookDCDialog.dismiss();
						ChangeTicketCtrl.getInstance().cancelRequest(threadId);
					}
				});

			} else {

				Intent intent = new Intent(this, ChangeDateSelectPersonActivity.class);
				intent.putExtra("KEY_CHANGETYPE", 2);
				intent.putExtra("order_info", mFullchannelVO);
				startActivity(intent);
			}
		} else if (getText(R.string.kuaide).equals(text)) {
			Intent intent = new Intent(this, KuaidiActivity.class);
			startActivity(intent);
		} // 头条
		else if (getText(R.string.tvgonggao).equals(text)) {
			// Opens the topics page with the hotactivity extra set to 123.
			Intent intent = new Intent(this, HotTopicActivity.class);
			intent.putExtra("hotactivity", 123);
			startActivity(intent);
			// 预约头等舱餐食：不做处理
		} else if (getText(R.string.first_cabin_order_food).equals(text)) {
		}
		// 提交服务
		else if (getText(R.string.btn_submit_servise).equals(text)) {
			// Builds the questionnaire address from the ticket number, the member's login mobile,
			// the member id, the passenger name, the flight date and the flight number, then opens
			// it in a web page.
			TDUtils.onEvent(R.string.td_event_submit_servise, R.string.td_lable_submit_servise_fly);
			String ticketNo = mFullchannelVO._ET_TKT_NO;
			// Adds a hyphen after the third character when none is present. For example,
			// "1234567890" becomes "123-4567890"; this requires at least three characters.
			if (ticketNo.indexOf("-") == -1) {
				ticketNo = ticketNo.substring(0, 3) + "-" + ticketNo.substring(3);
			}
			String myDcc = "http://203.0.113.10/weixin/questionInvestigation.do?method=questionInvestigation";
			// The default address is replaced by the configured one whenever config data exists.
			ConfigData configData = SzAirApplication.getInstance().getConfigData();
			if (configData != null) {
				myDcc = configData.getMyddc();
			}
			wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance().getWrappedQueryRespVO();
			// Without logged-in member details the click does nothing, with no message.
			if (mQueryRespVO != null && mQueryRespVO._VIPDETAILS != null) {
				// The parameters are joined by plain string concatenation, with way fixed at 0.
				String pay_url = myDcc + "&ticketNo=" + ticketNo + "&contactMobileNo=" + mQueryRespVO._VIPDETAILS._LOGIN_MOBILE + "&way=0" + "&memberId=" + SzAirApplication.getInstance().getUserId_2() + "&contactName="
						+ mFullchannelVO._PAX_NM + "&flightdate=" + DateUtils.getDisplayDate(mFullchannelVO._FST_LEG_DPT_DT) + "&flightno=" + mFullchannelVO._FLT_NBR;
				Intent intent = new Intent(TravelFlyDetailActivity.this, ZhaoHangPayemnt.class);
				intent.putExtra("pay_url", pay_url);
				// Started for result so onActivityResult refreshes btn3 once the questionnaire
				// page closes.
				startActivityForResult(intent, REQUESTCODE_DISCUSS);
			}
		}

	}

	/**
	 * Builds a fresh non-cancelable waiting dialog for each date-change check. Unlike showDialog
	 * it does not start the animation. Its dismiss button gets a listener only after the caller
	 * has the request id.
	 */
	private void showLoadingDialog() {
		// 正在查询中
		mWaitBookDCDialog = new WaitingDialogFullScreen(this);
		mWaitBookDCDialog.setCancelable(false);
		mWaitBookDCDialog.show();
	}
}
