package com.lorretec.easymi.engine.modal.device;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.safe.SafeTool;

/**
 * 本机信息：系统、型号、屏幕、网卡地址、客户端版本
 */
public class DeviceInfo {
    private static final String TAG = "Engine.Device";
    /** 系统不给出真实网卡地址时返回的值 */
    private static final String HIDDEN_MAC = "02:00:00:00:00:00";

    private static Context context;
    private static int screenWidth;
    private static int screenHeight;

    public static void init(Context initContext) {
        context = initContext;
        DisplayMetrics dm = initContext.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * 以界面的实际显示尺寸更新分辨率
     */
    public static void setPixel(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static String getPixel() {
        return screenWidth + "*" + screenHeight;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static String getOS() {
        return "android";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getAndroidOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getOsModel() {
        return Build.MODEL;
    }

    public static String getManufatory() {
        return Build.MANUFACTURER;
    }

    /**
     * "pad"或"phone"，按屏幕尺寸类别区分
     */
    public static String getDevType() {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? "pad" : "phone";
    }

    /**
     * 客户端版本：配置Engine.version，未配置时取安装包的版本名
     */
    public static String getMosseVersion() {
        String version = null;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return Config.getInstance().getMoudle("Engine").getStringItem("version", version);
    }

    /**
     * 系统能否给出真实的网卡地址
     */
    public static boolean canRetrieveMacAddr() {
        return readMacAddr() != null;
    }

    /**
     * 网卡地址：系统给出的真实地址，否则为手工录入的地址，都没有时为null
     */
    public static String getMacAddr() {
        String mac = readMacAddr();
        if (mac == null) {
            mac = DeviceDAO.getMac();
        }
        return mac;
    }

    public static void saveMacAddrManually(String mac) {
        DeviceDAO.saveMac(mac == null || mac.trim().length() == 0 ? null : mac.trim());
    }

    /**
     * 设备证书中记载的网卡地址，无证书时为null
     */
    public static String getMacAddrFromCert() {
        try {
            return SafeTool.getCertMac();
        } catch (Exception e) {
            Log.error(TAG, "getCertMac failed!", e);
            return null;
        }
    }

    private static String readMacAddr() {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
            String mac = info == null ? null : info.getMacAddress();
            if (mac == null || mac.length() == 0 || HIDDEN_MAC.equals(mac)) {
                return null;
            }
            return mac;
        } catch (Exception e) {
            Log.error(TAG, "", e);
            return null;
        }
    }
}
