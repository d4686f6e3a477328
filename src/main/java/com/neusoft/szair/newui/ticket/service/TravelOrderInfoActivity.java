/*
 * Shows the travel_order layout under the travel_order_info title and registers itself in the
 * application's activity list. It then looks up the address, name and phone input fields; no other
 * code here reads those fields.
 */
package com.neusoft.szair.newui.ticket.service;

import android.os.Bundle;
import android.widget.EditText;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;

@Deprecated
public class TravelOrderInfoActivity extends BaseActivity {
	private EditText ed_address, ed_name, ed_phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.travel_order, getString(R.string.travel_order_info));
		initView();
	}

	private void initView() {
		SzAirApplication.getInstance().addActivity(this);
		ed_address = (EditText) findViewById(R.id.ed_address);
		ed_name = (EditText) findViewById(R.id.ed_name);
		ed_phone = (EditText) findViewById(R.id.ed_phone);
	}
}
