/*
 * Shows the outcome of a ticket check. It reads the "ticketNum" and "result" extras put in by
 * either checking screen. It then fills one TextView with the success or failure text, with "@" in
 * that text replaced by the ticket number.
 */
package com.renrilin.sz.ui.ticketcheck;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.renrilin.sz.ui.common.UiUtil;

/**
 * 机票验证结果页面
 */
public class TicketCheckResultActivity extends Activity {

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticket_check_result_activity);
		UiUtil.customeTitle(this, this.getResources().getString(
				R.string.lab_ticket_check));

		String ticketNum = (String) getIntent().getExtras().getSerializable(
				"ticketNum");// 机票号
		Boolean result = (Boolean) getIntent().getExtras().getSerializable(
				"result"); // 验证结果

		TextView v = (TextView) this.findViewById(R.id.TicketCheckResultDetail);
		String detail;
		// The failure branch first replaces "@" in ticketcheck_ticket_result_fails, then appends
		// the ticketcheck_ticket_result_fails1 text unchanged.
		if (result) {
			detail = getText(R.string.ticketcheck_ticket_result_success)
					.toString().replace("@", ticketNum);
		} else {
			detail = getText(R.string.ticketcheck_ticket_result_fails)
					.toString().replace("@", ticketNum)
					+ getText(R.string.ticketcheck_ticket_result_fails1);
		}
		v.setText(detail);
	}

}
