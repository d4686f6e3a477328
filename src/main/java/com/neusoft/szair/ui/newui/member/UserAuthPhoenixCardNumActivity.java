/*
 * Lets a signed-in user verify a membership card by entering a card number and password, then
 * applies the server's verdict to profile data held in the SzAirApplication singleton. A tap on
 * the login view sends MemberPhoenixCtrl.crmLoginIdentify and branches on the response's _CODE.
 * "1" copies the returned member fields into the cached wrappedQueryRespVO. "0" asks the user
 * before calling updateMember, "MERGE_MEMBER" asks before calling mergeMember, "PHONE_DIFF" offers
 * to resend the same request with its boolean argument set to true, and any other code becomes a
 * toast. Every request shares the mWaitDialog field: showLoadingDialog must run right before each
 * call, because each callback dismisses whatever that field holds.
 */
package com.neusoft.szair.ui.newui.member;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.neusoft.szair.util.TDUtils;

import java.util.ArrayList;

/**
 * Activity with no public API of its own; all work starts from the click listener set up in
 * initView and continues through dialogs built on demand.
 */
public class UserAuthPhoenixCardNumActivity extends BaseActivity {
    /**
     * Rebuilt on every PHONE_DIFF response, so it always refers to the most recent mismatch
     * dialog; its button handlers dismiss it through this field.
     */
    private CustomDialog DiffPhoneDialog;
    private EditText card_num, card_password;
    private TextView tv_auth_login;
    /**
     * Replaced by each showLoadingDialog call; success and failure callbacks dismiss it without a
     * null check, so a request must never be started before it is assigned.
     */
    private WaitingDialogFullScreen mWaitDialog;
    /**
     * Held in a field so the merge dialog's own button handlers can dismiss it.
     */
    private CustomDialog mMergeDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content layout is given through setTitleBar rather than setContentView, so the
        // findViewById calls in initView depend on this running first.
        setTitleBar(R.layout.layout_newui_user_auth_phoenix_card_login, getString(R.string.title_auth_phoenix));
        // Registers this screen with the application singleton, whose exit() is called after a
        // successful first-attempt identify and after a merge.
        SzAirApplication.getInstance().addActivity(this);
        initView();
    }

    private void initView() {
        SzAirApplication.getInstance().addActivity(this);
        card_num = (EditText) findViewById(R.id.card_num);
        card_password = (EditText) findViewById(R.id.card_password);
        tv_auth_login = (TextView) findViewById(R.id.tv_auth_login);
        tv_auth_login.setOnClickListener(listener);
    }

    /**
     * One listener for the screen; only the tv_auth_login id is handled, and clicks from any other
     * view fall through the switch and do nothing.
     */
    private OnClickListener listener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_auth_login:
                    // 首先验证手机是否在登录情况下，验证凤凰卡和密码
                    wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance().getWrappedQueryRespVO();
                    String cardNum = card_num.getText().toString();
                    String cardPassword = card_password.getText().toString();
                    // With no cached profile the tap is silently ignored: no toast and no request.
                    if (mQueryRespVO != null) {
                        // Only the password is checked; the card number is sent exactly as typed,
                        // including an empty string.
                        if (TextUtils.isEmpty(cardPassword)) {
                            UiUtil.showToast(R.string.hint_auth_phoenix_password);
                        } else {
                            showLoadingDialog();
                            // The fourth argument is false on this first attempt; the PHONE_DIFF
                            // dialog repeats the call with true.
                            MemberPhoenixCtrl.getInstance().crmLoginIdentify(SzAirApplication.getInstance().getUserId_2(),
                                    cardPassword, cardNum, false, new ResponseCallback<crmLoginIdentifyResultVO>() {

                                        @Override
                                        public void onSuccess(crmLoginIdentifyResultVO response) {
                                            // The spinner is dismissed before the code is
                                            // examined, so every branch below starts with no
                                            // loading dialog on screen.
                                            mWaitDialog.dismiss();
                                            // "0" does not change any cached data yet; the user
                                            // must confirm in showDialog, which then calls
                                            // updateMember.
                                            if ("0".equals(response._CODE)) {// 是否更新会员信息
                                                showDialog(response);
                                            } else if ("1".equals(response._CODE)) {// 验证成功
                                                UiUtil.showToast(R.string.msg_auth_success);
                                                // 要修改SzAirApplication的wrappedQueryRespVO中的值。
                                                wrappedQueryRespVO respVO = SzAirApplication.getInstance().getWrappedQueryRespVO();
                                                // This path, the retry path and the update-member path
                                                // mark the cached profile as identified.
                                                respVO._VIPDETAILS._IDENTIFY_TYPE = "1"; // 是否认证，改为认证
                                                // When the response has no _MEMBER, the profile is
                                                // still flagged as identified but keeps its old
                                                // names, CRM id and gender, and the event below is
                                                // not sent.
                                                if (response._MEMBER != null) {
                                                    respVO._VIPDETAILS._FIRSTNAME_CN = response._MEMBER._CN_FIRST_NAME; // 真正的验证成功，使用凤凰会新名字替换
                                                    respVO._VIPDETAILS._FIRSTNAME_EN = response._MEMBER._FIRST_NAME;
                                                    respVO._VIPDETAILS._SURNAME_CN = response._MEMBER._CN_LAST_NAME;
                                                    respVO._VIPDETAILS._SURNAME_EN = response._MEMBER._LAST_NAME;
                                                    respVO._VIPDETAILS._CLKCRM_ID = response._MEMBER._CRM_MEMBER_ID;
                                                    respVO._VIPDETAILS._SEX = response._MEMBER._GENDER;
                                                    TDUtils.onCustEventAuth();
                                                }
                                                // Only the first credential is used. With a list of
                                                // two, only get(0)._CREDENTIAL_NUM is added as an
                                                // "NI" document, and it is appended rather than
                                                // replacing existing documents.
                                                if (response._CREDENTIAL_LIST != null
                                                        && response._CREDENTIAL_LIST.size() > 0) {
                                                    // The document list is created lazily so the add
                                                    // below cannot hit a null list.
                                                    if (respVO._VIP_DOCUMENTS == null) {
                                                        respVO._VIP_DOCUMENTS = new ArrayList<vipDocument>();
                                                    }
                                                    vipDocument vipDocument = new vipDocument();
                                                    vipDocument._DOCUMENTTYPE = "NI";
                                                    vipDocument._DOCUMENTNO = response._CREDENTIAL_LIST.get(0)._CREDENTIAL_NUM;
                                                    respVO._VIP_DOCUMENTS.add(vipDocument);
                                                }
                                                // respVO is the same object obtained from the
                                                // getter, so it was already changed in place; this
                                                // call stores it again.
                                                SzAirApplication.getInstance().setWrappedQueryRespVO(respVO);
                                                // These three setters store the response values even
                                                // when they are null, overwriting whatever the
                                                // application held before.
                                                SzAirApplication.getInstance().setCredentialList(response._CREDENTIAL_LIST);
                                                SzAirApplication.getInstance().setmAddressVo(response._ADDRESS);
                                                SzAirApplication.getInstance().setMemberInfoVo(response._MEMBER);
                                                // The first attempt ends with the application's
                                                // exit(), while the retry path and the update-member
                                                // path only call finish() on this activity.
                                                SzAirApplication.getInstance().exit();
                                            } else if ("MERGE_MEMBER".equals(response._CODE)) {
                                                // 合并用户
                                                showMergeDialog(response._MESSAGE);
                                            } else if ("PHONE_DIFF".equals(response._CODE)) {
                                                // 手机号不一致
                                                showDiffPhoneDialog(response._MESSAGE);
                                            } else {

                                                // Failure messages are handled in three ways: an
                                                // empty message becomes the generic failure string,
                                                // a message equal to msg_err_phoenix_login is
                                                // swapped for its replacement string, and any other
                                                // message is shown verbatim.
                                                if (TextUtils.isEmpty(response._MESSAGE)) {
                                                    UiUtil.showToast(R.string.msg_auth_failed);
                                                } else if (getString(R.string.msg_err_phoenix_login).equals(
                                                        response._MESSAGE)) {
                                                    UiUtil.showToast(R.string.msg_err_phoenix_login_replace);
                                                } else {
                                                    UiUtil.showToast(response._MESSAGE);
                                                }
                                            }

                                        }

                                        @Override
                                        public void onFailure(SOAPException e) {
                                            // Transport or SOAP errors show the exception's
                                            // message and leave the screen open, so the user can
                                            // edit and tap again.
                                            mWaitDialog.dismiss();
                                            UiUtil.showToast(e.getErrorMsg());
                                        }
                                    });
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Builds a fresh dialog on every call; a repeated PHONE_DIFF response from the retry request
     * shows a new one.
     */
    private void showDiffPhoneDialog(String msgString) {
        DiffPhoneDialog = new CustomDialog(this);
        DiffPhoneDialog.setHeadTitleText(getString(R.string.phoenix_auth));
        DiffPhoneDialog.setDialogTitleImage(R.drawable.alert_msg2x);
        DiffPhoneDialog.setDialogTitleText(getString(R.string.phoenix_auth));
        DiffPhoneDialog.setDialogContent(msgString, 18, Gravity.CENTER);
        // The left button only closes the dialog and leaves the activity and its input fields in
        // place.
        DiffPhoneDialog.setLeftListener(getString(R.string.cancel_identify), 0, new OnClickListener() {

            @Override
            public void onClick(View v) {
                DiffPhoneDialog.dismiss();
            }
        });
        DiffPhoneDialog.setRightListener(getString(R.string.continue_identify), 0, new OnClickListener() {

            @Override
            public void onClick(View v) {
                // 继续，再次调用login接口
                wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance().getWrappedQueryRespVO();
                String cardNum = card_num.getText().toString();
                String cardPassword = card_password.getText().toString();
                // As on the first attempt, a missing cached profile makes the button do nothing,
                // and the dialog stays open.
                if (mQueryRespVO != null) {
                    if (TextUtils.isEmpty(cardPassword)) {
                        UiUtil.showToast(R.string.hint_auth_phoenix_password);
                    } else {
                        // The dialog is closed only once the password check passes; with an empty
                        // password it stays up behind the toast.
                        DiffPhoneDialog.dismiss();
                        showLoadingDialog();
                        MemberPhoenixCtrl.getInstance().crmLoginIdentify(SzAirApplication.getInstance().getUserId_2(),
                                cardPassword, cardNum, true, new ResponseCallback<crmLoginIdentifyResultVO>() {

                                    @Override
                                    public void onSuccess(crmLoginIdentifyResultVO response) {
                                        mWaitDialog.dismiss();
                                        if ("0".equals(response._CODE)) {// 是否更新会员信息
                                            showDialog(response);
                                        } else if ("1".equals(response._CODE)) {// 验证成功
                                            UiUtil.showToast(R.string.msg_auth_success);
                                            // 要修改SzAirApplication的wrappedQueryRespVO中的值。
                                            wrappedQueryRespVO respVO = SzAirApplication.getInstance().getWrappedQueryRespVO();
                                            respVO._VIPDETAILS._IDENTIFY_TYPE = "1"; // 是否认证，改为认证
                                            if (response._MEMBER != null) {
                                                respVO._VIPDETAILS._FIRSTNAME_CN = response._MEMBER._CN_FIRST_NAME; // 真正的验证成功，使用凤凰会新名字替换
                                                respVO._VIPDETAILS._FIRSTNAME_EN = response._MEMBER._FIRST_NAME;
                                                respVO._VIPDETAILS._SURNAME_CN = response._MEMBER._CN_LAST_NAME;
                                                respVO._VIPDETAILS._SURNAME_EN = response._MEMBER._LAST_NAME;
                                                respVO._VIPDETAILS._CLKCRM_ID = response._MEMBER._CRM_MEMBER_ID;
                                                respVO._VIPDETAILS._SEX = response._MEMBER._GENDER;
                                                TDUtils.onCustEventAuth();
                                            }
                                            if (response._CREDENTIAL_LIST != null
                                                    && response._CREDENTIAL_LIST.size() > 0) {
                                                if (respVO._VIP_DOCUMENTS == null) {
                                                    respVO._VIP_DOCUMENTS = new ArrayList<vipDocument>();
                                                }
                                                vipDocument vipDocument = new vipDocument();
                                                vipDocument._DOCUMENTTYPE = "NI";
                                                vipDocument._DOCUMENTNO = response._CREDENTIAL_LIST.get(0)._CREDENTIAL_NUM;
                                                respVO._VIP_DOCUMENTS.add(vipDocument);
                                            }
                                            SzAirApplication.getInstance().setWrappedQueryRespVO(respVO);
                                            SzAirApplication.getInstance().setCredentialList(response._CREDENTIAL_LIST);
                                            SzAirApplication.getInstance().setmAddressVo(response._ADDRESS);
                                            SzAirApplication.getInstance().setMemberInfoVo(response._MEMBER);
                                            // Unlike the first attempt, which calls exit(), this
                                            // success path only finishes this activity.
                                            finish();
                                        } else if ("MERGE_MEMBER".equals(response._CODE)) {
                                            // 合并用户
                                            showMergeDialog(response._MESSAGE);
                                        } else if ("PHONE_DIFF".equals(response._CODE)) {
                                            // 手机号不一致
                                            showDiffPhoneDialog(response._MESSAGE);
                                        } else {

                                            if (TextUtils.isEmpty(response._MESSAGE)) {
                                                UiUtil.showToast(R.string.msg_auth_failed);
                                            } else if (getString(R.string.msg_err_phoenix_login).equals(
                                                    response._MESSAGE)) {
                                                UiUtil.showToast(R.string.msg_err_phoenix_login_replace);
                                            } else {
                                                UiUtil.showToast(response._MESSAGE);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onFailure(SOAPException e) {
                                        // Failure keeps the activity open; the mismatch dialog was
                                        // already dismissed before the request.
                                        mWaitDialog.dismiss();
                                        UiUtil.showToast(e.getErrorMsg());
                                    }
                                });

                    }
                }

            }
        });
        DiffPhoneDialog.show();
    }

    /**
     * Asks whether to update the member record after a "0" code; resultVO is kept so its member
     * data can be applied once updateMember succeeds.
     */
    private void showDialog(final crmLoginIdentifyResultVO resultVO) {
        Dialog dialog = new Dialog(this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_update_phoenix);
        // Both buttons come from dialog_update_phoenix and are looked up on the dialog, not the
        // activity.
        Button btn_phoenix_cancel = (Button) dialog.findViewById(R.id.btn_phoenix_cancel);
        Button btn_phoenix_confirm = (Button) dialog.findViewById(R.id.btn_phoenix_confirm);

        btn_phoenix_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Declining finishes the activity, leaving the cached profile unchanged and still
                // not identified.
                finish();
            }
        });
        btn_phoenix_confirm.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showLoadingDialog();
                // updateMember receives only the user id. Its callback gets no data (Void), so the
                // fields written below come from the earlier identify response held in resultVO.
                MemberPhoenixCtrl.getInstance().updateMember(SzAirApplication.getInstance().getUserId_2(),
                        new ResponseCallback<Void>() {

                            @Override
                            public void onSuccess(Void response) {
                                // On success the cached profile is updated the same way as the "1"
                                // path, except that the _MEMBER fields are read without a null
                                // check and the event is always sent.
                                mWaitDialog.dismiss();
                                UiUtil.showToast(R.string.msg_update_efan_success);
                                // 要修改SzAirApplication的wrappedQueryRespVO中的值。
                                wrappedQueryRespVO respVO = SzAirApplication.getInstance().getWrappedQueryRespVO();
                                respVO._VIPDETAILS._IDENTIFY_TYPE = "1"; // 是否认证，改为认证
                                respVO._VIPDETAILS._FIRSTNAME_CN = resultVO._MEMBER._CN_FIRST_NAME; // 真正的验证成功，使用凤凰会新名字替换
                                respVO._VIPDETAILS._FIRSTNAME_EN = resultVO._MEMBER._FIRST_NAME;
                                respVO._VIPDETAILS._SURNAME_CN = resultVO._MEMBER._CN_LAST_NAME;
                                respVO._VIPDETAILS._SURNAME_EN = resultVO._MEMBER._LAST_NAME;
                                respVO._VIPDETAILS._CLKCRM_ID = resultVO._MEMBER._CRM_MEMBER_ID;
                                respVO._VIPDETAILS._SEX = resultVO._MEMBER._GENDER;
                                TDUtils.onCustEventAuth();
                                // Same rule as in the identify handlers: only the first credential
                                // is appended as an "NI" document.
                                if (resultVO._CREDENTIAL_LIST != null && resultVO._CREDENTIAL_LIST.size() > 0) {
                                    if (respVO._VIP_DOCUMENTS == null) {
                                        respVO._VIP_DOCUMENTS = new ArrayList<vipDocument>();
                                    }
                                    vipDocument vipDocument = new vipDocument();
                                    vipDocument._DOCUMENTTYPE = "NI";
                                    vipDocument._DOCUMENTNO = resultVO._CREDENTIAL_LIST.get(0)._CREDENTIAL_NUM;
                                    respVO._VIP_DOCUMENTS.add(vipDocument);
                                }
                                SzAirApplication.getInstance().setWrappedQueryRespVO(respVO);
                                SzAirApplication.getInstance().setCredentialList(resultVO._CREDENTIAL_LIST);
                                SzAirApplication.getInstance().setmAddressVo(resultVO._ADDRESS);
                                SzAirApplication.getInstance().setMemberInfoVo(resultVO._MEMBER);
                                // Success ends with finish(), not the application's exit().
                                finish();
                            }

                            @Override
                            public void onFailure(SOAPException e) {
                                mWaitDialog.dismiss();
                                UiUtil.showToast(e.getErrorMsg());
                                // This is the only failure handler that also closes the activity,
                                // so a failed update leaves the screen after the toast.
                                finish();
                            }
                        });
            }
        });
        dialog.show();
    }

    /**
     * Shown for a "MERGE_MEMBER" code with the server message as its body; here the left button
     * confirms and the right one cancels, the reverse of the phone-mismatch dialog.
     */
    private void showMergeDialog(String message) {
        mMergeDialog = new CustomDialog(this);
        mMergeDialog.setHeadTitleText(getString(R.string.title_merge));
        mMergeDialog.setDialogTitleImage(R.drawable.alert_msg2x);
        mMergeDialog.setDialogTitleText(getString(R.string.title_merge));
        mMergeDialog.setDialogContent(message, 18, Gravity.CENTER);
        mMergeDialog.setLeftListener(getString(R.string.btn_sure), 0, new OnClickListener() {

            @Override
            public void onClick(View v) {
                mMergeDialog.dismiss();
                showLoadingDialog();
                // mergeMember takes only the user id; nothing from the identify response is passed
                // on.
                MemberPhoenixCtrl.getInstance().mergeMember(SzAirApplication.getInstance().getUserId_2(),
                        new ResponseCallback<Void>() {

                            @Override
                            public void onSuccess(Void response) {
                                mWaitDialog.dismiss();
                                UiUtil.showToast(R.string.msg_merge_sucess);
                                // After a merge, the stored user id and cached profile are both
                                // cleared before exit(), so later screens see no signed-in user.
                                SzAirApplication.getInstance().setUserId(null);
                                SzAirApplication.getInstance().setWrappedQueryRespVO(null);
                                SzAirApplication.getInstance().exit();
                            }

                            @Override
                            public void onFailure(SOAPException e) {
                                // On failure the merge dialog is already gone and the activity
                                // stays open, so the user must tap login again to get another
                                // chance.
                                mWaitDialog.dismiss();
                                UiUtil.showToast(e.getErrorMsg());
                            }
                        });
            }
        });
        mMergeDialog.setRightListener(getString(R.string.btn_cancel), 0, new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cancelling the merge closes the dialog and leaves the screen.
                mMergeDialog.dismiss();
                finish();
            }
        });
        // The dialog cannot be dismissed with back, so the user has to choose confirm or cancel.
        mMergeDialog.setCancelable(false);
        mMergeDialog.show();
    }

    /**
     * Creates a new full-screen waiting dialog for each request and assigns it to mWaitDialog,
     * which is the one the next callback dismisses.
     */
    private void showLoadingDialog() {
        mWaitDialog = new WaitingDialogFullScreen(this);
        // With back-cancel disabled and the cancel control hidden, only a request callback can
        // remove the spinner.
        mWaitDialog.setCancelable(false);
        mWaitDialog.hideCancel();
        mWaitDialog.show();
    }
}
