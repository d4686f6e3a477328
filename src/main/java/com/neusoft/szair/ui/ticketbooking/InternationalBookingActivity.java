/*
 * Drives the international booking form: it renders the chosen itinerary and fare, collects
 * passengers from other screens, takes contact, captcha and ticket delivery details, submits the
 * order and then opens payment. The route, fare class and price come from fields on the
 * application object that an earlier screen filled; onCreate builds the page from them in the
 * order initView, getQueryData, decideShow. mFrequentFlyerList is the working passenger list, and
 * every change to it is followed by rebuilding all passenger rows, which also rewrites the total
 * price. Submitting runs InfoInputPreCheck, which rebuilds mPassengerInfoList, then createOrder
 * calls saveOrder. A price-change reply updates mClassInfoVO and offers to resubmit at the new
 * price; any other reply leads to payment.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.control.InternationalTicketCtrl;
import com.neusoft.szair.control.M3DCaptchaCtrl;
import com.neusoft.szair.control.MemberContactCtrl;
import com.neusoft.szair.control.TicketBookingCtrl;
import com.neusoft.szair.model.flightsearch.classInfoVO;
import com.neusoft.szair.model.frequentflyer.frequentFlyerVO;
import com.neusoft.szair.model.internation.InternationalFight;
import com.neusoft.szair.model.internation.InternationalFightSearchResult;
import com.neusoft.szair.model.internation.InternationalFightSubSegment;
import com.neusoft.szair.model.internation.contactVO;
import com.neusoft.szair.model.internation.passengerVO;
import com.neusoft.szair.model.internation.priceVO;
import com.neusoft.szair.model.internation.saveOrderResultVO;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.membercontract.vipContact;
import com.neusoft.szair.model.ordersave.itineraryVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.TimeCount;
import com.neusoft.szair.ui.common.UIConstants;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.util.DateUtils;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 国际机票填写订票单信息
 */
@SuppressLint("SimpleDateFormat")
public class InternationalBookingActivity extends BaseActivity implements
		View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	/** 乘机人列表请求码 */
	private static final int BOOKING = 11;

	/** 联系人列表请求码 */
	private static final int CONTACT = 17;
	/**
	 * Child screens must return these codes as their result code: onActivityResult branches on
	 * resultCode, not on requestCode.
	 */
	private static final int ALTER_PASSENGER = 16;

	/** 未登录预订标识 */
	private static final String BOOKING_TAG = "noLogin";
	/** 航程列表布局 */
	private LinearLayout bookRouteLayout;
	/**
	 * Holds one row per passenger; it is always cleared and refilled from mFrequentFlyerList
	 * rather than edited row by row.
	 */
	private LinearLayout flyingPersonLayout;
	private Button addPeopleButton;
	/**
	 * Its TextWatcher decides whether the SMS captcha row is shown.
	 */
	private EditText contactMobileEditText;
	private EditText contactNameEditText;
	/**
	 * SMS captcha input; createOrder requires exactly 6 characters here whenever the SMS captcha
	 * row is visible.
	 */
	private EditText contactCaptchaEdit;
	private Button contactCaptchaButton;
	/** 验证码弹框 */
	private CustomDialog mCantactCaptchaDialog;
	/** 退改签说明弹框 */
	private CustomDialog mTicketDialog;
	/** 价格变化弹框 */
	private CustomDialog mPriceChangeDialog;

	/**
	 * Starts order submission; it reads the total from totalPriceText, so nothing happens while
	 * that text is empty.
	 */
	private Button surePayButton;
	/** 添加联系人按钮 */
	private Button addContactButton;
	/**
	 * Divider shown and hidden together with contactCaptchaLayout.
	 */
	private View contactCutView;
	private View contactCutView3D;
	/**
	 * Its visibility is also the flag createOrder reads to decide whether SMS captcha checks
	 * apply.
	 */
	private LinearLayout contactCaptchaLayout;
	/**
	 * Shows the image captcha as its background; tapping it loads a new image.
	 */
	private TextView contactCaptchaImage;
	private ScrollView bookingScrollView;
	private RadioGroup voucherGroup;
	private RadioButton dispenseRadio;
	private RadioButton expressRadio;
	/**
	 * With dispenseRadio and expressRadio, picks the delivery code stored in mKcPostType.
	 */
	private RadioButton inviteRadio;
	/** 获取验证码的网络访问计时器 */
	private TimeCount mTimeCount;
	/** 快递信息布局 */
	private LinearLayout expressLayout;
	private View expressCutLine;
	/**
	 * Mailer mobile, name and address are validated and sent only when mKcPostType is "2".
	 */
	private EditText mailerMobileEditText;
	private EditText mailerNameEditText;
	private EditText addressEditText;
	/**
	 * Image captcha input; it is required only while contactCaptchaLayout3D is visible.
	 */
	private EditText contactCaptchaEdit3D;
	/** 产票类型 */
	private String mKcPostType;
	private LinearLayout contactCaptchaLayout3D;
	/**
	 * Text starts with the currency prefix, which surePayButton strips by dropping exactly one
	 * leading character.
	 */
	private TextView totalPriceText; /**总价*/
	private TextView cabinText;
	private TextView taxText;
	private TextView priceText;
	private Button alterTicketsButton;
	private MemberContactCtrl memberContactCtrl;
	/**
	 * When the typed 11-digit contact mobile equals this number, the SMS captcha row is hidden; a
	 * null value means any 11-digit number shows the row.
	 */
	private String loginPhone;
	/** 正在加载圈 */
	private WaitingDialogFullScreen mWaitLoadingDialog;
	/**
	 * A new instance is created on each submission, and it is dismissed on success, on price
	 * change and on failure.
	 */
	private WaitingDialogFullScreen mWaitBookDialog;
	private SzAirApplication mSzAirApplication;
	/** 访问接口的ID */
	private String mThreadId;
	/** 联系人访问接口的id */
	private String mThreadIdContact;
	/**
	 * Filled from the saved contact query or the "phone" extra, and used to prefill the mailer
	 * fields when express delivery is chosen.
	 */
	private String mContactName;
	private String mContactMobile;
	/** 国际航班信息 */
	private InternationalFight mFlightInfoVO;
	/**
	 * Supplies the city codes and names for the title, the common-city store and the payment
	 * extras.
	 */
	private InternationalFightSearchResult mFlightSearchResultVO;
	/**
	 * The passenger list that the total price, the order parameters and the passenger rows are all
	 * derived from.
	 */
	private ArrayList<frequentFlyerVO> mFrequentFlyerList = new ArrayList<frequentFlyerVO>();
	/**
	 * Shared by every passenger row's touch listener; each ACTION_DOWN overwrites it before that
	 * row's ACTION_UP reads it.
	 */
	private int mLastX=0;
	/** 是否获取验证码 */
	private boolean mIsGetCaptcha;
	/**
	 * Order payload rebuilt from mFrequentFlyerList by each InfoInputPreCheck call, and cleared
	 * after a failure or a successful order.
	 */
	private List<passengerVO> mPassengerInfoList = new ArrayList<passengerVO>();
	/**
	 * Posts mRunnable 60 seconds after a successful SMS send, so the captcha button comes back.
	 */
	private Handler mHandler = new Handler();
	/**
	 * Fare of the chosen cabin; a price-change reply overwrites its adult and child price and tax.
	 */
	private classInfoVO mClassInfoVO;
	/**
	 * Identifies the chosen fare to saveOrder.
	 */
	private String mFlightPriceInfoSeq;
	/**修改乘机人信息的item*/
	private int mAlterPosition;
	/**剩余座位数*/
	private int mSurplusSeat;
	/**
	 * Each of these three listeners only closes its own dialog.
	 */
	private View.OnClickListener mSureListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			mTicketDialog.dismiss();
		}
	};
	private View.OnClickListener mSureChangeListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			mPriceChangeDialog.dismiss();
		}
	};
	private View.OnClickListener mContactCaptchaSureListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			mCantactCaptchaDialog.dismiss();

		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView, because every findViewById there depends on it.
		setTitleBar(R.layout.international_booking_activity, "");
		initView();
		setListener();
		// Reports the entry to this page to both analytics SDKs.
		TalkingDataAppCpa.onCustEvent2();
		TCAgent.onEvent(this, getString(R.string.td_event_booking), getString(R.string.td_lable_booking_international_info));

	}

	/**
	 * Binds views, then loads the login phone, builds the route from application data and finally
	 * fills the contact; decideShow runs last because setting the contact text fires the mobile
	 * TextWatcher.
	 */
	private void initView() {
		bookRouteLayout = (LinearLayout) findViewById(R.id.bookRouteLayout);
		flyingPersonLayout = (LinearLayout) findViewById(R.id.flyingPersonLayout);
		addPeopleButton = (Button) findViewById(R.id.addPeopleButton);
		contactMobileEditText = (EditText) findViewById(R.id.contactMobileEditText);
		contactNameEditText = (EditText) findViewById(R.id.contactNameEditText);
		totalPriceText = (TextView)findViewById(R.id.totalPriceText);
		surePayButton = (Button)findViewById(R.id.surePayButton);
		addContactButton = (Button)findViewById(R.id.addContactButton);
		contactCutView3D = (View)findViewById(R.id.contactCutView3D);
		contactCutView = (View)findViewById(R.id.contactCutView);
		contactCaptchaEdit3D = (EditText)findViewById(R.id.contactCaptchaEdit3D);
		contactCaptchaLayout = (LinearLayout)findViewById(R.id.contactCaptchaLayout);
		contactCaptchaLayout3D = (LinearLayout)findViewById(R.id.contactCaptchaLayout3D);
		contactCaptchaImage = (TextView)findViewById(R.id.contactCaptchaImage);
		contactCaptchaEdit = (EditText)findViewById(R.id.contactCaptchaEdit);
		contactCaptchaButton = (Button)findViewById(R.id.contactCaptchaButton);
		cabinText = (TextView)findViewById(R.id.cabinText);
		taxText = (TextView)findViewById(R.id.taxText);
		priceText = (TextView)findViewById(R.id.priceText);
		alterTicketsButton = (Button)findViewById(R.id.alterTicketsButton);
		bookingScrollView = (ScrollView)findViewById(R.id.bookingScrollView);
		voucherGroup = (RadioGroup)findViewById(R.id.voucherGroup);
		dispenseRadio = (RadioButton)findViewById(R.id.dispenseRadio);
		expressRadio = (RadioButton)findViewById(R.id.expressRadio);
		inviteRadio = (RadioButton)findViewById(R.id.inviteRadio);
		addressEditText = (EditText)findViewById(R.id.addressEditText);
		expressLayout = (LinearLayout)findViewById(R.id.expressLayout);
		expressCutLine = (View)findViewById(R.id.expressCutLine);
		mailerMobileEditText = (EditText)findViewById(R.id.mailerMobileEditText);
		mailerNameEditText = (EditText)findViewById(R.id.mailerNameEditText);
		UiUtil.editStyle(contactMobileEditText);
		UiUtil.editStyle(contactNameEditText);
		// Acts only when the text is exactly 11 characters long, so at any other length the row
		// keeps its last visibility; for example, deleting one digit from a number that showed the
		// row leaves it showing.
		contactMobileEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String phone = s.toString();
				if (phone.length() == 11) {
					if (!phone.equals(loginPhone)) {
						showCantactCaptcha(true);
					} else {
						showCantactCaptcha(false);
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}
			@Override
			public void afterTextChanged(Editable editable) {
			}
		});
		contactCaptchaImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				show3DCaptcha();
			}
		});
		// Registering the activity lets mSzAirApplication.exit() close it together with the rest
		// of the booking flow.
		mSzAirApplication = SzAirApplication.getInstance();
		mSzAirApplication.addActivity(this);
		memberContactCtrl = MemberContactCtrl.getInstance();
		loginPhone = getLoginPhone();
		getQueryData();
		decideShow();
	}

	/**
	 * 获取登录用户的手机号
	 */
	private String getLoginPhone() {
		// Returns null when no member data is loaded, for example when not logged in.
		String phone = null;
		wrappedQueryRespVO vo = SzAirApplication.getInstance().getWrappedQueryRespVO();
		if (vo != null && vo._VIPDETAILS != null) {
			phone = vo._VIPDETAILS._LOGIN_MOBILE;
		}
		return phone;
	}
	/**
	 * 显示联系人验证
	 */
	private void showCantactCaptcha(boolean isShow) {
		if (isShow) {
			contactCutView.setVisibility(View.VISIBLE);
			contactCaptchaLayout.setVisibility(View.VISIBLE);
		} else {
			contactCutView.setVisibility(View.GONE);
			contactCaptchaLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示联系人
	 * 3D验证
	 */
	private void showCantactCaptcha3D(boolean isShow) {
		if (isShow) {
			contactCutView3D.setVisibility(View.VISIBLE);
			contactCaptchaLayout3D.setVisibility(View.VISIBLE);
		} else {
			contactCutView3D.setVisibility(View.GONE);
			contactCaptchaLayout3D.setVisibility(View.GONE);
		}
	}

	/**
	 * Disables the image while a request is pending, so taps cannot stack requests; both callbacks
	 * enable it again.
	 */
	private void show3DCaptcha() {
		contactCaptchaImage.setBackgroundDrawable(null);
		contactCaptchaImage.setText(R.string.label_getting_checknumber_3d);
		contactCaptchaImage.setEnabled(false);
		M3DCaptchaCtrl.getInstance().queryM3DCaptcha(new ResponseCallback<String>() {

			@Override
			public void onSuccess(String response) {
				contactCaptchaImage.setText("");
				contactCaptchaImage.setEnabled(true);
				// The success response is a file path, and the bitmap decoded from that file
				// becomes the image background.
				Drawable drawable =new BitmapDrawable(BitmapFactory.decodeFile(response));
				contactCaptchaImage.setBackgroundDrawable(drawable);
			}
			@Override
			public void onFailure(SOAPException e) {
				contactCaptchaImage.setBackgroundDrawable(null);
				contactCaptchaImage.setText(R.string.label_get_checknumber_3d_failed);
				contactCaptchaImage.setEnabled(true);
			}

		});
	}

	/**
	 * Any exception, such as a _STORGE value that Integer.valueOf cannot parse, is caught and
	 * printed, so the page can stay partly built with no title.
	 */
	private void getQueryData() {
		try {
			mFlightSearchResultVO = mSzAirApplication.mInternationalFightSearchResult;
			mFlightInfoVO = mSzAirApplication.mInternationalFight;
			mClassInfoVO = mSzAirApplication.mClassInfoVO;
			// Throws when _STORGE is not an integer, which stops the rest of this method.
			mSurplusSeat = Integer.valueOf(mClassInfoVO._STORGE);
			mFlightPriceInfoSeq = mFlightInfoVO.flightPriceInfoSeq;
			String startCity = mFlightSearchResultVO._ORG_CITY_NAME;
			String arriveCity = mFlightSearchResultVO._DST_CITY_NAME;
			InternationalFightSubSegment subSegment1 = null;
			InternationalFightSubSegment subSegment2 = null;
			InternationalFightSubSegment subSegment3 = null;
			InternationalFightSubSegment subSegment4 = null;
			subSegment1 = mFlightInfoVO.segmentGo.subSegmentFirst;
			subSegment2 = mFlightInfoVO.segmentGo.subSegmentStop;
			// The go header is added only for round trips; one-way routes show their legs with no
			// header.
			if (mFlightInfoVO.segmentBack != null ) {
				subSegment3 = mFlightInfoVO.segmentBack.subSegmentFirst;
				subSegment4 = mFlightInfoVO.segmentBack.subSegmentStop;
				addRouteItemHeaderView(true);
			}
			// 展示去程信息
			if (subSegment1 != null) {
				addRouteItemView(subSegment1);
			}
			int time;
			if (subSegment2 != null) {
				// Layover hours between arriving on the first leg and departing on the second; the
				// result is shown in the middle bar between the two legs.
				time = DateUtils.hoursInterval(subSegment1.endTime,
						subSegment2.startTime);
				addRouteItemMiddleView(mFlightInfoVO.segmentGo.stopCity, time
						+ "");
				addRouteItemView(subSegment2);
			}
			// 展示返程信息
			if (subSegment3 != null) {
				addRouteItemHeaderView(false);
				addRouteItemView(subSegment3);
			}
			if (subSegment4 != null) {
				time = DateUtils.hoursInterval(subSegment3.endTime,
						subSegment4.startTime);
				addRouteItemMiddleView(mFlightInfoVO.segmentBack.stopCity, time
						+ "");
				addRouteItemView(subSegment4);
			}
			// Appended last, so the fare summary always comes after every leg.
			addRouteItemBottomView(mClassInfoVO);
			// 展示标题
			StringBuffer stringBuffer = new StringBuffer();
			stringBuffer.append(startCity).append(getString(R.string.cut))
			.append(arriveCity);
			setTitleText(stringBuffer.toString());
			// 是不是需要验证码
			if (mFlightInfoVO.isNeed3dCaptcha) {
				showCantactCaptcha3D(true);
				show3DCaptcha();
			} else {
				showCantactCaptcha3D(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Hides the add-contact button when no member data is loaded; otherwise a "noLogin" tag means
	 * the phone number came from the caller and the saved contacts are not queried.
	 */
	private void decideShow() {
		try {
			if (mSzAirApplication.getWrappedQueryRespVO() == null) {
				addContactButton.setVisibility(View.GONE);
			}
			// 未登录时使用传入的手机号
			if (BOOKING_TAG.equals(getIntent().getStringExtra("tag"))) {
				mContactMobile = getIntent().getStringExtra("phone");
				// Setting the text fires the mobile TextWatcher, so an 11-digit number that
				// differs from loginPhone shows the SMS captcha row.
				contactMobileEditText.setText(mContactMobile);
				addContactButton.setVisibility(View.GONE);
			} else {
				getContactData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the blocking loader and queries the saved contacts; the request id is kept so that the
	 * loader's cancel button can abort the query.
	 */
	private void getContactData() {
		showLoadingDialog();
		mThreadIdContact = memberContactCtrl.queryContactByUserId(
				mSzAirApplication.getUserId_2(),
				new ResponseCallback<List<vipContact>>() {
					@Override
					public void onSuccess(List<vipContact> response) {
						dismissLoadingDialog();
						if (response != null) {
							try {
								// The first entry with _COMMON equal to "1" wins; if none has it,
								// the first entry is used. For example, with [A "0", B "1"], A is
								// taken at i=0 and then B at i=1, after which the loop breaks, so
								// B is chosen.
								for (int i = 0; i < response.size(); i++) {
									if ("1".equals(response.get(i)._COMMON)) {
										mContactName = response.get(i)._CONSIGNEE;
										mContactMobile = response.get(i)._MOBILE;
										break;
									} else {
										mContactName = response.get(0)._CONSIGNEE;
										mContactMobile = response.get(0)._MOBILE;
									}
								}
								contactNameEditText.setText(mContactName);
								contactMobileEditText.setText(mContactMobile);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}

					}

					@Override
					public void onFailure(SOAPException e) {
						dismissLoadingDialog();
					}
				});
	}

	/**
	 * Intents with no data are ignored; otherwise the matching branch runs and the passenger rows
	 * are rebuilt for every result code, which also recomputes the total.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null) {
			try {
				if (BOOKING == resultCode) {
					getFlyerInfo(data);
				} else if (ALTER_PASSENGER == resultCode) {
					// 修改乘机人信息
					frequentFlyerVO frequentFlyerVO = (frequentFlyerVO) data
							.getSerializableExtra("passenger");
					// Insurance, special meal and delay insurance are choices made on the earlier
					// entry, so they are copied onto the edited passenger before it takes the same
					// index.
					String insucance = mFrequentFlyerList.get(mAlterPosition)._INSURANCE;
					String specialMeal = mFrequentFlyerList.get(mAlterPosition)._SPECIAL_MEAL;
					String delayInsure = mFrequentFlyerList.get(mAlterPosition)._DELAY_INSURE;
					mFrequentFlyerList.remove(mAlterPosition);
					frequentFlyerVO._INSURANCE = insucance;
					frequentFlyerVO._SPECIAL_MEAL = specialMeal;
					frequentFlyerVO._DELAY_INSURE = delayInsure;
					mFrequentFlyerList.add(mAlterPosition, frequentFlyerVO);
				}else if (CONTACT == resultCode) {
					String contactName = data.getStringExtra("contact_name");
					String contactMobile = data.getStringExtra("contact_phone");
						contactNameEditText.setText(contactName);
						contactMobileEditText.setText(contactMobile);
				}
				flyingPersonLayout.removeAllViews();
				int size = mFrequentFlyerList.size();
				for (int i = 0; i < size; i++) {
					addFlyingPersonItemView(mFrequentFlyerList.get(i), i);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取乘机人信息
	 * @param data
	 */
	private void getFlyerInfo(Intent data) {
		// 获取从机票预订添加的常旅客信息
		ArrayList<frequentFlyerVO> frequentFlyerVOList = (ArrayList<frequentFlyerVO>) data.getSerializableExtra("frequentFlyer");
		// Limits apply to the returned list: more than 9 passengers, or more than the remaining
		// seats, shows a toast and leaves the current list unchanged.
		if (frequentFlyerVOList.size() > 9) {
			UiUtil.showToast(R.string.flyer_than_nine);
		} else if (frequentFlyerVOList.size() > mSurplusSeat) {
			UiUtil.showToast(R.string.flyer_store_notice);
		} else {
			// On the first selection the list is taken whole; later selections go through the
			// merge below.
			if (mFrequentFlyerList.isEmpty()) {
				mFrequentFlyerList.addAll(frequentFlyerVOList);
			} else {
				// Walks the existing list from the end, so the removal at the bottom of each pass
				// does not shift the indexes still to be visited.
				for (int i = mFrequentFlyerList.size() - 1; i >= 0; i--) {
					for (int j = frequentFlyerVOList.size() - 1; j >= 0; j--) {
						// A returned passenger with the same _TEMP as the existing entry replaces
						// it in place and keeps that entry's add-on choices; otherwise it is
						// appended if the list does not already contain it.
						if( !TextUtils.isEmpty(frequentFlyerVOList.get(j)._TEMP) ){
							if (frequentFlyerVOList.get(j)._TEMP
									.equals(mFrequentFlyerList.get(i)._TEMP)) {
								String insurance = mFrequentFlyerList.get(i)._INSURANCE;
								String specialMeal = mFrequentFlyerList.get(i)._SPECIAL_MEAL;
								String delayInsure = mFrequentFlyerList.get(i)._DELAY_INSURE;
								mFrequentFlyerList.remove(frequentFlyerVOList
										.get(j));
								frequentFlyerVOList.get(j)._INSURANCE = insurance;
								frequentFlyerVOList.get(j)._SPECIAL_MEAL = specialMeal;
								frequentFlyerVOList.get(j)._DELAY_INSURE = delayInsure;
								mFrequentFlyerList.set(i, frequentFlyerVOList
										.get(j));
							} else {
								if (!mFrequentFlyerList
										.contains(frequentFlyerVOList.get(j))) {
									mFrequentFlyerList
									.add(frequentFlyerVOList.get(j));
								}
							}
						}

						// Same matching rule as above, keyed by _ID.
						if( !TextUtils.isEmpty(frequentFlyerVOList.get(j)._ID) ){
							if (frequentFlyerVOList.get(j)._ID
									.equals(mFrequentFlyerList.get(i)._ID)) {
								String insurance = mFrequentFlyerList.get(i)._INSURANCE;
								String specialMeal = mFrequentFlyerList.get(i)._SPECIAL_MEAL;
								String delayInsure = mFrequentFlyerList.get(i)._DELAY_INSURE;
								mFrequentFlyerList.remove(frequentFlyerVOList
										.get(j));
								frequentFlyerVOList.get(j)._INSURANCE = insurance;
								frequentFlyerVOList.get(j)._SPECIAL_MEAL = specialMeal;
								frequentFlyerVOList.get(j)._DELAY_INSURE = delayInsure;
								mFrequentFlyerList.set(i, frequentFlyerVOList
										.get(j));
							} else {
								if (!mFrequentFlyerList
										.contains(frequentFlyerVOList.get(j))) {
									mFrequentFlyerList
									.add(frequentFlyerVOList.get(j));
								}
							}
						}
					}
					// 对自己添加的进行维护
					if (!frequentFlyerVOList.contains(mFrequentFlyerList
							.get(i))) {
						// An existing entry that is missing from the returned selection is dropped
						// only when _UPDATE_ABLE is true.
						if (mFrequentFlyerList.get(i)._UPDATE_ABLE) {
							mFrequentFlyerList.remove(i);
						}
					}
				}
			}
		}
	}

	/**
	 * This activity is the click and check listener for the form controls.
	 */
	private void setListener() {
		addPeopleButton.setOnClickListener(this);
		surePayButton.setOnClickListener(this);
		addContactButton.setOnClickListener(this);
		contactCaptchaButton.setOnClickListener(this);
		alterTicketsButton.setOnClickListener(this);
		voucherGroup.setOnCheckedChangeListener(this);
	}

	/**
	 * Per the inline labels, "0" means self pickup, "2" express delivery and "1" pending
	 * collection; only express shows the mailer fields.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (dispenseRadio.getId() == checkedId) {// 自取
			expressLayout.setVisibility(View.GONE);
			expressCutLine.setVisibility(View.GONE);
			mKcPostType = "0";
		} else if (expressRadio.getId() == checkedId) {// 快递
			expressLayout.setVisibility(View.VISIBLE);
			expressCutLine.setVisibility(View.VISIBLE);
			mKcPostType = "2";
			// The mailer fields are prefilled only when the contact values are non-empty, so
			// anything the user typed earlier is not cleared.
			if (!TextUtils.isEmpty(mContactMobile)) {
				mailerMobileEditText.setText(mContactMobile);
			}
			if (!TextUtils.isEmpty(mContactName)) {
				mailerNameEditText.setText(mContactName);
			}
			// 地址处理
			if (mSzAirApplication.getWrappedQueryRespVO() != null) {
				String address = mSzAirApplication.getmAddress();
				if (TextUtils.isEmpty(address) && mSzAirApplication.getWrappedQueryRespVO()._VIPDETAILS != null) {
					address = mSzAirApplication.getWrappedQueryRespVO()._VIPDETAILS._DETAIL_ADDRESS;
				}
				if (!TextUtils.isEmpty(address)) {
					addressEditText.setText(address);
				}
			}
			// Posted so that the scroll runs after the newly shown express section has been laid
			// out, and it reaches the bottom.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					bookingScrollView.fullScroll(View.FOCUS_DOWN);
				}
			});
		} else if (inviteRadio.getId() == checkedId) {// 待领取
			expressLayout.setVisibility(View.GONE);
			expressCutLine.setVisibility(View.GONE);
			mKcPostType = "1";
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.addPeopleButton://添加乘机人
			topassergerInfo();
			break;
		case R.id.addContactButton://添加联系人
			intent.setClass(this, RelationPeopleListActivity.class);
			intent.putExtra("contact_phone", contactMobileEditText.getText().toString().trim());
			intent.putExtra("contact_name", contactNameEditText.getText().toString().trim());
			startActivityForResult(intent,CONTACT);
			break;
		case R.id.contactCaptchaButton://获取验证码
			getContactCaptcha();
			break;
		case R.id.surePayButton://支付下单
			// Nothing happens while the total is empty; the text is empty before any passenger row
			// has been drawn.
			String price  = totalPriceText.getText().toString().trim();
			if (!TextUtils.isEmpty(price)) {
				// Drops one leading character; for example, a prefix plus "1250.00" becomes
				// "1250.00".
				String totalPrice = price.substring(1);
				priceVO priceVO = new priceVO();
				// The price object carries the fare currently shown, including any price accepted
				// after a change.
				priceVO._ADT_PRICE = mClassInfoVO._ADT_PRICE;
				priceVO._ADT_TAX = mClassInfoVO._ADT_TAX;
				priceVO._CHD_PRICE = mClassInfoVO._CHD_PRICE;
				priceVO._CHD_TAX = mClassInfoVO._CHD_TAX;
				priceVO._CABIN_CLASS_CODE = mClassInfoVO._CLASS_CODE;
				createOrder(priceVO,totalPrice);
			}
			break;
		case R.id.alterTicketsButton://退改签说明
			String content;
			// Falls back to a generic text when the fare has no refund and change rules.
			if (!TextUtils.isEmpty(mClassInfoVO._CHANGE_REFUND)) {
				content = mClassInfoVO._CHANGE_REFUND;
			} else {
				content = getString(R.string.international_condition);
			}
			showTicketDialog(content);
			break;
		default:
			break;
		}

	}

	/**
	 * 获取验证码
	 */
	private void getContactCaptcha() {
		String contactMobile = contactMobileEditText.getText().toString()
				.trim();
		String contactName = contactNameEditText.getText().toString().trim();
		final TicketBookingCtrl bookingFlightCtrl = TicketBookingCtrl
				.getInstance();
		if (InfoInputPreCheck(contactMobile, contactName)) {
			if (!UiUtil.isNetAvailable()) {
				UiUtil.showToast(getString(R.string.network_unavailable));
			} else {
				// 60-second countdown with one-second ticks, drawn on the captcha button.
				mTimeCount = new TimeCount(60000L,
						1000L);
				mTimeCount.initTimeView(contactCaptchaButton);
				// The button stays disabled during the call; every reply other than
				// "CAPTCHA_SUCCESS", and every failure, enables it again.
				contactCaptchaButton.setEnabled(false);
				bookingFlightCtrl.sendCaptcha(contactMobile,
						new ResponseCallback<String>() {
							@Override
							public void onSuccess(String response) {
								if ("CAPTCHA_SUCCESS"
										.equals(response)) {
									mTimeCount.start();
									// Enables the button again after 60 seconds, matching the
									// countdown length.
									mHandler.postDelayed(mRunnable, 60 * 1000L);
									contactCaptchaButton
											.setBackgroundResource(R.drawable.nolonginbtn402x);
									// 发送验证码成功后包括现在在内不能获取验证码1分钟
									mIsGetCaptcha = true;
									mCantactCaptchaDialog = new CustomDialog(
											InternationalBookingActivity.this);
									mCantactCaptchaDialog
											.setHeadTitleText(getString(R.string.person_get_check));
									mCantactCaptchaDialog
											.setDialogTitleImage(R.drawable.alert_msg2x);
									mCantactCaptchaDialog
											.setDialogTitleText(getString(R.string.notice));
									mCantactCaptchaDialog
											.setDialogContentColor(
													getString(R.string.nologin_check_hint),
													0,
													3,
													getResources()
													.getColor(
															R.color.light_bule),
															20, 23);
									mCantactCaptchaDialog
									.setLeftListener(null, 0,
											mContactCaptchaSureListener);
									mCantactCaptchaDialog
											.setCancelable(false);
									mCantactCaptchaDialog.show();
								} else if ("BLACKNAME_MOBILE"
										.equals(response)) {
									contactCaptchaButton.setEnabled(true);
									UiUtil.showToast(R.string.cantact_phone_unusual);
								} else if ("CAPTCHA_FAILED".equals(response)) {
									contactCaptchaButton.setEnabled(true);
									UiUtil.showToast(R.string.cantact_get_captcha_error);
								} else if ("ILLEGAL_MOBILE".equals(response)) {
									contactCaptchaButton.setEnabled(true);
									UiUtil.showToast(R.string.cantact_phone_number_error);
								} else { // 发送消息失败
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

	}

	/**
	 * 倒计时结束后将验证码按钮恢复为可点击
	 */
	private Runnable mRunnable = new Runnable() {

		@Override
		public void run() {
			contactCaptchaButton.setBackgroundResource(R.drawable.btn_button_click);
			contactCaptchaButton.setEnabled(true);

		}
	};
	private void topassergerInfo() {
		Intent intent = new Intent();
		intent.setClass(this, InternationalPassengersListActivity.class);
		// Passes the current list so that the picker can show who is already selected.
		intent.putExtra("vip", mFrequentFlyerList);
		startActivityForResult(intent, BOOKING);
	}

	/**
	 * 下单前的检查
	 */
	private boolean InfoInputPreCheck(String contactMobile, String contactName) {
		// 创建订单的乘机人列表清空
		mPassengerInfoList.clear();
		// Rebuilding here means createOrder sends exactly the list that was just checked.
		addPersonParams();// 添加请求下单参数的乘机人列表
		if (mPassengerInfoList.size() == 0) {
			UiUtil.showToast(R.string.flyer_no_adult);
			return false;
		} else{
			boolean isHasAdult = false;
			for (int i = 0; i < mPassengerInfoList.size(); i++) {
				// Adult is _TICKET_TYPE "0", the string form of _PAX_TYPE set in addPersonParams.
				if (!isHasAdult && "0".equals(mPassengerInfoList.get(i)._TICKET_TYPE)) {
					isHasAdult = true;
				}
				if (TextUtils.isEmpty(mPassengerInfoList.get(i)._CREDENTIALS_NUMBER) ||
						TextUtils.isEmpty(mPassengerInfoList.get(i)._FULL_NAME)) {
					UiUtil.showToast(R.string.flyer_no_complete);
					return false;
				}
			}
			if (!isHasAdult) {
				UiUtil.showToast(R.string.flyer_no_adult);
				return false;
			}
			// Duplicate detection compares SURNAME/FIRSTNAME strings; two passengers both named
			// "LI/MING" give a set of size 1 against a list of size 2, which shows a toast.
			Set<String> set = new HashSet<String>();
			for (int i = 0; i < mFrequentFlyerList.size(); i++) {
				String name = new StringBuilder(String.valueOf(mFrequentFlyerList.get(i)._SURNAME_EN)).append("/")
						.append(mFrequentFlyerList.get(i)._FIRSTNAME_EN).toString();
				set.add(name);
			}
			if (set.size() != mFrequentFlyerList.size()) {
				UiUtil.showToast(R.string.flyer_no_common);
				return false;
			}
		}
		if (TextUtils.isEmpty(contactMobile)
				|| TextUtils.isEmpty(contactName)) {// 联系人，联系人电话不能为空
			UiUtil.showToast(R.string.contact_not_null);
			return false;
		}
		if (!UiUtil.commonCheck(InternationalBookingActivity.this,contactName,getString(R.string.linkman_name),false,0,50,"CHECK_CHAR_TYPE_NAME")) {//联系人姓名
			return false;
		} else if (!UiUtil.isMobile(contactMobile)) {
			UiUtil.showToast(R.string.cantact_phone_error);
			return false;
		}
		return true;
	}
	/**
	 * 创建订单
	 * @param priceVO
	 */
	private void createOrder(priceVO priceVO,String totalPrice) {
		try {
			String contactMobile = contactMobileEditText.getText().toString()
					.trim();
			String contactName = contactNameEditText.getText().toString()
					.trim();
			String contactCaptcha = contactCaptchaEdit.getText().toString()
					.trim();// 联系人验证码
			if (InfoInputPreCheck(contactMobile, contactName)) {
				if (contactCaptchaLayout.getVisibility() == View.VISIBLE
						&& !mIsGetCaptcha) {
					UiUtil.showToast(R.string.click_yanzhen);
					return;
				} else if (contactCaptchaLayout.getVisibility() == View.VISIBLE
						&& TextUtils.isEmpty(contactCaptcha)) {
					UiUtil.showToast(R.string.check_yanzheng_null);
					return;
				} else if (contactCaptchaLayout.getVisibility() == View.VISIBLE
						&& contactCaptcha.length() != 6) {
					UiUtil.showToast(R.string.person_check_code_error);
					return;
				}
				String m3dCaptcha = contactCaptchaEdit3D.getText().toString()
						.trim();
				if (contactCaptchaLayout3D.getVisibility() == View.VISIBLE
						&& TextUtils.isEmpty(m3dCaptcha)) {
					UiUtil.showToast(R.string.checknumber_3d_hint);
					return;
				}
				if (!UiUtil.isNetAvailable()) {
					UiUtil.showToast(getString(R.string.network_unavailable));
					return;
				}
				final InternationalTicketCtrl ctrl =InternationalTicketCtrl.getInstance();
				contactVO contactVO = new contactVO();
				contactVO._CONTACT_MOBILE = contactMobile;
				contactVO._CONTACT_NAME = contactName;
				String adress = addressEditText.getText().toString().trim();
				String adressMobile = mailerMobileEditText.getText().toString().trim();
				String adressName = mailerNameEditText.getText().toString().trim();
				itineraryVO itineraryVO = new itineraryVO();
				itineraryVO._KC_POST_TYPE = mKcPostType;
				// Express delivery needs an address of at most 50 characters, a mailer mobile and
				// a name, and the mobile must pass isMobile.
				if ("2".equals(mKcPostType)) {
					if (TextUtils.isEmpty(adress)) {
						UiUtil.showToast(R.string.post_adress_not_null);
						return;
					} else if (adress.length() > 50) {
						UiUtil.showToast(R.string.cm_address_limit);
						return;
					}
					if (TextUtils.isEmpty(adressMobile)) {
						UiUtil.showToast(R.string.post_phone_not_null);
						return;
					}if (TextUtils.isEmpty(adressName)) {
						UiUtil.showToast(R.string.post_name_not_null);
						return;
					}else if (!UiUtil.isMobile(adressMobile)) {
						UiUtil.showToast(R.string.post_phone_num_error);
						return;
					} else {
						itineraryVO._ADDRESS = adress;
						itineraryVO._ADDRESSEE_MOBILE = adressMobile;
						itineraryVO._ADDRESSEE_NAME = adressName;
						// _POST_TYPE is set only on the express path; other delivery types leave
						// it unset.
						itineraryVO._POST_TYPE = "3";
					}
				}
				showBookingDialog();
				mThreadId = ctrl.saveOrder(mFlightPriceInfoSeq, m3dCaptcha, contactCaptcha,
						mPassengerInfoList, totalPrice, priceVO, contactVO,
						itineraryVO, new ResponseCallback<saveOrderResultVO>() {

					@Override
					public void onSuccess(saveOrderResultVO response) {
						// _ORDER_RESULT "4" means the fare changed: the new prices are written
						// into mClassInfoVO and the price texts, and the user is asked to
						// resubmit. Any other result leads to payment.
						if ("4".equals(response._ORDER_RESULT)) {
							mWaitBookDialog.dismiss();
							priceVO  priceVO = new priceVO();
							priceVO._ADT_PRICE = response._PRICE_VO._ADT_PRICE;
							priceVO._ADT_TAX = response._PRICE_VO._ADT_TAX;
							priceVO._CHD_PRICE = response._PRICE_VO._CHD_PRICE;
							priceVO._CHD_TAX = response._PRICE_VO._CHD_TAX;
							priceVO._CABIN_CLASS_CODE = response._PRICE_VO._CABIN_CLASS_CODE;
							// The message total is computed from the new prices and the current
							// passenger mix.
							String content = new StringBuilder(getString(R.string.create_order_price_change)).append(totalPrice(priceVO)).toString();
							mClassInfoVO._ADT_PRICE = priceVO._ADT_PRICE;
							mClassInfoVO._ADT_TAX = priceVO._ADT_TAX;
							mClassInfoVO._CHD_PRICE = priceVO._CHD_PRICE;
							mClassInfoVO._CHD_TAX = priceVO._CHD_TAX;
							taxText.setText(new StringBuilder(getString(R.string.jinqian)).append(UiUtil.valueFormat(mClassInfoVO._ADT_TAX)).toString());
							priceText.setText(new StringBuilder(getString(R.string.jinqian)).append(UiUtil.valueFormat(mClassInfoVO._ADT_PRICE)).toString());
							// The total shown must be refreshed here, because the next
							// surePayButton click reads the amount from this text.
							totalPriceText.setText(new StringBuilder(getString(R.string.rmb)).append(totalPrice(priceVO)).toString());
							showPriceChangeDialog(content,priceVO);

						} else {
							putValueToPay(response);
						}
					}

					@Override
					public void onFailure(SOAPException e) {
						onFailureDeal(e);
					}
				});
				// The cancel button closes the dialog and aborts the saveOrder request by its id.
				mWaitBookDialog.dismiss_Btn
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						mWaitBookDialog.dismiss();
						// 取消
						ctrl.cancelRequest(mThreadId);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Maps each frequent flyer to an order passenger, in list order.
	 */
	private void addPersonParams() {
		for (int i = 0; i < mFrequentFlyerList.size(); i++) {
			passengerVO passengerVO = new passengerVO();
			passengerVO._CREDENTIALS_NUMBER = mFrequentFlyerList
					.get(i)._DOC_NUM;
			passengerVO._CREDENTIALS = mFrequentFlyerList.get(i)._DOC_TYPE;
			passengerVO._TICKET_TYPE = String.valueOf(mFrequentFlyerList.get(i)._PAX_TYPE);
			passengerVO._AGE = getAge(mFrequentFlyerList.get(i)._BIRTHDAY);
			passengerVO._BIRTHDAY = mFrequentFlyerList.get(i)._BIRTHDAY;
			passengerVO._EXPIRATION_DATE = mFrequentFlyerList.get(i)._DOC_VALIDITY;
			passengerVO._SEX = mFrequentFlyerList.get(i)._SEX;
			passengerVO._NATION = mFrequentFlyerList.get(i)._NATIONALITY;
			passengerVO._ISSUE_NATION = mFrequentFlyerList
					.get(i)._DOC_ISSUE_NATION;
			// A frequent flyer number is sent only when present, and then together with plan code
			// "C".
			if (!TextUtils.isEmpty(mFrequentFlyerList.get(i)._FFP_NUM)) {
				passengerVO._CLUB_NUMBER = mFrequentFlyerList.get(i)._FFP_NUM;
				passengerVO._FREQUENT_TRAVEL_PLAN = "C";
			}
			String name = new StringBuilder(String.valueOf(mFrequentFlyerList.get(i)._SURNAME_EN)).append("/")
					.append(mFrequentFlyerList.get(i)._FIRSTNAME_EN).toString();
			// Uppercasing with Locale.ENGLISH keeps names in plain A-Z whatever the device locale;
			// for example, a Turkish locale would otherwise turn "i" into a dotted capital.
			passengerVO._FULL_NAME = name.toUpperCase(Locale.ENGLISH);
			passengerVO._FAMILY_NAME = mFrequentFlyerList
					.get(i)._SURNAME_EN.toUpperCase(Locale.ENGLISH);
			passengerVO._PERSONAL_NAME = mFrequentFlyerList
					.get(i)._FIRSTNAME_EN.toUpperCase(Locale.ENGLISH);
			mPassengerInfoList.add(passengerVO);
		}
	}

	/**
	 * 通过出生日期转化年龄
	 * @param birthday
	 * @return 年龄
	 */
	private String getAge(String birthday) {
		String age = "1";
		// 出生年月日
		try {
			SimpleDateFormat pareser = new SimpleDateFormat("yyyy-MM-dd");
			Date birthda = pareser.parse(birthday);
			Calendar cal = new GregorianCalendar();
			cal.setTime(birthda);
			Calendar now = Calendar.getInstance();
			age = String.valueOf((now.getTimeInMillis() - cal.getTimeInMillis())
					/ 1000L / 60L / 60L / 24L / 365L);
		} catch (ParseException e) {
		}
		return age;
	}



	/**
	 * Saves both cities as common ones, clears the order list, calls exit on the application and
	 * then opens payment with the order number, price, route and passengers.
	 */
	private void putValueToPay(saveOrderResultVO response) {
		try {
			DicDataCityCtrl.getInstance().saveCommonCity(mFlightSearchResultVO._ORG_CITY);
			DicDataCityCtrl.getInstance().saveCommonCity(mFlightSearchResultVO._DST_CITY);
			mWaitBookDialog.dismiss();
			mPassengerInfoList.clear();	//清空乘机人列表
			mSzAirApplication.exit();
			Intent intent = new Intent();
			intent.setClass(this, PaymentActivity.class);
			intent.putExtra("order_num", response._ORDER_NO);
			// intValue drops the fractional part, so 1234.90 is passed as "1234".
			intent.putExtra("order_price",String.valueOf(response._TOTAL_PRICE.intValue()));
			intent.putExtra("hc_type", mFlightSearchResultVO._HC_TYPE);
			intent.putExtra("contact_phone", contactMobileEditText.getText().toString().trim());
			intent.putExtra("start_city", mFlightSearchResultVO._ORG_CITY_NAME);
			intent.putExtra("arrive_city",mFlightSearchResultVO._DST_CITY_NAME);
			PaymentIntegrateItem item = new PaymentIntegrateItem();
			item.entryType = PaymentIntegrateItem.INTERNATION_TYPE;
			item.intern_Info_List = mFlightInfoVO;
			item.intern_Passenger_List = mFrequentFlyerList;
			intent.putExtra("pay_info", item);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * The order list is cleared so that the next attempt rebuilds it from scratch.
	 */
	private void onFailureDeal(SOAPException e) {
		mWaitBookDialog.dismiss();
		mPassengerInfoList.clear();
		UiUtil.showToast(e.getErrorMsg());
	}

	/**
	 * 添加子航程
	 */
	private void addRouteItemView(InternationalFightSubSegment subSegment) {
		View itemView = LayoutInflater.from(this).inflate(
				R.layout.order_pay_route_item_new, null);
		//航班日期
		TextView tv_flight_date = (TextView) itemView
				.findViewById(R.id.tv_flight_date);
		//出发机场
		TextView tv_start_airport = (TextView) itemView
				.findViewById(R.id.tv_start_airport);
		//出发时间
		TextView tv_start_time = (TextView) itemView
				.findViewById(R.id.tv_start_time);
		//到达机场
		TextView tv_end_airport = (TextView) itemView
				.findViewById(R.id.tv_end_airport);
		//到达时间
		TextView tv_end_time = (TextView) itemView
				.findViewById(R.id.tv_end_time);
		//航班号
		TextView tv_flight_no = (TextView) itemView
				.findViewById(R.id.tv_flight_no);
		//机型
		TextView tvPlaneModel = (TextView) itemView.findViewById(R.id.tv_plane_model);
		//是否有餐食
		TextView tvHasFood = (TextView) itemView.findViewById(R.id.tv_has_food);
		if (!TextUtils.isEmpty(subSegment.flightNo)) {
			tv_flight_no.setText(subSegment.flightNo);
		}
		if (!TextUtils.isEmpty(subSegment.depTerm)) {
			tv_start_airport.setText(subSegment.depTerm);
		}
		if (!TextUtils.isEmpty(subSegment.startTime)) {
			tv_start_time.setText(DateUtils.getString(DateUtils.toDate(subSegment.startTime,"MM-dd HH:mm"), "HH:mm"));
		}
		if (!TextUtils.isEmpty(subSegment.arrTerm)) {
			tv_end_airport.setText(subSegment.arrTerm);
		}
		if (!TextUtils.isEmpty(subSegment.endTime)) {
			tv_end_time.setText(DateUtils.getString(	DateUtils.toDate(subSegment.endTime,"MM-dd HH:mm"), "HH:mm"));
		}
		tv_flight_date.setText(dateForEE(subSegment.date));

		bookRouteLayout.addView(itemView);
	}

	/**
	 * 添加去程/返程分隔条
	 */
	private void addRouteItemHeaderView(boolean isGo) {
		View itemView = LayoutInflater.from(this).inflate(
				R.layout.order_pay_route_item_title, null);
		View title_sign = itemView.findViewById(R.id.title_sign);
		TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);
		if (isGo) {
			title_sign.setBackgroundColor(getResources().getColor(
					R.color.bg_order_ticketed));
			tv_title.setText(R.string.inbound);
		} else {
			title_sign.setBackgroundColor(getResources().getColor(R.color.red));
			tv_title.setText(R.string.outbound);
		}
		bookRouteLayout.addView(itemView);
	}

	/**
	 * 添加中间经停信息条
	 */
	private void addRouteItemMiddleView(String city, String time) {
		View itemView = LayoutInflater.from(this).inflate(
				R.layout.order_pay_route_item_middle_stop, null);
		TextView title_sign = (TextView) itemView
				.findViewById(R.id.tv_stop_info);
		title_sign.setText(getString(R.string.msg_transfer_stop, city, time));
		bookRouteLayout.addView(itemView);
	}

	/**
	 * 添加尾部乘机人，总价，同时放着修改退改签的show按钮
	 */
	private void addRouteItemBottomView(final classInfoVO classInfoVO) {
		View itemView = LayoutInflater.from(this).inflate(
				R.layout.order_pay_route_item_bottom, null);
		TextView tv_ticket_total_price = (TextView) itemView
				.findViewById(R.id.tv_ticket_total_price);
		Button alterTicketsButton = (Button) itemView.findViewById(R.id.alterTicketsButton);
		priceText.setText(new StringBuilder(getString(R.string.jinqian)).append(UiUtil.valueFormat(mClassInfoVO._ADT_PRICE)).toString());
		taxText.setText(new StringBuilder(getString(R.string.jinqian)).append(UiUtil.valueFormat(mClassInfoVO._ADT_TAX)).toString());
		double classPrice = mClassInfoVO._ADT_PRICE;
		double feePrice = mClassInfoVO._ADT_TAX;
		String totalPric = getString(R.string.label_total_money,
				UiUtil.valueFormat(classPrice),
				UiUtil.valueFormat(feePrice),
				UiUtil.valueFormat(classPrice + feePrice));
		tv_ticket_total_price.setText(totalPric);
		alterTicketsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showTicketDialog(new StringBuilder(String.valueOf(classInfoVO._CHANGE_REFUND)).toString());
			}
		});
		bookRouteLayout.addView(itemView);
	}

	/**
	 * 添加乘机人条目
	 */
	private void addFlyingPersonItemView(final frequentFlyerVO frequentFlyer, final int position) {
		View itemView = LayoutInflater.from(this).inflate(R.layout.international_flying_person_item, null);
		final LinearLayout deleteopportunityLayout = (LinearLayout) itemView.findViewById(R.id.deleteopportunityLayout);
		Button deleteopportunityButton = (Button) itemView.findViewById(R.id.deleteopportunityButton);
		final RelativeLayout opportunityLayout = (RelativeLayout) itemView.findViewById(R.id.opportunityLayout);
		TextView opportunityNameText = (TextView) itemView.findViewById(R.id.opportunityNameText);
		TextView opportunityNumText = (TextView) itemView.findViewById(R.id.opportunityNumText);
		opportunityNameText.setText(new StringBuilder(String.valueOf(frequentFlyer._SURNAME_EN)).append("/").append(frequentFlyer._FIRSTNAME_EN).toString());
		opportunityNumText.setText(frequentFlyer._DOC_NUM);
		showDelete(opportunityLayout, deleteopportunityLayout,
				frequentFlyer._DELETE_ABLE, frequentFlyer._UPDATE_ABLE, position);
		deleteopportunityButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int size;
				try {
					// Clears the _SELECTED flag on the matching application-wide entry, so the
					// picker no longer shows the deleted passenger as chosen.
					for (int i = 0; i < mSzAirApplication.mInternationalFrequentFlyerList.size(); i++) {
						if (mSzAirApplication.mInternationalFrequentFlyerList.get(i)._TEMP.equals(frequentFlyer._TEMP)) {
							mSzAirApplication.mInternationalFrequentFlyerList
							.get(i)._SELECTED = "";
						}
					}
					mFrequentFlyerList.remove(frequentFlyer);
					flyingPersonLayout.removeAllViews();
				} catch (Exception e) {
					e.printStackTrace();
				}
				size = mFrequentFlyerList.size();
				// When the last passenger is deleted, no rows are rebuilt to reset the total, so
				// it is set to zero here.
				if (size == 0) {
					totalPriceText.setText(new StringBuilder(getString(R.string.rmb)).append(String.valueOf(0)).toString());
				}
				for (int i = 0; i < size; i++) {
					addFlyingPersonItemView(mFrequentFlyerList.get(i), i);
				}
			}
		});
		if (mFrequentFlyerList.isEmpty()) {
			totalPriceText.setText(new StringBuilder(getString(R.string.rmb)).append(String.valueOf(0)).toString());
		} else {
			priceVO priceVO = new priceVO();
			priceVO._ADT_PRICE = mClassInfoVO._ADT_PRICE;
			priceVO._ADT_TAX = mClassInfoVO._ADT_TAX;
			priceVO._CHD_PRICE = mClassInfoVO._CHD_PRICE;
			priceVO._CHD_TAX = mClassInfoVO._CHD_TAX;
			totalPriceText.setText(new StringBuilder(getString(R.string.rmb)).append(totalPrice(priceVO)).toString());
		}
		flyingPersonLayout.addView(itemView);
	}

	/**
	 * 根据价格计算总价
	 */
	private String totalPrice(priceVO priceVO) {
		int adultNum = 0;
		int childNum = 0;
		for (int j = 0; j < mFrequentFlyerList.size(); j++) {
			if (UIConstants.PAX_child.equals(mFrequentFlyerList.get(j)._PAX_TYPE)) {
				childNum++;
			} else {
				adultNum++;
			}
		}
		String totalPrice = UiUtil.valueFormat(adultNum
				* (priceVO._ADT_PRICE + priceVO._ADT_TAX)
				+ childNum
				* (priceVO._CHD_PRICE + priceVO._CHD_TAX));
		return totalPrice;
	}

	/**
	 * Rows where both isDelete and isUpdate are false ignore gestures. Otherwise a swipe left of
	 * more than 20px reveals delete, a swipe right of more than 20px hides it again, and a smaller
	 * movement while delete is hidden opens the edit screen for this position.
	 */
	private void showDelete(final RelativeLayout opportunityLayout,
			final LinearLayout deleteopportunityLayout,
			final boolean isDelete, final boolean isUpdate, final int position) {
		opportunityLayout.setOnTouchListener(new View.OnTouchListener() {
			// Per-row state, since each row gets its own listener instance.
			boolean isShowDelete;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// 记录初始点X
					mLastX = (int) event.getX();
					break;

				case MotionEvent.ACTION_UP:
					if (isShowDelete) {
						if (event.getX() - mLastX > 20f) {
							// 返回
							Animation anim = AnimationUtils.loadAnimation(
									InternationalBookingActivity.this,
									R.anim.delete_btn_hide);
							anim.setFillAfter(true);
							anim.setInterpolator(new OvershootInterpolator(2f));
							opportunityLayout.startAnimation(anim);
							opportunityLayout
							.bringToFront();
							isShowDelete = false;
						}
					} else {
						if ( isDelete || isUpdate) {
							if (event.getX() - mLastX < -20f) {
								Animation anim = AnimationUtils.loadAnimation(
										InternationalBookingActivity.this,
										R.anim.delete_btn_show);
								anim.setFillAfter(true);
								anim.setInterpolator(new OvershootInterpolator(
										2f));
								opportunityLayout.startAnimation(anim);
								deleteopportunityLayout
								.bringToFront();
								isShowDelete = true;
							} else {
								// 未动
								mAlterPosition = position;
								Intent intentAlter = new Intent();
								intentAlter.setClass(InternationalBookingActivity.this, InternationalFrequentFlyerActivity.class);
								intentAlter.putExtra("type", 1);
								intentAlter.putExtra("passenger", (Serializable)mFrequentFlyerList.get(position));	//修改时，传递乘机人信息到乘机人详情
								InternationalBookingActivity.this.startActivityForResult(intentAlter,ALTER_PASSENGER);
							}
						}
					}
					break;
				default:
					break;
				}
				// Returning true consumes every touch, so the row also gets the ACTION_UP for its
				// own ACTION_DOWN.
				return true;
			}
		});
	}

	/**
	 * 日期格式化
	 */
	private String dateForEE(String date) {
		SimpleDateFormat formatterDate = new SimpleDateFormat(
				getString(R.string.date_format2));
		Date d = null;
		try {
			d = formatterDate.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		SimpleDateFormat formatterWeek = new SimpleDateFormat(
				getString(R.string.date_format5));
		return formatterWeek.format(d);
	}

	/**
	 * 显示加载款
	 */
	private void showBookingDialog() {
		mWaitBookDialog = new WaitingDialogFullScreen(this);
		mWaitBookDialog.setCancelable(false);
		mWaitBookDialog.hideCancel();
		mWaitBookDialog.show();
	}

	/**
	 * 显示加载款
	 */
	private void showLoadingDialog() {
		mWaitLoadingDialog = new WaitingDialogFullScreen(this);
		mWaitLoadingDialog.setCancelable(false);
		mWaitLoadingDialog.show();
		mWaitLoadingDialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mWaitLoadingDialog.dismiss();
				memberContactCtrl.cancelRequest(mThreadIdContact);
				finish();
			}
		});
	}

	/**
	 * 关闭加载框
	 */
	private void dismissLoadingDialog() {
		if (null != mWaitLoadingDialog && mWaitLoadingDialog.isShowing()) {
			mWaitLoadingDialog.dismiss();
		}
	}

	/**
	 * 退改签说明
	 */
	private void showTicketDialog(String content) {
		mTicketDialog = new CustomDialog(InternationalBookingActivity.this);
		mTicketDialog.setHeadTitleText(getString(R.string.alter_instruction));
		mTicketDialog.setDialogTitleImage(R.drawable.person2);
		mTicketDialog.setDialogTitleText(getString(R.string.alter_instruction));
		mTicketDialog.setDialogContent(content, 0, 3);
		mTicketDialog.setLeftListener(null, 0, mSureListener);
		mTicketDialog.setCancelable(false);
		mTicketDialog.show();
	}

	/**
	 * 价格变化提示
	 */
	private void showPriceChangeDialog(String content, priceVO priceVO) {
		mPriceChangeDialog = new CustomDialog(InternationalBookingActivity.this);
		mPriceChangeDialog.setHeadTitleText(getString(R.string.notice));
		mPriceChangeDialog.setDialogTitleImage(R.drawable.alert_msg2x);
		mPriceChangeDialog.setDialogTitleText(getString(R.string.notice));
		mPriceChangeDialog.setDialogContent(content, 0, 3);
		mPriceChangeDialog.setLeftListener(null, 0, setReCreateListener(priceVO));
		mPriceChangeDialog.setRightListener(getString(R.string.btn_cancel), 0, mSureChangeListener);
		mPriceChangeDialog.setCancelable(false);
		mPriceChangeDialog.show();
	}

	/**
	 * 设置接受改变，下订单
	 */
	private View.OnClickListener setReCreateListener(final priceVO price) {
		final View.OnClickListener sureReCreateListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPriceChangeDialog.dismiss();
				priceVO priceVO = new priceVO();
				priceVO._ADT_PRICE = price._ADT_PRICE;
				priceVO._ADT_TAX = price._ADT_TAX;
				priceVO._CHD_PRICE = price._CHD_PRICE;
				priceVO._CHD_TAX = price._CHD_TAX;
				priceVO._CABIN_CLASS_CODE = price._CABIN_CLASS_CODE;
				createOrder(priceVO,totalPrice(priceVO));
			}
		};
		return sureReCreateListener;
	}

	@Override
	public void backListener() {
		// Clears the selection before leaving, so the passenger picker starts empty next time.
		headTitleBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearPassenger(); // 清空选中的内容
				finish();
			}
		});
	}

	@Override
	public void indexListener() {
		headTitleIndexButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clearPassenger();// 清空选中的内容
				mSzAirApplication.exit();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press acts; the method returns false for every key, including back.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			clearPassenger(); // 清空选中的内容
			finish();
		}
		return false;
	}

	/**
	 * Resets _SELECTED on every application-wide frequent flyer and empties the local list and its
	 * rows.
	 */
	private void clearPassenger() {
		for (int i = 0; i < mSzAirApplication.mInternationalFrequentFlyerList.size(); i++) {
			mSzAirApplication.mInternationalFrequentFlyerList
			.get(i)._SELECTED = "";
		}
		mFrequentFlyerList.clear();
		flyingPersonLayout.removeAllViews();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Also runs on destroy, so the shared selection is reset however the page ends.
		clearPassenger();
	}
}
