/*
 * Holds a single decoded image, null until a caller assigns it.
 */
package com.neusoft.szair.model.http;

import android.graphics.Bitmap;

/** A downloaded picture. */
public class PicResp {
    public Bitmap _BITMAP = null;
}
