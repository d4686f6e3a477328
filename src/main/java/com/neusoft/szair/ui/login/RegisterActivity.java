/*
 * Collects a phone number, a password and its confirmation for a new account, and starts
 * RegisterCheckActivity with the phone and password once every check passes. init wires both
 * clickable views to one shared listener, which routes by view id. The privacy link opens
 * PrivacyActivity, and the confirm button runs registerSure. The static mRegisterActivity field
 * points at the most recently created instance.
 */
package com.neusoft.szair.ui.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.tendcloud.tenddata.TCAgent;

public class RegisterActivity extends BaseActivity {

	// 权限申明操作按钮
	private CheckBox privacypropect;

	private MyOnClickListener ml = new MyOnClickListener();
	private EditText register_phoneEditText;
	private EditText register_password;
	private EditText register_password_agin;
	private TextView privacy_tv2;

	private Button register_Button;

	/**
	 * Assigned in init, so it always refers to the latest created instance.
	 */
	public static RegisterActivity mRegisterActivity;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.user_register_activity,
				getString(R.string.powder_register));

		init();

		// Records the analytics event for entering the first registration step.
		TCAgent.onEvent(RegisterActivity.this,
				getString(R.string.td_event_reg),
				getString(R.string.td_lable_reg_first));
	}

	private void init() {

		hidePhoneButton();

		SzAirApplication.getInstance().addActivity(this);
		register_phoneEditText = (EditText) findViewById(R.id.register_phoneEditText);
		register_password = (EditText) findViewById(R.id.register_password);
		register_password_agin = (EditText) findViewById(R.id.register_password_agin);
		privacypropect = (CheckBox) findViewById(R.id.privacypropect);
		privacy_tv2 = (TextView) findViewById(R.id.privacy_tv2);
		register_Button = (Button) findViewById(R.id.register_sureButton);

		UiUtil.editStyle(register_phoneEditText);
		UiUtil.editStyle(register_password);
		UiUtil.editStyle(register_password_agin);
		// Underlines the privacy text so it reads as a tappable link.
		privacy_tv2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		mRegisterActivity = this;
		privacy_tv2.setOnClickListener(ml);
		register_Button.setOnClickListener(ml);

	}

	/**
	 * 注册校验
	 */
	private void registerSure() {
		// Checks run in a fixed order and stop at the first failure with a toast: empty phone,
		// phone format, two commonCheck passes with length bounds 6 to 16, confirmation match,
		// then the privacy checkbox. For example, a valid phone with password "abc123" and
		// confirmation "abc124" shows password_sure_error_notice and does not navigate.
		String phoneNum = register_phoneEditText.getText().toString()
				.trim();
		String password = register_password.getText().toString()
				.trim();
		String password_agin = register_password_agin.getText().toString().trim();
		Intent intent = new Intent();

		Bundle bundle = new Bundle();
		// The bundle is built before validation but is only sent, under the key "chinese", when
		// every check passes.
		bundle.putString("phoneNum", phoneNum);
		bundle.putString("password", password);
		if (!checkNull(phoneNum)) {
			// 是否为手机号
			if (UiUtil.isMobile(phoneNum)) {
				if (!UiUtil.commonCheck(this, password,
						getString(R.string.check_usre_passnull), false, 6, 16,
						null)) {

				} else {

					if (!UiUtil.commonCheck(this, password,
							getString(R.string.loginpassword_s2), false, 6, 16,
							null)) {

					} else {
						// Both values were trimmed, so only differing inner characters cause a
						// mismatch.
						if (password.equals(password_agin)) {
							if (privacypropect.isChecked()) {
								intent.putExtra("chinese", bundle);
								intent.setClass(this,
										RegisterCheckActivity.class);
								startActivity(intent);
							} else {
								UiUtil.showToast(R.string.read_privacy_know);

							}
						} else {
							UiUtil.showToast(R.string.password_sure_error_notice);
						}

					}
				}
			} else {
				UiUtil.showToast(  R.string.check_usre_phonefromat);
			}
		} else {
			UiUtil.showToast(R.string.phone_null_notice);
		}
	}

	/**
	 * Returns true for null or "". Because callers trim first, a phone field of only spaces counts
	 * as empty.
	 */
	private boolean checkNull(String s) {
		if (TextUtils.isEmpty(s)) {
			return true;
		} else
			return false;
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * 点击监听
	 */
	class MyOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.privacy_tv2:
				Intent intent = new Intent(RegisterActivity.this,
						PrivacyActivity.class);
				startActivity(intent);
				break;
			case R.id.register_sureButton:

				// Any exception thrown during validation or navigation is printed rather than
				// propagated out of the click handler.
				try {
					registerSure();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			default:
				break;
			}
		}

	}
}
