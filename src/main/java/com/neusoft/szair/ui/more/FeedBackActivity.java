/*
 * Collects a feedback form (name, mobile number, comment) and submits it through AppCommentCtrl.
 * When the application holds a user id, onCreate first queries the member profile and prefills the
 * name and phone fields from the response. The submit button checks the name, then the phone, then
 * the comment length. Only when every check passes does it build the request, show a blocking wait
 * dialog and start the save, keeping the returned thread id so the dialog's button can cancel it.
 * A successful save shows a toast and closes the screen; a failure shows the error and leaves the
 * form filled in.
 */
package com.neusoft.szair.ui.more;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.AppCommentCtrl;
import com.neusoft.szair.control.MemberBaseCtrl;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.mobileappcomment.mobileAppCommentRequestVO;
import com.neusoft.szair.model.mobileappcomment.mobileAppCommentResponseVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.ticketbooking.ZhaoHangPayemnt;

public class FeedBackActivity extends BaseActivity {

    /**
     * Sent unchanged as _LEVEL in every comment request.
     */
    private static final String LEVEL = "5";
    private EditText feedback_name_et;
    private EditText feedback_phone_et;
    private EditText feedback_comment_et;
    private TextView feedbackMsgTxt;
    private Button feedback_submit;

    private String name;

    /**
     * Set by the member query callback: the "First" fields take the surname values and the "Last"
     * fields take the given names.
     */
    private String mChineseFirst;
    private String mChineseLast;
    private String mEnglishFirst;
    private String mEnglishLast;

    private String phone;
    private String comment;
    /**
     * Created by showDialog just before the save starts, and dismissed by either save callback or
     * by its own dismiss button.
     */
    private WaitingDialogFullScreen dialog = null;
    private AppCommentCtrl acc;
    /**
     * Thread id returned by saveMobileAppComment; the dialog's dismiss button passes it to
     * cancelRequest.
     */
    private String mThreadId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleBar(R.layout.feedback, getString(R.string.yijianfankui));

        SzAirApplication.getInstance().addActivity(this);

        String user_id = SzAirApplication.getInstance().getUserId_2();

        feedback_name_et = (EditText) findViewById(R.id.feedback_name_et);
        feedback_phone_et = (EditText) findViewById(R.id.feedback_phone_et);
        feedback_comment_et = (EditText) findViewById(R.id.feedback_comment_et);
        feedbackMsgTxt = (TextView) findViewById(R.id.feedback_msg_txt);
        feedback_submit = (Button) findViewById(R.id.feedback_submit);
        // Prefill happens only for a logged-in user; with an empty id the fields start blank.
        if (!TextUtils.isEmpty(user_id)) {
            MemberBaseCtrl.getInstance().queryMemberInfoByUserId(user_id, new ResponseCallback<wrappedQueryRespVO>() {
                @Override
                public void onSuccess(wrappedQueryRespVO response) {
                    mChineseFirst = response._VIPDETAILS._SURNAME_CN;
                    mChineseLast = response._VIPDETAILS._FIRSTNAME_CN;
                    mEnglishFirst = response._VIPDETAILS._SURNAME_EN;
                    mEnglishLast = response._VIPDETAILS._FIRSTNAME_EN;

                    // The name stays empty unless at least one language has both a surname and a
                    // given name.
                    if ((TextUtils.isEmpty(mChineseFirst) || TextUtils.isEmpty(mChineseLast)) && (TextUtils.isEmpty(mEnglishFirst) || TextUtils.isEmpty(mEnglishLast))) {
                        feedback_name_et.setText("");
                    } else {
                        // Chinese wins whenever the Chinese surname is non-empty, even if only the
                        // English pair is complete. For example, a Chinese surname with an empty
                        // given name plus a full English pair shows just the surname.
                        if (!TextUtils.isEmpty(response._VIPDETAILS._SURNAME_CN)) {
                            feedback_name_et.setText(mChineseFirst + mChineseLast);
                        } else {
                            // English parts are joined with the R.string.xx text between surname
                            // and given name.
                            feedback_name_et.setText(mEnglishFirst + getString(R.string.xx) + mEnglishLast);
                        }
                    }
                    // The phone field takes the login mobile even when the name was left empty.
                    feedback_phone_et.setText(response._VIPDETAILS._LOGIN_MOBILE);
                }

                // A failed profile query leaves both fields as they are, so the user types them.
                @Override
                public void onFailure(SOAPException e) {

                }
            });
        }


        // 初始化网络的控制
        acc = AppCommentCtrl.getInstance();

        feedback_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 读取文本的信息
                name = feedback_name_et.getText().toString().trim();
                // Values are trimmed, so input made only of spaces counts as empty in the checks
                // below.
                phone = feedback_phone_et.getText().toString().trim();
                comment = feedback_comment_et.getText().toString().trim();
                // 校验输入的姓名
                if (UiUtil.commonCheck(FeedBackActivity.this, name, getString(R.string.name), false, 2, 50, "CHECK_CHAR_TYPE_NAME")) {
                    // 手机号码的校验
                    if (TextUtils.isEmpty(phone)) {
                        UiUtil.showToast(R.string.feedback_phone_not_null);
                    } else if (!UiUtil.isMobile(phone)) {
                        // A non-empty phone must also pass UiUtil.isMobile before the comment is
                        // looked at.
                        UiUtil.showToast(R.string.check_usre_phonefromat);
                    } else {
                        // feedBack评论的信息
                        if (TextUtils.isEmpty(comment)) {
                            // Empty, too short and too long all show the same message, so a
                            // trimmed comment passes only with 5 to 200 characters. For example,
                            // "ok" (2) is rejected and a 200-character text is sent.
                            UiUtil.showToast(R.string.feedback_content_text);
                        } else if (comment.length() < 5) {
                            UiUtil.showToast(R.string.feedback_content_text);
                        } else if (comment.length() > 200) {
                            UiUtil.showToast(R.string.feedback_content_text);
                        } else {
                            //发送请求
                            mobileAppCommentRequestVO macr = new mobileAppCommentRequestVO();
                            macr._CONTACT_MOBILEPHONE = phone;
                            macr._CONTACT_NAME = name;
                            macr._CONTENT = comment;
                            macr._LEVEL = LEVEL;
                            // _USER_ID is filled only for a logged-in user; otherwise the field
                            // keeps its default.
                            if (!TextUtils.isEmpty(SzAirApplication.getInstance().getUserId_2())) {
                                macr._USER_ID = SzAirApplication.getInstance().getUserId_2();
                            }

                            // The dialog must exist before the request starts, because both
                            // callbacks call dialog.dismiss().
                            showDialog();
                            mThreadId = acc.saveMobileAppComment(macr, new ResponseCallback<mobileAppCommentResponseVO>() {
                                @Override
                                public void onSuccess(mobileAppCommentResponseVO response) {
                                    // The screen closes only on success; a failure keeps the typed
                                    // text for a retry.
                                    dialog.dismiss();
                                    UiUtil.showToast(getString(R.string.feedback_toast));
                                    // 需要关闭当前Activity
                                    finish();
                                }

                                @Override
                                public void onFailure(SOAPException e) {
                                    dialog.dismiss();
                                    UiUtil.showToast(e.getErrorMsg());
                                }
                            });
                        }
                    }

                }

            }
        });
    }

    /**
     * 显示Dialog等待框
     */
    private void showDialog() {
        dialog = new WaitingDialogFullScreen(this);
        // The back key cannot close the dialog; its dismiss button is the only way out, and it
        // also cancels the request.
        dialog.setCancelable(false);
        dialog.show();

        dialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // mThreadId is read when the button is clicked, so the id assigned after
                // showDialog returns is the one cancelled.
                acc.cancelRequest(mThreadId);
            }
        });
    }

    /**
     * Opens ZhaoHangPayemnt with a "pay_url" extra.
     */
    View.OnClickListener payListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent();
            intent.setClass(FeedBackActivity.this, ZhaoHangPayemnt.class);
            intent.putExtra("pay_url", "http://www.baidu.com");
            startActivity(intent);
        }
    };

    private SpannableString getSpan() {
        SpannableString spanableInfo = new SpannableString(
                getString(R.string.feedback_remind));
        // The clickable part runs from index 90 to the end of the string, so the string must be at
        // least 90 characters long or setSpan throws.
        int start = 90;
        int end = spanableInfo.length();
        spanableInfo.setSpan(new Clickable(payListener), start, end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableInfo;
    }

    /**
     * Forwards the span's click to the wrapped listener; the single onClick serves both
     * ClickableSpan and View.OnClickListener.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {

        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
