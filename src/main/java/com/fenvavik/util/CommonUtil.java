/*
 * Helpers for list rows. getWeek maps a date string to a weekday name. setViewImage fills an
 * ImageView from a bundled drawable or from the remote image cache, and tags the view with its
 * path and a status: 1 when an image was set, 0 while a download is pending.
 */
package com.fenvavik.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.fenvavik.constant.R;
import com.fenvavik.widget.StApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CommonUtil {
	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus one; that field runs from 1 for Sunday to 7 for
	 * Saturday.
	 */
	private static final String[] WEEK = { "星期日", "星期一", "星期二", "星期三", "星期四",
			"星期五", "星期六" };

	/**
	 * "yyyy-MM-dd" to its weekday, such as "星期一"; "" when the date cannot be read.
	 */
	public static String getWeek(String date) {
		try {
			Calendar c = Calendar.getInstance();
			// A formatter is created per call, so no SimpleDateFormat, which is not thread-safe,
			// is shared. Any parse failure, including a null date, ends in the catch.
			c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
			return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
		} catch (Exception e) {
			return "";
		}
	}

	public static void setViewImage(Context context, ImageView iv, String path) {
		setViewImage(context, iv, path, 0);
	}

	/**
	 * "name.d" shows the app's drawable of that name; any other path is a remote image, shown
	 * from the cache or requested (the list redraws when it arrives). maxWidth 0 keeps full size.
	 */
	public static void setViewImage(Context context, ImageView iv, String path, int maxWidth) {
		if (path == null || "".equals(path)) {
			return;
		}
		// The path tag is set before either branch, so even an unresolved drawable leaves the path
		// on the view.
		iv.setTag(R.id.fenvavik_tag_path, path);
		if (path.endsWith(".d")) {
			// Example: "icon_home.d" looks up the drawable "icon_home", and an unknown name leaves
			// the view unchanged.
			int id = getDrawableId(context, path.substring(0, path.length() - 2));
			if (id != 0) {
				iv.setImageResource(id);
				iv.setTag(R.id.fenvavik_tag_status, 1);
			}
			return;
		}
		RemoteResourceManager rrm = ((StApp) context.getApplicationContext())
				.getRemoteResourceManager();
		if (rrm.exists(path)) {
			String file = rrm.getFile(path).getAbsolutePath();
			BitmapFactory.Options opts = new BitmapFactory.Options();
			if (maxWidth > 0) {
				opts.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(file, opts);
				int scale = 1;
				// Doubles the sample size while the halved width still reaches maxWidth. Example:
				// outWidth 1000 and maxWidth 200 give scale 4 (250 px wide), since 1000/8 = 125 is
				// below 200.
				while (opts.outWidth / (scale * 2) >= maxWidth) {
					scale *= 2;
				}
				// A fresh Options clears inJustDecodeBounds so the second decode produces pixels.
				opts = new BitmapFactory.Options();
				opts.inSampleSize = scale;
			}
			Bitmap bm = BitmapFactory.decodeFile(file, opts);
			if (bm != null) {
				iv.setImageBitmap(bm);
				iv.setTag(R.id.fenvavik_tag_status, 1);
			}
		} else {
			// Status 0 marks the view as waiting for the download that request starts.
			iv.setTag(R.id.fenvavik_tag_status, 0);
			rrm.request(path);
		}
	}

	private static int getDrawableId(Context context, String name) {
		try {
			Class<?> r = StApp.getRClass();
			if (r != null) {
				// Reads the static int field of that name from the R class's drawable inner class.
				// On any failure it falls back to getIdentifier, which returns 0 when nothing
				// matches.
				return Class.forName(r.getName() + "$drawable").getField(name).getInt(null);
			}
		} catch (Exception e) {
		}
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}
}
