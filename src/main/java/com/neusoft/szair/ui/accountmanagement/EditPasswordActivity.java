/*
 * Lets a logged-in member change their password. The three fields are checked locally, then the
 * old and new passwords are sent with the application's user id. On success, the saved login and
 * auto-login preferences and the application's user data are cleared. Both the account screen and
 * this one are then finished and the login screen is opened. Failures show either a dedicated
 * old-password message or the server's own message.
 */
package com.neusoft.szair.ui.accountmanagement;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.neusoft.szair.ui.login.LoginActivity;

public class EditPasswordActivity extends BaseActivity implements
		View.OnClickListener {
	private Button edit_change;
	private EditText oldPasswordEdit;
	private EditText newPasswordEdit;
	private EditText newPasswordAgainEdit;
	private SzAirApplication mSzAirApplication;
	private WaitingDialogFullScreen dialog = null;
	private String mThreadId;
	private MemberBaseCtrl memberBaseCtrl = MemberBaseCtrl.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.password_change_activity,
				getString(R.string.cm_pw_title));
		init();
		setListener();
	}

	private void setListener() {
		edit_change.setOnClickListener(this);
	}

	private void init() {
		edit_change = (Button) findViewById(R.id.edit_password_submit1);
		oldPasswordEdit = (EditText) findViewById(R.id.oldPasswordEdit);
		newPasswordEdit = (EditText) findViewById(R.id.newPasswordEdit);
		newPasswordAgainEdit = (EditText) findViewById(R.id.newPasswordAgainEdit);
		mSzAirApplication = SzAirApplication.getInstance();
		mSzAirApplication.addActivity(this);
		UiUtil.editStyle(oldPasswordEdit);
		UiUtil.editStyle(newPasswordEdit);
		UiUtil.editStyle(newPasswordAgainEdit);
	}

	private void showDialog() {
		// Each submit creates a fresh dialog with its cancel control hidden. The dismiss button,
		// if used, cancels the request whose id is in mThreadId.
		dialog = new WaitingDialogFullScreen(this);
		dialog.setCancelable(false);
		dialog.hideCancel();
		dialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				memberBaseCtrl.cancelRequest(mThreadId);
			}
		});
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.edit_password_submit1:
			final String oldPassword = oldPasswordEdit.getText().toString()
					.trim();
			final String newPassword = newPasswordEdit.getText().toString()
					.trim();
			final String newPasswordAgain = newPasswordAgainEdit.getText()
					.toString().trim();
			// The checks run in order: old password present, both new entries of valid length,
			// entries equal, new differs from old, network available. The first check that fails
			// shows its toast and stops the submit.
			if (TextUtils.isEmpty(oldPassword)) {
				UiUtil.showToast(R.string.input_old_password);
				break;
			}
			// If either new entry fails checkPassword, this whole block is skipped and
			// password_error is shown after it.
			if (checkPassword(newPassword) && checkPassword(newPasswordAgain)) {
				if (!newPassword.equals(newPasswordAgain)) {
					UiUtil.showToast(R.string.password_sure_error_notice);
					break;
				}
				// A new password equal to the old one shows the same notice as two new entries
				// that do not match.
				if(newPassword.equals(oldPassword))
				{
					UiUtil.showToast(R.string.password_sure_error_notice);
					break;
				}
				if (!UiUtil.isNetAvailable()) {
					UiUtil.showToast(getString(R.string.network_unavailable));
					break;
				}
				showDialog();
				mThreadId = memberBaseCtrl.changePassword(
						mSzAirApplication.getUserId_2(), oldPassword,
						newPassword, new ResponseCallback<baseRespVO>() {
							@Override
							public void onSuccess(baseRespVO response) {
								dialog.dismiss();
								UiUtil.showToast(R.string.change_success);
								// 清除用户的账号和密码
								SharedPreferences.Editor editorUser = getSharedPreferences(
										"user_password", MODE_PRIVATE).edit();
								editorUser.putString("userName", "");
								editorUser.putString("password", "");
								editorUser.putBoolean("isSave", false);
								editorUser.commit();
								// 设置自动登录为false
								SharedPreferences.Editor editorAuto = getSharedPreferences(
										"auto_login", MODE_PRIVATE).edit();
								editorAuto.putBoolean("isAutoLogin", false);
								editorAuto.commit();
								// 清除固化的userId
								mSzAirApplication.setUserId(null);
								mSzAirApplication.setWrappedQueryRespVO(null);
								Intent intent = new Intent();
								// This finishes the account screen through its static instance, so
								// that instance must have been set before this screen was opened.
								CommonManagementActivity.mcCommonManagementActivity.finish();
								intent.setClass(EditPasswordActivity.this,
										LoginActivity.class);
								startActivity(intent);
								EditPasswordActivity.this.finish();
							}

							@Override
							public void onFailure(SOAPException e) {
								dialog.dismiss();
								// Error code "3003" gets the cm_oldpw_wrong message; any other
								// code shows the server's own message.
								if("3003".equals(e.getErrorCode()))
								{
									UiUtil.showToast(getString(R.string.cm_oldpw_wrong));
								}
								else
								{
									UiUtil.showToast(e.getErrorMsg());
								}
							}
						});
				break;
			}
			UiUtil.showToast(R.string.password_error);
			break;

		}
	}

	/**
	 * Accepts lengths 6 through 16; the caller trims first. For example, "abcde" (5) fails,
	 * "abcdef" (6) passes, and a 17-character entry fails.
	 */
	private boolean checkPassword(String password) {
		boolean isLong = false;
		if (password.length() > 5 && password.length() < 17) {
			isLong = true;
		}
		return isLong;
	}
}
