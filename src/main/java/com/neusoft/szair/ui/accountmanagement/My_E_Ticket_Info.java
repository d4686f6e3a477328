/*
 * Shows the details of one coupon whose id and state arrive as the intent extras "E_id" and
 * "E_state". onCreate calls init, which binds every view and opens the waiting dialog, and then
 * getEDetail. getEDetail picks one of two controller queries by comparing the state with the
 * e_able string resource. The e_able branch keeps the usage-message row visible, while the other
 * branch hides that row and its divider. Both success paths close the dialog and pass the result
 * to getDetailData, which fills each TextView from the rule items by matching their _ITEM_TYPE
 * key. init must run before getEDetail, because getEDetail uses mWaitBookDCDialog.
 */
package com.neusoft.szair.ui.accountmanagement;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberCouponManageCtrl;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.model.usercoupondetail.couponRuleChildInfoVO;
import com.neusoft.szair.model.usercoupondetail.userCouponDetailResultVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.util.Log;

import java.util.ArrayList;
import java.util.List;

public class My_E_Ticket_Info extends BaseActivity {

	private TextView my_e_num, my_e_state, user_message, cityShow, buydateShow,
			flightDateShow, classcodeShow, ticketamount, advancedays,
			returnableShow, paybusinessShow, flighttimeShow, changableShow,
			truenameShow, discountShow, couponShare, voyagetype;
	private RelativeLayout user_messge_hint;
	/**
	 * Set in getEDetail and read again by getDetailData to fill the id and state fields on screen.
	 */
	private String getEnum, getEstate; // 上个界面传过来的id和state
	private MemberCouponManageCtrl memberCouponManageCtrl;
	private WaitingDialogFullScreen mWaitBookDCDialog;
	/**
	 * Handle of whichever detail query was started, so the dismiss button can cancel it.
	 */
	private String mThreadId;
	private View item_cut_line_hint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.my_e_ticket_info, getString(R.string.e_info_));
		init();
		getEDetail();
	}

	private void init() {
		SzAirApplication.getInstance().addActivity(this);
		memberCouponManageCtrl = MemberCouponManageCtrl.getInstance();
		my_e_num = (TextView) findViewById(R.id.my_e_num);
		my_e_state = (TextView) findViewById(R.id.my_e_state);
		user_message = (TextView) findViewById(R.id.user_message);
		cityShow = (TextView) findViewById(R.id.cityShow);
		buydateShow = (TextView) findViewById(R.id.buydateShow);
		flightDateShow = (TextView) findViewById(R.id.flightDateShow);
		classcodeShow = (TextView) findViewById(R.id.classcodeShow);
		ticketamount = (TextView) findViewById(R.id.ticketamount);
		advancedays = (TextView) findViewById(R.id.advancedays);
		returnableShow = (TextView) findViewById(R.id.returnableShow);
		paybusinessShow = (TextView) findViewById(R.id.paybusinessShow);
		flighttimeShow = (TextView) findViewById(R.id.flighttimeShow);
		changableShow = (TextView) findViewById(R.id.changableShow);
		truenameShow = (TextView) findViewById(R.id.truenameShow);
		discountShow = (TextView) findViewById(R.id.discountShow);
		couponShare = (TextView) findViewById(R.id.couponShare);
		voyagetype = (TextView) findViewById(R.id.voyagetype);
		user_messge_hint = (RelativeLayout) findViewById(R.id.user_message_hint);
		item_cut_line_hint = findViewById(R.id.item_cut_line_hint);
		// Opening the dialog here, before getEDetail, guarantees mWaitBookDCDialog exists when its
		// button is wired and when a callback dismisses it.
		showLoadingDialog();

	}

	// 获取电子票的详情
	private void getEDetail() {
		// getStringExtra returns null when an extra is absent.
		getEnum = getIntent().getStringExtra("E_id"); // id
		getEstate = getIntent().getStringExtra("E_state"); // state
		// 状态是已使用
		if (getString(R.string.e_able).equals(getEstate)) {
			mThreadId = memberCouponManageCtrl.queryUsedCouponDetail(getEnum,
					new ResponseCallback<userCouponDetailResultVO>() {

						@Override
						public void onSuccess(userCouponDetailResultVO response) {
							mWaitBookDCDialog.dismiss();
							getDetailData(response);

						}

						@Override
						public void onFailure(SOAPException e) {
							// Failure only logs the message. The waiting dialog stays open until
							// the user presses its dismiss button.
							Log.e("", "=====>>USERED>>======" + e.getErrorMsg());
						}
					});
		} else { // 状态是可使用
			mThreadId = memberCouponManageCtrl.queryCouponDetail(getEnum,
					new ResponseCallback<userCouponDetailResultVO>() {

						@Override
						public void onSuccess(userCouponDetailResultVO response) {
							mWaitBookDCDialog.dismiss();
							// Only this branch hides the usage-message row and its divider; in the
							// e_able branch they stay visible.
							user_messge_hint.setVisibility(View.GONE);
							item_cut_line_hint.setVisibility(View.GONE);
							getDetailData(response);

						}

						@Override
						public void onFailure(SOAPException e) {
							Log.e("", "=====>>UNUSERED>>======"
									+ e.getErrorMsg());
						}
					});
		}
		// Closes the dialog and cancels whichever of the two queries was started, identified by
		// mThreadId.
		mWaitBookDCDialog.dismiss_Btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mWaitBookDCDialog.dismiss();
				memberCouponManageCtrl.cancelRequest(mThreadId);
			}
		});

	}

	private void getDetailData(userCouponDetailResultVO response) {
		my_e_num.setText(getEnum); // id
		my_e_state.setText(getEstate); // state
		// Runs in both branches, so in the hidden-row case the text goes into a view that is not
		// shown.
		user_message.setText(response._USED_MESSAGE); // 使用信息
		// 获取详情的对应项的键值
		List<couponRuleChildInfoVO> couponlist = new ArrayList<couponRuleChildInfoVO>();
		couponRuleChildInfoVO coupon = new couponRuleChildInfoVO();
		// The list must be non-null. An empty list leaves every detail view with the text from the
		// layout.
		couponlist = response._COUPON_RULE_CHILD_INFO_LIST;
		// Each item is tested against every key with no break. If a key repeats, the later item
		// wins: items cityShow=A then cityShow=B leave the view showing B.
		for (int i = 0; i < couponlist.size(); i++) {
			coupon = couponlist.get(i);
			if ("cityShow".equals(coupon._ITEM_TYPE)) {
				cityShow.setText(coupon._ITEM_VALUE);
			}
			if ("buydateShow".equals(coupon._ITEM_TYPE)) {
				buydateShow.setText(coupon._ITEM_VALUE);
			}
			if ("flightDateShow".equals(coupon._ITEM_TYPE)) {
				flightDateShow.setText(coupon._ITEM_VALUE);
			}
			if ("classcodeShow".equals(coupon._ITEM_TYPE)) {
				classcodeShow.setText(coupon._ITEM_VALUE);
			}
			if ("ticketamount".equals(coupon._ITEM_TYPE)) {
				ticketamount.setText(coupon._ITEM_VALUE);
			}
			// The key does not always match the view name. Here "advancedaysShow" fills
			// advancedays, just as "voyagetypeShow" fills voyagetype below.
			if ("advancedaysShow".equals(coupon._ITEM_TYPE)) {
				advancedays.setText(coupon._ITEM_VALUE);
			}
			if ("returnableShow".equals(coupon._ITEM_TYPE)) {
				returnableShow.setText(coupon._ITEM_VALUE);
			}
			if ("paybusinessShow".equals(coupon._ITEM_TYPE)) {
				paybusinessShow.setText(coupon._ITEM_VALUE);
			}
			if ("flighttimeShow".equals(coupon._ITEM_TYPE)) {
				flighttimeShow.setText(coupon._ITEM_VALUE);
			}
			if ("changableShow".equals(coupon._ITEM_TYPE)) {
				changableShow.setText(coupon._ITEM_VALUE);
			}
			if ("truenameShow".equals(coupon._ITEM_TYPE)) {
				truenameShow.setText(coupon._ITEM_VALUE);
			}
			if ("discountShow".equals(coupon._ITEM_TYPE)) {
				discountShow.setText(coupon._ITEM_VALUE);
			}
			// 是否可赠将分享给其它会员
			if ("couponShare".equals(coupon._ITEM_TYPE)) {
				String share = coupon._ITEM_VALUE;
				// "0" shows give_noshare and "1" shows userd_noshare. Any other value, including
				// null, leaves couponShare's text unchanged.
				if ("0".equals(share)) { // share等于0是不可以
					couponShare.setText(getString(R.string.give_noshare));
				} else if ("1".equals(share)) {
					couponShare.setText(getString(R.string.userd_noshare));
				}
			}
			if ("voyagetypeShow".equals(coupon._ITEM_TYPE)) {
				voyagetype.setText(coupon._ITEM_VALUE);
			}
		}

	}

	/**
	 * Creates a new dialog on every call and makes it non-cancelable, so it closes only through
	 * dismiss() or its dismiss button.
	 */
	private void showLoadingDialog() {
		mWaitBookDCDialog = new WaitingDialogFullScreen(this);
		mWaitBookDCDialog.setCancelable(false);
		mWaitBookDCDialog.show();
	}

}
