/*
 * A form for creating one alieneeVo record and saving it to the server for the signed-in member.
 * Member level, sex and credential type are each picked in ListChooseActivity and kept as an index
 * into parallel arrays: the display array fills the label and the value array at the same index is
 * what gets sent. The birthday comes from a DatePickerDialog as yyyy-MM-dd text. The save button
 * checks the required fields, builds the record with a single credential and calls createAlienee.
 * On success it returns the record under "empiry_add" with RESULT_OK and finishes.
 */
package com.neusoft.szair.ui.newui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberPhoenixCtrl;
import com.neusoft.szair.model.member.alieneeVo;
import com.neusoft.szair.model.member.credentialVo;
import com.neusoft.szair.model.memberbase.memberInfoVo;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.ListChooseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.ticketbooking.ZhaoHangPayemnt;
import com.neusoft.szair.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;

public class EmpiryPersonAddActivity extends BaseActivity {
	/**
	 * Request codes for the three ListChooseActivity pickers, matched in onActivityResult.
	 */
	private static final int REQUESTCODE_CARDLEVEL = 1;
	private static final int REQUESTCODE_SEX = 2;
	private static final int REQUESTCODE_CREDENTIAL_TYPE_EMPIRY = 3;
	
	private EditText ch_first_name;
	private EditText ch_second_name;
	private EditText en_first_name;
	private EditText en_second_name;
	private EditText add_main_card;
	private TextView add_member_level;
	private TextView add_sex;
	private TextView add_birthday;
	private EditText add_country;
	private TextView add_id_type;
	private EditText id_num;
	private Button save_btn;

	private View user_notify;

	/**
	 * Each display array and its value array must have the same order and length, since one index
	 * reads both.
	 */
	private String[] cardLevelDisplayArray;
	private String[] cardLevelValueArray;
	/**
	 * -1 means nothing has been picked; only the card level starts out that way.
	 */
	private int cardLevelPosition;
	private String[] sexDisplayArray;
	private String[] sexValueArray;
	private int sexPosition;
	private String[] credTypeDisplayArray;
	private String[] credTypeValueArray;
	private int credTypePosition;
	/**
	 * Created on the first save attempt and reused after that.
	 */
	private WaitingDialogFullScreen dialog;
	/**
	 * Passed to cancelRequest when the user presses the wait dialog's dismiss button.
	 */
	private String mThreadId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.expiry_person_add,getString(R.string.expiry_person_add));
		initView();
	}

	private void initView() {
		
		ch_first_name = (EditText) findViewById(R.id.ch_first_name);
		ch_second_name =(EditText) findViewById(R.id.ch_second_name);
		en_first_name  = (EditText) findViewById(R.id.en_first_name);
		en_second_name = (EditText) findViewById(R.id.en_second_name);
		add_main_card = (EditText) findViewById(R.id.add_main_card);
		add_member_level = (TextView) findViewById(R.id.add_member_level);
		add_sex = (TextView) findViewById(R.id.add_sex);
		add_birthday = (TextView) findViewById(R.id.add_birthday);
		add_country = (EditText) findViewById(R.id.add_country);
		add_id_type = (TextView) findViewById(R.id.add_id_type);
		id_num = (EditText) findViewById(R.id.id_num);
		save_btn = (Button) findViewById(R.id.save_btn);
		save_btn.setOnClickListener(listener);
		user_notify = findViewById(R.id.user_notify);
		// The notice view opens a fixed page in ZhaoHangPayemnt, with the page address passed
		// under "pay_url".
		user_notify.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EmpiryPersonAddActivity.this,ZhaoHangPayemnt.class);
	    		intent.putExtra("pay_url", "http://203.0.113.67/file/srrsm.html");
	    		startActivity(intent);
				
			}
		});
		
		//初始化
		
		add_member_level.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EmpiryPersonAddActivity.this, ListChooseActivity.class);
				// ListChooseActivity gets the options, a header text and the current index
				// under "bank_id". It returns the chosen index under "position".
				intent.putExtra("list", cardLevelDisplayArray);
				intent.putExtra("head", getString(R.string.expiry_add_member_level));
				intent.putExtra("bank_id", cardLevelPosition);
				startActivityForResult(intent, REQUESTCODE_CARDLEVEL);
			}
		});
		
		add_sex.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EmpiryPersonAddActivity.this, ListChooseActivity.class);
				intent.putExtra("list", sexDisplayArray);
				intent.putExtra("head", getString(R.string.expiry_add_sex));
				intent.putExtra("bank_id", sexPosition);
				startActivityForResult(intent, REQUESTCODE_SEX);
			}
		});
		
		add_id_type.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EmpiryPersonAddActivity.this, ListChooseActivity.class);
				intent.putExtra("list", credTypeDisplayArray);
				intent.putExtra("head", getString(R.string.expiry_add_id_type));
				intent.putExtra("bank_id", credTypePosition);
				startActivityForResult(intent, REQUESTCODE_CREDENTIAL_TYPE_EMPIRY);
			}
		});
		
        add_birthday.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showDatePickerDialog();
			}
		});
		
		// The arrays are loaded here in onCreate, before any picker click can read them.
		cardLevelDisplayArray = getResources().getStringArray(R.array.card_level_cn);
		cardLevelValueArray = getResources().getStringArray(R.array.card_level_db);
		// Card level has no default: the label stays empty and no tier is sent unless the user
		// picks one.
		cardLevelPosition = -1;
		
		sexDisplayArray = getResources().getStringArray(R.array.sex);
		sexValueArray = getResources().getStringArray(R.array.sex_db);
		// Sex and credential type default to index 0, and their labels are filled at once.
		sexPosition = 0;
		add_sex.setText(sexDisplayArray[sexPosition]);
		
		credTypeDisplayArray = getResources().getStringArray(R.array.credential_type_empiry);
		credTypeValueArray = getResources().getStringArray(R.array.credential_type_empiry_db);
		credTypePosition = 0;
		add_id_type.setText(credTypeDisplayArray[credTypePosition]);
		
	}
	
	private void showDatePickerDialog(){
		
		try {
        	// Date's getYear counts from 1900 and getMonth is zero-based, which matches what
        	// DatePickerDialog expects; for example 124 + 1900 gives 2024.
        	Date date = new Date();
        	int year = date.getYear()+1900;
        	int month = date.getMonth();
        	int day = date.getDate();
			new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
				
				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					// monthOfYear is zero-based, so 1 is added; year 1990, month 2 and day 5
					// become "1990-03-05".
					StringBuffer stringBuffer = new StringBuffer();
					stringBuffer.append(year).append("-")
					.append(formatDate(monthOfYear+1)).append("-")
					.append(formatDate(dayOfMonth));
					String birthday = stringBuffer.toString();
					add_birthday.setText(birthday);
					
				}
			}, year, month, day).show();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Pads to two digits: 3 gives "03" and 12 gives "12".
	 */
	private String formatDate(int date){
		return date>9? date+"":"0"+date;
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the data is checked, not the result code; a missing "position" extra reads as -1
		// and leaves the choice unchanged.
		if(requestCode == REQUESTCODE_CARDLEVEL && data != null) {
			int position = data.getIntExtra("position", -1);
            if(position != -1){
            	this.cardLevelPosition = position;
            	add_member_level.setText(cardLevelDisplayArray[cardLevelPosition]);
            }
		} else if (requestCode == REQUESTCODE_SEX && data != null) {
			int position = data.getIntExtra("position", -1);
            if(position != -1){
            	this.sexPosition = position;
            	add_sex.setText(sexDisplayArray[sexPosition]);
            }
		} else if (requestCode == REQUESTCODE_CREDENTIAL_TYPE_EMPIRY && data != null) {
			int position = data.getIntExtra("position", -1);
            if(position != -1){
            	this.credTypePosition = position;
            	add_id_type.setText(credTypeDisplayArray[credTypePosition]);
            }
		}
	}
	
	
	private void addEmpiryPerson(){
		
		// The Chinese names, card number and country are optional; only the fields checked below
		// are required.
		final String add_ch_first_name = ch_first_name.getText().toString();
		final String add_ch_second_name = ch_second_name.getText().toString();
		final String add_en_first_name = en_first_name.getText().toString();
		final String add_en_second_name = en_second_name.getText().toString();
		final String add_add_main_card = add_main_card.getText().toString();
		final String add_add_birthday = add_birthday.getText().toString();
		final String add_add_country = add_country.getText().toString();
		final String add_id_num = id_num.getText().toString();
		
		
		// The checks run in order, and the first empty field shows its toast and stops the save.
		if (TextUtils.isEmpty(add_en_first_name)) {
			UiUtil.showToast(R.string.msg_en_first_name_is_null);
		} else if (TextUtils.isEmpty(add_en_second_name)) {
			UiUtil.showToast(R.string.msg_en_second_name_is_null);
		} else if (TextUtils.isEmpty(add_id_num)) {
			UiUtil.showToast(R.string.msg_id_no_is_null);
		} else if (TextUtils.isEmpty(add_add_birthday)) {
			UiUtil.showToast(R.string.msg_birthday_is_null);
		} else{
			
			final memberInfoVo memberInfoVo = SzAirApplication.getInstance().getMemberInfoVo();
			// Without member info nothing is sent and no message is shown.
			if (memberInfoVo != null) {
				
				final alieneeVo mAlieneeVo = new alieneeVo();
				
				mAlieneeVo._CN_FIRST_NAME = add_ch_first_name;
				mAlieneeVo._CN_LAST_NAME = add_ch_second_name;
				mAlieneeVo._FIRST_NAME = add_en_first_name;
				mAlieneeVo._LAST_NAME = add_en_second_name;
				// The yyyy-MM-dd text from the date picker is converted by
				// DateUtils.toDateStrUsedByMileage before it is sent.
				mAlieneeVo._DATEOF_BIRTH = DateUtils.toDateStrUsedByMileage(add_add_birthday);
				mAlieneeVo._MEMBER_NUMBER = add_add_main_card;
				// Every record created here is tagged with the fixed source "Mobile App".
				mAlieneeVo._ENROLLMENT_SOURCE = "Mobile App";
				
				if (cardLevelPosition != -1) {
					mAlieneeVo._PRIMARY_TIER_NAME  = cardLevelValueArray[cardLevelPosition];
				}
				
				// The gender value, nationality and an empty credential list are set only on this
				// branch.
				if (sexPosition != -1) {
					mAlieneeVo._GENDER  = sexValueArray[sexPosition];
					mAlieneeVo._NATIONALITY = add_add_country;
					mAlieneeVo._CREDENTIAL_LIST = new ArrayList<credentialVo>();
					
					final credentialVo mCredentialVo  = new credentialVo();
					mCredentialVo._CREDENTIAL_NUM = add_id_num;
					if (credTypePosition != -1) {
						mCredentialVo._CREDENTIAL_TYPE = credTypeValueArray[credTypePosition];
						
						// Only the first credential type is checked with UiUtil.isIdentification;
						// if that fails, a toast is shown, no request is made and the user can
						// correct the number and save again.
						if (credTypePosition == 0
								&& !UiUtil.isIdentification(add_id_num)) {
							UiUtil.showToast(R.string.checkout_card_fromat);
						} else {
							// The credential is added only after the check passes, so the record
							// sent carries exactly one credential.
							mAlieneeVo._CREDENTIAL_LIST.add(mCredentialVo);
							showDialog();
							MemberPhoenixCtrl.getInstance().createAlienee(SzAirApplication.getInstance().getUserId_2(), 
									memberInfoVo._CRM_MEMBER_ID,
									mAlieneeVo, 
									new ResponseCallback<Void>() {
										@Override
										public void onSuccess(Void response) {
											dialog.dismiss();
											Intent intent = new Intent();
											// The record built here is returned, since the server
											// reply carries no body; the list screen appends it.
											intent.putExtra("empiry_add", mAlieneeVo);
											setResult(Activity.RESULT_OK, intent);
											finish();
										}

										@Override
										public void onFailure(SOAPException e) {
											dialog.dismiss();
											UiUtil.showLongToast(e.getErrorMsg());
										}
									});
						}
						
						
					}else {
						UiUtil.showToast(R.string.msg_id_type_is_null);
						
					}
				}else {
					UiUtil.showToast(R.string.msg_sex_no_is_null);
				}
				
			}
			
			
		}
		

	}
	
	/**
	 * The dismiss button's listener is set again on each show; it closes the dialog and cancels
	 * the request that mThreadId names.
	 */
	private void showDialog() {
		if (dialog == null) {
			dialog = new WaitingDialogFullScreen(this);
		}
		dialog.setCancelable(false);
		dialog.startAnimation();
		dialog.show();
		dialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				MemberPhoenixCtrl.getInstance().cancelRequest(mThreadId);
			}
		});
	}
	

	/**
	 * One listener dispatches by view id; only the save button is registered with it.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch (id) {
			case R.id.save_btn:
				addEmpiryPerson();
				break;
			}
		}
	};

}
