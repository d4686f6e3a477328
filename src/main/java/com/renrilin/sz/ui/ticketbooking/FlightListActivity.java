/*
 * Lists the flights between two cities for one travel date, lets the user re-sort them or move the
 * date, and hands the chosen flight and seat on to booking. onCreate reads the search and any
 * earlier choice from Intent extras, builds the title and a three-day date strip, then calls
 * startThread. requestApi and createItemView are the overrides that supply the list data and the
 * row views. The mOrder field links them: LOAD_ORDER_NEW makes requestApi fetch, filter and price
 * a fresh list, while any sort value only re-sorts mStatusDetailList in place. For a round trip
 * the activity opens itself again with mBack true and the outbound choice stored in mOrderInfo,
 * and the return leg then opens an order input screen.
 */
package com.renrilin.sz.ui.ticketbooking;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.FlightNoModel;
import com.renrilin.sz.model.OrderInfoModel;
import com.renrilin.sz.model.StatusDetailModel;
import com.renrilin.sz.model.StatusModel;
import com.renrilin.sz.model.StatusSeatDetailModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.UtilTool;
import com.renrilin.sz.ui.common.VersionManagement;
import com.renrilin.sz.ui.formitem.Item_TravelWay;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.widget.StListActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class FlightListActivity extends StListActivity {

	public static final String Extra_FLIGHT_OBJ = "flight_obj";
	public static final String Extra_DATE_GO = "date_go";
	public static final String Extra_DATE_BACK = "date_back";
	public static final String Extra_TRAVEL_WAY = "travel_way";
	public static final String Extra_IS_BACK = "back";
	public static final String Extra_ORDER_INFO = "order_info";
	public static final String Extra_FLIGHT_LIST = "flight_list";
	public static final String M_STR = "m_str";

	/**
	 * Sort modes held in mOrder. LOAD_ORDER_NEW makes the next requestApi refetch. The other four
	 * values set the direction the comparators use.
	 */
	static int LOAD_ORDER_NEW = 0;
	static int LOAD_ORDER_PRICE = 1;
	static int LOAD_ORDER_TIME = 2;
	static int LOAD_ORDER_PRICE_DOWN = 3;
	static int LOAD_ORDER_TIME_DOWN = 4;

	/**
	 * Origin and destination of the search. The return leg uses the target city as its origin.
	 */
	FlightNoModel mFlightObj;
	/**
	 * Last fetch result. It is also handed to mOrderInfo, so changes to one show in the other.
	 */
	StatusModel mStatusModel = null;
	/**
	 * Collects the outbound choice and then the return choice across the two instances of this
	 * screen. The return-leg instance receives it through Extra_ORDER_INFO.
	 */
	OrderInfoModel mOrderInfo = new OrderInfoModel();
	StatusDetailModel mStatusDetailModel;
	StatusSeatDetailModel mSeatDetailModel;
	ImageView btPrice;
	ImageView btTime;
	/**
	 * The three cells of the date strip. It stays null when mDateGo is empty, because initDateUI
	 * is then never run.
	 */
	View[] mDateView;
	/**
	 * Filtered list that is shown. It is sorted in place, and requestApi returns it.
	 */
	Group<StatusDetailModel> mStatusDetailList;
	/**
	 * Set from the M_STR extra. The outbound leg passes "back" when it opens the return leg.
	 */
	String mStr = "go";
	/**
	 * Travel dates as yyyy-MM-dd strings. The substring parsing and the string compare in
	 * isChooseTime both depend on that exact width.
	 */
	String mDateGo;
	String mDateBack;
	String mTravelWay;
	/**
	 * True only on the return leg of a round trip. It selects mDateBack, the reversed title and
	 * the arrival-versus-departure check.
	 */
	public boolean mBack = false;
	int mOrder = LOAD_ORDER_NEW;
	/**
	 * The one seat panel that is currently expanded, or null if none is open.
	 */
	View mSeatView;
	/**
	 * Date that the strip is laid out from; it holds the date of the highlighted cell. The
	 * date-cell and arrow handlers overwrite its fields before they use it.
	 */
	private Calendar cal = Calendar.getInstance(java.util.Locale.CHINA);
	/**
	 * Index 0 to 2 of the highlighted date cell. showDate uses it to find the first cell's date.
	 */
	public int check_date_index = 0;
	/**
	 * Created with the activity, so anything posted from requestApi runs on the main thread's
	 * looper.
	 */
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticketbooking_flight_list_activity);

		setIsRefreshable(false);

		// Every extra is optional, and a missing key keeps the field's default. mTravelWay and
		// mFlightObj are dereferenced below with no null check, so callers must supply
		// Extra_TRAVEL_WAY and Extra_FLIGHT_OBJ.
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(Extra_FLIGHT_OBJ)) {
			mFlightObj = (FlightNoModel) getIntent().getSerializableExtra(
					Extra_FLIGHT_OBJ);
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(Extra_DATE_GO)) {
			mDateGo = getIntent().getStringExtra(Extra_DATE_GO);
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(Extra_DATE_BACK)) {
			mDateBack = getIntent().getStringExtra(Extra_DATE_BACK);
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(Extra_TRAVEL_WAY)) {
			mTravelWay = getIntent().getStringExtra(Extra_TRAVEL_WAY);
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(Extra_IS_BACK)) {
			mBack = getIntent().getBooleanExtra(Extra_IS_BACK, false);
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(Extra_ORDER_INFO)) {
			mOrderInfo = (OrderInfoModel) getIntent().getSerializableExtra(
					Extra_ORDER_INFO);
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(Extra_FLIGHT_LIST)) {
			mStatusModel = (StatusModel) getIntent().getSerializableExtra(
					Extra_FLIGHT_LIST);
		}
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().containsKey(M_STR)) {
			mStr = getIntent().getStringExtra(M_STR);
		}
		String title = "";

		// On the return leg the title swaps the cities. For example, start A and target B gives
		// "B-A(" plus the return-leg text.
		if (mTravelWay.equals(Item_TravelWay.WAY_WF)) {
			if (mBack == false) {
				title = mFlightObj.getStartCityName()
						+ "-"
						+ mFlightObj.getTargetCityName()
						+ "("
						+ getText(R.string.flight_show_result_title_go)
								.toString() + ")";
			} else {
				title = mFlightObj.getTargetCityName()
						+ "-"
						+ mFlightObj.getStartCityName()
						+ "("
						+ getText(R.string.flight_show_result_title_come)
								.toString() + ")";
			}
		} else {
			// 单程
			title = mFlightObj.getStartCityName()
					+ "-"
					+ mFlightObj.getTargetCityName()
					+ "("
					+ getText(R.string.flight_show_result_title_go).toString()
					+ ")";
		}

		UiUtil.customeTitle(this, title);

		// ensureUI must run before startThread because the load writes to btTime and btPrice,
		// which ensureUI looks up.
		ensureUI();
		startThread();

	}

	@Override
	protected void ensureUI() {
		super.ensureUI();

		btTime = (ImageView) findViewById(R.id.button_time);
		// Time-sort toggle. The tap does nothing while loadableListHolder is visible. When the
		// empty view is showing it only clears the list and does not reload.
		btTime.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				LinearLayout tempListHolder = (LinearLayout) findViewById(R.id.loadableListHolder);
				LinearLayout tempEmptyView = (LinearLayout) findViewById(R.id.empty1);
				if (tempListHolder != null
						&& tempListHolder.getVisibility() == View.VISIBLE) {

				} else {
					if (tempEmptyView != null
							&& tempEmptyView.getVisibility() == View.VISIBLE) {
						mStatusDetailList = null;
					} else {
						// From any other mode the first tap gives ascending time, and later taps
						// alternate. For example: PRICE goes to TIME, TIME goes to TIME_DOWN, and
						// TIME_DOWN goes back to TIME.
						if (mOrder == LOAD_ORDER_TIME) {
							mOrder = LOAD_ORDER_TIME_DOWN;
							btTime.setImageResource(R.drawable.ui_time_down_selector);
						} else if (mOrder == LOAD_ORDER_TIME_DOWN) {
							btTime.setImageResource(R.drawable.ui_time_selector);
							mOrder = LOAD_ORDER_TIME;
						} else {
							btTime.setImageResource(R.drawable.ui_time_selector);
							mOrder = LOAD_ORDER_TIME;
						}
						btPrice.setSelected(false);
						btTime.setSelected(true);
						StatService.onEvent(FlightListActivity.this,
								"ticketbooking_2", "机票预订-列表排序");
						MobclickAgent.onEvent(FlightListActivity.this,
								"ticketbooking_2", "机票预订-列表排序");

						// mOrder is a sort value here, not NEW, so this load only re-sorts the
						// current list and makes no API call.
						startThread();
					}
				}

			}

		});
		btTime.setImageResource(R.drawable.ui_time_selector);
		btTime.setSelected(false);

		btPrice = (ImageView) findViewById(R.id.button_price);
		// Price-sort toggle, following the same rules as the time button. For example: PRICE goes
		// to PRICE_DOWN, PRICE_DOWN goes back to PRICE, and a time mode goes to PRICE.
		btPrice.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				LinearLayout tempListHolder = (LinearLayout) findViewById(R.id.loadableListHolder);
				LinearLayout tempEmptyView = (LinearLayout) findViewById(R.id.empty1);
				if (tempListHolder != null
						&& tempListHolder.getVisibility() == View.VISIBLE) {

				} else {
					if (tempEmptyView != null
							&& tempEmptyView.getVisibility() == View.VISIBLE) {
						mStatusDetailList = null;
					} else {
						if (mOrder == LOAD_ORDER_PRICE) {
							mOrder = LOAD_ORDER_PRICE_DOWN;
							btPrice.setImageResource(R.drawable.ui_ticket_down_selector);
						} else if (mOrder == LOAD_ORDER_PRICE_DOWN) {
							btPrice.setImageResource(R.drawable.ui_ticket_selector);
							mOrder = LOAD_ORDER_PRICE;
						} else {
							btPrice.setImageResource(R.drawable.ui_ticket_selector);
							mOrder = LOAD_ORDER_PRICE;
						}
						btPrice.setSelected(true);
						btTime.setSelected(false);
						StatService.onEvent(FlightListActivity.this,
								"ticketbooking_2", "机票预订-列表排序");
						MobclickAgent.onEvent(FlightListActivity.this,
								"ticketbooking_2", "机票预订-列表排序");
						startThread();
					}
				}

			}
		});
		btPrice.setImageResource(R.drawable.ui_ticket_selector);
		// Price starts selected because requestApi leaves a freshly fetched list sorted by
		// ascending price.
		btPrice.setSelected(true);

		// An empty outbound date skips building the strip, so mDateView stays null and no date
		// handlers are attached.
		if ("".equals(mDateGo)) {

			SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
		} else {
			initDateUI();
		}

	}

	@SuppressWarnings("unused")
	private void showDate(String date) {
		TextView tv = (TextView) findViewById(R.id.textView_date);
		tv.setText(date);
	}

	/**
	 * Builds the three-day strip and its click handlers. The leg's date sits in cell 0 when it is
	 * today and in cell 1 otherwise, so there is a day on either side of it.
	 */
	void initDateUI() {

		int year = 0;
		int month = 0;
		int day = 0;
		int currentIndex = 0;

		if (mBack) {
			// Fixed positions in yyyy-MM-dd: year at chars 0-3, month at 5-6 and day at 8-9. One
			// is subtracted from the month because Calendar months start at 0.
			year = Integer.parseInt(mDateBack.substring(0, 4));
			month = Integer.parseInt((mDateBack).substring(5, 7)) - 1;
			day = Integer.parseInt((mDateBack).substring(8, 10));

		} else {

			year = Integer.parseInt(mDateGo.substring(0, 4));
			month = Integer.parseInt((mDateGo).substring(5, 7)) - 1;
			day = Integer.parseInt((mDateGo).substring(8, 10));
		}

		cal.set(Calendar.YEAR, year);
		cal.set(Calendar.MONTH, month);
		cal.set(Calendar.DAY_OF_MONTH, day);
		// Time fields are zeroed on both calendars so that compareTo returns 0 exactly when the
		// two fall on the same day.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		Calendar tmpCal1 = Calendar.getInstance(java.util.Locale.CHINA);
		tmpCal1.set(Calendar.HOUR_OF_DAY, 0);
		tmpCal1.set(Calendar.MINUTE, 0);
		tmpCal1.set(Calendar.SECOND, 0);
		tmpCal1.set(Calendar.MILLISECOND, 0);
		// Any date that is not today, earlier or later, gets index 1.
		if (cal.compareTo(tmpCal1) == 0) {
			currentIndex = 0;
		} else {
			currentIndex = 1;
		}
		check_date_index = currentIndex;
		LayoutInflater mInflater = LayoutInflater.from(this);
		LinearLayout vContainer = (LinearLayout) findViewById(R.id.linearLayout_date_middle);
		vContainer.removeAllViews();
		int len = 3;
		mDateView = new View[len];
		// 权重1
		LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.FILL_PARENT, 1);
		for (int i = 0; i < len; i++) {
			View vItem = mInflater.inflate(R.layout.ticketbooking_date_item,
					null);
			mDateView[i] = vItem;
			vContainer.addView(vItem, itemParam);
			vItem.setBackgroundResource(R.color.transparent);
			if (i == currentIndex) {
				vItem.setBackgroundResource(R.color.ticketbooking_date_on);
				TextView date = ((TextView) mDateView[i]
						.findViewById(R.id.textView_date));
				date.setTextColor(getResources()
						.getColor(R.color.white));
				TextView week = ((TextView) mDateView[i]
						.findViewById(R.id.textView_week));
				week.setTextColor(getResources()
						.getColor(R.color.white));
			}
			View vRight = vItem.findViewById(R.id.linearLayout_right);
			// Only the last cell keeps its right-hand separator.
			if (i < len - 1) {
				vRight.setVisibility(View.GONE);
			}
			vItem.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// showDate stores the cell's date as the plain tag and its index under key -1,
					// so this handler depends on showDate having run first.
					String date = (String) v.getTag();
					int index = Integer.parseInt(v.getTag(-1).toString());
					LinearLayout tempListHolder = (LinearLayout) findViewById(R.id.loadableListHolder);
					// Date taps count only while loadableListHolder is INVISIBLE.
					if (tempListHolder != null
							&& tempListHolder.getVisibility() == View.INVISIBLE) {
						// isChooseTime rejects a return date earlier than the outbound date. Any
						// date passes on the outbound leg.
						if (isChooseTime(date)) {
							mDateView[check_date_index]
									.setBackgroundResource(R.color.transparent);
							((TextView) mDateView[check_date_index]
									.findViewById(R.id.textView_date))
									.setTextColor(getResources()
											.getColor(R.color.black));
							((TextView) mDateView[check_date_index]
									.findViewById(R.id.textView_week))
									.setTextColor(getResources()
											.getColor(R.color.black));

							// The highlight moves to the tapped cell, and the strip is not
							// redrawn. cal and check_date_index now both point at that cell, which
							// keeps showDate's arithmetic consistent.
							check_date_index = index;

							mDateView[check_date_index]
									.setBackgroundResource(R.color.ticketbooking_date_on);
							((TextView) mDateView[check_date_index]
									.findViewById(R.id.textView_date))
									.setTextColor(getResources()
											.getColor(R.color.white));
							((TextView) mDateView[check_date_index]
									.findViewById(R.id.textView_week))
									.setTextColor(getResources()
											.getColor(R.color.white));

							int year = Integer.parseInt(date.substring(0, 4));
							int month = Integer
									.parseInt((date).substring(5, 7)) - 1;
							int day = Integer.parseInt((date).substring(8, 10));
							cal.set(Calendar.YEAR, year);
							cal.set(Calendar.MONTH, month);
							cal.set(Calendar.DAY_OF_MONTH, day);
							SimpleDateFormat sim = new SimpleDateFormat(
									"yyyy-MM-dd");

							// The new date goes to whichever leg this screen serves: mDateBack on
							// the return leg, mDateGo otherwise.
							if (mTravelWay.equals(Item_TravelWay.WAY_WF)) {
								if (mBack == false) {
									mDateGo = sim.format(cal.getTime());
								} else {
									mDateBack = sim.format(cal.getTime());

								}
							} else {
								mDateGo = sim.format(cal.getTime());
							}
							// Resetting mOrder to NEW makes the following startThread fetch
							// flights for the new date.
							mOrder = LOAD_ORDER_NEW;

							firstload = true;
							startThread();
						} else {
							Toast.makeText(
									FlightListActivity.this,
									!mBack ? "不能选择当前时间之前的日期" : "不能选择小于去程时间的日期",
									Toast.LENGTH_SHORT).show();
						}
					}

				}
			});
		}
		// btn-
		View btLeft = findViewById(R.id.linearLayout_date_left);
		btLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");

				LinearLayout tempListHolder = (LinearLayout) findViewById(R.id.loadableListHolder);
				if (tempListHolder != null
						&& tempListHolder.getVisibility() == View.INVISIBLE) {

					// Moves the strip back three days; the highlight stays in the same slot. The
					// highlighted cell's date minus 1 and then minus 2 gives that date. For
					// example, 10th highlighted at index 1 gives cal on the 7th, and showDate then
					// draws 6th, 7th and 8th.
					String date = mDateView[check_date_index].getTag()
							.toString();
					int year = Integer.parseInt(date.substring(0, 4));
					int month = Integer.parseInt((date).substring(5, 7)) - 1;
					int day = Integer.parseInt((date).substring(8, 10));
					cal.set(Calendar.YEAR, year);
					cal.set(Calendar.MONTH, month);
					cal.set(Calendar.DAY_OF_MONTH, day);

					cal.add(Calendar.DAY_OF_MONTH, -1);

					// Unlike a date-cell tap, no isChooseTime check is made before the leg's date
					// is replaced.
					mOrder = LOAD_ORDER_NEW;

					cal.add(Calendar.DAY_OF_MONTH, -2);

					if (mTravelWay.equals(Item_TravelWay.WAY_WF)) {
						if (mBack == false) {
							mDateGo = sim.format(cal.getTime());
						} else {
							mDateBack = sim.format(cal.getTime());

						}
					} else {
						mDateGo = sim.format(cal.getTime());
					}

					showDate();
					firstload = true;
					startThread();
				}
			}
		});
		// btn+
		View btRight = findViewById(R.id.linearLayout_date_right);
		btRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				LinearLayout tempListHolder = (LinearLayout) findViewById(R.id.loadableListHolder);
				if (tempListHolder != null
						&& tempListHolder.getVisibility() == View.INVISIBLE) {
					int year = 0;
					int month = 0;
					int day = 0;
					// Moves the strip forward three days with the highlight in the same slot. For
					// example, 10th highlighted at index 1 gives cal on the 13th, and the cells
					// show 12th, 13th and 14th.
					String date = mDateView[check_date_index].getTag()
							.toString();
					year = Integer.parseInt(date.substring(0, 4));
					month = Integer.parseInt((date).substring(5, 7)) - 1;
					day = Integer.parseInt((date).substring(8, 10));
					cal.set(Calendar.YEAR, year);
					cal.set(Calendar.MONTH, month);
					cal.set(Calendar.DAY_OF_MONTH, day);

					cal.add(Calendar.DAY_OF_MONTH, +3);

					mOrder = LOAD_ORDER_NEW;

					SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");

					if (mTravelWay.equals(Item_TravelWay.WAY_WF)) {
						if (mBack == false) {
							mDateGo = sim.format(cal.getTime());
						} else {
							mDateBack = sim.format(cal.getTime());

						}
					} else {
						mDateGo = sim.format(cal.getTime());
					}
					showDate();
					firstload = true;

					startThread();
				}
			}
		});

		showDate();
	}

	void showDate() {
		// cal.getTime returns a new Date, so stepping back here leaves cal unchanged. Going back
		// check_date_index days gives the first cell's date.
		Date date = cal.getTime();
		if (1 == check_date_index) {
			// Date.setDate normalizes overflow. For example, day 1 minus 1 becomes the last day of
			// the previous month.
			date.setDate(date.getDate() - 1);
		}
		else if(2==check_date_index){
			date.setDate(date.getDate() - 2);
		}
		for (int i = 0; i < 3; i++) {
			Calendar tmpCal = Calendar.getInstance();
			tmpCal.setTime(date);
			tmpCal.add(Calendar.DAY_OF_MONTH, i);
			Date itemDate = tmpCal.getTime();
			SimpleDateFormat sim = new SimpleDateFormat("MM-dd");
			String result = sim.format(itemDate);
			TextView tv = (TextView) mDateView[i]
					.findViewById(R.id.textView_date);
			tv.setText(result);

			String date_of_week = UtilTool.getWeekShort(tmpCal);
			TextView tv2 = (TextView) mDateView[i]
					.findViewById(R.id.textView_week);
			tv2.setText(date_of_week);

			SimpleDateFormat sim2 = new SimpleDateFormat("yyyy-MM-dd");
			result = sim2.format(itemDate);
			// The full date and the index stored here are what the cell and arrow handlers read
			// back.
			mDateView[i].setTag(result);
			mDateView[i].setTag(-1, i);
		}

	}

	@Override
	public Group requestApi() throws Exception {
		// LOAD_ORDER_NEW 时重新读取网络数据，否则只对已有列表重新排序
		if (mOrder == LOAD_ORDER_NEW) {
			isOnSearch = true;

			mStatusModel = GlobalApi.getInstance().getAv(mTravelWay,
					mFlightObj.getStartCity(), mFlightObj.getTargetCity(),
					mDateGo, mDateBack);

			// Restores the plain arrow icons through the main-thread handler. Selection state is
			// not changed here.
			handler.post(new Runnable() {

				@Override
				public void run() {
					btTime.setImageResource(R.drawable.ui_time_selector);
					btPrice.setImageResource(R.drawable.ui_ticket_selector);
					btPrice.postInvalidate();
					btTime.postInvalidate();

				}
			});

			// A missing response or detail list makes the load return null.
			if (mStatusModel == null || mStatusModel.getStatusDetailList() == null) {
				return null;
			}
			
			
			// The response list is wrapped in a new Group, then filtered to the leg's date and
			// origin.
			mStatusDetailList = dealMstatusDetailList(new Group<StatusDetailModel>(
					mStatusModel.getStatusDetailList()));
			// After this, the list is sorted by ascending price, matching the price key's
			// reset icon.
			initLowPrice();
			// mOrder must become PRICE before sortPrice, because the comparator reads it and
			// returns 0 for every pair under NEW.
			mOrder = LOAD_ORDER_PRICE;

			// 根据价格对于status重新排序
			sortPrice();
		} else if (mOrder == LOAD_ORDER_TIME
				|| mOrder == LOAD_ORDER_TIME_DOWN) {
			if (mStatusDetailList != null) {
				sortTime();
			}
		} else if (mOrder == LOAD_ORDER_PRICE
				|| mOrder == LOAD_ORDER_PRICE_DOWN) {
			if (mStatusDetailList != null) {
				sortPrice();
			}
		}
		return mStatusDetailList;
		
		
	}

	/**
	 * Keeps flights that match all three tests: they depart on the leg's date, from the leg's
	 * origin, and have at least one seat. The origin is the start city outbound and one-way, and
	 * the target city on the return leg. Dropping seatless flights means initLowPrice always finds
	 * a seat list to scan.
	 */
	Group<StatusDetailModel> dealMstatusDetailList(
			Group<StatusDetailModel> mmStatusDetailList) {

		Group<StatusDetailModel> returnmStatusDetailList = new Group<StatusDetailModel>();
		String date = "";
		if (mTravelWay.equals(Item_TravelWay.WAY_WF)) {
			if (mBack == false) {
				date = mDateGo;
				for (int i = 0; i < mmStatusDetailList.size(); i++) {
					if (date.equals(mmStatusDetailList.get(i)
							.getStartflightDate())
							&& mFlightObj.getStartCity().equals(
									mmStatusDetailList.get(i)
											.getStartCityCode1())
							&& mmStatusDetailList.get(i)
									.getStatusSeatDetailList() != null
							&& mmStatusDetailList.get(i)
									.getStatusSeatDetailList().size() != 0) {
						returnmStatusDetailList
								.add(mmStatusDetailList.get(i));
					}

				}

			} else {
				date = mDateBack;
				for (int i = 0; i < mmStatusDetailList.size(); i++) {
					if (date.equals(mmStatusDetailList.get(i)
							.getStartflightDate())
							&& mFlightObj.getTargetCity().equals(
									mmStatusDetailList.get(i)
											.getStartCityCode1())
							&& mmStatusDetailList.get(i)
									.getStatusSeatDetailList() != null
							&& mmStatusDetailList.get(i)
									.getStatusSeatDetailList().size() != 0) {
						returnmStatusDetailList
								.add(mmStatusDetailList.get(i));
					}

				}

			}

		} else {
			date = mDateGo;
			for (int i = 0; i < mmStatusDetailList.size(); i++) {
				if (date.equals(mmStatusDetailList.get(i)
						.getStartflightDate())
						&& mFlightObj.getStartCity().equals(
								mmStatusDetailList.get(i).getStartCityCode1())
						&& mmStatusDetailList.get(i).getStatusSeatDetailList() != null
						&& mmStatusDetailList.get(i)
								.getStatusSeatDetailList().size() != 0) {
					returnmStatusDetailList.add(mmStatusDetailList.get(i));
				}

			}

		}
		return returnmStatusDetailList;

	}

	/**
	 * Runs in two passes. First every seat gets computerSaveView and computerSave with the
	 * response's flight price. The second pass then reads getSaveView when it picks each flight's
	 * cheapest seat.
	 */
	private void initLowPrice() {

		// 先按公布运价计算每个舱位的节省金额
		for (StatusDetailModel tempStatusDetailModel : mStatusDetailList) {
			List<StatusSeatDetailModel> statusSeatDetailList = tempStatusDetailModel
					.getStatusSeatDetailList();
			for (StatusSeatDetailModel tempStatusSeatDetailModel : statusSeatDetailList) {
				tempStatusSeatDetailModel
						.computerSaveView(mStatusModel.getFlightPrice());
				tempStatusSeatDetailModel
						.computerSave(mStatusModel.getFlightPrice());
			}
		}
		// 最低价舱位作为默认舱位，并从舱位列表中移除
		for (StatusDetailModel tempStatusDetailModel : mStatusDetailList) {
			// 1000000 is the starting bound. Prices are parsed with Integer.valueOf, so a
			// non-numeric price throws out of requestApi.
			String lowPrice = "1000000";
			int saveMoney = 0;
			List<StatusSeatDetailModel> statusSeatDetailList = tempStatusDetailModel
					.getStatusSeatDetailList();
			for (StatusSeatDetailModel tempStatusSeatDetailModel : statusSeatDetailList) {
				String tempPrice = tempStatusSeatDetailModel.getPrice();
				// Strict less-than keeps the first of equal prices. For example, seats priced 800,
				// 650, 650 make the first 650 seat the default, with lowPrice "650".
				if (Integer.valueOf(tempPrice).intValue() < Integer
						.valueOf(lowPrice)) {
					lowPrice = tempPrice;
					saveMoney = tempStatusSeatDetailModel.getSaveView();
					tempStatusDetailModel
							.setDefaultSeat(tempStatusSeatDetailModel);
				}
			}

			// The default seat is taken out of the seat list, so the expandable panel shows only
			// the other seats. A flight with one seat ends up with an empty list, which hides its
			// more-seats button.
			statusSeatDetailList.remove(tempStatusDetailModel.getDefaultSeat());

			tempStatusDetailModel.setLowPrice(lowPrice);
			tempStatusDetailModel.setSaveMoney(saveMoney);

		}

	}

	/**
	 * Any exception from the comparator is caught and ignored, and the list keeps whatever order
	 * it has.
	 */
	private void sortPrice() {
		try {
			Collections.sort(mStatusDetailList, new ComparatorPrice());
		} catch (Exception ex) {

		}
	}

	private void sortTime() {
		try {
			Collections.sort(mStatusDetailList, new ComparatorTime());
		} catch (Exception ex) {

		}
	}

	/**
	 * 自定义比较函数
	 */
	class ComparatorPrice implements Comparator<StatusDetailModel> {
		@Override
		public int compare(StatusDetailModel data1, StatusDetailModel data2) {
			// Compares each flight's lowPrice as an integer. It sorts ascending under PRICE and
			// descending under PRICE_DOWN, and returns 0 under any other mode. For example, 650
			// against 800 gives -1 when ascending.
			int ret = 0;
			if (mOrder == LOAD_ORDER_PRICE) {
				ret = (Integer.valueOf(data1.getLowPrice()) > Integer
						.valueOf(data2.getLowPrice())) ? 1
						: (Integer.valueOf(data1.getLowPrice()).intValue() == Integer
								.valueOf(data2.getLowPrice()).intValue()) ? 0 : -1;
			} else if (mOrder == LOAD_ORDER_PRICE_DOWN) {
				ret = (Integer.valueOf(data1.getLowPrice()) > Integer
						.valueOf(data2.getLowPrice())) ? -1
						: (Integer.valueOf(data1.getLowPrice()).intValue() == Integer
								.valueOf(data2.getLowPrice()).intValue()) ? 0 : 1;
			}
			return ret;
		}
	}

	@SuppressWarnings("deprecation")
	class ComparatorTime implements Comparator<StatusDetailModel> {
		@Override
		public int compare(StatusDetailModel data1, StatusDetailModel data2) {
			String time1 = data1.getStartflyTime();
			String time2 = data2.getStartflyTime();
			// Departure times must be "HH:mm". A time with no colon throws, and sortTime swallows
			// that.
			String[] tempStr1 = time1.split(":");
			String[] tempStr2 = time2.split(":");
			int hour1, minute1, hour2, minute2;
			hour1 = Integer.valueOf(tempStr1[0]);
			minute1 = Integer.valueOf(tempStr1[1]);
			hour2 = Integer.valueOf(tempStr2[0]);
			minute2 = Integer.valueOf(tempStr2[1]);
			Calendar calendar1 = Calendar.getInstance();
			Calendar calendar2 = Calendar.getInstance();
			// Both calendars start from the current moment, and only HOUR and MINUTE are set. A
			// lenient Calendar carries hours above 11 forward, so order is kept: 09:40 against
			// 13:05 gives -1 when ascending.
			calendar1.set(Calendar.HOUR, hour1);
			calendar1.set(Calendar.MINUTE, minute1);
			calendar2.set(Calendar.HOUR, hour2);
			calendar2.set(Calendar.MINUTE, minute2);
			if (mOrder == LOAD_ORDER_TIME) {
				return (calendar1.after(calendar2) ? 1
						: (calendar1.before(calendar2) ? -1 : 0));

			} else if (mOrder == LOAD_ORDER_TIME_DOWN) {
				return (calendar1.after(calendar2) ? -1
						: (calendar1.before(calendar2) ? 1 : 0));

			} else {
				return 0;
			}
		}
	}

	@Override
	public View createItemView(StBaseType baseType) {
		// The row's tag is its flight model. The row click, the more-seats button and
		// findFlightOfRow all read it from there.
		final StatusDetailModel obj = (StatusDetailModel) baseType;

		LayoutInflater mInflater = LayoutInflater.from(this);
		View view = mInflater
				.inflate(R.layout.ticketbooking_flight_list_item_2, null);
		view.setTag(obj);
		view.setClickable(true);
		view.setFocusable(true);
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Row taps are ignored while loadableListHolder is visible.
				LinearLayout tempListHolder = (LinearLayout) findViewById(R.id.loadableListHolder);
				if (tempListHolder != null
						&& tempListHolder.getVisibility() == View.VISIBLE) {

				} else {
					mStatusDetailModel = (StatusDetailModel) v.getTag();

					mSeatDetailModel = null;
					if (mStatusDetailModel.getStatusSeatDetailList() != null
							&& mSeatDetailModel == null) {
						// A row tap books the flight's cheapest seat, chosen in initLowPrice.
						mSeatDetailModel = mStatusDetailModel
								.getDefaultSeat();
					}
					// 如果是往返流程，判断第一个界面中的到达时间是否大于第二个界面的起飞时间
					if (mBack) {
						Calendar calGo = getTimeCal(mOrderInfo.mStatusDetailModel_go
								.getArriveFlightDate()
								+ " "
								+ mOrderInfo.mStatusDetailModel_go
										.getArriveTime());
						Calendar calBack = getTimeCal(obj.getStartflightDate()
								+ " " + obj.getStartflyTime());
						SimpleDateFormat sim = new SimpleDateFormat(
								"yyyy-MM-dd HH:mm");
						Log.e("去程时间", sim.format(calGo.getTime()));
						Log.e("回程时间", sim.format(calBack.getTime()));
						if (calGo.compareTo(calBack) >= 0) {
							Toast.makeText(FlightListActivity.this,
									"返程起飞时间不能早于去程到达时间，请重新选择航班!",
									Toast.LENGTH_SHORT).show();
							return;
						}

					}
					// onClickObject selects the default seat again and continues to
					// goInputActivity.
					onClickObject(mStatusDetailModel);
				}

			}
		});

		TextView tv = (TextView) view.findViewById(R.id.textView_flight_id);
		tv.setText(obj.getFlightNumber());

		tv = (TextView) view.findViewById(R.id.textView_time_go);
		tv.setText(obj.getStartflyTime());

		tv = (TextView) view.findViewById(R.id.textView_time_to);
		tv.setText(obj.getArriveTime());

		tv = (TextView) view.findViewById(R.id.textView_time_is_array);
		// The next-day marker shows when the arrival date string differs from the departure date
		// string.
		if (obj.getArriveFlightDate().toString()
				.equals(obj.getStartflightDate().toString())) {
			tv.setVisibility(View.GONE);
		} else {
			tv.setVisibility(View.VISIBLE);
		}

		tv = (TextView) view.findViewById(R.id.textView_flight_type);
		tv.setText(obj.getAirplaneType());

		tv = (TextView) view.findViewById(R.id.textView_price);
		tv.setText(obj.getLowPrice() + "");

		// With no positive saving, the saving block is made INVISIBLE, so it keeps its space in
		// the layout.
		if (obj.getSaveMoney() > 0) {
			tv = (TextView) view.findViewById(R.id.textView_price_save);
			tv.setText(obj.getSaveMoney() + "");
		} else {
			View vSave = view.findViewById(R.id.linearLayout_save);
			vSave.setVisibility(View.INVISIBLE);
		}

		StatusSeatDetailModel seatObj = obj.getDefaultSeat();
		if (seatObj != null) {
			tv = (TextView) view.findViewById(R.id.textView_discount);
			tv.setText(seatObj.getAfterDiscount() + "");
			tv = (TextView) view.findViewById(R.id.textView_seat_class);
			tv.setText(seatObj.getSeatTitle());
		}
		View tvShare = view.findViewById(R.id.imageView_share);
		// The share flag is compared as the string "true". The tip text fills {name} and {code}
		// from this flight.
		if ("true".equals(obj.getIsShareFlight())) {// 显示分享图标
			tvShare.setVisibility(View.VISIBLE);
			View vShareTips = view.findViewById(R.id.linearLayout_share_tips);
			vShareTips.setTag(obj);
			vShareTips.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					LinearLayout tempListHolder = (LinearLayout) findViewById(R.id.loadableListHolder);
					if (tempListHolder != null
							&& tempListHolder.getVisibility() == View.VISIBLE) {

					} else {
						StatusDetailModel _obj = (StatusDetailModel) v.getTag();
						// 提示信息
						String str146 = VersionManagement
								.getInstance()
								.getContentString(
										FlightListActivity.this,
										VersionManagement.KEY_146);
						str146 = str146.replace("{name}",
								_obj.getShareName());
						str146 = str146.replace("{code}",
								_obj.getShareCode());
						shareDialog(str146);
					}

				}

			});
		} else {
			tvShare.setVisibility(View.INVISIBLE);
		}
		Button btMoreSeat = (Button) view.findViewById(R.id.button_more_seat);
		// The button is hidden when no seats remain beyond the default one.
		if (obj.getStatusSeatDetailList() == null
				|| obj.getStatusSeatDetailList().size() == 0) {
			btMoreSeat.setVisibility(View.INVISIBLE);
		} else {
			btMoreSeat.setVisibility(View.VISIBLE);
			btMoreSeat.setTag(view);
			btMoreSeat.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					LinearLayout tempListHolder = (LinearLayout) findViewById(R.id.loadableListHolder);
					if (tempListHolder != null
							&& tempListHolder.getVisibility() == View.VISIBLE) {

					} else {
						// The button's tag is the row view, whose own tag is the flight. At most
						// one panel is open at a time. For example: tapping A opens A, tapping B
						// closes A and opens B, and tapping B again closes B and clears mSeatView.
						View viewListItem = (View) v.getTag();
						mStatusDetailModel = (StatusDetailModel) viewListItem
								.getTag();
						if (mSeatView != null) {
							mSeatView.setVisibility(View.GONE);
						}
						View newSeatView = viewListItem
								.findViewById(R.id.linearLayout_content_total);
						if (newSeatView == mSeatView) {
							mSeatView = null;
						} else {
							mSeatView = newSeatView;
							mSeatView.setVisibility(View.VISIBLE);
						}
					}
				}
			});
		}

		// Seat rows are built for every flight up front, including flights whose panel stays
		// collapsed.
		ViewGroup vg = (ViewGroup) view
				.findViewById(R.id.linearLayout_seat_container);
		createSeatList(vg, obj);
		return view;
	}

	protected void shareDialog(String str) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(str);
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}
		});
		builder.create().show();
	}

	void createSeatList(ViewGroup rootView, StatusDetailModel statusDetailModel) {
		// Adds one row per remaining seat, with a divider between rows and none after the last.
		// For example, three seats give three rows and two lines.
		Group<StatusSeatDetailModel> seatList = new Group<StatusSeatDetailModel>(
				statusDetailModel.getStatusSeatDetailList());
		ViewGroup vg = rootView;
		for (int i = 0; i < seatList.size(); i++) {
			StatusSeatDetailModel obj = seatList.get(i);
			View v = createSeatItemView(obj);
			vg.addView(v);
			// 分割线
			if (i < seatList.size() - 1) {
				vg.addView(createLine());
			}
		}
	}

	public View createLine() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.fenvavik_line_1, null);
		return view;
	}

	/**
	 * Tapping a row books this seat on the flight whose list item holds the row.
	 */
	public View createSeatItemView(StBaseType baseType) {
		// The row's tag is its seat model, which the click handler reads back.
		StatusSeatDetailModel obj = (StatusSeatDetailModel) baseType;
		View view = LayoutInflater.from(this).inflate(
				R.layout.ticketbooking_seat_list_item, null);
		TextView tv = (TextView) view.findViewById(R.id.textView_price);
		tv.setText(obj.getPrice() + "");

		View vSave = view.findViewById(R.id.linearLayout_save);
		if (obj.getSaveView() > 0) {
			tv = (TextView) view.findViewById(R.id.textView_save);
			tv.setText(obj.getSaveView() + "");
		} else {
			vSave.setVisibility(View.INVISIBLE);
		}

		tv = (TextView) view.findViewById(R.id.textView_seat_class);
		tv.setText(obj.getSeatTitle());

		tv = (TextView) view.findViewById(R.id.textView_discount);
		tv.setText(obj.getAfterDiscount());

		view.setClickable(true);
		view.setTag(obj);
		view.setBackgroundResource(R.drawable.fenvavik_click_selector);
		view.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mSeatDetailModel = (StatusSeatDetailModel) v.getTag();
				// The flight is found from the view tree, not from mStatusDetailModel, so the seat
				// books against the flight it is shown under.
				mStatusDetailModel = findFlightOfRow(v);
				// 如果是往返流程，判断第一个界面中的到达时间是否大于第二个界面的起飞时间
				if (mBack) {
					Calendar calGo = getTimeCal(mOrderInfo.mStatusDetailModel_go
							.getArriveFlightDate()
							+ " "
							+ mOrderInfo.mStatusDetailModel_go.getArriveTime());
					Calendar calBack = getTimeCal(mStatusDetailModel
							.getStartflightDate()
							+ " "
							+ mStatusDetailModel.getStartflyTime());
					SimpleDateFormat sim = new SimpleDateFormat(
							"yyyy-MM-dd HH:mm");
					Log.e("去程时间", sim.format(calGo.getTime()));
					Log.e("回程时间", sim.format(calBack.getTime()));
					if (calGo.compareTo(calBack) >= 0) {
						Toast.makeText(FlightListActivity.this,
								"返程起飞时间不能早于去程到达时间，请重新选择航班!", Toast.LENGTH_SHORT)
								.show();
						return;
					}

				}

				// Goes to goInputActivity directly, keeping this seat rather than the default one.
				goInputActivity();
			}
		});

		return view;
	}

	private StatusDetailModel findFlightOfRow(View v) {
		// Walks up the parents until it finds a view tagged with a flight; the list row from
		// createItemView carries that tag. It falls back to the last selected flight if no
		// ancestor has that tag.
		for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) {
			if (((View) p).getTag() instanceof StatusDetailModel) {
				return (StatusDetailModel) ((View) p).getTag();
			}
		}
		return mStatusDetailModel;
	}

	@Override
	protected void onClickObject(StBaseType baseType) {
		// Used when a whole flight is chosen: its default seat becomes the selection before moving
		// on.
		mStatusDetailModel = (StatusDetailModel) baseType;

		mSeatDetailModel = null;
		if (mStatusDetailModel.getStatusSeatDetailList() != null
				&& mSeatDetailModel == null) {
			mSeatDetailModel = mStatusDetailModel.getDefaultSeat();
		}

		goInputActivity();
	}

	void goInputActivity() {

		// Reads a switch of the form "flag|message". A flag of "0" shows the message and stops
		// booking. An empty string skips the check.
		String contentString = VersionManagement.getInstance().getContentString(
				this, VersionManagement.KEY_TICKETBOOKING_ENABLE);
		if (!"".equals(contentString)) {

			String[] contentArray = contentString.split("\\|");
			if ("0".equals(contentArray[0])) {
				Toast.makeText(this, contentArray[1], Toast.LENGTH_LONG).show();
				return;
			}
		}

		// The same response object is shared with mOrderInfo.
		mOrderInfo.mStatusModel = mStatusModel;

		UserDetailModel userObj = MyApplication.getInstance().getUser_2();
		if(mTravelWay.equals(Item_TravelWay.WAY_WF)){
			// Outbound leg of a round trip: the outbound choice is stored, and this screen is
			// opened again as the return leg with both dates and mBack true.
			if (mBack == false) {

				mOrderInfo.mFlightObj = mFlightObj;
				mOrderInfo.mTravelWay = mTravelWay;
				mOrderInfo.mSeatDetailModel_go = mSeatDetailModel;
				mOrderInfo.mStatusDetailModel_go = mStatusDetailModel;
				mOrderInfo.mDateGo = mDateGo;

				Intent intent = new Intent(this, FlightListActivity.class);
				intent.putExtra(FlightListActivity.Extra_ORDER_INFO, mOrderInfo);
				intent.putExtra(FlightListActivity.Extra_IS_BACK, true);
				intent.putExtra(FlightListActivity.Extra_DATE_BACK, mDateBack);
				intent.putExtra(FlightListActivity.Extra_DATE_GO, mDateGo);
				intent.putExtra(FlightListActivity.Extra_FLIGHT_OBJ, mFlightObj);
				intent.putExtra(FlightListActivity.M_STR, "back");
				intent.putExtra(FlightListActivity.Extra_TRAVEL_WAY, mTravelWay);
				UiUtil.startActivity(this, FlightListActivity.class, intent);
			} else {

				// Return leg: the return choice is stored. A logged-in user goes to InputActivity,
				// and anyone else goes to NotOrderInputActivity with notlogintag "1".
				mOrderInfo.mSeatDetailModel_back = mSeatDetailModel;
				mOrderInfo.mStatusDetailModel_back = mStatusDetailModel;
				mOrderInfo.mDateBack = mDateBack;

				if (userObj != null) {
					Intent intent = new Intent(this,
							com.renrilin.sz.ui.ticketbooking.InputActivity.class);
					intent.putExtra(FlightListActivity.Extra_ORDER_INFO, mOrderInfo);
					
					// mOrderInfo.mStatusModel is the same object as mStatusModel, so this also
					// empties this screen's copy of the detail list.
					mOrderInfo.mStatusModel.setStatusDetailList(null);
					UiUtil.startActivity(this,
							com.renrilin.sz.ui.ticketbooking.InputActivity.class,
							intent);
				} else {
					Intent intent = new Intent(this,
							com.renrilin.sz.ui.ticketbooking.NotOrderInputActivity.class);
					intent.putExtra(FlightListActivity.Extra_ORDER_INFO,
							mOrderInfo);
					mOrderInfo.mStatusModel.setStatusDetailList(null);
					intent.putExtra("notlogintag", "1");
					UiUtil.startActivity(this,
							com.renrilin.sz.ui.ticketbooking.NotOrderInputActivity.class,
							intent);
				}
			}

		}else {
			// 如果是单程
			mOrderInfo.mFlightObj = mFlightObj;
			// One-way: the choice is stored as the outbound leg and goes straight to an input
			// screen. The detail list is not cleared on this path.
			mOrderInfo.mTravelWay = mTravelWay;
			mOrderInfo.mSeatDetailModel_go = mSeatDetailModel;
			mOrderInfo.mStatusDetailModel_go = mStatusDetailModel;
			mOrderInfo.mDateGo = mDateGo;
			
			if (userObj != null) {
				Intent intent = new Intent(this,
						com.renrilin.sz.ui.ticketbooking.InputActivity.class);
				intent.putExtra(FlightListActivity.Extra_ORDER_INFO, mOrderInfo);
				UiUtil.startActivity(this,
						com.renrilin.sz.ui.ticketbooking.InputActivity.class, intent);
			} else {
				Intent intent = new Intent(this,
						com.renrilin.sz.ui.ticketbooking.NotOrderInputActivity.class);
				intent.putExtra(FlightListActivity.Extra_ORDER_INFO,
						mOrderInfo);
				intent.putExtra("notlogintag", "1");
				UiUtil.startActivity(this,
						com.renrilin.sz.ui.ticketbooking.NotOrderInputActivity.class, intent);
			}
		
		}
		
	}

	/**
	 * On the return leg the yyyy-MM-dd strings are compared as text. That matches date order
	 * because the format has fixed width. For example, a date equal to mDateGo is allowed.
	 */
	boolean isChooseTime(String time) {
		Calendar calendar = Calendar.getInstance(java.util.Locale.CHINA);
		SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd");
		sim.format(calendar.getTime());
		if (mBack) {
			// 如果是返程
			if (time.compareTo(mDateGo) >= 0) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}

	}

	/**
	 * Parses "yyyy-MM-dd HH:mm". On a parse failure the error is logged and the current time is
	 * returned.
	 */
	Calendar getTimeCal(String date) {
		Calendar calendar = Calendar.getInstance();
		SimpleDateFormat sim = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date time;
		try {
			time = sim.parse(date);
			calendar.setTime(time);
		} catch (Exception ex) {
			Log.e("时间转换", ex.getMessage());
		}

		return calendar;
	}

}
