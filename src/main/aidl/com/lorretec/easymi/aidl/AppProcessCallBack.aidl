package com.lorretec.easymi.aidl;

import android.net.Uri;
import com.lorretec.easymi.was.webruntime.ParcelableMap;
import com.lorretec.eweixin.portal.contact.PersonInfoForPlugin;

// 应用进程的回调，由主进程调用
interface AppProcessCallBack {
    void captureAppScreen(int width, int height, String pictureFilepath);
    void killApp();
    void pauseApp();
    void sendPushMessage2App(in ParcelableMap msg);
    String getAppLogFilePath();
    void sendAppUri(in Uri uri);
    void onChooseContactsResult(String appID, String callbackID, in List<PersonInfoForPlugin> ResultList);
    void aidlPluginCallback(String appID, String callbackID, int retCode, String errMsg, String resultStr);
    String convertProxyUri(String path);
    boolean fireEvent(String eventName, in ParcelableMap eventData);
}
