/*
 * Sets up the card validity-date input field with its action button removed, and checks only that
 * something was entered.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renrilin.sz.R;

public class Item_ValidDate extends StFormItem {

    private static final long serialVersionUID = 1L;

    public Item_ValidDate(Activity activity){
        mActivity = activity;
        init();
    }


    public void init() {
        name = mActivity.getResources().getString(R.string.ticketbooking_choosebank_title_cardlong);
        view = mActivity.findViewById(R.id.linearLayout_valid_date);
        EditText et = (EditText)drawFormItem_LNA(Item_ValidDate.this).findViewById(R.id.editText_content);
        // The hint tells the user what to type, since the field itself enforces no date format.
        et.setHint(R.string.ticketbooking_must_valid_date_tips);

        Button buttonAction = (Button)view.findViewById(R.id.button_action);
        buttonAction.setVisibility(View.GONE);
    }

    @Override public boolean checkForm() {

        String msg = null;
        // Any non-empty text passes with no format check. Only null or empty input triggers the
        // toast and returns false.
        if(getValue() == null || "".equals(getValue())) {
            msg = "请输入卡号有效期";
        } else {
            return true;
        }
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
        return false;
    }

}
