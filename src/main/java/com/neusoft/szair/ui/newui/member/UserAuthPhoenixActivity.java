/*
 * Lets a logged-in member confirm a linked CRM membership by entering a password for the masked
 * phone number passed in the launching Intent, then copies the confirmed identity into
 * application-wide member state. Tapping the login text sends the password through
 * MemberPhoenixCtrl.crmLoginIdentify, and the reply's _CODE picks one path: direct success, an
 * update prompt, a merge prompt, a phone-mismatch prompt that retries the request, or a toast.
 * Every path that starts a request first opens the waiting dialog held in mWaitDialog, and each
 * callback dismisses it. Success paths write names, gender, CRM member id and the first credential
 * into the shared wrappedQueryRespVO, and store the credential list, address and member info on
 * SzAirApplication. onResume closes the screen once that shared record carries a non-empty CRM
 * member id.
 */
package com.neusoft.szair.ui.newui.member;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberPhoenixCtrl;
import com.neusoft.szair.model.member.crmLoginIdentifyResultVO;
import com.neusoft.szair.model.memberbase.vipDocument;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.util.LogicUtils;
import com.neusoft.szair.util.TDUtils;

import java.util.ArrayList;

public class UserAuthPhoenixActivity extends BaseActivity {

    private EditText et_password;
    private TextView tv_phone_no;
    private TextView tv_auth_login;
    /**
     * Replaced by every showLoadingDialog call, and each response callback dismisses whatever
     * instance is current, so showLoadingDialog must run before a request is started or the
     * callback would dismiss a null or stale dialog.
     */
    private WaitingDialogFullScreen mWaitDialog;
    /**
     * Each of these dialog fields is reassigned whenever its show method runs, so the field always
     * points at the most recently built dialog.
     */
    private CustomDialog mMergeDialog;
    private TextView login_by_card;
    private CustomDialog mAuthDialog;
    private CustomDialog DiffPhoneDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView is called after setTitleBar, which receives the layout whose view ids initView
        // looks up.
        setTitleBar(R.layout.layout_newui_user_auth_phoenix_login, getString(R.string.title_auth_phoenix));
        initView();

    }

    private void initView() {

        // Registers this screen with the same SzAirApplication object whose exit() the
        // phone-mismatch cancel and merge success paths call.
        SzAirApplication.getInstance().addActivity(this);

        tv_phone_no = (TextView) findViewById(R.id.tv_phone_no);

        et_password = (EditText) findViewById(R.id.et_password);

        tv_auth_login = (TextView) findViewById(R.id.tv_auth_login);

        login_by_card = (TextView) findViewById(R.id.login_by_card);

        setUnderLine(login_by_card);

        login_by_card.setOnClickListener(listener);

        // The raw mobile extra is used only here and passed through LogicUtils.getPrivacyStr
        // before display; it is not kept in a field.
        String mobile = getIntent().getStringExtra("KEY_MOBILE");

        tv_phone_no.setText(LogicUtils.getPrivacyStr(mobile));

        tv_auth_login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a shared member record the tap does nothing at all, with no toast and no
                // request.
                wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance().getWrappedQueryRespVO();
                if (mQueryRespVO != null) {
                    final String password = et_password.getText().toString();
                    // An empty password shows the hint toast and sends nothing, so no waiting
                    // dialog is opened on this branch.
                    if (TextUtils.isEmpty(password)) {

                        UiUtil.showToast(R.string.hint_auth_phoenix_password);
                    } else {
                        showLoadingDialog();
                        // The first attempt passes null and false as the third and fourth
                        // arguments; the retry from the phone-mismatch dialog repeats the call
                        // with the fourth argument true.
                        MemberPhoenixCtrl.getInstance().crmLoginIdentify(SzAirApplication
                                .getInstance().getUserId_2(), password, null, false, new ResponseCallback<crmLoginIdentifyResultVO>() {

                            @Override
                            public void onSuccess(crmLoginIdentifyResultVO authResultVO) {
                                mWaitDialog.dismiss();
                                // Code "0" does not store anything yet; the whole reply is handed
                                // to showDialog, whose confirm button applies it after
                                // updateMember succeeds.
                                if ("0".equals(authResultVO._CODE)) {
                                    showDialog(authResultVO);
                                } else if ("1".equals(authResultVO._CODE)) {
                                    UiUtil.showToast(R.string.msg_auth_success);

                                    // The shared record is re-read rather than reusing
                                    // mQueryRespVO, and its _VIPDETAILS is dereferenced without a
                                    // null check, as is the reply's _MEMBER.
                                    wrappedQueryRespVO respVO = SzAirApplication.getInstance().getWrappedQueryRespVO();
                                    // The same block of field copies appears in the retry callback
                                    // and in showDialog's update callback, so a change to which
                                    // fields are copied has to be made in all three places.
                                    respVO._VIPDETAILS._IDENTIFY_TYPE = "1";
                                    respVO._VIPDETAILS._FIRSTNAME_CN = authResultVO._MEMBER._CN_FIRST_NAME;
                                    respVO._VIPDETAILS._FIRSTNAME_EN = authResultVO._MEMBER._FIRST_NAME;
                                    respVO._VIPDETAILS._SURNAME_CN = authResultVO._MEMBER._CN_LAST_NAME;
                                    respVO._VIPDETAILS._SURNAME_EN = authResultVO._MEMBER._LAST_NAME;

                                    respVO._VIPDETAILS._CLKCRM_ID = authResultVO._MEMBER._CRM_MEMBER_ID;//获取crm会员
                                    respVO._VIPDETAILS._SEX = authResultVO._MEMBER._GENDER;

                                    TDUtils.onCustEventAuth();

                                    // Only the first credential is used, and it is appended as an
                                    // "NI" document rather than matched against existing entries,
                                    // so each successful pass adds one more entry to
                                    // _VIP_DOCUMENTS.
                                    if (authResultVO._CREDENTIAL_LIST != null && authResultVO._CREDENTIAL_LIST.size() > 0) {

                                        if (respVO._VIP_DOCUMENTS == null) {
                                            respVO._VIP_DOCUMENTS = new ArrayList<vipDocument>();
                                        }
                                        vipDocument vipDocument = new vipDocument();
                                        vipDocument._DOCUMENTTYPE = "NI";
                                        vipDocument._DOCUMENTNO = authResultVO._CREDENTIAL_LIST.get(0)._CREDENTIAL_NUM;
                                        respVO._VIP_DOCUMENTS.add(vipDocument);
                                    }

                                    // The record that was modified is written back to the
                                    // application, and the full credential list, address and
                                    // member objects are stored beside it.
                                    SzAirApplication.getInstance().setWrappedQueryRespVO(respVO);

                                    SzAirApplication.getInstance().setCredentialList(authResultVO._CREDENTIAL_LIST);
                                    SzAirApplication.getInstance().setmAddressVo(authResultVO._ADDRESS);
                                    SzAirApplication.getInstance().setMemberInfoVo(authResultVO._MEMBER);

                                } else if ("MERGE_MEMBER".equals(authResultVO._CODE)) {
                                    // A merge is offered instead of authenticating; the server's
                                    // _MESSAGE becomes the dialog text.
                                    showMergeDialog(authResultVO._MESSAGE);
                                } else if ("PHONE_DIFF".equals(authResultVO._CODE)) {
                                    // A phone mismatch opens a dialog that can resend the same
                                    // password with the fourth argument set to true.
                                    showDiffPhoneDialog(authResultVO._MESSAGE);
                                } else if (TextUtils.isEmpty(authResultVO._MESSAGE)) {
                                    // An unknown code with no message falls back to the generic
                                    // failure text.
                                    UiUtil.showToast(R.string.msg_auth_failed);
                                } else {
                                    // A message equal to the msg_err_phoenix_login resource text
                                    // is swapped for msg_err_phoenix_login_replace; any other
                                    // non-empty message is shown verbatim.
                                    if (getString(R.string.msg_err_phoenix_login).equals(authResultVO._MESSAGE)) {
                                        UiUtil.showToast(R.string.msg_err_phoenix_login_replace);
                                    } else {
                                        UiUtil.showToast(authResultVO._MESSAGE);
                                    }
                                }

                            }

                            @Override
                            public void onFailure(SOAPException error) {
                                // Transport or SOAP failures only dismiss the waiting dialog and
                                // show the error text, leaving the screen open for another try.
                                mWaitDialog.dismiss();
                                UiUtil.showToast(error.getErrorMsg());
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Builds the phone-mismatch prompt with the server's message; cancel quits through the
     * application object, continue retries the identify call.
     */
    private void showDiffPhoneDialog(String message) {
        DiffPhoneDialog = new CustomDialog(this);
        DiffPhoneDialog.setHeadTitleText(getString(R.string.phoenix_auth));
        DiffPhoneDialog.setDialogTitleImage(R.drawable.alert_msg2x);
        DiffPhoneDialog.setDialogTitleText(getString(R.string.phoenix_auth));
        DiffPhoneDialog.setDialogContent(message, 18, Gravity.CENTER);
        DiffPhoneDialog.setLeftListener(getString(R.string.cancel_identify), 0,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DiffPhoneDialog.dismiss();
                        // Declining here does not just close this screen; it calls
                        // SzAirApplication.exit().
                        SzAirApplication.getInstance().exit();
                    }
                });
        DiffPhoneDialog.setRightListener(getString(R.string.continue_identify), 0,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance().getWrappedQueryRespVO();
                        // The password is read again at tap time, so edits made while the dialog
                        // is open are what gets sent.
                        final String password = et_password.getText().toString();
                        if (mQueryRespVO != null) {
                            if (TextUtils.isEmpty(password)) {

                                // The mismatch dialog stays open when the password is empty, so
                                // the user can fill it in and press continue again.
                                UiUtil.showToast(R.string.hint_auth_phoenix_password);
                            } else {
                                // The mismatch dialog is closed before the waiting dialog is
                                // opened, so the two are never stacked.
                                DiffPhoneDialog.dismiss();
                                showLoadingDialog();
                                // On this retry a reply with _CODE "1" is applied as an authenticated
                                // result and the screen then closes; any other code ends in a toast.
                                MemberPhoenixCtrl.getInstance().crmLoginIdentify(SzAirApplication
                                        .getInstance().getUserId_2(), password, null, true, new ResponseCallback<crmLoginIdentifyResultVO>() {

                                    @Override
                                    public void onSuccess(crmLoginIdentifyResultVO authResultVO) {
                                        mWaitDialog.dismiss();
                                        if (!"1".equals(authResultVO._CODE)) {
                                            if (TextUtils.isEmpty(authResultVO._MESSAGE)) {
                                                UiUtil.showToast(R.string.msg_auth_failed);
                                            } else {
                                                UiUtil.showToast(authResultVO._MESSAGE);
                                            }
                                            return;
                                        }
                                        UiUtil.showToast(R.string.msg_auth_success);

                                        wrappedQueryRespVO respVO = SzAirApplication.getInstance().getWrappedQueryRespVO();
                                        respVO._VIPDETAILS._IDENTIFY_TYPE = "1";
                                        respVO._VIPDETAILS._FIRSTNAME_CN = authResultVO._MEMBER._CN_FIRST_NAME;
                                        respVO._VIPDETAILS._FIRSTNAME_EN = authResultVO._MEMBER._FIRST_NAME;
                                        respVO._VIPDETAILS._SURNAME_CN = authResultVO._MEMBER._CN_LAST_NAME;
                                        respVO._VIPDETAILS._SURNAME_EN = authResultVO._MEMBER._LAST_NAME;

                                        respVO._VIPDETAILS._CLKCRM_ID = authResultVO._MEMBER._CRM_MEMBER_ID;//获取crm会员
                                        respVO._VIPDETAILS._SEX = authResultVO._MEMBER._GENDER;

                                        TDUtils.onCustEventAuth();

                                        if (authResultVO._CREDENTIAL_LIST != null && authResultVO._CREDENTIAL_LIST.size() > 0) {

                                            if (respVO._VIP_DOCUMENTS == null) {
                                                respVO._VIP_DOCUMENTS = new ArrayList<vipDocument>();
                                            }
                                            vipDocument vipDocument = new vipDocument();
                                            vipDocument._DOCUMENTTYPE = "NI";
                                            vipDocument._DOCUMENTNO = authResultVO._CREDENTIAL_LIST.get(0)._CREDENTIAL_NUM;
                                            respVO._VIP_DOCUMENTS.add(vipDocument);
                                        }

                                        SzAirApplication.getInstance().setWrappedQueryRespVO(respVO);

                                        SzAirApplication.getInstance().setCredentialList(authResultVO._CREDENTIAL_LIST);
                                        SzAirApplication.getInstance().setmAddressVo(authResultVO._ADDRESS);
                                        SzAirApplication.getInstance().setMemberInfoVo(authResultVO._MEMBER);

                                        // Unlike the direct "1" branch of the first attempt, this
                                        // success path closes the screen right after storing the
                                        // member data.
                                        UserAuthPhoenixActivity.this.finish();
                                    }

                                    @Override
                                    public void onFailure(SOAPException exc) {
                                        mWaitDialog.dismiss();
                                        UiUtil.showToast(exc.getErrorMsg());
                                    }
                                });
                            }
                        }

                    }
                });
        DiffPhoneDialog.show();
    }

    /**
     * Shows the merge confirmation; confirming merges and then ends the session, cancelling only
     * closes this screen.
     */
    private void showMergeDialog(String warinings) {
        mMergeDialog = new CustomDialog(this);
        mMergeDialog.setHeadTitleText(getString(R.string.title_merge));
        mMergeDialog.setDialogTitleImage(R.drawable.alert_msg2x);
        mMergeDialog.setDialogTitleText(getString(R.string.title_merge));
        mMergeDialog.setDialogContent(warinings, 18, Gravity.CENTER);
        mMergeDialog.setLeftListener(getString(R.string.btn_sure), 0,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mMergeDialog.dismiss();
                        showLoadingDialog();
                        // The merge request carries only the user id from getUserId_2; the
                        // password typed on this screen is not sent.
                        MemberPhoenixCtrl.getInstance().mergeMember(SzAirApplication.getInstance().getUserId_2(), new ResponseCallback<Void>() {
                            @Override
                            public void onSuccess(Void response) {
                                mWaitDialog.dismiss();
                                UiUtil.showToast(R.string.msg_merge_sucess);
                                // The user id and member record are cleared before exit(), so no
                                // logged-in state from before the merge is left in
                                // SzAirApplication.
                                SzAirApplication.getInstance().setUserId(null);
                                SzAirApplication.getInstance().setWrappedQueryRespVO(null);
                                SzAirApplication.getInstance().exit();

                            }

                            @Override
                            public void onFailure(SOAPException error) {
                                mWaitDialog.dismiss();
                                UiUtil.showToast(error.getErrorMsg());
                            }
                        });
                    }
                });
        mMergeDialog.setRightListener(getString(R.string.btn_cancel), 0,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMergeDialog.dismiss();
                        // Cancelling the merge finishes this screen without any request and
                        // without changing stored member data.
                        UserAuthPhoenixActivity.this.finish();
                    }
                });
        mMergeDialog.setCancelable(false);
        mMergeDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The screen closes on resume whenever the stored record has a non-empty _CLKCRM_ID; a "1"
        // or "2" value is itself non-empty, so in practice that is the whole test.
        wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance().getWrappedQueryRespVO();
        if (mQueryRespVO != null) {
            String identifyType = mQueryRespVO._VIPDETAILS._CLKCRM_ID;
            // A null _VIPDETAILS on a non-null record would throw here, since it is dereferenced
            // before the checks.
            if ("1".equals(identifyType) || "2".equals(identifyType) || !TextUtils.isEmpty(mQueryRespVO._VIPDETAILS._CLKCRM_ID)) {
                UserAuthPhoenixActivity.this.finish();
            }

        }
    }

    /**
     * Shared click handler; only the card-number login view is wired to it, and clicks from any
     * other id are ignored.
     */
    private OnClickListener listener = new OnClickListener() {

        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.login_by_card) {//点击卡号登录
                Intent intent = new Intent();

                // Opens the card-number variant of this authentication on top of this screen; when
                // it returns, onResume decides whether this screen should close too.
                intent.setClass(UserAuthPhoenixActivity.this, UserAuthPhoenixCardNumActivity.class);
                startActivity(intent);
            }

        }
    };

    /**
     * Ignores the view's current text and replaces it with the card-login label, with one
     * UnderlineSpan covering every character from 0 to length.
     */
    private void setUnderLine(TextView tx) {

        //下划线
        SpannableString content = new SpannableString(getResources().getString(R.string.label_auth_phoenix_card_login));
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tx.setText(content);
    }

    /**
     * Takes the "0" reply from the identify call; the confirm button runs updateMember and, on
     * success, applies the member fields from that earlier reply, since the update response itself
     * carries no data.
     */
    private void showDialog(final crmLoginIdentifyResultVO authResultVO) {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_update_phoenix);

        Button btn_phoenix_cancel = (Button) dialog
                .findViewById(R.id.btn_phoenix_cancel);
        Button btn_phoenix_confirm = (Button) dialog
                .findViewById(R.id.btn_phoenix_confirm);
        btn_phoenix_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancel finishes the activity without dismissing the dialog first and without
                // sending any request.
                UserAuthPhoenixActivity.this.finish();
            }
        });
        btn_phoenix_confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showLoadingDialog();
                // The update request carries only the user id; every value written into the shared
                // record afterwards comes from the captured authResultVO.
                MemberPhoenixCtrl.getInstance().updateMember(SzAirApplication.getInstance().getUserId_2(), new ResponseCallback<Void>() {
                    @Override
                    public void onSuccess(Void response) {
                        mWaitDialog.dismiss();
                        UiUtil.showToast(R.string.msg_update_efan_success);
                        wrappedQueryRespVO respVO = SzAirApplication.getInstance().getWrappedQueryRespVO();
                        // _IDENTIFY_TYPE is set to "1" and _CLKCRM_ID to the CRM member id, the
                        // field onResume tests when deciding to close the screen.
                        respVO._VIPDETAILS._IDENTIFY_TYPE = "1";
                        respVO._VIPDETAILS._FIRSTNAME_CN = authResultVO._MEMBER._CN_FIRST_NAME;
                        respVO._VIPDETAILS._FIRSTNAME_EN = authResultVO._MEMBER._FIRST_NAME;
                        respVO._VIPDETAILS._SURNAME_CN = authResultVO._MEMBER._CN_LAST_NAME;
                        respVO._VIPDETAILS._SURNAME_EN = authResultVO._MEMBER._LAST_NAME;

                        respVO._VIPDETAILS._CLKCRM_ID = authResultVO._MEMBER._CRM_MEMBER_ID;//获取crm会员
                        respVO._VIPDETAILS._SEX = authResultVO._MEMBER._GENDER;

                        TDUtils.onCustEventAuth();

                        if (authResultVO._CREDENTIAL_LIST != null && authResultVO._CREDENTIAL_LIST.size() > 0) {

                            if (respVO._VIP_DOCUMENTS == null) {
                                respVO._VIP_DOCUMENTS = new ArrayList<vipDocument>();
                            }
                            vipDocument vipDocument = new vipDocument();
                            vipDocument._DOCUMENTTYPE = "NI";
                            vipDocument._DOCUMENTNO = authResultVO._CREDENTIAL_LIST.get(0)._CREDENTIAL_NUM;
                            respVO._VIP_DOCUMENTS.add(vipDocument);
                        }
                        SzAirApplication.getInstance().setWrappedQueryRespVO(respVO);

                        SzAirApplication.getInstance().setCredentialList(authResultVO._CREDENTIAL_LIST);
                        SzAirApplication.getInstance().setmAddressVo(authResultVO._ADDRESS);
                        SzAirApplication.getInstance().setMemberInfoVo(authResultVO._MEMBER);

                        UserAuthPhoenixActivity.this.finish();
                    }

                    @Override
                    public void onFailure(SOAPException error) {
                        mWaitDialog.dismiss();
                        UiUtil.showToast(error.getErrorMsg());
                        // A failed update also closes the screen, after the error toast, so this
                        // dialog path always ends the activity once confirm is pressed.
                        UserAuthPhoenixActivity.this.finish();
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Creates a fresh full-screen waiting dialog each call, non-cancelable and with its cancel
     * control hidden, so it stays until a response callback dismisses it through mWaitDialog.
     */
    private void showLoadingDialog() {
        mWaitDialog = new WaitingDialogFullScreen(this);
        mWaitDialog.setCancelable(false);
        mWaitDialog.hideCancel();
        mWaitDialog.show();
    }

    /**
     * 认证成功对话框
     */
    protected void showAuthDialog() {
        // Builds a fresh dialog each call; the left button gets a null label, and both buttons
        // only dismiss it without changing any stored state.
        mAuthDialog = new CustomDialog(UserAuthPhoenixActivity.this);

        mAuthDialog.setHeadTitleText(getString(R.string.phoenix_auth));
        mAuthDialog.setDialogTitleImage(R.drawable.alert_msg2x);
        mAuthDialog.setDialogTitleText(getString(R.string.ali_auth));
        mAuthDialog.setDialogContent(getString(R.string.msg_auth_success_update), 18, Gravity.CENTER);

        mAuthDialog.setLeftListener(null, 0, new OnClickListener() {
            @Override
            public void onClick(View v) {
                mAuthDialog.dismiss();

            }
        });
        mAuthDialog.setRightListener(getString(R.string.btn_cancel), 0,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAuthDialog.dismiss();
                    }
                });
        // The dialog is set non-cancelable, so its buttons are the intended way to close it.
        mAuthDialog.setCancelable(false);
        mAuthDialog.show();
    }
}
