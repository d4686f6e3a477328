/*
 * CVV2 entry row: init draws an editable row with a hint and hides its action button, and
 * checkForm passes only once some text has been entered.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renrilin.sz.R;

/***
 * cvv2（信用卡背面的3位数字）
 * 
 * 
 */
public class Item_CVV2 extends StFormItem {
	private static final long serialVersionUID = 1L;

	public Item_CVV2(Activity activity) {
		mActivity = activity;
		init();
	}

	public void init() {
		name = mActivity.getResources().getString(
				R.string.ticketbooking_cvv2);
		view = mActivity.findViewById(R.id.linearLayout_cvv2);

		View itemView = drawFormItem_LNA(this);
		EditText editText = (EditText) itemView
				.findViewById(R.id.editText_content);
		editText.setHint(R.string.ticketbooking_must_cvv2_tips);
		// The action button is looked up on the outer layout view, not on the drawn row.
		Button actionBtn = (Button) view
				.findViewById(R.id.button_action);
		actionBtn.setVisibility(View.GONE);
	}

	@Override
	public boolean checkForm() {
		// Null or empty input shows a toast and returns false; any other text, even whitespace,
		// passes.
		boolean ok = false;
		// 如果没有填写数据
		if (getValue() == null || "".equals(getValue())) {
			String message="请输入CVV2";
			Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
		} else {
			ok = true;
		}
		return ok;
	}

}
