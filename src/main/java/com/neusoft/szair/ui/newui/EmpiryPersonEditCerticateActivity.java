/*
 * Collects a credential type and number for one person and saves them with
 * MemberPhoenixCtrl.updateAlienee. On success it hands the credential back to the opening screen.
 * initView reads the person id and an optional existing credential from the intent. With a
 * credential it prefills the fields and keeps the id; without one it preselects the first type.
 * Tapping the type opens ListChooseActivity, and onActivityResult writes the picked entry back.
 * The confirm button runs saveEdit, which validates the input and shows a blocking waiting dialog.
 * On success it returns the credential under KEY_CERT with RESULT_OK and finishes. The dialog's
 * button cancels the request through mThreadId.
 */
package com.neusoft.szair.ui.newui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberPhoenixCtrl;
import com.neusoft.szair.model.member.credentialVo;
import com.neusoft.szair.model.memberbase.memberInfoVo;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.ListChooseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.util.LogicUtils;

/**
 * @ClassName: EmpiryPersonEditCerticateActivity
 * @Description: 添加证件
 * 
 */
public class EmpiryPersonEditCerticateActivity extends BaseActivity {
    /**
     * Request code for the type picker, checked in onActivityResult.
     */
    private static final int CREDENTIAL_TYPE = 300;
    /**
     * Intent keys matching the literal strings "KEY_ALIENEE_ID" and "KEY_CERT" that the person
     * edit screen uses when it starts this screen and reads the result.
     */
    public static final String KEY_ALIENEE_ID = "KEY_ALIENEE_ID";
	public static final String KEY_CERT = "KEY_CERT";
	/**
	 * Set only when an existing credential was passed in. In add mode it stays null, and saveEdit
	 * then copies no id into the object it sends.
	 */
	private String certId;              //证件ID
    private String alieneeid;
	private TextView tv_id_type;		// 证件类型
	private EditText et_id_no;			// 证件号码
	private View confirm_next;
	/**
	 * Display names offered by the picker; the picker answers with an index into this array.
	 */
	private String[] mCredentialTypeArray;
	private WaitingDialogFullScreen dialog;
    /**
     * Id returned by updateAlienee, read by the dialog's cancel button when it is clicked.
     */
    private String mThreadId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.expiry_person_edit_cert,
				getString(R.string.title_add_new_identify));
		initView();
	}

	private void initView() {
		tv_id_type = (TextView) findViewById(R.id.tv_id_type);
		et_id_no = (EditText) findViewById(R.id.et_id_no);
		confirm_next = findViewById(R.id.confirm_next);
		mCredentialTypeArray = getResources().getStringArray(
				R.array.credential_type_empiry);

		tv_id_type.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 选择证件类型
				int position = -1;
				// Finds the index of the currently shown type so the picker can mark it. The index
				// stays -1 when the shown text matches no entry in the array.
				for (int i = 0; i < mCredentialTypeArray.length; i++) {
					if (mCredentialTypeArray[i].equals(tv_id_type.getText()
							.toString())) {
						position = i;
						break;
					}
				}

				toChooseList(mCredentialTypeArray,
						getString(R.string.voucher_type), position,
						CREDENTIAL_TYPE);

			}
		});
		alieneeid = getIntent().getStringExtra(KEY_ALIENEE_ID);
		credentialVo mCredentialVo = (credentialVo) getIntent()
				.getSerializableExtra(KEY_CERT);
		if (mCredentialVo != null) {
		    certId = mCredentialVo._CREDENTIAL_ID;
			tv_id_type.setText(LogicUtils
					.getCardNameStringId(mCredentialVo._CREDENTIAL_TYPE));
			et_id_no.setText(mCredentialVo._CREDENTIAL_NUM);
		} else {
			tv_id_type.setText(mCredentialTypeArray[0]);
		}

		confirm_next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				saveEdit();
			}
		});
	}

	/**
	 * The current index travels under the "bank_id" extra, and the picker's choice comes back
	 * under "position".
	 */
	private void toChooseList(String[] array, String headTitle,
			int currentPosition, int code) {
		Intent intent = new Intent();
		intent.setClass(this, ListChooseActivity.class);
		intent.putExtra("list", array); // 选项列表
		intent.putExtra("head", headTitle);
		intent.putExtra("bank_id", currentPosition);
		startActivityForResult(intent, code);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result without an intent changes nothing and returns before calling super.
		if (data != null) {
			if (requestCode == CREDENTIAL_TYPE) {
				// The chosen index is mapped back into the same array that was offered to the
				// picker.
				int position = data.getIntExtra("position", -1);
				tv_id_type.setText(mCredentialTypeArray[position]);
			}

			super.onActivityResult(requestCode, resultCode, data);
		} else {
			return;
		}
	}

	// 保存证件
	private void saveEdit() {
		// A fresh object is built on each save, and the id is copied only when editing. In add
		// mode the object therefore carries no copied id.
		final credentialVo mCredentialVo = new credentialVo();
		if(!TextUtils.isEmpty(certId)){
		    mCredentialVo._CREDENTIAL_ID = certId;
		}
		String certNo = et_id_no.getText().toString();
		String certType = tv_id_type.getText().toString();
		// Both checks show the same message, and nothing is sent until both the number and the
		// type are non-empty.
		if (TextUtils.isEmpty(certNo)) {
			UiUtil.showToast(R.string.checkout_card);
		} else if (TextUtils.isEmpty(certType)) {
			UiUtil.showToast(R.string.checkout_card);
		}else{
		    mCredentialVo._CREDENTIAL_NUM = certNo;
            // The displayed type name is converted by LogicUtils into the value stored in
            // _CREDENTIAL_TYPE.
            mCredentialVo._CREDENTIAL_TYPE = LogicUtils.convertCertType(certType, this);
	        memberInfoVo memberinfo = SzAirApplication.getInstance().getMemberInfoVo();
	        // When the application holds no member info, the save does nothing: no dialog appears,
	        // no message is shown, and the screen stays open.
	        if(memberinfo != null){
	            showDialog();
	            mThreadId = MemberPhoenixCtrl.getInstance().updateAlienee(
	                    SzAirApplication.getInstance().getUserId_2(), memberinfo._CRM_MEMBER_ID,
	                    alieneeid, mCredentialVo, new ResponseCallback<Void>() {

	                        // On success the same object that was sent is returned, so the opener
	                        // receives the number, the type and any id copied above.
	                        @Override
	                        public void onSuccess(Void t) {
	                            dialog.dismiss();
	                            Intent intent = new Intent();
	                            intent.putExtra(KEY_CERT, mCredentialVo);
	                            setResult(RESULT_OK, intent);
	                            finish();
	                        }

	                        // On failure the dialog closes and the screen stays open with the
	                        // entered values, so saving can be tried again.
	                        @Override
	                        public void onFailure(SOAPException e) {
	                            dialog.dismiss();
	                            UiUtil.showToast(e.getErrorMsg());
	                            
	                        }
	                    });
	            
	            
	        }
		}
		
	}
	
	
    /**
     * The dialog is created once and then reused. Because it is not cancelable, back cannot close
     * it, and its own button is the user's way to abort.
     */
    private void showDialog() {
        if (dialog == null)
            dialog = new WaitingDialogFullScreen(this);
        dialog.setCancelable(false);
        dialog.startAnimation();
        dialog.show();
        // The click reads mThreadId when the click happens. It therefore gets the id assigned by
        // updateAlienee, even though showDialog runs before that assignment.
        dialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                MemberPhoenixCtrl.getInstance().cancelRequest(mThreadId);
            }
        });
    }

}
