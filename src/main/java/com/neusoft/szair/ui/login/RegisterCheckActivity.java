/*
 * Second registration step: it takes the phone and password passed from RegisterActivity, sends an
 * SMS captcha, and submits registration with the code the user types. check_listener gates
 * submission and becomes true only after a captcha send succeeds. On registration success it
 * clears remembered credentials and auto-login, then logs in with the same phone and password.
 * After that login, it stores the returned member data on SzAirApplication and saves the
 * credentials with the password encrypted. Confirming the captcha dialog starts a one-minute delay
 * before the send button is enabled again.
 */
package com.neusoft.szair.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberBaseCtrl;
import com.neusoft.szair.control.PhoneCaptchaCtrl;
import com.neusoft.szair.model.encrypt.CryptUtility;
import com.neusoft.szair.model.memberbase.queryRespVO;
import com.neusoft.szair.model.memberbase.registReqVO;
import com.neusoft.szair.model.memberbase.registRespVO;
import com.neusoft.szair.model.phonecaptcha.sendPhoneCaptchaRespVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;

public class RegisterCheckActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText checkback_number;
	private String mPhoneNum;
	private String mPassword;
	private registReqVO mRegistReqVO;
	private TextView check_phonenumber;
	private Button checkRegister_SubmitButton;
	private TextView sendcheck_number;
	/**
	 * Set to true on the first successful captcha send and never reset, so later submits skip the
	 * "request a code first" toast.
	 */
	private Boolean check_listener = false;
	/**
	 * Created with the activity on the main thread, so the delayed re-enable runnable runs on the
	 * UI thread.
	 */
	private Handler mHandler = new Handler();
	private WaitingDialogFullScreen mWaitBookDialog;
	private CustomDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setTitleBar(R.layout.registercheck,
				getString(R.string.checknumber_title));
		init();
		TCAgent.onEvent(RegisterCheckActivity.this,
				getString(R.string.td_event_reg),
				getString(R.string.td_lable_reg_captcha));

	}

	private void init() {

		SzAirApplication.getInstance().addActivity(this);
		hidePhoneButton();
		checkRegister_SubmitButton = (Button) findViewById(R.id.checkregister_Button);
		sendcheck_number = (TextView) findViewById(R.id.sendcheck_number);
		checkback_number = (EditText) findViewById(R.id.checkback_number);
		check_phonenumber = (TextView) findViewById(R.id.check_phonenumber);
		sendcheck_number.setOnClickListener(this);
		checkRegister_SubmitButton.setOnClickListener(this);
		getData();
	}

	/**
	 * 获取数据
	 */
	private void getData() {

		Intent intent = getIntent();
		// 接收登录名
		Bundle bundle = intent.getBundleExtra("chinese");
		// Requires the intent to carry the "chinese" bundle. Without it, the bundle is null and
		// this line throws.
		mPhoneNum = bundle.getString("phoneNum");
		mPassword = bundle.getString("password");

		mRegistReqVO = new registReqVO();

		check_phonenumber.setText(mPhoneNum);
		// The request is pre-filled for mobile registration. The captcha is only set at submit
		// time.
		mRegistReqVO._LOGIN_NAME = mPhoneNum;
		mRegistReqVO._REGISTWAY = "MOBILE";
		mRegistReqVO._USER_TYPE = "P";
		mRegistReqVO._WEB_PWD = mPassword;
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.sendcheck_number:
			if (!UiUtil.isNetAvailable()) {
				UiUtil.showToast(getString(R.string.network_unavailable));
				return;
			}
			// Disabled before the request so repeated taps cannot fire more requests. It is
			// re-enabled on failure, or one minute after the success dialog is confirmed.
			sendcheck_number.setEnabled(false);

			PhoneCaptchaCtrl phoneCaptchaCtrl = PhoneCaptchaCtrl.getInstance();
			phoneCaptchaCtrl.fetchCaptchaForRegist(mPhoneNum,
					new ResponseCallback<sendPhoneCaptchaRespVO>() {

						@Override
						public void onSuccess(sendPhoneCaptchaRespVO response) {
							sendcheck_number
									.setBackgroundResource(R.drawable.nolonginbtn402x);
							check_listener = true;

							dialog = new CustomDialog(RegisterCheckActivity.this);

							dialog.setHeadTitleText(getString(R.string.checknumber_title));

							dialog.setDialogTitleImage(R.drawable.alert_msg2x);

							dialog.setDialogTitleText(getString(R.string.notice));

							dialog.setDialogContentColor(
									getString(R.string.checkregister_hint),
									0, 3, getResources()
											.getColor(R.color.light_bule), 20,
									23);

							// The dialog's confirm button runs mSureListener, which starts the
							// cooldown.
							dialog.setLeftListener(null, 0, mSureListener);
							dialog.setCancelable(false);
							dialog.show();
						}

						@Override
						public void onFailure(SOAPException e) {
							sendcheck_number.setEnabled(true);

							UiUtil.showToast(e.getErrorMsg());
							// For error code 150020 the button keeps its current text. Any other
							// error relabels it with the "get again" string.
							if (!"150020".equals(e.getErrorCode())) {
								sendcheck_number
										.setText(getString(R.string.getchecknumber_again));
							}

						}
					});

			break;

		case R.id.checkregister_Button:
			if (check_listener) {

				String checheNum = checkback_number.getText().toString().trim();
				if (TextUtils.isEmpty(checheNum)) {

					UiUtil.showToast(R.string.check_yanzheng_null);
					return;
				}
				// Overwritten on each submit, so retrying with a new code replaces the previous
				// one.
				mRegistReqVO._PHONE_CAPTCHA = checheNum;
				mRegistReqVO._WEB_PWD = mPassword; // regist() replaces it with the encrypted form
				if (!UiUtil.isNetAvailable()) {
					UiUtil.showToast(getString(R.string.network_unavailable));
					return;
				}
				// One dialog covers both the registration call and the login that follows. Each
				// terminal callback dismisses it.
				showLoadingDialog();
				final MemberBaseCtrl memberBaseCtrl = MemberBaseCtrl
						.getInstance();
				memberBaseCtrl.regist(mRegistReqVO,
						new ResponseCallback<registRespVO>() {

							@Override
							public void onSuccess(registRespVO response) {

								// Exactly "1" selects the alternate success message. Any other
								// value, including null, shows register_success.
								if ("1".equals(response._SEND_COUPON_RESULT)) {
									UiUtil.showToast(R.string.register_success_quan);
								} else
									UiUtil.showToast(R.string.register_success);
								TCAgent.onEvent(RegisterCheckActivity.this,
										getString(R.string.td_event_reg),
										getString(R.string.td_lable_reg_success));
								TalkingDataAppCpa.onRegister(response._VIP._VIPDETAILS._USER_ID);
								// 重置保存密码状态
								SharedPreferences sharedPreferencesUserName = getSharedPreferences(
										"user_password", Context.MODE_PRIVATE);
								Editor sharedName = sharedPreferencesUserName
										.edit();
								// Stored credentials are cleared before the automatic login, so if
								// that login fails no earlier account's remembered name or
								// password remains.
								sharedName.putString("userName", "");
								sharedName.putString("password", "");
								sharedName.putBoolean("isSave", false);
								// 提交用户名密码
								sharedName.commit();

								SharedPreferences sharedPreferencesAutoLogin = getSharedPreferences(
										"auto_login", Context.MODE_PRIVATE);
								Editor sharedAuto = sharedPreferencesAutoLogin
										.edit();
								sharedAuto.putBoolean("isAutoLogin", false);
								sharedAuto.commit();

								// Uses the phone and password kept from the intent, not the fields
								// of mRegistReqVO.
								memberBaseCtrl.login(mPhoneNum, mPassword,
										true, "MOBILE", new ResponseCallback<queryRespVO>() {

											@Override
											public void onSuccess(
													queryRespVO response) {
												mWaitBookDialog.dismiss();
												TalkingDataAppCpa.onLogin(response._VIP._VIPDETAILS._USER_ID);
												TCAgent.onEvent(RegisterCheckActivity.this,getString(R.string.td_event_login),getString(R.string.td_lable_login_success));
												SzAirApplication instance = SzAirApplication.getInstance();
												instance.setWrappedQueryRespVO(response._VIP);
												instance.setUserId(response._VIP._VIPDETAILS._USER_ID);
												instance.loginName = mPhoneNum;
												// Credential, member and address data are stored
												// only when the returned CRM id is non-empty.
												if (!TextUtils.isEmpty(response._VIP._VIPDETAILS._CLKCRM_ID)) {
													instance.setCredentialList(response._CREDENTIAL_LIST);
													instance.setMemberInfoVo(response._MEMBER);
													instance.setmAddressVo(response._ADDRESS);
												}
												if ("1".equals(response._CRM_FREQUENT_FLYER_FLAG)) {
													instance.setRegistPhoenix(true);
												}
												
												// Credentials are saved only after login succeeds.
												savaUserInfo(mPhoneNum,mPassword);

												// Called last, after the session data and saved
												// credentials are in place.
												instance.exit();
											}

											@Override
											public void onFailure(
													SOAPException e) {

												// Registration has succeeded here, but the
												// remembered-credential and auto-login preferences
												// stay cleared.
												mWaitBookDialog.dismiss();
												UiUtil.showToast(e.getErrorMsg());

											}
										});

								}

							@Override
							public void onFailure(SOAPException e) {
								mWaitBookDialog.dismiss();

								UiUtil.showToast(e.getErrorMsg());
							}
						});
			}

			else {
				UiUtil.showToast(getString(R.string.click_yanzhen));
			}
			break;

		default:
			break;
		}

	}

	/**
	 * 保存用户信息
	 */
	private void savaUserInfo(String loginName, String pwd) {

		// Marks credentials as saved and stores the login name. The password is encrypted with
		// CryptUtility keyed by the login name, and commit writes synchronously.
		SharedPreferences sharedPreferences = getSharedPreferences(
				"user_password", Context.MODE_PRIVATE);
		Editor editSharedPreference = sharedPreferences.edit();
		editSharedPreference.putBoolean("isSave", true);
		editSharedPreference.putString("userName", loginName);
		String pwdEncrypted = CryptUtility.encrypt(loginName,
				pwd);
		editSharedPreference.putString("password", pwdEncrypted);
		// 提交用户名密码
		editSharedPreference.commit();
	}

	/**
	 * 显示载入条
	 */
	private void showLoadingDialog() {
		// A new dialog is created on every call. It must be assigned before regist is started,
		// because every callback dismisses mWaitBookDialog.
		mWaitBookDialog = new WaitingDialogFullScreen(this);
		mWaitBookDialog.setCancelable(false);
		mWaitBookDialog.hideCancel();
		mWaitBookDialog.show();
	}

	// 弹出模式窗口确定按钮监听类
	private View.OnClickListener mSureListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 1000 * 60 = 60000 ms, so the send button is enabled again one minute after the
			// dialog is confirmed.
			mHandler.postDelayed(mRunnable, 1000 * 60);
			dialog.dismiss();
		}
	};

	/**
	 * 延时后重新启用获取验证码按钮
	 */
	private Runnable mRunnable = new Runnable() {
		// Restores the normal button background as well as the enabled state.
		public void run() {
			sendcheck_number
					.setBackgroundResource(R.drawable.btn_button_click);
			sendcheck_number.setEnabled(true);
		}
	};

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}
}
