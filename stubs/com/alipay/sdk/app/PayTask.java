// Stand-in for the Alipay payment SDK: no wallet here, so every payment answers not paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) { }

    /**
     * Always returns this fixed reply without contacting anything, whereas Alipay's PayTask runs
     * the payment and reports its actual outcome.
     */
    public String pay(String orderInfo) {
        return "resultStatus={4000};memo={未安装支付宝客户端，支付未完成};result={}";
    }

    /**
     * Always false here, while the Alipay SDK checks the device for an account.
     */
    public boolean checkAccountIfExist() { return false; }
}
