/*
 * Form for adding a credit card. The user picks a bank from the bank dictionary, shown through
 * ListChooseActivity, and types a card number. Submit checks three things in order: that the
 * network is available, that the bank label no longer shows the cm_p_choose placeholder, and that
 * the number passes isLuhn. It then sends an add request of card type "CC" for the current user
 * behind a waiting dialog. On success the screen closes and returns to the card list, which
 * reloads in its onResume.
 */
package com.neusoft.szair.ui.accountmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.DicDataBankCtrl;
import com.neusoft.szair.control.MemberCreditCardCtrl;
import com.neusoft.szair.model.bank.bankListVO;
import com.neusoft.szair.model.creditcard.addCreditCardReqVO;
import com.neusoft.szair.model.creditcard.baseRespVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.ListChooseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PayMessageAddActivity extends BaseActivity implements
		OnClickListener {
	private Button pay_message_submit;// 提交按钮
	private LinearLayout pay_message_choose;// 银行卡选择的点击按钮
	private TextView pay_message_name;// 名称标签
	private TextView pay_message_card;// 卡号标签
	private EditText pay_message_must;// 输入银行卡号
	private TextView pay_bank_name;// “选择”的提示文字

	private SzAirApplication mSzAirApplication;
	private MemberCreditCardCtrl mCreditCardCtrl;// 信用卡调用的业务类
	private String mThreadId;// 请求线程id
	private DicDataBankCtrl mBankCtrl;// 银行字典数据业务类
	private List<bankListVO> banklist;// 存放银行名称对象集合
	private List<String> mCards;// 存放银行名称集合
	/**
	 * Works out to 99; onActivityResult accepts the chooser's answer only when the request code is
	 * this value.
	 */
	private static final int ADD_BANK = 9 + 90;// 选择银行名称的requestcode
	/**
	 * Set only after a bank is chosen. showBank uses it to preselect the previous choice when the
	 * chooser is opened again.
	 */
	private String bankName;// 选中的银行名称

	private WaitingDialogFullScreen dialog = null;// 网络请求的加载对话框
	private String user_id;// 用户id

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTitleBar(R.layout.pay_add_info_activity,
				this.getString(R.string.cm_p_title));

		init();
		setListener();
	}

	private void setListener() {
		pay_message_submit.setOnClickListener(this);
		pay_message_choose.setOnClickListener(this);
	}

	private void init() {
		pay_message_submit = (Button) this.findViewById(R.id.pay_message_submit);
		pay_message_name = (TextView) this.findViewById(R.id.pay_message_name);
		pay_message_choose = (LinearLayout) this
				.findViewById(R.id.pay_message_choose);
		pay_message_card = (TextView) this.findViewById(R.id.pay_message_card);
		pay_message_must = (EditText) this.findViewById(R.id.pay_message_must);
		pay_bank_name = (TextView) this.findViewById(R.id.pay_bank_name);

		pay_message_name.setText(R.string.cm_p_name1);
		pay_message_card.setText(R.string.cm_p_num1);
		pay_message_submit.setText(R.string.btn_sure_add);

		mCreditCardCtrl = MemberCreditCardCtrl.getInstance();
		mBankCtrl = DicDataBankCtrl.getInstance();
		mSzAirApplication = SzAirApplication.getInstance();
		mSzAirApplication.addActivity(this);
		user_id = mSzAirApplication.getUserId_2();
		UiUtil.editStyle(pay_message_must);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_message_submit:// 提交数据，返回列表页
			if (!UiUtil.isNetAvailable()) {
				UiUtil.showToast(getString(R.string.network_unavailable));
				return;
			}
			addCreditCardReqVO reqvo = new addCreditCardReqVO();

			String cardnum = pay_message_must.getText().toString().trim();

			reqvo._USER_ID = user_id;// 用户ID
			reqvo._CARD_TYPE = "CC";// 信用卡类型
			// This local variable shadows the field; the submitted bank name is taken from the
			// visible label text.
			String bankName = pay_bank_name.getText().toString().trim();
			if (getString(R.string.cm_p_choose).equals(bankName)) {
				UiUtil.showToast(this.getString(R.string.check_bank_name));
				return;
			}
			reqvo._BANK_ID = bankName;// 传入银行名称
			// The break here ends the click exactly as the earlier returns do, so no request is
			// sent.
			if (!isLuhn(cardnum)) {
				UiUtil.showToast(getString(R.string.check_bank_num));
				break;
			}
			reqvo._CARD_NO = cardnum;

			showDialog();
			mThreadId = mCreditCardCtrl.addCreditCard(reqvo,
					new ResponseCallback<baseRespVO>() {

						@Override
						public void onSuccess(baseRespVO response) {
							dialog.dismiss();
							finish();// 刷新信息列表；

							Log.i("", "YYYYYYYYY=========");
						}

						@Override
						public void onFailure(SOAPException e) {
							dialog.dismiss();
							UiUtil.showToast(e.getErrorMsg());
							Log.i("", "EEEEEEEEEE=========" + e.getErrorMsg());
						}
					});

			break;
		case R.id.pay_message_choose:// 选择银行卡
			// Disabled so repeated taps cannot open several choosers; onResume enables it again
			// when the chooser closes.
			pay_message_choose.setEnabled(false);
			showBank();
			break;

		default:
			break;
		}

	}

	private void showDialog() {
		// A new dialog is built for each submit. Its cancel button is hidden, so the request can
		// only finish through a callback.
		dialog = new WaitingDialogFullScreen(this);
		dialog.setCancelable(false);
		dialog.hideCancel();
		dialog.dismiss_Btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
				mCreditCardCtrl.cancelRequest(mThreadId);
			}
		});
		dialog.show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		pay_message_submit.setText(R.string.btn_sure_add);
		pay_message_choose.setEnabled(true);
		// The label stays gray while it still shows the placeholder and turns black once a bank is
		// chosen.
		if (getString(R.string.cm_p_choose).equals(
				pay_bank_name.getText().toString().trim())) {
			pay_bank_name.setTextColor(getResources().getColor(R.color.gray));
		} else {
			pay_bank_name.setTextColor(getResources().getColor(R.color.black));
		}

	}

	private void showBank() {
		// The bank names are collected in dictionary order, so a chooser position maps straight
		// back to mCards.
		banklist = mBankCtrl.getBankList();
		Log.e("", "===========" + banklist.size());
		mCards = new ArrayList<String>();
		int bank_id = -1;
		for (int i = 0; i < banklist.size(); i++) {
			mCards.add(banklist.get(i)._BANK_NAME);
		}
		// Finds the index of the previous choice. For example, if bankName matches the third name,
		// bank_id becomes 2; if nothing matches or nothing was chosen, it stays -1.
		for (String cardName : mCards) {
			if (!TextUtils.isEmpty(bankName)) {
				if (bankName.equals(cardName)) {
					bank_id = mCards.indexOf(cardName);
				}
			}
		}
		String[] arr = mCards.toArray(new String[mCards.size()]);
		Intent intent = new Intent();// 选择银行的intent
		intent.setClass(this, ListChooseActivity.class);
		intent.putExtra("list", arr);
		intent.putExtra("title", "");
		intent.putExtra("bank_id", bank_id);
		intent.putExtra("head", getString(R.string.order_payment));
		startActivityForResult(intent, ADD_BANK);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (null != data) {
			// A missing position gives -1; if the chooser returns no intent at all, nothing
			// changes.
			int position = data.getIntExtra("position", -1);
			if (ADD_BANK == requestCode && position != -1) {
				// The position indexes mCards, which is the same list that was sent to the chooser
				// as arr.
				bankName = mCards.get(position);
				pay_bank_name.setText(mCards.get(position));
			}
		}
	}

	/**
	 * 校验银行卡卡号
	 */
	public static boolean isLuhn(String strNum) {
		// Only 16-character input is checked. From the rightmost digit, digits in odd positions
		// are added as they are, and digits in even positions are doubled and reduced to one
		// digit. The number is valid when the total is a multiple of 10. For "4111111111111111"
		// the odd positions sum to 8 and the even positions give 7×2 + 8 = 22, so the total is 30
		// and the number is valid. A non-digit character makes Integer.parseInt throw
		// NumberFormatException.
		boolean isValid = false;
		if (TextUtils.isEmpty(strNum)) {
			return isValid;
		}
		if (strNum.length() != 16) {
			return isValid;
		}

		int oddSum = 0; // 奇数位和
		int evenSum = 0; // 偶数位数字乘以2后，所有位的数字之和
		boolean isOdd = true; // 位数奇偶标记位
		int num; // 截取单个数字

		for (int i = strNum.length() - 1; i >= 0; i--) {
			char cNum = strNum.charAt(i);
			num = Integer.parseInt(cNum + "");

			if (isOdd) {
				oddSum += num; // 奇数位
			} else {
				num *= 2;

				if (num > 9) {
					// For a doubled digit from 10 to 18, num % 10 + 1 equals the sum of its
					// digits; for example, 7 doubles to 14, which becomes 5.
					num = num % 10 + 1;
				}
				evenSum += num; // 偶数位
			}

			// Alternates the position parity, starting from the rightmost digit as odd.
			if (isOdd) {
				isOdd = false;
			} else {
				isOdd = true;
			}
		}

		if ((evenSum + oddSum) % 10 == 0) {
			isValid = true;
		}

		return isValid;
	}

}
