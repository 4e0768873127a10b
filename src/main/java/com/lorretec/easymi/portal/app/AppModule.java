/*
 * Keeps the signed-in user's app catalog in memory and on disk, and drives downloading, installing
 * and launching those apps. A background sync pulls categories, app versions, app details and
 * package info from the engine, writes them through the DAO, and then rebuilds three in-memory
 * views of the user's apps. Download callbacks from the engine all arrive at one dispatcher, which
 * updates each app's version fields and status, installs hybrid packages, and passes the event on
 * to the per-app listeners registered with the download calls. Observers and the desk observer are
 * told when apps change. The expected call order is init(context), then initAfterLogin, then
 * updateUserDesktop; releaseAfterLogout and destory undo them.
 */
package com.lorretec.easymi.portal.app;

import KK.AppInfo6;
import KK.AppPackage;
import KK.AppVersion6;
import KK.EAppArea;
import KK.EAppType;
import KK.EAppUseType;
import KK.GetAppListResponse6;
import KK.QueryAppInfoResponse6;
import KK.QueryAppPackageResponse;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.jrmf360.rplib.R;
import com.lorretec.common.config.Config;
import com.lorretec.common.json.JSONParser;
import com.lorretec.common.json.JSONParser.JSON_TYPE;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.DeviceUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.easymi.engine.interfaceLayer.AppManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface.NetType;
import com.lorretec.easymi.engine.interfaceLayer.bean.app.GetAllAppCategoryResp;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.app.App.APP_PLACE;
import com.lorretec.easymi.portal.app.App.AppDownloadStatus;
import com.lorretec.easymi.portal.app.App.AppStatus;
import com.lorretec.easymi.portal.todo.ToDoModule;
import com.lorretec.easymi.was.Constants;
import com.lorretec.easymi.was.app.AppManager;
import com.lorretec.easymi.was.webruntime.Was;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.LanguageManager.Language;
import com.lorretec.eweixin.portal.language.String_i18n;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * 应用管理器
 */
public class AppModule {
	static final String TAG = "Portal.App";
	/**
	 * Fallback id that getDefaultInnerAppID returns when no cached app carries
	 * DEFAULT_INNER_APPCODE.
	 */
	public static final String DEFAULT_INNER_APPID = "153";
	public static final String DEFAULT_INNER_APPCODE = "KK_InnerApp_Default";
	static final String TODO_TAG = "todoMoudle";
	/**
	 * Set true at the end of each sync run that gets past the signed-in check, and reset on
	 * logout; refreshAllAppBadge does nothing until it is true. It is volatile because the sync
	 * thread writes it and other threads read it.
	 */
	private volatile boolean appSyncFinish = false;
	/**
	 * Per-app record of the locally stored info version and the server's lastUpdate. An
	 * infoClientVersion of 0 marks an app the client has never stored, and later sends it to
	 * addAppInfo instead of updateAppInfo.
	 */
	private static class AppInfoBean {
		public int appID;
		public long infoClientVersion;
		public long infoServerVersion;
	}

	private AppDAO appDAO = AppDAO.getInstance();

	/**
	 * Cached apps keyed by appId, in the order getUserApps returns them. Its monitor also guards
	 * the two views below, and initCache rebuilds all three together.
	 */
	private LinkedHashMap<String, App> appInfoCacheMap = new LinkedHashMap<String, App>();// 用户可用应用信息缓存
	/**
	 * Same App objects as appInfoCacheMap, keyed by appCode; an app whose code repeats an earlier
	 * one replaces it here.
	 */
	private Map<String, App> appInfoCacheMap_appCode = new HashMap<>();// 用户可用应用信息缓存
	/**
	 * Same apps again as a list; searchMyApp copies it without taking the cache lock.
	 */
	private List<App> mUserAppList = new ArrayList<App>();

	private ArrayList<AppObserver> observerList = new ArrayList<AppObserver>();// 观察者列表
	private AppDeskObserver deskObserver; // 工作台的观察者
	/**
	 * Listeners added through downloadAppPkg or addTransferCallBack, grouped by appId so that the
	 * dispatcher can fan each engine event out to every listener of that app.
	 */
	private Map<String/* appID */, List<TransferCallBack>> callBackMap = new HashMap<String, List<TransferCallBack>>();// 存放各应用的TransferCallBack监听

	private AppSyncThread appSyncThread;
	private BroadcastReceiver nativeAppStateReceiver;

	public AppIconManager iconManager;
	private Context context;

	private static AppModule instance;
	private CallBackDispatcher dispatcher;
	/**
	 * Bytes of the bundled default icon read in init; saveAppIcon writes them when it is given no
	 * icon.
	 */
	private byte[] defaultAppIcon;

	private AppModule() {
		if (dispatcher == null) {
			dispatcher = new CallBackDispatcher();
		}
	}

	/**
	 * The single TransferCallBack handed to the engine for every package download. Task ids have
	 * the form "<appId>_<version>", so "42_7" maps to app "42" and version "7".
	 */
	class CallBackDispatcher implements TransferCallBack {

		@Override
		public void onStop(String taskId) {
			// Everything before the first underscore is the appId; a taskId without an underscore
			// makes substring throw.
			String appId = taskId.substring(0, taskId.indexOf("_"));
			updateAppDownlaodFlag(appId, 0);

			App app = appInfoCacheMap.get(appId);
			if (app != null) {
				int download_version = app.getDownload_version();
				int version = app.getVersion();
				int install_version = app.getInstall_version();
				// The version fields are unchanged on a stop, so only the status is recomputed,
				// after the download flag has been cleared.
				AppStatus status = appDAO.computeAppState(version, download_version, install_version);
				app.setAppStatus(status);
			}
			if (callBackMap.get(appId) != null) {
				for (TransferCallBack callBack : callBackMap.get(appId)) {
					callBack.onStop(taskId);
				}
			}
		}

		@Override
		public void onProgress(String taskId, int progress) {
			Log.debug(TAG, "onProgress(" + taskId + "," + progress + ")");

			String appId = taskId.substring(0, taskId.indexOf("_"));
			if (callBackMap.get(appId) != null) {
				for (TransferCallBack callBack : callBackMap.get(appId)) {
					callBack.onProgress(taskId, progress);
				}
			}
		}

		@Override
		public void onPause(String taskId) {
			String appId = taskId.substring(0, taskId.indexOf("_"));
			if (callBackMap.get(appId) != null) {
				for (TransferCallBack callBack : callBackMap.get(appId)) {
					callBack.onPause(taskId);
				}
			}
		}

		// 下载完成
		@Override
		public void onFinish(String taskId, String path) {
			Log.debug(TAG, "onFinish(" + taskId + "," + path + ")");
			String appId = taskId.substring(0, taskId.indexOf("_"));
			// The text after the first underscore is the downloaded version; parseInt below throws
			// if it is not numeric.
			String ver = taskId.substring(taskId.indexOf("_") + 1);
			updateAppDownlaodFlag(appId, 0);

			App app = appInfoCacheMap.get(appId);
			if (app != null) {
				app.setDownload_version(Integer.parseInt(ver));
				app.setAppStatus(appDAO.computeAppState(app.getVersion(), app.getDownload_version(), app.getInstall_version()));
				appDAO.updateAppDownloadVersion(appId, Long.parseLong(ver));

				if (callBackMap.get(appId) != null) {
					for (TransferCallBack callBack : callBackMap.get(appId)) {
						callBack.onFinish(taskId, path);
					}
				}

				// Type 1 is the value convertAppType gives hybrid apps, and only these are
				// installed here. Every other type just notifies observers, because its package is
				// installed elsewhere.
				if (app.getType() == 1) {
					Log.debug(TAG, "appId>" + appId);
					Log.debug(TAG, "ver>" + ver);
					// A running hybrid app cannot be replaced now, so the package path is stored
					// as a pre-install record and installAppForWas applies it later.
					boolean runningFlag = Was.getInstance().isAppRunning(appId);
					if (runningFlag) {
						// 应用正在运行，记录待安装包
						AppModule.this.appDAO.insertPreInstallPkg(appId, Integer.parseInt(ver), path);
					} else {
						installApp(appId, ver, path);
					}
				} else {
					for (AppObserver observer : observerList) {
						observer.notifyAppChange(appId);
					}
				}
			}
		}

		@Override
		public void onFailed(String taskId, int errorCode, String errMsg) {
			Log.debug(TAG, "onFailed(" + taskId + "," + errorCode + ")");

			String appId = taskId.substring(0, taskId.indexOf("_"));

			updateAppDownlaodFlag(appId, 0);
			App app = appInfoCacheMap.get(appId);
			if (app != null) {
				int download_version = app.getDownload_version();
				int version = app.getVersion();
				int install_version = app.getInstall_version();
				AppStatus status = appDAO.computeAppState(version, download_version, install_version);
				app.setAppStatus(status);
				if (callBackMap.get(appId) != null) {
					for (TransferCallBack callBack : callBackMap.get(appId)) {
						callBack.onFailed(taskId, errorCode, errMsg);
					}
				}
			}
		}
	}

	public byte[] getDefaultAppIcon() {
		return defaultAppIcon;
	}

	// ==============组件生命周期处理===============
	public static AppModule getInstance() {
		// Created lazily on first call; every caller then shares this one instance and its caches.
		if (instance == null) {
			instance = new AppModule();
		}
		return instance;
	}

	public void addAppObserver(AppObserver observer) {
		observerList.add(observer);
	}

	public void removeAppObserver(AppObserver observer) {
		observerList.remove(observer);
	}

	/**
	 * Reloads the cache from the DAO before telling observers, so that their reads see the new
	 * data.
	 */
	public void notifyAppOrderChange() {
		initCache();
		for (AppObserver observer : observerList) {
			observer.notifyAppsChange();
		}
	}

	/**
	 * Replaces the three cache views with the DAO's current user apps. The clears and refills
	 * happen under one lock, so readers never see the views half rebuilt.
	 */
	private void initCache() {
		Log.info(TAG, "initCache()");
		ArrayList<App> apps = appDAO.getUserApps();
		Log.debug(TAG, "apps.size:" + apps.size());

		synchronized (appInfoCacheMap) {
			appInfoCacheMap.clear();
			appInfoCacheMap_appCode.clear();
			mUserAppList.clear();
			for (App app : apps) {
				appInfoCacheMap.put(app.getAppId(), app);
				appInfoCacheMap_appCode.put(app.getAppCode(), app);
				mUserAppList.add(app);
			}
		}
	}

	/**
	 * Reorders src by the "app_sort" array in the current user's app_order.txt. Listed ids come
	 * first in file order, and the rest follow in their original order. Example: src [A,B,C] with
	 * app_sort ["C","X","A"] gives [C,A,B]. src is modified in the process.
	 */
	private ArrayList<App> getAppsByUserConfigOrder(ArrayList<App> src) {
		ArrayList<App> orderList = null;

		String orderFilePath = getConfigPath();
		File file = new File(orderFilePath);
		if (file.exists()) {
			HashMap<String, App> temMap = new HashMap<String, App>();
			for (App app : src) {
				temMap.put(app.getAppId(), app);
			}

			try {
				byte[] configBytes = FileUtil.readFileContent(orderFilePath);
				Map<String, Object> jsonMap = JSONParser.parse(new String(configBytes, "UTF-8"));
				Object[] appOrders = (Object[]) jsonMap.get("app_sort");
				orderList = new ArrayList<App>();
				// Ids in the file that match no app in src, such as "X", are skipped.
				for (Object appIdObj : appOrders) {
					String appId = (String) appIdObj;
					if (temMap.containsKey(appId)) {
						App app = temMap.get(appId);
						orderList.add(app);
						src.remove(app);
					}
				}
				if (src.size() > 0) {
					orderList.addAll(src);
				}
				temMap.clear();
			} catch (Exception e) {
				Log.error(TAG, "计算用户应用顺序出错", e);
				// On any read or parse error both results are nulled, so the method returns null
				// and the caller keeps its own list.
				orderList = null;
				src = null;
			}
		}

		// With no order file the input list is returned unchanged.
		return orderList != null ? orderList : src;
	}

	/**
	 * 初始化
	 *
	 * @param context
	 */
	public void init(Context context) {
		// Kept for later use by initAfterLogin, startApp, getAppIcon and the receiver, so init
		// must run first.
		this.context = context;

		InputStream inputStream = null;
		try {
			// 初始化默认应用Logo
			inputStream = context.getAssets().open("icon/deafult_app_icon.png");
			this.defaultAppIcon = IOUtil.readStreamBytes(inputStream);
		} catch (IOException e) {
			Log.error(TAG, "read defaultAppIcon failed!", e);
		} finally {
			IOUtil.closeInputStream(inputStream);
		}

		// 注册原生应用状态监听器
		nativeAppStateReceiver = new NativeAppAddedReceiver();
		// The "package" data scheme is required, because package-added broadcasts carry a package:
		// URI and would not match the filter without it.
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		filter.addDataScheme("package");
		context.registerReceiver(nativeAppStateReceiver, filter);
	}

	public void destory() {
		Log.info(TAG, "destory()");

		defaultAppIcon = null;

		// Unregisters the receiver that init registered, so destory must come after init.
		context.unregisterReceiver(nativeAppStateReceiver);
		synchronized (callBackMap) {
			callBackMap.clear();
		}
	}

	/** 登录成功初始化 */
	public void initAfterLogin() {
		// Needs the context stored by init. It builds the icon manager, which the sync thread
		// later uses to download icons.
		iconManager = new AppIconManager();
		iconManager.init(context);
		initCache();
	}

	/** 登出清理 */
	public void releaseAfterLogout() {
		// Assumes initAfterLogin ran, since iconManager is dereferenced before it is nulled.
		iconManager.destroy(context);
		iconManager = null;
		synchronized (appInfoCacheMap) {
			appInfoCacheMap.clear();
			appInfoCacheMap_appCode.clear();
			mUserAppList.clear();
		}
		// Stops refreshAllAppBadge from running until the next sync completes.
		appSyncFinish = false;
	}

	public void setAppDeskObserver(AppDeskObserver deskObserver) {
		this.deskObserver = deskObserver;
	}

	public App getAppByCode(String appCode) {
		synchronized (appInfoCacheMap) {
			App app = appInfoCacheMap_appCode.get(appCode);
			return app;
		}
	}

	/**
	 * Returns the cached apps of type 1, the hybrid type, in cache order.
	 */
	public ArrayList<App> getHybirdUserApps() {
		Log.info(TAG, "getUserApps()");

		ArrayList<App> tempList = new ArrayList<App>();
		synchronized (appInfoCacheMap) {
			for (String appId : appInfoCacheMap.keySet()) {
				if (appInfoCacheMap.get(appId).getType() == 1) {
					tempList.add(appInfoCacheMap.get(appId));
				}
			}
		}
		return tempList;
	}

	public App getApp(String appId) {
		synchronized (appInfoCacheMap) {
			App app = appInfoCacheMap.get(appId);
			return app;
		}
	}

	/**
	 * Adds up the badges of the apps in the place's favorites, so an empty favorites list gives 0.
	 */
	public int getAppNewsCountByPlace(APP_PLACE place) {
		ArrayList<App> favoriteApps = getInstance().getUserFavoriteAppsByPlace(place);
		int count = 0;
		for (App app : favoriteApps) {
			count += app.getBadge();
		}
		return count;
	}

	/**
	 * Starts a new sync thread on each call.
	 */
	public void updateUserDesktop() {
		Log.info(TAG, "updateUserDesktop()");
		appSyncThread = new AppSyncThread();
		appSyncThread.start();
	}

	/**
	 * Runs a full app sync on its own thread. The loop body runs once: it either ends with
	 * loopFlag set to false or leaves early through break when a server call fails.
	 */
	class AppSyncThread extends Thread {
		private boolean loopFlag = true;

		@Override
		public void run() {
			while (loopFlag) { // 同步成功后 loopFlag 置为 false，失败时直接跳出
				// Without a signed-in user the thread returns at once, so no task is queued, no
				// one is notified and appSyncFinish stays unchanged.
				if (UserManager.getInstance().getCurrUser() == null) {
					return;
				}

				AppManagerInterface appManager = DEngineInterface.getInstance().getAppManager();
				AppModule appModule = AppModule.getInstance();

				// Category names are saved for three languages, and a failure here stops the sync
				// before any app data is touched.
				GetAllAppCategoryResp getAllAppCategoryResp = appManager.getAllAppCategory();
				if (getAllAppCategoryResp.retCode == 0) {
					List<AppCategory> categoryList = new ArrayList<AppCategory>();
					for (KK.AppCategory cate : getAllAppCategoryResp.categoryInfo) {
						AppCategory appCate = new AppCategory();
						appCate.setId(String.valueOf(cate.categoryID));
						String_i18n name = new String_i18n();
						name.setValue(Language.en, cate.categoryNameEN);
						name.setValue(Language.zh_cn, cate.categoryName);
						name.setValue(Language.zh_hk, cate.categoryNameTC);
						appCate.setName(name);
						appCate.setPriority(cate.poritity);
						categoryList.add(appCate);
					}
					AppCategoryDAO.saveAppCategorys(categoryList);
				} else {
					Log.error(TAG, "同步应用分类失败 errorCode:" + getAllAppCategoryResp.retCode);
					break;
				}

				// The server list holds one version record per app the user may use, and it
				// decides which apps need info, logo and package queries.
				GetAppListResponse6 getAppListResp = appManager.queryUserApps();
				if (getAppListResp.retCode == 0) {
					List<String> allAppIdList = new ArrayList<>();// 用户全部可用的appID
					List<Integer> updateAppInfoList = new ArrayList<Integer>();// 需要更新的应用的Integer id
					Map<Integer, AppInfoBean> updateAppInfoMap = new HashMap<Integer, AppInfoBean>();// 需要更新的应用的信息Map
					List<AppIconDownloadTask> updateAppIconList = new ArrayList<AppIconDownloadTask>();// 需要更新的应用图标
					List<Integer> updateAppPackageList = new ArrayList<Integer>();// 需要更新的应用安装包

					long appsVersion_server = 0;

					for (AppVersion6 appVersion : getAppListResp.appList) {
						Log.debug(TAG, "appVersion:" + appVersion.appID + "," + appVersion.lastUpdate + "," + appVersion.logoVersion + "," + appVersion.packageVersion);

						// Keeps the largest lastUpdate. For example, 5, 9 and 3 give 9, which is
						// stored later as the overall info version.
						if (appVersion.lastUpdate > appsVersion_server) {
							appsVersion_server = appVersion.lastUpdate;
						}

						allAppIdList.add(String.valueOf(appVersion.appID));
						App app = getApp(String.valueOf(appVersion.appID));
						// Falls back to the database for apps that are stored there but not yet in
						// the memory cache.
						if (app == null) {
							app = appDAO.getApp(String.valueOf(appVersion.appID));
						}
						/**
						 * 没有应用信息，需要下载
						 */
						if (app == null) {
							// 应用信息更新队列
							updateAppInfoList.add(appVersion.appID);
							// An app with no local record gets every kind of update, and its icon
							// is queued only when the server has a logo version above 0.
							AppInfoBean info = new AppInfoBean();
							info.appID = appVersion.appID;
							info.infoClientVersion = 0;
							info.infoServerVersion = appVersion.lastUpdate;
							updateAppInfoMap.put(appVersion.appID, info);

							// 应用Logo更新队列
							if (appVersion.logoVersion > 0) {
								AppIconDownloadTask logo = new AppIconDownloadTask();
								logo.appID = appVersion.appID;
								logo.logoServerVersion = appVersion.logoVersion;
								updateAppIconList.add(logo);
							}
							// 应用安装包队列
							updateAppPackageList.add(appVersion.appID);
						} else {
							/**
							 * 应用信息服务器端更新过
							 */
							if (appVersion.lastUpdate > app.getInfo_version()) {
								// The info is fetched again only when the server's lastUpdate is
								// newer than the stored info version.
								Log.error(TAG, "find a info_updated app:" + app.getAppId() + "," + app.getAppName() + "," + app.getInfo_version());
								updateAppInfoList.add(appVersion.appID);
								AppInfoBean info = new AppInfoBean();
								info.appID = appVersion.appID;
								info.infoClientVersion = app.getInfo_version();
								info.infoServerVersion = appVersion.lastUpdate;
								updateAppInfoMap.put(appVersion.appID, info);
							}
							/**
							 * 应用Logo服务器端更新过
							 */
							if (appVersion.logoVersion > app.getLogo_version()) {
								Log.error(TAG, "find a logo_updated app:" + app.getAppId() + "," + app.getAppName() + "," + app.getLogo_version());
								// Queues an icon download when the server logo version is newer
								// than the local one.
								AppIconDownloadTask logo = new AppIconDownloadTask();
								logo.appID = appVersion.appID;
								logo.logoServerVersion = appVersion.logoVersion;
								updateAppIconList.add(logo);
							}
							/**
							 * 无论如何都要查询安装包信息
							 */
							updateAppPackageList.add(appVersion.appID);
						}
					}

					// A non-zero retCode on either query ends the sync before anything from this
					// run is written.
					QueryAppInfoResponse6 queryAppInfoResp = appManager.queryAppInfo(updateAppInfoList);
					if (queryAppInfoResp.retCode == 0) {

					} else {
						Log.error(TAG, "同步应用信息失败 errorCode:" + queryAppInfoResp.retCode);
						break;
					}

					// Package info is queried for every app in the server list, not only for the
					// changed ones.
					QueryAppPackageResponse queryAppPacksgeResp = appManager.queryAppPackage(updateAppPackageList);
					if (queryAppPacksgeResp.retCode == 0) {

					} else {
						Log.error(TAG, "同步应用安装包信息失败 errorCode:" + queryAppPacksgeResp.retCode);
						break;
					}

					// appId mapped to the places string to flag as new in those places.
					Map<String, String> newAddApps = new HashMap<String, String>();
					for (AppInfo6 info : queryAppInfoResp.userAppInfo) {
						Log.error(TODO_TAG, "找到了一个要更新的应用  appCode >> " + info.appCode + " appName >> " + info.appName);
						String appID = String.valueOf(info.appID);
						// Taken from the cache before it is rebuilt, so the place comparison below
						// sees the old places.
						App oldApp = getApp(appID);

						App app = new App();
						app.setAppId(appID);
						// Only writes the default icon when no icon file exists yet. The real icon
						// arrives through the icon download queue.
						app.setIconPath(appModule.saveAppIcon(appID, null));
						String_i18n name = new String_i18n();
						name.setValue(Language.en, info.appNameEN);
						name.setValue(Language.zh_cn, info.appName);
						name.setValue(Language.zh_hk, info.appNameTC);

						app.setAppName(name);
						app.setAppDesc(info.appNameTC);// 应用描述存到这里
						app.setAppCode(info.appCode);
						// Hybrid becomes 1, Native 2, WebOnline 4 and any other type 3.
						app.setType(convertAppType(info.appType));
						app.setPriority(info.priority);
						app.setCategoryID(String.valueOf(info.appCategory));
						app.setForceFavorite(info.appUseType == EAppUseType.ForceUse);
						app.setEnterUrl(info.enterURL);
						app.setInfo_version(info.lastUpdate);
						app.setSubType(info.subType);
						app.setAppPlaces(convertAppAreas(info.appAreas));

						String todoJson = info.appDesc;
						JSON_TYPE jsonType = JSONParser.getJSONType(todoJson);
						Log.error(TODO_TAG, "app(" + app.getAppId() + ")同步回来的json" + todoJson);
						Log.error("ADC", app.getAppId() + "  app.todoJson():" + todoJson);
						if (!TextUtils.isEmpty(todoJson) && !jsonType.equals(JSON_TYPE.JSON_TYPE_ERROR)) {
							try {
								Map<String, Object> map = JSONParser.parse(todoJson);

								if (0 == (int) map.get("fetchMode")) {
									//fetchMode = 0 todo消息推送
									app.setAppMode(App.AppMode.TODO_MESSAGE);
									app.setMode(1);
								}
								if (1 == (int) map.get("fetchMode")) {
									//fetchMode = 1 todo列表
									app.setAppMode(App.AppMode.TODO_LIST);
									app.setMode(2);
								}
								if (2 == (int) map.get("fetchMode")) {
									//fetchMode = 2 todo链接（H5）
									app.setAppMode(App.AppMode.TODO_URL);
									app.setMode(3);
								}
								app.setServerBadgeUrl((String) map.get("badgetUrl"));
								app.setTodoListUrl((String) map.get("fetchUrl"));
								app.setReceiver((String) map.get("receiver"));
							} catch (Exception e) {
								e.printStackTrace();
							}
						}

						// Implicit apps can never be favorites and carry no category, so they stay
						// out of category lists.
						if (info.appType == EAppType.Implicit) {
							// 隐性应用不能收藏
							app.setForceFavorite(false);
							app.setCategoryID(null);
						}

						// The bean exists because only ids queued in updateAppInfoList were
						// queried.
						AppInfoBean infoBean = updateAppInfoMap.get(info.appID);
						if (infoBean.infoClientVersion == 0) {
							AppDAO.addAppInfo(app);
							if (info.appType != EAppType.Implicit && info.appUseType != EAppUseType.ForceUse) {
								newAddApps.put(appID, app.getAppPlacesStr());
							}
						} else {
							AppDAO.updateAppInfo(app);
							if (oldApp != null) {
								// For an updated app, only the places it did not have before are
								// flagged as new.
								if (!oldApp.getAppPlacesStr().equals(app.getAppPlacesStr())) {
									String newAppPlacesStr = getNewAppPlacesStr(oldApp, app);
									newAddApps.put(appID, newAppPlacesStr);
								}
							}
						}
						// Records the app's places for the user whether the app is new or updated.
						AppDAO.addUserApps(appID, app.getAppPlacesStr());
					}

					if (newAddApps.size() > 0) {//有新应用
						AppDAO.updateNewApp(newAddApps);
					}

					for (AppPackage pkg : queryAppPacksgeResp.appPackageInfo) {
						String appID = String.valueOf(pkg.appID);
						String native_app_id = pkg.pkgSchema;
						String start_command = pkg.runUrl;
						String ota_url = pkg.pkgUrl;
						// pkgID is stored as the app's package version.
						int app_version = pkg.pkgID;

						Log.error(TAG, "ota_url:" + pkg.pkgUrl);
						Log.error(TAG, "ota_url start_command:" + start_command);
						Log.error(TAG, "ota_url native_app_id:" + native_app_id);

						AppDAO.updateAppPackageInfo(appID, native_app_id, start_command, ota_url, app_version);
					}

					// Apps in the local store that the server no longer lists are removed, and
					// their running services are stopped.
					for (App app : AppDAO.getInstance().getUserApps()) {
						String appId = app.getAppId();
						if (!allAppIdList.contains(appId)) {
							AppDAO.deleteUserApps(appId);
							Was.getInstance().stopAppServices(appId);
						}
					}

					AppDAO.updateAppInfoVersion(appsVersion_server);

					// The cache is rebuilt before the icon downloads and the install check,
					// because both read apps from it.
					initCache();

					for (AppIconDownloadTask task : updateAppIconList) {
						appModule.iconManager.downloadAppIcon(task);
					}

					// The keys are copied under the lock, so the loop below can look apps up one
					// at a time without holding it.
					List<String> cachedKeys;
					synchronized (appInfoCacheMap) {
						cachedKeys = new ArrayList<String>(appInfoCacheMap.keySet());
					}
					for (String key : cachedKeys) {
						App app = getApp(key);

						if (app != null && app.getAppStatus() == AppStatus.NOT_INSTALL) {
							String appID = app.getAppId();
							int version = app.getVersion();
							// A NOT_INSTALL app whose .ver file already records its current
							// version is treated as installed once its app XML parses. Its
							// download and install versions are then set to that version.
							if (checkAppIsInstalled(appID, version)) {
								// 解压应用包
								String appXmlDir = Constants.APPDIR + app.getAppId();
								boolean rs = AppManager.getInstance().parserAllAppXml(app.getAppId(), app.getAppCode(), app.getVersion() + "", appXmlDir);
								// 保存数据
								if (rs) {// 解压成功
									updateAppDownlaodFlag(appID, 0);

									appDAO.updateAppDownloadVersion(appID, version);
									appDAO.updateAppInstallVersion(appID, version);
									app.setDownload_version(version);
									app.setInstall_version(version);

									// 刷新状态
									AppStatus status = appDAO.computeAppState(app.getVersion(), app.getDownload_version(), app.getInstall_version());
									app.setAppStatus(status);
								}
							}
						}
					}
				} else {
					Log.error(TAG, "同步用户可用应用失败 errorCode:" + getAppListResp.retCode);
					break;
				}
				loopFlag = false;
			}

			// Runs after the loop even when the sync failed, using whatever the cache holds.
			ArrayList<String> list = autoAddTask();
			for (String appId : list) {
				NetType netType;
				// An app that is not already downloading is queued on Wi-Fi only and flagged as a
				// system download. One that is already downloading is queued on any network and
				// flagged as a user download.
				if (!isAppDownloading(appId)) {
					netType = NetType.WIFI;
				} else {
					netType = NetType.ALL;
				}
				App app = getApp(appId);
				int retCode = downloadAppPkg(appId, app.getVersion() + "", netType, app.getType(), null);
				if (retCode == 0) {
					updateAppDownlaodFlag(app.getAppId(), (netType == NetType.WIFI) ? AppDownloadStatus.SYS_DOWNLOAD.ordinal() : AppDownloadStatus.USER_DOWNLOAD.ordinal());
				}
			}

			// loopFlag is false only after a successful pass, so observers are told only when the
			// sync succeeded.
			if (!loopFlag) {
				// 通知应用变化
				for (AppObserver observer : observerList) {
					observer.notifyAppsChange();
				}
			}

			// Set after any pass that had a signed-in user, including failed ones, and before the
			// desk observer is told.
			appSyncFinish = true;

			if (deskObserver != null) {
				deskObserver.onRefreshEnd(context);
			}

		}

		/**
		 * 计算新应用places
		 * @param oldApp
		 * @param app
		 * @return
		 */
		private String getNewAppPlacesStr(App oldApp, App app) {
			// Removes each old place, with its ";" suffix, from the new places string. Old "1;2;"
			// and new "1;2;3;" give "3;".
			String[] oldPlaces = oldApp.getAppPlacesArray();
			String appPlaces = app.getAppPlacesStr();
			String newPlaceStr = appPlaces;
			int length = oldPlaces.length;
			for (int i = 0; i < length; i++) {
				String placeStr = oldPlaces[i];
				newPlaceStr = Pattern.compile(placeStr + ";").matcher(newPlaceStr).replaceAll("").trim();
			}
			return newPlaceStr;
		}

		/**
		 * Joins the area values with a trailing ";" each. Areas 1 and 3 give "1;3;", and an empty
		 * array gives "".
		 */
		private String convertAppAreas(EAppArea[] appAreas) {
			StringBuilder builder = new StringBuilder();
			for (EAppArea area : appAreas) {
				builder.append(String.valueOf(area.value())).append(";");
			}
			return builder.toString();
		}

		/**
		 * Any type that is not Hybrid, Native or WebOnline, such as Implicit, maps to 3.
		 */
		private int convertAppType(EAppType appType) {
			return appType == EAppType.Hybrid ? 1 : (appType == EAppType.Native ? 2 : (appType == EAppType.WebOnline ? 4 : 3));
		}

	}

	/**
	 * Writes <appID>.png in the app data directory and returns that path, even when writing
	 * failed.
	 */
	public String saveAppIcon(String appID, byte[] icon) {// 存放图标到本地
		Log.debug(TAG, "saveAppIcon(" + appID + "," + icon + ")");
		FileOutputStream fos;
		String filepath = Constants.APPDATADIR + appID + ".png";
		String tempPath = Constants.APPDATADIR + appID + "_tem.png";
		File rootFile = new File(Constants.APPDATADIR);
		if (!rootFile.exists()) {
			rootFile.mkdirs();
		}
		try {
			final int DEFAULT_WIDTH = 100;
			final int DEFAULT_HEIGHT = 100;
			// A null icon writes the default bytes only when no icon file exists, so an existing
			// icon is kept.
			if (icon == null) {
				File file = new File(filepath);
				if (!file.exists()) {
					FileUtil.saveFileContent(filepath, defaultAppIcon);
				}
			} else {
				FileUtil.saveFileContent(tempPath, icon);
				// The icon goes through a temp file so that BitmapUtil can decode it from disk at
				// 120x120. It is then scaled to exactly 100x100 and saved as PNG, where the
				// quality argument has no effect.
				Bitmap bitmap = BitmapUtil.getScaledBitmap2(tempPath, 120, 120);
				bitmap = Bitmap.createScaledBitmap(bitmap, DEFAULT_WIDTH, DEFAULT_HEIGHT, true);
				fos = new FileOutputStream(new File(filepath));//指定文件目录
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);//PNG方式压缩到文件，无质量压缩
				fos.close();
				FileUtil.deleteFile(tempPath);
			}
		} catch (Exception e) {
			Log.error(TAG, "saveAppIcon failed!", e);
		}

		return filepath;
	}

	/**
	 * Registers the optional listener under appId, then asks the engine to download with the
	 * shared dispatcher. Returns the engine's code, where 0 is treated elsewhere as queued.
	 */
	public int downloadAppPkg(String appId, String appVer, NetType netType, int taskType, TransferCallBack callBack) {
		Log.info(TAG, "downloadAppPkg(" + appId + "," + appVer + "," + netType + "," + callBack + ")");

		synchronized (callBackMap) {
			if (callBackMap.get(appId) == null) {
				List<TransferCallBack> cList = new ArrayList<TransferCallBack>();
				callBackMap.put(appId, cList);
			}
			if (callBack != null) {
				callBackMap.get(appId).add(callBack);
			}
		}
		/*
		 * 回调统一由 dispatcher 按 appId 分发
		 */
		int retCode = DEngineInterface.getInstance().getTransferManager().downloadAppPkg(
				appId,
				appVer, 
				netType, 
				taskType, 
				dispatcher
				);

		return retCode;
	}

	/*
	 * 下载任务存在累加回调 
	 */
	public int addTransferCallBack(String appId, String appVer, NetType netType, int taskType, TransferCallBack callBack) {
		Log.info(TAG, "addTransferCallBack appID>>" + appId + " TransferCallBack>>" + callBack);

		// Does the same as downloadAppPkg: adds the listener and asks the engine to download again
		// with the dispatcher.
		synchronized (callBackMap) {
			if (callBackMap.get(appId) == null) {
				List<TransferCallBack> cList = new ArrayList<TransferCallBack>();
				callBackMap.put(appId, cList);
			}
			if (callBackMap.get(appId) != null && callBack != null) {
					callBackMap.get(appId).add(callBack);
				}
		}

		int ret = DEngineInterface.getInstance().getTransferManager().downloadAppPkg(
				appId, 
				appVer, 
				netType, 
				taskType, 
				dispatcher
				);
		return ret;
	}

	/**
	 * Returns true only if that exact listener was registered for the app and was removed.
	 */
	public boolean removeTransferCallBack(String appID, TransferCallBack callBack) {
		Log.info(TAG, "removeTransferCallBack appID>>" + appID + " TransferCallBack>>" + callBack);
		boolean flag = false;
		synchronized (callBackMap) {
			if (callBackMap.get(appID) != null && callBack != null) {
				flag = callBackMap.get(appID).remove(callBack);
			}
		}
		return flag;
	}

	/**
	 * Installs a downloaded hybrid package and deletes the package file in every outcome.
	 * Afterwards it recomputes the status, clears the download flag and notifies observers.
	 */
	private boolean installApp(String appId, String ver, String path) {
		Log.debug("WebRuntime", "Module install app appId>" + appId + " version>" + ver + " path>" + path);
		App app = appInfoCacheMap.get(appId);
		// A package whose version is not above the installed one is discarded without installing.
		// For example, installed 7 and downloaded 7 returns false.
		if (app.getInstall_version() >= Integer.parseInt(ver)) {
			File file = new File(path);
			file.delete();
			Log.debug("WebRuntime", "install version:" + app.getInstall_version() + " >= download version:" + Integer.parseInt(ver));
			return false;
		}
		boolean flag = AppManager.getInstance().install(app.getAppId(), app.getAppCode(), ver, path);
		File file = new File(path);
		file.delete();
		Log.debug("WebRuntime", "AppManager install result>" + flag);
		if (flag) {
			appDAO.updateAppInstallVersion(appId, Long.parseLong(ver));
			app.setInstall_version(Integer.parseInt(ver));
		} else {
			// When the install fails, the download version falls back to the installed version, so
			// the recomputed status no longer counts the failed package as downloaded.
			app.setDownload_version(app.getInstall_version());
			appDAO.updateAppDownloadVersion(appId, app.getInstall_version());
		}

		Log.debug("WebRuntime", "Module after install appVersion>" + app.getVersion() + " downloadVerison>" + app.getDownload_version() + " installVersion>" + app.getInstall_version());

		AppStatus status = appDAO.computeAppState(app.getVersion(), app.getDownload_version(), app.getInstall_version());
		app.setAppStatus(status);
		getInstance().updateAppDownlaodFlag(appId, 0);
		for (AppObserver observer : observerList) {
			observer.notifyAppChange(appId);
		}
		return flag;
	}

	/**
	 * Applies a package that onFinish deferred because the app was running. Returns false when no
	 * pre-install record exists.
	 */
	public boolean installAppForWas(String appId) {
		PreInstallApp preInstallApp = appDAO.getPreInstallApp(appId);
		if (preInstallApp == null) {
			return false;
		}
		App app = appInfoCacheMap.get(appId);
		App app_forInstall = new App();
		app_forInstall.setAppId(appId);
		app_forInstall.setAppCode(app.getAppCode());
		app_forInstall.setDownload_version(Integer.parseInt(preInstallApp.getVer()));
		boolean flag = AppManager.getInstance().install(app_forInstall.getAppId(), app_forInstall.getAppCode(), String.valueOf(app_forInstall.getDownload_version()), preInstallApp.getPath());
		// On success the pre-install record is deleted, so a second call returns false.
		if (flag) {
			appDAO.updateAppInstallVersion(appId, Long.parseLong(preInstallApp.getVer()));
			app.setInstall_version(Integer.parseInt(preInstallApp.getVer()));
			AppStatus status = appDAO.computeAppState(app.getVersion(), app.getDownload_version(), app.getInstall_version());
			app.setAppStatus(status);
			appDAO.deletePreInstallPkg(appId);
			for (AppObserver observer : observerList) {
					observer.notifyAppChange(appId);
				}
		} else {
			// On failure the pending package file is deleted and the download version is rolled
			// back to the installed version.
			app.setDownload_version(app.getInstall_version());
			appDAO.updateAppDownloadVersion(appId, app.getInstall_version());
			File file = new File(preInstallApp.getPath());
			file.delete();
			AppStatus status = appDAO.computeAppState(app.getVersion(), app.getDownload_version(), app.getInstall_version());
			app.setAppStatus(status);
			for (AppObserver observer : observerList) {
				observer.notifyAppChange(appId);
			}
		}
		getInstance().updateAppDownlaodFlag(appId, 0);
		return flag;
	}

	/**
	 * Answered by the DAO's stored download flag, not by the engine.
	 */
	public boolean isAppDownloading(String appId) {
		return appDAO.isAppLoad(appId);
	}

	public void updateAppBadge(String appId, int number) {
		Log.info(TAG, "updateAppBadge(" + appId + "," + number + ")");
		final App app = appInfoCacheMap.get(appId);
		if (app != null) {
			appDAO.updateAppNum(appId, number);
			app.setIconNum(number);
			if (!TextUtils.isEmpty(app.getServerBadgeUrl())) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						refreshAppBadge(app);
					}
				}).start();
			} else {
				for (AppObserver observer : observerList) {
					observer.notifyAppChange(appId);
				}
			}
		}

	}

	/**
	 * Ignores ids that are not cached. Otherwise it writes the icon file, records the logo version
	 * and notifies observers.
	 */
	public void updateAppIcon(String appID, byte[] icon, long logoVersion) {
		Log.info(TAG, "updateAppIcon(" + appID + ")");
		App app = getApp(appID);
		Log.debug(TAG, "APP:"+ app);

		if (app != null) {
			saveAppIcon(appID, icon);
			app.setLogo_version(logoVersion);
			AppDAO.updateAppLogoVersion(appID, logoVersion);
			for (AppObserver observer : observerList) {
				observer.notifyAppChange(appID);
			}
		}
	}

	public void updateAppDownlaodFlag(String appId, int downloadType) {
		appDAO.updateAppDownlaodFlag(appId, downloadType);
	}

	/**
	 * Zeroes the download and install versions in both memory and the database.
	 */
	public void fixNativeAppState(String appId) {
		App nativeApp = appInfoCacheMap.get(appId);
		nativeApp.setDownload_version(0);
		nativeApp.setInstall_version(0);
		nativeApp.setAppStatus(appDAO.computeAppState(nativeApp.getVersion(), nativeApp.getDownload_version(), nativeApp.getInstall_version()));
		appDAO.updateAppDownloadVersion(appId, 0L);
		appDAO.updateAppInstallVersion(appId, 0L);
		for (AppObserver observer : observerList) {
			observer.notifyAppChange(appId);
		}
	}

	/**
	 * Marks the current version as downloaded and leaves the install version as it is.
	 */
	public void recoverNativeAppState(String appId) {
		App nativeApp = appInfoCacheMap.get(appId);
		nativeApp.setDownload_version(nativeApp.getVersion());
		nativeApp.setAppStatus(appDAO.computeAppState(nativeApp.getVersion(), nativeApp.getDownload_version(), nativeApp.getInstall_version()));
		appDAO.updateAppDownloadVersion(appId, nativeApp.getVersion());
		for (AppObserver observer : observerList) {
			observer.notifyAppChange(appId);
		}
	}

	/**
	 * Marks the current version as both downloaded and installed.
	 */
	public void recoverNativeUpdateAppState(String appId) {
		App nativeApp = appInfoCacheMap.get(appId);
		nativeApp.setDownload_version(nativeApp.getVersion());
		nativeApp.setInstall_version(nativeApp.getVersion());
		nativeApp.setAppStatus(appDAO.computeAppState(nativeApp.getVersion(), nativeApp.getDownload_version(), nativeApp.getInstall_version()));
		appDAO.updateAppInstallVersion(appId, nativeApp.getVersion());
		appDAO.updateAppDownloadVersion(appId, nativeApp.getVersion());
		for (AppObserver observer : observerList) {
			observer.notifyAppChange(appId);
		}
	}

	/**
	 * Collects the cached apps whose status is NEW_VERSION or NOT_INSTALL, in cache order, to be
	 * downloaded by the sync thread.
	 */
	private ArrayList<String> autoAddTask() {
		AppStatus status;
		ArrayList<String> list = new ArrayList<String>();
		synchronized (appInfoCacheMap) {
			for (String appId : appInfoCacheMap.keySet()) {
				status = appInfoCacheMap.get(appId).getAppStatus();
				if ((status == AppStatus.NEW_VERSION) || (status == AppStatus.NOT_INSTALL)) {
					// Type 2, the native type, is never queued here.
					if (appInfoCacheMap.get(appId).getType() == 2) {
						continue;
					}
					list.add(appId);
					// When the Engine config item appForceUpdate is true, each queued app goes
					// through showAppForceUpdateDialog.
					boolean appForceUpdate = Config.getInstance().getMoudle("Engine").getBooleanItem("appForceUpdate", false);
					if (appForceUpdate) {
						showAppForceUpdateDialog(appId);
					}
				}
			}
			return list;
		}
	}

	/**
	 * Shows no dialog. An app running in the background is killed, one in the foreground is left
	 * alone, and one that is not running is only logged.
	 */
	private void showAppForceUpdateDialog(String appID) {
		boolean appRuning = Was.getInstance().isAppRunning(appID);
		boolean appIsFront = Was.getInstance().isCurrApp(appID);
		if (appRuning && appIsFront) {
			// 应用在前台运行时不做处理
		} else if (appRuning && (!appIsFront)) {
			Was.getInstance().killApp(appID);
		} else {
			Log.debug("ZHD_", "appRuning:" + appRuning + "appIsFront:" + appIsFront);
		}
	}

	/**
	 * 记录app已经安装的版本号
	 */
	public void recordAppInstallVersion(String appID, String ver) {
		// Writes the version text to <appID>.ver in the apps directory, creating the app's
		// directory first if it is missing.
		String filePath = Constants.APPDIR + appID + ".ver";
		File DirFile = new File(Constants.APPDIR + appID);
		if (!DirFile.exists()) {
			DirFile.mkdirs();
		}
		File appVersionFile = new File(filePath);
		if (!appVersionFile.exists()) {
			try {
				Log.info(TAG, appID + ".ver file doesn't exist! so we make a new file");
				appVersionFile.createNewFile();
			} catch (IOException e) {
				Log.error(TAG, "", e);
			}
		}
		try {
			FileUtil.saveFileContent(filePath, String.valueOf(ver).getBytes());
		} catch (IOException e) {
			Log.error(TAG, "", e);
		}

	}

	// 判断应用的 .ver 文件中记录的版本是否与 ver 一致
	private boolean checkAppIsInstalled(String appID, long ver) {
		// Looks for the .ver file under ROOTDIR's "apps/" directory. A missing or unreadable file
		// counts as not installed.
		String filePath = com.lorretec.easymi.Constants.ROOTDIR + "apps/" + appID + ".ver";
		File file = new File(filePath);
		if (file.exists()) {
			byte[] content;
			try {
				content = FileUtil.readFileContent(filePath);
				String savedVersion = new String(content);

				// Exact string match only, so content "7" matches version 7, while "7\n" or "07"
				// does not.
				if (savedVersion.equals(String.valueOf(ver)))
					return true;
			} catch (IOException e) {
				Log.error(TAG, "读取文件内容失败。", e);
			}
		}
		return false;
	}

	/**
	 * Per-user path, so each user has their own favorites order; the directory is created if it is
	 * missing.
	 */
	private String getConfigPath() {
		String configPath = com.lorretec.easymi.Constants.ROOTDIR + "other_config/" + UserManager.getInstance().getCurrUserID() + "/";
		FileUtil.checkAndCreateDirs(configPath);
		return configPath + "app_order.txt";
	}

	// ==============数据获取接口===================

	public List<AppCategory> getAppCategorys() {
		return AppCategoryDAO.getAppCategorys();
	}

	public boolean hasNewApp(APP_PLACE place) {
		return AppDAO.hasNewAppFlag(place);
	}

	/**
	 * Removes the place from every app flagged new there and writes back the remaining places of
	 * each app.
	 */
	public void clearNewAppByPlace(APP_PLACE place) {
		Map<String, App> newAppsByPlace = getNewAppsByPlace(place);
		Set<String> keySet =newAppsByPlace.keySet();
		Map<String,String> clearMap = new HashMap<>();
		for(String key:keySet){
			App app = newAppsByPlace.get(key);
			String newAppPlace = app.removeAppPlace(place);
			clearMap.put(key, newAppPlace);
		}
		AppDAO.updateNewApp(clearMap);
	}

	public Map<String, App> getNewAppsByPlace(APP_PLACE place) {
		return AppDAO.getNewApps(place);
	}

	public boolean isFavoriteApp(String appID, APP_PLACE place) {
		return AppDAO.isFavoriteApp(appID, place);
	}

	/**
	 * Looks up the app whose code is DEFAULT_INNER_APPCODE.
	 */
	public String getDefaultInnerAppID() {
		App app = getAppByCode(DEFAULT_INNER_APPCODE);
		return app == null ? DEFAULT_INNER_APPID : app.getAppId();
	}

	/**
	 * Falls back to the platform id "0" when no app has the code "default".
	 */
	public String getDefaultAppID() {
		App app = getAppByCode("default");
		return app == null ? getPlatformInnerAppID() : app.getAppId();
	}

	public String getPlatformInnerAppID() {
		return "0";
	}

	/**
	 * 获取应用Icon
	 * @param appId
	 * @return
	 */
	public Bitmap getAppIcon(String appId) {
		// 找不到图标时返回默认图标
		Bitmap bitmap = null;
		// Falls back to the bundled drawable when the app is not cached, its icon file is missing,
		// decoding throws, or decodeFile returns null.
		try {
			App app = getApp(appId);
			String iconPath = app.getIconPath();
			File file = new File(iconPath);
			if (!file.exists()) {
				bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.workspace_deafult_app_icon);
			} else {
				bitmap = BitmapFactory.decodeFile(iconPath);
			}
		} catch (Exception e) {
			bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.workspace_deafult_app_icon);
		}
		if (bitmap == null) {
			bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.workspace_deafult_app_icon);
		}
		return bitmap;
	}


	/**
	 * 获取应用名称
	 * @param appId
	 * @return
	 */
	public String getAppName(String appId) {

		// Any failure, including an id that is not cached, yields an empty string.
		String appName = "";
		try {

			App app = AppModule.getInstance().getApp(appId);
			appName = app.getAppName_i18n().getValue(LanguageManager.getInstance().getCurrLanguage());
		} catch (Exception e) {
		}

		return appName;
	}

	private void refreshAppBadge(App app) {
		// 刷新应用角标数量
		if (!TextUtils.isEmpty(app.getServerBadgeUrl())) {
			int result_code;
			int[] appToDoCount = new int[2];
			result_code = ToDoModule.getInstance().getAppToDoCount(app.getServerBadgeUrl(), app.getAppCode(), appToDoCount);
			if (result_code == 0) {
				AppDAO.getInstance().updateToDoNum(app.getAppId(), appToDoCount[0]);
				AppDAO.getInstance().updateToDoReadNum(app.getAppId(), appToDoCount[1]);
				app.setPullBadge(appToDoCount[0]);
				app.setPull2Badge(appToDoCount[1]);

				for (AppObserver observer : observerList) {
					observer.notifyAppChange(app.getAppId());
				}
			}
		}

	}

	/**
	 * Synchronized on this instance, so concurrent calls run one after another. Each app's fetch
	 * runs in turn on the caller's thread.
	 */
	public synchronized void refreshAllAppBadge() {
		if (appSyncFinish) {
			Collection<App> values = appInfoCacheMap.values();
			for (App app : values) {
				refreshAppBadge(app);
			}
		}

	}

	/**
	 * Returns the first cached app whose receiver equals appCode, or null; appCode must not be
	 * null.
	 */
	public App getAppByReciver(String appCode) {
		App tmp = null;
		Collection<App> values = appInfoCacheMap.values();
		for (App app : values) {
			if (appCode.equals(app.getReceiver())) {
				tmp = app;
				break;
			}
		}
		return tmp;
	}

	/**
	 * 获取 receiver 为该应用 appCode 的实体app
	 * @param appid
	 * @return
	 */
	public App getRealApp(String appid) {
		// Resolves an app to the cached app whose receiver is that app's code, or null when either
		// lookup fails.
		App tmp = null;
		App app = getInstance().getApp(appid);
		if (app != null) {
			Log.error(TAG, "appCode = " + app.getAppCode() + "appName = " + app.getAppName() + "appID = " + app.getAppId());
			tmp = getInstance().getAppByReciver(app.getAppCode());
		}
		return tmp;
	}

	/**
	 * 搜索我的应用
	 * @param keyword
	 * @param count
	 * @return
	 */
	public List<App> searchMyApp(String keyword, int count) {
		// Plain substring match on getAppName, skipping type 3 apps. An empty or null keyword
		// returns an empty list, and the scan stops once the result reaches count.
		ArrayList<App> result = new ArrayList<App>();
		ArrayList<App> copyUserApps = new ArrayList<>();
		copyUserApps.addAll(mUserAppList);
		if (!TextUtils.isEmpty(keyword)) {
			for (App app : copyUserApps) {
				if (app.getType() != 3) {
					String appName = app.getAppName();
					if(appName.indexOf(keyword) != -1){
						result.add(app);
					}
					if (result.size() >= count) {
						break;
					}
				}
			}
		}
		return result;
	}

	/**
	 * 根据指定位置查询用户可用的应用
	 * @param place
	 * @return
	 */
	public ArrayList<App> getUserAppsByPlace(APP_PLACE place) {
		// Cached apps that list the given place, in cache order.
		Log.info(TAG, "getUserAppsByPlace()");

		ArrayList<App> tempList = new ArrayList<App>();
		synchronized (appInfoCacheMap) {
			for (String appId : appInfoCacheMap.keySet()) {
				App app = appInfoCacheMap.get(appId);
				if (app.hasPlace(place)) {
					tempList.add(app);
				}
			}
		}
		return tempList;
	}

	/**
	 * 获取place位置的收藏，不含老板工作台
	 * @param place
	 * @return
	 */
	public ArrayList<App> getUserFavoriteAppsByPlace(APP_PLACE place) {
		// Force-favorite apps come first, then apps the user favorited in this place, and the
		// user's saved order is applied last.
		Log.debug(TAG, "getUserFavoriteApps >> place =" + place);
		Map<String, App> favoriteAppsInPlace = AppDAO.getFavoriteAppsByPlace(place);
		List<App> userApps = getUserAppsByPlace(place);

		List<App> allUserFavoriteApps = new ArrayList<App>();
		List<App> forceFavoriteApps = new ArrayList<App>();
		List<App> unforcedFavoriteApps = new ArrayList<App>();
		String anxinWorkBenchCode = "kk_workbench";
		for (App app : userApps) {
			// Apps with the code kk_workbench are left out of the favorites.
			if (app.getAppCode().equals(anxinWorkBenchCode)) {
				// 暂时屏蔽老板工作台
			} else {//非老板工作台应用添加到收藏夹
				if (app.isForceFavorite()) {
					forceFavoriteApps.add(app);
				} else {
					Set<String> keySet = favoriteAppsInPlace.keySet();
					if (keySet.contains(app.getAppId())) {
						unforcedFavoriteApps.add(app);
					}
				}
			}
		}
		allUserFavoriteApps.addAll(forceFavoriteApps);
		allUserFavoriteApps.addAll(unforcedFavoriteApps);
		//根据用户修改，排序收藏夹
		ArrayList<App> coypList = new ArrayList<App>(allUserFavoriteApps);
		// A null result from a read error keeps the list in the order built above.
		ArrayList<App> orderList = getAppsByUserConfigOrder(coypList);
		if (orderList != null) {//用户自己配置过顺序
			coypList = orderList;
		}
		return coypList;
	}

	/**
	 * Builds a bare App when the id has no favorite record yet, so the first add creates the
	 * entry.
	 */
	public void addFavoriteAppInPlace(String id, APP_PLACE place) {
		Log.debug(TAG, "addFavoriteAppInPlace >> id = " + id + " ,place =" + place);
		App app = AppDAO.getFavoriteApp(id);
		if (app == null) {
			app = new App();
			app.setAppId(id);
		}
		app.addAppPlace(place);
		updataFavoriteAppPlace(id, app.getAppPlacesStr());
	}

	/**
	 * Ids with no favorite record are left unchanged.
	 */
	public void removeFavoriteAppInPlace(String id, APP_PLACE place) {
		Log.debug(TAG, "removeFavoriteAppInPlace ");
		App app = AppDAO.getFavoriteApp(id);
		if (app != null) {
			String newAppPlaces = app.removeAppPlace(place);
			Log.debug(TAG, "id = " + id + " ,place =" + place+" ,newStr = "+newAppPlaces);
			updataFavoriteAppPlace(id, newAppPlaces);
		}
	}

	private void updataFavoriteAppPlace(String appid, String placeStr) {
		AppDAO.updataUserFavoriteAppPlace(appid, placeStr);
	}

	/**
	 * A null category returns an empty list.
	 */
	public List<App> getAppsByCategoryInPlace(String categoryID, APP_PLACE place) {
		List<App> appList = new ArrayList<App>();
		if (categoryID != null) {

			List<App> userApps = getUserAppsByPlace(place);
			for (App app : userApps) {
				if (categoryID.equals(app.getCategoryID())) {
					appList.add(app);
				}
			}
		}
		return appList;
	}

	/**
	 * Returns -1 for a null app and 0 otherwise, whether or not the launch or install worked.
	 */
	public int startApp(App app) {
		int result = 0;
		if (app == null) {
			result = -1;
		} else {
			// Type 2 is launched by package name. Every other type is loaded by Was.
			if (app.getType() == 2) {
				String packageName = app.getNative_app_id();
				boolean installFlag = DeviceUtil.chechAppInstallState(context, packageName);
				if (installFlag) {
					DeviceUtil.startAnotherApp(context, packageName);
				} else {// 未安装
					// A third-party app that is not installed opens its ota URL in a VIEW intent
					// instead of being installed from here.
					if ("3rd".equalsIgnoreCase(app.getSubType())) {
						try {
							Intent intent = new Intent();
							intent.setAction("android.intent.action.VIEW");
							Log.info("TAG", "app.native_app_id():" + app.getOta_url());
							Uri content_url = Uri.parse(app.getOta_url());
							intent.setData(content_url);
							context.startActivity(intent);
						} catch (Exception e) {
							Log.error(TAG, "第三方应用不存在", e);
						}
					} else {
						// The state is reset first, and it is restored only when the bundled apk
						// <appId>_<version>.apk exists. That file is copied to external storage
						// and handed to the system installer.
						getInstance().fixNativeAppState(app.getAppId());
						// 通过内置地址获取到该原生应用；
						String pkgPath = com.lorretec.easymi.engine.Constants.PKG_DIR + app.getAppId() + "_" + app.getVersion() + ".apk";
						File file = new File(pkgPath);
						String temInstallPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + app.getAppId() + "_" + app.getVersion() + ".apk";
						if (file.exists()) {
							getInstance().recoverNativeAppState(app.getAppId());
							try {
								FileUtil.copyFile(pkgPath, temInstallPath);
							} catch (Exception e) {
								e.printStackTrace();
								CustemToast.showToast(context, context.getResources().getString(R.string.str_save_app_fail));
							}
							DeviceUtil.installApp(context, temInstallPath);
						}
					}
				}
			} else {
				Was.getInstance().loadApp(app.getAppId());
			}
		}
		return result;
	}

	/**
	 * Reuses a copy already in external storage, and calls the installer even when the copy
	 * failed.
	 */
	public void installNativeApp(App app) {
		String pkgPath = com.lorretec.easymi.engine.Constants.PKG_DIR + app.getAppId() + "_" + app.getVersion() + ".apk";
		String temInstallPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + app.getAppId() + "_" + app.getVersion() + ".apk";
		try {
			if (!new File(temInstallPath).exists()) {
				FileUtil.copyFile(pkgPath, temInstallPath);
			}
		} catch (Exception e) {
			e.printStackTrace();
			CustemToast.showToast(context, context.getResources().getString(R.string.str_save_app_fail));
		}
		DeviceUtil.installApp(context, temInstallPath);
	}

	/**
	 * Links a newly installed system package to the cached non-hybrid app whose native_app_id
	 * matches it.
	 */
	class NativeAppAddedReceiver extends BroadcastReceiver {
		/**
		 * Android's data string for this broadcast is "package:<name>", and "package:" is 8
		 * characters long.
		 */
		private static final int PACKAGE_NAME_START_INDEX = 8; // 包名从第8个字符开始

		@Override
		public void onReceive(Context context, Intent intent) {

			String data = intent.getDataString();
			if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
				if(data != null && data.length() > PACKAGE_NAME_START_INDEX) {//如果为空进行拦截，防止出现程序异常
					String packageName = data.substring(PACKAGE_NAME_START_INDEX);
					for (String id : appInfoCacheMap.keySet()) {
						if (appInfoCacheMap.get(id).getType() != 1) {// 不含融合应用
							if (packageName.equals(appInfoCacheMap.get(id).getNative_app_id())) {
								App app = appInfoCacheMap.get(id);
								app.setInstall_version(app.getVersion());
								// Third-party apps go straight to NORMAL, while others get their
								// status recomputed from their version fields.
								if ("3rd".equalsIgnoreCase(appInfoCacheMap.get(id).getSubType())) {
									app.setAppStatus(AppStatus.NORMAL);
								} else {
									app.setAppStatus(appDAO.computeAppState(app.getVersion(), app.getDownload_version(), app.getInstall_version()));
								}
								appDAO.updateAppInstallVersion(id, appInfoCacheMap.get(id).getVersion());
								// Removes the temporary apk copied by startApp or installNativeApp
								// and records the installed version in the .ver file.
								String tempInstallPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + app.getAppId() + "_" + app.getVersion() + ".apk";
								File file = new File(tempInstallPath);
								file.delete();
								recordAppInstallVersion(app.getAppId(), "" + app.getVersion());
								if (observerList != null) {
									for (AppObserver observer : observerList) {
										observer.notifyAppChange(id);
									}
								}
								// Only the first matching app is updated.
								break;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Told once when a sync run ends, after the app observers.
	 */
	public interface AppDeskObserver {
		void onRefreshEnd(Context context);
	}

}
