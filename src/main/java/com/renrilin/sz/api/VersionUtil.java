/*
 * Looks up this app's own package through PackageManager with no flags; an unset versionName
 * becomes "" just as lookup errors do.
 */
package com.renrilin.sz.api;

import android.content.Context;

public class VersionUtil {
	/**
	 * The app's versionName, or "" when it cannot be read.
	 */
	public static String getAppVersionName(Context context) {
		try {
			String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			return name == null ? "" : name;
		} catch (Exception e) {
			return "";
		}
	}
}
