/*
 * Receives WeChat callbacks for this app's share requests and turns the outcome into a short
 * message. onCreate hands the launching Intent to the WeChat API object, which calls back onReq or
 * onResp on this same activity. onResp shows a long toast for success, user cancel or denied
 * authorization, and closes the activity in every case.
 */
package com.renrilin.sz.wxapi;

import android.os.Bundle;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.common.BugtagsBaseActivity;
import com.neusoft.szair.util.Log;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends BugtagsBaseActivity implements IWXAPIEventHandler {

    private IWXAPI api;// IWXAPI 是第三方app和微信通信的openapi接口

    private static final String APP_ID = "YOUR_WECHAT_APP_ID"; // 微信申请的appID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        // 交给微信处理传入的Intent
        api.handleIntent(this.getIntent(), this);
        super.onCreate(savedInstanceState);

        Log.e("WXEntryActivity", "onCreate");
    }

    @Override
    public void onReq(BaseReq req) {
        Log.e("WXEntryActivity", "onReq");
    }

    // 说明：BaseResp为微信返回给第三方的响应消息。不同的调用接口对应不同的响应消息，具体如下。
    // 分享、收藏、喜欢（SendMessageToWX.Resp）
    @Override
    public void onResp(BaseResp resp) {
        String result = "";
        // Any other error code, such as a send failure, shows no toast but still reaches finish()
        // below.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = getString(R.string.share_success);
                Toast.makeText(WXEntryActivity.this, result, Toast.LENGTH_LONG).show();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = getString(R.string.share_canceled);
                Toast.makeText(WXEntryActivity.this, result, Toast.LENGTH_LONG).show();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                // Only the denied case appends WeChat's error string, e.g. the failure text
                // followed by "Error Message: " and resp.errStr.
                result = getString(R.string.share_failure) + "Error Message: " + resp.errStr;
                Toast.makeText(WXEntryActivity.this, result, Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
        finish();
    }
    
}
