/*
 * Runs one web app inside a WebView and routes its lifecycle, VPN login, cookies and platform
 * events. init reads the core framework script from assets, registers a broadcast receiver and
 * creates the handler; setAidlManager and setAndroidContext must also be called before loadApp.
 * loadApp waits for the AIDL binding, may run a VPN check or login, and then calls
 * loadAppInternal, which builds the WasWebview, prepares cookies, resolves the start URL and loads
 * it. Commands from postCommand and the receiver go through MyHandler, which turns them into
 * webview events or into exit, kill and pause calls. exitApp and killApp set mWebview and the
 * container to null, so later commands stop at the handler's null check.
 */
package com.lorretec.easymi.was.webruntime;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import com.jrmf360.rplib.R;
import com.lorretec.common.cookie.CookieUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.aidl.AidlManager;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.location.LocationManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.easymi.was.app.AppManager;
import com.lorretec.easymi.was.app.AppRuntimeInfo;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginManager;
import com.lorretec.easymi.was.plugin.pay.PayPlugin;
import com.lorretec.eweixin.portal.http.HttpDownloadModule;
import com.lorretec.eweixin.portal.vpn.VPNInfo;
import com.lorretec.eweixin.portal.vpn.VPNModule;
import com.lorretec.eweixin.portal.vpn.VPNRequestCallBack;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * WAS运行容器<br/>
 * 负责WebRuntime的消息分发，引擎的加载、初始化、销毁
 */
public class WasEngine implements WasWebview.LoadObserver, AidlManager.AIDLBindCallback{
    /**
     * Log tag shared by every log call in this class, including those made by the inner classes.
     */
    private static String TAG = "WebRuntime";
    
    /**
     * Command codes are passed as Message.what through postCommand and dispatched in
     * MyHandler.handleMessage; the shape of each command's args array is set by its branch there.
     */
    public static final int CMD_CALL_APP = 1;//应用调用接口
    public static final int CMD_EXIT_APP = 2;//退出应用
    public static final int CMD_KILL_APP = 3;
    public static final int CMD_PAUSE_APP = 4;
           
    public static final int CMD_EXIT_APP_AND_LOGOUT = 5;
    public static final int CMD_SSO_TOKEN_UPDATE = 6;//单点登录的token更新
    
    public static final int CMD_NET_STATE_CHANGE = 9;//网络状态变化
    public static final int CMD_PHONE_CALL = 10;//电话来电或反馈
    public static final int CMD_ACCELEROMETER_EVENT = 11;//加速器事件，参数:x,y,z
    public static final int CMD_SET_RESULT_DATA = 12;
    public static final int CMD_KILL_ALL_APP=13;

    public static final int CMD_BACK_KEY_PRESSED = 99;//返回键按键
    public static final int CMD_VPN_CALL = 88; // vpn登录回调
    
    /**
     * 1 after an online login and 0 after an offline one, as set by the receiver; it is also
     * refreshed from aidlManager. It is passed to the app as __netState and as Was.netState.
     */
    private int netType = 0;
    
    private Context mContext;//为了读取通用信息和全局的引擎JS
    /**
     * Used for resources, as the context of the created WasWebview, and for its class name, which
     * is sent with type-2 VPN logins.
     */
    private Context mActivity;//为了绑定Web容器
  //当前应用的appID
    private String appID;
    /**
     * Second part of the id split by WasAppRuntime.separatePageAppId in H5Page and HybirdPage
     * modes; callApp forwards it and getAppIDAssociateWithWas rebuilds the combined id from it.
     */
    private String randomPageAppId;
    private AppRuntimeInfo appRuntime;
    /**
     * Kept so that deferred starts (after binding, after a VPN result, or after a VPN cancel) can
     * call loadAppInternal with the same arguments. That method puts __startType and __netState
     * into this same map when it is not null.
     */
    private Map<String, String> startArgs;
    
    
    //应用的启动方式
    private int startType;
    private User user;
    
    /**
     * Stays null if reading the asset failed in init.
     */
    private String wasJS;
    private WasWebview.Mode mode;
    private WasWebviewContainer mWebviewContainer;
    
    private InnerBroadcastReceiver innerBroadcastReceiver;
    
    private AidlManager aidlManager;
    private WasWebview mWebview;
    
    private Handler mHandler;
    
    public void setAidlManager(AidlManager aidlManager) {
		this.aidlManager = aidlManager;
	}

	/**
	 * Guards the handoff between loadApp and notifyBindResult, so that a start request arriving
	 * before the binding is either run at once or recorded in hasStartCmd, never lost.
	 */
	private Object startAppLockObj = new Object();
	/**
	 * Set to true at once by init in the main process; elsewhere only notifyBindResult sets it.
	 */
	private volatile boolean isBindAidl = false;
	/**
	 * Records that loadApp was called before binding, so that notifyBindResult replays it with the
	 * saved fields.
	 */
	private volatile boolean hasStartCmd = false;
	
	/**
	 * 0 means no VPN. Type 1 logs in within this process through VPNModule, and type 2 delegates
	 * the login to aidlManager.doVPNLogin.
	 */
	private int vpnType; // vpn类型
	private VPNInfo vpnInfo;
	
	/**
	 * Makes VPNModule.init run at most once for this engine, on the first type-1 start.
	 */
	private boolean vpnInitFlag = true;
	
    public void init(Context context){
        // The sync manager instance has to exist before the CookieSyncManager.getInstance().sync()
        // calls made by the cookie code later.
        CookieSyncManager.createInstance(context);
        mContext = context;
        // The main process skips location, device and plugin setup and counts as already bound;
        // destroy likewise unloads plugins only outside the main process.
        if(EasyMIApplication.atMainProcess){
            this.isBindAidl = true;
        }else{
            LocationManager.getInstance().init(context);
            //首先初始化device
            DeviceManager.getInstance().init(context);
            
            PluginManager.getInstance().loadPlugins();
        }
        MimeType.loadMimeTypeFromAssetsFile(mContext);
        ThirdPartyConfigModule.init(mContext);
        //注册内部广播接收器
        innerBroadcastReceiver = new InnerBroadcastReceiver();
        // The receiver is registered on the context given here, and destroy unregisters it through
        // mContext, so both must be the same context.
        IntentFilter intentFilter2 = new IntentFilter();  
        intentFilter2.addAction("cn.com.cyrotor.learning.easyMI.userStateChange");  
        intentFilter2.addAction("cn.com.cyrotor.learning.easymi.userSSOTOkenUpdate");  
        intentFilter2.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter2.addAction("cn.com.cyrotor.learning.easyMI.OnVpnLoginCallback");// vpn登录回调
          
        context.registerReceiver(innerBroadcastReceiver, intentFilter2); 
        
        // The handler is bound to the looper of the thread that calls init, so posted commands and
        // VPN results run on that thread; postCommand needs init to have run first.
        mHandler = new MyHandler();
        
        //初始化WAS基础框架JS
        InputStream input = null;
        BufferedOutputStream bos = null;
        try{
            // Copies the asset in 2048-byte chunks into a memory buffer and decodes it as UTF-8;
            // any error is only logged.
            input = context.getAssets().open("www/easymicore.js");
            ByteArrayOutputStream bot = new ByteArrayOutputStream();
            bos = new BufferedOutputStream(bot);
            
            byte[] buff = new byte[2048];
            int count=0;
            while((count=input.read(buff))!=-1){
                bos.write(buff, 0, count);
            }
            // BufferedOutputStream holds the last chunk until it is flushed, so without this
            // toByteArray could return a truncated script.
            bos.flush();
            wasJS = new String(bot.toByteArray(), "utf-8");
        }catch(Exception e){
            Log.error(TAG, "read WAS JS failed!",e);
        }finally{
            FileUtil.closeInputStream(input);
            FileUtil.closeOutputStream(bos);
        }
    }

    public String getWasJSContent(){
    	return wasJS;
    }
    
    int getNetState(){
    	return netType;
    }
    
	public Context getApplicationContext() {
		return mContext;
	}

	public Context getActivityContext(){
		return mActivity;
	}
	
	public void setAndroidContext(Context act){
		mActivity = act;
	}
	
	
    public String getAppID() {
        return appID;
    }
    
    /**
     * In the two page modes, returns WasAppRuntime.getPageAppId built from the real app id and
     * randomPageAppId, the two parts that loadAppInternal split apart; in other modes it returns
     * the plain appID.
     */
    public String getAppIDAssociateWithWas(){
    	if(mode==WasWebview.Mode.H5Page || mode==WasWebview.Mode.HybirdPage)
    		return WasAppRuntime.getPageAppId(appID,randomPageAppId);
    	else
    		return appID;
    }

    public AppRuntimeInfo getAppRuntimeInfo() {
        return appRuntime;
    }

    /**
     * Wraps the command and its args in a Message, so callers on any thread are handled in order
     * on the handler's thread.
     */
    public void postCommand(int command,Object []args){
        Log.debug(TAG, "WasEngine.postCommand("+command+")");
        Message msg = mHandler.obtainMessage(command, args);
        mHandler.sendMessage(msg);
    }
    
    /**
     * 加载应用
     * @param appID  应用ID，通过appRuntimeInfo转入的应用ID有可能与目标应用ID不同
     * @param startType
     * @param startArgs//额外的启动参数
     * @param container
     * @param mode
     */
    public void loadApp(String appID, int startType,
			Map<String, String> startArgs, 
			WasWebviewContainer container,
			WasWebview.Mode mode) {
		Log.debug(TAG, "loadApp(" + appID + "," + startType + ")");
		// Every start parameter is saved under the lock first, because notifyBindResult may later
		// replay this call from these fields.
		synchronized (startAppLockObj) {
			this.appID = appID;
			this.mWebviewContainer = container;
			this.mode = mode;
			
			this.startType = startType;
			this.startArgs = startArgs;
			
			if (isBindAidl) {
				// 已经绑定了服务，直接启动应用
				String strType = aidlManager.getGlobalConfig("kk_config_client_vpn");
				ThirdPartyConfigModule.init(EasyMIApplication.getInstance());
				vpnType = VPNModule.getInstance().getVPNType(strType);
				Log.debug(TAG, "vpnType -- " + strType);
				boolean hasVPN = vpnType != 0;
				// Only type 1 needs in-process module setup; vpnInitFlag keeps it from being
				// repeated on later starts.
				if (hasVPN && vpnInitFlag
						&& vpnType == 1) {
					VPNModule.getInstance().init(
							EasyMIApplication.getInstance(), strType);
					vpnInitFlag = false;
				}
				// The VPN check applies only to Application and H5Page modes; HybirdPage and other
				// modes load directly in the else branch.
				if (hasVPN
						&& (mode == WasWebview.Mode.Application || mode == WasWebview.Mode.H5Page)) {
					// 只有原生应用、h5缓存应用、h5容器应用打开需要判断是否有VPN登录

					boolean checkNetwork = NetworkUtil.CheckNetWork(mContext);
					// With no network the VPN step is skipped and the app loads straight away.
					if (checkNetwork) {
						// 有网络则检查VPN状态
						container.onLoadingUIShow(
								true,
								"",
								mContext.getResources().getString(
										R.string.vpn_loading_tips_check_state));
						
					    // The status from aidlManager is replaced by the in-process module's
					    // status for type 1. Status 0 loads the app and status 1 starts a login;
					    // any other value takes neither branch.
					    int connectStatus = aidlManager.getVPNConnectStatus();
					    if (vpnType == 1) {
							connectStatus = VPNModule.getInstance()
									.getVPNConnectStatus();
						}
					    
						if (connectStatus == 0) {
							// Posting defers the load to the handler thread, after loadApp has
							// returned and released the lock.
							mHandler.post(new Runnable() {
								@Override
								public void run() {
									container.onLoadingUIShow(false, "", "");

									loadAppInternal(appID, container,
											startType, startArgs, mode);
								}
							});
						} else if (connectStatus == 1) {
							mHandler.post(new Runnable() {
								@Override
								public void run() {
									// Stored in the field so that a failed CMD_VPN_CALL can show
									// the login UI again with these values.
									vpnInfo = aidlManager.getVPNConfig();
									boolean isAutoLogin = vpnInfo
											.isAutoLogin();
									String ip_address = vpnInfo
											.getIp_address();
									String port = vpnInfo.getPort();
									String vpn_username = vpnInfo
											.getVpn_username();
									String vpn_password = vpnInfo
											.getVpn_password();
									Log.debug(
											TAG,
											" -- "
													+ vpnInfo.toString());
									// Auto login runs only when the flag is set and the address,
									// port, user name and password are all non-empty; otherwise
									// the user is asked through the login UI.
									if (isAutoLogin
											&& !TextUtils
													.isEmpty(ip_address)
											&& !TextUtils.isEmpty(port)
											&& !TextUtils
													.isEmpty(vpn_username)
											&& !TextUtils
													.isEmpty(vpn_password)) {
										container
												.onLoadingUIShow(
														true,
														"",
														mContext.getResources()
																.getString(
																		R.string.vpn_loading_tips_connecting));
										if (vpnType == 1) {
											// The container is cast to Activity, so in type-1 mode
											// it must be an Activity; mHandler is handed to the
											// module, and the CMD_VPN_CALL branch of MyHandler
											// expects a Bundle in obj with errCode and errMsg.
											VPNModule
													.getInstance()
													.vpnLogin(
															(Activity) mWebviewContainer,
															ip_address, port,
															vpn_username,
															vpn_password,
															mHandler);
										} else if (vpnType == 2) {
											// Type 2 sends the login to the other process together
											// with appID; the receiver's OnVpnLoginCallback branch
											// turns a broadcast for this appID into CMD_VPN_CALL.
											String currActivityClassName = mActivity
													.getClass().getName();
											aidlManager
													.doVPNLogin(
															appID,
															ip_address,
															port,
															vpn_username,
															vpn_password,
															currActivityClassName);
										}
									} else {
										showVPNSetting(vpnInfo);
									}
								}
							});

						}
					} else {
						Log.debug("VPNModule", " not network");
						loadAppInternal(appID, container, startType,
								startArgs, mode);
					}
				} else {
					Log.debug("VPNModule", "not vpn");
					loadAppInternal(appID, container, startType,
							startArgs, mode);
				}
			} else {
				// Not bound yet: only the flag is recorded, and notifyBindResult replays the
				// start.
				hasStartCmd = true;
			}
		}
	}
    
    /**
	 * 显示VPN移动登录界面
	 * 
	 * @param vpnInfo
	 */
    private void showVPNSetting(VPNInfo vpnInfo) {
		// A null bundle means there is no earlier login error to show.
		showVPNSetting(null, vpnInfo);
	}
    
    /**
     * 显示VPN登录界面
     * 
     * @param bundle
     * @param info
     */
	private void showVPNSetting(final Bundle bundle, VPNInfo info) {
		// The loading UI is hidden before the login UI opens. confirm restarts the login with the
		// entered values for the current vpnType, and cancel loads the app without a VPN.
		mWebviewContainer.onLoadingUIShow(false, "", "");// 隐藏loading
		mWebviewContainer.onVPNLoginUICreate(bundle, info,
				new VPNRequestCallBack() {

					@Override
					public void confirm(boolean isAutoLogin, String ip_address,
							String port, String vpn_username, String vpn_password) {
						// 开启loading界面
						mWebviewContainer.onLoadingUIShow(
								true,
								"",
								mContext.getResources().getString(
										R.string.vpn_loading_tips_connecting));
						// 执行登陆
						if (vpnType == 1) {
							VPNModule.getInstance().vpnLogin(
									(Activity) mWebviewContainer, ip_address,
									port, vpn_username, vpn_password, mHandler);
						} else if (vpnType == 2) {
							String currActivityClassName = mActivity.getClass()
									.getName();
							aidlManager.doVPNLogin(appID, ip_address, port,
									vpn_username, vpn_password,
									currActivityClassName);
						}
						// The entered values are saved both in the field and through
						// updateVPNConfig as soon as the login is started, before its result is
						// known.
						vpnInfo = new VPNInfo(isAutoLogin, ip_address, port,
								vpn_username, vpn_password);
						aidlManager.updateVPNConfig(vpnInfo);
					}
					@Override
					public void cancel() {
						// Posted so the load runs on the handler thread rather than inside the UI
						// callback.
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								loadAppInternal(appID, mWebviewContainer, startType,
										startArgs, mode);
							}
						});	
					}
				});

	}

    /**
     * aidlManager maps each domain to a token string; CookieUtil.splitCookirStr splits it into
     * single cookies, which are set for that domain. A null map does nothing. It runs during
     * loadAppInternal and again when the receiver gets an SSO token update.
     */
    private void injectUserToken2Cookie(){
    	Log.debug(TAG, "injectUserToken2Cookie()");
    	Map<String,String> tokenMap = aidlManager.getUserTokens();
        if(tokenMap!=null){
        	Set<String> domains = tokenMap.keySet();
            for(String domain:domains){
            	String token = tokenMap.get(domain);
            	Log.debug(TAG, "domain:["+domain+"]");
            	String localIndexCookies[] = CookieUtil.splitCookirStr(token);
            	for (String localIndexCookie : localIndexCookies) {
            		CookieManager.getInstance().setCookie(domain, localIndexCookie);
            		// Each cookie is synced as soon as it is set, so it reaches WebView storage
            		// before any later page load.
            		CookieSyncManager.getInstance().sync();
            	}
            }
        }
    }
    
    private void loadAppInternal(String _appID, WasWebviewContainer container, int startType, Map<String, String> callArgs, WasWebview.Mode mode){
    	Log.debug(TAG, "loadAppInternal()");
    	// The mode is set again here because deferred calls pass the mode they saved.
    	this.mode = mode;
        // In page modes the incoming id is a combined one: ss[0] becomes the real app id and ss[1]
        // the random page id.
        if(this.mode==WasWebview.Mode.H5Page || this.mode==WasWebview.Mode.HybirdPage){
        	String []ss = WasAppRuntime.separatePageAppId(_appID);
        	this.appID = ss[0];
        	this.randomPageAppId = ss[1];
        }else{
        	this.appID = _appID;
        }
        
        this.mWebviewContainer = container;
        // An existing webview means the app is already running, so it is only resumed with
        // onResume and no reload.
        if(mWebview!=null){
        	resumeAppInternal(appID, container, startType, callArgs);
        }else{
	        container.onLoading();
	        //通知守护进程启动应用
	        aidlManager.notifyAppStart(appID, String.valueOf(android.os.Process.myPid()));
	        
	        netType = aidlManager.getCurrentNetType();
	        appRuntime = aidlManager.getAppRuntimeInfo(appID);
	        // getAppRuntimeInfo must return a non-null value here; the client name is read from
	        // the activity's resources.
	        appRuntime.setClientName(mActivity.getResources().getString(R.string.m00_app_name));
	        user = aidlManager.getUser();
	        
	        //创建WasWebview
	        WasWebview view = new WasWebview(user, appID, mActivity,mode ,"", appRuntime);
	        view.setLoadObserver(this);
	        view.setPageObserver(mWebviewContainer);
	        view.setWasEngine(this);
	        view.setAidlManager(aidlManager);
	        this.mWebview = view;
	        // The container gets the inner android WebView, and exitApp and killApp remove the
	        // same object.
	        mWebviewContainer.putWebview(mWebview.getWebview());
	        
	        //设置屏幕方向
	        container.setScreenOrientation(view.getContext().getScreenOrientation());
	        
	        //判断OAuth登录模式
	        String loginMode = aidlManager. getGlobalConfig("kk_config_client_login_mode");
	        // Login mode "2" clears session cookies and then injects the OAuth index cookies,
	        // splitting each domain's string on "; "; empty strings are skipped.
	        if(loginMode!=null && loginMode.equals("2")){
	        	CookieManager.getInstance().removeSessionCookie();
	        	CookieSyncManager.getInstance().sync();
	        	
	        	//获取Oauth登录后的索引cookie
	        	ParcelableMap impCookiesMap = aidlManager.getOauthCookie();
	        	if(impCookiesMap!=null){
	        		Map<String, String> impCookies = impCookiesMap.getArgs();
	        		if(impCookies!=null){
	        			Set<String> keys = impCookies.keySet();
	        			for(String domain:keys){
	        				String indexCookies = impCookies.get(domain);
	        				if(!TextUtils.isEmpty(indexCookies)){
	        					String []ss = indexCookies.split("; ");
	        					for (String oneIndexCookie : ss) {
	        						Log.info(TAG, "inject oauth index cookie "+ domain);	        						
	        						CookieManager.getInstance().setCookie(domain, oneIndexCookie);
	        						CookieSyncManager.getInstance().sync();
	        					}
	        				}
	        			}
	        		}
	        	}
	        }else{
	    		// Outside the main process a one-shot flag can wipe all cookies; the flag is reset
	    		// so the wipe happens only on the next start after it was set.
	    		if(!EasyMIApplication.atMainProcess){
	        		boolean clearCookie = aidlManager.getClearCookieWhenAppStart();
	        		if(clearCookie){
	        			Log.info(TAG, "clear all cookie at app startup.");
	        			CookieManager.getInstance().removeAllCookie();
	        			CookieSyncManager.getInstance().sync();
	        			aidlManager.saveClearCookieWhenAppStart(false);
	        		}
	        	}
	    		// Session cookies are removed in this branch whether or not the full wipe ran.
	    		CookieManager.getInstance().removeSessionCookie();
	        	CookieSyncManager.getInstance().sync();
	        	
	    	}
	        //单点登录，注入到集群的cookie
	        injectUserToken2Cookie();
	        
	        String loadUrl = null;
	        
			// A __startUrl argument takes priority over the runtime's own start page.
			if (callArgs != null && callArgs.containsKey("__startUrl")) {
				loadUrl = callArgs.get("__startUrl");
			}
	        
	        if(loadUrl==null){
	        	if(appRuntime.getType()==4){
	        		loadUrl = appRuntime.getOnlineAppURL();
	        	}else{
	        	 	loadUrl = AppManager.getInstance().getIndexPage(appID, appRuntime);
                   
                    if(view.getAppFileProxy()!=null &&loadUrl.startsWith("file://")){
                        loadUrl = loadUrl.substring("file://".length());
                    	loadUrl = view.getAppFileProxy().genrateProxyUrl(loadUrl);
                    }
	        	}
	        }
	        
	        //检查url后面是否需要加lang参数
	        loadUrl = Was.appendLangParam(loadUrl);
	        
	        // Only type-4 apps get a token that aidlManager matches to the final URL.
	        if(appRuntime.getType()==4){
	            String token=  aidlManager.getMatchUrlToken(loadUrl);

	            if(token !=null){
	                loadUrl= Was.appendQueryString(loadUrl,token);
	            }
	        }
	        
	        view.loadUrl(loadUrl);
	        
	        // The start data is saved after loadUrl is called. With startType 2 and netType 1, the
	        // onCreate data holds __startType "2" and __netState "1" along with any caller args.
	        if(callArgs==null){
	        	callArgs = new HashMap<String, String>();
	        }
	        callArgs.put("__startType", String.valueOf(startType));
	        callArgs.put("__netState", String.valueOf(netType));
	        //保存onCreate事件的启动数据
	        view.getContext().setParam("__onCreateEventData", callArgs);
        }
    }
    
    /**
     * The screen orientation is applied again and onResume is fired with the same __startType and
     * __netState keys as a first start; cookies and the URL are left as they are.
     */
    private void resumeAppInternal(String appID, WasWebviewContainer container, int startType, Map<String, String> callArgs){
        Log.debug(TAG, "resumeAppInternal()");
        //设置屏幕方向
        container.setScreenOrientation(mWebview.getContext().getScreenOrientation());

        if(callArgs==null){
        	callArgs = new HashMap<String, String>();
        }
        callArgs.put("__startType", String.valueOf(startType));
        callArgs.put("__netState", String.valueOf(netType));
       
        //恢复应用
        mWebview.fireEvent("onResume", callArgs);
        
        //通知守护进程：恢复
        aidlManager.notifyAppResume(appID);
    }
	
    /**
     * Needs a live webview and container. Calls made through the handler are guarded by its null
     * check, but direct calls are not.
     */
    public void pauseApp(){
    	Log.debug(TAG, "pauseApp("+appID+")");
        mWebview.fireEvent("onPause",null);
        mWebviewContainer.onHome();
        //通知守护进程
        aidlManager.notifyAppPause(appID);
    }
    
    public void callApp(String sourceAppID, String command, Map<String, String> args){
        Log.debug(TAG, "callApp("+command+")");
        // A null or empty page id is sent as "", so the remote side always gets a non-null string;
        // sourceAppID may still be null.
        String pageAppId = randomPageAppId;
        if(pageAppId==null || pageAppId.equals(""))
        	pageAppId = "";
        
    	//通过AIDL调用远程应用
        aidlManager.callApp(sourceAppID, command, args, pageAppId);
    }
    
    /**
     * data must not be null, because each of its entries is logged before the AIDL call.
     */
    public void transferResultData(String appid, Map<String, String> data){
        Log.debug(TAG, "transferResultData("+appid+")");
        for(Map.Entry<String, String> entry : data.entrySet()){
        	Log.debug(TAG, "transferResultData key= "+entry.getKey()+" and value= "+entry.getValue());
        }
        
    	//通过AIDL传递结果信息
        aidlManager.transferResultData(appid, data);
    }
    
    public boolean exitApp(){
        return exitApp(false);
    }
    
    /**
     * The app gets onPause and onExit while its webview is still attached, then the view is
     * removed and destroyed and the temp files are deleted. The daemon is told with kill=false,
     * and the container is closed and dropped. Returns false if no app was running, so a second
     * call does nothing.
     */
    public boolean exitApp(boolean logoutUser){
        boolean exitFlag = false;
        Log.debug(TAG, "exitApp("+appID+")");
        
        if(mWebview!=null){
            //通知应用
            mWebview.fireEvent("onPause",null);
            mWebview.fireEvent("onExit",null);
            //回收WebVeiw
            mWebviewContainer.removeWebview(mWebview.getWebview());
            
            mWebview.destroy();
            clearAppResource(appID);
            mWebview = null;
            //通知守护进程
            aidlManager.notifyAppExit(appID, false ,logoutUser);
            
            mWebviewContainer.onClose();
            mWebviewContainer = null;
            
            exitFlag = true;
        }
        
        return exitFlag;
    }
    
    /**
     * Same teardown as exitApp, except the daemon is told kill=true and logout is never requested.
     */
    public boolean killApp(){
        boolean killFlag = false;
    	Log.debug(TAG, "killApp("+appID+")");
        if(mWebview!=null){
            //通知应用
            mWebview.fireEvent("onPause",null);
            mWebview.fireEvent("onExit",null);
            //回收WebVeiw
            mWebviewContainer.removeWebview(mWebview.getWebview());
            
            mWebview.destroy();
            clearAppResource(appID);
            mWebview = null;
            //通知守护进程
            aidlManager.notifyAppExit(appID, true,false);
            
            mWebviewContainer.onClose();
            mWebviewContainer = null;
            killFlag = true;
        }
        return killFlag;
    }
    
    /**
     * Wholly delegated to aidlManager; no local webview or container cleanup happens here.
     */
    public void killAllApp(){
    	
    	aidlManager.killAllApp();
    }
    
    public void sendPushMsg2App(Map<String, String> msg) {
        Log.debug(TAG, "sendPushMsg2App(" + msg + ")");
        mWebview.fireEvent("onPushMessage", msg);
    }
    
    /**
     * The URI goes to the "pay" plugin only when that plugin is loaded; otherwise it is dropped.
     */
    public void sendAppUri(Uri uri) {
		// 通过pay插件回调支付结果
		PayPlugin payPlugin = (PayPlugin) PluginManager.getInstance().getPlugin("pay");
		if (payPlugin != null) {
			payPlugin.onExternalResult(uri);
		}
	}
    
  //后台截图
 	public void captureAppScreen(int width, int height, String path)
 			throws IOException {
 		Log.info(TAG, "getAppScreenShot(" + appID + "," + width + "," + height + "," + path + ")");
 		
 		WebView view = mWebview.getWebview();
        view.setDrawingCacheEnabled(true);
        Bitmap cacheBitmap = view.getDrawingCache();
        
        int cacheBitmapWidth = cacheBitmap.getWidth();
        int cacheBitmapHeight = cacheBitmap.getHeight();
        
        float scaleWidth = (float)height/cacheBitmapHeight;
    	float scaleHeight = scaleWidth;
    	Matrix matrix = new Matrix();
    	
    	if("pad".equals(DeviceInfo.getDevType())) {
    		if(mWebview.getContext().getScreenOrientation()==1){
    			matrix.setRotate(90, cacheBitmapWidth/2, cacheBitmapHeight/2);
    			scaleWidth = (float)height/cacheBitmapWidth;
    			scaleHeight = scaleWidth;
    		}
		} else {
			if(mWebview.getContext().getScreenOrientation()==2){
    			matrix.setRotate(90, cacheBitmapWidth/2, cacheBitmapHeight/2);
    			scaleWidth = (float)height/cacheBitmapWidth;
    			scaleHeight = scaleWidth;
    		}
		}
    	
    	matrix.postScale(scaleWidth, scaleHeight);
    	Bitmap newBM = Bitmap.createBitmap(cacheBitmap, 0, 0, cacheBitmapWidth, cacheBitmapHeight, matrix, true);
    	
    	// The cache is turned off and recycled once the transformed copy exists, because only
    	// newBM is written.
    	view.setDrawingCacheEnabled(false);
    	cacheBitmap.recycle();
 			
 		//将Bitmap保存到文件
 		FileOutputStream fos = null;
 		try{
			FileUtil.checkAndCreateDirs(path);
			
			fos = new FileOutputStream(path);
			// PNG is lossless, so the quality value of 100 has no effect on the output.
			newBM.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
 		}finally{
 			// The stream is closed and newBM recycled even when the write throws; the IOException
 			// still reaches the caller.
 			IOUtil.closeOutputStream(fos);
 			
 			newBM.recycle();
 			System.gc();
 		}
 	}
    
    /**
     * 清理应用缓存的资源（在SD卡）
     */
    private void clearAppResource(String appID){
        try{
            // Deletes this app's temp folder under /sdcard/easymi/temp; failures are logged and
            // never thrown.
            FileUtil.deleteDir("/sdcard/easymi/temp/"+appID);
        }catch(Exception e){
            Log.error(TAG, "clearAppResource["+appID+"] failed!");
        }
    }
    
    /**
     * Unregisters the receiver, unloads plugins outside the main process, logs out of the VPN
     * module and drops both contexts. A running webview is not exited here.
     */
    public void destroy(){
        if(innerBroadcastReceiver!=null){
            mContext.unregisterReceiver(innerBroadcastReceiver);
            innerBroadcastReceiver = null;
        }
        
        if(!EasyMIApplication.atMainProcess){
            PluginManager.getInstance().unloadPlugins();
        }
        
        VPNModule.getInstance().vpnLogout();
        
        mContext = null;
        mActivity = null;
    }
    
    /**
     * Returns null when no app is running or its webview has no logger.
     */
    public String getAppLogFilePath(){
    	if(mWebview!=null && mWebview.getLogger()!=null)
    		return mWebview.getLogger().getLogFilePath();
    	else
    		return null;
    }

    /**
     * The container must still be set, so a load finishing after exit or kill would reach a null
     * container.
     */
    @Override
    public void onLoadFinish() {
        //通知容器应用加载完毕
        mWebviewContainer.onLoadfinish();
    }
    
    /**
     * The filename comes from Content-Disposition, or else from the URL, and is then URL-decoded;
     * if decoding fails the raw name is kept.
     */
    @Override
    public void onDownloadStart(String url, String userAgent,
            String contentDisposition, String mimetype, long contentLength,
            String cookie) {
    	    
    	String filename = FileUtil.getFilenameFromContentDisposition(contentDisposition);
        if(filename == null)
            filename = FileUtil.getFilenameFromUrl(url); 
        
        try {
			filename = URLDecoder.decode(filename, "UTF-8");
		} catch (Exception e) {
		}
        
        String tips = "要下载文件："+filename+"吗？";
        String button_title = mActivity.getResources().getString(R.string.m07_webview_file_title_download);
        String cacheFilePath = HttpDownloadModule.getFilePath(mActivity, url, filename);
        
        // A cached copy of the file switches the button to the open title instead of download.
        if(FileUtil.exist(cacheFilePath)){
        	button_title = mActivity.getResources().getString(R.string.m07_webview_file_title_open);
        }
        
        // The broadcast is limited to this app's package and carries everything needed to start
        // the download later.
        Intent intent = new Intent("cn.com.cyrotor.learning.easyMI.webviewDownload");
		intent.setPackage(mContext.getPackageName());
		intent.putExtra("url", url);
		intent.putExtra("UserAgent", userAgent);
		intent.putExtra("contentLength", contentLength);
		intent.putExtra("mimeType", mimetype);
		intent.putExtra("contentDisposition", contentDisposition);
		intent.putExtra("cookie", cookie);
		intent.putExtra("filename", filename);
		intent.putExtra("appID", getAppID());
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new download
		// prompt replaces the extras of the previous one.
		PendingIntent pIntent = PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        mWebviewContainer.confirm(button_title, tips, null, null, pIntent, null);
    }

	/**
	 * The binding counts as done whether or not isSucc is true. The replayed loadApp runs inside
	 * the same lock, which Java allows because the lock is reentrant, and it now sees isBindAidl
	 * true, so it cannot set hasStartCmd again.
	 */
	@Override
	public void notifyBindResult(boolean isSucc) {
		Log.error(TAG, "notifyBindResult("+isSucc+")");
		synchronized (startAppLockObj) {
			isBindAidl = true;
			if (hasStartCmd) {
				loadApp(appID, startType, startArgs, mWebviewContainer, mode);
				hasStartCmd = false;
			}
		}
	}
	
	/**
	 * CMD_VPN_CALL is handled before the null check, because during a VPN login the webview does
	 * not exist yet. After a successful load the message matches no other branch, so it ends
	 * harmlessly.
	 */
	private class MyHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == CMD_VPN_CALL) { // vpn登录回调
           		mWebviewContainer.onLoadingUIShow(false, "", "");
           		int vpnErrCode = msg.arg1;
           		Bundle bundle = (Bundle) msg.obj;
           		String errMsg = bundle.getString("errMsg");
           		int errCode = bundle.getInt("errCode");
           				
				// errCode 0 loads the app and tells the main process the VPN is connected; any
				// other code reopens the login UI with the error bundle and the last vpnInfo.
				if (errCode == 0) {
					loadAppInternal(appID, mWebviewContainer, startType, startArgs, mode);
					aidlManager.notifyMainProcessConnectVPN();
				} else {
					Log.debug(TAG, "VPN_AUTH_FAIL -- " + errMsg + "errCode = " + errCode);
					showVPNSetting(bundle, vpnInfo);
				}
			} 
        	
        	if(mWebview==null){
            	Log.debug(TAG, "mWebview==null");
            	return;
            }
            
            // Args are {sourceAppID or null, command string, argument map}.
            if(msg.what==CMD_CALL_APP){
                Object []args = (Object[])msg.obj;
                String sourceAppID = args[0]==null?null:(String)args[0];
                String cmd     = (String)args[1];
                Map<String, String> cmdArgs = (Map<String, String>)args[2];
                callApp(sourceAppID, cmd, cmdArgs);
                Log.error(TAG, "WasEngine.this.callApp end...");
            }
            else if(msg.what==CMD_EXIT_APP){
                exitApp();
            }else if(msg.what==CMD_EXIT_APP_AND_LOGOUT){
                exitApp(true);//退出并注销当前用户
            }
            else if(msg.what==CMD_KILL_APP){
                killApp();
            }
            else if(msg.what==CMD_KILL_ALL_APP){
                killAllApp();
            }
            else if(msg.what==CMD_PAUSE_APP){
                pauseApp();
            }
            else if(msg.what==CMD_BACK_KEY_PRESSED){
                if(mWebview!=null)
                	mWebview.fireEvent("onBackKeyPressed",null);
            }
            else if(msg.what==CMD_NET_STATE_CHANGE){
            	// The JS global is updated before the event fires, so handlers see the new value.
            	HashMap<String, String> map = new HashMap<String, String>();
            	map.put("netState", String.valueOf(netType));
            	mWebview.execJS("Was.netState="+netType+";");
            	mWebview.fireEvent("onNetStateChange",map);
            }
            else if(msg.what == CMD_PHONE_CALL){
            	// Args are {Integer state, String param, Integer call type}; the values are passed
            	// to the app as strings.
            	Object []args = (Object [])msg.obj;
            	int state = (Integer)args[0];
            	String arg = (String)args[1];
            	int type = (Integer)args[2];
            	
            	HashMap<String, String> map = new HashMap<String, String>();
            	map.put("phoneState", String.valueOf(state));
            	map.put("param", arg);
            	map.put("callType",String.valueOf(type));
            	mWebview.fireEvent("onPhoneStateChange", map);
            }
            else if(msg.what == CMD_ACCELEROMETER_EVENT){
            	// Args are three Floats, sent as one string such as "{x:0.1,y:9.8,z:0.0}".
            	Object []args = (Object [])msg.obj;
            	float x = (Float)args[0];
            	float y = (Float)args[1];
            	float z = (Float)args[2];
            	
            	HashMap<String, String> map = new HashMap<String, String>();
            	map.put("acceleration", "{x:"+x+",y:"+y+",z:"+z+"}");
            	mWebview.fireEvent("devicemotion", map);
            }
            else if(msg.what == CMD_SET_RESULT_DATA){
            	// Args are {target app id, result map}.
            	Object []args = (Object [])msg.obj;
            	String appid = (String)args[0];
            	@SuppressWarnings("unchecked")
				Map<String,String> data = (Map<String,String>)args[1];
            	transferResultData(appid, data);
            }
            else if(msg.what == CMD_SSO_TOKEN_UPDATE){
            	// Fires only when __SSOTokenReady exists and is false; setting it to true keeps
            	// the event from firing a second time.
            	Object oldReady = mWebview.getContext().getParam("__SSOTokenReady");
            	if(oldReady!=null && (Boolean)oldReady==false){
	            	//单点登录Token已经就绪
	            	mWebview.getContext().setParam("__SSOTokenReady", true);
	        		mWebview.execJS("Was.SSOTokenReady=true;");
	                mWebview.fireEvent("onSSOTokenReady", null);
            	}
            }
        }
    }
	
    private class InnerBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Only online and offline logins change netType (1 and 0); any other state returns
            // without posting a command.
            if (action.equals("cn.com.cyrotor.learning.easyMI.userStateChange")) {
            	Log.info(TAG, "Was.UserStateBroadcastReceiver.onReceive:"+intent.getAction());
                User.UserState state = (User.UserState) intent.getSerializableExtra("easyMI.userState");
                if(state == User.UserState.ONLINE_LOGIN){
                	netType = 1;
                }else if(state == User.UserState.OFFLINE_LOGIN){
                	netType = 0;
                }else{
                	return;
                }
                postCommand(CMD_NET_STATE_CHANGE, null);
            }
            else if(action.equals("cn.com.cyrotor.learning.easymi.userSSOTOkenUpdate")){
                //用户TOKEN已经就绪，可以调用集群GW接口
                injectUserToken2Cookie();
                postCommand(CMD_SSO_TOKEN_UPDATE, null);
            }
            else if(action.equals("android.net.conn.CONNECTIVITY_CHANGE")){
			    CommunicatorManagerInterface.ConnState connectState = (CommunicatorManagerInterface.ConnState) intent.getSerializableExtra("easyMI.cmdConnState");
				// Only the CONNECT state reaches the container, reported as a VPN login failure
				// with code -999 and the reconnect text.
				if(connectState == CommunicatorManagerInterface.ConnState.CONNECT) {
					if(mWebviewContainer != null){
						Log.info(TAG, "网络重连");
						mWebviewContainer.onVPNLoginFailed(-999, "网络重连");
					}
				}
            } else if(action.equals("cn.com.cyrotor.learning.easyMI.OnVpnLoginCallback")){
            	Bundle bundle = intent.getExtras();
            	String appID = bundle.getString("appID");
            	// Requires loadApp to have set appID; only callbacks for this app are forwarded,
            	// with the whole extras bundle as obj.
            	if(WasEngine.this.appID.equals(appID)){
            		Log.debug(TAG, "ON_VPN_LOGIN_CALLBACK");
            		Message message = mHandler.obtainMessage();
            		message.what = CMD_VPN_CALL;
            		message.obj  = bundle;
            		mHandler.sendMessage(message);
            	}
            }
        }
    }

	public Plugin getPlugin(String pluginName) {
		return PluginManager.getInstance().getPlugin(pluginName);
	}

	/**
	 * Adopts a webview created elsewhere and refreshes netType; no container is attached here.
	 */
	public void notifyServiceStarted(String appID, WasWebview webview) {
		mWebview = webview;
		netType = aidlManager.getCurrentNetType();
	}
	
	public boolean isUrlReliable(String url){
		return aidlManager.isUrlReliable(url);
	}
	
	public void addReliableHttpsUrl(String url){
		aidlManager.addReliableHttpsUrl(url);
	}

	/**
	 * Needs a running webview; there is no null check on this path.
	 */
	public boolean fireEvent(String evt, Map<String, String> args){
		return mWebview.fireEvent(evt, args);
	}

	public void onConfig(Map<String, Object> config) {
		mWebviewContainer.config(config);
	}
	
	public String convertProxyUri(String uri){
		return mWebview.generateProxyUrl(uri);
	}
}
