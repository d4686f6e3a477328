/*
 * Edits an existing contact whose id, name and phone arrive as intent extras and prefill the form.
 * Both buttons validate the name and a mobile number into one shared request object. Submit sends
 * it at once through update, while save first asks in a dialog and, on confirm, marks the contact
 * as common before sending. update shows a full-screen wait dialog, then finishes the page on
 * success, or re-enables submit and shows the server message on failure.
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
import com.neusoft.szair.model.membercontract.baseRespVO;
import com.neusoft.szair.model.membercontract.updateContactReqVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;

public class UpdateRelationInfoActivity extends BaseActivity implements
		View.OnClickListener {
	private WaitingDialogFullScreen mWaitBookDialog;
	/**
	 * Value put in _COMMON when the user confirms saving the contact as common.
	 */
	private static final String COMMON = "1";
	private Button add_relation_save;
	private EditText edit_name;
	private EditText edit_phone;
	private String name, phone;
	private CustomDialog add_dialog;
	private MemberContactCtrl memberContactCtrl;
	/**
	 * Shared by both buttons and the dialog, so fields set on one tap stay set for later taps,
	 * including _COMMON once it has been confirmed.
	 */
	private updateContactReqVO reqvo = new updateContactReqVO();
	private SzAirApplication mSzAirApplication;
	private String get_id;
	private String get_name;
	private String get_phone;
	private int mPosition;
	private String mUserId;
	private Button add_relation_submit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.add_relation_info_activity2,
				getString(R.string.cm_alter_title));
		init();
		setListener();

	}

	/**
	 * 设置监听器
	 */
	private void setListener() {
		add_relation_save.setOnClickListener(this);
		add_relation_submit.setOnClickListener(this);
	}

	private void init() {
		add_relation_submit = (Button) findViewById(R.id.add_relation_submit1);
		add_relation_save = (Button) findViewById(R.id.add_relation_save);
		edit_name = (EditText) findViewById(R.id.edit_relation_name);
		edit_phone = (EditText) findViewById(R.id.edit_relation_num);
		memberContactCtrl = MemberContactCtrl.getInstance();
		mSzAirApplication = SzAirApplication.getInstance();
		mSzAirApplication.addActivity(this);
		// Empty when no user id is available, and then onResume hides the save button.
		mUserId = mSzAirApplication.getUserId_2();
		// This id is sent as _ID on every update.
		get_id = getIntent().getStringExtra("relation_id");
		get_name = getIntent().getStringExtra("relation_name");
		get_phone = getIntent().getStringExtra("relation_phone");
		mPosition = getIntent().getIntExtra("relation", -1);
		edit_name.setText(get_name);
		edit_phone.setText(get_phone);
	}

	@Override
	public void onClick(View v) {
		// Read fresh on every click, before the switch checks which button was tapped.
		name = edit_name.getText().toString().trim();
		phone = edit_phone.getText().toString().trim();
		switch (v.getId()) {
		// 提交
		case R.id.add_relation_submit1:

			// The name is checked with bounds 2 and 50 and the name character type; a failing
			// check skips the request.
			if (UiUtil.commonCheck(UpdateRelationInfoActivity.this, name,
					getString(R.string.check_relation_name), false, 2, 50,
					"CHECK_CHAR_TYPE_NAME")) {
				reqvo._CONSIGNEE = name;

				if (TextUtils.isEmpty(phone)) {
					UiUtil.showToast(R.string.check_relation_num);
					// A missing or badly formed phone breaks out of the switch before the submit
					// button is disabled below.
					break;
				} else if (!UiUtil.isMobile(phone)) {
					UiUtil.showToast(R.string.check_usre_phonefromat);
			
					break;
				}

				reqvo._MOBILE = phone;

				update();

			}
			// Reached after a failed name check or after a sent request; submit is then blocked
			// for 500 ms against repeated taps.
			add_relation_submit.setEnabled(false);

			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				public void run() {
					// postDelayed执行结束，收尾的任务
					add_relation_submit.setEnabled(true);
				}
			}, 500);
			break;
		// 保存为常用
		case R.id.add_relation_save:
			if (UiUtil.commonCheck(UpdateRelationInfoActivity.this,
					name, getString(R.string.check_relation_name), false, 2,
					50, "CHECK_CHAR_TYPE_NAME")) {
				reqvo._CONSIGNEE = name;

				if (TextUtils.isEmpty(phone)) {
					UiUtil.showToast(R.string.check_relation_num);
					break;
				} else if (!UiUtil.isMobile(phone)) {
					UiUtil.showToast(R.string.check_usre_phonefromat);
					break;
				}
				reqvo._MOBILE = phone;
				
				// The request is sent only from the dialog's confirm listener, not here.
				add_dialog = new CustomDialog(this);
				
				add_dialog.setDialogTitleImage(R.drawable.alert_msg2x);
				add_dialog.setDialogTitleText(getString(R.string.notice));
				add_dialog.setDialogContent(getString(R.string.cm_add_dialog),Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 3);
				add_dialog.setHeadTitleText(getString(R.string.cm_add_title));
				add_dialog.setLeftListener(getString(R.string.personal_confirm), 0, lHomeListener);
				add_dialog.setRightListener(getString(R.string.consider_again), 0, rHomeListener);
				add_dialog.setPhoneListener(8, null);
				add_dialog.setCancelable(false);
				add_dialog.show();

			}
			break;
		}
	}
	
	/**
	 * Cancel only closes the dialog; reqvo keeps the name and phone just set.
	 */
	private View.OnClickListener rHomeListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			add_dialog.dismiss();
			return;
		}
	};
	
	private View.OnClickListener lHomeListener = new View.OnClickListener() {
		public void onClick(View v) {
			add_dialog.dismiss();
			// Sets the common flag before sending; the flag stays on reqvo for any later submit
			// from this page.
			reqvo._COMMON = COMMON;
			update();
		}
	};

	/**
	 * 修改联系人信息
	 */
	private void update() {
		
		// Returns while offline before the wait dialog exists, so nothing needs dismissing.
		if (!UiUtil.isNetAvailable()) {
			UiUtil.showToast(getString(R.string.network_unavailable));
			return ;
		}
		
		// Set here so that both the submit and the save path send the contact being edited.
		reqvo._ID = get_id;
		showLoadingDialog();
		memberContactCtrl.updateContact(reqvo,
				new ResponseCallback<baseRespVO>() {

					@Override
					public void onSuccess(baseRespVO response) {
						// mWaitBookDialog was created by showLoadingDialog just before the request
						// was sent.
						mWaitBookDialog.dismiss();
						UpdateRelationInfoActivity.this.finish();
					}

					@Override
					public void onFailure(SOAPException e) {
						mWaitBookDialog.dismiss();
						// Re-enables submit in case the request finishes before the 500 ms delay
						// ends.
						add_relation_submit.setEnabled(true);
						UiUtil.showToast(e.getErrorMsg());
					}
				});

	}

	@Override 
	protected void onResume() {
		super.onResume();
		if (TextUtils.isEmpty(mUserId)) {
			add_relation_save.setVisibility(View.GONE);
		}
	}

	private void showLoadingDialog() {
		mWaitBookDialog = new WaitingDialogFullScreen(this);
		mWaitBookDialog.setCancelable(false);
		mWaitBookDialog.hideCancel();
		mWaitBookDialog.show();
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

}
