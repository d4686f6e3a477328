/*
 * Form screen that adds or edits one passenger record: name, document type and number,
 * frequent-flyer number, passenger type and birthday. onCreate builds the views, reads the intent
 * extras and, when opened from booking, prefills the form before the listeners in setListener are
 * attached. The confirm button runs addFligther, which validates the input, builds a fresh
 * frequentFlyerVO and sends it down one of four paths. Two paths keep a temporary entry in the
 * application's mAPPFrequentFlyerList, keyed by a timestamp in _TEMP. The other two add or update
 * the record on the server through MemberFrequentFlyerCtrl. The screen then finishes, usually
 * after returning the record or its key through setResult.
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
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.MemberFrequentFlyerCtrl;
import com.neusoft.szair.model.frequentflyer.addFrequentFlyerRespVO;
import com.neusoft.szair.model.frequentflyer.baseRespVO;
import com.neusoft.szair.model.frequentflyer.frequentFlyerVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UIConstants;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 添加/编辑乘机人
 */
@SuppressLint("SimpleDateFormat")
public class AddFligthActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
	/**
	 * Passenger passed in the "passenger" extra. When parent is BOOKING it is dereferenced without
	 * a null check, so callers must supply it there. Its _TEMP and _ID fields decide which save
	 * path addFligther takes.
	 */
	private frequentFlyerVO mFrequentFlyerVO;
	/** 添加常旅客点确认 */
	private static final int ADD_PASSENGER = 15;
	/** 常旅客编辑点确认 */
	private static final int ALTER_PASSENGER = 16;

	private RadioGroup credentialsGroup;
	private RadioGroup add_choose;
	private RadioButton certificateRadio;
	private RadioButton passportRadio;
	private RadioButton otherRadio;

	private CheckBox starryRadio;
	private CheckBox phoenixRadio;
	private EditText addNameEditText;
	private EditText addCredentialEditText;
	private EditText frequentFlyerEditText;
	private Button sureAddButton;
	private LinearLayout show_date_picker;
	private View line_person_type;
	private TextView childBirthdayText;
	private View line_show_date_picker;
	private CheckBox saveToCommonCheck;
	private View ll_person_type;

	private RadioButton add_adult;
	private RadioButton add_child;
	private RadioButton add_baby;

	/**
	 * Copied from the incoming passenger's _DELETE_ABLE in getBookingData and written back onto
	 * edited records, so an edit keeps the original's deletable flag; it is true for a new
	 * passenger.
	 */
	private boolean mIsDelete = true;
	private SzAirApplication mSzAirApplication;
	private String user_id;
	private MemberFrequentFlyerCtrl mFrequentFlyerCtrl;
	/**
	 * Value of the "parent" extra, 0 when absent; only BOOKING switches on edit mode and the edit
	 * save paths.
	 */
	private int mParent;
	/**
	 * When true and "save to common" is unchecked, the passenger is stored only as a temporary
	 * entry, never sent to the server.
	 */
	private boolean mIsBooking;
	private WaitingDialogFullScreen mWaitBookDialog;
	/**
	 * Passenger type chosen in the type radio group or restored from the incoming passenger. It
	 * stays 0 until one of those sets it, and that value matches none of the type branches in
	 * addFligther.
	 */
	private int pax_type;
	/**
	 * Birthday as yyyy-MM-dd, written by the date picker and by the ID-number parse. Non-ID
	 * documents reread it from childBirthdayText when saving, so a rejected pick is not used.
	 */
	private String birthday;

	private static final int BOOKING = 11;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.add_flight_activity, getString(R.string.add_flight));
		// initView runs before setListener, so the prefill done by getBookingData checks the type
		// radios without firing onCheckedChanged. That is why getBookingData sets pax_type and the
		// date-row visibility itself.
		initView();
		setListener();
	}

	private void initView() {
		addNameEditText = (EditText) findViewById(R.id.addNameEditText);
		credentialsGroup = (RadioGroup) findViewById(R.id.credentialsGroup);
		addCredentialEditText = (EditText) findViewById(R.id.addCredentialEditText);
		frequentFlyerEditText = (EditText) findViewById(R.id.frequentFlyerEditText);
		sureAddButton = (Button) findViewById(R.id.sureAddButton);
		show_date_picker = (LinearLayout) findViewById(R.id.show_date_picker);
		childBirthdayText = (TextView) findViewById(R.id.childBirthdayText);
		add_adult = (RadioButton) findViewById(R.id.add_adult);
		add_child = (RadioButton) findViewById(R.id.add_child);
		add_baby = (RadioButton) findViewById(R.id.add_baby);
		add_choose = (RadioGroup) findViewById(R.id.choose_type);

		phoenixRadio = (CheckBox) findViewById(R.id.phoenixRadio);
		certificateRadio = (RadioButton) findViewById(R.id.certificateRadio);
		passportRadio = (RadioButton) findViewById(R.id.passportRadio);
		otherRadio = (RadioButton) findViewById(R.id.otherRadio);
		starryRadio = (CheckBox) findViewById(R.id.starryRadio);
		saveToCommonCheck = (CheckBox) findViewById(R.id.saveToCommonCheck);
		line_person_type = findViewById(R.id.line_person_type);
		line_show_date_picker = findViewById(R.id.line_show_date_picker);
		ll_person_type = findViewById(R.id.ll_person_type);

		childBirthdayText.setText(getTime());

		// Registered here, before decideShow, so checking the ID radio during prefill already
		// hides the rows. With an ID card the type and birthday come from the number, so the type
		// and date rows are hidden. Leaving the ID card shows the type row again, and shows the
		// date row too unless adult is selected.
		certificateRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					ll_person_type.setVisibility(View.GONE);
					line_person_type.setVisibility(View.GONE);
					show_date_picker.setVisibility(View.GONE);
					line_show_date_picker.setVisibility(View.GONE);
				} else {
					ll_person_type.setVisibility(View.VISIBLE);
					line_person_type.setVisibility(View.VISIBLE);
					if (add_adult.isChecked()) {
						show_date_picker.setVisibility(View.GONE);
						line_show_date_picker.setVisibility(View.GONE);
					} else {
						show_date_picker.setVisibility(View.VISIBLE);
						line_show_date_picker.setVisibility(View.VISIBLE);
					}
				}

			}
		});

		UiUtil.editStyle(addNameEditText);
		UiUtil.editStyle(addCredentialEditText);
		UiUtil.editStyle(frequentFlyerEditText);

		mFrequentFlyerCtrl = MemberFrequentFlyerCtrl.getInstance();
		mSzAirApplication = SzAirApplication.getInstance();
		mSzAirApplication.addActivity(this);
		user_id = mSzAirApplication.getUserId_2();
		// Read before decideShow, because getBookingData and the save routing both depend on these
		// two values.
		mIsBooking = getIntent().getBooleanExtra("isbooking", false);
		mFrequentFlyerVO = (frequentFlyerVO) getIntent().getSerializableExtra("passenger");
		SimpleDateFormat dateformat = new SimpleDateFormat(getString(R.string.date_format2));
		// Overwrites the text set a few lines above with today's date in date_format2.
		// showDatePickerDialog later parses this text as yyyy-MM-dd.
		childBirthdayText.setText(dateformat.format(new Date()));

		decideShow();
	}

	private void decideShow() {
		Intent i = getIntent();
		mParent = i.getIntExtra("parent", 0);
		// A passenger arriving with a document number is treated as an edit: the title and button
		// text switch to the alter wording.
		if (BOOKING == mParent) {
			if (!TextUtils.isEmpty(mFrequentFlyerVO._DOC_NUM)) {
				setTitleText(getString(R.string.alter_flight));
				sureAddButton.setText(getString(R.string.btn_sure_alter));
			}
			getBookingData();
		}
	}

	/**
	 * 事件监听
	 */
	private void setListener() {
		show_date_picker.setOnClickListener(this);
		sureAddButton.setOnClickListener(this);
		add_choose.setOnCheckedChangeListener(this);
		phoenixRadio.setOnClickListener(this);
		starryRadio.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.show_date_picker:
			showDatePickerDialog();
			break;
		case R.id.phoenixRadio:
			// The two frequent-flyer checkboxes act as a pair, so checking one clears the other.
			// The hint is cleared while a box is checked and restored when it is unchecked.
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
			// Any runtime exception from validation is only printed. The screen stays open with no
			// message, for example when no document radio is checked and getVoucherType returns
			// null.
			try {
				addFligther();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 添加乘机人
	 */
	private void addFligther() {
		String name = addNameEditText.getText().toString().trim();
		// Gives "NI", "PP" or "OD", the codes stored in _DOC_TYPE and matched again in
		// getBookingData.
		String card_type = getVoucherType().trim();
		String travel_num = frequentFlyerEditText.getText().toString().trim();
		String card_num = addCredentialEditText.getText().toString().trim();
		frequentFlyerVO frequentFlyerVO = new frequentFlyerVO();

		// Each failed check shows a toast or message and returns before anything is saved. Either
		// the whole record passes or nothing changes.
		if (TextUtils.isEmpty(name)) {
			UiUtil.showToast(R.string.input_passenger_name_check);
		} else if (UiUtil.commonCheck(this, card_num, getString(R.string.voucher_num), false, 0, 20, "CHECK_CHAR_TYPE_CHAR_AND_NUMBER")) {

			if (card_type.equals("NI")) {
				if (!UiUtil.isIdentification(card_num)) {
					UiUtil.showToast(R.string.checkout_card_fromat);
					return;
				} else {
					frequentFlyerVO._DOC_NUM = card_num;
				}
			} else {
				frequentFlyerVO._DOC_NUM = card_num;
			}

			if ("NI".equals(card_type)) {
				// An 18-character ID number carries the birth date in characters 6–13. These are
				// split into year (6–9), month (10–11) and day (12–13) and joined with hyphens
				// into yyyy-MM-dd. Other lengths leave birthday at its previous value.
				if (card_num.length() == 18) {
					StringBuilder builder = new StringBuilder();
					builder.append(card_num.substring(6, 10)).append("-").append(card_num.substring(10, 12)).append("-").append(card_num.substring(12, 14));
					birthday = builder.toString();
				}

				// The ID card path derives the passenger type from the birthday instead of the
				// radio group, checking adult, then child, then infant. A birthday that fits none
				// of them is rejected.
				if (UiUtil.isAdultCheck(birthday)) {
					frequentFlyerVO._PAX_TYPE = UIConstants.PAX_adult;
				} else if (UiUtil.isChildCheck(birthday)) {
					frequentFlyerVO._PAX_TYPE = UIConstants.PAX_child;
				} else if (UiUtil.isBabyCheck(birthday)) {
					frequentFlyerVO._PAX_TYPE = UIConstants.PAX_BABY;
				} else {
					UiUtil.showToast(R.string.checkout_card_is_baby);
					return;
				}

			} else {
				// Non-ID documents take the type from the radio group and the birthday from the
				// displayed text.
				birthday = childBirthdayText.getText().toString().trim();
				frequentFlyerVO._PAX_TYPE = pax_type;
			}
			frequentFlyerVO._DOC_TYPE = card_type;
			// Name rules depend on type and script. English names always get a lower limit of 5,
			// with an upper limit of 28 for adults, 25 for children and 24 for infants. Only adult
			// English names also go through checkNameFormat. Non-English names use 2 and 11 for
			// all three types.
			if (UIConstants.PAX_adult.equals(frequentFlyerVO._PAX_TYPE)) {
				if (UiUtil.isEnglish(name)) {
					if (!(UiUtil.commonCheck(this, name, getString(R.string.english_passenger_name_check), false, 5, 28, "CHECK_CHAR_TYPE_NAME") && UiUtil.checkNameFormat(
							this, name))) {
						return;
					} else {
						frequentFlyerVO._SURNAME_CN = name;
					}
				} else {
					if (!UiUtil.commonCheck(this, name, getString(R.string.adult_passenger_name_check), false, 2, 11, "CHECK_CHAR_TYPE_NAME")) {
						return;
					} else {
						frequentFlyerVO._SURNAME_CN = name;
					}
				}
			} else if (UIConstants.PAX_child.equals(frequentFlyerVO._PAX_TYPE)) {
				if (UiUtil.isEnglish(name)) {
					if (!(UiUtil.commonCheck(this, name, getString(R.string.english_passenger_name_check), false, 5, 25, "CHECK_CHAR_TYPE_NAME"))) {
						return;
					} else {
						frequentFlyerVO._SURNAME_CN = name;
					}
				} else {
					if (!UiUtil.commonCheck(this, name, getString(R.string.child_passenger_name_check), false, 2, 11, "CHECK_CHAR_TYPE_NAME")) {
						return;
					} else {
						frequentFlyerVO._SURNAME_CN = name;
					}
				}

			} else if (UIConstants.PAX_BABY.equals(frequentFlyerVO._PAX_TYPE)) {
				if (UiUtil.isEnglish(name)) {
					if (!(UiUtil.commonCheck(this, name, getString(R.string.english_passenger_name_check), false, 5, 24, "CHECK_CHAR_TYPE_NAME"))) {
						return;
					} else {
						frequentFlyerVO._SURNAME_CN = name;
					}
				} else {
					if (!UiUtil.commonCheck(this, name, getString(R.string.baby_passenger_name_check), false, 2, 11, "CHECK_CHAR_TYPE_NAME")) {
						return;
					} else {
						frequentFlyerVO._SURNAME_CN = name;
					}
				}
			} else {
				frequentFlyerVO._SURNAME_CN = name;
			}

			// A number is only checked as a phoenix card when that box is ticked. Otherwise any
			// text, including empty, is stored.
			if (phoenixRadio.isChecked() && !UiUtil.isFHCard(travel_num)) {
				UiUtil.showToast(R.string.check_feng_card);
				return;
			}
			frequentFlyerVO._FFP_NUM = travel_num;
			frequentFlyerVO._FFP_TYPE = "C";
			if (UIConstants.PAX_child == frequentFlyerVO._PAX_TYPE) {
				frequentFlyerVO._BIRTHDAY = birthday;
			} else if (UIConstants.PAX_BABY == frequentFlyerVO._PAX_TYPE) {
				frequentFlyerVO._BIRTHDAY = birthday;
			}
			// The ID card path already validated the age while choosing the type. Here only the
			// other document types need their picked birthday checked against the chosen type.
			if (!"NI".equals(card_type)) {

				if (UIConstants.PAX_child.equals(frequentFlyerVO._PAX_TYPE)) {
					if (!UiUtil.isChildCheck(birthday)) {
						UiUtil.showToast(R.string.checkout_child);
						return;
					}
				} else if (UIConstants.PAX_BABY.equals(frequentFlyerVO._PAX_TYPE)) {
					if (!UiUtil.isBabyCheck(birthday)) {
						UiUtil.showToast(R.string.checkout_baby);
						return;
					}
				}
			}

			// The routing runs in order. A booking without "save to common" gets a new temporary
			// entry. A BOOKING edit of a temporary entry is replaced in the local list, and a
			// BOOKING edit of a server record is updated remotely. Every other case, including any
			// ticked "save to common", adds the passenger on the server.
			if (mIsBooking && !saveToCommonCheck.isChecked()) {

				addTemporaryFlyer(frequentFlyerVO);
			} else if (BOOKING == mParent && !TextUtils.isEmpty(mFrequentFlyerVO._TEMP) && !saveToCommonCheck.isChecked()) {

				alterTemporaryFlyer(frequentFlyerVO);
			} else if (BOOKING == mParent && TextUtils.isEmpty(mFrequentFlyerVO._TEMP) && !saveToCommonCheck.isChecked()) {

				alterCommonFlyer(frequentFlyerVO);
			} else {

				addCommonFlyer(frequentFlyerVO);
			}

		}

	}

	private void addTemporaryFlyer(frequentFlyerVO frequentFlyerVO) {

		// The current time, formatted with date_format4, becomes _TEMP. It is the key later used
		// to find and replace this entry in the shared list, and it is returned to the caller as
		// "point".
		SimpleDateFormat dateformat = new SimpleDateFormat(getString(R.string.date_format4));
		String format = dateformat.format(new Date());
		frequentFlyerVO._TEMP = format;
		SzAirApplication.getInstance().mAPPFrequentFlyerList.add(frequentFlyerVO);
		Intent intent = new Intent();
		intent.putExtra("point", frequentFlyerVO._TEMP);
		setResult(ADD_PASSENGER, intent);
		finish();
	}

	private void alterTemporaryFlyer(frequentFlyerVO frequentFlyerVO) {

		frequentFlyerVO._DELETE_ABLE = mIsDelete;
		// The new object inherits the old _TEMP. The loop then puts it at the same index as the
		// entry it replaces, so list order and the key stay the same.
		frequentFlyerVO._TEMP = mFrequentFlyerVO._TEMP;

		for (int i = 0; i < SzAirApplication.getInstance().mAPPFrequentFlyerList.size(); i++) {
			String time1 = SzAirApplication.getInstance().mAPPFrequentFlyerList.get(i)._TEMP;
			if (time1.equals(mFrequentFlyerVO._TEMP)) {
				SzAirApplication.getInstance().mAPPFrequentFlyerList.remove(i);
				SzAirApplication.getInstance().mAPPFrequentFlyerList.add(i, frequentFlyerVO);
			}
		}

		Intent data = new Intent();
		data.putExtra("passenger", frequentFlyerVO);
		setResult(ALTER_PASSENGER, data);
		finish();
	}

	private void addCommonFlyer(final frequentFlyerVO frequentFlyerVO) {

		frequentFlyerVO._USER_ID = user_id;
		// Clearing _TEMP marks the record as a server record rather than a local temporary one.
		frequentFlyerVO._TEMP = null;
		if (!UiUtil.isNetAvailable()) {
			UiUtil.showToast(getString(R.string.network_unavailable));
		} else {
			showLoadingDialog();
			mFrequentFlyerCtrl.addFrequentFlyer(frequentFlyerVO, new ResponseCallback<addFrequentFlyerRespVO>() {

				@Override
				public void onSuccess(addFrequentFlyerRespVO response) {
					mWaitBookDialog.dismiss();
					// Inside the callback, the activity's mFrequentFlyerVO still holds the
					// original _TEMP, while the parameter's _TEMP was cleared above. A temporary
					// passenger promoted to a common one returns ALTER_PASSENGER with the server
					// _ID, "temp" true, and drops the local entry. Editing a passenger without
					// _TEMP sets no result before finishing.
					if (AddFligthActivity.this.mFrequentFlyerVO != null) {

						if (!TextUtils.isEmpty(AddFligthActivity.this.mFrequentFlyerVO._TEMP)) {
							frequentFlyerVO._DELETE_ABLE = mIsDelete;
							frequentFlyerVO._ID = response._VIP_MYPAX._ID;
							Intent intent = new Intent();
							intent.putExtra("passenger", frequentFlyerVO);
							intent.putExtra("point", response._VIP_MYPAX._ID);
							intent.putExtra("temp", true);
							setResult(ALTER_PASSENGER, intent);
							for (int i = 0; i < SzAirApplication.getInstance().mAPPFrequentFlyerList.size(); i++) {
								String time1 = SzAirApplication.getInstance().mAPPFrequentFlyerList.get(i)._TEMP;
								if (time1.equals(mFrequentFlyerVO._TEMP)) {
									SzAirApplication.getInstance().mAPPFrequentFlyerList.remove(i);
								}
							}
						}
					} else {
						Intent intent = new Intent();
						intent.putExtra("point", response._VIP_MYPAX._ID);
						setResult(ADD_PASSENGER, intent);
					}
					finish();
				}

				@Override
				public void onFailure(SOAPException e) {
					mWaitBookDialog.dismiss();
					UiUtil.showToast(e.getErrorMsg());
				}
			});
		}
	}

	private void alterCommonFlyer(final frequentFlyerVO frequentFlyerVO) {
		// Copies the server id from the record being edited so the update targets that record
		// rather than creating a new one.
		frequentFlyerVO._ID = mFrequentFlyerVO._ID;

		if (!UiUtil.isNetAvailable()) {
			UiUtil.showToast(getString(R.string.network_unavailable));
		} else {
			showLoadingDialog();

			mFrequentFlyerCtrl.updateFrequentFlyer(frequentFlyerVO, new ResponseCallback<baseRespVO>() {

				@Override
				public void onSuccess(baseRespVO response) {
					mWaitBookDialog.dismiss();
					frequentFlyerVO._DELETE_ABLE = mIsDelete;
					Intent data = new Intent();
					data.putExtra("passenger", frequentFlyerVO);
					setResult(ALTER_PASSENGER, data);
					finish();
				}

				@Override
				public void onFailure(SOAPException e) {
					mWaitBookDialog.dismiss();
					UiUtil.showToast(e.getErrorMsg());
				}

			});
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		if (add_choose.getId() == group.getId()) {
			// Choosing child or infant shows the birthday row and resets it to today, so a date
			// picked for another type is discarded. Adult hides the row.
			if (add_child.getId() == checkedId || add_baby.getId() == checkedId) {// 儿童/婴儿

				show_date_picker.setVisibility(View.VISIBLE);
				line_show_date_picker.setVisibility(View.VISIBLE);
				SimpleDateFormat dateformat = new SimpleDateFormat(getString(R.string.date_format2));
				childBirthdayText.setText(dateformat.format(new Date()));
				if (add_child.getId() == checkedId) {
					pax_type = UIConstants.PAX_child;
				} else {
					pax_type = UIConstants.PAX_BABY;
				}

			} else { // 成人
				show_date_picker.setVisibility(View.GONE);
				line_show_date_picker.setVisibility(View.GONE);
				pax_type = UIConstants.PAX_adult;
			}

		}

	}

	private DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			StringBuffer buffer = new StringBuffer();
			// monthOfYear is zero-based, hence the +1; both parts are zero-padded, so month index
			// 2 becomes "03".
			buffer.append(year).append("-").append(formatDate(monthOfYear + 1)).append("-").append(formatDate(dayOfMonth));
			birthday = buffer.toString();

			// birthday is already updated before this check. On rejection only the displayed text
			// keeps the old date, and that text is what saving reads for non-ID documents.
			if (UIConstants.PAX_child.equals(pax_type)) {
				if (!UiUtil.isChildCheck(birthday)) {
					UiUtil.showToast(R.string.checkout_child);
					return;
				}
			} else if (UIConstants.PAX_BABY.equals(pax_type)) {
				if (!UiUtil.isBabyCheck(birthday)) {
					UiUtil.showToast(R.string.checkout_baby);
					return;
				}
			}
			childBirthdayText.setText(birthday);
		}

	};

	private String formatDate(int date) {
		// Pads to two digits: 7 gives "07", 12 stays "12".
		return date > 9 ? "" + date : "0" + date;
	}

	/**
	 * 显示时间选择
	 */
	private void showDatePickerDialog() {
		String dateString = childBirthdayText.getText().toString().trim();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// Date.getYear counts from 1900 and getMonth is zero-based, which matches what
			// DatePickerDialog expects. If the text does not parse, no dialog opens.
			Date date = simpleDateFormat.parse(dateString);
			int year = date.getYear() + 1900;
			int month = date.getMonth();
			int day = date.getDate();
			DatePickerDialog dialog = new DatePickerDialog(this, listener, year, month, day);
			dialog.show();
		} catch (ParseException e) {
			e.printStackTrace();
		}

	}

	private String getVoucherType() {
		String type = null;
		// Returns null when no document radio is checked.
		switch (credentialsGroup.getCheckedRadioButtonId()) {
		case R.id.certificateRadio:// 身份证
			type = "NI";
			break;
		case R.id.passportRadio:// 护照
			type = "PP";
			break;
		case R.id.otherRadio:// 其他
			type = "OD";
			break;

		default:
			break;
		}

		return type;
	}

	private void getBookingData() {
		String name = mFrequentFlyerVO._SURNAME_CN;
		String cardtype = mFrequentFlyerVO._DOC_TYPE;
		String cardnum = mFrequentFlyerVO._DOC_NUM;
		String travelnum = mFrequentFlyerVO._FFP_NUM;
		Integer type = mFrequentFlyerVO._PAX_TYPE;
		String birthday = mFrequentFlyerVO._BIRTHDAY;
		mIsDelete = mFrequentFlyerVO._DELETE_ABLE;
		// The "isCheck" extra locks the passenger type so it cannot be changed during this edit.
		if (getIntent().getBooleanExtra("isCheck", false)) {
			add_baby.setEnabled(false);
			add_child.setEnabled(false);
			add_adult.setEnabled(false);
		}

		if (!TextUtils.isEmpty(name))
			addNameEditText.setText(name);

		if ("NI".equals(cardtype)) {
			certificateRadio.setChecked(true);
		} else if ("PP".equals(cardtype)) {
			passportRadio.setChecked(true);
		} else {
			otherRadio.setChecked(true);
		}

		if (!TextUtils.isEmpty(cardnum))
			addCredentialEditText.setText(cardnum);

		// A number longer than two characters starting with "CA" ticks the phoenix box; any other
		// such number ticks the starry box.
		if (!TextUtils.isEmpty(travelnum) && travelnum.length() > 2) {
			if (travelnum.substring(0, 2).equals("CA")) {
				phoenixRadio.setChecked(true);
			} else {
				starryRadio.setChecked(true);
			}
			frequentFlyerEditText.setText(travelnum);

		}

		if (UIConstants.PAX_adult.equals(type)) {
			add_adult.setChecked(true);
			pax_type = UIConstants.PAX_adult;
		} else if (UIConstants.PAX_child.equals(type)) {
			add_child.setChecked(true);
			// A child or infant record without a birthday returns here. pax_type is left unset,
			// and the ID-card hiding below is skipped.
			if (TextUtils.isEmpty(birthday))
				return;
			pax_type = UIConstants.PAX_child;
			childBirthdayText.setText(birthday);
			show_date_picker.setVisibility(View.VISIBLE);
			line_show_date_picker.setVisibility(View.VISIBLE);
		} else if (UIConstants.PAX_BABY.equals(type)) {
			add_baby.setChecked(true);
			if (TextUtils.isEmpty(birthday))
				return;
			pax_type = UIConstants.PAX_BABY;
			childBirthdayText.setText(birthday);
			show_date_picker.setVisibility(View.VISIBLE);
			line_show_date_picker.setVisibility(View.VISIBLE);
		}
		// With an ID card the type and date rows stay hidden, even after the branches above showed
		// the date row.
		if ("NI".equals(cardtype)) {
			ll_person_type.setVisibility(View.GONE);
			line_person_type.setVisibility(View.GONE);
			show_date_picker.setVisibility(View.GONE);
			line_show_date_picker.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// When a booking query result exists, "save to common" is offered and pre-checked only for
		// a temporary passenger without a server id. For any other passenger the method returns,
		// which also skips the block below.
		if (BOOKING == mParent && SzAirApplication.getInstance().getWrappedQueryRespVO() != null) {

			if (!TextUtils.isEmpty(mFrequentFlyerVO._ID) || TextUtils.isEmpty(mFrequentFlyerVO._TEMP)) {
				return;
			}
			saveToCommonCheck.setVisibility(View.VISIBLE);
			saveToCommonCheck.setChecked(true);
		}

		if (mIsBooking && SzAirApplication.getInstance().getWrappedQueryRespVO() != null) {

			saveToCommonCheck.setVisibility(View.VISIBLE);
			saveToCommonCheck.setChecked(true);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	private String getTime() {
		SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd");
		return formater.format(new Date());
	}

	private void showLoadingDialog() {
		mWaitBookDialog = new WaitingDialogFullScreen(this);
		// Cannot be cancelled, so the user waits for the callback. Each request creates a new
		// dialog, and both callbacks dismiss whichever one was shown last.
		mWaitBookDialog.setCancelable(false);
		mWaitBookDialog.hideCancel();
		mWaitBookDialog.show();
	}

}
