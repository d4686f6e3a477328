/*
 * Screen that confirms an account with an SMS captcha, given the login name and password in the
 * launching intent. The user first fetches a captcha for a phone number. A successful fetch sets
 * check_listener, greys the fetch button and shows a prompt whose button starts a 60-second timer
 * that re-enables it. The confirm button then checks the six-character code, the phone format and
 * the network, and sends them with the password to verifyPhoneCaptcha. On success a dialog appears
 * whose button finishes the activity. Whenever the phone differs from the login name, the login
 * name also goes out as the email argument.
 */
package com.neusoft.szair.ui.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.PhoneCaptchaCtrl;
import com.neusoft.szair.model.phonecaptcha.baseRespVO;
import com.neusoft.szair.model.phonecaptcha.sendPhoneCaptchaRespVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.UpdateDialog;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;

/**
 * Title: LoginCheckActivity Description: e大使审核
 */
public class LoginCheckActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * Sent unchanged as the first argument of verifyPhoneCaptcha.
     */
    private static final String CAPTCHA_TYPE = "2";

    /**
     * Intent extra keys the caller must fill; both values are read once in init, and the password
     * is passed unchanged to verifyPhoneCaptcha.
     */
    public static final String EXTRA_LOGIN_NAME_KEY = "login_name_key";
    public static final String EXTRA_PASSWORD_KEY = "password_key";

    private EditText eFanText;
    private EditText eFanPhoneText;
    private EditText eFanVerifCodeText;

    private Button loginCheckBtn, verifCodeBtn;
    private String loginName;
    private String password;

    private WaitingDialogFullScreen mWaitBookDialog;
    private UpdateDialog mUpdateDialog;
    /**
     * Id returned by verifyPhoneCaptcha, kept so the waiting dialog's cancel button can pass it to
     * cancelRequest.
     */
    private String mThreadId;

    /**
     * Created while the activity is constructed on the UI thread, so mRunnable later runs there
     * and may touch views.
     */
    private Handler mHandler = new Handler();

    /**
     * Becomes true after a successful captcha fetch and is never cleared; while it is false the
     * confirm button refuses to submit.
     */
    private boolean check_listener = false;
    private CustomDialog dialog;
    /**
     * 按钮点击事件
     */
    private View.OnClickListener mSureListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // The 60000 ms delay counts from the moment the prompt is dismissed, not from the
            // fetch, and the fetch button stays disabled from getVerifCode until mRunnable fires.
            mHandler.postDelayed(mRunnable, 60000);
            dialog.dismiss();

        }
    };

    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            // Undoes both effects of a successful fetch by restoring the clickable background and
            // enabling the button.
            verifCodeBtn
                    .setBackgroundResource(R.drawable.btn_button_click);
            verifCodeBtn.setEnabled(true);

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.login_check_activity,
                getString(R.string.login_e_fan_title));
        init();
    }

    /**
     * 初始化控件
     */
    private void init() {
        // Registers with the application's activity list before any views are bound.
        SzAirApplication.getInstance().addActivity(this);
        hidePhoneButton();
        loginName = getIntent().getStringExtra(EXTRA_LOGIN_NAME_KEY);
        password = getIntent().getStringExtra(EXTRA_PASSWORD_KEY);
        loginCheckBtn = (Button) findViewById(R.id.login_e_fan_sure_btn);
        verifCodeBtn = (Button) findViewById(R.id.login_e_fan_verif_code_btn);
        eFanText = (EditText) findViewById(R.id.login_e_fan_no);
        eFanPhoneText = (EditText) findViewById(R.id.login_e_fan_phone_no);
        // 验证码输入框
        eFanVerifCodeText = (EditText) findViewById(R.id.login_e_fan_verif_code);
        eFanText.setText(loginName);
        // 如果选择了手机号登录，手机号不可修改
        if (UiUtil.isMobile(loginName)) {
            eFanPhoneText.setText(loginName);
            eFanPhoneText.setEnabled(false);
        }
        verifCodeBtn.setOnClickListener(this);
        loginCheckBtn.setOnClickListener(this);
        UiUtil.editStyle(eFanText);
        UiUtil.editStyle(eFanPhoneText);
    }

    /**
     * 获取验证码
     */
    private void getVerifCode() {
        String phoneNum = eFanPhoneText.getText().toString();
        if (TextUtils.isEmpty(phoneNum)) {
            UiUtil.showToast(R.string.input_phone);
        } else if (!UiUtil.isMobile(phoneNum)) {
            UiUtil.showToast(R.string.check_usre_phonefromat);
        } else if (!UiUtil.isNetAvailable()) {
            UiUtil.showToast(getString(R.string.network_unavailable));
        } else {
            // Disabled before the request so repeated taps cannot start a second fetch; only
            // onFailure or mRunnable turns it back on.
            verifCodeBtn.setEnabled(false);
            // 如果填写的手机号和登录名不一致，则把登录名一并传给后台
            PhoneCaptchaCtrl phoneCaptchaCtrl = PhoneCaptchaCtrl.getInstance();
            String email = null;
            // A login name that differs from this phone number is sent as email; logging in with
            // the phone number itself leaves email null.
            if (!phoneNum.equals(loginName)) {
                email = loginName;
            }

            phoneCaptchaCtrl.fetchCaptchaForLoginCheck(phoneNum, email,
                    new ResponseCallback<sendPhoneCaptchaRespVO>() {

                        @Override
                        public void onSuccess(
                                sendPhoneCaptchaRespVO responseData) {
                            // 获取验证码后弹出提示，关闭提示60s后才可重新获取验证码
                            verifCodeBtn
                                    .setBackgroundResource(R.drawable.nolonginbtn402x);
                            // Opens the confirm button's gate.
                            check_listener = true;
                            dialog = new CustomDialog(
                                    LoginCheckActivity.this);
                            dialog.setHeadTitleText(getString(R.string.comeback2));
                            dialog.setDialogTitleImage(R.drawable.alert_msg2x);
                            dialog.setDialogTitleText(getString(R.string.notice));
                            dialog.setDialogContentColor(
                                    getString(R.string.checkregister_hint), 0, 3,
                                    getResources().getColor(R.color.light_bule), 20, 23);
                            // The prompt's only button posts mRunnable, and setCancelable(false)
                            // keeps back-press from closing the prompt without starting the timer.
                            dialog.setLeftListener(null, 0,
                                    mSureListener);
                            dialog.setCancelable(false);
                            dialog.show();

                        }

                        @Override
                        public void onFailure(SOAPException e) {
                            // A failed fetch re-enables the button at once and relabels it with
                            // the retry text, setting the text only when it differs.
                            verifCodeBtn.setEnabled(true);
                            UiUtil.showToast(e.getErrorMsg());
                            String reset = getString(R.string.getchecknumber_again);
                            if (!verifCodeBtn.getText().equals(reset)) {
                                verifCodeBtn.setText(reset);
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // Read and trimmed on every click, though only the confirm branch uses it.
        String phoneNum = eFanPhoneText.getText().toString().trim();
        switch (v.getId()) {
            // 获取验证码
            case R.id.login_e_fan_verif_code_btn:
                getVerifCode();
                break;
            // 确定
            case R.id.login_e_fan_sure_btn:
                // 判断是否已获取验证码
                if (!check_listener) {
                    // Shown until a captcha fetch has succeeded at least once.
                    UiUtil.showToast(getString(R.string.click_yanzhen));
                    return;
                }
                // The checks run in order and stop at the first failure: code present, exactly six
                // characters, phone format, then network. A code of "12345" is rejected for its
                // length, and the characters are not checked to be digits here.
                String checkNum = eFanVerifCodeText.getText().toString().trim();
                if (TextUtils.isEmpty(checkNum)) {
                    UiUtil.showToast(R.string.checknumber_title);
                    return;
                }
                // 验证码必须为6位数
                if (checkNum.length() != 6) {
                    UiUtil.showToast(R.string.person_check_code_error);
                    return;
                }
                if (!UiUtil.isMobile(phoneNum)) {
                    UiUtil.showToast(R.string.check_usre_phonefromat);
                    return;
                }
                if (!UiUtil.isNetAvailable()) {
                    UiUtil.showToast(getString(R.string.network_unavailable));
                    return;
                }
                // The loading dialog appears and the confirm button is disabled before the
                // request; both callbacks dismiss the dialog and re-enable the button.
                showLoadingDialog();
                loginCheckBtn.setEnabled(false);

                // 验证
                String email = null;
                if (!phoneNum.equals(loginName)) {
                    email = loginName;
                }

                // Arguments are type, code, phone, null for the fourth parameter, the optional
                // email and the intent's password. The returned id is stored when the call
                // returns, before the dialog's cancel listener can run on the same UI thread.
                mThreadId = PhoneCaptchaCtrl.getInstance().verifyPhoneCaptcha(
                        CAPTCHA_TYPE, checkNum, phoneNum, null, email, password,
                        new ResponseCallback<baseRespVO>() {

                            @Override
                            public void onSuccess(baseRespVO responseData) {
                                mWaitBookDialog.dismiss();
                                loginCheckBtn.setEnabled(true);
                                showSuccessDialog();
                            }

                            @Override
                            public void onFailure(SOAPException e) {
                                mWaitBookDialog.dismiss();
                                loginCheckBtn.setEnabled(true);
                                UiUtil.showToast(e.getErrorMsg());
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * 验证通过后，显示成功对话框
     */
    private void showSuccessDialog() {
        // Built anew on each success and not cancelable, so its button is the only way out, and
        // that button finishes the activity.
        mUpdateDialog = new UpdateDialog(LoginCheckActivity.this);
        mUpdateDialog.setDialogTitleText(getString(R.string.login_e_fan_title));
        mUpdateDialog.setDialogTitleImage(R.drawable.alert_msg2x);
        mUpdateDialog.setDialogContent(
                getString(R.string.login_e_fan_success), 18, Gravity.CENTER);
        mUpdateDialog
                .setLeftListener(getString(R.string.btn_sure), 0,
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                mUpdateDialog.dismiss();
                                mUpdateDialog = null;
                                // 成功通过后关闭当前页面
                                finish();
                            }
                        });
        mUpdateDialog.setCancelable(false);
        mUpdateDialog.show();
    }

    /**
     * 等待对话框
     */
    private void showLoadingDialog() {
        // Back-press cannot cancel this dialog. Its dismiss_Btn closes it and cancels the request
        // by mThreadId, which is read at click time, so the id assigned after this method returns
        // is the one used.
        mWaitBookDialog = new WaitingDialogFullScreen(LoginCheckActivity.this);
        mWaitBookDialog.setCancelable(false);
        mWaitBookDialog.show();
        mWaitBookDialog.dismiss_Btn
                .setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mWaitBookDialog.dismiss();
                        PhoneCaptchaCtrl.getInstance().cancelRequest(mThreadId);
                    }
                });
    }

}
