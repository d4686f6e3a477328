/*
 * Drives a login screen that accepts a mobile number plus either a password or an SMS captcha,
 * chosen with a segmented control that reconfigures the second input field. Login validates input,
 * shows a cancellable waiting dialog and calls the member controller. On success it stores the
 * member response in the application singleton, saves the remember and auto-login choices to
 * shared preferences, and routes to the screen named by the "exemptlogin_function_call" intent
 * extra. That same extra decides whether a skip-login button appears and what it opens. Callbacks
 * share mSegmentText for the current mode and mThreadId for cancelling the request, and saved
 * credentials are decrypted back into the fields when the screen is created.
 */
package com.neusoft.szair.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberBaseCtrl;
import com.neusoft.szair.control.PhoneCaptchaCtrl;
import com.neusoft.szair.model.encrypt.CryptUtility;
import com.neusoft.szair.model.encrypt.MD5Util;
import com.neusoft.szair.model.memberbase.queryRespVO;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.newui.fullchannel.searchFullchannelResultVO;
import com.neusoft.szair.model.phonecaptcha.sendPhoneCaptchaRespVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.CustomerActivity;
import com.neusoft.szair.ui.common.SegmentButton;
import com.neusoft.szair.ui.common.TimeCount;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.UpdateDialog;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.flightcheckin.FlightCheckInActivity;
import com.neusoft.szair.ui.newui.NewHomePageActivity;
import com.neusoft.szair.ui.newui.NewHomePageNoAuthActivity;
import com.neusoft.szair.ui.newui.TravelOrderActivity;
import com.neusoft.szair.ui.newui.member.PhoenixActivity;
import com.neusoft.szair.ui.newui.member.UserAuthPhoenixActivity;
import com.neusoft.szair.ui.ordermanagement.NoLoginOrderSearchActivity;
import com.neusoft.szair.ui.ticketbooking.BookingActivity;
import com.neusoft.szair.ui.ticketbooking.InternationalBookingActivity;
import com.neusoft.szair.ui.ticketbooking.NoLoginBooking;
import com.neusoft.szair.util.CacheUtil;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The class implements the checked-change listener only for the auto-login box, so that checking
 * it can force remember-password on.
 */
@SuppressLint("SimpleDateFormat")
public class LoginActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

	private TextView Register_Btn;
	private EditText UserName;
	private EditText PassWord;
	private LinearLayout GetFocus;
	private MyOnClickListener mClickListener = new MyOnClickListener();
	private TextView RetrievePassword_Btn;
	private Button login_loginBtn;
	private CheckBox login_radio_autologin;
	private CheckBox login_radio_rememberpassword;
	/**
	 * These request codes are compared against the intent extra read in init. The same code picks
	 * both the skip-login button text and the screen opened after a successful login.
	 */
	private static final int EXEMPTLOGIN_BOOKING = 201;
	private static final int INTERNATIONAL_BOOKING = 202;
	public static final int EXEMPTLOGIN_ORDER_SEARCH = 200;
	public static final int EXEMPTLOGIN_HOME = 203;
	private static final int EXEMPTLOGIN_CHECKIN = 210;
	public static final int MEMBER_PHONEIX = 204;
	/**
	 * init overwrites this with -1 when the extra is absent. -1 matches no branch, so the skip
	 * button stays invisible and a successful login just toasts and finishes.
	 */
	private int exemptLoginFunction = 0;
	private Button exemptlogin;
	private WaitingDialogFullScreen dialog = null;
	private MemberBaseCtrl memberBaseCtrl;
	/**
	 * This holds the handle returned by memberBaseCtrl.login. The waiting dialog's dismiss button
	 * passes it to cancelRequest.
	 */
	private String mThreadId;
	private Handler mHandler = new Handler();
	private UpdateDialog mUpdateDialog;
	private CustomDialog mDialog, mMsgDialog;
	/**
	 * It stays 0 unless the international skip-login path sets it to 1. mSureListener forwards it
	 * as "ticket_type".
	 */
	private int mTicketType;
	private ImageView login_title_img, login_title_kock;
	private SegmentButton segmentButton;
	/**
	 * This holds the label of the active segment and is compared against the two string resources.
	 * Both the focus listener and the segment listener branch on it, so it must always equal one
	 * of those labels.
	 */
	private String mSegmentText;
	private Button getNumberButton;
	private View login_radio_group;
	/**
	 * getLoginCheckNum creates a new timer on every captcha request.
	 */
	private TimeCount mTimeCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.user_login_activity, getString(R.string.user_login));
		init();
		// This must run after init. The username text watcher is then already attached, and
		// resetUsernameAndPassword sets the name before the password so the watcher's clearing
		// does not wipe the restored password.
		resetUsernameAndPassword();
	}

	private void init() {
		// Registers this activity in the application's activity list.
		SzAirApplication.getInstance().addActivity(this);
		Register_Btn = (TextView) findViewById(R.id.register_Btn);
		RetrievePassword_Btn = (TextView) findViewById(R.id.comebackpassword);
		GetFocus = (LinearLayout) findViewById(R.id.getfocus);
		UserName = (EditText) this.findViewById(R.id.username);
		PassWord = (EditText) this.findViewById(R.id.password);
		login_loginBtn = (Button) findViewById(R.id.login_loginBtn);
		login_radio_rememberpassword = (CheckBox) findViewById(R.id.login_radio_rememberpassword);
		login_radio_autologin = (CheckBox) findViewById(R.id.login_radio_autologin);
		exemptlogin = (Button) findViewById(R.id.exemptlogin);
		login_title_img = (ImageView) findViewById(R.id.login_title_img);
		login_title_kock = (ImageView) findViewById(R.id.login_title_kock);
		segmentButton = (SegmentButton) findViewById(R.id.segment_button);
		login_radio_group = findViewById(R.id.login_radio_group);
		getNumberButton = (Button) findViewById(R.id.login_sendcheck_number);
		// 第一次默认密码登录
		mSegmentText = getString(R.string.password_hint);
		hidePhoneButton();

		memberBaseCtrl = MemberBaseCtrl.getInstance();

		UserName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Focus swaps the field background and lifts the user icon. Losing focus reverses
				// both.
				if (hasFocus) {
					UserName.setBackgroundResource(R.drawable.login_text2x);
					setLoginUpAnimal(login_title_img);
				} else {
					UserName.setBackgroundResource(R.drawable.lle);
					setLoginDownAnimal(login_title_img);
				}

			}
		});
		PassWord.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// The lock icon animates in both modes, but the background drawable depends on
					// the mode. If mSegmentText matched neither label, nothing would change.
					if (getString(R.string.password_hint).equals(mSegmentText)) {
						PassWord.setBackgroundResource(R.drawable.login_text2x);
						setLoginUpAnimal(login_title_kock);
					} else if (getString(R.string.password_hint_number).equals(mSegmentText)) {
						PassWord.setBackgroundResource(R.drawable.password_focus);
						setLoginUpAnimal(login_title_kock);
					}

				} else {
					if (getString(R.string.password_hint).equals(mSegmentText)) {
						PassWord.setBackgroundResource(R.drawable.lle);
						setLoginDownAnimal(login_title_kock);
					} else if (getString(R.string.password_hint_number).equals(mSegmentText)) {
						PassWord.setBackgroundResource(R.drawable.password);
						setLoginDownAnimal(login_title_kock);
					}

				}

			}
		});

		exemptlogin.setOnClickListener(mClickListener);
		Register_Btn.setOnClickListener(mClickListener);
		RetrievePassword_Btn.setOnClickListener(mClickListener);
		login_loginBtn.setOnClickListener(mClickListener);
		login_radio_autologin.setOnCheckedChangeListener(this);
		getNumberButton.setOnClickListener(mClickListener);

		// The default of -1 is used when the caller passed no extra.
		exemptLoginFunction = getIntent().getIntExtra("exemptlogin_function_call", -1);
		if (exemptLoginFunction == EXEMPTLOGIN_ORDER_SEARCH) {
			exemptlogin.setVisibility(View.VISIBLE);
			exemptlogin.setText(getString(R.string.exemptlogin_search));
		} else if (exemptLoginFunction == EXEMPTLOGIN_BOOKING) {
			exemptlogin.setVisibility(View.VISIBLE);
			exemptlogin.setText(getString(R.string.exemptlogin_booking));
		} else if (exemptLoginFunction == INTERNATIONAL_BOOKING) {
			exemptlogin.setVisibility(View.VISIBLE);
			exemptlogin.setText(getString(R.string.exemptlogin_booking));
		} else {
			// INVISIBLE rather than GONE keeps the button's layout space.
			exemptlogin.setVisibility(View.INVISIBLE);
		}

		UserName.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any edit to the username, including the programmatic setText during restore,
				// empties the password. A remembered password therefore never stays paired with a
				// different account.
				PassWord.setText("");
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		segmentButton.setOnCheckedChangeListener(new SegmentButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(int position, Button button) {
				// 修改焦点Edit类型以及实现逻辑
				if (getString(R.string.password_hint).equals(button.getText().toString())) {
					PassWord.clearFocus();
					// Password mode allows up to 50 characters and masks the input.
					PassWord.setFilters(new InputFilter[] { new InputFilter.LengthFilter(50) });
					// The field is cleared only when switching away from the other mode. Tapping
					// the already active segment keeps the typed text.
					if (getString(R.string.password_hint_number).equals(mSegmentText)) {
						PassWord.setText("");
					}
					PassWord.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_PASSWORD);
					mSegmentText = getString(R.string.password_hint);
					PassWord.setHint(getString(R.string.login_hint_password));
					// The remember and auto-login options are shown only in password mode.
					login_radio_group.setVisibility(View.VISIBLE);
					getNumberButton.setVisibility(View.GONE);
					PassWord.setBackgroundResource(R.drawable.lle);
				} else if (getString(R.string.password_hint_number).equals(button.getText().toString())) {
					PassWord.clearFocus();
					// Captcha mode caps input at 10 characters with plain text. Login still
					// validates with the limits 6 and 16, so a captcha must also satisfy that
					// check.
					PassWord.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
					if (getString(R.string.password_hint).equals(mSegmentText)) {
						PassWord.setText("");
					}
					PassWord.setInputType(InputType.TYPE_CLASS_TEXT);
					mSegmentText = getString(R.string.password_hint_number);
					login_radio_group.setVisibility(View.INVISIBLE);
					PassWord.setHint(getString(R.string.password_hint_number));
					getNumberButton.setVisibility(View.VISIBLE);
					PassWord.setBackgroundResource(R.drawable.password);
				}
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A touch that no child view consumes hides the keyboard and moves focus to the GetFocus
		// layout. The edit fields then lose focus, which plays their down animations.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(UserName.getWindowToken(), 0); // 强制隐藏键盘
		GetFocus.requestFocus();
		return super.onTouchEvent(event);
	}


	private void showLoginDialog(final String email, final String password) {
		// The dialog is built lazily once and reused. The isShowing guard prevents a second show
		// while it is open.
		if (null == mUpdateDialog) {
			mUpdateDialog = new UpdateDialog(LoginActivity.this);
			mUpdateDialog.setDialogTitleText(getString(R.string.login_e_fan_title));
			mUpdateDialog.setDialogTitleImage(R.drawable.alert_msg2x);
			mUpdateDialog.setDialogContent(getString(R.string.login_e_fan_dialog_msg), 18, Gravity.CENTER);
			mUpdateDialog.setLeftListener(getString(R.string.btn_sure), 0, new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mUpdateDialog.dismiss();
					Intent intent = new Intent(LoginActivity.this, LoginCheckActivity.class);
					String encodePassword = null;
					try {
						// The key is "szair-" plus the current date in yyyy-MM-dd, so it changes
						// each day. The MD5 of the password is encrypted with that key and then
						// base64 encoded.
						String key = "szair-" + new SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().getTime());
						byte[] passwordByte = CryptUtility.encrypt(MD5Util.MD5Encode(password).getBytes(), key.getBytes());
						encodePassword = CryptUtility.base64Encode(passwordByte);
						// Line breaks inserted by the base64 encoder are stripped so the value
						// travels as one line.
						encodePassword = encodePassword.replaceAll("\n", "");
					} catch (Exception e) {

					}
					// If encryption threw, encodePassword is still null and is passed as a null
					// extra.
					intent.putExtra("login_name_key", email);
					intent.putExtra("password_key", encodePassword);
					LoginActivity.this.startActivity(intent);
				}
			});

			mUpdateDialog.setRightListener(getString(R.string.btn_cancel), 0, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mUpdateDialog.dismiss();
				}
			});
			mUpdateDialog.setCancelable(false);
		}

		if (!mUpdateDialog.isShowing()) {
			mUpdateDialog.show();
		}
	}

	/**
	 * 保存用户名和密码以及是否记住密码 是否自动登录
	 * 
	 */
	private void savaUserInfo(String loginName, String password) {

		// Mode 0 is Context.MODE_PRIVATE.
		SharedPreferences.Editor editorUser = getSharedPreferences("user_password", 0).edit();
		// 保存用户名和密码
		String encodePassword = CryptUtility.encrypt(loginName, password);
		if (login_radio_rememberpassword.isChecked()) {
			editorUser.putBoolean("isSave", true);
			editorUser.putString("userName", loginName);
			editorUser.putString("password", encodePassword);
		} else {
			// When remember-password is off, the stored name and password are blanked and isSave
			// is false.
			editorUser.putBoolean("isSave", false);
			editorUser.putString("userName", "");
			editorUser.putString("password", "");
		}
		// commit writes synchronously before the auto-login file is touched.
		editorUser.commit();

		SharedPreferences.Editor editorAuto = getSharedPreferences("auto_login", 0).edit();
		// The auto-login file keeps its own copy of the name and encrypted password, written only
		// when the box is checked.
		if (login_radio_autologin.isChecked()) {
			editorAuto.putBoolean("isAutoLogin", true);
			editorAuto.putString("userName", loginName);
			editorAuto.putString("password", encodePassword);
		} else {
			editorAuto.putBoolean("isAutoLogin", false);
		}
		editorAuto.commit();

	}

	private void showBookingDialog() {
		// A new dialog is built on every call. The listeners reach it through the mDialog field.
		mDialog = new CustomDialog(this);
		mDialog.setHeadTitleText(getString(R.string.exemptlogin_booking));
		mDialog.setDialogTitleImage(R.drawable.alert_msg2x);
		mDialog.setDialogTitleText(getString(R.string.notice));
		mDialog.setDialogContent(getString(R.string.no_login_booking), 0, Gravity.LEFT);
		mDialog.setLeftListener(null, 0, mSureListener);
		mDialog.setRightListener(getString(R.string.btn_cancel), 0, mCancelListener);
		mDialog.setCancelable(false);
		mDialog.show();
	}

	private View.OnClickListener mSureListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mDialog.dismiss();
			Intent intent = new Intent(LoginActivity.this, NoLoginBooking.class);
			// This is 0 for domestic booking and 1 after the international skip-login path.
			intent.putExtra("ticket_type", mTicketType);
			startActivity(intent);
		}
	};
	private View.OnClickListener mCancelListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mDialog.dismiss();
		}
	};

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Checking auto-login also checks remember-password. Unchecking does nothing, so
		// remember-password can stay on alone.
		if (isChecked) {
			login_radio_rememberpassword.setChecked(true);
		}
	}

	private void getLoginCheckNum() {
		// The countdown runs 60 s in 1 s ticks. It is created even when the number later fails
		// validation.
		mTimeCount = new TimeCount(60000L, 1000L);
		mTimeCount.initTimeView(getNumberButton);
		String phoneNum = UserName.getText().toString();
		// The null test never fires because toString never returns null. UiUtil.isMobile is the
		// real gate.
		if (phoneNum != null && UiUtil.isMobile(phoneNum)) {
			// The button stays disabled during the request. onFailure re-enables it, while on
			// success mRunnable re-enables it after 60000 ms, matching the timer length.
			getNumberButton.setEnabled(false);
			PhoneCaptchaCtrl.getInstance().fetchCaptchaForLogin(phoneNum, new ResponseCallback<sendPhoneCaptchaRespVO>() {
				@Override
				public void onSuccess(sendPhoneCaptchaRespVO response) {
					getNumberButton.setBackgroundResource(R.drawable.login_get_num_unable);
					// A captcha login clears both persistence options, so the one-time code is not
					// saved by savaUserInfo.
					login_radio_rememberpassword.setChecked(false);
					login_radio_autologin.setChecked(false);
					mTimeCount.start();
					mHandler.postDelayed(mRunnable, 60000);
					// The notice dialog is built once and shown again on later successful
					// requests.
					if (mMsgDialog == null) {
						mMsgDialog = new CustomDialog(LoginActivity.this);
						mMsgDialog.setHeadTitleText(getString(R.string.checknumber_title));
						mMsgDialog.setDialogTitleImage(R.drawable.alert_msg2x);
						mMsgDialog.setDialogTitleText(getString(R.string.notice));
						int greenColor = LoginActivity.this.getResources().getColor(R.color.light_bule);
						mMsgDialog.setDialogContentColor(getString(R.string.nologin_check_hint), 0, Gravity.LEFT, greenColor, 20, 23);
						mMsgDialog.setLeftListener(null, 0, new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								mMsgDialog.dismiss();
							}
						});
						mMsgDialog.setCancelable(false);
					}
					mMsgDialog.show();
				}

				@Override
				public void onFailure(SOAPException e) {
					getNumberButton.setEnabled(true);
					// When the server gives no message, a generic retry toast is shown instead.
					if (TextUtils.isEmpty(e.getErrorMsg())) {
						UiUtil.showToast(R.string.login_getchecknumber_again);
					} else {
						UiUtil.showToast(e.getErrorMsg());
					}
				}
			});
		} else {
			UiUtil.showToast(R.string.check_usre_phonefromat);
		}
	}

	@SuppressWarnings("static-access")
	private void resetUsernameAndPassword() {
		SharedPreferences preferences = getSharedPreferences("user_password", 0);
		String userName = preferences.getString("userName", null);
		String password = preferences.getString("password", null);
		// Decryption runs only when a password was stored, using the stored userName, which may be
		// null.
		if (password != null) {
			password = CryptUtility.decrypt(userName, password);
		}
		boolean isSave = preferences.getBoolean("isSave", false);
		if (!TextUtils.isEmpty(userName)) {
			UserName.setText(userName);
		} else {
			UserName.setText("");
		}
		if (!TextUtils.isEmpty(password)) {
			PassWord.setText(password);
		} else {
			PassWord.setText("");
		}
		// When isSave is false, both fields are emptied even if values were read.
		if (isSave) {
			login_radio_rememberpassword.setChecked(true);
		} else {
			login_radio_rememberpassword.setChecked(false);
			UserName.setText("");
			PassWord.setText("");
		}
	}

	private void showDialog() {
		// A new waiting dialog is created per login. Its dismiss button also cancels the pending
		// request identified by mThreadId.
		dialog = new WaitingDialogFullScreen(this);
		dialog.setCancelable(false);
		dialog.show();
		dialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				memberBaseCtrl.cancelRequest(mThreadId);
			}
		});

	}

	class MyOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// All clicks are dispatched by view id.
			switch (v.getId()) {
			case R.id.login_sendcheck_number:
				getLoginCheckNum();
				break;
			case R.id.login_loginBtn:
				// The name is trimmed but the password is not, so spaces count toward its length
				// check.
				final String loginName = UserName.getText().toString().trim();
				final String password = PassWord.getText().toString();

				// 登录前校验
				if (UiUtil.commonCheck(LoginActivity.this, loginName, getString(R.string.check_usre_namenull), false, 0, 50, null)) {

					// Only login names that pass UiUtil.isMobile are sent, always with registWay
					// "MOBILE".
					if (UiUtil.isMobile(loginName)) {
						String registWay = "MOBILE";
						// 登录前校验
						if (UiUtil.commonCheck(LoginActivity.this, password, getString(R.string.check_usre_passnull), false, 6, 16,
								null)) {
							// The network is checked before showDialog, so no waiting dialog
							// appears when offline.
							if (!UiUtil.isNetAvailable()) {
								UiUtil.showToast(getString(R.string.network_unavailable));
								return;
							}
							showDialog();

							// Segment position 0 means password login. Any other position sends
							// the field's text as a captcha.
							boolean byPassword = segmentButton.getPosition() == 0 ? true : false;
							// The returned handle is kept so the waiting dialog can cancel this
							// request.
							mThreadId = memberBaseCtrl.login(loginName, password, byPassword, registWay,
									new ResponseCallback<queryRespVO>() {

										/*
										 * (non-Javadoc)
										 * 
										 * @see
										 * com.neusoft.szair.asynctask.ResponseCallback
										 * #onSuccess(java.lang.Object)
										 */
										@Override
										public void onSuccess(queryRespVO response) {
											// Reports the login to the two analytics libraries
											// using the returned user id.
											TalkingDataAppCpa.onLogin(response._VIP._VIPDETAILS._USER_ID);
											TCAgent.onEvent(LoginActivity.this, getString(R.string.td_event_login),
													getString(R.string.td_lable_login_success));
											SzAirApplication szAirApplication = SzAirApplication.getInstance();
											// The member data is stored in the application
											// singleton before routing. The MEMBER_PHONEIX branch
											// reads it back.
											szAirApplication.setWrappedQueryRespVO(response._VIP);
											szAirApplication.setUserId(response._VIP._VIPDETAILS._USER_ID);
											szAirApplication.loginName = loginName;
											// Credential, member and address data are stored only
											// when the CRM id is non-empty. Otherwise those
											// application fields keep whatever they held before.
											if (!TextUtils.isEmpty(response._VIP._VIPDETAILS._CLKCRM_ID)) {
												szAirApplication.setCredentialList(response._CREDENTIAL_LIST);
												szAirApplication.setMemberInfoVo(response._MEMBER);
												szAirApplication.setmAddressVo(response._ADDRESS);
											}
											// The Phoenix flag is true only when the response flag
											// is exactly "1".
											szAirApplication.setRegistPhoenix("1".equals(response._CRM_FREQUENT_FLYER_FLAG));
											// Preferences are saved only after a successful login.
											// In captcha mode the saved "password" is the captcha
											// text, unless the boxes were cleared by a captcha
											// request.
											savaUserInfo(loginName, password);
											// Each request code opens its target screen and
											// finishes this activity. A code that matches nothing
											// falls to a toast and finish.
											if (exemptLoginFunction == EXEMPTLOGIN_BOOKING) {
												Intent intent = new Intent();
												intent.setClass(LoginActivity.this, BookingActivity.class);
												startActivity(intent);
												finish();
											} else if (exemptLoginFunction == INTERNATIONAL_BOOKING) {
												Intent intent = new Intent();
												intent.setClass(LoginActivity.this, InternationalBookingActivity.class);
												startActivity(intent);
												finish();
											} else if (exemptLoginFunction == EXEMPTLOGIN_ORDER_SEARCH) {
												Intent intent = new Intent();
												intent.setClass(LoginActivity.this, TravelOrderActivity.class);
												startActivity(intent);
												finish();
											} else if (exemptLoginFunction == EXEMPTLOGIN_CHECKIN) {// 航班值机
												Intent intentCheckin = new Intent();
												intentCheckin.setClass(LoginActivity.this, FlightCheckInActivity.class);
												startActivity(intentCheckin);
												finish();
											} else if (exemptLoginFunction == 211) {// 客户服务
												Intent intentCustomer = new Intent();
												intentCustomer.setClass(LoginActivity.this,
														CustomerActivity.class);
												startActivity(intentCustomer);
												finish();
											} else if (exemptLoginFunction == EXEMPTLOGIN_HOME) {
												Intent intent = new Intent();
												String identifyType = response._VIP._VIPDETAILS._IDENTIFY_TYPE;
												// SAFE判断
												if ("1".equals(identifyType) || "2".equals(identifyType)
														|| !TextUtils.isEmpty(response._VIP._VIPDETAILS._CLKCRM_ID)) {
													intent.setClass(LoginActivity.this, NewHomePageActivity.class);
												} else {
													intent.setClass(LoginActivity.this,
															NewHomePageNoAuthActivity.class);
												}
												startActivity(intent);
												finish();
											} else if (exemptLoginFunction == MEMBER_PHONEIX) {
												wrappedQueryRespVO mQueryRespVO = SzAirApplication.getInstance()
														.getWrappedQueryRespVO();
												// With a CRM id, the Phoenix screen opens with the
												// miles from the cached search result, or "--" when
												// no cache or flight info exists. Without one, the
												// authorization screen opens with the login mobile.
												if (mQueryRespVO._VIPDETAILS != null
														&& !TextUtils.isEmpty(mQueryRespVO._VIPDETAILS._CLKCRM_ID)) {
													searchFullchannelResultVO mFullchannelResultVO = CacheUtil
															.getSearchFullchannelResultVOUseByHomePage(SzAirApplication
																	.getInstance().getUserId_2());
													if (null != mFullchannelResultVO
															&& null != mFullchannelResultVO._FLIGHT_INFO) {
														Intent intent = new Intent(LoginActivity.this,
																PhoenixActivity.class);
														intent.putExtra("KEY_MILES",
																mFullchannelResultVO._FLIGHT_INFO._SUM_FLIGHT_MILES);
														startActivity(intent);
													} else {
														Intent intent = new Intent(LoginActivity.this,
																PhoenixActivity.class);
														intent.putExtra("KEY_MILES", "--");
														startActivity(intent);
													}
												} else {
													Intent intent = new Intent(LoginActivity.this,
															UserAuthPhoenixActivity.class);
													intent.putExtra("KEY_MOBILE",
															mQueryRespVO._VIPDETAILS._LOGIN_MOBILE);
													startActivity(intent);
												}
												finish();
											} else {
												UiUtil.showToast(R.string.login_success);
												finish();
											}
											// The dialog is dismissed after routing, because
											// finish does not destroy the activity immediately.
											dialog.dismiss();
										}

										/*
										 * (non-Javadoc)
										 * 
										 * @see
										 * com.neusoft.szair.asynctask.ResponseCallback
										 * #onFailure
										 * (com.neusoft.szair.model.soap.SOAPException
										 * )
										 */
										@Override
										public void onFailure(SOAPException e) {
											dialog.dismiss();
											// Failure code 6018 opens showLoginDialog with the
											// entered credentials, leading to LoginCheckActivity.
											// Every other failure shows the server message.
											if ("6018".equals(e.getErrorCode())) {
												showLoginDialog(loginName, password);
											} else {
												UiUtil.showToast(e.getErrorMsg());
											}
										}
									});
						}

					} else {
						UiUtil.showToast(R.string.check_usre_fromat);
					}
				}
				break;
			case R.id.register_Btn:
				Intent intent = new Intent();
				intent.setClass(LoginActivity.this, RegisterActivity.class);
				startActivity(intent);
				break;
			case R.id.comebackpassword:
				Intent intent2 = new Intent();
				intent2.setClass(LoginActivity.this, RetrievePasswordActivity.class);
				startActivity(intent2);
				break;
			case R.id.exemptlogin:
				Intent intent0 = new Intent();
				// Order search opens directly, while both booking codes first ask for
				// confirmation. The international path also sets mTicketType to 1 so
				// NoLoginBooking receives it.
				if (exemptLoginFunction == EXEMPTLOGIN_ORDER_SEARCH) {
					intent0.setClass(LoginActivity.this, NoLoginOrderSearchActivity.class);
					startActivity(intent0);
				} else if (exemptLoginFunction == EXEMPTLOGIN_BOOKING) {
					showBookingDialog();
				} else if (exemptLoginFunction == INTERNATIONAL_BOOKING) {
					mTicketType = 1;
					showBookingDialog();
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 设置当编辑框获取焦点的动画效果 由下到上
	 */
	private void setLoginUpAnimal(View view) {
		Animation anim = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.login_img_up);
		// setFillAfter keeps the icon at its final position after the animation ends.
		anim.setFillAfter(true);// 设置终止样式
		// An overshoot tension of 2.0 makes the icon pass its target and settle back.
		anim.setInterpolator(new OvershootInterpolator(2.0f));
		view.startAnimation(anim);

	}

	/**
	 * 设置当编辑框失去焦点的动画效果 由上到下 和setLoginUpAnimal相反
	 */
	private void setLoginDownAnimal(View view) {
		Animation anim = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.login_img_down);
		anim.setFillAfter(true);
		anim.setInterpolator(new OvershootInterpolator(2.0f));
		view.startAnimation(anim);
	}

	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			// Posted 60000 ms after a successful captcha request, this restores the clickable
			// background and re-enables the button once the countdown has ended.
			getNumberButton.setBackgroundResource(R.drawable.login_get_num_click);
			getNumberButton.setEnabled(true);
		}
	};

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.neusoft.szair.ui.common.BaseActivity#backListener()
	 */
	@Override
	public void backListener() {
		// The title-bar back button runs the same cleanup as the hardware back key.
		headTitleBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				removeFlight();
			}
		});
	}

	private void removeFlight() {
		try {
			// For a "WF" search, the second entry of both the flight list and the class list is
			// removed before leaving. Any exception, such as a null result or a list shorter than
			// two, is only printed, and finally still closes the screen.
			if ("WF".equals(SzAirApplication.getInstance().mFlightSearchResultVO._HC_TYPE)) {
				SzAirApplication.getInstance().mFlightInfoVOList.remove(1);
				SzAirApplication.getInstance().mClassInfoList.remove(1);
			}

		} catch (Exception e) {
			
			e.printStackTrace();
		} finally {
			finish();
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press counts (repeat count 0). super.onKeyDown is never called and false
		// is returned for every key, so closing comes from removeFlight's finish.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			removeFlight();
		}
		return false;
	}
	
}
