/*
 * Backs the notice list: each row shows a notice's _INFO_STITLE and, when tapped, opens
 * ZhaoHangPayemnt with the notice's _PAGE_URL under the extra key pay_url. The list is held by
 * reference, so the notice activity can append to it and then only needs to call
 * notifyDataSetChanged.
 */
package com.neusoft.szair.ui.more;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.noticelist.noticeInfoListVO;
import com.neusoft.szair.ui.ticketbooking.ZhaoHangPayemnt;

import java.util.List;

public class AdapterGonggao extends BaseAdapter {

	List<noticeInfoListVO> response;
	private Context MyContext;

	public AdapterGonggao(Context context, List<noticeInfoListVO> nlist) {
		this.MyContext = context;
		updateList(nlist);
	}

	/**
	 * Only swaps the reference; callers still need notifyDataSetChanged for the list to redraw.
	 */
	public void updateList(List<noticeInfoListVO> nlist) {
		this.response = nlist;
	}

	@Override
	public int getCount() {
		// A null list counts as empty instead of failing.
		return response == null ? 0 : response.size();
	}

	@Override
	public Object getItem(int position) {
		return response.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int ListPosition, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		// Rows are inflated once and then reused; the holder cached in the tag saves repeated
		// findViewById lookups.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(MyContext).inflate(
					R.layout.about_gonggao_listview, null);

			viewHolder.opportunityNameText = (TextView) convertView
					.findViewById(R.id.gonggao_tv);
			viewHolder.opportunityNumText = (TextView) convertView
					.findViewById(R.id.im_listview);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.opportunityNameText
				.setText(response.get(ListPosition)._INFO_STITLE);
		// The listener is replaced on every bind, so a recycled row opens the notice now at this
		// position, not the one it showed before.
		final int curposition = ListPosition;
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// The URL is read when the row is tapped, so it comes from whatever element sits
				// at this index in the shared list at that moment.
				intent.putExtra("pay_url",
						response.get(curposition)._PAGE_URL);
				intent.setClass(MyContext, ZhaoHangPayemnt.class);
				MyContext.startActivity(intent);

			}
		});

		return convertView;
	}

	// 使用一个ViewHolder类来保存单个的listview项的内容
	static class ViewHolder {
		RelativeLayout opportunityLayout;
		TextView opportunityNameText;
		TextView opportunityNumText;
		LinearLayout deleteopportunityLayout;
		Button deleteopportunityButton;
	}
}
