/*
 * Shows a short toast for a failed request. Timeouts and other I/O errors get fixed texts, any
 * other exception shows its own message, and an exception with no message gets a generic text.
 */
package com.fenvavik.util;

import android.content.Context;
import android.widget.Toast;

import java.io.IOException;
import java.net.SocketTimeoutException;

public class NotificationsUtil {
	public static void ToastReasonForFailure(Context context, Exception e) {
		String msg;
		// Tested before IOException because SocketTimeoutException is itself an IOException.
		if (e instanceof SocketTimeoutException) {
			msg = "网络连接超时，请稍后重试";
		} else if (e instanceof IOException) {
			msg = "网络连接失败，请检查网络";
		} else if (e.getMessage() != null) {
			msg = e.getMessage();
		} else {
			msg = "操作失败，请稍后重试";
		}
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}
}
