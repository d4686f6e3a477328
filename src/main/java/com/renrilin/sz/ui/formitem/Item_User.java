/*
 * Provides the account field, which accepts a mobile number or an email, and disables editing when
 * shown on the user info change screen. checkForm accepts either an 11-digit number or an
 * email-shaped string. As a side effect it records in MyApplication.LOGIN_USE_MOBILE which kind
 * was entered, so it must run before code that reads that flag.
 */
package com.renrilin.sz.ui.formitem;

import android.app.Activity;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.usermanagement.UserInfoChangeActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Item_User extends StFormItem {

    private static final long serialVersionUID = 1L;

    public Item_User(Activity activity){
        mActivity = activity;
        init();
    }


    public void init() {
        name = mActivity.getResources().getString(R.string.ticketbooking_user_label);
        view = mActivity.findViewById(R.id.linearLayout_mobile);

        EditText etContent = (EditText)drawFormItem_LNA(Item_User.this).findViewById(R.id.editText_content);
        etContent.setHint(R.string.common_must_user_input_hint);
        //如果Activity是修改记录的，则不能动账户名
        if(mActivity.getClass() == UserInfoChangeActivity.class){
            etContent.setEnabled(false);
        }
        // Plain text with the email variation, so the keyboard suits addresses while digits can
        // still be typed.
        etContent.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);


        Button buttonAction = (Button)view.findViewById(R.id.button_action);
        buttonAction.setVisibility(View.GONE);
    }

    @Override public boolean checkForm() {

        String msg = null;

        if(getValue() == null || "".equals(getValue())) {
            msg = "请输入手机/邮箱账号";
        } else {
            String name_china = "^\\d{11}$";
            // 邮箱号
            String email_name = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z0-9]{0,9})(\\]?)([a-zA-Z]{1})$";
            // 手机号
            Pattern p_china = Pattern.compile(name_china);
            Matcher m_china = p_china.matcher(getValue());
            // 邮箱号
            Pattern p_china_name = Pattern.compile(email_name);
            Matcher m_china_anme = p_china_name.matcher(getValue());

            if (m_china.find() || m_china_anme.find()) {
                if(getValue().contains("@")){
                    MyApplication.LOGIN_USE_MOBILE = false;
                }else{
                    MyApplication.LOGIN_USE_MOBILE = true;
                }
                return true;
            }
            msg =  "账号为11位数字的手机号码或邮箱账号，请重新输入！";
        }
        // Reached for an empty value or a value matching neither pattern. It shows the
        // corresponding toast and returns false.
        android.widget.Toast.makeText(mActivity, msg, android.widget.Toast.LENGTH_SHORT).show();
        return false;
    }

}
