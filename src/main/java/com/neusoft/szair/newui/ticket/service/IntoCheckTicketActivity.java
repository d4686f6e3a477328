/*
 * Entry screen for date changes with two buttons. One opens ChangeDateActivity; the other opens
 * ZhaoHangPayemnt on a web address, adding the user id the application returns when it is
 * non-empty.
 */
package com.neusoft.szair.newui.ticket.service;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.newui.ChangeDateActivity;
import com.neusoft.szair.ui.ticketbooking.ZhaoHangPayemnt;

/**
 * 
 * 改期入口
 */
public class IntoCheckTicketActivity extends BaseActivity  implements View.OnClickListener {

	private LinearLayout btn1;
	private LinearLayout btn2;
	/**
	 * Only the first button sets this field; the second button builds its own local Intent
	 * instead.
	 */
	public Intent intent;
	private String URL_CHECK_TICKET = "https://m.airline.example/weixin_front/changeFlight.do?method=index&platid=android";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.into_check_ticket, getString(R.string.title_change_date));
		initView();
	}

	private void initView() {
		SzAirApplication.getInstance().addActivity(this);

		btn1 = (LinearLayout) findViewById(R.id.check_ticket_btn);
		btn2 = (LinearLayout) findViewById(R.id.check_ticket_btn2);

		btn1.setOnClickListener(this);
		btn2.setOnClickListener(this);

	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.check_ticket_btn:
				this.intent = new Intent(this, ChangeDateActivity.class);
				startActivity(this.intent);

				break;
			case R.id.check_ticket_btn2: {
				String userId = SzAirApplication.getInstance().getUserId_2();
				String url = URL_CHECK_TICKET;
				// The base address already carries a query string, so the id is appended with an
				// ampersand; e.g. id "42" adds "&userid=42", while null or empty leaves the
				// address unchanged.
				if (!TextUtils.isEmpty(userId)) {
					url += "&userid=" + userId;
				}
				
				Intent intent = new Intent();
				intent.putExtra("pay_url", url);
				// hasBtn false is sent alongside the address, the same pair of extras CarServe
				// passes when it opens this screen.
				intent.putExtra("hasBtn", false);
				intent.setClass(this, ZhaoHangPayemnt.class);
				startActivity(intent);
				break;
			}
		}

	}

}
