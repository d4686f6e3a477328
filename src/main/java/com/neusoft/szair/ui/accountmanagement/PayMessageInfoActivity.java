/*
 * Lets a signed-in member edit a saved payment card. The bank name and card number arrive as
 * intent extras, and the number is shown with its last four characters replaced by a resource
 * string. Tapping the bank row runs showBank, which builds mCards and opens ListChooseActivity;
 * onActivityResult indexes the returned position into that same list. Submitting validates both
 * fields and sends an update through MemberCreditCardCtrl behind a waiting dialog, and the screen
 * closes on success.
 */
package com.neusoft.szair.ui.accountmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.DicDataBankCtrl;
import com.neusoft.szair.control.MemberCreditCardCtrl;
import com.neusoft.szair.model.bank.bankListVO;
import com.neusoft.szair.model.creditcard.baseRespVO;
import com.neusoft.szair.model.creditcard.updateCreditCardReqVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.ListChooseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PayMessageInfoActivity extends BaseActivity implements
		View.OnClickListener{

	private Button pay_message_submit;
	private TextView pay_message_name, pay_message_card, pay_bank_name;
	private LinearLayout pay_message_choose;
	private EditText pay_message_must;
	private WaitingDialogFullScreen dialog = null;
	private MemberCreditCardCtrl mCreditCardCtrl;
	private String mThreadId;
	private SzAirApplication mSzAirApplication;
	private String user_id,cardname,cardnum;
	/**
	 * Bank names in the order of DicDataBankCtrl's list. Each showBank call rebuilds it and
	 * onActivityResult reads it, so a returned position only matches the list built just before
	 * the chooser opened.
	 */
	private List<String> mCards;
	/**
	 * Request code that tags the bank chooser, so onActivityResult ignores results from any other
	 * activity.
	 */
	private static final int ADD_BANK = 55;
	private DicDataBankCtrl mBankCtrl;
	private String cardid;
	private  List<bankListVO> banklist ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.pay_add_info_activity,
				getString(R.string.cm_p_title));

		init();
		setListener();

	}

	private void setListener() {
		pay_message_submit.setOnClickListener(this);
		pay_message_choose.setOnClickListener(this);

	}

	private void init() {
		pay_message_submit = (Button) findViewById(R.id.pay_message_submit);
		pay_message_name = (TextView) findViewById(R.id.pay_message_name);
		pay_message_card = (TextView) findViewById(R.id.pay_message_card);
		pay_message_must = (EditText) findViewById(R.id.pay_message_must);
		pay_message_must.setMinWidth(300);
		pay_message_choose = (LinearLayout) findViewById(R.id.pay_message_choose);
		pay_bank_name = (TextView) findViewById(R.id.pay_bank_name);
		pay_message_name.setText(R.string.cm_p_name1);
		pay_message_card.setText(R.string.cm_p_num1);
		pay_message_submit.setText(R.string.btn_sure_add);
		mCreditCardCtrl = MemberCreditCardCtrl.getInstance();
		mSzAirApplication=SzAirApplication.getInstance();
		mSzAirApplication.addActivity(this);
		user_id=mSzAirApplication.getUserId_2();
		
		Intent intent = getIntent();
		cardid=intent.getStringExtra("cardid");
		cardname=intent.getStringExtra("cardname");
		cardnum=intent.getStringExtra("cardnum");
		
		UiUtil.editStyle(pay_message_must);
		
		pay_bank_name.setText(cardname);
		// The cardnum extra must be present, or length() throws. Example: a 16-character number
		// keeps its first 12 characters and has the final 4 replaced by the test_bank_num string.
		// A number of 4 characters or fewer is shown unchanged.
		if(cardnum.length()<=4){
			pay_message_must.setText(cardnum);
		}else{
			String hit_card=cardnum.substring(0,cardnum.length()-4)+getString(R.string.test_bank_num);
			pay_message_must.setText(hit_card);
		}
		mBankCtrl = DicDataBankCtrl.getInstance();
		
	}

	/**
	 * 创建一个等待框
	 */
	private void showDialog() {
		dialog = new WaitingDialogFullScreen(this);
		dialog.setCancelable(false);
		dialog.hideCancel();
		// Pressing the dialog's dismiss button also cancels the request tracked by mThreadId,
		// which updateCreditCard sets.
		dialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				mCreditCardCtrl.cancelRequest(mThreadId);
			}
		});
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_message_choose:
			//为防止快速点击
			pay_message_choose.setEnabled(false);
			showBank();
			break;
		case R.id.pay_message_submit:
			
			if (!UiUtil.isNetAvailable()) {
				UiUtil.showToast(getString(R.string.network_unavailable));
			} else {
				updateCreditCardReqVO updatereqvo= new updateCreditCardReqVO();
				updatereqvo._ID=cardid;
				updatereqvo._CARD_TYPE="CC";
				
				String cardnum = pay_message_must.getText().toString().trim();
				String bankName=pay_bank_name.getText().toString().trim();
				Log.i("","0000000000===="+ updatereqvo._ID);
				updatereqvo._USER_ID=user_id;
				
				// If the bank label still shows the choose placeholder, no bank was ever set. The
				// bank's display name, not a numeric id, is what goes into _BANK_ID.
				if (getString(R.string.cm_p_choose).equals(bankName)) {
					UiUtil.showToast(getString(R.string.check_bank_name));
					break;
				}
				updatereqvo._BANK_ID=bankName;
				
				// A number containing '*' is refused outright. Any other number must still pass
				// PayMessageAddActivity.isLuhn before it is sent.
				if (cardnum.contains("*")) {
					UiUtil.showToast(getString(R.string.check_bank_num));
					break;
				}
				if (!PayMessageAddActivity.isLuhn(cardnum)) {
					UiUtil.showToast(getString(R.string.check_bank_num));
					break;
				}
				updatereqvo._CARD_NO=cardnum;
				
				//请求服务器	
				showDialog();
				// The returned thread id lets the waiting dialog cancel this request. On success
				// the screen closes; on failure it stays open and shows the server's error message
				// so the user can retry.
				mThreadId = mCreditCardCtrl.updateCreditCard(updatereqvo, new ResponseCallback<baseRespVO>() {
					@Override
					public void onSuccess(baseRespVO response) {
						dialog.dismiss();
						finish();
					}

					@Override
					public void onFailure(SOAPException e) {
						dialog.dismiss();
						Log.i("","ERR=========="+e.getErrorMsg());
						UiUtil.showToast(e.getErrorMsg());
					}
				});
				
				break;
			}
			break;
		default:
			break;
		}

	}
	//修改返回时按钮可点击
	@Override
	protected void onResume() {
		super.onResume();
		// This also runs right after onCreate, so the submit label always ends as the alter text
		// rather than the add text set in init. Re-enabling the bank row undoes the disable done
		// on click once the chooser returns.
		pay_message_submit.setText(R.string.btn_sure_alter);
		pay_message_choose.setEnabled(true);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			int position = data.getIntExtra("position", -1);
			// position defaults to -1 when the chooser sent none. cardname is updated too, so the
			// next showBank preselects this bank.
			if (ADD_BANK == requestCode && position != -1) {
				cardname=mCards.get(position);
				pay_bank_name.setText(mCards.get(position));
			}
		}
	}

	// 显示选择银行
	private void showBank() {
        banklist=mBankCtrl.getBankList();
        Log.e("","==========="+banklist.size());
		mCards = new ArrayList<String>();
		// Index preselected in the chooser. It stays 0 when cardname is empty or matches no bank.
		// indexOf gives the first match, so with duplicate names the first one wins.
		int bank_id = 0;
		for(int i=0; i < banklist.size(); i++){
			mCards.add(banklist.get(i)._BANK_NAME);
		}

		for (String card : mCards) {
			
			if (!TextUtils.isEmpty(cardname)) {
				if (cardname.equals(card)) {
					bank_id = mCards.indexOf(card);
				}
			}
		}
		String[] arr = mCards.toArray(new String[mCards.size()]);

		Intent intent = new Intent();
		intent.setClass(this, ListChooseActivity.class);
		intent.putExtra("list", arr);
		intent.putExtra("bank_id", bank_id);
		intent.putExtra("title", "");
		intent.putExtra("head", getString(R.string.order_payment));
		startActivityForResult(intent, ADD_BANK);
	}
}
