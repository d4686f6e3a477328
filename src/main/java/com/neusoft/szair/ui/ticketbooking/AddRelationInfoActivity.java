/*
 * Collects a contact name and mobile number, checks them, and sends an add-contact request through
 * MemberContactCtrl, closing the screen when the request succeeds. Both buttons fill the same
 * shared request object. The submit button sends it at once. The save button first asks for
 * confirmation in a dialog and, on confirm, also sets the request's common flag before sending.
 * The user id is read once in init and copied into the request on every click; when it is empty,
 * onResume hides the save button. A full-screen waiting dialog stays up until the request callback
 * runs.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberContactCtrl;
import com.neusoft.szair.model.membercontract.addContactReqVO;
import com.neusoft.szair.model.membercontract.baseRespVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;

/**
 * desc  : 添加联系人
 */
public class AddRelationInfoActivity extends BaseActivity implements View.OnClickListener {

	private EditText edit_name, edit_phone;
	private String name, phone, user_id;
	private MemberContactCtrl memberContactCtrl;
	private Button add_relation_submit, add_relation_save;
	/**
	 * Written into the request only when the save dialog is confirmed.
	 */
	private static final String COMMON = "1";
	/**
	 * One request instance is reused across clicks, so a field set by an earlier click, such as
	 * _COMMON, stays set for later sends.
	 */
	private addContactReqVO reqvo = new addContactReqVO();
	private SzAirApplication mSzAirApplication;
	private WaitingDialogFullScreen mWaitBookDialog;
	private CustomDialog add_dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.add_relation_info_activity2,
				getString(R.string.cm_add_title));
		init();
		setListener();
	}

	private void setListener() {
		add_relation_submit.setOnClickListener(this);
		add_relation_save.setOnClickListener(this);
	}

	private void init() {
		add_relation_submit = (Button) findViewById(R.id.add_relation_submit1);
		add_relation_save = (Button) findViewById(R.id.add_relation_save);
		edit_name = (EditText) findViewById(R.id.edit_relation_name);
		edit_phone = (EditText) findViewById(R.id.edit_relation_num);
		memberContactCtrl = MemberContactCtrl.getInstance();
		mSzAirApplication = SzAirApplication.getInstance();
		mSzAirApplication.addActivity(this);
		// May be empty, in which case onResume hides the save button.
		user_id = mSzAirApplication.getUserId_2();
		UiUtil.editStyle(edit_name);
		UiUtil.editStyle(edit_phone);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The button text is reset on every resume.
		add_relation_submit.setText(getString(R.string.btn_sure_add));
		if (TextUtils.isEmpty(user_id)) {
			add_relation_save.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	public void onClick(View v) {
		// Runs for every click, before the switch, so both buttons send the current trimmed text
		// and user id.
		reqvo._USER_ID = user_id;
		name = edit_name.getText().toString().trim();
		phone = edit_phone.getText().toString().trim();
		switch (v.getId()) {
		case R.id.add_relation_submit1:
			// When the name check fails, nothing is sent, but control still reaches the short
			// button lock below.
			if (UiUtil.commonCheck(this, name,
					getString(R.string.check_relation_name), false, 2, 50,
					"CHECK_CHAR_TYPE_NAME")) {
				reqvo._CONSIGNEE = name;
				// An empty phone leaves through break, which skips the button lock below.
				if (TextUtils.isEmpty(phone)) {
					UiUtil.showToast(R.string.check_relation_num);
					break;
				} else {
					if (!UiUtil.isMobile(phone)) {
						UiUtil.showToast(R.string.check_usre_phonefromat);
						// An invalid number leaves through return, which also skips the button
						// lock.
						return;
					}
					reqvo._MOBILE = phone;
					addContact();
				}
			}
			// 防止重复点击
			add_relation_submit.setEnabled(false);
			// Re-enables submit after 500 ms. onFailure re-enables it too, so a failed request
			// does not leave it locked.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					add_relation_submit.setEnabled(true);
				}
			}, 500);
			break;
		case R.id.add_relation_save:
			if (UiUtil.commonCheck(this, name,
					getString(R.string.check_relation_name), false, 2, 50,
					"CHECK_CHAR_TYPE_NAME")) {
				reqvo._CONSIGNEE = name;
				if (TextUtils.isEmpty(phone)) {
					UiUtil.showToast(R.string.check_relation_num);
				} else {
					if (!UiUtil.isMobile(phone)) {
						UiUtil.showToast(R.string.check_usre_phonefromat);
						return;
					}
					reqvo._MOBILE = phone;
					// A new dialog is built on each click. The listeners dismiss whatever the
					// add_dialog field holds, which is this latest dialog.
					add_dialog = new CustomDialog(this);
					add_dialog.setDialogTitleImage(R.drawable.alert_msg2x);
					add_dialog.setDialogTitleText(getString(R.string.notice));
					add_dialog.setDialogContent(
							getString(R.string.cm_add_dialog), Gravity.CENTER,
							3);
					add_dialog.setHeadTitleText(getString(R.string.cm_add_title));
					add_dialog.setLeftListener(
							getString(R.string.personal_confirm), 0,
							lHomeListener);
					add_dialog
							.setRightListener(
									getString(R.string.consider_again), 0,
									rHomeListener);
					add_dialog.setPhoneListener(View.GONE, null);
					add_dialog.setCancelable(false);
					add_dialog.show();
				}
			}
			break;
		default:
			break;
		}
	}
	
	//取消
	private View.OnClickListener rHomeListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			add_dialog.dismiss();
		}
	};
	
	//添加
	private View.OnClickListener lHomeListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			add_dialog.dismiss();
			// Only this confirmed save path sets the common flag before sending.
			reqvo._COMMON = COMMON;
			addContact();
		}
	};

	private void addContact() {
		// Without network, it returns before any waiting dialog is shown, so nothing needs
		// dismissing.
		if (!UiUtil.isNetAvailable()) {
			UiUtil.showToast(getString(R.string.network_unavailable));
			return;
		}

		showLoadingDialog();
		// On success, the dialog is dismissed and the activity finishes. On failure, the dialog is
		// dismissed, submit is re-enabled, and the server's error message is shown.
		memberContactCtrl.addContact(reqvo,
				new ResponseCallback<baseRespVO>() {

					@Override
					public void onSuccess(baseRespVO response) {
						mWaitBookDialog.dismiss();
						AddRelationInfoActivity.this.finish();
					}

					@Override
					public void onFailure(SOAPException e) {
						mWaitBookDialog.dismiss();
						add_relation_submit.setEnabled(true);
						UiUtil.showToast(e.getErrorMsg());
					}
				});

	}

	private void showLoadingDialog() {
		// A new dialog is created per request and stored where the callbacks dismiss it. Because
		// it cannot be cancelled, the user waits for the response.
		mWaitBookDialog = new WaitingDialogFullScreen(this);
		mWaitBookDialog.setCancelable(false);
		mWaitBookDialog.hideCancel();
		mWaitBookDialog.show();
	}
}
