/*
 * Lists the user's coupons in a ListView and lets the user add a coupon by typing its code.
 * onCreate sets the layout, and initIU binds the views and adapter, then starts the first query
 * through getEdata. A successful add clears the input and calls getEdata again. Each query opens a
 * new full-screen waiting dialog, and that dialog's dismiss button cancels the request using the
 * handle kept in mThreadId. An empty result opens a notice dialog that cannot be cancelled, and
 * the empty list is still handed to the adapter.
 */
package com.neusoft.szair.ui.accountmanagement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberCouponManageCtrl;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.model.usercouponadd.userCouponAddResultVO;
import com.neusoft.szair.model.usercouponsearch.couponInfoVO;
import com.neusoft.szair.newui.ticket.service.My_E_Adapter;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;

import java.util.ArrayList;
import java.util.List;

public class My_E_TicketActivity extends BaseActivity implements
		OnClickListener {

	private ListView my_e_ticket;
	private EditText coupon_ticket_edit;
	private Button getCouponButton;
	private CustomDialog dialog;
	private WaitingDialogFullScreen mWaitBookDCDialog;
	/**
	 * Handle returned by the most recent queryCouponResult call, used by the waiting dialog's
	 * dismiss button to cancel that request. Each getEdata call overwrites it.
	 */
	private String mThreadId;
	private LayoutInflater inflater;
	/**
	 * The adapter starts with this list. This class never fills it itself; query results reach the
	 * adapter through updateList.
	 */
	private List<couponInfoVO> mList = new ArrayList<couponInfoVO>();
	private My_E_Adapter adapter_new;
	// 我的电子票接口查询
	private MemberCouponManageCtrl mCouponManageCtrl;
	private String user_id;
	private SzAirApplication mSzAirApplication;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.my_e_ticket_activity, getString(R.string.e_title));
		inflater = LayoutInflater.from(this);
		initIU();
	}

	private void initIU() {
		my_e_ticket = (ListView) findViewById(R.id.my_e_ticket);
		coupon_ticket_edit = (EditText) findViewById(R.id.coupon_ticket_edit);
		getCouponButton = (Button) findViewById(R.id.getCouponButton);
		mCouponManageCtrl = MemberCouponManageCtrl.getInstance();
		mSzAirApplication = SzAirApplication.getInstance();
		mSzAirApplication.addActivity(this);
		// Read once at creation, so both the add and the query calls use this same value.
		user_id = mSzAirApplication.getUserId_2();
		adapter_new = new My_E_Adapter(this, mList);
		// The adapter must be attached before getEdata runs, because the query callback calls
		// adapter_new.updateList.
		my_e_ticket.setAdapter(adapter_new);
		getEdata(); // 获取数据
		getCouponButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.getCouponButton:
			// Trimming makes whitespace-only input count as empty, so it shows the notice toast
			// and sends no request.
			String edit = coupon_ticket_edit.getText().toString().trim();
			if (TextUtils.isEmpty(edit)) {
				UiUtil.showToast(R.string.e_get_input_notice);
			} else {
				mCouponManageCtrl.addUserCoupon(edit, user_id,
						new ResponseCallback<userCouponAddResultVO>() { // 电子票添加
							@Override
							public void onSuccess(userCouponAddResultVO response) {
								UiUtil.showToast(R.string.e_get_success);
								coupon_ticket_edit.setText("");
								// Refreshes the list so the added coupon appears; this opens
								// another waiting dialog.
								getEdata(); // 再次调用查询
							}

							@Override
							public void onFailure(SOAPException e) {
								UiUtil.showToast(e.getErrorMsg());
							}
						});
			}

			break;

		default:
			break;
		}

	}

	// 获取我的电子票详情的数据
	private void getEdata() {
		// Must come before the query, because both callbacks and the dismiss-button setup below
		// dereference mWaitBookDCDialog.
		showLoadingDialog();
		mThreadId = mCouponManageCtrl.queryCouponResult(user_id,
				new ResponseCallback<List<couponInfoVO>>() {
					@Override
					public void onSuccess(List<couponInfoVO> response) {
						mWaitBookDCDialog.dismiss();
						// response must be non-null here; a list of size 0 shows the notice dialog
						// before the adapter update.
						if (response.size() == 0) { // 如果返回结果是空的,提醒电子票数量是0
							dialog = new CustomDialog(
									My_E_TicketActivity.this);
							dialog.setDialogTitleImage(R.drawable.alert_msg2x);
							dialog.setDialogTitleText(getString(R.string.notice));
							dialog.setDialogContent(
									getString(R.string.e_nono), Gravity.CENTER,
									15);
							dialog.setHeadTitleText(getString(R.string.e_title));
							dialog.setRightListener(null, View.GONE, null);
							dialog.setLeftListener(getString(R.string.btn_sure),
									View.VISIBLE, mHomeListener);
							dialog.setPhoneListener(View.GONE, null);
							dialog.setCancelable(false);
							dialog.show();
						}
						// Also runs for an empty result, so the adapter receives the empty list
						// too.
						adapter_new.updateList(response);
						adapter_new.notifyDataSetChanged();
					}

					@Override
					public void onFailure(SOAPException e) {
						mWaitBookDCDialog.dismiss();
						UiUtil.showToast(e.getErrorMsg());
					}
				});
		// Registered after the request starts; pressing it closes the dialog and cancels the
		// request identified by mThreadId.
		mWaitBookDCDialog.dismiss_Btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mWaitBookDCDialog.dismiss();
				mCouponManageCtrl.cancelRequest(mThreadId);
			}
		});
	}

	/**
	 * Left button of the empty-result notice; it closes whichever dialog is currently stored in
	 * the dialog field.
	 */
	private OnClickListener mHomeListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}
	};

	private void showLoadingDialog() {
		mWaitBookDCDialog = new WaitingDialogFullScreen(this);
		mWaitBookDCDialog.setCancelable(false);
		mWaitBookDCDialog.show();
	}

}
