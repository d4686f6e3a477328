/*
 * Receives WeChat Pay results for this app and tells the user how the payment ended. onCreate and
 * onNewIntent both pass the incoming Intent to the WeChat API object, which then calls onResp on
 * this activity. Only responses of type 5 are handled; on success, orderSuccess reads order
 * details from the shared WXPayInfo instance, reports the payment to TalkingData, and opens
 * OrderResultActivity. WXPayInfo must therefore hold the current order before the payment result
 * arrives.
 */
package com.renrilin.sz.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BugtagsBaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.ticketbooking.OrderResultActivity;
import com.neusoft.szair.ui.wxapi.WXPayInfo;
import com.neusoft.szair.util.Log;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tendcloud.appcpa.TalkingDataAppCpa;

/**
 * 微信支付结果处理activity
 * 
 * 
 */
public class WXPayEntryActivity extends BugtagsBaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";
    private IWXAPI api;

    // 微信申请的appID
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the share activity, this uses the two-argument factory method.
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    /**
     * Handles a result that is delivered to an instance that is already running.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent() calls return this Intent instead of the one that first
        // launched the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    // 错误码　　描述
    // WXSuccess 成功
    // WXErrCodeCommon 普通错误类型
    // WXErrCodeUserCancel 用户点击取消并返回
    // WXErrCodeSentFail 发送失败
    // WXErrCodeAuthDeny 授权失败
    // WXErrCodeUnsupport 微信不支持

    private static final int WXSuccess = 0, WXErrCodeCommon = -1, WXErrCodeUserCancel = -2, WXErrCodeSentFail = -3,
            WXErrCodeAuthDeny = -4, WXErrCodeUnsupport = -5;

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

        // 5: 微信支付回调
        if (resp.getType() == 5) {

            String message = null;

            if (resp.errCode == WXSuccess) {
                // 支付成功
                message = getString(R.string.order_success);
                // 支付成功以后生成支付成功提示页面
                orderSuccess();

            } else if (resp.errCode == WXErrCodeUserCancel) {
                // 支付取消
                message = getString(R.string.pay_user_cancel);
            } else {
                // 支付失败
                message = getString(R.string.pay_result_failed);
            }
            // 提示信息
            UiUtil.showToast(message);
            finish();
        }
    }
    
    /**
     * Copies the order fields from the WXPayInfo singleton into Intent extras under fixed keys,
     * which OrderResultActivity reads.
     */
    private void orderSuccess() {
        WXPayInfo wxPayInfo = WXPayInfo.getInstance();
        Intent intent = new Intent();
        intent.putExtra("ordernum", wxPayInfo.getOrderNum());
        intent.putExtra("orderprice", wxPayInfo.getOrderPrice());
        intent.putExtra("startcity", wxPayInfo.getStartCity());
        intent.putExtra("arrivewcity", wxPayInfo.getArriveCity());
        intent.putExtra("mHctype", wxPayInfo.getmHctype());
        intent.putExtra("message", wxPayInfo.getMessage());
        intent.putExtra("contact_phone", wxPayInfo.getContactPhone());
        
        if ("203.0.113.10".equals("203.0.113.10")) {
            // The logged-in user id is used when it is present; otherwise the contact phone number
            // identifies the payer.
            if (!TextUtils.isEmpty(SzAirApplication.getInstance().getUserId_2())) {
                TalkingDataAppCpa.onPay(SzAirApplication.getInstance().getUserId_2(), wxPayInfo.getOrderNum(),
                        Integer.valueOf(wxPayInfo.getOrderPrice()) * 100, "CNY", "weixin");
            } else {
                TalkingDataAppCpa.onPay(wxPayInfo.getContactPhone(), wxPayInfo.getOrderNum(),
                        Integer.valueOf(wxPayInfo.getOrderPrice()) * 100, "CNY", "weixin");
            }
        }
        intent.setClass(this, OrderResultActivity.class);
        startActivity(intent);
    }
}
