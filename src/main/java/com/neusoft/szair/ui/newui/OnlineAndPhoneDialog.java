/*
 * Customer-service dialog with two panels in one layout: a choice between phone and online
 * service, and a call confirmation panel. Choosing phone swaps to the call panel, whose call
 * button dismisses the dialog and dials the number from resources; choosing online opens
 * CustomerActivity for a logged-in member, or LoginActivity otherwise.
 */
package com.neusoft.szair.ui.newui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.CustomerActivity;
import com.neusoft.szair.ui.login.LoginActivity;

public class OnlineAndPhoneDialog extends Dialog{

	private LinearLayout call_customer_service = null;
	private LinearLayout online_phone_choice = null;
	private TextView btn_call_cancel = null;
	private TextView btn_call = null;
	private TextView customer_phone = null;
	private TextView customer_online = null;
	private TextView cancel = null;
	
	/**
	 * Used to start activities from the dialog; the home page passes itself.
	 */
	private Context mContext = null;

	public OnlineAndPhoneDialog(Context context) {
		super(context, R.style.Theme_Dialog);
		mContext = context;
		InitUi(context);
	}

	/**
	 * The view is inflated with no parent and set as content. listener is a field initializer,
	 * which runs before the constructor body, so it is already set when attached here.
	 */
	private void InitUi(Context context) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.online_phone_dialog, null);
		call_customer_service = (LinearLayout) view
			.findViewById(R.id.call_customer_service);
		
		online_phone_choice = (LinearLayout)view.findViewById(R.id.online_phone_choice);
		
		btn_call_cancel = (TextView)view.findViewById(R.id.btn_call_cancel);
		btn_call = (TextView)view.findViewById(R.id.btn_call);
		
		customer_phone = (TextView)view.findViewById(R.id.customer_phone);
		customer_online = (TextView)view.findViewById(R.id.customer_online);
		cancel = (TextView)view.findViewById(R.id.cancel);
		
		
		btn_call_cancel.setOnClickListener(listener);
		btn_call.setOnClickListener(listener);
		
		
		customer_phone.setOnClickListener(listener);
		customer_online.setOnClickListener(listener);
		cancel.setOnClickListener(listener);
		
		/**
		 * 默认布局
		 */
		online_phone_choice.setVisibility(View.VISIBLE);
		setContentView(view);
	}

	private void dismissDialog() {
		dismiss();
	}
	
	/**
	 * Phone swaps panels inside the dialog; online starts an activity but leaves the dialog
	 * showing.
	 */
	private void changeDialogView(int bt_id){
		if (bt_id == R.id.customer_phone) {
			online_phone_choice.setVisibility(View.GONE);
			call_customer_service.setVisibility(View.VISIBLE);
		}
		else if(bt_id == R.id.customer_online){
			toCustomer();
		}
	}

	private void phoneCall() {
		// ACTION_CALL places the call without a dialer step and needs the CALL_PHONE permission;
		// the resource string is parsed as the call URI.
		dismissDialog();
		Intent intent = new Intent(
				Intent.ACTION_CALL,
				Uri.parse(mContext
						.getString(R.string.order_tel_num)));
		mContext.startActivity(intent);
	}
	
	private void toCustomer(){
		if (SzAirApplication.getInstance().getWrappedQueryRespVO() != null) {
			Intent intent = new Intent(mContext,CustomerActivity.class);
			mContext.startActivity(intent);
		}
		else {
			Intent intentLogin = new Intent(mContext,
					LoginActivity.class);
			// Login is opened with exemptlogin_function_call 211, unlike the 203 used on the home
			// page.
			intentLogin.putExtra(
					"exemptlogin_function_call",
					211);
			mContext.startActivity(intentLogin);
		}
	}
	
	private View.OnClickListener listener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Both cancel buttons only dismiss; ids not listed do nothing.
			switch (v.getId()) {
			case R.id.btn_call_cancel:
			{
				dismissDialog();
			}
				break;
			case R.id.btn_call:
			{
				phoneCall();
			}
				break;
			case R.id.customer_phone:
			{
				changeDialogView(R.id.customer_phone);
			}
				break;
			case R.id.customer_online:
			{
				changeDialogView(R.id.customer_online);
			}
				break;
			case R.id.cancel:
			{
				dismissDialog();
			}
				break;
			}
		}
	};
}
