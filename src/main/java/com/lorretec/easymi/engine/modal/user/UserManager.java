/*
 * Keeps the engine's single user session: online login through the Ice user-manager proxy on the
 * command channel, offline login against locally stored credentials, logout, switching between
 * online and offline, and server-pushed state changes. The login, logout and mode-switch entry
 * points only queue a task object, carrying this manager and the arguments, on a DaemonTaskRunner;
 * the package-private ...TaskFunc methods hold the work. Those methods share currUser, userState,
 * userVoucher and userTokens, and each change of session state ends with a broadcast from
 * BroadcastSender. init must run before any entry point, because it creates the task runner and
 * registers the command-connection receiver. initUserToken then loads the stored SSO tokens and
 * starts a 30-second timer that queues token refreshes.
 */
package com.lorretec.easymi.engine.modal.user;

import Ice.ConnectionLostException;
import Ice.LocalException;
import Ice.TimeoutException;
import Ice.UserException;

import KK.Callback_UserManager_logout;
import KK.DeviceBindInfo;
import KK.EAuthType;
import KK.EPresence;
import KK.EUserInfoFlag;
import KK.GetSsoTokenNewResponse;
import KK.GetSsoTokenNewResponseHolder;
import KK.GetSsoTokenRequest;
import KK.GetUserBindDevices2Request;
import KK.GetUserBindDevices2Response;
import KK.GetUserBindDevices2ResponseHolder;
import KK.GetUserStateRequest;
import KK.GetUserStateResponse;
import KK.GetUserStateResponseHolder;
import KK.LoginRequest;
import KK.LoginResponse;
import KK.LoginResponseHolder;
import KK.LogoutRequest;
import KK.LogoutResponse;
import KK.QRCodeBindRequest;
import KK.QRCodeBindResponse;
import KK.QRCodeBindResponseHolder;
import KK.QueryUserInfoRequest;
import KK.QueryUserInfoResponse;
import KK.QueryUserInfoResponseHolder;
import KK.SetUserStateRequest;
import KK.SetUserStateResponse;
import KK.SetUserStateResponseHolder;
import KK.SsoTokenNew;
import KK.UnbindDeviceRequest;
import KK.UnbindDeviceResponse;
import KK.UnbindDeviceResponseHolder;
import KK.UserManagerPrx;
import KK.UserState;
import KK.UserSummary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.jrmf360.rplib.R;
import com.lorretec.common.config.Config;
import com.lorretec.common.cookie.CookieUtil;
import com.lorretec.common.cookie.CookieUtil.HttpCookie;
import com.lorretec.common.crypto.MD5;
import com.lorretec.common.crypto.StringUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.task.DaemonTaskRunner;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface.ConnState;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.UserManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User.LoginType;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User.PCState;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User.StateChangeReason;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.communicator.ServerCallback;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.user.SSOToken.TokenStyle;
import com.lorretec.easymi.engine.safe.SafeTool;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.PersonInfo;

import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class UserManager implements UserManagerInterface,ServerCallback.UserServerCallback{

	public static final String TAG="Engine.User";
	
	/**
	 * Formats last-login times on every successful login. SimpleDateFormat is not thread-safe, so
	 * this shared static instance should only be used from one thread at a time.
	 */
	private static SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/**
	 * Created eagerly by the static block below, so it exists before init runs; its session fields
	 * get their starting values only in init.
	 */
	private static UserManager instance;
	
	/**
	 * Stored at the end of init and used later for the files directory (voucher file) and for
	 * string resources.
	 */
	Context context;
	private DaemonTaskRunner taskRunner;
	//命令通道连接状态改变广播接收器
	private InnerBroadcastReceiver receiver;
	/**
	 * Only one refresh timer exists at a time: startRefreshTokenTimer cancels any previous one
	 * before creating a new one, and stopRefreshTokenTimer sets this back to null.
	 */
	Timer timer;
	
	//当前用户，无用户时为null
	private User currUser;
	//用户在线状态，未登录为无用户状态
	private User.UserState userState;
	//用户PC端在线状态
	private User.PCState pcState;
	//用户PC端ID
	private int pcDeviceID;
	//用户凭证，在线登陆的凭证
	private byte[] userVoucher;
	//用户的令牌
	private SSOToken[] userTokens;
	
	static {
	instance=new UserManager();
	}
	
	//登录记录，保存登陆错误记录
	private Map<String,Integer> loginRecordMap=new HashMap<String,Integer>();
	/**
	 * Holds the time of the most recent failure, but only once the failure count for the same name
	 * has reached 3; checkPasswordErrorTimes measures its 60-second lockout from this value.
	 */
	private Map<String,Long> errorTimeMap=new HashMap<String,Long>();
	
	/**
	 * The broadcast receiver notifies these two monitors when the Engine authMode setting is 1, to
	 * wake threads that wait on them for the command channel.
	 */
	private Object authLoginLock=new Object();
	private Object loginDirectlyLock=new Object();
	
	private UserManager(){}
	
	/**
	 * Logs every call at error level under the "dev" tag and always returns the same eagerly
	 * created instance.
	 */
	public static UserManager getInstance(){
		Log.error("dev", "UserManager getInstance " + instance);
		return instance;
	}
	
	/**
	 * Resets the session to no user with an unknown PC state and clears all failure records, so a
	 * repeated init starts fresh. It then creates and starts the task runner and registers for the
	 * command-connection-state broadcast. destroy must later be called with a context that can
	 * unregister the same receiver.
	 */
	public void init(Context context){
		this.currUser=null;
		this.userState=User.UserState.NO_USER;
		this.pcState=User.PCState.UNKNOWN;
		this.pcDeviceID=0;
		this.userTokens=null;
		
		loginRecordMap.clear();
		errorTimeMap.clear();
		
		//初始化任务线程
		taskRunner=new DaemonTaskRunner();
		taskRunner.init();
		//初始化广播接收器
		receiver=new InnerBroadcastReceiver();
		IntentFilter filter=new IntentFilter("cn.com.cyrotor.learning.easyMI.cmdConnStateChange");
		context.registerReceiver(receiver, filter);
		this.context = context;
	}
	
	/**
	 * An empty or null list from UserDAO becomes a null array, which tokenNeedRefresh and
	 * refreshUserTokenFunc treat as having no tokens. Clearing isFullUpdateToken makes the next
	 * refresh ask for every domain. Each stored token is written into the WebView cookie store,
	 * and the timer is started last; its first check runs at once.
	 */
	public void initUserToken(){
		//初始化用户令牌信息
		ArrayList<SSOToken> list=UserDAO.getUserTokenInfo();
		if(list==null||list.size()==0){
			this.userTokens=null;
		}
		else{
			this.userTokens=new SSOToken[list.size()];
			list.toArray(this.userTokens);
		}
		isFullUpdateToken=false;
		//把token写入到webview中待用
		if(this.userTokens!=null){
			for(SSOToken token : this.userTokens){
				CookieManager.getInstance().setCookie(token.domain,  token.token);
				CookieSyncManager.getInstance().sync();
			}
		}
		startRefreshTokenTimer();
	}
	
	/**
	 * The timer is stopped before the runner is finished, so the timer cannot queue more refresh
	 * tasks on a runner that has already finished.
	 */
	public void destroy(Context context){
		stopRefreshTokenTimer();
		taskRunner.finish();
		context.unregisterReceiver(receiver);
	}
	
	/**
	 * Holds the voucher from the last successful online login; it is null after logout, after a
	 * switch to offline, and after a server-side kick.
	 */
	public byte[] getUserVoucher(){
		return this.userVoucher;
	}
	
	@Override
	public User[] getUsers(){
		return UserDAO.getUsers();
	}
	
	/**
	 * 获得当前用户
	 */
	@Override
	public User getCurrUser(){
		return this.currUser;
	}
	
	/**
	 * 获取当前用户状态
	 */
	@Override
	public User.UserState getUserState(){
		return this.userState;
	}
	
	public int getCurrUserID(){
		return this.currUser==null?0:this.currUser.getUserId();
	}
	
	/**
	 * Builds a login request with this device's ID, corp ID and online presence, then calls the
	 * proxy synchronously on the caller's thread. The result is never null: -2 means the password
	 * could not be encoded and the server was never contacted, -3 means the Ice call threw, and
	 * any other value is the server's retCode.
	 */
	private LoginResponse sendLoginToServer(UserManagerPrx userPrx,String userName,String pwd){
		// Final copy so the anonymous thread below can read the user name.
		final String userName_f = userName;
		LoginRequest req=new LoginRequest();
		req.deviceID=DeviceManager.getInstance().getDeviceID();
		req.user=userName;
		req.corpID=DeviceManager.getInstance().getCorpID();
		req.userPresence=EPresence.Online;
		
			try {
				// Local authentication sends the uppercase hex MD5 of the password; every other
				// auth mode sends SafeTool's encoding of it.
				EAuthType authType = DeviceManager.getInstance().getAuthMode();
				if(authType==EAuthType.LocalAuth){
					//本地鉴权针对密码做md5签名
					req.password = MD5.getHexMD5Str(pwd).toUpperCase();
				}
				else{
					req.password=SafeTool.encodePassword(pwd);
				}
			} catch (Exception e) {
				LoginResponse response=new LoginResponse();
				response.retCode=-2;
				return response;
			}
		
		LoginResponseHolder respHolder = new LoginResponseHolder();
		LoginResponse loginResp=null;
		try {
			//针对鉴权的需求，把domain传给后台
			String auth_domains_style = ConfigManager.getInstance().getGlobalConfig("kk_config_user_auth_domains_style");
			// Only when the global config value equals "YH" is the user's domain passed to the
			// server, as an Ice context entry under the key "domain"; otherwise the plain overload
			// is used.
			if("YH".equals(auth_domains_style)){
				Map<String, String> domainsMaps = new HashMap<String, String>();
				String userDomains = DeviceManager.getInstance().getUserDomain();
				Log.info(TAG, "userDomains:"+userDomains);
				domainsMaps.put("domain",userDomains );
				userPrx.login(req,respHolder,domainsMaps);
			}
			else{
				userPrx.login(req,respHolder);
			}
			
			loginResp = respHolder.value;
			Log.info(TAG, "sendLoginToServer retCode:"+loginResp.retCode);
			
			if(loginResp.retCode==0){
                // Conversion failures here are only logged; they never change the retCode.
                try {
                    StringUtil.byteArr2HexStr(loginResp.userVoucher);
                } catch (Exception e) {
                    Log.error(TAG,"",e);
                }
			}
			
		}catch(Exception e){
			Log.error(TAG, "sendLoginToServer failed!", e);
			// Any exception becomes -3. Timeouts and lost connections are also reported to
			// CommunicatorManager so it can handle the broken channel.
			loginResp=new LoginResponse();
			loginResp.retCode=-3;
			
			if(e instanceof TimeoutException||e instanceof ConnectionLostException){
				CommunicatorManager.getInstance().notifyCommToServerFailed();
			}
		}

		//仅在登录成功时执行
		if(loginResp.retCode==0){
        try {
            // Builds the tag "<company_name>_<lowercased user name>" on a new thread; for
            // company_name "X" and user "Alice" the tag is "X_alice". A failure to start the
            // thread is swallowed, so the login result is not affected.
            new Thread() {
                @Override
                public void run() {
                    Set<String> tagSet = new LinkedHashSet<String>();
                    tagSet.add(context.getResources().getString(R.string.company_name) + "_" + userName_f.toLowerCase());
                }
            }.start();
        }catch (Exception e){}
		}
		
		return loginResp;
	}
	
	@Override
	public void loginOnline(User user,DEngineCallBack callBack){
		Log.info(TAG, "loginOnline("+user.getUserName()+")");
		LoginOnlineTask task=new LoginOnlineTask(this,user,callBack);
		this.taskRunner.addTask(task);
	}
	
	/**
	 * Both the command channel and the proxy are required; if either is missing, the callback gets
	 * -1 without a server call. The login uses loginNameForShow. Most paths pause for one second
	 * and then pass the server's code to the callback. The one exception is an incomplete mode-2
	 * cookie set, which returns 3101 at once and leaves the session unchanged.
	 */
	void loginOnlineTaskFunc(User user,DEngineCallBack callBack){
		Log.info(TAG, "loginOnlineTaskFunc("+user.getUserName()+")");
		if(CommunicatorManager.getInstance().getCmdConnectState()!=ConnState.CONNECT){
			callBack.callBack(-1, null);
			return;
		}
		
		UserManagerPrx userPrx=(UserManagerPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
		if(userPrx==null){
			callBack.callBack(-1, null);
			return;
		}

		LoginResponse loginResp=sendLoginToServer(userPrx,user.getLoginNameForShow(),user.getPassWord());
		
		if(loginResp.retCode == 0){
			//处理登陆成功结果
			loginRecordMap.remove(user.getLoginNameForShow());
			errorTimeMap.remove(user.getLoginNameForShow());
			user.setUserId(loginResp.userID);
			user.setLastLoginTime(sdf.format(new Date()));
			// In login mode "2", a non-empty refreshToken requires the access token, expire time
			// and aws cookie too; if any is missing, the callback gets 3101. Otherwise the
			// password and display login name are both replaced by the joined string. For example,
			// awsCookie "A", accessToken "B", refreshToken "C" and expireTime "D" give "A B C D".
			if(ConfigManager.getInstance().getGlobalConfig("kk_config_client_login_mode","0").equals("2")){
					if(loginResp.cookieInfo != null){
						String newAccessToken = loginResp.cookieInfo.get("accessToken");
						String newRefreshToken = loginResp.cookieInfo.get("refreshToken");
						String newExpireTime = loginResp.cookieInfo.get("expireTime");
						String awsCookieStr  = loginResp.cookieInfo.get("awsCookie");
						if(!TextUtils.isEmpty(newRefreshToken)){
							if(TextUtils.isEmpty(newAccessToken) || TextUtils.isEmpty(newAccessToken)
									|| TextUtils .isEmpty(newExpireTime) || TextUtils.isEmpty(awsCookieStr)){
								callBack.callBack(3101, null);
								return;
							}
							String oauthPassWord = generateOauthPassWord(awsCookieStr, newAccessToken, newRefreshToken, newExpireTime);
							user.setPassWord(oauthPassWord);
							user.setLoginNameForShow(oauthPassWord);
						}

					}
				}
			// The user is saved after the mode-2 replacement, so the stored record carries the
			// joined string as its password and login name.
			UserDAO.saveUser(user);
			//添加用户最后一次在线登录时间
			UserDAO.saveUserLastOnlineLoginTime(user.getUserId(),user.getLastOnlineLoginTime());
			DeviceManager.getInstance().saveDeviceUserId(""+user.getUserId());
			// The voucher is kept in memory for later requests and written to userVoucher.txt in
			// the app files directory; a write failure is only printed and the login still counts
			// as successful.
			userVoucher=loginResp.userVoucher;
			try {
				FileUtil.saveFileContent(context.getFilesDir().getAbsolutePath()+ "/userVoucher.txt",userVoucher);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// currUser and userState are set before the broadcast, so receivers that call
			// getCurrUser or getUserState see the new session.
			currUser=user;
			userState=User.UserState.ONLINE_LOGIN;
			BroadcastSender.getInstance().sendUserSatateChangeBC(userState, User.StateChangeReason.User, user.getUserId());
			// Starts its own thread, so the callback below is not delayed by the PC-state query.
			refreshUserPCStateFromServer();
		}else if(loginResp.retCode == 310){
			// Only code 310 adds to the failure count here; other failure codes leave the records
			// unchanged.
			addUserErrorTime(user.getLoginNameForShow());
		}
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		callBack.callBack(loginResp.retCode, null);
	}
	
	@Override
	public void loginOffline(User user,DEngineCallBack callBack){
		Log.info(TAG, "loginOffline()");
		LoginOfflineTask task=new LoginOfflineTask(this,user,callBack);
		this.taskRunner.addTask(task);
	}
	
	/**
	 * When secure.allowOfflineLoginSupport is "true", the user must already be stored under
	 * userName (else -101). The last online login, stored as epoch milliseconds in text, must also
	 * be no older than secure.offlineLoginTime minutes (else -103); if that time is empty, the age
	 * check is skipped. With the default of 1 minute, a login 90 seconds old gives -103.
	 */
	void loginOfflineTaskFunc(User user,DEngineCallBack callBack){
		Log.info(TAG, "loginOfflineTaskFunc()");
		
		//开启离线登陆限制时间，离线登陆大于该时间，需在线登陆
		boolean offlineLogin = Boolean.valueOf(Config.getInstance()
				.getMoudle("Engine").getStringItem("secure.allowOfflineLoginSupport", "false"));
		if(offlineLogin){
			//获取限制时间,单位：分钟，默认1
			int allowMaxtime = Config.getInstance().getMoudle("Engine")
					.getIntItem("secure.offlineLoginTime",1);
			User tmpUser = UserDAO.getUserByName(user.getUserName());
			if(tmpUser == null){
				callBack.callBack(-101, null);
				return;
			}
			String lastOnlineLoginTimeText = tmpUser.getLastOnlineLoginTime();
			if(!TextUtils.isEmpty(lastOnlineLoginTimeText)){
				// The stored text must be a plain number; Long.parseLong throws on anything else,
				// and nothing in this method catches that.
				long lastOnlineLoginTime = Long.parseLong(lastOnlineLoginTimeText);
				long now = System.currentTimeMillis();
				// This is computed in int and then widened to long; it stays exact for limits up
				// to 35791 minutes.
				long gap = allowMaxtime*60*1000;
				if((now-lastOnlineLoginTime)>gap){
					//超过限制时间，需重新在线登录
					callBack.callBack(-103,null);
					return;
				}
			}
		}
		
		// The credential check looks the user up by loginNameForShow; if no user is found, the
		// callback gets -101.
		User saveUser=UserDAO.getUserByLoginNameForShow(user.getLoginNameForShow());
		if(saveUser==null){
			UserDAO.getUserByName(user.getLoginNameForShow());
			callBack.callBack(-101, null);

		}else{
			// A stored user without a plain password is checked by the hex MD5 of the entered
			// password against passWord2; otherwise the two plain passwords must be equal. A
			// mismatch counts a failure under userName and gives -102. If hashing throws, the
			// comparison uses the initial dash string.
			if(saveUser.getPassWord()==null){
				String pwdMD5="-------------------";
				try {
					pwdMD5=MD5.getHexMD5Str(user.getPassWord());
				} catch (Exception e) {
					Log.error(TAG, "",e);
				}
				if(!saveUser.getPassWord2().equals(pwdMD5)){
					addUserErrorTime(user.getUserName());
					callBack.callBack(-102, null);
					return;
				}
			}else{
				if(!saveUser.getPassWord().equals(user.getPassWord())){
					addUserErrorTime(user.getUserName());
					callBack.callBack(-102, null);
					return;
				}
			}
			loginRecordMap.remove(user.getUserName());
			errorTimeMap.remove(user.getUserName());
			// Copies the stored ID, real name and display login name onto the caller's user object
			// before saving it, so the session user matches the stored record.
			user.setUserId(saveUser.getUserId());
			user.setLastLoginTime(sdf.format(new Date()));
			user.setUserRealName(saveUser.getUserRealName());
			user.setLoginNameForShow(saveUser.getLoginNameForShow());
			UserDAO.saveUser(user);
			DeviceManager.getInstance().saveDeviceUserId(""+user.getUserId());
			currUser=user;
			userState=User.UserState.OFFLINE_LOGIN;
			BroadcastSender.getInstance().sendUserSatateChangeBC(userState, User.StateChangeReason.User, user.getUserId());
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			callBack.callBack(0, null);
			//如果此时命令通道已经连接，通知再网络状态回调方法，触发自动在线登录
			if(this.currUser.getLoginType()==LoginType.ONLINE_LOGIN){
				ConnState connState = CommunicatorManager.getInstance().getCmdConnectState();
				if(connState==ConnState.CONNECT){
					// Passing 0 as the session user ID makes dealConnStateChangeTaskFunc skip
					// voucher reuse and send a fresh online login.
					DealConnStateChangeTask task=new DealConnStateChangeTask(this,connState,0);
					this.taskRunner.addTask(task);
				}
			}
		}
	}
	
	/**
	 * 在线登陆密码输错次数检查
	 * @return true-可登陆  false-超过限制次数	
	 */
	private boolean checkPasswordErrorTimes(String username){
		Integer errorTimes=loginRecordMap.get(username);
		if(errorTimes!=null && errorTimes>=3){
			long currTime=System.currentTimeMillis();
			long lastTime=errorTimeMap.get(username);
			if(currTime-lastTime<=60000L)
				return false;
		}
		return true;
	}
	
	/**
	 * Increments the per-name failure count, starting at 1. From the third failure onward, each
	 * failure also refreshes the timestamp, so the lockout window always runs from the latest
	 * failure. For example, the first failure stores 1 with no time and the third stores 3 with
	 * the current time.
	 */
	private void addUserErrorTime(String username){
		Log.debug(TAG, "addUserErrorTime("+username+")");
		Integer errorTimesObj=loginRecordMap.get(username);
		int errorTimes=errorTimesObj==null?1:errorTimesObj+1;
		
		if(errorTimes>=3){
			long currTime=System.currentTimeMillis();
			errorTimeMap.put(username, currTime);
		}
		Log.debug(TAG, username+" errorTimes:"+errorTimes);
		loginRecordMap.put(username, errorTimes);
	}
	
	@Override
	public void logout(DEngineCallBack callBack){
		Log.info(TAG, "logout()");
		LogoutTask task=new LogoutTask(this,callBack,User.StateChangeReason.User);
		this.taskRunner.addTask(task);
	}
	
	/**
	 * Converts the server code to a reason with getStateChangeReasonFromErrorCode. A code that
	 * maps to nothing gives a null reason, which is passed on unchanged to the state broadcast.
	 */
	public void logout(DEngineCallBack callBack,int code){
		Log.info(TAG, "logout(),code: "+code);
		LogoutTask task=new LogoutTask(this,callBack,getStateChangeReasonFromErrorCode(code));
		this.taskRunner.addTask(task);
	}
	
	/**
	 * The logout message goes to the server only from an online session, and it is sent before
	 * userVoucher is cleared because the request reads it. Logout on the server is asynchronous,
	 * so the callback always gets 0 whatever the server answers. The broadcast carries user ID 0
	 * because no user remains.
	 */
	void logoutTaskFunc(DEngineCallBack callBack,User.StateChangeReason stateChangeReason){
		Log.info(TAG, "logoutTaskFunc()");
		if(this.userState==User.UserState.ONLINE_LOGIN){
				sendLogoutToServer(this.currUser.getUserId(),this.userVoucher);
		}
		
		DeviceManager.getInstance().saveDeviceUserId(null);
		this.userVoucher=null;
		this.userTokens=null;
		this.currUser=null;
		this.userState=User.UserState.NO_USER;
		
		stopRefreshTokenTimer();
		
		//下线第三方推送服务
		DeviceManager.getInstance().unregisterThirdPartyPush();
		
		BroadcastSender.getInstance().sendUserSatateChangeBC(this.userState, stateChangeReason, 0);
		callBack.callBack(0, null);
	}
	
	/**
	 * Takes its own userID and voucher arguments, so callers can clear their fields right after
	 * calling. begin_logout returns at once and the result is only logged. Timeouts and lost
	 * connections are reported to CommunicatorManager, and a missing proxy just logs and returns.
	 */
	public void sendLogoutToServer(int userID,byte[] userVoucher){
		final int deviceID=DeviceManager.getInstance().getDeviceID();
		
		LogoutRequest request=new LogoutRequest();
		request.deviceID = deviceID;
		request.userID=userID;
		request.userVoucher=userVoucher;
		
		UserManagerPrx userPrx=(UserManagerPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
		if(userPrx==null){
			Log.error(TAG, "userPrx==null when sendLogoutToServer()..");
			return;
		}
		
		userPrx.begin_logout(request,new Callback_UserManager_logout() {			
			@Override
			public void exception(LocalException e) {
				Log.error(TAG, "sendLogoutToServer failed!", e);
				if(e instanceof TimeoutException ||e instanceof ConnectionLostException){
					CommunicatorManager.getInstance().notifyCommToServerFailed();
				}
			}
			
			@Override
			public void response(LogoutResponse respMsg) {
				Log.info(TAG, "logout response.retCode="+respMsg.retCode);				
			}
			
			@Override
			public void exception(UserException userException) {
				Log.error(TAG, "sendLogoutToServer failed!", userException);
			}
		});
	}
	
	@Override
	public void change2OfflineLogin(DEngineCallBack callBack){
		Log.info(TAG, "change2OfflineLogin()");
		Change2OfflineLoginTask task=new Change2OfflineLoginTask(this,callBack);
		this.taskRunner.addTask(task);
	}
	
	/**
	 * Requires a current user. Setting the login type to OFFLINE_LOGIN first stops
	 * dealConnStateChangeTaskFunc from logging back in on the next CONNECT, because that path
	 * needs type ONLINE_LOGIN. The user stays set; only the voucher, tokens and refresh timer are
	 * dropped.
	 */
	void change2OfflineLoginTaskFunc(DEngineCallBack callBack){
		Log.info(TAG, "change2OfflineLoginTaskFunc()");
		this.currUser.setLoginType(LoginType.OFFLINE_LOGIN);
		if(this.userState==User.UserState.ONLINE_LOGIN){
				sendLogoutToServer(this.currUser.getUserId(),this.userVoucher);
		}
		this.userVoucher=null;
		this.userTokens=null;
		stopRefreshTokenTimer();
		
		this.userState=User.UserState.OFFLINE_LOGIN;
		BroadcastSender.getInstance().sendUserSatateChangeBC(this.userState, User.StateChangeReason.User, this.currUser.getUserId());
		callBack.callBack(0, null);
	}
	
	@Override
	public void change2OnlineLogin(DEngineCallBack callBack){
		Log.info(TAG, "change2OnlineLogin()");
		Change2OnlineLoginTask task=new Change2OnlineLoginTask(this,callBack);
		this.taskRunner.addTask(task);
	}
	
	/**
	 * Requires a current user. The login type becomes ONLINE_LOGIN before the connection check, so
	 * even when the callback gets -1 here, a later CONNECT broadcast makes
	 * dealConnStateChangeTaskFunc try the login again. This path, unlike loginOnlineTaskFunc,
	 * restarts the token refresh timer on success.
	 */
	void change2OnlineLoginTaskFunc(DEngineCallBack callBack){
		Log.info(TAG, "change2OnlineLoginTaskFunc()");
		this.currUser.setLoginType(LoginType.ONLINE_LOGIN);
		
		if(CommunicatorManager.getInstance().getCmdConnectState()!=ConnState.CONNECT){
			callBack.callBack(-1, null);
			return;
		}
		UserManagerPrx userPrx=(UserManagerPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
		if(userPrx==null){
			callBack.callBack(-1, null);
			return;
		}
		User user=currUser;
		LoginResponse loginResp=sendLoginToServer(userPrx, user.getLoginNameForShow(), user.getPassWord());
		
		if(loginResp.retCode == 0){
			//处理登陆成功结果
			userVoucher=loginResp.userVoucher;
			try {
				FileUtil.saveFileContent(context.getFilesDir().getAbsolutePath()+ "/userVoucher.txt",userVoucher);
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			this.userState=User.UserState.ONLINE_LOGIN;
			BroadcastSender.getInstance().sendUserSatateChangeBC(this.userState, User.StateChangeReason.User,user.getUserId());
			startRefreshTokenTimer();
			
			refreshUserPCStateFromServer();
		}
		else{
			//登陆失败原因分析
			StateChangeReason stateChangeReason=getStateChangeReasonFromErrorCode(loginResp.retCode);
			if(stateChangeReason!=null){
				//需要下线
				if(this.userState==User.UserState.ONLINE_LOGIN)
					sendLogoutToServer(this.currUser.getUserId(),this.userVoucher);
				this.userVoucher=null;
				this.userTokens=null;
				this.currUser=null;
				this.userState=User.UserState.NO_USER;
				DeviceManager.getInstance().saveDeviceUserId(null);
				stopRefreshTokenTimer();
				BroadcastSender.getInstance().sendUserSatateChangeBC(this.userState, stateChangeReason, 0);
				// The failure is counted under userName, while loginOnlineTaskFunc counts under
				// loginNameForShow.
				addUserErrorTime(user.getUserName());
			}
		}
		
		callBack.callBack(loginResp.retCode, null);
	}
	
	@Override
	public void userOffline(int offlineUserID){
		Log.info(TAG, "userOffline("+offlineUserID+")");
		UserOfflineTask task=new UserOfflineTask(this,offlineUserID);
		this.taskRunner.addTask(task);
	}
	
	/**
	 * Acts only when a user is logged in and the ID matches; kicks for any other user are ignored.
	 * No logout message is sent, and the broadcast gives Server as the reason.
	 */
	void userOfflineTaskFunc(int offlineUserID){
		Log.info(TAG, "userOfflineTaskFunc()");
		if(this.userState!= User.UserState.NO_USER && this.currUser.getUserId()==offlineUserID){			
			DeviceManager.getInstance().saveDeviceUserId(null);
			this.userVoucher=null;
			this.userTokens=null;
			this.currUser=null;
			this.userState=User.UserState.NO_USER;
			
			stopRefreshTokenTimer();

			BroadcastSender.getInstance().sendUserSatateChangeBC(this.userState, User.StateChangeReason.Server, 0);
		}
	}
	
	/**
	 * On CONNECT, acts only for an offline session whose login type is ONLINE_LOGIN. If the
	 * connection's session belongs to this user and a voucher is still held, the session goes back
	 * online without a new login. Otherwise it logs in again and then either goes online or, for a
	 * mapped failure code, signs the user out. UN_CONNECT moves an online session to offline and
	 * keeps the user, so the next CONNECT can log in again.
	 */
	void dealConnStateChangeTaskFunc(ConnState connState,int sessionUserID){
		Log.info(TAG, "dealConnStateChangeTaskFunc("+connState+"),userState:"+this.userState);
		
		if(connState==ConnState.CONNECT){
			if(this.userState==User.UserState.OFFLINE_LOGIN &&
					this.currUser.getLoginType()==LoginType.ONLINE_LOGIN){
				final User user=this.currUser;
				if(sessionUserID>0 && user.getUserId()==sessionUserID && this.userVoucher!=null){					
					this.userState=User.UserState.ONLINE_LOGIN;
					BroadcastSender.getInstance().sendUserSatateChangeBC(this.userState, User.StateChangeReason.Network, user.getUserId());
				}
				else{
					UserManagerPrx userPrx=(UserManagerPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
					if(userPrx==null){
						return;
					}

					String loginName = user.getLoginNameForShow();
					String password = user.getPassWord();
					String loginMode = ConfigManager.getInstance()
							.getGlobalConfig("kk_config_client_login_mode", "0");
					// In login mode "2", the contact's loginName is added after a space to both
					// values; for example, stored name "A B C D" and contact loginName "u" give "A
					// B C D u". If the contact lookup throws, the stored values are used
					// unchanged.
					if (loginMode.equals("2")) {
						try {
							PersonInfo info = ContactModule.getInstance().getPerson(user.getUserId());
							if (info != null) {
								loginName = loginName + " " + info.loginName;
								password = password + " " + info.loginName;
							}
						} catch (Exception e) {
							password = user.getPassWord();
							loginName = user.getLoginNameForShow();
						}

					}

					LoginResponse loginResp=sendLoginToServer(userPrx, loginName, password);
					
					if(loginResp.retCode == 0){
						//处理登陆成功结果
						this.userVoucher=loginResp.userVoucher;
						try {
							FileUtil.saveFileContent(context.getFilesDir().getAbsolutePath()+ "/userVoucher.txt",this.userVoucher);
                            for(byte b : this.userVoucher){
                                String hexStr = Integer.toHexString(b & 0xFF);
                                if(hexStr.length() == 1){
                                    hexStr = '0' + hexStr;
                                }
                            }
						} catch (IOException e) {
							e.printStackTrace();
						}
						if(loginMode.equals("2")){
							if(loginResp.cookieInfo != null){
								String newAccessToken = loginResp.cookieInfo.get("accessToken");
								String newRefreshToken = loginResp.cookieInfo.get("refreshToken");
								String newExpireTime = loginResp.cookieInfo.get("expireTime");
								String awsCookieStr  = loginResp.cookieInfo.get("awsCookie");
								if(!TextUtils.isEmpty(newRefreshToken)){
									if(TextUtils.isEmpty(newAccessToken) || TextUtils.isEmpty(newAccessToken)
											|| TextUtils .isEmpty(newExpireTime) || TextUtils.isEmpty(awsCookieStr)){
										// Code 3101 always maps to ThridAuthFailed, so this branch
										// always ends the session and returns before the state is
										// set to online.
										StateChangeReason stateChangeReason=getStateChangeReasonFromErrorCode(3101);
										if(stateChangeReason!=null){
											//需要下线
											if(this.userState==User.UserState.ONLINE_LOGIN)
												sendLogoutToServer(this.currUser.getUserId(),this.userVoucher);
											this.userVoucher=null;
											this.userTokens=null;
											this.currUser=null;
											this.userState=User.UserState.NO_USER;
											DeviceManager.getInstance().saveDeviceUserId(null);
											stopRefreshTokenTimer();
											BroadcastSender.getInstance().sendUserSatateChangeBC(this.userState, stateChangeReason, 0);
											addUserErrorTime(user.getUserName());
											return;
										}
									}
									String oauthPassWord = generateOauthPassWord(awsCookieStr, newAccessToken, newRefreshToken, newExpireTime);
									user.setPassWord(oauthPassWord);
									user.setLoginNameForShow(oauthPassWord);
									UserDAO.saveUser(user);
								}

							}
						}
						// The state is set to ONLINE_LOGIN before refreshUserTokenFunc, because
						// that method returns at once for any other state. Clearing
						// isFullUpdateToken makes this synchronous refresh ask for all domains.
						this.userState=User.UserState.ONLINE_LOGIN;
						isFullUpdateToken = false;
						refreshUserTokenFunc();
						
						BroadcastSender.getInstance().sendUserSatateChangeBC(this.userState, User.StateChangeReason.Network, this.currUser.getUserId());
						
						refreshUserPCStateFromServer();
					}
					else{						
						//登陆失败原因分析
						StateChangeReason stateChangeReason=getStateChangeReasonFromErrorCode(loginResp.retCode);
						if(stateChangeReason!=null){
							//需要下线
							if(this.userState==User.UserState.ONLINE_LOGIN)
								sendLogoutToServer(this.currUser.getUserId(),this.userVoucher);
							this.userVoucher=null;
							this.userTokens=null;
							this.currUser=null;
							this.userState=User.UserState.NO_USER;
							DeviceManager.getInstance().saveDeviceUserId(null);
							stopRefreshTokenTimer();
                            //等待2秒后再发送状态变更广播
                            try {
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            BroadcastSender.getInstance().sendUserSatateChangeBC(this.userState, stateChangeReason, 0);

                        }
					}
				}
			}
		}
		else if(connState==ConnState.UN_CONNECT){
			// Only an online session is downgraded; the user, voucher and login type stay, so
			// voucher reuse above is possible when the channel returns.
			if(this.userState==User.UserState.ONLINE_LOGIN){
				this.userState=User.UserState.OFFLINE_LOGIN;
				BroadcastSender.getInstance().sendUserSatateChangeBC(this.userState, User.StateChangeReason.User, this.currUser.getUserId());
			}
		}
	}

	
	@Override
	public boolean getAutoLogin(){
		if(this.currUser==null)
			throw new RuntimeException("currUser is null!");
		return this.currUser.isAutoLogin();
	}
	
	@Override
	public void setUserAutoLogin(boolean isAutoLogin){
		Log.info(TAG, "setUserAutoLogin("+isAutoLogin+")");
		if(this.currUser==null)
			throw new RuntimeException("currUser is null!");
		this.currUser.setAutoLogin(isAutoLogin);
		UserDAO.saveUser(this.currUser);
	}
	
	@Override
	public void setUserAutoLogin(String username,boolean isAutoLogin){
		Log.info(TAG, "setUserAutoLogin("+username+","+isAutoLogin+")");
		UserDAO.saveUserAutoLogin(username, isAutoLogin);
	}
	
	@Override
	public User getUserByID(int userID){
		return UserDAO.getUserByID(userID);
	}
	
	/**
	 * A synchronous query on the caller's thread that returns silently when the channel is down,
	 * there is no proxy, or no user is logged in. On success, it updates the in-memory real name
	 * and saves a User holding only the ID and real name through saveUserServerInfo. Timeouts and
	 * lost connections are reported to CommunicatorManager.
	 */
	public void refreshUserInfoFromServer(){
		Log.info(TAG, "refreshUserInfoFromServer()");
		if(CommunicatorManager.getInstance().getCmdConnectState()!=ConnState.CONNECT){
			return;
		}
		
		UserManagerPrx userPrx=(UserManagerPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
		if(userPrx==null){
			return;
		}
		final int userID=this.getCurrUserID();
		if(userID<=0)
			return;
		try {
			QueryUserInfoRequest req=new QueryUserInfoRequest();
			req.deviceID=DeviceManager.getInstance().getDeviceID();
			req.userID=userID;
			req.userVoucher=this.userVoucher;
			req.userIDList=new int[]{userID};
			req.userInfoFlag=EUserInfoFlag.SummaryInfo;

			QueryUserInfoResponseHolder rspHolder=new QueryUserInfoResponseHolder();
			
			userPrx.queryUserInfo(req,rspHolder);
			
			QueryUserInfoResponse resp=rspHolder.value;
			Log.info(TAG, "refreshUserInfoFromServer retCode:"+resp.retCode);
			
			if(resp.retCode==0){
				if(resp.summaryList.length>0){
					UserSummary userInfo = resp.summaryList[0];
					this.currUser.setUserRealName(userInfo.userName);
					
					User user=new User();
					user.setUserId(userID);
					user.setUserRealName(userInfo.userName);
					UserDAO.saveUserServerInfo(user);
				}
			}
		} catch (Exception e) {
			Log.error(TAG, "refreshUserInfoFromServer failed!", e);			
			if(e instanceof TimeoutException||e instanceof ConnectionLostException){
				CommunicatorManager.getInstance().notifyCommToServerFailed();
			}
		}
	}
	/**
	 * 在登陆成功后，从服务器获取用户PC端当前状态
	 */
	private void refreshUserPCStateFromServer(){
		Thread t=new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					GetUserStateRequest req=new GetUserStateRequest();
					req.deviceID=DeviceManager.getInstance().getDeviceID();
					req.userID=getCurrUserID();
					req.userVoucher=userVoucher;
					req.userList=new int[]{getCurrUserID()};
					GetUserStateResponseHolder rspHolder = new GetUserStateResponseHolder();
					UserManagerPrx userPrx=(UserManagerPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
					
					userPrx.getUserState(req, rspHolder);
					
					GetUserStateResponse resp = rspHolder.value;
					Log.info(TAG, "GetUserStateResponse retCode:"+resp.retCode);
					if(resp.retCode==0){
						if(resp.stateList.length>0){
							UserState userState = resp.stateList[0];
							pcDeviceID=userState.pDeviceID;
							if(userState.pPresence!=EPresence.Offline)
								pcState=User.PCState.ONLINE;
							else
								pcState=User.PCState.OFFLINE;
							BroadcastSender.getInstance().sendUserPCSatateChangeBC(pcState);
						}
					}
				} catch (Exception e) {
					Log.error(TAG, "refreshUserPCStateFromServer failed!", e);
					if(e instanceof TimeoutException||e instanceof ConnectionLostException){
						CommunicatorManager.getInstance().notifyCommToServerFailed();
					}
				}
			}
		});
		t.start();
	}
	/**
	 * 根据用户名获取用户信息
	 */
	public User getUserByUserName(String userName)
	{
		User user = UserDAO.getUserByName(userName);
		
		return user;
	}
	/**
	 * 根据登录名获取用户信息
	 */
	public User getUserByLoginName(String loginName)
	{
		User user = UserDAO.getUserByLoginNameForShow(loginName);

		return user;
	}
	/**
	 * 根据用户名获取用户id
	 */
	@Override
	public int getUserIdByName(String name) {
		User user = UserDAO.getUserByName(name);
		// Gives 0 when no stored user has that name.
		return user == null ? 0 : user.getUserId();
	}

	/**
	 * 检测用户密码是否正确.
	 */
	@Override
	public boolean checkUserPassword(String name, String pwd) {
		boolean passed = false;
		    User saveUser = UserDAO.getUserByName(name);
	        if (saveUser != null) {
				if(saveUser.getPassWord()==null){
					String pwdMD5="-------------------";
					try {
						pwdMD5=MD5.getHexMD5Str(pwd);
					} catch (Exception e) {
						Log.error(TAG, "",e);
					}
					if(saveUser.getPassWord2().equals(pwdMD5))
						passed=true;
				}else
				{
					if (saveUser.getPassWord().equals(pwd)) {
		                passed = true;
		            }
		        }
			}

		return passed;
	}
	
	/**
	 * 检查当前用户鉴权令牌是否需要刷新
	 * 目前的逻辑，有一个域名不可用，就要整体刷新
	 */
	public boolean tokenNeedRefresh(){
		if(this.userTokens!=null){
			for(SSOToken t : this.userTokens){
				long now=System.currentTimeMillis();
				if(now-t.genTime>t.validSeconds*1000){
					Log.debug(TAG, "token "+t.domain+" 过期");
					return true;
				}
			}
			return false;
		}
		else{
			Log.debug(TAG, "token列表为空");
			return true;
		}
	}
	
	/**
	 * 用户鉴权令牌刷新
	 */
	private void refreshUserToken(){
		Log.info(TAG, "refreshUserToken()");
		RefreshUserTokenTask task=new RefreshUserTokenTask(this);
		this.taskRunner.addTask(task);
	}
	//为false时全量刷新令牌
	private boolean isFullUpdateToken = false;
	
	/**
	 * Works only for an online user with a proxy. A full refresh asks for "*"; otherwise only
	 * domains whose age in seconds exceeds validSeconds minus 120 are requested. For example, with
	 * validSeconds 600, an age of 500 s (more than 480) is refreshed and an age of 400 s is not.
	 * With nothing to request, it returns without a server call.
	 */
	void refreshUserTokenFunc(){
		Log.info(TAG, "refreshUserTokenFunc()");
		if(this.currUser==null || this.userState!=User.UserState.ONLINE_LOGIN)
			return;
		UserManagerPrx prx=(UserManagerPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
		if(prx==null)
			return;
		
		List<String> domainList=new ArrayList<String>();
		boolean getAllTokens=false;
		if(isFullUpdateToken== false || this.userTokens==null)
		{
			getAllTokens=true;
			domainList.add("*");
		}else
		{
			long now=System.currentTimeMillis();
			//生成要刷新的令牌列表，过期的生成新令牌
			for(SSOToken t : this.userTokens){

				//需要提前2分钟刷新一下
				if((now-t.genTime)/1000>t.validSeconds-120)
					domainList.add(t.domain);
			}
		}
		
		if(domainList.size()==0){
			Log.debug(TAG, "Not need to refresh user SSOToken.");
			return;
		}
		GetSsoTokenRequest req=new GetSsoTokenRequest();
		req.deviceID=DeviceManager.getInstance().getDeviceID();
		req.userID=this.getCurrUserID();
		req.userVoucher=this.userVoucher;
		String[] domains=new String[domainList.size()];
		for(int i=0;i<domains.length;i++)
			domains[i]=domainList.get(i);
		req.domainList=domains;
		
		GetSsoTokenNewResponseHolder respHolder=new GetSsoTokenNewResponseHolder();
		try {
			// A synchronous call on the task runner thread; any exception is caught at the end and
			// only logged.
			prx.getSsoTokenNew(req, respHolder);
			GetSsoTokenNewResponse resp=respHolder.value;
			Log.info(TAG, "GetSsoTokenResponse.retCode:"+resp.retCode);
			if(resp.retCode==0){
				//更新令牌，保存到数据库中
				if(getAllTokens) {
					SSOToken[] tokens = new SSOToken[resp.tokenList.length];
					for (int i = 0; i < resp.tokenList.length; i++) {
						SSOToken t = new SSOToken();
						SsoTokenNew t_s = resp.tokenList[i];
						
						t.domain = t_s.domain;
						t.token = t_s.token;
						t.tokenType = t_s.tokenType;
						t.redirectUrl = t_s.redirectUrl;
						t.validSeconds = t_s.validSeconds;

						// A tokenStyle of 2 gives Url; every other value gives Cookie. Only Url
						// tokens are served by getMatchUrlToken.
						if (t_s.tokenStyle == 2) {
							t.tokenStyle = TokenStyle.Url;
						} else {
							t.tokenStyle = TokenStyle.Cookie;
						}

						// genTime is the time this device received the token, so expiry checks
						// count from receipt, not from when the server created it.
						t.genTime = System.currentTimeMillis();
						tokens[i] = t;

						UserDAO.saveUserTokenInfo(t);
					}
					// A full refresh replaces the whole array, so domains the server no longer
					// returns are dropped from memory.
					this.userTokens = tokens;

					isFullUpdateToken = true;

				}else
				{
					for(int i=0;i<resp.tokenList.length;i++){
						SSOToken t=new SSOToken();
						SsoTokenNew t_s = resp.tokenList[i];
						
						t.domain=t_s.domain;
						t.token=t_s.token;
						t.tokenType=t_s.tokenType;
						t.redirectUrl=t_s.redirectUrl;
						t.validSeconds=t_s.validSeconds;
						t.genTime=System.currentTimeMillis();

						if(t_s.tokenStyle==2){
							t.tokenStyle=TokenStyle.Url;
						}else{
							t.tokenStyle=TokenStyle.Cookie;
						}

						//新令牌覆盖旧令牌
						for(int j=0;j<this.userTokens.length;j++){
							if(this.userTokens[j].domain.equals(t.domain)){
								this.userTokens[j]=t;
								UserDAO.saveUserTokenInfo(t);
								break;
							}
						}
					}

				}
				BroadcastSender.getInstance().sendUserSSOTokenUpdateBC();
			}

			//不管刷新成功还是失败，都将令牌写入cookie
			for(SSOToken token : this.userTokens){
				CookieManager.getInstance().setCookie(token.domain,  token.token);
				CookieSyncManager.getInstance().sync();
			}
			
		} catch (Exception e) {
			Log.error(TAG, "", e);
		}
	}
	
	/**
	 * Cancels any running timer first, so repeated starts never stack timers. The first check runs
	 * at once, then every 30 seconds on the Timer's own thread.
	 */
	void startRefreshTokenTimer(){
		Log.info(TAG, "startRefreshTokenTimer");
		if(timer!=null){
			timer.cancel();
			timer=null;
		}
		
		timer=new Timer();
		timer.schedule(new TimerTask() {
			
			@Override
			public void run() {
				Log.info(TAG, "check refresh token ...");
				refreshUserToken();
			}
		}, 0, 30*1000);
	}
	
	void stopRefreshTokenTimer(){
		Log.info(TAG, "stopRefreshTokenTimer");
		if(timer!=null){
			timer.cancel();
			timer=null;
		}
	}
	
	@Override
	public void userPCStateChange(int userID, int pcDeviceID, PCState pcState) {
		if(this.currUser!=null && this.currUser.getUserId()==userID){
			this.pcDeviceID=pcDeviceID;
			this.pcState=pcState;
			BroadcastSender.getInstance().sendUserPCSatateChangeBC(pcState);
		}
	}
	
	@Override
	public PCState getUserPCState(){
		return this.pcState;
	}
	@Override
	public int kickPCOffline(){
		Log.info(TAG, "kickPCOffline()");
		int retCode=0;
		UserManagerPrx prx=(UserManagerPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
		if(prx==null){
			retCode=-1;
		}
		else{
			SetUserStateRequest req = new SetUserStateRequest();
			req.deviceID=DeviceManager.getInstance().getDeviceID();
			req.userID=getCurrUserID();
			req.userVoucher=UserManager.getInstance().getUserVoucher();
			UserState pcState = new UserState();
			pcState.userID = req.userID;
			pcState.pDeviceID = this.pcDeviceID;
			pcState.pPresence = EPresence.Offline;
			req.state=pcState;
			
			SetUserStateResponseHolder respHolder = new SetUserStateResponseHolder();
			try {
				prx.setUserState(req, respHolder);
				
				SetUserStateResponse resp = respHolder.value;
				Log.info(TAG, "SetUserStateResponse retCode:"+resp.retCode);
				if(resp.retCode==0){
					this.pcState=PCState.OFFLINE;
					BroadcastSender.getInstance().sendUserPCSatateChangeBC(this.pcState);
				}
				retCode=resp.retCode;
			} catch (Exception e) {
				Log.error(TAG, "sendMessage failed!", e);	
				retCode=-3;
			}
		}
		return retCode;
	}

	@Override
	public Map<String, String> getUserTokens(){
		Map<String, String> tokenMap=new HashMap<String, String>();
		if(this.userTokens!=null){
			for(SSOToken token : this.userTokens){
				tokenMap.put(token.domain, token.token);
			}
		}
		return tokenMap;
	}

	/**
	 * Matches the URL's host without regard to case, and only against Url-style tokens. A domain
	 * that starts with "." matches any host ending with it, so ".example.com" matches
	 * "a.example.com" but not "example.com"; any other domain must equal the host. Returns null
	 * when there are no tokens, nothing matches, or the URL cannot be parsed.
	 */
	public String getMatchUrlToken(String url) {
		if(userTokens==null)
			return null;
		try{
			URL uu=new URL(url);
			String host=uu.getHost();
			host=host.toLowerCase();
			boolean isMatch=false;
			for(SSOToken token : this.userTokens){
				if(token.tokenStyle==TokenStyle.Url){
					String domain=token.domain.toLowerCase();
					if(domain.startsWith(".")){
						//域名前缀是点，要进行后缀匹配
						if(host.endsWith(domain)){
							isMatch=true;
						}
					}
					else{
						if(domain.equals(host)){
							isMatch=true;
						}						
					}
					
					if(isMatch){
						// The token's cookie pairs become a query string joined by "&", with each
						// value URL-encoded in UTF-8. For example, pairs a=1 and b=x+y give
						// "a=1&b=x%2By".
						List<HttpCookie> cookies=CookieUtil.parseCookie(token.token);
						StringBuffer sb=new StringBuffer();
						boolean isFirst=true;
						for(HttpCookie c : cookies){
							if(isFirst)
								isFirst=false;
							else
								sb.append('&');
							sb.append(c.name);
							sb.append('=');
							//cookie串里面的特殊字符，比如加号需要进行编码
							sb.append(URLEncoder.encode(c.value, "utf-8"));
						}
						return sb.toString();						
					}
				}
			}
		}
		catch(Exception e){
			Log.error(TAG, "",e);
		}
		return null;
	}
	
	public void saveUserTokenInfo(SSOToken token){
		UserDAO.saveUserTokenInfo(token);
	}
	
	/**
	 * Reads fresh from UserDAO and never touches the in-memory userTokens; an empty list gives
	 * null.
	 */
	public SSOToken[] getUserTokenInfo(){
		SSOToken[] tokenList=null;
		ArrayList<SSOToken> list=UserDAO.getUserTokenInfo();
		if(list==null||list.size()==0){
			tokenList=null;
		}
		else{
			tokenList=new SSOToken[list.size()];
			list.toArray(tokenList);
		}
		return tokenList;
	}
	/**
	 * Maps a server code to the reason for a forced sign-out. A code not listed here gives
	 * INTERNAL_ERROR when its decimal text starts with "3" and null otherwise: 399 and 3200 give
	 * INTERNAL_ERROR, while 0 and -3 give null. Callers treat null as keeping the session.
	 */
	private StateChangeReason getStateChangeReasonFromErrorCode(int errorCode){
		StateChangeReason stateChangeReason=null;
		if(errorCode==310||errorCode==301){
			stateChangeReason=StateChangeReason.PwdError;
		}
		else if(errorCode==226){
			stateChangeReason=User.StateChangeReason.LicenseExpired;
		}else if(errorCode==305){
			stateChangeReason=User.StateChangeReason.UserLeave;
		}else if(errorCode==101||errorCode==102){
			stateChangeReason=StateChangeReason.INTERNAL_ERROR;
		}else if(errorCode==325){
			stateChangeReason=StateChangeReason.WHITE_LIST_ERR;
		}else if(errorCode==326){
			stateChangeReason=StateChangeReason.LOGIN_OVER_TIMES_ERR;
		}
		else if(errorCode==331){
            stateChangeReason=StateChangeReason.USER_NOT_BIND;
        }
        else if(errorCode==329){
            stateChangeReason=StateChangeReason.SCANcode_TOKEN_invalid;
        }
        else if(errorCode==330){
            stateChangeReason=StateChangeReason.SCANcode_TOKEN_Expireed;
        }
        else if(errorCode==3100){
			stateChangeReason=StateChangeReason.PwdExpired;
			}else if(errorCode == 3101){
				stateChangeReason = StateChangeReason.ThridAuthFailed;
		}
        else if(errorCode==334){
            stateChangeReason=StateChangeReason.UserBeenUnBinded;
        }
		else{
			if(String.valueOf(errorCode).startsWith("3"))
				stateChangeReason=StateChangeReason.INTERNAL_ERROR;
		}
		return stateChangeReason;
	}
	
	public void updateUserName(int userId,String userName){
		UserDAO.updateUserName(userId, userName);
	}
	
	//解除设备绑定（踢用户下线）
	@Override
	public int unbindDevice(int deviceID,int userID){
		Log.info(TAG, "unbindDevice()");
		int retCode=0;
		UserManagerPrx prx=(UserManagerPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
		if(prx==null){
			retCode=-1;
		}
		else{
			UnbindDeviceRequest reqMsg = new UnbindDeviceRequest();
			reqMsg.deviceID=DeviceManager.getInstance().getDeviceID();
			reqMsg.userID=getCurrUserID();
			reqMsg.userVoucher=UserManager.getInstance().getUserVoucher();
			reqMsg.unbindDeviceID=deviceID;
			reqMsg.unbindUserID=userID;

			UnbindDeviceResponseHolder respHolder = new UnbindDeviceResponseHolder();
			try {
				prx.unbindDevice(reqMsg, respHolder);
				
				UnbindDeviceResponse resp = respHolder.value;
				Log.info(TAG, "UnbindDeviceResponse retCode:"+resp.retCode);
				if(resp.retCode==0){
				}
				retCode=resp.retCode;
			} catch (Exception e) {
				Log.error(TAG, "sendMessage failed!", e);	
				retCode=-3;
			}
		}
		return retCode;
	}
	//查询用户绑定设备列表
	public DeviceBindInfo[] getUserBindDevices(int userID){
		Log.debug(TAG, "getUserBindDevices("+userID+")");
		new CommunicatorManager.RetCodeHolder();
		DeviceBindInfo[] deviceBindList = null;
		
		UserManagerPrx userManagerPrx = (UserManagerPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
		if(userManagerPrx!=null){
			try
			{
				GetUserBindDevices2Request req = new GetUserBindDevices2Request();
	            req.userID = userID;
	            req.userVoucher=UserManager.getInstance().getUserVoucher();
	            req.deviceID=DeviceManager.getInstance().getDeviceID();
	            
				GetUserBindDevices2ResponseHolder respHolder=new GetUserBindDevices2ResponseHolder();
				userManagerPrx.getUserBindDevices2(req,respHolder);
				GetUserBindDevices2Response resp=respHolder.value;
				Log.info(TAG, "RegisterDeviceResponse retCode:"+resp.retCode);
				if(resp.retCode==0){
					deviceBindList=resp.deviceBindList;
				}
			} catch (Exception e) {
				Log.error(TAG, "requestDeviceAuth failed!", e);
			}
		}
		return deviceBindList;
	}

	@Override
	public String generateOauthPassWord(String awsCookie, String accessToken, String refreshToken, String expireTime) {
		return awsCookie+" "+accessToken+" "+refreshToken+" "+expireTime;
	}

	/**This method is used to get the cookie of AWSELB*/
	public String getAwsCookie(){
		String awsCookie="X";
		String oauthUrl=ConfigManager.getInstance().getGlobalConfig("kk_config_oauth_auth_url", "");
		String cookieStr = CookieManager.getInstance().getCookie(oauthUrl);
		if(cookieStr==null){
			return awsCookie;
		}
		String[] allKeyCookies = cookieStr.split("; ");
		for(String s:allKeyCookies) {
			if (s.startsWith("AWSELB")) {
				awsCookie=s;
				break;
	    }
		}
		return awsCookie;
	}
	
	/**
	 * A synchronous bind request carrying the current user and voucher. Any exception, including
	 * one caused by a missing proxy or no logged-in user, gives -1; otherwise the server's code is
	 * returned.
	 */
	public int scanLoginEKP(String qrCode) {
		UserManagerPrx userPrx = (UserManagerPrx)CommunicatorManager.getInstance().getCmdIceProxy("KK.UserManager.ID");
		int ret = 0;
		try{
			QRCodeBindRequest reqMsg=new QRCodeBindRequest();
			reqMsg.deviceID=DeviceManager.getInstance().getDeviceID();
			reqMsg.userID=currUser.getUserId();
			reqMsg.userVoucher=getUserVoucher();
			reqMsg.qrCode = qrCode;
			QRCodeBindResponseHolder respHolder = new QRCodeBindResponseHolder();
			userPrx.qrcodeBind(reqMsg, respHolder);
			QRCodeBindResponse resp = respHolder.value;
			Log.info(TAG, "QRCodeBindResponse retCode:"+resp.retCode);
			ret = resp.retCode;
		}catch (Exception e) {
			Log.error(TAG, "",e);
			ret = -1;
		}
		return ret;
	}
	
	/**
	 * Receives the command-connection-state broadcast registered in init and queues the handling,
	 * so dealConnStateChangeTaskFunc runs on the task runner thread. A missing user-ID extra
	 * becomes 0, which rules out voucher reuse. When the Engine authMode is 1, it wakes one thread
	 * waiting on each of the two login locks.
	 */
	public class InnerBroadcastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.info(TAG, "receive cmdConnStateChange broadcast...");
			ConnState connState=(ConnState)intent.getSerializableExtra("easyMI.cmdConnState");
			int sessionUserID=intent.getIntExtra("easyMI.cmdConnUserID",0);

			DealConnStateChangeTask task=new DealConnStateChangeTask(UserManager.this,connState,sessionUserID);
			taskRunner.addTask(task);
			
			//authMode为1时，唤醒等待命令通道连接的登录线程
			int authMode = Config.getInstance().getMoudle("Engine").getIntItem("authMode", 0);
			if(authMode==1){
				Log.debug(TAG, "cmd connect ready..");
				synchronized (authLoginLock) {
					authLoginLock.notify();
				}
				synchronized (loginDirectlyLock) {
					loginDirectlyLock.notify();
				}
			}
		}
		
	}
}
