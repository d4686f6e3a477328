/*
 * Feeds the home-page carousel with pictures loaded by Universal Image Loader from each item's
 * _DATA_VALUE1. It reports an effectively endless count and wraps positions onto the real list, so
 * the gallery can keep scrolling in either direction. getSize gives the real count, which
 * GuideGallery uses for its dots.
 */
package com.neusoft.szair.ui.newui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.toppagepic.topPagePicInfoVO;
import com.neusoft.szair.ui.common.UIConstants;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页顶部轮播图适配器：循环显示广告图（两种授权状态的首页显示相同）。
 */
public class ImageAdapter extends BaseAdapter {

	protected final Context mContext;
	protected final DisplayImageOptions mOptions;
	protected List<topPagePicInfoVO> mPics = new ArrayList<topPagePicInfoVO>();

	public ImageAdapter(Context context, UIConstants.Auth auth) {
		mContext = context;
		// The same placeholder is shown while loading, for an empty URL, and on failure; loaded
		// images are cached both in memory and on disk.
		mOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.loading_logo)
				.showImageForEmptyUri(R.drawable.loading_logo).showImageOnFail(R.drawable.loading_logo)
				.cacheInMemory(true).cacheOnDisk(true).build();
	}

	public void initPics(List<topPagePicInfoVO> pics) {
		// null becomes an empty list, so getSize and getCount never see null; this call does not
		// notify the gallery.
		mPics = pics == null ? new ArrayList<topPagePicInfoVO>() : pics;
	}

	/** 广告图张数 */
	public int getSize() {
		return mPics.size();
	}

	@Override
	public int getCount() {
		// Integer.MAX_VALUE makes the list virtually endless; an empty list returns 0, so
		// getItem's modulo never divides by zero.
		return mPics.isEmpty() ? 0 : Integer.MAX_VALUE;
	}

	@Override
	public topPagePicInfoVO getItem(int position) {
		// Wraps a virtual position: with 3 pictures, position 10 returns picture 10 % 3 = 1.
		return mPics.get(position % mPics.size());
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = imageView(convertView);
		ImageLoader.getInstance().displayImage(getItem(position)._DATA_VALUE1, imageView, mOptions);
		return imageView;
	}

	protected ImageView imageView(View convertView) {
		// Reuses recycled ImageViews; otherwise it creates a new view that fills the cell and
		// stretches the picture with FIT_XY.
		if (convertView instanceof ImageView) {
			return (ImageView) convertView;
		}
		ImageView imageView = new ImageView(mContext);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		return imageView;
	}
}
