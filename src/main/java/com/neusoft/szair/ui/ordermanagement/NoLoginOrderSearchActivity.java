/*
 * Looks up an order without a login, from an order number and a mobile number typed by the user. A
 * tap on the confirm button validates the input and network, opens a full-screen waiting dialog,
 * and starts an asynchronous query through the shared order controller. The callback closes the
 * dialog and then either opens the order detail screen or shows a toast. The dialog's dismiss
 * button cancels the pending query by the id the controller returned.
 */
package com.neusoft.szair.ui.ordermanagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.OrderManageCtrl;
import com.neusoft.szair.model.ordersearch.orderInfoVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.newui.OrderDetailActivityNew;
import com.neusoft.szair.util.Log;

/**
 * 未登录状态下的订单查询
 * 
 */
public class NoLoginOrderSearchActivity extends BaseActivity implements
		View.OnClickListener {

	private Button confirmButton;
	private EditText unLoginOrderNum;
	private EditText unLoginPhoneNum;

	private OrderManageCtrl mOrderManageCtrl;
	private WaitingDialogFullScreen mWaitBookDCDialog;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.unlogin_ordersearch_activity, getString(R.string.exemptlogin_search));
		// 隐藏电话图标
		hidePhoneButton();
		init();
	}

	private void init() {

		SzAirApplication.getInstance().addActivity(this);

		confirmButton = (Button) findViewById(R.id.confirmButton);
		unLoginOrderNum = (EditText) findViewById(R.id.unLoginOrderNum);
		unLoginPhoneNum = (EditText) findViewById(R.id.unLoginPhoneNum);
		confirmButton.setOnClickListener(this);

		UiUtil.editStyle(unLoginOrderNum);
		UiUtil.editStyle(unLoginPhoneNum);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.confirmButton:

				final String phoneNum = unLoginPhoneNum.getText().toString().trim();

				final String orderNum = unLoginOrderNum.getText().toString().trim();

				// Checks run in this order: order number present, phone present, phone in mobile
				// format, network available. The first failure shows its toast and returns, so no
				// dialog is opened and no request is sent.
				if (TextUtils.isEmpty(orderNum)){
					UiUtil.showToast(R.string.check_order_num);
					return;
				}
				if (TextUtils.isEmpty(phoneNum)) {
					UiUtil.showToast(R.string.check_relation1_num);
					return;
				}
				if (!UiUtil.isMobile(phoneNum)) {
					UiUtil.showToast(R.string.check_usre_phonefromat);
					return;
				}
				if (!UiUtil.isNetAvailable()) {
					UiUtil.showToast(getString(R.string.network_unavailable));
					return;
				}

				mOrderManageCtrl = OrderManageCtrl.getInstance();

				// This must run before the query, because the callbacks and the cancel handler
				// below use mWaitBookDCDialog, which this call assigns.
				showLoadingDialog();

				final String threadId = mOrderManageCtrl.queryOrderByOrderNo(orderNum, phoneNum,
						new ResponseCallback<orderInfoVO>() {
							@Override
							public void onSuccess(orderInfoVO response) {
								mWaitBookDCDialog.dismiss();
								// A successful call can still return a null order. That case is
								// reported as no order found instead of opening the detail screen.
								if (null != response) {
									Intent intent = new Intent();
									intent.setClass(NoLoginOrderSearchActivity.this,
											OrderDetailActivityNew.class);
									intent.putExtra("order_info", response);
									startActivity(intent);
								} else {
									UiUtil.showToast(R.string.order_null_hint);
								}
							}

							@Override
							public void onFailure(SOAPException e) {
								mWaitBookDCDialog.dismiss();
								Log.e("", "-------" + e.getErrorMsg());
								UiUtil.showToast(e.getErrorMsg());
							}

						});
				// 设置中断事件
				mWaitBookDCDialog.dismiss_Btn
						.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								mWaitBookDCDialog.dismiss();
								// Closes the dialog and then cancels only the request identified
								// by the threadId returned from queryOrderByOrderNo.
								mOrderManageCtrl.cancelRequest(threadId);
							}
						});
				break;
			default:
				break;
		}
	}

	/**
	 * 显示Loading框
	 */
	private void showLoadingDialog() {
		mWaitBookDCDialog = new WaitingDialogFullScreen(
				this);
		// Because the dialog is not cancelable, the back key cannot close it. It is closed only by
		// a callback or by its dismiss button.
		mWaitBookDCDialog.setCancelable(false);
		mWaitBookDCDialog.show();
	}
}
