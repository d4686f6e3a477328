/*
 * Lets the user pick which passengers on a booked flight should have their ticket date changed,
 * asks the server whether each picked ticket can be changed, and then opens the booking screen
 * with the old flight details. The intent extra "order_info" is read as an orderInfoVO in order
 * mode and as a fullchannelVO otherwise; initView builds one passenger row per person into
 * ll_peer, plus ll_peer2 for a second order segment. A button click runs getChangeTicketList,
 * which reads checked rows by position, then sends ChangeTicketCtrl.checkChangeTicket. The success
 * callback filters the reply by segment and starts TicketBookingActivity. Row position in each
 * container must equal position in the backing list.
 */
package com.neusoft.szair.ui.newui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.ChangeTicketCtrl;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.model.newui.changedate.checkChangeVO;
import com.neusoft.szair.model.newui.changedate.checkTktPsgVO;
import com.neusoft.szair.model.newui.fullchannel.fullchannelPersonVO;
import com.neusoft.szair.model.newui.fullchannel.fullchannelVO;
import com.neusoft.szair.model.ordersearch.orderInfoVO;
import com.neusoft.szair.model.ordersearch.orderPnrInfoVO;
import com.neusoft.szair.model.ordersearch.passengerInfoVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.newui.ChangeDatePersonInfo.TicketInfo;
import com.neusoft.szair.ui.ticketbooking.ChildException;
import com.neusoft.szair.ui.ticketbooking.TicketBookingActivity;
import com.neusoft.szair.util.LogicUtils;
import com.neusoft.szair.util.TDUtils;

import java.util.ArrayList;
import java.util.List;

public class ChangeDateSelectPersonActivity extends BaseActivity {
	// 改期类型 1用订单号 2用会员机票 3用身份证 4用票号

	public static final int CHANGETYPE_ORDER = 1;
	public static final int CHANGETYPE_FLY = 2;
	public static final int CHANGETYPE_ID = 3;
	public static final int CHANGETYPE_TICKET = 4;
	
	/**
	 * Intent extra keys; KEY_ID and KEY_NAME are read only when the change type is CHANGETYPE_ID.
	 */
	public static final String KEY_CHANGETYPE = "KEY_CHANGETYPE";
	public static final String KEY_ID = "KEY_ID";
	public static final String KEY_NAME = "KEY_NAME";

	/**
	 * Falls back to CHANGETYPE_ORDER when the extra is absent; it decides which data model is read
	 * and how the ID digits are found.
	 */
	private int changeType;

	/**
	 * Created anew by showLoadingDialog before every request; both callbacks and the cancel button
	 * dismiss whichever dialog this field currently holds.
	 */
	private WaitingDialogFullScreen mWaitBookDCDialog;

	private TextView tv_city_from_to, tv_city_from_to2;

	/**
	 * ll_peer holds rows for the first or only segment; ll_peer2 is shown only in order mode when
	 * the order has a second segment. Child index i matches list index i.
	 */
	private LinearLayout ll_peer, ll_peer2;

	/**
	 * Passengers taken from the fullchannelVO's _ACQUAINTANCE; used only outside order mode.
	 */
	private List<fullchannelPersonVO> fullchannelVOList;

	private List<passengerInfoVO> passengerInfoVOList;// 订单结果列表

	private Button btn_changedate, btn_changedate2;

	/**
	 * oldFlightInfoBack is created only when the order has more than one segment, so it is null in
	 * every other case.
	 */
	private ChangeDatePersonInfo oldFlightInfo, oldFlightInfoBack;// 要改期的航班信息

	/**
	 * Also supplies _INDVL_ID_NBR, the ID source for the user's own row in CHANGETYPE_FLY.
	 */
	private fullchannelVO selfFullchannelVO;

	/**
	 * Set only for CHANGETYPE_ID; otherwise null, so the equals(changeName) tests are false.
	 */
	private String changeIdNo = null;
	private String changeName = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setTitleBar puts the layout in place, so it must run before initView looks up views.
		setTitleBar(R.layout.layout_newui_changedate_select_person,
				getString(R.string.btn_changedate));
		initView();
	}

	private void initView() {
		// 加入任务集合
		SzAirApplication.getInstance().addActivity(this);

		tv_city_from_to = (TextView) findViewById(R.id.tv_city_from_to);
		ll_peer = (LinearLayout) findViewById(R.id.ll_peer);
		btn_changedate = (Button) findViewById(R.id.btn_changedate);

		tv_city_from_to2 = (TextView) findViewById(R.id.tv_city_from_to2);
		ll_peer2 = (LinearLayout) findViewById(R.id.ll_peer2);
		btn_changedate2 = (Button) findViewById(R.id.btn_changedate2);

		changeType = getIntent().getIntExtra(KEY_CHANGETYPE, CHANGETYPE_ORDER);

		oldFlightInfo = new ChangeDatePersonInfo();

		// Order mode: segment details come from the first passenger's flight list, while each
		// passenger's ticket number is later read from that passenger's own _FLIGHT_INFO at the
		// same index.
		if (changeType == CHANGETYPE_ORDER) {

			orderInfoVO mOrderInfoVO = (orderInfoVO) getIntent()
					.getSerializableExtra("order_info");
			passengerInfoVOList = mOrderInfoVO._PASSENGERS;

			orderPnrInfoVO mOrderPnrInfoVO = mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO
					.get(0);
			oldFlightInfo.date = mOrderPnrInfoVO._DEP_DATE;
			oldFlightInfo.startCity = mOrderPnrInfoVO._ORG_CITY;
			oldFlightInfo.endCity = mOrderPnrInfoVO._DST_CITY;
			oldFlightInfo.startTime = mOrderPnrInfoVO._DEP_TIME;
			oldFlightInfo.endTime = mOrderPnrInfoVO._ARR_TIME;
			oldFlightInfo.flightNo = mOrderPnrInfoVO._FLIGHT_NO;

			// City codes are turned into full names via the city dictionary and joined with "-".
			tv_city_from_to.setText(DicDataCityCtrl.getInstance()
					.getCityByShortName(mOrderPnrInfoVO._ORG_CITY)._FULL_NAME
					+ "-"
					+ DicDataCityCtrl.getInstance()
							.getCityByShortName(mOrderPnrInfoVO._DST_CITY)._FULL_NAME);
			// A second segment makes the second title, list and button visible.
			if (mOrderInfoVO._PASSENGERS.get(0)._FLIGHT_INFO.size() > 1) {
				tv_city_from_to2.setVisibility(View.VISIBLE);
				ll_peer2.setVisibility(View.VISIBLE);
				btn_changedate2.setVisibility(View.VISIBLE);

				oldFlightInfoBack = new ChangeDatePersonInfo();

				orderPnrInfoVO mOrderPnrInfoVOBack = mOrderInfoVO._PASSENGERS
						.get(0)._FLIGHT_INFO.get(1);
				oldFlightInfoBack.date = mOrderPnrInfoVOBack._DEP_DATE;
				oldFlightInfoBack.startCity = mOrderPnrInfoVOBack._ORG_CITY;
				oldFlightInfoBack.endCity = mOrderPnrInfoVOBack._DST_CITY;
				oldFlightInfoBack.startTime = mOrderPnrInfoVOBack._DEP_TIME;
				oldFlightInfoBack.endTime = mOrderPnrInfoVOBack._ARR_TIME;
				oldFlightInfoBack.flightNo = mOrderPnrInfoVOBack._FLIGHT_NO;

				tv_city_from_to2.setText(DicDataCityCtrl.getInstance()
						.getCityByShortName(mOrderPnrInfoVOBack._ORG_CITY)._FULL_NAME
						+ "-"
						+ DicDataCityCtrl.getInstance()
								.getCityByShortName(mOrderPnrInfoVOBack._DST_CITY)._FULL_NAME);

				// Rows go into ll_peer2 in list order, so getChangeTicketList(true) can map child
				// i back to passengerInfoVOList.get(i).
				for (int i = 0; i < passengerInfoVOList.size(); i++) {
					addPersonItem(passengerInfoVOList.get(i), true);
				}

				// Same flow as the first button, but it reads ll_peer2 and segment index 1 and
				// hands the reply to checkChangeTicketResponseBack.
				btn_changedate2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						List<checkTktPsgVO> changeTicketList;

						try {
							// ChildException means a validation toast was already shown, so the
							// click ends without a request.
							changeTicketList = getChangeTicketList(true);
						} catch (ChildException e1) {
							return;
						}
						final List<checkTktPsgVO> ticketList = changeTicketList;
						if (ticketList == null || ticketList.size() == 0) {
							UiUtil.showToast(R.string.label_choose_person);
							return;
						}
						// The dialog must exist before the request starts, because both callbacks
						// call dismiss on it.
						showLoadingDialog();
						// The returned thread id is what lets the dialog's cancel button abort
						// this exact request.
						final String threadId = ChangeTicketCtrl.getInstance()
								.checkChangeTicket(ticketList,
										new ResponseCallback<List<checkChangeVO>>() {

											@Override
											public void onSuccess(
													List<checkChangeVO> response) {
												mWaitBookDCDialog.dismiss();
												if (response != null) {
													checkChangeTicketResponseBack(
															response,
															ticketList);
												}
											}

											@Override
											public void onFailure(
													SOAPException e) {
												mWaitBookDCDialog.dismiss();
												UiUtil.showToast(e
														.getErrorMsg());

											}
										});

						// Cancelling closes the dialog and drops the request, so neither callback
						// acts on it afterwards.
						mWaitBookDCDialog.dismiss_Btn
								.setOnClickListener(new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										mWaitBookDCDialog.dismiss();
										ChangeTicketCtrl.getInstance()
												.cancelRequest(threadId);
									}
								});
					}
				});
			}

			for (int i = 0; i < passengerInfoVOList.size(); i++) {
				addPersonItem(passengerInfoVOList.get(i), false);
			}
		} else {
			// Non-order modes carry a single segment in a fullchannelVO, so only the first section
			// is filled.
			selfFullchannelVO = (fullchannelVO) getIntent().getSerializableExtra("order_info");
			tv_city_from_to.setText(LogicUtils.getCityName(selfFullchannelVO._DPT_CT)
							+ "-"
							+ LogicUtils.getCityName(selfFullchannelVO._ARRV_CT));

			fullchannelVOList = selfFullchannelVO._ACQUAINTANCE;

			// Start time uses the actual departure time field and end time the scheduled arrival
			// field.
			oldFlightInfo.date = selfFullchannelVO._FST_LEG_DPT_DT;
			oldFlightInfo.startCity = selfFullchannelVO._DPT_CT;
			oldFlightInfo.endCity = selfFullchannelVO._ARRV_CT;
			oldFlightInfo.startTime = selfFullchannelVO._FLT_ATUL_DPT_TM;
			oldFlightInfo.endTime = selfFullchannelVO._FLT_SCHD_ARRV_TM;
			oldFlightInfo.flightNo = selfFullchannelVO._FLT_NBR;

			// Only the ID mode receives the ID holder's number and name from the caller.
			if (changeType == CHANGETYPE_ID) {
				changeIdNo = getIntent().getStringExtra(KEY_ID);
				changeName = getIntent().getStringExtra(KEY_NAME);
			}

			for (int i = 0; i < fullchannelVOList.size(); i++) {
				addPersonItem(fullchannelVOList.get(i));
			}
		}

		// Shared first-segment button for all change types; passes isBack false.
		btn_changedate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<checkTktPsgVO> changeTicketList;

				try {
					changeTicketList = getChangeTicketList(false);
				} catch (ChildException e1) {
					return;
				}
				final List<checkTktPsgVO> ticketList = changeTicketList;
				if (ticketList == null || ticketList.size() == 0) {
					UiUtil.showToast(R.string.label_choose_person);
					return;
				}
				showLoadingDialog();
				final String threadId = ChangeTicketCtrl.getInstance()
						.checkChangeTicket(ticketList,
								new ResponseCallback<List<checkChangeVO>>() {

									@Override
									public void onSuccess(
											List<checkChangeVO> response) {
										mWaitBookDCDialog.dismiss();
										if (response != null) {
											checkChangeTicketResponse(response,
													ticketList);
										}
									}

									@Override
									public void onFailure(SOAPException e) {
										mWaitBookDCDialog.dismiss();
										UiUtil.showToast(e.getErrorMsg());

									}
								});

				mWaitBookDCDialog.dismiss_Btn
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								mWaitBookDCDialog.dismiss();
								ChangeTicketCtrl.getInstance()
										.cancelRequest(threadId);
							}
						});
			}
		});
	}

	/**
	 * Only reply rows whose _SEGMENT equals start city plus end city are used; with "AAA" and
	 * "BBB" only "AAABBB" rows count. Each such row must have _FZYFLAG or _ZYFLAG set to "1". The
	 * first row that fails stops the whole change, showing the server _MESSAGE or a generic toast.
	 */
	private void checkChangeTicketResponse(List<checkChangeVO> response,
			List<checkTktPsgVO> ticketList) {
		List<TicketInfo> ticketInfoList = new ArrayList<ChangeDatePersonInfo.TicketInfo>();
		for (checkChangeVO mCheckChangeVO : response) {
			if (!(oldFlightInfo.startCity + oldFlightInfo.endCity)
					.equals(mCheckChangeVO._SEGMENT)) {
				continue;
			}
			if ("1".equals(mCheckChangeVO._FZYFLAG)
					|| "1".equals(mCheckChangeVO._ZYFLAG)) {
				TicketInfo ticketInfo = new TicketInfo();
				ticketInfo.ticketNo = mCheckChangeVO._TKT_NO;
				ticketInfo.classCode = mCheckChangeVO._CLASS_CODE;
				ticketInfo.classPrice = mCheckChangeVO._CLASS_PRICE;
				ticketInfo.isChild = "1".equals(mCheckChangeVO._IS_CHD);
				ticketInfo.isCivil = "1".equals(mCheckChangeVO._IS_CIVIL);
				// isAuto is false when _FZYFLAG is "1"; otherwise this branch was reached through
				// _ZYFLAG, and isAuto is true.
				ticketInfo.isAuto = "1".equals(mCheckChangeVO._FZYFLAG) ? false
						: true;
				ticketInfo.changeRate = mCheckChangeVO._ZYFL;
				ticketInfoList.add(ticketInfo);
			} else if (!TextUtils.isEmpty(mCheckChangeVO._MESSAGE)) {
				UiUtil.showToast(mCheckChangeVO._MESSAGE);
				return;
			} else {
				UiUtil.showToast(R.string.label_can_not_change);
				return;
			}
		}
		// Every requested ticket needs an accepted row: if two passengers were sent but only one
		// segment row came back, nothing proceeds.
		if (ticketInfoList.size() != ticketList.size()) {
			UiUtil.showToast(R.string.label_can_not_change);
			return;
		}

		// oldFlightInfo is reused across clicks, so each successful check overwrites the previous
		// ticket list before it is sent as an extra.
		oldFlightInfo.ticketInfoList = ticketInfoList;

		// An analytics event is logged for the current change type before navigation.
		if (changeType == CHANGETYPE_ID) {
			TDUtils.onEvent(R.string.td_event_changedate_id,
					R.string.td_lable_changedate_id_3);
		}else if(changeType == CHANGETYPE_TICKET){
			TDUtils.onEvent(R.string.td_event_changedate_ticket,
					R.string.td_lable_changedate_ticket_3);
		}else if(changeType == CHANGETYPE_ORDER){
			TDUtils.onEvent(R.string.td_event_changedate_order,
					R.string.td_lable_changedate_order_2);
		}else if(changeType == CHANGETYPE_FLY){
			TDUtils.onEvent(R.string.td_event_changedate_fly,
					R.string.td_lable_changedate_fly_2);
		}
		Intent intent = new Intent(ChangeDateSelectPersonActivity.this,
				TicketBookingActivity.class);
		// TicketBookingActivity reads these two extras to switch into date-change booking.
		intent.putExtra("is_change_ticket", true);
		intent.putExtra("changedate_info",
				oldFlightInfo);
		startActivity(intent);
	}

	/**
	 * Mirrors checkChangeTicketResponse for the second segment, matching against
	 * oldFlightInfoBack's cities. It always logs the order event, since a second segment exists
	 * only in order mode.
	 */
	private void checkChangeTicketResponseBack(List<checkChangeVO> response,
			List<checkTktPsgVO> ticketList) {
		List<TicketInfo> ticketInfoList = new ArrayList<ChangeDatePersonInfo.TicketInfo>();
		for (checkChangeVO mCheckChangeVO : response) {
			if (!(oldFlightInfoBack.startCity + oldFlightInfoBack.endCity)
					.equals(mCheckChangeVO._SEGMENT)) {
				continue;
			}
			if ("1".equals(mCheckChangeVO._FZYFLAG)
					|| "1".equals(mCheckChangeVO._ZYFLAG)) {
				TicketInfo ticketInfo = new TicketInfo();
				ticketInfo.ticketNo = mCheckChangeVO._TKT_NO;
				ticketInfo.classCode = mCheckChangeVO._CLASS_CODE;
				ticketInfo.classPrice = mCheckChangeVO._CLASS_PRICE;
				ticketInfo.isChild = "1".equals(mCheckChangeVO._IS_CHD);
				ticketInfo.isCivil = "1".equals(mCheckChangeVO._IS_CIVIL);
				ticketInfo.changeRate = mCheckChangeVO._ZYFL;
				ticketInfo.isAuto = "1".equals(mCheckChangeVO._FZYFLAG) ? false
						: true;
				ticketInfoList.add(ticketInfo);
			} else if (!TextUtils.isEmpty(mCheckChangeVO._MESSAGE)) {
				UiUtil.showToast(mCheckChangeVO._MESSAGE);
				return;
			} else {
				UiUtil.showToast(R.string.label_can_not_change);
				return;
			}
		}
		if (ticketInfoList.size() != ticketList.size()) {
			UiUtil.showToast(R.string.label_can_not_change);
			return;
		}

		oldFlightInfoBack.ticketInfoList = ticketInfoList;

				TDUtils.onEvent(R.string.td_event_changedate_order,
						R.string.td_lable_changedate_order_2);
		
		Intent intent = new Intent(ChangeDateSelectPersonActivity.this,
				TicketBookingActivity.class);
		intent.putExtra("is_change_ticket", true);
		intent.putExtra("changedate_info",
				oldFlightInfoBack);
		startActivity(intent);
	}

	/**
	 * Builds one request entry per checked row, mapping child index to the same index in the data
	 * list. Order mode takes the last three characters of the certificate number from the order
	 * and the ticket number from segment 0 or 1. Other modes take the ID digits from the account,
	 * the intent or the row's input. Any invalid ID shows a toast and throws ChildException,
	 * discarding the whole list.
	 */
	public List<checkTktPsgVO> getChangeTicketList(boolean isBack)
			throws ChildException {
		List<checkTktPsgVO> ticketList = new ArrayList<checkTktPsgVO>();
		if (changeType == CHANGETYPE_ORDER) {
			if (isBack) {
				int childCount = ll_peer2.getChildCount();
				for (int i = 0; i < childCount; i++) {
					View convertView = ll_peer2.getChildAt(i);
					CheckBox cb_person_is_select = (CheckBox) convertView
							.findViewById(R.id.cb_person_is_select);
					if (cb_person_is_select.isChecked()) {
						checkTktPsgVO mCheckTktPsgVO = new checkTktPsgVO();
						passengerInfoVO mPassengerInfoVO = passengerInfoVOList
								.get(i);
						String certNo = mPassengerInfoVO._CERT_NO;
						// A certificate number longer than three characters gives its last three,
						// e.g. "123456789" gives "789"; a shorter or null one leaves _PSGID_NO
						// unset.
						if (certNo != null && certNo.length() > 3) {
							mCheckTktPsgVO._PSGID_NO = certNo.substring(certNo
									.length() - 3);
						}

						mCheckTktPsgVO._PSG_NAME = mPassengerInfoVO._PASSENGER_NAME;
						mCheckTktPsgVO._TKT_NO = mPassengerInfoVO._FLIGHT_INFO
								.get(1)._TICKET_NO;
						ticketList.add(mCheckTktPsgVO);
					}
				}
			} else {
				int childCount = ll_peer.getChildCount();
				for (int i = 0; i < childCount; i++) {
					View convertView = ll_peer.getChildAt(i);
					CheckBox cb_person_is_select = (CheckBox) convertView
							.findViewById(R.id.cb_person_is_select);
					if (cb_person_is_select.isChecked()) {
						checkTktPsgVO mCheckTktPsgVO = new checkTktPsgVO();
						passengerInfoVO mPassengerInfoVO = passengerInfoVOList
								.get(i);
						String certNo = mPassengerInfoVO._CERT_NO;
						if (certNo != null && certNo.length() > 3) {
							mCheckTktPsgVO._PSGID_NO = certNo.substring(certNo
									.length() - 3);
						}

						mCheckTktPsgVO._PSG_NAME = mPassengerInfoVO._PASSENGER_NAME;
						mCheckTktPsgVO._TKT_NO = mPassengerInfoVO._FLIGHT_INFO
								.get(0)._TICKET_NO;
						ticketList.add(mCheckTktPsgVO);
					}
				}
			}
		} else {
			int childCount = ll_peer.getChildCount();
			for (int i = 0; i < childCount; i++) {
				View convertView = ll_peer.getChildAt(i);
				CheckBox cb_person_is_select = (CheckBox) convertView
						.findViewById(R.id.cb_person_is_select);
				EditText et_id_last_three = (EditText) convertView
						.findViewById(R.id.et_id_last_three);
				if (cb_person_is_select.isChecked()) {
					checkTktPsgVO mCheckTktPsgVO = new checkTktPsgVO();
					fullchannelPersonVO mFullchannelVO = fullchannelVOList
							.get(i);
					// ID mode checks three sources in order: the logged-in, authenticated user's
					// own ID; the ID passed in when the name equals changeName; otherwise the
					// digits typed on the row.
					if (changeType == CHANGETYPE_ID) {
						if (LogicUtils.isSelf(mFullchannelVO._PAX_NM)
								&& LogicUtils.isAuth()) {
							String idNo = LogicUtils.getIdNo();
							if (TextUtils.isEmpty(idNo) || idNo.length() < 3) {
								UiUtil.showToast(R.string.msg_id_is_error);
								throw new ChildException();
							} else {
								mCheckTktPsgVO._PSGID_NO = idNo.substring(idNo
										.length() - 3);
							}
						} else if (mFullchannelVO._PAX_NM.equals(changeName)) {
							if (TextUtils.isEmpty(changeIdNo)
									|| changeIdNo.length() < 3) {
								UiUtil.showToast(R.string.msg_id_is_error);
								throw new ChildException();
							} else {
								mCheckTktPsgVO._PSGID_NO = changeIdNo
										.substring(changeIdNo.length() - 3);
							}
						} else {
							String certNo = et_id_last_three.getText()
									.toString();
							// Typed input must be exactly three characters; "12" or "1234" is
							// rejected.
							if (certNo == null || certNo.length() != 3) {
								UiUtil.showToast(R.string.msg_id_is_error);
								throw new ChildException();
							} else {
								mCheckTktPsgVO._PSGID_NO = certNo;
							}
						}
					} else if (changeType == CHANGETYPE_TICKET) {
						if (LogicUtils.isSelf(mFullchannelVO._PAX_NM)
								&& LogicUtils.isAuth()) {
							String idNo = LogicUtils.getIdNo();
							if (TextUtils.isEmpty(idNo) || idNo.length() < 3) {
								UiUtil.showToast(R.string.msg_id_is_error);
								throw new ChildException();
							} else {
								mCheckTktPsgVO._PSGID_NO = idNo.substring(idNo
										.length() - 3);
							}
						} else {
							String certNo = et_id_last_three.getText()
									.toString();
							if (certNo == null || certNo.length() != 3) {
								UiUtil.showToast(R.string.msg_id_is_error);
								throw new ChildException();
							} else {
								mCheckTktPsgVO._PSGID_NO = certNo;
							}
						}
					} else if (changeType == CHANGETYPE_FLY) {
						// In CHANGETYPE_FLY the user's own row takes the ID from
						// selfFullchannelVO; when that is empty, _PSGID_NO stays unset and no
						// error is raised.
						if (LogicUtils.isSelf(mFullchannelVO._PAX_NM)) {
							if (!TextUtils
									.isEmpty(selfFullchannelVO._INDVL_ID_NBR)) {
								mCheckTktPsgVO._PSGID_NO = selfFullchannelVO._INDVL_ID_NBR
										.substring(selfFullchannelVO._INDVL_ID_NBR
												.length() - 3);
							}
						} else {
							String certNo = et_id_last_three.getText()
									.toString();
							if (certNo == null || certNo.length() != 3) {
								UiUtil.showToast(R.string.msg_id_is_error);
								throw new ChildException();
							} else {
								mCheckTktPsgVO._PSGID_NO = certNo;
							}
						}
					} else {
						String certNo = et_id_last_three.getText().toString();
						if (certNo == null || certNo.length() != 3) {
							UiUtil.showToast(R.string.msg_id_is_error);
							throw new ChildException();
						} else {
							mCheckTktPsgVO._PSGID_NO = certNo;
						}
					}
					mCheckTktPsgVO._PSG_NAME = mFullchannelVO._PAX_NM;
					mCheckTktPsgVO._TKT_NO = mFullchannelVO._ET_TKT_NO;
					ticketList.add(mCheckTktPsgVO);
				}
			}
		}
		return ticketList;
	}

	/**
	 * Adds one row to ll_peer for a fullchannel passenger. Whether the three-digit input is shown
	 * follows the same self, auth and changeName tests that getChangeTicketList uses to decide
	 * whether it reads the typed digits.
	 */
	private void addPersonItem(final fullchannelPersonVO mFullchannelVO) {
		View convertView = LayoutInflater.from(this).inflate(
				R.layout.item_newui_changedate_person, null);

		View ll_checkbox = convertView.findViewById(R.id.ll_checkbox);
		final CheckBox cb_person_is_select = (CheckBox) convertView
				.findViewById(R.id.cb_person_is_select);
		TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
		TextView tv_is_self = (TextView) convertView
				.findViewById(R.id.tv_is_self);
		TextView tv_ticket_no = (TextView) convertView
				.findViewById(R.id.tv_ticket_no);

		View last_three_id_num = convertView
				.findViewById(R.id.last_three_id_num);

		// Tapping anywhere on the checkbox area flips the checkbox, not just the box itself.
		ll_checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cb_person_is_select.isChecked()) {
					cb_person_is_select.setChecked(false);
				} else {
					cb_person_is_select.setChecked(true);
				}
			}
		});

		tv_name.setText(mFullchannelVO._PAX_NM);
		tv_ticket_no.setText(mFullchannelVO._ET_TKT_NO);

		// ID mode labels each row as the user, the ID holder or another person. The input is
		// hidden when the ID can come from the intent or an authenticated account.
		if (changeType == CHANGETYPE_ID) {
			if (LogicUtils.isSelf(mFullchannelVO._PAX_NM)
					) {
				tv_is_self.setText(R.string.label_is_self);
				if(mFullchannelVO._PAX_NM.equals(changeName) || LogicUtils.isAuth()){
					last_three_id_num.setVisibility(View.GONE);
				}else{
					last_three_id_num.setVisibility(View.VISIBLE);
				}
			} else if (mFullchannelVO._PAX_NM.equals(changeName)) {
				tv_is_self.setText(R.string.label_is_id_host);
				last_three_id_num.setVisibility(View.GONE);
			} else {
				tv_is_self.setText(R.string.label_is_not_self);

				last_three_id_num.setVisibility(View.VISIBLE);
			}
		} else if (changeType == CHANGETYPE_TICKET) {
			if (LogicUtils.isSelf(mFullchannelVO._PAX_NM)) {
				tv_is_self.setText(R.string.label_is_self);
				if(LogicUtils.isAuth()){
					last_three_id_num.setVisibility(View.GONE);
				}else{
					last_three_id_num.setVisibility(View.VISIBLE);
				}
			} else {
				tv_is_self.setText(R.string.label_is_not_self);

				last_three_id_num.setVisibility(View.VISIBLE);
			}
		} else if (changeType == CHANGETYPE_FLY) {
			if (LogicUtils.isSelf(mFullchannelVO._PAX_NM)) {
				tv_is_self.setText(R.string.label_is_self);

				last_three_id_num.setVisibility(View.GONE);
			} else {
				tv_is_self.setText(R.string.label_is_not_self);

				last_three_id_num.setVisibility(View.VISIBLE);
			}
		}
		// Appended in list order so child index equals index in fullchannelVOList.
		ll_peer.addView(convertView);
	}

	/**
	 * Adds one order-mode row to ll_peer or, when isBack is true, to ll_peer2. The three-digit
	 * input is always hidden because the certificate number comes from the order.
	 */
	private void addPersonItem(final passengerInfoVO mPassengerInfoVO,
			boolean isBack) {
		View convertView = LayoutInflater.from(this).inflate(
				R.layout.item_newui_changedate_person, null);

		View ll_checkbox = convertView.findViewById(R.id.ll_checkbox);
		final CheckBox cb_person_is_select = (CheckBox) convertView
				.findViewById(R.id.cb_person_is_select);
		TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
		TextView tv_is_self = (TextView) convertView
				.findViewById(R.id.tv_is_self);
		TextView tv_ticket_no = (TextView) convertView
				.findViewById(R.id.tv_ticket_no);

		View last_three_id_num = convertView
				.findViewById(R.id.last_three_id_num);

		ll_checkbox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cb_person_is_select.isChecked()) {
					cb_person_is_select.setChecked(false);
				} else {
					cb_person_is_select.setChecked(true);
				}
			}
		});

		last_three_id_num.setVisibility(View.GONE);

		if (LogicUtils.isSelf(mPassengerInfoVO._PASSENGER_NAME)) {
			tv_is_self.setText(R.string.label_is_self);
		} else {
			tv_is_self.setText(R.string.label_is_not_self);
		}
		tv_name.setText(mPassengerInfoVO._PASSENGER_NAME);
		if (isBack) {
			// When the segment's _PNR_STATUS is "8", the ticket number is replaced by the
			// label_changedate_end text. The checkbox becomes INVISIBLE, which keeps the row
			// layout aligned.
			if ("8".equals((mPassengerInfoVO._FLIGHT_INFO.get(1)._PNR_STATUS))) {
				tv_ticket_no.setText(R.string.label_changedate_end);
				cb_person_is_select.setVisibility(View.INVISIBLE);
			} else {
				tv_ticket_no.setText(mPassengerInfoVO._FLIGHT_INFO.get(1)._TICKET_NO);
			}
		} else {
			if ("8".equals((mPassengerInfoVO._FLIGHT_INFO.get(0)._PNR_STATUS))) {
				tv_ticket_no.setText(R.string.label_changedate_end);
				cb_person_is_select.setVisibility(View.INVISIBLE);
			} else {
				tv_ticket_no.setText(mPassengerInfoVO._FLIGHT_INFO.get(0)._TICKET_NO);
			}
		}
		// The container must match isBack, because getChangeTicketList(isBack) reads that
		// container and that segment index.
		if (isBack) {
			ll_peer2.addView(convertView);
		} else {
			ll_peer.addView(convertView);
		}
	}

	/**
	 * Not cancelable, so back presses do not close it; only a callback or dismiss_Btn does.
	 */
	private void showLoadingDialog() {
		mWaitBookDCDialog = new WaitingDialogFullScreen(
				ChangeDateSelectPersonActivity.this);
		mWaitBookDCDialog.setCancelable(false);
		mWaitBookDCDialog.show();
	}

}
