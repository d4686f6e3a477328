/*
 * Caches each url's content in a cache subfolder, in a file named by the hex form of the url's
 * hash code. request downloads on a new thread into a .tmp file, renames it into place and then
 * notifies observers with the url. mRequested keeps at most one download per url in flight.
 */
package com.fenvavik.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.HashSet;
import java.util.Observable;
import java.util.Set;

/**
 * Downloads remote images into a cache folder and tells its observers when one has arrived.
 */
public class RemoteResourceManager extends Observable {
	private final File mDir;
	private final Set<String> mRequested = new HashSet<String>();

	public RemoteResourceManager(Context context, String name) {
		mDir = new File(context.getCacheDir(), name);
		mDir.mkdirs();
	}

	public File getFile(String url) {
		return new File(mDir, Integer.toHexString(url.hashCode()));
	}

	public boolean exists(String url) {
		return getFile(url).exists();
	}

	/**
	 * Starts one download per url; observers get the url once the file is complete.
	 */
	public void request(final String url) {
		synchronized (mRequested) {
			// add returns false when the url is already being fetched, so a second request returns
			// at once.
			if (!mRequested.add(url)) {
				return;
			}
		}
		new Thread() {
			@Override
			public void run() {
				File tmp = new File(mDir, Integer.toHexString(url.hashCode()) + ".tmp");
				try {
					InputStream in = new URL(url).openStream();
					OutputStream out = new FileOutputStream(tmp);
					byte[] buf = new byte[8192];
					int n;
					while ((n = in.read(buf)) > 0) {
						out.write(buf, 0, n);
					}
					out.close();
					in.close();
					// Writing to the .tmp file first means exists only ever sees complete files.
					tmp.renameTo(getFile(url));
					// Observable sends nothing unless setChanged comes first. Observers are called
					// on this download thread, not the main thread.
					setChanged();
					notifyObservers(url);
				} catch (Exception e) {
					tmp.delete();
				} finally {
					synchronized (mRequested) {
						// The url is removed even after a failure, so a later request can try
						// again.
						mRequested.remove(url);
					}
				}
			}
		}.start();
	}
}
