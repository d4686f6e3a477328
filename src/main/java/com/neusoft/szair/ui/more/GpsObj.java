/*
 * Drives the map page in a WebView by loading "javascript:" URLs that call the page's own
 * functions. Each string argument is escaped and wrapped in single quotes.
 */
package com.neusoft.szair.ui.more;

import android.content.Context;
import android.webkit.WebView;
import android.widget.Toast;

import com.neusoft.szair.util.Log;

public class GpsObj {

	Context context;
	WebView mWeb_show;

	public GpsObj(Context c,WebView Web_show) {
		context = c;
		mWeb_show = Web_show;
	}

	private double Longitude;
	private double Latitude;

	public double getLongitude() {
		Longitude = 121.45;
		Log.d("GpsObj", "Longitude:" + Longitude);
		return Longitude;
	}

	public void initMap() {
		mWeb_show.loadUrl("javascript:baidumap()");
	}
	
	/**
	 * 设置地图中心位置
	 */
	public void setCenter(String longitude, String latitude) {
		String ss = "javascript:setCenter('" + escapeJs(longitude) + "','" + escapeJs(latitude) + "')";
		mWeb_show.loadUrl(ss);
	}
	
	/**
	 * 添加标记
	 * @param longitude 经度
	 * @param latitude 纬度
	 * @param info 标记的信息，可以包含HTML
	 */
	public void addPlace(String longitude, String latitude, String info) {
		String ss = "javascript:addPlace('" + escapeJs(longitude) + "','" + escapeJs(latitude) + "','" + escapeJs(info) +"')";
		mWeb_show.loadUrl(ss);
	}

	/**
	 * 转义单引号字符串中的特殊字符，防止破坏或注入脚本
	 */
	private static String escapeJs(String value) {
		// A null value stays null, and concatenation then puts the text null between the quotes.
		if (value == null) {
			return null;
		}
		// Backslashes are doubled first so the backslashes added for quotes and line breaks are
		// not doubled again; for example, it's becomes it\'s, and a\b becomes a\\b.
		return value.replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r");
	}

	public void setLongitude(double longitude) {
		Longitude = longitude;
	}

	public double getLatitude() {
		Latitude = 39.02;
		Log.d("GpsObj", "Latitude:" + Latitude);
		return Latitude;
	}

	public void setLatitude(double latitude) {
		Latitude = latitude;
	}

	public void showTest() {
		Toast.makeText(context, "你好", Toast.LENGTH_SHORT).show();
	}

}
