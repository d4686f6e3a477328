// Stand-in for the Sina Weibo SDK request base.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {
    public String transaction;
}
