/*
 * Builds the mobile-number row and checks that its value is exactly eleven digits. init fills the
 * container through drawFormItem_LNA, sets a required-input hint and hides the action button. When
 * the host is UserInfoChangeActivity, it also disables editing, so the number there can only be
 * viewed.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.usermanagement.UserInfoChangeActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 手机
 */
public class Item_Mobile extends StFormItem {
	
	private static final long serialVersionUID = 1L;

	public Item_Mobile(Activity activity) {
		mActivity = activity;
		
		init();
	}

	public void init(){
		name = mActivity.getResources().getString(R.string.ticketbooking_mobile_label);
		
		view = mActivity.findViewById(R.id.linearLayout_mobile);
		View lLayout = drawFormItem_LNA(this);
		EditText EditText_mobile = (EditText) lLayout.findViewById(R.id.editText_content);
		EditText_mobile.setHint(R.string.common_must_input_hint);
		
		// The comparison is on the exact class, so a subclass of UserInfoChangeActivity keeps the
		// field editable.
		if(mActivity.getClass()==UserInfoChangeActivity.class){
			EditText_mobile.setEnabled(false);
		}
		
		Button button_action = (Button) view.findViewById(R.id.button_action);
		button_action.setVisibility(android.view.View.GONE);
	}

	@Override
	public boolean checkForm() {
		// An empty or null value fails with its own prompt before the format check runs.
		if (getValue()==null || "".equals(getValue())){
			String fm = "请输入手机号码";
			Toast.makeText(mActivity,fm, Toast.LENGTH_SHORT).show();
			return false;
		}else {
			String pattern = "^\\d{11}$";
			Pattern p_china = Pattern.compile(pattern);
			Matcher m_china = p_china.matcher(getValue());
			// The pattern is anchored at both ends, so find acts as a full match: 10 or 12 digits
			// fail, and so does any non-digit character.
			if (!m_china.find()){
				Toast.makeText(mActivity, "手机号必须为11位数字，请重新输入！",Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		return true;
	}

	
}
