/*
 * Lets the user pick one flight from the list passed in the "order_info" extra and starts the
 * change-date flow for it along one of two routes chosen by the integer change type. Type 3
 * searches by passenger name and ID number through a second search step, optionally gated by a
 * check code the user requests for the selected ticket; type 4 works from the flight's own
 * passenger list. For any other type no list or button listeners are attached. Both routes can end
 * in checkToQueryFlight, which asks the ticket-change service whether the ticket may be changed
 * and, if so, opens the booking screen in change mode. showLoadingDialog must run before each
 * network call, because every callback dismisses the dialog held in mWaitBookDCDialog.
 */
package com.neusoft.szair.ui.newui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.ChangeDateValidCtrl;
import com.neusoft.szair.control.ChangeTicketCtrl;
import com.neusoft.szair.control.SearchFullchannelCtrl;
import com.neusoft.szair.model.newui.changedate.checkChangeVO;
import com.neusoft.szair.model.newui.changedate.checkTktPsgVO;
import com.neusoft.szair.model.newui.fullchannel.fullchannelPersonVO;
import com.neusoft.szair.model.newui.fullchannel.fullchannelVO;
import com.neusoft.szair.model.newui.fullchannel.searchTicketNoResultVO;
import com.neusoft.szair.model.newui2.ticketNoResultVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.newui.changedate.FlyManagerAdapter;
import com.neusoft.szair.ui.ticketbooking.TicketBookingActivity;
import com.neusoft.szair.util.LogicUtils;
import com.neusoft.szair.util.TDUtils;

import java.util.ArrayList;
import java.util.List;

public class ChangeDateSelectFlightActivity extends BaseActivity {

	private ListView lv_flight;
	/**
	 * Flights received from the launching screen; the no-code routes look up the tapped flight by
	 * casting the row id to an index into this list.
	 */
	private List<fullchannelVO> mFullchannelVOList;
	private FlyManagerAdapter flyManagerAdapter;
	private View ll_code;
	private Button btn_get_check_code;
	private EditText et_check_code;
	private View tv_forget_phone;
	private Button btn_next;
	/**
	 * Replaced by every showLoadingDialog call; callbacks dismiss whichever dialog is current, so
	 * a request must not start before the previous dialog is shown.
	 */
	private WaitingDialogFullScreen mWaitBookDCDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.layout_newui_changedate_select_flight,
				getString(R.string.title_select_flight));
		initView();
	}

	private void initView() {
		SzAirApplication.getInstance().addActivity(this);
		lv_flight = (ListView) findViewById(R.id.lv_flight);
		ll_code = findViewById(R.id.ll_code);
		btn_get_check_code = (Button) findViewById(R.id.btn_get_check_code);
		et_check_code = (EditText) findViewById(R.id.et_check_code);
		tv_forget_phone = findViewById(R.id.tv_forget_phone);
		btn_next = (Button) findViewById(R.id.btn_next);

		mFullchannelVOList = (List<fullchannelVO>) getIntent()
				.getSerializableExtra("order_info");
		// Defaults to 1 when the extra is absent, a value neither handled branch reacts to.
		int changeType = getIntent().getIntExtra(
				"KEY_CHANGETYPE",
				1);
		// Defaults to true, so a type 3 launch without this extra asks for a check code.
		boolean isShowCaptcha = getIntent().getBooleanExtra(
				"is_show_captcha", true);
		// The second argument is true only for type 3 with a check code, the one mode where
		// tapping a row marks it through clickItem and the buttons later read it back with
		// getSelectedItem.
		if (changeType == 3
				&& isShowCaptcha) {
			flyManagerAdapter = new FlyManagerAdapter(mFullchannelVOList, true);
		} else {
			flyManagerAdapter = new FlyManagerAdapter(mFullchannelVOList, false);
		}

		lv_flight.setAdapter(flyManagerAdapter);

		if (changeType == 3) {
			// Name and ID number are final so the listeners below can capture them; they are only
			// used on the type 3 route.
			final String name = getIntent().getStringExtra(
					"key_name");
			final String idNo = getIntent().getStringExtra(
					"key_id");
			// 需要验证码
			if (isShowCaptcha) {
				ll_code.setVisibility(View.VISIBLE);
				lv_flight.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// Negative row ids are ignored, so only real flight rows change the
						// selection.
						if (id >= 0) {
							flyManagerAdapter.clickItem((int) id);
							flyManagerAdapter.notifyDataSetChanged();
						}
					}
				});

				btn_get_check_code.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						final fullchannelVO mFullchannelVO = flyManagerAdapter
								.getSelectedItem();
						if (mFullchannelVO == null) {
							UiUtil
									.showToast(R.string.label_flight_is_null);
						} else {
							// Disabled before the request so repeated taps cannot send several
							// code requests; on failure it is re-enabled at once.
							btn_get_check_code.setEnabled(false);
							ChangeDateValidCtrl.getInstance()
									.queryCaptchaByTicketNo(
											mFullchannelVO._ET_TKT_NO,
											new ResponseCallback<ticketNoResultVO>() {
												@Override
												public void onSuccess(
														ticketNoResultVO response) {
													UiUtil
															.showToast(R.string.person_code_dialog);
													btn_get_check_code
															.setBackgroundResource(R.drawable.nolonginbtn402x);
													// The Handler is created on the UI thread, so the
													// delayed runnable runs there and may touch the
													// button; the button stays disabled for 60 * 1000
													// ms, that is 60 seconds, after a successful
													// request.
													final Handler handler = new Handler();
													Runnable runnable = new Runnable() {
														@Override
														public void run() {
															btn_get_check_code
																	.setBackgroundResource(R.drawable.btn_button_click);
															btn_get_check_code
																	.setEnabled(true);
														}
													};
													handler.postDelayed(
															runnable, 60 * 1000);
												}

												@Override
												public void onFailure(
														SOAPException e) {
													btn_get_check_code
															.setEnabled(true);
													UiUtil.showToast(e
															.getErrorMsg());
												}
											});
						}
					}
				});

				tv_forget_phone.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						fullchannelVO mFullchannelVO = flyManagerAdapter
								.getSelectedItem();
						if (mFullchannelVO == null) {
							UiUtil
									.showToast(R.string.label_flight_is_null);
						} else {
							// Looks up the mobile number tied to the selected ticket and shows it
							// inside a hint message.
							ChangeDateValidCtrl.getInstance()
									.queryMobileByTicketNo(
											mFullchannelVO._ET_TKT_NO,
											new ResponseCallback<ticketNoResultVO>() {
												@Override
												public void onSuccess(
														ticketNoResultVO response) {
													UiUtil
															.showToast(getString(
																	R.string.msg_forget_mobile_hint,
																	response._MOBILE));
												}

												@Override
												public void onFailure(
														SOAPException e) {
													UiUtil.showToast(e
															.getErrorMsg());
												}
											});
						}
					}
				});

				btn_next.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						final fullchannelVO mFullchannelVO = flyManagerAdapter
								.getSelectedItem();
						if (mFullchannelVO == null) {
							UiUtil
									.showToast(R.string.label_flight_is_null);
						} else {
							String checkCode = et_check_code.getText()
									.toString();
							// An empty code stops here without a network call or loading dialog.
							if (TextUtils.isEmpty(checkCode)) {
								UiUtil
										.showToast(R.string.check_yanzheng_null);
							} else {
								// Shown before the request because both callbacks dismiss it.
								showLoadingDialog();
								SearchFullchannelCtrl.getInstance()
										.searchByIdStep2(
												name,
												idNo,
												mFullchannelVO._FST_LEG_DPT_DT,
												mFullchannelVO._DPT_CT,
												mFullchannelVO._ARRV_CT,
												mFullchannelVO._ET_TKT_NO,
												checkCode,
												new ResponseCallback<searchTicketNoResultVO>() {
													@Override
													public void onSuccess(
															searchTicketNoResultVO response) {
														mWaitBookDCDialog
																.dismiss();
														// The search counts as successful only when both
														// _OP_RESULT and _CODE equal "0"; otherwise the
														// server message is shown, or a generic message when
														// it is empty.
														if ("0"
																.equals(response._OP_RESULT)
																&& "0"
																		.equals(response._CODE)) {
															// This local list shadows the field, and only its
															// first flight is carried on to checkChangeDateById.
															List<fullchannelVO> mFullchannelVOList = response._FULL_CHANNEL;
															if (mFullchannelVOList != null
																	&& mFullchannelVOList
																			.size() > 0) {
																fullchannelVO fc = mFullchannelVOList
																		.get(0);
																checkChangeDateById(
																		name,
																		idNo,
																		fc);
															} else {
																UiUtil
																		.showToast(R.string.msg_travel_is_null);
															}
														} else {
															if (!TextUtils
																	.isEmpty(response._MESSAGE)) {
																UiUtil
																		.showToast(response._MESSAGE);
															} else {
																UiUtil
																		.showToast(R.string.msg_travel_is_null);
															}
														}
													}

													@Override
													public void onFailure(
															SOAPException e) {
														mWaitBookDCDialog
																.dismiss();
														UiUtil.showToast(e
																.getErrorMsg());
													}
												});
							}
						}
					}
				});
			} else {
				// 不需要验证码
				ll_code.setVisibility(View.GONE);
				// Without a code, a tap goes straight to the second search step with a null check
				// code instead of just selecting the row.
				lv_flight.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						if (id >= 0) {
							fullchannelVO mFullchannelVO = mFullchannelVOList
									.get((int) id);
							if (mFullchannelVO == null) {
								UiUtil
										.showToast(R.string.label_flight_is_null);
							} else {
								showLoadingDialog();
								SearchFullchannelCtrl.getInstance()
										.searchByIdStep2(
												name,
												idNo,
												mFullchannelVO._FST_LEG_DPT_DT,
												mFullchannelVO._DPT_CT,
												mFullchannelVO._ARRV_CT,
												mFullchannelVO._ET_TKT_NO,
												null,
												new ResponseCallback<searchTicketNoResultVO>() {
													@Override
													public void onSuccess(
															searchTicketNoResultVO response) {
														mWaitBookDCDialog
																.dismiss();
														if ("0"
																.equals(response._OP_RESULT)
																&& "0"
																		.equals(response._CODE)) {
															List<fullchannelVO> mFullchannelVOList = response._FULL_CHANNEL;
															if (mFullchannelVOList != null
																	&& mFullchannelVOList
																			.size() > 0) {
																fullchannelVO fc = mFullchannelVOList
																		.get(0);
																checkChangeDateById(
																		name,
																		idNo,
																		fc);
															} else {
																UiUtil
																		.showToast(R.string.msg_travel_is_null);
															}
														} else {
															if (!TextUtils
																	.isEmpty(response._MESSAGE)) {
																UiUtil
																		.showToast(response._MESSAGE);
															} else {
																UiUtil
																		.showToast(R.string.msg_travel_is_null);
															}
														}
													}

													@Override
													public void onFailure(
															SOAPException e) {
														mWaitBookDCDialog
																.dismiss();
														UiUtil.showToast(e
																.getErrorMsg());
													}
												});
							}
						}
					}
				});
			}
		} else if (changeType == 4) {
			ll_code.setVisibility(View.GONE);
			// Type 4 routes by passenger count: none gives an error toast; one passenger whose
			// name passes isSelf while isAuth holds is checked directly with the user's own ID
			// number; any other case opens the passenger-selection screen with type 4 and the
			// flight.
			lv_flight.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					if (id >= 0) {
						fullchannelVO mFullchannelVO = mFullchannelVOList
								.get((int) id);
						if (mFullchannelVO._ACQUAINTANCE == null
								|| mFullchannelVO._ACQUAINTANCE.size() == 0) {
							// 返回的信息为空
							UiUtil
									.showToast(R.string.msg_change_failed_person_is_null);
						} else if (mFullchannelVO._ACQUAINTANCE.size() == 1) {
							// 只有一个乘机人，有可能是本人，有可能不是
							fullchannelPersonVO mFullchannelPersonVO = mFullchannelVO._ACQUAINTANCE
									.get(0);
							if (LogicUtils
									.isSelf(mFullchannelPersonVO._PAX_NM)
									&& LogicUtils.isAuth()) {
								// 是本人
								checkToQueryFlight(LogicUtils.getIdNo(),
										mFullchannelVO,
										4);
							} else {
								// 不是本人，跳转到选择乘机人界面
								Intent intent = new Intent(
										ChangeDateSelectFlightActivity.this,
										ChangeDateSelectPersonActivity.class);
								intent
										.putExtra(
												"KEY_CHANGETYPE",
												4);
								intent
										.putExtra(
												"order_info",
												mFullchannelVO);
								startActivity(intent);
							}
						} else {
							// 有多个乘机人，跳转到选择乘机人界面
							Intent intent = new Intent(
									ChangeDateSelectFlightActivity.this,
									ChangeDateSelectPersonActivity.class);
							intent
									.putExtra(
											"KEY_CHANGETYPE",
											4);
							intent
									.putExtra(
											"order_info",
											mFullchannelVO);
							startActivity(intent);
						}
					}
				}
			});
		}
	}

	/**
	 * Records an analytics event, then checks the single passenger directly with type 3, or for
	 * several passengers opens the passenger-selection screen with the ID number, name and flight;
	 * a null flight or empty passenger list gives a toast.
	 */
	private void checkChangeDateById(String name, String idNo,
			fullchannelVO fc) {
		TDUtils.onEvent(R.string.td_event_changedate_id,
				R.string.td_lable_changedate_id_2);
		if (fc != null && fc._ACQUAINTANCE != null
				&& fc._ACQUAINTANCE.size() > 0) {
			// 有乘机人
			if (fc._ACQUAINTANCE.size() == 1) {
				// 调用可退改信息
				checkToQueryFlight(idNo, fc,
						3);
			} else {
				// 有多个
				Intent intent = new Intent(this,
						ChangeDateSelectPersonActivity.class);
				intent
						.putExtra("KEY_CHANGETYPE",
								3);
				intent.putExtra("KEY_ID", idNo);
				intent.putExtra("KEY_NAME", name);
				intent.putExtra("order_info", fc);
				startActivity(intent);
			}
		} else {
			// 乘机人为空
			UiUtil.showToast(R.string.msg_travel_is_null);
		}
	}

	/**
	 * Sends a one-ticket change check and, only when exactly one returned segment matches this
	 * flight and allows a change, builds a ChangeDatePersonInfo from the flight and ticket and
	 * opens the booking screen in change mode.
	 */
	private void checkToQueryFlight(String idNo, final fullchannelVO fc,
			final int type) {
		final List<checkTktPsgVO> ticketList = new ArrayList<checkTktPsgVO>();
		checkTktPsgVO mcheckTktPsgVO = new checkTktPsgVO();
		mcheckTktPsgVO._PSG_NAME = fc._PAX_NM;// 乘机人姓名
		mcheckTktPsgVO._TKT_NO = LogicUtils.getTicketNo(fc._ET_TKT_NO,
				true);// 票号
		// Requires idNo to have at least three characters, or substring throws; for
		// "110101199001011234" this sends "234".
		mcheckTktPsgVO._PSGID_NO = idNo
				.substring(idNo.length() - 3);// 乘机人证件后三位
		ticketList.add(mcheckTktPsgVO);
		showLoadingDialog();
		ChangeTicketCtrl.getInstance().checkChangeTicket(ticketList,
				new ResponseCallback<List<checkChangeVO>>() {
					@Override
					public void onSuccess(List<checkChangeVO> response) {
						mWaitBookDCDialog.dismiss();
						// A null response only closes the dialog, with no message to the user.
						if (response != null) {
							ChangeDatePersonInfo params = new ChangeDatePersonInfo();
							params.date = fc._FST_LEG_DPT_DT;
							params.startCity = fc._DPT_CT;
							params.endCity = fc._ARRV_CT;
							params.startTime = fc._FLT_ATUL_DPT_TM;
							params.endTime = fc._FLT_SCHD_ARRV_TM;
							params.flightNo = fc._FLT_NBR;
							List<ChangeDatePersonInfo.TicketInfo> ticketInfoList = new ArrayList<ChangeDatePersonInfo.TicketInfo>();
							// Only results whose _SEGMENT equals departure city followed by
							// arrival city count; with _DPT_CT "A" and _ARRV_CT "B" a segment must
							// read "AB".
							for (checkChangeVO mcheckChangeVO : response) {
								if ((params.startCity + params.endCity)
										.equals(mcheckChangeVO._SEGMENT)) {
									// 判断是否可退改
									if (!"1".equals(mcheckChangeVO._FZYFLAG)
											&& !"1".equals(mcheckChangeVO._ZYFLAG)) {
										// 验证未通过的
										if (!TextUtils
												.isEmpty(mcheckChangeVO._MESSAGE)) {
											UiUtil
													.showToast(mcheckChangeVO._MESSAGE);
										} else {
											UiUtil
													.showToast(R.string.label_can_not_change);
										}
										return;
									}
									ChangeDatePersonInfo.TicketInfo ticketinfo = new ChangeDatePersonInfo.TicketInfo();
									ticketinfo.ticketNo = mcheckChangeVO._TKT_NO;
									ticketinfo.classCode = mcheckChangeVO._CLASS_CODE;
									ticketinfo.classPrice = mcheckChangeVO._CLASS_PRICE;
									ticketinfo.isChild = "1"
											.equals(mcheckChangeVO._IS_CHD);
									ticketinfo.isCivil = "1"
											.equals(mcheckChangeVO._IS_CIVIL);
									// isAuto is true whenever _FZYFLAG is not "1", so a ticket
									// allowed only through _ZYFLAG counts as automatic.
									ticketinfo.isAuto = !"1"
											.equals(mcheckChangeVO._FZYFLAG);
									ticketinfo.changeRate = mcheckChangeVO._ZYFL;
									ticketInfoList.add(ticketinfo);
								}
							}
							// The request holds one ticket, so exactly one matching segment is
							// needed: zero matches (0 ≠ 1) or two matches (2 ≠ 1) both refuse the
							// change.
							if (ticketInfoList.size() != ticketList.size()) {
								UiUtil
										.showToast(R.string.label_can_not_change);
							} else {
								params.ticketInfoList = ticketInfoList;
								// The analytics event depends on the route: type 3 logs the
								// ID-search label, type 4 the ticket label.
								if (type == 3) {
									TDUtils
											.onEvent(
													R.string.td_event_changedate_id,
													R.string.td_lable_changedate_id_3);
								} else if (type == 4) {
									TDUtils
											.onEvent(
													R.string.td_event_changedate_ticket,
													R.string.td_lable_changedate_ticket_3);
								}
								Intent intent = new Intent(
										ChangeDateSelectFlightActivity.this,
										TicketBookingActivity.class);
								intent
										.putExtra(
												"is_change_ticket",
												true);
								intent
										.putExtra(
												"changedate_info",
												params);
								startActivity(intent);
							}
						}
					}

					@Override
					public void onFailure(SOAPException e) {
						mWaitBookDCDialog.dismiss();
						// Prefers the server's error text and falls back to the generic
						// cannot-change message when it is empty.
						String msg = e.getErrorMsg();
						if (!TextUtils.isEmpty(msg)) {
							UiUtil.showToast(msg);
						} else {
							UiUtil
									.showToast(R.string.label_can_not_change);
						}
					}
				});
	}

	/**
	 * Builds a new full-screen dialog per request that cannot be cancelled and hides its cancel
	 * control, so only the request callbacks can close it.
	 */
	private void showLoadingDialog() {
		mWaitBookDCDialog = new WaitingDialogFullScreen(this);
		mWaitBookDCDialog.setCancelable(false);
		mWaitBookDCDialog.hideCancel();
		mWaitBookDCDialog.show();
	}
}
