/*
 * Looks up a drawable by resource id through the given context's Resources.
 */
package com.dormero.navigaterapp.map;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class UtilY {
	public static Drawable getDrawable(int id, Context context) {
		return context.getResources().getDrawable(id);
	}
}
