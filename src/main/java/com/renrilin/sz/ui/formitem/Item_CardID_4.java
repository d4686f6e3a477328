/*
 * Row for the last four card digits: init draws an editable row with a hint and hides the action
 * button, and checkForm accepts any input, including none.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renrilin.sz.R;

/***
 * 信用卡号后四位
 * 
 * 
 */
public class Item_CardID_4 extends StFormItem {
	private static final long serialVersionUID = 1L;

	public Item_CardID_4(Activity activity) {
		mActivity = activity;
		init();
	}

	public void init() {
		name = mActivity.getResources().getString(
				R.string.ticketbooking_card_id_4);
		view = mActivity.findViewById(R.id.linearLayout_card_id_4);

		View itemView = drawFormItem_LNA(this);
		EditText editText = (EditText) itemView
				.findViewById(R.id.editText_content);
		editText.setHint(R.string.common_must_input_hint);

		// The button is found on the outer layout view, not on the row returned by
		// drawFormItem_LNA.
		Button actionBtn = (Button) view.findViewById(R.id.button_action);
		actionBtn.setVisibility(View.GONE);
	}

	@Override
	public boolean checkForm() {
		// 信用卡后4位不需要判断是否为空
		return true;
	}
}
