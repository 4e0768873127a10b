package com.lorretec.easymi.engine.modal.location;

import android.content.Context;
import android.location.Location;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.LocationManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.user.UserManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 位置管理：按需启动百度定位客户端，或即时读取系统最近一次的位置并记录
 */
public class LocationManager implements LocationManagerInterface {
    private static final String TAG = "Engine.Location";
    private static LocationManager instance = new LocationManager();

    private Context context;
    private final Map<BDLocationListener, LocationClient> clients = new HashMap<BDLocationListener, LocationClient>();

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        try {
            LocationDAO.initDB();
        } catch (Exception e) {
            Log.error(TAG, "init location db failed!", e);
        }
    }

    /**
     * 启动一次定位，结果交给listener；用完以stopLocatonClient(listener)停止
     */
    public void getLocation(BDLocationListener listener) {
        LocationClient client = new LocationClient(context);
        client.registerLocationListener(listener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        LocationClient old;
        synchronized (clients) {
            old = clients.put(listener, client);
        }
        if (old != null) {
            old.stop();
        }
        client.start();
    }

    public void stopLocatonClient(BDLocationListener listener) {
        LocationClient client;
        synchronized (clients) {
            client = clients.remove(listener);
        }
        if (client != null) {
            client.stop();
        }
    }

    @Override
    public Double[] getLocationAtOnce() {
        Double[] pos = new Double[2];
        try {
            android.location.LocationManager lm = (android.location.LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location best = null;
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
            if (best != null) {
                pos[0] = best.getLongitude();
                pos[1] = best.getLatitude();
                User user = UserManager.getInstance().getCurrUser();
                LocationDAO.saveLocation(best.getProvider(), pos[0], pos[1],
                        user == null ? 0 : user.getUserId(), user == null ? null : user.getUserName());
            }
        } catch (Exception e) {
            Log.error(TAG, "getLocationAtOnce failed!", e);
        }
        return pos;
    }
}
