/*
 * Reports and changes the device's network state through Android system services, fetching each
 * service again from the stored context on every call. The read methods turn the active or listed
 * NetworkInfo entries into "WIFI", "2G", "3G" or "4G", or null when nothing matches, and turn
 * connection states into booleans. The write methods switch Wi-Fi through WifiManager and mobile
 * data through reflective calls to ConnectivityManager's getMobileDataEnabled and
 * setMobileDataEnabled. Before changing anything, they check the current state and that the SIM is
 * ready. Apart from the context, no state is kept between calls.
 */
package com.lorretec.easymi.was.plugin.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.Method;

public class DeviceNetWorkInfo {

    private final String TAG = "DeviceNetWorkInfo";
    /**
     * Source of every system service looked up below; no service is cached.
     */
    private Context context;

    public DeviceNetWorkInfo(Context context) {
        this.context = context;
    }

    /**
     * 获取设备移动网络类型
     */
    public String getDeviceNetTypeSurpport() {
        // Stays null when the system lists no networks, the SIM is not ready, or no mobile-type
        // entry has a recognised subtype.
        String netType = null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netinfo = cm.getAllNetworkInfo();

        if (netinfo == null) {
            return netType;
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(
                Context.TELEPHONY_SERVICE);
        boolean hasSIM = false;
        // Only SIM_STATE_READY counts; any other SIM state makes the method return null.
        if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
            hasSIM = true;
        }

        if (hasSIM) {
            // Every listed entry is checked, and each mobile-type entry overwrites netType, so the
            // last one wins even when its subtype maps to null.
            for (NetworkInfo info : netinfo) {
                Log.i(TAG, info.getTypeName());
                int type = info.getType();
                Log.i(TAG, "getType() >>" + info.getType());
                // 如果是使用手机网络上网的用户
                if (type == ConnectivityManager.TYPE_MOBILE_SUPL
                        || type == ConnectivityManager.TYPE_MOBILE_HIPRI
                        || type == ConnectivityManager.TYPE_MOBILE_MMS
                        || type == ConnectivityManager.TYPE_MOBILE_DUN
                        || type == ConnectivityManager.TYPE_MOBILE) {
                    netType = getMobileNetType(info);
                }
            }
        }

        return netType;
    }

    /**
     * 返回当前网络类型， 2G or 3G or 4G or WIFI
     */
    public String getConnectedType() {
        // Null unless the active network exists, is available and is either Wi-Fi or plain
        // TYPE_MOBILE; any other active type also gives null.
        String netType = null;
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
            Log.i(TAG, "current netWork is Available!");
            int connectedType = mNetworkInfo.getType();
            if (connectedType == ConnectivityManager.TYPE_WIFI) {
                netType = "WIFI";
            } else if (connectedType == ConnectivityManager.TYPE_MOBILE) {
                netType = getMobileNetType(mNetworkInfo);
            }
        }
        return netType;
    }

    /**
     * 获取手机网络
     */
    private String getMobileNetType(NetworkInfo info) {
        // Groups the radio subtype into a generation label; for example, NETWORK_TYPE_HSPAP falls
        // in the "3G" group and NETWORK_TYPE_LTE gives "4G". Any subtype not listed leaves null.
        String netType = null;
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS://2g
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                netType = "2G";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS://3g
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                netType = "3G";
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                netType = "4G";
                break;
            default:
                break;
        }
        return netType;
    }

    /**
     * 当前活动网络是否为WIFI
     */
    public boolean isWifiSurpport() {
        // The initial true is always replaced: the result is true only when an active network
        // exists and its type is Wi-Fi.
        boolean result = true;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
        if (activeNetInfo != null) {
            if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * 判断WiFi是否打开
     */
    public boolean isWifiOpened() {
        boolean opened = false;
        // Checks the active network first, so Wi-Fi that is on but not active reports false; the
        // Wi-Fi entry must then also be CONNECTED or CONNECTING.
        if (isWifiSurpport()) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo.State states = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
            if (states == NetworkInfo.State.CONNECTED || states == NetworkInfo.State.CONNECTING) {//判断WiFi打开
                opened = true;
            }
        }
        return opened;
    }

    /**
     * 判断移动网络是否打开
     */
    public boolean isMobileDataOpened() {
        boolean isGprsConnected = false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // A missing mobile entry gives a null state, which matches neither comparison, so the
        // result is false.
        NetworkInfo.State states = mobileInfo == null ? null : mobileInfo.getState();
        if (states == NetworkInfo.State.CONNECTED || states == NetworkInfo.State.CONNECTING) {//判断移动网络打开
            isGprsConnected = true;
        }
        return isGprsConnected;
    }

    /**
     * 打开wifi
     */
    public void openWifi() {
        WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The call only asks WifiManager for a change when the radio is in the other state; the
        // boolean that setWifiEnabled returns is not examined.
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
    }

    /**
     * 关闭wifi
     */
    public void closeWifi() {
        WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(false);
        }
    }

    /**
     * 关闭移动网络
     */
    public boolean setMobileNetStop() {
        // True only when mobile data was connected or connecting, the SIM is ready, the reflective
        // getter reported data enabled and the setter ran without throwing; every other path
        // returns false.
        boolean retrunValue = false;
        if (isMobileDataOpened()) {//判断移动网络打开
            TelephonyManager tm = (TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE);
            boolean hasSIM = false;
            if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
                hasSIM = true;
            }

            if (!hasSIM) {
                // Shows a short toast on the stored context and returns without touching mobile
                // data.
                Toast.makeText(context, "SIM\u4e0d\u5b58\u5728\u6216\u8005SIM\u5361\u5f02\u5e38",
                        Toast.LENGTH_SHORT)
                        .show();
                return retrunValue;
            }
            try {
                // Passing null makes invokeMethod look up the no-argument getMobileDataEnabled.
                boolean isMobileDataEnable = invokeMethod("getMobileDataEnabled", null);
                if (isMobileDataEnable) {
                    invokeBooleanArgMethod("setMobileDataEnabled", false);
                    retrunValue = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return retrunValue;
            }
        }
        return retrunValue;
    }

    /**
     * 打开移动网络
     */
    public boolean setMobileNetConnected() {
        // Mirrors setMobileNetStop: it proceeds only when mobile data is neither connected nor
        // connecting, then enables data if the reflective getter reports it disabled.
        boolean retrunValue = false;
        if (!isMobileDataOpened()) {//判断移动网络未打开
            TelephonyManager tm = (TelephonyManager) context.getSystemService(
                    Context.TELEPHONY_SERVICE);
            boolean hasSIM = false;
            if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
                hasSIM = true;
            }

            if (!hasSIM) {
                Toast.makeText(context,
                        "SIM\u4e0d\u5b58\u5728\u6216\u8005SIM\u5361\u5f02\u5e38",
                        Toast.LENGTH_SHORT).show();
                return retrunValue;
            }
            try {
                boolean isMobileDataEnable = invokeMethod("getMobileDataEnabled", null);
                if (!isMobileDataEnable) {
                    invokeBooleanArgMethod("setMobileDataEnabled", true);
                    retrunValue = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return retrunValue;
            }
        }
        return retrunValue;
    }

    /**
     * Looks up a public method by name on the runtime class of ConnectivityManager, invokes it on
     * that instance and unboxes the result as a Boolean. It is called here only with null, which
     * selects the no-argument overload.
     */
    private boolean invokeMethod(String methodName, Object[] arg) throws Exception {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        Class ownerClass = mConnectivityManager.getClass();
        Class[] argsClass = null;
        if (arg != null) {
            argsClass = new Class[1];
            argsClass[0] = arg.getClass();
        }
        Method method = ownerClass.getMethod(methodName, argsClass);
        Boolean isOpen = (Boolean) method.invoke(mConnectivityManager, arg);
        return isOpen;
    }

    /**
     * The parameter is declared as the primitive boolean.class, so setX(boolean) matches rather
     * than setX(Boolean). The value is boxed for invoke and unboxed by reflection, and the callers
     * above ignore the return value.
     */
    private Object invokeBooleanArgMethod(String methodName, boolean value) throws Exception {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        Class ownerClass = mConnectivityManager.getClass();
        Class[] argsClass = new Class[1];
        argsClass[0] = boolean.class;
        Method method = ownerClass.getMethod(methodName, argsClass);
        return method.invoke(mConnectivityManager, value);
    }
}
