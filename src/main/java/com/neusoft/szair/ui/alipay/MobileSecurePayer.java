/*
 * Starts an Alipay payment on a worker thread and posts the raw result string to the caller's
 * handler.
 */
package com.neusoft.szair.ui.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;

/**
 * 调起支付宝支付；结果字符串以消息what送回handler
 */
public class MobileSecurePayer {

	public boolean pay(final String orderInfo, final Handler callback, final int what,
			final Activity activity, int mode, Context context) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// PayTask.pay blocks until the payment finishes, which is why it runs off the main
				// thread.
				String result = new PayTask(activity).pay(orderInfo);
				callback.sendMessage(callback.obtainMessage(what, result));
			}
		}).start();
		// This always returns true right away, before the payment completes; the outcome arrives
		// only through the handler message.
		return true;
	}
}
