/*
 * Runs the flight-status screen, which has three modes: the flights the user follows, a search by
 * departure and arrival city, and a search by flight number. The three header tabs switch modes by
 * toggling view visibility, and the visibility of query_flightno later decides which search the
 * query button runs. City codes, city names and the date arrive through onActivityResult from
 * picker screens. Each remote request shows the shared waiting dialog and stores its handle in
 * mThreadId so the dialog's button can cancel it. A non-empty search result opens a list page; the
 * followed flights fill the in-page ListView, and onResume reloads them while mShowAttention is
 * set.
 */
package com.neusoft.szair.ui.flight;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.ConcernInfoCtrl;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.model.concerninfo.myConcernResultInfoVO;
import com.neusoft.szair.model.flightdyna.flightDynaInfoVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.RotateAnimation;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.common.datewidget2.DateActivity;
import com.neusoft.szair.ui.newui.FlightDynamicDetailActivityNew;
import com.neusoft.szair.ui.ticketbooking.widget.SelectCityActivity;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 
 * 这个是航班动态主页面
 * 
 */
@SuppressLint("SimpleDateFormat")
@SuppressWarnings("unused")
public class FlightDynamicsActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, TextWatcher {

	private RelativeLayout flightdynamic_tv1; // 获取我关注的航班
	private RelativeLayout flightdynamic_tv2; // 按始发地和目的地
	private RelativeLayout flightdynamic_tv3; // 按航班号

	private View query_aorport_or_flightno;

	private View rl_query_by_airport;

	private View query_flightno;

	private LinearLayout myguanzhu_ly;

	private TextView flightdynamic_airportchaxun_startcity; // 出发城市
	private TextView flightdynamic_airportchaxun_arrivecity; // 到达城市

	private EditText flightdynamic_airchaxun_airnumber; // 航班号编辑框

	private TextView flightdynamic_airchaxun_startdate; // 出发日期
	private View flight_airportchaxun_bottom = null;
	private Button flight_chaxun_btn; // 按钮
	private ListView myguanzhu_lv = null;

	private static final int FLIGHT_DYNAMIC = 202;

	/**
	 * Request code for the date picker; onActivityResult also expects the picker to return this
	 * same value as its result code.
	 */
	private final int CKECK_IN = 0;

	/**
	 * Request and expected result codes for the two city pickers; a result is applied only when
	 * both codes match.
	 */
	private static final int START_CITY = 2;
	private static final int ARRIVE_CITY = 3;

	private SzAirApplication szAirApplication;
	/** 当前登陆的用户ID */
	private String mUserId;
	/** 出发城市简码，默认为深圳 */
	private String mCityStart = "SZX";
	/** 到达城市简码，默认为北京 */
	private String mCityArrive = "PEK";
	/** 出发城市中文名称 */
	private String mCityStartCH;
	/** 到达城市中文名称 */
	private String mCityArriveCH;
	/**
	 * Backs the followed-flights list; getGuanZhuData replaces it with each response, and
	 * onItemClick indexes into it by list position.
	 */
	private List<myConcernResultInfoVO> list = new ArrayList<myConcernResultInfoVO>();
	private FlightDynamic01Adapter adapter;
	private ConcernInfoCtrl mConcernInfoCtrl;
	/**
	 * Created on first use by showDialog and reused afterwards; every request callback dismisses
	 * this same instance.
	 */
	private WaitingDialogFullScreen dialog = null;
	// 用于取消联网操作
	private String mThreadId;
	private View backAndForthPic;
	/**
	 * Six preloaded text animations, used in pairs by name length: the plain, 2 and 3 variants
	 * serve names of 2, 3 and 4 characters.
	 */
	private Animation startTxtAnimation;
	private Animation arriveTxtAnimation;

	private Animation startTxtAnimation2;

	private Animation arriveTxtAnimation2;

	private Animation startTxtAnimation3;

	private Animation arriveTxtAnimation3;

	private View ll_startdate;

	/** 标识获取到的是否为“我关注的航班” */
	private boolean mShowAttention;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Inflates the layout into the base activity's title bar frame, so init can look up views
		// only after this call.
		setTitleBar(R.layout.flightdynamic_first,
				getString(R.string.flight_dynamics));

		init();
		// Reports a custom event to the analytics library each time the screen is created.
		TalkingDataAppCpa.onCustEvent6();
	}

	/**
	 * Binds every view and listener, registers the activity with the application, and fills in
	 * default values. It must run before any click or result can arrive.
	 */
	private void init() {

		// 初始化控件
		flight_chaxun_btn = (Button) findViewById(R.id.flight_chaxun_btn);

		flightdynamic_airportchaxun_startcity = (TextView) findViewById(R.id.flightdynamic_airportchaxun_startcity);

		flightdynamic_airportchaxun_arrivecity = (TextView) findViewById(R.id.flightdynamic_airportchaxun_arrivecity);

		flightdynamic_airchaxun_airnumber = (EditText) findViewById(R.id.flightdynamic_airchaxun_airnumber);

		flightdynamic_airchaxun_startdate = (TextView) findViewById(R.id.flightdynamic_airchaxun_startdate);

		flightdynamic_tv1 = (RelativeLayout) findViewById(R.id.flightdynamic_tv1);
		flightdynamic_tv2 = (RelativeLayout) findViewById(R.id.flightdynamic_tv2);
		flightdynamic_tv3 = (RelativeLayout) findViewById(R.id.flightdynamic_tv3);

		query_aorport_or_flightno = findViewById(R.id.query_aorport_or_flightno);

		rl_query_by_airport = findViewById(R.id.rl_query_by_airport);

		query_flightno = findViewById(R.id.query_flightno);

		ll_startdate = findViewById(R.id.ll_startdate);

		backAndForthPic = findViewById(R.id.backAndForthPic);

		myguanzhu_lv = (ListView) findViewById(R.id.myguanzhu_lv);

		flight_airportchaxun_bottom = findViewById(R.id.flight_airportchaxun_bottom);

		myguanzhu_ly = (LinearLayout) findViewById(R.id.myguanzhu_ly);

		szAirApplication = SzAirApplication.getInstance();
		szAirApplication.addActivity(this);
		mConcernInfoCtrl = ConcernInfoCtrl.getInstance();

		// Read once here; an empty value later sends the followed-flights request down the
		// anonymous path.
		mUserId = szAirApplication.getUserId_2();

		// 实例化适配器，传入数据，并设置适配器
		adapter = new FlightDynamic01Adapter(this, list);
		// The adapter starts with the same empty list object as the field; later updates go
		// through adapter.updateList.
		myguanzhu_lv.setAdapter(adapter);
		myguanzhu_lv.setOnItemClickListener(this);

		// The date defaults to today in yyyy-MM-dd form, the same form that isDateBefore parses.
		flightdynamic_airchaxun_startdate.setText(getDate());
		flightdynamic_airchaxun_airnumber.setText(getString(R.string.search_hint));
		// Puts the cursor after the preset prefix text before the watcher is attached, so this
		// initial setText does not trigger afterTextChanged.
		flightdynamic_airchaxun_airnumber.setSelection(getString(R.string.search_hint).length());
		flightdynamic_airchaxun_airnumber.addTextChangedListener(this);

		flightdynamic_tv1.setOnClickListener(this);
		flightdynamic_tv2.setOnClickListener(this);
		flightdynamic_tv3.setOnClickListener(this);
		flight_chaxun_btn.setOnClickListener(this);
		flightdynamic_airchaxun_startdate.setOnClickListener(this);

		// The visible names come from string resources, while the codes start as the field
		// defaults; the two are only linked again by a picker result or a swap.
		mCityStartCH = getString(R.string.sanz_start);
		mCityArriveCH = getString(R.string.sanz_arrive);

		flightdynamic_airportchaxun_startcity
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(
								FlightDynamicsActivity.this,
								SelectCityActivity.class);
						intent.putExtra("flag", "start");
						// The flag extra tells the picker which end it fills; the result comes
						// back under the START_CITY request code.
						startActivityForResult(intent, START_CITY);
					}
				});

		flightdynamic_airportchaxun_arrivecity
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(
								FlightDynamicsActivity.this,
								SelectCityActivity.class);
						intent.putExtra("flag", "arrive");
						startActivityForResult(intent, ARRIVE_CITY);
					}
				});
		// Opens the same date picker, with the same extras, as the date text's own click case in
		// onClick.
		ll_startdate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FlightDynamicsActivity.this,
						DateActivity.class);
				Bundle bundle = new Bundle();
				bundle.putInt("type", 0);
				bundle.putBoolean("flight_dynamic", true);
				intent.putExtras(bundle);
				startActivityForResult(intent, CKECK_IN);
			}
		});
		backAndForthPic.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				replaceCity();
			}
		});
		initAnimation();
	}

	/**
	 * 置换出发地和目的地
	 */
	private void replaceCity() {
		rotateAnim(backAndForthPic.getWidth(), backAndForthPic.getHeight());
		
		Animation startAnim = getStartTxtAnimation();
		// A null animation means the name length is outside 2 to 4; that label then does not
		// slide, but it is still swapped.
		if (startAnim != null) {
			flightdynamic_airportchaxun_startcity.startAnimation(startAnim);
		}
		
		Animation arriveAnim = getArriveTxtAnimation();
		if (arriveAnim != null) {
			flightdynamic_airportchaxun_arrivecity.startAnimation(arriveAnim);
		}
		
	}

	/**
	 * Spins the swap icon one full turn counter-clockwise around its centre. For example, a 40 by
	 * 40 pixel view pivots at (20, 20). The run takes 500 ms and decelerates.
	 */
	private void rotateAnim(float x, float y) {
		float cX = x / 2;
		float cY = y / 2;

		RotateAnimation rotateAnimation = new RotateAnimation(0, -360, cX, cY,
				310.0f, false);
		rotateAnimation.setDuration(500);
		// Fill-after keeps the icon at its end angle; a full turn looks the same as the start.
		rotateAnimation.setFillAfter(true);
		rotateAnimation.setInterpolator(new DecelerateInterpolator());
		rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

				// Disables the airport row while the icon turns, and re-enables it in
				// onAnimationEnd.
				rl_query_by_airport.setEnabled(false);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

				rl_query_by_airport.setEnabled(true);

				// Swaps the codes and the names together so each code stays paired with its label.
				String tempCity = mCityArrive;
				mCityArrive = mCityStart;
				mCityStart = tempCity;

				String tempCityCN = mCityArriveCH;
				mCityArriveCH = mCityStartCH;
				mCityStartCH = tempCityCN;

				// Clears the slide animations before setting the new text, so the labels show the
				// swapped names at their own positions.
				flightdynamic_airportchaxun_startcity.clearAnimation();
				flightdynamic_airportchaxun_arrivecity.clearAnimation();

				flightdynamic_airportchaxun_startcity.setText(mCityStartCH);
				flightdynamic_airportchaxun_arrivecity.setText(mCityArriveCH);
			}
		});

		backAndForthPic.startAnimation(rotateAnimation);
	}

	// 取出动画
	private void initAnimation() {
		// Loaded once with the application context and reused for every swap.
		startTxtAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.start_txt_anim);
		arriveTxtAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.arrive_txt_anim);

		startTxtAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.start_txt_anim2);
		arriveTxtAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.arrive_txt_anim2);

		startTxtAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.start_txt_anim3);
		arriveTxtAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.arrive_txt_anim3);
	}

	// 通过出发机场名字的长度获取出发机场的动画
	private Animation getStartTxtAnimation() {
		Animation startAnimation = null;

		String startStr = flightdynamic_airportchaxun_startcity.getText().toString();
		int legth = startStr.length();

		switch (legth) {
		case 2:
			startAnimation = startTxtAnimation;
			break;
		case 3:
			startAnimation = startTxtAnimation2;
			break;
		case 4:
			startAnimation = startTxtAnimation3;
			break;
		}
		return startAnimation;

	}

	// 通过目的机场名字的长度获取目的机场的动画
	private Animation getArriveTxtAnimation() {

		Animation arriveAnimation = null;

		// The local name is misleading; this string holds the arrival label.
		String startStr = flightdynamic_airportchaxun_arrivecity.getText().toString();
		int legth = startStr.length();

		switch (legth) {
		case 2:
			arriveAnimation = arriveTxtAnimation;
			break;
		case 3:
			arriveAnimation = arriveTxtAnimation2;
			break;
		case 4:
			arriveAnimation = arriveTxtAnimation3;
			break;
		}
		return arriveAnimation;

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Every branch needs both the request code and the result code to match; results without
		// data are ignored.
		if (data != null) {
			if (START_CITY == requestCode && resultCode == START_CITY) {
				mCityStart = data.getStringExtra("city");
				// Converts the returned short code to the full name through the city dictionary,
				// and assumes the lookup finds a city.
				mCityStartCH = DicDataCityCtrl.getInstance().getCityByShortName(mCityStart)._FULL_NAME;
				flightdynamic_airportchaxun_startcity.setText(mCityStartCH);
			}
			if (ARRIVE_CITY == requestCode && resultCode == ARRIVE_CITY) {
				mCityArrive = data.getStringExtra("city");
				mCityArriveCH = DicDataCityCtrl.getInstance().getCityByShortName(mCityArrive)._FULL_NAME;
				flightdynamic_airportchaxun_arrivecity.setText(mCityArriveCH);
			}
			if (requestCode == CKECK_IN && resultCode == CKECK_IN) {
				// The picker returns the date under check_in; it is shown as-is, and the query
				// later reads it back from this view.
				String date = data.getStringExtra("check_in");
				flightdynamic_airchaxun_startdate.setText(date);
			}
		}

	}

	@Override
	public void onClick(View v) {
		// 按钮监听
		switch (v.getId()) {
		// “我关注的航班”单选框
		case R.id.flightdynamic_tv1:
			// This tab switches mode only after the request succeeds, inside the callbacks of
			// getGuanZhuData.
			getGuanZhuData();// 获取我关注航班的数据
			break;
		// “按始发地和目的地”单选框
		case R.id.flightdynamic_tv2:
			// Clearing the flag stops onResume from reloading the followed list while this tab is
			// active.
			mShowAttention = false;
			flightdynamic_tv1.setBackgroundResource(R.drawable.flight_left);
			flightdynamic_tv2.setBackgroundResource(R.drawable.blue_bg2);
			flightdynamic_tv3.setBackgroundResource(R.drawable.flight_left);
			flight_airportchaxun_bottom.setVisibility(View.VISIBLE);
			flight_chaxun_btn.setVisibility(View.VISIBLE);
			query_aorport_or_flightno.setVisibility(View.VISIBLE);
			rl_query_by_airport.setVisibility(View.VISIBLE);
			// Hiding query_flightno is what later makes the query button run the city search.
			query_flightno.setVisibility(View.GONE);
			
			myguanzhu_lv.setVisibility(View.GONE);
			myguanzhu_ly.setVisibility(View.GONE);

			break;
		// “按航班号”单选框
		case R.id.flightdynamic_tv3:
			mShowAttention = false;
			flightdynamic_tv1.setBackgroundResource(R.drawable.flight_left);
			flightdynamic_tv2.setBackgroundResource(R.drawable.flight_left);
			flightdynamic_tv3.setBackgroundResource(R.drawable.blue_bg2);
			flight_airportchaxun_bottom.setVisibility(View.VISIBLE);
			myguanzhu_lv.setVisibility(View.GONE);
			flight_chaxun_btn.setVisibility(View.VISIBLE);
			query_aorport_or_flightno.setVisibility(View.VISIBLE);
			
			rl_query_by_airport.setVisibility(View.GONE);
			// Showing query_flightno makes the query button run the flight-number search.
			query_flightno.setVisibility(View.VISIBLE);
			
			myguanzhu_ly.setVisibility(View.GONE);
			break;
		// 选择日期
		case R.id.flightdynamic_airchaxun_startdate:
			Intent intent = new Intent(FlightDynamicsActivity.this,
					DateActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("type", 0);
			bundle.putBoolean("flight_dynamic", true);
			intent.putExtras(bundle);
			startActivityForResult(intent, CKECK_IN);
			break;
		// 查询
		case R.id.flight_chaxun_btn:
			// 判断是按始发地和目的地，还是按航班号
			if (query_flightno.getVisibility() == View.VISIBLE) {
				mShowAttention = false;
				String airNumber = flightdynamic_airchaxun_airnumber.getText()
						.toString();
				String airNumberDate = flightdynamic_airchaxun_startdate
						.getText().toString();
				if (TextUtils.isEmpty(airNumber)) {
					UiUtil.showToast(R.string.input_air_num);
					break;
				} else if (isDateBefore(getNextDate(), airNumberDate)) {
					UiUtil.showToast(R.string.flightdynamic_detail_limit);
					break;
				}
				// The number must be exactly six characters; shorter or longer input only shows a
				// notice.
				if (airNumber.length() != 6) {
					UiUtil.showToast(R.string.search_num_notice);
				} else {
					getNoSearchFlightData(airNumber, airNumberDate);
				}
			} else {
				mShowAttention = false;
				String date = flightdynamic_airchaxun_startdate.getText().toString().trim();
				// Refreshes the names from the labels so the list page receives exactly what the
				// user sees.
				mCityStartCH = flightdynamic_airportchaxun_startcity.getText().toString().trim();
				mCityArriveCH = flightdynamic_airportchaxun_arrivecity.getText().toString().trim();
				if (isDateBefore(getNextDate(), date)) {
					UiUtil.showToast(R.string.flightdynamic_detail_limit);
					break;
				}
				// Compares codes, not names, so the same city on both ends is refused before any
				// request.
				if (mCityStart.equals(mCityArrive)) {
					UiUtil.showToast(getString(R.string.city_error));
				} else {
					getCitySearchFlightData(mCityStart, mCityArrive, date);
				}
				break;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 获取我关注的航班列表
	 */
	private void getGuanZhuData() {
		mShowAttention = true;
		
		showDialog();
		if (TextUtils.isEmpty(mUserId)) {
			// 未登录
			mThreadId = mConcernInfoCtrl.getMyConcernListAnonymous(UiUtil.getUUID(), new ResponseCallback<List<myConcernResultInfoVO>>() {
				
				@Override
				public void onSuccess(List<myConcernResultInfoVO> response) {
					dialog.dismiss();
					
					// The tab switch happens on success only; after a failure, the previous mode
					// stays visible.
					flightdynamic_tv1.setBackgroundResource(R.drawable.blue_bg2);
					flightdynamic_tv2.setBackgroundResource(R.drawable.flight_left);
					flightdynamic_tv3.setBackgroundResource(R.drawable.flight_left);
					flight_airportchaxun_bottom.setVisibility(View.GONE);
					myguanzhu_lv.setVisibility(View.VISIBLE);
					
					query_aorport_or_flightno.setVisibility(View.GONE);
					flight_chaxun_btn.setVisibility(View.GONE);
					myguanzhu_ly.setVisibility(View.VISIBLE);
					

					// 保存我关注航班列表数据
					list = response;
					// Null and empty responses both show the no-result toast, but the list view is
					// still shown and updated.
					if (list == null) {
						UiUtil.showToast(R.string.no_dynamic_result);
					} else if (list.isEmpty()) {
						UiUtil.showToast(R.string.no_dynamic_result);
					}
					adapter.updateList(response);
					adapter.notifyDataSetChanged();
				}
				
				@Override
				public void onFailure(SOAPException e) {
					dialog.dismiss();
					UiUtil.showToast(e.getErrorMsg());
				}
			});
		} else {
		// 已经登录
			mThreadId = mConcernInfoCtrl.getMyConcernList(mUserId,
				UiUtil.getUUID(), 
				new ResponseCallback<List<myConcernResultInfoVO>>() {

			@Override
			public void onSuccess(List<myConcernResultInfoVO> response) {
				dialog.dismiss();

				flightdynamic_tv1
						.setBackgroundResource(R.drawable.blue_bg2);
				flightdynamic_tv2
						.setBackgroundResource(R.drawable.flight_left);
				flightdynamic_tv3
						.setBackgroundResource(R.drawable.flight_left);
				flight_airportchaxun_bottom.setVisibility(View.GONE);
				myguanzhu_lv.setVisibility(View.VISIBLE);
				
				query_aorport_or_flightno.setVisibility(View.GONE);
				flight_chaxun_btn.setVisibility(View.GONE);
				myguanzhu_ly.setVisibility(View.VISIBLE);

				// 保存我关注航班列表数据
				list = response;
				if (list == null) {
					UiUtil.showToast(R.string.no_dynamic_result);
				} else if (list.isEmpty()) {
					UiUtil.showToast(R.string.no_dynamic_result);
				}
				adapter.updateList(response);
				adapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(SOAPException e) {
				dialog.dismiss();
				UiUtil.showToast(e.getErrorMsg());
			}
		});
		}
	}

	/**
	 * 显示一个对话框，通知用户正在获取数据
	 */
	private void showDialog() {
		if (dialog == null) {
			dialog = new WaitingDialogFullScreen(this);
		}
		dialog.setCancelable(false);
		dialog.startAnimation();
		dialog.show();
		// The listener is set again on each call, and it reads mThreadId when clicked, so it
		// always cancels the latest request.
		dialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				mConcernInfoCtrl.cancelRequest(mThreadId);
			}
		});
	}

	// 获取两天后的日期。。格式yyyy-MM-dd
	private String getNextDate() {
		Date date = new Date();
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		calendar.add(Calendar.DATE, +2);// 把日期往后增加两天.整数往后推,负数往前移动
		date = calendar.getTime();
		String dateString = formater.format(date);
		return dateString;
	}

	// 获取当前的日期。。。格式yyyy-MM-dd
	private String getDate() {
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date();
		return formater.format(date);
	}

	// 判断date1是否早于或等于date2
	private boolean isDateBefore(String date1, String date2) {
		boolean flag = false;
		try {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			if ((df.parse(date1).before(df.parse(date2)))
					|| df.parse(date1).equals(df.parse(date2))) {
				flag = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * 按始发地和目的地搜索航班动态
	 * 
	 * @param startCode
	 *            起飞地简码
	 * @param arriveCode
	 *            到达地简码
	 * @param startTime
	 *            起飞时间
	 */
	@SuppressWarnings("unchecked")
	private void getCitySearchFlightData(final String startCode,
			final String arriveCode, final String startTime) {
		// Checks connectivity before showing the dialog, so an offline attempt shows only a toast.
		if (!UiUtil.isNetAvailable()) {
			UiUtil.showToast(getString(R.string.network_unavailable));
		} else {
			showDialog();
			// The search result is checked here and then sent on to the list page, so that page
			// receives data that is already known to be non-empty.
			mThreadId = mConcernInfoCtrl.queryFlightDyna(startCode, arriveCode,
					startTime, new ResponseCallback<List<flightDynaInfoVO>>() {

						@Override
						public void onSuccess(List<flightDynaInfoVO> response) {
							dialog.dismiss();
							if (response == null) {
								UiUtil.showToast(R.string.search_num_no_result);
							} else if (response.isEmpty()) {
								UiUtil.showToast(R.string.search_num_no_result);
							} else {
								Intent intent = new Intent(
										FlightDynamicsActivity.this,
										FlightDynamic_Listpage01Activity.class);
								intent.putExtra("flag", "AirPort");
								intent.putExtra("start_code", startCode);
								intent.putExtra("arrive_code", arriveCode);
								intent.putExtra("start_time", startTime);
								intent.putExtra("start_city", mCityStartCH);
								intent.putExtra("arrive_city", mCityArriveCH);
								// The cast assumes the controller delivers an ArrayList, which a
								// Serializable extra needs.
								intent.putExtra("response", (ArrayList<flightDynaInfoVO>) response);
								startActivity(intent);
							}
						}

						@Override
						public void onFailure(SOAPException e) {
							dialog.dismiss();
							// A failure shows the same message as an empty result instead of the
							// server's error text.
							UiUtil.showToast(R.string.search_num_no_result);
						}
					});
		}
	}

	/**
	 * 按航班号搜索航班动态
	 * 
	 * @param flightNo
	 *            航班号
	 * @param time
	 *            出发日期
	 */
	@SuppressWarnings("unchecked")
	private void getNoSearchFlightData(final String flightNo, final String time) {
		if (!UiUtil.isNetAvailable()) {
			UiUtil.showToast(getString(R.string.network_unavailable));
		} else {
			showDialog();
			mThreadId = mConcernInfoCtrl.queryFlightDynaByFlightNo(flightNo,
					time, new ResponseCallback<List<flightDynaInfoVO>>() {

						@Override
						public void onSuccess(List<flightDynaInfoVO> response) {
							dialog.dismiss();
							if (response == null) {
								UiUtil.showToast(R.string.search_num_no_result);
							} else if (response.isEmpty()) {
								UiUtil.showToast(R.string.search_num_no_result);
							} else {
								Intent intent = new Intent(
										FlightDynamicsActivity.this,
										FlightDynamic_Listpage01Activity.class);
								// The flag value tells the list page which set of extras to read:
								// flight number and date here, codes and city names for the
								// airport search.
								intent.putExtra("flag", "AirNumber");
								intent.putExtra("airNumber", flightNo);
								intent.putExtra("airNumberDate", time);
								intent.putExtra("response", (ArrayList<flightDynaInfoVO>) response);
								startActivity(intent);
							}
						}

						@Override
						public void onFailure(SOAPException e) {
							dialog.dismiss();
							UiUtil.showToast(R.string.search_num_no_result);
						}
					});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the followed flights on every return to this screen while that mode is active,
		// for example after leaving a detail page.
		if (mShowAttention) {
			//如果正在显示“我关注的航班”，刷新显示最新的航班动态信息
			getGuanZhuData();
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Converts the followed-flight record into the detail page's format; FLIGHT_DYNAMIC tags
		// where the detail page was opened from.
		Intent intent = new Intent(this, FlightDynamicDetailActivityNew.class);
		try {
			intent.putExtra("detail", FlightDynamicUtil.copyFrommyConcernResultInfoVO(list.get(position)));
			intent.putExtra("tag", FLIGHT_DYNAMIC);
		} catch (Exception e) {
			e.printStackTrace();
		}
		startActivity(intent);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		// Clearing the field below two characters puts back the preset prefix and moves the cursor
		// after it, so the prefix cannot be deleted. The setText call runs this watcher again, and
		// the restored text then passes the check.
		if(s.length()<2) {
			flightdynamic_airchaxun_airnumber.setText(getString(R.string.search_hint));
			flightdynamic_airchaxun_airnumber.setSelection(getString(R.string.search_hint).length());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
