/*
 * List adapter over a fixed array of ints, each shown as the text of one about_gonggao_listview
 * row. It uses the ViewHolder pattern: a row view is inflated once, its text views are cached in
 * the tag, and reused rows only get new text.
 */
package com.neusoft.szair.ui.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;

public class Adapter01Gonggao extends BaseAdapter {

	Context context;
	private int[] MyList;

	Adapter01Gonggao(Context context, int[] nlist) {
		this.context = context;
		this.MyList = nlist;
	}

	@Override
	public int getCount() {
		// The row count is the array length, so the array must be non-null.
		return MyList.length;
	}

	@Override
	public Object getItem(int position) {
		// Rows carry no item object and every id is 0, so callers can rely only on the position.
		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.about_gonggao_listview, null);
			viewHolder.opportunityNameText = (TextView) convertView.findViewById(R.id.gonggao_tv);
			viewHolder.opportunityNumText = (TextView) convertView.findViewById(R.id.im_listview);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// 复用的条目也要设置当前位置的文字
		viewHolder.opportunityNameText.setText(MyList[position]);
		return convertView;
	}

	// 使用一个ViewHolder类来保存单个的listview项的内容
	static class ViewHolder {
		/**
		 * Only the two text views are filled in by getView; the other holder fields stay null.
		 */
		RelativeLayout opportunityLayout;
		TextView opportunityNameText;
		TextView opportunityNumText;
		LinearLayout deleteopportunityLayout;
		Button deleteopportunityButton;
	}
}
