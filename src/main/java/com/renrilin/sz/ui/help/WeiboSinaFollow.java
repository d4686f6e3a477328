package com.renrilin.sz.ui.help;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.common.UiUtil;

/**
 * Opens the airline's Sina Weibo page, where the user can follow it.
 */
public class WeiboSinaFollow extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_site_view);
		UiUtil.customeTitle(this, getString(getTitleRes()));
		WebView wv = (WebView) findViewById(R.id.webView);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		wv.loadUrl(getFollowUrl());
	}

	protected String getFollowUrl() {
		return "http://microblog.example/airline";
	}

	protected int getTitleRes() {
		return R.string.help_follow_sina;
	}
}
