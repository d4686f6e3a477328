/*
 * Reports the current connection to the web page as "wifi", "mobile" or "fail". Wi-Fi is checked
 * first, so a device connected to both networks reports "wifi".
 */
package com.neusoft.szair.ui.funcity;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.json.JSONObject;

public class NetworkTypePlugin extends WebPlugin {
	private Context mContext;

	@Override
	public void onCreate(Context context) {
		mContext = context;
	}

	@Override
	public void onDestory() {

	}

	@Override
	public ResponseEvent execute(JSONObject params) {
		ResponseEvent event = new ResponseEvent();

		try {
			ConnectivityManager conMan = (ConnectivityManager) mContext
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			NetworkInfo.State wifi = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
					.getState();

			if (NetworkInfo.State.CONNECTED == wifi) {
				event.setData("wifi");
			} else {
				NetworkInfo.State mobile = conMan.getNetworkInfo(
						ConnectivityManager.TYPE_MOBILE).getState();

				if (mobile == NetworkInfo.State.CONNECTED) {
					event.setData("mobile");
				} else {
					event.setData("fail");
				}
			}
		} catch (Exception e) {
			// Any exception, such as calling execute before onCreate has stored a context, leaves
			// the data unset and sets CODE_ERROR_NULL.
			event.setCode(Const.CODE_ERROR_NULL);
		}

		return event;
	}

}
