package com.renrilin.sz.ui.help;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.common.UiUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class SoftwareHelpDocActivity extends Activity implements
		DownloadListener {
	ProgressDialog proDialog;
	public static final String Extra_TITLE = "title";
	String mTitle = "";
	/**
	 * Maps the topic constants from SoftwareHelpActivity to asset file names without the
	 * extension. HELP_TYPE_USER and HELP_TYPE_MEMBER both map to "user", so they show the same
	 * page. The map is static and filled once, when the class loads.
	 */
	private static final HashMap<String, String> helpTypeMap = new HashMap<String, String>();
	static {
		helpTypeMap.put(SoftwareHelpActivity.HELP_TYPE_AV, "ticket_booking");
		helpTypeMap.put(SoftwareHelpActivity.HELP_TYPE_ORDER, "order");
		helpTypeMap.put(SoftwareHelpActivity.HELP_TYPE_CHECK_IN, "check_in");
		helpTypeMap.put(SoftwareHelpActivity.HELP_TYPE_FLIGHT,
				"flight_dynamics");
		helpTypeMap.put(SoftwareHelpActivity.HELP_TYPE_TICKET_VALIDATION,
				"ticket_test");
		helpTypeMap.put(SoftwareHelpActivity.HELP_TYPE_USER, "user");
		helpTypeMap.put(SoftwareHelpActivity.HELP_TYPE_PROMOTION, "news");
		helpTypeMap.put(SoftwareHelpActivity.HELP_TYPE_MEMBER, "user");
		helpTypeMap.put(SoftwareHelpActivity.HELP_TYPE_WEATHER, "weather");
		helpTypeMap.put(SoftwareHelpActivity.HELP_TYPE_HELP, "help");
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		UiUtil.customeTitle(this,
				getResources().getString(R.string.help_top_item_software));
		// The extras bundle must be present, so this activity expects to be started with the
		// HELP_TYPE extra, as SoftwareHelpActivity does.
		String type = getIntent().getExtras().getString(
				SoftwareHelpActivity.HELP_TYPE);
		String url = null;

		try {
			// For a type that is not in the map, get returns null, and the load path below becomes
			// help/null.html.
			url = helpTypeMap.get(type);
		} catch (NullPointerException e) {
			this.finish();// 关闭这个activity,当值为null时
		}

		getAssets();

		setContentView(R.layout.information_detail_activity);
		WebView wv = (WebView) findViewById(R.id.webView1);
		wv.setBackgroundColor(0);

		proDialog = ProgressDialog.show(this, "", "正在加载...", false, true);

		wv.getSettings().setJavaScriptEnabled(true);
		wv.getSettings().setBuiltInZoomControls(true);
		wv.getSettings().setSupportZoom(true);
		// Network images stay blocked while the page loads and are re-enabled in onPageFinished,
		// so the text appears before the images.
		wv.getSettings().setBlockNetworkImage(true);

		try {
			wv.loadUrl("file:///android_asset/help/" + url + ".html");
		} catch (Exception e) {
			e.printStackTrace();
		}
		wv.setBackgroundColor(0);
		// The progress dialog created above is dismissed only from this onPageFinished override.
		wv.setWebViewClient(new MyWebViewClient() {
			public void onPageFinished(WebView view, String url) {
				proDialog.dismiss();
				view.getSettings().setBlockNetworkImage(false);
				super.onPageFinished(view, url);
			}

		});
		wv.setDownloadListener(this);

	}

	private String readStream(InputStream is) {
		String html = "";
		try {
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			int i = is.read();
			while (i != -1) {
				bo.write(i);
				i = is.read();
			}
			html = bo.toString();
		} catch (IOException e) {
			return "";
		}
		return html;
	}

	@Override
	public void onDownloadStart(String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// Nothing is saved here. The download URL is opened by whichever external app the system
		// picks for an ACTION_VIEW of it.
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		startActivity(intent);
	}

	public class MyWebViewClient extends WebViewClient {
		public boolean shouldOverviewUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}
}
