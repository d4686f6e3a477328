/*
 * Subclasses the newer image adapter, reusing its list, views and display options, and adds one
 * extra slot at the end. Positions inside the superclass list are drawn by the superclass. The
 * last position shows the locally stored picture through the shared ImageLoader.
 */
package com.neusoft.szair.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.neusoft.szair.model.toppagepic.topPagePicInfoVO;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

/**
 * 旧首页滚动图：依次显示广告图，最后一张是用户自己设置的图片。
 */
public class ImageAdapter extends com.neusoft.szair.ui.newui.ImageAdapter {

	private String mAutoPicPath;

	public ImageAdapter(Context context) {
		// The superclass gets a null second argument; its list is then read here through mPics.
		super(context, null);
	}

	/** 用户自设图片的本地路径，未设置时为null */
	public void setAutoPicPath(String path) {
		mAutoPicPath = path;
	}

	@Override
	public int getCount() {
		// The count is always one more than the picture list. With 3 pictures, positions 0 to 2
		// are ads and position 3 is the user picture; with none, the only slot is the user
		// picture.
		return mPics.size() + 1;
	}

	@Override
	public topPagePicInfoVO getItem(int position) {
		// The extra slot has no picture data, so it returns null.
		return position < mPics.size() ? mPics.get(position) : null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < mPics.size()) {
			return super.getView(position, convertView, parent);
		}
		ImageView view = imageView(convertView);
		// The local path is wrapped as a file URI for the loader. A null path passes null as the
		// URI.
		ImageLoader.getInstance().displayImage(
				mAutoPicPath == null ? null : ImageDownloader.Scheme.FILE.wrap(mAutoPicPath), view, mOptions);
		return view;
	}
}
