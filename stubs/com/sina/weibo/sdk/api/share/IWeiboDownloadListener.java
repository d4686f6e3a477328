// Stand-in for the Sina Weibo SDK client-download prompt listener.
package com.sina.weibo.sdk.api.share;

public interface IWeiboDownloadListener {
    void onCancel();
}
