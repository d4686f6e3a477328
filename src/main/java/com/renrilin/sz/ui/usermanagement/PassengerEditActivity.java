/*
 * Edits or deletes one saved air-travel passenger. onCreate takes the passenger, and optionally a
 * passenger list, from the intent. ensureUI wires the OK and delete buttons and hides delete where
 * it is not allowed, and getItemData fills the form from the passenger model and watches the
 * birthday field. Each button sets mAction before checkForm and startThread, and requestApi reads
 * mAction to validate the form and pick the update or delete call. onResult reports the server's
 * reply, refreshes the logged-in user when that user's own record was edited, and closes the
 * screen on success.
 */
package com.renrilin.sz.ui.usermanagement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.api.Tips;
import com.renrilin.sz.cache.GlobalCacheHelper;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.renrilin.sz.ui.formitem.Item_Member_Type;
import com.renrilin.sz.ui.formitem.StFormItem;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 乘机人编辑
 */
public class PassengerEditActivity extends AirFormActivity {
	
	/**
	 * Intent extra key under which the caller passes the serialized passenger to edit.
	 */
	public static final String Extra_PASSENGER_EDIT_OBJ = "passenger_edit_obj";
	/**
	 * Values for mAction: requestApi sends an update for ACTION_EDIT and a delete for
	 * ACTION_DELETE.
	 */
	static int ACTION_EDIT = 0;
	static int ACTION_DELETE = 1;
	/**
	 * Passenger being edited; read from the intent in onCreate and possibly replaced by the worker
	 * thread in ensureUI.
	 */
	PlaneUserInfoModel mPlaneUserInfoModel;

	/**
	 * Must be set before startThread is called, since requestApi and onResult read it to decide
	 * what was requested.
	 */
	int mAction = ACTION_EDIT;
	@SuppressWarnings("rawtypes")
	Group<PlaneUserInfoModel> m_PlaneUserInfoList = null;
	/**
	 * Snapshot of the edited fields, built by requestApi just before the update call and read by
	 * onResult to refresh the logged-in user.
	 */
	UserDetailModel m_UserDetailObj;
	/* 弹出框内容 */
	String m_Tips;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ticketbooking_passenger_edit_activity);
		UiUtil.customeTitle(this, this.getText(R.string.booking_passenger_edit).toString().replace("管理", ""));
		/**
		 * 从版本管理获取提示信息
		 */
		m_Tips = VersionManagement.getInstance().getContentString(this, VersionManagement.KEY_103);
		TextView textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setText(VersionManagement.getInstance().getContentString(this,
				VersionManagement.KEY_104));

		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey(Extra_PASSENGER_EDIT_OBJ)) {
			mPlaneUserInfoModel = (PlaneUserInfoModel) getIntent().getSerializableExtra(Extra_PASSENGER_EDIT_OBJ);
		}
		// Optional list under "mPassengerList"; ensureUI hides the delete button for a passenger
		// found in it.
		if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("mPassengerList")) {
			ArrayList<PlaneUserInfoModel> obj = (ArrayList<PlaneUserInfoModel>) getIntent().getSerializableExtra(
					"mPassengerList");
			m_PlaneUserInfoList = new Group<PlaneUserInfoModel>(obj);
		}
		super.setLoadable(true);
		ensureUI();
	}

	/** 用于在主线程弹出提示 */
	Handler handler = new Handler();

	@Override
	protected void ensureUI() {
		super.ensureUI();
		// A flag of 1 makes the screen reload the passenger by id on a worker thread. If the reload
		// fails, the flag is reset to 0 and the cached model is kept. In both cases the form is
		// then built again from the model and the adult-ticket alert is shown.
		if (1 == mPlaneUserInfoModel.getIschildToAudit()) {
			// Runs the lookup off the main thread while the rest of ensureUI continues at once, so
			// the buttons are wired before the reload finishes.
			new Thread() {
				@Override
				public void run() {
					try {
						PlaneUserInfoModel m_PlaneUserInfoModel = GlobalApi.getInstance().getPlaneUserById(
								mPlaneUserInfoModel.getUserId());
						if (m_PlaneUserInfoModel != null) {
							// Only a non-null reply replaces the model; a null reply keeps the
							// cached one and leaves its flag at 1.
							mPlaneUserInfoModel = m_PlaneUserInfoModel;
						}
					} catch (Exception e) {
						mPlaneUserInfoModel.setIschildToAudit(0);
					}
					// Posted to the main thread, where the form's views live.
					handler.post(new Runnable() {

						@Override
						public void run() {
							// Calls the base ensureUI rather than this override, so the form is
							// rebuilt from the new model without starting another reload thread or
							// binding the buttons again.
							PassengerEditActivity.super.ensureUI();
							// Shown after the reload whether or not it succeeded.
							Tips.baseAlert(PassengerEditActivity.this, "提示", "旅客" + mPlaneUserInfoModel.getUserName() + "的乘机人类型已变成成人，现在要购买成人票");
						}
					});
				}
			}.start();
		}
		Button btOK = (Button) findViewById(R.id.button_ok);
		Button btDel = (Button) findViewById(R.id.button_del);

		// Resets the action to edit first, because a confirmed delete whose checkForm failed
		// leaves mAction at ACTION_DELETE.
		btOK.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				mAction = ACTION_EDIT;
				if (checkForm()) {
					StatService.onEvent(PassengerEditActivity.this,"usermanagement_6", "用户管理-乘机人修改");
					MobclickAgent.onEvent(PassengerEditActivity.this, "usermanagement_6", "用户管理-乘机人修改");
					startThread();
				}
			}

		});

		// Delete goes through a confirmation dialog first; see exitdialog.
		btDel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				exitdialog();
			}
		});

		/**
		 * 联系人不允许删除
		 */
		if (m_PlaneUserInfoList != null) {
			// Membership is decided by the list's contains test on the model.
			if (m_PlaneUserInfoList.contains(mPlaneUserInfoModel)) {
				btDel.setVisibility(View.GONE);
			}
		}

		/**
		 * 自己不能删除自己
		 */
		UserDetailModel obj = MyApplication.getInstance().getUser_2();
		// Compares the logged-in user's id with the passenger's id; a match hides the delete
		// button.
		if (obj.getUserId().equals(mPlaneUserInfoModel.getUserId())) {
			btDel.setVisibility(View.GONE);

		}
	}

	@Override
	protected Group<StItemObj> getItemData() {
		// Items are added in display order: name, certificate type, certificate number, member
		// type, member card, passenger type, child birthday.
		Group<StItemObj> g = new Group<StItemObj>();
		StFormItem item_NAME = super.getCommonItemObj(FORMITEM_NAME);
		g.add(item_NAME);
		item_NAME.setValue(mPlaneUserInfoModel.getUserName());

		StFormItem item_CERT_TYPE = super.getCommonItemObj(FORMITEM_CERT_TYPE);
		g.add(item_CERT_TYPE);
		item_CERT_TYPE.setValue(mPlaneUserInfoModel.getCardType());

		StFormItem item_CERT_ID = super.getCommonItemObj(FORMITEM_CERT_ID);
		g.add(item_CERT_ID);
		item_CERT_ID.setValue(mPlaneUserInfoModel.getCardNo());

		StFormItem m_MEMBER_TYPE = super.getCommonItemObj(FORMITEM_MEMBER_TYPE);
		g.add(m_MEMBER_TYPE);

		StFormItem m_MEMBER_CARD = super.getCommonItemObj(FORMITEM_MEMBER_CARD);
		g.add(m_MEMBER_CARD);
		// Member card and member type are written through the base-class fields mMemberCard and
		// mItemMemberType, not the local items just added. A number not starting with "CA", such
		// as "MU123", sets the type to TYPE_ORGINAL; one starting with "CA" leaves the default
		// type.
		if (mPlaneUserInfoModel.getMemberNo() != null && !"".equals(mPlaneUserInfoModel.getMemberNo())) {
			mMemberCard.setValue(mPlaneUserInfoModel.getMemberNo());

			if (!"".equals(mPlaneUserInfoModel.getMemberNo())
					&& !mPlaneUserInfoModel.getMemberNo().startsWith("CA")) {
				mItemMemberType.setValue(Item_Member_Type.TYPE_ORGINAL);
			}
		}
		StFormItem item_Type = super.getCommonItemObj(FORMITEM_PASSENGER_TYPE);
		g.add(item_Type);
		item_Type.setValue(mPlaneUserInfoModel.getPassengerType());
		StFormItem item_Birthday = super.getCommonItemObj(FORMITEM_BIRTHDAY);
		g.add(item_Birthday);
		item_Birthday.setValue(mPlaneUserInfoModel.getChildBirthday());
		// The watcher sits on the birthday item's content text view, so it fires whenever a picked
		// date is written there.
		TextView birthday2 = (TextView)mBirthday.view.findViewById(R.id.textView_content);
		/**
		 * 生日选择的监听事件
		 */
		
		birthday2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				
				//乘机人类型为儿童的时候，才进行条件判断
				if(PlaneUserInfoModel.TYPE_CHILDREN.equals(mPassengerType.getValue())){
					try {
						SimpleDateFormat myFmt=new SimpleDateFormat("yyyy-MM-dd");
						/**
						 * 判断当前时间和乘机人生日的大小关系
						 */
						Calendar calendar = Calendar.getInstance(Locale.CHINA);
						String currentTime = myFmt.format(calendar.getTime()); 
						// Formatting today and parsing it back drops the time of day, so dt1 is
						// today at midnight and compares cleanly with a parsed birthday.
						Date dt1 = myFmt.parse(currentTime);
						currentTime=s.toString();
						Date dt2 = myFmt.parse(currentTime);
						// A birthday after today gets a toast and the type stays child.
						if(dt1.before(dt2)){
							Toast.makeText(PassengerEditActivity.this, "无效出生日期,请重新设置！", Toast.LENGTH_SHORT).show();
						}else{
							/**
							 * 判断当前时间和乘机人生日的关系
							 */
							//当前时间减两年
							Calendar   calendar2   =   Calendar.getInstance(Locale.CHINA);   
							calendar2.add(Calendar.YEAR,-2);
							String currentTime2 = myFmt.format(calendar2.getTime()); 
							Date dt3 = myFmt.parse(currentTime2);
							//当前时间减12年
							Calendar   calendar3   =   Calendar.getInstance(Locale.CHINA);   
							calendar3.add(Calendar.YEAR,-12);
							String currentTime3 = myFmt.format(calendar3.getTime()); 
							Date dt4 = myFmt.parse(currentTime3);
							//规定年龄的时间范围
							long minTime=(dt1.getTime()-dt3.getTime())/1000;
							long maxTime=(dt1.getTime()-dt4.getTime())/1000;
							long betwwen=(dt1.getTime()-dt2.getTime())/1000; 
							// The child range is strictly between two and twelve years. A birthday
							// exactly two years ago gives betwwen equal to minTime, and one
							// exactly twelve years ago gives betwwen equal to maxTime, so both
							// switch the passenger to adult and show m_Tips.
							if(betwwen<=minTime||betwwen>=maxTime){                                                                    		
								mPassengerType.setCaption("成人");
								mPassengerType.setValue(PlaneUserInfoModel.TYPE_ADULTS);
								Toast.makeText(PassengerEditActivity.this, m_Tips, Toast.LENGTH_SHORT).show();
							}
					    }
					} catch (Exception e) {
						// A date that does not parse as yyyy-MM-dd is only logged.
						Log.e("生日比较",e.getMessage());
					}
				}
			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		return g;
	}

	@Override
	protected void onResult(StBaseType result) {
		super.onResult(result);
		// A null result, as when requestApi stopped at a validation check, produces no message.
		if (result != null) {
			ResultModel mResultModel = (ResultModel) result;
			if (RSP_RESULT_OK.equals(mResultModel.getResultValue())) {
				// An empty result info falls back to a fixed success text.
				Toast.makeText(
						this,
						("".equals(mResultModel.getResultInfo()) ? "乘机人编辑或删除成功！"
								: mResultModel.getResultInfo()), Toast.LENGTH_SHORT)
						.show();
				// 刷新登录者信息
				if (mAction == ACTION_EDIT) {
					UserDetailModel u = MyApplication.getInstance().getUser_2();
					if (m_UserDetailObj.getUserId().equals(u.getUserId())) {
						// 投保人的主键相同，说明是保存的登录者的基本信息，否则是联系人、乘机人信息
						u = MyApplication.getInstance().getUser_2();
						// Copies the five edited fields onto the in-memory user, writes it to the
						// local cache, then sets it back on the application.
						u.setCardNo(m_UserDetailObj.getCardNo());
						u.setCardType(m_UserDetailObj.getCardType());
						u.setMemberNo(m_UserDetailObj.getMemberNo());
						u.setPassengerType(m_UserDetailObj.getPassengerType());
						u.setUserName(m_UserDetailObj.getUserName());
						// 保存本地
						GlobalCacheHelper.setCacheObj(this, GlobalCacheHelper.CACHE_USER,
								MyApplication.VersionManagerStr, u);
						MyApplication.getInstance().setUser(u);
					}
				}
				// Only success closes the screen; on failure the form stays for another try.
				finish();
			} else {
				Toast.makeText(
						this,
						("".equals(mResultModel.getResultInfo()) ? "乘机人编辑或删除失败！"
								: mResultModel.getResultInfo()), Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	// ///////////// 覆盖底层方法
	@Override
	public StBaseType requestApi() throws Exception {
		// Each failed check posts its message through handler and returns null, so no request is
		// sent. The member card and child birthday checks run before mAction is looked at, so they
		// also gate a delete.
		StBaseType result = null;
		String name = mName.getValue();
		String certType = mCertType.getValue();
		String certId = mCertID.getValue();
		String memberCard = mMemberCard.getValue();
		// An empty member card skips the check. For TYPE_ALWAYS the card must be "CA" plus digits:
		// "CA123" passes, "CA12X" fails. Otherwise it needs a capital letter, a capital letter or
		// digit, then at least one digit, so "MU1234" and "A1234" both pass.
		if (memberCard != null && !"".equals(memberCard)) {
			if (Item_Member_Type.TYPE_ALWAYS.equals(mItemMemberType.getValue())) {
				if (!memberCard.matches("^CA[0-9]+$")) {
					handler.post(new Runnable() {

						@Override
						public void run() {
							Tips.baseAlert(PassengerEditActivity.this, "提示",
									PassengerEditActivity.this.getText(R.string.memer_card_rule_one).toString());
						}
					});
					return null;
				}
			}else{
				if (!memberCard.matches("^[A-Z]{1}[A-Z0-9]{1}[0-9]+$")) {
					handler.post(new Runnable() {

						@Override
						public void run() {
							Tips.baseAlert(PassengerEditActivity.this, "提示",
									PassengerEditActivity.this.getText(R.string.memer_card_rule_two).toString());
						}
					});
					return null;
				}
			}
		}
		String passengerType = mPassengerType.getValue();
		String userID = mPlaneUserInfoModel.getUserId();
		String childBirthday = mBirthday.getValue();
		/**
		 * 儿童生日验证
		 */
		if(PlaneUserInfoModel.TYPE_CHILDREN.equals(mPassengerType.getValue())){
			if(childBirthday==null || "".equals(childBirthday)){
				handler.post(new Runnable() {
				    public void run() {
						Toast.makeText(PassengerEditActivity.this, "请选择儿童生日", Toast.LENGTH_SHORT).show();
					}
				});
				return null;
			}else{
				try {
					// Same today-versus-birthday comparison as the watcher in getItemData.
					SimpleDateFormat myFmt=new SimpleDateFormat("yyyy-MM-dd");
					/**
					 * 判断当前时间和乘机人生日的大小关系
					 */
					Calendar calendar = Calendar.getInstance(Locale.CHINA);
					String currentTime = myFmt.format(calendar.getTime()); 
					Date dt1 = myFmt.parse(currentTime);
					currentTime=childBirthday.toString();
					Date dt2 = myFmt.parse(currentTime);
					if(dt1.before(dt2)){
						handler.post(new Runnable() {
							public void run() {
								Toast.makeText(PassengerEditActivity.this, "无效出生日期,请重新设置！", Toast.LENGTH_SHORT).show();
							}
						});
						return null;
					}else{
						/**
						 * 判断当前时间和乘机人生日的关系
						 */
						//当前时间减两年
						Calendar   calendar2   =   Calendar.getInstance(Locale.CHINA);   
						calendar2.add(Calendar.YEAR,-2);
						String currentTime2 = myFmt.format(calendar2.getTime()); 
						Date dt3 = myFmt.parse(currentTime2);
						//当前时间减12年
						Calendar   calendar3   =   Calendar.getInstance(Locale.CHINA);   
						calendar3.add(Calendar.YEAR,-12);
						String currentTime3 = myFmt.format(calendar3.getTime()); 
						Date dt4 = myFmt.parse(currentTime3);
						//规定年龄的时间范围
						long minTime=(dt1.getTime()-dt3.getTime())/1000;
						long maxTime=(dt1.getTime()-dt4.getTime())/1000;
						long betwwen=(dt1.getTime()-dt2.getTime())/1000; 
						// Outside the two-to-twelve-year range the type is switched to adult on
						// the main thread and the request is dropped, so the user sees the change
						// and must submit again.
						if(betwwen<=minTime||betwwen>=maxTime){
							handler.post(new Runnable() {
							    public void run() {
							    	mPassengerType.setCaption("成人");
									mPassengerType.setValue(PlaneUserInfoModel.TYPE_ADULTS);
							    	Toast.makeText(PassengerEditActivity.this, m_Tips, Toast.LENGTH_SHORT).show();
								}
							});
							return null;
						}
				    }
				} catch (Exception e) {
					// A parse failure is logged and falls through, so the request goes on without
					// the age check.
					Log.e("生日比较",e.getMessage());
				}
			}
		}

		if (mAction == ACTION_EDIT) {
			if(PlaneUserInfoModel.TYPE_CHILDREN.equals(passengerType)){
				// The alert fires only when validateReg(name, 25) returns true and the name
				// matches neither pattern. An all-Chinese name of up to 25 characters, such as
				// "张三", or 1 to 12 Chinese characters followed by up to 12 Latin letters, such as
				// "张San", passes. An empty name also passes, since the first pattern allows zero
				// characters.
				String name_china = "^([\u4e00-\u9fa5]){0,25}$";
				String name_china_english = "^([\u4e00-\u9fa5]){1,12}[A-Za-z]{0,12}$";
				Pattern p_china = Pattern.compile(name_china);
				Matcher m_china = p_china.matcher(name);
				Pattern p_china_english = Pattern.compile(name_china_english);
				Matcher m_china_english = p_china_english.matcher(name);
				if (!m_china.find() && validateReg(name, 25) && !m_china_english.find()) {
						handler.post(new Runnable() {
						public void run() {
							Tips.baseAlert(
									PassengerEditActivity.this,
									"提示",
									"姓名格式错误。儿童姓名由25位以内的英文字母或汉字组成，若输入英文字母的姓名，姓与名之间需要斜 线（/）分开（中文姓名无此限制）旅客姓名均由26个字母组成，每个旅客姓名最多只能有一 个斜线（/），并且不能是首字母和尾字母。");
						}

					});
					return null;
				}
			}else{
				// Any non-child passenger is sent with an empty birthday.
				childBirthday="";
				// Same test as for a child with wider limits: up to 28 Chinese characters, or 1 to
				// 13 Chinese followed by up to 14 Latin letters, with validateReg given 28.
				String name_china = "^([\u4e00-\u9fa5]){0,28}$";
				String name_china_english = "^([\u4e00-\u9fa5]){1,13}[A-Za-z]{0,14}$";
				Pattern p_china = Pattern.compile(name_china);
				Matcher m_china = p_china.matcher(name);
				Pattern p_china_english = Pattern.compile(name_china_english);
				Matcher m_china_english = p_china_english.matcher(name);
				if (!m_china.find() && validateReg(name, 28) && !m_china_english.find()) {
						handler.post(new Runnable() {
						public void run() {
							Tips.baseAlert(
									PassengerEditActivity.this,
									"提示",
									"姓名格式错误。成人姓名由28位以内的英文字母或汉字组成，若输入英文字母的姓名，姓与名之间需要斜 线（/）分开（中文姓名无此限制）旅客姓名均由26个字母组成，每个旅客姓名最多只能有一 个斜线（/），并且不能是首字母和尾字母。");
						}

					});
					return null;
				}
			}
			if (PlaneUserInfoModel.ID_TYPE_IDCARD.equals(certType)) {
				// Only the length is checked; any 18 characters pass.
				if (certId.length() != 18) {
					handler.post(new Runnable() {
						public void run() {
							Tips.baseAlert(PassengerEditActivity.this, "提示", "请输入18位有效的身份证号码");
						}
					});
					return null;
				}
			}

			// Built before the call so onResult can copy these values onto the logged-in user if
			// the ids match.
			m_UserDetailObj = new UserDetailModel();
			m_UserDetailObj.setCardNo(certId);
			m_UserDetailObj.setCardType(certType);
			m_UserDetailObj.setMemberNo(memberCard);
			m_UserDetailObj.setPassengerType(passengerType);
			m_UserDetailObj.setUserId(userID);
			m_UserDetailObj.setUserName(name);

			result = GlobalApi.getInstance().updatePlaneUserInfo(
					userID,
					name,
					certType,
					certId,
					memberCard,
					passengerType,childBirthday);

		} else if (mAction == ACTION_DELETE) {
			// A delete needs only the user id.
			result = GlobalApi.getInstance().deletePlaneUserInfo(userID);
		}

		return result;
	}

	protected void exitdialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认要删除该乘机人吗？");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				UserDetailModel obj = MyApplication.getInstance().getUser_2();
				// A second guard against deleting oneself: this branch logs analytics events and
				// shows a message instead of deleting.
				if (obj.getUserId().equals(mPlaneUserInfoModel.getUserId())) {
					StatService.onEvent(PassengerEditActivity.this,"usermanagement_4", "用户管理-乘机人删除");
					MobclickAgent.onEvent(PassengerEditActivity.this, "usermanagement_4", "用户管理-乘机人删除");
					Toast.makeText(PassengerEditActivity.this, R.string.usermanagement_self_contactperson,
							Toast.LENGTH_SHORT).show();
				} else {
					// Set before checkForm and startThread so requestApi sends the delete call; it
					// stays set until the OK button resets it.
					mAction = ACTION_DELETE;
					boolean reslut = checkForm();
					if (reslut) {
						startThread();
					}
				}

			}
		});
		// The negative button only closes the dialog.
		builder.setNegativeButton("我点错了", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
}
