/*
 * Builds the old-password entry field, hides its action button, and validates that the entry is
 * non-empty and 6 to 16 characters long.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renrilin.sz.R;

public class Item_PasswordOld extends StFormItem {

    private static final long serialVersionUID = 1L;

    public Item_PasswordOld(Activity activity){
        mActivity = activity;
        init();
    }


    public void init() {
        name = mActivity.getResources().getString(R.string.login_password_old_label);
        view = mActivity.findViewById(R.id.linearLayout_password_old);
        EditText et = (EditText)drawFormItem_LPA(Item_PasswordOld.this).findViewById(R.id.editText_content);
        et.setHint(R.string.login_password_hint);

        Button buttonAction = (Button)view.findViewById(R.id.button_action);
        // Setting GONE collapses the button so the row takes no space for it.
        buttonAction.setVisibility(View.GONE);
    }

    @Override public boolean checkForm() {

        String msg = null;
        // A blank or null value gets the prompt asking for the old password. A value of the wrong
        // length, such as 4 or 20 characters, gets the length message instead.
        if(getValue() == null || "".equals(getValue())) {
            msg = "请输入6-16位的原密码";
        } else if (getValue().length() < 6 || getValue().length() > 16) {
            msg =  "您输入的密码不正确，应该为6-16位，请重新输入！";
        } else {
            return true;
        }
        // The toast is reached only on failure, and false tells the caller the form must not
        // proceed.
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
        return false;
    }

}
