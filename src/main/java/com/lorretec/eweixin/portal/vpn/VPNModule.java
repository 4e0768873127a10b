/*
 * Connects the app to a VPN through one of two SDKs, the UU module or the Sangfor manager, or uses
 * none. The choice is made once from a configured type string. A single shared instance holds the
 * chosen type and the SDK handle. init has to run first, since it sets vpnType and creates the
 * handle that the login, status and logout methods use. Logins report back later, either as
 * Handler messages with what 88 and a result code in arg1, or through a Sangfor login listener.
 * Saved settings go through VPNDAO, with defaults taken from the config center.
 */
package com.lorretec.eweixin.portal.vpn;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.jrmf360.rplib.R;
import com.selnotix.sangfor.SangforManager;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.portal.ThirdPartyConfigModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.gardatia.sandbox.manager.UUWrapperManager;
import com.gardatia.wrapper.sdk.vpn.IUUVpnCallback;
import com.gardatia.wrapper.sdk.vpn.UUModuleVpn;

import java.net.InetAddress;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * VPN模块
 */
public class VPNModule {
	
	public static final String TAG = "VPNModule";
	private static VPNModule instance = new VPNModule();
	
	/**
	 * -1 means not decided yet. Once a value is stored, getVPNType returns it whatever string is
	 * passed.
	 */
	int vpnType = -1;		//VPN类型
	private UUModuleVpn vpn;
	private SangforManager mSFManager;
	/**
	 * Passed as the third argument of the UU name login. doVpnLogin skips that login if this value
	 * is empty.
	 */
	private String randCode = "0";
	/**
	 * Username and passWord are saved by the Handler variant of vpnLogin, so the UU callback can
	 * log in by name later when the server asks for it.
	 */
	private String Username;
	private String passWord;
	Context context;
	private Activity activity; // 传入的Activity是启动VPN登录的Activity
	
	private String appActivityName; // APP的主Activity名字
	
	public static final int VPN_TYPE_NONE = 0;		//不使用VPN
	public static final int VPN_TYPE_UU = 1;			//UU安全
	public static final int VPN_TYPE_SANGFOR = 2;		//深信服

	public static final int VPN_CODE_AUTH_SUCCESS = 0; // 认证成功
	public static final int VPN_CODE_PARM_ERROR = 1; // 参数错误
	public static final int VPN_CODE_AUTH_FAIL = 3; // 认证失败
	public static final int VPN_CODE_DNS_FAILED = 4; //域名解析失败
	public static final int VPN_CODE_OTHER = -2; // 其他原因

	public static final int VPN_STATS_ONLINE = 0; // VPN在线
	public static final int VPN_STATS_OFFLINE = 1;// VPN离线
	
	public static final String VPN_ERR_CODE_KEY = "errCode";
	public static final String VPN_ERR_MSG_KEY = "errMsg";
	public static final String IS_USE_VPN_CONFIG = "kk_config_client_vpn";
	
	Object vpnLoginLock = new Object();
	/**
	 * Created when the class loads, so it is bound to the looper of the thread that first uses
	 * VPNModule. notifyMainProcessConnectVPN runs on it and reports to it.
	 */
	Handler defaultHandler = new Handler();

	public static VPNModule getInstance() {
		return instance;
	}

	/**
	 * 初始化
	 * @param vpnTypeStr 
	 *            0：不使用VPN
	 *            1：UU安全
	 *            2：深信服
	 */
	public void init(Context context, String vpnTypeStr){
		Log.info(TAG, "vpn-init");
		vpnType = getVPNType(vpnTypeStr);
		Log.info(TAG, "vpnType -- " + vpnType);
		// For UU, the wrapper is attached and created on the application object before the vpn
		// module is fetched. For Sangfor, the auth connect timeout is set to 5.
		if(vpnType == VPN_TYPE_UU){
			UUWrapperManager.attachBaseContext(EasyMIApplication.getInstance());
			UUWrapperManager.onCreate(EasyMIApplication.getInstance());
			vpn = (UUModuleVpn)UUWrapperManager.getModule("vpn");
		} else if(vpnType == VPN_TYPE_SANGFOR){
			mSFManager = SangforManager.create(EasyMIApplication.getInstance());
			mSFManager.setAuthConnectTimeOut(5);
		}
		this.context = context;
	}
	
	/**
	 * 释放
	 */
	public void release(){
		vpnLogout();		//释放VPN
	}
	
	public int getVPNType(String typeStr) {
		if (vpnType != -1) {
			return vpnType;
		}
		// A null or empty argument falls back to the kk_config_client_vpn global config.
		if (typeStr == null || TextUtils.isEmpty(typeStr)) {
			typeStr = ConfigManager.getInstance().getGlobalConfig(IS_USE_VPN_CONFIG);
		}
		Log.info(TAG, "vpnType Str -- " + typeStr);
		try {
			if (typeStr == null || TextUtils.isEmpty(typeStr)) {
				return VPN_TYPE_NONE;
			} else {
				// Example: "2" with the Sangfor_VPN ability gives VPN_TYPE_SANGFOR. "2" without
				// that ability, or any other number, gives VPN_TYPE_NONE. A non-number throws, is
				// caught, and also gives VPN_TYPE_NONE. init then stores the returned value in
				// vpnType.
				vpnType = Integer.parseInt(typeStr);
				if (vpnType == VPN_TYPE_UU && ThirdPartyConfigModule.hasAbility("GardaTia_VPN")) {
					return VPN_TYPE_UU;
				} else if (vpnType == VPN_TYPE_SANGFOR && ThirdPartyConfigModule.hasAbility("Sangfor_VPN")) {
					return VPN_TYPE_SANGFOR;
				} else {
					return VPN_TYPE_NONE;
				}
			}
		} catch (Exception e) {
			Log.error(TAG, "", e);
			return VPN_TYPE_NONE;
		}
	}
	
	/**
	 * 初始化VPN默认配置
	 * 本地未保存VPN地址和端口时，使用配置中心的VPN配置
	 */
	public void initVPNDefaultConfig(){
		String ip = ConfigManager.getInstance().getGlobalConfig("kk_config_client_vpn_host");
		String port = ConfigManager.getInstance().getGlobalConfig("kk_config_client_vpn_port");
		// Local settings are touched only when the config center gives at least one of host and
		// port.
		if(ip == null && port == null) {
			//如果配置中心未配置VPN信息则不更新本地VPN配置
			return;
		}
		VPNInfo vpnInfo = VPNDAO.getVPNParams();
		// Defaults are written only when both the saved address and port are empty, and writing
		// them also turns auto-login on. This method does not overwrite saved values.
		if(TextUtils.isEmpty(vpnInfo.getIp_address()) && TextUtils.isEmpty(vpnInfo.getPort())){	//如果本地未保存VPN登录信息，则将配置中心下来的配置都保存到本地
			vpnInfo.setIp_address(ip);
			vpnInfo.setPort(port);
			vpnInfo.setAutoLogin(true);
			VPNDAO.setDefaultParams(vpnInfo);
		}
	}
	
	public void updateVPNConfig(VPNInfo vpnInfo){
		VPNDAO.updateVPNParams(vpnInfo);
	}
	
	public void updateIsAutoLogin(boolean isAutoLogin){
		VPNDAO.updateIsAutoLogin(isAutoLogin);
	}
	
	public VPNInfo getVPNConfig(){
		return VPNDAO.getVPNParams();
	}
	
	/**
	 * 获取在线状态
	 */
	public int getVPNConnectStatus() {
		// Stays -1 when no VPN type is active.
		int vpnStatus = -1;
		if (vpnType == VPN_TYPE_UU) {
			int statusCode = vpn.getStatus();
			Log.info(TAG, "uu vpn-statusCode >>" + statusCode);
			// UU codes 5 and 12 count as online. Sangfor's status is returned unchanged, and 0
			// there equals VPN_STATS_ONLINE.
			if (statusCode == 5 || statusCode == 12) {
					vpnStatus = VPN_STATS_ONLINE;
			} else {
					vpnStatus = VPN_STATS_OFFLINE;
			}
		} else if (vpnType == VPN_TYPE_SANGFOR) {
			vpnStatus = mSFManager.getVPNStatus();
			Log.debug(TAG, "sangfor vpnStatus >> " + vpnStatus);
		}
		return vpnStatus;
	}
	
	/**
	 * VPN连接状态是否可用
	 * @param callback
	 */
	public void isVPNStatusAvaible(final IStateCallback callback){
		// For UU the status is read on a new thread, so the callback runs off the caller's thread.
		// For Sangfor the callback runs at once on the caller's thread. With no VPN type the
		// callback is never called.
		if(vpnType==VPN_TYPE_UU){
			new Thread(){
				public void run() {
					int statusCode = vpn.getStatus();
					Log.info(TAG, "uu vpn-statusCode >>" + statusCode);
					if(statusCode==5 || statusCode==12){
						callback.onLine(statusCode);
					}else{
						callback.offLine(statusCode);
					}
				};
			}.start();
		}else if(vpnType==VPN_TYPE_SANGFOR){
			int vpnStatus =  mSFManager.getVPNStatus();
			Log.debug(TAG, "sangfor vpnStatus >> " + vpnStatus);
            if (vpnStatus == 0) {
            	callback.onLine(vpnStatus);
            }else{
            	callback.offLine(vpnStatus);
            }
		}
	}
	
	public interface IStateCallback{
		//在线
		public void onLine(int statusCode);
		//离线
		public void offLine(int statusCode);
	}
	
	/**
	 * 通过ActivityResult获取VPN的Activity的执行结果
	 */
	public void onActivityResult(int requestCode, int resultCode) {
        if (vpnType == VPN_TYPE_SANGFOR && mSFManager != null) {
			mSFManager.onActivityResult(requestCode, resultCode);
		}
	}
	
	public void vpnLogin(final Activity act, final String ipAddress, final String port, final String name, final String pwd, final SangforManager.OnLoginListener listener) {
		// Runs on the UI thread and uses only the Sangfor manager. Exceptions are logged and the
		// listener is told the login failed.
		act.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					String url = ipAddress + ":" + port;
					if (!url.startsWith("http://") && !url.startsWith("https://")) {
						url = "http://" + url;
					}
					Log.debug(TAG, "sangfor login-- ip >> " + ipAddress + " ,port >> " + port);
					URL mVpnAddressURL = new URL(url);
					mSFManager.startPasswordAuthLogin(act, mVpnAddressURL, name, pwd, listener, 2);
				} catch (Exception e) {
					Log.error(TAG, "", e);
					listener.onLoginFailed(VPN_CODE_OTHER, e.getMessage());
				}
			}
		});

	}
	
	/**
	 * VPN登录，结果通过mHandler发送(what为88，arg1为结果码)
	 * @param act
	 * @param ipAddress
	 * @param port
	 * @param name
	 * @param pwd
	 * @param mHandler
	 * @return 0
	 */
	public synchronized int vpnLogin(final Activity act, final String ipAddress, final String port, final String name, final String pwd, final Handler mHandler){
		// Always returns 0. The real result arrives later on mHandler.
		int retCode = 0;
		Username = name;
		passWord = pwd;
	    if (vpnType == VPN_TYPE_UU) {
	    	// A host name is resolved by a blocking DNS lookup on a worker thread, and the
	    	// connect is then posted to mHandler. If the lookup fails, null is passed as the address.
	    	if (isIP(ipAddress)) {
	    		loginByUU(ipAddress, port, mHandler);
	    	} else {
	    		new Thread() {
	    			public void run() {
	    				final String resolved = getAddress(ipAddress);
	    				mHandler.post(new Runnable() {
	    					@Override
	    					public void run() {
	    						loginByUU(resolved, port, mHandler);
	    					}
	    				});
	    			}
	    		}.start();
	    	}
		} else if(vpnType == VPN_TYPE_SANGFOR) {
			loginBySangfor(act, ipAddress, port, name, pwd, mHandler);
		}
		return retCode;
	}
	
	private void loginBySangfor(final Activity act, final String ipAddress, final String port, final String name, final String pwd, final Handler mHandler) {
		// Kept so notifyMainProcessConnectVPN can log in again with the same Activity. Only this
		// Sangfor path sets it.
		activity = act;
		try {
			String url = ipAddress + ":" + port;
			if (!url.startsWith("http://") && !url.startsWith("https://")) {
				url = "http://" + url;
			}
			Log.debug(TAG, "sangfor login-- ip >> " + ipAddress + " ,port >> " + port);
			URL mVpnAddressURL = new URL(url);
			// Success sends arg1 VPN_CODE_AUTH_SUCCESS. Failure puts the SDK error code in arg1
			// and a Bundle holding errCode and errMsg in obj. Intermediate auth steps are only
			// logged.
			mSFManager.startPasswordAuthLogin(act, mVpnAddressURL, name, pwd, new SangforManager.OnLoginListener() {
				@Override
				public void onLoginSuccess() {
					Log.debug(TAG, "onLoginSuccess");
					Message message = mHandler.obtainMessage();
					message.what = 88;
					message.arg1 = VPN_CODE_AUTH_SUCCESS;
					mHandler.sendMessage(message);
				}

				@Override
				public void onLoginProcess(int nextAuthType) {
					Log.info(TAG, "onLoginProcess(" + nextAuthType +")");
				}

				@Override
				public void onLoginFailed(int errorCode, String errorStr) {
					Log.debug(TAG, "onLoginFailed(" + errorCode + "," + errorStr + ")");
					Bundle bundle = new Bundle();
					bundle.putString(VPN_ERR_MSG_KEY, errorStr);
					bundle.putInt(VPN_ERR_CODE_KEY, errorCode);
					Message message = mHandler.obtainMessage();
					message.what = 88;
					message.obj = bundle;
					message.arg1 = errorCode;
					mHandler.sendMessage(message);
				}
			}, 2);
		} catch (Exception e) {
			// Anything thrown while building the URL or starting the login is reported as
			// VPN_CODE_OTHER, with no obj.
			Log.error(TAG, "", e);
			Message message = mHandler.obtainMessage();
			message.what = 88;
			message.arg1 = VPN_CODE_OTHER;
			mHandler.sendMessage(message);
		}
	}
	
	private void loginByUU(String ipAddress, String port, final Handler mHandler) {
		vpn.connect(ipAddress, port, new IUUVpnCallback() {
			int status = -10;
			int authType = -11;
			
			@Override
			public void vpnCallback(Bundle res) {
				Log.info(TAG, res.toString());
				Log.info(TAG, "getStatus() --- " + vpn.getStatus());
				// Bundle.getInt returns 0 for a missing key, so a result without a status is
				// handled as a success.
				status = res.getInt("status");
				authType = res.getInt("authType");
				// 消息
				Message message = mHandler.obtainMessage();
				message.what = 88;
				// Maps the UU status to a message, each with the result Bundle in obj: -2 gives
				// VPN_CODE_PARM_ERROR, -1 gives VPN_CODE_AUTH_FAIL, 0 gives success, and 3 or 4
				// give VPN_CODE_OTHER. Statuses 1 and 2 start a further login and send nothing,
				// unless authType is 17. Any other status is ignored.
				switch (status) {
				case -2:
					Log.info(TAG, "RESULT_VPN_INIT_FAIL");
					message.obj = res;
					message.arg1 = VPN_CODE_PARM_ERROR;
					mHandler.sendMessage(message);
					break;
				case -1:
					Log.info(TAG, "RESULT_VPN_AUTH_FAIL");
					message.obj = res;
					message.arg1 = VPN_CODE_AUTH_FAIL;
					mHandler.sendMessage(message);
					break;
				case 0:
					message.obj = res;
					message.arg1 = VPN_CODE_AUTH_SUCCESS;
					mHandler.sendMessage(message);
					break;
				case 1:
					// 需要认证，使用用户名密码登录
					doVpnLogin(1);
					break;
				case 2:
					if (authType == 17) {
						res.getString("sessionMsg");
						message.obj = res;
						message.arg1 = VPN_CODE_AUTH_SUCCESS;
						mHandler.sendMessage(message);
					} else if (authType != 100 && authType != 2) {
						doVpnLogin(authType);
					}
					break;
				case 3:
					message.obj = res;
					message.arg1 = VPN_CODE_OTHER;
					mHandler.sendMessage(message);
					break;
				case 4:
					message.obj = res;
					message.arg1 = VPN_CODE_OTHER;
					mHandler.sendMessage(message);
					break;
				default:
					break;
				}
			}
		}, 1);
	}
	
	/**
	 * 按认证类型发起UU VPN登录
	 * 1：用户名密码登录
	 * 16：会话ID登录
	 * @param authType
	 * @return
	 */
	private int doVpnLogin(int authType) {
		Log.info(TAG, "VpnLogin");
		// -20 is returned when no login is attempted. That happens when the name, password or
		// randCode is empty, or when authType is neither 1 nor 16.
		int ret = -20;
		switch (authType) {
		case 1:
			// 用户名密码登录
			if (Username==null||TextUtils.isEmpty(Username) || passWord==null||TextUtils.isEmpty(passWord) || TextUtils.isEmpty(randCode)){
				break;
			}  else {
				ret = vpn.loginByName(Username, passWord, randCode);
			}
			break;
		case 16:
			String sessionID2 = "YOUR_SESSION_ID";
			if (TextUtils.isEmpty(sessionID2)|| sessionID2.equals("")) {
				break;
			}
			ret = vpn.loginBySessionId(sessionID2);
			break; 
		default:
			break;
		}
		return ret;
	}
	
	private String getAddress(String host) {
		String s = null;
		try {
			// A blocking DNS lookup, which is why vpnLogin runs it on a worker thread. Any failure
			// is logged and returns null.
			InetAddress addr = InetAddress.getByName(host);
			s = addr.getHostAddress();
		} catch (Exception e) {
			Log.error(TAG, "", e);
		}
		return s;
	}
	
	/**
	 * 是否是ip
	 * @param addr
	 * @return
	 */
	public static boolean isIP(String addr) {
		if (TextUtils.isEmpty(addr) || addr.length() < 7 || addr.length() > 15) {
			return false;
		}
		String rexp = "([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}";

		Pattern pat = Pattern.compile(rexp);

		Matcher mat = pat.matcher(addr);

		return mat.find();
	}
	
	public void setAppActivityClassName(String appActivityName) {
		this.appActivityName = appActivityName;
	}
	
	public String getAppActivityClassName() {
		return appActivityName;
	}
	
	public void removeVPNConfig() {

	}

	public void vpnLogout() {
		try {
			// Only Sangfor has a logout here. For UU or no VPN this does nothing.
			if(vpnType == VPN_TYPE_SANGFOR){
				// 注销
				if (mSFManager != null) {
					Log.debug(TAG, "vpnLogout");
					mSFManager.logout();
				}
			}
		} catch (Exception e) {
			Log.error(TAG, "", e);
		}
	}

	
	/**
	 * VPN离线之后通知到主进程发起连接VPN
	 */
	public void notifyMainProcessConnectVPN(){
		defaultHandler.post(new Runnable() {
			
			@Override
			public void run() {
				// Status starts as offline, so with no VPN type it still calls vpnLogin, which
				// then does nothing for that type.
				int status = VPN_STATS_OFFLINE;
				if (vpnType == VPN_TYPE_UU) {
					int statusCode = vpn.getStatus();
					if (statusCode == 5 || statusCode == 12) {
						status = VPN_STATS_ONLINE;
					}
				} else if(vpnType == VPN_TYPE_SANGFOR && mSFManager != null){
					status = mSFManager.getVPNStatus();
				}
				if(status!=VPN_STATS_ONLINE){
					// Reloads the saved settings and sends the login result to defaultHandler.
					VPNInfo info = getVPNConfig();
					String ipAddress = info.getIp_address();
					String port = info.getPort();
					String name = info.getVpn_username();
					String passWord = info.getVpn_password();
					vpnLogin(activity, ipAddress, port, name, passWord, defaultHandler);
				}
			}
		});
	}
	
	
	/**
	 * 获取VPN提示语
	 * @param context
	 * @return
	 */
	public String getVPNHint(Context context){
		LanguageManager.Language currLanguage = LanguageManager.getInstance().getCurrLanguage();
		// English uses the _en config key and any other language uses the _cn key. Both fall back
		// to the bundled vpn_login_hint string.
		String defaultHint = context.getResources().getString(R.string.vpn_login_hint);
		String VPNHint = "";
		switch (currLanguage) {
		case en:
			VPNHint = ConfigManager.getInstance().getGlobalConfig("kk_config_client_vpn_login_hint_en", defaultHint);
			break;
		default:
			VPNHint = ConfigManager.getInstance().getGlobalConfig("kk_config_client_vpn_login_hint_cn", defaultHint);
			break;
		}
		Log.debug(TAG, "VPNHint = "+VPNHint);
		
		return VPNHint;
	}
	
}
