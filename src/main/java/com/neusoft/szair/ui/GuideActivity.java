/*
 * Shows a one-page ViewPager with a welcome text and two buttons, all built in code. Both buttons
 * share one click handler that opens the right home page and finishes the guide.
 */
package com.neusoft.szair.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.ui.common.VersionUpdateUtil;
import com.neusoft.szair.ui.login.LoginActivity;
import com.neusoft.szair.ui.newui.NewHomePageActivity;
import com.neusoft.szair.ui.newui.NewHomePageNoAuthActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 安装或升级后首次启动的引导页。进入时记下当前版本号，启动页据此不再显示引导；
 * “跳过”进入首页，“注册/登录”进入首页并打开登录页。
 */
public class GuideActivity extends Activity implements View.OnClickListener {

	private Button mSkipButton;
	private Button mLoginButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide_activity);
		// The version code is stored before the page is built, so the guide counts as seen even if
		// the user leaves without tapping. commit writes it synchronously.
		getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit()
				.putInt("versionCode", VersionUpdateUtil.getVersionCode()).commit();

		// One page is built in code and handed to the pager through ViewPagerAdapter.
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		page.setGravity(Gravity.CENTER);
		TextView welcome = new TextView(this);
		welcome.setText(R.string.label_welcome);
		page.addView(welcome);
		mLoginButton = new Button(this);
		mLoginButton.setText(R.string.guid_regist_login);
		mLoginButton.setOnClickListener(this);
		page.addView(mLoginButton);
		mSkipButton = new Button(this);
		mSkipButton.setText(R.string.guid_skip);
		mSkipButton.setOnClickListener(this);
		page.addView(mSkipButton);

		List<View> pages = new ArrayList<View>();
		pages.add(page);
		((ViewPager) findViewById(R.id.viewpager)).setAdapter(new ViewPagerAdapter(pages));
	}

	@Override
	public void onClick(View v) {
		// The home page starts first and login, when chosen, is started after it. This stacks
		// login on top, so leaving login returns to home. finish then removes the guide from the
		// back stack.
		startActivity(new Intent(this, homePage()));
		if (v == mLoginButton) {
			Intent login = new Intent(this, LoginActivity.class);
			// This extra tells LoginActivity which flow started it, here the home entry.
			login.putExtra("exemptlogin_function_call", LoginActivity.EXEMPTLOGIN_HOME);
			startActivity(login);
		}
		finish();
	}

	/** 与启动页相同：已认证会员进会员首页，其余进普通首页 */
	private Class<?> homePage() {
		wrappedQueryRespVO vo = SzAirApplication.getInstance().getWrappedQueryRespVO();
		// With no stored member data, vo is null and the plain home page is chosen. Otherwise, for
		// example, an identify type of "2", or type "0" with a non-empty _CLKCRM_ID, both lead to
		// the member home page.
		if (vo != null && ("1".equals(vo._VIPDETAILS._IDENTIFY_TYPE) || "2".equals(vo._VIPDETAILS._IDENTIFY_TYPE)
				|| !TextUtils.isEmpty(vo._VIPDETAILS._CLKCRM_ID))) {
			return NewHomePageActivity.class;
		}
		return NewHomePageNoAuthActivity.class;
	}
}
