/*
 * Lets a user book without logging in by proving they hold a mobile number. The check button
 * validates the number and asks the shared PhoneCaptchaCtrl for a captcha. The confirm button then
 * sends the typed code for verification. A successful fetch sets mIsGetCaptcha and shows a notice
 * dialog, and the check button stays locked until 60 seconds after that dialog is closed, through
 * mHandler and mRunnable. A successful verification opens the international or domestic booking
 * screen with the phone and a fixed tag, and a waiting dialog can cancel the pending request by
 * mThreadId.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.PhoneCaptchaCtrl;
import com.neusoft.szair.model.phonecaptcha.baseRespVO;
import com.neusoft.szair.model.prebookingphonecaptcha.sendPreBookingPhoneCaptchaRespVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;

public class NoLoginBooking extends BaseActivity implements View.OnClickListener {
    /**
     * Sent as the first argument of verifyPhoneCaptcha on confirm; the captcha fetch request does
     * not take it.
     */
    private static final String CAPTCHA_TYPE = "4";// 验证码类型

    /**
     * Passed under the "tag" extra to whichever booking activity opens after the code is verified.
     */
    private static final String BOOKING_TAG = "noLogin";// 免登陆预订

    private EditText noLoginPhoneEdit;// 手机号

    private EditText noLoginCheckEdit;// 免登陆预订验证码

    private Button noLoginCheckButton;// 获取验证码按钮

    private Button noLoginSureButton;// 确定button

    /**
     * Read from the "ticket_type" extra; only the value 1 routes to international booking, and a
     * missing extra gives -1, which routes to domestic booking.
     */
    private int mTicketType;

    private CustomDialog dialog;

    private PhoneCaptchaCtrl mPhoneCaptchaCtrl;

    private WaitingDialogFullScreen mWaitBookDialog;

    /**
     * Set only by a successful captcha fetch and never cleared, so once any fetch succeeds the
     * confirm button's captcha check passes for the rest of this activity's life.
     */
    private boolean mIsGetCaptcha;
    /**
     * Id returned by verifyPhoneCaptcha; the waiting dialog's dismiss button passes it to
     * cancelRequest.
     */
    private String mThreadId;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.no_login_booking,
                getString(R.string.exemptlogin_booking));
        initView();
        setListener();
    }

    /**
     * 数据初始化
     */
    private void initView()
    {
        SzAirApplication.getInstance().addActivity(this);
        noLoginPhoneEdit = (EditText) findViewById(R.id.noLoginPhoneEdit);
        noLoginCheckEdit = (EditText) findViewById(R.id.noLoginCheckEdit);
        noLoginCheckButton = (Button) findViewById(R.id.noLoginCheckButton);
        noLoginSureButton = (Button) findViewById(R.id.noLoginSureButton);

        Intent intent = getIntent();
        // Type 1表示国际机票，其他为国内机票
        mTicketType = intent.getIntExtra("ticket_type", -1);
        mPhoneCaptchaCtrl = PhoneCaptchaCtrl.getInstance();
    }

    /**
     * 监听设置
     */
    private void setListener()
    {
        noLoginCheckButton.setOnClickListener(this);
        noLoginSureButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Both fields are read on every click, whichever button was pressed; phone is final
        // because the verify callback forwards it to the booking screen.
        final String phone = noLoginPhoneEdit.getText().toString().trim();
        String yanzheng = noLoginCheckEdit.getText().toString().trim();
        switch (v.getId())
        {
        case R.id.noLoginCheckButton:
            if (TextUtils.isEmpty(phone))
            {
                UiUtil.showToast(R.string.input_phone);
                break;
            }
            if (!UiUtil.isMobile(phone))
            {
                UiUtil.showToast(R.string.check_usre_phonefromat);
                break;
            }
            if (!UiUtil.isNetAvailable())
            {
                UiUtil.showToast(getString(R.string.network_unavailable));
                break;
            }
            // The check button stays disabled from here until either the fetch fails or mRunnable
            // runs 60 seconds after the notice dialog is dismissed.
            noLoginCheckButton.setEnabled(false);
            mPhoneCaptchaCtrl.fetchCaptchaForPreBooking(phone,
                    new ResponseCallback<sendPreBookingPhoneCaptchaRespVO>()
                    {

                        @Override
                        public void onSuccess(
                                sendPreBookingPhoneCaptchaRespVO response)
                        {
                            noLoginCheckButton
                                    .setBackgroundResource(R.drawable.nolonginbtn402x);
                            // This flag unlocks the confirm path; because the dialog is not
                            // cancelable, it closes only through its left button, and that button
                            // starts the 60-second re-enable timer.
                            mIsGetCaptcha = true;
                            dialog = new CustomDialog(NoLoginBooking.this);
                            dialog.setHeadTitleText(getString(R.string.checknumber_title));
                            dialog.setDialogTitleImage(R.drawable.alert_msg2x);
                            dialog.setDialogTitleText(getString(R.string.notice));
                            dialog.setDialogContentColor(
                                    getString(R.string.nologin_check_hint), 0,
                                    3, getResources().getColor(
                                            R.color.light_bule), 20, 23);
                            dialog.setLeftListener(null, 0, mSureListener);
                            dialog.setCancelable(false);
                            dialog.show();
                        }

                        @Override
                        public void onFailure(SOAPException e)
                        {
                            UiUtil.showToast(e.getErrorMsg());
                            // On failure the button is usable again at once, with no waiting
                            // period, and its background is not changed.
                            noLoginCheckButton.setEnabled(true);
                        }
                    });

            break;
        case R.id.noLoginSureButton:
            // Checks run in this order: captcha requested, phone format, code not empty, network;
            // each failure shows a toast and stops before any request is made.
            if (!mIsGetCaptcha)
            {
                UiUtil.showToast(R.string.click_yanzhen);
                break;
            }
            if (!UiUtil.isMobile(phone))
            {
                UiUtil.showToast(R.string.check_usre_phonefromat);
                break;
            }
            if (TextUtils.isEmpty(yanzheng))
            {
                UiUtil.showToast(R.string.check_yanzheng_null);
                break;
            }
            if (!UiUtil.isNetAvailable())
            {
                UiUtil.showToast(getString(R.string.network_unavailable));
                break;
            }
            noLoginSureButton.setEnabled(false);
            // The loading dialog is shown before verifyPhoneCaptcha returns mThreadId, which works
            // because the dismiss listener reads the field when clicked, not when the listener is
            // set.
            showLoadingDialog();
            mThreadId = mPhoneCaptchaCtrl.verifyPhoneCaptcha(CAPTCHA_TYPE,
                    yanzheng, phone, null, null, null,
                    new ResponseCallback<baseRespVO>()
                    {

                        @Override
                        public void onSuccess(baseRespVO response)
                        {
                            mWaitBookDialog.dismiss();
                            noLoginSureButton.setEnabled(true);
                            Intent intent;
                            // Example: ticket_type 1 opens InternationalBookingActivity, while 0,
                            // 2 or the default -1 all open BookingActivity.
                            if (1 == mTicketType)
                            {
                                intent = new Intent(NoLoginBooking.this,
                                        InternationalBookingActivity.class);
                            }
                            else
                            {
                                intent = new Intent(NoLoginBooking.this,
                                        BookingActivity.class);
                            }
                            intent.putExtra("phone", phone);
                            intent.putExtra("tag", BOOKING_TAG);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(SOAPException e)
                        {
                            mWaitBookDialog.dismiss();
                            noLoginSureButton.setEnabled(true);
                            UiUtil.showToast(e.getErrorMsg());
                        }
                    });
            break;
        }
    }

    private void showLoadingDialog()
    {
        mWaitBookDialog = new WaitingDialogFullScreen(this);
        mWaitBookDialog.setCancelable(false);
        mWaitBookDialog.show();
        // Tapping the dialog's dismiss button abandons the verification: it closes the dialog,
        // re-enables the confirm button and cancels the request by its id.
        mWaitBookDialog.dismiss_Btn.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                mWaitBookDialog.dismiss();
                noLoginSureButton.setEnabled(true);
                mPhoneCaptchaCtrl.cancelRequest(mThreadId);
            }
        });
    }

    /**
     * Created together with the activity, so mRunnable runs on that same thread and may update the
     * check button.
     */
    private Handler mHandler = new Handler();
    private View.OnClickListener mSureListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            // Starts the 60-second (60 * 1000 ms) wait before the check button is usable again,
            // then closes the notice dialog.
            mHandler.postDelayed(mRunnable, 60 * 1000);
            dialog.dismiss();
        }
    };

    private Runnable mRunnable = new Runnable()
    {

        @Override
        public void run()
        {
            // Restores the normal background that was swapped on fetch success, and lets the user
            // request a new code.
            noLoginCheckButton
                    .setBackgroundResource(R.drawable.btn_button_click);
            noLoginCheckButton.setEnabled(true);
        }
    };

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();

    }
}
