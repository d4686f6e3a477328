/*
 * Lets the user choose a city for the sell-place search and opens the result screen. On creation,
 * if the network is up and the application holds no stored SortModel with both a name and a
 * three-letter code, a message to mHandler runs getLocation 100 ms later. getLocation
 * reverse-geocodes the last known fix to a city name, looks it up in the city dictionary to set
 * DefaultCity, and stores a new SortModel in the application. Picking a city in SelectCityActivity
 * sets City_SanCode through onActivityResult. The search button passes both codes to
 * WebPointSearchByCity02Activity.
 */
package com.neusoft.szair.ui.more;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.control.DicDataCityCtrl;
import com.neusoft.szair.model.city.cityListVO;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BaseActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.ticketbooking.SortModel;
import com.neusoft.szair.ui.ticketbooking.widget.SelectCityActivity;
import com.neusoft.szair.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class WebPointSearchByCity01Activity extends BaseActivity {
	private MyOnClickListener ml = new MyOnClickListener();
	private Button SearchCity_Btn;// 查询按钮
	private Button TitleBack_Btn;// 头部返回按钮
	private TextView CityName;// 所在城市显示
	private LinearLayout Web_CityChoose_Btn;// 城市选择
	private String City_Ch;// 城市中文名称
	private String City_SanCode;// 城市三字码
	/**
	 * Request code used when starting SelectCityActivity; the result only counts when it comes
	 * back with result code WEBPOINT_CITY (99).
	 */
	private int CITY = 88;// 城市标识
	private int WEBPOINT_CITY = 99;
	/**
	 * Three-letter code sent as the "default_city" extra; it comes from the stored SortModel, the
	 * geocoded city or the "SZX" fallback.
	 */
	private String DefaultCity;// 记录网点查询第一页默认选择的城市

	private SortModel msortModel;
	Location location;
	boolean isWiffEnable = false;
	boolean isGpsEnable = false;
	private LocationManager lm;
	String mProviderName = "";
	int a;
	int b = 0;

	Handler mHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleBar(R.layout.webpointsearchbycity1,
				getString(R.string.outlets));
		// Message 0 does not locate at once: it posts getLocation with a 100 ms delay on a new
		// Handler created on the thread that handles the message.
		mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							getLocation();
						}
					}, 100);
				}
			}

		};
		init();
	}

	private void init() {
		SzAirApplication.getInstance().addActivity(this);
		CityName = (TextView) findViewById(R.id.city1_mycity);
		SearchCity_Btn = (Button) findViewById(R.id.searchCityButton);
		TitleBack_Btn = (Button) findViewById(R.id.web_headTitleBackButton);
		Web_CityChoose_Btn = (LinearLayout) findViewById(R.id.Web_CityChoose_Btn);

		SearchCity_Btn.setOnClickListener(ml);
		Web_CityChoose_Btn.setOnClickListener(ml);

		// With no network, neither the stored city nor location is used, so DefaultCity stays null
		// until the search click sets it to "SZX".
		boolean av = UiUtil.isNetAvailable();
		if (!av) {
			UiUtil.showToast(getString(R.string.network_unavailable));
		} else {
			String serviceName = Context.LOCATION_SERVICE;
			lm = (LocationManager) getSystemService(serviceName);
			msortModel = SzAirApplication.getInstance().getSortModel();
			// Location runs only when the stored model is missing or lacks a name or a
			// three-letter code; otherwise the stored city is shown and its code becomes the
			// default.
			if (msortModel == null || TextUtils.isEmpty(msortModel.getName())
					|| TextUtils.isEmpty(msortModel.getSan_code())) {
				Message message = mHandler.obtainMessage(0);
				mHandler.sendMessage(message);
			} else {
				CityName.setText(msortModel.getName());
				DefaultCity = msortModel.getSan_code();
			}
		}
	}

	private void getLocation() {
		// GPS is preferred over the network provider; with neither enabled, the location settings
		// screen opens and a toast is shown.
		isGpsEnable = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
		isWiffEnable = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		if (isGpsEnable) {
			mProviderName = LocationManager.GPS_PROVIDER;
		} else if (isWiffEnable) {
			mProviderName = LocationManager.NETWORK_PROVIDER;
		} else if (!isGpsEnable && !isWiffEnable) {
			Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			startActivity(intent);
			UiUtil.showLongToast(getString(R.string.outlets_location_unkown));
		}

		location = lm.getLastKnownLocation(mProviderName);
		// A null GPS fix falls back to the network provider's last fix, but only when that
		// provider is enabled.
		if (location == null && isWiffEnable) {
			location = lm
					.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}

		if (location != null) {
			updateWithNewLocation(location);
		}

	}

	// 接收一条新的位置
	private void updateWithNewLocation(Location location) {
		// Holds the geocoded locality despite its name; if it stays empty, nothing on screen or in
		// the application changes.
		String latLongString = "";
		if (location != null) {
			List<Address> addList = null;
			Geocoder ge = new Geocoder(this);
			try {
				// Asks for at most one address; an IOException leaves addList null, so no city is
				// derived.
				addList = ge.getFromLocation(location.getLatitude(),
						location.getLongitude(), 1);
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (addList != null && addList.size() > 0) {
				// If several addresses came back, the last one's locality would win.
				for (int i = 0; i < addList.size(); i++) {
					Address ad = addList.get(i);
					latLongString = ad.getLocality();
				}
			}
			if (!TextUtils.isEmpty(latLongString)) {
				Map<String, cityListVO> map = DicDataCityCtrl.getInstance()
						.getCityNameMap();
				if (map != null) {
					// The websearch_city text is removed from the locality so that the result can
					// match a key in the dictionary's name map.
					String city = latLongString.replaceAll(
							getString(R.string.websearch_city), "");
					// Known city: its _SHORT_NAME becomes the default; unknown: the default is
					// "SZX".
					if (map.get(city) != null) {
						this.DefaultCity = map.get(city)._SHORT_NAME;
					} else {
						this.DefaultCity = "SZX";
					}
					// No three-letter code is set on smodel here, only the name and, for an empty
					// city, the sort letters.
					SortModel smodel = new SortModel();
					// An empty result (the locality was only the removed text) shows the sc_shen
					// name and marks the model with the nowcity sort letters.
					if(TextUtils.isEmpty(city)){
						CityName.setText(R.string.sc_shen);
						smodel.setName(getString(R.string.sc_shen));
						smodel.setSortLetters(getString(R.string.booking_selectcity_nowcity));
					}else{
						CityName.setText(city);
						smodel.setName(city);
					}
					
					SzAirApplication.getInstance().setSortModel(smodel);
				} else {
					// Without a city name map, the stored model is cleared.
					SzAirApplication.getInstance().setSortModel(null);
				}
			}
		}

	}

	// 处理按钮点击事件
	class MyOnClickListener implements android.view.View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.searchCityButton:// 查询按钮响应程序
				Intent intentStart = new Intent(WebPointSearchByCity01Activity.this,
						WebPointSearchByCity02Activity.class);
				// City_SanCode is null until a city is picked in SelectCityActivity; the next
				// screen then uses the default code.
				intentStart.putExtra("webResult_city", City_SanCode);
				// Ensures the next screen always gets a non-empty default, e.g. "SZX" when
				// location never produced one.
				if (TextUtils.isEmpty(DefaultCity)) {
					DefaultCity = "SZX";
				}
				intentStart.putExtra("default_city", DefaultCity);
				Log.d("mylog", "====================" + City_SanCode);
				startActivity(intentStart);
				break;
			case R.id.Web_CityChoose_Btn:// 城市选择
				Intent intent = new Intent();
				intent.setClass(WebPointSearchByCity01Activity.this,
						SelectCityActivity.class);
				intent.putExtra("flag", "WebPoint_city");
				startActivityForResult(intent, CITY);
				break;
			case R.id.web_headTitleBackButton:
				WebPointSearchByCity01Activity.this.finish();
				break;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results without data are ignored, including the call to super.
		if (data != null) {
			if (requestCode == CITY && resultCode == WEBPOINT_CITY) {
				City_SanCode = data.getStringExtra("city");// 获取三字码
				cityListVO city = DicDataCityCtrl.getInstance()
						.getCityByShortName(City_SanCode);// 根据三字码查询中文
				// If the full name is empty, City_Ch keeps its earlier value and that is shown.
				String city_web = city._FULL_NAME;
				if (!TextUtils.isEmpty(city_web)) {
					City_Ch = city_web;
				}
				CityName.setText(City_Ch);// 根据三字码在DIC中查找所在城市对应的中文，并填在相应地方
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	/**
	 * Forwards new fixes to updateWithNewLocation; a disabled provider passes null, which that
	 * method ignores.
	 */
	private final LocationListener locationListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			updateWithNewLocation(location);
		}

		@Override
		public void onProviderDisabled(String provider) {
			updateWithNewLocation(null);
		}

		@Override
		public void onProviderEnabled(String provider) {
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
	}
}
