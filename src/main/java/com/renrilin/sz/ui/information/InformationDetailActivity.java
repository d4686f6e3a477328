/*
 * Shows one news or offer entry in a transparent WebView with zoom controls. Content that starts
 * with an http, https or file scheme is loaded as an address; anything else is rendered as HTML
 * text.
 */
package com.renrilin.sz.ui.information;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.common.UiUtil;

/**
 * Detail of a news or offer entry: the "url" extra holds the entry's text (HTML) or a web
 * address, "title" the screen title.
 */
public class InformationDetailActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_detail_activity);
		String title = getIntent().getStringExtra("title");
		// A missing title becomes an empty one, so customeTitle is always called.
		UiUtil.customeTitle(this, title == null ? "" : title);
		WebView wv = (WebView) findViewById(R.id.webView1);
		// Colour 0 is fully transparent, which lets the layout background show behind the page.
		wv.setBackgroundColor(0);
		wv.getSettings().setBuiltInZoomControls(true);
		String content = getIntent().getStringExtra("url");
		// A missing extra is treated as empty content and goes through the HTML branch, showing a
		// blank page.
		if (content == null) {
			content = "";
		}
		if (content.startsWith("http://") || content.startsWith("https://")
				|| content.startsWith("file://")) {
			wv.loadUrl(content);
		} else {
			wv.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
		}
	}
}
