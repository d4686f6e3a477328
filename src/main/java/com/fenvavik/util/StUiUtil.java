/*
 * Builds an ACTION_VIEW intent from the parsed url and starts it from the given context.
 */
package com.fenvavik.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class StUiUtil {
	/**
	 * Opens the url in the phone's browser.
	 */
	public static void startWebIntent(Context context, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(intent);
	}
}
