/*
 * Edits the logged-in user's registration profile (account, name, ID document, membership card) on
 * an AirFormActivity form. getItemData prefills the items from the cached user, and requestApi
 * validates the input and sends the update. onResult then caches the returned user detail and
 * closes the screen. METHOD_CODE picks the request and the result handling; it starts at 1, the
 * profile update. A lookup started in onCreate finds the passenger record with the account's user
 * id, so a successful save can also push the new name and document to that record.
 */
package com.renrilin.sz.ui.usermanagement;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.cache.GlobalCacheHelper;
import com.renrilin.sz.model.PlaneUserInfoModel;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.model.UserLoginModel;
import com.renrilin.sz.service.ServiceCtrl2;
import com.renrilin.sz.service.ServiceException;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.formitem.Item_Member_Type;
import com.renrilin.sz.ui.formitem.StFormItem;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 用户管理 - 个人信息修改
 */
public class UserInfoChangeActivity extends AirFormActivity {
	
	/**
	 * Set in getItemData and sent as the user id in the profile update, so getItemData must run
	 * before requestApi or "" is sent.
	 */
	String mUserID = "";
	
	private UserDetailModel userInfo;
	/**
	 * 0 queries passenger records, 1 updates the profile, 2 updates the matching passenger record;
	 * onResult turns 0 back into 1 after handling the list.
	 */
	private int METHOD_CODE = 1;
	private PlaneUserInfoModel useMore = null;
	/**
	 * Created during construction, so posted runnables run on the main thread; requestApi posts
	 * its validation toasts here instead of calling Toast directly.
	 */
	Handler handler = new Handler();
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.user_reginfo_activity);
		
		setLoadable(true);
		super.ensureUI();
		
		/**获取用户详细信息*/
		userInfo = MyApplication.getInstance().getUser_2();
		//用户名不能修改
		if(!"".equals(userInfo.getUserName())){
			LinearLayout ll = (LinearLayout) findViewById(R.id.linearLayout_name);
			EditText et = (EditText) ll.findViewById(R.id.editText_content);
			et.setClickable(false);
			et.setEnabled(false);
		}
		//获取常用联系人列表
		new Thread() {
			public void run() {
				try {
					Group<PlaneUserInfoModel> list = GlobalApi.getInstance().queryPlaneUserInfo(userInfo.getUserId());
					Iterator<PlaneUserInfoModel> it = list.iterator();
					while(it.hasNext()){
						PlaneUserInfoModel model = it.next();
						if(model.getUserId().equals(userInfo.getUserId())){
							useMore = model;
							break;
						}
					}
				} catch (ServiceException e) {
					e.printStackTrace();
				}
			};
		}.start();
	}
	
	
	
	/**
	 * 获取表单项
	 */
	@Override
	protected Group<StItemObj> getItemData() {
		Group<StItemObj> g = new Group<StItemObj>();
		StFormItem itemObj;
		
		UserDetailModel user = MyApplication.getInstance().getUser_2();
		if(null != user){
			mUserID = user.getUserId();
			//用户账号
			itemObj = super.getCommonItemObj(FORMITEM_USER);
			g.add(itemObj);
			// The account item shows the phone number when the app logs in by mobile, otherwise
			// the email address.
			itemObj.setValue(MyApplication.LOGIN_USE_MOBILE ? user.getPhoneNo() : user.getEmail());
			
			//用户名
			itemObj = super.getCommonItemObj(FORMITEM_NAME);
			g.add(itemObj);
			itemObj.setValue(user.getUserName());
			
			//证件类型
			itemObj = super.getCommonItemObj(FORMITEM_CERT_TYPE);
			g.add(itemObj);
			itemObj.setValue(user.getCardType());
			
			//证件号码
			itemObj = super.getCommonItemObj(FORMITEM_CERT_ID);
			g.add(itemObj);
			itemObj.setValue(user.getCardNo());
			
			//会员类型列表
			itemObj = super.getCommonItemObj(FORMITEM_MEMBER_TYPE);
			g.add(itemObj);
			
			//会员卡号
			itemObj = super.getCommonItemObj(FORMITEM_MEMBER_CARD);
			g.add(itemObj);
			//会员卡号有数据
			if(null != user.getMemberNo() && !"".equals(user.getMemberNo())){
				mMemberCard.setValue(user.getMemberNo());
				if(!"".equals(user.getMemberNo()) && !user.getMemberNo().startsWith("CA")){
					mItemMemberType.setValue(Item_Member_Type.TYPE_ORGINAL);
				}
			}
		}
		
		return g;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	protected void onResult(StBaseType baseType) {
		super.onResult(baseType);
		if(METHOD_CODE == 0){
			METHOD_CODE = 1;
			Group<PlaneUserInfoModel> list = (Group<PlaneUserInfoModel>) baseType;
			Iterator<PlaneUserInfoModel> it = list.iterator();
			while(it.hasNext()){
				PlaneUserInfoModel model = it.next();
				if(model.getUserId().equals(userInfo.getUserId())){
					useMore = model;
					break;
				}
			}
		}else if(METHOD_CODE == 2){
			ResultModel result = (ResultModel) baseType;
			if(RSP_RESULT_OK.equals(result.getResultValue())){
				Log.e("UserInfoChangeActivity", "更新常用联系人成功");
				Toast.makeText(this, "修改注册信息成功！", Toast.LENGTH_SHORT).show();
			}else{
				Log.e("UserInfoChangeActivity", "更新常用联系人失败");
				Toast.makeText(this, "修改注册信息失败，请重试！", Toast.LENGTH_SHORT).show();
			}
			finish();
		}else if(METHOD_CODE == 1){
			UserLoginModel userLoginModel = (UserLoginModel) baseType;
			// A null result, which requestApi returns after a validation failure, does nothing
			// here, so the form stays open for correction.
			if (userLoginModel != null) {
				ResultModel resultModel = userLoginModel.getResult();
				StatService.onEvent(this, "usermanagement_2", "用户管理-注册信息修改");
				MobclickAgent.onEvent(this,"usermanagement_2", "用户管理-注册信息修改");
				if(null == resultModel){
					String str = "修改注册信息失败，请重试！"  ;
					Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
					finish();
				}else{
					if (RSP_RESULT_OK.equals(resultModel.getResultValue())){
						// The returned detail replaces both the cached copy and the in-memory
						// user, so other screens see the new profile.
						GlobalCacheHelper.setCacheObj(this, GlobalCacheHelper.CACHE_USER, MyApplication.VersionManagerStr , userLoginModel.getUserDetail());
						MyApplication.getInstance().setUser(userLoginModel.getUserDetail());
						String msg = userLoginModel.getResult().getResultInfo();
						Toast.makeText(this,
								"".equals(msg) ? "修改注册信息成功！" : userLoginModel.getResult().getResultInfo(),
										Toast.LENGTH_SHORT).show();
						// The passenger update runs in a detached thread and the screen finishes
						// without waiting for it. If the onCreate lookup has not set useMore by
						// now, no passenger update is sent.
						if(useMore != null){
							new Thread(){
								public void run() {
									String planeUserName = mName.getValue();
									String planeCertType = mCertType.getValue();
									String planeCertID = mCertID.getValue();
									try {
										GlobalApi.getInstance().updatePlaneUserInfo(userInfo.getUserId(), planeUserName, planeCertType, planeCertID,
												 userInfo.getMemberNo(), userInfo.getPassengerType(), "");
									} catch (ServiceException e) {
										e.printStackTrace();
									}
								};
							}.start();
							finish();
						}else{
							finish();
						}
					} else if(RSP_RESULT_ERROR.equals(resultModel.getResultValue())) {
						String failedMsg = userLoginModel.getResult().getResultInfo();
						Toast.makeText(this,
								"".equals(failedMsg) ? "修改注册信息失败！" : userLoginModel.getResult().getResultInfo(),
										Toast.LENGTH_SHORT).show();
						finish();
					}
				}
			}
		}
	}


	@Override
	public StBaseType requestApi() throws Exception {
		StBaseType type = null;
		if(METHOD_CODE == 0){
			type = GlobalApi.getInstance().queryPlaneUserInfo(userInfo.getUserId());
		}else if(METHOD_CODE == 2){
			String planeUserName = mName.getValue();
			String planeCertType = mCertType.getValue();
			String planeCertID = mCertID.getValue();
			type = GlobalApi.getInstance().updatePlaneUserInfo(userInfo.getUserId(), planeUserName, planeCertType, planeCertID,
					userInfo.getMemberNo(), userInfo.getPassengerType(), "");
		}else if(METHOD_CODE == 1){
			String name = mName.getValue();
			String cardType = mCertType.getValue();
			String idNumber = mCertID.getValue();
			// The account value is sent as the mobile number only when it is exactly 11 digits; an
			// email account yields "".
			String name_china_mobile = "^\\d{11}$";
			Pattern p_china_mobile = Pattern.compile(name_china_mobile);
			Matcher m_china_mobile = p_china_mobile.matcher( mItemUser.getValue());
			String mobileNumber = "";
			if(m_china_mobile.find()){
				mobileNumber=mItemUser.getValue();
			}
			String email = MyApplication.getInstance().getUser_2().getEmail();
			// name_china accepts zero to 28 Chinese characters. name_china_english accepts 1–13
			// Chinese characters followed by up to 14 Latin letters, e.g. "张San".
			String name_china = "^([\u4E00-\u9FA5]){0,28}$" ;
			String name_china_english = "^([\u4E00-\u9FA5]){1,13}[A-Za-z]{0,14}$";
			Pattern p_china = Pattern.compile(name_china);
			Matcher m_china = p_china.matcher(name);
			Pattern p_china_enlish = Pattern.compile(name_china_english);
			Matcher m_china_english = p_china_enlish.matcher(name);
			// A name is rejected only when it matches neither pattern and validateReg(name, 28)
			// returns true. A Latin-only name such as "ZHANG/SAN" matches neither, so validateReg
			// alone decides.
			if (!m_china.find() && validateReg(name,28) && !m_china_english.find()) {
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						Toast.makeText(UserInfoChangeActivity.this, "姓名格式错误。姓名由28位以内的英文字母或汉字组成，若输入英文字母的姓名，姓与名之间需要斜 线（/）分开（中文姓名无此限制）旅客姓名均由26个字母组成，每个旅客姓名最多只能有一 个斜线（/），并且不能是首字母和尾字母。",
								Toast.LENGTH_SHORT).show();
						
					}
				});
				return null;
			}
			//证件是否是身份证,是身份证时,进行验证
			if(PlaneUserInfoModel.ID_TYPE_IDCARD.equals(cardType)){
				// Only the ID-card type is length-checked and needs exactly 18 characters; other
				// document types pass unchecked.
				if(idNumber.length() != 18){
					handler.post(new Runnable() {
						
						@Override
						public void run() {
							Toast.makeText(UserInfoChangeActivity.this, "请输入18位有效的身份证号码", Toast.LENGTH_LONG).show();
							
						}
					});
					return null;
				}
			}
			String memberCard = mMemberCard.getValue();
			//当会员卡号不为空时.判断会员卡号是否符合规则
			if(null != memberCard && !"".equals(memberCard)){
				//判断是否了为始终会员
				if(Item_Member_Type.TYPE_ALWAYS.equals(mItemMemberType.getValue())){
					if(!memberCard.matches("^CA[0-9]+$")){
						handler.post(new Runnable() {
							
							@Override
							public void run() {
								Toast.makeText(UserInfoChangeActivity.this, getText(R.string.memer_card_rule_one).toString(), Toast.LENGTH_LONG).show();
								
							}
						});
						return null;
					}
				}else{
					if(!memberCard.matches("^[A-Z]{1}[A-Z0-9]{1}[0-9]+$")){
						handler.post(new Runnable() {
							
							@Override
							public void run() {
								Toast.makeText(UserInfoChangeActivity.this, getText(R.string.memer_card_rule_two).toString(), Toast.LENGTH_LONG).show();
								
							}
						});
						return null;
					}
				}
			}
			
			// Empty strings fill the two password slots that PasswordChangeActivity fills with MD5
			// digests.
			type = ServiceCtrl2.getInstance_2().updateUserInfo(mUserID, name, cardType, idNumber,
					mobileNumber, memberCard, email, "", "");
		}
		return type;
	}
	
	public int getMethodCode(){
		return METHOD_CODE;
	}

}
