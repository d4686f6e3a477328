/*
 * Lets the user pick which passengers' tickets to refund on each of two flight segments of an
 * order passed in the launching intent, then submits the refund and reports the outcome. Rows are
 * built per passenger for segment "0" and segment "1" entries, and each enabled row's checkbox
 * adds or removes an identifier in a shared selection list. The refund button checks the network
 * and the selection, may block with a notice when only children would stay unselected, and
 * otherwise asks for confirmation before calling the refund controller. On success the local order
 * is marked refunded, the rows are rebuilt from it and the updated order is set as the activity
 * result.
 */
package com.neusoft.szair.ui.ordermanagement;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.TicketRefundCtrl;
import com.neusoft.szair.model.ordersearch.orderInfoVO;
import com.neusoft.szair.model.ordersearch.orderPnrInfoVO;
import com.neusoft.szair.model.ordersearch.passengerInfoVO;
import com.neusoft.szair.model.returnticket.returnTicketIdentifyVO;
import com.neusoft.szair.model.returnticket.returnTicketResultVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.util.LogicUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundActivity extends BaseActivity implements View.OnClickListener {
	private TextView refundInLineText;
	private LinearLayout refundInboundLayout;
	private TextView refundOutLineText;
	private LinearLayout refundOutboundLayout;
	private Button sureRefundButton;
	/**
	 * Singleton obtained in initView; it issues the refund request and cancels it by the id that
	 * request returns.
	 */
	private TicketRefundCtrl returnTicketCtrl;

	private WaitingDialogFullScreen mWaitBookDCDialog;
	private orderInfoVO mOrderInfoVO;

	/**
	 * Result code set together with the updated order after a successful refund.
	 */
	private static final int REFUND = 110;

	private CustomDialog mDialog;
	private CustomDialog mCheckInFlight_Dialog;
	/**
	 * Filled lazily from the order's passenger list on the first row build; it is the same list
	 * object, so status changes made in updatePnrStatus also change mOrderInfoVO.
	 */
	private List<passengerInfoVO> passengerInfo = null;
	/**
	 * Shared selection: checkbox listeners add and remove entries, onClick and checkReturnTicket
	 * read it, returnTicket sends it, and updatePnrStatus clears it after success.
	 */
	private List<returnTicketIdentifyVO> returnTicketList  = new ArrayList<returnTicketIdentifyVO>();
	private CustomDialog reTiketDialog;
	/**
	 * Taken from the first flight entry of the first passenger and shown between the two hint
	 * strings in the confirmation dialog.
	 */
	private String dialog_hint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.refund_activity, getString(R.string.btn_refund));
		initView();
		setListener();

	}

	private void initView() {
		SzAirApplication.getInstance().addActivity(this);
		refundInLineText = (TextView) findViewById(R.id.refundInLineText);
		refundInboundLayout = (LinearLayout) findViewById(R.id.refundInboundLayout);
		refundOutLineText = (TextView) findViewById(R.id.refundOutLineText);
		refundOutboundLayout = (LinearLayout) findViewById(R.id.refundOutboundLayout);
		sureRefundButton = (Button) findViewById(R.id.sureRefundButton);
		returnTicketCtrl = TicketRefundCtrl.getInstance();
		// The order must be read before the two row builders run, since they take the passenger
		// list from it.
		mOrderInfoVO = (orderInfoVO) getIntent().getSerializableExtra(
				"order_info");

		addInItemView();
		addOutItemView();
	}

	private void setListener() {
		sureRefundButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sureRefundButton:
			boolean av = UiUtil.isNetAvailable();
			if (!av) {
				UiUtil.showToast(getString(R.string.network_unavailable));
			} else {
				// With nothing selected only a toast is shown and no dialog opens.
				if (returnTicketList == null || returnTicketList.size() == 0) {
					UiUtil.showToast(getString(R.string.order_returnticket_notice));
				} else {
					// When checkReturnTicket reports that only children would be left, the notice
					// below offers just a dismiss button and no refund is started.
					if(checkReturnTicket()){
						
						reTiketDialog = new CustomDialog(this);
						reTiketDialog.setDialogTitleImage(R.drawable.alert_msg2x);
						reTiketDialog.setHeadTitleText(getString(R.string.btn_pay));
						reTiketDialog.setDialogTitleText(getString(R.string.notice));
						reTiketDialog
						.setDialogContent(
								getString(R.string.only_child_notice),
								Gravity.CENTER, 17);
						reTiketDialog
								.setLeftListener(null, 0,
										mLeftTimeOutListener);
						reTiketDialog.setCancelable(false);
						reTiketDialog.show();
					}else{
						
						mDialog = new CustomDialog(this);
						mDialog.setDialogTitleImage(R.drawable.alert_msg2x);
						mDialog.setHeadTitleText(getString(R.string.order_detail));
						mDialog.setDialogTitleText(getString(R.string.notice));
						// Confirmation dialog; its left button dismisses and calls returnTicket,
						// its right button only dismisses.
						mDialog.setDialogContent(getString(R.string.order_refund_hint1)+dialog_hint+getString(R.string.order_refund_hint2),18,Gravity.LEFT);
						mDialog.setLeftListener(getString(R.string.btn_refund), 0,mReturnTicketListener);
						mDialog.setRightListener(getString(R.string.consider_again1), 0,
								mRightListener);
						mDialog.setCancelable(false);
						mDialog.show();
					}
				}
			}
			break;
		}
	}

	@SuppressLint("SetTextI18n")
	@SuppressWarnings("static-access")
	private void addInItemView() {

		boolean isChecked = false;
		// Clearing first lets this run again after a refund without duplicating rows.
		refundInboundLayout.removeAllViews();
		if (passengerInfo == null) {
			passengerInfo = mOrderInfoVO._PASSENGERS;
		}

		// Throws if the order has no passengers or the first passenger has no flight entries.
		dialog_hint = passengerInfo.get(0)._FLIGHT_INFO.get(0)._CHANGE_REFUND;
		for (int i = 0; i < passengerInfo.size(); i++) {
			final View itemView = LayoutInflater.from(this).inflate(
					R.layout.refund_person_item, null);
			CheckBox refundPersonCheckBox = (CheckBox) itemView
					.findViewById(R.id.refundPersonCheckBox);
			TextView refundPersonIdentificationText = (TextView) itemView
					.findViewById(R.id.refundPersonIdentificationText);
			passengerInfoVO pi = passengerInfo.get(i);
			List<orderPnrInfoVO> orderPnrInfolist = pi._FLIGHT_INFO;
			for (int j = 0; j < orderPnrInfolist.size(); j++) {
				final orderPnrInfoVO orderPnrInfo = orderPnrInfolist.get(j);
				// Only segment "0" entries produce rows here; a passenger with none is left out of
				// this section.
				if (orderPnrInfo._SEGMENT_ID.equals("0")) {
					// Status "2" or "3" means the entry cannot be chosen again: the row shows the
					// state label instead of the masked certificate number and the checkbox is
					// disabled.
					if ("2".equals(orderPnrInfo._PNR_STATUS)
							|| "3".equals(orderPnrInfo._PNR_STATUS)) {
						refundPersonIdentificationText
								.setText(getRefundStateName(orderPnrInfo._PNR_STATUS));
						isChecked = false;
						// The checkbox is reset before its listener is attached, so this reset
						// never touches returnTicketList.
						refundPersonCheckBox.setChecked(isChecked);
						refundPersonCheckBox.setEnabled(false);
					} else {
						refundPersonIdentificationText.setText(LogicUtils
								.getPrivacyStr(pi._CERT_NO));
						isChecked = false;
						refundPersonCheckBox.setChecked(isChecked);
						refundPersonCheckBox.setEnabled(true);
					}
					// One identifier per row, captured by the listener below so that checking and
					// unchecking add and remove that same object.
					final returnTicketIdentifyVO returnTicketIdentifyInfo = new returnTicketIdentifyVO();
					returnTicketIdentifyInfo._FLIGHT_SEGMENT = orderPnrInfo._SEGMENT_ID;
					returnTicketIdentifyInfo._TICKET_NO = orderPnrInfo._TICKET_NO;
					returnTicketIdentifyInfo._PASSENGER_ID = pi._PASSENGER_ID;
					// The route label is rewritten for each matching entry, so it ends up showing
					// the last one; a null city name becomes empty text.
					refundInLineText
							.setText((orderPnrInfo._ORG_FULLNAME == null ? ""
									: orderPnrInfo._ORG_FULLNAME)
									+ getString(R.string.order_city_join)
									+ (orderPnrInfo._DST_FULLNAME == null ? ""
											: orderPnrInfo._DST_FULLNAME));
					refundInLineText.setVisibility(View.VISIBLE);
					refundPersonCheckBox.setText(pi._PASSENGER_NAME);
					refundPersonCheckBox
							.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

								@Override
								public void onCheckedChanged(
										CompoundButton buttonView,
										boolean isChecked) {
									if (isChecked) {
										returnTicketList
												.add(returnTicketIdentifyInfo);
									} else {
										returnTicketList
												.remove(returnTicketIdentifyInfo);
									}
								}
							});

					refundInboundLayout.addView(itemView);
				}
			}
		}
	}
	
	@SuppressWarnings("static-access")
	private void addOutItemView() {

		boolean isChecked = false;
		refundOutboundLayout.removeAllViews();

		if (passengerInfo == null) {
			passengerInfo = mOrderInfoVO._PASSENGERS;
		}

		for (int i = 0; i < passengerInfo.size(); i++) {
			View itemView = LayoutInflater.from(this).inflate(
					R.layout.refund_person_item, null);
			CheckBox refundPersonCheckBox = (CheckBox) itemView
					.findViewById(R.id.refundPersonCheckBox);
			TextView refundPersonIdentificationText = (TextView) itemView
					.findViewById(R.id.refundPersonIdentificationText);
			passengerInfoVO pi = passengerInfo.get(i);
			List<orderPnrInfoVO> orderPnrInfolist = pi._FLIGHT_INFO;
			for (int j = 0; j < orderPnrInfolist.size(); j++) {
				final orderPnrInfoVO orderPnrInfo = orderPnrInfolist.get(j);
				// Mirrors addInItemView for segment "1" entries, filling the second layout and
				// route label; unlike it, this builder sets no hint text.
				if (orderPnrInfo._SEGMENT_ID.equals("1")) {
					if ("2".equals(orderPnrInfo._PNR_STATUS) || "3".equals(orderPnrInfo._PNR_STATUS)) {
						refundPersonIdentificationText.setText(getRefundStateName(orderPnrInfo._PNR_STATUS));
						isChecked = false;
						refundPersonCheckBox.setChecked(isChecked);
						refundPersonCheckBox.setEnabled(false);
					} else {
						refundPersonIdentificationText.setText(LogicUtils.getPrivacyStr(pi._CERT_NO));
						isChecked = false;
						refundPersonCheckBox.setChecked(isChecked);
						refundPersonCheckBox.setEnabled(true);
					}
					final returnTicketIdentifyVO returnTicketIdentifyInfo = new returnTicketIdentifyVO();
					returnTicketIdentifyInfo._FLIGHT_SEGMENT = orderPnrInfo._SEGMENT_ID;
					returnTicketIdentifyInfo._TICKET_NO = orderPnrInfo._TICKET_NO;
					returnTicketIdentifyInfo._PASSENGER_ID = pi._PASSENGER_ID;
					refundOutLineText.setVisibility(View.VISIBLE);
					refundOutLineText.setText((orderPnrInfo._ORG_FULLNAME == null ? "" : orderPnrInfo._ORG_FULLNAME) + getString(R.string.order_city_join)
							+ (orderPnrInfo._DST_FULLNAME == null ? "" : orderPnrInfo._DST_FULLNAME));
					refundPersonCheckBox.setText(pi._PASSENGER_NAME);
					refundPersonCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
							if (isChecked) {
								returnTicketList.add(returnTicketIdentifyInfo);
							} else {
								returnTicketList.remove(returnTicketIdentifyInfo);
							}
						}
					});

					refundOutboundLayout.addView(itemView);
				}
			}
		}
	}
	
	/**
	 * After a successful refund, marks each selected passenger's flight entries whose segment id
	 * matches the selected segment with PNR and ticket status "2". For example, if passenger P1
	 * was selected on segment "1", every P1 entry with segment "1" becomes "2", so the rebuilt row
	 * shows the order_state2 label and a disabled checkbox.
	 */
	private void updatePnrStatus() {
		for (int i = 0; i < passengerInfo.size(); i++) {
			passengerInfoVO mPassengerInfo = passengerInfo.get(i);
			List<orderPnrInfoVO> orderPnrInfoList = mPassengerInfo._FLIGHT_INFO;
			for (int j = 0; j < returnTicketList.size(); j++) {
				if(mPassengerInfo._PASSENGER_ID.equals(returnTicketList.get(j)._PASSENGER_ID)){
					for (int k = 0; k < orderPnrInfoList.size(); k++) {
						if(orderPnrInfoList.get(k)._SEGMENT_ID.equals(returnTicketList.get(j)._FLIGHT_SEGMENT)){
							passengerInfo.get(i)._FLIGHT_INFO.get(k)._PNR_STATUS = "2";
							passengerInfo.get(i)._FLIGHT_INFO.get(k)._TICKET_STATUS0 = "2";
						}
					}
				}
			}
		}
		// Cleared before the rows are rebuilt, because rebuilt checkboxes start unchecked and a
		// leftover entry would otherwise be sent with the next refund.
		returnTicketList.clear();

		mOrderInfoVO._PASSENGERS = passengerInfo;

		Intent intent = new Intent();
		intent.putExtra("order_refund", mOrderInfoVO);
		// The result carries the whole updated order under "order_refund"; the activity itself
		// stays open.
		setResult(REFUND, intent);
	}
	
	/**
	 * Maps "2" to the order_state2 text and "3" to order_state4; any other value yields 0, which
	 * the callers avoid by passing only "2" or "3".
	 */
	private int getRefundStateName(String returnStatus) {
		int returnName = 0;
		if("2".equals(returnStatus)){
			returnName = R.string.order_state2;
		}else if("3".equals(returnStatus)){
			returnName = R.string.order_state4;
		}
		return returnName;
	}
	
	/**
	 * Single-button notice used for both the success and the failure message; the right button is
	 * hidden.
	 */
	private void showNoticeDialog(String content) {
		mCheckInFlight_Dialog = new CustomDialog(this);
		mCheckInFlight_Dialog
				.setDialogContent(content, Gravity.NO_GRAVITY, Gravity.NO_GRAVITY);
		mCheckInFlight_Dialog.setTitlePart(View.GONE);
		mCheckInFlight_Dialog.setDialogTitleText(getString(R.string.notice1));
		mCheckInFlight_Dialog.setLeftListener(getString(R.string.personal_confirm), 0,
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mCheckInFlight_Dialog.dismiss();
					}
				});
		mCheckInFlight_Dialog.setRightListener(null, View.GONE, null);
		mCheckInFlight_Dialog.show();
	}
	
	private View.OnClickListener mRightListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			mDialog.dismiss();
		}
	};

	private View.OnClickListener mReturnTicketListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			mDialog.dismiss();
			
			returnTicket();

		}
	};

	/**
	 * Closes the children-only notice without starting a refund.
	 */
	private View.OnClickListener mLeftTimeOutListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			reTiketDialog.dismiss();
			
		}

	};

	// True when the still-active outbound passengers left unselected are only children
	private boolean checkReturnTicket() {
		boolean onlyChildrenLeft = false;
		int mMan = 0;
		int mChild = 0;
		for (int i = 0; i < passengerInfo.size(); i++) {
			boolean flag = false;
			passengerInfoVO pi = passengerInfo.get(i);
			List<orderPnrInfoVO> orderPnrInfolist = pi._FLIGHT_INFO;
			for (int j = 0; j < orderPnrInfolist.size(); j++) {
				orderPnrInfoVO orderPnrInfo = orderPnrInfolist.get(j);
				if (("0".equals(orderPnrInfo._SEGMENT_ID))&&!("2".equals(orderPnrInfo._PNR_STATUS)) && !("3".equals(orderPnrInfo._PNR_STATUS))) {
					// A passenger counts as selected if any entry in returnTicketList carries
					// their id, whatever its segment. Only when the loop reaches the last entry
					// without a match is the passenger counted, as an adult for type "0" or a
					// child for type "1"; onClick guarantees the list is non-empty, so that last
					// entry exists.
					for (int k = 0; k < returnTicketList.size(); k++) {
						returnTicketIdentifyVO returnTicketIdentify = returnTicketList.get(k);
						if(returnTicketIdentify._PASSENGER_ID.equals(pi._PASSENGER_ID)){
							flag = true;
						}
						if(k == returnTicketList.size()-1 && !flag){
							if("0".equals(pi._PASSENGER_TYPE)){
								mMan ++;
							}
							if("1".equals(pi._PASSENGER_TYPE)){
								mChild ++;
							}
						}
					}
				}
			}
		}
		// Example: adult A checked and child C with an active segment "0" entry unchecked gives
		// mChild 1 and mMan 0, so the result is true; if an unchecked adult B is also active, mMan
		// is 1 and the result is false.
		if(mChild != 0 && mChild > 0 && mMan == 0){
			onlyChildrenLeft = true;
		}
		return onlyChildrenLeft;
	}
	
	private void returnTicket() {
		// The network is checked again here because the confirmation dialog sits between the first
		// check and this call.
		boolean av = UiUtil.isNetAvailable();
		if (!av) {
			UiUtil.showToast(R.string.network_unavailable);
		} else {
			// Shown before the request so that mWaitBookDCDialog exists when either callback
			// dismisses it.
			showLoadingDialog();
			final String rtId = returnTicketCtrl.returnTicket(mOrderInfoVO._ORDER_NO,
					returnTicketList, new ResponseCallback<returnTicketResultVO>() {

						@Override
						public void onSuccess(returnTicketResultVO response) {
							mWaitBookDCDialog.dismiss();
							// Order matters: statuses must be updated and the selection cleared
							// before the rows are rebuilt from passengerInfo.
							updatePnrStatus();
							addInItemView();
							addOutItemView();
							showNoticeDialog(getString(R.string.returntiket_success));
						}

						@Override
						public void onFailure(SOAPException e) {
							mWaitBookDCDialog.dismiss();
							// On failure the selection and statuses are left as they were, so the
							// checked rows can be submitted again.
							showNoticeDialog(e.getErrorMsg());

						}
					});
			// This button of the waiting dialog closes it and cancels the pending request by the
			// id the controller returned.
			mWaitBookDCDialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mWaitBookDCDialog.dismiss();
					returnTicketCtrl.cancelRequest(rtId);

				}
			});

		}
	}

	private void showLoadingDialog() {
		// A new dialog is created for each request, replacing the reference the callbacks use.
		mWaitBookDCDialog = new WaitingDialogFullScreen(this);
		mWaitBookDCDialog.hideCancel();
		mWaitBookDCDialog.setCancelable(false);
		mWaitBookDCDialog.show();
	}
	
}
