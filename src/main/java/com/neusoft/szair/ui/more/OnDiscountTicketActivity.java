/*
 * Shows the discounted-fare flights returned by TjTicketSearchCtrl in a pull-to-refresh XListView,
 * with sorting by departure city or departure time and a popup that filters by aircraft type and
 * departure time range. onCreate builds the views and the full-screen waiting dialog, then
 * getDataTe runs the query; its callback puts the response into both mFlightlist and
 * mFilterFlightlist and passes it to the adapter. Sort clicks reorder the list on screen in place
 * (the filtered one when mIsFilter is set) and flip direction through mIsPriceAsc and mIsTimeAsc.
 * The filter popup stores the checked radio labels in mAirModel and mTimeQuantum, and its confirm
 * button builds a new list that filterOver shows.
 */
package com.neusoft.szair.ui.more;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.control.TjTicketSearchCtrl;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.model.tjticketsearch.flightClassTjVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.common.XListView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 特价机票
 */
public class OnDiscountTicketActivity extends BaseActivity implements
		View.OnClickListener, XListView.IXListViewListener {

	LinearLayout title_layout, viewGroup, change_layout;
	TextView txt_title, txt_titles[];
	ImageView imageViews[], imageView;
	int DELETE = 1;
	private Integer start_position = 0;
	private Integer countnum = 10;
	private boolean onLoadMoreFlag = true;

	private LinearLayout ondiscount_ll;
	private RelativeLayout ondiscount_rl;
	XListView onDiscount_listView;
	/**
	 * Full list from the last successful query; the adapter starts bound to this empty list.
	 */
	private List<flightClassTjVO> mFlightlist = new ArrayList<flightClassTjVO>();
	/**
	 * List shown after filtering; after each load it is the same object as mFlightlist, so sorting
	 * one reorders the other.
	 */
	private List<flightClassTjVO> mFilterFlightlist = new ArrayList<flightClassTjVO>();
	private List<HashMap<String, Object>> mData;
	private String mRefreshTime;

	private LinearLayout remen_shaixuan, remen_city, remen_time;
	private TextView check_filter;
	private ImageView tejia_city_iv, tejia_time_iv, check_fliter_iv;
	private TextView tejia_city_tv, tejia_time_tv;
	private View tejia_topview;
	private SimpleDateFormat simpleDateFormat;
	private DicDataCityCtrl mDataCityCtrl;
	private OnDiscountTicketAdapter adapter;
	private SzAirApplication mSzAirApplication;
	private boolean mIsRefreshFlag;
	private boolean mIsTimeAsc;
	/**
	 * Despite its name this flag tracks the departure-city sort direction: false means the next
	 * city click sorts ascending.
	 */
	private boolean mIsPriceAsc;
	/**
	 * Set by filterOver; when true, sort clicks act on mFilterFlightlist instead of mFlightlist.
	 */
	private boolean mIsFilter;
	/**
	 * Text of the checked radio buttons; the unLimit label means "no constraint" for that
	 * criterion.
	 */
	private String mAirModel;
	private String mTimeQuantum;
	private WaitingDialogFullScreen mWaitBookDCDialog;
	/**
	 * Selected row index handed to the adapter; -1 clears the selection after a filter.
	 */
	private int mCurrentPosition = -1;
	private int picNo = 0;
	/**
	 * Request handle from queryTjTicket, kept so the waiting dialog's button can cancel that
	 * request.
	 */
	private String tejia;
	private RelativeLayout galleryLayout;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// init looks up views in this layout, so the title bar and layout are set first.
		setTitleBar(R.layout.ondiscountticket, getString(R.string.special_price));
		init();
		// Must follow init: getDataTe uses mWaitBookDCDialog, which showLoadingDialog creates
		// there, and would fail at the dismiss button line if it were still null.
		getDataTe(FreshType.init);
	}

	private void init() {
		SzAirApplication.getInstance().addActivity(this);
		mDataCityCtrl = DicDataCityCtrl.getInstance();

		remen_shaixuan = (LinearLayout) findViewById(R.id.remen_shaixuan);
		remen_time = (LinearLayout) findViewById(R.id.remen_time);
		remen_city = (LinearLayout) findViewById(R.id.remen_city);

		check_filter = (TextView) findViewById(R.id.check_filter);
		tejia_time_tv = (TextView) findViewById(R.id.tejia_time_tv);
		tejia_city_tv = (TextView) findViewById(R.id.tejia_city_tv);

		check_fliter_iv = (ImageView) findViewById(R.id.check_fliter_iv);
		tejia_time_iv = (ImageView) findViewById(R.id.tejia_time_iv);
		tejia_city_iv = (ImageView) findViewById(R.id.tejia_city_iv);
		tejia_topview = findViewById(R.id.tejia_topview);

		remen_shaixuan.setOnClickListener(this);
		remen_time.setOnClickListener(this);
		remen_city.setOnClickListener(this);
		ondiscount_ll = (LinearLayout) findViewById(R.id.ondiscount_ll);

		onDiscount_listView = (XListView) findViewById(R.id.ondiscount_listview);
		onDiscount_listView.setPullLoadEnable(true);
		onDiscount_listView.setPullRefreshEnable(true);
		onDiscount_listView.setXListViewListener(this);

		adapter = new OnDiscountTicketAdapter(this, mFlightlist);
		onDiscount_listView.setAdapter(adapter);

		// The dialog created here is the only one; later refresh and load-more calls dismiss it
		// but never show it again.
		showLoadingDialog();

		// 刷新时间
		simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Shown in the list header; it is later overwritten by each successful load.
		mRefreshTime = simpleDateFormat.format(new Date());
		onDiscount_listView.setRefreshTime(mRefreshTime);
	}

	@Override
	protected void onResume() {
		super.onResume();
		boolean av = UiUtil.isNetAvailable();
		if (!av) {
			UiUtil.showToast(getString(R.string.network_unavailable));
		}
	}


	/**
	 * Stops the pull-down header or pull-up footer that matches the request type; init has no
	 * indicator to stop.
	 */
	private void freshEnd(FreshType freshType) {
		if (FreshType.fresh == freshType) {
			onDiscount_listView.stopRefresh();
		} else if (FreshType.loadMore == freshType) {
			onDiscount_listView.stopLoadMore();
		}
	}

	/**
	 * Every call re-queries the whole list and replaces it, whatever the FreshType; the type only
	 * decides which indicator freshEnd stops.
	 */
	private void getDataTe(final FreshType freshType) {

		tejia = TjTicketSearchCtrl.getInstance().queryTjTicket(new ResponseCallback<List<flightClassTjVO>>() {
			@Override
			public void onSuccess(List<flightClassTjVO> response) {
				// A null response becomes an empty list, so the lines below and later sorts never
				// see null; the toast then reports the empty result.
				if (response == null) response = new ArrayList<flightClassTjVO>();
				if (response == null || response.size() == 0) {
					UiUtil.showToast(R.string.ondiscountticket_is_null);
				}
				// Saved here but only shown by the next onRefresh, so the header shows the time of
				// the previous successful load.
				mRefreshTime = simpleDateFormat.format(new Date());
				mWaitBookDCDialog.dismiss();
				// Both fields end up on the same list, and mIsFilter is not cleared, so after a
				// reload a sort while "filtered" acts on the full new list.
				mFlightlist = response;
				mFilterFlightlist = response;
				adapter.updateList(mFlightlist);
				adapter.notifyDataSetChanged();
				freshEnd(freshType);
			}

			@Override
			public void onFailure(SOAPException e) {

				mWaitBookDCDialog.dismiss();
				freshEnd(freshType);
				UiUtil.showToast(R.string.ondiscountticket_is_error);
			}
		});
		// Wired after the request starts: tapping the dialog's button hides it and cancels that
		// request through the tejia handle.
		mWaitBookDCDialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mWaitBookDCDialog.dismiss();
				TjTicketSearchCtrl.getInstance().cancelRequest(tejia);
			}
		});
	}

	/**
	 * 显示加载等待动画
	 */
	private void showLoadingDialog() {
		mWaitBookDCDialog = new WaitingDialogFullScreen(OnDiscountTicketActivity.this);
		// Back cannot close the dialog, so dismiss_Btn is the only way out during loading.
		mWaitBookDCDialog.setCancelable(false);
		mWaitBookDCDialog.show();
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.remen_shaixuan:
				// The popup always filters mFlightlist, the full list, so a new filter replaces
				// the old one instead of narrowing it.
				showCheckFilterPop(mFlightlist);
				//用户操作提醒用户已经进入过滤条件选择界面，并没有选择过滤的条件
				check_filter.setTextColor(getResources().getColor(R.color.light_bule));
				check_fliter_iv.setImageResource(R.drawable.blue_filter);
				break;
			case R.id.remen_time:
				// Sorting applies to whatever list is on screen.
				if (mIsFilter) {
					orderByTime(mFilterFlightlist);
				} else {
					orderByTime(mFlightlist);
				}
				break;
			case R.id.remen_city:
				if (mIsFilter) {
					orderByCity(mFilterFlightlist);
				} else {
					orderByCity(mFlightlist);
				}
				break;
		}
	}


	/**
	 * 按出发城市进行排序
	 */
	private void orderByCity(List<flightClassTjVO> flightlist) {
		// Clearing the time flag makes the next time click start ascending again.
		mIsTimeAsc = false;
		tejia_city_tv.setTextColor(getResources().getColor(R.color.light_bule));
		tejia_time_tv.setTextColor(getResources().getColor(R.color.black));
		// Toggles: the first click sorts ascending (sortAscCity sets the flag true), the next
		// sorts descending and sets it false; arrow_blue marks ascending and arrow_blue2
		// descending.
		if (!mIsPriceAsc) {
			tejia_city_iv.setImageResource(R.drawable.arrow_blue);
			tejia_time_iv.setImageResource(R.drawable.arrow_gray);
			sortAscCity(flightlist);
		} else {
			tejia_city_iv.setImageResource(R.drawable.arrow_blue2);
			tejia_time_iv.setImageResource(R.drawable.arrow_gray);
			sortDescCity(flightlist);
		}
		// The list was sorted in place, so updateList just re-binds the reordered list.
		adapter.updateList(flightlist);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 按出发城市降序
	 */
	private void sortDescCity(List<flightClassTjVO> flightlist) {
		mIsPriceAsc = false;
		Collections.sort(flightlist, new Comparator<flightClassTjVO>() {
			@Override
			public int compare(flightClassTjVO data1, flightClassTjVO data2) {
				// Maps each _ORG_CITY short code to its city through DicDataCityCtrl and compares
				// the _FC_NAME strings, reversed for descending; String.compareTo orders by
				// character codes, not locale collation, and the lookup runs on every comparison.
				return DicDataCityCtrl.getInstance().getCityByShortName(data2._ORG_CITY)._FC_NAME
							.compareTo(DicDataCityCtrl.getInstance().getCityByShortName(data1._ORG_CITY)._FC_NAME);
			}
		});
	}


	/**
	 * 按出发城市升序
	 */
	private void sortAscCity(List<flightClassTjVO> flightlist) {
		mIsPriceAsc = true;
		Collections.sort(flightlist, new Comparator<flightClassTjVO>() {
			@Override
			public int compare(flightClassTjVO data1, flightClassTjVO data2) {
				// Same lookup as the descending version, with the operands in natural order.
				return DicDataCityCtrl.getInstance().getCityByShortName(data1._ORG_CITY)._FC_NAME
							.compareTo(DicDataCityCtrl.getInstance().getCityByShortName(data2._ORG_CITY)._FC_NAME);
			}
		});
	}

	/**
	 * 按时间条件进行排序
	 */
	private void orderByTime(List<flightClassTjVO> flightlist) {
		// Clearing the city flag makes the next city click start ascending.
		mIsPriceAsc = false;
		tejia_time_tv.setTextColor(getResources().getColor(R.color.light_bule));
		tejia_city_tv.setTextColor(getResources().getColor(R.color.black));
		// Same toggle as the city sort: ascending first (arrow_blue), then descending
		// (arrow_blue2).
		if (!mIsTimeAsc) {
			tejia_time_iv.setImageResource(R.drawable.arrow_blue);
			tejia_city_iv.setImageResource(R.drawable.arrow_gray);
			sortAscTime(flightlist);
		} else {
			tejia_time_iv.setImageResource(R.drawable.arrow_blue2);
			tejia_city_iv.setImageResource(R.drawable.arrow_gray);
			sortDescTime(flightlist);
		}
		adapter.updateList(flightlist);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 升序
	 * 按出发时间升序
	 */
	private void sortAscTime(List<flightClassTjVO> flightInfoVOList) {
		mIsTimeAsc = true;
		Collections.sort(flightInfoVOList, new Comparator<flightClassTjVO>() {
			@Override
			public int compare(flightClassTjVO data1, flightClassTjVO data2) {
				// Orders by the natural order of _DEP_DATE; Collections.sort is stable, so flights
				// with equal _DEP_DATE keep their previous relative order.
				return data1._DEP_DATE
							.compareTo(data2._DEP_DATE);
			}
		});
	}

	/**
	 * 降序
	 * 按出发时间降序
	 */
	private void sortDescTime(List<flightClassTjVO> flightInfoVOList) {
		mIsTimeAsc = false;
		Collections.sort(flightInfoVOList, new Comparator<flightClassTjVO>() {
			@Override
			public int compare(flightClassTjVO data1, flightClassTjVO data2) {
				// Operands swapped for descending order.
				return (data2._DEP_DATE)
							.compareTo(data1._DEP_DATE);
			}
		});
	}

	/**
	 * Resets the city sort label and arrow to neutral and the flag, so the next city click sorts
	 * ascending.
	 */
	private void initPriceOrder() {
		mIsPriceAsc = false;
		tejia_city_tv.setTextColor(getResources().getColor(R.color.black));
		tejia_city_iv.setImageResource(R.drawable.arrow_gray);
	}

	/**
	 * Same reset for the time sort.
	 */
	private void initTimeOrder() {
		mIsTimeAsc = false;
		tejia_time_tv.setTextColor(getResources().getColor(R.color.black));
		tejia_time_iv.setImageResource(R.drawable.arrow_gray);
	}



	/**
	 * 比较时间段大小
	 * @param date1 01:00
	 * @param date2 07:00
	 * @return date1 不晚于 date2 时为 true
	 */
	private boolean isDateBefore(String date1, String date2) {
		// Parses both strings as HH:mm and returns true when date1 is earlier than or equal to
		// date2, e.g. ("07:00","07:00") is true and ("08:30","07:00") is false; a parse failure
		// leaves false, so a flight with an unreadable _DEP_TIME is dropped by the filter.
		boolean isBefore = false;
		try {
			SimpleDateFormat df = new SimpleDateFormat("HH:mm");
			if(df.parse(date1).before(df.parse(date2)) ||
						df.parse(date1).equals(df.parse(date2))){
				isBefore = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return isBefore;
	}


	/**
	 * 过滤完毕
	 * 更新adapter
	 */
	private void filterOver(PopupWindow pop, List<flightClassTjVO> filterFlightlist) {
		// An empty result is still applied: the toast warns and the list shows empty.
		if (filterFlightlist.isEmpty()) {
			UiUtil.showToast(R.string.flight_null);
		}
		// In the all-unlimited case initFilterOrder runs first, so this still leaves mIsFilter
		// true, with mFilterFlightlist pointing at the full list passed in.
		mIsFilter = true;

		// The new list is not in any sort order chosen by the user, so both sort indicators go
		// back to neutral.
		initTimeOrder();
		initPriceOrder();
		pop.dismiss();
		mFilterFlightlist = filterFlightlist;
		adapter.updateList(filterFlightlist);
		mCurrentPosition = -1;
		adapter.setCurPosition(mCurrentPosition);
		adapter.notifyDataSetChanged();
	}

	/**
	 * 取消过滤条件
	 */
	private void initFilterOrder() {
		mIsFilter = false;
		check_filter.setTextColor(getResources().getColor(R.color.black));
		check_fliter_iv.setImageResource(R.drawable.gray_icon);
	}

	/**
	 * 过滤条件弹出框
	 */
	private void showCheckFilterPop(List<flightClassTjVO> flightlist) {
		LayoutInflater p = LayoutInflater.from(this);
		View v = p.inflate(R.layout.acheckfilter, null);
		// Focusable popup filling the parent; the background drawable is set because PopupWindow
		// needs one for outside touches and back to dismiss it.
		PopupWindow popupWindow = new PopupWindow(v, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		// Anchored under tejia_topview so it drops below the sort/filter bar.
		popupWindow.showAsDropDown(tejia_topview);
		// Listeners are wired after the popup is shown; they read the flightlist captured here.
		initPasswordAlterPop(v, popupWindow, flightlist);
	}

	/**
	 * 初始化过滤条件popwindow
	 */
	private void initPasswordAlterPop(View v, final PopupWindow popupWindow, final List<flightClassTjVO> flightlist) {
		// 机型参数
		RadioGroup airModelGroup = (RadioGroup) v.findViewById(R.id.airModelGroup);
		// 时间参数
		RadioGroup timeGroup = (RadioGroup) v.findViewById(R.id.timeGroup);
		// 机型参数
		final RadioButton airModelUnlimitedRadio = (RadioButton) v.findViewById(R.id.airModelUnlimitedRadio);
		final RadioButton airModelRadio1 = (RadioButton) v.findViewById(R.id.airModelRadio1);
		final RadioButton airModelRadio2 = (RadioButton) v.findViewById(R.id.airModelRadio2);
		final RadioButton airModelRadio3 = (RadioButton) v.findViewById(R.id.airModelRadio3);
		final RadioButton airModelRadio4 = (RadioButton) v.findViewById(R.id.airModelRadio4);
		final RadioButton airModelRadio5 = (RadioButton) v.findViewById(R.id.airModelRadio5);
		// 时间参数
		final RadioButton timeUnlimitedRadio = (RadioButton) v.findViewById(R.id.timeUnlimitedRadio);
		final RadioButton timeRadio1 = (RadioButton) v.findViewById(R.id.timeRadio1);
		final RadioButton timeRadio2 = (RadioButton) v.findViewById(R.id.timeRadio2);
		final RadioButton timeRadio3 = (RadioButton) v.findViewById(R.id.timeRadio3);
		final RadioButton timeRadio4 = (RadioButton) v.findViewById(R.id.timeRadio4);
		// 确定按钮
		final Button filterSureButton = (Button) v.findViewById(R.id.filterSureButton);

		// 过滤完毕的数据
		final List<flightClassTjVO> filterFlightlist = new ArrayList<flightClassTjVO>();
		// 默认的过滤条件
		final String unLimit = getString(R.string.bx);
		// Both choices reset to unLimit each time the popup opens, so confirming with no radio
		// change goes to the all-unlimited branch and shows the full list.
		mAirModel = unLimit;
		mTimeQuantum = unLimit;

		airModelGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				String airModel = null;
				switch (checkedId) {
					case R.id.airModelUnlimitedRadio:
						airModel = airModelUnlimitedRadio.getText().toString();
						break;
					case R.id.airModelRadio1:
						airModel = airModelRadio1.getText().toString();
						break;
					case R.id.airModelRadio2:
						airModel = airModelRadio2.getText().toString();
						break;
					case R.id.airModelRadio3:
						airModel = airModelRadio3.getText().toString();
						break;
					case R.id.airModelRadio4:
						airModel = airModelRadio4.getText().toString();
						break;
					case R.id.airModelRadio5:
						airModel = airModelRadio5.getText().toString();
						break;
				}
				// Keeps the label text itself; the confirm handler later slices it to get the
				// actual criterion.
				mAirModel = airModel;

			}
		});

		timeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				String timeNum = null;
				switch (checkedId) {
					case R.id.timeUnlimitedRadio:
						timeNum = timeUnlimitedRadio.getText().toString();
						break;
					case R.id.timeRadio1:
						timeNum = timeRadio1.getText().toString();
						break;
					case R.id.timeRadio2:
						timeNum = timeRadio2.getText().toString();
						break;
					case R.id.timeRadio3:
						timeNum = timeRadio3.getText().toString();
						break;
					case R.id.timeRadio4:
						timeNum = timeRadio4.getText().toString();
						break;
				}
				// Holds the label of the chosen time range, sliced by the confirm handler into
				// start and end.
				mTimeQuantum = timeNum;

			}
		});

		// 确定按钮点击事件
		filterSureButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Four cases: time only, aircraft type only, neither (restore full list), or both
				// constraints combined.
				String climeNumString;
				if (unLimit.equals(mAirModel)
							&& !unLimit.equals(mTimeQuantum)) {
					// The label is read as start in characters 0 to 4 and end from index 6, with
					// one separator at index 5; e.g. "06:00-12:00" gives "06:00" and "12:00", and
					// both bounds are inclusive through isDateBefore.
					String beginTime = mTimeQuantum.trim().substring(0, 5);
					String stopTime = mTimeQuantum.trim().substring(6);
					for (int i = 0; i < flightlist.size(); i++) {
						if ((isDateBefore(beginTime, flightlist.get(i)._DEP_TIME))
									&& (isDateBefore(flightlist.get(i)._DEP_TIME, stopTime))) {
							filterFlightlist.add(flightlist.get(i));
						}
					}
					filterOver(popupWindow, filterFlightlist);
				} else if (unLimit.equals(mTimeQuantum)
							&& !unLimit.equals(mAirModel)) {
					// Takes characters at index 4 and 5 of the trimmed label and keeps flights
					// whose _AC_TYPE starts with those two characters.
					climeNumString = mAirModel.trim().substring(4, 6);
					for (int i = 0; i < flightlist.size(); i++) {
						if (flightlist.get(i)._AC_TYPE.substring(0, 2).equals(climeNumString)) {
							filterFlightlist.add(flightlist.get(i));
						}
					}
					filterOver(popupWindow, filterFlightlist);
				} else if (unLimit.equals(mAirModel)
							&& unLimit.equals(mTimeQuantum)) {
					initFilterOrder();
					filterOver(popupWindow, flightlist);
				} else {
					// Both constraints must hold for a flight to be kept.
					String beginTime = mTimeQuantum.trim().substring(0, 5);
					String stopTime = mTimeQuantum.trim().substring(6);
					climeNumString = mAirModel.trim().substring(4, 6);
					for (int i = 0; i < flightlist.size(); i++) {
						if ((flightlist.get(i)._AC_TYPE.substring(0, 2).equals(climeNumString))
									&& (isDateBefore(beginTime, flightlist.get(i)._DEP_TIME))
									&& (isDateBefore(flightlist.get(i)._DEP_TIME,
									stopTime))) {
							filterFlightlist.add(flightlist.get(i));
						}
					}

					filterOver(popupWindow, filterFlightlist);

				}

			}
		});
	}

	@Override
	public void onRefresh() {
		// Shows the time of the previous load before the new request starts.
		onDiscount_listView.setRefreshTime(mRefreshTime);
		mIsRefreshFlag = true;
		start_position = 0;
		onLoadMoreFlag = true;
		getDataTe(FreshType.fresh);
	}

	@Override
	public void onLoadMore() {
		// Re-fetches the whole list; only the footer indicator differs from a refresh.
		getDataTe(FreshType.loadMore);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Tells freshEnd which indicator to stop: init for the first load (none), fresh for pull-down,
	 * loadMore for pull-up.
	 */
	private enum FreshType {

		init, fresh, loadMore
	}

}
