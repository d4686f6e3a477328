/*
 * Lists notice entries by their _INFO_STITLE; tapping a row opens ZhaoHangPayemnt with that
 * entry's _PAGE_URL in the "pay_url" extra. initList only swaps the list reference, so the caller
 * must call notifyDataSetChanged for the rows to redraw.
 */
package com.neusoft.szair.ui.more;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.activity.noticeInfoListVO;
import com.neusoft.szair.ui.ticketbooking.ZhaoHangPayemnt;

import java.util.List;

/**
 * 活动列表适配器，点击打开活动页面
 */
public class HotTopicAdapter_ListView extends BaseAdapter {
	private Context mContext;
	private List<noticeInfoListVO> mList;

	public HotTopicAdapter_ListView(Context context, List<noticeInfoListVO> list) {
		mContext = context;
		mList = list;
	}

	public void initList(List<noticeInfoListVO> list) {
		mList = list;
	}

	@Override
	public int getCount() {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.hottopicadapter_listview, null);
		}
		((TextView) convertView.findViewById(R.id.hottopic_item_title)).setText(mList.get(position)._INFO_STITLE);
		// The listener is rebuilt on every bind, so a recycled row holds its current position; the
		// URL is read at tap time from whatever list mList holds then.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, ZhaoHangPayemnt.class);
				intent.putExtra("pay_url", mList.get(position)._PAGE_URL);
				mContext.startActivity(intent);
			}
		});
		return convertView;
	}
}
