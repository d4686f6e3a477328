/*
 * First step of password recovery: the user enters a phone number, requests an SMS captcha, types
 * a six-character code, and then moves to PassWordResetActivity. Sending requires a non-empty
 * number in mobile format and an available network. check_listener blocks submission until a
 * captcha send has succeeded. As in registration, confirming the success dialog re-enables the
 * send button after one minute through mHandler.
 */
package com.neusoft.szair.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.PhoneCaptchaCtrl;
import com.neusoft.szair.model.phonecaptcha.sendPhoneCaptchaRespVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;

public class RetrievePasswordActivity extends BaseActivity implements View.OnClickListener{

	
	private EditText RetrievePasswordByPhone;
	private Button RetrieveSureButton; 
	private Button Retrieve_sendcheck_number;
	private EditText retrieve_checkback_number;
	private Handler mHandler = new Handler();
	private Boolean check_listener = false;
	private CustomDialog dialog;
	/**
	 * Assigned in init, so it points at the most recently created instance.
	 */
	public static RetrievePasswordActivity mRetrievePasswordActivity;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.retrievepassword_activity, getString(R.string.comeback2));
		init();
	}
	
	private void init() {

		SzAirApplication.getInstance().addActivity(this);
		hidePhoneButton();
		RetrievePasswordByPhone = (EditText)findViewById(R.id.RetrievePasswordByPhone);
		RetrieveSureButton = (Button) findViewById(R.id.RetrieveSureButton);
		Retrieve_sendcheck_number = (Button) findViewById(R.id.retrieve_sendcheck_number);
		retrieve_checkback_number = (EditText) findViewById(R.id.retrieve_checkback_number);
		UiUtil.editStyle(RetrievePasswordByPhone);
		RetrieveSureButton.setOnClickListener(this);
		Retrieve_sendcheck_number.setOnClickListener(this);
		mRetrievePasswordActivity = this;
	}
	

	@Override
	public void onClick(View v) {
		// Read again on every click. Submit passes whatever the field holds at that moment.
		String phoneNum = RetrievePasswordByPhone.getText().toString().trim();
		
		switch (v.getId()) {
		case R.id.retrieve_sendcheck_number:
			if(TextUtils.isEmpty(phoneNum)){
				UiUtil.showToast(R.string.input_phone);
				return;
			}
			if(!UiUtil.isMobile(phoneNum)){
				UiUtil.showToast(R.string.check_usre_phonefromat);
				return;
			}
			if (!UiUtil.isNetAvailable()) {
				UiUtil.showToast(getString(R.string.network_unavailable));
				return;
			}
			
			// Disabled so repeated taps cannot send more requests. It is re-enabled on failure or
			// after the one-minute cooldown.
			Retrieve_sendcheck_number.setEnabled(false);
			
			PhoneCaptchaCtrl phoneCaptchaCtrl = PhoneCaptchaCtrl.getInstance();
			phoneCaptchaCtrl.fetchCaptchaForRecoveryPassword(phoneNum,new ResponseCallback<sendPhoneCaptchaRespVO>() {

				@Override
				public void onSuccess(sendPhoneCaptchaRespVO response) {
					Retrieve_sendcheck_number.setBackgroundResource(R.drawable.nolonginbtn402x);
					// Unlocks the submit path for the rest of this activity's life.
					check_listener = true;
					
					dialog = new CustomDialog(RetrievePasswordActivity.this);

					dialog.setHeadTitleText(getString(R.string.comeback2));

					dialog.setDialogTitleImage(R.drawable.alert_msg2x);

					dialog.setDialogTitleText(getString(R.string.notice));

					dialog.setDialogContentColor(getString(R.string.checkregister_hint), 0, 3, getResources().getColor(
							R.color.light_bule), 20, 23);

					dialog.setLeftListener(null, 0, mSureListener);
					dialog.setCancelable(false);
					dialog.show();
				}

				@Override
				public void onFailure(SOAPException e) {
					Retrieve_sendcheck_number.setEnabled(true);

					UiUtil.showToast(e.getErrorMsg());
					String reset = getString(R.string.getchecknumber_again);
					// Relabels only when the text differs from the "get again" string.
					if(!Retrieve_sendcheck_number.getText().equals(reset)){
						Retrieve_sendcheck_number.setText(reset);
					}
				}

			});
			break;

		case R.id.RetrieveSureButton:
			if(check_listener){
				String checkNum = retrieve_checkback_number.getText().toString().trim();
				if(TextUtils.isEmpty(checkNum)){
					UiUtil.showToast(R.string.checknumber_title);
					return;
				}
				// After trimming, the code must be exactly 6 characters. For example, "12345"
				// shows person_check_code_error and stays on this screen.
				if(checkNum.length() != 6){
					UiUtil.showToast(R.string.person_check_code_error);
					return;
				}
				
				
				Intent intent = new Intent();
				intent.setClass(this, PassWordResetActivity.class);
				// The phone and code are handed on as "phoneNum" and "checkNum" extras. No captcha
				// check is made here.
				intent.putExtra("phoneNum", phoneNum);
				intent.putExtra("checkNum", checkNum);
				startActivity(intent);
			} else {
				UiUtil.showToast(getString(R.string.click_yanzhen));
			}
			
			break;

		default:
			break;
		}
		
	}

	// 弹出模式窗口确定按钮监听类
		private View.OnClickListener mSureListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 60000 ms delay, the same one-minute cooldown used for registration.
				mHandler.postDelayed(mRunnable, 1000 * 60);

				dialog.dismiss();

			}
		};

		private Runnable mRunnable = new Runnable() {
		    public void run() {
		    	// Restores the normal background and enables the send button again.
		    	Retrieve_sendcheck_number.setBackgroundResource(R.drawable.btn_button_click);
		    	Retrieve_sendcheck_number.setEnabled(true);
		    }
		};
	
}
