// Stand-in for the Umeng push registrar: no device token is ever issued.
package com.umeng.message;

import android.content.Context;

public class UmengRegistrar {
    public static String getRegistrationId(Context c) { return ""; }
}
