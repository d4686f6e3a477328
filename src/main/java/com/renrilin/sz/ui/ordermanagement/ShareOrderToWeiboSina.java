/*
 * Builds a one-text Weibo message from the "strToShare" extra and sends it to the Sina Weibo
 * client. The activity then finishes whatever the outcome, so its blank screen only flashes
 * briefly.
 */
package com.renrilin.sz.ui.ordermanagement;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.common.UiUtil;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.exception.WeiboShareException;

/**
 * Shares the "strToShare" text through the Sina Weibo client, then closes.
 */
public class ShareOrderToWeiboSina extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.blank);
		UiUtil.customeTitle(this, getResources().getString(R.string.help_follow_sina));
		String strToShare = getIntent().getStringExtra("strToShare");
		IWeiboShareAPI api = WeiboShareSDK.createWeiboAPI(this, "YOUR_SINA_APP_KEY");
		try {
			// A false return skips sharing without any message; a WeiboShareException from any
			// step is shown as a toast instead.
			if (api.checkEnvironment(true)) {
				// The app is registered before sendRequest so the client knows which app is
				// sending.
				api.registerApp();
				TextObject text = new TextObject();
				text.text = strToShare;
				WeiboMessage message = new WeiboMessage();
				message.mediaObject = text;
				SendMessageToWeiboRequest request = new SendMessageToWeiboRequest();
				// The current time in milliseconds is the transaction id that tags this request.
				request.transaction = String.valueOf(System.currentTimeMillis());
				request.message = message;
				// The success toast appears only after a true return from sendRequest; a false
				// return shows nothing.
				if (api.sendRequest(request)) {
					Toast.makeText(this, "尊敬的旅客，您的行程已经分享成功。", Toast.LENGTH_SHORT).show();
				}
			}
		} catch (WeiboShareException e) {
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
		// Runs on every path, including after a caught exception.
		finish();
	}
}
