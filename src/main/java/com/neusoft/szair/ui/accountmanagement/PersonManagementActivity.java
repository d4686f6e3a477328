/*
 * Shows the logged-in member's profile, lets the user complete missing names, sex, birthday and ID
 * or passport numbers, and lets them change the login mobile with an SMS captcha. onResume calls
 * requestData, which fills the form from the member query and locks the fields already on record.
 * Save runs the checks in onClick, then a confirm dialog hands off to fHomeListener, which sends
 * the update and refreshes the cached profile. The phone path runs get_check_btn, then
 * showCodeDialog, mHomeListener, get_check_srue and finally changeListener, which forces a new
 * login. Both paths share updateMemberReqVOs, mThreadId and the onfousecheck flag.
 */
package com.neusoft.szair.ui.accountmanagement;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberBaseCtrl;
import com.neusoft.szair.control.PhoneCaptchaCtrl;
import com.neusoft.szair.model.memberbase.baseRespVO;
import com.neusoft.szair.model.memberbase.updateMemberReqVO;
import com.neusoft.szair.model.memberbase.vipDocument;
import com.neusoft.szair.model.memberbase.wrappedQueryRespVO;
import com.neusoft.szair.model.phonecaptcha.sendPhoneCaptchaRespVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.CustomDialog;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.login.LoginActivity;
import com.neusoft.szair.util.Log;

import java.lang.Character.UnicodeBlock;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class PersonManagementActivity extends BaseActivity implements
		OnClickListener, OnFocusChangeListener {
	private Button person_birth_text;
	private TextView person_phone_text;
	private Button get_check_btn;
	private Button get_check_srue;
	private ImageView edit_phone_num;
	private Button person_save;
	/**
	 * Request shared by both save paths: person_save replaces it with a fresh instance, while
	 * get_check_srue only sets the phone fields on whatever instance is current.
	 */
	private updateMemberReqVO updateMemberReqVOs = new updateMemberReqVO();
	/**
	 * True once the captcha dialog is confirmed, or when onTouchEvent finds an edited number that
	 * differs from mPhoneNum; it switches onFocusChange between captcha-confirm mode and restore
	 * mode.
	 */
	private Boolean onfousecheck = false;

	private SzAirApplication mSzAirApplication;
	private WaitingDialogFullScreen dialog = null;
	private MemberBaseCtrl memberBaseCtrl;
	private PhoneCaptchaCtrl phoneCaptchaCtrl;
	// 获取中国日期用到的format
	private SimpleDateFormat mSimpleDateFormat1;
	// 请求中的日期format
	private SimpleDateFormat mSimpleDateFormat2;
	/**
	 * Read once in initUI and sent as _USER_ID in updates, while the query and captcha calls read
	 * getUserId_2 again at call time.
	 */
	private String user_id;
	/**
	 * These four start from the member query and are overwritten from the edit texts on save;
	 * fHomeListener reads them to decide which fields to lock.
	 */
	private String mChineseFirst;// 中文姓
	private String mChineseLast;// 中文名
	private String mEnglishFirst;// 英文姓
	private String mEnglishLast;// 英文名
	private String birthday;
	private String voucherNum;
	private String voucherNumHz;
	/**
	 * Login mobile from the member query; it stays null until requestData succeeds.
	 */
	private String mPhoneNum;
	/**
	 * Login name from the query; when it is empty, the mobile is treated as the login, so a phone
	 * change must use a different number.
	 */
	private String mMail;// 验证邮箱
	private String checkNum;
	/**
	 * Id of the latest controller request; the waiting dialog's dismiss button cancels it on both
	 * controllers, since either one may own it.
	 */
	private String mThreadId;

	private RadioGroup pmSexGroup;
	private TextView pmSexText;
	private LinearLayout birthLyout;
	private EditText person_phone_update_edit;

	private EditText sfCardEdit;
	private EditText hzCardEdit;
	private EditText phone_check_edit;

	private RelativeLayout check_num;

	private EditText chineseFirstName;
	private EditText chineseLastName;
	private EditText englishfirstname;
	private EditText englishlastname;
	// 日期查看箭头
	private ImageView dateArrowView;
	private LinearLayout chinesename1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.person_activity, getString(R.string.personal_info));
		initUI();
		setListener();

	}

	private void setListener() {
		edit_phone_num.setOnClickListener(this);
		get_check_btn.setOnClickListener(this);
		person_save.setOnClickListener(this);
		person_birth_text.setOnClickListener(this);
		get_check_srue.setOnClickListener(this);
		person_phone_update_edit.setOnFocusChangeListener(this);
	}

	/**
	 * Both date formats come from string resources: format1 is the on-screen form, and format2 is
	 * the form the service sends and receives.
	 */
	void initUI() {
		edit_phone_num = (ImageView) findViewById(R.id.edit_phone_num);
		get_check_btn = (Button) findViewById(R.id.get_check_btn);
		get_check_srue = (Button) findViewById(R.id.get_check_srue);
		person_save = (Button) findViewById(R.id.person_save);
		check_num = (RelativeLayout) findViewById(R.id.check_num);
		person_phone_text = (TextView) findViewById(R.id.person_phone_text);
		pmSexGroup = (RadioGroup) findViewById(R.id.pmSexGroup);
		person_birth_text = (Button) findViewById(R.id.person_birth_text);
		birthLyout = (LinearLayout) findViewById(R.id.birth_lyout);
		birthLyout.setOnClickListener(this);
		person_phone_update_edit = (EditText) findViewById(R.id.person_phone_update_edit);

		chinesename1 = (LinearLayout) findViewById(R.id.chinesename1);

		pmSexText = (TextView) findViewById(R.id.pmSexText);
		sfCardEdit = (EditText) findViewById(R.id.pm_sf_card);
		hzCardEdit = (EditText) findViewById(R.id.pm_hz_card);
		phone_check_edit = (EditText) findViewById(R.id.phone_check_edit);

		// 日期查看箭头
		dateArrowView = (ImageView) findViewById(R.id.dateArrowView);

		chineseFirstName = (EditText) findViewById(R.id.chinesefirstname);
		chineseLastName = (EditText) findViewById(R.id.chineselastname);
		englishfirstname = (EditText) findViewById(R.id.englishfirstname);
		englishlastname = (EditText) findViewById(R.id.englishlastname);

		// 获取中国日期用到的format
		mSimpleDateFormat1 = new SimpleDateFormat(getString(R.string.date_format1));
		// 请求中的日期用到的format
		mSimpleDateFormat2 = new SimpleDateFormat(getString(R.string.date_format2));

		mSzAirApplication = SzAirApplication.getInstance();
		user_id = mSzAirApplication.getUserId_2();
		// Registers this screen with the application.
		mSzAirApplication.addActivity(this);
		memberBaseCtrl = MemberBaseCtrl.getInstance();
		phoneCaptchaCtrl = PhoneCaptchaCtrl.getInstance();

		UiUtil.editStyle(chineseFirstName);
		UiUtil.editStyle(chineseLastName);
		UiUtil.editStyle(englishfirstname);
		UiUtil.editStyle(englishlastname);
		UiUtil.editStyle(sfCardEdit);
		UiUtil.editStyle(hzCardEdit);
	}

	/**
	 * Reuses one waiting dialog; every request path shows it before calling a controller and
	 * dismisses it in both callbacks. The dialog cannot be cancelled with Back, so its dismiss
	 * button is the only way to abort, and that button also cancels mThreadId.
	 */
	private void showDialog() {
		if (dialog == null) {
			dialog = new WaitingDialogFullScreen(this);
		}
		dialog.setCancelable(false);
		dialog.startAnimation();
		dialog.show();

		dialog.dismiss_Btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				memberBaseCtrl.cancelRequest(mThreadId);
				phoneCaptchaCtrl.cancelRequest(mThreadId);
			}

		});
	}

	private CustomDialog p_dialog;
	private CustomDialog save_dialog;

	/**
	 * Shown after the captcha SMS request succeeds; its single button leads to mHomeListener,
	 * which opens the captcha-entry controls.
	 */
	private void showCodeDialog() {
		p_dialog = new CustomDialog(this);
		p_dialog.setDialogTitleImage(R.drawable.alert_msg2x);
		p_dialog.setDialogTitleText(getString(R.string.notice));
		p_dialog.setDialogContentColor(getString(R.string.person_code_dialog),
				15, 0, getResources().getColor(R.color.light_bule), 22, 25);
		p_dialog.setHeadTitleText(getString(R.string.person_title));
		p_dialog.setLeftListener(getString(R.string.btn_sure), 0, mHomeListener);
		p_dialog.setCancelable(false);
		p_dialog.show();
	}

	/**
	 * Switches the screen into captcha-entry mode: it hides the send and save buttons, shows the
	 * code field and confirm button, and sets onfousecheck so that focus changes keep the confirm
	 * button.
	 */
	private OnClickListener mHomeListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			p_dialog.dismiss();
			get_check_btn.setEnabled(false);
			// 两次验证码时间间隔
			get_check_btn.setBackgroundResource(R.drawable.nolonginbtn402x);
			// Starts a cooldown of 60 * 1000 ms = 60 s, after which mRunnable re-enables the
			// button.
			get_check_btn.postDelayed(mRunnable, 60 * 1000);
			get_check_btn.setVisibility(View.GONE);
			person_save.setVisibility(View.GONE);
			check_num.setVisibility(View.VISIBLE);
			get_check_srue.setVisibility(View.VISIBLE);
			phone_check_edit.setVisibility(View.VISIBLE);
			onfousecheck = true;

		}

	};
	/**
	 * Posted on the button, so it runs on the UI thread when the captcha cooldown ends.
	 */
	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			// 重置验证码按钮
			get_check_btn.setBackgroundResource(R.drawable.btn_button_click);
			get_check_btn.setEnabled(true);
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.person_birth_text:
			showDialog(DIALOG_ID);
			break;
		// The pencil icon opens the number for editing by showing only the send-captcha button.
		case R.id.edit_phone_num:
			person_phone_update_edit
					.setBackgroundResource(R.drawable.flight_check_edit_bg);
			get_check_btn.setVisibility(View.VISIBLE);
			person_save.setVisibility(View.GONE);
			get_check_srue.setVisibility(View.GONE);

			break;
		case R.id.get_check_btn:
			// Checks run in order: network, non-empty, then mobile format, and only after that the
			// same-number rule.
			if (!UiUtil.isNetAvailable()) {
				UiUtil.showToast(getString(R.string.network_unavailable));
				return;
			}

			String phoneNum = person_phone_update_edit.getText().toString()
					.trim();
			if (TextUtils.isEmpty(phoneNum)) {
				UiUtil.showToast(R.string.input_phone);
				return;
			}
			if (!UiUtil.isMobile(phoneNum)) {
				UiUtil.showToast(R.string.check_usre_phonefromat);
				return;
			}
			// With no mail login the mobile is the account name, so the request is refused when
			// the number is unchanged, and also when mPhoneNum is empty because the profile was
			// never loaded.
			if (TextUtils.isEmpty(mMail)) {
				if (TextUtils.isEmpty(mPhoneNum)
						|| mPhoneNum.equals(phoneNum)) {
					UiUtil.showToast(R.string.phone_num_no_change);
					return;
				}
			}
			showDialog();
			// Keeps the request id so that the waiting dialog's dismiss button can cancel this
			// call.
			mThreadId = phoneCaptchaCtrl.fetchCaptchaForUpdateMobile(phoneNum,
					mSzAirApplication.getUserId_2(),
					new ResponseCallback<sendPhoneCaptchaRespVO>() {

						@Override
						public void onSuccess(sendPhoneCaptchaRespVO response) {
							dialog.dismiss();

							// 验证码成功后
							check_num.setVisibility(View.GONE);
							person_save.setVisibility(View.GONE);
							// The code field is revealed only when the user confirms this dialog.
							showCodeDialog();

						}

						@Override
						public void onFailure(SOAPException e) {
							dialog.dismiss();
							UiUtil.showToast(e.getErrorMsg() + "");
						}
					});

			break;

		case R.id.person_save:
			// 判断手机网络是否可以
			if (!UiUtil.isNetAvailable()) {
				UiUtil.showToast(getString(R.string.network_unavailable));
				return;
			}
			// A fresh object keeps fields from an earlier, abandoned attempt out of this request.
			updateMemberReqVOs = new updateMemberReqVO();
			String sex;
			// Any state other than the man radio, including no selection, is sent as "F".
			if (pmSexGroup.getCheckedRadioButtonId() == R.id.manRadio) {
				sex = "M";
			} else {
				sex = "F";
			}
			// 如果邮箱和手机号都为空,没办法 保存
			if ((TextUtils.isEmpty(mPhoneNum)) && (TextUtils.isEmpty(mMail))) {
				return;
			} else {

				// 中文名
				mChineseFirst = chineseFirstName.getText().toString().trim();
				mChineseLast = chineseLastName.getText().toString().trim();
				// 英文名
				mEnglishFirst = englishfirstname.getText().toString().trim();
				mEnglishLast = englishlastname.getText().toString().trim();
				// 生日
				birthday = person_birth_text.getText().toString().trim();

				// 身份证号
				voucherNum = sfCardEdit.getText().toString().trim();
				// 护照号
				voucherNumHz = hzCardEdit.getText().toString().trim();

				String phoneNum1 = person_phone_update_edit.getText().toString()
						.trim();
				checkNum = phone_check_edit.getText().toString().trim();
				// This branch is reached only with mPhoneNum non-empty, because the check above
				// has already returned when both login values are empty, so equals cannot hit
				// null; the phone and captcha are added only when the number was changed.
				if (TextUtils.isEmpty(mMail)) {
					if (!mPhoneNum.equals(phoneNum1)) {
						updateMemberReqVOs._PHONENO = phoneNum1;
						updateMemberReqVOs._PHONE_CAPTCHA = checkNum;
					}
				}

				// 性别
				updateMemberReqVOs._SEX = sex;

				// 校验名字
				if ((!TextUtils.isEmpty(mChineseFirst) && (TextUtils
						.isEmpty(mChineseLast)))
						|| ((TextUtils.isEmpty(mChineseFirst)) && (!TextUtils
								.isEmpty(mChineseLast)))) {
					UiUtil.showToast(R.string.name_chinese_notnull);
					return;
				}
				if ((!TextUtils.isEmpty(mEnglishFirst)
						&& (TextUtils.isEmpty(mEnglishLast)) || (TextUtils
						.isEmpty(mEnglishFirst))
						&& (!TextUtils.isEmpty(mEnglishLast)))) {
					UiUtil.showToast(R.string.name_en_notnull);
					return;
				}

				// 中文名和英文名至少填写一个
				if (((TextUtils.isEmpty(mChineseFirst))
						|| (TextUtils.isEmpty(mChineseLast)))
						&& ((TextUtils.isEmpty(mEnglishFirst)) || (TextUtils
								.isEmpty(mEnglishLast)))) {
					UiUtil.showToast(R.string.name_notnull);
					return;

				}
				// 中文名校验
				if ((!TextUtils.isEmpty(mChineseFirst) && !TextUtils
						.isEmpty(mChineseLast))) {
					if ((isChinese(mChineseFirst)) && (isChinese(mChineseLast))) {
						// The "First" fields hold the surname and the "Last" fields hold the given
						// name, matching the _SURNAME and _FIRSTNAME mapping used in requestData.
						updateMemberReqVOs._SURNAME_CN = mChineseFirst;
						updateMemberReqVOs._FIRSTNAME_CN = mChineseLast;
					} else {
						UiUtil.showToast(R.string.name_not_chinese);
						return;
					}
				}
				// 英文名校验
				if ((!TextUtils.isEmpty(mEnglishFirst) && !TextUtils
						.isEmpty(mEnglishLast))) {
					if ((strIsEnglish(mEnglishFirst))
							&& (strIsEnglish(mEnglishLast))) {
						updateMemberReqVOs._SURNAME_EN = mEnglishFirst;
						updateMemberReqVOs._FIRSTNAME_EN = mEnglishLast;
					} else {
						UiUtil.showToast(R.string.name_not_en);
						return;
					}
				}
				if (TextUtils.isEmpty(birthday)) {
					UiUtil.showToast(R.string.birthday_notnull);
					return;
				} else {
					// 日期校验
					try {
						// Converts the on-screen text from format1 to the request format. If
						// parsing fails, _BIRTHDAY stays unset and only the stack trace is
						// printed.
						Date format = mSimpleDateFormat1.parse(birthday);
						String simpleformat = mSimpleDateFormat2
								.format(format);
						updateMemberReqVOs._BIRTHDAY = simpleformat;
					} catch (ParseException e) {
						e.printStackTrace();
					}
					// 生日晚于当前时间则提示有误
					Date d1 = new Date();
					Date d2 = null;
					try {
						d2 = mSimpleDateFormat1.parse(birthday);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					if (d1.getTime() < d2.getTime()) {
						UiUtil.showToast(R.string.birthday_error);
						return;
					}
				}
				// At least one document is required; only the ID number is format-checked, and the
				// passport only has to be non-empty.
				if (TextUtils.isEmpty(voucherNum)
						&& TextUtils.isEmpty(voucherNumHz)) {
					UiUtil.showToast(R.string.check_sf_hz);
					return;
				}
				// 身份证验证
				if (!TextUtils.isEmpty(voucherNum)) {
					if (!UiUtil.isIdentification(voucherNum)) {
						UiUtil.showToast(R.string.checkout_card_fromat);
						return;
					}
					// "NI" and "PP" are the same type codes that requestData reads back from
					// _VIP_DOCUMENTS.
					updateMemberReqVOs._DOCUMENTTYPE = "NI";
					updateMemberReqVOs._DOCUMENTNO = voucherNum;

				}
				// 护照
				if (!TextUtils.isEmpty(voucherNumHz)) {
					updateMemberReqVOs._DOCUMENTTYPE2 = "PP";
					updateMemberReqVOs._DOCUMENTNO2 = voucherNumHz;
				}

				// 点击保存时的弹出框
				save_dialog = new CustomDialog(this);
				save_dialog.setDialogTitleImage(R.drawable.alert_msg2x);
				save_dialog.setDialogTitleText(getString(R.string.notice));
				save_dialog.setDialogContent(
						getString(R.string.person_save_notice), 15, 15);
				save_dialog.setHeadTitleText(getString(R.string.person_title));
				save_dialog.setRightListener(getString(R.string.person_check_again), 0,
						mAgainListener);
				save_dialog.setLeftListener(getString(R.string.btn_sure), 0, fHomeListener);
				save_dialog.setCancelable(false);
				save_dialog.show();
			}
			break;

		case R.id.get_check_srue:
			// 判断验证码是否为空
			String checkCode = phone_check_edit.getText().toString();
			// 验证码输入框可见且为空时提示
			if (phone_check_edit.getVisibility() == View.VISIBLE) {
				if (TextUtils.isEmpty(checkCode)) {
					UiUtil.showToast(R.string.person_check_toast);
					return;
				}
			}
			// 验证码长度（验证码长度为6位数）
			if (checkCode.length() != 6) {
				UiUtil.showToast(R.string.person_check_code_error);
				return;

			}

			// The object is not recreated here, so it still carries any profile fields set by an
			// earlier save attempt on this screen.
			updateMemberReqVOs._PHONENO = person_phone_update_edit.getText()
					.toString().trim();
			updateMemberReqVOs._PHONE_CAPTCHA = phone_check_edit.getText()
					.toString().trim();
			// 点击保存时的弹出框
			save_dialog = new CustomDialog(this);
			save_dialog.setDialogTitleImage(R.drawable.alert_msg2x);
			save_dialog.setDialogTitleText(getString(R.string.notice));
			save_dialog
					.setDialogContent(getString(R.string.person_save_notice), 15, 15);
			save_dialog.setHeadTitleText(getString(R.string.person_title));
			save_dialog.setRightListener(getString(R.string.person_check_again), 0,
					mAgainListener);
			// Confirming leads to changeListener, which also ends the session on success.
			save_dialog.setLeftListener(getString(R.string.btn_sure), 0,
					changeListener);
			// 隐藏第三个按钮
			save_dialog.setPhoneListener(View.GONE, null);
			save_dialog.setCancelable(false);
			save_dialog.show();
			break;

		default:
			break;
		}

	}

	/**
	 * Only closes the confirm dialog; the built request is kept as it is.
	 */
	private OnClickListener mAgainListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			save_dialog.dismiss();
		}
	};
	
	/**
	 * Sends the profile update; on success it locks every field that was just saved, the same way
	 * requestData locks fields on load.
	 */
	private OnClickListener fHomeListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			save_dialog.dismiss();
			showDialog();
			updateMemberReqVOs._USER_ID = user_id;
			mThreadId = memberBaseCtrl.updateMemberBaseInfo(updateMemberReqVOs,
					new ResponseCallback<baseRespVO>() {

						@Override
						public void onSuccess(baseRespVO response) {
							dialog.dismiss();
							UiUtil.showToast(R.string.save_success);
							// 保存成功后禁止修改已填写的项
							// 中文名非空
							if (!TextUtils.isEmpty(mChineseFirst)) {
								chineseFirstName.setEnabled(false);
								chineseFirstName.setFocusable(false);
								chineseFirstName.setGravity(Gravity.RIGHT);
							}
							if (!TextUtils.isEmpty(mChineseLast)) {
								chineseLastName.setEnabled(false);
								chineseLastName.setFocusable(false);
								chineseLastName.setGravity(Gravity.RIGHT);
							}
							if (!TextUtils.isEmpty(mEnglishFirst)) {
								englishfirstname.setEnabled(false);
								englishfirstname.setFocusable(false);
								englishfirstname.setGravity(Gravity.RIGHT);
							}
							if (!TextUtils.isEmpty(mEnglishLast)) {
								englishlastname.setEnabled(false);
								englishlastname.setFocusable(false);
								englishlastname.setGravity(Gravity.RIGHT);
							}
							// Shows the radio choice as text and hides the group, as requestData
							// does when a sex is already on record.
							if (pmSexGroup.getCheckedRadioButtonId() == R.id.manRadio) {
								pmSexText.setText(getString(R.string.man));
							} else {
								pmSexText.setText(getString(R.string.woman));
							}
							pmSexGroup.setVisibility(View.GONE);
							pmSexText.setVisibility(View.VISIBLE);
							// 生日隐藏
							person_birth_text.setEnabled(false);
							dateArrowView.setVisibility(View.GONE);

							// 身份证
							if (!TextUtils.isEmpty(voucherNum)) {
								sfCardEdit.setEnabled(false);
								sfCardEdit.setFocusable(false);
								sfCardEdit.setGravity(Gravity.RIGHT);
							}

							// 护照
							if (!TextUtils.isEmpty(voucherNumHz)) {
								hzCardEdit.setEnabled(false);
								hzCardEdit.setFocusable(false);
								hzCardEdit.setGravity(Gravity.RIGHT);
							}
							// Updates the application's cached profile in place, so other screens
							// see the new values without a new query. The birthday is stored as
							// the on-screen text, and the document list is replaced with only the
							// documents entered here.
							wrappedQueryRespVO mQueryRespVO = SzAirApplication
									.getInstance().getWrappedQueryRespVO();
							mQueryRespVO._VIPDETAILS._FIRSTNAME_CN = mChineseLast;
							mQueryRespVO._VIPDETAILS._SURNAME_CN = mChineseFirst;
							mQueryRespVO._VIPDETAILS._FIRSTNAME_EN = mEnglishLast;
							mQueryRespVO._VIPDETAILS._SURNAME_EN = mEnglishFirst;
							mQueryRespVO._VIPDETAILS._BIRTHDAY = birthday;
							mQueryRespVO._VIP_DOCUMENTS = new ArrayList<vipDocument>();
							if (!TextUtils.isEmpty(voucherNum)) {
								vipDocument mDocument = new vipDocument();
								mDocument._DOCUMENTNO = voucherNum;
								mDocument._DOCUMENTTYPE = "NI";
								mQueryRespVO._VIP_DOCUMENTS.add(mDocument);
							}
							if (!TextUtils.isEmpty(voucherNumHz)) {
								vipDocument mDocument = new vipDocument();
								mDocument._DOCUMENTNO = voucherNumHz;
								mDocument._DOCUMENTTYPE = "PP";
								mQueryRespVO._VIP_DOCUMENTS.add(mDocument);
							}
							SzAirApplication
									.getInstance()
									.setWrappedQueryRespVO(
											mQueryRespVO);
						}

						@Override
						public void onFailure(SOAPException e) {
							dialog.dismiss();
							UiUtil.showToast(e.getErrorMsg() + "");
						}
					});

		}
	};

	/**
	 * Sends the mobile change; on success it clears the saved credentials and auto-login in
	 * SharedPreferences, drops the user id and cached profile, and opens the login screen.
	 */
	private OnClickListener changeListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			save_dialog.dismiss();
			showDialog();
			updateMemberReqVOs._USER_ID = user_id;
			mThreadId = memberBaseCtrl.updateMemberBaseInfo(updateMemberReqVOs,
					new ResponseCallback<baseRespVO>() {

						@Override
						public void onSuccess(baseRespVO response) {
							dialog.dismiss();
							UiUtil.showToast(R.string.person_loginname_change);
							// 清除保存的登录信息，重新登录
							SharedPreferences gestrueUser = getSharedPreferences(
									"user_password",
									MODE_PRIVATE);
							SharedPreferences.Editor editorUser = gestrueUser.edit();
							// Blank name and password with isSave false stop the login screen from
							// pre-filling the old account.
							editorUser.putString("userName", "");
							editorUser.putString("password", "");
							editorUser.putBoolean("isSave", false);
							editorUser.commit();

							SharedPreferences autoPwd = getSharedPreferences(
									"auto_login", MODE_PRIVATE);
							SharedPreferences.Editor autoEditor = autoPwd.edit();
							autoEditor.putBoolean("isAutoLogin", false);
							autoEditor.commit();

							mSzAirApplication.setUserId(null);
							mSzAirApplication.setWrappedQueryRespVO(null);
							finish();
							Intent intent = new Intent(PersonManagementActivity.this, LoginActivity.class);
							startActivity(intent);
						}

						@Override
						public void onFailure(SOAPException e) {
							dialog.dismiss();
							UiUtil.showToast(e.getErrorMsg() + "");
						}
					});

		}
	};

	// 判断字母是否为英文类型
	private boolean strIsEnglish(String word) {
		boolean flog = true;
		for (int i = 0; i < word.length(); i++) {
			if ((word.charAt(i) >= 'A' && word.charAt(i) <= 'Z')
					|| (word.charAt(i) >= 'a' && word.charAt(i) <= 'z')) {
			} else {
				flog = false;
				break;
			}
		}
		return flog;
	}

	/**
	 * Returns false at the first character that isChineseChar rejects; an empty string returns
	 * true.
	 */
	private boolean isChinese(String str) {
		boolean result = true;
		for (int i = 0; i < str.length(); i++) {
			char charAt = str.charAt(i);
			boolean chineseChar = isChineseChar(charAt);
			if (!chineseChar) {
				return result = chineseChar;
			}
		}
		return result;
	}

	/**
	 * Besides the CJK ideograph blocks, this also accepts general punctuation, CJK symbols and
	 * halfwidth/fullwidth forms, so a fullwidth Latin letter such as U+FF21 passes.
	 */
	private boolean isChineseChar(char c) {
		UnicodeBlock ub = UnicodeBlock.of(c);
		return ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
				|| ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
				|| ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
				|| ub == UnicodeBlock.GENERAL_PUNCTUATION
				|| ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
				|| ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (onfousecheck) {
			if (hasFocus) {
				person_phone_update_edit
						.setBackgroundResource(R.drawable.flight_check_edit_bg);
				get_check_btn.setVisibility(View.VISIBLE);
				person_save.setVisibility(View.GONE);
				get_check_srue.setVisibility(View.GONE);
			} else {
				person_save.setVisibility(View.GONE);
				get_check_btn.setVisibility(View.GONE);
				get_check_srue.setVisibility(View.VISIBLE);
			}
		} else {
			if (hasFocus) {
				person_phone_update_edit
						.setBackgroundResource(R.drawable.flight_check_edit_bg);
				get_check_btn.setVisibility(View.VISIBLE);
				person_save.setVisibility(View.GONE);
				get_check_srue.setVisibility(View.GONE);
			} else {
				person_phone_update_edit.setText(mPhoneNum);
				person_save.setVisibility(View.VISIBLE);
				get_check_btn.setVisibility(View.GONE);
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			requestData();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Fills the form from the member query. Names are shown only as complete pairs, each known
	 * document fills its field, and every value already on record is locked.
	 */
	private void requestData() {
		showDialog();
		mThreadId = memberBaseCtrl.queryMemberInfoByUserId(
				mSzAirApplication.getUserId_2(),
				new ResponseCallback<wrappedQueryRespVO>() {

					@Override
					public void onSuccess(wrappedQueryRespVO response) {
						dialog.dismiss();
						mPhoneNum = response._VIPDETAILS._LOGIN_MOBILE;
						mMail = response._VIPDETAILS._LOGIN_NAME;
						mChineseFirst = response._VIPDETAILS._SURNAME_CN;
						mChineseLast = response._VIPDETAILS._FIRSTNAME_CN;
						mEnglishFirst = response._VIPDETAILS._SURNAME_EN;
						mEnglishLast = response._VIPDETAILS._FIRSTNAME_EN;

						// 性别
						String sex = response._VIPDETAILS._SEX;
						// 生日
						String birthday = response._VIPDETAILS._BIRTHDAY;

						// The header shows the application's loginName, not a value from this
						// response.
						person_phone_text.setText(mSzAirApplication.loginName);
						// 电话（手机号码）
						person_phone_update_edit.setText(mPhoneNum);

						// 身份证或者是护照
						List<vipDocument> documents = response._VIP_DOCUMENTS;
						if (documents != null) {
							for (vipDocument vipDocument : documents) {

								String num = vipDocument._DOCUMENTNO;
								String name = vipDocument._DOCUMENTTYPE;

								if ("NI".equals(name)) {
									// 证件类型是身份证
									sfCardEdit.setText(num);
									sfCardEdit.setEnabled(false);
									sfCardEdit.setGravity(Gravity.RIGHT);
								}

								if ("PP".equals(name)) {
									// 证件类型是护照
									hzCardEdit.setText(num);
									hzCardEdit.setEnabled(false);
									hzCardEdit.setGravity(Gravity.RIGHT);
								}
							}
						}

						// 已填写完整的中文名或英文名则显示并禁止修改
						if (((!TextUtils.isEmpty(mChineseFirst))
								&& (!TextUtils.isEmpty(mChineseLast)))
								|| ((!TextUtils.isEmpty(mEnglishFirst)) && (!TextUtils
										.isEmpty(mEnglishLast)))) {
							if ((!TextUtils.isEmpty(mChineseFirst))
									&& (!TextUtils.isEmpty(mChineseLast))) {
								chineseFirstName.setText(mChineseFirst);
								chineseLastName.setText(mChineseLast);
								chineseFirstName.setEnabled(false);
								chineseLastName.setEnabled(false);
								chineseFirstName.setGravity(Gravity.RIGHT);
								chineseLastName.setGravity(Gravity.RIGHT);
							}
							if ((!TextUtils.isEmpty(mEnglishFirst))
									&& (!TextUtils.isEmpty(mEnglishLast))) {
								englishfirstname.setText(mEnglishFirst);
								englishlastname.setText(mEnglishLast);
								englishfirstname.setEnabled(false);
								englishlastname.setEnabled(false);
								englishfirstname.setGravity(Gravity.RIGHT);
								englishlastname.setGravity(Gravity.RIGHT);
							}
						}

						if (!TextUtils.isEmpty(sex)) {
							// 将单选按钮他们俩隐藏，下面的那个textView显示
							pmSexGroup.setVisibility(View.GONE);
							pmSexText.setVisibility(View.VISIBLE);
							// The hidden radio group is still set here, so person_save reads the
							// loaded sex; "F" selects woman and any other value selects man.
							pmSexGroup.check("F".equals(sex) ? R.id.womanRadio : R.id.manRadio);
							if (sex.equals("F")) {
								pmSexText.setText(getString(R.string.woman));
							} else if (sex.equals("M")) {
								pmSexText.setText(getString(R.string.man));
							}
						}
						if (!TextUtils.isEmpty(birthday)) {
							// The birthday arrives in the request format and is shown in format1.
							// If parsing fails, the text is left unchanged, but the button is
							// still disabled.
							try {
								// 转为中国日期格式显示
								person_birth_text.setText(mSimpleDateFormat1.format(mSimpleDateFormat2.parse(birthday)));
								dateArrowView.setVisibility(View.GONE);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							person_birth_text.setEnabled(false);
						}
					}

					@Override
					public void onFailure(SOAPException e) {
						dialog.dismiss();
						Log.e("", "pm=======" + e.getErrorMsg());
					}
				});
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		Calendar c = Calendar.getInstance();
		switch (id) {
		case DIALOG_ID:
			dialog = new DatePickerDialog(this, listener, c.get(Calendar.YEAR),
					c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
			break;
		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	private OnDateSetListener listener = new OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// The month arrives zero-based and is stored as it is; updateDiaplay adds one.
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			updateDiaplay();
		}
	};

	/**
	 * For example, picking 5 March 1990 gives mMonth 2, and the text becomes 1990, year, 3, month,
	 * 5, day. This text must parse with mSimpleDateFormat1 for a save to send a birthday.
	 */
	private void updateDiaplay() {

		person_birth_text.setText(new StringBuilder().append(mYear)
				.append(getString(R.string.year)).append(mMonth + 1)
				.append(getString(R.string.month)).append(mDay).append(getString(R.string.day))
				.toString());
	}

	private int mYear;
	private int mMonth;
	private int mDay;
	/**
	 * Only needs to differ from the other managed-dialog ids used by this activity.
	 */
	private static final int DIALOG_ID = 101;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(PersonManagementActivity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(person_phone_update_edit.getWindowToken(), 0);
		chinesename1.requestFocus();
		String phoneNum1 = person_phone_update_edit.getText().toString().trim();
		if (!TextUtils.isEmpty(mPhoneNum)) {
			if (!mPhoneNum.equals(phoneNum1)) {
				onfousecheck = true;
			} else {
				onfousecheck = false;
			}
		}
		return super.onTouchEvent(event);
	}

}
