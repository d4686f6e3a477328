/*
 * Wraps one private SharedPreferences file with a single editor created in the constructor. The
 * getters read saved values at once, while putInt, putString and remove only stage changes. commit
 * writes the staged changes synchronously and returns whether it succeeded; until then, the
 * getters do not see them.
 */
package com.neusoft.szair.util;

import android.content.Context;
import android.content.SharedPreferences;

/** A named preference file; writes are kept until commit(). */
public class SharedPreferencesUtil {
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;

    public SharedPreferencesUtil(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
    }

    public void remove(String key) {
        editor.remove(key);
    }

    public boolean commit() {
        // The same editor stays in use after commit, so later puts start a new batch.
        return editor.commit();
    }
}
