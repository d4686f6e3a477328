// Stand-in for the Alipay sign-in SDK: the wallet is not installed, so no one is signed in.
package com.alipay.sdk.auth;

import android.app.Activity;
import android.widget.Toast;

public class AlipaySDK {
    public static void auth(Activity activity, APAuthInfo info) {
        Toast.makeText(activity, "未安装支付宝客户端，无法授权", Toast.LENGTH_SHORT).show();
    }
}
