/*
 * Builds a password-entry form item for the activity's second password row and validates its
 * length when the form is checked.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renrilin.sz.R;

public class Item_Password2 extends StFormItem {

    private static final long serialVersionUID = 1L;

    public Item_Password2(Activity activity){
        mActivity = activity;
        init();
    }


    public void init() {
        name = mActivity.getResources().getString(R.string.login_password2_label);
        view = mActivity.findViewById(R.id.linearLayout_password2);
        EditText et = (EditText)drawFormItem_LPA(Item_Password2.this).findViewById(R.id.editText_content);
        et.setHint(R.string.login_password2_hint);

        Button buttonAction = (Button)view.findViewById(R.id.button_action);
        // The action button is removed from the layout entirely (GONE), not just hidden.
        buttonAction.setVisibility(View.GONE);
    }

    @Override public boolean checkForm() {

        String msg = null;
        // Null and empty input get their own prompt. Otherwise the length must be 6 to 16
        // inclusive, so a 5- or 17-character entry fails while 6 passes.
        if(getValue() == null || "".equals(getValue())) {
            msg = "请重复输入6-16位密码";
        } else if (getValue().length() < 6 || getValue().length() > 16) {
            msg =  "您输入的密码不正确，应该为6-16位，请重新输入！";
        } else {
            return true;
        }
        // Each failed branch shows a short toast with its message and returns false. Only the
        // length-valid branch returns true, and it shows no toast.
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
        return false;
    }

}
