/*
 * Screen for setting a new password after phone verification. The phone number and captcha arrive
 * as the intent extras "phoneNum" and "checkNum", the user types the password twice, and
 * recoveryPassword is called with the registration way "MOBILE". On success it clears the saved
 * password and the auto-login flag, then closes both this screen and the retrieval screen. On
 * failure it stays open and shows the server's message.
 */
package com.neusoft.szair.ui.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberBaseCtrl;
import com.neusoft.szair.model.memberbase.baseRespVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;

/**
 * Title: PassWordResetActivity Description: 重置密码页面
 */
public class PassWordResetActivity extends BaseActivity implements
        View.OnClickListener {

	private EditText newPassword_EditText, newpassword_again;
	private Button newPasswordSure_Button;

	private WaitingDialogFullScreen mWaitBookDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.newpasswordactivity,
				getString(R.string.cm_pw_title));
		init();
	}

	private void init() {
		SzAirApplication.getInstance().addActivity(this);
		hidePhoneButton();
		newPassword_EditText = (EditText) findViewById(R.id.newpassword);
		newpassword_again = (EditText) findViewById(R.id.newpassword_again);
		newPasswordSure_Button = (Button) findViewById(R.id.newPasswordSure_Button);
		newPasswordSure_Button.setOnClickListener(this);
        UiUtil.editStyle(newPassword_EditText);
        UiUtil.editStyle(newpassword_again);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.newPasswordSure_Button:
			// Any exception thrown while checking the input or starting the request is printed,
			// and the click ends without a toast.
			try {
				sureRetrevePassword();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}

	}

	/**
	 * 重置密码
	 */
	private void sureRetrevePassword() {
		// The extras are read on each click rather than cached in init.
		String phoneNum = getIntent().getStringExtra("phoneNum");
		String checkNum = getIntent().getStringExtra("checkNum");
		String password = newPassword_EditText.getText().toString().trim();
		String password_again = newpassword_again.getText().toString().trim();
		String registWay = "MOBILE";
		// The checks stop at the first failure, in this order: length, equality of both entries,
		// then network; each failure shows its own toast.
		if (checkPassword(password)) {
			if (password.equals(password_again)) {
				if (!UiUtil.isNetAvailable()) {
					UiUtil.showToast(getString(R.string.network_unavailable));
				} else {
					showLoadingDialog();
					MemberBaseCtrl memberBaseCtrl = MemberBaseCtrl.getInstance();
					// Arguments are phone, new password, captcha and "MOBILE", in that order.
					memberBaseCtrl.recoveryPassword(phoneNum, password,
							checkNum, registWay,
							new ResponseCallback<baseRespVO>() {

								@Override
								public void onSuccess(baseRespVO responseData) {
									mWaitBookDialog.dismiss();
									UiUtil.showToast(R.string.recovery_success);
									// Blanks the stored password and turns off isSave and
									// auto-login so the replaced password is not kept.
									// RetrievePasswordActivity.mRetrievePasswordActivity must be
									// set at this point, or finishing it throws.
									String urlstr = "user_password";
									SharedPreferences userInfo = getSharedPreferences(
											urlstr, Context.MODE_PRIVATE);
									SharedPreferences.Editor editorUser = userInfo
											.edit();
									editorUser.putString("password", "");
									editorUser.putBoolean("isSave", false);
									editorUser.commit();
									getSharedPreferences("auto_login", Context.MODE_PRIVATE).edit().putBoolean("isAutoLogin", false).commit();
									RetrievePasswordActivity.mRetrievePasswordActivity
											.finish();
									// This screen finishes after the retrieval screen, so neither
									// remains on the back stack.
									finish();
								}

								@Override
								public void onFailure(SOAPException e) {
									// On failure the entries stay filled, so the user can submit
									// again.
									mWaitBookDialog.dismiss();
									UiUtil.showToast(e.getErrorMsg());
								}
							});

				}

			} else {
				UiUtil.showToast(R.string.password_sure_error_notice);
			}
		} else {
			UiUtil.showToast(R.string.password_error);
		}
	}

	/**
	 * 验证密码长度（6到16位）
	 */
	private boolean checkPassword(String password) {
		boolean isPassword;
		// Length 5 fails, 6 and 16 pass, 17 fails; the check runs on the trimmed text, so spaces
		// around the password do not count.
		if (password.length() > 5 && password.length() < 17) {
			isPassword = true;
		} else {
			isPassword = false;
		}
		return isPassword;

	}

	/**
	 * 等待对话框
	 */
	private void showLoadingDialog() {
		// Unlike the waiting dialog in LoginCheckActivity, this one has no cancel button and
		// ignores back-press, so it stays until a callback dismisses it.
		mWaitBookDialog = new WaitingDialogFullScreen(PassWordResetActivity.this);
		mWaitBookDialog.setCancelable(false);
		mWaitBookDialog.hideCancel();
		mWaitBookDialog.show();
	}

	/**
	 * onPause and onResume only delegate to the superclass.
	 */
	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
