/*
 * Home screen that wires each feature icon to the activity it opens, shows either the login or the
 * logout button depending on whether MyApplication holds a user, and reports feature clicks to two
 * analytics services. On every resume a worker thread reads the check-in switch into
 * flightCheckContent, fetches the newest message and hands it to mHandler so the main thread can
 * set the message text. At creation a second worker thread reads the version-control string and
 * may show a notice, or a dialog that closes the screen, on its own Looper. Back asks to quit;
 * logout clears the cached user.
 */
package com.renrilin.sz.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.api.Reflesh;
import com.renrilin.sz.api.SharedPreferencesUtil;
import com.renrilin.sz.api.VersionUtil;
import com.renrilin.sz.cache.GlobalCacheHelper;
import com.renrilin.sz.client.ServiceManager;
import com.renrilin.sz.model.MessageModel;
import com.renrilin.sz.model.UserDetailModel;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.renrilin.sz.ui.flight.FlightActivity;
import com.renrilin.sz.ui.flight.HuzAlertDialog;
import com.renrilin.sz.ui.flightcheckin.FlightCheckinActivity;
import com.renrilin.sz.ui.help.HelpActivity;
import com.renrilin.sz.ui.information.InformationMainActivity;
import com.renrilin.sz.ui.login.LoginActivity;
import com.renrilin.sz.ui.ordermanagement.OrderManagementActivity;
import com.renrilin.sz.ui.ticketbooking.TicketBookingActivity;
import com.renrilin.sz.ui.ticketcheck.TicketCheckActivity;
import com.renrilin.sz.ui.usermanagement.MessageListActivity;
import com.renrilin.sz.ui.usermanagement.UserManagementActivity;
import com.renrilin.sz.ui.weather.WeatherActivity;
import com.baidu.mobstat.StatService;
import com.fenvavik.types.Group;
import com.fenvavik.types.StItemObj;
import com.umeng.analytics.MobclickAgent;

/**
 * 功能选择 Activity
 */
public class FunctionChoiseActivity extends Activity implements
		GestureDetector.OnGestureListener {

	/**
	 * Check-in switch text read by loadMessage, in the form "flag|message". It stays empty until
	 * the first load finishes, so check-in clicks made before then are not blocked.
	 */
	private String flightCheckContent = "";

	/**
	 * Only one of login and quit is visible at a time. The same user-null check in onCreate,
	 * hideLogin, onActivityResult and onResume keeps them in step.
	 */
	private ImageView login;
	private ImageView quit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, because a window feature can no longer be requested once
		// content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.function_choise_activity);

		ServiceManager serviceManager = new ServiceManager(this);// 透传消息服务
		serviceManager.setNotificationIcon(R.drawable.icon);
		serviceManager.startService();

		// Created on the main thread, so handleMessage runs there and may touch views even though
		// loadMessage posts from a worker thread. A null msg.obj means no message was found or the
		// fetch failed, and the text is cleared.
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				// 设置资讯
				if (msg.what == MSG_UPDATE) {
					TextView tvMsg = (TextView) findViewById(R.id.textView_msg);
					try {
						MessageModel msgObj = (MessageModel) msg.obj;
						if (msgObj != null) {
							tvMsg.setText(msgObj.getMsg());
							// Taking focus lets the text view, which is possibly a marquee, scroll
							// a long message.
							tvMsg.requestFocus();
						} else {
							tvMsg.setText("");
						}
					} catch (Exception e) {

					}
				}
			}
		};

		login = (ImageView) findViewById(R.id.button_login);
		quit = (ImageView) findViewById(R.id.button_quit);
		UserDetailModel user = MyApplication.getInstance().getUser_2();

		if (user != null) {
			login.setVisibility(View.GONE);
			quit.setVisibility(View.VISIBLE);
		} else {
			login.setVisibility(View.VISIBLE);
			quit.setVisibility(View.GONE);
		}

		// Request code 1 comes back through onActivityResult, which refreshes the two buttons
		// after login. The itemObj class tells the login screen which activity to return to.
		login.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MyApplication.getInstance().getUser_2() == null) {
					StatService.onEvent(FunctionChoiseActivity.this, "index_2",
							"首页-登录/注销");
					MobclickAgent.onEvent(FunctionChoiseActivity.this,
							"index_2", "首页-登录/注销");
					StItemObj itemObj = new StItemObj();
					itemObj.cls = FunctionChoiseActivity.class;
					Intent intent = new Intent(FunctionChoiseActivity.this,
							LoginActivity.class);
					intent.putExtra("login_to_activity", itemObj);
					UiUtil.startActivityForResultIndex(
							FunctionChoiseActivity.this, LoginActivity.class,
							intent, 1);
				}
			}
		});

		quit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The null checks in both listeners ignore a tap on a button whose state is
				// already stale.
				if (MyApplication.getInstance().getUser_2() != null) {
					StatService.onEvent(FunctionChoiseActivity.this, "index_2",
							"首页-登录/注销");
					MobclickAgent.onEvent(FunctionChoiseActivity.this,
							"index_2", "首页-登录/注销");
					exitdialog();
				}
			}
		});

		initUI();
		checkVersion();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Resets the shared Reflesh flags every time the home screen comes to the front, so state
		// left by an order or flight screen does not carry over into the next feature opened.
		Reflesh.isNeedReflesh = false;
		Reflesh.isFromOrder = false;
		Reflesh.orderDetail = null;
		Reflesh.flightModel = null;
		Reflesh.tag = "";

	}

	/** 读取界面 */
	void initUI() {
		TextView tvVersion = (TextView) findViewById(R.id.textView_version);
		tvVersion.setText("V" + VersionUtil.getAppVersionName(this));

		/** 按钮项 */
		StItemObj itemObj = new StItemObj();
		itemObj.cls = TicketBookingActivity.class;
		itemObj.view = findViewById(R.id.imageView_11);
		setClickItem(itemObj);

		/** 按钮项 */
		itemObj = new StItemObj();
		itemObj.cls = FlightCheckinActivity.class;
		itemObj.view = findViewById(R.id.imageView_12);
		// A name of "1" makes the click handlers use the five-argument UiUtil.startActivity
		// overload with null and "1". Items that leave name unset use the three-argument one.
		itemObj.name = "1";
		setClickItem(itemObj);

		/** 按钮项 */
		itemObj = new StItemObj();
		itemObj.cls = InformationMainActivity.class;
		itemObj.view = findViewById(R.id.imageView_13);
		setClickItem(itemObj);

		/** 按钮项 */
		itemObj = new StItemObj();
		itemObj.cls = FlightActivity.class;
		itemObj.view = findViewById(R.id.imageView_14);
		setClickItem(itemObj);
		/** 按钮项 */
		itemObj = new StItemObj();
		itemObj.cls = OrderManagementActivity.class;
		itemObj.view = findViewById(R.id.imageView_15);
		itemObj.name = "1";
		setClickItem(itemObj);

		/** 按钮项 */
		itemObj = new StItemObj();
		itemObj.cls = TicketCheckActivity.class;
		itemObj.view = findViewById(R.id.imageView_16);
		setClickItem(itemObj);

		itemObj = new StItemObj();
		itemObj.cls = UserManagementActivity.class;
		itemObj.view = findViewById(R.id.imageView_18);
		// User management goes through setClickLoginItem, which asks about logging in first when
		// no user is held.
		setClickLoginItem(itemObj);

		/** 按钮项 */
		itemObj = new StItemObj();
		itemObj.cls = WeatherActivity.class;
		itemObj.view = findViewById(R.id.imageView_17);
		setClickItem(itemObj);

		itemObj = new StItemObj();
		itemObj.cls = HelpActivity.class;
		itemObj.view = findViewById(R.id.imageView_19);
		setClickItem(itemObj);

		/** 按钮项 */
		ImageView test = (ImageView) findViewById(R.id.imageView_20);
		test.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Starts an activity by explicit component name inside this package, as a launcher
				// entry in a new task, rather than going through setClickItem. This click is not
				// logged to analytics.
				ComponentName comp = new ComponentName("com.renrilin.sz",
						"com.dormero.navigaterapp.nav.NavigateActivity");
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_LAUNCHER);
				intent.setComponent(comp);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);

			}
		});

		itemObj = new StItemObj();
		itemObj.cls = MessageListActivity.class;
		itemObj.view = findViewById(R.id.imageView_msg);
		setClickItem(itemObj);

	}

	Handler mHandler;
	/**
	 * The only what value mHandler reacts to. Other messages are ignored.
	 */
	public static int MSG_UPDATE = 199;

	void loadMessage() {
		new Thread() {
			public void run() {
				try {
					// 获取值机状态
					flightCheckContent = VersionManagement.getInstance()
							.getContentString(FunctionChoiseActivity.this,
									VersionManagement.KEY_CHECKIN_ENABLE);
					// With no user the ID stays empty, so the message query still runs for the
					// device alone.
					String userID = "";

					UserDetailModel userObj = MyApplication.getInstance()
							.getUser_2();
					if (userObj != null) {
						userID = userObj.getUserId();
					}

					// Only the first entry of the returned group is shown. A null or empty group
					// still sends MSG_UPDATE with a null obj so the old text is cleared.
					Group<MessageModel> g = GlobalApi
							.getInstance()
							.getInfo(userID, MyApplication.DEVICE_ID, 1, 8,
									"true");
					if (g != null && g.size() != 0) {
						MessageModel msgObj = g.get(0);

						Message toMain = mHandler.obtainMessage();
						toMain.what = MSG_UPDATE;
						toMain.obj = msgObj;
						mHandler.sendMessage(toMain);

					} else {
						Message toMain = mHandler.obtainMessage();
						toMain.what = MSG_UPDATE;
						mHandler.sendMessage(toMain);
					}

				} catch (Exception e) {
					Message toMain = mHandler.obtainMessage();
					toMain.what = MSG_UPDATE;
					mHandler.sendMessage(toMain);
				}
			}
		}.start();
	}

	/**
	 * 设置 item 按钮处理事件
	 * 
	 * @param obj
	 *            StItemObj
	 */
	void setClickLoginItem(final StItemObj obj) {
		// The item is stored as the view's tag so the click listener reads cls and name back from
		// the clicked view.
		obj.view.setTag(obj);
		obj.view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Dims the background to alpha 150 on ACTION_DOWN and restores 255 on every other
				// action, including move. Returning false lets the click listener still receive
				// the tap.
				ImageView iv = (ImageView) v;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					iv.getBackground().setAlpha(150);
					iv.invalidate();
				} else {
					iv.getBackground().setAlpha(255);
					iv.invalidate();
				}
				return false;
			}
		});
		obj.view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				final StItemObj _obj = (StItemObj) v.getTag();
				addLog(_obj.cls);
				// Without a user a confirm dialog appears. Both confirm and the logged-in branch
				// start _obj.cls through the same overload rule on name.
				if (MyApplication.getInstance().getUser_2() == null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							FunctionChoiseActivity.this);
					builder.setMessage("选择该功能，需要您先登录。是否现在登录？");

					builder.setTitle("提示");

					builder.setPositiveButton("确认",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									Intent intent = new Intent(
											FunctionChoiseActivity.this,
											_obj.cls);
									if ("1".equals(_obj.name)) {
										UiUtil.startActivity(
												FunctionChoiseActivity.this,
												_obj.cls, intent, null, "1");
									} else {
										UiUtil.startActivity(
												FunctionChoiseActivity.this,
												_obj.cls, intent);
									}
								}
							});

					builder.setNegativeButton("取消",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});

					builder.create().show();
				} else {
					Intent intent = new Intent(FunctionChoiseActivity.this,
							_obj.cls);
					if ("1".equals(_obj.name)) {
						UiUtil.startActivity(FunctionChoiseActivity.this,
								_obj.cls, intent, null, "1");
					} else {
						UiUtil.startActivity(FunctionChoiseActivity.this,
								_obj.cls, intent);
					}
				}

			}
		});
	}

	/**
	 * 设置 item 按钮处理事件
	 * 
	 * @param obj
	 *            StItemObj
	 */
	void setClickItem(final StItemObj obj) {
		// Runs once for every item wired here, so the flag is reset whenever initUI builds the
		// screen.
		MessageListActivity.isload = false;
		obj.view.setTag(obj);
		obj.view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				ImageView iv = (ImageView) v;
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					iv.getBackground().setAlpha(150);
					iv.invalidate();
				} else {
					iv.getBackground().setAlpha(255);
					iv.invalidate();
				}
				return false;
			}
		});
		obj.view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				StItemObj _obj = (StItemObj) v.getTag();
				addLog(_obj.cls);
				// Check-in can be switched off remotely. For example, "0|Closed today" splits on
				// the literal pipe into ["0", "Closed today"], shows that text and returns without
				// starting the activity. A bare "0" shows an empty toast, and any other first
				// field lets the click through.
				if (_obj.cls == FlightCheckinActivity.class
						&& !"".equals(flightCheckContent)) {
					String[] contentArray = flightCheckContent.split("\\|");
					if ("0".equals(contentArray[0])) {
						Toast.makeText(FunctionChoiseActivity.this,
								contentArray.length > 1 ? contentArray[1] : "", Toast.LENGTH_LONG).show();
						return;
					}
				}
				Intent intent = new Intent(FunctionChoiseActivity.this,
						_obj.cls);
				if ("1".equals(_obj.name)) {
					UiUtil.startActivity(FunctionChoiseActivity.this, _obj.cls,
							intent, null, "1");
				} else {
					UiUtil.startActivity(FunctionChoiseActivity.this, _obj.cls,
							intent);
				}
			}
		});
	}

	/**
	 * 添加日志
	 * 
	 * @param classes
	 *            Class
	 */
	void addLog(Class classes) {
		// Classes are compared by identity, and each one maps to a fixed event ID sent to both
		// StatService and MobclickAgent. A class not listed sends nothing.
		if (classes == TicketBookingActivity.class) {
			StatService.onEvent(this, "index_3", "首页-点击机票预订");
			MobclickAgent.onEvent(this, "index_3", "首页-点击机票预订");
		} else if (classes == FlightCheckinActivity.class) {
			StatService.onEvent(this, "index_4", "首页-点击办理值机");
			MobclickAgent.onEvent(this, "index_4", "首页-点击办理值机");
		} else if (classes == InformationMainActivity.class) {
			StatService.onEvent(this, "index_5", "首页-点击促销信息");
			MobclickAgent.onEvent(this, "index_5", "首页-点击促销信息");
		} else if (classes == FlightActivity.class) {
			StatService.onEvent(this, "index_6", "首页-点击航班动态");
			MobclickAgent.onEvent(this, "index_6", "首页-点击航班动态");
		} else if (classes == OrderManagementActivity.class) {
			StatService.onEvent(this, "index_7", "首页-点击订单管理");
			MobclickAgent.onEvent(this, "index_7", "首页-点击订单管理");
		} else if (classes == TicketCheckActivity.class) {
			StatService.onEvent(this, "index_8", "首页-点击机票验真");
			MobclickAgent.onEvent(this, "index_8", "首页-点击机票验真");
		} else if (classes == UserManagementActivity.class) {
			StatService.onEvent(this, "index_9", "首页-点击用户管理");
			MobclickAgent.onEvent(this, "index_9", "首页-点击用户管理");
		} else if (classes == WeatherActivity.class) {
			StatService.onEvent(this, "index_10", "首页-点击天气预报");
			MobclickAgent.onEvent(this, "index_10", "首页-点击天气预报");
		} else if (classes == HelpActivity.class) {
			StatService.onEvent(this, "index_11", "首页-点击信息帮助");
			MobclickAgent.onEvent(this, "index_11", "首页-点击信息帮助");
		} else if (classes == MessageListActivity.class) {
			StatService.onEvent(this, "index_12", "首页-点击信息版");
			MobclickAgent.onEvent(this, "index_12", "首页-点击信息版");
		}
	}

	/**
	 * 随等级数据的变化，边距发生变化
	 * 
	 * @param level
	 * @return
	 */
	protected int getMargein(int level) {
		// Integer division: level 0 gives 10, 1 gives 5, 4 gives 2, 9 gives 1, and any level of 10
		// or more gives 0. A level of -1 divides by zero and throws ArithmeticException.
		int margin = 10 / (level + 1);
		return margin;
	}

	protected void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认退出吗？");

		builder.setTitle("提示");

		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				// The stored tokens are cleared before System.exit ends the whole process, and not
				// just this activity.
				deleteOauth();
				System.exit(0);
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.create().show();

	}

	protected void exitdialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("确认注销吗？");

		builder.setTitle("提示");

		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// Logging out removes the cached user and the "autologin" preference before the
				// in-memory user is set to null. hideLogin then reads that null and shows the
				// login button again.
				GlobalCacheHelper.deleteCacheObj(
						FunctionChoiseActivity.this,
						GlobalCacheHelper.CACHE_USER,
						MyApplication.VersionManagerStr);

				SharedPreferencesUtil sharedProxy = new SharedPreferencesUtil(
						FunctionChoiseActivity.this,
						getString(R.string.app_name));
				sharedProxy.remove("autologin");
				sharedProxy.commit();
				MyApplication.getInstance().setUser(null);
				hideLogin();
				Toast.makeText(FunctionChoiseActivity.this, "注销成功",
						Toast.LENGTH_SHORT).show();
			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.create().show();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Only the first key-down of a held back key opens the dialog, so holding the key does
			// not stack dialogs. The method returns false for every key without calling super.
			if (event.getRepeatCount() == 0) {
				dialog();
			}
		}
		return false;
	}

	void hideLogin() {
		UserDetailModel user = MyApplication.getInstance().getUser_2();

		if (user != null) {
			login.setVisibility(View.GONE);
			quit.setVisibility(View.VISIBLE);
		} else {
			login.setVisibility(View.VISIBLE);
			quit.setVisibility(View.GONE);
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Called with request code 1 after the login screen started above. Whatever the result
		// code, the buttons are set from the current user.
		System.out.println(requestCode);
		UserDetailModel user = MyApplication.getInstance().getUser_2();

		if (user != null) {
			login.setVisibility(View.GONE);
			quit.setVisibility(View.VISIBLE);
		} else {
			login.setVisibility(View.VISIBLE);
			quit.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Paired with the onPause calls below so both analytics services can time the page.
		StatService.onResume(this);
		MobclickAgent.onResume(this);

		UserDetailModel user = MyApplication.getInstance().getUser_2();

		if (user != null) {
			login.setVisibility(View.GONE);
			quit.setVisibility(View.VISIBLE);

		} else {
			login.setVisibility(View.VISIBLE);
			quit.setVisibility(View.GONE);
		}

		// Runs on every resume, so the message and the check-in switch are fetched again each time
		// the user returns here.
		loadMessage();

	}

	@Override
	protected void onPause() {
		super.onPause();

		StatService.onPause(this);
		MobclickAgent.onPause(this);

	}

	private void deleteOauth() {
		try {

			// sina
			SharedPreferences sp_sina = getSharedPreferences("token", 0);
			SharedPreferences.Editor editor_sina = sp_sina.edit();
			editor_sina.clear();
			editor_sina.commit();

			// tencent
			SharedPreferences sp_tencent = getSharedPreferences("oauth", 0);
			SharedPreferences.Editor editor_tencent = sp_tencent.edit();
			editor_tencent.clear();
			editor_tencent.commit();

		} catch (Exception e) {

			e.printStackTrace();

		}
	}

	public AlertDialog.Builder createAlertDlgBuilder() {
		return new HuzAlertDialog.Builder(this);
	}

	/**
	 * Ends the loop that checkVersion starts on its worker thread once its dialog is dismissed.
	 * The main-looper check keeps the listener from stopping the UI thread's loop if it runs
	 * there.
	 */
	private DialogInterface.OnDismissListener quitLooperOnDismiss() {
		return new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				Looper looper = Looper.myLooper();
				if (looper != null && looper != Looper.getMainLooper()) {
					looper.quit();
				}
			}
		};
	}

	public void checkVersion() {

		new Thread() {
			public void run() {
				// The worker thread needs its own Looper so it can build and show dialogs.
				// Looper.loop below then keeps it alive until quitLooperOnDismiss quits it.
				Looper.prepare();
				String message = "";
				String sameVersionAndCurrency = "A";
				String differentVersionAndNoHaveCurrency = "C";
				String disableVersion = "B";
				String versionContext = VersionManagement.getInstance()
						.getContentString(FunctionChoiseActivity.this,
								VersionManagement.KEY_VERSION_CONTROL);

				// The expected format is a one-letter flag, one separator character and the
				// message. For example, "B|New version" gives flag "B" and message "New version".
				// Strings shorter than three characters are ignored.
				if (versionContext != null && !"".equals(versionContext)
						&& versionContext.length() >= 3) {
					String doFlag = versionContext.substring(0, 1);
					// Flag "A" does nothing, and the thread ends without looping.
					if (sameVersionAndCurrency.equals(doFlag)) {

					} else if (disableVersion.equals(doFlag)) {
						try {
							// Waits one second before showing the dialog, and an interrupt just
							// skips the rest of the wait.
							Thread.sleep(1000);
						} catch (InterruptedException e) {
						}
						message = versionContext.substring(2);
						AlertDialog.Builder bd = createAlertDlgBuilder();
						bd.setTitle("温馨提示");
						bd.setMessage(message);
						bd.setNegativeButton("我知道了", null);
						// Flag "B" shows a dismissible notice built with the HuzAlertDialog
						// builder.
						bd.show().setOnDismissListener(quitLooperOnDismiss());
					} else if (differentVersionAndNoHaveCurrency.equals(doFlag)) {
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
						}
						message = versionContext.substring(2);

						AlertDialog.Builder mBuilder = new AlertDialog.Builder(
								FunctionChoiseActivity.this);
						mBuilder.setTitle("提示");
						mBuilder.setMessage(message);
						// Flag "C" cannot be cancelled. Its only button closes this activity.
						mBuilder.setCancelable(false);
						mBuilder.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface arg0,
											int arg1) {
										arg0.dismiss();
										FunctionChoiseActivity.this.finish();
									}
								});
						mBuilder.show().setOnDismissListener(quitLooperOnDismiss());
					}

					// The loop starts only for the two flags that showed a dialog. Otherwise no
					// dismiss listener exists to quit it, and the thread would never end.
					if (disableVersion.equals(doFlag)
							|| differentVersionAndNoHaveCurrency.equals(doFlag)) {
						Looper.loop();
					}
				}
			};

		}.start();

	}

	/**
	 * The gesture callbacks are no-ops that report each event as not consumed.
	 */
	public boolean onDown(MotionEvent e) {
		return false;
	}

	public void onShowPress(MotionEvent e) {

	}

	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	public void onLongPress(MotionEvent e) {

	}

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

}
