/*
 * Registers a new user in two requests that share one requestApi and one onResult. The
 * re_check_login flag tells them apart. Tapping register sets it to RE_CHECK, and after a confirm
 * dialog the login name is checked. If the check passes, the flag becomes RE_REGISTER and
 * ValidateCodeActivity is started for result. When that activity ends, onActivityResult reads its
 * static FINA_RESULT, sets isValidateCode to "true" and starts the registration request. A
 * successful registration caches the user, stores it on MyApplication and offers a way back to
 * FunctionChoiseActivity.
 */
package com.renrilin.sz.ui.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.api.Tips;
import com.renrilin.sz.cache.GlobalCacheHelper;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.model.UserLoginModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.FunctionChoiseActivity;
import com.renrilin.sz.ui.common.CommonTipsActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.renrilin.sz.ui.formitem.Item_Member_Type;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

/**
 * 注册页
 */
public class RegisterActivity extends AirFormActivity {
    /**
     * These are the two values of re_check_login. It starts at 0 (RE_REGISTER), but the register
     * button always sets it to RE_CHECK before any request is made.
     */
    public static final int RE_CHECK = 1;
    public static final int RE_REGISTER = 0;

    // 判断验证码界面是否通过，true || false
    public String isValidateCode = "false";

    // 为RE_CHECK时先校验登录名，否则发起注册
    int re_check_login = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_register_activity);
        UiUtil.customeTitle(this, getResources().getString(R.string.login_regieter_button_register));
        setLoadable(true);
        ensureUI();

    }

    /**
     * 负责处理与FORM无关的元素的点击事件
     * <p>
     * 比如一些登录按钮
     */
    @Override
    protected void ensureUI() {
        super.ensureUI();
        /**
         * 条款
         */
        Button btRsiger = (Button) findViewById(R.id.button1);
        // Opens CommonTipsActivity with the register-notice key, so the user can read the terms
        // before ticking checkBox_read.
        btRsiger.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(RegisterActivity.this,
                        CommonTipsActivity.class);
                intent.putExtra(CommonTipsActivity.Extra_KEY,
                        VersionManagement.KEY_REGISTER_NOTICE);
                UiUtil.startActivity(RegisterActivity.this,
                        CommonTipsActivity.class, intent);
            }
        });

        Button btLogin = (Button) findViewById(R.id.button_login);
        btLogin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //隐藏键盘
                InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // getCurrentFocus can return null when no view has focus. The catch ignores the
                // resulting exception, so keyboard hiding never blocks registration.
                try {
                    im.hideSoftInputFromWindow(RegisterActivity.this.getCurrentFocus()
                            .getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }
                if (checkForm()) {
                    // The flag is set before the dialog, so the request started from "确定" runs the
                    // login-name check, not the registration.
                    re_check_login = RE_CHECK;
                    String s = "请确认注册姓名为真实姓名，注册成功后不允许修改";
                    // The dialog is built on the parent activity's context, not on this activity.
                    new AlertDialog.Builder(getParent()).setTitle("提示")
                            .setMessage(s)
                            .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                        // The network call only starts after the user confirms
                                        // their real name. Cancelling just dismisses the dialog
                                        // and leaves the flag at RE_CHECK.
                                        startThread();

                                    }
                                })
                            .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                }).create().show();

                }

            }
        });
    }

    /**
     * 在这里检查FORM表单的填写
     * <p>
     * 不检查按钮或其他与FORM无关的按键
     */
    @Override
    protected boolean checkForm() {
        boolean result = false;
        // If the agreement box is unticked, the user sees a toast and false is returned. The
        // inherited field validation then never runs.
        CheckBox cb = (CheckBox) findViewById(R.id.checkBox_read);
        if (!cb.isChecked()) {
            String str = getText(R.string.login_read_must).toString();
            Toast.makeText(RegisterActivity.this, str, Toast.LENGTH_SHORT)
                    .show();
        } else {
            result = super.checkForm();
        }
        return result;
    }

    /**
     * 在发起网络请求并取得结果后，本函数被异步调用
     */
    @Override
    protected void onResult(StBaseType baseType) {
        super.onResult(baseType);
        // In RE_CHECK mode baseType comes from checkLoginName and is cast to ResultModel.
        // Otherwise it comes from userRegist and is cast to UserLoginModel.
        if (re_check_login == RE_CHECK) {
            ResultModel resultModel = (ResultModel) baseType;
            if (resultModel != null) {
                // A null result in either mode does nothing. This is also the path taken when
                // requestApi returned null after a local validation alert.
                if (RSP_RESULT_OK.equals(resultModel.getResultValue())) {
                    // The flag is switched here so that the startThread in onActivityResult sends
                    // the registration, not another name check.
                    re_check_login = RE_REGISTER;
                    //验证码
                    Intent intent = new Intent(this, ValidateCodeActivity.class);
                    intent.putExtra(ValidateCodeActivity.MOBILE, mMobile.getValue());
                    intent.putExtra(ValidateCodeActivity.USER_NAME, mName.getValue());
                    // The certificate type is passed as its caption, because ValidateCodeActivity
                    // only displays it. requestApi sends getValue to the server.
                    intent.putExtra(ValidateCodeActivity.CERT_TYPE, mCertType.getCaption());
                    intent.putExtra(ValidateCodeActivity.CERT_NO, mCertID.getValue());
                    //百度统计
                    StatService.onEvent(this, "register_onclick", "注册页面-点击注册");
                    //友盟统计
                    MobclickAgent.onEvent(this, "register_onclick", "注册页面-点击注册");
                    // Request code 1 is the value onActivityResult tests for.
                    UiUtil.startActivityForResult(this, ValidateCodeActivity.class, intent, 1);

                } else {
                    Tips.baseAlert(this, "提示", resultModel.getResultInfo());
                }
            }

        } else {
            // This branch also calls getUserDetail and getResult without null checks, so it relies
            // on the server filling both.
            UserLoginModel userLoginModel = (UserLoginModel) baseType;
            if (userLoginModel != null) {
                String result = userLoginModel.getResult().getResultValue();
                String resultInfo = userLoginModel.getResult().getResultInfo();
                if (RSP_RESULT_OK.equals(result)) {
                    /**注册成功
                     * 百度统计
                     * **/
                    StatService.onEvent(this, "register_success", "注册成功");
                    //友盟统计
                    MobclickAgent.onEvent(this, "register_success", "注册成功");
                    // The user detail is cached first. The old mobile entry is deleted, then
                    // rewritten with the phone number from the response, all under the same
                    // VersionManagerStr key.
                    GlobalCacheHelper.setCacheObj(this, GlobalCacheHelper.CACHE_USER, MyApplication.VersionManagerStr, userLoginModel.getUserDetail());
                    GlobalCacheHelper.deleteCacheObj(this, GlobalCacheHelper.CACHE_USER_MOBILE, MyApplication.VersionManagerStr);
                    GlobalCacheHelper.setCacheObj(this, GlobalCacheHelper.CACHE_USER_MOBILE, MyApplication.VersionManagerStr, userLoginModel.getUserDetail().getPhoneNo());
                    MyApplication.getInstance().setUser(userLoginModel.getUserDetail());
                    AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示")
                            .setMessage("注册成功！")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(RegisterActivity.this, FunctionChoiseActivity.class);
                                    // FLAG_ACTIVITY_CLEAR_TOP makes an existing
                                    // FunctionChoiseActivity in the task come to the top, with the
                                    // activities above it removed.
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    RegisterActivity.this.startActivity(intent);
                                }
                            }).create();
                    dialog.show();
                } else if (RSP_RESULT_ERROR.equals(result) && resultInfo.contains("被注册")) {
                    // 注册失败，手机号已被注册
                    Toast.makeText(this, "注册失败！该手机号码已被注册，如果您忘记密码，请使用密码找回功能。", Toast.LENGTH_SHORT).show();
                } else if (RSP_RESULT_ERROR.equals(result)) {
                    // 注册失败
                    if ("".equals(resultInfo)) {
                        // An empty server message is replaced with a generic retry text, so the
                        // toast is never blank.
                        resultInfo = "注册失败，请重试！";
                    }
                    Toast.makeText(this, resultInfo, Toast.LENGTH_SHORT).show();
                }
            }
        }

    }

    /**
     * The handler is created with the activity, on the thread that builds it. requestApi uses it
     * to post alerts from its background thread to that thread.
     */
    Handler handler = new Handler();

    /**
     * 在本函数中封装调用API的方式实现远程数据的请求<br/>
     */
    @Override
    public StBaseType requestApi() throws Exception {

        // It stays null when a local check fails. onResult then skips both branches because of its
        // null checks.
        StBaseType s = null;

        String name = mName.getValue();
        String certType = mCertType.getValue();
        String certID = mCertID.getValue();
        String mobile = mMobile.getValue();
        String password = mPassword.getValue();
        String email = "";
        //判断身份证号码是否合理
        if (PlaneUserInfoModel.ID_TYPE_IDCARD.equals(certType) && certID.length() != 18) {
            // This only applies when the certificate type is the ID-card type. Any length other
            // than 18 aborts before a request. For example, a 15-digit number is rejected.
            handler.post(new Runnable() {

                @Override
                public void run() {
                    Tips.baseAlert(RegisterActivity.this, "提示",
                            "请输入18位有效的身份证号码");
                }
            });
            return null;
        }

        // An empty or null member card skips both pattern checks and is sent as is.
        String memberCard = mMemberCard.getValue();
        if (memberCard != null && !"".equals(memberCard)) {
            // For TYPE_ALWAYS the card must be "CA" followed by at least one digit. For example,
            // "CA12345" passes, while "CA" alone or "ca123" fails.
            if (Item_Member_Type.TYPE_ALWAYS.equals(mItemMemberType.getValue())) {
                if (!memberCard.matches("^CA[0-9]+$")) {
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            Tips.baseAlert(RegisterActivity.this, "提示",
                                    getText(R.string.memer_card_rule_one).toString());
                        }
                    });
                    return null;
                }
            } else {
                // Any other member type needs an uppercase letter, then an uppercase letter or
                // digit, then at least one digit. For example, "A1234" passes (A, 1, 234), while
                // "AB" fails because no digit follows.
                if (!memberCard.matches("^[A-Z]{1}[A-Z0-9]{1}[0-9]+$")) {
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            Tips.baseAlert(RegisterActivity.this, "提示",
                                    getText(R.string.memer_card_rule_two).toString());
                        }
                    });
                    return null;
                }
            }
        }

        //验证输入数据合理后，发请求
        if (re_check_login == RE_CHECK) {
            // The name check sends only the mobile number, since it serves as the login name.
            s = GlobalApi.getInstance().checkLoginName(mMobile.getValue());
        } else {
            // isValidateCode：验证码是否验证成功，true || false
            s = GlobalApi.getInstance().userRegist(name, certType, certID,
                    mobile, memberCard, email, MD5Encode(password), isValidateCode);
        }


        return s;
    }

    /**
     * 在本函数中计算得到数据源
     *
     * @return 返回之数据源将被显示<br>
     */
    @Override
    protected Group<StItemObj> getItemData() {
        // The order of adds is the order the form items are returned in.
        Group<StItemObj> g = new Group<StItemObj>();
        /**
         * 手机号
         */
        StItemObj it;
        it = super.getCommonItemObj(FORMITEM_MOBILE);
        g.add(it);
        EditText userNameEt = (EditText) it.view.findViewById(R.id.editText_content);
        // The mobile item gets a register-specific hint by editing its editText_content view
        // directly.
        userNameEt.setHint(R.string.login_mobile_hint);
        /**
         * 姓名
         */
        it = super.getCommonItemObj(FORMITEM_NAME);
        g.add(it);
        /**
         * 密码
         */
        it = super.getCommonItemObj(FORMITEM_PASSWORD);
        g.add(it);
        /**
         * 重复密码
         */
        it = super.getCommonItemObj(FORMITEM_PASSWORD2);
        g.add(it);

        /**
         * 证件类型
         */
        it = super.getCommonItemObj(FORMITEM_CERT_TYPE);
        g.add(it);
        /**
         * 证件号码
         */
        it = super.getCommonItemObj(FORMITEM_CERT_ID);
        g.add(it);

        /**
         * 会员卡类型
         */
        it = super.getCommonItemObj(FORMITEM_MEMBER_TYPE);
        g.add(it);

        /**
         * 会员卡号
         */
        it = super.getCommonItemObj(FORMITEM_MEMBER_CARD);
        g.add(it);

        return g;
    }

    /**
     * 处理异步之REQUEST
     *
     * @param requestCode 请求代码 <br>
     * @param resultCode  返回代码 <br>
     * @param data        从上一层得到的数据 <br>
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This checks ValidateCodeActivity's static FINA_RESULT instead of resultCode. It is
        // RESULT_OK only after a matching code was entered.
        if (requestCode == 1 && ValidateCodeActivity.FINA_RESULT == ValidateCodeActivity.RESULT_OK) {
            // The flag is a string because it is passed straight to userRegist as a request
            // parameter.
            isValidateCode = "true";
            startThread();
        }
    }

}
