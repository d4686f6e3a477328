/*
 * Deprecated screen with two rows: the first opens ZhaoHangPayemnt on a fixed web address with the
 * hasBtn flag false, the second opens KuaidiActivity.
 */
package com.neusoft.szair.newui.ticket.service;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.more.KuaidiActivity;
import com.neusoft.szair.ui.ticketbooking.ZhaoHangPayemnt;

/**
 * 
 * 叫车
 */
@Deprecated
public class CarServe extends BaseActivity implements View.OnClickListener {

	private RelativeLayout freeCarLayout;
	private RelativeLayout kuaidiLayout;

	/**
	 * Sent as the "pay_url" extra; held per instance and never reassigned in this class.
	 */
	private String FREE_CAR = "http://www.26262662.com/htvn/phone/fromsh.zt?pathway=55501&order_type=0";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.use_car, getString(R.string.park));
		// initView runs only after setTitleBar has been given the screen layout, so the row
		// lookups follow that setup.
		initView();
	}

	private void initView() {
		// Registers this screen with the application object before wiring the rows.
		SzAirApplication.getInstance().addActivity(this);

		freeCarLayout = (RelativeLayout) findViewById(R.id.layout1);
		kuaidiLayout = (RelativeLayout) findViewById(R.id.layout2);

		freeCarLayout.setOnClickListener(this);
		kuaidiLayout.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		// Only the two row ids are handled; any other clicked view starts nothing and intent stays
		// null.
		switch (view.getId()) {
			case R.id.layout1:
				intent = new Intent();
				String pay_url = FREE_CAR;
				intent.putExtra("pay_url", pay_url);
				intent.putExtra("hasBtn", false);
				intent.setClass(CarServe.this, ZhaoHangPayemnt.class);
				startActivity(intent);
				break;
			case R.id.layout2:
				intent = new Intent(this, KuaidiActivity.class);
				startActivity(intent);
				break;
		}

	}

}
