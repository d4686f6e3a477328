// Stand-in for the Sina Weibo SDK multi-part share message.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public TextObject mediaObject;
}
