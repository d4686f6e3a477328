/*
 * Shows a promotion news list that cannot be refreshed, and opens a detail page for the tapped
 * item. onCreate sets the header text and starts loading through the list base class. requestApi
 * supplies the group of news models, createItemView builds one text row per model, and
 * onClickObject logs the tap and opens the detail screen.
 */
package com.renrilin.sz.ui.information;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.SellNewsModel;
import com.renrilin.sz.service.ServiceException;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StListActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 促销信息
 *
 */
public class InformationListActivity extends StListActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_list_activity);
		TextView textView1=(TextView) findViewById(R.id.textView1);
		 // The header text comes from VersionManagement under KEY_135, not from a layout string.
		 textView1.setText(VersionManagement.getInstance().getContentString(this, VersionManagement.KEY_135));
		// Refresh is switched off before startThread so the list loads once.
		setIsRefreshable(false);
		super.startThread();
	}

	@Override
	public Group<SellNewsModel> requestApi() {
		// If getSellNews throws ServiceException the exception is dropped, g stays null and null
		// is returned to the list base class.
		Group<SellNewsModel> g = null;
		try {
			g = GlobalApi.getInstance().getSellNews("CX", 1, 11);
		} catch (ServiceException e) {
		}
		return g;
	}

	@Override
	public View createItemView(StBaseType o) {
		SellNewsModel model = (SellNewsModel) o;

		View v = LayoutInflater.from(this).inflate(R.layout.common_item_text_action, null);
		TextView tvName = (TextView) v.findViewById(R.id.textView_text);
		// Concatenating with "" makes a null name show as the text "null" instead of passing null
		// to setText.
		tvName.setText(model.getName()+"");
		// A long name is cut with an ellipsis at the end, not wrapped.
		tvName.setEllipsize(TextUtils.TruncateAt.END);
		return v;
	}

	@Override
	public void onClickObject(StBaseType o) {
		//百度统计
		StatService.onEvent(this, "information_2", "促销信息-促销查询");
		// The same event id and label go to both Baidu and Umeng analytics.
		MobclickAgent.onEvent(this, "information_2", "促销信息-促销查询");
		     Intent intent=new Intent();
			 intent.setClass(this, InformationDetailActivity.class);
			 // The item's description field is passed under the "url" key, so the detail screen
			 // uses that text as its address; the title is always the notice label.
			 intent.putExtra("url", ((SellNewsModel)o).getDescription());
			 intent.putExtra("title", getResources().getString(R.string.lab_informationt_notice));
		     UiUtil.startActivity(this,InformationDetailActivity.class, intent);
	}
}
