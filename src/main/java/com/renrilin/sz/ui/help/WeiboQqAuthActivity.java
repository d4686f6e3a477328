/*
 * Shows a short toast, sets RESULT_CANCELED and finishes inside onCreate, so the caller always
 * receives a cancel and no screen stays up; the result must be set before finish.
 */
package com.renrilin.sz.ui.help;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Tencent Weibo sign-in. It returns RESULT_OK with the "oauth" extra only after the user has signed
 * in through the Tencent Weibo client, which this build does not have: it answers not signed in.
 */
public class WeiboQqAuthActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Toast.makeText(this, "未登录腾讯微博", Toast.LENGTH_SHORT).show();
		setResult(RESULT_CANCELED);
		finish();
	}
}
