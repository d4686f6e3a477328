/*
 * Splash screen that plays optional startup music, spins loading animations, checks for a newer
 * app version, then runs a background startup task that resolves the current city, initialises
 * city data and tries an auto-login before choosing the next screen. Control moves as integer
 * messages to mHandler: the version-check callback or the non-forced cancel button sends
 * START_LOADING, which starts VersionChecker. Its progress value 0 schedules the location lookup,
 * and autoLogin sends 100, plus START_LOGIN to arm a 30-second fallback. The isComplete flag is
 * shared by these paths so that only the first one to finish navigates away, and results left in
 * the application singleton (session, city model) are read by completeLoading.
 */
package com.neusoft.szair.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.welvilio.agent.android.Welvilio;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.AppVersionCtrl;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.control.MemberBaseCtrl;
import com.neusoft.szair.control.base.InitCtrl;
import com.neusoft.szair.model.city.cityListVO;
import com.neusoft.szair.model.clientversion.clientVersionResultVO;
import com.neusoft.szair.model.encrypt.CryptUtility;
import com.neusoft.szair.model.memberbase.queryRespVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.model.soap.SOAPObject;
import com.neusoft.szair.ui.common.BugtagsBaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.UpdateDialog;
import com.neusoft.szair.ui.common.VersionUpdateUtil;
import com.neusoft.szair.ui.newui.NewHomePageActivity;
import com.neusoft.szair.ui.newui.NewHomePageNoAuthActivity;
import com.neusoft.szair.ui.ticketbooking.SortModel;
import com.neusoft.szair.util.Log;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.message.PushAgent;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class ShenZhenAirActivity extends BugtagsBaseActivity {

	/**
	 * 应用程序启动校验结果对象
	 */
	static enum CheckResult {
		/**
		 * 有新版本
		 */
		hasNewVersion,
		/**
		 * 直接跳过
		 */
		pass,
		
		/**
		 * 异常
		 */
		exception,

		/**
		 * 无网络
		 */
		netUnavailable, 
		
		/**
		 * 初始化，未校验
		 */
		needStartupCheck,
		/**
		 * 已直接登陆
		 */
		loginSuccess
	}
		
	/**
	 * Pairs a startup result with the exception that caused it; the exception is non-null only for
	 * CheckResult.exception.
	 */
	private static class CheckerBean {
		private CheckResult checkResult;
		private Exception exception;

		public CheckerBean(CheckResult checkResult, Exception e) {
			this.checkResult = checkResult;
			this.exception = e;
		}
		public Exception getException() {
			return this.exception;
		}
	}

    private static final String LogTag = ShenZhenAirActivity.class.getSimpleName();
   
	/**
	 * Static, so it holds the last started task for the whole process; it is replaced each time
	 * START_LOADING arrives.
	 */
	private static VersionChecker versionChecker = null; // 启动程序校验
	
	/**
	 * Shared by every instance of this activity in the process; the constructor creates it only
	 * when it is still null.
	 */
	public static CheckerBean checkerBean = null; // 校验结果
	
	/**
	 * Name of the preference file and key that remember whether the splash music is on; the key
	 * defaults to true when absent.
	 */
	public static String KEY_MEDIA_PREFENCE = "MEDIA_PREFENCE";
	public static String KEY_MEDIA_IS_PALY = "IS_PLAY_MEDIA";
	
    /**
     * mHandler message codes: 0 starts location lookup, 20/40/60/80 are ignored progress steps,
     * 100 finishes loading, START_LOADING runs VersionChecker and START_LOGIN arms the login
     * timeout.
     */
    private static final int START_LOADING = 111;
    private static final int UPDATE_NO_FORCE = 0;
    private static final int UPDATE_FORCE = 1;
    private static final int START_LOGIN = 120;

    private TextView currentVersionText;
	
    Handler mHandler;

    private LocationManager lm;
    
    private PushAgent mPushAgent; // umeng消息推送的服务类
    
    private UpdateDialog mUpdateDialog; // 更新提示框
    
    private boolean isPlayMedia;
    private MediaPlayer mp;
    private ImageView mediaSwitch;

    public ShenZhenAirActivity() {
        super();
        if (ShenZhenAirActivity.checkerBean == null) {
            ShenZhenAirActivity.checkerBean = new CheckerBean(CheckResult.needStartupCheck, null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) { 
    	super.onCreate(savedInstanceState);
        Log.i(LogTag, "ShenZhenAirActivity==>");
        // 1.初始化界面
        setContentView(R.layout.new_fenvavik_splash_activity);
        TCAgent.setReportUncaughtExceptions(true);
        
        // 2.umeng推送初始化
        // 获取实例
        mPushAgent = PushAgent.getInstance(this);
     // 开启统计
        mPushAgent.onAppStart();
     // 注册推送服务
        mPushAgent.enable();
        
        Welvilio.withApplicationToken("YOUR_WELVILIO_APP_TOKEN").start(this);
        
        // 3.显示版本信息
        currentVersionText = (TextView) findViewById(R.id.currentVersionText);
        currentVersionText.setText(getString(R.string.current_version) + VersionUpdateUtil.getVersionName());
        
        // 4.初始化mediaplayer
        SharedPreferences share = getSharedPreferences(KEY_MEDIA_PREFENCE, Context.MODE_PRIVATE);
		isPlayMedia = share.getBoolean(KEY_MEDIA_IS_PALY, true);
		
		mediaSwitch = (ImageView) findViewById(R.id.videoSwitch);

		if (isPlayMedia) {
			mediaSwitch.setImageResource(R.drawable.tones_on);
		} else {
			mediaSwitch.setImageResource(R.drawable.tones_off);
		}
		// The player is created whether or not music is enabled so the toggle can start it later
		// without creating it again.
		mp = MediaPlayer.create(ShenZhenAirActivity.this, R.raw.musicplane);
		if ( isPlayMedia ) {
			mp.start();
		}
		
		mediaSwitch.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The new state is committed synchronously before the player reacts, so the next
				// launch reads the same choice.
				isPlayMedia = !isPlayMedia;
				SharedPreferences share = getSharedPreferences(
						KEY_MEDIA_PREFENCE, Context.MODE_PRIVATE);
				share.edit().putBoolean(KEY_MEDIA_IS_PALY, isPlayMedia)
						.commit();

				if (isPlayMedia) {
					if (mp != null) {
						mp.start();
					}
				} else {
					if (mp != null) {
						mp.pause();
					}
				}
				// The icon change is posted to run after this click handler returns rather than
				// inside it.
				new Handler().post(new Runnable() {
					@Override
					public void run() {
						if (isPlayMedia) {
							mediaSwitch.setImageResource(R.drawable.tones_on);
						} else {
							mediaSwitch
									.setImageResource(R.drawable.tones_off);
						}
					}
				});

			}
		});
    	
        // 5.初始化启动校验Handler
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Progress 0 from VersionChecker: it clears isComplete and, after 100 ms, resolves
                // the city on a new thread so Geocoder and location calls stay off the main
                // thread.
                if (msg.what == 0) {
                    isComplete = false;
                    Log.i(LogTag, "handleMessage==>" + msg.what);
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    getLocation();
                                }
                            }).start();
                        }
                    }, 100);
                } else if (msg.what != 20 && msg.what != 40 && msg.what != 60 && msg.what != 80) {
                    // Values 20, 40, 60 and 80 fall through with no action; they exist only as
                    // progress steps.
                    if (msg.what == 100) {
                    	//防止重复跳转
                    	if(!isComplete){
                    		completeLoading();                    		
                    	}
                    } else if (msg.what == START_LOADING) {
                        versionChecker = new VersionChecker(ShenZhenAirActivity.this);
                        versionChecker.execute((ProgressDialog[]) null);
                    } else if(msg.what == START_LOGIN){
                    	// If the login callback never sends 100, this runnable still leaves the
                    	// splash 30 000 ms after START_LOGIN; when login already finished,
                    	// isComplete is true and it does nothing.
                    	new Handler().postDelayed(new Runnable() {
							
							@Override
							public void run() {
								//登录最长等待30秒，超时后若启动页未完成则直接跳转
								if(!isComplete){
									completeLoading();									
								}
							}
						},30000);
                    }
                }
            }
        };
        initView();
    }
    
    /**
     * Views whose rotation animations run for as long as the splash screen is visible.
     */
    ImageView splash_progress ,splash_engine_3 ,splash_engine_2 ;
    AnimationDrawable anim = null;
    private void initView() {
    	
    	splash_progress = (ImageView) findViewById(R.id.splash_progress);
		splash_engine_3 = (ImageView) findViewById(R.id.splash_engine_3);
		splash_engine_2 = (ImageView) findViewById(R.id.splash_engine_2);
		
		
		Animation splash_engine_rotate = AnimationUtils.loadAnimation(this,
				R.anim.splash_engine_rotate);
		Animation splash_progress_rotate = AnimationUtils.loadAnimation(this,
				R.anim.splash_progress_rotate);
		Animation reverse_splash_rotate = AnimationUtils.loadAnimation(this,
				R.anim.reverse_splash_rotate);

		new Thread(new Runnable() {

			public void run() {
				splash_progress.startAnimation(splash_progress_rotate);
				splash_engine_3.startAnimation(splash_engine_rotate);
				splash_engine_2.startAnimation(reverse_splash_rotate);
			}
		}).start();
    }

    /**
     * Set by completeLoading and cleared by message 0; it keeps the timeout and the login result
     * from each starting the next screen.
     */
    private boolean isComplete = false; //判断启动页是否完成
    private void completeLoading() {
    	isComplete = true;
    	String myPackageName = this.getPackageName();
        SharedPreferences sharedPreferences = getSharedPreferences(myPackageName, Context.MODE_PRIVATE);
        Intent intent = new Intent();
        // A missing key reads as -1, so a first install or any version change shows GuideActivity,
        // e.g. stored 5 against current 6 leads to the guide.
        if (sharedPreferences.getInt("versionCode", -1) != VersionUpdateUtil.getVersionCode()) {
            intent.setClass(this, GuideActivity.class);
        } else if( SzAirApplication.getInstance().getWrappedQueryRespVO() != null ) {
        	String identifyType = SzAirApplication.getInstance().getWrappedQueryRespVO()._VIPDETAILS._IDENTIFY_TYPE;
        	
        	// The full home page is shown when the logged-in member has identify type "1" or "2"
        	// or a non-empty _CLKCRM_ID; any other logged-in member, or no session, gets the
        	// no-auth home page.
        	if(  "1".equals(identifyType) || "2".equals(identifyType) || !TextUtils.isEmpty(SzAirApplication.getInstance().getWrappedQueryRespVO()._VIPDETAILS._CLKCRM_ID)) {
        		intent.setClass(this, NewHomePageActivity.class);
        	} else {
        		intent.setClass(this, NewHomePageNoAuthActivity.class);
        	}
        } else {
        	intent.setClass(this, NewHomePageNoAuthActivity.class);
        }
        startActivity(intent);
        // Finishing removes the splash from the back stack, so going back from the next screen
        // does not return here.
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
    	TCAgent.onResume(this);
        super.onResume();
        // 更新对话框正在显示时不再重复检查版本
        if(mUpdateDialog != null && mUpdateDialog.isShowing()) {
        	SzAirApplication.getInstance().mIsUpdate = false;
        }
        
        if(SzAirApplication.getInstance().mIsUpdate){
        	checkVersion();        	
        }
    }
    
    /**
	 * 检查版本
	 */
	private void checkVersion() {
		AppVersionCtrl version = AppVersionCtrl.getInstance();
		version.queryVersion(new ResponseCallback<clientVersionResultVO>() {

			@Override
			public void onSuccess(clientVersionResultVO response) {
				// _DATA_VALUE3 is parsed as the server's integer version code; an update is
				// offered only when it is strictly greater, e.g. local 12 against server 13, and
				// an equal or older server version continues straight to START_LOADING.
				if (VersionUpdateUtil.getVersionCode() < Integer.parseInt(response._DATA_VALUE3)) {
					String updateUrl = response._DATA_VALUE2;
					int flag;
					// An empty flag counts as 0 (optional update); "1" is forced, and any other
					// number shows no dialog and sends no START_LOADING.
					if(TextUtils.isEmpty(response._DATA_FLAG)){
						flag = 0;
					} else {
						flag = Integer.valueOf(response._DATA_FLAG);						
					}
					// Stored in a field because the dialog button listeners read the download
					// address from inter_url rather than from a parameter.
					inter_url = updateUrl;
					showDialog(updateUrl, flag, 
							response._DATA_MESSAGE == null ? "" : response._DATA_MESSAGE);
				} else {
					Message message = mHandler.obtainMessage(START_LOADING);
					mHandler.sendMessage(message);
				}
			}
			
			@Override
			public void onFailure(SOAPException e) {
				// A failed version query still continues startup, so the splash does not wait on
				// the version service.
				Message message = mHandler.obtainMessage(START_LOADING);
	     	 	mHandler.sendMessage(message);
	     	 	Log.e("", e.getErrorMsg());
			}
		});
	}

    private String inter_url="";
    /**
     * The forced-update button opens the download address but does not dismiss the dialog, so the
     * splash cannot continue past a forced update.
     */
    private View.OnClickListener forceSure_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Uri uri = Uri.parse(inter_url);
            Intent downloadIntent = new Intent(Intent.ACTION_VIEW, uri);
    	 	startActivity(downloadIntent);
        	// 每次点击按钮时将更新标识还原成false
        	SzAirApplication.getInstance().mIsUpdate = false;
        }
    };
    private View.OnClickListener noforceSure_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	// 每次点击按钮时将更新标识还原成false
        	SzAirApplication.getInstance().mIsUpdate = false;
         	Uri uri = Uri.parse(inter_url);
            Intent downloadIntent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(downloadIntent);
            
        }
    };
    /**
     * Declining an optional update is the only dialog path that resumes startup by sending
     * START_LOADING.
     */
    private View.OnClickListener noforceCancel_listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	 mUpdateDialog.dismiss();
    		 Message message = mHandler.obtainMessage(START_LOADING);
		      mHandler.sendMessage(message);
        }
    };
    
    protected void showDialog(String url, int data_flag, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.update_version));
        
        // 当标识为1时是强制更新
        if (data_flag == UPDATE_NO_FORCE) {
        	mUpdateDialog = new UpdateDialog(this);
        	mUpdateDialog.setDialogTitleText(getString(R.string.update_version1));
        	mUpdateDialog.setDialogTitleImage(R.drawable.alert_msg2x);
        	mUpdateDialog.setDialogContent(message, 18, 3);
        	mUpdateDialog.setLeftListener(getString(R.string.imm_update), 0, noforceSure_listener);
        	mUpdateDialog.setRightListener(getString(R.string.btn_cancel), 0, noforceCancel_listener);
        	mUpdateDialog.setCancelable(false);
        	mUpdateDialog.show();
        } else if (1 == data_flag) {
        	mUpdateDialog = new UpdateDialog(this);
        	mUpdateDialog.setDialogTitleText(getString(R.string.force_banbensj));
        	mUpdateDialog.setDialogTitleImage(R.drawable.alert_msg2x);
        	mUpdateDialog.setDialogContent(message, 18, 3);
        	mUpdateDialog.setLeftListener(getString(R.string.imm_update), 0, forceSure_listener);
        	mUpdateDialog.setCancelable(false);
        	mUpdateDialog.show();
        }
    }

    /**
     * 自动登录
     */
    private void autoLogin() {
        SharedPreferences preferences = getSharedPreferences("auto_login", MODE_PRIVATE);
        // Auto-login runs only when the saved flag is true; otherwise message 100 ends loading at
        // once.
        if (preferences.getBoolean("isAutoLogin", false)) {
        	// 获取用户信息
            String userName = preferences.getString("userName", null);
            String password = preferences.getString("password", null);
            if (password != null) {
            	// 解密
               password = CryptUtility.decrypt(userName, password);
            }
            
            // 判断本地信息是否合法
            String registWay = null;
            if( null == password || "".equals(password) ) {
                // 未记住密码
                Message message = mHandler.obtainMessage(100);
                mHandler.sendMessage(message);
            } else {
                // 记住密码
                registWay = null;
                // registWay stays null when the user name is neither a mobile number nor an email
                // address, and is passed to login as such.
                if (UiUtil.isMobile(userName)) {
                    registWay = "MOBILE";
                } else if (UiUtil.isEmail(userName)) {
                    registWay = "EMAIL";
                }
                // Sent before the login request so the 30-second fallback is armed even if the
                // callback never arrives.
                Message message = mHandler.obtainMessage(START_LOGIN);
           	 	mHandler.sendMessage(message);
                MemberBaseCtrl memberBaseCtrl = MemberBaseCtrl.getInstance();
                // 请求登录
                memberBaseCtrl.login(userName, password, true, registWay, new ResponseCallback<queryRespVO>() {
                    @Override
                    public void onSuccess(queryRespVO response) {
                    	
                    	TalkingDataAppCpa.onLogin(response._VIP._VIPDETAILS._USER_ID);
                    	TCAgent.onEvent(ShenZhenAirActivity.this, getString(R.string.td_event_login),
           					 getString(R.string.td_lable_login_success));
                        SzAirApplication szAirApplication = SzAirApplication.getInstance();
                        szAirApplication.setWrappedQueryRespVO(response._VIP);
                        szAirApplication.setUserId(response._VIP._VIPDETAILS._USER_ID);
                        szAirApplication.loginName = userName;
                        // 判断用户是否注册了领航员
                        if (!TextUtils.isEmpty(response._VIP._VIPDETAILS._CLKCRM_ID)) {
                        	szAirApplication.setCredentialList(response._CREDENTIAL_LIST);
                        	szAirApplication.setMemberInfoVo(response._MEMBER);
                        	szAirApplication.setmAddressVo(response._ADDRESS);
                        }
                        if ("1".equals(response._CRM_FREQUENT_FLYER_FLAG)) {
                            SzAirApplication.getInstance().setRegistPhoenix(true);
                        }
                        
                        Message message = mHandler.obtainMessage(100);
                        mHandler.sendMessage(message);
                        
                    }

                    @Override
                    public void onFailure(SOAPException e) {
                    	// A failed login still sends 100, so the splash moves on to the no-auth
                    	// path.
                    	Message message = mHandler.obtainMessage(100);
          	 		    mHandler.sendMessage(message);
                        Log.e("", "auto login======" + e.getErrorMsg());
                    }
                });
            }
        } else {
            // 未开启自动登录
            Message message = mHandler.obtainMessage(100);
            mHandler.sendMessage(message);
        }
    }
    
    /**
     * 初始化城市信息
     */
    private void initCity() {

    	InitCtrl initCtrl = InitCtrl.getInstance();
    	// Both callbacks are empty; startup does not wait for or react to the outcome of city
    	// initialisation.
    	initCtrl.initialize(new ResponseCallback<SOAPObject>() {

			@Override
			public void onSuccess(SOAPObject response) {
			}

			@Override
			public void onFailure(SOAPException e) {
			}
    	});
    }
    /**
     * 启动校验任务
     */
    private class VersionChecker extends AsyncTask<ProgressDialog, Integer, CheckerBean> {
        final Context context;

        VersionChecker(Context context) {
            this.context = context;
        }

        @Override
        protected CheckerBean doInBackground(ProgressDialog... params) {
            try {
                // Each published value becomes an mHandler message; 0 triggers location lookup and
                // 20 to 80 are ignored.
                publishProgress(0);
                publishProgress(20);
                initCity();	//加载城市信息
                publishProgress(40);
                publishProgress(60);
                publishProgress(80);
                // autoLogin only sends messages and starts an asynchronous request, so this
                // returns before login completes and navigation happens through mHandler, not
                // onPostExecute.
                autoLogin();	//自动登录
                return ShenZhenAirActivity.checkerBean;
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception from initCity or autoLogin replaces the shared bean with one that
                // carries it.
                ShenZhenAirActivity.checkerBean = new CheckerBean(CheckResult.exception, e);
                return ShenZhenAirActivity.checkerBean;
            }
        }

        protected void onProgressUpdate(Integer... progress) {
        	// Turns the progress integer straight into a message code, e.g. publishProgress(0)
        	// becomes message 0.
        	Message message = mHandler.obtainMessage(Integer.parseInt(""+ progress[0]));
       	 	mHandler.sendMessage(message);
            Log.i(LogTag, "sendMessage==>");
        }

        protected void onPostExecute(CheckerBean checkerBean) {
            // hasNewVersion, exception and netUnavailable do nothing; any other result, including
            // the seeded needStartupCheck that a normal run returns, is only logged.
            switch (checkerBean.checkResult) {
                case hasNewVersion:
                case exception:
                case netUnavailable:
                    break;
                default:
                    Log.e(LogTag, "got unknown response");
                    break;
            }
        }

    }
     
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
        }
        return false;
    }

    /**
     * 获得当前地址
     */
    private void getLocation() {
        // 获取位置服务
        String serviceName = Context.LOCATION_SERVICE;
        String mProviderName = "";
        // 获取位置管理者
        lm = (LocationManager) getSystemService(serviceName);
        // 判断gps是否可用
        boolean isGpsEnable = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // 判断网络是否可用
        boolean isWiffEnable = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // 获取最新的定位信息
        if(isGpsEnable){ //如果gps可用
            mProviderName = LocationManager.GPS_PROVIDER;
        }else if(isWiffEnable){ //如果gps不可用，wiff可用
            mProviderName = LocationManager.NETWORK_PROVIDER;
        }else if(!isGpsEnable && !isWiffEnable){
            mProviderName = LocationManager.NETWORK_PROVIDER;
        }
        Location location = lm.getLastKnownLocation(mProviderName);
        // When GPS had no cached fix, the network provider's last fix is tried, but only if that
        // provider is enabled.
        if(location == null){
            if(isWiffEnable){
                mProviderName = LocationManager.NETWORK_PROVIDER;
                location = lm.getLastKnownLocation(mProviderName);
            }
        }
        boolean av = UiUtil.isNetAvailable();
        // The city is resolved only with both a cached fix and network access; otherwise the
        // application's sort model is left unchanged.
        if (location != null && av) {
            // 根据新的定位提供者 更新定位数据
            updateWithNewLocation(location);
        }
    }

    /**
     * 根据最新的定位信息同步城市
     * @param location
     */
    private void updateWithNewLocation(Location location) {
        String latLongString = "";
        if (location != null) {
            List<Address> addList = null;
            // 解析地址
            Geocoder ge = new Geocoder(this);
            try {
                // Asks for at most one address; an IOException leaves addList null and nothing is
                // updated.
                addList = ge.getFromLocation(location.getLatitude(),
                        location.getLongitude(), 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (addList != null && addList.size() > 0) {
                // With more than one address the last locality would win; with the single result
                // requested it is just that address's locality.
                for (int i = 0; i < addList.size(); i++) {
                    Address ad = addList.get(i);
                    latLongString = ad.getLocality();
                }
            }
            if (!TextUtils.isEmpty(latLongString)) {
            	// 在城市表中查找定位城市以获取城市三字码，找不到时默认深圳
                SortModel smodel = new SortModel();
                Map<String, cityListVO> map = DicDataCityCtrl.getInstance().getCityNameMap();
                // Strips the websearch_city string from the locality so it matches the keys of the
                // city name map.
                String city = latLongString.replaceAll(getString(R.string.websearch_city), "");
                cityListVO cityListVO1 = map.get(city);
                String DefaultCity;
                // A city missing from the map falls back to the shen_zhen name with code "SZX", so
                // the sort model always gets a name and a three-letter code.
                if( cityListVO1 == null ) {
                    city = getString(R.string.shen_zhen);
                    DefaultCity = "SZX";
                } else {
                    DefaultCity = cityListVO1._SHORT_NAME;
                }
                smodel.setName(city);
                smodel.setSan_code(DefaultCity);
                SzAirApplication.getInstance().setSortModel(smodel);
            }
        }
    }
    
    @Override
    protected void onPause() {
    	TCAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped and released here and nulled so the toggle listener's null checks
        // skip it afterwards.
        if(mp != null){
			mp.stop();
			mp.release();
			mp = null;
		}
		System.gc();
    }

}
