/*
 * Shows a set of sell places as markers on a Baidu map. onCreate makes sure the application-wide
 * BMapManager exists and is started, binds this map activity to it, and centres the map on the
 * "center" extra at zoom 15. It then posts a message to its handler. The handler reads the "sc"
 * extra, a SerializableContainer holding a Group of SellPlaceModel, adds one overlay point per
 * place, and attaches a hidden popup view. Callers must supply both extras: AgentsNearby and
 * OutletsByCityResultActivity do.
 */
package com.renrilin.sz.ui.help.outlets;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;

import com.renrilin.sz.R;
import com.renrilin.sz.model.MyGeoPoint;
import com.renrilin.sz.model.SellPlaceModel;
import com.renrilin.sz.model.SerializableContainer;
import com.renrilin.sz.ui.common.MyApplication;
import com.renrilin.sz.ui.common.UiUtil;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKLocationManager;
import com.baidu.mapapi.MapActivity;
import com.baidu.mapapi.MapController;
import com.baidu.mapapi.MapView;
import com.fenvavik.types.Group;

/**
 *  定制的周边网点页
 */
public class AgentsMapActivity extends MapActivity {
	static MapView mMapView = null;
	static View mPopView = null;

	BMapManager mBMapMan = null;
	MKLocationManager mLocationManager = null;
	int iZoom = 0;
	OverItemT overitem = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.agents_map_activity);
		UiUtil.customeTitle(this, getText(R.string.sellplace_nearby).toString());

		MyApplication app = (MyApplication) this.getApplication();
		// The BMapManager is kept on the application object so later map screens reuse it. init
		// runs only when it is first created, but start runs on every onCreate.
		if (app.mBMapMan == null) {
			app.mBMapMan = new BMapManager(getApplication());
			app.mBMapMan.init(app.mStrKey, null);
		}
		app.mBMapMan.start();
		// 如果使用地图SDK，请初始化地图Activity
		super.initMapActivity(app.mBMapMan);
		mMapView = (MapView) findViewById(R.id.bmapView);
		mMapView.setBuiltInZoomControls(true);

		
		// setCenter takes this value directly, so the "center" extra must be a MyGeoPoint, which
		// is usable as a GeoPoint.
		MyGeoPoint center = (MyGeoPoint) getIntent().getSerializableExtra("center");

		MapController mMapController = mMapView.getController();
		mMapController.setCenter(center);
		mMapController.setZoom(15);

		// Overlay setup is posted to the handler, so it runs on the main looper after onCreate
		// returns. handleMessage does not check the what value.
		handler.sendEmptyMessage(1);
		
	}

	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			SerializableContainer sc = (SerializableContainer)getIntent().getSerializableExtra("sc");
			@SuppressWarnings("unchecked")
			Group<SellPlaceModel> gc = (Group<SellPlaceModel>) sc.getContent();
			
			// 覆盖物
			Drawable marker = getResources().getDrawable(R.drawable.me_arrow);
			marker.setBounds(0, 0, marker.getIntrinsicWidth(),
					marker.getIntrinsicHeight());
			overitem = new OverItemT(marker, AgentsMapActivity.this, 3);

			for (Object i : gc.toArray()) {
				float lat = ((SellPlaceModel) i).getLatitude();
				float lon = ((SellPlaceModel) i).getLongitude();
				// Degrees become integer microdegrees, and the cast truncates toward zero. For
				// example, a latitude of 39.9 gives 39900000.
				GeoPoint p = new GeoPoint((int) (lat * 1E6), (int) (lon * 1E6));
				overitem.addPoint(p, ((SellPlaceModel) i).getName(),((SellPlaceModel) i).getAddress(),((SellPlaceModel) i).getTel());
			}
			// This is called once, after every place has been added through addPoint.
			overitem.updateOverlay();
			mMapView.getOverlays().add(overitem);

			// 添加PopView
			mPopView = AgentsMapActivity.super.getLayoutInflater().inflate(
					R.layout.help_agent_popview, null);
			mMapView.addView(mPopView, new MapView.LayoutParams(
					MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null,
					Gravity.TOP | Gravity.LEFT));
			// The popup is attached to the map but set to GONE, so it takes no space until
			// something makes it visible.
			mPopView.setVisibility(View.GONE);

			iZoom = mMapView.getZoomLevel();
		}};
		
	@Override
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onDestroy() {
		if (mBMapMan != null) {
			mBMapMan.destroy();
			mBMapMan = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (mBMapMan != null) {
			mBMapMan.stop();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (mBMapMan != null) {
			mBMapMan.start();
		}
		super.onResume();
	}
}
