/*
 * Activity form for entering or editing one international passenger: English surname and given
 * name, sex, adult or child type, birthday, document type, number and expiry, nationality, issuing
 * country and an optional frequent-flyer card. The "type" and "passenger" intent extras choose the
 * mode; in edit mode (type 1) the fields are prefilled from the passed object. List choices go
 * through ListChooseActivity for a result, and dates go through a DatePickerDialog. On confirm the
 * input is validated into a new frequentFlyerVO, which is either appended to the application-wide
 * international passenger list or swapped in for the entry with the same _TEMP stamp. The result
 * is then returned with code 15 or 16 and the activity finishes.
 */
package com.neusoft.szair.ui.ticketbooking;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.control.DicDataCountryCtrl;
import com.neusoft.szair.model.city.CountryVO;
import com.neusoft.szair.model.frequentflyer.frequentFlyerVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.ListChooseActivity;
import com.neusoft.szair.ui.common.UIConstants;
import com.neusoft.szair.ui.common.UiUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * 国际登机人填写页面
 */
@SuppressLint("SimpleDateFormat")
public class InternationalFrequentFlyerActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	private EditText addSurNameEditText, addFirstNameEditText;
	private RadioGroup chooseSexGroup, chooseTypeGroup;
	private LinearLayout birthLayout, credentialTypeLayout, credentialValidityLayout;
	private TextView birthdayText, credentialTypeText, credentialValidityText;
	private EditText addCredentialEditText;// 证件号码
	private EditText frequentFlyerEditText;// 常旅卡号
	private RadioButton addAdultRadio, addChildRadio, manRadio, womanRadio;
	private LinearLayout countryLayout, issueLayout;// 国籍发行国布局
	private TextView countryText, issueText;// 国籍发行国

	private CheckBox phoenixRadio, starryRadio;// 凤翔，星空联盟

	private Button sureAddButton;

	/**
	 * Request codes for ListChooseActivity; onActivityResult uses them to tell which field the
	 * returned position belongs to.
	 */
	private static final int CREDENTIAL_TYPE = 300;// 证件类型
	private static final int COUNTRY = 301;// 国籍
	private static final int ISSUE = 302;// 发行国
	/**
	 * Result codes handed back to the caller: 15 after adding and 16 after editing.
	 */
	private static final int ADD_PASSENGER = 15;// 添加乘机人
	private static final int ALTER_PASSENGER = 16;// 更改修改乘机人

	private frequentFlyerVO mFrequentFlyerVO;
	private SzAirApplication mSzAirApplication;

	/**
	 * Document code is always the chooser position plus one as a string, so the default "1"
	 * matches position 0.
	 */
	private String mCredentialType = "1";// 证件类型
	/**
	 * Nationality and issuing country stay "CN" unless a choice or a prefilled passenger replaces
	 * them.
	 */
	private String mCountry = "CN";// 国籍
	private String mIssue = "CN";// 签发国
	/**
	 * Set only by the type radio group's listener or by getBookingData, and copied into the saved
	 * object.
	 */
	private int mPaxType;// 人员类型
	private String[] mCredentialTypeArray;
	private int mCredentialPos;// 证件的位置
	private String[] mCountryNameArray;// 国家名称
	/**
	 * Parallel to mCountryNameArray: one index selects both the displayed name and the country
	 * record.
	 */
	private List<CountryVO> mCountryList;// 国家数据
	private int mCountryPos, mIssuePos;

	/**
	 * Holds -1 when the "type" extra is missing; in that case confirming saves nothing.
	 */
	private int mType;// 0.添加乘机人；1.修改乘机人

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.internarional_frequent_flyer_activity, getString(R.string.add_flight));
		// initView must come after setTitleBar, because it finds its views by id in the layout
		// passed there.
		initView();
		// Listeners are attached only after initView has prefilled the form, so programmatic radio
		// checks do not reach onCheckedChanged. That is why getBookingData sets mPaxType itself.
		setListener();
	}

	private void initView() {
		addSurNameEditText = (EditText) findViewById(R.id.addSurNameEditText);
		addFirstNameEditText = (EditText) findViewById(R.id.addFirstNameEditText);
		chooseSexGroup = (RadioGroup) findViewById(R.id.chooseSexGroup);
		chooseTypeGroup = (RadioGroup) findViewById(R.id.chooseTypeGroup);

		birthLayout = (LinearLayout) findViewById(R.id.birthLayout);
		birthdayText = (TextView) findViewById(R.id.birthdayText);
		credentialTypeLayout = (LinearLayout) findViewById(R.id.credentialTypeLayout);
		credentialTypeText = (TextView) findViewById(R.id.credentialTypeText);
		credentialValidityLayout = (LinearLayout) findViewById(R.id.credentialValidityLayout);
		credentialValidityText = (TextView) findViewById(R.id.credentialValidityText);
		addCredentialEditText = (EditText) findViewById(R.id.addCredentialEditText);
		frequentFlyerEditText = (EditText) findViewById(R.id.frequentFlyerEditText);

		sureAddButton = (Button) findViewById(R.id.sureAddButton);

		addAdultRadio = (RadioButton) findViewById(R.id.addAdultRadio);
		addChildRadio = (RadioButton) findViewById(R.id.addChildRadio);
		manRadio = (RadioButton) findViewById(R.id.manRadio);
		womanRadio = (RadioButton) findViewById(R.id.womanRadio);

		phoenixRadio = (CheckBox) findViewById(R.id.phoenixRadio);
		starryRadio = (CheckBox) findViewById(R.id.starryRadio);

		countryLayout = (LinearLayout) findViewById(R.id.countryLayout);
		countryText = (TextView) findViewById(R.id.countryText);
		issueLayout = (LinearLayout) findViewById(R.id.issueLayout);
		issueText = (TextView) findViewById(R.id.issueText);

		// Entry i of this array is document code i+1.
		mCredentialTypeArray = getResources().getStringArray(R.array.credential_type);

		// 国家
		DicDataCountryCtrl dicDataCountryCtrl = DicDataCountryCtrl.getInstance();
		// The names are copied in list order so that a position returned by the chooser indexes
		// both arrays the same way.
		mCountryList = dicDataCountryCtrl.getCountryListDisorder();
		int length = mCountryList.size();
		mCountryNameArray = new String[length];
		for (int i = 0; i < length; i++) {
			mCountryNameArray[i] = mCountryList.get(i).chineseName;
		}

		UiUtil.editStyle(addSurNameEditText);
		UiUtil.editStyle(addFirstNameEditText);
		UiUtil.editStyle(addCredentialEditText);
		UiUtil.editStyle(frequentFlyerEditText);

		mSzAirApplication = SzAirApplication.getInstance();
		mSzAirApplication.addActivity(this);

		// Read before decideShow, which needs the passenger in edit mode.
		mFrequentFlyerVO = (frequentFlyerVO) getIntent().getSerializableExtra("passenger");
		decideShow();
	}

	private void decideShow() {
		Intent intent = getIntent();
		mType = intent.getIntExtra("type", -1);
		if (1 == mType) {
			// The title and button switch to "alter" wording only if the passed passenger has a
			// document number; otherwise the form is still prefilled but keeps the add labels.
			if (!TextUtils.isEmpty(mFrequentFlyerVO._DOC_NUM)) {
				setTitleText(getString(R.string.alter_flight));
				sureAddButton.setText(getString(R.string.btn_sure_alter));
			}

			getBookingData();
		}
	}

	private void setListener() {
		birthLayout.setOnClickListener(this);
		credentialTypeLayout.setOnClickListener(this);

		countryLayout.setOnClickListener(this);
		issueLayout.setOnClickListener(this);
		credentialValidityLayout.setOnClickListener(this);

		sureAddButton.setOnClickListener(this);

		chooseTypeGroup.setOnCheckedChangeListener(this);
		chooseSexGroup.setOnCheckedChangeListener(this);
		// The checkboxes use click listeners instead of checked-change listeners, because onClick
		// keeps them mutually exclusive.
		phoenixRadio.setOnClickListener(this);
		starryRadio.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.credentialTypeLayout:
			toChooseList(mCredentialTypeArray, getString(R.string.voucher_type), mCredentialPos, CREDENTIAL_TYPE);
			break;
		case R.id.phoenixRadio:
			// isChecked already reflects the toggle from this click: checking clears the other box
			// and the hint, and unchecking restores the hint.
			starryRadio.setChecked(false);
			frequentFlyerEditText.setHint("");
			if (!phoenixRadio.isChecked()) {
				frequentFlyerEditText.setHint(getString(R.string.fc_travel_num_1));
			}
			break;
		case R.id.starryRadio:
			phoenixRadio.setChecked(false);
			frequentFlyerEditText.setHint("");
			if (!starryRadio.isChecked()) {
				frequentFlyerEditText.setHint(getString(R.string.fc_travel_num_1));
			}
			break;
		case R.id.sureAddButton:
			try {
				// Any exception from validation or saving is printed and swallowed, so the form
				// stays open.
				addFligther();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.birthLayout:
			showDatePickerDialog(birthdayText);
			break;
		case R.id.credentialValidityLayout:
			showDatePickerDialog(credentialValidityText);
			break;
		case R.id.countryLayout:
			toChooseList(mCountryNameArray, getString(R.string.country_area), mCountryPos, COUNTRY);
			break;
		case R.id.issueLayout:
			toChooseList(mCountryNameArray, getString(R.string.issue_country), mIssuePos, ISSUE);
			break;
		}

	}

	/**
	 * The current position goes out under "bank_id" as the preselected row; the chooser's pick
	 * comes back as "position" and is matched by the request code.
	 */
	private void toChooseList(String[] array, String headTitle, int position, int code) {
		Intent intent = new Intent();
		intent.setClass(this, ListChooseActivity.class);
		intent.putExtra("list", array);
		intent.putExtra("head", headTitle);
		intent.putExtra("bank_id", position);
		startActivityForResult(intent, code);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result without data leaves every field unchanged, and super is only called when data
		// is present.
		if (data != null) {
			if (requestCode == CREDENTIAL_TYPE) {
				int position = data.getIntExtra("position", -1);
				credentialTypeText.setText(mCredentialTypeArray[position]);
				mCredentialPos = position;
				// Position 0 gives code "1"; position 2 gives "3".
				mCredentialType = String.valueOf(position + 1);
			} else if (requestCode == COUNTRY) {
				int position = data.getIntExtra("position", -1);
				countryText.setText(mCountryNameArray[position]);
				mCountryPos = position;
				// The stored value is the country code at the same index, not the displayed name.
				mCountry = mCountryList.get(position).shortNameId;
			} else if (requestCode == ISSUE) {
				int position = data.getIntExtra("position", -1);
				issueText.setText(mCountryNameArray[position]);
				mIssuePos = position;
				mIssue = mCountryList.get(position).shortNameId;
			}

			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	// 添加乘机人
	private void addFligther() {
		// Checks run in this order: name present, each part at least 2 characters, name format,
		// birthday set, child age, expiry in the future, phoenix card format. The first failure
		// shows a toast and returns before anything is saved.
		String surName = addSurNameEditText.getText().toString().trim();
		String firstName = addFirstNameEditText.getText().toString().trim();
		String travelNum = frequentFlyerEditText.getText().toString().trim();
		String cardNum = addCredentialEditText.getText().toString().trim();
		String birthday = birthdayText.getText().toString().trim();
		String validity = credentialValidityText.getText().toString().trim();

		frequentFlyerVO frequentFlyerVO = new frequentFlyerVO();
		frequentFlyerVO._PAX_TYPE = mPaxType;
		// Sex is "F" whenever the man button is not checked, including when neither button is.
		frequentFlyerVO._SEX = manRadio.isChecked() ? "M" : "F";

		if (!TextUtils.isEmpty(surName) && !TextUtils.isEmpty(firstName)) {
			if (surName.length() >= 2 && firstName.length() >= 2) {
				boolean result = true;
				// Example: "LI" and "MING" give "LI/MING", 7 characters, checked against limits 5
				// and 28 for adults or 5 and 25 for children.
				String passengerName = surName + "/" + firstName;
				if (UIConstants.PAX_adult.equals(frequentFlyerVO._PAX_TYPE)) {
					// 校验乘机人信息 乘机人名字英文校验
					result = UiUtil.commonCheck(this, passengerName,
							getString(R.string.english_passenger_name_check), false, 5, 28,
							"CHECK_CHAR_TYPE_NAME");
				} else if (UIConstants.PAX_child.equals(frequentFlyerVO._PAX_TYPE)) {
					// 校验乘机人信息 乘机人名字英文校验
					result = UiUtil.commonCheck(this, passengerName,
							getString(R.string.english_passenger_name_check), false, 5, 25,
							"CHECK_CHAR_TYPE_NAME");
				}
				// If the passenger type matches neither constant, result stays true and the name
				// check is skipped.
				if (result) {
					frequentFlyerVO._SURNAME_EN = surName;
					frequentFlyerVO._FIRSTNAME_EN = firstName;

					// 校验生日
					if (getString(R.string.test_symbol).equals(birthday)) {
						UiUtil.showToast(R.string.check_birthday);
						return;
					} else {
						// The age check only applies to children; adults pass any chosen birthday.
						if (UIConstants.PAX_child.equals(mPaxType)) {
							// 如果是儿童,校验是否符合儿童年龄
							if (!UiUtil.isChildCheck(birthday)) {
								UiUtil.showToast(R.string.checkout_child);
								return;
							}
						}
						frequentFlyerVO._BIRTHDAY = birthday;
					}

					frequentFlyerVO._DOC_TYPE = mCredentialType;

					// 证件号码
					frequentFlyerVO._DOC_NUM = cardNum;

					// 校验证件有效期
					if (getString(R.string.test_symbol).equals(validity)) {
						UiUtil.showToast(R.string.check_validity);
						return;
					} else {
						// The expiry must be later than the current moment. A date equal to today
						// parses to midnight, which is already past, so it is rejected.
						boolean checkValidity = checkValidity(validity);
						if (checkValidity) {
							frequentFlyerVO._DOC_VALIDITY = validity;
						} else {
							UiUtil.showToast(R.string.check_validity_error);
							return;
						}
					}

					// 国籍
					frequentFlyerVO._NATIONALITY = mCountry;

					// 发行国
					frequentFlyerVO._DOC_ISSUE_NATION = mIssue;

					// 校验常旅卡
					if (phoenixRadio.isChecked()) {
						// Only the phoenix card is format-checked; a star alliance number, or an
						// empty one, is stored as typed.
						boolean fhCard = UiUtil.isFHCard(travelNum);
						if (!fhCard) {
							UiUtil.showToast(R.string.check_feng_card);
							return;
						}
					}

					frequentFlyerVO._FFP_NUM = travelNum;
					frequentFlyerVO._FFP_TYPE = "C";

					// With any other mType the validated object is dropped and the activity stays
					// open.
					if (mType == 0) {
						addTemporaryFlyer(frequentFlyerVO);
					} else if (1 == mType) {
						alterTemporaryFlyer(frequentFlyerVO);
					}
				}

			} else {
				UiUtil.showToast(R.string.english_passenger_name_more2);
			}
		} else {
			UiUtil.showToast(R.string.input_passenger_name_check);
		}

	}

	// 添加乘机人
	private void addTemporaryFlyer(frequentFlyerVO flyerVO) {
		// The current time, formatted with the date_format4 resource, becomes _TEMP, the key later
		// edits use to find this entry in the shared list.
		SimpleDateFormat dateformat = new SimpleDateFormat(getString(R.string.date_format4));
		String format = dateformat.format(new java.util.Date());
		flyerVO._TEMP = format;
		// Other screens can see the new passenger through this application-wide list.
		SzAirApplication.getInstance().mInternationalFrequentFlyerList.add(flyerVO);

		Intent intent = new Intent();
		// The caller gets only the new entry's _TEMP key back.
		intent.putExtra("point", flyerVO._TEMP);
		setResult(ADD_PASSENGER, intent);
		finish();
	}

	// 修改乘机人
	private void alterTemporaryFlyer(frequentFlyerVO flyerVO) {
		// The edited object keeps the old stamp so the caller can still identify it.
		flyerVO._TEMP = mFrequentFlyerVO._TEMP;
		for (int i = 0; i < SzAirApplication.getInstance().mInternationalFrequentFlyerList.size(); i++) {
			String time = SzAirApplication.getInstance().mInternationalFrequentFlyerList.get(i)._TEMP;
			if (time.equals(mFrequentFlyerVO._TEMP)) {
				// Removing and then inserting at i keeps the list size and order, so the loop
				// index stays valid; every entry with a matching stamp is replaced.
				SzAirApplication.getInstance().mInternationalFrequentFlyerList.remove(i);
				SzAirApplication.getInstance().mInternationalFrequentFlyerList.add(i, flyerVO);
			}
		}

		Intent intent = new Intent();
		// Unlike adding, editing returns the whole new object.
		intent.putExtra("passenger", flyerVO);
		setResult(ALTER_PASSENGER, intent);
		finish();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Only the adult/child group changes state here; sex is read from manRadio when saving.
		if (chooseTypeGroup.getId() == group.getId()) {
			// Any checked id other than the child button counts as adult.
			if (addChildRadio.getId() == checkedId) {
				mPaxType = UIConstants.PAX_child;
			} else {
				mPaxType = UIConstants.PAX_adult;
			}
		}
	}

	// 选择器
	private DatePickerDialog.OnDateSetListener setOnDateSetListener(final TextView textView) {
		DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				StringBuffer stringBuffer = new StringBuffer();
				// monthOfYear is zero-based, so 1 is added before padding: monthOfYear 0 and day 5
				// produce "-01-05".
				stringBuffer.append(year).append("-").append(formatDate(monthOfYear + 1)).append("-").append(formatDate(dayOfMonth));
				textView.setText(stringBuffer.toString());
			}
		};
		return listener;
	}

	private String formatDate(int date) {
		// Pads single digits: 7 becomes "07", 12 stays "12".
		return (date > 9) ? "" + date : "0" + date;
	}

	// 弹出时间选择框
	private void showDatePickerDialog(TextView textView) {
		String dateString = textView.getText().toString().trim();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// An unchosen field opens the dialog on today's date.
		if (getString(R.string.test_symbol).equals(dateString)) {
			dateString = simpleDateFormat.format(new Date());
		}
		try {
			Date date = simpleDateFormat.parse(dateString);
			// Date.getYear counts from 1900 and getMonth is zero-based, which is the month form
			// DatePickerDialog expects.
			int year = date.getYear() + 1900;
			int month = date.getMonth();
			int day = date.getDate();
			DatePickerDialog datePicker = new DatePickerDialog(this, setOnDateSetListener(textView), year, month, day);
			datePicker.show();
		} catch (ParseException e) {
			e.printStackTrace();
		}

	}

	// 证件有效期
	private boolean checkValidity(String str) {
		// Unparseable text leaves the result false, so it counts as invalid.
		boolean result = false;
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// 字符串转换为时间类型
			Date datea = formater.parse(str);
			Calendar aCalendar = new GregorianCalendar();
			// 设置日历时间
			aCalendar.setTime(datea);

			Calendar instance = Calendar.getInstance();

			long timeInMillis = aCalendar.getTimeInMillis();
			long timeInMillis2 = instance.getTimeInMillis();

			if (timeInMillis > timeInMillis2) {
				result = true;
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return result;

	}

	// 获取登机人基础数据
	private void getBookingData() {
		String surName = mFrequentFlyerVO._SURNAME_EN;
		String fristName = mFrequentFlyerVO._FIRSTNAME_EN;
		String sex = mFrequentFlyerVO._SEX;// 性别
		String birthday = mFrequentFlyerVO._BIRTHDAY;
		String cardType = mFrequentFlyerVO._DOC_TYPE;
		String cardnum = mFrequentFlyerVO._DOC_NUM;
		String travelnum = mFrequentFlyerVO._FFP_NUM;
		Integer type = mFrequentFlyerVO._PAX_TYPE;
		String validity = mFrequentFlyerVO._DOC_VALIDITY;

		// 国籍
		String countryNameID = mFrequentFlyerVO._NATIONALITY;
		// 发行国
		String issueNameID = mFrequentFlyerVO._DOC_ISSUE_NATION;

		addSurNameEditText.setText(surName);
		addFirstNameEditText.setText(fristName);
		if ("M".equals(sex)) {
			manRadio.setChecked(true);
		} else if ("F".equals(sex)) {
			womanRadio.setChecked(true);
		}
		// mPaxType is set directly because the group's listener is not attached yet during
		// prefill.
		if (UIConstants.PAX_adult.equals(type)) {
			addAdultRadio.setChecked(true);
			mPaxType = UIConstants.PAX_adult;
		} else if (UIConstants.PAX_child.equals(type)) {
			addChildRadio.setChecked(true);
			mPaxType = UIConstants.PAX_child;
		}

		birthdayText.setText(birthday);

		getCredentialType(cardType);

		getCountryInfo(countryNameID);

		getIssueInfo(issueNameID);

		addCredentialEditText.setText(cardnum);
		credentialValidityText.setText(validity);

		// 常旅卡信息
		if (!TextUtils.isEmpty(travelnum)) {

			// A card number is restored only when it is longer than 2 characters: a "CA" prefix
			// checks the phoenix box, and any other prefix checks star alliance. Shorter numbers
			// leave the field empty and both boxes unchecked.
			if (travelnum.length() > 2) {
				String substring = travelnum.substring(0, 2);
				if (substring.equals("CA")) {
					phoenixRadio.setChecked(true);
				} else {
					starryRadio.setChecked(true);
				}
				frequentFlyerEditText.setText(travelnum);
			}

		}

	}

	// 证件类型
	private void getCredentialType(String cardtype) {
		if (!TextUtils.isEmpty(cardtype)) {
			// The reverse of the chooser mapping: code "3" selects position 2.
			mCredentialPos = Integer.valueOf(cardtype) - 1;
			credentialTypeText.setText(mCredentialTypeArray[mCredentialPos]);
			mCredentialType = cardtype;
		}
	}

	// 获取国籍信息
	private void getCountryInfo(String shortNameId) {
		if (!TextUtils.isEmpty(shortNameId)) {
			// The whole list is scanned and the last match wins. If nothing matches, the displayed
			// name is left as it was, but mCountry still takes the given code.
			for (int i = 0; i < mCountryList.size(); i++) {
				String country_id = mCountryList.get(i).shortNameId;
				if (country_id.equals(shortNameId)) {
					mCountryPos = i;
					countryText.setText(mCountryList.get(i).chineseName);
				}
			}
			mCountry = shortNameId;
		}
	}

	// 获取发行国信息
	private void getIssueInfo(String shortNameId) {
		if (!TextUtils.isEmpty(shortNameId)) {
			// Same lookup as getCountryInfo, applied to the issuing country.
			for (int i = 0; i < mCountryList.size(); i++) {
				String country_id = mCountryList.get(i).shortNameId;
				if (country_id.equals(shortNameId)) {
					mIssuePos = i;
					issueText.setText(mCountryList.get(i).chineseName);
				}
			}
			mIssue = shortNameId;
		}
	}

}
