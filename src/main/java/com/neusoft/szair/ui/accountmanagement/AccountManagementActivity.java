/*
 * Shows the account menu and sends each of its three rows to its own screen. onCreate inflates the
 * layout, initUI looks up the rows, setListener makes this activity their click handler, and
 * onClick picks the target activity from the tapped view's id.
 */
package com.neusoft.szair.ui.accountmanagement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.common.BugtagsBaseActivity;

/**
 * 用户管理
 */
public class AccountManagementActivity extends BugtagsBaseActivity implements
		View.OnClickListener {
	private RelativeLayout personLayout, myecouponsLayout, commonmanagementLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_activity);
		// initUI must run before setListener, because setListener dereferences the fields initUI
		// fills; in the reverse order it throws a NullPointerException.
		initUI();
		setListener();
	}
	
	void initUI(){
		personLayout = (RelativeLayout)findViewById(R.id.personLayout);
		myecouponsLayout = (RelativeLayout)findViewById(R.id.myecouponsLayout);
		commonmanagementLayout = (RelativeLayout)findViewById(R.id.commonmanagementLayout);
	}
	void setListener(){
		personLayout.setOnClickListener(this);
		myecouponsLayout.setOnClickListener(this);
		commonmanagementLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// A fresh explicit Intent is built on each click; ids other than the three rows fall to
		// default and start nothing.
		switch (v.getId()) {
		case R.id.personLayout:
			intent.setClass(this, PersonManagementActivity.class);
			startActivity(intent);
			break;
		case R.id.myecouponsLayout:
			intent.setClass(this, My_E_TicketActivity.class);
			startActivity(intent);
			break;
		case R.id.commonmanagementLayout:
			intent.setClass(this, CommonManagementActivity.class);
			startActivity(intent);
			break;
		default:
			
			break;
		
		}
		
	}
}
