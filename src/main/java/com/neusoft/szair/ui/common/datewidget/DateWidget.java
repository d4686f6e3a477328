/*
 * Lets the user type any date, checks it strictly against yyyy-MM-dd and hands it back to the
 * caller. The "type" extra picks the result code and extra key, and any type other than 1 is
 * treated as 0.
 */
package com.neusoft.szair.ui.common.datewidget;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 任意日期（含过去）的选择页。"type" 为 0 时以结果码 0 和 "check_in" 返回，为 1 时以结果码 1 和 "check_out" 返回。
 */
public class DateWidget extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.date_widget, getString(R.string.chooseDate));
		final int type = getIntent().getIntExtra("type", 0);
		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		// Strict parsing rejects dates such as 2023-02-30 instead of rolling them into March.
		format.setLenient(false);
		final EditText input = (EditText) findViewById(R.id.date_widget_input);
		input.setText(format.format(new Date()));
		findViewById(R.id.date_widget_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String date = input.getText().toString().trim();
				try {
					// Parsing and then formatting normalizes the text, e.g. "2024-1-5" comes back
					// as "2024-01-05".
					date = format.format(format.parse(date));
				} catch (Exception e) {
					UiUtil.showToast(R.string.date_widget_error);
					// Stays open so the user can correct the input.
					return;
				}
				Intent data = new Intent();
				data.putExtra(type == 1 ? "check_out" : "check_in", date);
				setResult(type == 1 ? 1 : 0, data);
				finish();
			}
		});
	}
}
