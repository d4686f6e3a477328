/*
 * Shows one flight's status, planned and actual times, gate and carousel, plus weather for its
 * departure and arrival cities, and lets the user follow or unfollow the flight or share a text
 * summary. onCreate reads the FlightModel from the intent and builds mHandler; onResult calls
 * initUI, which fills the title, detail and button areas in that order. Follow and unfollow
 * requests run on worker threads that change mFlightModelchoise's concern flag and post MSG_OFF or
 * MSG_ON to mHandler, which swaps the two buttons' visibility on the UI thread. Weather is found
 * by looking a city name up in a local table to get an ID, downloading JSON for that ID and
 * mapping its image code to a drawable through weatherImgMap.
 */
package com.renrilin.sz.ui.flight;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.model.FlightModel;
import com.renrilin.sz.model.ResultModel;
import com.renrilin.sz.model.WeatherModel;
import com.renrilin.sz.service.DatebaseHelper;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.UtilTool;
import com.renrilin.sz.ui.common.VersionManagement;
import com.renrilin.sz.ui.ordermanagement.ShareOrderToWeiboQq;
import com.renrilin.sz.ui.ordermanagement.ShareOrderToWeiboSina;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.fenvavik.types.StBaseType;
import com.fenvavik.util.CommonUtil;
import com.fenvavik.widget.StLoadableActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 航班动态详细页面
 */
public class FlightDetail extends StLoadableActivity {

	/** 分享文本的内容 */
	String strToShare;

	/** 关注航班时的弹出布局引用 */
	View mPopView;

	/** 关注航班时的弹出自定义dialog引用 */
	Dialog dlg;

	/** 关注按钮 */
	Button contain;

	/** 取消关注按钮 */
	Button cancelcontain;

	/** 航班动态详细页中的航班对象 */
	FlightModel mFlightModelchoise;

	/** 用来和航班动态列表页面传递消息 */
	protected Handler mHandler;

	/**
	 * Keys are the image codes as strings, exactly as they appear in the weather JSON; a code
	 * missing from the map makes get return null, which the display methods turn into the
	 * clear-sky icon.
	 */
	static final HashMap<String, Integer> weatherImgMap = new HashMap<String, Integer>();

	/** 初始化天气图标id和天气等级的关系 */
	static {
		// Filled once when the class loads and shared by every instance; several codes reuse a
		// drawable, for example "11", "12", "24" and "25" all map to the same image.
		weatherImgMap.put("0", R.drawable.clear_2x);
		weatherImgMap.put("1", R.drawable.cloudy_2x);
		weatherImgMap.put("2", R.drawable.shade_2x);
		weatherImgMap.put("3", R.drawable.shower_2x);
		weatherImgMap.put("4", R.drawable.thundershowers_2x);
		weatherImgMap.put("5", R.drawable.thundershowers_accompaniedby_hail_2x);
		weatherImgMap.put("6", R.drawable.rainbysnow_2x);
		weatherImgMap.put("7", R.drawable.rain_2x);
		weatherImgMap.put("8", R.drawable.middlerain_2x);
		weatherImgMap.put("9", R.drawable.heavyrain1_2x);
		weatherImgMap.put("10", R.drawable.heavyrain_2x);
		weatherImgMap.put("11", R.drawable.bigheavyrain_2x);
		weatherImgMap.put("12", R.drawable.bigheavyrain_2x);
		weatherImgMap.put("13", R.drawable.snowshower_2x);
		weatherImgMap.put("14", R.drawable.snow_2x);
		weatherImgMap.put("15", R.drawable.middlesnow_2x);
		weatherImgMap.put("16", R.drawable.heavysnow_2x);
		weatherImgMap.put("17", R.drawable.blizzard_2x);
		weatherImgMap.put("18", R.drawable.fog_2x);
		weatherImgMap.put("19", R.drawable.sleet_2x);
		weatherImgMap.put("20", R.drawable.sandstorm_2x);
		weatherImgMap.put("21", R.drawable.middlerain_2x);
		weatherImgMap.put("22", R.drawable.heavyrain1_2x);
		weatherImgMap.put("23", R.drawable.heavyrain_2x);
		weatherImgMap.put("24", R.drawable.bigheavyrain_2x);
		weatherImgMap.put("25", R.drawable.bigheavyrain_2x);
		weatherImgMap.put("26", R.drawable.middlesnow_2x);
		weatherImgMap.put("27", R.drawable.heavysnow_2x);
		weatherImgMap.put("28", R.drawable.blizzard_2x);
		weatherImgMap.put("29", R.drawable.dust_2x);
		weatherImgMap.put("30", R.drawable.sandstorm_2x);
		weatherImgMap.put("31", R.drawable.sandstorm_2x);
		weatherImgMap.put("99", R.drawable.cloudy_2x);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The generic title set next is replaced by a "start-target" route title when the intent
		// carries a flight.
		setContentView(R.layout.flight_detail_activity);
		UiUtil.customeTitle(this, getResources().getString(
				R.string.flight_detail_info));
		if (getIntent().getExtras() != null) {
			Bundle extras = getIntent().getExtras();
			if (extras.containsKey("flight_obj")) {
				// Every listener and display method reads this one model, and the follow and
				// unfollow threads change its concern flag in place.
				mFlightModelchoise = (FlightModel) getIntent()
						.getSerializableExtra("flight_obj");
				// 设置标题为从“…”到“…”的航班信息
				UiUtil.customeTitle(this, new StringBuilder(
						String.valueOf(mFlightModelchoise.getStartCity())).append("-")
						.append(mFlightModelchoise.getTargetCity()).toString());
			}
		}

		// 初始化mHandler对象
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// The Handler is created on the main thread without a Looper argument, so it runs
				// there; worker threads use it to change buttons. The null checks are needed
				// because the buttons are assigned only in showBtn.
				if (msg.what == FlightListActivity.MSG_ON) {
					if (cancelcontain != null && contain != null) {
						// 显示“关注”按钮
						contain.setVisibility(View.VISIBLE);
						cancelcontain.setVisibility(View.GONE);
					}
				}
				if (msg.what == FlightListActivity.MSG_OFF) {
					if (cancelcontain != null && contain != null) {
						// 显示“取消关注”按钮
						contain.setVisibility(View.GONE);
						cancelcontain.setVisibility(View.VISIBLE);
					}
				}
			}
		};

		// The screen's views are filled later, in onResult, not here.
		startThread();
	}

	/**
	 * 关注或者取消关注点击事件
	 * 
	 */
	private OnClickListener containClickListener = new OnClickListener() {
		public void onClick(View v) {
			// Both buttons share this listener; it picks follow or unfollow from the model's
			// current concern flag, not from which button was pressed.
			LinearLayout loading = (LinearLayout) findViewById(R.id.loadableListHolder);
			// The holder is hidden first, so the visibility check that follows passes whenever the
			// view is found.
			loading.setVisibility(View.INVISIBLE);
			if (loading != null) {
				if (loading.getVisibility() == View.INVISIBLE) {
					if (FlightModel.CONCERN_YES.equals(mFlightModelchoise
							.getIsConcern())) {
						// The server-configured template has a {flightNo} placeholder that is
						// replaced with the flight number for the dialog title.
						String cancelStr = VersionManagement.getInstance()
								.getContentString(FlightDetail.this,
										VersionManagement.KEY_110);
						new AlertDialog.Builder(FlightDetail.this)
								.setTitle(
										cancelStr.replace("{flightNo}",
												mFlightModelchoise
														.getFlightNumber()))
								.setPositiveButton(
										"取消关注",
										new DialogInterface.OnClickListener() {

											public void onClick(
													DialogInterface dialog,
													int whichButton) {
												new Thread() {
													public void run() {
														// Looper.prepare lets Toasts be created on this
														// worker thread, and Looper.loop in the finally
														// block runs its queue so they appear.
														Looper.prepare();
														try {
															// 定义结果
															String t = mFlightModelchoise
																	.getPlanStartTime();
															// Keeps only the first 10 characters, the date part
															// of a "yyyy-MM-dd HH:mm" value; an empty or short
															// value is passed on unchanged.
															if (!"".equals(t)
																	&& t.length() > 10) {
																t = t.substring(
																		0, 10);
															}
															t = UtilTool
																	.getTimeFormat(t);
															ResultModel resultObj = GlobalApi
																	.getInstance()
																	.cancelConcern(
																			t,
																			mFlightModelchoise
																					.getFlightNumber(),
																			MyApplication.DEVICE_ID);
															if (resultObj != null) {
																// A result value of "1" means the server accepted
																// the request; any other value shows the server's
																// own message.
																if ("1"
																		.equals(resultObj
																				.getResultValue())) {
																	// baidu
																	StatService
																			.onEvent(FlightDetail.this,
																					"flight_6",
																					"航班动态详情-取消关注");
																	// youmeng
																	MobclickAgent
																			.onEvent(
																					FlightDetail.this,
																					"flight_6",
																					"航班动态详情-取消关注");
																	// 将该航班的“是否关注”更改
																	mFlightModelchoise
																			.setIsConcern(FlightModel.CONCERN_NO);
																	// 显示Toast
																	Toast.makeText(
																			FlightDetail.this,
																			FlightDetail.this
																					.getText(
																							R.string.flight_cancel_concern_ok)
																					.toString(),
																			Toast.LENGTH_SHORT)
																			.show();
																	// MSG_ON makes the handler show the follow button
																	// again on the UI thread.
																	Message toMain = mHandler
																			.obtainMessage();
																	toMain.what = FlightListActivity.MSG_ON;
																	mHandler.sendMessage(toMain);
																} else {
																	Toast.makeText(
																			FlightDetail.this,
																			resultObj
																					.getResultInfo(),
																			Toast.LENGTH_SHORT)
																			.show();
																}
															} else {
																// A null result from the API is reported with the
																// generic no-result text.
																Toast.makeText(
																		FlightDetail.this,
																		FlightDetail.this
																				.getText(
																						R.string.fenvavik_no_result)
																				.toString(),
																		Toast.LENGTH_SHORT)
																		.show();
															}
														} catch (Exception ex) {
															Toast.makeText(
																	FlightDetail.this,
																	ex.getMessage(),
																	Toast.LENGTH_SHORT)
																	.show();
														} finally {
															Looper.loop();
														}
													}

												}.start();

											}
										})
								.setNegativeButton(
										"点错了",
										new DialogInterface.OnClickListener() {

											public void onClick(
													DialogInterface dialog,
													int whichButton) {/* 点击后不做任何操作 */
											}
										}).show();

					} else {
						// Not followed yet, so the role-selection dialog is opened instead of a
						// confirmation.
						showDialog(mFlightModelchoise);
					}

				}
			}
		}
	};

	/**
	 * 分享点击事件
	 * 
	 */
	private OnClickListener btShareClickListener = new OnClickListener() {
		public void onClick(View arg0) {
			// Date part for the message, first 10 characters as in the follow request.
			String datestr = mFlightModelchoise.getPlanFly();
			if (!"".equals(datestr) && datestr.length() > 10) {
				datestr = datestr.substring(0, 10);
			}
			String PlanFly = mFlightModelchoise.getPlanFly();
			// substring(11, 16) takes the HH:mm part of "yyyy-MM-dd HH:mm..."; values of 16
			// characters or fewer than that threshold are used as they are, so an empty value
			// leaves a gap in the text.
			if (!"".equals(PlanFly) && PlanFly.length() > 15) {
				PlanFly = PlanFly.substring(11, 16);
			}
			String PlanArrival = mFlightModelchoise.getPlanArrival();
			if (!"".equals(PlanArrival) && PlanArrival.length() > 15) {
				PlanArrival = PlanArrival.substring(11, 16);
			}
			String PlanStartTime = mFlightModelchoise.getPlanStartTime();
			if (!"".equals(PlanStartTime) && PlanStartTime.length() > 15) {
				PlanStartTime = PlanStartTime.substring(11, 16);
			}
			String PlanEndTime = mFlightModelchoise.getPlanEndTime();
			if (!"".equals(PlanEndTime) && PlanEndTime.length() > 15) {
				PlanEndTime = PlanEndTime.substring(11, 16);
			}
			String ActualFly = mFlightModelchoise.getActualFly();
			if (!"".equals(ActualFly) && ActualFly.length() > 15) {
				ActualFly = ActualFly.substring(11, 16);
			}
			String RealArrival = mFlightModelchoise.getRealArrival();
			if (!"".equals(RealArrival) && RealArrival.length() > 15) {
				RealArrival = RealArrival.substring(11, 16);
			}
			// 航班取消
			if (FlightModel.STATIS_2.equals(mFlightModelchoise.getStartState())) {
				// For STATIS_2 the message reports a cancellation and carries only date, flight
				// number and route, with no times; STATIS_3 gives the delay wording, and any other
				// state the normal wording.
				strToShare = "您好！" + datestr
						+ "的"
						+ mFlightModelchoise.getFlightNumber()
						+ mFlightModelchoise.getStartCity()
						+ "-"
						+ mFlightModelchoise.getTargetCity()
						+ "航班取消，对您造成不便，敬请谅解，谢谢！";
			} else if (FlightModel.STATIS_3.equals(mFlightModelchoise
					.getStartState())) {
				// 航班延误
				strToShare = "您好！" + datestr
						+ "的"
						+ mFlightModelchoise.getFlightNumber()
						+ mFlightModelchoise.getStartCity()
						+ "-"
						+ mFlightModelchoise.getTargetCity()
						+ "航班延误，计划起降" + PlanFly + "-" + PlanArrival + "，预计起降"
						+ PlanStartTime + "-" + PlanEndTime + "，实际起降"
						+ ActualFly + "-" + RealArrival + "，对您造成不便，敬请谅解，谢谢！";
			} else {
				// 航班正常
				strToShare = "您好！" + datestr
						+ "的"
						+ mFlightModelchoise.getFlightNumber()
						+ mFlightModelchoise.getStartCity()
						+ "-"
						+ mFlightModelchoise.getTargetCity()
						+ "航班正常起降，计划起降" + PlanFly + "-" + PlanArrival
						+ "，预计起降" + PlanStartTime + "-" + PlanEndTime + "，实际起降"
						+ ActualFly + "-" + RealArrival + "，感谢关注！";
			}

			// 分享
			new AlertDialog.Builder(FlightDetail.this)
					.setTitle("分享途径")
					.setItems(R.array.select_dialog_items,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// baidu
									StatService.onEvent(FlightDetail.this,
											"flight_8", "航班动态-分享航班");
									// youmeng
									MobclickAgent.onEvent(FlightDetail.this,
											"flight_8", "订单管理-分享航班");
									// 根据选中的项，分别执行分享操作

									Intent intent;
									// which is the tapped item's index in
									// R.array.select_dialog_items, so that array's order must stay
									// SMS, email, Sina Weibo, Tencent Weibo; an index above 3 does
									// nothing. strToShare is read from the field here because the
									// message is built before the dialog opens.
									switch (which) {
									case 0:// 短信
										// "smsto:" with no number opens the SMS app with no
										// recipient and the body prefilled.
										Uri uri = Uri.parse("smsto:");
										intent = new Intent(
												Intent.ACTION_SENDTO, uri);
										intent.putExtra("sms_body", strToShare);
										// Each share branch clears MyApplication.isreflash before
										// leaving this screen.
										MyApplication.isreflash = false;
										startActivity(intent);

										break;
									case 1:// 邮件
										intent = new Intent(Intent.ACTION_SEND);
										// The message/rfc822 type narrows the chooser to email
										// apps; the single empty address leaves the recipient
										// blank for the user.
										intent.setType("message/rfc822");
										intent.putExtra(
												Intent.EXTRA_EMAIL,
												new String[] { "" });
										intent.putExtra(Intent.EXTRA_SUBJECT,
												"分享我的Example Airlines");
										intent.putExtra(Intent.EXTRA_TEXT,
												strToShare);
										MyApplication.isreflash = false;
										startActivity(Intent
												.createChooser(intent,
														"Select email application."));
										break;
									case 2:// 新浪微博
										// Both Weibo screens get the text under the "strToShare"
										// extra and are started through UiUtil.startActivity with
										// their class.
										intent = new Intent(FlightDetail.this,
												ShareOrderToWeiboSina.class);
										intent.putExtra("strToShare",
												strToShare);
										MyApplication.isreflash = false;
										UiUtil.startActivity(
												FlightDetail.this,
												ShareOrderToWeiboSina.class,
												intent);
										break;
									case 3:// 腾讯微博
										intent = new Intent(FlightDetail.this,
												ShareOrderToWeiboQq.class);
										intent.putExtra("strToShare",
												strToShare);
										MyApplication.isreflash = false;
										UiUtil.startActivity(
												FlightDetail.this,
												ShareOrderToWeiboQq.class,
												intent);
										break;
									}
								}
							}).show();
		}
	};

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * 网络操作
	 */
	@Override
	public StBaseType requestApi() throws Exception {

		// No network data is loaded in the loading phase; everything shown comes from the intent's
		// model or from the weather threads.
		return null;
	}

	/**
	 * 刷新页面
	 */
	@Override
	protected void onResult(StBaseType baseType) {
		// The result is ignored; the page is built from mFlightModelchoise.
		initUI();
	}

	/**
	 * 初始化页面的三个部分
	 * 
	 */
	void initUI() {
		showTitle();
		showDetail();
		// showBtn runs last and is where contain and cancelcontain get assigned, which mHandler
		// depends on.
		showBtn();
	}

	/**
	 * 显示航班动态信息区域，初始化数据
	 */
	void showTitle() {
		TextView tvDelayImg = (TextView) this.findViewById(R.id.tvDelayImg);
		TextView tvDelay = (TextView) this.findViewById(R.id.tvDelay);
		TextView tvFlightNumber = (TextView) this
				.findViewById(R.id.tvFlightNumber);
		TextView tvFlightDate = (TextView) this.findViewById(R.id.tvFlightDate);
		tvDelayImg.setText(mFlightModelchoise.getStartState());
		// The status label is made visible only when the start state is empty; otherwise it keeps
		// its layout visibility.
		if ("".equals(mFlightModelchoise.getStartState())) {
			tvDelayImg.setVisibility(View.VISIBLE);
		}
		// The tappable delay-reason label appears only when the state is exactly "延误".
		if ("延误".equals(mFlightModelchoise.getStartState())) {
			tvDelay.setVisibility(View.VISIBLE);
		}
		tvFlightNumber.setText(mFlightModelchoise.getFlightNumber());
		String tday = mFlightModelchoise.getPlanStartTime();
		if (!"".equals(tday) && tday.length() > 10) {
			tday = tday.substring(0, 10);
		}
		// The weekday is computed from the raw date before getTimeFormat rewrites tday, and the
		// rewritten text is what is parsed into a Date below.
		String week = CommonUtil.getWeek(tday);
		tday = UtilTool.getTimeFormat(tday);
		tvFlightDate.setText(new StringBuilder(String.valueOf(tday)).append(" ").append(week)
				.toString());

		// 点击查看延误原因
		tvDelay.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Toast toast = Toast.makeText(getApplicationContext(), "延误原因："
						+ mFlightModelchoise.getDelayReason(),
						Toast.LENGTH_LONG);
				// Places the toast at the top, offset 100 px right of the label's left edge and
				// 105 px below its bottom.
				toast.setGravity(Gravity.TOP, v.getLeft() + 100,
						v.getBottom() + 105);
				toast.show();
			}
		});

		// 得到天气预报
		Calendar c = Calendar.getInstance();
		Calendar c2 = Calendar.getInstance();
		c2.setTime(new Date(tday)); // 捕获异常未做处理
		// riqi is the forecast day: 1 for today, 2 for tomorrow, and so on, set only when the
		// flight is in the current year and month and not before today. Example: today is the 5th,
		// the flight is the 7th, so riqi = 7 - 5 + 1 = 3. A flight in another month keeps -1 and
		// falls to the default branch.
		int riqi = -1;
		int year = c.get(Calendar.YEAR);
		int month = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		int year2 = c2.get(Calendar.YEAR);
		int month2 = c2.get(Calendar.MONTH);
		int day2 = c2.get(Calendar.DAY_OF_MONTH);
		if (year == year2 && month == month2 && day2 >= day) {
			riqi = day2 - day + 1;
		}

		// 得到要显示天气所需的城市id
		TextView tvstartcity = (TextView) this.findViewById(R.id.tvstartcity);
		TextView tvendcity = (TextView) this.findViewById(R.id.tvendcity);
		tvstartcity.setText(mFlightModelchoise.getStartCity());
		tvendcity.setText(mFlightModelchoise.getTargetCity());
		// getWeather runs a database lookup and an HTTP request on the calling thread, so it is
		// called from a worker thread and the results are shown on the UI thread.
		final int riqiDay = riqi;
		new Thread() {
			public void run() {
				final WeatherModel wm = getWeather(mFlightModelchoise.getStartCity());
				final WeatherModel wm2 = getWeather(mFlightModelchoise.getTargetCity());
				runOnUiThread(new Runnable() {
					public void run() {
		// A null result leaves that city's weather views as they are.
		if (wm != null) {
		WeatherModel.WeatherInfo w = wm.getWeatherinfo();
		switch (riqiDay) {
		// Day n takes image getter 2n-1 (1, 3, 5, 7, 9, 11) with weather and temp getter n; riqi 3
		// uses img5, weather3, temp3. Days beyond 6 and -1 show day 1.
		case 1:
			displayWeatherByDay(w.getImg1(), w.getWeather1(), w.getTemp1());
			break;
		case 2:
			displayWeatherByDay(w.getImg3(), w.getWeather2(), w.getTemp2());
			break;
		case 3:
			displayWeatherByDay(w.getImg5(), w.getWeather3(), w.getTemp3());
			break;
		case 4:
			displayWeatherByDay(w.getImg7(), w.getWeather4(), w.getTemp4());
			break;
		case 5:
			displayWeatherByDay(w.getImg9(), w.getWeather5(), w.getTemp5());
			break;
		case 6:
			displayWeatherByDay(w.getImg11(), w.getWeather6(), w.getTemp6());
			break;
		default:
			displayWeatherByDay(w.getImg1(), w.getWeather1(), w.getTemp1());
			break;
		}
		}
		// 显示到达城市的天气预报
		if (wm2 != null) {
		WeatherModel.WeatherInfo w2 = wm2.getWeatherinfo();
		// Same day-to-getter mapping as for the departure city, written to the second set of
		// weather views.
		switch (riqiDay) {
		case 1:
			displayWeatherByDay2(w2.getImg1(), w2.getWeather1(), w2.getTemp1());
			break;
		case 2:
			displayWeatherByDay2(w2.getImg3(), w2.getWeather2(), w2.getTemp2());
			break;
		case 3:
			displayWeatherByDay2(w2.getImg5(), w2.getWeather3(), w2.getTemp3());
			break;
		case 4:
			displayWeatherByDay2(w2.getImg7(), w2.getWeather4(), w2.getTemp4());
			break;
		case 5:
			displayWeatherByDay2(w2.getImg9(), w2.getWeather5(), w2.getTemp5());
			break;
		case 6:
			displayWeatherByDay2(w2.getImg11(), w2.getWeather6(),
					w2.getTemp6());
			break;
		default:
			displayWeatherByDay2(w2.getImg1(), w2.getWeather1(), w2.getTemp1());
			break;
		}
		}
					}
				});
			}
		}.start();
	}

	/**
	 * 显示航班动态详细信息区域，初始化数据
	 */
	void showDetail() {
		// Each time field shows only HH:mm when the value is longer than 15 characters; an empty
		// value leaves the view with its layout text.
		TextView tvPlanFly = (TextView) this.findViewById(R.id.tvPlanFly);
		TextView tvPlanArrival = (TextView) this
				.findViewById(R.id.tvPlanArrival);
		TextView tvBoardingGate = (TextView) this
				.findViewById(R.id.tvBoardingGate);
		TextView tvPlanStartTime = (TextView) this
				.findViewById(R.id.tvPlanStartTime);
		TextView tvPlanEndTime = (TextView) this
				.findViewById(R.id.tvPlanEndTime);
		TextView tvCarousel = (TextView) this.findViewById(R.id.tvCarousel);
		TextView tvActualFly = (TextView) this.findViewById(R.id.tvActualFly);
		TextView tvRealArrival = (TextView) this
				.findViewById(R.id.tvRealArrival);
		String tempstr = mFlightModelchoise.getPlanFly();
		if (!"".equals(tempstr) && tempstr.length() > 15) {
			tempstr = tempstr.substring(11, 16);
		}
		if (!"".equals(tempstr)) {
			tvPlanFly.setText(tempstr);
		}
		tempstr = mFlightModelchoise.getPlanArrival();
		if (!"".equals(tempstr) && tempstr.length() > 15) {
			tempstr = tempstr.substring(11, 16);
		}
		if (!"".equals(tempstr)) {
			tvPlanArrival.setText(tempstr);
		}
		// Gate and carousel values are shown as given, without trimming.
		tempstr = mFlightModelchoise.getBoardingGate();
		if (!"".equals(tempstr)) {
			tvBoardingGate.setText(mFlightModelchoise.getBoardingGate());
		}
		tempstr = mFlightModelchoise.getPlanStartTime();
		if (!"".equals(tempstr) && tempstr.length() > 15) {
			tempstr = tempstr.substring(11, 16);
		}
		if (!"".equals(tempstr)) {
			tvPlanStartTime.setText(tempstr);
		}
		tempstr = mFlightModelchoise.getPlanEndTime();
		if (!"".equals(tempstr) && tempstr.length() > 15) {
			tempstr = tempstr.substring(11, 16);
		}
		if (!"".equals(tempstr)) {
			tvPlanEndTime.setText(tempstr);
		}
		tempstr = mFlightModelchoise.getCarousel();
		if (!"".equals(tempstr)) {
			tvCarousel.setText(tempstr);
		}
		tempstr = mFlightModelchoise.getActualFly();
		if (!"".equals(tempstr) && tempstr.length() > 15) {
			tempstr = tempstr.substring(11, 16);
		}
		if (!"".equals(tempstr)) {
			tvActualFly.setText(tempstr);
		}
		tempstr = mFlightModelchoise.getRealArrival();
		if (!"".equals(tempstr) && tempstr.length() > 15) {
			tempstr = tempstr.substring(11, 16);
		}
		if (!"".equals(tempstr)) {
			tvRealArrival.setText(tempstr);
		}
	}

	/**
	 * 航班动态处理中心区域，“分享”与“关注”按钮
	 */
	void showBtn() {
		Button share = (Button) this.findViewById(R.id.button_share);

		// The share text is built on each tap from the current model, not here.
		share.setOnClickListener(btShareClickListener);

		contain = (Button) this.findViewById(R.id.button_containair);
		contain.setOnClickListener(containClickListener);

		cancelcontain = (Button) this.findViewById(R.id.button_cancelcontainair);
		cancelcontain.setOnClickListener(containClickListener);
		// 如果不存在“到达”时间则显示“关注”按钮，否则隐藏“关注”按钮
		if ("".equals(mFlightModelchoise.getRealArrival())) {

			// Buttons are offered only while there is no real arrival time; this branch makes one
			// button visible and does not hide the other. Once arrived, both are hidden.
			if (FlightModel.CONCERN_YES
					.equals(mFlightModelchoise.getIsConcern())) {
				cancelcontain.setVisibility(View.VISIBLE);
			} else {
				contain.setVisibility(View.VISIBLE);
			}

		} else {
			contain.setVisibility(View.GONE);
			cancelcontain.setVisibility(View.GONE);
		}

	}

	/**
	 * 关注航班时的弹出自定义dialog
	 * 
	 * @param obj
	 *            显示航班的具体信息
	 */
	void showDialog(final FlightModel obj) {
		// A new view is inflated on every call and stored in mPopView, which the OK thread later
		// reads the role radio buttons from.
		mPopView = LayoutInflater.from(this).inflate(
				R.layout.flight_your_role, null);
		AlertDialog.Builder mBuilder = new AlertDialog.Builder(
				getParent() != null ? getParent() : this);
		mBuilder.setView(mPopView);
		TextView tvFlightID = (TextView) mPopView
				.findViewById(R.id.textView_flight_id);
		// The server-configured KEY_111 text is used when it is non-null and non-empty, with
		// {flightNo} replaced; otherwise the flight_tips resource is formatted with the flight
		// number.
		if(VersionManagement.getInstance().getContentString(FlightDetail.this, VersionManagement.KEY_111)!=null && !"".equals(VersionManagement.getInstance().getContentString(FlightDetail.this, VersionManagement.KEY_111))){
			tvFlightID.setText(VersionManagement.getInstance().getContentString(FlightDetail.this, VersionManagement.KEY_111).replace("{flightNo}", obj
					.getFlightNumber()));
		}else{
			tvFlightID.setText(getString(R.string.flight_tips, obj
					.getFlightNumber()));
		}
		Button btOK = (Button) mPopView.findViewById(R.id.button_ok);
		Button btCancel = (Button) mPopView.findViewById(R.id.button_cancel);
		btOK.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {

				new Thread() {
					public void run() {
						Looper.prepare();
						try {
							String concernType = "";
							RadioButton rb0 = (RadioButton) mPopView
									.findViewById(R.id.radio0);
							RadioButton rb1 = (RadioButton) mPopView
									.findViewById(R.id.radio1);
							RadioButton rb2 = (RadioButton) mPopView
									.findViewById(R.id.radio2);
							// Role codes sent to the server: "1" traveller, "2" friend or family,
							// "3" other; if no radio is checked an empty string is sent.
							if (rb0.isChecked()) {
								concernType = "1"; // 旅客
							} else if (rb1.isChecked()) {
								concernType = "2"; // 亲友
							} else if (rb2.isChecked()) {
								concernType = "3"; // 其他
							}
							// 定义结果
							String t = mFlightModelchoise.getPlanStartTime();
							if (!"".equals(t) && t.length() > 10) {
								t = t.substring(0, 10);
							}
							t = UtilTool.getTimeFormat(t);
							ResultModel resultObj = GlobalApi.getInstance()
									.addConcern(t,
											mFlightModelchoise.getFlightNumber(),
											concernType,
											MyApplication.DEVICE_TYPE,
											MyApplication.DEVICE_ID);
							if (resultObj != null) {
								if ("1".equals(resultObj.getResultValue())) {
									// baidu
									StatService.onEvent(FlightDetail.this,
											"flight_7", "航班动态详情-关注");
									// youmeng
									MobclickAgent.onEvent(FlightDetail.this,
											"flight_7", "航班动态详情-关注");

									Toast.makeText(
											FlightDetail.this,
											FlightDetail.this
													.getText(
															R.string.flight_add_concern_ok)
													.toString(),
											Toast.LENGTH_SHORT).show();
									// 将该航班的“是否关注”更改
									mFlightModelchoise
											.setIsConcern(FlightModel.CONCERN_YES);
									// MSG_OFF makes the handler show the unfollow button.
									Message toMain = mHandler.obtainMessage();
									toMain.what = FlightListActivity.MSG_OFF;
									mHandler.sendMessage(toMain);
								} else {
									Toast.makeText(FlightDetail.this,
											resultObj.getResultInfo(),
											Toast.LENGTH_SHORT).show();
								}
							} else {
								Toast.makeText(
										FlightDetail.this,
										FlightDetail.this
												.getText(
														R.string.fenvavik_no_result)
												.toString(), Toast.LENGTH_SHORT)
										.show();
							}
						} catch (Exception ex) {
							Toast.makeText(FlightDetail.this, ex.getMessage(),
									Toast.LENGTH_SHORT).show();
						} finally {// 关闭dialog
							// Runs after success, failure or an exception, so the dialog always
							// closes once the request ends.
							dlg.dismiss();
							Looper.loop();
						}
					}

				}.start();

			}
		});
		btCancel.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				dlg.dismiss();
			}
		});
		// First call shows a new dialog; later calls dismiss it if it is still showing, and only
		// otherwise show the newly built one. The OK and Cancel listeners dismiss whatever dlg
		// holds at that time.
		if (dlg == null) {
			dlg = mBuilder.show();
		} else {
			if (dlg.isShowing()) {
				dlg.dismiss();
			} else {
				dlg = mBuilder.show();
			}
		}
	}

	/**
	 * Returns the WEATHER_ID for a city name from city_table, or the default value below when the
	 * query fails. getWeather calls it from the weather worker thread, so the failure Toast is
	 * posted with runOnUiThread.
	 */
	private String getCityId(String city) {
		String result = "101280601";
		DatebaseHelper myDbHelper = new DatebaseHelper(FlightDetail.this);
		try {
			myDbHelper.createDataBase();
		} catch (IOException e) {
			// A failure to create the database ends with an Error, and an open failure rethrows
			// its SQLException; neither returns the default.
			throw new Error("Unable to create database");
		}

		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		SQLiteDatabase db = myDbHelper.getReadableDatabase();
		String[] columns = new String[] { "WEATHER_ID" };
		Cursor c = null;
		try {
			c = db.query("city_table", columns, "CITY = ?",
					new String[] { city }, null, null, null);
			// With no matching row, moveToFirst returns false and getString throws; the catch
			// keeps the default ID and tells the user the city is unknown.
			c.moveToFirst();
			result = c.getString(0);
		} catch (Exception e) {
			e.printStackTrace();
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(FlightDetail.this.getApplicationContext(),
							"没有该城市信息", Toast.LENGTH_SHORT).show();
				}
			});
		} finally {
			// The cursor and helper are closed on every path, including the failed lookup.
			if (c != null) {
				c.close();
			}
			myDbHelper.close();
		}
		return result;
	}

	/**
	 * Runs the database lookup and a blocking HTTP GET on the calling thread. It returns null when
	 * the status is not 200 or when the request or the Gson parse throws, and the caller then
	 * leaves that city's views unchanged.
	 */
	private WeatherModel getWeather(String city) {
		String cityId = getCityId(city);
		WeatherModel weather = null;
		String httpUrl = "http://m.weather.com.cn/data/" + cityId + ".html";
		HttpGet request = new HttpGet(httpUrl);
		HttpClient httpClient = new DefaultHttpClient();

		try {
			HttpResponse response = httpClient.execute(request);
			if (response.getStatusLine().getStatusCode() == 200) {
				String json = EntityUtils.toString(response.getEntity());
				Gson gson = new Gson();
				weather = gson.fromJson(json, WeatherModel.class);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JsonParseException e) {
			e.printStackTrace();
		}
		return weather;
	}

	private void displayWeatherByDay(String img, String weather, String temp) {
		ImageView ivImg = (ImageView) findViewById(R.id.img);
		TextView tvWeather = (TextView) findViewById(R.id.weather);
		TextView tvTemp = (TextView) findViewById(R.id.temp);

		int imgId = R.drawable.clear_2x;
		try {
			// get returns null for an unknown code, and unboxing that null into int throws
			// NullPointerException; the catch keeps the clear-sky default.
			imgId = weatherImgMap.get(img);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		ivImg.setImageResource(imgId);

		// 根据天气展示风格设置字号，11个字以上缩小10号字
		String str = new StringBuilder(String.valueOf(weather)).append(temp).toString();
		// Sizing by the combined length of weather and temp text: 10 characters gives size 12, 11
		// or more gives size 10 because the second check overrides the first, and 9 or fewer keeps
		// the layout size.
		if (str.length() > 9) {
			tvWeather.setTextSize(12);
			tvTemp.setTextSize(12);
		}
		if (str.length() > 10) {
			tvWeather.setTextSize(10);
			tvTemp.setTextSize(10);
		}

		tvWeather.setText(weather);
		tvTemp.setText(temp);
	}

	private void displayWeatherByDay2(String img, String weather, String temp) {
		// Same as displayWeatherByDay, but writes to the second view set (img2, weather2, temp2),
		// which the weather thread uses for the arrival city.
		ImageView ivImg = (ImageView) findViewById(R.id.img2);
		TextView tvWeather = (TextView) findViewById(R.id.weather2);
		TextView tvTemp = (TextView) findViewById(R.id.temp2);

		int imgId = R.drawable.clear_2x;
		try {
			imgId = weatherImgMap.get(img);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		ivImg.setImageResource(imgId);

		// 根据天气展示风格设置字号，11个字以上缩小10号字
		String str = new StringBuilder(String.valueOf(weather)).append(temp).toString();
		if (str.length() > 9) {
			tvWeather.setTextSize(12);
			tvTemp.setTextSize(12);
		}
		if (str.length() > 10) {
			tvWeather.setTextSize(10);
			tvTemp.setTextSize(10);
		}
		tvWeather.setText(weather);
		tvTemp.setText(temp);
	}

}
