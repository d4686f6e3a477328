/*
 * Card number entry row capped at 20 characters. After each edit that leaves text in the box, it
 * tells the registered CardChangeInterface whether the text contains an asterisk, passing 8 when
 * it does not and 0 when it does. checkForm requires non-empty input. setInputAble toggles
 * focusability of the same field, found again through the item's view.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renrilin.sz.R;

/***
 * 信用卡号
 * 
 * 
 */
public class Item_CardID extends StFormItem {
	private static final long serialVersionUID = 1L;

	public Item_CardID(Activity activity) {
		mActivity = activity;
		// The constructor always builds the field as editable; only init(true) disables it.
		init(false);
	}

	public void init(boolean isClick) {
		name = mActivity.getResources().getString(
				R.string.ticketbooking_choosebank_title_cardnumber);
		view = mActivity.findViewById(R.id.linearLayout_card_id);

		View itemView = drawFormItem_LNA(this);
		final EditText etContent = (EditText) itemView.findViewById(R.id.editText_content);
	
		//判断是否可以编辑
		if(isClick){
			etContent.setClickable(false);
			etContent.setEnabled(false);
		}
		etContent.setHint(R.string.common_must_input_card_hint);
		// 实现银行卡最多输入20字符的功能
		InputFilter[] filters = { new InputFilter.LengthFilter(20) };
		// setFilters replaces any filters already on the field with this single length cap.
		etContent.setFilters(filters);
		// 输入变化时，根据卡号是否含*通知回调
		etContent.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Nothing is sent when no callback is set or when the edit emptied the box, so
				// clearing the text leaves the last reported flag in effect.
				if (getCaInterface() != null) {
					if (etContent.getText() == null||etContent.getText().length() ==0){
						return;
					}
					if (!etContent.getText().toString().contains("*")) {
						// Unmasked numbers report 8 and masked ones report 0; for example, typed
						// 6222 gives 8, while 6222****1234 gives 0.
						getCaInterface().cardChangeInterface(8);
					} else {
						getCaInterface().cardChangeInterface(0);
					}
				}
			}
		});
		
		Button actionBtn = (Button) view.findViewById(R.id.button_action);
		actionBtn.setVisibility(View.GONE);
		
	}
	//设置信用卡号是否为可以输入状态
	public void setInputAble(boolean isInput){
		// Exceptions are swallowed and a missing field is skipped, so this call never throws.
		try {
			EditText etContent = (EditText) view.findViewById(R.id.editText_content);
			if(etContent != null){
				etContent.setFocusable(isInput);
			}
		} catch (Exception e) {}
	}

	@Override
	public boolean checkForm() {
		// Null or empty input shows the empty-field message followed by the card label and returns
		// false.
		boolean ok = false;
		// 如果没有填写数据
		if (getValue() == null || "".equals(getValue())) {
			String message = mActivity.getText(R.string.common_please_empty)
					.toString()
					+ "信用卡号";
			Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
		} else {
			ok = true;
		}
		return ok;
	}

	/**
	 * Optional callback read on every text change; leaving it null turns the notifications off.
	 */
	private CardChangeInterface caInterface;

	public CardChangeInterface getCaInterface() {
		return caInterface;
	}

	public void setCaInterface(CardChangeInterface caInterface) {
		this.caInterface = caInterface;
	}

	// 卡号输入变化时的回调接口
	public interface CardChangeInterface {
		void cardChangeInterface(int flag);
	}
	
}
