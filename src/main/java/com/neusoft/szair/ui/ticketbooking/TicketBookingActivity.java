/*
 * Runs the flight search screen. The user picks departure and arrival cities, a one-way or
 * round-trip mode with dates, and a cabin radio, or speaks a query to a cloud grammar speech
 * recognizer. The screen then starts a domestic or an international search and opens the matching
 * result screen when the response arrives. City codes, display names and city types are kept in
 * fields that init, onActivityResult, the swap animation and the voice listener all rewrite, and
 * mCityType ("1" when either end has type "1") selects the international path with its captcha
 * dialog. Dates live as text in the TextViews and are parsed back with mSimpleDateFormat whenever
 * they are compared or shifted, while the last city pair and one-way date persist in the
 * "start_end" preferences for the next entry.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.iflytek.cloud.GrammarListener;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.control.InternationalTicketCtrl;
import com.neusoft.szair.control.M3DCaptchaCtrl;
import com.neusoft.szair.control.TicketBookingCtrl;
import com.neusoft.szair.model.city.cityListVO;
import com.neusoft.szair.model.flightsearch.flightSearchResultVO;
import com.neusoft.szair.model.internation.InternationalFightSearchResult;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.ConfigData;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BugtagsBaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.CustomerActivity;
import com.neusoft.szair.ui.common.RotateAnimation;
import com.neusoft.szair.ui.common.SwitchView;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.common.datewidget2.DateActivity;
import com.neusoft.szair.ui.login.LoginActivity;
import com.neusoft.szair.ui.newui.ChangeDatePersonInfo;
import com.neusoft.szair.ui.newui.OnlineAndPhoneDialog;
import com.neusoft.szair.ui.ticketbooking.widget.SelectCityActivity;
import com.neusoft.szair.util.DateUtils;
import com.neusoft.szair.util.Log;
import com.neusoft.szair.util.LogicUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;

/***
 * 订票主界面
 * 
 */
@SuppressLint({ "SimpleDateFormat", "HandlerLeak" })
public class TicketBookingActivity extends BugtagsBaseActivity implements View.OnClickListener, SwitchView.OnCheckedChangeListener{
	
	// Request code shared by the one-way date picker and the round-trip outbound picker;
	// onActivityResult tells them apart by which date layout is visible and only accepts result
	// code 0.
	private final int CKECK_IN=0;
	// Request code of the return-date picker, whose answer is applied only when it comes back with
	// result code 1.
	private final int CKECK_OUT=1;
	// Dialog types for showDialog: SUCCESS adds search and cancel buttons, any other value gives a
	// single dismiss button.
	private final int SUCCESS=0;
	private final int ERROR=1;
	// City picker request codes; onActivityResult also requires the result code to equal them, 2
	// for the start city and 3 for the arrival city.
	private static final int START_CITY=2;
	private static final int ARRIVE_CITY=3;
	
	// Preference key for the grammar id that a successful build returns; setParam reads it back
	// before each voice session.
	private static final String KEY_GRAMMAR_ABNF_ID = "grammar_abnf_id";
	private static final String GRAMMAR_TYPE_ABNF = "abnf";
	
	// Pieces of the last voice result after replaceStr removes the date words and the text is
	// split on "a"; mSearchListener reads indexes 1 to 4.
	private String[] mVoiceResults;
	// Set from the "is_change_ticket" extra; it hides the one-way/round-trip switch, so the search
	// stays one-way, and sends domestic searches to queryChangeFlight.
	private boolean isChangeTicket;
	private ChangeDatePersonInfo changeDatePersonInfo;
	// 搜索主界面
	private SwitchView switchView;// 切换Switch
	private RelativeLayout swichBtnlayout;
	private View date1Layout;// 日期选择1
	private View date2Layout;// 日期选择2
	private TextView dateText;// 单程时间
	private Button searchBackButton;// 返回
	private Button searchHomeButton;// 到首页
	private Button searchPhoneButton;// 拨打电话
	private ImageView backForthImg;// 切换图片
	private ImageView voiceImgBtn;// 语音
	private View queryFlightLayout;//查询航班
	private TextView airStartAirportText;// 起飞机场
	private TextView airArriveAirportText;// 到达机场
	private TextView dateDayTxt;

	private View go_Layout;// 去
	private View back_layout;// 回
	private TextView flight_week1;// 星期一
	private TextView flight_week2;// 星期二

	private TextView OutWayText;
	private TextView BackWayText;

	private SimpleDateFormat mSimpleDateFormat; // 时间类型
	private TextView airStartAdressText;// 起始城市
	private TextView airArriveAdressText;// 目的城市
	private RadioButton businessRadio;// 舱等选择
	private RadioButton economy;// 舱等选择
	private RadioButton firstClass;// 舱等选择
	private SharedPreferences start_end;

	// Set when the user picks a one-way date; onCheckedChanged uses it once to copy that date into
	// the round-trip fields and then clears it.
	private boolean mIsChooseDate;//是否单程选择了日期
	
	//语音
	private String mContent;// 语法内容
	private CustomDialog mPhoneDialog;
	private CustomDialog mDialog;
	private SpeechRecognizer mSpeechRecognizer; // 语音识别对象
	private RecognizerDialog mIatDialog; // 语音识别Dialog
	private String mResult;// 语音识别返回结果
	
	private SharedPreferences mSharedPreferences;
	
	// Default city codes, kept until init replaces them from the intent, the change-ticket info or
	// the saved pair.
	private String mCityStart = "SZX";
	private String mCityArrive = "PEK";
	private String mCityStartCH;
	private String mCityArriveCH;
	
	// 城市类型
	private String mCityTypeStart = null;
	// City type of each end; a "1" on either side makes mCityType "1". They stay null when no
	// lookup has filled them, and null is treated like any value other than "1".
	private String mCityTypeArrive = null;
	private String mCityType;
	
	// Request id returned by the latest query call, handed to cancelRequest when the waiting
	// dialog's dismiss button is tapped.
	private String mThreadId;
	
	// Cleared once the dates are seeded, so onResume does not overwrite dates that init or the
	// pickers have already set.
	private boolean mIsFirstInto=true;
	private WaitingDialogFullScreen dialog=null;
	private String mCloudGrammar=null;// 语法文件
	private String mEngineType = "cloud";// 语法识别类型
	// Cabin value sent with the search; queryFlight fills it from the checked radio and keeps the
	// previous value, null at first, when none is checked.
	private String mLimit;
	
	// Becomes true once the return-date picker has been opened; from then on an outbound pick
	// moves the return date only when the return date would fall before it.
	private boolean mIsBackFirst;//第一次点击切换到双程

	// Three sets of slide animations for the city texts, chosen by the displayed name length of 2,
	// 3 or 4 characters.
	private Animation startTxtAnimation;
	private Animation arriveTxtAnimation;
	private Animation resetStartTxtAnimation;
	private Animation resetArriveTxtAnimation;
	
	private Animation startTxtAnimation2;
	private Animation arriveTxtAnimation2;
	private Animation resetStartTxtAnimation2;
	private Animation resetArriveTxtAnimation2;
	
	private Animation startTxtAnimation3;
	private Animation arriveTxtAnimation3;
	private Animation resetStartTxtAnimation3;
	private Animation resetArriveTxtAnimation3;
	// True for one-way search; only onCheckedChanged changes it, so change-ticket screens, which
	// have no switch, always search one-way.
	private boolean mIsOneWay = true;
	private LinearLayout searchMainLayout;
	private ImageView iv_ylyw;
	
	// The voice button starts disabled in init and is enabled here only when the recognizer
	// reports init code 0.
	private InitListener mInitListener=new InitListener() {
		
		@Override
		public void onInit(int code) {
			if (code==0) {
				// 语音识别按钮可用
				voiceImgBtn.setEnabled(true);
			}
		}
	};
	
	// Stores the built grammar id when the build succeeds; commit runs even for an empty id, in
	// which case nothing was put and setParam later finds no id.
	private GrammarListener grammarListener=new GrammarListener() {
		
		@Override
		public void onBuildFinish(String grammarId, SpeechError error) {
			if(error == null) {
				String grammarID = new String( grammarId);
				SharedPreferences.Editor editor = mSharedPreferences.edit();
				if(!TextUtils.isEmpty(grammarId))
					editor.putString( KEY_GRAMMAR_ABNF_ID, grammarID );
				editor.commit();
			}
		}
	};
	
	// Turns a recognizer result into a confirmation dialog; the work is posted to the UI thread
	// because it opens a dialog and writes the fields mSearchListener reads.
	private RecognizerDialogListener recognizerDialogListener=new RecognizerDialogListener() {
		
		@Override
		public void onResult(final RecognizerResult results, boolean isLast) {
			TicketBookingActivity.this.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					if(results != null) {
						// Kept in mResult because mSearchListener later compares where the arrive
						// word and the month word sit in this text to decide the field order.
						mResult=JsonParser.parseGrammarResult(results.getResultString());
						StringBuffer stringBuffer = new StringBuffer();
						if(TextUtils.isEmpty(mResult)){
							stringBuffer.append(getString(R.string.no_result)).
							append("\n").
							append(getString(R.string.no_result_notice)) ;
							showDialog(stringBuffer.toString(), ERROR);
						}
						else{
							// The text shown to the user has every "a" and space removed, while
							// mVoiceResults keeps "a" as the field separator after the date words
							// are stripped.
							stringBuffer.append(getString(R.string.search_result)).
							append(mResult.replace("a", "").replace(" ", "")).
							append(getString(R.string.sure_search)) ;
							
							showDialog(stringBuffer.toString(), SUCCESS);
							
							mVoiceResults = replaceStr(mResult).split("a");
						}
					}
				}
			});
		}
		
		@Override
		public void onError(SpeechError error) {
			// Recognition errors are only logged; no field or view changes.
			Log.e("", "onError======"+error.getPlainDescription(true));
		}
	};

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.booking_search_activity);
		// Holds the last city pair under "Start" and "End" and the last one-way date under
		// "search_date".
		start_end = getSharedPreferences("start_end", MODE_PRIVATE);
		
		//Tanlent添加统计
		TCAgent.setReportUncaughtExceptions(true);
		// init binds views and reads the intent; the animations load afterwards and are only used
		// when the swap icon is tapped.
		init();
		
		initAnimation();
	}
	
	// Each of the three sets has start, arrive and reset variants, picked later by the length of
	// the displayed city name.
	private void initAnimation() {
		startTxtAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.start_txt_anim);
		arriveTxtAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.arrive_txt_anim);
		resetStartTxtAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.reset_start_txt_anim);
		resetArriveTxtAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.reset_arrive_txt_anim);
		
		startTxtAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.start_txt_anim2);
		arriveTxtAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.arrive_txt_anim2);
		resetStartTxtAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.reset_start_txt_anim2);
		resetArriveTxtAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.reset_arrive_txt_anim2);
		
		startTxtAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.start_txt_anim3);
		arriveTxtAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.arrive_txt_anim3);
		resetStartTxtAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.reset_start_txt_anim3);
		resetArriveTxtAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.reset_arrive_txt_anim3);
		
	}

	/**
	 * 实例化方法
	 */
	private void init() {
		// Registered with the application object, whose exit() the home button calls.
		SzAirApplication.getInstance().addActivity(this);
		searchBackButton = (Button) findViewById(R.id.headTitlePicBackButton);
		searchHomeButton = (Button) findViewById(R.id.headTitlePicHomeButton);
		searchPhoneButton = (Button) findViewById(R.id.headTitlePicPhoneButton);
		dateText = (TextView) findViewById(R.id.dateText);
		backForthImg = (ImageView) findViewById(R.id.backAndForthPic);
		voiceImgBtn = (ImageView) findViewById(R.id.voiceBtn);
		queryFlightLayout = findViewById(R.id.queryFlightLayout);
		
		// 双程
		go_Layout = findViewById(R.id.go_Layout);// 双程出发时间layout
		back_layout = findViewById(R.id.back_layout);// 双程返程时间layout
		OutWayText = (TextView) findViewById(R.id.out_way_Text);// 双程出发时间
		BackWayText = (TextView) findViewById(R.id.back_way_Text);// 双程返程时间
		flight_week1 = (TextView) findViewById(R.id.flight_week1);// 双程星期一
		flight_week2 = (TextView) findViewById(R.id.flight_week2);// 双程星期二
		
		swichBtnlayout = (RelativeLayout) findViewById(R.id.swichBtnLayout);// 切换layout
		date1Layout = findViewById(R.id.date1Layout);// 单程时间
		date2Layout = findViewById(R.id.date2Layout);// 双程时间
		
		airStartAdressText = (TextView) findViewById(R.id.airStartAdressText);// 出发城市
		airArriveAdressText = (TextView) findViewById(R.id.airArriveAdressText);// 到达城市
		airStartAirportText = (TextView) findViewById(R.id.airStartAirportText);// 出发机场
		airArriveAirportText = (TextView) findViewById(R.id.airArriveAirportText);// 到达机场
		
		// 舱位类型
		businessRadio = (RadioButton) findViewById(R.id.businessRadio);
		economy = (RadioButton) findViewById(R.id.economyRadio);
		firstClass = (RadioButton) findViewById(R.id.firstClassRadio);
		
		dateDayTxt = (TextView) findViewById(R.id.dateDayTxt);
		searchMainLayout = (LinearLayout) findViewById(R.id.searchMainLayout);
		//默认语音不可用
		voiceImgBtn.setEnabled(false);
		mCityStartCH=getString(R.string.sanz_start);
		mCityArriveCH=getString(R.string.sanz_arrive);
		mSimpleDateFormat = new SimpleDateFormat(getString(R.string.date_format2));
		mSpeechRecognizer=SpeechRecognizer.createRecognizer(this, mInitListener);
		
		// The ABNF grammar read from this asset is built once per creation; grammarListener stores
		// the returned id for setParam.
		mCloudGrammar=FucUtil.readFile(this, "grammar_sample.abnf","utf-8");
		mSharedPreferences = getSharedPreferences(getPackageName(),
				MODE_PRIVATE);
		mContent = new String(mCloudGrammar);
		//指定引擎类型
		mSpeechRecognizer.setParameter("engine_type", mEngineType);
		mSpeechRecognizer.setParameter("text_encoding", "utf-8");
		
		//语法构建
		mSpeechRecognizer.buildGrammar(GRAMMAR_TYPE_ABNF, mContent,
				grammarListener );
		mIatDialog = new RecognizerDialog(TicketBookingActivity.this,
				mInitListener);
		
		// Three entry modes: normal (saved city pair), script booking (cities and dates from
		// extras) and change ticket (cities from ChangeDatePersonInfo, no switch).
		isChangeTicket = getIntent().getBooleanExtra("is_change_ticket", false);
		if (!isChangeTicket) {
			switchView = new SwitchView(this);
			switchView.setOnCheckedChangeListener(this);
			swichBtnlayout.addView(switchView);
			
			// An "order_ylyw" entry turns the switch off after 100 ms, and the off state is the
			// round-trip mode in onCheckedChanged.
			boolean isYLYW = getIntent().getBooleanExtra("order_ylyw", false);
			if (isYLYW) {
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						switchView.setChecked(false);
					}
				}, 100);
			}
			
			// 增加js跳转订票页面，并回传数据
			boolean isJSBooking = getIntent().getBooleanExtra("KEY_JS_BOOKING", false);
			if (isJSBooking) {
				// "KEY_HCTYPE" defaults to true, the one-way branch; an empty city extra keeps the
				// current default code for that end.
				boolean isDC = getIntent().getBooleanExtra("KEY_HCTYPE", true);
				String orgCity = getIntent().getStringExtra("KEY_ORGCITY");
				String dstCity = getIntent().getStringExtra("KEY_DSTCITY");
				if (!TextUtils.isEmpty(orgCity)) {
					mCityStart = orgCity;
				}
				if (!TextUtils.isEmpty(dstCity)) {
					mCityArrive = dstCity;
				}
				mCityStartCH = LogicUtils.getCityName(mCityStart);
				mCityArriveCH = LogicUtils.getCityName(mCityArrive);
				mCityTypeStart = DicDataCityCtrl.getInstance().getCityByShortName(mCityStart)._CITY_TYPE;
				mCityTypeArrive = DicDataCityCtrl.getInstance().getCityByShortName(mCityArrive)._CITY_TYPE;
				// Example: start type "0" and arrive type "1" give "1", so the search button goes
				// through the captcha dialog and the international query.
				mCityType = "1".equals(mCityTypeStart) || "1".equals(mCityTypeArrive) ? "1" : "0";
				String depdate = getIntent().getStringExtra("KEY_DEPDATE");
				String arrdate = getIntent().getStringExtra("KEY_ARRDATE");
				airStartAdressText.setText(mCityStartCH);
				airArriveAdressText.setText(mCityArriveCH);
				airStartAirportText.setText(LogicUtils.getCityAirportShort(mCityStart));
				airArriveAirportText.setText(LogicUtils.getCityAirportShort(mCityArrive));
				if (isDC) {
					// One-way date: the passed departure date if any, else the saved search date
					// when it is today or later, else UiUtil's day after tomorrow; the round-trip
					// fields get tomorrow and the day after.
					if (!TextUtils.isEmpty(depdate)) {
						dateText.setText(depdate);
						dateDayTxt.setText(getWeek(depdate));
					} else {
						String date = start_end.getString("search_date", "");
						if (!TextUtils.isEmpty(date) && DateUtils.daysInterval(DateUtils.getTodayDate(), date) >=0 ) {
							dateText.setText(date);
							dateDayTxt.setText(getWeek(date));
						}
						else {
							dateText.setText(UiUtil.getDayAfterTomorrowTime());
							dateDayTxt.setText(getWeek(UiUtil.getDayAfterTomorrowTime()));
						}
					}
					OutWayText.setText(getTomorrowTime());
					flight_week1.setText(getWeek(getTomorrowTime()));
					BackWayText.setText(UiUtil.getDayAfterTomorrowTime());
					flight_week2.setText(getWeek(UiUtil.getDayAfterTomorrowTime()));
				} else {
					// Round trip: the switch is turned off after 100 ms; the one-way field still
					// gets the saved or default date so switching back shows a usable value.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							switchView.setChecked(false);
						}
					}, 100);
					String date = start_end.getString("search_date", "");
					if (!TextUtils.isEmpty(date) && DateUtils.daysInterval(DateUtils.getTodayDate(), date) >=0 ) {
						dateText.setText(date);
						dateDayTxt.setText(getWeek(date));
					}
					else {
						dateText.setText(UiUtil.getDayAfterTomorrowTime());
						dateDayTxt.setText(getWeek(UiUtil.getDayAfterTomorrowTime()));
					}
					// Without an arrival extra, the return date becomes the day after the given
					// departure date.
					if (!TextUtils.isEmpty(depdate)) {
						OutWayText.setText(depdate);
						flight_week1.setText(getWeek(depdate));
						if (!TextUtils.isEmpty(arrdate)) {
							BackWayText.setText(arrdate);
							flight_week2.setText(getWeek(arrdate));
						} else {
							BackWayText.setText(getLastDay(depdate));
							flight_week2.setText(getWeek(getLastDay(depdate)));
						}
					} else {
						OutWayText.setText(getTomorrowTime());
						flight_week1.setText(getWeek(getTomorrowTime()));
						BackWayText.setText(UiUtil.getDayAfterTomorrowTime());
						flight_week2.setText(getWeek(UiUtil.getDayAfterTomorrowTime()));
					}
				}
				// Dates are already set here, so onResume must not seed them again.
				mIsFirstInto = false;
				backForthImg.setOnClickListener(this);
				airArriveAdressText.setOnClickListener(this);
				airStartAdressText.setOnClickListener(this);
			} else {
				// Normal entry restores the last searched pair; its dates are seeded later by the
				// first onResume.
				restoreLastStartEnd();
				backForthImg.setOnClickListener(this);
				airArriveAdressText.setOnClickListener(this);
				airStartAdressText.setOnClickListener(this);
				airStartAdressText.setText(mCityStartCH);
				airArriveAdressText.setText(mCityArriveCH);
				airStartAirportText.setText(LogicUtils.getCityAirportShort(mCityStart));
				airArriveAirportText.setText(LogicUtils.getCityAirportShort(mCityArrive));				
			}
		}else {
			// Change ticket: the switch is hidden and the swap icon and city texts get no click
			// listener here, so the pair from the ticket cannot be changed on this screen.
			swichBtnlayout.setVisibility(View.GONE);
			changeDatePersonInfo = (ChangeDatePersonInfo) getIntent().getSerializableExtra("changedate_info");
			mCityStart = changeDatePersonInfo.startCity;
			mCityArrive = changeDatePersonInfo.endCity;
			mCityStartCH = DicDataCityCtrl.getInstance().getCityByShortName(mCityStart)._FULL_NAME;
			mCityArriveCH = DicDataCityCtrl.getInstance().getCityByShortName(mCityArrive)._FULL_NAME;
			
			airStartAdressText.setText(mCityStartCH);
			airArriveAdressText.setText(mCityArriveCH);
			airStartAirportText.setText(LogicUtils.getCityAirportShort(mCityStart));
			airArriveAirportText.setText(LogicUtils.getCityAirportShort(mCityArrive));
		}
		
		go_Layout.setOnClickListener(this);
		back_layout.setOnClickListener(this);
		date1Layout.setOnClickListener(this);
		searchBackButton.setOnClickListener(this);
		queryFlightLayout.setOnClickListener(this);
		voiceImgBtn.setOnClickListener(this);
		searchHomeButton.setOnClickListener(this);
		searchPhoneButton.setOnClickListener(this);
		
		iv_ylyw = (ImageView) findViewById(R.id.iv_ylyw);
		
		// The promo image shows only when the config switch is "1" and both the picture and the
		// URL are non-empty.
		ConfigData configData = SzAirApplication.getInstance().getConfigData();
		if (configData != null) {
			String swicth = configData.getYlywswitch();
			if ("1".equals(swicth)) {
				String pic = configData.getYlywpic();
				String url = configData.getYlywurl();
				
				String userId = SzAirApplication.getInstance().getUserId_2();
				if(!TextUtils.isEmpty(userId) && url != null){
					// The user id is appended as a query parameter: a URL with no "?" gets
					// "?userid=" plus the id, one that already has a query gets "&userid=" plus
					// the id.
					if (url.indexOf("?") != -1) {
						url = url + "&userid=" + userId;
					} else {
						url = url + "?userid=" + userId;
					}
				}
				final String url_f = url;
				if( pic!=null && url!=null && !TextUtils.isEmpty(pic) && !TextUtils.isEmpty(url)){
					iv_ylyw.setVisibility(View.VISIBLE);
					ImageLoader.getInstance().displayImage(pic, iv_ylyw);
					iv_ylyw.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Opens the promo URL in ZhaoHangPayemnt with "hasBtn" false.
							Intent intent = new Intent();
							intent.putExtra("pay_url", url_f);
							intent.putExtra("hasBtn", false);
							intent.setClass(TicketBookingActivity.this, ZhaoHangPayemnt.class);
							startActivity(intent);
						}
					});
				}
			} 
		}

	}

	/**
	 * 选择日期、城市后的回调
	 * */
	protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null intent, as when a picker is backed out of, leaves every field unchanged.
		if (data != null) {
			try {
				if (requestCode==CKECK_IN) {
					/***********************************去Text 时间选择*****************************************/
					if (date1Layout.getVisibility()==View.VISIBLE && requestCode==0 && resultCode==0) {
						mIsChooseDate = true;
						String date = data.getStringExtra("check_in");
						dateText.setText(date);
						if (UiUtil.getDayAfterTomorrowTime().equals(date)) {
							dateDayTxt.setVisibility(View.VISIBLE);
							dateDayTxt.setText(getWeek(date));
						}
						else if (getTomorrowTime().equals(date)) {
							dateDayTxt.setVisibility(View.VISIBLE);
							dateDayTxt.setText(getWeek(date));
						}else {
							dateDayTxt.setVisibility(View.VISIBLE);
							dateDayTxt.setText(getWeek(date));
						}
					}
					// Round-trip outbound pick. Before the return picker has been opened, the
					// return date is always set to the day after the new outbound date; afterwards
					// it moves only when the outbound date is later than it.
					if(date2Layout.getVisibility()==View.VISIBLE && requestCode==0 && resultCode==0){// 去程时间选择
						String outTime = data.getStringExtra("check_in");
						OutWayText.setText(outTime);
						flight_week1.setText(getWeek(outTime));
						if (!mIsBackFirst) {
							BackWayText.setText(getLastDay(outTime));
							flight_week2.setText(getWeek(getLastDay(outTime)));
						}else {
							if (mIsBackFirst) {
								//当回程时间比去程时间早的时候，回程时间等于去程时间后一天
								if(after(outTime, BackWayText.getText().toString()) ){
									BackWayText.setText(getLastDay(outTime));
									flight_week2.setText(getWeek(getLastDay(outTime)));
								}
							}
						}
					}
				}
				
				// Return date is taken as-is; the picker was given the outbound date as "time".
				if(requestCode==CKECK_OUT && resultCode==1){// 返程时间选择
					BackWayText.setText(data.getStringExtra("check_out"));
					flight_week2.setText(getWeek(data.getStringExtra("check_out")));
				}
				
				/***********************************去Text 时间选择*****************************************/

				/***********************************选择城市action*****************************************/
				if(START_CITY==requestCode && resultCode==2){//出发城市CODE
					// The picker returns a city code; the display name and type are looked up in
					// the city dictionary.
					mCityStart = data.getStringExtra("city");
					mCityStartCH=DicDataCityCtrl.getInstance().getCityByShortName(mCityStart)._FULL_NAME;
					mCityTypeStart = DicDataCityCtrl.getInstance().getCityByShortName(mCityStart)._CITY_TYPE;
					airStartAdressText.setText(mCityStartCH);
					airStartAirportText.setText(LogicUtils.getCityAirportShort(mCityStart));
				}
				if (ARRIVE_CITY==requestCode && resultCode==3) {//到达城市CODE
					mCityArrive=data.getStringExtra("city");
					mCityArriveCH=DicDataCityCtrl.getInstance().getCityByShortName(mCityArrive)._FULL_NAME;
					mCityTypeArrive = DicDataCityCtrl.getInstance().getCityByShortName(mCityArrive)._CITY_TYPE;
					airArriveAdressText.setText(mCityArriveCH);
					airArriveAirportText.setText(LogicUtils.getCityAirportShort(mCityArrive));
				}
				
				// Recomputed after every non-null result, date picks included, so it always
				// matches the current pair.
				if ("1".equals(mCityTypeStart) || "1".equals(mCityTypeArrive)) {
					mCityType = "1";
				} else {
					mCityType = "0";
				}

				/***********************************选择城市action*****************************************/
			} catch (Exception e) {
				// Any exception, for example from a dictionary lookup that returns null, is
				// printed and leaves the fields already set in this call as they are.
				e.printStackTrace();
			}
		}
	}

	/**
	 * 首次进入时初始化日期
	 */
	protected void onResume() {
		// On the first resume the one-way date comes from the saved date when it is today or later
		// (daysInterval >= 0), else the day after tomorrow; change tickets always start at the day
		// after tomorrow. Round-trip fields start at tomorrow and the day after.
		if (mIsFirstInto) {
			if (isChangeTicket) {
				dateText.setText(UiUtil.getDayAfterTomorrowTime());
				dateDayTxt.setText(getWeek(UiUtil.getDayAfterTomorrowTime()));
			} else {
				String date = start_end.getString("search_date", "");
				if (!TextUtils.isEmpty(date) && DateUtils.daysInterval(DateUtils.getTodayDate(), date) >=0 ) {
					dateText.setText(date);
					dateDayTxt.setText(getWeek(date));
				}
				else {
					dateText.setText(UiUtil.getDayAfterTomorrowTime());
					dateDayTxt.setText(getWeek(UiUtil.getDayAfterTomorrowTime()));
				}
			}
			OutWayText.setText(getTomorrowTime());
			flight_week1.setText(getWeek(getTomorrowTime()));
			BackWayText.setText(UiUtil.getDayAfterTomorrowTime());
			flight_week2.setText(getWeek(UiUtil.getDayAfterTomorrowTime()));
			mIsFirstInto=false;
		}
		
		// Every resume resets the application's jump flag and clears its shared flight and class
		// lists.
		SzAirApplication.getInstance().mIsJump = false;
		SzAirApplication.getInstance().mFlightInfoVOList.clear();
		SzAirApplication.getInstance().mClassInfoList.clear();
		// 页面Key
		TCAgent.onResume(this);
		super.onResume();
	}
	
	// Fetches a 3D captcha into the view: it is disabled and shows a loading label while waiting;
	// on success the response is used as an image file path and set as the background, on failure
	// the retry label returns. Both paths re-enable the view so a tap fetches again.
	private void show3dCode(TextView image3D) {
		image3D.setEnabled(false);
		image3D.setBackgroundDrawable(null);
		image3D.setText(R.string.label_getting_checknumber_3d);
		M3DCaptchaCtrl.getInstance().queryM3DCaptcha(new ResponseCallback<String>() {
			
			@Override
			public void onSuccess(String response) {
				image3D.setText("");
				image3D.setEnabled(true);
				image3D.setBackgroundDrawable(new BitmapDrawable(BitmapFactory.decodeFile(response)));
			}
			
			@Override
			public void onFailure(SOAPException e) {
				image3D.setBackgroundDrawable(null);
				image3D.setText(R.string.label_get_checknumber_3d);
				image3D.setEnabled(true);
			}
		});
	}
	
	// International searches need a captcha: the dialog shows the image, tapping the image reloads
	// it, and the positive button passes the typed text, possibly empty, with the date to
	// queryFlight; the negative button just closes.
	private void queryInternationBy3d(final String date) {
		
		View layout = getLayoutInflater().inflate(R.layout.dialog_booking_3d, null);
		final TextView image3D = (TextView) layout.findViewById(R.id.bookingCaptchaImage);
		
		show3dCode(image3D);
		
		image3D.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				show3dCode(image3D);
			}
		});
		
		final EditText editText3D = (EditText) layout.findViewById(R.id.bookingCaptchaEdit3D);
		
		new AlertDialog.Builder(this).setTitle(R.string.checknumber_3d_hint)
			.setView(layout)
			.setPositiveButton(R.string.dialog_del_srue, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					String code3d = editText3D.getText().toString();
					queryFlight(date, code3d);
				}
			})
			.setNegativeButton(R.string.dialog_del_canceal, null)
			.show();
	}
	
	/**
	 * 点击事件处理
	 */
	public void onClick(View v) {
	  
		switch (v.getId()) {
		case R.id.airStartAdressText: {
			Intent intentStart = new Intent(TicketBookingActivity.this, SelectCityActivity.class);
			intentStart.putExtra("flag", "start");
			startActivityForResult(intentStart, START_CITY);
			break;
		}

		case R.id.airArriveAdressText: {
			Intent intent1 = new Intent(TicketBookingActivity.this, SelectCityActivity.class);
			intent1.putExtra("flag", "arrive");
			startActivityForResult(intent1, ARRIVE_CITY);
			break;
		}

		case R.id.backAndForthPic:
			replaceCity();
			break;

		// Date pickers get type 0 for a departure and 1 for a return, the current value as
		// "last_date" and the city pair as "queryKey".
		case R.id.date1Layout:// 单程出发时间
			Intent out_way_1 = new Intent(TicketBookingActivity.this, DateActivity.class);
			Bundle out_bundle = new Bundle();
			out_bundle.putInt("type", 0);
			out_bundle.putString("queryKey", "dptcity=" + mCityStart + "&arrcity=" + mCityArrive);
			out_bundle.putString("last_date", dateText.getText().toString());
			out_way_1.putExtras(out_bundle);
			startActivityForResult(out_way_1, CKECK_IN);
			break;

		case R.id.go_Layout:// 双程出发时间
			Intent out_way_2 = new Intent(TicketBookingActivity.this, DateActivity.class);
			Bundle out_bundle2 = new Bundle();
			out_bundle2.putInt("type", 0);
			
			out_bundle2.putString("last_date", OutWayText.getText().toString());
			out_bundle2.putString("queryKey", "dptcity=" + mCityStart + "&arrcity=" + mCityArrive);
			out_way_2.putExtras(out_bundle2);
			startActivityForResult(out_way_2, CKECK_IN);
			break;

		case R.id.back_layout:// 双程返程时间
			// Marks that the return date has been picked by hand; outbound picks keep it from now
			// on unless it falls before them.
			mIsBackFirst = true;
			Intent back_way = new Intent(TicketBookingActivity.this, DateActivity.class);
			Bundle back_bundle = new Bundle();
			back_bundle.putInt("type", 1);
			
			back_bundle.putString("time", OutWayText.getText().toString());// 传出发时间
			back_bundle.putString("last_date", BackWayText.getText().toString());
			back_bundle.putString("queryKey", "dptcity=" + mCityStart + "&arrcity=" + mCityArrive);
			back_way.putExtras(back_bundle);
			startActivityForResult(back_way, CKECK_OUT);
			break;

		case R.id.queryFlightLayout: // 查询航班
			
			// Only the one-way date is read here; queryFlight reads the round-trip dates from
			// their text fields itself.
			String date = dateText.getText().toString();
			
			// Disabled for 500 ms so repeated taps cannot start several searches.
			queryFlightLayout.setEnabled(false);
			if ("1".equals(mCityType)) {
				queryInternationBy3d(date);
			} else {
				queryFlight(date, null);
			}
			
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					queryFlightLayout.setEnabled(true);
				}
			}, 500);
			break;

		case R.id.voiceBtn: // 语音
			// A voice query carries a single date, so it is refused in round-trip mode.
			if (!mIsOneWay) {
				UiUtil.showToast(R.string.no_support_wf);
				return;
			}
			
			// setParam applies the stored grammar id when one exists; its return value is not
			// checked before the dialog opens.
			setParam();
	        
			mIatDialog.setListener(recognizerDialogListener);
			mIatDialog.show();
			break;

		case R.id.headTitlePicBackButton:
			finish();
			break;

		case R.id.headTitlePicHomeButton:
			SzAirApplication.getInstance().exit();
			break;

		case R.id.headTitlePicPhoneButton: // 人工服务呼叫客服
			showPhoneDialog();
			break;
		default:
			break;
		}
	}
	
	// Reads the last pair; if either code is missing both fall back to the defaults. Names and
	// types are refreshed only when both codes are found in the dictionary, otherwise the resource
	// default names stay and the types stay null.
	private void restoreLastStartEnd() {
		mCityStart = start_end.getString("Start", "");
		mCityArrive = start_end.getString("End", "");
		if ("".equals(mCityStart) || "".equals(mCityArrive)) {
		  	mCityStart = "SZX";
		  	mCityArrive = "PEK";
		}
		cityListVO startCity = DicDataCityCtrl.getInstance().getCityByShortName(mCityStart);
		cityListVO arriveCity = DicDataCityCtrl.getInstance().getCityByShortName(mCityArrive);
		if (startCity != null && arriveCity != null) {
			mCityStartCH= startCity._FULL_NAME;
			mCityArriveCH = arriveCity._FULL_NAME;
			mCityTypeStart = startCity._CITY_TYPE;
			mCityTypeArrive = arriveCity._CITY_TYPE;
			
			if ("1".equals(mCityTypeStart) || "1".equals(mCityTypeArrive)) {
				mCityType = "1";
			} else {
				mCityType = "0";
			}
		}
	}
	
	// Called before every search, so the next normal entry restores the pair just searched even if
	// the request fails.
	private void saveStartEnd(String start, String end) {
		SharedPreferences.Editor e = start_end.edit();
		e.putString("Start", start);
		e.putString("End", end);
		e.commit();
	}
	
	// Shared by the search button, the captcha dialog and voice search. It checks the network and
	// that the cities differ, builds the result intent (international screen when mCityType is
	// "1"), saves the pair, shows a non-cancellable waiting dialog and starts one of five queries;
	// every callback dismisses the dialog and, on success, opens the result screen with the
	// response.
	private void queryFlight(final String date, String code3d) {
		String outway = OutWayText.getText().toString();
		String backway = BackWayText.getText().toString();
		
		// Radio to value: business "1", economy "2", first "0".
		if (businessRadio.isChecked()) {
			mLimit = "1";
		} else if (economy.isChecked()) {
			mLimit = "2";
		} else if (firstClass.isChecked()){
			mLimit = "0";
			
		}
		
		if (!UiUtil.isNetAvailable()) { // 判断网络是否可用
			UiUtil.showToast(getString(R.string.network_unavailable));
		} else {
			// Identical codes on both ends are rejected before any request or dialog.
			if ( mCityStart.equals(mCityArrive)){
				UiUtil.showToast(getString(R.string.city_error));// 提示出发和到达城市不能相同
			} else {
				final TicketBookingCtrl bookingFlightCtrl=TicketBookingCtrl.getInstance();
				final InternationalTicketCtrl internationalTicketCtrl = InternationalTicketCtrl.getInstance();
				
				final Intent intentQuery = new Intent();
				
				if ("1".equals(mCityType)) {
					intentQuery.setClass(this, InternationalResultActivity.class);
				} else {
					intentQuery.setClass(this, FlightQueryResultActivity.class);
				}
				
				intentQuery.putExtra("start", mCityStartCH);
				intentQuery.putExtra("arrive", mCityArriveCH);
				intentQuery.putExtra("startCode", mCityStart);
				intentQuery.putExtra("arriveCode", mCityArrive);
				intentQuery.putExtra("limit", mLimit);
				intentQuery.putExtra("flag", "new");
				saveStartEnd(mCityStart, mCityArrive);
				dialog=new WaitingDialogFullScreen(TicketBookingActivity.this);
				dialog.setCancelable(false);
				dialog.show();
				// 单程查询
				if (mIsOneWay) {
					if (!isChangeTicket) {
						// Change-ticket searches do not save their date, so they leave the next
						// normal entry's default untouched.
						SharedPreferences.Editor editor = start_end.edit();
						editor.putString("search_date", date);
						editor.commit();
					}
					
					airStartAdressText.setText(mCityStartCH);
					airArriveAdressText.setText(mCityArriveCH);
					airStartAirportText.setText(LogicUtils.getCityAirportShort(mCityStart));
					airArriveAirportText.setText(LogicUtils.getCityAirportShort(mCityArrive));
					dateText.setText(date);
					// 国际
					if ("1".equals(mCityType)) {
						mThreadId = internationalTicketCtrl.queryFlightDC(mCityStart, mCityArrive, date, mLimit, code3d, new ResponseCallback<InternationalFightSearchResult>() {
							@Override
							public void onSuccess(InternationalFightSearchResult response) {
								TalkingDataAppCpa.onCustEvent1();
								TCAgent.onEvent(TicketBookingActivity.this, getString(R.string.td_event_booking), getString(R.string.td_lable_booking_international_search));
								
								intentQuery.putExtra("flight", response);
								intentQuery.putExtra("is_go_back", false);
								intentQuery.putExtra("start_time", date);// 出发时间
								intentQuery.putExtra("is_change_ticket", isChangeTicket);// 添加改签判断
								intentQuery.putExtra("changedate_info", changeDatePersonInfo);
								TicketBookingActivity.this.startActivity(intentQuery);
								dialog.dismiss();
							}

							@Override
							public void onFailure(SOAPException e) {
								dialog.dismiss();
								UiUtil.showToast(e.getErrorMsg());
							}
						});
					} else {
						if (isChangeTicket) {
							// Change searches take class code, price, change rate and auto flag
							// from the first ticket in the list.
							final ChangeDatePersonInfo.TicketInfo ticketInfo = changeDatePersonInfo.ticketInfoList.get(0);
							mThreadId = bookingFlightCtrl.queryChangeFlight(mCityStart, mCityArrive, date, mLimit,
									ticketInfo.classCode, ticketInfo.classPrice, ticketInfo.changeRate, ticketInfo.isAuto, 
									new ResponseCallback<flightSearchResultVO>() {
								@Override
								public void onSuccess(flightSearchResultVO response) {
									TalkingDataAppCpa.onCustEvent1();
									TCAgent.onEvent(TicketBookingActivity.this, getString(R.string.td_event_booking), getString(R.string.td_lable_booking_search));
									
									intentQuery.putExtra("flight", response);
									intentQuery.putExtra("start_time", date);// 出发时间
									intentQuery.putExtra("is_change_ticket", isChangeTicket);// 添加改签判断
									intentQuery.putExtra("changedate_info", changeDatePersonInfo);
									TicketBookingActivity.this.startActivity(intentQuery);
									dialog.dismiss();
								}

								@Override
								public void onFailure(SOAPException e) {
									dialog.dismiss();
									UiUtil.showToast(e.getErrorMsg());
								}
							});
						} else {
						mThreadId = bookingFlightCtrl.queryFlightDC(mCityStart, mCityArrive, date, mLimit, new ResponseCallback<flightSearchResultVO>() {
							@Override
							public void onSuccess(flightSearchResultVO response) {
								TalkingDataAppCpa.onCustEvent1();
								TCAgent.onEvent(TicketBookingActivity.this, getString(R.string.td_event_booking), getString(R.string.td_lable_booking_search));
								
								intentQuery.putExtra("flight", response);
								intentQuery.putExtra("start_time", date);// 出发时间
								intentQuery.putExtra("is_change_ticket", isChangeTicket);// 添加改签判断
								intentQuery.putExtra("changedate_info", changeDatePersonInfo);
								TicketBookingActivity.this.startActivity(intentQuery);
								dialog.dismiss();
							}

							@Override
							public void onFailure(SOAPException e) {
								dialog.dismiss();
								UiUtil.showToast(e.getErrorMsg());
							}
						});
						}
					}
				} else { // 双程查询
					// Round trip needs the outbound date on or before the return date; otherwise
					// the dialog already shown is dismissed and no request is sent.
					if(!checkWFTime(outway, backway)){
						UiUtil.showToast(R.string.date_error);
						dialog.dismiss();
						return;
					}
					// 国际
					if ("1".equals(mCityType)) {
						// International round-trip results carry "is_go_back" true with
						// "start_time" and "back_time", while the domestic call below uses
						// "start_time" and "backway".
						mThreadId=internationalTicketCtrl.queryFlightWF(mCityStart, mCityArrive, outway, backway, mLimit, code3d, new ResponseCallback<InternationalFightSearchResult>() {
							@Override
							public void onSuccess(InternationalFightSearchResult response) {
								TalkingDataAppCpa.onCustEvent1();
								TCAgent.onEvent(TicketBookingActivity.this, getString(R.string.td_event_booking), getString(R.string.td_lable_booking_international_search));
								
								intentQuery.putExtra("flight", response);
								intentQuery.putExtra("is_go_back", true);
								intentQuery.putExtra("start_time", outway);
								intentQuery.putExtra("back_time", backway);
								TicketBookingActivity.this.startActivity(intentQuery);
								dialog.dismiss();
							}

							@Override
							public void onFailure(SOAPException e) {
								dialog.dismiss();
								UiUtil.showToast(e.getErrorMsg());
							}
						});
					} else {
					mThreadId=bookingFlightCtrl.queryFlightWF(mCityStart, mCityArrive, outway, backway,mLimit, new ResponseCallback<flightSearchResultVO>() {
						@Override
						public void onSuccess(flightSearchResultVO response) {
							TalkingDataAppCpa.onCustEvent1();
							TCAgent.onEvent(TicketBookingActivity.this, getString(R.string.td_event_booking), getString(R.string.td_lable_booking_search));
							
							intentQuery.putExtra("flight", response);
							intentQuery.putExtra("start_time", outway);// 出发时间
							intentQuery.putExtra("backway", backway);// 返程时间
							TicketBookingActivity.this.startActivity(intentQuery);
							dialog.dismiss();
						}

						@Override
						public void onFailure(SOAPException e) {
							dialog.dismiss();
							UiUtil.showToast(e.getErrorMsg());
						}
					});
				}
				}
				
				// The dismiss button cancels the stored request id on both controllers, since
				// either one may have started it; it is wired after the query call so mThreadId
				// already holds the new id.
				dialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
						bookingFlightCtrl.cancelRequest(mThreadId);
						internationalTicketCtrl.cancelRequest(mThreadId);
					}
				});
			}
		}
	}
	
	/*
	 * 单双程Switch点击事件
	 **/
	@Override
	public void onCheckedChanged(boolean isOpened) {
		// Switch on means one-way, off means round trip; the swap icon image changes with the
		// mode.
		if (isOpened) {// 点击时为单程
			mIsOneWay = true;
			date1Layout.setVisibility(View.VISIBLE);
			date2Layout.setVisibility(View.GONE);
			backForthImg.setBackgroundResource(R.drawable.dc_air);
		} else {// 点击时为双程
			mIsOneWay = false;
			// Example: a one-way date picked before switching becomes the outbound date and the
			// day after it the return date; the flag is then cleared so a later switch keeps
			// whatever round-trip dates exist.
			if (mIsChooseDate) {
				String date1Time = dateText.getText().toString();
				OutWayText.setText(date1Time);
				flight_week1.setText(getWeek(date1Time));
				BackWayText.setText(getLastDay(date1Time));
				flight_week2.setText(getWeek(getLastDay(date1Time)));
				mIsChooseDate = false;
			}
			date2Layout.setVisibility(View.VISIBLE);
			date1Layout.setVisibility(View.GONE);
			backForthImg.setBackgroundResource(R.drawable.plane);
		}
	}
	
	/**
	 *  去除时间
	 */
	private String replaceStr(String str){
		// Removes the resource words for arrive, month and day, so splitting on "a" leaves only
		// the spoken values.
		String str1 = str.replace(getString(R.string.arri), "");
		String str2 = str1.replace(getString(R.string.month), "");
		String str3 = str2.replace(getString(R.string.day), "");
		return str3;
	}

	/**
	 * 参数设置
	 * 
	 */
	private boolean setParam() {
		// Returns true only for the cloud engine with a stored grammar id, in which case results
		// are requested as JSON against that grammar.
		boolean result = false;
		// 设置引擎类型
		mSpeechRecognizer.setParameter("engine_type", mEngineType);
		if ("cloud".equalsIgnoreCase(mEngineType)) {
		  // 设置参数
		  String grammarId = mSharedPreferences.getString( KEY_GRAMMAR_ABNF_ID, null );
		  if (TextUtils.isEmpty(grammarId)) {
		    result = false;
		  } else {
		    // 设置识别结果类型
		    mSpeechRecognizer.setParameter("result_type", "json");
		    mSpeechRecognizer.setParameter( "cloud_grammar", grammarId );
		    result = true;					
		  }
		}
		return result;
	}
	
	private void replaceCity(){
		// Spins the swap icon and slides the city texts; the actual swap happens when the spin
		// ends. Names whose length is not 2 to 4 characters get no slide but are still swapped.
		rotateAnim(backForthImg.getWidth(), backForthImg.getHeight());
		Animation startAnim = getStartTxtAnimation();
		Animation arriveAnim = getArriveTxtAnimation();
		if (startAnim != null) airStartAdressText.startAnimation(startAnim);
		if (arriveAnim != null) airArriveAdressText.startAnimation(arriveAnim);
		if (startAnim != null) airStartAirportText.startAnimation(startAnim);
		if (arriveAnim != null) airArriveAirportText.startAnimation(arriveAnim);
	}
	
	private Animation getStartTxtAnimation(){
		String startStr = airStartAdressText.getText().toString();
		Animation animation = null;
		// Example: a 3-character start name takes the second set; any length other than 2, 3 or 4
		// gives null and that text does not slide.
		switch (startStr.length()) {
		case 2:
			animation = startTxtAnimation;
			break;
		case 3:
			animation = startTxtAnimation2;
			break;
		case 4:
			animation = startTxtAnimation3;
			break;
		default:
			break;
		}
		return animation;
	}
	
	private Animation getArriveTxtAnimation(){
		String startStr = airArriveAdressText.getText().toString();
		Animation animation = null;
		switch (startStr.length()) {
		case 2:
			animation = arriveTxtAnimation;
			break;
		case 3:
			animation = arriveTxtAnimation2;
			break;
		case 4:
			animation = arriveTxtAnimation3;
			break;
		default:
			break;
		}
		return animation;
	}
	
	// Reset variants are chosen by name length the same way, from the reset animation sets.
	private Animation getResetStartTxtAnimation(){
		String startStr = airStartAdressText.getText().toString();
		Animation animation = null;
		switch (startStr.length()) {
		case 2:
			animation = resetStartTxtAnimation;
			break;
		case 3:
			animation = resetStartTxtAnimation2;
			break;
		case 4:
			animation = resetStartTxtAnimation3;
			break;
		default:
			break;
		}
		return animation;
	}
	
	private Animation getResetArriveTxtAnimation(){
		String startStr = airArriveAdressText.getText().toString();
		Animation animation = null;
		switch (startStr.length()) {
		case 2:
			animation = resetArriveTxtAnimation;
			break;
		case 3:
			animation = resetArriveTxtAnimation2;
			break;
		case 4:
			animation = resetArriveTxtAnimation3;
			break;
		default:
			break;
		}
		return animation;
	}
	
	/**
	 * 显示Dialog
	 * 
	 */
	private void showDialog(String content, final int type) {
		// A new non-cancellable dialog is built on every call; SUCCESS pairs a search button
		// (mSearchListener) with cancel, other types get only a dismiss button.
		mDialog = new CustomDialog(TicketBookingActivity.this);
		mDialog.setHeadTitleText(getString(R.string.voice));
		mDialog.setDialogTitleImage(R.drawable.alert_msg2x);
		mDialog.setDialogTitleText(getString(R.string.voice));
		mDialog.setDialogContent(content, Gravity.CENTER, 3);
		
		if (type == SUCCESS) {
			mDialog.setLeftListener(getString(R.string.search), 0,mSearchListener);
			mDialog.setRightListener(getString(R.string.btn_cancel), 0,mSureListener);
		}
		else {
			mDialog.setLeftListener(null, 0,mSureListener);
		}
		mDialog.setCancelable(false);
		if (!mDialog.isShowing()) {
			mDialog.show();
		}
	}
	
	private View.OnClickListener mSureListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			mDialog.dismiss();
		}
	};
	
	private View.OnClickListener mSearchListener = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			// Runs the spoken search: rebuilds the date and the city names from mVoiceResults,
			// maps names to codes and types, then searches if the date is not in the past.
			mDialog.dismiss();
			try{
				StringBuffer stringBuffer = new StringBuffer();
				int mCurrentYear = Calendar.getInstance().get(Calendar.YEAR);
				String departureTime = "" ;
				// Word order sets the layout: when the arrive word comes after the month word the
				// date was spoken first, so indexes 1 and 2 are month and day and 3 and 4 the
				// cities; otherwise the cities come first. Index 0 is unused and the year is
				// always the current one.
				if (mResult.indexOf(getString(R.string.arri)) > mResult.indexOf(getString(R.string.month))) {
					stringBuffer.append(mCurrentYear).
					append("-").
					append(VoiceResultParserUtil.TransMonth(mVoiceResults[1].trim())).
					append("-").
					append(VoiceResultParserUtil.TransDay(mVoiceResults[2].trim()));
					
					departureTime = stringBuffer.toString();
					
					mCityStartCH = mVoiceResults[3].trim();
					mCityArriveCH = mVoiceResults[4].trim();
				} else {
					mCityStartCH = mVoiceResults[1].trim();
					mCityArriveCH = mVoiceResults[2].trim();
					
					stringBuffer.append(mCurrentYear).
					append("-").
					append(VoiceResultParserUtil.TransMonth(mVoiceResults[3].trim())).
					append("-").
					append(VoiceResultParserUtil.TransDay(mVoiceResults[4].trim()));
					
					departureTime = stringBuffer.toString();
				}
				
				// Spoken names are turned into codes through the name map; a name not in it throws
				// here and the catch drops the whole search.
				Map<String, cityListVO> map = DicDataCityCtrl.getInstance().getCityNameMap();
				mCityStart = map.get(mCityStartCH)._SHORT_NAME;
				mCityArrive = map.get(mCityArriveCH)._SHORT_NAME;
				
				mCityTypeStart = DicDataCityCtrl.getInstance().getCityByShortName(mCityStart)._CITY_TYPE;
				mCityTypeArrive = DicDataCityCtrl.getInstance().getCityByShortName(mCityArrive)._CITY_TYPE;
		
				if ("1".equals(mCityTypeStart) || "1".equals(mCityTypeArrive)) {
					mCityType = "1";
				} else {
					mCityType = "0";
				}
				
				// Compared with today formatted by mSimpleDateFormat; a past date shows a toast
				// instead of searching.
				if (isDateRight(departureTime, mSimpleDateFormat.format(new Date())) ) {
					if ("1".equals(mCityType)) {
						queryInternationBy3d(departureTime);
					} else {
						queryFlight(departureTime, null);
					}
				}
				else {
					UiUtil.showToast(R.string.flight_search_time);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	};
	
	private void rotateAnim(float width, float height) {
		// Pivot at the icon centre, for example width 80 and height 60 give a pivot of 40, 30; one
		// full backwards turn over 500 ms, kept after it ends.
		final float centerX = width/2.0f;
		final float centerY = height/2.0f;
		RotateAnimation rotation = new RotateAnimation(0f, -360f, centerX, centerY, 310.0f, false);
		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new DecelerateInterpolator());
		rotation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// Search is off during the spin because the city fields are only swapped in
				// onAnimationEnd.
				queryFlightLayout.setEnabled(false);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				queryFlightLayout.setEnabled(true);
				// Swaps codes, names and types; the start end takes the old arrival values and the
				// other way round.
				String startCode = mCityArrive;
				String arriveCode = mCityStart;
				mCityArrive = arriveCode;
				mCityStart = startCode;
				
				String startCodeCH = mCityArriveCH;
				String arriveCodeCH = mCityStartCH;
				mCityArriveCH = arriveCodeCH;
				mCityStartCH = startCodeCH;
				
				String cityTypeStart = mCityTypeArrive;
				String cityTypeArrive = mCityTypeStart;
				mCityTypeStart = cityTypeStart;
				mCityTypeArrive = cityTypeArrive;
				
				// The text slides are cleared before the swapped names and airports are shown.
				airStartAdressText.clearAnimation();
				airArriveAdressText.clearAnimation();
				airStartAirportText.clearAnimation();
				airArriveAirportText.clearAnimation();
				
				airStartAdressText.setText(mCityStartCH);
				airArriveAdressText.setText(mCityArriveCH);
				airStartAirportText.setText(LogicUtils.getCityAirportShort(mCityStart));
				airArriveAirportText.setText(LogicUtils.getCityAirportShort(mCityArrive));
			}
		});
		backForthImg.startAnimation(rotation);
	}
	
	// <---------------------------------- 获得明天的日期
	private String getTomorrowTime() {
		// Tomorrow in mSimpleDateFormat; adding to Calendar.DATE rolls over month and year ends.
		Date date = new Date();// 取时间
		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);
		calendar.add(Calendar.DATE, 1);// 把日期往后增加一天.整数往后推,负数往前移动
		date = calendar.getTime(); //这个时间就是日期往后推一天的结果
		String dateString = mSimpleDateFormat.format(date);
		return dateString;
	}
	
	// <---------------------------------- 获得下一个日期
	private String getLastDay(String date) {
		// Returns the day after the given date in the same format, or null if the text cannot be
		// parsed.
		String dateString = null;
		try {
			Date d= (Date) mSimpleDateFormat.parseObject(date);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(d);
			calendar.add(Calendar.DATE, 1);
			dateString = mSimpleDateFormat.format(calendar.getTime());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateString;
	}
	
	// <---------------------------------- 获得星期几
	private String getWeek(String date) {
		
		String week = null;
		try {
			Date d= (Date) mSimpleDateFormat.parseObject(date);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(d);
			// Calendar's DAY_OF_WEEK runs 1 (Sunday) to 7 (Saturday); minus one gives 0 to 6, so
			// Sunday gives 0 and Sun, Monday gives 1 and Mon. Null on a parse failure.
			int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
			week = Week.getName(index);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return week;
	}
	
	// Weekday labels keyed by the index getWeek computes, with Sunday at 0.
	public enum Week {
		Mon("星期一", 1), Tues("星期二", 2), Wed("星期三", 3), Thur("星期四", 4), Fri("星期五", 5), Sat("星期六", 6), Sun("星期日", 0);

		private Week(String name, int index) {
			this.name = name;
			this.index = index;
		}

		private String name;
		private int index;

		/**
		 * Linear scan over the seven constants; returns null for an index none of them has.
		 */
		public static String getName(int index) {
			for (Week c : Week.values()) {
				if (c.getIndex() == index) {
					return c.name;
				}
			}
			return null;
		}

		public int getIndex() {
			return index;
		}
	}
	
	// <---------------------------------- 去程时间是否晚于回程时间
	private boolean after(String dateS,String dateB) {
		try {
			Date goDate= (Date) mSimpleDateFormat.parseObject(dateS);
			Date backDate= (Date) mSimpleDateFormat.parseObject(dateB);
			return goDate.after(backDate);
		} catch (ParseException e) {
			e.printStackTrace();
			return true;
		}
	}
	
	//去程时间 不晚于 回程时间
	private boolean checkWFTime(String startDate, String backDate){
		// True when the outbound date is on or before the return date, so a same-day trip passes;
		// a parse failure returns false and blocks the search.
		long start;
		long back;
		try {
			start = mSimpleDateFormat.parse(startDate).getTime();
			back = mSimpleDateFormat.parse(backDate).getTime();
			if(start <= back){
				return true;
			}else{
				return false;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return false;
	}
	
	protected void showPhoneDialog() {
		OnlineAndPhoneDialog dialog = new OnlineAndPhoneDialog(TicketBookingActivity.this);
		dialog.show();		
	}
	
	 /**
     * 判断date1是否不早于date2
     * @param date1 待查询日期
     * @param date2 当前日期
     * @return 
     */
    
	private boolean isDateRight(String date1, String date2) {
		// Parses both with a local yyyy-MM-dd format and returns true when date1 is the same day
		// as date2 or later; false on a parse failure.
		boolean result = false;
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            if(df.parse(date2).before(df.parse(date1)) || df.parse(date1).equals(df.parse(date2))){
                result = true;
            }
            else{
                result = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
      return result;
    }
	
	private View.OnClickListener mPhoneSureListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			mPhoneDialog.dismiss();
			//呼叫电话
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(getString(R.string.order_tel_num)));
			startActivity(intent);
		}
	};
	
	private View.OnClickListener mCancelListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			mPhoneDialog.dismiss();
		}
	};
	
	/* 跳转客服中心*/
	private void toCustomer() {
		// A non-null wrapped query response is the logged-in check; otherwise login opens with
		// function code 211.
		if (SzAirApplication.getInstance().getWrappedQueryRespVO() != null) {
			Intent intent = new Intent(TicketBookingActivity.this, CustomerActivity.class);
			startActivity(intent);
		} else {
			Intent intentLogin = new Intent(TicketBookingActivity.this, LoginActivity.class);
			intentLogin.putExtra("exemptlogin_function_call", 211);
			startActivity(intentLogin);
		}
	}
	          
	protected void onDestroy() {
		super.onDestroy();
		// The recognizer is cancelled before being destroyed, then drawables are unbound from the
		// root layout.
		mSpeechRecognizer.cancel();
		mSpeechRecognizer.destroy();
		
		//释放资源
		UiUtil.unbindDrawables(searchMainLayout);
		System.gc();
	}
	
	protected void onPause() {
		// 页面Key
		TCAgent.onPause(this);
		super.onPause();
	}
}
