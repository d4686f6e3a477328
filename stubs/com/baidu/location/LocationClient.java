// Stand-in for the Baidu location client: start() delivers one fix from system properties stub.location.lat/lng/city.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    public LocationClient(Context context) { }

    public void registerLocationListener(BDLocationListener l) { listeners.add(l); }
    public void setLocOption(LocationClientOption option) { }
    public boolean isStarted() { return started; }
    public void stop() { started = false; }

    /**
     * Unlike Baidu's client, it ignores the options given to setLocOption and never locates the
     * device. Calling stop() before the posted run drops the fix.
     */
    public void start() {
        started = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (!started) return;
                BDLocation loc = new BDLocation();
                loc.locType = 61;
                loc.latitude = Double.parseDouble(System.getProperty("stub.location.lat", "22.543"));
                loc.longitude = Double.parseDouble(System.getProperty("stub.location.lng", "114.058"));
                loc.city = System.getProperty("stub.location.city", "深圳市");
                for (BDLocationListener l : new ArrayList<BDLocationListener>(listeners)) l.onReceiveLocation(loc);
            }
        });
    }
}
