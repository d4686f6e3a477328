/*
 * Web plugin that answers a location request asynchronously. execute starts the location client
 * and returns null. The registered listener stops the client on the first fix and publishes an
 * event with latitude, longitude and city. onDestory stops the client if the page goes away first.
 */
package com.neusoft.szair.ui.funcity;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定位插件：取得一次定位后以事件送回经纬度和城市
 */
public class LocationPlugin extends WebPlugin implements Session {
	private LocationClient mClient;

	@Override
	public void onCreate(Context context) {
		mClient = new LocationClient(context);
		mClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// Stopping on the first result means each execute delivers one fix.
				mClient.stop();
				ResponseEvent event = new ResponseEvent();
				try {
					JSONObject data = new JSONObject();
					data.put("latitude", location.getLatitude());
					data.put("longitude", location.getLongitude());
					data.put("city", location.getCity());
					event.setData(data);
				} catch (JSONException e) {
					// org.json rejects NaN or infinite doubles, so an unusable coordinate yields
					// an error code with no data.
					event.setCode(Const.CODE_ERROR_NULL);
				}
				publishEvent(event);
			}
		});
	}

	@Override
	public ResponseEvent execute(JSONObject params) {
		mClient.start();
		// Returns null because the answer arrives later through publishEvent.
		return null;
	}

	@Override
	public void onDestory() {
		mClient.stop();
	}
}
