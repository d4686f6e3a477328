// Stand-in for the Tencent Weibo OAuth 1 credentials; never authorised here.
package com.tencent.weibo.oauthv1;

import java.io.Serializable;

public class OAuthV1 implements Serializable {
    private static final long serialVersionUID = 1L;
}
