/*
 * Shows a news list: the base list activity loads items through requestApi, turns each into a
 * one-line row with createItemView, and sends a tap to onClickObject, which opens the detail
 * screen.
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
import com.fenvavik.widget.StListActivity;

/**
 * 主要用来显示新闻
 */
public class NewsActivity extends StListActivity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_list_activity);
        
        //确定标题栏的位置
        UiUtil.customeTitle(this, getResources().getString(R.string.infromation_news_title));

        // Turns refresh off before startThread begins the load, so the list is only loaded once.
        setIsRefreshable(false);
        
        super.startThread();
    }

	@Override
	public Group<SellNewsModel> requestApi() throws Exception {
		// Always asks for the same fixed category code and paging arguments.
		return GlobalApi.getInstance().getSellNews("XW", 1, 11);
	}
	
	@Override
	public View createItemView(StBaseType baseType) {
		SellNewsModel obj = (SellNewsModel)baseType;
    	View view = LayoutInflater.from(this).inflate(R.layout.common_item_text_action, null);
    	TextView tvName = (TextView)view.findViewById(R.id.textView_text);
    	// StringBuilder.append turns a null name into the text "null" instead of throwing.
    	tvName.setText(new StringBuilder().append(obj.getName()).toString());
    	//自动省略长文本 
    	tvName.setEllipsize(TextUtils.TruncateAt.END);
    	return view;
    }
	
	@Override
	public void onClickObject(StBaseType baseType){
		Intent intent= new Intent();
		intent.setClass(this, InformationDetailActivity.class);
		// The item's description is passed as the url extra, so the detail screen loads whatever
		// address that field holds.
		intent.putExtra("url",((SellNewsModel)baseType).getDescription());
		intent.putExtra("title",getResources().getString(R.string.infromation_news_title));
		UiUtil.startActivity(this, InformationDetailActivity.class, intent);
	}

}
