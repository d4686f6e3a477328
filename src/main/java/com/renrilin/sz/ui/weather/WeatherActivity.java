/*
 * Shows a four-day forecast for the device's city, or for a city picked from the airport selector.
 * On create it asks to enable GPS if GPS is off, starts the Baidu map manager and registers this
 * activity as the location callback. A location fix (logMsg) trims the city name and shows its
 * weather; a failed fix, or cancelling the GPS prompt, falls back to the default city. showWeather
 * does its work on a background thread: it maps the city name to an id in the local SQLite
 * city_table, fetches JSON over HTTP, parses it with Gson, and posts displayWeather back to the UI
 * thread. isBackCity is shared between onActivityResult and onResume so that a picked city is not
 * overwritten by a new location fix.
 */
package com.renrilin.sz.ui.weather;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.LocationUtil;
import com.renrilin.sz.model.AirPortModel;
import com.renrilin.sz.model.WeatherModel;
import com.renrilin.sz.service.DatebaseHelper;
import com.renrilin.sz.ui.AirFormActivity;
import com.renrilin.sz.ui.FunctionChoiseActivity;
import com.renrilin.sz.ui.common.AirPortSelectActivity;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.BMapManager;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.fenvavik.widget.StLoadableActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class WeatherActivity extends StLoadableActivity implements LocationUtil.IBDLocation{
	final static int WEATHER_READY = 1;
	final static int NO_LOCATION = 2;
	/**
	 * Fallback city, used when location fails or the GPS prompt is cancelled.
	 */
	private static final String defaultCity = "深圳";
	/**
	 * Maps the feed's image code strings to drawables. Several codes share an icon, and a missing
	 * code yields null, which displayWeather and displayWeatherByDay handle by keeping clear_2x.
	 */
	static final HashMap<String, Integer> weatherImgMap;
	ProgressDialog mProgressDialog;
	/**
	 * Keys follow Calendar.DAY_OF_WEEK numbering, where 1 is Sunday and 7 is Saturday.
	 */
	final static HashMap<Integer, String> weekDayMap;
	/**
	 * Set to true once a city comes back from the selector; onResume then skips starting location,
	 * so a fix cannot replace the chosen city.
	 */
	public boolean isBackCity=false;
	


	static {

		weatherImgMap = new HashMap<String, Integer>();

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
		
		
		weekDayMap = new HashMap<Integer, String>();
		weekDayMap.put(1, "周日");
		weekDayMap.put(2, "周一");
		weekDayMap.put(3, "周二");
		weekDayMap.put(4, "周三");
		weekDayMap.put(5, "周四");
		weekDayMap.put(6, "周五");
		weekDayMap.put(7, "周六");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.weather_activity);
		
		// set title
		UiUtil.customeTitle(this, getText(R.string.lab_weather).toString());
		// 弹出提示GPS框
		ShowDIalog();

		ImageButton Button1 =(ImageButton)findViewById(R.id.button1);
		Button1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				StatService.onEvent(WeatherActivity.this, "weather_choose_city", "天气预报选择城市/机场");
				MobclickAgent.onEvent(WeatherActivity.this, "weather_choose_city", "天气预报选择城市/机场");
				Intent intent = new Intent(WeatherActivity.this, AirPortSelectActivity.class);
				intent.putExtra(AirPortSelectActivity.Extra_CITY, "true");
				UiUtil.startActivityForResult(WeatherActivity.this, AirPortSelectActivity.class,
						intent, AirFormActivity.REQUEST_CODE_AIRPORT_FROM);
			}
		});
		TextView textView5 =(TextView)findViewById(R.id.textView5);
		textView5.setText(VersionManagement.getInstance().getContentString(this,
				VersionManagement.KEY_129));
		
		
		
		//百度地图初始化
		app = (MyApplication)this.getApplication();
	    if (app.mBMapMan == null) {
	        app.mBMapMan = new BMapManager(getApplication());
	        app.mBMapMan.init(app.mStrKey, new MyApplication.MyGeneralListener());
	    }
		app.mBMapMan.start();
		// Registers this activity as the receiver of logMsg and logError for location results.
		MyApplication.getLocationUtil().setResult(this);
		

	}
	@Override
	protected void onResume() {
		super.onResume();
		// Location starts on every resume while GPS is on, unless a city was picked; onPause and
		// logMsg/logError stop it again.
		if(isGpsEnable()){
			if(!isBackCity){
				MyApplication.getLocationUtil().startLocation();
			}
		}
		
	}

	private String getCityId(String cityName) {
		// This id is returned unchanged if the lookup below throws.
		String cityId = "101280601";
		DatebaseHelper myDbHelper = new DatebaseHelper(this);
		try {
			// A failure to create the database is rethrown as an Error and is not caught by
			// callers.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		// open database
		try {
			myDbHelper.openDataBase();

		} catch (SQLException sqle) {
			throw sqle;
		}

		SQLiteDatabase cityForDatabase = myDbHelper.getReadableDatabase();
		Cursor c = null;
		String[] columns = { "WEATHER_ID" };

		try {
			c = cityForDatabase.query("city_table", columns,
					"CITY = ?", new String[] { cityName },
					null, null, null);
			// If no row matches, moveToFirst returns false and getString throws. The catch then
			// shows a toast via runOnUiThread, because this runs on the worker thread, and the
			// default id is returned.
			c.moveToFirst();
			cityId = c.getString(0);
		} catch (Exception e) {
			e.printStackTrace();
			this.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(
							WeatherActivity.this.getApplicationContext(),
							"没有该城市信息", Toast.LENGTH_SHORT).show();
				}
			});
		} finally {
			c.close();
			myDbHelper.close();
		}
		return cityId;

	}

	/**
	 * Returns null on a non-200 status, a network error or unparseable JSON; showWeather skips the
	 * display when it gets null.
	 */
	private WeatherModel getWeather(String cityId) {
		WeatherModel w = null;
		String httpUrl;
		httpUrl = "http://m.weather.com.cn/data/" + cityId + ".html";
		HttpGet request = new HttpGet(httpUrl);
		HttpClient httpClient = new DefaultHttpClient();

		try {
			HttpResponse response = httpClient.execute(request);
			int statusCode = response.getStatusLine().getStatusCode();
			if (statusCode == HttpStatus.SC_OK) {
				String resultString = EntityUtils
						.toString(response.getEntity()); // 取出应答字符串

				Gson gson = new Gson();
				w = gson.fromJson(resultString, WeatherModel.class);
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JsonParseException e) {
			e.printStackTrace();
		}

		return w;
	}

	/**
	 * Fills one day panel, found by layDay, through its date, img, weather and temp child views.
	 */
	private void displayWeatherByDay(int layDay, String date, int color,
			String imgStr, String weather, String temp) {
		View vDay = findViewById(layDay);

		TextView tvDate = (TextView) vDay.findViewById(R.id.date);
		ImageView ivImg = (ImageView) vDay.findViewById(R.id.img);

		TextView tvWeather = (TextView) vDay.findViewById(R.id.weather);
		TextView tvTemp = (TextView) vDay.findViewById(R.id.temp);

		int imgId = R.drawable.clear_2x;
		try {
			// An unknown code makes get return null, and auto-unboxing it throws
			// NullPointerException, which is caught so imgId stays clear_2x.
			imgId = weatherImgMap.get(imgStr);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		tvDate.setText(date);
		tvDate.setTextColor(color);
		ivImg.setImageResource(imgId);
		tvWeather.setText(weather);
		tvTemp.setText(temp);		
	}

	/**
	 * The toast shows on the calling UI thread. The database and HTTP work runs on a new thread,
	 * since Android forbids network calls on the main thread.
	 */
	private void showWeather(String city) {
		Toast.makeText(
				this,
				getResources().getText(R.string.weather_updating).toString()
						+ city, Toast.LENGTH_SHORT).show();

		final String cityNew = city;

		new Thread() {
			@Override
			public void run() {
				final WeatherModel w = getWeather(getCityId(cityNew));
				// On null the screen keeps whatever it showed before.
				if(w != null) {
					runOnUiThread(new Runnable() {						
						@Override
						public void run() {
							displayWeather(cityNew, w);
						}
					});
				}
			}
		}.start();
	}

	private void displayWeather(String city, WeatherModel weather) {
		TextView tvCity = (TextView) findViewById(R.id.city);
		TextView tvDate = (TextView) findViewById(R.id.date);
		TextView tvWind = (TextView) findViewById(R.id.wind);
		TextView tvHumidity = (TextView) findViewById(R.id.humidity);
		

		tvCity.setText(weather.getWeatherinfo().getCity());

		if (weather != null) {
			Calendar c = Calendar.getInstance();
			SimpleDateFormat df = new SimpleDateFormat("MM-dd");
			// Example: on a Friday this shows "MM-dd 星期五", because weekDayMap gives "周五" and 周 is
			// replaced with 星期.
			tvDate.setText(df.format(c.getTime()) + " "
					+ weekDayMap.get(c.get(Calendar.DAY_OF_WEEK)).replace("周", "星期"));
			tvWind.setText(weather.getWeatherinfo().getWind1());
			tvHumidity.setVisibility(View.GONE);

			ImageView ivImg = (ImageView) findViewById(R.id.imageView1);
			int imgId = R.drawable.clear_2x;
			try {
				imgId = weatherImgMap.get(weather.getWeatherinfo().getImg1());
			} catch (NullPointerException e) {
				e.printStackTrace();
			}
			ivImg.setImageResource(imgId);

			// The feed is read as follows: today uses img1, weather1 and temp1; the next three
			// days use img3, img5 and img7 with weather2–4 and temp2–4.
			WeatherModel.WeatherInfo w = weather.getWeatherinfo();
			displayWeatherByDay(R.id.day0, "今天", Color.WHITE, w.getImg1(),
					w.getWeather1(), w.getTemp1());
			// roll changes only DAY_OF_WEEK and wraps within the week, so Saturday (7) becomes
			// Sunday (1). Only the weekday label is used, so this is enough.
			c.roll(Calendar.DAY_OF_WEEK, true);
			displayWeatherByDay(R.id.day1, weekDayMap
					.get(c.get(Calendar.DAY_OF_WEEK)), 0xFF575757, w.getImg3(),
					w.getWeather2(), w.getTemp2());
			c.roll(Calendar.DAY_OF_WEEK, true);
			displayWeatherByDay(R.id.day2, weekDayMap
					.get(c.get(Calendar.DAY_OF_WEEK)), 0xFF575757, w.getImg5(),
					w.getWeather3(), w.getTemp3());
			c.roll(Calendar.DAY_OF_WEEK, true);
			displayWeatherByDay(R.id.day3, weekDayMap
					.get(c.get(Calendar.DAY_OF_WEEK)), 0xFF575757, w.getImg7(),
					w.getWeather4(), w.getTemp4());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs only on RESULT_OK. The selected AirPortModel's name is used as the city name.
		if (resultCode == RESULT_OK) {
			AirPortModel obj = (AirPortModel) data
			.getSerializableExtra(AirPortSelectActivity.SELECT_AIRPORT);
			// onActivityResult runs before onResume, so setting this flag first stops onResume
			// from restarting location.
			isBackCity=true;
			showWeather(obj.getName());
			
		}
	}
	MyApplication app=null;
	@Override
	public void onStop(){
		super.onStop();
		//百度地图
		app.mBMapMan.stop();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes this screen and opens FunctionChoiseActivity, and the key is still passed
		// on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			Intent intent = new Intent(WeatherActivity.this, FunctionChoiseActivity.class);
			startActivity(intent);
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void logMsg(BDLocation location, Integer total) {
		// Location is stopped after the first fix, so each start yields one weather update.
		MyApplication.getLocationUtil().stopLocation();
		String strCity = location.getCity();
		// Example: "深圳市" becomes "深圳" before it is shown and looked up.
		if (strCity.endsWith("市")) {
			strCity = strCity.substring(0,strCity.length()-1);
		}
		Toast.makeText(getApplicationContext(),
				"您的位置：" + strCity, Toast.LENGTH_SHORT).show();
		showWeather(strCity);
	}
	@Override
	public void logError() {
		MyApplication.getLocationUtil().stopLocation();
		// 定位失败
		Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_SHORT).show();
		showWeather(defaultCity);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Updates stop while paused; onResume restarts them under its GPS and isBackCity checks.
		MyApplication.getLocationUtil().stopLocation();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.getLocationUtil().stopLocation();
	}
	/*
	 * 弹出系统设置GPS
	 */
	void ShowDIalog(){

		// 弹出系统设置GPS
		if (!isGpsEnable()) { // 判断GPS是否可用
			// Shown only when GPS is off. Confirm opens the system location settings, and when the
			// user comes back onResume checks GPS again; cancel shows the default city instead.
			new AlertDialog.Builder(this).setTitle("打开GPS").setMessage(VersionManagement.getInstance().getContentString(WeatherActivity.this,VersionManagement.KEY_130)).setPositiveButton(
					"确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							Intent intent = new Intent(
									Settings.ACTION_LOCATION_SOURCE_SETTINGS);
							startActivity(intent);
							
						}
					}).setNegativeButton("取消",new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							showWeather(defaultCity);
						}
					}).show();
			
		}
	}
	private boolean isGpsEnable() {
		LocationManager locationManager = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);
		// Only the GPS provider counts; other location providers being enabled does not make this
		// return true.
		if (locationManager
				.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
			return true;
		}
		return false;
	}
}
