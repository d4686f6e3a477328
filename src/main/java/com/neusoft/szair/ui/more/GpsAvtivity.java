/*
 * Shows sales outlets on a map page held in a WebView. If the intent carries a "sellPlace_Info"
 * object, the map shows that one outlet. Otherwise the device location comes from the GPS or
 * network provider, and nearby outlets are queried through SellPlaceCtrl. onResume calls init,
 * which loads a local HTML page, binds a fresh GpsObj to it and, one second later, sends message 0
 * to myHandler. The handler then draws through GpsObj's script calls. The longitude and latitude
 * strings are shared by init, getLocation and the location listener, and are read when that
 * message fires.
 */
package com.neusoft.szair.ui.more;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.renrilin.sz.R;
import com.neusoft.szair.asynctask.ResponseCallback;
import com.neusoft.szair.control.SellPlaceCtrl;
import com.neusoft.szair.model.sellplace.sellPlaceInfoVO;
import com.neusoft.szair.model.soap.SOAPException;
import com.neusoft.szair.ui.SzAirApplication;
import com.neusoft.szair.ui.common.BugtagsBaseActivity;
import com.neusoft.szair.ui.common.CustomerActivity;
import com.neusoft.szair.ui.common.UiUtil;
import com.neusoft.szair.ui.common.WaitingDialogFullScreen;
import com.neusoft.szair.ui.login.LoginActivity;
import com.neusoft.szair.util.Log;

import java.util.List;

public class GpsAvtivity extends BugtagsBaseActivity implements
		View.OnClickListener {

	private WebView Web_show;

	private GpsObj gpsobj = null;
	private TextView headTitleTextView;
	private Button headTitleBackButton;
	private Button headTitlePhoneButton;
	private Button headTitleIndexButton;
	private SzAirApplication mSzAirApplication;

	SellPlaceCtrl spc;

	/**
	 * Coordinates are kept as strings; an empty string means unknown, and the nearby and city
	 * requests both do nothing while either one is empty.
	 */
	String longitude = "";

	String latitude = "";

	/**
	 * True when the network location provider is enabled; getLocation also uses it for its network
	 * fallback.
	 */
	boolean isWiffEnable = false;

	boolean isGpsEnable = false;

	/**
	 * Set once the location settings screen has been opened, so later getLocation calls on this
	 * instance don't open it again.
	 */
	boolean isSettingsOpened = false;

	/**
	 * Stays empty until a provider is enabled; onResume registers for updates only when it is
	 * non-empty.
	 */
	String mProviderName = "";

	/**
	 * The listener's parameter shadows this field, so location updates change only the coordinate
	 * strings, not this field.
	 */
	Location location;

	private LocationManager lm;

	private sellPlaceInfoVO mSpInfo;

    private WaitingDialogFullScreen mWaitBookDCDialog;

	final Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
              // Network availability is checked again when the delayed message arrives, not only
              // when it is scheduled.
              boolean av = UiUtil.isNetAvailable();
              if (!av) {
              UiUtil.showToast(getString(R.string.network_unavailable));
              }else{
			 	  // A passed-in outlet draws just that outlet; otherwise a nearby query is made
			 	  // from the current coordinates.
			 	  if (mSpInfo != null) {
                      requestCityData();
                  } else {
                      requestNearByData();
                  }
              }
				break;
			}

		}

	};

	private LocationListener locationListener = new LocationListener() {
		
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			Log.d("mylog","=======");
		}
		
		@Override
		public void onProviderEnabled(String provider) {
			// Enabling a provider runs init again, which reloads the page and schedules another
			// draw.
			init();
		}
		
		@Override
		public void onProviderDisabled(String provider) {
			Log.d("mylog","=======");
		}
		
		@Override
		public void onLocationChanged(Location location) {
			// Only the strings change here; the map is redrawn only when a later message 0 fires.
			if (location != null) {
				longitude = location.getLongitude() + "";
				latitude = location.getLatitude() + "";
				Log.d("mylog","++++++++" + location.getLongitude());
				Log.d("mylog","++++++++" + location.getLatitude());
			}
		}
	};
	


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gps_main);

		headTitleTextView = (TextView) findViewById(R.id.headTitleTextView);
		headTitlePhoneButton = (Button) findViewById(R.id.headTitlePhoneButton);
		headTitleIndexButton = (Button) findViewById(R.id.headTitleIndexButton);
		headTitleBackButton = (Button) findViewById(R.id.headTitleBackButton);
        headTitlePhoneButton.setVisibility(View.GONE);
		mSzAirApplication = SzAirApplication.getInstance();
		mSzAirApplication.addActivity(this);
		spc = SellPlaceCtrl.getInstance();
		
        String serviceName = Context.LOCATION_SERVICE;
		lm = (LocationManager) getSystemService(serviceName);
		setListener();

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Updates and a pending data request stop while the screen is paused, and onResume
		// registers and requests them again.
		if (lm !=  null) {
			lm.removeUpdates(locationListener);
		}
		myHandler.removeCallbacksAndMessages(null);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		headTitleTextView.setText(getString(R.string.outlets_near));
        boolean av = UiUtil.isNetAvailable();
        if (!av) {
            UiUtil.showToast(getString(R.string.network_unavailable));
        }else{
            // Without a network, neither init nor location updates run, so the page is not loaded.
            init();
		if (!TextUtils.isEmpty(mProviderName)) {
			// Updates arrive at most every 1000 ms and only after moving at least 1 metre.
			lm.requestLocationUpdates(mProviderName, 1000, 1, locationListener);
		}
        }


	}

	private void setListener() {
		headTitleBackButton.setOnClickListener(this);
		headTitleIndexButton.setOnClickListener(this);
	}

	private void init() {

		// The outlet is read from the intent on each init, so every resume reflects the same
		// extra.
		sellPlaceInfoVO spInfo = (sellPlaceInfoVO) getIntent().getSerializableExtra("sellPlace_Info");
        if (spInfo != null) {
            mSpInfo = spInfo;
        } else {
            mSpInfo = null;
        }

		if (mSpInfo != null) {
			// With an outlet, its own coordinates become the centre and the device location is not
			// read.
			longitude = mSpInfo._LONGITUDE;

			latitude = mSpInfo._LATITUDE;
		}else {
            // The coordinates are cleared before the lookup so that, when no fix is found, the
            // nearby request is skipped instead of reusing old values.
            longitude = "";

            latitude = "";
            getLocation();
        }


		// Each init sets up the WebView again and binds a new GpsObj, which is exposed to the
		// page's script as "myobj".
		Web_show = (WebView) findViewById(R.id.web_show);
		Web_show.getSettings().setJavaScriptEnabled(true);
		gpsobj = new GpsObj(this, Web_show);
		Web_show.addJavascriptInterface(gpsobj, "myobj");

		if (mSpInfo != null) {
			Web_show.loadUrl("file:///android_asset/baiducitymap.html");
		} else {
			Web_show.loadUrl("file:///android_asset/baidumap.html");
		}

		// Drawing is tied to a fixed one-second timer rather than to page load completion; onPause
		// removes this pending work.
		myHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Message msg = myHandler.obtainMessage(0);
				myHandler.sendMessage(msg);
			}
		}, 1000);

	}

	/**
	 * 构造显示的字符串
	 */
	private String getSellName(sellPlaceInfoVO sellPlaceInfo) {
		// Builds HTML for the marker text: name, address and phone separated by <br> and followed
		// by "<div>". GpsObj escapes only quotes, backslashes and line breaks, so the markup
		// reaches the page as HTML.
		return sellPlaceInfo._SELL_NAME + "<br>" + sellPlaceInfo._SELL_ADD
                + "<br>" + sellPlaceInfo._SELL_TEL + "<div>";
	}

	private void getLocation() {
		isGpsEnable = lm
				.isProviderEnabled(LocationManager.GPS_PROVIDER);
		isWiffEnable = lm
				.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
		// GPS is preferred over network. If neither is enabled, the location settings screen opens
		// (once, not again on returning from it) and mProviderName keeps its previous value.
		if (isGpsEnable) {
            mProviderName = LocationManager.GPS_PROVIDER;
		} else if (isWiffEnable) {
            mProviderName = LocationManager.NETWORK_PROVIDER;
		} else {
            if (!isGpsEnable && !isWiffEnable && !isSettingsOpened) {
                isSettingsOpened = true;
                Intent intent = new Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                UiUtil.showLongToast(getString(R.string.outlets_location_unkown));
            }
		}
			// The last known fix comes from the chosen provider, falling back to the network
			// provider when that fix is null and the network is enabled. Without any fix, the
			// coordinates stay empty.
			location = lm.getLastKnownLocation(mProviderName);
			if (location == null && isWiffEnable) {
				location = lm
						.getLastKnownLocation("network");
			}
			if (location != null) {
				longitude = location.getLongitude() + "";
				latitude = location.getLatitude() + "";
			}

	}

	/**
	 * Sends a broadcast through a PendingIntent to the settings app's widget provider, using the
	 * ALTERNATIVE category and a custom data URI; a cancelled intent is only printed.
	 */
	public static final void openGPS(Context context) {
		Intent gpsIntent = new Intent();
		gpsIntent.setClassName("com.android.settings",
				"com.android.settings.widget.SettingsAppWidgetProvider");
		gpsIntent.addCategory("android.intent.category.ALTERNATIVE");
		gpsIntent.setData(Uri.parse("custom:3"));
		try {
			PendingIntent.getBroadcast(context, 0, gpsIntent, 0).send();
		} catch (PendingIntent.CanceledException e) {
			e.printStackTrace();
		}
	}


    /**
     * 显示Dialog等待框
     */
    private void showLoadingDialog() {
        // The dialog cannot be closed with the back key; requestNearByData attaches the dismiss
        // button that also cancels the query.
        mWaitBookDCDialog = new WaitingDialogFullScreen(GpsAvtivity.this);
        mWaitBookDCDialog.setCancelable(false);
        mWaitBookDCDialog.show();
    }

	private void requestNearByData() {
		Log.d("mylog", "=longitude======" + longitude);
		Log.d("mylog", "=latitude======" + latitude);
		// Without both coordinates, nothing is drawn and no dialog is shown.
		if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
			gpsobj.setCenter(longitude, latitude);
            showLoadingDialog();
            final String threadId = spc.querySellPlaceByCoordinate(longitude, latitude, "1", new ResponseCallback<List<sellPlaceInfoVO>>() {
                @Override
                public void onSuccess(List<sellPlaceInfoVO> response) {
                    mWaitBookDCDialog.dismiss();
                    // A null list leaves only the centre set; otherwise each outlet becomes a
                    // marker at its own coordinates.
                    if (response != null) {
                        for (sellPlaceInfoVO sellPlaceInfo : response) {
                            gpsobj.addPlace(sellPlaceInfo._LONGITUDE, sellPlaceInfo._LATITUDE, getSellName(sellPlaceInfo));
                        }
                    }
                }

                @Override
                public void onFailure(SOAPException e) {
                    mWaitBookDCDialog.dismiss();
                    UiUtil.showToast(e.getErrorMsg());
                }
            });

            // The listener is attached after the query starts so it can capture the returned
            // thread id.
            mWaitBookDCDialog.dismiss_Btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWaitBookDCDialog.dismiss();
                    spc.cancelRequest(threadId);
                }
            });
		}
	}

	private void requestCityData() {
		if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            // The centre and the single marker come from the same outlet, because init copied its
            // coordinates into longitude and latitude.
            gpsobj.setCenter(longitude, latitude);
            gpsobj.addPlace(mSpInfo._LONGITUDE, mSpInfo._LATITUDE,
                    getSellName(mSpInfo));
        }
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.headTitleBackButton:
			finish();
			break;
		case R.id.headTitleIndexButton:
			// Closes the application through SzAirApplication rather than just this screen.
			SzAirApplication.getInstance().exit();
			break;
		default:
			break;
		}
	}





	/**
	 * Goes to CustomerActivity when member data is cached; otherwise opens LoginActivity with the
	 * "exemptlogin_function_call" extra set to 211.
	 */
	private void toCustomer() {
        if (SzAirApplication.getInstance().getWrappedQueryRespVO() != null) {
            Intent intent = new Intent(this, CustomerActivity.class);
            startActivity(intent);
        } else {
            Intent intentLogin = new Intent(this, LoginActivity.class);
            intentLogin.putExtra("exemptlogin_function_call", 211);

			startActivity(intentLogin);
        }
	}
	


}
