/*
 * Finds the user's current city and opens a map of the sell places there. onCreate warns when GPS
 * is off, ensures the shared BMapManager is running, and registers this activity as the location
 * callback. onResume starts locating only while the GPS provider is enabled. logMsg stops
 * locating, normalises the city name, and posts the city and the point to the handler. On a worker
 * thread, the handler maps the city to an airport code through getCommonFlight and fetches that
 * code's sell places. Back on the UI thread it either opens AgentsMapActivity or shows a toast,
 * and in both cases it finishes this screen.
 */
package com.renrilin.sz.ui.help.outlets;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.renrilin.sz.R;
import com.renrilin.sz.api.GlobalApi;
import com.renrilin.sz.api.LocationUtil;
import com.renrilin.sz.cache.GlobalCacheHelper;
import com.renrilin.sz.model.AirPortModel;
import com.renrilin.sz.model.MyGeoPoint;
import com.renrilin.sz.model.SellPlaceModel;
import com.renrilin.sz.model.SerializableContainer;
import com.renrilin.sz.service.ServiceException;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.renrilin.sz.ui.common.VersionManagement;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;
import com.fenvavik.types.Group;

/**
 * 周边网点
 */
public class AgentsNearby extends Activity implements LocationUtil.IBDLocation {

	static MapView mMapView = null;
	static View mPopView = null;

	int iZoom = 0;
	OverItemT overitem = null;

	/**
	 * This field is written on the worker thread and read inside runOnUiThread.
	 */
	Group<SellPlaceModel> sellPlaces;
	ProgressDialog mProgressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.agents_nearby_activity);
		UiUtil.customeTitle(this, getText(R.string.sellplace_nearby).toString());
		// The dialog appears only when GPS is off. Location is still registered below, and
		// onResume starts it once GPS is enabled.
		ShowDIalog();
		MyApplication app = (MyApplication) this.getApplication();
		if (app.mBMapMan == null) {
			app.mBMapMan = new BMapManager(getApplication());
			app.mBMapMan.init(app.mStrKey, new MyApplication.MyGeneralListener());
		}
		app.mBMapMan.start();
		// This activity implements IBDLocation, so location results come back to logMsg or
		// logError.
		MyApplication.getLocationUtil().setResult(this);
	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			final Bundle data = msg.getData();
			// The airport lookup and getSellPlace run on a worker thread; the result is shown on
			// the main thread.
			new Thread() {
				@Override
				public void run() {
					// getCommonFlight may read the cache or call the network, which is why it runs
					// here and not on the main thread.
					AirPortModel airportInfo = getCommonFlight(data.getString("city"));

					// When no airport name matches the city, no sell-place request is made.
					if (airportInfo != null) {
						try {
							// sellPlaces is a field, so if getSellPlace throws, any list stored earlier is still
							// used below.
							sellPlaces = GlobalApi.getInstance().getSellPlace(airportInfo.getCode());
						} catch (ServiceException e) {
							e.printStackTrace();
						}
					}
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// A null list and an empty list both take the toast branch.
							if (sellPlaces != null && sellPlaces.size() != 0) {
								SerializableContainer sc = new SerializableContainer(sellPlaces);
								
								Intent intent = new Intent(AgentsNearby.this, AgentsMapActivity.class);
								// "point" is the MyGeoPoint that logMsg stored. It becomes the
								// map's "center", and the list travels wrapped as "sc".
								intent.putExtra("center", data.getSerializable("point"));
								intent.putExtra("sc", sc);
								UiUtil.startActivity(AgentsNearby.this, AgentsMapActivity.class,intent);
								// This screen finishes after starting the map, so pressing back
								// from the map skips it.
								AgentsNearby.this.finish();
							} else {
								Toast.makeText(AgentsNearby.this, 
										data.getString("city")+ "没有网点信息",
										Toast.LENGTH_SHORT).show();
								AgentsNearby.this.finish();
								
							}
						}
					});
				}
			}.start();
		}
	};

	@Override
	public void logMsg(BDLocation mLocation, Integer type) {
		// Locating stops before the search is posted, so a single location fix leads to a single
		// search.
		MyApplication.getLocationUtil().stopLocation();
		// Coordinates are scaled to microdegrees. For example, 31.23 becomes 31230000.
		GeoPoint p = new GeoPoint((int) (mLocation.getLatitude() * 1e6),
				(int) (mLocation.getLongitude() * 1e6));
		String city = mLocation.getCity();


		// getCommonFlight matches city names exactly, so for example "上海市" is turned into "上海"
		// before it is compared with airport names.
		if (city.endsWith("市")) {
			// 返回的城市结果为市时，需要去掉“市”字,以查找周边网点
			city = city.substring(0, city.length() - 1);
		}

		Toast.makeText(getApplicationContext(), "您的位置：" + city + "\n" + "正在搜索周边网点",
				Toast.LENGTH_SHORT).show();
		// The handler reads exactly these two keys: "city" and "point".
		Message msg = new Message();
		Bundle bn = new Bundle();
		bn.putString("city", city);
		bn.putSerializable("point", MyGeoPoint.valueOf(p));
		msg.setData(bn);
		handler.sendMessage(msg);
	}

	@Override
	public void logError() {
		MyApplication.getLocationUtil().stopLocation();
		// On failure the activity stays open, and a new search starts only when location is
		// started again from onResume.
		Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MyApplication.getLocationUtil().stopLocation();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MyApplication.getLocationUtil().stopLocation();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If GPS is still off, no location request is made and the screen shows no result.
		if(isGpsEnable()){
			MyApplication.getLocationUtil().startLocation();
		}
	}

	/**
	 * Loads the airport list from the cache under CACHE_AIRPORT_LIST with key "1", and falls back
	 * to the network when the cache returns null. It then scans for an airport whose name equals
	 * cityName and returns a new AirPortModel holding that airport's cityid, code and name. It
	 * returns null for an empty list, when nothing matches, or after any exception, which is
	 * logged.
	 */
	AirPortModel getCommonFlight(String cityName) {
		try {
			Group<AirPortModel> g = (Group<AirPortModel>) GlobalCacheHelper.getCacheObj(this,
					GlobalCacheHelper.CACHE_AIRPORT_LIST, "1");
			if (g == null) {
				g = GlobalApi.getInstance().getAirPortList();
			}
			if(g == null || g.size()==0) return null;
			
			for (int i = 0; i < g.size(); i++) {
				AirPortModel obj = g.get(i);
				// The comparison is exact and case-sensitive, and the first match wins.
				if (cityName.equals(obj.getName())) {
					AirPortModel airPortObj = new AirPortModel();
					airPortObj.setCityid(obj.getCityid());
					airPortObj.setCode(obj.getCode());
					airPortObj.setName(obj.getName());
					return airPortObj;
				}
			}
		} catch (Exception e) {
			Log.e("周边网点查询相关",""+e.getMessage());
		}
		return null;
	}
	
	private boolean isGpsEnable(){
		LocationManager alm = (LocationManager) this
				.getSystemService(Context.LOCATION_SERVICE);
		// Only the GPS provider is checked. Network-based location being available does not count.
		return alm.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
	}
	
	void ShowDIalog(){
		// The positive button opens the system location settings. When the user returns, onResume
		// runs and starts locating if GPS is now enabled.
		if (!isGpsEnable()) {
			new AlertDialog.Builder(this).setTitle("打开GPS").setMessage(
					VersionManagement.getInstance().getContentString(this, VersionManagement.KEY_130)			
					).setPositiveButton("确定",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
							startActivity(intent);
						}
					}).setNegativeButton("取消",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();
		}
	}
}
