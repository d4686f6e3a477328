/*
 * Runs on the IntentService worker thread: copies the bytes at the "url" extra into update.apk and
 * then opens an ACTION_VIEW installer for that file. The file goes in app-specific external files,
 * or internal files when there are none. A null or empty url does nothing; any download error is
 * logged and no installer opens.
 */
package com.renrilin.sz.api;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the new app package named by the "url" extra and opens the installer with it.
 */
public class UpdateService extends IntentService {

	public UpdateService() {
		super("UpdateService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String url = intent.getStringExtra("url");
		if (url == null || "".equals(url)) {
			return;
		}
		File dir = getExternalFilesDir(null);
		// The name is always update.apk, so each download overwrites the last one.
		File apk = new File(dir != null ? dir : getFilesDir(), "update.apk");
		try {
			InputStream in = new URL(url).openStream();
			OutputStream out = new FileOutputStream(apk);
			byte[] buf = new byte[8192];
			int n;
			while ((n = in.read(buf)) > 0) {
				out.write(buf, 0, n);
			}
			out.close();
			in.close();
		} catch (Exception e) {
			Log.e("UpdateService", "download failed: " + url, e);
			return;
		}
		Intent install = new Intent(Intent.ACTION_VIEW);
		install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		// A Service has no activity task of its own, so NEW_TASK is needed to start the installer
		// activity.
		install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(install);
	}
}
