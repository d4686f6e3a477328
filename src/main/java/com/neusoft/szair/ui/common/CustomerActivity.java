/*
 * Shows the customer-service web page in a WebView, adding the logged-in member's name, mobile and
 * user id to its query string when member details exist. Only on Android versions below API 19
 * does the page get a Java bridge named WebSocketFactory. Both the back key and the on-screen back
 * button close every socket held by that bridge before the activity finishes.
 */
package com.neusoft.szair.ui.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.Method.WebSocket.AndroidWebSocket;
import com.Method.WebSocket.WebSocketFactory;
import com.renrilin.sz.R;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.ui.SzAirApplication;

import java.util.Iterator;

@SuppressLint("SetJavaScriptEnabled")
public class CustomerActivity extends Activity {

	private WebView customerWebview;
	private Button customerBackButton;
	/**
	 * The URL ends in "name=", so the member's name is appended directly; without member details
	 * the page loads with an empty name.
	 */
	private static final String CUSTOMER_URL = "http://" + SOAPConstants.WEB_CUSTOMER_HOST + "/szairWebsocket/index.jsp?android=4&name=";
	
	private WebSocketFactory wsFactory;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer);
		customerWebview = (WebView) findViewById(R.id.customerWebview);
		customerBackButton = (Button) findViewById(R.id.customerBackButton);
		// On API 19 and above wsFactory stays null, so closeSocket does nothing.
		if (Build.VERSION.SDK_INT < 19) {
			wsFactory = new WebSocketFactory(customerWebview);
			customerWebview.addJavascriptInterface(wsFactory, "WebSocketFactory");
		}

		customerBackButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				closeSocket();
				finish();
			}
		});
		customerWebview.getSettings().setJavaScriptEnabled(true);
		customerWebview.setFocusable(true);
		customerWebview.requestFocusFromTouch();
		customerWebview.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Only the customer host's pages load here; links elsewhere open in the browser.
				if (url.startsWith("http://" + SOAPConstants.WEB_CUSTOMER_HOST + "/")) {
					customerWebview.loadUrl(url);
				} else {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				}
				// Returning true means the WebView does not also load the URL itself.
				return true;
			}

		});

		wrappedQueryRespVO queryResp = SzAirApplication.getInstance().getWrappedQueryRespVO();
		if (queryResp._VIPDETAILS != null) {
			String surName = queryResp._VIPDETAILS._SURNAME_CN;
			String firstName = queryResp._VIPDETAILS._FIRSTNAME_CN;
			// TextUtils.isEmpty is true for null, so a missing part becomes "" rather than the
			// text "null"; surname "Li" and first name "Ming" give name=LiMing.
			if (TextUtils.isEmpty(surName)) {
				surName = "";
			}
			if (TextUtils.isEmpty(firstName)) {
				firstName = "";
			}
			String url = CUSTOMER_URL + surName + firstName + "&mobile=" + queryResp._VIPDETAILS._LOGIN_MOBILE + "&uid=" + queryResp._VIPDETAILS._USER_ID;
			customerWebview.loadUrl(url);
		} else {
			customerWebview.loadUrl(CUSTOMER_URL);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Sockets are closed on the back key as well as on the button, so both ways out release
		// them.
		closeSocket();
		finish();
	}

	private void closeSocket() {
		if (wsFactory != null) {
			Iterator iter = wsFactory.getCollection().keySet().iterator();
			while (iter.hasNext()) {
				AndroidWebSocket webSocket = (AndroidWebSocket) wsFactory.getCollection().get(iter.next());
				webSocket.close();
			}
			// Clearing the map after closing means a later call finds no sockets to close again.
			wsFactory.getCollection().clear();
		}
	}
}
