/*
 * Builds the home screen: an auto-advancing picture gallery with page dots, a title bar for the
 * logged-in member, a trip section and an expandable grid of more functions. Gallery pictures,
 * trips and messages are each drawn first from local storage or current state, then redrawn when
 * their ResponseCallback reports success. A Timer runs ImageTimerTask every five seconds, which
 * posts the next position to autoGalleryHandler so setSelection runs on the main thread. onPause
 * holds that task in a wait, onResume clears mTimeFlag, and the watcher thread started in onCreate
 * then releases the task within about 1.5 seconds; onDestroy stops all three.
 */
package com.neusoft.szair.ui.newui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MobileMsgCtrl;
import com.neusoft.szair.control.SearchFullchannelCtrl;
import com.neusoft.szair.control.TopPagePicCtrl;
import com.neusoft.szair.model.memberbase.vipDocument;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.mobilemsg.mobileMsgVO;
import com.neusoft.szair.model.newui.fullchannel.flightInfoVO;
import com.neusoft.szair.model.newui.fullchannel.fullchannelVO;
import com.neusoft.szair.model.newui.fullchannel.searchFullchannelResultVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.model.toppagepic.topPagePicInfoVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.UIConstants;
import com.neusoft.szair.ui.common.slidemenu.SlideBaseActivity;
import com.neusoft.szair.ui.login.LoginActivity;
import com.neusoft.szair.ui.ticketbooking.ZhaoHangPayemnt;
import com.neusoft.szair.util.CacheUtil;
import com.neusoft.szair.util.DateUtils;
import com.neusoft.szair.util.LogicUtils;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class NewHomePageActivity extends SlideBaseActivity implements
		View.OnClickListener {
	// 轮播图
	private GuideGallery guideGallery;
	/**
	 * Its getSize() gives the real picture count, used both for the page dots and to map gallery
	 * positions back to pictures.
	 */
	private ImageAdapter imageAdapter;
	// 头部
	private RelativeLayout titleUserLayout;
	private Button titleMessageButton;
	private ImageView titleMessageFloatImage;
	private Button titleCustomerButton;
	private Button titleUserButton;
	private TextView titleUserText;
	private TextView titleSexText;
	// 行程状态
	private TextView routeMoreText;
	private LinearLayout ll_route;// 全公布行程
	private LinearLayout ll_route1;// 第一条行程
	private LinearLayout ll_route2;// 第二条行程
	private LinearLayout ll_route3;// 全公布累计
	private TextView tv_route1_flight_no;// 第一条行程航班号
	private TextView tv_route1_city_from_to;// 第一条行程城市
	private TextView tv_route1_date;// 第一条行程日期
	private TextView tv_route1_start_time;// 第一条行程出发时间
	private TextView tv_route1_start_airport;// 第一条行程出发机场
	private TextView tv_route1_end_time;// 第一条行程到达时间
	private TextView tv_route1_end_airport;// 第一条行程到达机场
	private TextView tv_route1_status;// 第一条行程当前状态
	private ImageView iv_route1_more;// 第一条行程向右的箭头

	private TextView tv_route2_flight_no;// 第二条行程航班号
	private TextView tv_route2_city_from_to;// 第二条行程城市
	private TextView tv_route2_date;// 第二条行程日期
	private TextView tv_route2_start_time;// 第二条行程出发时间
	private TextView tv_route2_start_airport;// 第二条行程出发机场
	private TextView tv_route2_end_time;// 第二条行程到达时间
	private TextView tv_route2_end_airport;// 第二条行程到达机场
	private TextView tv_route2_status;// 第二条行程当前状态
	private ImageView iv_route2_more;// 第二条行程向右的箭头

	private TextView tv_route_fly_time;// 累计飞行时间
	private TextView tv_route_fly_mileage;// 累计飞行里程
	private TextView tv_route_fly_times;// 累计飞行次数
	private TextView tv_route_no_fly_times;// 未乘飞行次数

	// 更多功能
	private RelativeLayout moreUpLayout;
	private ImageView moreUpButton;
	private GridView moreGridview;
	private MoreFunctionAdapter mMoreFunctionAdapter;

	private static final String KEY_PIC_PREFENCE = "pic_temp";

	private static final String KEY_PIC_NUM = "KEY_PIC_NUM";

	private static final String KEY_PIC_PATH = "KEY_PIC_PATH_";

	/**
	 * Index of the page dot currently drawn as selected; changePointView moves it.
	 */
	private int mPositon = 0;
	/**
	 * True while the grid is expanded to all items and the trip section is hidden.
	 */
	private boolean mIsArrowUp;
	private Thread mTimeThread = null;
	/**
	 * Cleared by onResume; the watcher thread sees it false, releases the timer task, then sets it
	 * back to true so the release happens once per resume.
	 */
	public boolean mTimeFlag = true;
	/**
	 * Volatile so the watcher thread sees the exit request from onDestroy.
	 */
	private volatile boolean mIsExit = false;
	/**
	 * Shared by the timer, the watcher thread and the lifecycle methods; its monitor guards
	 * timeCondition changes and the matching notifyAll.
	 */
	public ImageTimerTask mTimeTaks = null;

	private int mGallerypisition = 0;
	/**
	 * One Timer per activity; cancelled in onDestroy, after which it cannot be rescheduled.
	 */
	private Timer mAutoGallery = new Timer();
	/** 判断广告图及信息是否加载完毕 **/
	private boolean isLoaded = false;

	private List<mobileMsgVO> msgList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_home);
		initView();
		mTimeTaks = new ImageTimerTask();
		// First advance after 5000 ms, then every 5000 ms at a fixed rate.
		mAutoGallery.scheduleAtFixedRate(mTimeTaks, 5000, 5000);
		mTimeThread = new Thread() {
			public void run() {
				// Polls every 1.5 seconds instead of being signalled, so a resume restarts the
				// gallery with up to that much delay.
				while (!mIsExit) {
					try {
						Thread.sleep(1500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// The task waits on its own monitor, so notifyAll must be called while holding
					// that same lock.
					synchronized (mTimeTaks) {
						if (!mTimeFlag) {
							mTimeTaks.timeCondition = true;
							mTimeTaks.notifyAll();
						}
					}
					mTimeFlag = true;
				}
			}
		};
		mTimeThread.start();
	}

	/**
	 * Looks up every view, then fills the title bar from the logged-in member, starts the gallery,
	 * trip and message loads, and wires the click listeners; called once from onCreate.
	 */
	private void initView() {
		guideGallery = (GuideGallery) findViewById(R.id.newHomeGallery);
		titleUserLayout = (RelativeLayout) findViewById(R.id.titleUserLayout);
		titleMessageButton = (Button) findViewById(R.id.titleMessageButton);
		titleMessageFloatImage = (ImageView) findViewById(R.id.titleMessageFloatImage);
		titleCustomerButton = (Button) findViewById(R.id.titleCustomerButton);
		titleUserButton = (Button) findViewById(R.id.titleUserButton);
		titleUserText = (TextView) findViewById(R.id.titleUserText);
		titleSexText = (TextView) findViewById(R.id.titleSexText);

		routeMoreText = (TextView) findViewById(R.id.routeMoreText);
		ll_route = (LinearLayout) findViewById(R.id.ll_route);
		ll_route1 = (LinearLayout) findViewById(R.id.ll_route1);
		ll_route2 = (LinearLayout) findViewById(R.id.ll_route2);
		ll_route3 = (LinearLayout) findViewById(R.id.ll_route3);
		tv_route1_flight_no = (TextView) findViewById(R.id.tv_route1_flight_no);
		tv_route1_city_from_to = (TextView) findViewById(R.id.tv_route1_city_from_to);
		tv_route1_date = (TextView) findViewById(R.id.tv_route1_date);
		tv_route1_start_time = (TextView) findViewById(R.id.tv_route1_start_time);
		tv_route1_start_airport = (TextView) findViewById(R.id.tv_route1_start_airport);
		tv_route1_end_time = (TextView) findViewById(R.id.tv_route1_end_time);
		tv_route1_end_airport = (TextView) findViewById(R.id.tv_route1_end_airport);
		tv_route1_status = (TextView) findViewById(R.id.tv_route1_status);
		iv_route1_more = (ImageView) findViewById(R.id.iv_route1_more);

		tv_route2_flight_no = (TextView) findViewById(R.id.tv_route2_flight_no);
		tv_route2_city_from_to = (TextView) findViewById(R.id.tv_route2_city_from_to);
		tv_route2_date = (TextView) findViewById(R.id.tv_route2_date);
		tv_route2_start_time = (TextView) findViewById(R.id.tv_route2_start_time);
		tv_route2_start_airport = (TextView) findViewById(R.id.tv_route2_start_airport);
		tv_route2_end_time = (TextView) findViewById(R.id.tv_route2_end_time);
		tv_route2_end_airport = (TextView) findViewById(R.id.tv_route2_end_airport);
		tv_route2_status = (TextView) findViewById(R.id.tv_route2_status);
		iv_route2_more = (ImageView) findViewById(R.id.iv_route2_more);

		tv_route_fly_time = (TextView) findViewById(R.id.tv_route_fly_time);
		tv_route_fly_mileage = (TextView) findViewById(R.id.tv_route_fly_mileage);
		tv_route_fly_times = (TextView) findViewById(R.id.tv_route_fly_times);
		tv_route_no_fly_times = (TextView) findViewById(R.id.tv_route_no_fly_times);

		moreUpLayout = (RelativeLayout) findViewById(R.id.moreUpLayout);
		moreUpButton = (ImageView) findViewById(R.id.moreUpButton);
		moreGridview = (GridView) findViewById(R.id.moreGridview);

		titleUserLayout.setVisibility(View.VISIBLE);
		titleUserText.setVisibility(View.VISIBLE);
		titleSexText.setVisibility(View.VISIBLE);
		titleUserButton.setOnClickListener(this);
		ImageView iv_head_sign = (ImageView) findViewById(R.id.iv_head_sign);
		// The view is hidden only when the layout provides it.
		if(null!=iv_head_sign){
			iv_head_sign.setVisibility(View.GONE);
		}

		wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance().getWrappedQueryRespVO();
		if (mQueryRespVO != null) {
			// Display name rule: no Chinese surname or given name shows the login mobile;
			// otherwise whichever parts exist are joined surname first, e.g. surname and given
			// name both set gives them concatenated with no space.
			if (TextUtils.isEmpty(mQueryRespVO._VIPDETAILS._SURNAME_CN)
					&& TextUtils.isEmpty(mQueryRespVO._VIPDETAILS._FIRSTNAME_CN)) {
				titleUserText.setText(mQueryRespVO._VIPDETAILS._LOGIN_MOBILE);
			} else if (TextUtils.isEmpty(mQueryRespVO._VIPDETAILS._SURNAME_CN)) {
				titleUserText.setText(mQueryRespVO._VIPDETAILS._FIRSTNAME_CN);
			} else if (TextUtils.isEmpty(mQueryRespVO._VIPDETAILS._FIRSTNAME_CN)) {
				titleUserText.setText(mQueryRespVO._VIPDETAILS._SURNAME_CN);
			} else {
				titleUserText
						.setText(mQueryRespVO._VIPDETAILS._SURNAME_CN
								+ mQueryRespVO._VIPDETAILS._FIRSTNAME_CN);
			}
			// "F" and "M" pick the female and male labels; any other value, including null, gets
			// the combined label.
			if ("F".equals(mQueryRespVO._VIPDETAILS._SEX)) {
				titleSexText.setText(R.string.label_female);
			} else if ("M".equals(mQueryRespVO._VIPDETAILS._SEX)) {
				titleSexText.setText(R.string.label_male);
			} else {
				titleSexText.setText(R.string.label_female_or_male);
			}
		}

		// adapter reset
		imageAdapter = new ImageAdapter(this, UIConstants.Auth.AUTH);
		guideGallery.setAdapter(imageAdapter);
		// Runs before the dots are built below, so the cached pictures it loads set the dot count.
		initImg();
		// Set image width and height
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		ViewGroup.LayoutParams layoutParams = guideGallery.getLayoutParams();
		layoutParams.width = dm.widthPixels;
		// Keeps a 2:1 banner; a 1080-pixel-wide screen gives a 540-pixel-tall gallery.
		layoutParams.height = dm.widthPixels / 2;
		guideGallery.setLayoutParams(layoutParams);
		// Slide item to jump web
		guideGallery
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						TCAgent.onEvent(
								NewHomePageActivity.this,
								getString(R.string.td_event_home),
								getString(R.string.td_lable_home_pic));
						if (isLoaded) {
							// Gallery positions run past the picture count, so the modulo maps
							// them back; with 3 pictures, position 7 maps to picture 1.
							int i = position % imageAdapter.getSize();
							if (i < imageAdapter.getSize()) {
								Intent intent = new Intent();
								String url = imageAdapter.getItem(i)._DATA_VALUE2;
								String userid = SzAirApplication.getInstance()
										.getUserId_2();
								if (!TextUtils.isEmpty(userid)) {
									// Appends the user id as a query parameter: a URL already
									// holding a query gets "&userid=<id>", otherwise
									// "?userid=<id>"; with no user id the URL is passed unchanged.
									if (url.indexOf("?") != -1) {
										url += "&userid=" + userid;
									} else {
										url += "?userid=" + userid;
									}
								}
								intent.putExtra("pay_url", url);
								intent.putExtra("go_function", imageAdapter
										.getItem(i)._GO_FUNCTION);
								intent.putExtra("hasBtn", true);
								intent.setClass(NewHomePageActivity.this,
										ZhaoHangPayemnt.class);
								startActivity(intent);
							}
						}
					}
				});

		// 显示行程
		initTravl();

		// 显示信息
		initMsg();

		// Add point in guide gallery LinearLayout
		LinearLayout pointLinear = (LinearLayout) findViewById(R.id.galleryPointLayout);
		// One dot per picture known at this point, the first drawn as selected; this loop runs
		// only here, so dots follow the cached count, not a later network list.
		for (int i = 0; i < imageAdapter.getSize(); i++) {
			ImageView pointView = new ImageView(this);
			if (i == 0) {
				pointView.setBackgroundResource(R.drawable.selectedflag);
			} else {
				pointView.setBackgroundResource(R.drawable.unselectedflag);
			}
			pointLinear.addView(pointView);
		}
		// - More function Button grid
		mMoreFunctionAdapter = new MoreFunctionAdapter(this, UIConstants.Items.Portion);
		moreGridview.setAdapter(mMoreFunctionAdapter);
		moreGridview
				.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						// The adapter decides what each grid cell opens.
						mMoreFunctionAdapter.clickItem(position);
					}
				});

		titleMessageButton.setOnClickListener(this);
		titleCustomerButton.setOnClickListener(this);
		routeMoreText.setOnClickListener(this);
		moreUpButton.setOnClickListener(this);
	}

	// 显示消息信息
	private void initMsg() {
		// check if it is logined 若未登陆，取消获取消息信息
		wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance()
				.getWrappedQueryRespVO();

		if (mQueryRespVO != null) {
			MobileMsgCtrl.getInstance().queryMsgList(
					SzAirApplication.getInstance().getUserId_2(),
					new ResponseCallback<List<mobileMsgVO>>() {
						@Override
						public void onSuccess(List<mobileMsgVO> response) {
							msgList = response;
							resetReadFlag();
						}

						@Override
						public void onFailure(SOAPException e) {
							// An empty list on failure lets the message screen open with nothing
							// instead of stale data.
							msgList = new ArrayList<mobileMsgVO>();
						}
					});
		}
	}

	/**
	 * Shows the unread badge when any message has _READ_FLAG "0"; the scan stops at the first
	 * unread one, and an empty list hides the badge.
	 */
	private void resetReadFlag() {
		boolean hasNoRead = false;
		for (int i = 0; i < msgList.size(); i++) {
			if ("0".equals(msgList.get(i)._READ_FLAG)) {
				hasNoRead = true;
				break;
			}
		}
		if (hasNoRead) {
			titleMessageFloatImage.setVisibility(View.VISIBLE);
		} else {
			titleMessageFloatImage.setVisibility(View.GONE);
		}
	}

	/**
	 * Picks one of three layouts: null result hides both trip rows but keeps their space; a
	 * non-empty trip list fills one or two rows; an empty list hides the rows and shows the
	 * cumulative flight totals instead.
	 */
	private void initTravleDetail(
			searchFullchannelResultVO mFullchannelResultVO) {
		if (mFullchannelResultVO != null) {
			List<fullchannelVO> fullchannelVOList = mFullchannelResultVO._FULL_CHANNEL;
			if (fullchannelVOList != null && fullchannelVOList.size() != 0) {
				ll_route1.setVisibility(View.VISIBLE);
				ll_route3.setVisibility(View.GONE);

				// Only the first two trips are shown; the list order decides which, so initTravl
				// sorts before calling here.
				fullchannelVO mFullchannelVO = fullchannelVOList.get(0);
				tv_route1_flight_no.setText(mFullchannelVO._FLT_NBR);
				String city = LogicUtils.getCityName(mFullchannelVO._DPT_CT)
						+ "-"
						+ LogicUtils.getCityName(mFullchannelVO._ARRV_CT);
				tv_route1_city_from_to.setText(city);
				tv_route1_date
						.setText(DateUtils
								.getDisplayDate(mFullchannelVO._FST_LEG_DPT_DT));
				tv_route1_start_time
						.setText(DateUtils
								.getDisplayTime(mFullchannelVO._FLT_ATUL_DPT_TM));
				tv_route1_start_airport.setText(LogicUtils
						.getCityAirport(mFullchannelVO._DPT_AIRPT));
				tv_route1_end_time
						.setText(DateUtils
								.getDisplayTime(mFullchannelVO._FLT_SCHD_ARRV_TM));
				tv_route1_end_airport.setText(LogicUtils
						.getCityAirport(mFullchannelVO._ARRV_AIRPT));
				tv_route1_status
						.setText(LogicUtils
								.getTicketStatusStringIdFromIBE(mFullchannelVO._TICKET_STATUS));
				// Each row carries its own trip object to the detail screen under "order_info".
				ll_route1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(NewHomePageActivity.this,
								TravelFlyDetailActivity.class);
						intent.putExtra("order_info", mFullchannelVO);
						startActivity(intent);
					}
				});
				if (fullchannelVOList.size() == 1) {
					// INVISIBLE rather than GONE keeps the row's space so the section height stays
					// fixed with a single trip.
					ll_route2.setVisibility(View.INVISIBLE);
				} else {
					ll_route2.setVisibility(View.VISIBLE);
					final fullchannelVO mFullchannelVO2 = fullchannelVOList
							.get(1);
					tv_route2_flight_no.setText(mFullchannelVO2._FLT_NBR);
					String city2 = LogicUtils
							.getCityName(mFullchannelVO2._DPT_CT)
							+ "-"
							+ LogicUtils.getCityName(mFullchannelVO2._ARRV_CT);
					tv_route2_city_from_to.setText(city2);
					tv_route2_date.setText(DateUtils
							.getDisplayDate(mFullchannelVO2._FST_LEG_DPT_DT));
					tv_route2_start_time
							.setText(DateUtils
									.getDisplayTime(mFullchannelVO2._FLT_ATUL_DPT_TM));
					tv_route2_start_airport.setText(LogicUtils
							.getCityAirport(mFullchannelVO2._DPT_AIRPT));
					tv_route2_end_time
							.setText(DateUtils
									.getDisplayTime(mFullchannelVO2._FLT_SCHD_ARRV_TM));
					tv_route2_end_airport.setText(LogicUtils
							.getCityAirport(mFullchannelVO2._ARRV_AIRPT));
					tv_route2_status
							.setText(LogicUtils
									.getTicketStatusStringIdFromIBE(mFullchannelVO2._TICKET_STATUS));
					ll_route2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(
									NewHomePageActivity.this,
									TravelFlyDetailActivity.class);
							intent.putExtra("order_info", mFullchannelVO2);
							startActivity(intent);
						}
					});
				}
			} else {
				ll_route1.setVisibility(View.GONE);
				ll_route2.setVisibility(View.GONE);
				ll_route3.setVisibility(View.VISIBLE);
				// Totals are written only when flight info is present; otherwise the fields keep
				// whatever text they already had.
				flightInfoVO flightInfoVO1 = mFullchannelResultVO._FLIGHT_INFO;
				if (flightInfoVO1 != null) {
					tv_route_fly_time.setText(DateUtils
							.getDisplayFlyTime(flightInfoVO1._SUM_FLIGHT_TIME));
					tv_route_fly_mileage
							.setText(flightInfoVO1._SUM_FLIGHT_MILES);
					tv_route_fly_times.setText(flightInfoVO1._SUM_FLIGHT_COUNT);
					tv_route_no_fly_times.setText(flightInfoVO1._UN_FLIGHT_COUNT);
				}
			}
		} else {
			// Covers the case of no cached result before the network answer arrives.
			ll_route1.setVisibility(View.INVISIBLE);
			ll_route2.setVisibility(View.INVISIBLE);
			ll_route3.setVisibility(View.GONE);
		}
	}

	// 显示行程信息
	private void initTravl() {
		// 先显示本地缓存数据
		searchFullchannelResultVO mFullchannelResultVO = CacheUtil
				.getSearchFullchannelResultVOUseByHomePage(SzAirApplication
						.getInstance().getUserId_2());
		// Draws cached trips immediately so the section is not blank while the search runs.
		initTravleDetail(mFullchannelResultVO);
		// Uses the member's first document number; with no login or no documents the search is
		// sent with an empty string.
		String idNumber = "";
		wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance()
				.getWrappedQueryRespVO();
		if (mQueryRespVO != null) {
			List<vipDocument> vipDocumentList = mQueryRespVO._VIP_DOCUMENTS;
			if (vipDocumentList != null && vipDocumentList.size() > 0) {
				idNumber = vipDocumentList.get(0)._DOCUMENTNO;
			}
		}

		SearchFullchannelCtrl.getInstance().search(idNumber, "1", 100, 1,
				new ResponseCallback<searchFullchannelResultVO>() {
					@Override
					public void onSuccess(final searchFullchannelResultVO response) {
						// The response is cached before sorting, so the cache holds the server's
						// order and is sorted only when a fresh response arrives.
						CacheUtil.saveSearchFullchannelResultVO(SzAirApplication.getInstance().getUserId_2(), response);
						if (response != null && response._FULL_CHANNEL != null && response._FULL_CHANNEL.size() > 1) {
							// Sorting is skipped for zero or one trip since the order cannot
							// change.
							Collections.sort(response._FULL_CHANNEL, new Comparator<fullchannelVO>() {

								@Override
								public int compare(fullchannelVO lhs, fullchannelVO rhs) {
									// Both dates are cut to day precision through the display
									// format, so trips on the same day compare equal.
									Date date1 = DateUtils.toDate(DateUtils.getDisplayDate(lhs._FST_LEG_DPT_DT), "yyyy-MM-dd");
									Date date2 = DateUtils.toDate(DateUtils.getDisplayDate(rhs._FST_LEG_DPT_DT), "yyyy-MM-dd");
									if (date1 == null || date2 == null) {
										// Unparseable dates sort last; two unparseable dates
										// compare equal.
										return date1 == date2 ? 0 : (date1 == null ? 1 : -1);
									}
									Date now = new Date();
									int flag = 1;
									// Both future: nearest first, e.g. tomorrow before next week.
									// Both past: most recent first, e.g. yesterday before last
									// week. One future, one past: descending order puts the future
									// trip first.
									if (date1.after(now) && date2.after(now)) {
										flag = date1.compareTo(date2);
									} else if (date1.before(now) && date2.before(now)) {
										flag = date2.compareTo(date1);
									} else {
										flag = date2.compareTo(date1);
									}
									return flag;
								}
							});
						}
						initTravleDetail(response);
					}

					// On failure the cached trips drawn earlier stay on screen.
					@Override
					public void onFailure(SOAPException e) {

					}
				});
	}

	// 初始化轮播图
	private void initImg() {
		// Clicks stay disabled until the network list arrives; cached pictures are shown
		// meanwhile.
		isLoaded = false;
		initPicTemp();
		TopPagePicCtrl.getInstance().getTopPageList(
				new ResponseCallback<List<topPagePicInfoVO>>() {
					@Override
					public void onSuccess(List<topPagePicInfoVO> response) {
						isLoaded = true;
						// Cache is written before the adapter is updated, so the next start shows
						// this same list.
						savePicTemp(response);
						imageAdapter.initPics(response);
						imageAdapter.notifyDataSetChanged();
					}

					@Override
					public void onFailure(SOAPException e) {
						isLoaded = false;
					}
				});
	}

	/**
	 * Persists only the picture count and each _DATA_VALUE1; for 3 pictures it writes KEY_PIC_NUM
	 * = 3 and KEY_PIC_PATH_0 to KEY_PIC_PATH_2.
	 */
	private void savePicTemp(List<topPagePicInfoVO> response) {
		SharedPreferences share = getSharedPreferences(KEY_PIC_PREFENCE,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = share.edit();
		// Clearing first drops keys left from a longer earlier list; a null or empty response
		// leaves the store empty, which initPicTemp reads as zero pictures.
		editor.clear();
		if (response != null && response.size() > 0) {
			editor.putInt(KEY_PIC_NUM, response.size());
			for (int i = 0; i < response.size(); i++) {
				editor.putString(KEY_PIC_PATH + i, response.get(i)._DATA_VALUE1);
			}
		}
		editor.commit();
	}

	/**
	 * Rebuilds placeholder picture objects from the stored count and values; other fields stay
	 * unset, which is why clicks wait for isLoaded.
	 */
	private void initPicTemp() {
		SharedPreferences share = getSharedPreferences(KEY_PIC_PREFENCE,
				Context.MODE_PRIVATE);
		int num = share.getInt(KEY_PIC_NUM, 0);
		List<topPagePicInfoVO> response = new ArrayList<topPagePicInfoVO>();
		topPagePicInfoVO topPagePicInfoVO;
		// A missing count gives zero iterations and an empty adapter list; a missing single value
		// becomes "".
		for (int i = 0; i < num; i++) {
			topPagePicInfoVO = new topPagePicInfoVO();
			topPagePicInfoVO._DATA_VALUE1 = share.getString(KEY_PIC_PATH + i,
					"");
			response.add(topPagePicInfoVO);
		}
		imageAdapter.initPics(response);
		imageAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleMessageButton: {
			// Each protected entry point sends a visitor without a login to the login screen
			// instead.
			if (SzAirApplication.getInstance().getWrappedQueryRespVO() != null) {
				Intent intent = new Intent(
						NewHomePageActivity.this,
						MessageListActivity.class);
				// Passes whatever list is held, null if no message query has returned yet.
				intent.putExtra("KEY_MSG_LIST",
						(Serializable) msgList);
				startActivity(intent);
			} else {
				Intent intent = new Intent(
						NewHomePageActivity.this,
						LoginActivity.class);
				startActivity(intent);
			}
			break;
		}
		case R.id.titleCustomerButton: {
			showPhoneDialog();
			break;
		}
		case R.id.titleUserButton:
			// Without a login the user button does nothing.
			if (SzAirApplication.getInstance().getWrappedQueryRespVO() != null) {
				showMenu();
			}
			break;
		case R.id.routeMoreText: {
			if (SzAirApplication.getInstance().getWrappedQueryRespVO() != null) {
				Intent intent = new Intent(
						NewHomePageActivity.this,
						TravelOrderActivity.class);
				intent.putExtra("KEY_IS_FLY",
						true);
				startActivity(intent);
			} else {
				Intent intent = new Intent(
						NewHomePageActivity.this,
						LoginActivity.class);
				startActivity(intent);
			}
			break;
		}
		case R.id.moreUpButton:
			// Toggles between the partial grid with trips visible and the full grid with trips
			// hidden, flipping the arrow image to match.
			if(mIsArrowUp){
				moreUpButton.setImageResource(R.drawable.more_up);
				ll_route.setVisibility(View.VISIBLE);
				mMoreFunctionAdapter.updateAdapter(UIConstants.Items.Portion);
				mMoreFunctionAdapter.notifyDataSetChanged();
				mIsArrowUp = false;
			}else{
				moreUpButton.setImageResource(R.drawable.more_down);
				ll_route.setVisibility(View.GONE);
				mMoreFunctionAdapter.updateAdapter(UIConstants.Items.ALL);
				mMoreFunctionAdapter.notifyDataSetChanged();
				mIsArrowUp = true;
			}
			break;
		default:
			break;
		}
	}

	protected void showPhoneDialog() {
		OnlineAndPhoneDialog helpDialog = new OnlineAndPhoneDialog(this);
		helpDialog.show();
	}

	/**
	 * 点状图片改变
	 * 
	 * @param cur
	 */
	public void changePointView(int cur) {
		// Swaps the selected image from the old dot to dot cur and records cur; if either index
		// has no dot, nothing changes and mPositon stays.
		LinearLayout pointLinear = (LinearLayout) findViewById(R.id.galleryPointLayout);
		View view = pointLinear.getChildAt(mPositon);
		View curView = pointLinear.getChildAt(cur);
		if (view != null && curView != null) {
			ImageView pointView = (ImageView) view;
			ImageView curPointView = (ImageView) curView;
			pointView.setBackgroundResource(R.drawable.unselectedflag);
			curPointView.setBackgroundResource(R.drawable.selectedflag);
			mPositon = cur;
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Lets the watcher thread release the paused timer task on its next poll.
		mTimeFlag = false;
		// Reloads messages so the unread badge reflects reads done on other screens.
		initMsg();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The next timer run will wait instead of advancing the gallery while the screen is
		// paused.
		mTimeTaks.timeCondition = false;
	}

	@Override
	protected void onDestroy() {
		// The order matters: the exit flag and interrupt stop the watcher, cancel stops future
		// runs, and the notify frees any run already waiting so it can finish.
		mIsExit = true;
		mAutoGallery.cancel();
		mTimeThread.interrupt();
		synchronized (mTimeTaks) {
			mTimeTaks.timeCondition = true;
			mTimeTaks.notifyAll();
		}
		// Drops a position message that is already queued so setSelection does not run after
		// destruction.
		autoGalleryHandler.removeMessages(1);
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Leaving the home screen logs out: the member data and user id are cleared before the
		// application exit is called.
		SzAirApplication.getInstance().setWrappedQueryRespVO(null);
		SzAirApplication.getInstance().setUserId(null);
		SzAirApplication.getInstance().exit(true);
		finish();
	}

	// Create Final HandleTask
	final Handler autoGalleryHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				guideGallery.setSelection(msg.getData().getInt("pos"));
				break;
			default:
				break;
			}
		}
	};

	// Create final TimerTask
	class ImageTimerTask extends TimerTask {
		/**
		 * True lets runs proceed; false makes each run wait until the watcher or onDestroy sets it
		 * true and notifies.
		 */
		public volatile boolean timeCondition = true;

		@Override
		public void run() {
			synchronized (this) {
				// Loops because wait can return before the condition is set; an interrupt is
				// cleared and the wait resumes.
				while (!timeCondition) {
					try {
						Thread.sleep(100);
						wait();
					} catch (InterruptedException e) {
						Thread.interrupted();
					}
				}
			}
			try {
				// Advances one position past the current selection; the modulo in the click
				// listener maps such positions back onto the real pictures.
				mGallerypisition = guideGallery.getSelectedItemPosition() + 1;
				System.out.println(mGallerypisition + "");
				Message msg = new Message();
				Bundle date = new Bundle();
				date.putInt("pos", mGallerypisition);
				msg.setData(date);
				msg.what = 1;
				// The position goes to autoGalleryHandler, which applies it on the main thread.
				autoGalleryHandler.sendMessage(msg);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}
}
