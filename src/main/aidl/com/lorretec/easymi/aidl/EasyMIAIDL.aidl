package com.lorretec.easymi.aidl;

import com.lorretec.easymi.aidl.AppProcessCallBack;
import com.lorretec.easymi.aidl.AppServiceCallBack;
import com.lorretec.easymi.aidl.OnCollectResultListener;
import com.lorretec.easymi.aidl.ShareCardMember;
import com.lorretec.easymi.aidl.ShareCardSessionMessage;
import com.lorretec.easymi.engine.interfaceLayer.bean.message.SendMessageResp;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.was.app.AppRuntimeInfo;
import com.lorretec.easymi.was.webruntime.ParcelableMap;
import com.lorretec.eweixin.portal.contact.PersonInfoForPlugin;
import com.lorretec.eweixin.portal.vpn.VPNInfo;

// 引擎服务（主进程）提供给应用进程的接口
interface EasyMIAIDL {
    // 传输
    void pauseDownload(String appID, String url);
    void pauseUpload(String appID, String url);
    void stopDownload(String appID, String url);
    void stopUpload(String appID, String url);
    void startUpload(String appID, String url, String savePath, int flag);
    void startDownload(String appID, String url, String savePath, int flag, String cookie, boolean inFileManageFlag);
    int[] getTaskFinishPart(String appID, String url);
    void downloadApp(String appID, String appVer, int appType);

    // 会话与用户
    void syncSessionCookies(in ParcelableMap sessionCookies);
    ParcelableMap getOauthCookie();
    int getCurrentNetType();
    User getCurrentUser();
    ParcelableMap getUserToken();
    String getMatchUrlToken(String url);
    boolean isSSOTokenReady();
    boolean getClearCookieWhenAppStart();
    void saveClearCookieWhenAppStart(boolean need);

    // 应用运行
    AppRuntimeInfo getAppRuntimeInfoByCode(String appCode);
    AppRuntimeInfo getAppRuntimeInfo(String appID);
    void notifyAppStart(String appID, String processId, AppProcessCallBack caller);
    void notifyAppExit(String appID, boolean isKill, boolean logoutCurrUser);
    void notifyAppPause(String appID);
    void notifyAppResume(String appID);
    void callApp(String sourceAppID, String command, in ParcelableMap callArgs, String pageID);
    void startApp(String appID);
    void killApp(String appID);
    void killAllApp();
    String[] getRunningApps();
    boolean captureAppScreen(String appID, int width, int height, String pictureFilepath);
    void notifyAppServiceStart(AppServiceCallBack callback);
    void transferResultData(String appID, in ParcelableMap args);
    void aidlPluginCall(String appID, String callbackID, String pluginName, String method, in ParcelableMap callArgs);
    void updateAppBadge(String appID, int num);
    int getAppBadge(String appID);

    // 消息、通讯录、收藏
    SendMessageResp sendMessage(String url, in byte[] message, String method, String appId, in ParcelableMap cookie);
    boolean sendMsgForward(in List<ShareCardMember> memberList, in List<ShareCardSessionMessage> msgList);
    List<PersonInfoForPlugin> getContactorDetail(in int[] ids);
    void chooseContactors(String appID, String callbackID, in List<String> initIdList, boolean isSticky, int maxCount);
    void doCollectMsg(in ShareCardSessionMessage shareMsg, String appId);
    void registerCollectListener(OnCollectResultListener listener);
    void unregisterCollectListener(OnCollectResultListener listener);

    // 其它
    String[] getClockTime();
    String getSkinResPath(String name);
    boolean isUrlReliable(String url);
    void addReliableHttpsUrl(String url);
    String getGlobalConfig(String configName);
    void updateVPNConfig(in VPNInfo info);
    VPNInfo getVPNConfig();
    void notifyMainProcessConnectVPN();
    int getVPNConnectStatus();
    void doVPNLogin(String appID, in ParcelableMap args);
}
