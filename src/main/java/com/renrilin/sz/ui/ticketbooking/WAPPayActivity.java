/*
 * Opens a payment web page in an embedded WebView and shows a progress dialog until the page
 * finishes loading. The address and its parameters come from the intent extras. Any exception
 * during setup sends the user to the error page through UtilTool.
 */
package com.renrilin.sz.ui.ticketbooking;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.UtilTool;

public class WAPPayActivity extends Activity {

	public static String WAPPAY_ACTIVITY_FROM_ACTIVITY = "WAPPAY_ACTIVITY_FROM_ACTIVITY";
	public static String TICKET_BOOKING = "TICKET_BOOKING";
	public static String ORDER_MANAGEMENT = "ORDER_MANAGEMENT";

	private WebView mWebView;
	private String fromActivity;
	ProgressDialog proDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.ticketbooking_wappay);
			UiUtil.customeTitle(this, getText(R.string.ticketbooking_wap_pay).toString());

			// The last argument makes the dialog cancelable, so back can dismiss it before the
			// page finishes.
			proDialog = ProgressDialog.show(this, "", "正在加载...", false, true);

			// 取得WebView
			mWebView = (WebView) findViewById(R.id.wappay_webview);

			// Enable java script
			mWebView.getSettings().setJavaScriptEnabled(true);
			// 滚动条覆盖在内容外侧
			mWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

			Bundle mBundle = getIntent().getExtras();
			String strUrl = "";
			String strPostParam = "";

			if (mBundle != null) {
				String orderNumber = mBundle.getString("WAPPayActivity_String_OrderNumber");
				String billingNumber = mBundle.getString("WAPPayActivity_String_BillingNumber");

				fromActivity = mBundle.getString(WAPPAY_ACTIVITY_FROM_ACTIVITY);

				strUrl = mBundle.getString("WapUrl");
				strPostParam = mBundle.getString("PostParam");
			}
			// Parameters travel in the query string: with address U and parameters P the request
			// is U?P.
			mWebView.loadUrl(strUrl + "?" + strPostParam);

			// 在WebView点击跳转网页时不调用系统浏览器，由WebView载入网页
			mWebView.setWebViewClient(new MyWebViewClient() {
				// Closes the dialog, then hands on to the base client.
				@Override
				public void onPageFinished(WebView view, String url) {
					proDialog.dismiss();
					super.onPageFinished(view, url);
				}

			});

		} catch (Exception e) {
			UtilTool.showErrorActivityPage(this, "uiError");
		}
	}

	public class MyWebViewClient extends WebViewClient {

		public boolean shouldOverviewUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
		}
	}

}
