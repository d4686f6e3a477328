/*
 * Shows a paged, refreshable list of news items returned by GlobalApi.getSellNews with category
 * "GG". onCreate sets page and size and starts the base class's loading thread, which calls
 * requestApi. createItemView renders each SellNewsModel as a single line of text. A tap opens
 * InformationDetailActivity with the item's description as its "url" extra.
 */
package com.renrilin.sz.ui.help;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.SellNewsModel;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.information.InformationDetailActivity;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StRefreshListActivity;

public class PostListActivity extends StRefreshListActivity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_list_activity);
		UiUtil.customeTitle(this, getResources().getString(R.string.help_post));
		
		// These values must be set before startThread, because requestApi reads mPage.
		mPage = 1;
		mPageSize = 10;
		super.startThread();
	}
	
	@Override
	public Group<SellNewsModel> requestApi() throws Exception {
		// mPage is read at call time, so the request asks for whatever page number the field
		// currently holds.
		return  GlobalApi.getInstance().getSellNews("GG", mPage,11);
		}

	@Override
	public View createItemView(StBaseType item) {
		SellNewsModel obj = (SellNewsModel)item;
		View view = LayoutInflater.from(this).inflate(R.layout.common_item_text_action, null);
		TextView tvName = (TextView) view.findViewById(R.id.textView_text);		
		// Appending an empty string turns a null name into the text "null" instead of throwing.
		tvName.setText(obj.getName()+"");
		tvName.setEllipsize(TextUtils.TruncateAt.END);
		return view;
	}

	@Override
	public void onClickObject(StBaseType item) {
		if(item!=null){
			Intent i = new Intent();
			i.setClass(this, InformationDetailActivity.class);
			// The description field is what the detail screen receives as the address to load.
			i.putExtra("url", ((SellNewsModel)item).getDescription());
			i.putExtra("title", getResources().getString(R.string.help_post));
			UiUtil.startActivity(this, InformationDetailActivity.class, i);
		}
		
	}
	

}
