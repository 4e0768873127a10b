/*
 * Gives web pages access to device features as a plugin named "device". doMethod receives a method
 * name, string arguments and a callback ID from a WasWebview, then dispatches on the name. Network
 * questions go to a DeviceNetWorkInfo built on the engine's application context. Answers are built
 * as PluginResult key/value strings and returned through sendResult or sendError with the same
 * callback ID. Several branches (settings screen, cellular and Wi-Fi control, orientation,
 * sensors, clipboard) only act and send no reply, and an unrecognised method name does nothing.
 */
package com.lorretec.easymi.was.plugin.device;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.SensorCenter;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.easymi.was.webruntime.WasWebviewContainer;

import java.util.Map;

public class DevicePlugin extends Plugin {

    private static final String TAG = "Plugin";

    public DevicePlugin() {
        name = "device";
    }

    @Override
    public void doMethod(String appID, String method, Map<String, String> args, String callbackID,
            WasWebview webview) {
        // Built fresh on every call; it holds only the context, so nothing carries over between
        // calls.
        DeviceNetWorkInfo info = new DeviceNetWorkInfo(webview.getWasEngine().getApplicationContext());
        Log.debug(TAG, "DevicePlugin.doMethod(" + method + ")");
        if ("getSupportNetType".equals(method)) {
            //判断是否支持3G/2G/WIFI
            PluginResult r = new PluginResult();
            String netType = args.get("netType");
            android.util.Log.i(TAG, ">>" + netType);
            // When netType is given, only that one key is reported; when it is absent, the else
            // branch reports the mobile generation it finds plus Wi-Fi.
            if (netType != null) {//参数不为空，返回具体的网络信息（是否打开）
                if (netType.equals("_2G")) {
                    // "_2G" is answered from whether mobile data is connected or connecting,
                    // whatever the actual generation.
                    if (info.isMobileDataOpened()) {
                        r.addParam("_2G", "true");
                    } else {
                        r.addParam("_2G", "false");
                    }
                    sendResult(callbackID, r, webview);
                } else if (netType.equals("_3G")) {
                    // With no usable active network, the reply carries no "_3G" key at all;
                    // otherwise the value is "true" only for an active 3G mobile connection, so
                    // Wi-Fi or 4G give "false".
                    if (info.getConnectedType() != null) {
                        String is3G = info.getConnectedType();
                        if (is3G.equals("3G")) {
                            r.addParam("_3G", "true");
                        } else {
                            r.addParam("_3G", "false");
                        }
                    }
                    sendResult(callbackID, r, webview);
                } else if (netType.equals("WIFI")) {
                    if (info.isWifiOpened()) {
                        r.addParam("WIFI", "true");
                    } else {
                        r.addParam("WIFI", "false");
                    }
                    sendResult(callbackID, r, webview);
                } else {
                    // Any other netType value, such as "_4G", gets error code 9.
                    sendError(callbackID, 9, "没找到可支持的网络", webview);
                }
            } else {//参数为空，返回设备的全部网络信息（是否打开）
                // Only "2G" and "3G" add a mobile key; "4G" or null add none, so an LTE device
                // replies with just the WIFI key.
                String netInfoString = info.getDeviceNetTypeSurpport();
                if (!info.isMobileDataOpened()) {
                    if (netInfoString != null) {
                        if (netInfoString.equals("2G")) {
                            r.addParam("_2G", "false");
                        } else if (netInfoString.equals("3G")) {
                            r.addParam("_3G", "false");
                        }
                    }
                } else {
                    if (netInfoString != null) {
                        if (netInfoString.equals("2G")) {
                            r.addParam("_2G", "true");
                        } else if (netInfoString.equals("3G")) {
                            r.addParam("_3G", "true");
                        }
                    }
                }
                // WIFI is always present in this reply and comes from isWifiOpened, meaning Wi-Fi
                // is the active network and is connected or connecting.
                if (info.isWifiOpened()) {
                    r.addParam("WIFI", "true");
                } else {
                    r.addParam("WIFI", "false");
                }
                sendResult(callbackID, r, webview);
            }
        } else if ("getCurrentNetType".equals(method)) {
            PluginResult r = new PluginResult();
            String netType = info.getConnectedType();
            // Null covers no active network, an unavailable one, a type that is neither Wi-Fi nor
            // mobile, or an unmapped mobile subtype; each is reported as an empty string.
            if (netType != null) {
                r.addParam("netType", netType);
                sendResult(callbackID, r, webview);
            } else {
                // 当前无网络 netType=""
                r.addParam("netType", "");
                sendResult(callbackID, r, webview);
            }
        } else if ("isWifiOpen".equals(method)) {
            //判断wifi是否打开
            PluginResult r = new PluginResult();
            WifiManager mWifiMng = (WifiManager) webview.getWasEngine().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Unlike the "WIFI" key above, this reads only whether the Wi-Fi radio is enabled,
            // regardless of connection or which network is active.
            r.addParam("isOpen", mWifiMng.isWifiEnabled() ? "true" : "false");
            sendResult(callbackID, r, webview);
        } else if ("isMobileDataOpen".equals(method)) {
            //判断移动数据是否打开
            PluginResult r = new PluginResult();
            r.addParam("isOpen", info.isMobileDataOpened() ? "true" : "false");
            sendResult(callbackID, r, webview);
        } else if ("showWirelessSetting".equals(method)) {
            // 跳转无线设置页面
            Intent intent = new Intent();
            intent.setAction(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity open the settings screen even from a
            // context that is not an Activity; nothing is sent back.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Context act = webview.getWasEngine().getActivityContext();
            act.startActivity(intent);
        } else if ("controlCellularData".equals(method)) {
            String isOpeMobile = args.get("operation");
            // Only "off" and "on" act; any other value is ignored, and the boolean outcome of the
            // switch is not reported to the page.
            if (isOpeMobile.equals("off")) {//关闭移动数据
                info.setMobileNetStop();
            } else if (isOpeMobile.equals("on")) {//打开移动数据
                info.setMobileNetConnected();
            }
        } else if ("controlWIFI".equals(method)) {
            // 控制wifi打开与关闭
            String isOpenWIFI = args.get("operation");
            if (isOpenWIFI.equals("off")) {//关闭wifi
                info.closeWifi();
            } else if (isOpenWIFI.equals("on")) {//打开wifi
                info.openWifi();
            }
        } else if ("setOrientation".equals(method)) {
            // 设置横竖屏
            String orientation = args.get("orientation");
            // Only "1", "2" and "3" are acted on, each applied to both the activity container and
            // the webview's own context; other values are ignored and nothing is sent back.
            if (orientation.equals("1"))
            {
                ((WasWebviewContainer) (webview.getWasEngine()
                        .getActivityContext())).setScreenOrientation(1);
                webview.getContext()
                        .setScreenOrientation(1);

            } else if (orientation.equals("2"))
            {
                ((WasWebviewContainer) (webview.getWasEngine()
                        .getActivityContext())).setScreenOrientation(2);
                webview.getContext().setScreenOrientation(2);
            } else if (orientation.equals("3"))
            {
                ((WasWebviewContainer) (webview.getWasEngine()
                        .getActivityContext())).setScreenOrientation(3);
                webview.getContext()
                        .setScreenOrientation(3);
            }
        } else if ("getOrientation".equals(method)) {
            //获取直横屏方向
            int ori = webview.getContext().getScreenOrientation();

            PluginResult r = new PluginResult();
            // The orientation integer is returned as its decimal string.
            r.addParam("orientation", ori + "");
            sendResult(callbackID, r, webview);

        } else if ("controllSensor".equals(method)) {
            //控制传感器的开关
            String sensor = args.get("sensor");
            SensorCenter.SensorType type = SensorCenter.SensorType.valueOf(sensor);
            if (type != null) {
                String operation = args.get("operation");
                // "on" is matched case-insensitively; any other value, including a missing
                // operation, turns the sensor off.
                if (operation != null && operation.toLowerCase().equals("on")) {
                    SensorCenter.getInstance().turnOnSensor(type);
                } else {
                    SensorCenter.getInstance().turnOffSensor(type);
                }
            }
        } else if ("setClipboardData".equals(method)) {
            //设置剪切板数据
            try {
                // Any exception while setting the clip is swallowed, and no reply is sent either
                // way.
                String data = args.get("data");

                ClipboardManager clipboardManager = (ClipboardManager) webview.getWebview()
                        .getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData cd = ClipData.newPlainText("label", data);
                clipboardManager.setPrimaryClip(cd);
            } catch (Exception e) {
            }
        } else if ("checkSupport".equals(method)) {
            PluginResult r = new PluginResult();
            String features_str = args.get("features");

            if (!TextUtils.isEmpty(features_str)) {
                // For example, "FingerPrint,,Camera" yields FingerPrint "1" when the hardware is
                // detected and Camera "0", with the empty middle entry skipped. A value of only
                // commas splits into an empty array and gets error 991.
                String[] features = features_str.split(",");
                if (features.length != 0) {
                    boolean support;

                    for (String feature : features) {
                        // The trim only decides blankness; the untrimmed name is used for matching
                        // and as the key, so " FingerPrint" is reported as "0".
                        if (feature == null || feature.trim().equals("")) {
                            continue;
                        }

                        support = false;
                        // FingerPrint is the only feature that can report "1"; every other name is
                        // answered "0".
                        if ("FingerPrint".equals(feature)) {
                            // 检测指纹硬件
                            FingerprintManagerCompat managerCompat = FingerprintManagerCompat
                                    .from(webview.getWasEngine().getActivityContext());
                            if (managerCompat.isHardwareDetected()) {
                                support = true;
                            }

                        }

                        r.addParam(feature, support ? "1" : "0");
                    }

                    sendResult(callbackID, r, webview);
                } else {
                    sendError(callbackID, 991, "invalid parameter features",
                            webview);
                }
            } else {
                sendError(callbackID, 991, "invalid parameter features",
                        webview);
            }
        } else if ("getWifiInfo".equals(method)) {
            Context context = webview.getWasEngine().getActivityContext();
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(
                    Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                String ssid = wifiInfo.getSSID();
                String ap_mac = wifiInfo.getBSSID();
                if (!TextUtils.isEmpty(ssid) && !TextUtils.isEmpty(ap_mac)) {
                    PluginResult r = new PluginResult();
                    // Android commonly wraps the SSID in double quotes, so one leading and one
                    // trailing quote are stripped; "\"Office\"" becomes Office.
                    if (ssid.startsWith("\"")) {
                        ssid = ssid.substring(1);
                    }
                    if (ssid.endsWith("\"")) {
                        ssid = ssid.substring(0, ssid.length() - 1);
                    }
                    r.addParam("ssid", ssid);
                    r.addParam("ap_mac", ap_mac);
                    sendResult(callbackID, r, webview);
                    return;
                }
            }

            // Reached when there is no connection info or the SSID or BSSID is empty; replies with
            // error code 1 and an empty message.
            sendError(callbackID, 1, "", webview);
        }
    }
}
