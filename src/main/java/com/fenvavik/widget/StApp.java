/*
 * Application subclass that exposes itself through the static getApp once onCreate has run. It
 * stores the R class passed to init and the api object, and creates the RemoteResourceManager on
 * first use.
 */
package com.fenvavik.widget;

import android.app.Application;

import com.fenvavik.api.http.StApi;
import com.fenvavik.util.RemoteResourceManager;

/**
 * Application base of the library: keeps the app's R class (for "name.d" drawable icons), the
 * api and the image cache.
 */
public class StApp extends Application {
	public static String APP_NAME = "fenvavik";
	public static boolean IS_GPS = false;

	private static StApp sInstance;
	private static Class<?> sRClass;
	private StApi mStApi;
	private RemoteResourceManager mRrm;

	@Override
	public void onCreate() {
		super.onCreate();
		sInstance = this;
	}

	public static StApp getApp() {
		return sInstance;
	}

	public static Class<?> getRClass() {
		return sRClass;
	}

	public void init(Class<?> rClass) {
		sRClass = rClass;
	}

	public void setStApi(StApi api) {
		mStApi = api;
	}

	public RemoteResourceManager getRemoteResourceManager() {
		if (mRrm == null) {
			// The cache folder is named from APP_NAME when this first runs, so APP_NAME must be
			// set before the first image request.
			mRrm = new RemoteResourceManager(this, APP_NAME);
		}
		return mRrm;
	}
}
