// Stand-in for the Sina Weibo share SDK: the Weibo client is not installed, so nothing is shared.
package com.sina.weibo.sdk.api.share;

import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.exception.WeiboShareException;

public class WeiboShareSDK {
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        // Each method reports the client missing or fails, whatever the device has installed.
        return new IWeiboShareAPI() {
            public boolean isWeiboAppInstalled() { return false; }

            public boolean isWeiboAppSupportAPI() { return false; }

            public int getWeiboAppSupportAPI() { return -1; }

            public void registerWeiboDownloadListener(IWeiboDownloadListener listener) { }

            public boolean checkEnvironment(boolean showDownloadDialog) {
                throw new WeiboShareException("未安装微博客户端");
            }

            public boolean registerApp() { return false; }

            public boolean sendRequest(BaseRequest request) { return false; }

            public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) { return false; }
        };
    }
}
