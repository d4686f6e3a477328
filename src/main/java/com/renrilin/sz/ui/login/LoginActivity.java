/*
 * Signs a user in by sending the user name and an MD5-encoded password through GlobalApi. On
 * success it caches the returned user detail, sets it on the application, and forwards to the
 * screen the caller named. The launching intent decides which guest shortcuts appear, through
 * "notloginorder" and "notloginquery", and which activity follows login, through
 * Extra_TO_ACTIVITY. requestApi and onResult are the AirFormActivity hooks that build the call and
 * handle its model. Remember-password and auto-login choices are restored from preferences in init
 * and written back only after a successful login.
 */
package com.renrilin.sz.ui.login;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.api.SharedPreferencesUtil;
import com.renrilin.sz.cache.GlobalCacheHelper;
import com.renrilin.sz.model.OrderInfoModel;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.model.UserLoginModel;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.ordermanagement.OrderManagementActivity;
import com.renrilin.sz.ui.ticketbooking.InputActivity;
import com.renrilin.sz.ui.ticketbooking.NotOrderInputActivity;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StBaseType;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends AirFormActivity {

	public final static String Extra_FROM_ACTIVITY = "from_activity";
	/**
	 * Extra holding a serialized StItemObj; its cls field names the activity to open after login.
	 */
	public final static String Extra_TO_ACTIVITY = "login_to_activity";

	/**
	 * Preferences file named after app_name, holding the keys username, password, rememberpwd and
	 * autologin.
	 */
	private SharedPreferencesUtil sharedProxy;
    private CheckBox ck;
    private String username;
    private String password;
    //记住密码
    private boolean rememberPwd = false;
    //自动登录
    private boolean autoLogin = false;
	
	/**
	 * mClassTo and mIntent are set together, only when Extra_TO_ACTIVITY is present. mIntent is
	 * the launching intent retargeted, so its extras, such as the order, travel on.
	 */
	Class<?> mClassTo;
	Intent mIntent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);
		UiUtil.customeTitle(this, getResources().getString(
				R.string.login_regieter_button_login));
		if (this.getIntent().getExtras() != null
				&& this.getIntent().getExtras()
						.containsKey("notloginorder")) {
			String notloginquery = this.getIntent().getStringExtra(
					"notloginorder");
			// Only the exact value "1" reveals the guest-booking rows; a missing or different
			// value leaves them as the layout set them.
			if (!"".equals(notloginquery)
					&& "1".equals(notloginquery)) {
				LinearLayout button_NotloginQuickOrder_show = (LinearLayout) findViewById(R.id.button_NotloginQuickOrder_show);
				button_NotloginQuickOrder_show.setVisibility(View.VISIBLE);
				LinearLayout button_NotloginQuickOrder = (LinearLayout) findViewById(R.id.button_NotloginQuickOrder);
				button_NotloginQuickOrder.setVisibility(View.VISIBLE);
			}

		}
		if (this.getIntent().getExtras() != null
				&& this.getIntent().getExtras()
						.containsKey("notloginquery")) {
			String notloginquery = this.getIntent().getStringExtra(
					"notloginquery");
			// The same rule applies to the guest order-query rows: they are shown only for "1".
			if (!"".equals(notloginquery)
					&& "1".equals(notloginquery)) {
				LinearLayout button_NotloginQuickOrderQuery_show = (LinearLayout) findViewById(R.id.button_NotloginQuickOrderQuery_show);
				button_NotloginQuickOrderQuery_show
						.setVisibility(View.VISIBLE);
				LinearLayout button_NotloginQuickOrderQuery = (LinearLayout) findViewById(R.id.button_NotloginQuickOrderQuery);
				button_NotloginQuickOrderQuery.setVisibility(View.VISIBLE);
			}

		}

		try {
			if (this.getIntent().getExtras() != null
					&& this.getIntent().getExtras()
							.containsKey(LoginActivity.Extra_TO_ACTIVITY)) {
				mIntent = this.getIntent();
				StItemObj itemObj = (StItemObj) getIntent()
						.getSerializableExtra(LoginActivity.Extra_TO_ACTIVITY);
				mIntent.setClass(this, itemObj.cls);
				mClassTo = itemObj.cls;
			}
            //自动登录
			sharedProxy=new SharedPreferencesUtil(this,getString(R.string.app_name));
		} catch (Exception e) {
		}
		setLoadable(true);
		// ensureUI runs after the target and sharedProxy are set, because its init step reads the
		// preferences.
		ensureUI();
	}
    
	/**
	 * 初始化
	 */
	private void init() {
		
		// Saved values are restored before the listeners are attached, so the restored checks do
		// not pass through the box-coupling logic.
		isAutoLogin();
		
		//检验是否自动登录
		ck=(CheckBox)findViewById(R.id.auto_login);
		ck.setOnCheckedChangeListener(onCheckedChangeListener);
		
        //检验是否记住密码
		ck=(CheckBox)findViewById(R.id.remember_pwd);
		ck.setOnCheckedChangeListener(onCheckedChangeListener);
	}
	
	@Override
	protected void ensureUI() {
		super.ensureUI();

		Button btLogin = (Button) findViewById(R.id.button_login);
		btLogin.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
            //隐藏键盘
				InputMethodManager im = (InputMethodManager)LoginActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
				// getCurrentFocus can return null when nothing has focus. The catch swallows that
				// so the login still goes ahead.
				try{
					im.hideSoftInputFromWindow(LoginActivity.this.getCurrentFocus().getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				} catch(Exception e){}
				// The request starts only when the form checks pass, and the analytics events are
				// sent just before it.
				if (checkForm()) {
					StatService.onEvent(LoginActivity.this, "login_onclick", "登录页面-点击登录");
					MobclickAgent.onEvent(LoginActivity.this, "login_onclick", "登录页面-点击登录");
					startThread();
				}
			}
		});
		
		
		LinearLayout button_NotloginOrder = (LinearLayout)findViewById(R.id.button_NotloginQuickOrder);
		button_NotloginOrder.setClickable(true);
		button_NotloginOrder.setFocusable(true);
		button_NotloginOrder.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
				builder.setMessage("尊敬的用户，免登录预订机票将关联手机设备信息，所下订单只能在该手机未登录状态下查询");
				builder.setTitle("提示");
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which){
						dialog.dismiss();
					}
				});
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Confirming continues only when a target was supplied and it is not this
						// activity; otherwise the dialog simply closes.
						if( mIntent != null && mClassTo != LoginActivity.class ) {
							UiUtil.startActivity(LoginActivity.this, mClassTo, mIntent);							
						}
					}
				});
				builder.create().show();
			}
		});
		
		LinearLayout button_NotloginQuickOrderQuery = (LinearLayout)findViewById(R.id.button_NotloginQuickOrderQuery);
		button_NotloginQuickOrderQuery.setClickable(true);
		button_NotloginQuickOrderQuery.setFocusable(true);
		button_NotloginQuickOrderQuery.setOnClickListener(new View.OnClickListener(){
			public void onClick(View view) {
				AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
				builder.setMessage("尊敬的用户，免登录订单查询只能查看本设备非登录状态下的订单信息");
				builder.setTitle("提示");
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which){
						dialog.dismiss();
					}
				});
				builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						Intent intent = new Intent(LoginActivity.this,OrderManagementActivity.class);
						// The device ID is passed as "isfree" so that the order list is looked up
						// for this device rather than for an account.
						intent.putExtra("isfree", MyApplication.DEVICE_ID);
						UiUtil.startActivity(LoginActivity.this, OrderManagementActivity.class, intent);
					}
				});
				builder.create().show();
			}
		});
		Button btPassword = (Button) findViewById(R.id.button_password);
		btPassword.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				
				StatService.onEvent(LoginActivity.this, "login_find_pass", "登录页面-点击找回密码");
				MobclickAgent.onEvent(LoginActivity.this, "login_find_pass", "登录页面-点击找回密码");
				
				Intent i = new Intent(LoginActivity.this, PasswordActivity.class);
				UiUtil.startActivity(LoginActivity.this, PasswordActivity.class,i);
			}
		});
		

		Button btRegister = (Button) findViewById(R.id.button_register);
		btRegister.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				StatService.onEvent(LoginActivity.this, "login_register", "登录页面-点击注册");
				MobclickAgent.onEvent(LoginActivity.this, "login_register", "登录页面-点击注册");
				
				Intent i = new Intent(LoginActivity.this, RegisterActivity.class);
				UiUtil.startActivity(LoginActivity.this, RegisterActivity.class,
						i);
			}
		});
		
		init();
	}

	@Override
	protected Group<StItemObj> getItemData() {
		Group<StItemObj> g = new Group<StItemObj>();
		StItemObj itemObj;
		// The group lists the user field first and the password field second.
		itemObj = super.getCommonItemObj(FORMITEM_USER);
		g.add(itemObj);
		itemObj = super.getCommonItemObj(FORMITEM_PASSWORD);
		g.add(itemObj);
		
		// 是否有手机号，有的话自动填入
		Object mobile = GlobalCacheHelper.getCacheObj(this, GlobalCacheHelper.CACHE_USER_MOBILE,MyApplication.VersionManagerStr);
		// The cached mobile fills the user field only when LOGIN_USE_MOBILE is set. The email
		// block below needs the flag cleared, so at most one of the two applies.
		if (mobile != null && !"".equals(mobile)) {
			if (MyApplication.LOGIN_USE_MOBILE) {
				mItemUser.setValue(mobile.toString());
			}
		}
		
		//是否有用户邮箱，有的话自动填入
		Object email = GlobalCacheHelper.getCacheObj(this, GlobalCacheHelper.CACHE_USER_EMAIL, MyApplication.VersionManagerStr);
		if (email != null && !"".equals(email)) {
			if (!MyApplication.LOGIN_USE_MOBILE) {
				mItemUser.setValue(email.toString());
			}
		}
		return g;
	}

	@Override
	public StBaseType requestApi() throws Exception {
		// Only the password is encoded; the user field is sent exactly as typed.
		UserLoginModel userLoginModel = GlobalApi.getInstance().userLogin(
				mItemUser.getValue(), MD5Encode(mPassword.getValue()));
		return userLoginModel;
	}

	@Override
	protected void onResult(StBaseType baseType) {
		super.onResult(baseType);
		if (baseType == null) {
			return;
		}
		UserLoginModel userLoginModel = (UserLoginModel) baseType;
		ResultModel resultModel=userLoginModel.getResult();
		String result=resultModel.getResultValue();
		
		// Only the OK and ERROR result codes are handled; any other value leaves the screen
		// unchanged with no message.
		if(RSP_RESULT_OK.equals(result)){
			// 记录登录成功
			StatService.onEvent(LoginActivity.this, "login_success", "登录成功");
			MobclickAgent.onEvent(LoginActivity.this, "login_success", "登录成功");
			
			/**
			 * 缓存登录后用户信息
			 */
			GlobalCacheHelper.setCacheObj(LoginActivity.this, GlobalCacheHelper.CACHE_USER, MyApplication.VersionManagerStr,
					userLoginModel.getUserDetail());
			// 删除用户手机号
			GlobalCacheHelper.deleteCacheObj(LoginActivity.this,GlobalCacheHelper.CACHE_USER_MOBILE, MyApplication.VersionManagerStr);
			GlobalCacheHelper.setCacheObj(LoginActivity.this, GlobalCacheHelper.CACHE_USER_MOBILE, MyApplication.VersionManagerStr,
					userLoginModel.getUserDetail().getPhoneNo());
			GlobalCacheHelper.setCacheObj(LoginActivity.this, GlobalCacheHelper.CACHE_USER_EMAIL, MyApplication.VersionManagerStr,
					userLoginModel.getUserDetail().getEmail());
			/**
			 * 在应用中设置登录后用户信息
			 */
			MyApplication.getInstance().setUser( userLoginModel.getUserDetail( ));

			String message=getText( R.string.login_regieter_button_login).toString()+getText(R.string.fenvavik_success).toString();
			Toast.makeText(LoginActivity.this, message, Toast.LENGTH_LONG).show();
			// finish only marks the activity to close; the forwarding code below still runs.
			finish();

			if( mIntent != null ) {
				// If the target is LoginActivity, nothing opens. A guest-input target becomes
				// InputActivity with the same order, since the user is now signed in. Any other
				// target opens with "notloginorder" cleared to "".
				if(LoginActivity.class == mClassTo) {
					// do nothing
				} else if(NotOrderInputActivity.class == mClassTo) {
					OrderInfoModel mOrderInfo = null;
					if(getIntent().getExtras()!=null&&getIntent().getExtras().containsKey("order_info")){
						mOrderInfo = (OrderInfoModel) getIntent().getSerializableExtra("order_info");
					}
					// Without an order in the launching intent, nothing is opened for a
					// guest-input target.
					if( mOrderInfo != null ) {
						mIntent = new Intent(LoginActivity.this, InputActivity.class);
						mIntent.putExtra("order_info", mOrderInfo);
						mIntent.putExtra("notloginorder", "");
						UiUtil.startActivity(LoginActivity.this, InputActivity.class, mIntent);
					}
				} else {
					mIntent.putExtra("notloginorder", "");
					UiUtil.startActivity(LoginActivity.this, mClassTo, mIntent);
				}
			}
			// Preferences are saved only on the OK path, so a failed login never stores a password
			// or flag.
			onExecuteSuccess();
		} else if(RSP_RESULT_ERROR.equals(result)){
			// The failure toast appends the server's result info to the login and failed labels.
			String message=getText( R.string.login_regieter_button_login).toString()+getText(R.string.fenvavik_failed)+resultModel.getResultInfo();
			Toast.makeText(LoginActivity.this, message, Toast.LENGTH_LONG).show();
		}
	}
      //是否自动登录
	private void isAutoLogin() {
		// The saved user name is always restored, even when it is an empty default. The password
		// and remember box are restored only when rememberpwd is true, and the auto-login box only
		// when both flags are true.
		username = sharedProxy.getString("username", "");
		password = sharedProxy.getString("password", "");
		rememberPwd = sharedProxy.getBoolean("rememberpwd", false);
		autoLogin = sharedProxy.getBoolean("autologin", false);
		mItemUser.setValue(username);
		if (rememberPwd) {
			mPassword.setValue(password);
			ck = (CheckBox) findViewById(R.id.remember_pwd);
			ck.setChecked(rememberPwd);
			if (autoLogin) {
				ck = (CheckBox) findViewById(R.id.auto_login);
				ck.setChecked(autoLogin);
				username = mItemUser.getValue();
				password = mPassword.getValue();
			}
		}
	}

	/**
	 * Keeps the two boxes consistent: unchecking remember unchecks auto-login, and checking
	 * auto-login checks remember. setChecked fires this listener again for the other box. For
	 * example, checking auto-login sets autoLogin true, then remember_pwd's callback sets
	 * rememberPwd true.
	 */
	private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {

			switch (buttonView.getId()) {
			case R.id.remember_pwd:
				rememberPwd = isChecked;
				if (!rememberPwd) {
					// ck is a reused scratch reference, repointed at whichever box must change.
					ck = (CheckBox) findViewById(R.id.auto_login);
					ck.setChecked(rememberPwd);
				}
				break;
			case R.id.auto_login:
				autoLogin = isChecked;
				if (autoLogin) {
					ck = (CheckBox) findViewById(R.id.remember_pwd);
					ck.setChecked(autoLogin);
				}
				break;
			}
		}
	};
	/**
	 * With remember on, the password and rememberpwd are written, and autologin is written or
	 * removed to match its box. With remember off, all four keys are removed. For example, with
	 * remember off, only "username" is left after the commit.
	 */
	public void onExecuteSuccess(){
		
		if (rememberPwd) {
			sharedProxy.putString("password", mPassword.getValue());
			sharedProxy.putBoolean("rememberpwd", rememberPwd);

			if (autoLogin) {
				sharedProxy.putBoolean("autologin", autoLogin);

			} else {
				sharedProxy.remove("autologin");
			}
		} else {
			sharedProxy.remove("username");
			sharedProxy.remove("password");
			sharedProxy.remove("rememberpwd");
			sharedProxy.remove("autologin");
		}
		// The user name is written after the removals, so it survives even when remember is off.
		// The commit then persists all the changes at once.
		sharedProxy.putString("username", mItemUser.getValue());
		sharedProxy.commit();
	}
}
