package com.lorretec.easymi.aidl;

import KK.EMessageSessionType;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.selnotix.sangfor.SangforManager;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.EngineService;
import com.lorretec.easymi.engine.ProcessTransferSender;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.message.SendMessageResp;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.clock.Clock;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.easymi.was.app.AppManager;
import com.lorretec.easymi.was.app.AppRuntimeInfo;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginManager;
import com.lorretec.easymi.was.webruntime.ParcelableMap;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.easymi.was.webruntime.WasEngine;
import com.lorretec.easymi.was.webruntime.WasWebview;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSessionMessage;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.contact.PersonInfoForPlugin;
import com.lorretec.eweixin.portal.skin.SkinResManager;
import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.lorretec.eweixin.portalUI.contact.ChooseUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class AidlManager {
    private static final String TAG = "AidlManager";

    private EasyMIAIDL easyMIAIDL;
    private Context context;
    private TransferCaller transferCaller;
    private Hashtable<String, ChooseCallBack> callbackMap = new Hashtable<>();
    private ServiceConnection serConn;
    private WasEngine wasEngine;
    private AIDLBindCallback bindCB;
    private Map<String, AIDLPluginCallHolder> aidlCallbackMap = new Hashtable<>();
    private OnCollectResultListener.Stub mListener;
    private RemoteCallbackList<OnCollectResultListener> mListenerList = new RemoteCallbackList<>();

    public AidlManager() {
        if (EasyMIApplication.atMainProcess) {
            // In the main process the calls are served directly, without binding
            easyMIAIDL = new EasyMIAIDL() {
                @Override
                public AppRuntimeInfo getAppRuntimeInfoByCode(String appCode) throws RemoteException {
                    return AppManager.getInstance().getAppRuntimeInfoByCode(appCode);
                }

                @Override
                public IBinder asBinder() {
                    return null;
                }

                @Override
                public AppRuntimeInfo getAppRuntimeInfo(String appId) throws RemoteException {
                    return AppManager.getInstance().getAppRuntimeInfo(appId);
                }

                @Override
                public int getCurrentNetType() throws RemoteException {
                    return (UserModule.getInstance().getUserState() == User.UserState.ONLINE_LOGIN) ? 1 : 0;
                }

                @Override
                public User getCurrentUser() throws RemoteException {
                    return UserManager.getInstance().getCurrUser();
                }

                @Override
                public void notifyAppStart(String appID, String processId, AppProcessCallBack caller) throws RemoteException {
                    Was.getInstance().notifyAppStart(wasEngine.getAppIDAssociateWithWas(), processId, caller);
                }

                @Override
                public void notifyAppExit(String appID,boolean isKill,boolean logoutCurrUser) throws RemoteException {
                    Was.getInstance().notifyAppExited(wasEngine.getAppIDAssociateWithWas(), isKill, logoutCurrUser);
                }

                @Override
                public void notifyAppPause(String appID) throws RemoteException {
                    Was.getInstance().notifyAppPaused(wasEngine.getAppIDAssociateWithWas());
                }

                @Override
                public void notifyAppResume(String appID) throws RemoteException {
                    Was.getInstance().notifyAppResume(wasEngine.getAppIDAssociateWithWas());
                }

                @Override
                public void callApp(String sourceAppID, String command, ParcelableMap callArgs, String pageID) throws RemoteException {
                    Was.getInstance().callApp(sourceAppID, command, callArgs == null ? null : callArgs.getArgs(), pageID);
                }

                @Override
                public void startApp(String appID) {
                    Was.getInstance().loadApp(wasEngine.getAppIDAssociateWithWas());
                }

                @Override
                public void killApp(String appID) {
                    Was.getInstance().killApp(wasEngine.getAppIDAssociateWithWas());
                }

                @Override
                public void killAllApp() {
                    Was.getInstance().killAllApp();
                }

                @Override
                public SendMessageResp sendMessage(String url, byte[] message, String method, String appId, ParcelableMap cookie)
                    throws RemoteException {
                    return DEngineInterface.getInstance().getMessageManager().sendMessage(url, message, method, appId, cookie.getArgs());
                }

                @Override
                public void updateAppBadge(String appID, int num) throws RemoteException {
                    AppModule.getInstance().updateAppBadge(appID, num);
                }

                @Override
                public int getAppBadge(String appID) throws RemoteException {
                    App app = AppModule.getInstance().getApp(appID);
                    int num = -1;
                    if (app != null) {
                        num = app.getBadge();
                    }
                    return num;
                }

                @Override
                public void notifyAppServiceStart(AppServiceCallBack callback) throws RemoteException {
                }

                @Override
                public String[] getRunningApps() {
                    return Was.getInstance().getRunningApps();
                }

                @Override
                public boolean captureAppScreen(String appID, int width, int height, String pictureFilepath) {
                    return Was.getInstance().captureAppScreen(wasEngine.getAppIDAssociateWithWas(),width,height,pictureFilepath);
                }

                @Override
                public void startDownload(String appID, String url, String savePath, int flag, String cookie, boolean inFileManageFlag)
                    throws RemoteException {
                    ProcessTransferSender.getInstance().startDownLoad(appID, url, savePath, flag, cookie,inFileManageFlag);
                }

                @Override
                public void startUpload(String appID, String url, String savePath, int flag) throws RemoteException {
                    ProcessTransferSender.getInstance().startUpLoad(appID, url, savePath, flag);
                }

                @Override
                public void pauseDownload(String appID, String url) throws RemoteException {
                    TransferManager.getInstance().pauseDownloadAppRes(appID, url, null);
                }

                @Override
                public void downloadApp(String appID, String appVer, int appType) throws RemoteException {
                   ProcessTransferSender.getInstance().downloadApp(appID, appVer, appType);
                }

                @Override
                public void pauseUpload(String appID, String url) throws RemoteException {
                    TransferManager.getInstance().pauseUploadAppRes(appID, url, null);
                }

                @Override
                public int[] getTaskFinishPart(String appID, String url) throws RemoteException {
                    return TransferManager.getInstance().getFileTaskFinishPart(appID, url);
                }

                @Override
                public void stopDownload(String appID, String url) throws RemoteException {
                    TransferManager.getInstance().stopDownloadAppRes(appID, url, null);
                }

                @Override
                public void stopUpload(String appID, String url) throws RemoteException {
                    TransferManager.getInstance().stopUploadAppRes(appID, url, null);
                }

                @Override
                public String[] getClockTime() throws RemoteException {
                    String clockID = Clock.getInstance().getID();
                    String now = String.valueOf(Clock.getInstance().now());

                    return new String[]{clockID, now};
                }

                @Override
                public ParcelableMap getUserToken() throws RemoteException {
                    Map<String,String> tokens =  UserManager.getInstance().getUserTokens();
                    ParcelableMap map = new ParcelableMap(tokens);
                    return map;
                }

                @Override
                public boolean sendMsgForward(List<ShareCardMember> memberList,List<ShareCardSessionMessage> msgList)
                    throws RemoteException {

                    for (ShareCardMember member : memberList) {
                        for (ShareCardSessionMessage message : msgList) {
                            Log.debug(TAG, "memberID=" + member.memberID + " messageType=" + message.iEContentType + " msgContent="
                                    + message.content);
                        }
                    }

                    final List<ChatSessionMessage> MSGList = new ArrayList<ChatSessionMessage>();

                    for(ShareCardSessionMessage curMsg : msgList){

                        String stringJson = curMsg.content;

                        for(int i=0;i<memberList.size();i++){
                            ShareCardMember member = memberList.get(i);
                            member.type = member.getChatGroupMemberType(member.iChatGroupMemberType);
                            EMessageSessionType forwardSessionType = EMessageSessionType.P2P;
                            if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON) {
                                forwardSessionType = EMessageSessionType.P2P;
                            } else if (member.type == ChatGroupMember.ChatGroupMemberType.GROUP) {
                                forwardSessionType = EMessageSessionType.Group;
                            } else if (member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS) {
                                forwardSessionType = EMessageSessionType.Discuss;
                            }

                            ChatModule.getInstance().startChatSession(forwardSessionType, member.memberID,
                                    member.name, false); // 开启一个会话
                            ChatSessionMessage newMsg = ChatModule.getInstance().createMessage(forwardSessionType, member.memberID, curMsg.getEContentType(curMsg.iEContentType),
                                    stringJson, 0); // 入库

                            ChatSessionMessage MSG =ChatModule.getInstance().getMessageByLocaMsgIDX(newMsg.localSessionId, newMsg.localMsgID);

                            MSGList.add(MSG);
                        }
                    }
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            //发送
                            for (int i=0;i<MSGList.size();i++) {
                                ChatSessionMessage msg = MSGList.get(i);
                                Log.error(TAG, "ChatSessionMessage = " + msg.toString());
                                int result = ChatModule.getInstance().sendChatMessage(msg);
                                Log.error(TAG, "result = " + result);
                            }
                        }
                    }).start();
                    return true;
                }

                private String buildDeptPath(HashMap<Integer, DeptInfo> deptCache, DeptInfo deptInfo) {
                  String deptPath = null;
                  DeptInfo currDept = deptInfo;
                  while(currDept != null) {
                      if(deptPath == null){
                          deptPath = currDept.departmentName;
                      }else {
                          deptPath = currDept.departmentName + "\u0003" + deptPath;
                      }
                      currDept = this.getDeptFromCacheAndDB(deptCache, currDept.parentID);
                  }
                  return deptPath;
                }

                private DeptInfo getDeptFromCacheAndDB(HashMap<Integer, DeptInfo> deptCache, int deptID) {
                    DeptInfo deptInfo = deptCache.get(deptID);
                    if(deptInfo == null){
                        deptInfo = ContactModule.getInstance().getDepartment(deptID);
                        if(deptInfo != null){
                            deptCache.put(deptInfo.departmentID, deptInfo);
                        }
                    }
                    return deptInfo;
                }

                @Override
                public List<PersonInfoForPlugin> getContactorDetail(int[] ids) throws RemoteException {
                    List<PersonInfoForPlugin> list = new ArrayList<>();
                    HashMap<Integer,DeptInfo> deptCache = new HashMap<Integer, DeptInfo>();

                    for (int id : ids) {
                        PersonInfo info = ContactModule.getInstance().getPerson(id);
                        if (info != null) {
                            int deptID = info.departmentID;
                            DeptInfo deptInfo = this.getDeptFromCacheAndDB(deptCache, deptID);
                            String deptPath = this.buildDeptPath(deptCache, deptInfo);

                            PersonInfoForPlugin returnInfo = new PersonInfoForPlugin();
                            returnInfo.id = info.userID;
                            returnInfo.name = info.userName;
                            returnInfo.depart = (deptInfo == null ? "" : deptInfo.departmentName);
                            returnInfo.mobile = info.phone;
                            returnInfo.email = info.email;
                            returnInfo.loginName = info.loginName;
                            if(deptPath == null){deptPath = "";}
                            returnInfo.deptPath = deptPath;

                            list.add(returnInfo);
                        }
                    }

                    return list;
                }

                @Override
                public void chooseContactors(String appID, String callbackID, List<String> initIdList, boolean isSticky, int maxCount)
                    throws RemoteException {
                    ArrayList<ChatGroupMember> initList = new ArrayList<>();
                    if (initIdList != null) {
                        for (String idStr : initIdList) {
                            int id = Integer.parseInt(idStr);
                            PersonInfo info = ContactModule.getInstance().getPerson(id);
                            ChatGroupMember member = new ChatGroupMember();
                            member.memberID = id;
                            if (info == null) {
                                member.name = "";
                            } else {
                                member.name = info.userName;
                            }
                            member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                            initList.add(member);
                        }
                    }

                    ChooseUtil.getInstance().choosePerson(context, initList, isSticky, maxCount);

                    ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback() {
                        @Override
                        public void onChooseResult(List<ChatGroupMember> memberList) {
                            ChooseUtil.getInstance().removeCallBack(this);
                            if (memberList != null && memberList.size() != 0) {
                                ArrayList<PersonInfoForPlugin> resulList = new ArrayList<PersonInfoForPlugin>();
                                HashMap<Integer, DeptInfo> deptCache = new HashMap<Integer, DeptInfo>();
                                for (ChatGroupMember member : memberList) {
                                    PersonInfo p = ContactModule.getInstance().getPerson(member.memberID);
                                    if (p != null) {
                                        int deptID = p.departmentID;
                                        DeptInfo deptInfo = getDeptFromCacheAndDB(deptCache, deptID);
                                        String deptPath = buildDeptPath(deptCache, deptInfo);

                                        PersonInfoForPlugin returnInfo = new PersonInfoForPlugin();
                                        returnInfo.id = p.userID;
                                        returnInfo.name = p.userName;
                                        returnInfo.depart = (deptInfo == null ? "" : deptInfo.departmentName);
                                        returnInfo.mobile = p.phone;
                                        returnInfo.email = p.email;
                                        returnInfo.loginName = p.loginName;
                                        returnInfo.signature = p.signature;    //签名
                                        returnInfo.position = p.position;    //职位
                                        if(deptPath == null){deptPath = "";}
                                        returnInfo.deptPath = deptPath;

                                        resulList.add(returnInfo);
                                    }
                                }
                                Was.getInstance().onChooseContactsResult(wasEngine.getAppIDAssociateWithWas(), callbackID, resulList);
                            }else{
                                ArrayList<PersonInfoForPlugin> resulList = new ArrayList<PersonInfoForPlugin>();
                                Was.getInstance()
                                        .onChooseContactsResult(wasEngine.getAppIDAssociateWithWas(), callbackID, resulList);
                            }
                        }
                    });
                }

                @Override
                public String getSkinResPath(String name) throws RemoteException {
                    return SkinResManager.getInstance().getSkinResAbsolutePath(name);
                }

                @Override
                public boolean isUrlReliable(String url) throws RemoteException {
                    return ConfigManager.getInstance().isUrlReliable(url);
                }

                @Override
                public void addReliableHttpsUrl(String url) throws RemoteException {
                    ConfigManager.getInstance().addReliableHttpsUrl(url);
                }

                @Override
                public String getGlobalConfig(String configName) throws RemoteException {
                    String v = ConfigManager.getInstance().getGlobalConfig(configName);
                    return v;
                }

                @Override
                public void aidlPluginCall(String appID, String callbackID, String pluginName, String method,
                                           ParcelableMap callArgs) throws RemoteException {
                    PluginManager.getInstance().aidlExec(wasEngine.getAppIDAssociateWithWas(),callbackID, pluginName, method, callArgs);
                }

                @Override
                public void updateVPNConfig(VPNInfo info) throws RemoteException {
                    VPNModule.getInstance().updateVPNConfig(info);
                }

                @Override
                public VPNInfo getVPNConfig() throws RemoteException {
                    return VPNModule.getInstance().getVPNConfig();
                }

                @Override
                public void notifyMainProcessConnectVPN() throws RemoteException {
                }

                @Override
                public ParcelableMap getOauthCookie() throws RemoteException {
                    ParcelableMap cookie = null;
                    String auth_url = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_auth_url", "");
                    auth_url = HttpUtil.getHostString(auth_url);
                    String cookieStr = UserModule.getInstance().getOauthCookies(context);
                    if (!TextUtils.isEmpty(cookieStr)) {
                        cookie = new ParcelableMap();
                        cookie.put(auth_url, cookieStr);
                    }
                    return cookie;
                }

                @Override
                public void syncSessionCookies(ParcelableMap m) throws RemoteException {
                    if (m == null) {
                        return;
                    }
                    Map<String, String> cookies = m.getArgs();
                    if (cookies == null) {
                        return;
                    }
                    String auth_url = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_auth_url", "");
                    auth_url = HttpUtil.getHostString(auth_url);
                    String cookieStr = cookies.get(auth_url);
                    if (!TextUtils.isEmpty(cookieStr)) {
                        UserModule.getInstance().saveOauthCookies(context, cookieStr);
                        Log.error("FuckingCookie", "同步到主进程里的cookie字符串 >> " + cookieStr.length());
                    }
                }

                @Override
                public void doCollectMsg(ShareCardSessionMessage shareMsg, String appId) throws RemoteException {
                    CollectModule.getInstance().doCollectMsg(shareMsg, appId);
                }

                @Override
                public void registerCollectListener(OnCollectResultListener listener) throws RemoteException {
                    mListenerList.register(listener);
                }

                @Override
                public void unregisterCollectListener(OnCollectResultListener listener) throws RemoteException {
                    mListenerList.unregister(listener);
                }

                @Override
                public String getMatchUrlToken(String url) throws RemoteException {
                    return UserManager.getInstance().getMatchUrlToken(url);
                }

                @Override
                public boolean isSSOTokenReady() throws RemoteException {
                    return !UserManager.getInstance().tokenNeedRefresh();
                }

                @Override
                public void transferResultData(String appID, ParcelableMap args) throws RemoteException {
                    Log.debug(TAG, "transferResultData");
                    Was.getInstance().putAppResultData(wasEngine.getAppIDAssociateWithWas(), args.getArgs());
                }

                @Override
                public boolean getClearCookieWhenAppStart() throws RemoteException {
                    return DeviceManager.getInstance().getClearCookieWhenAppStart();
                }

                @Override
                public void saveClearCookieWhenAppStart(boolean need) throws RemoteException {
                    DeviceManager.getInstance().saveClearCookieWhenAppStart(need);
                }

                @Override
                public int getVPNConnectStatus() throws RemoteException {
                    return VPNModule.getInstance().getVPNConnectStatus();
                }

                @Override
                public void doVPNLogin(final String appID, ParcelableMap args) throws RemoteException {
                    Log.debug(TAG, "aidl -- doVPNLogin");
                    Map<String, String> map = args.getArgs();
                    String ipAddress = map.get("vpn_ipAddress");
                    String port = map.get("vpn_port");
                    String loginName = map.get("vpn_loginName");
                    String password = map.get("vpn_password");
                    Activity context = ActivityManager.getInstance().getCurrActivity();

                    VPNModule.getInstance().vpnLogin(context, ipAddress, port, loginName, password, new SangforManager.OnLoginListener() {
                        @Override
                        public void onLoginFailed(int errorCode, String errorStr) {
                            Log.debug(TAG, "aidl -- onLoginFailed(" + errorCode + "," + errorStr + ")");
                            BroadcastSender.getInstance().sendOnVpnLoginCallbackBC(appID, errorCode, errorStr);
                        }

                        @Override
                        public void onLoginProcess(int nextAuthType) {
                            Log.info(TAG, "onLoginProcess(" + nextAuthType + ")");
                        }

                        @Override
                        public void onLoginSuccess() {
                            Log.debug(TAG, "aidl -- onLoginSuccess");
                            BroadcastSender.getInstance().sendOnVpnLoginCallbackBC(appID, 0, "");
                        }
                    });
                }
            };
        } else {
            serConn = new ServiceConnection() {
                @Override
                public void onServiceConnected(ComponentName name, IBinder service) {
                    Log.debug(TAG, "onServiceConnected()");
                    easyMIAIDL = EasyMIAIDL.Stub.asInterface(service);
                    if (bindCB != null) {
                        bindCB.notifyBindResult(true);
                    }
                }

                @Override
                public void onServiceDisconnected(ComponentName name) {
                    Log.debug(TAG, "onServiceDisconnected() called");
                    easyMIAIDL = null;
                }
            };
        }
    }

    public void setWasEngine(WasEngine wasEngine) {
        this.wasEngine = wasEngine;
    }

    public int startDownLoad(String appID, String url, String savePath, int execFlag, String cookie, boolean inFileManageFlag, TransferCallBack callBack) {
        int result = 0;

        if (getCurrentNetType() == 1){
            transferCaller.setAppID(appID);
            String taskID = appID + "_" + url;
            transferCaller.addRelation(taskID, callBack);
            try {
                easyMIAIDL.startDownload(appID, url, savePath, execFlag, cookie, inFileManageFlag);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            result = -1;
        }

        return result;
    }

    public void startDownloadApp(String appId, String appVersion, int appType, TransferCallBack callBack) {
        if (getCurrentNetType() == 1) {
            transferCaller.setAppID(appId);
            String taskID = appId + "_" + appVersion;
            transferCaller.addRelation(taskID, callBack);
            try {
                easyMIAIDL.downloadApp(appId, appVersion, appType);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public int startUpLoad(String appID, String url, String savePath, int flag, TransferCallBack callBack) {
        int result = 0;

        if (getCurrentNetType() == 1){
            transferCaller.setAppID(appID);
            String taskID = appID + "_" + url;
            transferCaller.addRelation(taskID, callBack);
            try {
                easyMIAIDL.startUpload(appID, url, savePath, flag);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            result = -1;
        }

        return result;
    }

    public void pauseDownLoad(String appId, String url) {
        try {
            easyMIAIDL.pauseDownload(appId, url);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void pauseUpLoad(String appId, String url) {
        try {
            easyMIAIDL.pauseUpload(appId, url);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void stopDownLoad(String appId, String url) {
        try {
            easyMIAIDL.stopDownload(appId, url);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void stopUpLoad(String appId, String url) {
        try {
            easyMIAIDL.stopUpload(appId, url);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    private AppProcessCallBack caller = new AppProcessCallBack.Stub() {
        @Override
        public void captureAppScreen(int width, int height, String pictureFilepath) throws RemoteException {
            try {
                wasEngine.captureAppScreen(width, height, pictureFilepath);
            } catch (IOException ex) {
                Log.error(TAG, "", ex);
            }
        }

        @Override
        public void killApp() throws RemoteException {
            wasEngine.postCommand(3,null);
        }

        @Override
        public void pauseApp() throws RemoteException {
            wasEngine.pauseApp();
        }

        @Override
        public void sendPushMessage2App(ParcelableMap msg) throws RemoteException {
            wasEngine.sendPushMsg2App(msg.getArgs());
        }

        @Override
        public String getAppLogFilePath() {
            return wasEngine.getAppLogFilePath();
        }

        @Override
        public void sendAppUri(Uri uri) throws RemoteException {
            wasEngine.sendAppUri(uri);

        }

        @Override
        public void onChooseContactsResult(String appID, String callbackID, List<PersonInfoForPlugin> ResultList) throws RemoteException {
            String key = wasEngine.getAppID() + "_" + callbackID;
            ChooseCallBack callback = callbackMap.get(key);

            callback.callBack(ResultList);

            callbackMap.remove(key);
        }

        @Override
        public void aidlPluginCallback(String appID, String callbackID, int retCode, String errMsg,String resultStr) throws RemoteException {
            String callKey = wasEngine.getAppID() + "_" + callbackID;
            AIDLPluginCallHolder holder = aidlCallbackMap.remove(callKey);
            if (holder == null) {
                Log.error(TAG,"AIDL Plugin Call["+callKey+"] is not existed.");
                return;
            }
            Plugin plugin = holder.plugin;
            WasWebview webview = holder.webview;

            if (retCode != 0) {
                plugin.sendError(callbackID, retCode, errMsg, webview);
            }else {
                plugin.sendResult(callbackID, resultStr, webview,false);
            }
        }

        @Override
        public String convertProxyUri(String path) throws RemoteException {
            return wasEngine.convertProxyUri(path);
        }

        @Override
        public boolean fireEvent(String eventName, ParcelableMap eventData) throws RemoteException {
            return wasEngine.fireEvent(eventName, eventData.getArgs());
        }
    };

    public void init(Context context, AIDLBindCallback bindCB) {
        Log.error(TAG, "AidlInitor()");
        this.context = context;
        this.bindCB = bindCB;

        if (!EasyMIApplication.atMainProcess) {
            Intent service = new Intent(context, EngineService.class);
            context.bindService(service, serConn, Context.BIND_AUTO_CREATE);
        }

        transferCaller = new TransferCaller();
        IntentFilter filter = new IntentFilter();
        filter.addAction("onProgress");
        filter.addAction("onFinish");
        filter.addAction("onPause");
        filter.addAction("onStop");
        filter.addAction("onFailed");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(transferCaller, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(transferCaller, filter);
        }
    }

    public void doCollectMsg(ShareCardSessionMessage shareMsg, String appId) {
        try {
            easyMIAIDL.doCollectMsg(shareMsg, appId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void registerCollectListener(OnCollectResultListener listener) {
        try {
            easyMIAIDL.registerCollectListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void unregisterCollectListener(OnCollectResultListener listener) {
        try {
            easyMIAIDL.unregisterCollectListener(listener);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isInited() {
        return context != null;
    }

    public void destroy() {
        if (isInited()) {
            easyMIAIDL = null;
            if(!EasyMIApplication.atMainProcess){
                context.unbindService(serConn);
            }
            context.unregisterReceiver(transferCaller);
            context = null;
        }
    }

    public int getCurrentNetType() {
        Log.error(TAG, "getCurrentNetType(" + this + ")");
        int netType = 0;
        try {
            netType = easyMIAIDL.getCurrentNetType();
        } catch (Exception ex) {
            Log.error(TAG, "", ex);
        }
        return netType;
    }

    public AppRuntimeInfo getAppRuntimeInfo(String appId){
        AppRuntimeInfo info = null;
        try {
            info = easyMIAIDL.getAppRuntimeInfo(appId);
        }catch(Exception ex){
            Log.error(TAG, "", ex);
        }
        return info;
    }

    public AppRuntimeInfo getAppRuntimeInfoByCode(String appCode){
        AppRuntimeInfo info = null;
        try {
            info = easyMIAIDL.getAppRuntimeInfoByCode(appCode);
        }catch(Exception ex){
            Log.error(TAG, "", ex);
        }
        return info;
    }



    public User getUser() {
        User user = null;
        try {
            user = easyMIAIDL.getCurrentUser();
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }

        return user;
    }

    public void notifyAppStart(String appID,String processId) {
        Log.debug(TAG, "notifyAppStart(appID> " + appID + ", processId>" + processId);
        try {
            easyMIAIDL.notifyAppStart(appID,processId, caller);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    public void notifyAppExit(String appID,boolean isKill,boolean logoutCurrUser){
        Log.error(TAG,"notifyAppExit....");
        try {
            easyMIAIDL.notifyAppExit(appID,isKill,logoutCurrUser);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    public void notifyAppPause(String appID) {
        try {
            easyMIAIDL.notifyAppPause(appID);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    public void notifyAppResume(String appID) {
        try {
            easyMIAIDL.notifyAppResume(appID);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    public void notifyAppServiceStart(AppServiceCallBack callback) {
        try {
            easyMIAIDL.notifyAppServiceStart(callback);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    public void callApp(String sourceAppID,String command,Map<String,String> callArgs,String pageID){
        try {
            ParcelableMap args = null;
            if(callArgs != null){
                args = new ParcelableMap(callArgs);
            }
            easyMIAIDL.callApp(sourceAppID,command, args,pageID);
        }catch(Exception ex){
            Log.error(TAG, "", ex);
        }
    }

    public void transferResultData(String sourceAppID,Map<String,String> callArgs){
        try {
            ParcelableMap args = null;
            if(callArgs != null){
                args = new ParcelableMap(callArgs);
            }
            easyMIAIDL.transferResultData(sourceAppID, args);
        }catch(Exception ex){
            Log.error(TAG, "", ex);
        }
    }

    public void startApp(String appID) {
       try{
           easyMIAIDL.startApp(appID);
       }catch(Exception e){
           Log.error(TAG, "", e);
       }
    }

    public void killApp(String appID) {
       try{
           easyMIAIDL.killApp(appID);
       }catch(Exception e){
           Log.error(TAG, "", e);
       }
    }

    public void killAllApp() {
        try{
            easyMIAIDL.killAllApp();
        }catch(Exception e){
            Log.error(TAG, "", e);
        }
    }

    public SendMessageResp sendMessage(String url,byte[] message,String method,String appId,Map<String,String> cookie){
        Log.error(TAG, "sendMessage(" + url + "," + message + "," + method + "," + appId + ")");

        SendMessageResp r = null;
        try{
            ParcelableMap args = new ParcelableMap(cookie);
            r = easyMIAIDL.sendMessage(url, message, method, appId,args);
        }catch(Exception e){
            Log.error(TAG, "", e);
            r = new SendMessageResp();
            r.retCode = -2;
            r.errMsg = e.getMessage();
        }

        return r;
    }

    public void updateAppBadge(String appID, int num) {
       try{
           easyMIAIDL.updateAppBadge(appID,num);
       }catch(Exception e){
           Log.error(TAG, "", e);
       }
    }

    public int getAppBadge(String appID) {
        int result = -1;
       try{
           result = easyMIAIDL.getAppBadge(appID);
       }catch(Exception e){
           Log.error(TAG, "", e);
       }
       return result;
    }

    public String[] getRunningApps(){
        String[] result = null;
        try {
            result = easyMIAIDL.getRunningApps();
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return result;
    }

    public boolean captureAppScreen(String appID,int width,int height,String pictureFilepath){
        boolean result = false;
        try{
            result = easyMIAIDL.captureAppScreen(appID,width, height, pictureFilepath);
        }catch(Exception e){
            Log.error(TAG, "", e);
        }
        return result;
     }

    public int[] getTaskFinishPart(String appID, String url) {
        int[] result = {-1, 0};

        try {
            result = easyMIAIDL.getTaskFinishPart(appID, url);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return result;
    }

    public String[] getClockTime() {
        String[] clockTime = null;
        try {
            clockTime = easyMIAIDL.getClockTime();
        } catch (Exception ex) {
            Log.error(TAG, "", ex);
        }
        return clockTime;
    }

    public Map<String, String> getUserTokens() {
        Map<String, String> args = null;
        try {
            ParcelableMap map = easyMIAIDL.getUserToken();
            args = map.getArgs();
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }

        return args;
    }

    /**
     * 发送消息转发
     */
    public boolean sendMsgForward(List<ShareCardMember> shareCardMemberList,List<ShareCardSessionMessage> shareMsgList){
       boolean result = false;
       try{
           result = easyMIAIDL.sendMsgForward(shareCardMemberList,shareMsgList);
       }catch(Exception e){
           Log.error(TAG, "", e);
       }
       return result;

    }

    public void chooseContactors(String appID, String callbackID, List<String> initIdList, boolean isSticky, int maxCount, ChooseCallBack callBack) {
        try {
            String key = appID + "_" + callbackID;
            this.callbackMap.put(key, callBack);
            easyMIAIDL.chooseContactors(appID, callbackID, initIdList, isSticky, maxCount);
        } catch (Exception ex) {
            Log.error(TAG, "", ex);
        }
    }

    /**
     * 通过人员id的数据，获得到人员相关信息
     */
    public List<PersonInfoForPlugin> getContactorDetail(int[] ids) {
        List<PersonInfoForPlugin> contactorDetail = null;
        try {
            contactorDetail = easyMIAIDL.getContactorDetail(ids);
        } catch (Exception ex) {
            Log.error(TAG, "", ex);
        }

        return contactorDetail;
    }

    /**
     * 获得皮肤的路径
     */
    public String getSkinResPath(String name) {
       String path = "";
       try{
           path = easyMIAIDL.getSkinResPath(name);
       }catch (RemoteException e){
           e.printStackTrace();
            Log.error(TAG, "", e);
       }

       return path;
    }

    public boolean isUrlReliable(String url) {
        boolean flag = false;
        try{
            flag = easyMIAIDL.isUrlReliable(url);
        }catch(RemoteException e){
            e.printStackTrace();
            Log.error(TAG, "", e);
        }
        return flag;
    }

    public void addReliableHttpsUrl(String url) {
        try{
            easyMIAIDL.addReliableHttpsUrl(url);
        }catch(RemoteException e){
            e.printStackTrace();
            Log.error(TAG, "", e);
        }
    }

    public void updateVPNConfig(VPNInfo info){
        try{
            easyMIAIDL.updateVPNConfig(info);
        }catch(RemoteException e){
            e.printStackTrace();
            Log.error(TAG, "", e);
        }
    }

    public VPNInfo getVPNConfig(){
        VPNInfo vpnConfig = null;
        try{
            vpnConfig = easyMIAIDL.getVPNConfig();
        }catch(RemoteException e){
            e.printStackTrace();
            Log.error(TAG, "", e);
        }
        return vpnConfig;
    }

    /**
     * Plugin时候
     */
    public void aidlPluginCall(Plugin plugin,String callbackID,WasWebview webview, String appID, String pluginName,
                               String method, Map<String,String> args) {
         try {
             AIDLPluginCallHolder holder = new AIDLPluginCallHolder();
             holder.plugin = plugin;
             holder.webview = webview;
             String callKey = appID + "_" + callbackID;
             this.aidlCallbackMap.put(callKey, holder);

             ParcelableMap callArgs = new ParcelableMap(args);
             easyMIAIDL.aidlPluginCall(appID, callbackID, pluginName, method, callArgs);
             //同步回调参数
             args.putAll(callArgs.getArgs());
         }catch(Exception e){
             Log.error(TAG, "", e);
             plugin.sendError(callbackID, 999,e,webview);
         }
    }

    public String getGlobalConfig(String configName) {
        String s = null;
        try {
            if (easyMIAIDL == null) {
                s = ConfigManager.getInstance().getGlobalConfig(configName);
            } else
                s = easyMIAIDL.getGlobalConfig(configName);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return s;
    }

    public void notifyMainProcessConnectVPN() {
        try {
            easyMIAIDL.notifyMainProcessConnectVPN();
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    public ParcelableMap getOauthCookie() {
        ParcelableMap oauthCookie = null;
        try {
            oauthCookie = easyMIAIDL.getOauthCookie();
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return oauthCookie;
    }

    public void syncSessionCookies(ParcelableMap m) {
        try {
            easyMIAIDL.syncSessionCookies(m);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    public String getMatchUrlToken(String url) {
        String matchUrlToken = null;
        try {
            matchUrlToken = easyMIAIDL.getMatchUrlToken(url);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return matchUrlToken;
    }

    public boolean isSSOTokenReady() {
        boolean ssoTokenReady = false;
        try {
            ssoTokenReady = easyMIAIDL.isSSOTokenReady();
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
        return ssoTokenReady;
    }

    public boolean getClearCookieWhenAppStart(){
        boolean isNeedClear = false;
        try {
            isNeedClear = easyMIAIDL.getClearCookieWhenAppStart();
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }

        return isNeedClear;
    }

    public void saveClearCookieWhenAppStart(boolean need){
        try {
            easyMIAIDL.saveClearCookieWhenAppStart(need);
        } catch (Exception e) {
            Log.error(TAG, "", e);
        }
    }

    public int getVPNConnectStatus(){
       int vpnConnectStatus = -1;
        try {
            vpnConnectStatus = easyMIAIDL.getVPNConnectStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.error(TAG, "", e);

        }
        return vpnConnectStatus;
    }

    public void doVPNLogin(String appId, String ipAddress, String port, String loginName, String password,String appActivityName){
        try {
            ParcelableMap args = new ParcelableMap();
            args.put("vpn_ipAddress", ipAddress);
            args.put("vpn_port", port);
            args.put("vpn_loginName", loginName);
            args.put("vpn_password", password);
            args.put("appActivityName", appActivityName);
            easyMIAIDL.doVPNLogin(appId, args);
        } catch (RemoteException e) {
            e.printStackTrace();
            Log.error(TAG, "", e);
        }

    }

    public class TransferCaller extends BroadcastReceiver {
        private Hashtable<String, TransferCallBack> relationMap = new Hashtable<>();
        private String appId;

        public void addRelation(String taskID, TransferCallBack callBack) {
            this.relationMap.put(taskID, callBack);
        }

        public void setAppID(String appID) {
            this.appId = appID;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String intentAppId = intent.getStringExtra("appID");
            if (intentAppId == null || !intentAppId.equals(appId)){
                return;
            }

            String taskID = intent.getStringExtra("taskID");
            TransferCallBack cb = this.relationMap.get(taskID);
            if(taskID == null || cb == null){
                return;
            }

            String action = intent.getAction();
            if(action.equals("onProgress")){
                int progress = intent.getIntExtra("progress",0);
                cb.onProgress(taskID, progress);
            } else if(action.equals("onFinish")){
                String path = intent.getStringExtra("path");
                cb.onFinish(taskID, path);
                this.relationMap.remove(taskID);
            } else if(action.equals("onFailed")){
                int errorCode = intent.getIntExtra("errorCode",0);
                String errMsg = intent.getStringExtra("errMsg");
                cb.onFailed(taskID, errorCode, errMsg);
                this.relationMap.remove(taskID);
            } else if(action.equals("onPause")){
                cb.onPause(taskID);
                this.relationMap.remove(taskID);
            }
        }
    }

    public interface ChooseCallBack {
        void callBack(List<PersonInfoForPlugin> resultList);
    }

    public interface AIDLBindCallback {
        void notifyBindResult(boolean ret);
    }

    private static class AIDLPluginCallHolder{
        public Plugin plugin;
        public WasWebview webview;
    }
}
