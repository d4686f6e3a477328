/*
 * Checks an e-ticket by passenger name and ticket number. init wires the views and pre-fills the
 * number field with a fixed prefix string, and the text watcher puts that prefix back whenever the
 * field gets shorter than four characters. A confirm click runs four gates in order: network,
 * non-empty name, and UiUtil.isTicketNo on the number. Only then does it show a non-cancelable
 * waiting dialog and call TicketValidateCtrl.checkTicket. The callback closes the waiting dialog
 * and then shows a result dialog or an error toast. mDialog always holds the latest result or
 * error dialog, and mSureListener closes it.
 */
package com.neusoft.szair.ui.ticketcheck;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.TicketValidateCtrl;
import com.neusoft.szair.model.checkticket.checkReturnTicketResultVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.util.Log;

public class TicketCheckActivity extends BaseActivity implements View.OnClickListener,
    TextWatcher{
	Button confirmButton;
	ImageView dialogTitleImage;
	TextView dialogTitle;
	EditText ticketCheckName;
	EditText ticketInputField;
	EditText ticketNum;
	int DELETE=1;
	private WaitingDialogFullScreen dialog;
	private CustomDialog mDialog;
	private String num;
	private String name;
	/**
	 * Request id returned by checkTicket; the waiting dialog's dismiss button passes it to
	 * cancelRequest.
	 */
	private String mThreadId;
	private TextView ticket_check_getFocus;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.ticket_check_activity, getString(R.string.abc));
		init();
	}

	void init() {
		SzAirApplication.getInstance().addActivity(this);
		confirmButton = (Button)findViewById(R.id.confirmButton);
		dialogTitleImage = (ImageView)findViewById(R.id.dialogTitleImage);
		ticket_check_getFocus=(TextView)findViewById(R.id.ticket_check_getFocus);
		confirmButton.setOnClickListener(this);
		ticketCheckName =	(EditText)findViewById(R.id.ticketCheckName);
		ticketNum = (EditText)findViewById(R.id.ticketCheckNum);
		
		// The field starts with the prefix and the cursor goes to its end, so typed digits are
		// appended after it.
		ticketNum.setText(getString(R.string.check_must_num));	
		ticketNum.setTextColor(0xFF575757);
		ticketNum.setInputType(InputType.TYPE_CLASS_NUMBER);
		ticketNum.setSelection(getString(R.string.check_must_num).length());
		// The watcher is attached after the initial setText, so pre-filling the field does not run
		// onTextChanged.
		ticketNum.addTextChangedListener(this);	
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touching outside the inputs hides the keyboard and moves focus to a hidden TextView, so
		// the number field stops being focused.
		InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
		/*关闭软键盘*/
		imm.hideSoftInputFromWindow(ticketNum.getWindowToken(), 0);
		ticket_check_getFocus.requestFocus();//隐藏软键盘时，让这个隐藏的textview不可编辑获取焦点
		return super.onTouchEvent(event);	
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.confirmButton:
			boolean av = UiUtil.isNetAvailable();
			if (!av) {
				UiUtil.showToast(getString(R.string.network_unavailable));
				return;
			}
			final TicketValidateCtrl checkTicket = TicketValidateCtrl.getInstance();
			// The text still contains the pre-filled prefix, so isTicketNo checks the prefix plus
			// the typed digits.
			final String ticketTxt = ticketNum.getText().toString().trim();
			Log.e("", "====@@$$====="+ticketTxt);
			String ticketName = ticketCheckName.getText().toString().trim();
			// The name is checked before the number, so an empty name shows its toast even when
			// the number is also invalid.
			if (!TextUtils.isEmpty(ticketName)) {
				name = ticketName;		
			}else{
				UiUtil.showToast(R.string.check_name_ticket);
				return;
			}			
					if (UiUtil.isTicketNo(ticketTxt)) {
						num = ticketTxt;
				// A new waiting dialog is made for each confirm. Because it cannot be cancelled,
				// only its dismiss button or the callback closes it.
				dialog = new WaitingDialogFullScreen(this);
				dialog.setCancelable(false);
				dialog.show();
				Log.e("", "====@@name$$====="+name);
				Log.e("", "====@@num$$====="+num);
				mThreadId = 	checkTicket.checkTicket(name, num, new ResponseCallback<checkReturnTicketResultVO>() {		
					
					@Override
					public void onSuccess(checkReturnTicketResultVO response) {
		        	if(null != response){
		        		// A value of "1" counts as a pass. The dialog shows the field's text at
		        		// callback time rather than the stored num.
		        		if(response._ISTICKET.equals("1")){   //通过
		        			ShowCheckResultDialog(true,ticketNum.getText().toString());
		        		}else{
		        			ShowCheckResultDialog(false,ticketNum.getText().toString());
		        		}	
		        	}		        	
					// The waiting dialog is closed even when the response is null, and in that
					// case no result dialog appears.
					dialog.dismiss();
			    }
				
				@Override
				public void onFailure(SOAPException ex) {
					dialog.dismiss();
					Log.d("mylog", "$$$$$$$$$$$$失败了");
					UiUtil.showToast(ex.getErrorMsg()+"");
			    }
			});
		
				// This is registered after checkTicket has returned, so mThreadId already holds
				// this request's id when the user aborts.
				dialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {				
				@Override
				public void onClick(View v) {
					dialog.dismiss();			
					checkTicket.cancelRequest(mThreadId);
				}
				
			});
		} else {
			ShowDialog();
		}
			break;

		default:
			break;
		}
	}

		//提示dialog 
		public void ShowCheckResultDialog(Boolean result,String ticketnum){
			// Builds the message from the ticket label, the number and the success or failure
			// text. mSureListener is its only button action.
			String contentTxt;
			if(result){
				contentTxt=getString(R.string.electronic_ticket)+ticketnum+getString(R.string.check_success);
			}else{
				contentTxt=getString(R.string.electronic_ticket)+ticketnum+getString(R.string.check_unsuccess);
			}
			mDialog = new CustomDialog(TicketCheckActivity.this);
			mDialog.setHeadTitleText(getString(R.string.abc));
			mDialog.setDialogTitleImage(R.drawable.alter_ticket);
			mDialog.setDialogTitleText(getString(R.string.check_result));
			mDialog.setDialogContent(contentTxt,0,0x03);
			mDialog.setLeftListener(null, 0,
					mSureListener);
			mDialog.setCancelable(false);
			mDialog.show();
		}
	
	//提示dialog 
	public void ShowDialog(){
		mDialog = new CustomDialog(TicketCheckActivity.this);
		mDialog.setHeadTitleText(getString(R.string.abc));
		mDialog.setDialogTitleImage(R.drawable.dialog_error);
		mDialog.setDialogTitleText(getString(R.string.cuowu));
		mDialog.setDialogContent(getString(R.string.ticket_check_alert_message),0,0x13);
		mDialog.setLeftListener(null, 0,
				mSureListener);
		mDialog.setCancelable(false);
		mDialog.show();
	}


	
	//dialog listener
		private View.OnClickListener mSureListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// mDialog is replaced on each show, so this closes whichever result or error
				// dialog was shown last.
				confirmButton.setEnabled(true);
				mDialog.dismiss();
			}
		};

		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
		}

		@Override
		public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
			Log.e("",  "==="+s.length() );
			// Once the text drops below four characters, for example when the user deletes into
			// the prefix, the full prefix is restored and the cursor moves to its end.
			if(s.length()<4){
			ticketNum.setText(getString(R.string.check_must_num));			
			ticketNum.setSelection(getString(R.string.check_must_num).length());
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
		@Override
		protected void onPause() {
			super.onPause();
		}
		@Override
		protected void onResume() {
			super.onResume();
		}
		
}
