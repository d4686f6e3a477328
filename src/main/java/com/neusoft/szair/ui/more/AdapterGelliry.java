/*
 * Gallery adapter that turns each bannerPicConfigInfoVO into an about_shenhang_gallery view and
 * loads its picture asynchronously through PicManageCtrl. getView inflates a fresh view on every
 * call instead of reusing convertview. It then starts a download for the item's _DATA_VALUE1 path
 * and returns the view at once with an empty image; the bitmap is set later in the success
 * callback.
 */
package com.neusoft.szair.ui.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.PicManageCtrl;
import com.neusoft.szair.model.bannerpicconfig.bannerPicConfigInfoVO;
import com.neusoft.szair.model.http.PicResp;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.util.Log;

import java.util.List;

/**
 * 图片展示适配器
 * 
 */
public class AdapterGelliry extends BaseAdapter {
	Context context;
	List<bannerPicConfigInfoVO> mList;

	AdapterGelliry(Context context, List<bannerPicConfigInfoVO> mList) {
		this.context = context;
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertview, ViewGroup parent) {

			RelativeLayout gallery = (RelativeLayout) LayoutInflater.from(
					context).inflate(R.layout.about_shenhang_gallery, null);
			// Declared final so the callback can write into this particular view once the download
			// finishes.
			final ImageView im = (ImageView) gallery
					.findViewById(R.id.shenhang_galery);

			String path = mList.get(position)._DATA_VALUE1;

			Log.d("mylog", "AAAAAAAAAAAAAAAAAAAAAAAAAA" + path);

			// A new download starts each time the adapter asks for this position, even for a
			// position shown before; on failure the error is only logged and the image stays
			// empty.
			PicManageCtrl.getInstance().downloadNewsPic(path,
					new ResponseCallback<PicResp>() {

						@Override
						public void onSuccess(PicResp response) {
							im.setImageBitmap(response._BITMAP);
							Log.d("mylog", "++++++++++++++++图片下载成功");
						}

						@Override
						public void onFailure(SOAPException e) {
							Log.d("mylog", "++++++++++++++++图片下载失败");
							Log.d("mylog", "WWWWWWWWWWWWWWWW" + "图片下载失败" + e);
						}
					});

			return gallery;
	}

}
