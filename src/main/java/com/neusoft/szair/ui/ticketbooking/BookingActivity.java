/*
 * Drives the booking form shown after a flight and fare class are chosen. It reads the chosen
 * flight data from the application object, draws the route, loads the member's default contact and
 * e-coupon offers, and keeps a list of chosen passengers whose rows are all redrawn whenever that
 * list changes. Child screens (passenger picker, coupon chooser, contact list, service chooser,
 * passenger editor) report back through onActivityResult, which merges their data into
 * mFrequentFlyerList and rebuilds every row; each rebuild recomputes the total. Submitting runs
 * InfoInputPreCheck, which sorts passengers into adult, child and infant lists, then saves a
 * direct (DC) or two-leg (WF) order, or first shows a repriced confirmation for a child-only
 * party. A saved order closes the activity stack and opens the payment screen.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.CouponCtrl;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.control.M3DCaptchaCtrl;
import com.neusoft.szair.control.MemberContactCtrl;
import com.neusoft.szair.control.SwitchFuncCtrl;
import com.neusoft.szair.control.TicketBookingCtrl;
import com.neusoft.szair.model.coupon.couponComboResultVO;
import com.neusoft.szair.model.coupon.couponDCConditionVO;
import com.neusoft.szair.model.coupon.couponInfoVO;
import com.neusoft.szair.model.coupon.couponResultVO;
import com.neusoft.szair.model.coupon.couponWFConditionVO;
import com.neusoft.szair.model.flightsearch.classInfoVO;
import com.neusoft.szair.model.flightsearch.flightInfoVO;
import com.neusoft.szair.model.flightsearch.flightSearchResultVO;
import com.neusoft.szair.model.flightsearch.yClassInfoVO;
import com.neusoft.szair.model.frequentflyer.frequentFlyerVO;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.membercontract.vipContact;
import com.neusoft.szair.model.ordersave.itineraryVO;
import com.neusoft.szair.model.ordersave.orderCouponInfoVO;
import com.neusoft.szair.model.ordersave.orderDCBaseInfoVO;
import com.neusoft.szair.model.ordersave.orderResponseVO;
import com.neusoft.szair.model.ordersave.orderWFBaseInfoVO;
import com.neusoft.szair.model.ordersave.passengerInfoVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.accountmanagement.PassengersInfoActivity;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.TimeCount;
import com.neusoft.szair.ui.common.UIConstants;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.util.DateUtils;
import com.neusoft.szair.util.NumberUtils;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The activity is itself the click listener and the checked-change listener, so setListener can
 * register it on the buttons and the delivery group; per-row and dialog actions use inline
 * listeners instead.
 */
@SuppressLint("SimpleDateFormat")
public class BookingActivity extends BaseActivity implements OnClickListener,
		OnCheckedChangeListener {
	
	/**
	 * Codes shared with the child screens. onActivityResult compares the returned result code, not
	 * the request code, against these, so each answer is handled by whatever code the child screen
	 * sets as its result.
	 */
	private static final int BOOKING = 11;
	private static final int ALTER_PASSENGER = 16;
	private static final int E_SECURITY = 15;
	private static final int CONTACT = 17;
	private static final int CHOOSE_SERVICES = 14;

	/**
	 * Sent as _LOAD_ALL in both the direct and the two-leg coupon queries.
	 */
	private static final String NO_LOAD_ALL = "0";
	/**
	 * Coupon flags for the order: E_GET marks claiming a coupon, E_USE marks spending chosen ones.
	 * E_GET's value "0" is also compared against delay-insurance values, where "0" means the
	 * service is not offered.
	 */
	private static final String E_GET = "0";
	private static final String E_USE = "1";
	/**
	 * Compared against the search result's _HC_TYPE; DC selects the single-flight fields, WF the
	 * two-entry lists. A type matching neither leaves both sets of fields unset.
	 */
	private static final String FLIGHT_DC = "DC";
	private static final String FLIGHT_WF = "WF";
	
	/**
	 * Value of the "tag" intent extra that marks entry without login; decideShow then skips the
	 * contact and coupon lookups.
	 */
	private static final String BOOKING_TAG = "noLogin";
	// 为了防止触摸滚动时左滑删除按钮消失的问题，记录水平位置
	private int mLastX = 0;
	// 行程单快递信息
	private String mKcPostType;
	// 航线图和出票须知
	private LinearLayout bookRouteLayout;
	// 订座信息
	private ScrollView bookingScrollView; // ScrollView
	private LinearLayout flyingPersonLayout; // 飞行人布局
	private Button addPeopleButton; // 添加飞行人
	private EditText contactNameEditText; // 联系人姓名
	private EditText contactMobileEditText; // 联系人电话
	private TextView totalPriceText; // 总价
	/**
	 * Route title, start city plus separator plus arrival city, set by getQueryData and passed on
	 * to the service chooser.
	 */
	private String title;
	// 电子优惠券
	private LinearLayout securityLayout;
	private LinearLayout chooseESecurityLayout; // 选择电子优惠券
	private TextView alreadyChooseText;  
	private LinearLayout getESecurityLayout;
	private TextView eSecurityTypeText;
	private TextView eSecurityAmountText; // 领取电子优惠券订单金额限制提示
	private TextView eSecurityBusinessText;// 领取电子优惠券仅适用于商务客人提示
	private TextView eSecurityMethodText; // 领取电子优惠券购买方式提示
	private CheckBox useESecurityCheck; // 使用电子优惠券
	private CheckBox getESecurityCheck; // 领取电子优惠券
	
	
	/**
	 * Delivery choices for the itinerary; onCheckedChanged maps them to mKcPostType "0", "2" and
	 * "1" respectively, and only "2" demands a mailing address.
	 */
	private RadioButton dispenseRadio;
	private RadioButton expressRadio;
	private RadioButton inviteRadio;
	private RadioGroup voucherGroup; // 行程单
	// 行程单模块的邮寄信息的编辑框
	private EditText addressEditText;
	private EditText mailerMobileEditText;
	private EditText mailerNameEditText;
	private LinearLayout expressLayout; // 行程单快递信息
	private View expressCutLine;
	private Button surePayButton; // 确定支付
	private Button addContactButton; // 添加联系人

	private WaitingDialogFullScreen mWaitBookDialog; // 订座等待
	/**
	 * Shown while the contact and coupon lookups run; dismissLoadingDialog closes it only after
	 * both have reported.
	 */
	private WaitingDialogFullScreen mWaitLoadingDialog; // 加载数据等待
	private CustomDialog mPriceChangeDialog;
	private CustomDialog mTicketDialog; // 出票须知提示
	private CustomDialog mENoticeDialog; // 电子优惠券提示
	private CustomDialog mEChangeDialog;
	private CustomDialog mCantactCaptchaDialog; // 动态验证码提示 
	/** 验证码 相关 */
	private View contactCutView;
	private View contactCutView3D;
	private EditText contactCaptchaEdit3D;
	private LinearLayout contactCaptchaLayout;
	private LinearLayout contactCaptchaLayout3D;
	private TextView contactCaptchaImage; //图片验证码
	private EditText contactCaptchaEdit; // 输入框
	private Button contactCaptchaButton; // 获取验证码按钮
	/**
	 * Countdown shown on the captcha button; created anew for each request in getContactCaptcha.
	 */
	private TimeCount mTimeCount;

	private CouponCtrl mCouponCtrl;
	private MemberContactCtrl memberContactCtrl;
	private SzAirApplication mSzAirApplication;
	
	/**
	 * Flight data copied from the application object in getQueryData. Only the DC fields or only
	 * the WF lists are filled, by mHcType; the WF lists hold the first leg at index 0 and the
	 * second at index 1.
	 */
	private flightSearchResultVO mFlightSearchResultVO; 
	private flightInfoVO mFlightInfoVO;
	private classInfoVO mClassInfoVO;
	private ArrayList<flightInfoVO> mFlightInfoVOList; // 中转
	private ArrayList<classInfoVO> mClassInfoVOList;
	
	/**
	 * Rule id of the first claimable coupon, sent with the order when the claim box is checked.
	 */
	private String mRuleId;
	private String mDelayInsure;  // 延误险是否有value
	private String mSpecialMeal; // 特殊餐标，为1才出现添加
	private String mPickup = "0"; // 接机服务，为1才出现添加
	private String mHcType; // 是联程还是直飞
	/**
	 * Child fare class codes returned by the last price calculation, one per leg; sent as
	 * _CLD_CLASS_CODE and _CLD_CLASS_CODE2 on a normal order.
	 */
	private String mChildCode1;
	private String mChildCode2;
	/**
	 * Number of adults the chosen coupon combination covers; zero means no combination is chosen,
	 * and every clearing path resets it to zero.
	 */
	private int mPassengerNum;
	/**
	 * Index of the row whose passenger was opened for editing; onActivityResult replaces the entry
	 * at this index on ALTER_PASSENGER.
	 */
	private int mAlterPosition;
	/**
	 * Deducted once per adult from the total while the use-coupon box is checked.
	 */
	private int mCouponPrice; // 优惠券面额
	/**
	 * Seats left: the class stock for a direct flight, or the smaller stock of the two legs; a
	 * coupon combination needing more passengers than this is refused.
	 */
	private int mSurplusSeat;
	/**
	 * Set to the number of adults the coupon result added, and counted against the nine-passenger
	 * cap and the adult limit in getFlyerInfo.
	 */
	private int mUseERealPassengerCount; // 使用券包实际的人数
	private String mContactName; // 联系人姓名存取
	private String mContactMobile; // 联系人手机存取
	/**
	 * Master list of selected passengers; every row in flyingPersonLayout is drawn from it by
	 * index, so any change must be followed by rebuilding the rows.
	 */
	private ArrayList<frequentFlyerVO> mFrequentFlyerList = new ArrayList<frequentFlyerVO>(); // 传递的常旅客人的信息
	/**
	 * Filled by addPersonParams from mFrequentFlyerList and cleared at the start of each
	 * InfoInputPreCheck and after each save result, so it reflects the last validation.
	 */
	private List<passengerInfoVO> mPassengerInfoList = new ArrayList<passengerInfoVO>(); // 传递的订舱人头信息
	private List<passengerInfoVO> mPassengerInfoListChild = new ArrayList<passengerInfoVO>(); // 传递的订单儿童的信息
	private List<passengerInfoVO> mPassengerInfoListBaby = new ArrayList<passengerInfoVO>(); // 传递的订单婴儿的信息
	private List<String> mCouponIds = new ArrayList<String>(); // 电子优惠券的ids
	private ArrayList<couponInfoVO> mCouponInfoVOList; // 电子优惠券的优惠券列表
	
	private String mCouponNum; // 领取优惠券的张数
	/**
	 * True when no extra service applies; adult and child rows then disable the service chooser
	 * and force _DELAY_INSURE to "0".
	 */
	private boolean mIsNoServices;
	private boolean mIsWF;
	private boolean mIsCouponOver; // 标识查询优惠券是否完成
	private boolean mIsContactOver; // 标识查询联系人信息是否完成
	/**
	 * Ids returned by the controllers, kept so the waiting dialogs can cancel the matching
	 * request.
	 */
	private String mThreadId;
	private String mThreadIdContact;
	private String mThreadIdCoupon;
	// ---------------------------------------------------------------

	/** 是否已经获取了动态码 */
	private boolean mIsGetCaptcha;
	private String loginPhone;

	/**
	 * Posts mRunnable to re-enable the captcha button once the sixty-second countdown ends.
	 */
	private Handler mHandler = new Handler();

	// 倒计时结束后恢复获取验证码按钮
	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			// Restores the clickable look and state that the success path changed when the captcha
			// was sent.
			contactCaptchaButton.setBackgroundResource(R.drawable.btn_button_click);
			contactCaptchaButton.setEnabled(true);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set by setTitleBar before initView looks up views, and initView must
		// run before setListener, which registers on those views.
		setTitleBar(R.layout.booking_activity, "");
		initView();
		setListener();
		// Reports the booking screen view to the two analytics libraries.
		TalkingDataAppCpa.onCustEvent2();
		TCAgent.onEvent(this, getString(R.string.td_event_booking), getString(R.string.td_lable_booking_info));
	}

	/**
	 * Binds views, then reads the flight data and decides which sections show. getQueryData must
	 * run before decideShow, because decideShow reads mIsWF and the flight and class fields that
	 * getQueryData fills.
	 */
	private void initView() {
		bookingScrollView = (ScrollView) findViewById(R.id.bookingScrollView);
		bookRouteLayout = (LinearLayout) findViewById(R.id.bookRouteLayout);
		useESecurityCheck = (CheckBox) findViewById(R.id.useESecurityCheck);
		getESecurityCheck = (CheckBox) findViewById(R.id.getESecurityCheck);
		chooseESecurityLayout = (LinearLayout) findViewById(R.id.chooseESecurityLayout);
		alreadyChooseText = (TextView) findViewById(R.id.alreadyChooseText);
		flyingPersonLayout = (LinearLayout) findViewById(R.id.flyingPersonLayout);
		addPeopleButton = (Button) findViewById(R.id.addPeopleButton);
		contactMobileEditText = (EditText) findViewById(R.id.contactMobileEditText);
		contactNameEditText = (EditText) findViewById(R.id.contactNameEditText);
		voucherGroup = (RadioGroup) findViewById(R.id.voucherGroup);
		dispenseRadio = (RadioButton) findViewById(R.id.dispenseRadio);
		expressRadio = (RadioButton) findViewById(R.id.expressRadio);
		inviteRadio = (RadioButton) findViewById(R.id.inviteRadio);
		addressEditText = (EditText) findViewById(R.id.addressEditText);
		expressLayout = (LinearLayout) findViewById(R.id.expressLayout);
		expressCutLine = findViewById(R.id.expressCutLine);
		mailerMobileEditText = (EditText) findViewById(R.id.mailerMobileEditText);
		mailerNameEditText = (EditText) findViewById(R.id.mailerNameEditText);
		totalPriceText = (TextView) findViewById(R.id.totalPriceText);
		surePayButton = (Button) findViewById(R.id.surePayButton);
		securityLayout = (LinearLayout) findViewById(R.id.securityLayout);
		eSecurityTypeText = (TextView) findViewById(R.id.eSecurityTypeText);
		getESecurityLayout = (LinearLayout) findViewById(R.id.getESecurityLayout);
		eSecurityAmountText = (TextView) findViewById(R.id.eSecurityAmountText);
		eSecurityBusinessText = (TextView) findViewById(R.id.eSecurityBusinessText);
		eSecurityMethodText = (TextView) findViewById(R.id.eSecurityMethodText);
		addContactButton = (Button) findViewById(R.id.addContactButton);

		contactCutView = findViewById(R.id.contactCutView);
		contactCutView3D = findViewById(R.id.contactCutView3D);
		contactCaptchaEdit3D = (EditText) findViewById(R.id.contactCaptchaEdit3D);
		contactCaptchaLayout = (LinearLayout) findViewById(R.id.contactCaptchaLayout);
		contactCaptchaLayout3D = (LinearLayout) findViewById(R.id.contactCaptchaLayout3D);
		contactCaptchaImage = (TextView) findViewById(R.id.contactCaptchaImage);
		contactCaptchaEdit = (EditText) findViewById(R.id.contactCaptchaEdit);
		contactCaptchaButton = (Button) findViewById(R.id.contactCaptchaButton);

		// Applies the shared edit-box style to the contact and mailing inputs.
		UiUtil.editStyle(contactMobileEditText);
		UiUtil.editStyle(contactNameEditText);
		UiUtil.editStyle(addressEditText);
		UiUtil.editStyle(mailerMobileEditText);
		UiUtil.editStyle(mailerNameEditText);
		
		// Tapping the 3D captcha image requests a fresh image.
		contactCaptchaImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				show3DCaptcha();
			}
		});
		
		// Registers this activity with the application so a later exit() call closes it with the
		// rest of the stack.
		mSzAirApplication = SzAirApplication.getInstance();
		mSzAirApplication.addActivity(this);
		mCouponCtrl = CouponCtrl.getInstance();
		memberContactCtrl = MemberContactCtrl.getInstance();

		// Default delivery type "0", matching the dispense radio until the user picks another.
		mKcPostType = "0";
		loginPhone = getLoginPhone();
		getQueryData();
		decideShow();
	}
	
	/**
	 * Returns the login mobile from the cached member details, or null when no member data or no
	 * details are cached.
	 */
	private String getLoginPhone(){
		String phone = null;
		wrappedQueryRespVO vo = SzAirApplication.getInstance().getWrappedQueryRespVO();
		if (vo != null && vo._VIPDETAILS != null){
			phone = vo._VIPDETAILS._LOGIN_MOBILE;
		}
		return phone;
	}
	
	/** 输入联系人电话，获取验证码部分  */
	private void showCantactCaptcha(boolean isShow){
		// The divider and the input row are toggled together so no stray divider remains when the
		// SMS captcha is not needed.
		if(isShow){
			contactCutView.setVisibility(View.VISIBLE);
			contactCaptchaLayout.setVisibility(View.VISIBLE);
		}else{
			contactCutView.setVisibility(View.GONE);
			contactCaptchaLayout.setVisibility(View.GONE);
		}
	}
	/** 输入3D 验证码部分 */
	private void showCantactCaptcha3D(boolean isShow){
		// Same pairing of divider and row as the SMS captcha, for the 3D captcha input.
		if(isShow){
			contactCutView3D.setVisibility(View.VISIBLE);
			contactCaptchaLayout3D.setVisibility(View.VISIBLE);
		}else{
			contactCutView3D.setVisibility(View.GONE);
			contactCaptchaLayout3D.setVisibility(View.GONE);
		}
	}

	/** 展示3D验证码  */
	private void show3DCaptcha() {
		// Clears the old image and disables taps so only one request runs at a time; both
		// callbacks re-enable the view.
		contactCaptchaImage.setBackgroundDrawable(null);
		contactCaptchaImage.setText(R.string.label_getting_checknumber_3d);
		contactCaptchaImage.setEnabled(false);

		// On success the response is a file path that is decoded into a bitmap and set as the view
		// background; on failure the view falls back to the retry text.
		M3DCaptchaCtrl.getInstance().queryM3DCaptcha(
				new ResponseCallback<String>() {
					@SuppressWarnings("deprecation")
					@Override
					public void onSuccess(String response) {
						contactCaptchaImage.setText("");
						contactCaptchaImage.setEnabled(true);
						contactCaptchaImage.setBackgroundDrawable(new BitmapDrawable(
								BitmapFactory.decodeFile(response)));
					}

					@SuppressWarnings("deprecation")
					@Override
					public void onFailure(SOAPException e) {
						contactCaptchaImage.setBackgroundDrawable(null);
						contactCaptchaImage.setText(R.string.label_get_checknumber_3d);
						contactCaptchaImage.setEnabled(true);
					}
				});
	}

	/**
	 * 得到传递过来的数据
	 */
	private void getQueryData() {
		// Everything here is in one try, so a missing or malformed field stops the setup midway
		// and is only logged.
		try
		{
			String startCity = null;
			String arriveCity = null;
			mFlightSearchResultVO = mSzAirApplication.mFlightSearchResultVO; //取出前页的航班结果
			// _IS_AUTHED of "1" hides the SMS captcha section; any other value, null included,
			// shows it, and createOrder then demands a six-character code.
			if ("1".equals(mFlightSearchResultVO._IS_AUTHED))  //是否需要动态验证码
			{
				showCantactCaptcha(false);
			} else {
				showCantactCaptcha(true);
			}
			mHcType = mFlightSearchResultVO._HC_TYPE;
			// A direct flight draws one flight row plus its price row. _STORGE is parsed as the
			// seat count, so a non-numeric value throws here.
			if (FLIGHT_DC.equals(mHcType)) 
			{
				mIsWF = false;
				mFlightInfoVO = mSzAirApplication.mFlightInfoVO; //取出前页的航班信息
				mClassInfoVO = mSzAirApplication.mClassInfoVO;   //取出前页的舱位信息
				startCity = mFlightInfoVO._ORG_CITY_CH;
				arriveCity = mFlightInfoVO._DST_CITY_CH;
				addRouteItemView(mFlightInfoVO, mClassInfoVO);
				addRouteItemBottomView(mFlightInfoVO, mClassInfoVO);
				mSurplusSeat = Integer.valueOf(mClassInfoVO._STORGE);
			} else if (FLIGHT_WF.equals(mHcType)) {
				mIsWF = true;
				mFlightInfoVOList = mSzAirApplication.mFlightInfoVOList;
				mClassInfoVOList = mSzAirApplication.mClassInfoList;
				startCity = mFlightInfoVOList.get(0)._ORG_CITY_CH;
				arriveCity = mFlightInfoVOList.get(0)._DST_CITY_CH;
				mSurplusSeat = getWFStorge();// 空余机票
				addRouteItemHeaderView(true);
				addRouteItemView(mFlightInfoVOList.get(0), mClassInfoVOList.get(0));
				addRouteItemBottomView(mFlightInfoVOList.get(0), mClassInfoVOList.get(0));
				addRouteItemHeaderView(false);
				addRouteItemView(mFlightInfoVOList.get(1), mClassInfoVOList.get(1));
				addRouteItemBottomView(mFlightInfoVOList.get(1), mClassInfoVOList.get(1));
			}

			// Title text is start city, separator string, arrival city; with neither type matched
			// both cities stay null.
			StringBuffer stringBuffer = new StringBuffer(); //标题需要
			stringBuffer.append(startCity).append(getString(R.string.cut)).append(arriveCity);
			title = stringBuffer.toString();
			setTitleText(title);

			// Any status other than "close" shows the 3D captcha row and fetches its first image
			// right away.
			if ("close".equals(mFlightSearchResultVO._M3D_CAPTCHA_STATUS)) //3D验证码的状态
			{
				showCantactCaptcha3D(false);
			} else {
				showCantactCaptcha3D(true);
				show3DCaptcha();
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * 决定页面的隐藏和显示，需要全局mIsWF变量，所以放在此处。
	 * 获得@1延误险BANNER  @2 特殊餐标
	 */
	private void decideShow() {
		// Also one try block: a failure in any step skips the remaining visibility and service
		// decisions.
		try
		{
			// 控制行程单和联系人信息的显示
			if (mSzAirApplication.getWrappedQueryRespVO() == null) 
			{
				// Without cached member data there is no member to pick contacts or coupons for,
				// so both sections are hidden.
				addContactButton.setVisibility(View.GONE);
				securityLayout.setVisibility(View.GONE);
			}

			// 如果是无需登陆直接预定，则不显示电子优惠券
			String isNoLogin = getIntent().getStringExtra("tag");
			// Guest entry: the phone passed by the caller fills the contact box and is stored in
			// mContactMobile, which the express branch later copies into the mailing form.
			if (BOOKING_TAG.equals(isNoLogin)) //游客入口，不显示电子券，联系人信息手动填写，无需添加联系人
			{
				securityLayout.setVisibility(View.GONE);
				mContactMobile = getIntent().getStringExtra("phone");
				contactMobileEditText.setText(mContactMobile);
				addContactButton.setVisibility(View.GONE);
			} else {
				// Member entry: the contact lookup always starts, but the loading dialog is shown
				// only together with a coupon query; dismissLoadingDialog waits for both flags, so
				// the dialog stays up until both answers arrive.
				getContactData();
				if (!mIsWF) 
				{
					showLoadingDialog();
					getDCGivecouponData();
				} else {
					// When both legs have _CLASS_TYPE "3" no coupon query is made and the whole
					// coupon section is hidden, with no loading dialog.
					if ("3".equals(mClassInfoVOList.get(0)._CLASS_TYPE) && "3".equals(mClassInfoVOList.get(1)._CLASS_TYPE)) 
					{
						useESecurityCheck.setVisibility(View.GONE);
						getESecurityCheck.setVisibility(View.GONE);
						securityLayout.setVisibility(View.GONE);
					} else {
						showLoadingDialog();
						getWFGivecouponData();
					}
				}
			}

			// 判断是否需要显示选择服务栏
			if (!mIsWF) 
			{
				// Direct flight: the delay-insurance value comes from the class and the
				// special-meal value from the flight.
				mDelayInsure = mClassInfoVO._DELAY_INSURE;
				mSpecialMeal = mFlightInfoVO._SPECIAL_MEAL;
			} else {
				// Two legs both of _CLASS_TYPE "3" get no services at all; otherwise
				// getWFServiceValue merges the two legs' values.
				if ("3".equals(mClassInfoVOList.get(0)._CLASS_TYPE) && "3".equals(mClassInfoVOList.get(1)._CLASS_TYPE)) 
				{
					mIsNoServices = true;
				} else {
					getWFServiceValue();
				}
			}
			// If none of delay insurance, pickup and special meal is offered, rows disable the
			// service chooser. Example: delay "0", pickup "0", meal null gives mIsNoServices true.
			if (!isHasService(mDelayInsure) && !isHasService(mPickup) && !isHasService(mSpecialMeal)) 
			{
				mIsNoServices = true;
			}
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Returns the smaller stock of the two legs, since a passenger needs a seat on both; stocks
	 * "5" and "3" give 3. A non-numeric _STORGE throws NumberFormatException.
	 */
	private int getWFStorge() {
		int inboundStorge = Integer.valueOf(mClassInfoVOList.get(0)._STORGE);
		int ouboundStorge = Integer.valueOf(mClassInfoVOList.get(1)._STORGE);
		return inboundStorge > ouboundStorge ? ouboundStorge : inboundStorge;
	}

	/**
	 * Merges the legs' service values into one. Delay insurance takes leg two only when leg one
	 * has none and leg two has one, else leg one. Special meal takes whichever leg offers it, "1"
	 * when both do, and leg one's value when neither does. Example: meal1 "0", meal2 "2" gives
	 * "2".
	 */
	private void getWFServiceValue() {
		String delay1 = mClassInfoVOList.get(0)._DELAY_INSURE;
		String delay2 = mClassInfoVOList.get(1)._DELAY_INSURE;
		String meal1 = mFlightInfoVOList.get(0)._SPECIAL_MEAL;
		String meal2 = mFlightInfoVOList.get(1)._SPECIAL_MEAL;

		if (!isHasService(delay1) && isHasService(delay2)) 
		{
			mDelayInsure = delay2;
		} else {
			mDelayInsure = delay1;
		}
		if (!isHasService(meal1) && !isHasService(meal2)) 
		{
			mSpecialMeal = meal1;
		} else if (!isHasService(meal1) && isHasService(meal2)) 
		{
			mSpecialMeal = meal2;
		} else if (isHasService(meal1) && !isHasService(meal2)) 
		{
			mSpecialMeal = meal1;
		} else if (isHasService(meal1) && isHasService(meal2)) 
		{
			mSpecialMeal = "1";
		}
	}

	/**
	 *  获取联系人信息,默认第一个为默认联系人
	 */
	private void getContactData() {
		// Picks the first contact whose _COMMON is "1". Until one is found each pass stores entry
		// 0, so with no marked contact the first entry is used; an empty list writes the unchanged
		// stored values to the boxes. The done flag is set in both callbacks so the loading dialog
		// can close.
		mThreadIdContact = memberContactCtrl.queryContactByUserId(mSzAirApplication.getUserId_2(),
				new ResponseCallback<List<vipContact>>() {
					@Override
					public void onSuccess(List<vipContact> response) {
						mIsContactOver = true;
						dismissLoadingDialog();
						if (response != null) {
							try
							{
								for (int i = 0; i < response.size(); i++) 
								{
									if ("1".equals(response.get(i)._COMMON)) 
									{
										mContactName = response.get(i)._CONSIGNEE;
										mContactMobile = response.get(i)._MOBILE;
										break;
									}
									mContactName = response.get(0)._CONSIGNEE;
									mContactMobile = response.get(0)._MOBILE;
								}
								contactNameEditText.setText(mContactName);
								contactMobileEditText.setText(mContactMobile);
							}catch(Exception e)
							{
								e.printStackTrace();
							}
						}
					}
	
					@Override
					public void onFailure(SOAPException e) {
						mIsContactOver = true;
						dismissLoadingDialog();
					}
				});
	}

	/**
	 * 获取电子优惠券 direct
	 */
	private void getDCGivecouponData() {
		// The query is keyed by the chosen class code, flight number and member id.
		couponDCConditionVO couponDCConditionVO1 = new couponDCConditionVO();
		couponDCConditionVO1._CLASS_CODE = mClassInfoVO._CLASS_CODE;
		couponDCConditionVO1._FLIGHT_NO = mFlightInfoVO._FLIGHT_NO;
		couponDCConditionVO1._USER_ID = mSzAirApplication.getUserId_2();
		couponDCConditionVO1._LOAD_ALL = NO_LOAD_ALL;

		// Success hands the result to getESecuritySuccess, which sets mIsCouponOver before
		// dismissLoadingDialog checks it.
		mThreadIdCoupon = mCouponCtrl.queryDCCouponResult(couponDCConditionVO1, new ResponseCallback<couponResultVO>() {
							@Override
							public void onSuccess(couponResultVO response) {
								getESecuritySuccess(response);
								dismissLoadingDialog();
							}
			
							@Override
							public void onFailure(SOAPException e) {
								//添加联系人不受影响，只隐藏电子券
								mIsCouponOver = true;
								dismissLoadingDialog();
								securityLayout.setVisibility(View.GONE);
							}
						});
	}

	/**
	 * 获取电子优惠券 interline
	 */
	private void getWFGivecouponData() {
		// Same query as the direct case, with the second leg's class and flight number in the
		// fields ending in 2.
		couponWFConditionVO couponWFConditionVO1 = new couponWFConditionVO();
		couponWFConditionVO1._CLASS_CODE = mClassInfoVOList.get(0)._CLASS_CODE;
		couponWFConditionVO1._CLASS_CODE2 = mClassInfoVOList.get(1)._CLASS_CODE;
		couponWFConditionVO1._FLIGHT_NO = mFlightInfoVOList.get(0)._FLIGHT_NO;
		couponWFConditionVO1._FLIGHT_NO2 = mFlightInfoVOList.get(1)._FLIGHT_NO;
		couponWFConditionVO1._USER_ID = mSzAirApplication.getUserId_2();
		couponWFConditionVO1._LOAD_ALL = NO_LOAD_ALL;

		mThreadIdCoupon = mCouponCtrl.queryWFCouponResult(couponWFConditionVO1, new ResponseCallback<couponResultVO>() {
							@Override
							public void onSuccess(couponResultVO response) {
								getESecuritySuccess(response);
								dismissLoadingDialog();
							}

							@Override
							public void onFailure(SOAPException e) {
								mIsCouponOver = true;
								dismissLoadingDialog();
								securityLayout.setVisibility(View.GONE);
							}
						});
	}

	/**
	 * Applies a coupon lookup result: sets which of the use and claim boxes show, keeps the usable
	 * coupon list and count for the chooser, and writes the claim notice from the first claimable
	 * coupon. An unlisted result code leaves the boxes as they were.
	 */
	@SuppressWarnings("deprecation")
	private void getESecuritySuccess(couponResultVO response) {
		// Marked done first so the caller's dismissLoadingDialog can close the dialog even when
		// later steps return early.
		mIsCouponOver = true;
		// 0,都可使用时，
		// 1，只能领取时 2，只能使用 3，都不可用
		String coupon = response._COUPON_RESULT;
		if ("0".equals(coupon)) 
		{
			useESecurityCheck.setVisibility(View.VISIBLE);
			getESecurityCheck.setVisibility(View.VISIBLE);
		} else if ("1".equals(coupon)) 
		{
			useESecurityCheck.setVisibility(View.GONE);
			getESecurityCheck.setVisibility(View.VISIBLE);
		} else if ("2".equals(coupon)) 
		{
			useESecurityCheck.setVisibility(View.VISIBLE);
			getESecurityCheck.setVisibility(View.GONE);
		} else if ("3".equals(coupon)) 
		{
			useESecurityCheck.setVisibility(View.GONE);
			getESecurityCheck.setVisibility(View.GONE);
			securityLayout.setVisibility(View.GONE);
		}
		mCouponNum = response._COUPON_NUM;
		// Kept for the coupon chooser; tapping chooseESecurityLayout refuses to open it when this
		// is null or empty.
		mCouponInfoVOList = (ArrayList<couponInfoVO>) response._COUPON_USE_LIST;
		List<couponInfoVO> list = response._COUPON_GIVE_LIST;
		
		// With nothing to claim, the notice texts keep their layout defaults.
		if (list == null || list.isEmpty())
			return;
		// 更新电子优惠券文字
		StringBuffer stringBuffer = new StringBuffer();
		String type = list.get(0)._COUPON_TYPE;
		String money = list.get(0)._COUPON_MONEY;
		String amount = list.get(0)._ORDER_AMOUNT;
		String business = list.get(0)._PAY_BUSINESS;
		String method = list.get(0)._PAY_METHOD;
		mRuleId = list.get(0)._RULE_ID;

		// Type "0" appends the amount with one unit string and type "1" with the yuan string; any
		// other type leaves the buffer empty.
		if ("0".equals(type)) 
		{
			stringBuffer.append(getString(R.string.e_get_notice1)).append(money).append(getString(R.string.zhekou)).append(getString(R.string.e_get_notice2));
		} else if ("1".equals(type)) 
		{
			stringBuffer.append(getString(R.string.e_get_notice1)).append(money).append(getString(R.string.yuan)).append(getString(R.string.e_get_notice2));
		}
		// A lead-in phrase is inserted only when at least one restriction line will follow; the
		// two branches cover every case between them.
		if (!TextUtils.isEmpty(amount) || !TextUtils.isEmpty(business) || !TextUtils.isEmpty(method)) 
		{
			stringBuffer.insert(0, getString(R.string.e_get_notice0));
			eSecurityTypeText.setText(stringBuffer.toString());
		} else if (TextUtils.isEmpty(amount) && TextUtils.isEmpty(business) && TextUtils.isEmpty(method)) 
		{
			eSecurityTypeText.setText(stringBuffer.toString());
		}
		// 一些限制条款
		if (TextUtils.isEmpty(amount)) 
		{
			eSecurityAmountText.setVisibility(View.GONE);
		} else {
			// The buffer is emptied before each restriction line so each TextView gets only its
			// own text.
			stringBuffer.delete(0, stringBuffer.length());
			stringBuffer.append(getString(R.string.e_order_amount)).append(amount);
			eSecurityAmountText.setText(stringBuffer.toString());
		}
		if (TextUtils.isEmpty(business)) 
		{
			eSecurityBusinessText.setVisibility(View.GONE);
		} else {
			stringBuffer.delete(0, stringBuffer.length());
			stringBuffer.append(getString(R.string.e_order_business)).append(business);
			eSecurityBusinessText.setText(stringBuffer.toString());
		}
		if (TextUtils.isEmpty(method)) 
		{
			eSecurityMethodText.setVisibility(View.GONE);
		} else {
			stringBuffer.delete(0, stringBuffer.length());
			String result;
			// Pay-method codes "pay_method1" to "pay_method4" map to their own strings; any other
			// non-empty code gets the fallback string.
			if ("pay_method1".equals(method)) 
			{
				result = getString(R.string.e_order_method1);
			} else if ("pay_method2".equals(method)) 
			{
				result = getString(R.string.e_order_method2);
			} else if ("pay_method3".equals(method)) 
			{
				result = getString(R.string.e_order_method3);
			} else if ("pay_method4".equals(method)) 
			{
				result = getString(R.string.e_order_method4);
			} else {
				result = getString(R.string.order_method5);
			}
			stringBuffer.append(getString(R.string.e_order_method)).append(result);
			eSecurityMethodText.setText(stringBuffer.toString());
		}
	}

	/**
	 * Merges what a child screen returned into the passenger list and redraws every row; a null
	 * intent changes nothing. Branches go by result code. Any exception, such as an index no
	 * longer present, is caught and reported with a toast.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null)
		{
			try
			{
				if (E_SECURITY == resultCode) 
				{
					useESecurityResponse(data); // 电子优惠券返回
				}else if (BOOKING == resultCode) 
				{
					getFlyerInfo(data);  // 常旅客返回
				}else if (ALTER_PASSENGER == resultCode) 
				{
					// The edited copy takes over the old entry's insurance, meal and
					// delay-insurance choices, so services chosen earlier are kept, and goes back
					// in at the same index.
					frequentFlyerVO frequentFlyerVO1 = (frequentFlyerVO) data.getSerializableExtra("passenger");
					
					// 换乘人不能取消之前添加的服务
					String insucance = mFrequentFlyerList.get(mAlterPosition)._INSURANCE;
					String specialMeal = mFrequentFlyerList.get(mAlterPosition)._SPECIAL_MEAL;
					String delayInsure = mFrequentFlyerList.get(mAlterPosition)._DELAY_INSURE;
					mFrequentFlyerList.remove(mAlterPosition);
					frequentFlyerVO1._INSURANCE = insucance;
					frequentFlyerVO1._SPECIAL_MEAL = specialMeal;
					frequentFlyerVO1._DELAY_INSURE = delayInsure;
					mFrequentFlyerList.add(mAlterPosition, frequentFlyerVO1);
				}else if (CONTACT == resultCode) 
				{
					String contactName = data.getStringExtra("contact_name");
					String contactMobile = data.getStringExtra("contact_phone");
					contactNameEditText.setText(contactName);
					contactMobileEditText.setText(contactMobile);
				}else if (CHOOSE_SERVICES == resultCode) 
				{
					// The service chooser returns one passenger; each list entry with the same
					// document number is replaced by it, scanning from the end.
					frequentFlyerVO frequentFlyerVO1 = (frequentFlyerVO) data.getSerializableExtra("passenger");
					for (int i = mFrequentFlyerList.size() - 1; i >= 0; i--) 
					{
						if (frequentFlyerVO1._DOC_NUM.equals(mFrequentFlyerList.get(i)._DOC_NUM)) 
						{
							mFrequentFlyerList.remove(frequentFlyerVO1);
							mFrequentFlyerList.set(i, frequentFlyerVO1);
						}
					}
				}
				// Rows are rebuilt from scratch because each row captures its index and passenger;
				// rebuilding also recalculates the total.
				flyingPersonLayout.removeAllViews();
				int size = mFrequentFlyerList.size();
				for (int i = 0; i < size; i++) 
				{
					addFlyingPersonItemView(mFrequentFlyerList.get(i), i);
				}
			}catch(Exception e)
			{
				e.printStackTrace();
				UiUtil.showToast(R.string.add_flight_is_error);
			}
		}
	}
	/** 从常旅客列表中返回 */
	private void getFlyerInfo(Intent data) {
		// Merges the picker's list into mFrequentFlyerList. While coupons are used, picked adults
		// plus coupon adults may not exceed the coupon's adult count: a combination for 2 with 2
		// coupon adults present and 1 more adult picked gives 3 > 2, and the whole pick is
		// rejected.
		ArrayList<frequentFlyerVO> frequentFlyerVOList = (ArrayList<frequentFlyerVO>) data
				.getSerializableExtra("frequentFlyer");
		if (useESecurityCheck.isChecked()) 
		{
			int adultNum = 0;
			for (int i = 0; i < frequentFlyerVOList.size(); i++) 
			{
				if (UIConstants.PAX_adult.equals(frequentFlyerVOList.get(i)._PAX_TYPE)) 
				{
					adultNum++;
				}
			}
			if ((mUseERealPassengerCount + adultNum) > mPassengerNum) 
			{
				UiUtil.showToast(R.string.flyer_cannot_add_more_adult);
				return;
			}
		}
		// At most nine passengers, counting the returned list plus coupon adults. Example: 8
		// returned and 2 coupon adults make 10, so nothing is merged.
		if ((frequentFlyerVOList.size() + mUseERealPassengerCount) > 9) 
		{
			UiUtil.showToast(R.string.flyer_than_nine);
		} else {
			// An empty list simply takes the picked entries.
			if (mFrequentFlyerList.isEmpty()) 
			{
				mFrequentFlyerList.addAll(frequentFlyerVOList);//将从联系人获得的数据放入已选择乘机人列表
			} else {
				// Otherwise both lists are walked from the end. A picked entry matching an
				// existing one by _TEMP or by _ID takes over that entry's insurance, meal and
				// delay choices and replaces it in place; an unmatched picked entry not yet in the
				// list is appended.
				for (int i = mFrequentFlyerList.size() - 1; i >= 0; i--) 
				{
					for (int j = frequentFlyerVOList.size() - 1; j >= 0; j--) 
					{
						if (!TextUtils.isEmpty(frequentFlyerVOList.get(j)._TEMP)) {
							if (frequentFlyerVOList.get(j)._TEMP.equals(mFrequentFlyerList.get(i)._TEMP)) 
							{
								// 如果是常旅客id相同且是未保存附加服务的乘机人，替换了不能取消选中的服务
								String insurance = mFrequentFlyerList.get(i)._INSURANCE;
								String specialMeal = mFrequentFlyerList.get(i)._SPECIAL_MEAL;
								String delayInsure = mFrequentFlyerList.get(i)._DELAY_INSURE;
								mFrequentFlyerList.remove(frequentFlyerVOList.get(j));
								frequentFlyerVOList.get(j)._INSURANCE = insurance;
								frequentFlyerVOList.get(j)._SPECIAL_MEAL = specialMeal;
								frequentFlyerVOList.get(j)._DELAY_INSURE = delayInsure;
								mFrequentFlyerList.set(i, frequentFlyerVOList.get(j));
							} else if (!mFrequentFlyerList.contains(frequentFlyerVOList.get(j))) 
							{
								mFrequentFlyerList.add(frequentFlyerVOList.get(j));
							}
						}
						if (!TextUtils.isEmpty(frequentFlyerVOList.get(j)._ID)) {
							if (frequentFlyerVOList.get(j)._ID.equals(mFrequentFlyerList.get(i)._ID)) 
							{
								String insurance = mFrequentFlyerList.get(i)._INSURANCE;
								String specialMeal = mFrequentFlyerList.get(i)._SPECIAL_MEAL;
								String delayInsure = mFrequentFlyerList.get(i)._DELAY_INSURE;
								mFrequentFlyerList.remove(frequentFlyerVOList.get(j));
								frequentFlyerVOList.get(j)._INSURANCE = insurance;
								frequentFlyerVOList.get(j)._SPECIAL_MEAL = specialMeal;
								frequentFlyerVOList.get(j)._DELAY_INSURE = delayInsure;
								mFrequentFlyerList.set(i, frequentFlyerVOList.get(j));
							} else if (!mFrequentFlyerList.contains(frequentFlyerVOList.get(j))) 
							{
								mFrequentFlyerList.add(frequentFlyerVOList.get(j));
							}
						}
					}
					// An existing entry the picker no longer returns is dropped, but only if it is
					// editable; coupon adults have _UPDATE_ABLE false and so survive.
					if (!frequentFlyerVOList.contains(mFrequentFlyerList.get(i))
							&& mFrequentFlyerList.get(i)._UPDATE_ABLE) 
					{
						mFrequentFlyerList.remove(i);
					}
				}
			}
		}
	}

	/** 电子优惠券使用成功后返回 */
	private void useESecurityResponse(Intent data) {
		// Every passenger is cleared first, because coupon adults are rebuilt from the new
		// combination; the list stays empty if the combination is refused.
		clearPassenger();
		couponComboResultVO couponComboResultVO1 = (couponComboResultVO) data.getSerializableExtra("coupon_result");
		
		// An empty _PASSENGER_NUM keeps the previous adult count.
		if (!TextUtils.isEmpty(couponComboResultVO1._PASSENGER_NUM)) 
		{
			mPassengerNum = Integer.valueOf(couponComboResultVO1._PASSENGER_NUM);
		}
		// A combination needing more passengers than seats left is refused with a toast;
		// mPassengerNum still holds the new value.
		if (mPassengerNum > mSurplusSeat) 
		{
			UiUtil.showToast(R.string.flyer_store_notice);
		} else {
			mCouponInfoVOList = (ArrayList<couponInfoVO>) data.getSerializableExtra("coupon_list");
			mCouponIds = data.getStringArrayListExtra("ids");
			StringBuffer stringBuffer = new StringBuffer();
			stringBuffer.append(getString(R.string.e_already_choose)).append(mCouponIds.size()).append(getString(R.string.e_already_count));
			alreadyChooseText.setText(stringBuffer.toString());
			
			// Face value per adult; a non-numeric _COUPON_PRICE throws, and onActivityResult then
			// shows its error toast.
			mCouponPrice = Integer.valueOf(couponComboResultVO1._COUPON_PRICE);
			List<passengerInfoVO> passengerList = couponComboResultVO1._ADULT_PASSENGER_LIST;
			// Each coupon adult is added locked: not deletable, not editable and of type "0".
			// Their count is kept for the cap and adult-limit checks, or reset to 0 when the
			// result has no list.
			if (passengerList != null) 
			{
				int size = passengerList.size();
				for (int i = 0; i < size; i++) {
					passengerInfoVO passengerInfoVO1 = passengerList.get(i);
					passengerInfoVO1._DELETE_ABLE = false;
					passengerInfoVO1._UPDATE_ABLE = false;
					passengerInfoVO1._PASSENGER_TYPE="0";
					mFrequentFlyerList.add(PassengerUtil.copyFrompassengerInfoVO(passengerInfoVO1));
				}
				mUseERealPassengerCount = size;
			} else {
				mUseERealPassengerCount = 0;
			}
		}
	}

	/**
	 * Registers this activity on the buttons, checkboxes, coupon chooser row and delivery group;
	 * per-row and dialog listeners are set where those views are made.
	 */
	private void setListener() {
		addPeopleButton.setOnClickListener(this);
		surePayButton.setOnClickListener(this);
		chooseESecurityLayout.setOnClickListener(this);
		voucherGroup.setOnCheckedChangeListener(this);
		useESecurityCheck.setOnClickListener(this);
		getESecurityCheck.setOnClickListener(this);
		addContactButton.setOnClickListener(this);
		contactCaptchaButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// One Intent is made per click; only the chooser and contact branches use it.
		Intent intent = new Intent();
		switch (v.getId()) 
		{
		case R.id.useESecurityCheck:               // 选中hook 								
			// A CheckBox has already toggled when onClick runs, so isChecked is the new state.
			// With passengers listed, the toggle is undone and showChangeDialog asks first, since
			// switching coupon mode clears the list; with none, the switch applies at once.
			if (useESecurityCheck.isChecked()) 
			{
				if (!mFrequentFlyerList.isEmpty()) 
				{
					useESecurityCheck.setChecked(false);
					showChangeDialog(1);
				} else {
					getESecurityCheck.setChecked(false); 
					chooseESecurityLayout.setVisibility(View.VISIBLE);
					getESecurityLayout.setVisibility(View.GONE);
				}
			} else {                                     // 去掉hook
				if (!mFrequentFlyerList.isEmpty()) 
				{
					useESecurityCheck.setChecked(true); 
					showChangeDialog(2);
				} else {
					// Turning coupon use off with no passengers drops chosen coupons and the adult
					// count.
					mCouponIds.clear();
					clearPassenger();
					mPassengerNum = 0;
					chooseESecurityLayout.setVisibility(View.GONE);
				}
			}
			break;
			
		case R.id.getESecurityCheck:               // 选中领取电子券hook
			// Claiming applies at once when no passengers are listed or coupon use is off; it also
			// unchecks use and clears chosen coupons. Otherwise the box is reset and dialog type 3
			// asks before clearing.
			if (getESecurityCheck.isChecked()) { 
				if (mFrequentFlyerList.isEmpty() || !useESecurityCheck.isChecked())
				{
					mPassengerNum = 0;
					mCouponIds.clear();
					alreadyChooseText.setText("");
					useESecurityCheck.setChecked(false);               // 去除使用电子券hook
					getESecurityLayout.setVisibility(View.VISIBLE);
					chooseESecurityLayout.setVisibility(View.GONE);    // 不可使用电子券
				} else {
					getESecurityCheck.setChecked(false); 
					showChangeDialog(3);
				}
			}else{  // 去掉hook
				getESecurityLayout.setVisibility(View.GONE);
			}			
			break;
			
		case R.id.chooseESecurityLayout:     // hook后要显示的电子券选择界面Layout，点击后跳转到ESecurityActivity
			// The chooser opens only when the lookup returned usable coupons; it gets the list,
			// the current selection, the count and the first leg's class and flight.
			if (mCouponInfoVOList != null && mCouponInfoVOList.size() > 0) 
			{
				intent.setClass(this, ESecurityActivity.class);
				intent.putExtra("coupon_list", mCouponInfoVOList);
				intent.putExtra("coupon_ids", (ArrayList<String>) mCouponIds);
				intent.putExtra("coupon_num", mCouponNum);
				
				if (!mIsWF)             // 直飞    将航班出发到达以及舱位信息传过去
				{
					intent.putExtra("class_code", mClassInfoVO._CLASS_CODE);
					intent.putExtra("flight_no", mFlightInfoVO._FLIGHT_NO);
				} else {                // 联程
					intent.putExtra("class_code", mClassInfoVOList.get(0)._CLASS_CODE);
					intent.putExtra("flight_no", mFlightInfoVOList.get(0)._FLIGHT_NO);
				}
				startActivityForResult(intent, E_SECURITY);   // 启动电子券选择
			} else {  // 目前电子券不可用
				UiUtil.showToast(R.string.e_nono);
			}
			break;
			
		case R.id.addPeopleButton:      // 点击添加乘机人按钮    显示乘机人列表
			// Before the first passenger is added while coupons are on offer and none is picked, a
			// notice asks the user to choose: type 1 when only use is shown, 2 when only claim is,
			// 3 when both are. The break skips the picker; the notice's buttons continue from
			// there.
			if (securityLayout.getVisibility() == View.VISIBLE && mFrequentFlyerList.isEmpty()) 
			{
				if (useESecurityCheck.getVisibility() == View.VISIBLE && getESecurityCheck.getVisibility() == View.GONE && !useESecurityCheck.isChecked()) 
				{
					showENoticeDialog(getString(R.string.e_notice1), 1);
					break;
				} else if (useESecurityCheck.getVisibility() == View.GONE && getESecurityCheck.getVisibility() == View.VISIBLE && !getESecurityCheck.isChecked()) 
				{
					showENoticeDialog(getString(R.string.e_notice2), 2);
					break;
				} else if (useESecurityCheck.getVisibility() == View.VISIBLE && getESecurityCheck.getVisibility() == View.VISIBLE && !getESecurityCheck.isChecked() && !useESecurityCheck.isChecked()) 
				{
					showENoticeDialog(getString(R.string.e_notice3), 3);
					break;
				}
			}
			// Coupon use with no combination chosen yet blocks adding passengers.
			if (useESecurityCheck.isChecked() && mPassengerNum == 0) 
			{  // 选中了电子券但是人数为0
				UiUtil.showToast(R.string.cannot_add_flyer);
			} else {
				topassergerInfo();
			}
			break;
	
		case R.id.addContactButton:   // 添加联系人按钮
			intent.setClass(this, RelationPeopleListActivity.class);
			// The current contact name and phone go along as extras; the picked contact comes back
			// under result code CONTACT.
			intent.putExtra("contact_phone", contactMobileEditText.getText().toString().trim());
			intent.putExtra("contact_name", contactNameEditText.getText().toString().trim());
			startActivityForResult(intent, CONTACT);
			break;

		case R.id.contactCaptchaButton: // 获取动态验证码按钮
			getContactCaptcha();
			break;
			
		case R.id.surePayButton:   // 确定支付按钮
			createOrder();
			break;
		}
	}

	/**
	 * Sends an SMS captcha to the contact mobile after the same checks an order uses.
	 * ChildException from InfoInputPreCheck means the checks passed for a child-only party, so the
	 * empty catch lets the request go ahead.
	 */
	private void getContactCaptcha() {
		String contactMobile = contactMobileEditText.getText().toString().trim();
		String contactName = contactNameEditText.getText().toString().trim();
		TicketBookingCtrl bookingFlightCtrl = TicketBookingCtrl.getInstance();
		try
		{
			if (!InfoInputPreCheck(contactMobile, contactName)) { return; }
		}catch(ChildException e1)
		{}
		
		if (!UiUtil.isNetAvailable()) 
		{
			UiUtil.showToast(getString(R.string.network_unavailable));
		} else {
			// Sixty-second countdown with one-second ticks; the button is disabled before the
			// request so it cannot be sent twice.
			mTimeCount = new TimeCount(60 * 1000, 1000);
			mTimeCount.initTimeView(contactCaptchaButton);
			contactCaptchaButton.setEnabled(false);
	
			bookingFlightCtrl.sendCaptcha(contactMobile, new ResponseCallback<String>() {
						@Override
						public void onSuccess(String response) {
							// Only "CAPTCHA_SUCCESS" starts the countdown, schedules mRunnable to
							// re-enable the button after sixty seconds and records that a code was
							// requested; every other reply re-enables the button at once with a
							// message.
							if ("CAPTCHA_SUCCESS".equals(response)) 
							{
								mTimeCount.start();
								mHandler.postDelayed(mRunnable, 60 * 1000);
								contactCaptchaButton.setBackgroundResource(R.drawable.nolonginbtn402x);
	
								mIsGetCaptcha = true;
	
								// A non-cancelable notice tells the user the code was sent; its
								// button only closes it.
								mCantactCaptchaDialog = new CustomDialog(BookingActivity.this);
								mCantactCaptchaDialog.setHeadTitleText(getString(R.string.person_get_check));
								mCantactCaptchaDialog.setDialogTitleImage(R.drawable.alert_msg2x);
								mCantactCaptchaDialog.setDialogTitleText(getString(R.string.notice));
								mCantactCaptchaDialog.setDialogContentColor(getString(R.string.nologin_check_hint), 
										0, 3, getResources().getColor(R.color.light_bule), 20, 23);
									
								mCantactCaptchaDialog.setLeftListener(null, 0, mContactCaptchaSureListener);
								mCantactCaptchaDialog.setCancelable(false);
								mCantactCaptchaDialog.show();
							} else if ("BLACKNAME_MOBILE".equals(response)) 
							{
								contactCaptchaButton.setEnabled(true);
								UiUtil.showToast(R.string.cantact_phone_unusual);
							} else if ("CAPTCHA_FAILED".equals(response)) 
							{
								contactCaptchaButton.setEnabled(true);
								UiUtil.showToast(R.string.cantact_get_captcha_error);
							} else if ("ILLEGAL_MOBILE".equals(response)) 
							{
								contactCaptchaButton.setEnabled(true);
								UiUtil.showToast(R.string.cantact_phone_number_error);
							} else {
								UiUtil.showToast(R.string.msg_err_send_msg);
								contactCaptchaButton.setEnabled(true);
							}
						}
	
						@Override
						public void onFailure(SOAPException e) {
							contactCaptchaButton.setEnabled(true);
							UiUtil.showToast(e.getErrorMsg());
						}
					});
		}
	}

	/** 乘机人列表 */
	private void topassergerInfo() {
		// Opens the passenger picker with the current list and departure date; its answer returns
		// under result code BOOKING.
		Intent intent = new Intent();
		intent.setClass(this, PassengersInfoActivity.class);
		intent.putExtra("tag", "booking");
		intent.putExtra("vip", mFrequentFlyerList);
		intent.putExtra("date", mFlightSearchResultVO._DEP_TIME);
		startActivityForResult(intent, BOOKING);
	}

	/**
	 * Keeps mKcPostType in step with the delivery radio: "0" and "1" hide the mailing form, "2"
	 * shows it and prefills it.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) 
	{
		if (dispenseRadio.getId() == checkedId) {
			expressLayout.setVisibility(View.GONE);
			expressCutLine.setVisibility(View.GONE);
			mKcPostType = "0";
		}else if (expressRadio.getId() == checkedId)
		{
			expressLayout.setVisibility(View.VISIBLE);
			expressCutLine.setVisibility(View.VISIBLE);
			mKcPostType = "2";

			// 快递启用时，如果联系人信息不为空，复制到邮寄信息上
			if (!TextUtils.isEmpty(mContactMobile)) 
			{
				// Prefill uses the stored contact values from the lookup or guest intent, not the
				// current text of the contact boxes.
				mailerMobileEditText.setText(mContactMobile);
			}
			if (!TextUtils.isEmpty(mContactName)) 
			{
				mailerNameEditText.setText(mContactName);
			}
			// 如果手机中地址信息不为空，赋值到快递地址上
			if (mSzAirApplication.getWrappedQueryRespVO() != null) 
			{
				// The address saved in the application wins; the member's detail address is the
				// fallback.
				String address = mSzAirApplication.getmAddress(); //取出全局变量地址
				if (TextUtils.isEmpty(address) && mSzAirApplication.getWrappedQueryRespVO()._VIPDETAILS != null) 
				{
					address = mSzAirApplication.getWrappedQueryRespVO()._VIPDETAILS._DETAIL_ADDRESS;
				}
				if (!TextUtils.isEmpty(address)) 
				{
					addressEditText.setText(address);
				}
			}
			// Posted so the scroll runs after the newly visible mailing form is laid out, letting
			// fullScroll reach its real bottom.
			new Handler().post(new Runnable() { //底部显示
				public void run() 
				{
					bookingScrollView.fullScroll(ScrollView.FOCUS_DOWN);
				}
			});
			
		}else if (inviteRadio.getId() == checkedId)
		{
			expressLayout.setVisibility(View.GONE);
			expressCutLine.setVisibility(View.GONE);
			mKcPostType = "1";
		}
	}

	/**
	 * Validates the party and contact before a captcha or an order. It rebuilds the adult, child
	 * and infant lists, then returns false with a toast on the first failed rule. A party with no
	 * adult but every child aged five or more ends, after a seat check, by throwing
	 * ChildException, which callers read as passed for a child-only order; otherwise it returns
	 * true.
	 */
	private boolean InfoInputPreCheck(String contactMobile, String contactName) throws ChildException {
		
		boolean isChild = false;
		mPassengerInfoList.clear();
		mPassengerInfoListChild.clear();
		mPassengerInfoListBaby.clear();
		
		addPersonParams(); // 将常旅客信息归类到passenger/child/baby
		
		// Each infant needs its own adult: 1 adult with 2 infants fails.
		if (mPassengerInfoListBaby.size() > 0) 
		{
			if (mPassengerInfoList.size() == 0) // 有婴儿，没成人-》失败
			{
				UiUtil.showToast(R.string.flyer_no_adult_has_baby);
				return false; 
			}
			if (mPassengerInfoList.size() < mPassengerInfoListBaby.size()) // 婴儿个数多于成人个数-》失败
			{                                                                    
				UiUtil.showToast(R.string.msg_baby_is_more);
				return false;
			}
		}

		// 如果大人不存在，儿童皆超过5岁否则失败
		if (mPassengerInfoList.size() == 0) 
		{
			// Without adults every child must be at least five on the departure date, measured by
			// UiUtil.getYear against the departure time; no adults and no children fails outright.
			if (mPassengerInfoListChild != null && mPassengerInfoListChild.size() > 0) 
			{
				for (int i = 0; i < mPassengerInfoListChild.size(); i++) 
				{
					isChild = true;
					passengerInfoVO child = mPassengerInfoListChild.get(i);
					if (UiUtil.getYear(child._BIRTHDAY, DateUtils
							.getDisplayDate(mFlightSearchResultVO._DEP_TIME)) < 5) 
					{
						UiUtil.showToast(R.string.flyer_no_adult);
						return false;
					}
				}
			} else {
				UiUtil.showToast(R.string.flyer_no_adult);
				return false;
			}
		}
		// 选择了电子优惠券却成人数与券的人数不一致
		if (useESecurityCheck.isChecked() && mPassengerInfoList.size() != mPassengerNum) 
		{
			// Coupon use requires the adult count to equal the combination's count; a combination
			// for 2 with 3 adults fails.
			UiUtil.showToast(R.string.flyer_add_common_adult);
			return false;
		}
		// 保证名字不重复，领用电子券下的唯一性
		Set<String> set = new HashSet<String>();
		// Duplicate _SURNAME_CN values fail: the set collapses them, so its size falls below the
		// list size.
		for (int i = 0; i < mFrequentFlyerList.size(); i++) 
		{
			String name = mFrequentFlyerList.get(i)._SURNAME_CN;	
			set.add(name);
		}
		if (set.size() != mFrequentFlyerList.size()) 
		{
			UiUtil.showToast(R.string.flyer_no_common);
			return false;
		}

		// Only adults are checked here for document number and name.
		for (int i = 0; i < mPassengerInfoList.size(); i++) 
		{
			if (TextUtils.isEmpty(mPassengerInfoList.get(i)._CERT_NO)
					|| TextUtils.isEmpty(mPassengerInfoList.get(i)._PASSENGER_NAME)) 
			{
				UiUtil.showToast(R.string.flyer_no_complete);
				return false;
			}
		}

		if (TextUtils.isEmpty(contactMobile) || TextUtils.isEmpty(contactName)) 
		{
			UiUtil.showToast(R.string.contact_not_null);
			return false;
		}

		 // Contact name: up to 50 characters under the name character rule.
		 if (!UiUtil.commonCheck(this, contactName, getString(R.string.linkman_name), false,
					0, 50, "CHECK_CHAR_TYPE_NAME")) 
		 {
			 return false;
		 }

		 if (!UiUtil.isMobile(contactMobile)) 
		 {
			UiUtil.showToast(R.string.cantact_phone_error);
			return false;
		 }

		// For a child-only party on a class other than F or C, the Y class stock must cover all
		// children; two-leg trips check each leg. "FC".contains tests whether the upper-cased code
		// is F, C or FC.
		if (isChild) // 到此，只剩原本小孩数大于5岁的情况
		{
			if ("DC".equals(mHcType)) 
			{
				// 儿童存在且舱位是非F C舱时，是否有“Y”舱位，是否可以售卖
				if (!"FC".contains(mClassInfoVO._CLASS_CODE.toUpperCase())
						&& NumberUtils.getInt(mClassInfoVO._Y_INFO._Y_STORGE) < mPassengerInfoListChild
								.size()) 
				{
					UiUtil.showToast(R.string.flyer_store_notice);
					return false;
				}
			} else if ("WF".equals(mHcType)) 
			{
				classInfoVO goClassInfo = mClassInfoVOList.get(0);
				if (!"FC".contains(goClassInfo._CLASS_CODE.toUpperCase())
						&& NumberUtils.getInt(goClassInfo._Y_INFO._Y_STORGE) < mPassengerInfoListChild
								.size()) 
				{
					UiUtil.showToast(R.string.flyer_store_notice);
					return false;
				}
				classInfoVO backClassInfo = mClassInfoVOList.get(1);
				if (!"FC".contains(backClassInfo._CLASS_CODE.toUpperCase())
						&& NumberUtils.getInt(backClassInfo._Y_INFO._Y_STORGE) < mPassengerInfoListChild.size()) 
				{
					UiUtil.showToast(R.string.flyer_store_notice);
					return false;
				}
			}
			// Reached only after every check passes; the exception is the success signal for a
			// child-only party.
			throw new ChildException();
		} else {
			return true;
		}

	}

	/**
	 * Submits the order. After InfoInputPreCheck it checks the captchas and delivery details, then
	 * builds the coupon part and either shows the child repricing dialog or saves a direct or
	 * two-leg order. A saved order goes to putValueToPay, a failure to onFailureDeal; any
	 * exception here ends in a failure toast.
	 */
	private void createOrder() {
		try{
			String contactMobile = contactMobileEditText.getText().toString().trim();
			String contactName = contactNameEditText.getText().toString().trim();
			String totalPrice = totalPriceText.getText().toString().trim();
			
			String contactCaptcha = contactCaptchaEdit.getText().toString().trim();
			boolean isChild = false;
			
			try
			{
				// ChildException marks a valid child-only party rather than a failure.
				if (!InfoInputPreCheck(contactMobile, contactName)) { return; }
			}catch(ChildException e)
			{
				isChild = true;
			}

			// With the SMS section shown, a code must have been requested in this screen, be
			// non-empty and be exactly six characters.
			if (contactCaptchaLayout.getVisibility() == View.VISIBLE && !mIsGetCaptcha) {
				UiUtil.showToast(R.string.click_yanzhen);
				return;
			} else if (contactCaptchaLayout.getVisibility() == View.VISIBLE
					&& TextUtils.isEmpty(contactCaptcha)) {
				UiUtil.showToast(R.string.check_yanzheng_null);
				return;
			}else if (contactCaptchaLayout.getVisibility() == View.VISIBLE && contactCaptcha.length() != 6)
			{
				UiUtil.showToast(R.string.person_check_code_error);
				return;
			}
			
			String m3dCaptcha = contactCaptchaEdit3D.getText().toString().trim();
			// The 3D code only needs to be non-empty when its row is shown.
			if (contactCaptchaLayout3D.getVisibility() == View.VISIBLE
					&& TextUtils.isEmpty(m3dCaptcha))
			{
				UiUtil.showToast(R.string.checknumber_3d_hint);
				return;
			}

			// 邮寄信息，是否开发票和是否领机票。
			String adress = addressEditText.getText().toString().trim();
			String adressMobile = mailerMobileEditText.getText().toString().trim();
			String adressName = mailerNameEditText.getText().toString().trim();
			itineraryVO itineraryVO1 = new itineraryVO();
			// The delivery type is always sent; the mailing fields only for express.
			itineraryVO1._KC_POST_TYPE = mKcPostType;
			
			// Express needs an address of at most 50 characters, a mailer mobile and name, and a
			// valid mobile; post type "3" goes only with this choice.
			if ("2".equals(mKcPostType))
			{
				if (TextUtils.isEmpty(adress))
				{
					UiUtil.showToast(R.string.post_adress_not_null);
					return;
				} else if (adress.length() > 50)
				{
					UiUtil.showToast(R.string.cm_address_limit);
					return;
				} else if (TextUtils.isEmpty(adressMobile))
				{
					UiUtil.showToast(R.string.post_phone_not_null);
					return;
				} else if (TextUtils.isEmpty(adressName))
				{
					UiUtil.showToast(R.string.post_name_not_null);
					return;
				} else if (!UiUtil.isMobile(adressMobile))
				{
					UiUtil.showToast(R.string.post_phone_num_error);
					return;
				}
				itineraryVO1._ADDRESS = adress;
				itineraryVO1._ADDRESSEE_MOBILE = adressMobile;
				itineraryVO1._ADDRESSEE_NAME = adressName;
				itineraryVO1._POST_TYPE = "3";
			}
			
			// A missing network stops here, after all checks but before any request.
			if (!UiUtil.isNetAvailable()) 
			{
				UiUtil.showToast(getString(R.string.network_unavailable));
			} else {
				// 电子优惠券是否使用，如果使用，需要传输id列表
				TicketBookingCtrl bookingFlightCtrl = TicketBookingCtrl.getInstance();
				orderCouponInfoVO orderCouponInfoVO1 = new orderCouponInfoVO();
				// Use sends the chosen coupon ids under flag "1"; claim sends the rule id under
				// flag "0"; with neither checked the coupon part goes empty.
				if (useESecurityCheck.isChecked()) 
				{
					orderCouponInfoVO1._COUPON_FLAG = E_USE;
					orderCouponInfoVO1._COUPON_IDS = mCouponIds;
				} else if (getESecurityCheck.isChecked()) 
				{
					orderCouponInfoVO1._COUPON_FLAG = E_GET;
					orderCouponInfoVO1._RULE_ID = mRuleId;
				}

				// Child-only party: the label is overwritten with the child price and a
				// confirmation is shown; the order is sent only from that dialog, which reads the
				// new price back from the label.
				if (isChild) 
				{ 
					// Passes true for a direct flight and false for a two-leg trip.
					int price = totalChildPrice(FLIGHT_DC.equals(mHcType));
					totalPriceText.setText(new StringBuilder(getString(R.string.rmb))
							.append(String.valueOf(price)));
					String content = new StringBuilder(
							getString(R.string.create_order_price_change_child))
							.append("<p>").append(getString(R.string.e_order_amount))
							.append("￥").append(String.valueOf(price))
							.append("</p>")
							.append("<p><font color=\"#ff0000\">")
							.append(getString(R.string.notice_create_order_price_child_sender))
							.append("</p>")
							.append("<p><font color=\"#ff0000\">")
							.append(getString(R.string.notice_create_order_price_child_receiver))
							.append("</p>")
							.toString();
					showPriceChangeDialog(content, itineraryVO1, orderCouponInfoVO1);
					return;
				}

				// 此处下单，根据调用接口的不同表明是否有联程，逻辑比较相似，唯一区别的是入参，所以判断分支不提前。。
				if (FLIGHT_DC.equals(mHcType)) 
				{
					// _TOTAL_PRICE is the label text minus its first character, the currency sign
					// put there by the price display. The child class code is the one the last
					// price calculation returned.
					orderDCBaseInfoVO orderDCBaseInfoVO1 = new orderDCBaseInfoVO();
					orderDCBaseInfoVO1._CLASS_CODE = mClassInfoVO._CLASS_CODE;
					orderDCBaseInfoVO1._CONTACT_MOBILE = contactMobile;
					orderDCBaseInfoVO1._CONTACT_NAME = contactName;
					orderDCBaseInfoVO1._FLIGHT_NO = mFlightInfoVO._FLIGHT_NO;
					orderDCBaseInfoVO1._CLD_CLASS_CODE = mChildCode1;
					orderDCBaseInfoVO1._TOTAL_PRICE = totalPrice.substring(1); // 去掉前面的"￥"
					orderDCBaseInfoVO1._MEMBER_ID = mSzAirApplication.getUserId_2();
					orderDCBaseInfoVO1._IS_ORDER_CAPTCHA = "0"; //表示为购票流程
					orderDCBaseInfoVO1._CAPTCHA_STRING = contactCaptcha;
					orderDCBaseInfoVO1._M3D_CAPTCHA_RESULT = m3dCaptcha;
					
					// The waiting dialog is created here, so the close hook below can only be set
					// after this call.
					showBookingDialog();
					mThreadId = bookingFlightCtrl.saveOrderDC(orderDCBaseInfoVO1,
							orderCouponInfoVO1, mPassengerInfoList,
							mPassengerInfoListChild, mPassengerInfoListBaby,
							itineraryVO1, new ResponseCallback<orderResponseVO>() {
								@Override
								public void onSuccess(orderResponseVO response) {
									putValueToPay(response);
								}
			
								@Override
								public void onFailure(SOAPException e) {
									onFailureDeal(e);
								}
							});
				} else if (FLIGHT_WF.equals(mHcType)) 
				{
					orderWFBaseInfoVO orderWFBaseInfoVO1 = new orderWFBaseInfoVO();
					orderWFBaseInfoVO1._CLASS_CODE = mClassInfoVOList.get(0)._CLASS_CODE;
					orderWFBaseInfoVO1._CLASS_CODE2 = mClassInfoVOList.get(1)._CLASS_CODE;

					orderWFBaseInfoVO1._CONTACT_MOBILE = contactMobile;
					orderWFBaseInfoVO1._CONTACT_NAME = contactName;
					orderWFBaseInfoVO1._FLIGHT_NO = mFlightInfoVOList.get(0)._FLIGHT_NO;
					orderWFBaseInfoVO1._FLIGHT_NO2 = mFlightInfoVOList.get(1)._FLIGHT_NO;
					orderWFBaseInfoVO1._CLD_CLASS_CODE = mChildCode1;
					orderWFBaseInfoVO1._CLD_CLASS_CODE2 = mChildCode2;
					// 去掉前面的"￥"
					orderWFBaseInfoVO1._TOTAL_PRICE = totalPrice.substring(1); 
					orderWFBaseInfoVO1._MEMBER_ID = mSzAirApplication.getUserId_2();
					orderWFBaseInfoVO1._IS_ORDER_CAPTCHA = "0";
					orderWFBaseInfoVO1._CAPTCHA_STRING = contactCaptcha;
					orderWFBaseInfoVO1._M3D_CAPTCHA_RESULT = m3dCaptcha;
					// _IS_YLYW is "1" only when both legs have class type "3".
					if ("3".equals(mClassInfoVOList.get(0)._CLASS_TYPE)
							&& "3".equals(mClassInfoVOList.get(1)._CLASS_TYPE)) 
					{
						orderWFBaseInfoVO1._IS_YLYW = "1";
					} else {
						orderWFBaseInfoVO1._IS_YLYW = "0";
					}
					
					showBookingDialog();
					mThreadId = bookingFlightCtrl.saveOrderWF(orderWFBaseInfoVO1,
							orderCouponInfoVO1, mPassengerInfoList,
							mPassengerInfoListChild, mPassengerInfoListBaby,
							itineraryVO1, new ResponseCallback<orderResponseVO>() {
								@Override
								public void onSuccess(orderResponseVO response) {
									putValueToPay(response);
								}
			
								@Override
								public void onFailure(SOAPException e) {
									onFailureDeal(e);
								}
							});
				}
				// The close button drops the dialog and asks the controller to cancel the request
				// whose id is in mThreadId.
				mWaitBookDialog.dismiss_Btn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						mWaitBookDialog.dismiss();
						bookingFlightCtrl.cancelRequest(mThreadId);
					}
				});

			}	
		} catch(Exception e){
			e.printStackTrace();
			UiUtil.showToast(R.string.ec_order_create_failure);
		}
	}
	
	/**
	 * Shows the child repricing notice built as HTML paragraphs. Confirming re-reads every input
	 * and sends the order, booking children in the booked class when it is F or C and in "Y"
	 * otherwise; cancelling only closes the dialog and leaves the child price on the label.
	 */
	private void showPriceChangeDialog(String content, final itineraryVO itineraryVO, final orderCouponInfoVO orderCouponInfoVO) {
		mPriceChangeDialog = new CustomDialog(BookingActivity.this);
		mPriceChangeDialog.setHeadTitleText(getString(R.string.notice));
		mPriceChangeDialog.setDialogTitleImage(R.drawable.alert_msg2x);
		mPriceChangeDialog.setDialogTitleText(getString(R.string.notice));
		mPriceChangeDialog.setDialogContent(content, 0, 3, true);
		mPriceChangeDialog.setLeftListener(null, 0, new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPriceChangeDialog.dismiss();
				String contactMobile = contactMobileEditText.getText().toString().trim();
				String contactName = contactNameEditText.getText().toString().trim();
				String totalPrice = totalPriceText.getText().toString().trim();
				String contactCaptcha = contactCaptchaEdit.getText().toString().trim();
				String m3dCaptcha = contactCaptchaEdit3D.getText().toString().trim();
				// 此处下单，根据调用接口的不同表明是否有联程，逻辑比较相似，唯一区别的是入参，所以判断分支不提前。。
				if (FLIGHT_DC.equals(mHcType)) 
				{
					orderDCBaseInfoVO orderDCBaseInfoVO1 = new orderDCBaseInfoVO();
					orderDCBaseInfoVO1._CLASS_CODE = mClassInfoVO._CLASS_CODE;
					orderDCBaseInfoVO1._CONTACT_MOBILE = contactMobile;
					orderDCBaseInfoVO1._CONTACT_NAME = contactName;
					orderDCBaseInfoVO1._FLIGHT_NO = mFlightInfoVO._FLIGHT_NO;
					// Child class: F or C keeps the booked code; any other class books children in
					// "Y".
					if ("FC".contains(mClassInfoVO._CLASS_CODE.toUpperCase())) 
					{
						orderDCBaseInfoVO1._CLD_CLASS_CODE = mClassInfoVO._CLASS_CODE;
					} else {
						orderDCBaseInfoVO1._CLD_CLASS_CODE = "Y";
					}
					orderDCBaseInfoVO1._TOTAL_PRICE = totalPrice.substring(1);
					orderDCBaseInfoVO1._MEMBER_ID = mSzAirApplication.getUserId_2();
					orderDCBaseInfoVO1._IS_ORDER_CAPTCHA = "0";
					orderDCBaseInfoVO1._CAPTCHA_STRING = contactCaptcha;
					orderDCBaseInfoVO1._M3D_CAPTCHA_RESULT = m3dCaptcha;

					showBookingDialog();
					mThreadId = TicketBookingCtrl.getInstance().saveOrderDC(orderDCBaseInfoVO1,
							orderCouponInfoVO, mPassengerInfoList,
							mPassengerInfoListChild, mPassengerInfoListBaby,
							itineraryVO, new ResponseCallback<orderResponseVO>() {
								@Override
								public void onSuccess(orderResponseVO response) {
									putValueToPay(response);
								}
			
								@Override
								public void onFailure(SOAPException e) {
									onFailureDeal(e);
								}
							});
				} else if (FLIGHT_WF.equals(mHcType)) 
				{
					orderWFBaseInfoVO orderWFBaseInfoVO1 = new orderWFBaseInfoVO();
					orderWFBaseInfoVO1._CLASS_CODE = mClassInfoVOList.get(0)._CLASS_CODE;
					orderWFBaseInfoVO1._CLASS_CODE2 = mClassInfoVOList.get(1)._CLASS_CODE;
					orderWFBaseInfoVO1._CONTACT_MOBILE = contactMobile;
					orderWFBaseInfoVO1._CONTACT_NAME = contactName;
					orderWFBaseInfoVO1._FLIGHT_NO = mFlightInfoVOList.get(0)._FLIGHT_NO;
					orderWFBaseInfoVO1._FLIGHT_NO2 = mFlightInfoVOList.get(1)._FLIGHT_NO;
					if ("FC".contains(mClassInfoVOList.get(0)._CLASS_CODE.toUpperCase())) 
					{
						orderWFBaseInfoVO1._CLD_CLASS_CODE = mClassInfoVOList.get(0)._CLASS_CODE;
					} else {
						orderWFBaseInfoVO1._CLD_CLASS_CODE = "Y";
					}
					if ("FC".contains(mClassInfoVOList.get(1)._CLASS_CODE.toUpperCase())) 
					{
						orderWFBaseInfoVO1._CLD_CLASS_CODE2 = mClassInfoVOList.get(1)._CLASS_CODE;
					} else {
						orderWFBaseInfoVO1._CLD_CLASS_CODE2 = "Y";
					}
					orderWFBaseInfoVO1._TOTAL_PRICE = totalPrice.substring(1); // 去掉前面的人民币符号
					orderWFBaseInfoVO1._MEMBER_ID = mSzAirApplication.getUserId_2();
					orderWFBaseInfoVO1._IS_ORDER_CAPTCHA = "0";
					orderWFBaseInfoVO1._CAPTCHA_STRING = contactCaptcha;
					orderWFBaseInfoVO1._M3D_CAPTCHA_RESULT = m3dCaptcha;
					if ("3".equals(mClassInfoVOList.get(0)._CLASS_TYPE)
							&& "3".equals(mClassInfoVOList.get(1)._CLASS_TYPE)) 
					{
						orderWFBaseInfoVO1._IS_YLYW = "1";
					} else {
						orderWFBaseInfoVO1._IS_YLYW = "0";
					}

					showBookingDialog();
					mThreadId = TicketBookingCtrl.getInstance().saveOrderWF(orderWFBaseInfoVO1,
							orderCouponInfoVO, mPassengerInfoList,
							mPassengerInfoListChild, mPassengerInfoListBaby,
							itineraryVO, new ResponseCallback<orderResponseVO>() {
								@Override
								public void onSuccess(orderResponseVO response) {
									putValueToPay(response);
								}
			
								@Override
								public void onFailure(SOAPException e) {
									onFailureDeal(e);
								}
							});
				}
				// Set after showBookingDialog for the same reason as in createOrder.
				mWaitBookDialog.dismiss_Btn.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						mWaitBookDialog.dismiss();
						TicketBookingCtrl.getInstance().cancelRequest(mThreadId);
					}
				});
			}
		});
		mPriceChangeDialog.setRightListener(getString(R.string.btn_cancel), 0, new OnClickListener() {
			@Override
			public void onClick(View v) {
				mPriceChangeDialog.dismiss();
			}
		});
		mPriceChangeDialog.setCancelable(false);
		mPriceChangeDialog.show();
		return;
	}

	/** 在可能出现跨界错误的前提下，封装出参 */
	private void addPersonParams() {

		// Turns each listed passenger into an order passenger and sorts it by type and age at
		// departure. Infant-type entries aged 12 or more go to the adult list, 2 to 11 to the
		// child list, younger to the infant list; child-type entries aged 12 or more become
		// adults; all other types are adults. Example: an infant-type entry aged 3 goes to the
		// child list as PAX_child.
		for (int i = 0; i < mFrequentFlyerList.size(); i++) 
		{
			passengerInfoVO passengerInfoVO1 = new passengerInfoVO();
			passengerInfoVO1._CERT_NO = mFrequentFlyerList.get(i)._DOC_NUM;
			passengerInfoVO1._CERT_TYPE = mFrequentFlyerList.get(i)._DOC_TYPE;
			passengerInfoVO1._PASSENGER_TYPE = String.valueOf(mFrequentFlyerList.get(i)._PAX_TYPE);
			// A member card number is sent with card type "C".
			if (!TextUtils.isEmpty(mFrequentFlyerList.get(i)._FFP_NUM)) 
			{
				passengerInfoVO1._CARD_NO = mFrequentFlyerList.get(i)._FFP_NUM;
				passengerInfoVO1._CARD_TYPE = "C";
			}
			if (!TextUtils.isEmpty(mFrequentFlyerList.get(i)._SPECIAL_MEAL)) 
			{
				passengerInfoVO1._SPML_VALUE = mFrequentFlyerList.get(i)._SPECIAL_MEAL;
			}
			// Delay insurance is passed only when the offered value is not "0".
			if (!E_GET.equals(mDelayInsure)) 
			{
				passengerInfoVO1._DELAY_INSURANCE = mFrequentFlyerList.get(i)._DELAY_INSURE;
			}
			String name = mFrequentFlyerList.get(i)._SURNAME_CN;
			// Latin-letter names are sent upper-cased in the English locale; other names as
			// entered.
			if (UiUtil.isEnglish(name)) 
			{
				passengerInfoVO1._PASSENGER_NAME = name.toUpperCase(Locale.ENGLISH);
			} else {
				passengerInfoVO1._PASSENGER_NAME = name;
			}

			// With the insurance switch on, an unset choice is sent as "0"; with it off no
			// insurance field is set.
			if( SwitchFuncCtrl.getInstance().getINSURANCE() ){
				if (!TextUtils.isEmpty(mFrequentFlyerList.get(i)._INSURANCE)) 
				{
					passengerInfoVO1._INSURANCE = mFrequentFlyerList.get(i)._INSURANCE;
				} else {
					passengerInfoVO1._INSURANCE = "0";
				}
			}

			if (UIConstants.PAX_BABY.equals(mFrequentFlyerList.get(i)._PAX_TYPE)) 
			{
				passengerInfoVO1._BIRTHDAY = mFrequentFlyerList.get(i)._BIRTHDAY;
				if (UiUtil.getYear(passengerInfoVO1._BIRTHDAY, DateUtils
						.getDisplayDate(mFlightSearchResultVO._DEP_TIME)) >= 12) 
				{
					passengerInfoVO1._PASSENGER_TYPE = String.valueOf(UIConstants.PAX_adult);
					mPassengerInfoList.add(passengerInfoVO1);
				} else if (UiUtil.getYear(passengerInfoVO1._BIRTHDAY, DateUtils
						.getDisplayDate(mFlightSearchResultVO._DEP_TIME)) >= 2) 
				{
					passengerInfoVO1._PASSENGER_TYPE = String.valueOf(UIConstants.PAX_child);
					mPassengerInfoListChild.add(passengerInfoVO1);
				} else {
					passengerInfoVO1._PASSENGER_TYPE = String.valueOf(UIConstants.PAX_BABY);
					mPassengerInfoListBaby.add(passengerInfoVO1);
				}
			} else if (UIConstants.PAX_child.equals(mFrequentFlyerList.get(i)._PAX_TYPE)) 
			{
				passengerInfoVO1._BIRTHDAY = mFrequentFlyerList.get(i)._BIRTHDAY;
				if (UiUtil.getYear(passengerInfoVO1._BIRTHDAY, DateUtils
						.getDisplayDate(mFlightSearchResultVO._DEP_TIME)) >= 12) 
				{
					passengerInfoVO1._PASSENGER_TYPE = String.valueOf(UIConstants.PAX_adult);
					mPassengerInfoList.add(passengerInfoVO1);
				} else {
					passengerInfoVO1._BIRTHDAY = mFrequentFlyerList.get(i)._BIRTHDAY;
					passengerInfoVO1._PASSENGER_TYPE = String.valueOf(UIConstants.PAX_child);
					mPassengerInfoListChild.add(passengerInfoVO1);
				}
			} else {
				mPassengerInfoList.add(passengerInfoVO1);
			}
		}
	}

	/** 跳转到支付 */
	private void putValueToPay(orderResponseVO response) {
		// Runs on save success: stores both cities as common ones, closes the wait dialog, empties
		// the order lists, closes the stack, then opens payment with order number, price, type,
		// contact phone, cities and a payment item holding the passengers and flights.
		try
		{
			if (mIsWF) // 将出发、到达城市保存为常用城市
			{
				DicDataCityCtrl.getInstance().saveCommonCity(mFlightInfoVOList.get(0)._ORG_CITY);
				DicDataCityCtrl.getInstance().saveCommonCity(mFlightInfoVOList.get(0)._DST_CITY);
			} else {
				DicDataCityCtrl.getInstance().saveCommonCity(mFlightInfoVO._ORG_CITY);
				DicDataCityCtrl.getInstance().saveCommonCity(mFlightInfoVO._DST_CITY);
			}
			
			mWaitBookDialog.dismiss(); //等待
			mPassengerInfoList.clear();
			mPassengerInfoListChild.clear();
			mPassengerInfoListBaby.clear();
			mSzAirApplication.exit();//清除堆栈
			Intent intent = new Intent();
			intent.setClass(this, PaymentActivity.class);
			intent.putExtra("order_num", response._ORDER_NO);
			intent.putExtra("order_price", response._ORDER_PRICE);
			intent.putExtra("hc_type", mHcType);
			intent.putExtra("contact_phone", contactMobileEditText.getText().toString().trim());
			if (FLIGHT_DC.equals(mHcType)) 
			{
				intent.putExtra("start_city", mFlightInfoVO._ORG_CITY_CH);
				intent.putExtra("arrive_city", mFlightInfoVO._DST_CITY_CH);
			} else if (FLIGHT_WF.equals(mHcType)) 
			{
				intent.putExtra("start_city", mFlightInfoVOList.get(0)._ORG_CITY_CH);
				intent.putExtra("arrive_city", mFlightInfoVOList.get(0)._DST_CITY_CH);
			}
	
			PaymentIntegrateItem item = new PaymentIntegrateItem();
			item.entryType = PaymentIntegrateItem.BOOK_TYPE;
			item.book_Passenger_List = mFrequentFlyerList;
	
			ArrayList<flightInfoVO> tempFlightInfoVOList = new ArrayList<flightInfoVO>();
			// A direct booking has no leg list, so its single flight is wrapped in a new list; a
			// two-leg trip copies both legs.
			if (mFlightInfoVOList == null) 
			{
				tempFlightInfoVOList.add(mFlightInfoVO);
			} else {
				tempFlightInfoVOList.addAll(mFlightInfoVOList);
			}
	
			item.book_Info_List = tempFlightInfoVOList;
			intent.putExtra("pay_info", item);
			startActivity(intent);
		}catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Failure of either save path: closes the wait dialog, empties the order passenger lists and
	 * shows the server's message; mFrequentFlyerList stays so the user can retry.
	 */
	private void onFailureDeal(SOAPException e) {
		mWaitBookDialog.dismiss();
		mPassengerInfoList.clear();
		mPassengerInfoListChild.clear();
		mPassengerInfoListBaby.clear();
		UiUtil.showToast(e.getErrorMsg());
	}

	/**
	 * 直飞的总价
	 * 
	 * @return
	 */
	private int totalDCPrice() {
		// Direct-flight total: counts passengers, sums insurance and has the controller price the
		// fare, subtracting mCouponPrice per adult while coupons are used. Example: fare total
		// 1500, insurance 20 and 30, coupon 100 for 2 adults gives 1500 + 50 - 200 = 1350. A
		// failed calculation shows a toast by code and returns 0.
		int adultNum = 0;
		int childNum = 0;
		int babyNum = 0;
		int aviationPrice = 0;

		/** 计算价格的基本变量 */
		String duty = mFlightInfoVO._AIRPORT_DUTY;
		String adultOilTax = mFlightSearchResultVO._OILTAX_ADULT;
		String childOilTax = mFlightSearchResultVO._OILTAX_CHILD;
		String discount = mClassInfoVO._DISCOUNT;
		String classPrice = mClassInfoVO._CLASS_PRICE;

		/** 预留部分 */
		String classCode = mClassInfoVO._CLASS_CODE;
		yClassInfoVO yClassInfo = mClassInfoVO._Y_INFO;
		String yClassPrice = yClassInfo._Y_PUBLIC_CLASS_PRICE;
		String yStores = yClassInfo._Y_STORGE;
		String stores = mClassInfoVO._STORGE;
		String publicClassPrice = mClassInfoVO._PUBLIC_CLASS_PRICE;

		// 判断成人、儿童和婴儿的个数 年满12岁
		for (int i = 0; i < mFrequentFlyerList.size(); i++) 
		{
			// Adult-type entries count as adults as they are; child- and infant-type entries are
			// re-aged on the departure date, 12 and over counting as adults, and infant types of 2
			// to 11 as children.
			if (UIConstants.PAX_adult.equals(mFrequentFlyerList.get(i)._PAX_TYPE)) 
			{
				adultNum++;
			} else if (UIConstants.PAX_child.equals(mFrequentFlyerList.get(i)._PAX_TYPE)) 
			{
				if (UiUtil.getYear(mFrequentFlyerList.get(i)._BIRTHDAY, DateUtils.getDisplayDate(mFlightSearchResultVO._DEP_TIME)) >= 12) 
				{
					adultNum++;
				} else {
					childNum++;
				}
			} else if (UIConstants.PAX_BABY.equals(mFrequentFlyerList.get(i)._PAX_TYPE)) 
			{
				if (UiUtil.getYear(mFrequentFlyerList.get(i)._BIRTHDAY, DateUtils.getDisplayDate(mFlightSearchResultVO._DEP_TIME)) >= 12) 
				{
					adultNum++;
				} else if (UiUtil.getYear(mFrequentFlyerList.get(i)._BIRTHDAY,DateUtils.getDisplayDate(mFlightSearchResultVO._DEP_TIME)) >= 2) 
				{
					childNum++;
				} else {
					babyNum++;
				}
			}
		}

		// 判断保险是否添加
		for (int i = 0; i < mFrequentFlyerList.size(); i++) 
		{
			// Insurance values "20" and "30" add that amount per passenger; anything else adds
			// nothing.
			if ("20".equals(mFrequentFlyerList.get(i)._INSURANCE)) 
			{
				aviationPrice = aviationPrice + 20;
			} else if ("30".equals(mFrequentFlyerList.get(i)._INSURANCE)) 
			{
				aviationPrice = aviationPrice + 30;
			}
		}

		/** 根据舱位的码来判断要传递的参数 */
		TicketBookingCtrl ticketBookingCtrl = TicketBookingCtrl.getInstance();
		// The controller applies stock and class rules; when _FLAG is false, _CODE "2", "3" or "4"
		// chooses the toast.
		TicketBookingCtrl.TicketPrice ticketPrice = ticketBookingCtrl.calculateTicketPrice(adultNum, childNum,
				babyNum, adultOilTax, childOilTax, duty, classCode, classPrice, stores, discount, 
				yClassPrice, yStores, publicClassPrice);


		// 选择了电子优惠券，就减去相应的价格
		int totalPrice = 0;
		if (ticketPrice._FLAG) 
		{
			if (useESecurityCheck.isChecked()) 
			{
				totalPrice = Integer.valueOf(ticketPrice._TOTAL_PRICE) + aviationPrice
						- mCouponPrice * adultNum;
			} else {
				totalPrice = Integer.valueOf(ticketPrice._TOTAL_PRICE) + aviationPrice;
			}
		} else {
			if ("2".equals(ticketPrice._CODE)) 
			{
				UiUtil.showToast(R.string.flyer_store_notice);
			} else if ("3".equals(ticketPrice._CODE)) 
			{
				UiUtil.showToast(R.string.seat_limit_notice1);
			} else if ("4".equals(ticketPrice._CODE)) 
			{
				UiUtil.showToast(R.string.seat_limit_notice2);
			}
		}

		// Set even when the calculation failed, so the child class code always comes from the last
		// call.
		mChildCode1 = ticketPrice._CLD_CLASS_CODE;
		return totalPrice;

	}

	/**
	 * 判断儿童价格
	 * 
	 * @param isDC
	 * @return
	 */
	private int totalChildPrice(boolean isDC) {
		// Child-only total; every listed passenger counts as a child. Per child: 5% of the public
		// price, rounded, times ten, which is half the price rounded to the nearest ten, plus the
		// child oil tax. Example: price 1230 gives 61.5, rounded 62, so 620, plus tax 50 is 670;
		// two children pay 1340. F and C use the booked class price, others the Y price; two legs
		// add both.
		int childNum = mFrequentFlyerList.size();
		int totalChildPrice = 0;
		if (isDC) 
		{
			if ("FC".contains(mClassInfoVO._CLASS_CODE.toUpperCase())) 
			{
				float _half_class_price = (float) (Integer.parseInt(mClassInfoVO._PUBLIC_CLASS_PRICE) * 0.05);
				int single_child_total = ((Math.round(_half_class_price))*10)
						+ Integer.parseInt(mFlightSearchResultVO._OILTAX_CHILD);
				totalChildPrice = single_child_total * childNum;
			} else {
				float _half_class_price = (float) (Integer
						.parseInt(mClassInfoVO._Y_INFO._Y_PUBLIC_CLASS_PRICE) * 0.05);
				int single_child_total = ((Math.round(_half_class_price))*10)
						+ Integer.parseInt(mFlightSearchResultVO._OILTAX_CHILD);
				totalChildPrice = single_child_total * childNum;
			}
		} else {
			String publicClassPrice1;
			if ("FC".contains(mClassInfoVOList.get(0)._CLASS_CODE.toUpperCase())) 
			{
				publicClassPrice1 = mClassInfoVOList.get(0)._PUBLIC_CLASS_PRICE;
			} else {
				publicClassPrice1 = mClassInfoVOList.get(0)._Y_INFO._Y_PUBLIC_CLASS_PRICE;
			}
			String publicClassPrice2;
			if ("FC".contains(mClassInfoVOList.get(1)._CLASS_CODE.toUpperCase())) 
			{
				publicClassPrice2 = mClassInfoVOList.get(1)._PUBLIC_CLASS_PRICE;
			} else {
				publicClassPrice2 = mClassInfoVOList.get(1)._Y_INFO._Y_PUBLIC_CLASS_PRICE;
			}

			float _half_class_price1 = (float) (Integer.parseInt(publicClassPrice1) * 0.05);
			float _half_class_price2 = (float) (Integer.parseInt(publicClassPrice2) * 0.05);
			int single_child_total1 = ((Math.round(_half_class_price1))*10)
					+ Integer.parseInt(mFlightSearchResultVO._OILTAX_CHILD);
			int single_child_total2 = ((Math.round(_half_class_price2))*10)
					+ Integer.parseInt(mFlightSearchResultVO._OILTAX_CHILD);
			int totalChildPrice1 = single_child_total1 * childNum;
			int totalChildPrice2 = single_child_total2 * childNum;
			totalChildPrice = totalChildPrice1 + totalChildPrice2;
		}
		return totalChildPrice;
	}

	/**
	 * 联程的总价
	 * 
	 * @return
	 */
	private int totalWFPrice() {
		// Two-leg total: same counts and insurance sum as the direct case, then one controller
		// call per leg. The coupon deduction applies to the first leg only, while the insurance
		// sum is added to each leg. Returns 0 with a toast if either leg fails; the child class
		// codes are set only when both succeed.
		int adultNum = 0;
		int childNum = 0;
		int babyNum = 0;
		int aviationPrice = 0;

		/** 计算价格的基本变量 */
		String adultOilTax = mFlightSearchResultVO._OILTAX_ADULT;
		String childOilTax = mFlightSearchResultVO._OILTAX_CHILD;
		String duty1 = mFlightInfoVOList.get(0)._AIRPORT_DUTY;
		String duty2 = mFlightInfoVOList.get(1)._AIRPORT_DUTY;
		String discount1 = mClassInfoVOList.get(0)._DISCOUNT;
		String discount2 = mClassInfoVOList.get(1)._DISCOUNT;
		String classPrice1 = mClassInfoVOList.get(0)._CLASS_PRICE;
		String classPrice2 = mClassInfoVOList.get(1)._CLASS_PRICE;

		/** 预留部分 */
		String classCode1 = mClassInfoVOList.get(0)._CLASS_CODE;
		String classCode2 = mClassInfoVOList.get(1)._CLASS_CODE;

		String storge1 = mClassInfoVOList.get(0)._STORGE;
		String storge2 = mClassInfoVOList.get(1)._STORGE;

		yClassInfoVO yClassInfoVO1 = mClassInfoVOList.get(0)._Y_INFO;
		yClassInfoVO yClassInfoVO2 = mClassInfoVOList.get(1)._Y_INFO;

		String yClassPrice1 = yClassInfoVO1._Y_PUBLIC_CLASS_PRICE;
		String yClassPrice2 = yClassInfoVO2._Y_PUBLIC_CLASS_PRICE;
		String yStores1 = yClassInfoVO1._Y_STORGE;
		String yStores2 = yClassInfoVO2._Y_STORGE;
		String publicClassPrice1 = mClassInfoVOList.get(0)._PUBLIC_CLASS_PRICE;
		String publicClassPrice2 = mClassInfoVOList.get(1)._PUBLIC_CLASS_PRICE;
		// 判断成人、儿童和婴儿的个数 年满12岁
		for (int i = 0; i < mFrequentFlyerList.size(); i++) 
		{
			if (UIConstants.PAX_adult.equals(mFrequentFlyerList.get(i)._PAX_TYPE)) 
			{
				adultNum++;
			} else if (UIConstants.PAX_child.equals(mFrequentFlyerList.get(i)._PAX_TYPE)) 
			{
				if (UiUtil.getYear(mFrequentFlyerList.get(i)._BIRTHDAY, DateUtils
						.getDisplayDate(mFlightSearchResultVO._DEP_TIME)) >= 12) 
				{
					adultNum++;
				} else {
					childNum++;
				}
			} else if (UIConstants.PAX_BABY.equals(mFrequentFlyerList.get(i)._PAX_TYPE)) 
			{
				if (UiUtil.getYear(mFrequentFlyerList.get(i)._BIRTHDAY, DateUtils
						.getDisplayDate(mFlightSearchResultVO._DEP_TIME)) >= 12) 
				{
					adultNum++;
				} else if (UiUtil.getYear(mFrequentFlyerList.get(i)._BIRTHDAY, DateUtils
						.getDisplayDate(mFlightSearchResultVO._DEP_TIME)) >= 2) 
				{
					childNum++;
				} else {
					babyNum++;
				}
			}
		}

		// 判断保险是否添加
		for (int i = 0; i < mFrequentFlyerList.size(); i++) 
		{
			if ("20".equals(mFrequentFlyerList.get(i)._INSURANCE)) 
			{
				aviationPrice = aviationPrice + 20;
			} else if ("30".equals(mFrequentFlyerList.get(i)._INSURANCE)) 
			{
				aviationPrice = aviationPrice + 30;
			}
		}

		// 舱位类型为3时，两段库存取较小值
		if ("3".equals(mClassInfoVOList.get(0)._CLASS_TYPE)) 
		{
			// Example: stocks "4" and "6" both become "4" before pricing.
			if (Integer.valueOf(storge1) > Integer.valueOf(storge2)) 
			{
				storge1 = storge2;
			} else if (Integer.valueOf(storge1) < Integer.valueOf(storge2)) 
			{
				storge2 = storge1;
			}
		}

		TicketBookingCtrl ticketBookingCtrl = TicketBookingCtrl.getInstance();
		// Both legs use the same passenger counts and oil taxes but their own duty, class, price
		// and stock.
		TicketBookingCtrl.TicketPrice ticketPrice1 = ticketBookingCtrl.calculateTicketPrice(adultNum, childNum,
				babyNum, adultOilTax, childOilTax, duty1, classCode1, classPrice1, storge1, discount1,
				yClassPrice1, yStores1, publicClassPrice1);
		TicketBookingCtrl.TicketPrice ticketPrice2 = ticketBookingCtrl.calculateTicketPrice(adultNum, childNum,
				babyNum, adultOilTax, childOilTax, duty2, classCode2, classPrice2, storge2, discount2,
				yClassPrice2, yStores2, publicClassPrice2);

		// 选择了电子优惠券，就减去相应的价格
		int totalPrice1 = 0;
		int totalPrice2 = 0;
		int totalPrice = 0;
		if (ticketPrice1._FLAG) 
		{
			if (useESecurityCheck.isChecked()) 
			{
				totalPrice1 = Integer.valueOf(ticketPrice1._TOTAL_PRICE) + aviationPrice
						- mCouponPrice * adultNum;
			} else {
				totalPrice1 = Integer.valueOf(ticketPrice1._TOTAL_PRICE) + aviationPrice;
			}
			if (ticketPrice2._FLAG) 
			{
				totalPrice2 = Integer.valueOf(ticketPrice2._TOTAL_PRICE) + aviationPrice;
			} else {
				if ("2".equals(ticketPrice2._CODE)) 
				{
					UiUtil.showToast(R.string.flyer_store_notice);
				} else if ("3".equals(ticketPrice2._CODE)) 
				{
					UiUtil.showToast(R.string.seat_limit_notice1);
				} else if ("4".equals(ticketPrice2._CODE)) 
				{
					UiUtil.showToast(R.string.seat_limit_notice2);
				}
				// When the second leg fails, 0 is returned even though the first leg was priced.
				return totalPrice2;
			}
		} else {
			if ("2".equals(ticketPrice1._CODE)) 
			{
				UiUtil.showToast(R.string.flyer_store_notice);
			} else if ("3".equals(ticketPrice1._CODE)) 
			{
				UiUtil.showToast(R.string.seat_limit_notice1);
			} else if ("4".equals(ticketPrice1._CODE)) 
			{
				UiUtil.showToast(R.string.seat_limit_notice2);
			}
			return totalPrice1;
		}
		totalPrice = totalPrice1 + totalPrice2;
		mChildCode1 = ticketPrice1._CLD_CLASS_CODE;
		mChildCode2 = ticketPrice2._CLD_CLASS_CODE;
		return totalPrice;
	}

	/**
	 * 顺次添加View航班信息
	 */
	private void addRouteItemView(flightInfoVO flightInfoVO, classInfoVO classInfoVO) {
		// Inflates one flight row and appends it to the route area; empty fields keep the layout's
		// default text.
		View itemView = LayoutInflater.from(this).inflate(R.layout.order_pay_route_item_new, null);
		TextView tv_flight_date = (TextView) itemView.findViewById(R.id.tv_flight_date);
		TextView tv_start_airport = (TextView) itemView.findViewById(R.id.tv_start_airport);
		TextView tv_start_time = (TextView) itemView.findViewById(R.id.tv_start_time);
		TextView tv_end_airport = (TextView) itemView.findViewById(R.id.tv_end_airport);
		TextView tv_end_time = (TextView) itemView.findViewById(R.id.tv_end_time);
		TextView tv_flight_no = (TextView) itemView.findViewById(R.id.tv_flight_no);
		TextView tv_plane_model = (TextView) itemView.findViewById(R.id.tv_plane_model);
		TextView tv_has_food = (TextView) itemView.findViewById(R.id.tv_has_food);
		if (!isEmpty(flightInfoVO._FLIGHT_NO)) 
		{
			tv_flight_no.setText(flightInfoVO._FLIGHT_NO);
		}
		if (!isEmpty(flightInfoVO._ORG_CITY_AP)) 
		{
			tv_start_airport.setText(flightInfoVO._ORG_CITY_AP);
		}
		if (!isEmpty(flightInfoVO._ORG_TIME)) 
		{
			tv_start_time.setText(flightInfoVO._ORG_TIME);
		}
		if (!isEmpty(flightInfoVO._DST_CITY_AP)) 
		{
			tv_end_airport.setText(flightInfoVO._DST_CITY_AP);
		}

		if (!isEmpty(flightInfoVO._DST_TIME)) 
		{
			tv_end_time.setText(flightInfoVO._DST_TIME);
		}
		
		// 根据飞机类型显示 波音还是空客
		String acType = flightInfoVO._AC_TYPE;
		// Aircraft codes starting with "7" get the boeing label, "3" the airbus label; others show
		// as given.
		if (!isEmpty(acType)) 
		{
			if ("7".equals(acType.substring(0, 1))) 
			{
				tv_plane_model.setText(new StringBuilder(getString(R.string.boeing)).append(acType));
			} else if ("3".equals(acType.substring(0, 1))) 
			{
				tv_plane_model.setText(new StringBuilder(getString(R.string.airbus)).append(acType));
			} else {
				tv_plane_model.setText(acType);
			}
		}
		// The departure date is reformatted through dateForEE.
		tv_flight_date.setText(dateForEE(flightInfoVO._ORG_DATE));
		
		// Meal "0" and "1" pick the no-meal and meal strings; other values keep the default.
		if (!isEmpty(flightInfoVO._MEAL)) 
		{
			if ("0".equals(flightInfoVO._MEAL)) 
			{
				tv_has_food.setText(getString(R.string.stop_city_no_food));
			} else if ("1".equals(flightInfoVO._MEAL)) 
			{
				tv_has_food.setText(getString(R.string.stop_city_food));
			}
		}
		bookRouteLayout.addView(itemView);
	}

	/**
	 * "去程"or"返程"
	 * 
	 * @param isGo
	 */
	private void addRouteItemHeaderView(boolean isGo) {
		// A true flag gives one color and the inbound string, false the red color and the outbound
		// string.
		View itemView = LayoutInflater.from(this).inflate(R.layout.order_pay_route_item_title, null);
		View title_sign = itemView.findViewById(R.id.title_sign);
		TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
		if (isGo) 
		{
			title_sign.setBackgroundColor(getResources().getColor(R.color.bg_order_ticketed));
			tv_title.setText(R.string.inbound);
		} else {
			title_sign.setBackgroundColor(getResources().getColor(R.color.red));
			tv_title.setText(R.string.outbound);
		}
		bookRouteLayout.addView(itemView);
	}

	/** 添加View舱位价格信息 */
	private void addRouteItemBottomView(flightInfoVO flightInfoVO, final classInfoVO classInfoVO1) {
		// Price row: fare is the class price, fee is airport duty plus adult oil tax, total is
		// both. A value that fails to parse counts as 0; price 800, duty 50 and tax 20 show fee 70
		// and total 870. The button shows the class's change and refund rules.
		View itemView = LayoutInflater.from(this).inflate(R.layout.order_pay_route_item_bottom, null);
		TextView tv_ticket_total_price = (TextView) itemView.findViewById(R.id.tv_ticket_total_price);
		Button alterTicketsButton = (Button) itemView.findViewById(R.id.alterTicketsButton);

		double classPrice = 0;
		double feePrice = 0;
		try
		{
			classPrice = Double.valueOf(classInfoVO1._CLASS_PRICE);
		}catch(Exception e)
		{}
		try
		{
			feePrice = Double.valueOf(flightInfoVO._AIRPORT_DUTY); 
		}catch(Exception e)
		{}
		
		try
		{
			feePrice = feePrice + Double.valueOf(mFlightSearchResultVO._OILTAX_ADULT);
		}catch(Exception e)
		{}
		
		String totalPric = getString(R.string.label_total_money, 
							/* 票价 */UiUtil.valueFormat(classPrice),
							/* 机建费 */UiUtil.valueFormat(feePrice),
							/* 总计 */UiUtil.valueFormat(classPrice + feePrice));

		tv_ticket_total_price.setText(totalPric);
		alterTicketsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showTicketDialog(new StringBuilder().append(classInfoVO1._CHANGE_REFUND).toString());
			}
		});

		bookRouteLayout.addView(itemView);
	}

	
	/**
	 * 添加View常旅客信息
	 * @param frequentFlyer
	 * @param position
	 */
	private void addFlyingPersonItemView(final frequentFlyerVO frequentFlyer, final int position) {
		// Builds the row for one passenger, appends it, then recomputes the total. Row listeners
		// capture this passenger and index, which is why every list change rebuilds all rows.
		// Infants get no service chooser, delay insurance forced to "0" and insurance only from
		// age one; adults and children get the service chooser and, when locked by a coupon, the
		// deducted amount.
		View itemView = LayoutInflater.from(this).inflate(R.layout.flying_person_item, null);

		LinearLayout deleteopportunityLayout = (LinearLayout) itemView.findViewById(R.id.deleteopportunityLayout);    // 删除按钮
		Button deleteopportunityButton = (Button) itemView.findViewById(R.id.deleteopportunityButton);
		RelativeLayout opportunityLayout = (RelativeLayout) itemView.findViewById(R.id.opportunityLayout);
		TextView opportunityNameText = (TextView) itemView.findViewById(R.id.opportunityNameText);    // 姓名
		TextView opportunityNumText = (TextView) itemView.findViewById(R.id.opportunityNumText);    // 证件号
		LinearLayout aviationLayout = (LinearLayout) itemView.findViewById(R.id.aviationLayout);	  //航意险
		TextView aviation20Text = (TextView) itemView.findViewById(R.id.aviation20Text);
		TextView aviation30Text = (TextView) itemView.findViewById(R.id.aviation30Text);
		LinearLayout serviceLayout = (LinearLayout) itemView.findViewById(R.id.serviceLayout);
		TextView serviceChooseText = (TextView) itemView.findViewById(R.id.serviceChooseText);
		LinearLayout serviceImageLayout = (LinearLayout) itemView.findViewById(R.id.serviceImageLayout);
		View serviceCutView = (View) itemView.findViewById(R.id.serviceCutView);
		TextView serviceRightView = (TextView) itemView.findViewById(R.id.serviceRightView);
		LinearLayout useESecurityLayout = (LinearLayout) itemView.findViewById(R.id.useESecurityLayout);
		TextView alreadyVoucherText = (TextView) itemView.findViewById(R.id.alreadyVoucherText);
		RadioGroup insuranceRadioGroup = (RadioGroup) itemView
				.findViewById(R.id.insuranceRadioGroup);
		RadioButton insurance0Radio = (RadioButton) itemView.findViewById(R.id.insurance0Radio);
		RadioButton insurance20Radio = (RadioButton) itemView.findViewById(R.id.insurance20Radio);
		RadioButton insurance30Radio = (RadioButton) itemView.findViewById(R.id.insurance30Radio);
		TextView tv_insurance_note = (TextView) itemView.findViewById(R.id.tv_insurance_note);

		if (UIConstants.PAX_BABY.equals(frequentFlyer._PAX_TYPE)) 
		{      // 婴儿
			serviceRightView.setVisibility(View.GONE);
			serviceChooseText.setText(getString(R.string.null_service_selected));
			serviceLayout.setEnabled(false);
			frequentFlyer._DELAY_INSURE = "0";
			if (!TextUtils.isEmpty(frequentFlyer._SURNAME_CN)) 
			{
				opportunityNameText.setText(frequentFlyer._SURNAME_CN);
			}
			if (!TextUtils.isEmpty(frequentFlyer._DOC_NUM)) 
			{
				opportunityNumText.setText(frequentFlyer._DOC_NUM);
			}
			// Swipe-to-delete and tap-to-edit only react on rows that are deletable or editable.
			showDelete(opportunityLayout, deleteopportunityLayout,
					frequentFlyer._DELETE_ABLE, frequentFlyer._UPDATE_ABLE, position);

			boolean isOneYear;
			if (UiUtil.getYear(frequentFlyer._BIRTHDAY, 
					DateUtils.getDisplayDate(mFlightSearchResultVO._DEP_TIME)) >= 1) 
			{
				isOneYear = true;
			} else {
				isOneYear = false;
			}
			
			// The current choice is checked before the listener is set, so drawing the row does
			// not fire a rebuild.
			if (SwitchFuncCtrl.getInstance().getINSURANCE()
					&& isOneYear) 
			{
				if ("0".equals(frequentFlyer._INSURANCE)) 
				{
					insurance0Radio.setChecked(true);
					tv_insurance_note.setVisibility(View.GONE);
				} else if ("20".equals(frequentFlyer._INSURANCE)) 
				{
					insurance20Radio.setChecked(true);
					tv_insurance_note.setText(R.string.label_insurance_note_20);
					tv_insurance_note.setVisibility(View.VISIBLE);
				} else if ("30".equals(frequentFlyer._INSURANCE)) 
				{
					insurance30Radio.setChecked(true);
					tv_insurance_note.setText(R.string.label_insurance_note_30);
					tv_insurance_note.setVisibility(View.VISIBLE);
				}
				
				insuranceRadioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() { // 保险选择按钮组添加监听事件
							@Override
							public void onCheckedChanged(RadioGroup group,int checkedId) {
								if (checkedId==R.id.insurance0Radio) 
								{
									frequentFlyer._INSURANCE = "0";
								} else if (checkedId==R.id.insurance20Radio) 
								{
									frequentFlyer._INSURANCE = "20";
								} else if (checkedId==R.id.insurance30Radio) 
								{
									frequentFlyer._INSURANCE = "30";
								}

								// Rebuilds all rows so the total reflects the new insurance
								// choice.
								flyingPersonLayout.removeAllViews();
								int size = mFrequentFlyerList.size();
								for (int i = 0; i < size; i++) 
								{
									addFlyingPersonItemView(mFrequentFlyerList.get(i), i);
								}
							}
						});
				// Both insurance labels open the same instruction screen.
				aviation20Text.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(BookingActivity.this,InsuranceInstructionActivity.class);
								startActivity(intent);
							}
						});
				aviation30Text.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(BookingActivity.this,InsuranceInstructionActivity.class);
								startActivity(intent);
							}
						});
			} else {
				aviationLayout.setVisibility(View.GONE);
			}
			serviceCutView.setVisibility(View.GONE);
			useESecurityLayout.setVisibility(View.GONE);
			
			// Delete: unmarks the passenger in the application-wide list by _TEMP, drops it and
			// rebuilds; with no one left the total is reset to zero, since no row remains to
			// recompute it.
			deleteopportunityButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try
					{
						for (int i = 0; i < mSzAirApplication.mAPPFrequentFlyerList.size(); i++) 
						{
							if (mSzAirApplication.mAPPFrequentFlyerList.get(i)._TEMP
									.equals(frequentFlyer._TEMP)) 
							{
								mSzAirApplication.mAPPFrequentFlyerList.get(i)._SELECTED = "";
							}
						}
						mFrequentFlyerList.remove(frequentFlyer);
						flyingPersonLayout.removeAllViews();
					}catch(Exception e)
					{
						e.printStackTrace();
					}
					int size = mFrequentFlyerList.size();
					if (0 == size) 
					{
						totalPriceText.setText(new StringBuilder(getString(R.string.rmb)).append(String.valueOf(0)));
					}
					for (int i = 0; i < size; i++) 
					{
						addFlyingPersonItemView(mFrequentFlyerList.get(i), i);
					}
				}
			});

		} else { // 成人 儿童
			// No services offered: the chooser is disabled and delay insurance is forced off for
			// this passenger.
			if (mIsNoServices) 
			{
				serviceRightView.setVisibility(View.GONE);
				serviceChooseText.setText(getString(R.string.null_service_selected));
				serviceLayout.setEnabled(false);
				frequentFlyer._DELAY_INSURE = "0";
			}
			if (frequentFlyer._SPECIAL_MEAL != null) 
			{
				addServiceImage(serviceImageLayout, R.drawable.meal);
			}
			// The delay-insurance icon shows only when both the passenger's value and the offered
			// value are set and not "0".
			if (frequentFlyer._DELAY_INSURE != null && !E_GET.equals(frequentFlyer._DELAY_INSURE) && !E_GET.equals(mDelayInsure)) 
			{
				addServiceImage(serviceImageLayout, R.drawable.wait);
			}
			if (!TextUtils.isEmpty(frequentFlyer._SURNAME_CN)) 
			{
				opportunityNameText.setText(frequentFlyer._SURNAME_CN);
			}
			// While coupons are used every adult row becomes undeletable.
			if (useESecurityCheck.isChecked() && UIConstants.PAX_adult.equals(frequentFlyer._PAX_TYPE)) 
			{
				frequentFlyer._DELETE_ABLE = false;
			}
			if (!TextUtils.isEmpty(frequentFlyer._DOC_NUM)) 
			{
				opportunityNumText.setText(frequentFlyer._DOC_NUM);
			}
			
			showDelete(opportunityLayout, deleteopportunityLayout, frequentFlyer._DELETE_ABLE, frequentFlyer._UPDATE_ABLE, position);

			StringBuffer stringBuffer = new StringBuffer();
			if (SwitchFuncCtrl.getInstance().getINSURANCE()) 
			{
				if ("0".equals(frequentFlyer._INSURANCE)) 
				{
					insurance0Radio.setChecked(true);
					tv_insurance_note.setVisibility(View.GONE);
				} else if ("20".equals(frequentFlyer._INSURANCE)) 
				{
					insurance20Radio.setChecked(true);
					tv_insurance_note.setText(R.string.label_insurance_note_20);
					tv_insurance_note.setVisibility(View.VISIBLE);
				} else if ("30".equals(frequentFlyer._INSURANCE)) 
				{
					insurance30Radio.setChecked(true);
					tv_insurance_note.setText(R.string.label_insurance_note_30);
					tv_insurance_note.setVisibility(View.VISIBLE);
				}
				
				insuranceRadioGroup.setOnCheckedChangeListener(new OnCheckedChangeListener() 
						{ // 保险选择按钮组添加监听事件
							@Override
							public void onCheckedChanged(RadioGroup group,int checkedId) 
							{
								if (checkedId == R.id.insurance0Radio) 
								{
									frequentFlyer._INSURANCE = "0";
								} else if (checkedId==R.id.insurance20Radio) 
								{
									frequentFlyer._INSURANCE = "20";
								} else if (checkedId==R.id.insurance30Radio) 
								{
									frequentFlyer._INSURANCE = "30";
								}
								
								flyingPersonLayout.removeAllViews();
								int size = mFrequentFlyerList.size();
								for (int i = 0; i < size; i++) 
								{
									addFlyingPersonItemView(mFrequentFlyerList.get(i), i);
								}
							}
						});
				aviation20Text.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(BookingActivity.this,InsuranceInstructionActivity.class);
								startActivity(intent);
							}
						});
				aviation30Text.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent();
								intent.setClass(BookingActivity.this,InsuranceInstructionActivity.class);
								startActivity(intent);
							}
						});
			} else {
				aviationLayout.setVisibility(View.GONE);
			}
			//右侧点击进入选择特殊膳食和起够等待
			serviceLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The service chooser gets the offered service values and the passenger at
					// this index; it answers with CHOOSE_SERVICES.
					Intent intent = new Intent();
					intent.setClass(BookingActivity.this, ChooseServiceActivity.class);
					intent.putExtra("title", title);
					intent.putExtra("meal", mSpecialMeal);
					intent.putExtra("delay", mDelayInsure);
					intent.putExtra("pickup", mPickup);
					intent.putExtra("passenger", (Serializable) mFrequentFlyerList.get(position));
					startActivityForResult(intent, CHOOSE_SERVICES);
				}
			});

			// Undeletable rows show the per-adult coupon amount; other rows hide the coupon strip.
			if (!frequentFlyer._DELETE_ABLE) 
			{
				stringBuffer.delete(0, stringBuffer.length());
				stringBuffer.append(getString(R.string.e_already_token))
						.append(mCouponPrice).append(getString(R.string.yuan));
				alreadyVoucherText.setText(stringBuffer.toString());
			} else {
				serviceCutView.setVisibility(View.GONE);
				useESecurityLayout.setVisibility(View.GONE);
			}
			
			deleteopportunityButton.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try
					{
						for (int i = 0; i < mSzAirApplication.mAPPFrequentFlyerList.size(); i++) 
						{
							if (mSzAirApplication.mAPPFrequentFlyerList.get(i)._TEMP
									.equals(frequentFlyer._TEMP)) {
								mSzAirApplication.mAPPFrequentFlyerList.get(i)._SELECTED = "";
							}
						}
						mFrequentFlyerList.remove(frequentFlyer);
						flyingPersonLayout.removeAllViews();
					}catch(Exception e)
					{
						e.printStackTrace();
					}
					int size = mFrequentFlyerList.size();
					if (0 == size) 
					{
						totalPriceText.setText(new StringBuilder(getString(R.string.rmb)).append(String.valueOf(0)));
					}
					for (int i = 0; i < size; i++) 
					{
						addFlyingPersonItemView(mFrequentFlyerList.get(i), i);
					}
				}
			});
		}

		// The total is recomputed after each row, so the last row of a rebuild leaves the final
		// figure. A zero total shows zero and returns; otherwise the price is calculated again for
		// display.
		flyingPersonLayout.addView(itemView);
		// 移除所有的view后需要重新计算总价
		if (FLIGHT_DC.equals(mHcType)) 
		{
			if (totalDCPrice() == 0) 
			{
				totalPriceText.setText(new StringBuilder(
						getString(R.string.rmb)).append(String.valueOf(0)));
				return;
			}
			totalPriceText.setText(new StringBuilder(getString(R.string.rmb))
					.append(String.valueOf(totalDCPrice())));
		} else if (FLIGHT_WF.equals(mHcType)) 
		{
			if (totalWFPrice() == 0) 
			{
				totalPriceText.setText(new StringBuilder(getString(R.string.rmb)).append(String.valueOf(0)));
				return;
			}
			totalPriceText.setText(new StringBuilder(getString(R.string.rmb)).append(String.valueOf(totalWFPrice())));
		}
	}

	// 添加服务图标
	private void addServiceImage(LinearLayout layout, int imageId) 
	{
		// Adds one padded icon to the row's service strip.
		ImageView imageview = new ImageView(this);
		imageview.setPadding(3, 0, 3, 0);
		imageview.setImageResource(imageId);
		layout.addView(imageview);
	}
	
	// 左滑删除出现
	private void showDelete(final RelativeLayout opportunityLayout,
			final LinearLayout deleteopportunityLayout, final boolean isDelete,
			final boolean isUpdate, final int position) {
		// Handles swipes and taps on a row. ACTION_DOWN stores x in the shared mLastX; on
		// ACTION_UP a move of more than 20 pixels right hides a shown delete button, more than 20
		// left shows it, and a shorter move opens the passenger editor for this index. Rows
		// neither deletable nor editable ignore the gesture. Returning true consumes every event.
		opportunityLayout.setOnTouchListener(new OnTouchListener() {
			boolean isShowDelete;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				// 滑动开始
				case MotionEvent.ACTION_DOWN:
					mLastX = (int) event.getX();
					break;
				case MotionEvent.ACTION_UP:
					if (isShowDelete) 
					{
						if (event.getX() - mLastX > 20) 
						{
							Animation anim = AnimationUtils.loadAnimation(
									BookingActivity.this, R.anim.delete_btn_hide);
							anim.setFillAfter(true);
							anim.setInterpolator(new OvershootInterpolator(2.0f));
							opportunityLayout.startAnimation(anim);
							opportunityLayout.bringToFront();
							isShowDelete = false;
						}
					} else {
						if (!(isDelete || isUpdate)) 
						{
							break;
						}
						if (event.getX() - mLastX < -20) 
						{
							Animation anim = AnimationUtils.loadAnimation(
									BookingActivity.this, R.anim.delete_btn_show);
							anim.setFillAfter(true);
							anim.setInterpolator(new OvershootInterpolator(2.0f));
							opportunityLayout.startAnimation(anim);
							deleteopportunityLayout.bringToFront();
							isShowDelete = true;
						} else {
							// mAlterPosition tells onActivityResult which entry the editor's
							// answer replaces.
							mAlterPosition = position;
							Intent intentAlter = new Intent();
							intentAlter.setClass(BookingActivity.this,
									AddFligthActivity.class);
							intentAlter.putExtra("parent", BOOKING);
							intentAlter.putExtra("isCheck", useESecurityCheck.isChecked());
							intentAlter.putExtra("passenger",
									(Serializable) mFrequentFlyerList.get(position));
							startActivityForResult(intentAlter, ALTER_PASSENGER);
						}
					}
					break;
				default:
					break;
				}
				return true;
			}
		});
	}

	/**
	 * 是否存在附加服务
	 */
	private boolean isHasService(String service) {
		// Null, "" and "0" mean not offered; any other value means offered.
		return ("".equals(service) || "0".equals(service) || service == null) ? false
				: true;
	}

	/**
	 * Parses the date with one resource pattern and formats it with another; a parse error is only
	 * logged.
	 */
	private String dateForEE(String date) {
		SimpleDateFormat formatterDate = new SimpleDateFormat(getString(R.string.date_format2));
		Date d = null;
		try 
		{
			d = formatterDate.parse(date);
		} catch (ParseException e) 
		{
			e.printStackTrace();
		}
		SimpleDateFormat formatterWeek = new SimpleDateFormat(getString(R.string.date_format5));
		return formatterWeek.format(d);
	}

	/**
	 * Creates a new waiting dialog each time, not cancelable by back and with its cancel hidden;
	 * callers set the close action afterwards.
	 */
	private void showBookingDialog() {
		mWaitBookDialog = new WaitingDialogFullScreen(this);
		mWaitBookDialog.setCancelable(false);
		mWaitBookDialog.hideCancel();
		mWaitBookDialog.show();
	}

	/**
	 * Closing this dialog abandons the screen: it removes the second leg, cancels both lookups by
	 * their ids and finishes.
	 */
	private void showLoadingDialog() {
		mWaitLoadingDialog = new WaitingDialogFullScreen(this);
		mWaitLoadingDialog.setCancelable(false);
		mWaitLoadingDialog.show();
		mWaitLoadingDialog.dismiss_Btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mWaitLoadingDialog.dismiss();
				removeFlight();
				memberContactCtrl.cancelRequest(mThreadIdContact);
				mCouponCtrl.cancelRequest(mThreadIdCoupon);
				finish();
			}
		});
	}

	/**
	 * Closes the loading dialog only once both the contact and coupon lookups have reported; an
	 * earlier call does nothing.
	 */
	private void dismissLoadingDialog() {
		if (mWaitLoadingDialog == null) 
		{
			return;
		} else if (!mIsContactOver || !mIsCouponOver) { return; }
		if (mWaitLoadingDialog.isShowing()) 
		{
			mWaitLoadingDialog.dismiss();
		}
	}

	private void showTicketDialog(String content) {
		mTicketDialog = new CustomDialog(this);
		mTicketDialog.setHeadTitleText(getString(R.string.alter_instruction));
		mTicketDialog.setDialogTitleImage(R.drawable.person2);
		mTicketDialog.setDialogTitleText(getString(R.string.alter_instruction));
		mTicketDialog.setDialogContent(content, 0, 3);
		mTicketDialog.setLeftListener(null, 0, mSureListener);
		mTicketDialog.setCancelable(false);
		mTicketDialog.show();
	}

	// 点击电子优惠券增加按钮提示，这里TYPE为1、2、3对应了三种情况。
	private void showENoticeDialog(String content, int type) {
		// Select in types 1 and 3 turns coupon use on; in type 2 it turns claiming on. Unselect
		// goes straight to the passenger picker.
		mENoticeDialog = new CustomDialog(this);
		mENoticeDialog.setHeadTitleText(getString(R.string.notice));
		mENoticeDialog.setDialogTitleImage(R.drawable.alert_msg2x);
		mENoticeDialog.setDialogTitleText(getString(R.string.notice));
		mENoticeDialog.setDialogContent(content, Gravity.CENTER, 3);
		mENoticeDialog.setRightListener(getString(R.string.btn_unselect), 0, mENoticeUnselectedListener);
		
		if (1 == type) 
		{
			mENoticeDialog.setLeftListener(getString(R.string.btn_select), 0, mENoticeSelectedListener2);
		} else if (2 == type) 
		{
			mENoticeDialog.setLeftListener(getString(R.string.btn_select), 0, mENoticeSelectedListener1);
		} else if (3 == type) 
		{
			mENoticeDialog.setLeftListener(getString(R.string.btn_select), 0, mENoticeSelectedListener2);
		}
		mENoticeDialog.setCancelable(false);
		mENoticeDialog.show();
	}

	// 默认电子优惠劵状态下，更改乘机人列表信息，这里TYPE为1、2、3对应了三种情况。
	private void showChangeDialog(int type) {	
		// Confirming clears the passenger list: type 1 switches to coupon use, 2 turns coupon use
		// off, 3 switches to claiming. Cancel keeps everything.
		mEChangeDialog = new CustomDialog(this);
		mEChangeDialog.setHeadTitleText(getString(R.string.e_title));
		mEChangeDialog.setDialogTitleImage(R.drawable.alter_ticket);
		mEChangeDialog.setDialogTitleText(getString(R.string.notice));
		mEChangeDialog.setDialogContent(getString(R.string.e_clear_notice), Gravity.CENTER, 3);
		if (1 == type) 
		{
			mEChangeDialog.setLeftListener(null, 0, mSuerClearListener);
		} else if (2 == type) 
		{
			mEChangeDialog.setLeftListener(null, 0, mSuerClearListener2);
		} else if (3 == type) 
		{
			mEChangeDialog.setLeftListener(null, 0, mSuerClearListener3);
		}
		mEChangeDialog.setRightListener(getString(R.string.btn_cancel), 0, mCancelClearListener);
		mEChangeDialog.setCancelable(false);
		mEChangeDialog.show();
	}

	/**
	 * Confirms switching to coupon use: unchecks and hides claiming, shows the chooser and clears
	 * passengers.
	 */
	private View.OnClickListener mSuerClearListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			getESecurityCheck.setChecked(false);
			getESecurityLayout.setVisibility(View.GONE);
			chooseESecurityLayout.setVisibility(View.VISIBLE);
			useESecurityCheck.setChecked(true);
			clearPassenger();
			mEChangeDialog.dismiss();
		}
	};

	/**
	 * Confirms turning coupon use off: drops the adult count, chooser row and chosen coupons along
	 * with the passengers.
	 */
	private View.OnClickListener mSuerClearListener2 = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mPassengerNum = 0;
			chooseESecurityLayout.setVisibility(View.GONE);
			useESecurityCheck.setChecked(false);
			mCouponIds.clear();
			clearPassenger();
			mEChangeDialog.dismiss();
		}
	};

	private View.OnClickListener mSuerClearListener3 = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mPassengerNum = 0;
			getESecurityLayout.setVisibility(View.VISIBLE);
			chooseESecurityLayout.setVisibility(View.GONE);
			useESecurityCheck.setChecked(false);
			getESecurityCheck.setChecked(true);
			clearPassenger();
			mCouponIds.clear();
			mEChangeDialog.dismiss();
		}
	};
	private View.OnClickListener mCancelClearListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mEChangeDialog.dismiss();
		}
	};
	private View.OnClickListener mSureListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mTicketDialog.dismiss();
		}
	};
	/**
	 * Declines the coupon offer and continues to the passenger picker.
	 */
	private View.OnClickListener mENoticeUnselectedListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mENoticeDialog.dismiss();
			topassergerInfo();
		}
	};

	private View.OnClickListener mENoticeSelectedListener1 = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mENoticeDialog.dismiss();
			getESecurityCheck.setChecked(true); 
			getESecurityLayout.setVisibility(View.VISIBLE);
		}
	};
	private View.OnClickListener mENoticeSelectedListener2 = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mENoticeDialog.dismiss();
			useESecurityCheck.setChecked(true);
			chooseESecurityLayout.setVisibility(View.VISIBLE);
			getESecurityCheck.setChecked(false);
			getESecurityLayout.setVisibility(View.GONE);
		}
	};

	private View.OnClickListener mContactCaptchaSureListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mCantactCaptchaDialog.dismiss();
		}
	};

	/**
	 * Title back button: clears selections and closes through removeFlight.
	 */
	@Override
	public void backListener() {
		headTitleBackButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				clearPassenger();
				removeFlight();
			}
		});
	}

	/**
	 * Home button: empties the application's leg lists, resets its jump flag, clears selections
	 * and closes the whole stack.
	 */
	@Override
	public void indexListener() {
		headTitleIndexButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mSzAirApplication.mFlightInfoVOList.clear();
				mSzAirApplication.mClassInfoList.clear();
				mSzAirApplication.mIsJump = false;
				clearPassenger();
				mSzAirApplication.exit();
			}
		});
	}

	/**
	 * Hardware back, first press only, does the same cleanup and close as the title back button.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) 
		{
			clearPassenger();
			removeFlight();
		}
		return false;
	}

	/**
	 * For a two-leg trip removes the second leg from the application's lists, then always
	 * finishes; a failing removal is only logged.
	 */
	private void removeFlight() {
		try
		{
			if (mIsWF) 
			{
				mSzAirApplication.mFlightInfoVOList.remove(1);
				mSzAirApplication.mClassInfoList.remove(1);
			}
		}catch(Exception e)
		{
			e.printStackTrace();
			
		}finally
		{
			finish();
		}
	}

	/**
	 * 全局变量清空全部乘机人的状态
	 */
	private void clearPassenger() {
		// Unmarks every passenger in the application-wide list, then empties this screen's list
		// and rows, clears the coupon count text and shows a zero total.
		for (int i = 0; i < mSzAirApplication.mAPPFrequentFlyerList.size(); i++) 
		{
			mSzAirApplication.mAPPFrequentFlyerList.get(i)._SELECTED = "";
		}
		mFrequentFlyerList.clear();
		flyingPersonLayout.removeAllViews();
		alreadyChooseText.setText("");
		totalPriceText.setText(new StringBuilder(getString(R.string.rmb)).append(String.valueOf(0)));
	}

	/**
	 * 常用的判断方法
	 * 
	 * @return
	 */
	private boolean isEmpty(String str) {
		return TextUtils.isEmpty(str);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Selections are cleared on destroy too, so the application-wide marks do not outlive the
		// screen.
		clearPassenger();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}


}
