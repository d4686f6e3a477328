/*
 * Lets a member choose a start and end date for mileage re-credit and open the add-detail screen.
 * The start defaults to the first day of the previous month, and the end to today's date from
 * DateUtils. Tapping either the year or the month-day view of one side opens DateWidget for a
 * result, and the request code decides which side is updated. The returned "check_in" string is
 * parsed with one format and shown as separate year and month-day texts.
 */
package com.neusoft.szair.ui.newui.member;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.datewidget.DateWidget;
import com.neusoft.szair.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 里程补登的页面
 * 
 */
public class MileageFillupActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * These codes are matched in onActivityResult to route the picked date to the start side or
	 * the end side.
	 */
	private final int REQUEST_CODE_START_DATE = 1;
	private final int REQUEST_CODE_END_DATE = 2;
	private TextView tv_start_year, tv_end_year, tv_start_month_day,
			tv_end_month_day, tv_fillup_note;
	private Button btn_add;
	private ListView lv_mileage_data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.layout_phoenix_mileage_fill_up,
				getString(R.string.label_mileage_re_checkin));
		initView();
	}

	private void initView() {
		SzAirApplication.getInstance().addActivity(this);
		tv_start_year = (TextView) findViewById(R.id.tv_start_year);
		tv_end_year = (TextView) findViewById(R.id.tv_end_year);
		tv_start_month_day = (TextView) findViewById(R.id.tv_start_month_day);
		tv_end_month_day = (TextView) findViewById(R.id.tv_end_month_day);
		tv_fillup_note = (TextView) findViewById(R.id.tv_fillup_note);
		btn_add = (Button) findViewById(R.id.btn_add);
		lv_mileage_data = (ListView) findViewById(R.id.lv_mileage_data);

		// 设置默认日期显示
		Calendar cal = Calendar.getInstance();
		// Calendar.add rolls the year, so in January the start becomes the first of December of
		// the previous year.
		cal.add(Calendar.MONTH, -1);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		Date startDate = cal.getTime();
		setDate(startDate, true);
		setDate(DateUtils.getTodayDate(), false);

		// 控件监听
		tv_start_year.setOnClickListener(this);
		tv_end_year.setOnClickListener(this);
		tv_start_month_day.setOnClickListener(this);
		tv_end_month_day.setOnClickListener(this);
		tv_fillup_note.setOnClickListener(this);
		btn_add.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The year view and the month-day view of one side open the same picker with the same
		// request code.
		case R.id.tv_start_year:
		case R.id.tv_start_month_day:
			Intent intent = new Intent(this, DateWidget.class);
			startActivityForResult(intent, REQUEST_CODE_START_DATE);
			break;
		case R.id.tv_end_year:
		case R.id.tv_end_month_day:
			Intent intent1 = new Intent(this, DateWidget.class);
			startActivityForResult(intent1, REQUEST_CODE_END_DATE);
			break;
		case R.id.btn_add:
			// The detail screen opens without receiving the chosen start or end dates.
			Intent intent3 = new Intent(this, MileageFillupDetailActivity.class);
			startActivity(intent3);
			break;
		default:
			break;
		}
	}

	/**
	 * 设置显示的格式化日期
	 */
	private void setDate(String dateStr, boolean isStartDate) {
		// The text is parsed with date_format2, then re-formatted into a year part and a month-day
		// part. Any exception, such as unparseable or null input, is printed and leaves both views
		// unchanged.
		SimpleDateFormat format = new SimpleDateFormat(
				getString(R.string.date_format2));
		try {
			Date date = format.parse(dateStr);
			format = new SimpleDateFormat(getString(R.string.date_format_year));
			// Despite its name, month holds the year-formatted text, while mm holds the month-day
			// text.
			String month = format.format(date);
			format = new SimpleDateFormat(
					getString(R.string.date_format_month_day));
			String mm = format.format(date);
			if (isStartDate) {
				tv_start_year.setText(month);
				tv_start_month_day.setText(mm);
			} else {
				tv_end_year.setText(month);
				tv_end_month_day.setText(mm);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置显示的格式化日期
	 */
	private void setDate(Date date, boolean isStartDate) {
		// Same display step as the String overload, but without parsing, for callers that already
		// hold a Date.
		try {
			SimpleDateFormat format = new SimpleDateFormat(
					getString(R.string.date_format_year));
			String month = format.format(date);
			format = new SimpleDateFormat(
					getString(R.string.date_format_month_day));
			String mm = format.format(date);
			if (isStartDate) {
				tv_start_year.setText(month);
				tv_start_month_day.setText(mm);
			} else {
				tv_end_year.setText(month);
				tv_end_month_day.setText(mm);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a non-null result Intent updates the views. resultCode is not consulted, so any
		// returned data is applied.
		if (data != null) {
			if (requestCode == REQUEST_CODE_START_DATE) {
				// Both request codes read the same "check_in" extra and differ only in which side
				// they update.
				String checkIn = data.getStringExtra("check_in");
				setDate(checkIn, true);
			}
			if (requestCode == REQUEST_CODE_END_DATE) {
				String checkIn = data.getStringExtra("check_in");
				setDate(checkIn, false);
			}
		}
	}
}
