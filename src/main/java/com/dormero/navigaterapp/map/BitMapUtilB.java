/*
 * Every method decodes through BitmapFactory. The two RGB_565 methods build a fresh option set on
 * each call from options(), while decodeStream keeps the platform's default pixel format.
 * decodeAssetRgb565 opens its own stream from the descriptor before decoding.
 */
package com.dormero.navigaterapp.map;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes the floor maps; decodeRgb565 and decodeAssetRgb565 use 16-bit pixels to halve the memory of the large images.
 * A null source gives null.
 */
public final class BitMapUtilB {

	private static BitmapFactory.Options options() {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inPreferredConfig = Bitmap.Config.RGB_565;
		// On the Android versions that honour them, these flags let the system reclaim the decoded
		// pixels under memory pressure and keep a reference to the input rather than copying it.
		opts.inPurgeable = true;
		opts.inInputShareable = true;
		return opts;
	}

	public static Bitmap decodeRgb565(InputStream is) {
		return is == null ? null : BitmapFactory.decodeStream(is, null, options());
	}

	public static Bitmap decodeAssetRgb565(AssetFileDescriptor asset) {
		if (asset == null) {
			return null;
		}
		try {
			return BitmapFactory.decodeStream(asset.createInputStream(), null, options());
		} catch (IOException e) {
			// An asset whose stream cannot be opened reads the same as a null asset.
			return null;
		}
	}

	public static Bitmap decodeStream(InputStream is) {
		return is == null ? null : BitmapFactory.decodeStream(is);
	}
}
