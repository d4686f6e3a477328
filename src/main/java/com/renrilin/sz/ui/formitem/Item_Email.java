/*
 * Email form item drawn as an input row with a hint and no action button; it is read-only when
 * shown in UserInfoChangeActivity. checkForm accepts an empty value and runs the pattern only on
 * non-empty text. On a mismatch it shows a toast and returns false; otherwise it defers to the
 * inherited check.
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
 * 电子邮件
 */
public class Item_Email extends StFormItem {
    
    private static final long serialVersionUID = 1L;
    
    public Item_Email(Activity activity) {
        super();
        mActivity = activity;
        init();
    }

    public void init() {
        name = mActivity.getResources().getString(R.string.login_regieter_register_email_label);
        // 利用统一的方法显示界面
        View itemView = drawFormItem_LEA(this);
        EditText editText = (EditText) itemView.findViewById(R.id.editText_content);
        editText.setHint(R.string.common_select_input_hint);
        
        // On this activity the field cannot take focus, so its text cannot be edited.
        if (mActivity instanceof UserInfoChangeActivity) {
        	editText.setFocusable(false);
        	editText.setClickable(false);
        }
        
        Button button = (Button) view.findViewById(R.id.button_action);
        button.setVisibility(View.GONE);
    }
    
    
    @Override
    public boolean checkForm() {
    	// An empty or null value skips the format check, leaving any required-field rule to
    	// super.checkForm.
    	if (this.getValue() != null && !"".equals(this.getValue())) {
        	//验证邮箱格式
    		String eg = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z0-9]{0,9})(\\]?)([a-zA-Z]{1})$";
            Pattern p_china = Pattern.compile(eg);
            Matcher m_china = p_china.matcher(this.getValue());
            
            // Returns false before super.checkForm runs, so the inherited checks are skipped for a
            // malformed address.
            if (!m_china.find()) {
            	Toast.makeText(
        				mActivity,
        				"请输入正确邮箱", Toast.LENGTH_SHORT).show();
            	return false;
            }
            
        }
        return super.checkForm();
    }
    
}
