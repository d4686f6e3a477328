/*
 * Collects one passenger's name, ID, member card, passenger type and birthday in a form, checks
 * them, and hands back the updated passenger list to the calling screen. onCreate builds the form,
 * pre-fills it from an optional passenger extra and loads any list already chosen into pif.
 * requestApi validates the fields in a fixed order, stopping with an alert and a null result at
 * the first failure; otherwise it appends a new model to pif and returns it. onResult then puts
 * pif in the result intent and closes the screen.
 */
package com.renrilin.sz.ui.usermanagement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.Tips;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.renrilin.sz.ui.formitem.Item_Member_Type;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NotOrderPassengerAddActivity extends AirFormActivity {

	/**
	 * Intent extra key used both to receive the already chosen passengers and to return the grown
	 * list in onResult.
	 */
	public static String SELECT_NotLoginPASSENGER_LIST = "select_NotLoginpassenger_list";
	public static final String ADD_PASSENGER = "add_passenger";
	/**
	 * Starts as the list passed in (or null) and gains the new passenger in requestApi; onResult
	 * reads it back.
	 */
	private Group<PlaneUserInfoModel> pif;// 要返回的人信息
	private String tips;// 儿童生日不合格提示
	PlaneUserInfoModel mPlaneUserInfoModel;
	/**
	 * Created with the activity, so posted alerts and field updates from requestApi run on the
	 * main looper.
	 */
	Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticketbooking_passenger_add_activity);
		UiUtil.customeTitle(this, getText(R.string.booking_passenger_add).toString().replace("管理", ""));
		tips = VersionManagement.getInstance().getContentString(this, VersionManagement.KEY_103);
		TextView textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setText(VersionManagement.getInstance().getContentString(this, VersionManagement.KEY_104));
		super.setLoadable(true);
		ensureUI();

		// 添加人
		if (getIntent().getExtras() != null) {

			// Pre-fills the form from a passed passenger; for ID_TYPE_CHECK_TN cards only the name
			// is copied, leaving type and number blank.
			if (getIntent().getExtras().containsKey(ADD_PASSENGER)) {
				mPlaneUserInfoModel = (PlaneUserInfoModel) getIntent().getSerializableExtra(ADD_PASSENGER);
				mName.setCaption(mPlaneUserInfoModel.getUserName());
				if (!PlaneUserInfoModel.ID_TYPE_CHECK_TN.equals(mPlaneUserInfoModel.getCardType())) {
					mCertType.setValue(mPlaneUserInfoModel.getCardType());
					mCertID.setCaption(mPlaneUserInfoModel.getCardNo());
				}
			}
		}

		if (getIntent().getExtras() != null) {
			// 已选的乘机人列表
			if (getIntent().getExtras().containsKey(SELECT_NotLoginPASSENGER_LIST)) {
				@SuppressWarnings("unchecked")
				ArrayList<PlaneUserInfoModel> ls = (ArrayList<PlaneUserInfoModel>) getIntent().getSerializableExtra(
						SELECT_NotLoginPASSENGER_LIST);
				// A missing or null list leaves pif null; requestApi then creates a fresh group.
				if (ls != null) {
					pif = new Group<PlaneUserInfoModel>(ls);
				}
			}
		}

	}

	/**
	 * The order of items added here sets the order of the form rows.
	 */
	@Override
	protected Group<StItemObj> getItemData() {
		Group<StItemObj> g = new Group<StItemObj>();
		StItemObj itemObj = null;
		itemObj = super.getCommonItemObj(FORMITEM_NAME);
		g.add(itemObj);
		itemObj = super.getCommonItemObj(FORMITEM_CERT_TYPE);
		g.add(itemObj);
		itemObj = super.getCommonItemObj(FORMITEM_CERT_ID);
		g.add(itemObj);
		itemObj = super.getCommonItemObj(FORMITEM_MEMBER_TYPE);
		g.add(itemObj);
		itemObj = super.getCommonItemObj(FORMITEM_MEMBER_CARD);
		g.add(itemObj);
		itemObj = super.getCommonItemObj(FORMITEM_PASSENGER_TYPE);
		g.add(itemObj);
		itemObj = super.getCommonItemObj(FORMITEM_BIRTHDAY);
		g.add(itemObj);

		// Rechecks the birthday on every text change, but only while the passenger type is
		// children.
		TextView birthday = (TextView) mBirthday.view.findViewById(R.id.textView_content);
		birthday.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence text, int start, int before, int count) {
				if (PlaneUserInfoModel.TYPE_CHILDREN.equals(mPassengerType.getValue())) {
					try {
						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
						Calendar calendar = Calendar.getInstance(Locale.CHINA);
						// Formats and reparses today so the time of day is dropped and the
						// comparison works on whole days.
						String birthday = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
						Date currentDate = format.parse(birthday); // 当前日期

						birthday = text.toString();
						Date birthdayDate = format.parse(birthday);// 生日
						if (currentDate.before(birthdayDate)) {
							Toast.makeText(NotOrderPassengerAddActivity.this, "无效出生日期,请重新设置！", Toast.LENGTH_SHORT).show();// 儿童生日大于当前时间，无效
						} else {

							Calendar instance = Calendar.getInstance(Locale.CHINA);
							instance.add(Calendar.YEAR, -2);
							String currentTime = new SimpleDateFormat("yyyy-MM-dd").format(instance.getTime());
							Date time = format.parse(currentTime);// 当前时间-2

							Calendar instance2 = Calendar.getInstance(Locale.CHINA);
							instance2.add(Calendar.YEAR, -12);
							String currentTime2 = new SimpleDateFormat("yyyy-MM-dd").format(instance2.getTime());
							Date time2 = format.parse(currentTime2);// 当前时间-12

							// Each span is measured in seconds back from today: between1 covers
							// two years, between2 twelve years, and between3 is the child's age.
							long between1 = (currentDate.getTime() - time.getTime()) / 1000;// 除以1000是为了转换成秒
							long between2 = (currentDate.getTime() - time2.getTime()) / 1000;// 除以1000是为了转换成秒
							// The child is kept only when two years < age < twelve years; a
							// birthday exactly two years ago gives between3 == between1 and is
							// reset to adult, while one five years ago passes.
							long between3 = (currentDate.getTime() - birthdayDate.getTime()) / 1000;

							// 儿童：2-12岁
							if (between3 <= between1 || between3 >= between2) {
								mPassengerType.setCaption("成人");
								mPassengerType.setValue(PlaneUserInfoModel.TYPE_ADULTS);
								Toast.makeText(NotOrderPassengerAddActivity.this, tips, Toast.LENGTH_SHORT).show();// 儿童生日不合格，默认为成人
							}
						}
					} catch (Exception e) {
						// A birthday that does not parse as yyyy-MM-dd is only logged, and the
						// passenger type stays as it was.
						Log.e("生日比较", e.getMessage());
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence text, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		return g;
	}

	/**
	 * Each failed check posts its alert through handler and returns null; only a fully valid form
	 * returns the list.
	 */
	@Override
	public StBaseType requestApi() throws Exception {

		String name = mName.getValue();
		String cardType = mCertType.getValue();// 证件类型
		String cardNo = mCertID.getValue();// 证件号

		// 当是一卡通类型时，卡号需要满足下面形式：
		String memberCard = mMemberCard.getValue();// 会员卡号
		// An empty card number skips the card checks, so the card is optional.
		if (memberCard != null && !"".equals(memberCard)) {
			// For TYPE_ALWAYS the number must be CA followed by digits, for example CA12345.
			if (Item_Member_Type.TYPE_ALWAYS.equals(mItemMemberType.getValue())) {
				if (!memberCard.matches("^CA[0-9]+$")) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							Tips.baseAlert(NotOrderPassengerAddActivity.this, "提示", getText(R.string.memer_card_rule_one)
									.toString());
						}
					});
					return null;
				}
			} else {
				// Other member types need an uppercase letter, then a letter or digit, then at
				// least one digit, for example MU123.
				if (!memberCard.matches("^[A-Z]{1}[A-Z0-9]{1}[0-9]+$")) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							Tips.baseAlert(NotOrderPassengerAddActivity.this, "提示", getText(R.string.memer_card_rule_two)
									.toString());
						}
					});
					return null;
				}
			}
		}

		String passengerType = mPassengerType.getValue();// 乘机人类型
		MyApplication.getIccid();
		String childBirthday = mBirthday.getValue();// 生日

		// 判断生日是不是正确
		if (PlaneUserInfoModel.TYPE_CHILDREN.equals(mPassengerType.getValue())) {

			// Children must have a birthday; an empty one stops the request before any date
			// parsing.
			if (childBirthday == null || "".equals(childBirthday)) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(NotOrderPassengerAddActivity.this, "请选择儿童生日", Toast.LENGTH_SHORT).show();
					}
				});

				return null;
			}

			// Repeats the age test from the birthday listener so a form sent without editing the
			// birthday is still checked.
			try {
				SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
				Calendar calendar = Calendar.getInstance(Locale.CHINA);
				String birthday = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
				Date currentDate = format.parse(birthday); // 当前日期

				birthday = childBirthday.toString();
				Date birthdayDate = format.parse(birthday);// 生日
				if (currentDate.before(birthdayDate)) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(NotOrderPassengerAddActivity.this, "无效出生日期，请重新设置", Toast.LENGTH_SHORT).show();
						}
					});
					return null;// 儿童生日大于当前时间，无效
				} else {

					Calendar instance = Calendar.getInstance(Locale.CHINA);
					instance.add(Calendar.YEAR, -2);
					String currentTime = new SimpleDateFormat("yyyy-MM-dd").format(instance.getTime());
					Date time = format.parse(currentTime);// 当前时间-2

					Calendar instance2 = Calendar.getInstance(Locale.CHINA);
					instance2.add(Calendar.YEAR, -12);
					String currentTime2 = new SimpleDateFormat("yyyy-MM-dd").format(instance2.getTime());
					Date time2 = format.parse(currentTime2);// 当前时间-12

					long between1 = (currentDate.getTime() - time.getTime()) / 1000;// 除以1000是为了转换成秒
					long between2 = (currentDate.getTime() - time2.getTime()) / 1000;// 除以1000是为了转换成秒
					long between3 = (currentDate.getTime() - birthdayDate.getTime()) / 1000;

					// 儿童：2-12岁
					if (between3 <= between1 || between3 >= between2) {
						// Switches the form to adult and returns null, so the user must send again
						// as an adult.
						handler.post(new Runnable() {
							@Override
							public void run() {
								mPassengerType.setCaption("成人");
								mPassengerType.setValue(PlaneUserInfoModel.TYPE_ADULTS);
								Toast.makeText(NotOrderPassengerAddActivity.this, tips, Toast.LENGTH_SHORT).show();// 儿童生日不合格，默认为成人
							}
						});

						return null;
					}
				}
			} catch (Exception e) {
				// If parsing fails the error is logged and validation carries on to the name
				// checks.
				Log.e("生日比较", e.getMessage());
			}
		}

		// 成人：始终28个字
		// 儿童：始终25个字
		if (PlaneUserInfoModel.TYPE_CHILDREN.equals(passengerType)) {
			// Children allow up to 25 Chinese characters, or 1 to 12 Chinese characters followed
			// by up to 12 Latin letters.
			String name_china = "^([\u4e00-\u9fa5]){0,25}$";
			String name_china_english = "^([\u4e00-\u9fa5]){1,12}[A-Za-z]{0,12}$";
			Pattern p_china = Pattern.compile(name_china);
			Matcher m_china = p_china.matcher(name);

			Pattern p_china_english = Pattern.compile(name_china_english);
			Matcher m_china_english = p_china_english.matcher(name);

			// The name fails only when neither pattern matches and validateReg also returns true
			// for the length limit.
			if (!m_china.find() && validateReg(name, 25) && !m_china_english.find()) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						Tips.baseAlert(
								NotOrderPassengerAddActivity.this,
								"提示",
								"姓名格式错误。儿童姓名由25位以内的英文字母或汉字组成，若输入英文字母的姓名，姓与名之间需要斜 线（/）分开（中文姓名无此限制）旅客姓名均由26个字母组成，每个旅客姓名最多只能有一 个斜线（/），并且不能是首字母和尾字母。");
					}
				});
				return null;
			}

			// 以下为：成人时候的判断
		} else {
			// Non-child passengers store an empty birthday even if one was picked.
			childBirthday = "";
			String name_china = "^([\u4e00-\u9fa5]){0,28}$";
			// Adults allow up to 28 Chinese characters, or 1 to 13 Chinese characters followed by
			// up to 14 Latin letters.
			String name_china_english = "^([\u4e00-\u9fa5]){1,13}[A-Za-z]{0,14}$";
			Pattern p_china = Pattern.compile(name_china);
			Matcher m_china = p_china.matcher(name);

			Pattern p_china_english = Pattern.compile(name_china_english);
			Matcher m_china_english = p_china_english.matcher(name);
			if (!m_china.find() && validateReg(name, 28) && !m_china_english.find()) {
				handler.post(new Runnable() {
					@Override
					public void run() {
						Tips.baseAlert(
								NotOrderPassengerAddActivity.this,
								"提示",
								"姓名格式错误。成人姓名由28位以内的英文字母或汉字组成，若输入英文字母的姓名，姓与名之间需要斜 线（/）分开（中文姓名无此限制）旅客姓名均由26个字母组成，每个旅客姓名最多只能有一 个斜线（/），并且不能是首字母和尾字母。");
					}
				});
				return null;
			}
		}

		// 身份证的长度为18
		if (PlaneUserInfoModel.ID_TYPE_IDCARD.equals(cardType) && cardNo.length() != 18) {
			// An ID card whose number is not 18 characters long gets this alert and falls through
			// to the final null return.
			handler.post(new Runnable() {
				@Override
				public void run() {
					Tips.baseAlert(NotOrderPassengerAddActivity.this, "提示", "请输入18位有效的身份证号码");
				}
			});
		} else {
			// Builds the passenger only after every check has passed, using the values read at the
			// top of the method.
			mPlaneUserInfoModel = new PlaneUserInfoModel();
			mPlaneUserInfoModel.setCardNo(cardNo);
			mPlaneUserInfoModel.setCardType(cardType);
			mPlaneUserInfoModel.setChildBirthday(childBirthday);
			mPlaneUserInfoModel.setMemberNo(memberCard);
			mPlaneUserInfoModel.setPassengerType(passengerType);
			mPlaneUserInfoModel.setUserName(name);
			// An empty list is replaced by a new group, so the new passenger is then the only
			// entry.
			if (pif == null || pif.size() < 1) {
				pif = new Group<PlaneUserInfoModel>();
			}
			// Appends without checking for duplicates, so the same person can be added twice.
			pif.add(mPlaneUserInfoModel);
			return pif;
		}

		return null;

	}

	/**
	 * Receives the value returned by requestApi.
	 */
	@Override
	protected void onResult(StBaseType baseType) {
		Toast.makeText(NotOrderPassengerAddActivity.this, "乘机人添加成功！", Toast.LENGTH_SHORT).show();

		// Returns the whole list, the passed-in passengers plus the new one, with RESULT_OK.
		if (pif != null && pif.size() > 0) {
			Intent mIntent = new Intent();
			mIntent.putExtra(SELECT_NotLoginPASSENGER_LIST, pif);
			setResult(RESULT_OK, mIntent);
			// Sets the same result on the parent activity too, so the screen that hosts this one
			// also gets the list.
			getParent().setResult(RESULT_OK, mIntent);
			finish();
		} else {
			Toast.makeText(NotOrderPassengerAddActivity.this, "乘机人添加失败！", Toast.LENGTH_SHORT).show();
		}
	}

}
