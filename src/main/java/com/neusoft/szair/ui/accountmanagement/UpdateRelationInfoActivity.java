/*
 * Edits an existing contact whose id, name and mobile arrive as intent extras and prefill the two
 * fields. Either button checks the name with UiUtil.commonCheck and the mobile for emptiness and
 * with UiUtil.isMobile. The submit button sends the update at once. The save button first shows a
 * CustomDialog: its confirm side sets _COMMON to "1" before calling update, and its other side
 * only closes it. update posts the shared reqvo through MemberContactCtrl behind a waiting dialog
 * and finishes the activity on success.
 */
package com.neusoft.szair.ui.accountmanagement;

import android.content.Intent;
import android.os.Bundle;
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

	private Button add_relation_submit, add_relation_save;
	private CustomDialog add_dialog;
	private SzAirApplication  mSzAirApplication;
	private String user_id,name,phone,get_name,get_phone,get_id;
	private MemberContactCtrl memberContactCtrl;
	private EditText edit_name, edit_phone;
	private WaitingDialogFullScreen dialog = null;
	private	String mThreadId;
	/**
	 * One request object serves every click for the life of the screen and is never reset. Once
	 * the confirm dialog sets _COMMON to "1", a later plain submit sends it as well.
	 */
	private updateContactReqVO reqvo = new updateContactReqVO();
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.add_relation_info_activity,
				getString(R.string.cm_alter_title));
		init();
		setListener();
		mSzAirApplication=SzAirApplication.getInstance();
        mSzAirApplication.addActivity(UpdateRelationInfoActivity.this);
        user_id=mSzAirApplication.getUserId_2();
        
		// Must run after init, since it writes into the edit fields that init looks up.
		getRelation();
	}

	private void setListener() {
		add_relation_save.setOnClickListener(this);
		add_relation_submit.setOnClickListener(this);
	}

	private void init() {
		add_relation_submit = (Button) findViewById(R.id.add_relation_submit1);
		add_relation_save = (Button) findViewById(R.id.add_relation_save);
		edit_name = (EditText) findViewById(R.id.edit_relation_name);
		edit_phone = (EditText) findViewById(R.id.edit_relation_num);
		edit_phone.setMinWidth(200);
		memberContactCtrl=MemberContactCtrl.getInstance();
		UiUtil.editStyle(edit_name);
		UiUtil.editStyle(edit_phone);
	}
	
	/**
	 * 创建一个等待框
	 */
	private void showDialog() {
		dialog = new WaitingDialogFullScreen(this);
		dialog.setCancelable(false);
		dialog.hideCancel();
		dialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				memberContactCtrl.cancelRequest(mThreadId);
			}
		});
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		// Both fields are read before the switch, so either button validates the same current
		// text.
		name = edit_name.getText().toString().trim();
		phone  = edit_phone.getText().toString().trim();
	
		switch (v.getId()) {

		case R.id.add_relation_submit1:
			//检查姓名
			if (!UiUtil.commonCheck(UpdateRelationInfoActivity.this,name, getString(R.string.check_relation_name),
					false, 2, 50, "CHECK_CHAR_TYPE_NAME")){
				break;
			}
			// 手机号
			reqvo._CONSIGNEE=name;
			if (TextUtils.isEmpty(phone)) {
				UiUtil.showToast(R.string.check_relation_num);
				break;
			}
			if(!UiUtil.isMobile(phone)){
				UiUtil.showToast(R.string.check_usre_phonefromat);
				break;
			}
			reqvo._MOBILE=phone;
			update();
			break;
			
		// Runs the same checks as the submit case but defers the request to the dialog. The
		// validated name and mobile are already stored in reqvo when the user confirms.
		case R.id.add_relation_save:
			// 修改联系人
			if (!UiUtil.commonCheck(UpdateRelationInfoActivity.this,name, getString(R.string.check_relation_name),
					false, 2, 50, "CHECK_CHAR_TYPE_NAME")) {
				break;
			}
			
			reqvo._CONSIGNEE=name;
			if (TextUtils.isEmpty(phone)) {
				UiUtil.showToast(R.string.check_relation_num);
				break;
			}
			if (!UiUtil.isMobile(phone)) {
				UiUtil.showToast(R.string.check_usre_phonefromat);
				break;
			}
			reqvo._MOBILE=phone;
			add_dialog = new CustomDialog(UpdateRelationInfoActivity.this);
			add_dialog.setDialogTitleImage(R.drawable.alert_msg2x);
			add_dialog.setDialogTitleText(getString(R.string.notice));
			add_dialog.setDialogContent(getString(R.string.cm_add_dialog),
					Gravity.CENTER, 3);
			add_dialog
					.setHeadTitleText(getString(R.string.cm_add_title));
			add_dialog.setLeftListener(
					getString(R.string.personal_confirm), 0,
					lHomeListener);
			add_dialog.setRightListener(
					getString(R.string.consider_again), 0, rHomeListener);
			add_dialog.setCancelable(false);
			add_dialog.show();

			break;

		default:
			break;
		}
	}

	private View.OnClickListener rHomeListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			add_dialog.dismiss();
		}
	};

	private View.OnClickListener lHomeListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Closes the prompt before update shows its own waiting dialog.
			add_dialog.dismiss();
			reqvo._COMMON="1";
			update();
		}
	};
	
	private void getRelation(){
		
		Intent intent=getIntent();
		get_id=intent.getStringExtra("relation_id");
		get_name=intent.getStringExtra("relation_name");
		get_phone=intent.getStringExtra("relation_phone");
		
		edit_name.setText(get_name);
		edit_phone.setText(get_phone);
		
		
	}

	private void update() {
		if (!UiUtil.isNetAvailable()) {
			UiUtil.showToast(getString(R.string.network_unavailable));
		} else {
			showDialog();
			// The id from the intent is set on every call, so both buttons update the same record.
			// A missing relation_id extra leaves it null.
			reqvo._ID=get_id;
			memberContactCtrl.updateContact(reqvo,
					new ResponseCallback<baseRespVO>() {

						@Override
						public void onSuccess(baseRespVO result) {
							dialog.dismiss();
							finish();
						}

						@Override
						public void onFailure(SOAPException e) {
							// The waiting dialog is dismissed on either outcome. On failure the
							// screen stays open with the server message, so the user can correct
							// the fields and try again.
							dialog.dismiss();
							UiUtil.showToast(e.getErrorMsg());
						}
					});

		}
	}
}
