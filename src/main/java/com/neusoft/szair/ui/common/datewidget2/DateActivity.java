/*
 * Date picker that shows twelve months in a list, each month drawn as a grid of day cells. On
 * creation it loads a date-keyed holiday and festival table from the private file "calendar" and
 * reads the launching intent's extras: type, flight_dynamic, last_date and, in check-out mode,
 * time. It then scrolls the list to the month of the last chosen date. MyDateAdapter works out the
 * first day of each row's month and hands it to a new MyMonthAdapter, which marks past, selected,
 * weekend and holiday days. Tapping an allowed day puts it in the result intent and finishes the
 * activity.
 */
package com.neusoft.szair.ui.common.datewidget2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.model.soap.SOAPConstants;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.util.DateUtils;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DateActivity extends BaseActivity {

	/**
	 * The "type" extra is compared against these two values. A missing extra leaves type at 0,
	 * which means check-in mode. The result codes passed to setResult use the same numbers.
	 */
	public static final int CHECK_IN = 0;
	private final int CHECK_OUT = 1;

	/**
	 * Set only in check-out mode, from the "time" extra. It is the first month of the list and the
	 * earliest day that can be picked.
	 */
	private Calendar calOutwayDate;

	private int type;
	/**
	 * Keys use the "yyyy-MM-dd" format, so they match the date strings the day cells build for
	 * lookup.
	 */
	private Map<String, DateVo> dateMap;
	/**
	 * The day drawn as selected. Without a last_date extra, or if parsing it fails, it stays at
	 * the current moment.
	 */
	private Calendar lastCalSelected;
	/** 航班动态跳转标记 */
	private boolean isFlightDynamic = false;

	/** 是否在列表首位显示上个月 */
	private boolean isShowLastMonth = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.layout_low_price_date,
				getString(R.string.chooseDate));
		initView();
	}

	private void initView() {
		// initDate runs first because the adapters read dateMap while drawing cells.
		initDate();
		Intent intent = getIntent();
		if (intent.hasExtra("type")) {
			type = getIntent().getExtras().getInt("type");
		}
		// 航班动态标记
		if (intent.hasExtra("flight_dynamic")) {
			isFlightDynamic = getIntent().getExtras().getBoolean(
					"flight_dynamic", false);
		}

		SzAirApplication.getInstance().addActivity(this);

		if (intent.hasExtra("last_date")) {
			String lastSelected = intent.getExtras().getString("last_date");
			lastCalSelected = Calendar.getInstance();
			try {
				lastCalSelected.setTime(new SimpleDateFormat("yyyy-MM-dd")
						.parse(lastSelected));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			lastCalSelected = Calendar.getInstance();
		}

		int offset = 0;
		// Offset is the number of rows from the list's first month to the month of
		// lastCalSelected. Example: a first month with index 10 and a last choice in month 1 of
		// the next year gives 12 + (1 - 10) = 3. If "time" is missing or cannot be parsed, the
		// exception is swallowed and offset stays 0.
		try {

			if (type == CHECK_OUT) {
				String time = getIntent().getExtras().getString("time");
				calOutwayDate = Calendar.getInstance();
				calOutwayDate.setTime(new SimpleDateFormat("yyyy-MM-dd")
						.parse(time));
				int lastYear = lastCalSelected.get(Calendar.YEAR);
				int lastMonth = lastCalSelected.get(Calendar.MONTH);
				int curYear = calOutwayDate.get(Calendar.YEAR);
				int curMonth = calOutwayDate.get(Calendar.MONTH);
				offset = (lastYear - curYear) * 12 + (lastMonth - curMonth);
			} else {
				int lastYear = lastCalSelected.get(Calendar.YEAR);
				int lastMonth = lastCalSelected.get(Calendar.MONTH);
				Calendar curCalendar = Calendar.getInstance();

				// In flight-dynamic mode on the first of the month, the list starts one month
				// earlier so that yesterday's cell can be reached. The base month moves back by
				// one so the offset still counts from row 0.
				if (isFlightDynamic
						&& curCalendar.get(Calendar.DAY_OF_MONTH) == 1) {
					curCalendar.add(Calendar.MONTH, -1);
					isShowLastMonth = true;
				} else {
					isShowLastMonth = false;
				}

				int curYear = curCalendar.get(Calendar.YEAR);
				int curMonth = curCalendar.get(Calendar.MONTH);

				offset = (lastYear - curYear) * 12 + (lastMonth - curMonth);
			}

		} catch (Exception e) {
		}

		ListView lv_date = (ListView) findViewById(R.id.lv_date);
		lv_date.setAdapter(new MyDateAdapter());

		lv_date.setSelection(offset);
	}

	/**
	 * Reads the whole file into a buffer sized by available() and expects a JSON array of objects
	 * with date, festival and holiday strings. dateMap is created before anything can fail, so it
	 * is never null for the day cells. Entries read before a failure are kept. Any failure, such
	 * as a missing file, bad JSON or a missing key, deletes the calendar_update file under
	 * APP_PATH.
	 */
	private void initDate() {
		try {
			dateMap = new HashMap<String, DateVo>();
			FileInputStream fis = openFileInput("calendar");
			int length = fis.available();
			byte[] buffer = new byte[length];
			fis.read(buffer);
			String res = EncodingUtils.getString(buffer, "UTF-8");
			fis.close();
			JSONTokener jsonParser = new JSONTokener(res);
			JSONArray array = (JSONArray) jsonParser.nextValue();
			for (int i = 0; i < array.length(); i++) {
				JSONObject json = array.getJSONObject(i);
				String date = json.getString("date");
				String festival = json.getString("festival");
				String holiday = json.getString("holiday");
				dateMap.put(date, new DateVo(date, festival, holiday));
			}
		} catch (Exception e) {
			// 删除文件
			File file = new File(SOAPConstants.APP_PATH + "calendar_update");
			if (file.exists()) {
				file.delete();
			}
		}
	}

	/**
	 * Always twelve rows. Each row's month is derived from its position, not stored.
	 */
	private class MyDateAdapter extends BaseAdapter {

		private static final String MONTH_FORMAT = "yyyy年MM月";
		private SimpleDateFormat monthFormat = new SimpleDateFormat(
				MONTH_FORMAT);

		@Override
		public int getCount() {
			return 12;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(DateActivity.this).inflate(
						R.layout.layout_low_price_date_month, null);
				viewHolder = new ViewHolder();
				viewHolder.tv_month = (TextView) convertView
						.findViewById(R.id.tv_month);
				viewHolder.gv_month = (GridView) convertView
						.findViewById(R.id.gv_month);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			Calendar month = Calendar.getInstance();
			// In check-out mode, row 0 is the month of the outward date. Otherwise row 0 is the
			// current month, or the previous month when isShowLastMonth is set. The day is then
			// set to 1 so the grid starts on the first.
			if (type == CHECK_OUT) {
				month.setTime(calOutwayDate.getTime());
				month.add(Calendar.MONTH, position);
				month.set(Calendar.DAY_OF_MONTH, 1);
			} else {

				if (isShowLastMonth) {
					month.add(Calendar.MONTH, position - 1);
				} else {
					month.add(Calendar.MONTH, position);
				}

				month.set(Calendar.DAY_OF_MONTH, 1);
			}

			viewHolder.tv_month.setText(monthFormat.format(month.getTime()));
			// Each bind gets a new day adapter, which keeps this Calendar and changes its day
			// while drawing.
			viewHolder.gv_month.setAdapter(new MyMonthAdapter(month));
			return convertView;
		}

		class ViewHolder {
			public TextView tv_month;
			public GridView gv_month;
		}
	}

	private class MyMonthAdapter extends BaseAdapter {

		private Calendar month;
		private int numBlank;
		private int sum;

		private MyMonthAdapter(Calendar month) {
			this.month = month;
			// DAY_OF_WEEK counts from Sunday as 1, so the grid is Sunday-first. A month starting
			// on a Wednesday (4) gets 3 leading blanks.
			numBlank = month.get(Calendar.DAY_OF_WEEK) - 1;
			Calendar nextMonth = Calendar.getInstance();
			nextMonth.setTime(month.getTime());
			nextMonth.add(Calendar.MONTH, 1);
			// Cell count is blanks plus days in the month. For example, 31 days plus 3 blanks
			// gives 34 cells.
			sum = month.getActualMaximum(Calendar.DAY_OF_MONTH)
					+ numBlank;
		}

		@Override
		public int getCount() {
			return sum;
		}

		@Override
		public Object getItem(int position) {
			// Zero-based day index. It is negative for the leading blanks.
			return position - numBlank;
		}

		@Override
		public long getItemId(int position) {
			return position - numBlank;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			if (convertView == null) {
				convertView = LayoutInflater.from(DateActivity.this).inflate(
						R.layout.layout_low_price_date_day, null);
				viewHolder = new ViewHolder();
				viewHolder.tv_xiu_or_ban = (TextView) convertView
						.findViewById(R.id.tv_xiu_or_ban);
				viewHolder.tv_day = (TextView) convertView
						.findViewById(R.id.tv_day);
				viewHolder.tv_price = (TextView) convertView
						.findViewById(R.id.tv_price);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Example: with 3 blanks, position 5 is day 3.
			if (position >= numBlank) {
				viewHolder.tv_day.setVisibility(View.VISIBLE);
				// The shared month Calendar is changed for every cell. The date string is captured
				// as final right away so the click listener keeps this cell's day.
				month.set(Calendar.DAY_OF_MONTH, position - numBlank + 1);
				int banOrXiu = 0;
				boolean isSelected = false;
				boolean isWeekend = false;
				final String date = new SimpleDateFormat("yyyy-MM-dd")
						.format(month.getTime());
				int week = month.get(Calendar.DAY_OF_WEEK);
				if (week == Calendar.SUNDAY || week == Calendar.SATURDAY) {
					isWeekend = true;
				}
				// A day counts as selected when both day-of-year and year match.
				if (month.get(Calendar.DAY_OF_YEAR) == lastCalSelected
						.get(Calendar.DAY_OF_YEAR)
						&& month.get(Calendar.YEAR) == lastCalSelected
								.get(Calendar.YEAR)) {
					isSelected = true;
				}

				// -1 早于今天或早于去程日期, 0 今天, 1 以后的日期
				int beforeOrAfter;
				// && binds tighter than ||. A day is unavailable if, in check-out mode, it falls
				// before the outward date, or, in either mode, DateUtils reports it as before
				// today.
				if (type == CHECK_OUT && month.before(calOutwayDate)
						|| DateUtils.isBefore(month)) {
					beforeOrAfter = -1; // 无法选择
				} else if (DateUtils.isToday(month)) {
					beforeOrAfter = 0;
				} else {
					beforeOrAfter = 1;
				}

				// A table entry replaces the number with the festival name when one exists. It
				// also overrides the "today" label. The holiday text is compared with the xiu and
				// ban strings, giving 2 and 1 respectively.
				if (dateMap.containsKey(date)) {
					DateVo dateVo = dateMap.get(date);
					String festival = dateVo.getFestival();
					if (TextUtils.isEmpty(festival)) {
						viewHolder.tv_day.setText(String.valueOf(position
								- numBlank + 1));
					} else {
						viewHolder.tv_day.setText(festival);
					}
					String holiday = dateVo.getHoliday();
					if (getResources().getString(R.string.xiu)
							.equals(holiday)) {
						banOrXiu = 2;
					} else if (getResources().getString(R.string.ban).equals(
							holiday)) {
						banOrXiu = 1;
					}
					viewHolder.tv_xiu_or_ban.setText(holiday);
				} else {
					if (beforeOrAfter == 0) {
						viewHolder.tv_day.setText(R.string.today);
					} else {
						viewHolder.tv_day.setText(String.valueOf(position
								- numBlank + 1));
					}
				}

				// 航班动态时昨天仍可选
				boolean isBefore = false;
				if (beforeOrAfter == -1) {
					if (isFlightDynamic
							&& date.equals(DateUtils.getYesterdayDate())) {
						isBefore = false;
					} else {
						isBefore = true;
					}
				}

				// Past days use the history colour for the number, price and badge.
				if (isBefore) {
					viewHolder.tv_day.setTextColor(getResources().getColor(
							R.color.text_color_date_history));
					viewHolder.tv_price
							.setTextColor(getResources().getColor(
									R.color.text_color_date_history));

					if (banOrXiu != 0) {
						viewHolder.tv_xiu_or_ban
								.setBackgroundResource(R.drawable.bg_calendar_xiu_history);

						viewHolder.tv_xiu_or_ban.setTextColor(getResources()
								.getColor(R.color.text_color_date_history));
					}
				} else {
					// Order of styling: selected first, then holiday type 2, then type 1, then
					// weekend, then plain. A selected cell gets the selected background and white
					// text.
					if (isSelected) {
						convertView
								.setBackgroundColor(getResources()
										.getColor(
												R.color.text_color_xiu_selected));
						if (banOrXiu == 2) {
							viewHolder.tv_xiu_or_ban
									.setBackgroundResource(R.drawable.bg_calendar_xiu_selected);
							viewHolder.tv_xiu_or_ban
									.setTextColor(Color.WHITE);
						} else if (banOrXiu == 1) {
							viewHolder.tv_xiu_or_ban
									.setTextColor(getResources()
											.getColor(R.color.text_color_ban));
							viewHolder.tv_xiu_or_ban
									.setBackgroundResource(R.drawable.bg_calendar_ban);
						}
						viewHolder.tv_day.setTextColor(Color.WHITE);
						viewHolder.tv_price.setTextColor(Color.WHITE);
					} else if (banOrXiu == 2) {
						viewHolder.tv_xiu_or_ban
								.setTextColor(getResources().getColor(
										R.color.text_color_xiu));
						viewHolder.tv_xiu_or_ban
								.setBackgroundResource(R.drawable.bg_calendar_xiu);
						viewHolder.tv_day.setTextColor(getResources()
								.getColor(R.color.text_color_xiu));
						viewHolder.tv_price
								.setTextColor(getResources()
										.getColor(
												R.color.text_color_price_normal));
					} else if (banOrXiu == 1) {
						viewHolder.tv_xiu_or_ban
								.setTextColor(getResources()
										.getColor(R.color.text_color_ban));
						viewHolder.tv_xiu_or_ban
								.setBackgroundResource(R.drawable.bg_calendar_ban);
						viewHolder.tv_day.setTextColor(getResources()
								.getColor(R.color.text_color_date_normal));
						viewHolder.tv_price
								.setTextColor(getResources()
										.getColor(
												R.color.text_color_price_normal));
					} else if (isWeekend) {
						viewHolder.tv_day.setTextColor(getResources()
								.getColor(R.color.text_color_xiu));
						viewHolder.tv_price
								.setTextColor(getResources()
										.getColor(
												R.color.text_color_price_normal));
					} else {
						viewHolder.tv_day.setTextColor(getResources()
								.getColor(R.color.text_color_date_normal));
						viewHolder.tv_price
								.setTextColor(getResources()
										.getColor(
												R.color.text_color_price_normal));
					}
				}
				// The captured date is parsed again with the date_format2 pattern. A parse failure
				// is swallowed, so the tap does nothing. Check-in mode accepts days not before
				// today, plus yesterday in flight-dynamic mode, and returns code 0 with extra
				// "check_in". Check-out mode accepts days not before the outward date and returns
				// code 1 with extra "check_out". Any other tap leaves the screen open.
				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							Calendar selectCalendar = Calendar.getInstance();
							selectCalendar.setTime(new SimpleDateFormat(
									getString(R.string.date_format2))
									.parse(date));
							if (type == CHECK_IN) {
								if (!DateUtils.isBefore(selectCalendar)) {
									Intent returnIntent = new Intent();
									returnIntent.putExtra("check_in", date);
									setResult(0, returnIntent);
									finish();
								} else if (isFlightDynamic
										&& date.equals(DateUtils
												.getYesterdayDate())) {
									Intent returnIntent = new Intent();
									returnIntent.putExtra("check_in", date);
									setResult(0, returnIntent);
									finish();
								}
							} else if (type == CHECK_OUT) {
								if (!selectCalendar.before(calOutwayDate)) {
									Intent returnIntent = new Intent();
									returnIntent.putExtra("check_out", date);
									setResult(1, returnIntent);
									finish();
								}
							}
						} catch (Exception e) {
						}
					}
				});
			} else {
				// Leading blank cells hide the day text and are made non-clickable.
				viewHolder.tv_day.setVisibility(View.INVISIBLE);
				convertView.setClickable(false);
			}
			return convertView;
		}

		class ViewHolder {
			public TextView tv_xiu_or_ban;
			public TextView tv_day;
			public TextView tv_price;
		}
	}

	/**
	 * Callback that receives queried prices as a map from string keys to string values.
	 */
	public interface CalendarPriceQueryListener {
		void querySuccess(Map<String, String> prices);
	}
}
