/*
 * Reads the "title" and "url" extras in onCreate, sets the custom title only when one is given,
 * and loads the address into a WebView with JavaScript and built-in zoom controls turned on.
 */
package com.renrilin.sz.ui.common;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrilin.sz.R;

/**
 * Shows the page of the "url" extra (an asset or web address), following its links inside.
 */
public class WapViewActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_site_view);
		String title = getIntent().getStringExtra("title");
		if (title != null) {
			UiUtil.customeTitle(this, title);
		}
		WebView wv = (WebView) findViewById(R.id.webView);
		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setBuiltInZoomControls(true);
		// Loading the clicked address here and returning true keeps every link inside this WebView
		// rather than handing it to another app.
		wv.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		String url = getIntent().getStringExtra("url");
		// Without a url extra the view stays blank.
		if (url != null) {
			wv.loadUrl(url);
		}
	}
}
