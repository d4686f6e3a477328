// Stand-in for the WeChat SDK: the client is present but no account is signed in, so every request
// (share or pay) comes back to the app's wxapi entry activity refused: not signed in, nothing shared or paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;

public class WXAPIFactory {
    static final String TYPE = "_wxapi_command_type", CODE = "_wxapi_baseresp_errcode", MSG = "_wxapi_baseresp_errstr";

    public static IWXAPI createWXAPI(Context context, String appId) { return createWXAPI(context, appId, false); }

    public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            // Fixed true, while the real API checks whether the client is installed.
            public boolean isWXAppInstalled() { return true; }

            public boolean registerApp(String id) { return true; }

            // As the client does: the answer opens <package>.wxapi.WXPayEntryActivity (pay, type 5)
            // or WXEntryActivity (anything else, type 2).
            public boolean sendReq(BaseReq req) {
                boolean pay = req instanceof PayReq;
                Intent i = new Intent().setClassName(context, context.getPackageName()
                        + (pay ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity"));
                // Every request is answered refused at once; the real client shows its own screen
                // and answers with the user's outcome.
                i.putExtra(TYPE, pay ? 5 : 2).putExtra(CODE, BaseResp.ErrCode.ERR_AUTH_DENIED).putExtra(MSG, "未登录微信");
                context.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }

            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(TYPE)) return false;
                final int type = intent.getIntExtra(TYPE, 0);
                BaseResp resp = new BaseResp() {
                    public int getType() { return type; }
                };
                resp.errCode = intent.getIntExtra(CODE, BaseResp.ErrCode.ERR_AUTH_DENIED);
                resp.errStr = intent.getStringExtra(MSG);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
