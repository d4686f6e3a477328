/*
 * Base screen that places each subclass layout inside a shared frame with a title bar, and reports
 * lifecycle and uncaught-exception events to TCAgent. onCreate installs the frame first. A
 * subclass then calls setTitleBar, which inflates the subclass layout into the frame's content
 * area, looks up the header buttons and wires the back, phone and home actions. The listener
 * methods are protected, so a subclass can replace any of them.
 */
package com.neusoft.szair.ui.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.login.LoginActivity;
import com.neusoft.szair.ui.newui.OnlineAndPhoneDialog;
import com.tendcloud.tenddata.TCAgent;

public class BaseActivity extends BugtagsBaseActivity {

	protected Button headTitleBackButton;
	protected LinearLayout normalHeadLayout;
	protected TextView headTitleTextView;
	protected Button headTitleIndexButton;
	protected Button headTitlePhoneButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The frame layout must be set here, before any subclass calls setTitleBar, because
		// baseSetContentView and initView look up views inside it.
		setContentView(R.layout.base_activity);
		TCAgent.setReportUncaughtExceptions(true);
	}

	protected void setTitleBar(int layoutResID, String head) {
		// Order matters: the header fields are found before the listener methods use them, which
		// would otherwise throw a NullPointerException. An empty or null head leaves the frame's
		// existing title text.
		baseSetContentView(layoutResID);
		initView();
		backListener();
		phoneListener();
		indexListener();
		customerListener();
		if (!TextUtils.isEmpty(head)) {
			setTitleText(head);
		}
	}

	private void initView() {
		headTitleBackButton = (Button) findViewById(R.id.headTitleBackButton);
		headTitleTextView = (TextView) findViewById(R.id.headTitleTextView);
		headTitleIndexButton = (Button) findViewById(R.id.headTitleIndexButton);
		headTitlePhoneButton = (Button) findViewById(R.id.headTitlePhoneButton);
		normalHeadLayout = (LinearLayout) findViewById(R.id.normalHeadLayout);
	}

	private void baseSetContentView(int layoutResID) {
		LinearLayout llContent = (LinearLayout) findViewById(R.id.contentLayout);
		// The view is inflated with a null parent, so layout parameters on the child's root are
		// not applied before it is appended to the content area.
		View v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutResID, null);
		llContent.addView(v);
	}

	protected void setTitleText(String head) {
		headTitleTextView.setText(head);
	}

	protected void backListener() {
		headTitleBackButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	protected void indexListener() {
		headTitleIndexButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				SzAirApplication.getInstance().exit();
			}
		});
	}

	protected void phoneListener() {
		headTitlePhoneButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				showPhoneDialog();
			}

		});
	}

	/**
	 * Empty hook, called last by setTitleBar, for subclasses that add their own header behaviour.
	 */
	protected void customerListener() {

	}

	protected void showPhoneDialog() {
		OnlineAndPhoneDialog helpDialog = new OnlineAndPhoneDialog(BaseActivity.this);
		helpDialog.show();
	}

	protected void hidePhoneButton() {
		// After the phone button is hidden, the title block gets weight 1 and a 20-pixel left
		// margin so it fills the freed space.
		headTitlePhoneButton.setVisibility(View.GONE);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		param.gravity = Gravity.CENTER_VERTICAL;
		param.weight = 1;
		param.setMargins(20, 0, 0, 0);
		normalHeadLayout.setLayoutParams(param);
	}
	
	/**
	 * 在线客服
	 */
	private void toCustomer() { 
		if (SzAirApplication.getInstance().getWrappedQueryRespVO() != null) {
			Intent intent = new Intent(this, CustomerActivity.class);
			startActivity(intent);
		} else { 
			Intent intentLogin = new Intent(this,LoginActivity.class);
			intentLogin.putExtra("exemptlogin_function_call", 211);
			startActivity(intentLogin);
		}

	}

	@Override
	protected void onResume() {
		TCAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		TCAgent.onPause(this);
		super.onPause();
	}
}
