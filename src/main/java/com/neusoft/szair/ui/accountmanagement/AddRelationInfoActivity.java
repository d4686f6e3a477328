/*
 * Collects a contact name and mobile number, validates them, and submits them through
 * MemberContactCtrl.addContact. Two buttons share the same validation: the submit button sends at
 * once, while the save button first asks for confirmation, and its confirm handler sets _COMMON to
 * "1" before sending. One request object, reqvo, is filled field by field across attempts. addP
 * shows a waiting dialog and keeps the returned thread id so the request can be cancelled. It
 * closes the screen on success and shows the server's message on failure.
 */
package com.neusoft.szair.ui.accountmanagement;

import android.os.Bundle;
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
 * 添加新增联系人
 * 
 */
public class AddRelationInfoActivity extends BaseActivity implements
		View.OnClickListener {
	private Button add_relation_submit,add_relation_save;
	/**
	 * threadId holds the id returned by addContact; the waiting dialog's dismiss button passes it
	 * to cancelRequest.
	 */
	private String user_id, threadId, name, phone;
	/**
	 * One request object lives for the whole activity. Each attempt overwrites _CONSIGNEE and
	 * _MOBILE, and a _COMMON value set by the confirm handler stays set for later sends from this
	 * screen.
	 */
	private addContactReqVO reqvo = new addContactReqVO();
	private MemberContactCtrl memberContactCtrl;
	private SzAirApplication mSzAirApplication;
	private EditText edit_name, edit_phone;
	private WaitingDialogFullScreen dialog = null;
	private CustomDialog add_dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.add_relation_info_activity,
				getString(R.string.cm_add_title));
		init();
		setListener();
	}

	private void setListener() {
		add_relation_submit.setOnClickListener(this);
	}

	private void init() {
		add_relation_submit = (Button) findViewById(R.id.add_relation_submit1);
		add_relation_save = (Button) findViewById(R.id.add_relation_save);
		// The save button's listener is registered here, while the submit button's is registered
		// in setListener; both clicks arrive at onClick.
		add_relation_save.setOnClickListener(this);
		edit_name = (EditText) findViewById(R.id.edit_relation_name);
		edit_phone = (EditText) findViewById(R.id.edit_relation_num);
		memberContactCtrl = MemberContactCtrl.getInstance();
		mSzAirApplication = SzAirApplication.getInstance();
		mSzAirApplication.addActivity(this);
		// The user id is read once, at creation; addP copies it into reqvo just before each send.
		user_id = mSzAirApplication.getUserId_2();
		UiUtil.editStyle(edit_name);
		UiUtil.editStyle(edit_phone);
	}

	@Override
	protected void onResume() {
		super.onResume();
		add_relation_submit.setText(getString(R.string.btn_sure_add));
	}

	@Override
	public void onClick(View v) {
		// Both fields are read and trimmed on every click, so surrounding spaces are never sent,
		// and input made only of spaces counts as empty.
		name = edit_name.getText().toString().trim();
		phone = edit_phone.getText().toString().trim();

		switch (v.getId()) {
		case R.id.add_relation_submit1:
			// The name is checked by UiUtil.commonCheck with 2, 50 and the name-type key. When it
			// returns false, this case does nothing more.
			if (UiUtil.commonCheck(this, name,
					getString(R.string.check_relation_name), false, 2, 50,
					"CHECK_CHAR_TYPE_NAME")) {
				reqvo._CONSIGNEE = name;
				// The phone is checked in two steps: empty, then mobile format. Each failure shows
				// a toast and breaks out of the switch before addP. _CONSIGNEE has already been
				// set by then.
				if (TextUtils.isEmpty(phone)) {
					UiUtil.showToast(R.string.check_relation_num);
					break;
				}
				if (UiUtil.isMobile(phone)) {
					reqvo._MOBILE = phone;
				} else {
					UiUtil.showToast(R.string.check_usre_phonefromat);
					break;
				}
				addP();
			}
			break;
		// Runs the same checks as the submit button, but on success it opens a confirmation dialog
		// instead of sending.
		case R.id.add_relation_save:
			if (UiUtil.commonCheck(this, name,
					getString(R.string.check_relation_name), false, 2, 50,
					"CHECK_CHAR_TYPE_NAME")) {
				reqvo._CONSIGNEE = name;
				if (TextUtils.isEmpty(phone)) {
					UiUtil.showToast(R.string.check_relation_num);
					break;
				}
				if (UiUtil.isMobile(phone)) {
					reqvo._MOBILE = phone;
				} else {
					UiUtil.showToast(R.string.check_usre_phonefromat);
					break;
				}
				add_dialog = new CustomDialog(this);
				add_dialog.setDialogTitleImage(R.drawable.alert_msg2x);
				add_dialog.setDialogTitleText(getString(R.string.notice));
				add_dialog.setDialogContent(getString(R.string.cm_add_dialog),
						Gravity.CENTER, Gravity.LEFT);
				add_dialog.setHeadTitleText(getString(R.string.cm_add_title));
				// The left button runs LLHomeListener, which sends the request; the right button
				// runs rHomeListener, which only closes the dialog.
				add_dialog.setLeftListener(
						getString(R.string.personal_confirm), 0, LLHomeListener);
				add_dialog.setRightListener(
						getString(R.string.consider_again), 0, rHomeListener);
				// The dialog cannot be cancelled, so the user must press one of its two buttons.
				add_dialog.setCancelable(false);
				add_dialog.show();
			}
			break;
		}
	}
	
	private View.OnClickListener rHomeListener = new View.OnClickListener() {
		public void onClick(View v) {
			add_dialog.dismiss();
		}
	};
	
	/**
	 * Closes the dialog, marks the request with _COMMON "1", and sends it through the same addP
	 * path as the submit button.
	 */
	private View.OnClickListener LLHomeListener = new View.OnClickListener() {
		public void onClick(View v) {
			add_dialog.dismiss();
			reqvo._COMMON = "1";
			addP();
		}
	};

	private void showDialog() {
		// A new waiting dialog is created on every send; it cannot be cancelled, and its dismiss
		// button is wired to cancel the pending request.
		dialog = new WaitingDialogFullScreen(AddRelationInfoActivity.this);
		dialog.hideCancel();
		dialog.setCancelable(false);
		dialog.show();
		dialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// Reads threadId when the button is clicked, which is after addP has stored the
				// id.
				memberContactCtrl.cancelRequest(threadId);
			}
		});
	}

	private void addP() {
		// Without a network, only a toast is shown; no dialog opens and no request is sent.
		if (!UiUtil.isNetAvailable()) {
			UiUtil.showToast(getString(R.string.network_unavailable));
		} else {
			reqvo._USER_ID = user_id;
			showDialog();
			threadId = memberContactCtrl.addContact(reqvo,
					new ResponseCallback<baseRespVO>() {
						@Override
						public void onSuccess(baseRespVO response) {
							dialog.dismiss();
							// Closes this screen. AddRelationPeopleActivity, which starts it,
							// reloads its contact list in onResume.
							finish();
						}

						@Override
						public void onFailure(SOAPException e) {
							dialog.dismiss();
							UiUtil.showToast(e.getErrorMsg());
						}
					});
		}
	}
	
}
