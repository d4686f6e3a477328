/*
 * Shows a web page in a WebView, loaded from the "pay_url" extra, under a header with back, home
 * and phone buttons and an optional bottom action button. The launching intent's "hasBtn" and
 * "go_function" extras decide whether that button shows, and the goFunction field is read again on
 * click to choose the screen it opens. Page navigations are intercepted: jstoapp links become app
 * screens, and any other link is loaded back into the same WebView. onCreate must run initView
 * before initData, because initData uses the views that initView finds.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.renrilin.sz.R;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BugtagsBaseActivity;
import com.neusoft.szair.ui.flightcheckin.FlightCheckInActivity;
import com.neusoft.szair.ui.login.LoginActivity;
import com.neusoft.szair.ui.newui.OnlineAndPhoneDialog;
import com.neusoft.szair.ui.newui.TravelOrderActivity;
import com.tendcloud.tenddata.TCAgent;

/**
 * 招行支付
 */
public class ZhaoHangPayemnt extends BugtagsBaseActivity implements View.OnClickListener {

	/**
	 * These are the extra keys under which the fields of a jstoapp orderticket link are passed to
	 * TicketBookingActivity.
	 */
	public static final String KEY_JS_BOOKING = "KEY_JS_BOOKING";
	public static final String KEY_ORGCITY = "KEY_ORGCITY";
	public static final String KEY_DSTCITY = "KEY_DSTCITY";
	public static final String KEY_DEPDATE = "KEY_DEPDATE";
	public static final String KEY_ARRDATE = "KEY_ARRDATE";
	public static final String KEY_HCTYPE = "KEY_HCTYPE";

	private static final String JS_FLIGHT_MANAGE = "flightManage";
	private static final String JS_ORDER_TICKET = "orderticket:";

	// 跳转预订机票
	private static final String ORDER_TICKET = "order_ticket",
			GET_KD_COUPON = "get_kd_coupon";
	/**
	 * Unlike the other go_function values, this one is also used in onClick as the boolean extra
	 * key handed to TicketBookingActivity.
	 */
	public static final String ORDER_YLYW = "order_ylyw";

	private Button mBackButton, mHomeButton, mPhoneButton, ticketBtn;
	private WebView mWebView;
	private String goFunction;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhaohang_pay_web);
		SzAirApplication.getInstance().addActivity(this);
		initView();
		initData();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initData() {
		Intent intent = getIntent();
		String payUrl = intent.getStringExtra("pay_url");
		boolean hasBtn = intent.getBooleanExtra("hasBtn", false);
		goFunction = intent.getStringExtra("go_function");
		// hasBtn only allows the button to show; a missing or unrecognised go_function hides it
		// again below, so both extras are needed for it to appear.
		if(hasBtn){
			ticketBtn.setVisibility(View.VISIBLE);
		}else{
			ticketBtn.setVisibility(View.GONE);
		}
		if(ORDER_TICKET.equals(goFunction)){//跳转预订机票
			ticketBtn.setText(R.string.text_order_ticket);
		}else if(ORDER_YLYW.equals(goFunction)){//跳转预订机票
			ticketBtn.setText(R.string.text_order_ticket);
		}else if(GET_KD_COUPON.equals(goFunction)){//跳转值机选座
			ticketBtn.setText(R.string.text_get_kd_coupon);
		}else{
			ticketBtn.setVisibility(View.GONE);
		}


		WebSettings webSettings = mWebView.getSettings();
		// With JavaScript on, page scripts can navigate to jstoapp links, and those reach the app
		// only through shouldOverrideUrlLoading below.
		webSettings.setJavaScriptEnabled(true);

		mWebView.setFocusable(true);
		mWebView.requestFocusFromTouch();

		mWebView.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every path returns true, so the WebView never loads a URL by itself: jstoapp
				// links are consumed here, and other URLs are loaded explicitly with loadUrl so
				// navigation stays inside this view.
				if(url.startsWith("jstoapp:")){
					// 跳转js_flightManage
					if (url.indexOf(JS_FLIGHT_MANAGE) != -1) {
						// 是否登录
						wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance().getWrappedQueryRespVO();
						// A non-null wrappedQueryRespVO held by the application counts as logged
						// in. The flightManage test runs first, so a URL that contains both
						// markers takes this branch.
						if (mQueryRespVO != null) {
							Intent intent = new Intent();
							intent.setClass(ZhaoHangPayemnt.this, TravelOrderActivity.class);
							startActivity(intent);
						} else {
							Intent intent = new Intent();
							intent.setClass(ZhaoHangPayemnt.this, LoginActivity.class);
							startActivity(intent);
						}
						// 跳转js_OrderTicket
					} else if (url.indexOf(JS_ORDER_TICKET) != -1) {
						// For "jstoapp:orderticket:A:B:C:D:DC" the marker is found at 8, so start
						// is 8 + 12 = 20 and the substring is "A:B:C:D:DC".
						int start = url.indexOf(JS_ORDER_TICKET)
								+ JS_ORDER_TICKET.length(); //获取字符串截取的起始角标
						String substring = url.substring(start);
						String[] split = substring.split(":");
						// With fewer than five fields the link is dropped without opening
						// anything. String.split also discards trailing empty fields, so
						// "A:B:C:D:" yields four and is rejected too.
						if (split.length < 5) {
							return true;
						}
						Intent intent = new Intent();
						intent.setClass(ZhaoHangPayemnt.this, TicketBookingActivity.class);
						intent.putExtra(KEY_JS_BOOKING, true);
						intent.putExtra(KEY_ORGCITY, split[0]);
						intent.putExtra(KEY_DSTCITY, split[1]);
						intent.putExtra(KEY_DEPDATE, split[2]);
						intent.putExtra(KEY_ARRDATE, split[3]);
						// Passed as a boolean that is true only when the fifth field is exactly
						// "DC"; any fields after the fifth are ignored.
						intent.putExtra(KEY_HCTYPE, "DC".equals(split[4]));
						startActivity(intent);
					}
				}else{
					mWebView.loadUrl(url);
				}
				return true;
			}
		});
		// The client is installed before this load, so links followed from the first page are
		// already intercepted.
		mWebView.loadUrl(payUrl);
	}

	private void initView() {
		mBackButton = (Button) findViewById(R.id.headTitlePicBackButton);
		mPhoneButton = (Button) findViewById(R.id.headTitlePicPhoneButton);
		mHomeButton = (Button) findViewById(R.id.headTitlePicHomeButton);
		mWebView = (WebView) findViewById(R.id.zh_pay_webview);
		ticketBtn = (Button) findViewById(R.id.ticket_btn);

		mBackButton.setOnClickListener(this);
		mHomeButton.setOnClickListener(this);
		mPhoneButton.setOnClickListener(this);
		ticketBtn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The ticket button reuses the goFunction that initData stored to choose its target; the
		// final else opens TicketBookingActivity with no extras.
		switch (v.getId()) {
			case R.id.headTitlePicBackButton:
				finish();
				break;
			case R.id.headTitlePicHomeButton:
				SzAirApplication.getInstance().exit();
				break;
			case R.id.headTitlePicPhoneButton:
				showPhoneDialog();
				break;
			//立即预订
			case R.id.ticket_btn:
				Intent intent = new Intent();
				if(ORDER_TICKET.equals(goFunction)){//跳转预订机票
					intent.setClass(this, TicketBookingActivity.class);
				}else if(ORDER_YLYW.equals(goFunction)){//跳转预订机票
					intent.setClass(this, TicketBookingActivity.class);
					intent.putExtra(ORDER_YLYW,true);
				}else if(GET_KD_COUPON.equals(goFunction)){//跳转值机选座
					intent.setClass(this, FlightCheckInActivity.class);
					intent.putExtra("flihtcheckin_flag","0");
				}else{
					intent.setClass(this, TicketBookingActivity.class);
				}
				startActivity(intent);
				break;
		}
	}
	/**
	 * 展示拨打电话提示框
	 */
	protected void showPhoneDialog() {
		OnlineAndPhoneDialog helpDialog = new OnlineAndPhoneDialog(this);
		helpDialog.show();
	}
	@Override
	protected void onResume() {
		// TCAgent is notified on resume and pause so its tracking follows the activity lifecycle.
		TCAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		TCAgent.onPause(this);
		super.onPause();
	}
}
