/*
 * Keeps a process-wide registry of running web apps keyed by app ID, and routes start, call, push,
 * event and shutdown requests to them. An app runs either in the main process, through a
 * WasAppRuntime shown in a WasWebviewContainer, or in a child-process Activity taken from a fixed
 * pool of activity classes and reached through the AppProcessCallBack caller it registers in
 * notifyAppStart. init must run first to set the context, handler and cached core script, and
 * initAfterUserLogin must run before any child-process launch because it allocates the activity
 * slot table. The lifecycle callbacks maintain mActiveApp and the per-app stacks, and on exit they
 * resume the next app on the stack and pass saved result data back to the caller. Child-process
 * liveness is checked against the system process list, and dead entries are purged before apps are
 * counted or listed.
 */
package com.lorretec.easymi.was.webruntime;

import KK.AppMessage;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jrmf360.rplib.R;
import com.lorretec.common.log.Log;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.aidl.AppProcessCallBack;
import com.lorretec.easymi.aidl.AppServiceCallBack;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.DEngineCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface.NetType;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.App.AppDownloadStatus;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.easymi.was.app.AppManager;
import com.lorretec.easymi.was.app.AppRuntimeInfo;
import com.lorretec.easymi.was.app.AppService;
import com.lorretec.easymi.was.plugin.PluginManager;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.service.WasAppService;
import com.lorretec.eweixin.portal.contact.PersonInfoForPlugin;
import com.lorretec.eweixin.portal.language.LanguageManager;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 应用运行器
 * 
 */
public class Was {
	/**
	 * Created eagerly when the class loads; the private constructor means every caller shares this
	 * one object through getInstance.
	 */
	private static Was instance = new Was();

	private static String TAG = "WebRuntime";

	/**
	 * Message codes for InnerHandler: the first starts a logout, the second carries the logout
	 * result back to the handler's thread.
	 */
	private static final int CMD_LOGOUT_CURR_USER = 1;
	private static final int RESULT_LOGOUT_CURR_USER = 2;
	/**
	 * Built in init with the no-argument Handler constructor, so it is bound to the looper of the
	 * thread that calls init.
	 */
	private InnerHandler innerHandler;

	/**
	 * Result data keyed by the called app's ID. startAppAtChildProcess creates an entry,
	 * putAppResultData fills it, and notifyAppExited delivers it and removes it.
	 */
	HashMap<String, AppResultInfo> mAppResultInfoMap = new HashMap<String, Was.AppResultInfo>();

	private Context mContext;

	/** key为appID的HashMap */
	private HashMap<String, Object> mAppLockMap = new HashMap<String, Object>();
	/** key为appID的HashMap */
	private HashMap<String, WasRunningApp> mRunningAppMap = new HashMap<String, WasRunningApp>();

	/**
	 * The app whose page is in front. notifyAppStart and notifyAppResume set it only for
	 * Application mode; notifyAppPaused and releaseAppResource clear it.
	 */
	private WasRunningApp mActiveApp;

	/**
	 * Contents of the asset www/easymicore.js, read once in init and written into each app's
	 * package directory by copyCoreJS2AppDir; null if the read failed or after destroy.
	 */
	private byte[] wasJSBytes;

	/**
	 * Activity classes used for child-process apps; slot i of activityIndex tracks whether
	 * activityClasses[i] is in use.
	 */
	private Class<?>[] activityClasses;

	/**
	 * Slot flags, 0 free and 1 busy; null until initAfterUserLogin allocates five slots, so any
	 * child-process launch needs that call first.
	 */
	private byte[] activityIndex;

	public static Was getInstance() {
		return instance;
	}

	private Was() {
	}

	/**
	 * 初始化，初始化内容包括
	 * 1、读取WasJS内容
	 */
	public void init(Context context, Class<?>[] activityClasses) {
		// Created before anything else so that notifyAppExited can post the delayed logout
		// message.
		this.innerHandler = new InnerHandler();
		this.activityClasses = activityClasses;
		// CookieSyncManager.getInstance, used in stopAfterUserLogout, needs this createInstance
		// call to have happened first.
		CookieSyncManager.createInstance(context);
		this.mContext = context;

		PluginManager.getInstance().loadPlugins();

		// 把easymi的基础内容加载进内存，供每一个应用使用。
		InputStream is = null;
		BufferedOutputStream bos = null;
		try {
			is = context.getAssets().open("www/easymicore.js");
			// The asset is copied in 2048-byte chunks into an in-memory stream through a buffered
			// wrapper.
			ByteArrayOutputStream bis = new ByteArrayOutputStream();
			bos = new BufferedOutputStream(bis);
			byte[] buf = new byte[2048];
			int length;
			while ((length = is.read(buf)) != -1) {
				bos.write(buf, 0, length);
			}
			// The flush moves the bytes still held in the buffered wrapper into the byte array
			// stream; without it toByteArray would miss the tail of the script.
			bos.flush();
			wasJSBytes = bis.toByteArray();
		} catch (Exception e) {
			// On failure wasJSBytes keeps its previous value, which is null on the first init.
			Log.error(TAG, "read WAS JS failed!", e);
		} finally {
			FileUtil.closeInputStream(is);
			FileUtil.closeOutputStream(bos);
		}

	}

	public Object getAppLock(String appID) {
		// The check and the insert happen under the map's monitor, so two threads asking for the
		// same app ID always get the same lock object; entries are only cleared by destroy.
		synchronized (mAppLockMap) {
			Object obj = mAppLockMap.get(appID);
			if (obj == null) {
				obj = new Object();
				mAppLockMap.put(appID, obj);
			}
			return obj;
		}
	}

	/**
	 * 占用一个空闲的Activity序号
	 * 
	 * @return 序号，没有空闲时返回-1
	 */
	private int getIdleActivityIndex() {
		// First-fit scan that also claims the slot. For example, flags {1,1,0,0,0} return 2 and
		// become {1,1,1,0,0}; when all five are busy the result is -1.
		for (int i = 0; i < this.activityIndex.length; i++) {
			if (this.activityIndex[i] == 0) {
				this.activityIndex[i] = 1;
				return i;
			}
		}
		return -1;
	}

	private void releaseBusyActivityIndex(int index) {
		// The index -1 from a full pool falls outside the range and is ignored.
		if (index >= 0 && index < this.activityClasses.length) {
			this.activityIndex[index] = 0;
		}
	}

	private Class<?> getActivityClass(int index) {
		// Returns null for -1 or any index outside the class pool.
		return (index < this.activityClasses.length && index >= 0) ? this.activityClasses[index]
				: null;
	}

	private void copyCoreJS2AppDir(String appID) {
		// The target is the app's package directory plus easymicore.js, so each app loads its own
		// copy of the core script; write errors are only logged.
		String wasJSPath = AppManager.getInstance().getAppPackageDir(appID)
				+ "easymicore.js";
		try {
			// 检查和创建目录
			FileUtil.checkAndCreateDirs(wasJSPath);
			// 拷贝easymicore.js文件进目标地
			FileUtil.saveFileContent(wasJSPath, wasJSBytes);
		} catch (Exception e) {
			Log.error(TAG, "write WASJS to [" + wasJSPath + "]failed!", e);
		}
	}

	/**
	 * 向应用发送推送命令消息
	 */
	public boolean sendPushCommand2App(String appID, Map<String, String> args) {
		Log.debug(TAG, "sendPushCommand2App(" + appID + ")");
		boolean result = false;
		// Only registered apps are reached. The result is true once the remote call returns, and
		// any exception from the caller is logged and gives false.
		WasRunningApp runningApp = mRunningAppMap.get(appID);
		if (runningApp != null) {
			ParcelableMap map = new ParcelableMap(args);
			try {
				runningApp.getCaller().sendPushMessage2App(map);
				result = true;
			} catch (Exception e) {
				Log.error(TAG, "", e);
			}
		}
		return result;
	}

	public boolean pushAppMessage2App(AppMessage appMsg, boolean isOfflineMsg) {
		Log.debug(TAG, "sendPushMsg2App(" + appMsg + ")");
		boolean result = false;
		// The numeric app ID is turned into a string to match the registry keys.
		String appID = String.valueOf(appMsg.appID);
		WasRunningApp runningApp = mRunningAppMap.get(appID);
		if (runningApp == null) {
			result = false;
		} else {
			String content = "";
			if (appMsg.content != null) {
				try {
					// Content bytes are decoded as UTF-8 and then escaped for JavaScript; if
					// decoding fails, content stays empty.
					content = new String(appMsg.content, "utf-8");
					content = StringUtil.fitJS(content);
				} catch (UnsupportedEncodingException e) {
					Log.error(TAG, "", e);
				}
			}

			String title = "";
			if (appMsg.title != null) {
				title = StringUtil.fitJS(appMsg.title);
			}

			String alert = String.valueOf(appMsg.alert);

			// The offline flag travels as the string "1" or "0", like every other value in the
			// map.
			String isOffline = "0";
			if (isOfflineMsg)
				isOffline = "1";

			Map<String, String> args = new HashMap<String, String>();
			args.put("alert", alert);
			args.put("title", title);
			args.put("content", content);
			args.put("isOffline", isOffline);

			ParcelableMap map = new ParcelableMap(args);
			try {
				runningApp.getCaller().sendPushMessage2App(map);
				result = true;
			} catch (Exception e) {
				Log.error(TAG, "", e);
				result = false;
			}
		}
		return result;
	}

	public void initAfterUserLogin(int userID) {
		// A fresh five-slot table marks every child-process activity as free for the new user
		// session.
		this.activityIndex = new byte[5];
		ArrayList<AppService> appServices = new ArrayList<AppService>();
		ArrayList<AppRuntimeInfo> mAppInfos = new ArrayList<AppRuntimeInfo>();
		User user = UserManager.getInstance().getCurrUser();

		// 启动AppService
		if (!appServices.isEmpty()) {
			Intent intent = new Intent();
			intent.putExtra("CMD", "startUserAppServices");
			intent.putExtra("USER", user);
			intent.putParcelableArrayListExtra("APP_SERVICE", appServices);
			intent.putParcelableArrayListExtra("APP_RUNTIME", mAppInfos);
			intent.setClass(mContext, WasAppService.class);
			mContext.startService(intent);
		}
	}

	public void stopAfterUserLogout() {
		Log.debug(TAG, "stopAfterUserLogout()");
		// 关闭所有应用
		String[] apps = getRunningApps();
		for (String appID : apps) {
			killApp(appID);
		}

		PluginManager.getInstance().releaseAfterLoginOut();
		// 清除Cookie
		String storeLoginCf = ConfigManager.getInstance().getGlobalConfig(
				"kk_config_client_login_mode", "0");
		// Login mode "2" clears only session cookies. Any other value, including the default "0",
		// wipes all cookies and records through saveClearCookieWhenAppStart that cookies should be
		// cleared when the app starts.
		if (!TextUtils.isEmpty(storeLoginCf)
				&& storeLoginCf.equals("2")) {
			Log.warn(TAG, "clear session cookie...");
			CookieManager.getInstance().removeSessionCookie();
			CookieSyncManager.getInstance().sync();
		} else {
			Log.warn(TAG, "clear all cookie...");
			CookieManager.getInstance().removeAllCookie();
			CookieSyncManager.getInstance().sync();
			DeviceManager.getInstance().saveClearCookieWhenAppStart(true);
		}

		// 通知正在运行应用退出
		BroadcastSender.getInstance().sendWASExitBC();

	}

	public void destroy() {
		// After this, mContext is null, so init must run again before any method that needs the
		// context or system services.
		mContext = null;
		wasJSBytes = null;
		mAppLockMap.clear();
		mRunningAppMap.clear();
	}

	private boolean checkAndMaintainAppProcess(String appID) {
		// A registered main-process app counts as alive as-is. A child-process app is alive only
		// if its recorded pid is in the running process list, and a missing pid releases the entry
		// as a side effect. An unregistered ID returns false.
		boolean result = false;
		WasRunningApp app = mRunningAppMap.get(appID);
		if (app != null) {
			if (app.runType == APP_RUNNING_TYPE.AT_MAIN_PROCESS) {
				result = true;
			} else {
				// 查询真的子进程是否存在
				ActivityManager am = (ActivityManager) mContext
						.getSystemService(Context.ACTIVITY_SERVICE);
				List<RunningAppProcessInfo> list = am.getRunningAppProcesses();
				for (RunningAppProcessInfo rpi : list) {
					if (rpi.pid == app.processID) {
						result = true;
						break;
					}
				}
				if (!result) {
					releaseAppResource(app);
				}
			}
		}
		return result;
	}

	/**
	 * 把某一个应用退出时需要做的数据清除工作写在一起，不管是因为被kill而退出，还是callExit而退出，都
	 * 可以通过这个方法来清除环境。
	 * 
	 * @param app
	 */
	private void releaseAppResource(WasRunningApp app) {
		// Removal comes first, because the rest of exit handling and the other activities treat
		// "not in the registry" as the sign that an app has exited.
		mRunningAppMap.remove(app.appID);
		if (app.runType == APP_RUNNING_TYPE.AT_CHILD_PROCESS) {
			// A child-process app gives its activity slot back to the pool so getIdleActivityIndex
			// can reuse it.
			releaseBusyActivityIndex(app.actIndex);
		} else {
			// runtime.release()方法对于回收主进程，是要做一下数据清除操作的，否则会内存泄露
			app.getRuntime().release();
		}
		// Clearing mActiveApp here stops getCurrAppID and isCurrApp from reporting an app that no
		// longer exists.
		if (mActiveApp != null && mActiveApp.appID.equals(app.appID)) {
			mActiveApp = null;
		}
	}

	private void checkAndMaintainAllAppProcess() {
		ActivityManager am = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);

		// The process list is fetched once and checked against every registered child-process app.
		List<RunningAppProcessInfo> list = am.getRunningAppProcesses();
		// 拷贝一份，releaseAppResource会从mRunningAppMap中移除
		List<String> appList = new ArrayList<String>(mRunningAppMap.keySet());
		for (String appID : appList) {
			WasRunningApp app = mRunningAppMap.get(appID);
			// Main-process apps have no separate pid to check, so they are never purged here.
			if (app.runType == APP_RUNNING_TYPE.AT_MAIN_PROCESS)
				continue;
			boolean isRealySurviver = false;
			for (RunningAppProcessInfo rpi : list) {
				if (rpi.pid == app.processID) {
					isRealySurviver = true;
					break;
				}
			}
			if (!isRealySurviver) {
				releaseAppResource(app);
			}
		}
	}

	/**
	 * 刷新一下进程列表，然后把所有尚在运行的应用ID返回
	 * 
	 * @return
	 */
	public String[] getRunningApps() {
		// Purging first means the returned IDs exclude apps whose child process has died.
		checkAndMaintainAllAppProcess();
		String[] aliveApps = new String[0];
		aliveApps = mRunningAppMap.keySet().toArray(aliveApps);
		return aliveApps;
	}

	public String getCurrAppID() {
		// The liveness check can release the active app. For example, if its process is gone,
		// releaseAppResource clears mActiveApp and null is returned.
		return (mActiveApp == null || !checkAndMaintainAppProcess(mActiveApp.appID)) ? null
				: mActiveApp.appID;
	}

	public boolean isCurrAppAtChildProcess() {
		return (mActiveApp == null || !checkAndMaintainAppProcess(mActiveApp.appID)) ? false
				: (mActiveApp.runType == APP_RUNNING_TYPE.AT_CHILD_PROCESS);
	}

	public boolean isCurrApp(String appID) {
		String currentAppID = getCurrAppID();
		return currentAppID == null ? false : currentAppID.equals(appID);
	}

	public boolean isAppRunning(String appID) {
		checkAndMaintainAppProcess(appID);
		// checkAndMaintainAppProcess may remove a dead entry, so the map lookup afterwards
		// reflects real liveness.
		return mRunningAppMap.containsKey(appID) ? true : false;
	}

	public boolean captureAppScreen(String appID, int width, int height,
			String pictureFilepath) {
		Log.info(TAG, "getAppScreenShot(" + appID + "," + width + "," + height
				+ "," + pictureFilepath + ")");
		// True only means the request reached the app's caller without an exception, not that the
		// picture file was written.
		boolean result = false;
		WasRunningApp runningApp = mRunningAppMap.get(appID);
		if (runningApp != null) {
			try {
				runningApp.getCaller().captureAppScreen(width, height,
						pictureFilepath);
				result = true;
			} catch (Exception e) {
				Log.error(TAG, "", e);
			}
		}
		return result;
	}

	private boolean isExceedMaxRunning() {
		checkAndMaintainAllAppProcess();

		// Counts only after dead processes are purged. With 5 registered apps this returns true,
		// but loadAppInternal still lets an already registered app through.
		return mRunningAppMap.keySet().size() >= MAXRUNNINGAPP;
	}

	private static final int MAXRUNNINGAPP = 5;

	/** 保存返回数据 */
	public void putAppResultData(String appid, Map<String, String> datamap) {
		// Data is merged only into an existing record, which exists only for apps started with a
		// source app. Otherwise the data is dropped, and a repeated key overwrites the earlier
		// value.
		AppResultInfo resultInfo = mAppResultInfoMap.get(appid);
		if (resultInfo == null || datamap == null)
			return;
		Set<Entry<String, String>> set = datamap.entrySet();
		Iterator<Entry<String, String>> iterator = set.iterator();
		Entry<String, String> entry = null;
		while (iterator.hasNext()) {
			entry = iterator.next();
			Log.debug(
					TAG,
					"putAppResultData key= " + entry.getKey()
							+ " and value= " + entry.getValue());
			resultInfo.dataMap.put(entry.getKey(), entry.getValue());
		}
	}

	/**
	 * 在当前运行器环境中启动另一个应用app。
	 * 
	 * @param command
	 * @param args
	 *            主要用来在传递URL参数和__sourceMode参数的。
	 * @param pageID
	 *            启动指定页面的应用的标记，如果此值为null或空，则不会进行任何处理。
	 */
	public void callApp(String sourceAppID, String command,
			Map<String, String> args, String pageID) {
		// A call from the SDK defaults to launching the target in a child process.
		callApp(APP_RUNNING_TYPE.AT_CHILD_PROCESS, sourceAppID, command, args,
				pageID);
	}

	public void callApp(APP_RUNNING_TYPE runType, String sourceAppID,
			String command, Map<String, String> args, String pageID) {
		// The page ID is appended to the source ID with "__", so for example source "12" and page
		// "p1" become "12__p1"; this is the ID checked against the active app and stored as the
		// result target.
		if (pageID != null && !pageID.equals("")) {
			sourceAppID += "__" + pageID;
		}

		// A leading '\3' character marks a plain launch: the rest of the string is an app code
		// loaded through the push-style loadApp with args as push arguments.
		if (command.charAt(0) == '\3') {// SDK中call的目的是启动应用
			String loadAppCode = command.substring(1);
			App app = AppModule.getInstance().getAppByCode(loadAppCode);
			String loadAppID = null;
			if (app != null)
				loadAppID = app.getAppId();
			if (loadAppID != null) {
				loadApp(runType, loadAppID, args);
			} else {
				// 应用未找到，则不做任何处理
				Log.error(TAG, "app:[" + loadAppCode + "] not found.");
			}
		} else {
			// Otherwise the command itself is the app code to start as a call from sourceAppID.
			App sourceApp = AppModule.getInstance().getAppByCode(command);
			if (sourceApp != null) {
				String sourceAppIDwas = sourceApp.getAppId();
				WasAppStack stack = null;
				WasWebview.Mode mode = WasWebview.Mode.Application;
				// The mode comes from the __sourceMode argument; an unknown name is ignored and
				// the mode stays Application.
				String modeString = args.get(START_ARGS_SOURCE_MODE);
				if (modeString != null) {
					try {
						mode = WasWebview.Mode.valueOf(modeString);
					} catch (Exception e) {
					}
				}
				// In Application mode the caller must be the active app. Its stack is shared with
				// the called app, so the caller resumes when the called app exits, and the caller
				// is paused before the launch.
				if (mode == WasWebview.Mode.Application) {// 只有当前应用调用call才对
					if (mActiveApp == null
							|| !mActiveApp.appID.equals(sourceAppID)) {
						// 源应用不是当前活动应用，不处理
						Log.debug(TAG, "Source App is not active!!!");
						return;
					}
					stack = mActiveApp.getStack();// 使用源应用使用的stack
					try {
						mActiveApp.getCaller().pauseApp();// 当前应用暂停
					} catch (Exception e) {
						Log.error(TAG, "", e);
					}
				} else if (mode == WasWebview.Mode.H5Page) {

				} else if (mode == WasWebview.Mode.HybirdPage) {

				}
				// sourceAppIDwas holds the ID of the app found by command, which is the one
				// started. This overload always loads in Application mode, and for the page modes
				// stack stays null, so a new stack is made if the target isn't running.
				loadAppInternal(runType, sourceAppID, sourceAppIDwas,
						START_TYPE_CALL, args, stack, null);
			} else {
				Log.debug(TAG, "can't find app for command:" + command);
			}
		}
	}

	/**
	 * 向指定的应用发送uri
	 * 
	 * @param appID
	 * @param uri
	 */
	public void sendAppUri(String appID, Uri uri) {
		Log.debug(TAG, "sendAppUri(" + appID + "," + uri.toString() + ")");
		// The uri is forwarded only to a registered app; a failed remote call is logged, not
		// rethrown.
		WasRunningApp runningApp = mRunningAppMap.get(appID);
		if (runningApp != null) {
			try {
				runningApp.getCaller().sendAppUri(uri);
			} catch (Exception e) {
				Log.error(TAG, "", e);
			}
		} else {
			Log.error(TAG, "runningApp is null");
		}
	}

	public boolean killApp(String appID) {
		Log.debug(TAG, "killApp(" + appID + ")");
		boolean result = false;
		// This only asks the app to quit. The registry is updated when the app reports back
		// through notifyAppExited, or when a liveness check finds its process gone.
		WasRunningApp runningApp = mRunningAppMap.get(appID);
		if (runningApp != null) {
			try {
				runningApp.getCaller().killApp();
				result = true;
			} catch (Exception e) {
				Log.error(TAG, "", e);
			}
		}
		return result;
	}

	public void killAllApp() {
		// getRunningApps purges dead child processes first, so every ID here still has a registry
		// entry.
		String[] aliveApps = getRunningApps();
		for (String appID : aliveApps) {
			WasRunningApp runningApp = mRunningAppMap.get(appID);
			Log.error(TAG, "kill appID:" +appID+   "runningApp.mode :" + runningApp.mode);
			// Only Application-mode apps are killed; H5 and hybrid page runtimes stay registered.
			// Afterwards the activity stack goes back to its second entry and a broadcast is sent.
			if (runningApp.mode == WasWebview.Mode.Application
					&& runningApp != null) {
				try {
					runningApp.getCaller().killApp();
				} catch (Exception e) {
					Log.error(TAG, "", e);
				}
			}

		}
		com.lorretec.common.activity.ActivityManager.getInstance()
				.backToSecond();
		com.lorretec.eweixin.broadcast.BroadcastSender.getInstance().sendGroupBizIm();
	}

	/**
	 * 启动应用，参数和启动进程的类型由程序内计算获得，适用于已知appID的场合
	 * 
	 * @param appID
	 * @return
	 */
	public boolean loadApp(String appID) {
		// The convenience overloads default to a child process with no container, because a
		// container is only needed in the main process.
		return loadApp(APP_RUNNING_TYPE.AT_CHILD_PROCESS, appID, null, null);
	}

	/**
	 * 启动应用，参数和启动进程的类型由程序内计算获得，适用于已知appID的场合
	 * 
	 * @param appID
	 * @return
	 */
	public boolean loadApp(String appID, String url) {
		return loadApp(APP_RUNNING_TYPE.AT_CHILD_PROCESS, appID, url, null);
	}

	/**
	 * 启动应用，参数和启动进程的类型由程序内计算获得，适用于已知appID的场合
	 * 
	 * @param appID
	 * @return
	 */
	public boolean loadApp(String appID, String url,
			Map<String, String> startArgs) {
		return loadApp(APP_RUNNING_TYPE.AT_CHILD_PROCESS, appID, url,
				startArgs, null);
	}

	public boolean loadApp(APP_RUNNING_TYPE runType, String appID,
			WasWebviewContainer contain) {
		return loadApp(runType, appID, null, null, contain);
	}

	public boolean loadApp(APP_RUNNING_TYPE runType, String appID, String url,
			WasWebviewContainer contain) {
		return loadApp(runType, appID, url, null, contain);
	}

	/**
	 * 启动应用，不论应用是处于暂停状态还是停止状态，最终都会启动一个新的activity。
	 * 
	 * @param runType
	 * @param appID
	 *            要启动的应用ID
	 * @param url
	 * @param contain
	 *            在子进程加载应用则该参数为null，在主进程加载应用时必填
	 * @return
	 */
	public boolean loadApp(APP_RUNNING_TYPE runType, String appID, String url,
			Map<String, String> startArgs, WasWebviewContainer contain) {
		Log.info(TAG, "Was.loadApp(" + runType.toString() + "," + appID + ","
				+ url + ")");
		boolean returnvalue;
		// A main-process launch has nowhere to show the app without a container, so it is refused.
		if (runType == APP_RUNNING_TYPE.AT_MAIN_PROCESS && contain == null) {
			Log.error(TAG,
					"想要在主进程里启动应用，必须要有WasWebviewContainer");
			returnvalue = false;
		} else if (AppManager.getInstance().isAppAtInstallingState(appID)) {
			Log.info(TAG, "appID>" + appID + " is installing just return..");
			returnvalue = false;
		} else {
			// The URL travels inside startArgs under __startUrl. If the caller passed a map, that
			// map is modified; otherwise a new one is created.
			if (url != null) {
				if (startArgs == null) {
					startArgs = new HashMap<String, String>();
				}
				startArgs.put(START_ARGS_URL, url);
			}

			// 启动类型，默认为区分调用
			int startType = START_TYPE_USER;
			// __startType is removed so it isn't forwarded to the app. A non-numeric value leaves
			// START_TYPE_USER.
			if (startArgs != null && startArgs.containsKey(START_ARGS_TYPE)) {
				String typeString = startArgs.remove(START_ARGS_TYPE);
				try {
					startType = Integer.parseInt(typeString);
				} catch (Exception e) {
				}
			}

			// The whitelist check runs only when the global config value is exactly "1".
			if (ConfigManager.getInstance().getGlobalConfig(
					"kk_config_webapp_domain_check", "0")
					.equals("1")) {
				// 开启了域名验证的功能，需要判断url的域名是否包含在白名单中
				App app = AppModule.getInstance().getApp(appID);
				// For an app of type 4 with no URL, the entry URL is used for the whitelist check.
				if (TextUtils.isEmpty(url) && app != null
						&& app.getType() == 4) {// 启动的是WEB应用并且没有指定URL，使用默认的URL
					url = app.getEnterUrl();
				}
				if (TextUtils.isEmpty(url)) {// 没有URL
					returnvalue = loadAppInternal(runType, appID, startType,
							startArgs, null, contain);
				} else {

					String domainwhitelist = ConfigManager.getInstance()
							.getGlobalConfig(
									"kk_config_webapp_domain_whitelist",
									"");
					// A URL that fails the check is opened with ACTION_VIEW in an external viewer
					// instead; NEW_TASK is needed because mContext may not be an Activity. The
					// result is false.
					boolean checkPass = checkDomainWhiteList(url, domainwhitelist);
                    if (checkPass) {
						returnvalue = loadAppInternal(runType, appID, startType,
								startArgs, null, contain);
					} else {
						// 域名校验不通过，用默认浏览器打开
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Uri uu = Uri.parse(url);
						intent.setData(uu);
						mContext.startActivity(intent);
						returnvalue = false;
					}
				}
			} else {
				// 没有开启域名验证功能
                returnvalue = loadAppInternal(runType, appID, startType, startArgs, null, contain);
			}

		}

		return returnvalue;
	}

	/**
	 * 启动应用，会处理应用生命周期初始化
	 * 
	 * @param appID
	 *            要启动的应用ID
	 * @return
	 */
	public boolean loadApp(APP_RUNNING_TYPE runType, String appID,
			Map<String, String> pushCommandArgs) {
		Log.info(TAG, "Was.loadApp(" + appID + "," + pushCommandArgs + ")");
		boolean returnValue = true;
		// If the target is already the active app, the push arguments are delivered to it instead
		// of restarting it, and the result stays true.
		if (mActiveApp != null) {
			String currRunningAppID = mActiveApp.appID;
			if (appID.equals(currRunningAppID)) {// 要启动的应用是当前正在运行应用，就不再启动一次了，而是调用它的推送接口
				sendPushCommand2App(appID, pushCommandArgs);
			} else {
				try {
					// 有一个应用正在运行，且不是要启动的这一个。那么就需要停止当前正在运行的应用，再启动指定的应用。
					mActiveApp.getCaller().pauseApp();
					returnValue = loadAppInternal(runType, appID,
							START_TYPE_PUSHMESSAGE, pushCommandArgs, null, null);
				} catch (Exception e) {
					Log.error(TAG, "", e);
					returnValue = false;
				}
			}
		} else {
			returnValue = loadAppInternal(runType, appID,
					START_TYPE_PUSHMESSAGE, pushCommandArgs, null, null);
		}
		return returnValue;
	}

	public void loadPageApp(String appid, String pageId, String startUrl,
			WasWebviewContainer wc, PAGE_TYPE mode) {
		Log.info(TAG, "Was.loadPageApp(" + appid + "," + pageId + ","
				+ startUrl + "," + wc + "," + mode + ")");
		Map<String, String> startArgs = null;
		if (startUrl != null) {
			startArgs = new HashMap<String, String>();
			startArgs.put(START_ARGS_URL, startUrl);
		}
		// The internal ID is derived from the app and page IDs, so different pages of one app get
		// separate registry entries.
		String inerAppID = WasAppRuntime.getPageAppId(appid, pageId);
		// Page apps always run in the main process with no source app; PAGE_TYPE.H5 maps to H5Page
		// and anything else to HybirdPage.
		loadAppInternal(APP_RUNNING_TYPE.AT_MAIN_PROCESS, "", inerAppID,
				START_TYPE_USER, startArgs, null, wc,
				mode == PAGE_TYPE.H5 ? WasWebview.Mode.H5Page
						: WasWebview.Mode.HybirdPage);
	}

	public enum PAGE_TYPE {
		H5, Hybird
	}

	public enum APP_RUNNING_TYPE {
		AT_MAIN_PROCESS, AT_CHILD_PROCESS
	}

	/**
	 * Start argument keys share the "__" prefix; for example START_ARGS_URL is "__startUrl".
	 */
	public static final String START_ARGS_PREFIX = "__";
	public static final String START_ARGS_SOURCE_MODE = START_ARGS_PREFIX
			+ "sourceMode";
	public static final String START_ARGS_TYPE = START_ARGS_PREFIX
			+ "startType";
	public static final String START_ARGS_URL = START_ARGS_PREFIX + "startUrl";
	/**
	 *  用于内部的启动参数
	 */
	public static final String INNER_ARGS_KK_READY = "__kkReady";
	public static final String INNER_ARGS_SSO_TOKEN_READY = "__SSOTokenReady";
	/**
	 * 区分调用，用户正常手动启动一个应用
	 */
	public static final int START_TYPE_USER = 1;
	/**
	 * 推送消息触发应用
	 */
	public static final int START_TYPE_PUSHMESSAGE = 2;
	/**
	 * 无须区分前一应用，例如通过Intent触发直接执行应用
	 */
	public static final int START_TYPE_CALL = 3;

	private boolean loadAppInternal(APP_RUNNING_TYPE runType, String appID,
			int startType, Map<String, String> startArgs, WasAppStack tempstack,
			WasWebviewContainer wc) {
		// Both short overloads fix the mode to Application; they differ only in whether a source
		// app ID is passed.
		return loadAppInternal(runType, "", appID, startType, startArgs,
				tempstack, wc, WasWebview.Mode.Application);
	}

	private boolean loadAppInternal(APP_RUNNING_TYPE runType,
			String sourceAppID, String appID, int startType,
			Map<String, String> startArgs, WasAppStack stack,
			WasWebviewContainer wc) {
		return loadAppInternal(runType, sourceAppID, appID, startType,
				startArgs, stack, wc, WasWebview.Mode.Application);
	}

	/**
	 * 应用启动器，负责处理应用之间，应用与主进程之间传递数据。
	 * 
	 * @param appID
	 *            要启动的应用ID
	 * @param startType
	 *            应用启动的方式，用户手动启动，外部Intent调用启动，推送消息打开运行等
	 *            {@link #START_TYPE_CALL}，{@link #START_TYPE_PUSHMESSAGE}，
	 *            {@link #START_TYPE_USER}
	 * @param startArgs
	 *            应用启动传递的参数，主要用来在传递URL参数和__sourceMode参数的。
	 * @param tempstack
	 *            负责维持应用运行状态的应用栈
	 * @param wc
	 *            承载路由的布局容器，在子进程加载应用则该参数为null，在主进程加载应用时必填
	 * @param mode
	 *            启动模式，由WasWebview.Mode常量提供
	 * 
	 * @return
	 */
	private boolean loadAppInternal(APP_RUNNING_TYPE runType,
			String sourceAppID, String appID, int startType,
			Map<String, String> startArgs, WasAppStack tempstack,
			WasWebviewContainer wc, WasWebview.Mode mode) {
		boolean returnValue;// 返回值
		// 检查当前最大运行应用数是否已经到达最大限制
		if (isExceedMaxRunning() && mRunningAppMap.get(appID) == null) {
			Toast.makeText(
					mContext,
					"最多只能有"
							+ MAXRUNNINGAPP
							+ "个应用同时运行，你必须先关闭一个才能打开新的应用。",
					Toast.LENGTH_LONG).show();
			returnValue = false;
		} else {
			if (mode != WasWebview.Mode.Application) {
				// 如果是用来加载H5或混合page页面，则生成一个临时的runtime就好了,不用进程可以共用。页面的生命周期暂时交给原来的widget管理，这里只管加载就行
				if (mRunningAppMap.containsKey(appID)) {
					WasRunningApp preRuntime = mRunningAppMap.remove(appID);
					preRuntime.getRuntime().release();
				}
				// Only hybrid pages need the installed package and the core script in the app
				// directory; plain H5 pages skip both.
				if (mode == WasWebview.Mode.HybirdPage) {
					AppModule.getInstance().installAppForWas(appID);
					copyCoreJS2AppDir(appID);
				}
				WasRunningApp runningApp = new WasRunningApp();
				runningApp.runType = runType;
				runningApp.appID = appID;
				runningApp.mode = mode;
				WasAppRuntime runtime = new WasAppRuntime(mContext);
				runningApp.setRuntime(runtime);
				// The runtime gets the current foreground activity as its UI context; this path
				// always returns true.
				runtime.setWasActivityContext(com.lorretec.common.activity.ActivityManager
						.getInstance().getCurrActivity());
				mRunningAppMap.put(appID, runningApp);
				runtime.loadApp(appID, startType, startArgs, wc, mode);
				returnValue = true;
			} else {
				// 检查要启动的这个应用是否已经在运行，如果已经在运行就只是display一下就可以了，不需要在启动
				boolean isRunning = isAppRunning(appID);
				boolean isCurrApp = isCurrApp(appID);
				boolean changeTitle = false;
				// Boolean.parseBoolean returns false for null or any value other than "true"
				// (ignoring case), so a missing change_title means false.
				if (startArgs != null)
					try {
						changeTitle = Boolean.parseBoolean(startArgs
								.get("change_title"));
					} catch (Exception e) {
					}
				if (isRunning) {
					// 如果要启动的应用，已经在运行，则取得它当前所在的Stack应该就是方法传递进来的stack，尽管如此，还是要校验一下
					WasRunningApp runningApp = mRunningAppMap.get(appID);
					// Without a caller-supplied stack, a running app keeps the stack it is already
					// on.
					if (tempstack != null) {
						WasAppStack preStack = runningApp.getStack();
						// The app is moving to another stack, so it leaves the old one first;
						// otherwise the old stack would bring it back again when its turn came.
						if (tempstack != preStack) {
							// 应用stack跳了，要停止之前的Stack在这个应用的数据，否则下次这个stack还要跳一次。
							preStack.quit(appID);
							runningApp.quitStack(preStack);
						} else if (preStack.isContain(appID)) {
							// 没有跳stack，如果stack中包含了要启动应用，也停止一下
							// 这种用户手动再次启动已运行应用的可能性是存在的。
							preStack.quit(appID);
							runningApp.quitStack(preStack);
						}
						tempstack.join(appID);
						runningApp.joinStack(tempstack);
					}
				} else {
					// App没有运行，则需要创建新的WasRunningApp对象
					AppModule.getInstance().installAppForWas(appID);
					copyCoreJS2AppDir(appID);
					WasRunningApp runningApp = new WasRunningApp();
					runningApp.runType = runType;
					runningApp.appID = appID;
					if (runType == APP_RUNNING_TYPE.AT_CHILD_PROCESS) {
						// A child-process app takes a free activity slot, released in
						// releaseAppResource; a main-process app gets its own runtime instead.
						int index = getIdleActivityIndex();
						runningApp.actIndex = index;
					} else {
						WasAppRuntime runtime = new WasAppRuntime(mContext);
						runningApp.setRuntime(runtime);
					}
					mRunningAppMap.put(appID, runningApp);
					// A first launch with no stack starts a new one, with this app as its first
					// member.
					if (tempstack == null) {
						tempstack = new WasAppStack();
					}
					tempstack.join(appID);
					runningApp.joinStack(tempstack);
				}
				// Read back from the map because either branch above may have created the entry.
				WasRunningApp runningApp = mRunningAppMap.get(appID);
				if (runType == APP_RUNNING_TYPE.AT_CHILD_PROCESS) {
					// A child-process launch always starts the activity, even for the current app;
					// isCurrApp goes along in the intent.
					startAppAtChildProcess(sourceAppID, appID, changeTitle,
							isCurrApp, startType, startArgs,
							runningApp.actIndex);
				} else {
					// In the main process the current app is not loaded again.
					if (!isCurrApp) {
						runningApp.getRuntime().loadApp(appID, startType,
								startArgs, wc, mode);
					} else {
						// 当前App，不重新加载
					}
				}
				returnValue = true;
			}
		}
		return returnValue;
	}

	/**
	 * 在子进程的Activity中启动应用
	 * 
	 * @param sourceAppID
	 * @param appID
	 * @param changeTitle
	 * @param isCurrApp
	 * @param startType
	 * @param startArgs
	 * @param actIndex
	 */
	private void startAppAtChildProcess(String sourceAppID, String appID,
			boolean changeTitle, boolean isCurrApp, int startType,
			Map<String, String> startArgs, int actIndex) {
		ParcelableMap pmap = null;
		// A result record is made only when a source app is given and the called app has no
		// pending record; a second call keeps the first caller's record.
		if (sourceAppID != null && (!sourceAppID.equals(""))
				&& mAppResultInfoMap.get(appID) == null) {
			AppResultInfo resultInfo = new AppResultInfo();
			resultInfo.callAppId = appID;
			resultInfo.sourceId = sourceAppID;
			mAppResultInfoMap.put(resultInfo.callAppId, resultInfo);
		}
		Class<?> activityClazz = this.getActivityClass(actIndex);
		// The activity class comes from the app's slot. NEW_TASK is required when mContext is not
		// an Activity.
		Intent intent = new Intent(mContext, activityClazz);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("appID", appID);
		intent.putExtra("changeTitle", changeTitle);
		intent.putExtra("startType", startType);
		if (startArgs != null) {
			pmap = new ParcelableMap(startArgs);
		}
		// When startArgs is null, the startArgs extra is put as null.
		intent.putExtra("startArgs", pmap);
		intent.putExtra("isCurrApp", isCurrApp);
		mContext.startActivity(intent);
	}

	public void notifyAppStart(String appID, String processID,
			AppProcessCallBack caller) {
		Log.debug(TAG, "notifyAppStart(" + appID + "," + processID + ")");
		// Called once the app's side is running. The pid and the caller recorded here are what the
		// liveness checks and every later remote call use.
		WasRunningApp runningApp = mRunningAppMap.get(appID);
		if (runningApp == null) {
			Log.error(TAG, "appID " + appID
					+ " has No specificRegarding belong");
		} else {
			runningApp.appID = appID;
			// processID must be a decimal string; anything else throws NumberFormatException out
			// of this method.
			runningApp.processID = Integer.parseInt(processID);
			runningApp.setCaller(caller);
			Log.info(TAG, "appID>" + runningApp.appID + ",processID>"
					+ runningApp.processID + ",actIndex>" + runningApp.actIndex
					+ ",caller>" + runningApp.getCaller());
			// Only Application-mode apps become the active app; page runtimes never do.
			if (runningApp.mode == WasWebview.Mode.Application) {
				mActiveApp = runningApp;
			}
		}
	}

	public void notifyAppExited(String appID, boolean isKilled,
			boolean isNeedLogout) {
		Log.debug(TAG, "notifyAppExited(" + appID + "," + isKilled + ")");
		WasRunningApp runningApp = mRunningAppMap.get(appID);
		if (runningApp == null) {
			Log.error(TAG, "appID " + appID
					+ " has No specificRegarding belong");
		} else {
			releaseAppResource(runningApp);// 释放资源,在executeStack之前。原因是要将退出标志传递给其他Activity，退出标志在应用中是通过判断应用是否存在来实现的。

			// 暂停正在运行的上传下载包的任务
			TransferManager.getInstance().pauseFileTaskByAppID(appID);

			// /////////////////下面有关stack的处理，将弹出应用栈顶的下一个，并启动
			WasAppStack stack = runningApp.getStack();
			// The exiting app leaves its stack before the next app is picked, so popup can't
			// return the app that just exited.
			stack.quit(appID);
			runningApp.quitStack(stack);

			// Only a normal exit hands control to the next app on the stack; a killed app leaves
			// the stack as it is.
			if (!isKilled) {
				if (stack.isEmpty()) {
					// 应用所赋予的任务已经被稳定执行完成，后续应用清理stack即可
					stack.clear();
				} else if (!stack.isEmpty()) {
					// 一个任务执行完毕了，弹出栈顶，继续运行栈的下一个任务
					String lastAppID = stack.popup();
					Log.error(TAG, "find last app:" + lastAppID
							+ " in stack ,so we must start it!!!");
					WasRunningApp lastApp = mRunningAppMap.get(lastAppID);
					if (lastApp != null) {
						loadAppInternal(lastApp.runType, lastAppID,
								START_TYPE_USER, null, stack, null);
					}
				}
			}
			// //////////////////////////////////////////////////////////////////
			if (isNeedLogout) {
				// 某些应用需要注销环境下退出应用，这里帮它注销
				Message msg = innerHandler.obtainMessage();
				// The logout goes through the handler with a 20 ms delay rather than running
				// inside this callback.
				msg.what = CMD_LOGOUT_CURR_USER;
				innerHandler.sendMessageDelayed(msg, 20);
			}
			// 下面是释放资源
			AppResultInfo res = mAppResultInfoMap.get(appID);
			if (res != null) {
				if (res.dataMap.size() != 0) {
					// 直接回调数据给原应用
					Was.getInstance().fireEventMayCrossProcess(res.sourceId,
							"onAppCallBackData", res.dataMap);
				}
				// 回调完成后抛弃掉保存的backApp数据
				mAppResultInfoMap.remove(appID);
			}

		}
	}

	public void notifyAppPaused(String appID) {
		Log.debug(TAG, "notifyAppPaused(" + appID + ")");
		WasRunningApp runningApp = mRunningAppMap.get(appID);
		if (runningApp == null) {
			Log.error(TAG, "appID " + appID
					+ " has No specificRegarding belong");
		} else {
			// Any pause of an Application-mode app clears the active app, whichever app is
			// currently active.
			if (runningApp.mode == WasWebview.Mode.Application) {
				mActiveApp = null;
				Log.debug(TAG, "currentApp is null");
			}
		}
	}

	public void notifyAppResume(String appID) {
		Log.debug(TAG, "notifyAppResume(" + appID + ")");
		WasRunningApp runningApp = mRunningAppMap.get(appID);
		if (runningApp == null) {
			Log.error(TAG, "appID " + appID
					+ " has No specificRegarding belong");
		} else {
			// A resumed Application-mode app becomes the target of getCurrAppID and of source
			// checks in callApp.
			if (runningApp.mode == WasWebview.Mode.Application) {
				mActiveApp = runningApp;
				Log.debug(TAG, "currentApp >" + mActiveApp.appID);
			}
		}
	}

	/**
	 * Set by notifyAppServiceStart; stopAppServices uses it only when the app has services.
	 */
	private AppServiceCallBack appServiceRunner;

	public void notifyAppServiceStart(AppServiceCallBack service) {
		Log.debug(TAG, "notifyAppServiceStart(" + service + ")");
		this.appServiceRunner = service;
	}

	public void stopAppServices(String appID) {
		Log.info(TAG, "stopAppServices(" + appID + ")");
		int count = AppManager.getInstance().getAppServicesCount(appID);
		if (count > 0) {
			// 关闭该应用下面的所有后台服务
			try {
				// Any exception, including a runner that was never set, is logged rather than
				// rethrown.
				this.appServiceRunner.stopAppService(appID);
			} catch (Exception e) {
				Log.error(TAG, "", e);
			}
		}
	}

	public void startAppServices(String appID) {

	}

	/**
	 * 该方法警告：逻辑尚未实现
	 * 
	 * @return
	 */
	private boolean isServiceRunning() {
		return false;
	}

	/**
	 * 获取某个应用的log文件全路径
	 * 
	 * @param appID
	 *            所要截取log的应用
	 * @return
	 */
	public String getAppLogFilePath(String appID) {
		Log.debug(TAG, "getAppLogFilePath(" + appID + ")");
		// Stays null when the app isn't registered or the remote call fails.
		String result = null;
		WasRunningApp runningApp = mRunningAppMap.get(appID);
		if (runningApp != null) {
			try {
				result = runningApp.getCaller().getAppLogFilePath();
			} catch (Exception e) {
				Log.error(TAG, "", e);
			}
		}
		return result;
	}

	public void showForceUpdateDialogForWIFI(String title, final String appID) {
		Log.info(TAG, "showForceUpdateDialogForWIFI()");
		// The WIFI dialog hides the confirm button, so only cancel can act, and it kills the app.
		OnClickLisener liserner = new OnClickLisener() {

			@Override
			public void onSureLisener() {

			}

			@Override
			public void onCancelLisener() {
				Was.this.killApp(appID);
			}
		};
		AppUpdateDialog dlg = new AppUpdateDialog(com.lorretec.common.activity.ActivityManager
				.getInstance().getCurrActivity(), title, NetType.WIFI, liserner);
		// The dialog is built on the application context, so it needs a system alert window type.
		// It can't be cancelled, so the user must choose a button.
		dlg.getWindow().setType(
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dlg.setCancelable(false);
		dlg.show();
	}

	public void showForceUpdateDialogForMobile(final String appID) {
		Log.info(TAG, "Dialog.show()");
		OnClickLisener liserner = new OnClickLisener() {

			// Confirm kills the app first, then queues a download of the app's current version
			// over any network and marks the download as started by the user.
			@Override
			public void onSureLisener() {
				// 关闭应用
				Was.this.killApp(appID);
				App app = AppModule.getInstance().getApp(appID);
				// 触发下载任务
				NetType netType = NetType.ALL;
				int retCode = TransferManager.getInstance().downloadAppPkg(
						appID, "" + app.getVersion(), netType,
						app.getType(), null);
				Log.error(TAG, "retCode->" + retCode);
				AppModule.getInstance().updateAppDownlaodFlag(
						app.getAppId(),
						AppDownloadStatus.USER_DOWNLOAD.ordinal());
			}

			@Override
			public void onCancelLisener() {
				// 关闭应用
				Was.this.killApp(appID);
			}
		};
		AppUpdateDialog dlg = new AppUpdateDialog(
				com.lorretec.common.activity.ActivityManager.getInstance()
						.getCurrActivity(), "该应用有新版本，建议您下载新版本。系统将退出旧版本应用 !",
				NetType.ALL, liserner);
		dlg.getWindow().setType(
				WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dlg.setCancelable(false);
		dlg.show();
	}

	/**
	 * easymicore.js调用选择用户的回调结果会进入该方法
	 * 
	 * @param appID
	 *            应用ID
	 * @param callbackID
	 *            回调ID
	 * @param ResultList
	 *            联系人选择插件的返回结果
	 */
	public void onChooseContactsResult(String appID, String callbackID,List<PersonInfoForPlugin> ResultList) {
		// The chosen contacts are forwarded to the app's own caller; if the app is gone, the
		// result is dropped with a log entry.
		WasRunningApp runningApp = mRunningAppMap.get(appID);
		if (runningApp != null) {
			try {
				runningApp.getCaller().onChooseContactsResult(appID, callbackID,ResultList);
			} catch (Exception e) {
				Log.error(TAG, "", e);
			}
		} else {
			Log.error(TAG, "runningApp is null");
		}
	}
	
	
	public void aidlPluginCallback(String appID, String callbackID,int retCode,String errMsg,PluginResult result){
		WasRunningApp runningApp = mRunningAppMap.get(appID);
        if (runningApp != null) {
            try {
                // The plugin result is sent as its toString text, and as "" when there is no
                // result.
                runningApp.getCaller().aidlPluginCallback(appID, callbackID, retCode, errMsg, result==null?"":result.toString());
            } catch (Exception e) {
                Log.error(TAG, "", e);
            }
        } else {
            Log.error(TAG, "runningApp is null");
        }
	}

	/**
	 * 向应用范围内广播一个事件。
	 * 
	 * @param appID
	 * @param eventData
	 */
	public boolean fireEvent(String appID, String eventName,
			Map<String, String> eventData) {
		// Only main-process apps receive the event, through their engine. Child-process and
		// unregistered apps get nothing and the method returns true.
		WasRunningApp runningApp = mRunningAppMap.get(appID);
		return (runningApp != null && runningApp.runType != APP_RUNNING_TYPE.AT_CHILD_PROCESS) ? runningApp
				.getRuntime().getWasEngine().fireEvent(eventName, eventData)
				: true;
	}

	/**
	 * 跨进程触发事件
	 * 
	 * @param appID
	 * @param eventData
	 */
	public boolean fireEventMayCrossProcess(String appID, String eventName,
			Map<String, String> eventData) {
		// A child-process app receives the event through its caller. If the remote call throws,
		// the result stays true, as it does for an unknown app.
		boolean result;
		WasRunningApp runningApp = mRunningAppMap.get(appID);
		if (runningApp == null) {
			result = true;
		} else if (runningApp.runType == APP_RUNNING_TYPE.AT_CHILD_PROCESS) {
			result = true;
			try {
				result = runningApp.getCaller().fireEvent(eventName,
						new ParcelableMap(eventData));
			} catch (RemoteException e) {
				e.printStackTrace();
			} catch (Throwable e) {

			}

		} else {
			result = runningApp.getRuntime().getWasEngine()
					.fireEvent(eventName, eventData);
		}
		return result;
	}

	/**
	 * Two-step logout. The first message shows a waiting dialog and starts the logout; the
	 * callback posts the result back to this handler's thread. Return code 0 goes back to the root
	 * activity, and any other code is logged.
	 */
	private class InnerHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == CMD_LOGOUT_CURR_USER) {
				WaittingDialog.initWaittingDialog(
						com.lorretec.common.activity.ActivityManager
								.getInstance().getCurrActivity(), "正在注销，请稍候...");
				UserManager.getInstance().logout(new DEngineCallBack() {

					@Override
					public void callBack(int retCode, Object result) {
						Message msg = innerHandler.obtainMessage();
						msg.what = RESULT_LOGOUT_CURR_USER;
						msg.arg1 = retCode;
						msg.obj = result;
						innerHandler.sendMessage(msg);
							
					}
				});
				
			}
			if (msg.what == RESULT_LOGOUT_CURR_USER) {
				WaittingDialog.endWaittingDialog();
				if (msg.arg1 == 0) {
					com.lorretec.common.activity.ActivityManager.getInstance()
							.backToRoot();
				} else {
					Log.error("MAINACTIVITY", "loginOut failed");
				}
			}
			
		}
		
	}
	
	
	//////////////////////////////////////////////////////////////////////
	/** 用来存储应用返回给调用方的数据 */
	private class AppResultInfo {
		String sourceId = "";
		String callAppId = "";
		HashMap<String, String> dataMap = new HashMap<String, String>();
	}

	/**
	 * Callbacks for the two buttons of AppUpdateDialog.
	 */
	interface OnClickLisener {
		void onSureLisener();

		void onCancelLisener();
	}

	public static class AppUpdateDialog extends Dialog {

		private String msg;
		private OnClickLisener liserner;
		private TextView msgTitle;
		private Button confirm, cancel;
		private NetType type;

		public AppUpdateDialog(Context context, String msg, NetType type,
				OnClickLisener liserner) {
			// Built on the application context with theme 0, which is why the callers set a system
			// alert window type before showing it.
			super(context.getApplicationContext(), 0);
			this.msg = msg;
			this.liserner = liserner;
			this.type = type;
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.co_upgrade_dialog);
			confirm = (Button) findViewById(R.id.dialog_button_ok);
			cancel = (Button) findViewById(R.id.dialog_button_cancel);
			msgTitle = (TextView) findViewById(R.id.msg_title);
			// NetType.ALL shows both buttons. Any other type hides confirm and removes the cancel
			// button's left margin so it stands alone.
			if (type == NetType.ALL) {
				confirm.setVisibility(View.VISIBLE);
			} else {
				confirm.setVisibility(View.GONE);
				LinearLayout.LayoutParams layoutParans = (LinearLayout.LayoutParams) cancel
						.getLayoutParams();
				layoutParans.leftMargin = 0;
				cancel.setLayoutParams(layoutParans);
			}
			cancel.setText("以后再说");
			confirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener runs before the dialog closes, for both buttons.
					liserner.onSureLisener();
					dismiss();
				}
			});

			cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					liserner.onCancelLisener();
					dismiss();
				}
			});

			msgTitle.setText(msg);
		}

	}
	
	public String convertProxyUri(String appID, String uri){
		// Returns "" for an unregistered app or a failed remote call, never null.
		WasRunningApp runningApp = mRunningAppMap.get(appID);
		if (runningApp == null) {
			return "";
		}
		try {
			return runningApp.getCaller().convertProxyUri(uri);
		} catch (Exception e) {
			Log.error(TAG, "", e);
			return "";
		}
	}
	
	/**
	 * 	使用域名白名单校验url,如果domainWhitelist为空，则返回false。
	 * @param currUrl  要验证的地址
	 * @param domainWhitelist 验证的白名单
	 * @return  验证通过，返回true,不通过或归规则错误，返回false
	 */
	public static boolean checkDomainWhiteList(String currUrl, String domainWhitelist) {
		// The host is lowercased and matched against ';'-separated entries. An entry starting with
		// '.' matches as a suffix and any other entry must match exactly. With
		// ".example.com;foo.org", "a.example.com" passes, "example.com" does not match
		// ".example.com", and "FOO.org" passes after lowercasing. A malformed URL gives false.
		boolean checkPass = false;
		try {
			URL uu = new URL(currUrl);

			String hostString = uu.getHost();
			hostString = hostString.toLowerCase();
			// 白名单以分号分隔，以"."开头的表示匹配该域名下的所有子域名
			String[] ls = domainWhitelist.split(";");
	        for(String domain : ls){
	        	if(domain.startsWith(".")){
	        	   checkPass = hostString.endsWith(domain);
	        	   if(checkPass){
	        		   break;
	        	   }
	        	}else{
	        		checkPass = hostString.equals(domain);
	        		if(checkPass){
	        			break;
	        		}
	        	}
	        }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return checkPass;
	}
	
	
	
	/**
	 * 向原始URL追加j_lang参数
	 * @param originUrl 原始URL
	 */
	public static String appendLangParam(String originUrl) {
		if (originUrl == null || originUrl.trim().length() == 0)
			return originUrl;

		String url = originUrl;
		String anchor = "";
		int anchorPos = url.lastIndexOf("#");
		if (anchorPos != -1) {// 含有锚点
			anchor = url.substring(anchorPos);
			url = url.substring(0, anchorPos);
		}

		int pIdx = url.indexOf("?");
		String joint = "?";
		if (pIdx != -1) {
			joint = "&";
			if (url.substring(pIdx).indexOf("j_lang") != -1) {// 已经包含j_lang参数
				return originUrl;
			}
		}

		String langType = LanguageManager.getInstance().getCurrLanguageName();
		url += joint + "j_lang=" + langType + anchor;
		return url;
	}
	
	/**
	 * 向原始URL追加参数
	 * @param originUrl 原始URL 
     * @param query 要追加的参数   格式如 name=ma&age=18
	 */
	public static String appendQueryString(String originUrl, String query) {
		if (originUrl == null || originUrl.trim().length() == 0)
			return originUrl;

		String url = originUrl;
		String anchor = "";
		int anchorPos = url.lastIndexOf("#");
		if (anchorPos != -1) {// 含有锚点
			anchor = url.substring(anchorPos);
			url = url.substring(0, anchorPos);
		}

		int pIdx = url.indexOf("?");
		String joint = "?";
		if (pIdx != -1) {
			joint = "&";
		}

		url = url +joint + query + anchor;
		return url;
	}
	
}
