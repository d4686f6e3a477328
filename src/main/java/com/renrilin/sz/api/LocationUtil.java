/*
 * Wraps a Baidu LocationClient so a screen can start and stop positioning and receive callbacks.
 * The constructor registers this object as the listener and applies the options before any start
 * call. Each fix or POI result is checked against three accepted location-type codes and routed to
 * the IBDLocation callback. It gets logMsg with 1 for a location or 2 for a POI, and logError
 * otherwise. setResult must be called before locating starts, because the callbacks dereference
 * getResult() without a null check.
 */
package com.renrilin.sz.api;

import android.content.Context;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationUtil implements BDLocationListener {

	LocationClient mLocationClient = null;
	Context context;
	private IBDLocation result = null;

	public LocationUtil(Context context) {
		this.context = context;
		mLocationClient = new LocationClient(context);
		mLocationClient.registerLocationListener(this);
		setLocationOption();
	}

	/**
	 * The client is not restarted if already running, but the toast appears on every call.
	 */
	public void startLocation() {
		if (!mLocationClient.isStarted())
			mLocationClient.start();
		Toast.makeText(context, "正在定位...", Toast.LENGTH_LONG).show();
	}

	public void stopLocation() {
		if (mLocationClient.isStarted())
			mLocationClient.stop();
	}

	/**
	 * 
	 * 定位SDK监听函数
	 * 
	 */

	public void onReceiveLocation(BDLocation location) {

		if (location == null)
			return;
		// Receive Location
		if (61 == location.getLocType() || 65 == location.getLocType()
				|| 161 == location.getLocType())
			getResult().logMsg(location,1);
		else
			getResult().logError();
	}

	public void onReceivePoi(BDLocation poiLocation) {
		if (poiLocation == null)
			return;

		if (61 == poiLocation.getLocType() || 65 == poiLocation.getLocType()
				|| 161 == poiLocation.getLocType())
			getResult().logMsg(poiLocation,2);
		else
			getResult().logError();

	}

	public IBDLocation getResult() {
		return result;
	}

	public void setResult(IBDLocation result) {
		this.result = result;
	}

	/**
	 * 
	 * 设置相关参数
	 * 
	 */

	private void setLocationOption() {

		LocationClientOption option = new LocationClientOption();

		option.setOpenGps(true);

		option.setScanSpan(60 * 15);

		option.setTimeOut(5 * 1000);// 获取当前位置的超时时间

		mLocationClient.setLocOption(option);
	}

	public interface IBDLocation {
		void logMsg(BDLocation location,Integer lcocationCode);

		void logError();
	}
}
