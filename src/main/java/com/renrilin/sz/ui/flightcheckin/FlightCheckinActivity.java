/*
 * Form screen for online check-in and check-out: it collects passenger name, certificate type and
 * number, mobile number, member card and departure airport, validates them, and opens
 * SelectFlightActivity with passenger and contact models plus a cmd extra. Both action buttons run
 * checkForm and then goNextActivity, passing "cmd_checkin" or "cmd_checkout". When getUser_2
 * returns a user, keyValues loads that user's first saved passenger and default contact on a
 * worker thread and fills the fields, and the pickers opened for result can replace either model.
 * mPlaneUserInfoModel and mContactUserInfoModel are the state shared by loading, picking,
 * cert-type changes and submission.
 */
package com.renrilin.sz.ui.flightcheckin;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.api.Tips;
import com.renrilin.sz.model.ContactUserInfoModel;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.FunctionChoiseActivity;
import com.renrilin.sz.ui.common.CommonTipsActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.renrilin.sz.ui.formitem.Item_AirPortFrom_Other;
import com.renrilin.sz.ui.formitem.Item_CertType;
import com.renrilin.sz.ui.formitem.Item_Member_Type;
import com.renrilin.sz.ui.formitem.OnCertTypeSelectedListener;
import com.renrilin.sz.ui.formitem.StFormItem;
import com.fenvavik.types.Group;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 
 * <b>功能：</b>在线值机<br>
 */
public class FlightCheckinActivity extends AirFormActivity implements OnCertTypeSelectedListener {
	EditText mItemName;
	EditText mItemCertID;
	EditText mItemMobile;
	EditText mItemMemberNo;
	Button button_cert_action;
	Button button_member_action;
	RelativeLayout button_name_action;
	RelativeLayout button_mobile_action;

	Item_CertType mItemCertType;
	Item_AirPortFrom_Other mAirPortFrom_Other;

	/**
	 * Current passenger and contact records; null until keyValues, a picker result or
	 * goNextActivity sets them, and goNextActivity copies the field text into them before sending.
	 */
	PlaneUserInfoModel mPlaneUserInfoModel;
	ContactUserInfoModel mContactUserInfoModel;

	/**
	 * Request codes passed to the pickers and matched in onActivityResult to choose which model to
	 * replace.
	 */
	int REQUEST_CODE_PASSENGER = 10;
	int REQUEST_CODE_CONTACTPERSON = 11;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.flightcheck_index_activity);
		UiUtil.customeTitle(this, getResources().getString(R.string.lab_checkin));
		// ensureUI runs first so the view fields are assigned before keyValues posts text into
		// them.
		ensureUI();
		keyValues();
	}

	@Override
	protected void ensureUI() {
		mItemName = (EditText) findViewById(R.id.editText_name_content);
		mItemCertID = (EditText) findViewById(R.id.editText_cert_content);
		mItemMobile = (EditText) findViewById(R.id.editText_mobile_content);
		mItemMemberNo = (EditText) findViewById(R.id.editText_member_content);
		button_name_action = (RelativeLayout) findViewById(R.id.button_name_action);
		button_mobile_action = (RelativeLayout) findViewById(R.id.button_mobile_action);
		button_cert_action = (Button) findViewById(R.id.button_cert_action);
		button_member_action = (Button) findViewById(R.id.button_member_action);
		button_name_action.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FlightCheckinActivity.this, PassengerListActivity.class);
				UiUtil.startActivityForResult(FlightCheckinActivity.this, PassengerListActivity.class, intent,
						REQUEST_CODE_PASSENGER);

			}
		});
		button_mobile_action.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FlightCheckinActivity.this, ContactPersonListActivity.class);
				UiUtil.startActivityForResult(FlightCheckinActivity.this, ContactPersonListActivity.class, intent,
						REQUEST_CODE_CONTACTPERSON);

			}
		});
		// The back button is looked up in the parent activity's view tree, not in this layout;
		// tapping it hides the keyboard and opens FunctionChoiseActivity.
		Button btBack = (Button) getParent().findViewById(R.id.button_back);
		btBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				// getCurrentFocus returns null when no view has focus; the catch lets navigation
				// go on in that case.
				try{
				im.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}catch(Exception e){
					
				}
				Intent intent = new Intent(FlightCheckinActivity.this, FunctionChoiseActivity.class);
				startActivity(intent);
			}
		});
		Button btOk = (Button) findViewById(R.id.button_ok);
		btOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Check-in and check-out share one form and one validation; only the cmd extra
				// differs.
				if (checkForm()) {
					goNextActivity("cmd_checkin");

				}
			}
		});

		Button btCancel = (Button) findViewById(R.id.button_cancel);
		btCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(checkForm()){
				goNextActivity("cmd_checkout");
				}
			}
		});

		View btTips = findViewById(R.id.button_tips);
		btTips.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Intent intent = new Intent(FlightCheckinActivity.this, CommonTipsActivity.class);
				intent.putExtra(CommonTipsActivity.Extra_KEY, VersionManagement.KEY_CHECKIN_NOTICE);
				UiUtil.startActivity(FlightCheckinActivity.this, CommonTipsActivity.class, intent);
			}
		});

		super.ensureUI();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// With no logged-in user the pickers are GONE, since PassengerListActivity queries by that
		// user's id; for a logged-in user the cert and member buttons are INVISIBLE, so they keep
		// their layout space while hidden.
		if (MyApplication.getInstance().getUser_2() == null) {
			button_name_action.setVisibility(View.GONE);
			button_mobile_action.setVisibility(View.GONE);
			button_cert_action.setVisibility(View.GONE);
			button_member_action.setVisibility(View.GONE);
		} else {
			button_name_action.setVisibility(View.VISIBLE);
			button_mobile_action.setVisibility(View.VISIBLE);
			button_cert_action.setVisibility(View.INVISIBLE);
			button_member_action.setVisibility(View.INVISIBLE);
		}
	}
	public void goNextActivity(String cmd) {
		// The guest path builds fresh models from the typed text on every submit; the logged-in
		// path keeps the existing objects, so fields not on the form, taken from the queried or
		// picked record, go along with the edited values.
		if (MyApplication.getInstance().getUser_2() == null) {
			if (!checkForm())
				return;

			mPlaneUserInfoModel = new PlaneUserInfoModel();
			mPlaneUserInfoModel.setUserName(mItemName.getText().toString().trim());
			mPlaneUserInfoModel.setCardNo(mItemCertID.getText().toString());
			mPlaneUserInfoModel.setCardType(mItemCertType.getValue());
			mContactUserInfoModel = new ContactUserInfoModel();
			mContactUserInfoModel.setPhoneNo(mItemMobile.getText().toString());
			// A null Editable becomes "", so the member number sent is never null.
			mPlaneUserInfoModel.setMemberNo(mItemMemberNo.getText() == null ? "" : mItemMemberNo.getText().toString());
		} else {
			if (mPlaneUserInfoModel == null)
				mPlaneUserInfoModel = new PlaneUserInfoModel();
			if (mContactUserInfoModel == null)
				mContactUserInfoModel = new ContactUserInfoModel();
			mPlaneUserInfoModel.setUserName(mItemName.getText().toString().trim());
			mPlaneUserInfoModel.setCardNo(mItemCertID.getText().toString());
			mPlaneUserInfoModel.setCardType(mItemCertType.getValue());
			mContactUserInfoModel.setPhoneNo(mItemMobile.getText().toString());
			mPlaneUserInfoModel.setMemberNo(mItemMemberNo.getText() == null ? "" : mItemMemberNo.getText().toString());
		}
		
		
		Intent intent = new Intent(this, SelectFlightActivity.class);
		intent.putExtra("passenger_obj", mPlaneUserInfoModel);
		intent.putExtra("contactperson_obj", mContactUserInfoModel);
		// The departure airport comes from the form item that getItemData stored.
		intent.putExtra("airport_obj", mAirPortFrom_other.getAirPortModel());
		intent.putExtra("cmd", cmd);
		UiUtil.startActivity(this, SelectFlightActivity.class, intent);
	}

	@Override
	protected boolean checkForm() {
		// Checks run in a fixed order (name, mobile, guest or logged-in branch, ID length, member
		// card), and the first failure shows a toast or alert and returns false.
		boolean result = false;
		// 验证名字、手机号码格式
		if (!checkNameForm())
			return result;
		if (!checkMobileForm())
			return result;

		// 验证是否勾选了阅读协议
		CheckBox checkBox = (CheckBox) findViewById(R.id.checkBox_read);
		// Guests go through the superclass check of the shared form items; logged-in users only
		// need a non-empty certificate number here.
		if (MyApplication.getInstance().getUser_2() == null) {
			if (!super.checkForm())
				return result;
			// 验证是否勾选了阅读协议
			if (!checkBox.isChecked()) {
				String message = this.getText(R.string.flightcheckin_agreement_must).toString();
				Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
				return result;
			}
		} else {
			if (!checkCertIdForm())
				return result;
			// 验证是否勾选了阅读协议
			if (!checkBox.isChecked()) {
				String message = this.getText(R.string.flightcheckin_agreement_must).toString();
				Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
				return result;
			}
		}
		// When the certificate type caption is the ID-card string, the number must be exactly 18
		// characters; for example, 17 characters raises the alert.
		if (getString(R.string.login_regieter_register_id_idcard).equals(mCertType.getCaption())
				&& mItemCertID.getText().toString().length() != 18) {
			Tips.baseAlert(this, "提示", "请输入18位有效的身份证号码");
			return result;
		}
		else if (mItemMemberNo.getText() == null || "".equals(mItemMemberNo.getText().toString())) {
			return true;
		} else {
			// TYPE_ALWAYS needs "CA" followed by one or more digits, so "CA123" passes and "CA"
			// fails; other types need an uppercase letter, then an uppercase letter or digit, then
			// at least one digit, as in "MU1234".
			if (Item_Member_Type.TYPE_ALWAYS.equals(mItemMemberType.getValue())) {
				if (!mItemMemberNo.getText().toString().matches("^CA[0-9]+$")) {
					Tips.baseAlert(this, "提示", getText(R.string.memer_card_rule_one).toString());
					return result;
				}
			} else {
				if (!mItemMemberNo.getText().toString().matches("^[A-Z]{1}[A-Z0-9]{1}[0-9]+$")) {
					Tips.baseAlert(this, "提示", getText(R.string.memer_card_rule_two).toString());
					return result;
				}
			}
		}
		return true;
	}

	void showPassenger() {
		mItemName.setText(mPlaneUserInfoModel == null ? "" : mPlaneUserInfoModel.getUserName());
		if (mPlaneUserInfoModel != null) {
			// Card types that compare as strings at or above "3" are collapsed to "3" with the
			// number cleared: "4" becomes "3" with an empty number, while "1", "2" and also "10"
			// are kept, because '3' > '1'.
			if ("3".compareTo(mPlaneUserInfoModel.getCardType()) <= 0) {
				mPlaneUserInfoModel.setCardNo("");
				mPlaneUserInfoModel.setCardType("3");
			}
			mItemCertType.setValue(mPlaneUserInfoModel.getCardType());
			mItemCertID.setText(mPlaneUserInfoModel.getCardNo());
			mItemMemberNo.setText(mPlaneUserInfoModel.getMemberNo());
			// A non-empty member number without the "CA" prefix switches the member type item to
			// TYPE_ORGINAL; a CA number leaves the item unchanged.
			if (mPlaneUserInfoModel.getMemberNo() != null && !"".equals((mPlaneUserInfoModel.getMemberNo()))
					&& !mPlaneUserInfoModel.getMemberNo().startsWith("CA"))
				mItemMemberType.setValue(Item_Member_Type.TYPE_ORGINAL);
		}
	}

	void showContactPerson() {
		mItemMobile.setText(mContactUserInfoModel == null ? "" : mContactUserInfoModel.getPhoneNo());
	}

	@Override
	protected Group getItemData() {

		Group group = new Group();
		// mItemCertType is assigned and given this listener here, before showPassenger below
		// writes into it.
		mItemCertType = (Item_CertType) getCommonItemObj(FORMITEM_CERT_TYPE);
		mItemCertType.setListener(this);
		group.add(mItemCertType);
		StFormItem items=getCommonItemObj(FORMITEM_MEMBER_TYPE);
		group.add(items);
		
		items=getCommonItemObj(FORMITEM_AIRPORT_FROM_OTHER);
		group.add(items);
		mAirPortFrom_other=(Item_AirPortFrom_Other)items;
		// For a logged-in user the fields are refilled from the models already held each time the
		// item group is built.
		if (MyApplication.getInstance().getUser_2() != null) {
			showPassenger();
			showContactPerson();
		}

		return group;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// A picker that returns without RESULT_OK makes the screen redisplay both held models,
		// restoring the fields.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CODE_PASSENGER) {
				mPlaneUserInfoModel = (PlaneUserInfoModel) data.getSerializableExtra(PassengerListActivity.SELECT_PASSENGER);
				showPassenger();
			} else if (requestCode == REQUEST_CODE_CONTACTPERSON) {
				mContactUserInfoModel = (ContactUserInfoModel) data
						.getSerializableExtra(ContactPersonListActivity.SELECT_CONTACTPERSON);
				showContactPerson();
			}
		} else {
			showPassenger();
			showContactPerson();
		}
	}

	@Override
	public void onCertTypeSelected(int position) {
		String _certNo = "";
		// The position is zero-based while card types are strings starting at "1", so position 0
		// matches type "1". The stored number is restored only when the chosen type equals the
		// stored type and that type is not "3", and any other choice clears the field: with stored
		// type "2", position 1 restores the number and position 0 clears it.
		if ((mPlaneUserInfoModel != null && (new StringBuilder((position+1) + "")).toString().equals(mPlaneUserInfoModel.getCardType())&&!"3".equals(mPlaneUserInfoModel.getCardType()))) {
			_certNo = (mPlaneUserInfoModel == null ? "" : mPlaneUserInfoModel.getCardNo());
		}
		mItemCertID.setText(_certNo);
	}

	/**
	 * 
	 * 检查英文姓名格式：斜线位置在第二个字符之后，且去掉斜线后为不超过 count 位的字母或数字时返回 false，否则返回 true。
	 * 
	 * @param value
	 *            被检查的文本
	 * 
	 */
	@Override
	public boolean validateReg(String value, Integer count) {
		// Worked example: "ZHANG/SAN" has its slash at index 5 and strips to "ZHANGSAN", eight
		// alphanumerics, so with count 28 it returns false; "Z/SAN" (slash at index 1),
		// "ZHANG-SAN" (no slash) and "ZHANG/SAN!" all return true.
		boolean indexof = true;
		boolean orther = false;
		if (-1 == value.toString().indexOf("/")) {
			indexof = true;
		} else if (value.toString().indexOf("/") > 1) {
			orther = value.toString().replace("/", "").matches("^[A-Za-z0-9]+$");
			if (!orther || (value.toString().replace("/", "")).length() > count) {
				indexof = true;
			} else {
				indexof = false;
			}
		} else {
			indexof = true;
		}
		return indexof;
	}
	/**
	 * Count of back-key events seen by dispatchKeyEvent; it is never reset.
	 */
	int index=0;
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// The key action is not checked, so the down and up events of one back press both count:
		// the first back event is swallowed and any later one opens FunctionChoiseActivity. Back
		// events are not passed to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && index==0) {
			index++;
		}else if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && index>0){
			Intent intent=new Intent(this, FunctionChoiseActivity.class);
			startActivity(intent);
		} else {
			return super.dispatchKeyEvent(event);
		}
		return false;
	}
	/**
	 * 姓名 检查
	 */
	public boolean checkNameForm() {
		// name_china accepts 0 to 28 CJK ideographs, and name_china_english accepts 1 to 13
		// ideographs followed by up to 14 Latin letters, as in "李Lee". A name passes if either
		// pattern matches or validateReg returns false for a slashed alphanumeric name of at most
		// 28 characters.
		String name_china = "^([\u4e00-\u9fa5]){0,28}$";
		String name_china_english = "^([\u4e00-\u9fa5]){1,13}[A-Za-z]{0,14}$";
		Pattern p_china = null;
		Matcher m_china = null;
		Pattern p_china_english = null;
		Matcher m_china_english = null;
		if (mItemName.getText() != null && !"".equals(mItemName.getText().toString())) {
			p_china = Pattern.compile(name_china);
			m_china = p_china.matcher(mItemName.getText().toString());
			p_china_english = Pattern.compile(name_china_english);
			m_china_english = p_china_english.matcher(mItemName.getText().toString());
			if (m_china.find() || !(validateReg(mItemName.getText().toString(), 28)) || m_china_english.find()) {
				return true;
			} else {
				Toast.makeText(
						this,
						"姓名格式错误。姓名由28位以内的英文字母或汉字组成，若输入英文字母的姓名，姓与名之间需要斜 线（/）分开（中文姓名无此限制）旅客姓名均由26个字母组成，每个旅客姓名最多只能有一 个斜线（/），并且不能是首字母和尾字母。",
						Toast.LENGTH_LONG).show();
				return false;
			}
		} else {
			String message = "请输入姓名";
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
			return false;
		}
	}
	/**
	 * 证件 检查
	 */
	public boolean checkCertIdForm() {
		// Only emptiness is checked here; the ID-card length rule is applied later in checkForm.
		if (mItemCertID.getText() != null && !"".equals(mItemCertID.getText().toString())) {
			return true;
		} else {
			String message = this.getText(R.string.common_please_empty).toString()
					+ this.getText(R.string.checkin_passenger_identify_num_checkin).toString().replace("：", "");
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show(); 
			return false;
		}
	}
	/**
	 * 手机号码 检查
	 */
	public boolean checkMobileForm() {
		// The number must be exactly 11 ASCII digits, so "+8613800000000" or a number with spaces
		// fails.
		String name_china = "^\\d{11}$";
		Pattern p_china = null;
		Matcher m_china = null;
		if (mItemMobile.getText() != null && !"".equals(mItemMobile.getText().toString())) {
			p_china = Pattern.compile(name_china);
			m_china = p_china.matcher(mItemMobile.getText().toString());
			if (m_china.find()) {
				return true;
			} else {
				Toast.makeText(this, "手机号必须为11位数字，请重新输入！", Toast.LENGTH_SHORT).show();
				return false;
			}
		} else {
			String message = "请输入手机号码";
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
			return false;
		}
	}
	/**
	 * Created while the activity is constructed on the main thread, so runnables the worker in
	 * keyValues posts to it run on the main thread.
	 */
	Handler handler = new Handler();

	public void keyValues() {
		new Thread() {
			@Override
			public void run() {
				// The worker thread prepares and loops its own Looper. A quit posted after the
				// loading work lets loop() return, so the thread ends.
				Looper.prepare();
				try {
					// Tip text comes from VersionManagement's KEY_113 content; any exception is
					// ignored so the user lookup still runs.
					TextView textView_tips_113 = (TextView) findViewById(R.id.textView_tips_113);
					textView_tips_113.setText(VersionManagement.getInstance().getContentString(FlightCheckinActivity.this,
							VersionManagement.KEY_113));
				} catch (Exception e) {
				}
						// Only a logged-in user gets prefilled fields; for a guest
						// mPlaneUserInfoModel stays as it was and the post below fills nothing if
						// it is null.
						UserDetailModel userObj = MyApplication.getInstance().getUser_2();
						if (userObj != null) {
							try {
								// Only the first saved passenger is used; a null or empty result
								// sets mPlaneUserInfoModel to null, while an exception leaves it
								// unchanged.
								Group<PlaneUserInfoModel> group = GlobalApi.getInstance().queryPlaneUserInfo(
										userObj.getUserId());
								if (group == null || group.size() == 0) {
									mPlaneUserInfoModel = null;
								} else {
									mPlaneUserInfoModel = group.get(0);
								}
							} catch (Exception e) {
							}
							if (mPlaneUserInfoModel != null) {
								// Same card-type collapse rule as in showPassenger, applied before
								// the fields are shown.
								if ("3".compareTo(mPlaneUserInfoModel.getCardType()) <= 0) {
									mPlaneUserInfoModel.setCardNo("");
									mPlaneUserInfoModel.setCardType("3");
								}
								mPlaneUserInfoModel.setMemberNo(mPlaneUserInfoModel.getMemberNo() == null ? ""
										: mPlaneUserInfoModel.getMemberNo());
								// Contacts are only queried when a passenger was found.
								mContactUserInfoModel = new ContactUserInfoModel();
								try {
									Group<ContactUserInfoModel> contactGroup = GlobalApi.getInstance()
											.queryContactUserInfo(userObj.getUserId());

									// The phone of the last entry whose isDefault is "1" wins; at
									// the final entry, if the phone equals "", the first entry's
									// phone is used. With A (isDefault "0") and B (isDefault "1"),
									// B's phone is chosen.
									for (int i = 0; i < contactGroup.size(); i++) {

										if ("1".equals(contactGroup.get(i).getIsDefault())) {
											mContactUserInfoModel.setPhoneNo(contactGroup.get(i).getPhoneNo());
										}
										if (i == contactGroup.size() - 1) {
											if ("".equals(mContactUserInfoModel.getPhoneNo())) {
												mContactUserInfoModel.setPhoneNo(contactGroup.get(0).getPhoneNo());
											}
										}
									}
								} catch (Exception e) {
								}
							}
						}
				// Field updates are posted to handler so they run on the main thread after both
				// queries have finished.
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (mPlaneUserInfoModel != null) {
							mItemName.setText(mPlaneUserInfoModel.getUserName().trim());
							mItemMobile.setText(mContactUserInfoModel == null ? "" : mContactUserInfoModel.getPhoneNo());
							mItemCertType.setValue(mPlaneUserInfoModel.getCardType());
							mItemCertID.setText(mPlaneUserInfoModel.getCardNo());
							mItemMemberNo.setText(mPlaneUserInfoModel.getMemberNo());
							if (!"".equals((mPlaneUserInfoModel.getMemberNo()))&&!mPlaneUserInfoModel.getMemberNo().startsWith("CA"))
								mItemMemberType.setValue(Item_Member_Type.TYPE_ORGINAL);
						}
					}
				});
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						Looper.myLooper().quit();
					}
				});
				Looper.loop();
			}
		}.start();
	}
}
