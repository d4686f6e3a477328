/*
 * Builds the passenger-name row and checks its value. A name may be Chinese characters only,
 * Chinese followed by Latin letters, or Latin letters split by one slash. checkForm rejects an
 * empty value first. It then tries the two regular expressions and validateReg, and fails only
 * when all three formats fail. On UserInfoChangeActivity, an empty name can be rejected without a
 * toast, depending on that activity's getMethodCode.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.usermanagement.UserInfoChangeActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 姓名
 */
public class Item_Name extends StFormItem {
	
	private static final long serialVersionUID = 1L;
	Handler handler = new Handler();

	public Item_Name(Activity activity) {
		mActivity = activity;
		
		init();
	}

	public void init(){
		name = mActivity.getResources().getString(R.string.ordermanagent_detail_passenger_name);
		
		view = mActivity.findViewById(R.id.linearLayout_name);
		View lLayout = drawFormItem_LEA(this);
		EditText EditText_name = (EditText) lLayout.findViewById(R.id.editText_content);
		EditText_name.setHint(R.string.common_must_input_hint);
		
		Button button_action = (Button) view.findViewById(R.id.button_action);
		button_action.setVisibility(android.view.View.GONE);
	}

	@Override
	public boolean checkForm() {
		if (getValue()==null || "".equals(getValue())){
			String fm = "请输入姓名";
			if(mActivity.getClass()==UserInfoChangeActivity.class){
				int code = ((UserInfoChangeActivity) mActivity).getMethodCode();
				// When the code is 0 the method returns false silently, skipping the toast below.
				if (code==0) return false;
			}
			Toast.makeText(mActivity,fm, Toast.LENGTH_SHORT).show();
			return false;
		}else {
			
			// Matches up to 28 Chinese characters; its empty match is never reached, because empty
			// values return earlier.
			String pattern = "^([\u4e00-\u9fa5]){0,28}$";
			// Matches 1 to 13 Chinese characters followed by up to 14 Latin letters, such as a
			// Chinese surname with an English given name.
			String pattern2 = "^([\u4e00-\u9fa5]){1,13}[A-Za-z]{0,14}$";
			Pattern p_china = Pattern.compile(pattern);
			Matcher m_china = p_china.matcher(getValue());
			Pattern p_china_english = Pattern.compile(pattern2);
			Matcher m_china_english = p_china_english.matcher(getValue());
			if (!m_china.find() && validateReg(getValue(), 28) &&
					!m_china_english.find() ) {
				String mes = "姓名格式错误。姓名由28位以内的英文字母或汉字组成，若输入英文字母的姓名"
						+ "，姓与名之间需要斜 线（/）分开（中文姓名无此限制）旅客姓名均由26个字母组成，每个旅客姓名最多只能有一 个斜线（/），"
						+ "并且不能是首字母和尾字母。";
				Toast.makeText(mActivity, mes,Toast.LENGTH_LONG).show();
				return false;
			}
		}
		return true;
		
	}
	
	/**
	 * 英文姓名格式不合法时返回 true：需恰好一个不在首尾的斜线，去掉斜线后全为字母且不超过 length 位
	 */
	public boolean validateReg(String value, Integer length) {
		int k = value.indexOf("/");
		boolean ret = true;
		// k > 1 also rejects a slash at index 1, so at least two characters must come before it.
		// For ZHANG/SAN, k is 5, so the method returns false (valid). For A/B, k is 1, so it
		// returns true (invalid).
		if (k > 1 && value.indexOf("/", k + 1) < 0 && k != (value.length() - 1)) {
			String temp = value.replace("/", "");
			if (temp.matches("^[A-Za-z]+$") && temp.length() <= length) {
				ret = false;
			}
		}
		return ret;
	}

}
