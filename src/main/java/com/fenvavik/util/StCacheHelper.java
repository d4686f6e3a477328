/*
 * Stores each object with Java serialization in the app's private stcache folder. The file is
 * named from key and subKey, and reads, writes and deletes all resolve that same name through
 * getFile.
 */
package com.fenvavik.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Keeps serializable objects in private files, one per key pair; a missing or unreadable entry
 * reads as null.
 */
public class StCacheHelper {

	private static File getFile(Context context, String key, String subKey) {
		File dir = context.getDir("stcache", Context.MODE_PRIVATE);
		// Characters other than letters, digits, dot, underscore and dash become "_". Example: key
		// "a/b" and subKey "1" give "a_b_1".
		String name = (key + "_" + subKey).replaceAll("[^A-Za-z0-9._-]", "_");
		return new File(dir, name);
	}

	public static Object getCacheObj(Context context, String key, String subKey) {
		File f = getFile(context, key, subKey);
		if (!f.exists()) {
			return null;
		}
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(f));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (Exception e) {
			return null;
		}
	}

	public static boolean setCacheObj(Context context, String key, String subKey, Object obj) {
		File f = getFile(context, key, subKey);
		if (obj == null) {
			// Saving null deletes the entry and returns false when there was no file to delete.
			return f.delete();
		}
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(f));
			try {
				// A non-serializable object makes the cast throw ClassCastException, which the
				// catch turns into false.
				out.writeObject((Serializable) obj);
			} finally {
				out.close();
			}
			return true;
		} catch (Exception e) {
			// Deleting after a failed write keeps a half-written file from being read back.
			f.delete();
			return false;
		}
	}

	public static boolean deleteCacheObj(Context context, String key, String subKey) {
		return getFile(context, key, subKey).delete();
	}
}
