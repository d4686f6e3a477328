/*
 * Lazily built singleton that registers itself as a listener with the system LocationManager,
 * reached through StApp's application object, and stores the last Location it receives. Callers
 * pair requestLocationUpdates with removeLocationUpdates.
 */
package com.fenvavik.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.fenvavik.widget.StApp;

/**
 * Follows the phone's position while a screen asks for it; keeps the latest fix.
 */
public class StLocationManager implements LocationListener {
	private static StLocationManager sInstance;
	private Location mLocation;

	/**
	 * The instance is created on first use without locking.
	 */
	public static StLocationManager getInstance() {
		if (sInstance == null) {
			sInstance = new StLocationManager();
		}
		return sInstance;
	}

	private LocationManager manager() {
		return (LocationManager) StApp.getApp().getSystemService(Context.LOCATION_SERVICE);
	}

	public void requestLocationUpdates(boolean gps) {
		String provider = gps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
		try {
			// Asks for an update at most once a minute (60000 ms) with no minimum distance,
			// delivered to this listener. The provider is GPS or network as the flag chooses.
			manager().requestLocationUpdates(provider, 60000, 0, this);
		} catch (Exception e) {
			// provider missing or not permitted: no updates
		}
	}

	public void removeLocationUpdates() {
		manager().removeUpdates(this);
	}

	public void onLocationChanged(Location location) {
		// Each fix overwrites the previous one without any accuracy or age check.
		mLocation = location;
	}

	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	public void onProviderEnabled(String provider) {
	}

	public void onProviderDisabled(String provider) {
	}
}
