// Stand-in for the Alipay sign-in request data; nothing reads it since no sign-in happens.
package com.alipay.sdk.auth;

public class APAuthInfo {
    public APAuthInfo(String appId, String productId, String redirectUri, String pid) { }
}
