/*
 * Supplies gallery cells for campaign banners, each showing an image that PicManageCtrl downloads
 * from the item's _DATA_VALUE1 address. Cells are inflated once and then reused; each bind starts
 * a new download for its position. A failed download leaves the cell blank.
 */
package com.neusoft.szair.ui.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.PicManageCtrl;
import com.neusoft.szair.model.campaignbannerpicconfig.bannerPicConfigInfoVO;
import com.neusoft.szair.model.http.PicResp;
import com.neusoft.szair.model.soap.SOAPException;

import java.util.List;

/**
 * 活动横幅图片适配器，图片地址取_DATA_VALUE1
 */
public class HotTopicAdapter_Gallery extends BaseAdapter {
	private Context mContext;
	private List<bannerPicConfigInfoVO> mList;

	public HotTopicAdapter_Gallery(Context context, List<bannerPicConfigInfoVO> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty; getItem and getView index mList directly, so they rely on
		// positions staying below this count.
		return mList == null ? 0 : mList.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.hottopicadapter_gallery, null);
		}
		final ImageView image = (ImageView) convertView.findViewById(R.id.hottopic_item_image);
		// Clears the image a recycled cell showed before, so it does not stay visible while the
		// new download runs.
		image.setImageBitmap(null);
		PicManageCtrl.getInstance().downloadActivityPic(mList.get(position)._DATA_VALUE1,
				new ResponseCallback<PicResp>() {
					@Override
					public void onSuccess(PicResp response) {
						image.setImageBitmap(response._BITMAP);
					}

					@Override
					public void onFailure(SOAPException e) {
					}
				});
		return convertView;
	}
}
