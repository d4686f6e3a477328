/*
 * Reads this application's own package info through the application context and returns its
 * version code or version name. Any lookup failure is printed and swallowed, so callers get 0 or
 * null instead of an exception.
 */
package com.neusoft.szair.ui.common;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.neusoft.szair.ui.SzAirApplication;

/**
 * 用于更新版本
 * 
 */
public class VersionUpdateUtil {

	public static int getVersionCode() {

		int versionCode = 0;

		try {

			PackageManager manager = SzAirApplication.getAppContext()
					.getPackageManager();

			// Flag 0 asks only for the basic package info, which already holds both version
			// fields.
			PackageInfo info = manager.getPackageInfo(SzAirApplication
					.getAppContext().getPackageName(), 0);

			versionCode = info.versionCode;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	public static String getVersionName() {

		String versionName = null;

		try {

			PackageManager manager = SzAirApplication.getAppContext()
					.getPackageManager();

			PackageInfo info = manager.getPackageInfo(SzAirApplication
					.getAppContext().getPackageName(), 0);

			versionName = info.versionName;

		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

}
