/*
 * Verifies the user's phone during registration. On open, it shows the mobile, name, certificate
 * type and number passed in the intent, and requests an SMS code at once through requestApi. The
 * server's returned code is kept in the code field. The confirm button compares it with the typed
 * text, and on a match sets the static FINA_RESULT to RESULT_OK and finishes. RegisterActivity
 * reads that static field in onActivityResult. While a 60-second countdown runs, a handler-driven
 * Runnable hides the resend button, and the back key is swallowed.
 */
package com.renrilin.sz.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.api.Tips;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.ui.common.UiUtil;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StLoadableActivity;

public class ValidateCodeActivity extends StLoadableActivity {
    /**
     * This static field is shared across instances and read by RegisterActivity. onCreate resets
     * it to 0 so a success from an earlier visit does not carry over.
     */
    public static int FINA_RESULT = 0;
    public static final int RESULT_CODE = 1;
    public static final int RESULT_OK = 200;
    public static final String MOBILE = "mobile";
    public static final String USER_NAME = "user_name";
    public static final String CERT_TYPE = "cert_type";
    public static final String CERT_NO = "cert_no";


    Button button_submit, button_submit_btn;
    EditText editText_cert_content;
    TextView wait_time_txt;
    String mobile = "";
    String user_name = "";
    String cert_type = "";
    String cert_no = "";
    String code = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_code_activity);
        UiUtil.customeTitle(this, getResources().getString(R.string.lab_code));
        // Each extra is read only if present. A missing key leaves the field as "", which is then
        // shown as an empty row.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(MOBILE)) {
            mobile = getIntent().getStringExtra(MOBILE);
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(USER_NAME)) {
            user_name = getIntent().getStringExtra(USER_NAME);
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(CERT_TYPE)) {
            cert_type = getIntent().getStringExtra(CERT_TYPE);
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(CERT_NO)) {
            cert_no = getIntent().getStringExtra(CERT_NO);
        }
        ensureUI();
        FINA_RESULT = 0;
        // The first code request starts without any tap, after ensureUI has created the buttons
        // and wait_time_txt that onResult updates.
        startThread();
    }

    /**
     * The back button lives in the parent activity's layout, so it is hidden through getParent.
     */
    protected void ensureUI() {
        ((Button) getParent().findViewById(R.id.button_back))
                .setVisibility(View.INVISIBLE);
        ViewGroup vg = (ViewGroup) findViewById(R.id.linearLayout_container);
        View view = UiUtil.createLTRT(
                this,
                getText(R.string.ticketbooking_mobile_label).toString(),
                mobile);

        vg.addView(view);
        vg.addView(UiUtil.createLine(this));
        view = UiUtil
                .createLTRT(
                        this,
                        getText(R.string.ordermanagent_detail_passenger_name)
                                .toString(), user_name);
        vg.addView(view);
        vg.addView(UiUtil.createLine(this));
        view = UiUtil.createLTRT(this,
                getText(R.string.checkin_passenger_identifytype_checkin)
                        .toString(), cert_type);
        vg.addView(view);
        vg.addView(UiUtil.createLine(this));
        view = UiUtil.createLTRT(this,
                getText(
                        R.string.checkin_passenger_identify_num_checkin)
                        .toString(), cert_no);
        vg.addView(view);
        vg.addView(UiUtil.createLine(this));
        view = UiUtil.createLTRT_EDIT(this,
                getText(R.string.validate_name).toString());

        vg.addView(view);
        // These views come from the row createLTRT_EDIT built, so they are looked up inside the
        // container. button_submit_btn is looked up in the activity layout.
        editText_cert_content = (EditText) vg
                .findViewById(R.id.editText_cert_content);
        button_submit = (Button) vg.findViewById(R.id.button_submit);
        wait_time_txt = (TextView) vg.findViewById(R.id.wait_time_txt);
        button_submit_btn = (Button) findViewById(R.id.button_submit_btn);

        button_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //隐藏键盘
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                try {
                    im.hideSoftInputFromWindow(ValidateCodeActivity.this.getCurrentFocus()
                                    .getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }
                // The resend button just calls requestApi again. onResult replaces the stored code
                // and restarts the countdown.
                startThread();
            }
        });

        button_submit_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //隐藏键盘
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                try {
                    im.hideSoftInputFromWindow(ValidateCodeActivity.this
                                    .getCurrentFocus().getApplicationWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }
                // An empty code means no successful send yet, or that the last send failed. Any
                // input is then rejected with the same message as a wrong code.
                if ("".equals(code)) {
                    Tips.baseAlert(ValidateCodeActivity.this, "提示", "尊敬的用户，您输入的验证码有误，请重新输入");
                } else if (editText_cert_content.getText() == null
                        || "".equals(editText_cert_content.getText().toString())) {
                    Tips.baseAlert(ValidateCodeActivity.this, "提示", "尊敬的用户，您输入的验证码有误，请重新输入");
                } else if (code.equals(editText_cert_content.getText().toString())) {
                    // Set before finish, so the value is in place when RegisterActivity's
                    // onActivityResult runs.
                    FINA_RESULT = RESULT_OK;
                    finish();
                } else {
                    Tips.baseAlert(ValidateCodeActivity.this, "提示", "尊敬的用户，您输入的验证码有误，请重新输入");
                }

            }
        });
    }

    Handler handler = new Handler();
    /**
     * Holds the seconds left on the countdown. At 0, the next tick shows button_submit again.
     */
    Integer upTime = 0;
    // 每秒刷新一次倒计时，结束后恢复重新获取按钮
    Runnable run = new Runnable() {

        @Override
        public void run() {
            // Trace: onResult posts the first tick one second ahead and sets upTime to 60. Ticks
            // then show 59 down to 0, and the tick after the one showing 0 restores the button,
            // about 61 seconds after the send.
            if (upTime == 0) {
                button_submit.setVisibility(View.VISIBLE);
                wait_time_txt.setVisibility(View.GONE);
            } else {
                upTime--;
                wait_time_txt.setText("重新获取(" + upTime + "秒)");
                // Each tick reposts itself only while time remains, so the chain stops by itself
                // at zero.
                handler.postDelayed(run, 1000);
            }
        }
    };

    /**
     * 在本函数中封装调用API的方式实现远程数据的请求<br/>
     */
    @Override
    public StBaseType requestApi() throws Exception {
        return GlobalApi.getInstance().getCaptchaAndSendMsg(mobile);
    }

    @Override
    protected void onResult(StBaseType baseType) {
        super.onResult(baseType);
        ResultModel resultMode = (ResultModel) baseType;
        // Unlike PasswordActivity, success here is "1". On success, resultInfo carries the code
        // itself, not a message.
        if ("1".equals(resultMode.getResultValue())) {

            code = resultMode.getResultInfo();

            Toast.makeText(this, "尊敬的用户，短信验证码已发送到您手机，请输入验证码完成注册，谢谢！", Toast.LENGTH_LONG).show();
            button_submit.setVisibility(View.GONE);
            wait_time_txt.setVisibility(View.VISIBLE);
            // The post comes before the assignment, but the tick runs one second later on the same
            // thread, so it already sees 60.
            handler.postDelayed(run, 1000);
            upTime = 60;

        } else {
            // Clearing the code means a code from an earlier send can no longer be confirmed after
            // a failed resend.
            code = "";
            Toast.makeText(this, resultMode.getResultInfo(), Toast.LENGTH_LONG)
                    .show();
        }

    }

    /**
     * 屏蔽【回退】按键
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning false for key code 4 (KEYCODE_BACK) drops both the down and up events. The
        // only ways out of this screen are finishing through a matching code or leaving the
        // parent.
        return 4 == event.getKeyCode() ? false : super.dispatchKeyEvent(event);
    }
}
