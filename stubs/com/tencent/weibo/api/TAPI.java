// Stand-in for the Tencent Weibo posting API: no account is signed in, so posting fails.
package com.tencent.weibo.api;

import com.tencent.weibo.oauthv1.OAuthV1;

public class TAPI {
    public TAPI(String version) { }

    /**
     * Throws where the real API posts.
     */
    public String add(OAuthV1 oAuth, String format, String content, String clientIp) throws Exception {
        throw new Exception("未登录腾讯微博");
    }

    public void shutdownConnection() { }
}
