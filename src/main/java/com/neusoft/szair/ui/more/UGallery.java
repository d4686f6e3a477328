/*
 * Adds nothing to Gallery except the constructor used when inflating from XML.
 */
package com.neusoft.szair.ui.more;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 首页引导图用的Gallery
 */
public class UGallery extends Gallery {

	public UGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
