// Stand-in for the Sina Weibo SDK single share message.
package com.sina.weibo.sdk.api;

public class WeiboMessage {
    public TextObject mediaObject;
}
