/*
 * Wraps one private SharedPreferences file with a single editor made in the constructor. The
 * getters read saved values, while putBoolean, putString and remove only stage changes, which
 * become visible to the getters after commit writes them synchronously and reports success.
 */
package com.renrilin.sz.api;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {

	private SharedPreferences preferences;
	private SharedPreferences.Editor editor;

	public SharedPreferencesUtil(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	public boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public String getString(String key, String defValue) {
		return preferences.getString(key, defValue);
	}

	public void putBoolean(String key, boolean value) {
		editor.putBoolean(key, value);
	}

	public void putString(String key, String value) {
		editor.putString(key, value);
	}

	public void remove(String key) {
		editor.remove(key);
	}

	public boolean commit() {
		return editor.commit();
	}
}
