/*
 * Builds the password row through drawFormItem_LPA, with a password hint and a hidden action
 * button. It checks that the entered value is 6 to 16 characters long and shows a toast on
 * failure.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renrilin.sz.R;

/**
 * 密码
 */
public class Item_Password  extends StFormItem {

private static final long serialVersionUID = 1L;
	
	public Item_Password(Activity activity) {
		mActivity = activity;
		
		init();
	}

	public void init(){
		name = mActivity.getResources().getString(R.string.login_regieter_phone_password_label);
		
		view = mActivity.findViewById(R.id.linearLayout_password);
		View lLayout = drawFormItem_LPA(this);
		EditText EditText_password = (EditText) lLayout.findViewById(R.id.editText_content);
		EditText_password.setHint(R.string.login_password_hint);
		
		Button button_action = (Button) view.findViewById(R.id.button_action);
		button_action.setVisibility(android.view.View.GONE);
	}

	@Override
	public boolean checkForm() {
		if (getValue()==null || "".equals(getValue())){
			String fm = "请输入6-16位密码";
			Toast.makeText(mActivity,fm, Toast.LENGTH_SHORT).show();
			return false;
		}else {
			// Both bounds are inclusive and count characters: 5 characters fail, 6 and 16 pass,
			// and 17 fail. The content itself is not checked.
			if(getValue().length()<6 || getValue().length()>16){
				String mes = "您输入的密码不正确，应该为6-16位，请重新输入！";
				Toast.makeText(mActivity,mes, Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		return true;
	}

	
}
