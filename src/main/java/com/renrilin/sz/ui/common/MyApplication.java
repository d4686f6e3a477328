/*
 * Application subclass that, at process start, records itself as the singleton, sets the app name
 * and version string, registers GlobalApi, starts the map manager and reads device and SIM
 * identifiers into static fields. The logged-in user lives in mUser. loadCacheObj restores that
 * user from the cache at launch, logging in through GlobalApi when both saved flags are set but no
 * user is cached. GetUserDetail writes a successful login into the cache and into mUser. Most
 * state is static and shared by all activities, so getInstance and VersionManagerStr only hold
 * real values after onCreate has run.
 */
package com.renrilin.sz.ui.common;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.api.LocationUtil;
import com.renrilin.sz.api.SharedPreferencesUtil;
import com.renrilin.sz.cache.GlobalCacheHelper;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.model.UserLoginModel;
import com.renrilin.sz.service.ServiceException;
import com.renrilin.sz.ui.AirFormActivity;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.MKGeneralListener;
import com.baidu.mobstat.StatService;
import com.fenvavik.widget.ConnectionListener;
import com.fenvavik.widget.StApp;
import com.umeng.analytics.MobclickAgent;

import dalvik.system.VMRuntime;

public class MyApplication extends StApp {

	public static String DEVICE_ID;
	/**
	 * Created in onCreate and released in onTerminate; null before and after.
	 */
	public BMapManager mBMapMan = null;
	public String mStrKey = "YOUR_BMAP_API_KEY";
	public static String DEVICE_TYPE = "1";// Android
	/**
	 * Cleared by MyGeneralListener when the permission callback reports 300.
	 */
	boolean m_bKeyRight = true; // 授权Key正确，验证通过
	public static Activity activitys;
	public static ConnectionListener connectionListeners;
	public static BDLocation nearLocation = new BDLocation();// 最后一次请求的位置
	private static LocationUtil locationUtil;
	/**
	 * Assigned at the start of onCreate; getInstance returns null before that.
	 */
	private static MyApplication instance;
	/**
	 * Replaced in onCreate by R.string.version_manager_no and passed as the version argument to
	 * every GlobalCacheHelper call here.
	 */
	public static String VersionManagerStr = "1.0";
	public static final String DATA_VERSION = "1.0";// 引导页数据版本
	public static boolean isreflash = true;
	public static String contentType = "";
	public static boolean LOGIN_USE_MOBILE = true;// true使用手机号码登录
	UserDetailModel mUser;
	/**
	 * 6 * 1024 * 1024 = 6291456 bytes, set as the minimum heap size in onCreate.
	 */
	private static final int CWJ_HEAP_SIZE = 6 * 1024 * 1024;
	private static final float TARGET_HEAP_UTILIZATION = 0.75f;

	public static boolean debug = true;

	/**
	 * 得到实例
	 */
	public static MyApplication getInstance() {
		return instance;
	}

	/**
	 * Null means no user is logged in; UiUtil uses this to choose between the login and logout
	 * screens.
	 */
	public UserDetailModel getUser_2() {
		return mUser;
	}

	public void setUser(UserDetailModel u) {
		mUser = u;
	}

	/**
	 * Stays empty until onCreate copies in the SIM serial number, which can be null when no SIM is
	 * readable.
	 */
	public static String mIccid = "";

	/**
	 * 取得ICCID
	 */
	public static String getIccid() {
		return mIccid;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		// Must come first, because the next line reads a string resource through getInstance().
		instance = this;
		StApp.APP_NAME = "shenzhenair";
		VersionManagerStr = getInstance().getString(R.string.version_manager_no);
		init(R.class);
		setStApi(GlobalApi.getInstance());

		// 定位
		mBMapMan = new BMapManager(this);
		// MyGeneralListener receives the map manager's network and permission errors.
		mBMapMan.init(mStrKey, new MyGeneralListener());
		mBMapMan.getLocationManager().setNotifyInternal(10, 5);

		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		DEVICE_ID = tm.getDeviceId(); // 获取设备id
		setLocationUtil(new LocationUtil(this));

		VMRuntime.getRuntime().setMinimumHeapSize(CWJ_HEAP_SIZE);
		VMRuntime.getRuntime().setTargetHeapUtilization(TARGET_HEAP_UTILIZATION);
		TelephonyManager telManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = telManager.getSubscriberId();
		String iccid = tm.getSimSerialNumber(); // 取出ICCID
		mIccid = iccid;
		Log.e("=====================", "imsi:" + imsi);
		Log.e("=====================", "iccid:" + iccid);
	}

	/**
	 * 取得缓存的数据
	 * 
	 * @param activity
	 */
	public static void loadCacheObj(Activity activity) {
		// Preferences are stored under the app_name string; a user is kept only when both
		// rememberpwd and autologin are true, otherwise the else branch clears mUser.
		SharedPreferencesUtil sharedProxy = new SharedPreferencesUtil(activity, activity.getString(R.string.app_name));
		boolean rememberPwd = sharedProxy.getBoolean("rememberpwd", false);
		boolean autoLogin = sharedProxy.getBoolean("autologin", false);
		UserDetailModel user = (UserDetailModel) GlobalCacheHelper.getCacheObj(activity, GlobalCacheHelper.CACHE_USER,
				VersionManagerStr);
		if (autoLogin && rememberPwd) {
			// Logs in only when no user is cached; the saved password is MD5-encoded before
			// sending, and a ServiceException leaves userLoginModel null, so nothing is stored.
			if (user == null) {
				// 自动登录，读出用户名密码
				String username = sharedProxy.getString("username", "");
				String password = sharedProxy.getString("password", "");
				// 设置用户登录参数
				UserLoginModel userLoginModel = null;
				try {
					userLoginModel = GlobalApi.getInstance().userLogin(username,
							AirFormActivity.MD5Encode(password));
				} catch (ServiceException e) {
					e.printStackTrace();
				}
				if (userLoginModel != null) {
					GetUserDetail(userLoginModel, activity);
				}
			}
			// Reread the cache because GetUserDetail may have just written the user; if the login
			// failed this is null and mUser is left as it was.
			UserDetailModel user1 = (UserDetailModel) GlobalCacheHelper.getCacheObj(activity,
					GlobalCacheHelper.CACHE_USER, VersionManagerStr);
			if (user1 != null) {
				MyApplication.getInstance().setUser(user1);
			}

		} else {
			// 清除用户数据
			MyApplication.getInstance().setUser(null);
		}
	}

	// 获取用户详细信息
	private static void GetUserDetail(UserLoginModel userLoginModel, Activity activity) {

		// Result "1" is success; "2" shows a toast made of two strings plus the server's result
		// info; any other value does nothing.
		ResultModel resultModel = userLoginModel.getResult();
		String result = resultModel.getResultValue();
		if ("1".equals(result)) {
			StatService.onEvent(activity, "login_success", "登录成功");
			MobclickAgent.onEvent(activity, "login_success", "登录成功");
			// On success, cache the user detail, replace the cached phone number, store the email
			// and set mUser, then finish the calling activity.
			GlobalCacheHelper.setCacheObj(activity, GlobalCacheHelper.CACHE_USER, VersionManagerStr,
					userLoginModel.getUserDetail());
			GlobalCacheHelper.deleteCacheObj(activity, GlobalCacheHelper.CACHE_USER_MOBILE, VersionManagerStr);
			GlobalCacheHelper.setCacheObj(activity, GlobalCacheHelper.CACHE_USER_MOBILE, VersionManagerStr,
					userLoginModel.getUserDetail().getPhoneNo());
			GlobalCacheHelper.setCacheObj(activity, GlobalCacheHelper.CACHE_USER_EMAIL, VersionManagerStr,
					userLoginModel.getUserDetail().getEmail());
			MyApplication.getInstance().setUser(userLoginModel.getUserDetail());
			activity.finish();
		} else if ("2".equals(result)) {
			String message = activity.getText(R.string.login_regieter_button_login).toString()
					+ activity.getText(R.string.fenvavik_failed).toString() + resultModel.getResultInfo();
			Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onTerminate() {
		// The null check and reset mean a second call does nothing.
		if (mBMapMan != null) {
			mBMapMan.destroy();
			mBMapMan = null;
		}
		super.onTerminate();
	}

	/**
	 * Network errors always show a toast; permission errors act only on code 300.
	 */
	public static class MyGeneralListener implements MKGeneralListener {

		@Override
		public void onGetNetworkState(int iError) {
			Log.d("MyGeneralListener", "onGetNetworkState error is " + iError);
			Toast.makeText(MyApplication.getInstance().getApplicationContext(), "您的网络出错啦！", Toast.LENGTH_LONG).show();
		}

		@Override
		public void onGetPermissionState(int iError) {
			Log.d("MyGeneralListener", "onGetPermissionState error is " + iError);
			if (iError == 300) {
				// 授权Key错误：
				Toast.makeText(MyApplication.getInstance().getApplicationContext(),
						"请在BMapApiDemoApp.java文件输入正确的授权Key！", Toast.LENGTH_LONG).show();
				MyApplication.getInstance().m_bKeyRight = false;
			}
		}
	}

	public static LocationUtil getLocationUtil() {
		return locationUtil;
	}

	public static void setLocationUtil(LocationUtil locationUtil) {
		MyApplication.locationUtil = locationUtil;
	}

	/**
	 * When external storage is not mounted, shows a toast from a new thread, waits 2000 ms so it
	 * can appear, then ends the process; when mounted, it does nothing.
	 */
	public void exitSDcard() {
		String status = Environment.getExternalStorageState();
		if (!status.equals(Environment.MEDIA_MOUNTED)) {
			Thread thread = new Thread() {
				@Override
				public void run() {
					// A background thread needs its own Looper before it can show a Toast, and
					// loop() keeps the thread running while the toast is shown.
					Looper.prepare();
					Toast.makeText(MyApplication.this, "SD卡不可用，请插入SD卡", Toast.LENGTH_LONG).show();
					Looper.loop();
				}
			};
			thread.start();
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			System.exit(0);
		}
	}

	/**
	 * 设置连接监听器实例
	 * 
	 * @param connectionListener
	 */
	public static void setConnectionListener(ConnectionListener connectionListener) {
		// Static, so each call replaces the previous listener.
		MyApplication.connectionListeners = connectionListener;
	}

	/**
	 * Only the most recently set activity is kept.
	 */
	public static void setActivity(Activity activity) {
		MyApplication.activitys = activity;
	}

}
