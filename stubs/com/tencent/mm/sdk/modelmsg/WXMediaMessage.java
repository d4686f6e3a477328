// Stand-in for the WeChat SDK share message.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public WXTextObject mediaObject;
    public String description;
}
