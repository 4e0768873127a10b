package com.lorretec.easymi.engine;

import KK.EMessageSessionType;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.wifi.WifiManager;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.jrmf360.rplib.R;
import com.selnotix.sangfor.SangforManager;
import com.lorretec.common.activity.ActivityManager;
import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.aidl.AppProcessCallBack;
import com.lorretec.easymi.aidl.AppServiceCallBack;
import com.lorretec.easymi.aidl.EasyMIAIDL;
import com.lorretec.easymi.aidl.OnCollectResultListener;
import com.lorretec.easymi.aidl.ShareCardMember;
import com.lorretec.easymi.aidl.ShareCardSessionMessage;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.message.SendMessageResp;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.clock.Clock;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.portal.user.UserModule;
import com.lorretec.easymi.was.app.AppManager;
import com.lorretec.easymi.was.app.AppRuntimeInfo;
import com.lorretec.easymi.was.plugin.PluginManager;
import com.lorretec.easymi.was.webruntime.ParcelableMap;
import com.lorretec.easymi.was.webruntime.Was;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 引擎服务类，监控communicator的状态，管理各种通讯模块
 * 
 */
public class EngineService extends Service
{
    public static final long DEAMON_WATCHING_PERIOD = 1000 * 5;

    private static final String TAG = "System";

    PowerManager.WakeLock deviceWakeLock;
    WifiManager.WifiLock deviceWifiLock;

    private RemoteCallbackList<OnCollectResultListener> mListenerList = new RemoteCallbackList<OnCollectResultListener>();
    
    @Override
    public IBinder onBind(Intent intent)
    {
        return EasyMIAidl;
    }
    
    private void pauseDownLoad(String appID,String url)
    {
    	TransferManager.getInstance().pauseDownloadAppRes(appID,url, null);
    }
    
    private void pauseUpLoad(String appID,String url)
    {
    	TransferManager.getInstance().pauseUploadAppRes(appID,url, null);
    }
    
    private void stopDownLoad(String appID,String url)
    {
    	TransferManager.getInstance().stopDownloadAppRes(appID,url, null);
    }
    
    private void stopUpLoad(String appID,String url)
    {
    	TransferManager.getInstance().stopUploadAppRes(appID,url, null);
    }

    private EasyMIAIDL.Stub EasyMIAidl = new EasyMIAIDL.Stub() {

        @Override
    	public void pauseDownload(String appID,String url) throws RemoteException
        {
            EngineService.this.pauseDownLoad(appID,url);
        }
    	
        @Override
    	public void pauseUpload(String appID,String url) throws RemoteException
        {
            EngineService.this.pauseUpLoad(appID,url);
        }
    	
        @Override
    	public void stopDownload(String appID,String url) throws RemoteException
        {
            EngineService.this.stopDownLoad(appID,url);
        }
    	
        @Override
    	public void stopUpload(String appID,String url) throws RemoteException
        {
            EngineService.this.stopUpLoad(appID,url);
        }
    	
        @Override
        public void startUpload(String appID, String url, String savePath, int flag) throws RemoteException
        {
        	ProcessTransferSender.getInstance().startUpLoad(appID, url, savePath, flag);
        }

        @Override
        public void startDownload(String appID, String url, String savePath, int flag, String cookie,
                boolean inFileManageFlag) throws RemoteException
        {
            ProcessTransferSender.getInstance().startDownLoad(appID, url, savePath, flag, cookie, inFileManageFlag);
        }

        @Override
        public int[] getTaskFinishPart(String appID, String url) throws RemoteException{
        	return TransferManager.getInstance().getFileTaskFinishPart(appID, url);
        }
        /**
         * 同步状态
         */
        @Override
        public void syncSessionCookies(ParcelableMap sessionCookies) throws RemoteException
        {
        	if(sessionCookies != null){
        		Map<String,String> cookies = sessionCookies.getArgs();
        		if(cookies != null){
        			String auth_url = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_auth_url", ""); 
        			auth_url = HttpUtil.getHostString(auth_url);
        			String cookieStr = cookies.get(auth_url);
        			if(!TextUtils.isEmpty(cookieStr)){
        				UserModule.getInstance().saveOauthCookies(EngineService.this, cookieStr);
        				Log.error("FuckingCookie", "同步到主进程里的cookie字符串 >> length=" + cookieStr.length());
        			}
        		}
        	}
        	
        }
        @Override
        public ParcelableMap getOauthCookie() throws RemoteException
        {
			String auth_url = ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_auth_url", "");
			auth_url = HttpUtil.getHostString(auth_url);
			String cookieStr = UserModule.getInstance().getOauthCookies(EngineService.this);
			ParcelableMap cookie = new ParcelableMap();
			if(!TextUtils.isEmpty(cookieStr)){
				cookie.put(auth_url, cookieStr);
			}
        	return cookie;
        }

        /**
         * 获取app运行信息
         * 
         * @param appCode
         * @return
         */
        @Override
        public AppRuntimeInfo getAppRuntimeInfoByCode(String appCode) throws RemoteException
        {
            return AppManager.getInstance().getAppRuntimeInfoByCode(appCode);
        }
        
        /**
         * 获取app运行信息
         * 
         * @param appID
         * @return
         */
        @Override
        public AppRuntimeInfo getAppRuntimeInfo(String appID) throws RemoteException
        {
            return AppManager.getInstance().getAppRuntimeInfo(appID);
        }

        /**
         * 获取当前网络类型
         * 
         * @return
         */
        @Override
        public int getCurrentNetType() throws RemoteException
        {
            // 1=有网络，0=无网络
            return UserModule.getInstance().getUserState() == User.UserState.ONLINE_LOGIN ? 1 : 0;
        }

        /**
         * 获取当前登录用户
         * 
         * @return
         */
        @Override
        public User getCurrentUser() throws RemoteException
        {
            return UserManager.getInstance().getCurrUser();
        }

        @Override
        public void notifyAppStart(String appID, String processId, AppProcessCallBack caller) throws RemoteException
        {
            Was.getInstance().notifyAppStart(appID, processId, caller);
        }

        @Override
        public void notifyAppExit(String appID, boolean isKill, boolean logoutCurrUser) throws RemoteException
        {
            Was.getInstance().notifyAppExited(appID, isKill, logoutCurrUser);
        }

        @Override
        public void notifyAppPause(String appID) throws RemoteException
        {
            Was.getInstance().notifyAppPaused(appID);
        }

        @Override
        public void notifyAppResume(String appID) throws RemoteException
        {
            Was.getInstance().notifyAppResume(appID);
        }

        @Override
        public void callApp(String sourceAppID, String command, ParcelableMap callArgs, String pageID)
                throws RemoteException
        {
            Was.getInstance().callApp(sourceAppID, command, callArgs == null ? null : callArgs.getArgs(), pageID);
        }

        @Override
        public void startApp(String appID)
        {
            Was.getInstance().loadApp(appID);
        }

        @Override
        public void killApp(String appID)
        {
            Was.getInstance().killApp(appID);
        }

        @Override
        public void killAllApp()
        {
            Was.getInstance().killAllApp();
        }

        /**
         * 发送消息数据给服务端
         * 
         * @param url
         * @param message
         * @param method
         * @param appId
         * @param cookie
         * @return
         */
        @Override
        public SendMessageResp sendMessage(String url, byte[] message, String method, String appId, ParcelableMap cookie)
                throws RemoteException
        {
            return DEngineInterface.getInstance().getMessageManager()
                    .sendMessage(url, message, method, appId, cookie.getArgs());
        }

        @Override
        public void updateAppBadge(String appID, int num) throws RemoteException
        {
            AppModule.getInstance().updateAppBadge(appID, num);
        }

        /**
         * 获取应用 Badge 值
         */
        @Override
        public int getAppBadge(String appID) throws RemoteException
        {
            App app = AppModule.getInstance().getApp(appID);
            int num = -1;
            if (app != null)
            {
                // -1代表找不到这个应用,大于等于0代表此应用的 badge 值.
                num = app.getBadge();
            }
            return num;
        }

        @Override
        public void notifyAppServiceStart(AppServiceCallBack callback) throws RemoteException
        {
            Was.getInstance().notifyAppServiceStart(callback);
        }

        @Override
        public String[] getClockTime() throws RemoteException
        {
            // 返回的String[] 有两项数据，第一个数据是时间id,第二个数据是返回时间
            String clockID = Clock.getInstance().getID();
            String now = String.valueOf(Clock.getInstance().now());
            return new String[] { clockID, now };
        }

        @Override
        public String[] getRunningApps()
        {
            return Was.getInstance().getRunningApps();
        }

        @Override
        public boolean captureAppScreen(String appID, int width, int height, String pictureFilepath)
        {
            return Was.getInstance().captureAppScreen(appID, width, height, pictureFilepath);
        }

        @Override
        public ParcelableMap getUserToken() throws RemoteException
        {
            Map<String, String> token = UserManager.getInstance().getUserTokens();
            ParcelableMap map = new ParcelableMap(token);
            return map;
        }

        @Override
        public boolean sendMsgForward(List<ShareCardMember> memberList, final List<ShareCardSessionMessage> msgList)
                throws RemoteException
        {
        	
            for (ShareCardMember member : memberList)
            {
                for (ShareCardSessionMessage message : msgList)
                {
                    Log.debug(TAG, "memberID=" + member.memberID + " messageType=" + message.iEContentType + " msgContent="
                            + message.content);
                }

            }
            final List<ChatSessionMessage> MSGList = new ArrayList<ChatSessionMessage>();
            for (ShareCardSessionMessage curMsg : msgList)
            {
                // 新建一个消息发出去
                String stringJson = curMsg.content;
                for (int i = 0; i < memberList.size(); i++)
                {
                    ShareCardMember member = memberList.get(i);
                    member.type = member.getChatGroupMemberType(member.iChatGroupMemberType);
                    EMessageSessionType forwardSessionType = EMessageSessionType.P2P;
                    if (member.type == ChatGroupMember.ChatGroupMemberType.PERSON)
                    {
                        forwardSessionType = EMessageSessionType.P2P;
                    }
                    else if (member.type == ChatGroupMember.ChatGroupMemberType.GROUP)
                    {
                        forwardSessionType = EMessageSessionType.Group;
                    }
                    else if (member.type == ChatGroupMember.ChatGroupMemberType.DISCUSS)
                    {
                        forwardSessionType = EMessageSessionType.Discuss;
                    }
                    ChatModule.getInstance().startChatSession(forwardSessionType, member.memberID, member.name, false);
                    final ChatSessionMessage newMsg = ChatModule.getInstance().createMessage(forwardSessionType, member.memberID,
                            curMsg.getEContentType(curMsg.iEContentType), stringJson, 0);
                    ChatSessionMessage MSG = ChatModule.getInstance().getMessageByLocaMsgIDX(newMsg.localSessionId,
                            newMsg.localMsgID);
                    MSGList.add(MSG);

                }
                
            }
			new Thread(new Runnable() {
				@Override
				public void run() {
					for (int i = 0; i < MSGList.size(); i++) {
                        ChatSessionMessage msg = MSGList.get(i);
                        Log.error(TAG,"ChatSessionMessage = " + msg.toString());
						int result = ChatModule.getInstance().sendChatMessage(msg);
						Log.error(TAG, "result = " + result);
						try {
							Thread.sleep(300);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
			}).start();
            return true;
        }
        
        private String buildDeptPath(HashMap<Integer,DeptInfo> deptCache,DeptInfo deptInfo){
        	DeptInfo currDept = deptInfo;
			String deptPath = null;
			while(currDept != null){
				if(deptPath == null)deptPath = currDept.departmentName;
				else deptPath = currDept.departmentName+"\u0003"+deptPath;
				currDept = getDeptFromCacheAndDB(deptCache,currDept.parentID);
				
			}
        	return deptPath;
        }
        
        private DeptInfo getDeptFromCacheAndDB(HashMap<Integer,DeptInfo> deptCache,int deptID){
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
        public List<PersonInfoForPlugin> getContactorDetail(int[] ids) throws RemoteException
        {
        	List<PersonInfoForPlugin> list = new ArrayList<PersonInfoForPlugin>();
        	
        	HashMap<Integer,DeptInfo> deptCache = new HashMap<Integer, DeptInfo>();
        	
        	for(int id : ids){
                PersonInfo info = ContactModule.getInstance().getPerson(id);
                if(info != null){
                	int deptID = info.departmentID;
                	DeptInfo deptInfo = getDeptFromCacheAndDB(deptCache,deptID);
                	String deptPath = buildDeptPath(deptCache, deptInfo);
                	
        			PersonInfoForPlugin returnInfo = new PersonInfoForPlugin();
        			returnInfo.id = info.userID;
        			returnInfo.name = info.userName;
        			returnInfo.depart = deptInfo==null?"":deptInfo.departmentName;
        			returnInfo.mobile = info.phone;
        			returnInfo.email = info.email;
        			returnInfo.loginName = info.loginName;
        			returnInfo.signature = info.signature;
        			returnInfo.position = info.position;
        			returnInfo.deptPath = deptPath==null?"":deptPath;
        			list.add(returnInfo);
                }
        	}
            return list;
        }

        @Override
        public void chooseContactors(final String appID, final String callbackID, List<String> initIdList, boolean isSticky,
                int maxCount) throws RemoteException
        {
            ArrayList<ChatGroupMember> initList = new ArrayList<ChatGroupMember>();
            if (initIdList != null)
            {
                for (final String idStr : initIdList)
                {
                    int id = Integer.parseInt(idStr);
                    PersonInfo info = ContactModule.getInstance().getPerson(id);
                    ChatGroupMember member = new ChatGroupMember();
                    member.memberID = id;
                    if (info == null)
                        member.name = "";
                    else
                        member.name = info.userName;
                    member.type = ChatGroupMember.ChatGroupMemberType.PERSON;
                    initList.add(member);
                }
            }
            ChooseUtil.getInstance().choosePerson(EngineService.this, initList, isSticky, maxCount);
            ChooseUtil.getInstance().addCallback(new ChooseUtil.ChooseCallback()
            {
                @Override
                public void onChooseResult(final List<ChatGroupMember> memberList)
                {
                	ChooseUtil.getInstance().removeCallBack(this);
                    
                    if(memberList == null || memberList.size() == 0){
                    	final ArrayList<PersonInfoForPlugin> resulList = new ArrayList<PersonInfoForPlugin>();
    					Was.getInstance().onChooseContactsResult(
    						appID, callbackID, resulList);
                    }else{
	                    final ArrayList<PersonInfoForPlugin> resulList = new ArrayList<PersonInfoForPlugin>();
	                    HashMap<Integer,DeptInfo> deptCache = new HashMap<Integer, DeptInfo>();
	                    for (final ChatGroupMember member : memberList)
						{
							PersonInfo p = ContactModule.getInstance().getPerson(member.memberID);
							if(p != null){
								int deptID = p.departmentID;
								DeptInfo deptInfo = getDeptFromCacheAndDB(deptCache,deptID);
								String deptPath = buildDeptPath(deptCache, deptInfo);
					        	
								PersonInfoForPlugin returnInfo = new PersonInfoForPlugin();
								returnInfo.id = p.userID;
								returnInfo.name = p.userName;
								returnInfo.depart = deptInfo==null?"":deptInfo.departmentName;
								returnInfo.mobile = p.phone;
								returnInfo.email = p.email;
								returnInfo.loginName = p.loginName;
								returnInfo.signature = p.signature;
								returnInfo.position = p.position;
								returnInfo.deptPath = deptPath==null?"":deptPath;
								resulList.add(returnInfo);
							}
						}
						
	                    Was.getInstance().onChooseContactsResult(
	                    		appID, callbackID, resulList);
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
		public String getGlobalConfig(String configName)
				throws RemoteException {
			return ConfigManager.getInstance().getGlobalConfig(configName);
		}

		@Override
		public void aidlPluginCall(String appID, String callbackID,
				String pluginName, String method, ParcelableMap callArgs)
				throws RemoteException {
			PluginManager.getInstance().aidlExec(appID, callbackID, pluginName, method, callArgs);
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
			VPNModule.getInstance().notifyMainProcessConnectVPN();
		}

		@Override
		public void doCollectMsg(ShareCardSessionMessage shareMsg, String appId)
				throws RemoteException {
			CollectModule.getInstance().doCollectMsg(shareMsg, appId);
		}

		@Override
		public void registerCollectListener(OnCollectResultListener listener)
				throws RemoteException {
			mListenerList.register(listener);
		}

		@Override
		public void unregisterCollectListener(OnCollectResultListener listener)
				throws RemoteException {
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
		public void transferResultData(String appID, ParcelableMap args)
				throws RemoteException {
			Log.debug(TAG, "transferResultData");
			Was.getInstance().putAppResultData(appID, args.getArgs());
		}

		@Override
		public void downloadApp(String appID, String appVer, int appType)
				throws RemoteException {
			ProcessTransferSender.getInstance().downloadApp(appID, appVer, appType);
		}

		@Override
		public boolean getClearCookieWhenAppStart() throws RemoteException {
			return DeviceManager.getInstance().getClearCookieWhenAppStart();
		}

		@Override
		public void saveClearCookieWhenAppStart(boolean need)
				throws RemoteException {
			DeviceManager.getInstance().saveClearCookieWhenAppStart(need);
		}

		@Override
		public int getVPNConnectStatus() throws RemoteException {
			return VPNModule.getInstance().getVPNConnectStatus();
		}

		@Override
		public void doVPNLogin(final String appID, ParcelableMap args)
				throws RemoteException {
			Log.debug(TAG, "doVPNLogin");
			Map<String,String> map = args.getArgs();
			String ipAddress = map.get("vpn_ipAddress");
			String port = map.get("vpn_port");
			String loginName = map.get("vpn_loginName");
			String password = map.get("vpn_password");
			String appActivityName = map.get("appActivityName");
			
			VPNModule.getInstance().setAppActivityClassName(appActivityName);
			
			Activity context = ActivityManager.getInstance().getCurrActivity();
			VPNModule.getInstance().vpnLogin(context, ipAddress, port, loginName, password, new SangforManager.OnLoginListener() {
				
				@Override
				public void onLoginSuccess() {
					Log.debug(TAG, "onLoginSuccess");
					BroadcastSender.getInstance().sendOnVpnLoginCallbackBC(appID, 0, "");
				}
				
				@Override
				public void onLoginProcess(int nextAuthType) {
					Log.info(TAG, "onLoginProcess("+nextAuthType+")");
				}
				
				@Override
				public void onLoginFailed(int errorCode, String errorStr) {
					Log.debug(TAG, "onLoginFailed("+errorCode+","+errorStr+")");
					BroadcastSender.getInstance().sendOnVpnLoginCallbackBC(appID, errorCode, errorStr);
				}
				
			});
		}
    };

    private BroadcastReceiver fReceiver = new BroadcastReceiver()
    {

        @SuppressLint("NewApi")
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if (intent.getAction().equals("cn.com.cyrotor.learning.easyMI.putIconAtNotificationBar"))
            {
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
                Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);

                mBuilder.setLargeIcon(bm).setContentTitle(getText(R.string.m00_app_name))
                        .setContentText(getText(R.string.m00_running)).setTicker(getText(R.string.m00_running))
                        .setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_HIGH).setOngoing(false)
                        .setDefaults(Notification.DEFAULT_SOUND).setSmallIcon(R.drawable.icon);

                Intent launchIntent = new Intent();
                launchIntent.setAction("android.intent.action.MAIN");
                launchIntent.addCategory("android.intent.category.LAUNCHER");
                launchIntent.setComponent(new ComponentName(getPackageName(),
                        "com.lorretec.eweixin.commonUI.EntranceActivity"));
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED); // 关键的一步，设置启动模式

                PendingIntent pi = PendingIntent.getActivity(context, 0, launchIntent, 0);
                mBuilder.setContentIntent(pi);
                startForeground(2, mBuilder.build());
            }
            else if (intent.getAction().equals("cn.com.cyrotor.learning.easyMI.removeIconAtNotificationBar"))
            {
                stopForeground(true);
            }
            else if(intent.getAction().equals("cn.com.cyrotor.learning.easyMI.aidlCollectResult")){
            	final int N = mListenerList.beginBroadcast();
            	 Log.debug(TAG, "通知收藏回调");
            	 boolean isSucc = intent.getBooleanExtra("cn.com.cyrotor.learning.eweixin.aidlCollectResult", false);
            	 for (int i=0; i<N; i++) {
                     OnCollectResultListener l = mListenerList.getBroadcastItem (i);
                     try {
                    	 l.OnCollectResult(isSucc);
                     } catch (RemoteException e) {
                         e.printStackTrace ();
                     }
                 }
            	 mListenerList.finishBroadcast ();          
            }
        }
    };


    @Override
    public void onCreate()
    {
        Log.info(TAG, "EngineService.onCreate()");
        Context context = getApplicationContext();
        
        EngineInitor.getInstance().init(context);
        ProcessTransferSender.getInstance().init(context);
        ActivityManager.getInstance();
        ConfigManager.getInstance().initCorpConfig(context);
        ThirdPartyConfigModule.init(context);
        
        //启动本机与引擎的通信模块
        CommunicatorManager.getInstance().start(true);
        
    	EasyMIApplication app = (EasyMIApplication) getApplication();
    	app.setEngineRead(true);
        
        AlarmManager am = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(this, EngineService.class);
        PendingIntent pendIntent = PendingIntent.getService(this, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(pendIntent);
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(),DEAMON_WATCHING_PERIOD*4, pendIntent);

        IntentFilter netFilter = new IntentFilter();
        netFilter.addAction("cn.com.cyrotor.learning.easyMI.aidlCollectResult");
        netFilter.addAction("cn.com.cyrotor.learning.easyMI.putIconAtNotificationBar");
        netFilter.addAction("cn.com.cyrotor.learning.easyMI.removeIconAtNotificationBar");
        registerReceiver(fReceiver, netFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startid)
    {
        return super.onStartCommand(intent, flags, startid);
    }

    @Override
    public void onDestroy()
    {
        Log.info("SystemService", "EngineService.onDestroy()");
        
        if(deviceWakeLock != null)deviceWakeLock.release();
        if(deviceWifiLock != null)deviceWifiLock.release();
        if(fReceiver != null)unregisterReceiver(fReceiver);
        
        BroadcastSender.getInstance().sendEngineServiceStopBC();
        
        // 故意抛出异常以结束进程
        int kill = Integer.parseInt("suicide");
        
    }

}
