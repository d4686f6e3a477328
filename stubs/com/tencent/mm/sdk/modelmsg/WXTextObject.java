// Stand-in for the WeChat SDK text share object.
package com.tencent.mm.sdk.modelmsg;

public class WXTextObject {
    public String text;
}
