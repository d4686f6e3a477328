/*
 * Adapter for the news list: each row shows an item's _INFO_STITLE, and a tap hands the item's
 * _PAGE_URL to whichever app handles ACTION_VIEW for that URI. getView inflates a new
 * about_shenhang_listview row on every call and does not reuse convertview.
 */
package com.neusoft.szair.ui.more;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.newslist.noticeInfoListVO;
import com.neusoft.szair.util.Log;

import java.util.List;

/**
 * 列表适配器
 *
 */
public class AdapterListView extends BaseAdapter {
	
	Context context;
	List<noticeInfoListVO> response;
	
	AdapterListView(Context context,List<noticeInfoListVO> nlist){
		this.context = context;
		this.response = nlist;
	}
	
	@Override
	public int getCount() {
		// The list must be non-null, since its size is read directly.
		return response.size();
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
	public View getView(final int position, View convertview, ViewGroup parent) {
			RelativeLayout listview = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.about_shenhang_listview, null);
			TextView tv = (TextView) listview.findViewById(R.id.tv_listview);
			TextView im = (TextView) listview.findViewById(R.id.im_listview);
			tv.setText(response.get(position)._INFO_STITLE);
			final int curposition = position;
			
			//点击列表条目跳到相应的网页查看新闻详情
			listview.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
				    // The URL is looked up at tap time from the current list, using the position
				    // captured when the row was built.
				    Uri uri = Uri.parse(response.get(curposition)._PAGE_URL);   
					 Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					 context.startActivity(intent);
					 Log.i("",">>>>>>>>>......"+response.get(curposition)._PAGE_URL);
				}
			});
			return listview;
	}

}
