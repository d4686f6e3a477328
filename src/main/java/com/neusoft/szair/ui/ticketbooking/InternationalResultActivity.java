/*
 * Shows the international flight results passed in by the starting Intent, and lets the user
 * re-sort them by departure time or price or search the previous or next day. onCreate resolves
 * the two city codes for the title, then initUI binds the views and getRequestDate builds the
 * adapter from the serialized result. A day change first opens a dialog with a fetched captcha
 * image. queryFlight then sends the request, and on success refreshListView hands the new result
 * to the adapter. The click handlers, the sort helpers and the adapter share the flight list, the
 * two sort flags and the selected row index.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.control.InternationalTicketCtrl;
import com.neusoft.szair.control.M3DCaptchaCtrl;
import com.neusoft.szair.model.internation.InternationalFight;
import com.neusoft.szair.model.internation.InternationalFightSearchResult;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * 国际机票搜索结果界面
 * 
 */
public class InternationalResultActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	// 排序方式
	private ListView listView;
	private LinearLayout timeSortLayout;
	private LinearLayout priceSortLayout;
	private ImageView timeSortImage;
	private ImageView priceSortImage;
	private TextView timeSortText;
	private TextView priceSortText;
	// 当前的起飞城市三字码
	private String mStartCityCode;
	// 当前的抵达城市三字码
	private String mArriveCityCode;
	// 国际查询结果模型
	private InternationalFightSearchResult mFlightSearchResultVO;
	// 国际Dc 航班选择列表
	private List<InternationalFight> mFlightlist;
	// 国际Dc 航班选择适配器
	private InternationalFlightCheckAdapterNew mFlightCheckAdapter;
	// 是否按价格升序排序
	private boolean mIsPriceAsc;
	// 是否按时间升序排序
	private boolean mIsTimeAsc;
	// 出发日期
	private TextView fly_date;
	// 前一天后一天
	private View preDayLayout, nextDayLayout;
	/**
	 * The date being shown and searched, in the date_format2 pattern. It comes from the Intent and
	 * is replaced only after a successful day query.
	 */
	private String queryDate;
	/**
	 * Index of the expanded row, or -1 when no row is expanded. It is reset to -1 after each sort
	 * because the rows move.
	 */
	private int mCurrentPosition = -1;

	private View rl_go_back;
	private TextView tv_start_time;
	private TextView tv_end_time;
	private TextView tv_time;

	private View ll_go_or_back;
	private TextView tv_no_flight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both codes must resolve in DicDataCityCtrl, because _FULL_NAME here and _AIRPORT later
		// are read straight from the lookup result.
		mStartCityCode = getIntent().getStringExtra("startCode");
		mArriveCityCode = getIntent().getStringExtra("arriveCode");
		String startCity = DicDataCityCtrl.getInstance().getCityByShortName(mStartCityCode)._FULL_NAME;
		String arriveCity = DicDataCityCtrl.getInstance().getCityByShortName(mArriveCityCode)._FULL_NAME;

		StringBuffer titlt = new StringBuffer();
		titlt.append(startCity).append(this.getString(R.string.cut)).append(arriveCity);
		// The content layout is set here, before initUI runs its findViewById calls against it.
		this.setTitleBar(R.layout.international_result_activity, titlt.toString());

		initUI();
	}

	void initUI() {
		SzAirApplication.getInstance().addActivity(this);
		listView = (ListView) findViewById(R.id.international_flight_listview);
		timeSortLayout = (LinearLayout) findViewById(R.id.timeSortLayout);
		priceSortLayout = (LinearLayout) findViewById(R.id.priceSortLayout);
		timeSortImage = (ImageView) findViewById(R.id.timeSortImage);
		priceSortImage = (ImageView) findViewById(R.id.priceSortImage);
		timeSortText = (TextView) findViewById(R.id.timeSortText);
		priceSortText = (TextView) findViewById(R.id.priceSortText);
		 rl_go_back = findViewById(R.id.rl_go_back);
		tv_start_time = (TextView) findViewById(R.id.tv_start_time);
		tv_end_time = (TextView) findViewById(R.id.tv_end_time);
		tv_time = (TextView) findViewById(R.id.tv_time);

		 ll_go_or_back = findViewById(R.id.ll_go_or_back);
		preDayLayout = findViewById(R.id.preDayLayout);
		nextDayLayout = findViewById(R.id.nextDayLayout);
		fly_date = (TextView) findViewById(R.id.fly_date);
		preDayLayout.setOnClickListener(this);
		nextDayLayout.setOnClickListener(this);
		
		tv_no_flight = (TextView) findViewById(R.id.tv_no_flight);

		// A round trip shows both dates and the day count and hides the previous/next-day bar. A
		// one-way search shows only the bar with the single date.
		boolean isGoBack = getIntent().getBooleanExtra("is_go_back", false);
		queryDate = getIntent().getStringExtra("start_time");
		String endTime = getIntent().getStringExtra("back_time");
		if (isGoBack) {
			rl_go_back.setVisibility(View.VISIBLE);
			 ll_go_or_back.setVisibility(View.GONE);
			tv_start_time.setText(queryDate + DateUtils.getWeek(queryDate));
			tv_end_time.setText(endTime + DateUtils.getWeek(endTime));
			tv_time.setText(DateUtils.daysInterval(queryDate, endTime) + "天");

		} else {
			rl_go_back.setVisibility(View.GONE);
			 ll_go_or_back.setVisibility(View.VISIBLE);
			fly_date.setText(queryDate);
		}

		// 按照时间排序按钮
		timeSortLayout.setOnClickListener(this);
		// 按照价格排序按钮
		priceSortLayout.setOnClickListener(this);
		// Any exception while reading the passed result is printed and swallowed, so the screen
		// still opens.
		try {
			getRequestDate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 航班结果列表的点击事件
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		mFlightCheckAdapter.setCurPosition(position);

		// Tapping the expanded row again collapses it. For example, tapping row 3 sets 3, tapping
		// row 3 again sets -1, and tapping row 5 then sets 5.
		if (position == mCurrentPosition) {
			mCurrentPosition = -1;
		} else {
			mCurrentPosition = position;
		}

		mFlightCheckAdapter.setCurPosition(mCurrentPosition);
		mFlightCheckAdapter.notifyDataSetChanged();
		// The top offset grows with the position, so row 4 is placed 204 pixels below the list
		// top.
		listView.setSelectionFromTop(position, position + 200);// 定位到点击的位置
	}

	/*
	 * 获得从上个界面查询出的结果
	 */
	private void getRequestDate() {

		// The "flight" extra must be present, because its list is read without a null check.
		mFlightSearchResultVO = (InternationalFightSearchResult) getIntent().getSerializableExtra("flight");
		mFlightlist = mFlightSearchResultVO._FLIGHT_INFO_LIST;

		// A null or empty list shows the no-flight text and leaves the adapter null. The sort
		// handlers check for that before acting.
		if (mFlightlist != null && mFlightlist.size() > 0) {
			mFlightCheckAdapter = new InternationalFlightCheckAdapterNew(this, mFlightlist, mFlightSearchResultVO,
					DicDataCityCtrl.getInstance().getCityByShortName(mStartCityCode)._AIRPORT, DicDataCityCtrl
							.getInstance().getCityByShortName(mArriveCityCode)._AIRPORT);
			listView.setAdapter(mFlightCheckAdapter);
			listView.setOnItemClickListener(this);
			listView.setVisibility(View.VISIBLE);
			tv_no_flight.setVisibility(View.GONE);
		} else {
			listView.setVisibility(View.GONE);
			tv_no_flight.setVisibility(View.VISIBLE);
		}
	}

	// 查询后刷新列表
	private void refreshListView(InternationalFightSearchResult result) {
		// Only called with a non-empty list, so the list is shown again even if the previous day
		// had no flights.
		listView.setVisibility(View.VISIBLE);
		tv_no_flight.setVisibility(View.GONE);
		mFlightSearchResultVO = result;
		mFlightlist = mFlightSearchResultVO._FLIGHT_INFO_LIST;
		// 首次查询无航班时适配器尚未创建
		if (mFlightCheckAdapter == null) {
			mFlightCheckAdapter = new InternationalFlightCheckAdapterNew(this, mFlightlist, mFlightSearchResultVO,
					DicDataCityCtrl.getInstance().getCityByShortName(mStartCityCode)._AIRPORT, DicDataCityCtrl
							.getInstance().getCityByShortName(mArriveCityCode)._AIRPORT);
			listView.setAdapter(mFlightCheckAdapter);
			listView.setOnItemClickListener(this);
		}
		mFlightCheckAdapter.updateResult(result);
		mFlightCheckAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.preDayLayout:
			// Going back is blocked only when the shown date equals today formatted in the same
			// pattern. Any other date steps back one day.
			if (queryDate.equals(new SimpleDateFormat(getString(R.string.date_format2)).format(new Date()))) {
				UiUtil.showToast(R.string.cannot_get_yesterday_date);
			} else {
				searchBeforeOrAfterDay(true);
			}
			break;
		case R.id.nextDayLayout:
			searchBeforeOrAfterDay(false);
			break;
		case R.id.timeSortLayout:
			// A null adapter means no results were ever loaded, so there is nothing to sort.
			if (mFlightCheckAdapter == null) {
				break;
			}
			orderByTime(mFlightlist);
			// The rows have moved, so the old expanded index would point at a different flight.
			mCurrentPosition = -1;
			mFlightCheckAdapter.setCurPosition(mCurrentPosition);
			mFlightCheckAdapter.notifyDataSetChanged();
			break;
		case R.id.priceSortLayout:
			if (mFlightCheckAdapter == null) {
				break;
			}
			orderByPrice(mFlightlist);
			mCurrentPosition = -1;
			mFlightCheckAdapter.setCurPosition(mCurrentPosition);
			mFlightCheckAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}

	private void searchBeforeOrAfterDay(boolean before) {
		try {
			// Parsing and formatting with the same pattern keeps the new string in queryDate's
			// form. Calendar carries over month and year, so the day after a month's last day is
			// the next month's first.
			SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(getString(R.string.date_format2));
			Date d = mSimpleDateFormat.parse(queryDate);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(d);
			if (before == true) {
				calendar.add(Calendar.DAY_OF_MONTH, -1);
			} else {
				calendar.add(Calendar.DAY_OF_MONTH, 1);
			}
			String date = mSimpleDateFormat.format(calendar.getTime());
			// If parsing fails, the catch below ends the step with no query and no message.
			queryInternationBy3d(date);
		} catch (Exception e) {
		}
	}

	private void queryInternationBy3d(final String date) {
		// Each day change builds a new captcha dialog. Tapping the image fetches a fresh one.
		View bookingView = getLayoutInflater().inflate(R.layout.dialog_booking_3d, null);
		final TextView image3D = (TextView) bookingView.findViewById(R.id.bookingCaptchaImage);
		show3dCode(image3D);
		image3D.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				show3dCode(image3D);

			}
		});
		final EditText editText3D = (EditText) bookingView.findViewById(R.id.bookingCaptchaEdit3D);
		new AlertDialog.Builder(this).setTitle(R.string.checknumber_3d_hint).setView(bookingView)
				.setPositiveButton(R.string.dialog_del_srue, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						String code3d = editText3D.getText().toString();
						// The typed code is passed as entered, even if it is empty.
						queryFlight(date, code3d);
					}
				}).setNegativeButton(R.string.dialog_del_canceal, null).show();
	}

	private void queryFlight(final String date, String code3d) {
		// 显示加载中的对话框
		showLoadingDialog();
		// The query result arrives in the callbacks below, after the non-cancelable loading dialog
		// has been shown.
		InternationalTicketCtrl.getInstance().queryFlightDC(mStartCityCode, mArriveCityCode, date, "2", code3d,
				new ResponseCallback<InternationalFightSearchResult>() {

					@Override
					public void onSuccess(InternationalFightSearchResult response) {
						// Both callbacks dismiss the dialog, so the user stays blocked until one
						// of them runs.
						mWaitBookDCDialog.dismiss();
						// The date and its label change only on success, so a failed query keeps
						// the old day on screen.
						queryDate = date;
						fly_date.setText(queryDate);
						if (response._FLIGHT_INFO_LIST != null && response._FLIGHT_INFO_LIST.size() > 0) {
							refreshListView(response);
						} else {
							// An empty response shows the no-flight text and leaves the adapter's
							// data unchanged.
							listView.setVisibility(View.GONE);
							tv_no_flight.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onFailure(SOAPException e) {
						mWaitBookDCDialog.dismiss();
						UiUtil.showToast(e.getErrorMsg());
					}
				});
	}

	private void show3dCode(final TextView image3D) {

		// The view is disabled while loading so that taps cannot start a second request. Both
		// callbacks enable it again.
		image3D.setEnabled(false);
		image3D.setBackgroundDrawable(null);
		image3D.setText(R.string.label_getting_checknumber_3d);
		// 获取3D验证码图片
		M3DCaptchaCtrl.getInstance().queryM3DCaptcha(new ResponseCallback<String>() {

			@Override
			public void onFailure(SOAPException e) {

				image3D.setBackgroundDrawable(null);
				image3D.setText(R.string.label_get_checknumber_3d);
				image3D.setEnabled(true);
			}

			@Override
			public void onSuccess(String response) {

				image3D.setText("");
				image3D.setEnabled(true);
				// The response is a file path, and the bitmap decoded from it becomes the
				// background.
				image3D.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(response)));

			}
		});

	}

	/**
	 * Replaced by each showLoadingDialog call. The query callbacks dismiss whichever dialog is
	 * current.
	 */
	private WaitingDialogFullScreen mWaitBookDCDialog;

	private void showLoadingDialog() {
		mWaitBookDCDialog = new WaitingDialogFullScreen(this);
		mWaitBookDCDialog.setCancelable(false);
		mWaitBookDCDialog.show();

	}

	/**
	 * 排列航班顺序
	 * 
	 * @param flightlist
	 */
	/*
	 * 按照时间
	 */
	private void orderByTime(List<InternationalFight> flightlist) {
		try {
			// Clearing the price flag makes the next price tap start in ascending order again.
			mIsPriceAsc = false;
			timeSortText.setTextColor(getResources().getColor(R.color.light_bule));
			priceSortText.setTextColor(getResources().getColor(R.color.black));
			// 如果不是按时间升序排序的，则按时间升序排序
			if (!mIsTimeAsc) {
				timeSortImage.setImageResource(R.drawable.arrow_blue);
				priceSortImage.setImageResource(R.drawable.arrow_gray);
				sortAscTime(flightlist);
			} else {// 按时间降序排序
				timeSortImage.setImageResource(R.drawable.arrow_blue2);
				priceSortImage.setImageResource(R.drawable.arrow_gray);
				sortDescTime(flightlist);
			}
			// The same list instance is passed back, already sorted in place.
			mFlightCheckAdapter.updateList(flightlist);
			mFlightCheckAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * 按照价格
	 */
	private void orderByPrice(List<InternationalFight> flightlist) {
		try {
			// Clearing the time flag makes the next time tap start in ascending order again.
			mIsTimeAsc = false;
			timeSortText.setTextColor(getResources().getColor(R.color.black));
			priceSortText.setTextColor(getResources().getColor(R.color.light_bule));
			// 如果不是按价格升序排序的，则是升序排序
			if (!mIsPriceAsc) {
				priceSortImage.setImageResource(R.drawable.arrow_blue);
				timeSortImage.setImageResource(R.drawable.arrow_gray);
				sortAscPrice(flightlist);
			} else {// 降序排序
				priceSortImage.setImageResource(R.drawable.arrow_blue2);
				timeSortImage.setImageResource(R.drawable.arrow_gray);
				sortDescPrice(flightlist);
			}
			// 刷新
			mFlightCheckAdapter.updateList(flightlist);
			mFlightCheckAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 按照起飞时间降序排序
	 * 
	 * @param flightInfoVOList
	 */
	private void sortDescTime(List<InternationalFight> flightInfoVOList) {

		// Clearing the flag makes the next time tap sort ascending again.
		mIsTimeAsc = false;
		Collections.sort(flightInfoVOList, new Comparator<InternationalFight>() {
			public int compare(InternationalFight flight1, InternationalFight flight2) {
				// Comparing flight2 against flight1 reverses the natural order of the first
				// sub-segment's start times.
				return flight2.segmentGo.subSegmentFirst.startTime
						.compareTo(flight1.segmentGo.subSegmentFirst.startTime);
			}
		});
	}

	/**
	 * 按照起飞时间升序排序
	 * 
	 * @param flightInfoVOList
	 */
	private void sortAscTime(List<InternationalFight> flightInfoVOList) {
		// Setting the flag makes the next time tap sort descending.
		mIsTimeAsc = true;
		Collections.sort(flightInfoVOList, new Comparator<InternationalFight>() {
			public int compare(InternationalFight flight1, InternationalFight flight2) {
				return flight1.segmentGo.subSegmentFirst.startTime
						.compareTo(flight2.segmentGo.subSegmentFirst.startTime);
			}
		});
	}

	/**
	 * 按照机票价格降序排序，价格为0的排在最后
	 * 
	 * @param flightInfoVOList
	 */
	private void sortDescPrice(List<InternationalFight> flightInfoVOList) {
		// Clearing the flag makes the next price tap sort ascending again.
		mIsPriceAsc = false;
		Collections.sort(flightInfoVOList, new Comparator<InternationalFight>() {
			public int compare(InternationalFight flight1, InternationalFight flight2) {
				int result;
				// Zero-priced flights go last in both directions. For example, prices 0, 500, 300
				// become 500, 300, 0 here and 300, 500, 0 in sortAscPrice.
				if (flight1.price == 0 && flight2.price == 0) {
					return 0;
				} else if (flight1.price == 0) {
					return 1;
				} else if (flight2.price == 0) {
					return -1;
				}
				// Boxing to Double allows compareTo. The arguments are swapped to give
				// highest-first order.
				Double price1 = flight1.price;
				Double price2 = flight2.price;
				result = price2.compareTo(price1);
				return result;
			}

		});
	}

	/**
	 * 按照机票价格升序排序，价格为0的排在最后
	 * 
	 * @param flightInfoVOList
	 */
	private void sortAscPrice(List<InternationalFight> flightInfoVOList) {
		// Setting the flag makes the next price tap sort descending.
		mIsPriceAsc = true;
		Collections.sort(flightInfoVOList, new Comparator<InternationalFight>() {
			public int compare(InternationalFight flight1, InternationalFight flight2) {
				int result;
				if (flight1.price == 0 && flight2.price == 0) {
					return 0;
				} else if (flight1.price == 0) {
					return 1;
				} else if (flight2.price == 0) {
					return -1;
				}
				// Boxed in the natural argument order, so lower prices come first.
				Double price1 = flight1.price;
				Double price2 = flight2.price;
				result = price1.compareTo(price2);
				return result;
			}

		});
	}

}
