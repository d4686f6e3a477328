/*
 * Hosts sub-tabs in a TabActivity, where ensureUI applies a default layout unless one was already
 * set, clears the stored titles and then calls the initTabHost hook. Subclasses add tabs there
 * through addTab, which records each title under "tab" plus its index and keeps every created tab
 * view.
 */
package com.fenvavik.widget;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import com.fenvavik.constant.R;
import com.fenvavik.util.TabsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StSubTabActivity extends TabActivity {

	protected TabHost mTabHost;
	int mLayout = -1;
	protected Map<String, String> mTitleMap = new HashMap<String, String>();
	List<View> mTabView = new ArrayList<View>();

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setContentView(int layoutResID) {
		mLayout = layoutResID;
		super.setContentView(layoutResID);
	}

	protected void ensureUI() {
		if (mLayout < 0) {
			setContentView(R.layout.fenvavik_subtabactivity);
		}

		mTabHost = getTabHost();
		mTitleMap.clear();
		initTabHost();

	}

	protected void initTabHost() {

	}

	public View addTab(String title, int index, Intent intent) {

		// Reusing an index replaces its title, while the view list still grows by one.
		this.mTitleMap.put("tab" + index, title);
		mTabHost = getTabHost();
		View v = TabsUtil.addSubTab(mTabHost, title, R.drawable.icon, index, intent);
		mTabView.add(v);
		return v;
	}

}
