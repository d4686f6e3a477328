// Stand-in for the WeChat SDK: not installed, nothing shared or paid; handleIntent answers a response in the intent as cancelled.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {
    public static final String EXTRA_RESP_TYPE = "stub.wx.respType";

    public static IWXAPI createWXAPI(Context context, String appId) { return createWXAPI(context, appId, false); }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            public boolean isWXAppInstalled() { return false; }

            public boolean registerApp(String id) { return false; }

            public boolean sendReq(BaseReq req) { return false; }

            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_RESP_TYPE)) return false;
                final int type = intent.getIntExtra(EXTRA_RESP_TYPE, 0);
                BaseResp resp = new BaseResp() {
                    public int getType() { return type; }
                };
                resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
                resp.errStr = "未安装微信";
                handler.onResp(resp);
                return true;
            }
        };
    }
}
