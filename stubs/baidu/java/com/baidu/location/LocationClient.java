// Stand-in for the Baidu location SDK's client (com.baidu.location.LocationClient). No positioning here: the
// location comes from the system property baidu.location = "latitude,longitude[,address]" (bd09ll, taken as
// exact). start() and requestLocation() each give the registered listeners one fix on the main thread: that
// location (type 61, address only when the option asks for it), or, without the setting or with a malformed
// one, no fix (type 62, coordinates Double.MIN_VALUE).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String SETTING = "baidu.location";

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    public LocationClient(Context context) {
    }

    public synchronized void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        started = true;
        requestLocation();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void requestLocation() {
        final BDLocation location = locate(option.needAddress);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                List<BDLocationListener> copy;
                synchronized (LocationClient.this) {
                    copy = new ArrayList<BDLocationListener>(listeners);
                }
                for (BDLocationListener l : copy) {
                    l.onReceiveLocation(location);
                }
            }
        });
    }

    static BDLocation locate(boolean withAddress) {
        String setting = System.getProperty(SETTING);
        if (setting != null) {
            String[] parts = setting.split(",", 3);
            try {
                if (parts.length >= 2) {
                    double lat = Double.parseDouble(parts[0].trim());
                    double lng = Double.parseDouble(parts[1].trim());
                    String address = withAddress && parts.length == 3 ? parts[2].trim() : null;
                    return new BDLocation(BDLocation.TypeGpsLocation, lat, lng, address);
                }
            } catch (NumberFormatException e) {
                // a malformed setting gives no fix
            }
        }
        return new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, null);
    }
}
