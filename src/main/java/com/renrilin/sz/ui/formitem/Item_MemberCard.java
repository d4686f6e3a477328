/*
 * Builds the optional member-card-number row and checks its format against the member type chosen
 * in Item_Member_Type. init wires the row like the other text items. checkForm reads the static
 * Item_Member_Type.CHECK_TYPE, so its result depends on that item's last selection.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renrilin.sz.R;
import com.renrilin.sz.api.Tips;

/**
 * 会员卡号
 */
public class Item_MemberCard  extends StFormItem {
	
	private static final long serialVersionUID = 1L;

	public Item_MemberCard(Activity activity) {
		mActivity = activity;
		
		init();
	}

	public void init(){
		name = mActivity.getResources().getString(R.string.ticketbooking_memberno_label);
		
		view = mActivity.findViewById(R.id.linearLayout_member_card);
		View lLayout = drawFormItem_LEA(this);
		EditText EditText_mobile = (EditText) lLayout.findViewById(R.id.editText_content);
		EditText_mobile.setHint(R.string.member_cardid_input_hint);
		
		Button button_action = (Button) view.findViewById(R.id.button_action);
		button_action.setVisibility(android.view.View.GONE);
	}

	@Override
	public boolean checkForm() {
		// The field is optional: a null or empty value passes without any alert.
		if (getValue()==null || "".equals(getValue())){
			return true;
		} else {
			if (Item_Member_Type.TYPE_ALWAYS.equals(Item_Member_Type.CHECK_TYPE)) {
				// For the type "0" the value must be CA followed by one or more digits: CA123
				// passes, while CA or CB123 fails.
				if (!getValue().matches("^CA[0-9]+$")) {
					Tips.baseAlert(mActivity.getParent(), "提示", mActivity.getText(R.string.memer_card_rule_one).toString());
					return false;
				}
			} else {
				// Any other type needs one uppercase letter, then one uppercase letter or digit,
				// then at least one digit: AB12 and A912 pass, AB fails.
				if (!getValue().matches("^[A-Z]{1}[A-Z0-9]{1}[0-9]+$")) {
					Tips.baseAlert(mActivity.getParent(), "提示", mActivity.getText(R.string.memer_card_rule_two).toString());
					return false;
				}
			}
		}
		return true;
	}
}
