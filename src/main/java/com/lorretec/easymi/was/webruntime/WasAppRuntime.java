/*
 * Hosts one WAS engine together with its AIDL manager on a given Context, and relays in-app event
 * broadcasts to that engine. Static sendWasEvent broadcasts an event id and its arguments,
 * restricted to this package. Each runtime's receiver hands them to WasEngine.postCommand. The
 * instance methods delegate app loading, pausing and exit to the engine. release must be called to
 * destroy both parts and unregister the receiver.
 */
package com.lorretec.easymi.was.webruntime;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.aidl.AidlManager;
import com.lorretec.easymi.was.app.AppRuntimeInfo;
import com.lorretec.easymi.was.plugin.PluginViewExecutor;

import java.util.Map;

public class WasAppRuntime {


	public static final String WAS_EVENT_ID = "event_id";
	public static final String WAS_EVENT_ARGS = "event_args";

	public static final String PAGE_APP_ID_SEPARATOR = "__";
	/**
	 * 用于应用触发WAS事件
	 * @param eventId
	 * @param args
	 */
	public static final void sendWasEvent(int eventId, Object[] args) {
		Context context = EasyMIApplication.getInstance().getApplicationContext();
		Intent intent = new Intent("was_event");
		intent.setPackage(context.getPackageName());
		intent.putExtra(WAS_EVENT_ID, eventId);
		// The Object array travels as a Serializable extra, so every element must be serializable;
		// onReceive casts it back.
		intent.putExtra(WAS_EVENT_ARGS, args);
		context.sendBroadcast(intent);
	}

	public static final String getPageAppId(String appId, String pageId) {
		// getPageAppId("demo", "home") gives demo__home.
		return appId + PAGE_APP_ID_SEPARATOR + pageId;
	}

	public static String[] separatePageAppId(String pageAppId) {
		// Splits on every __, so an appId that itself contains __ yields more than two parts.
		return pageAppId.split(PAGE_APP_ID_SEPARATOR);
	}


	Context context;

	private WasEngine wasEngine;
	private AidlManager aidlManager;

	BroadcastReceiver receiver;

	//依托于某Activity或Service
	public WasAppRuntime(Context context) {
		this.context = context;
		wasEngine = new WasEngine();
		aidlManager = new AidlManager();
		aidlManager.setWasEngine(wasEngine);
		// Engine and manager are linked to each other before either init runs.
		wasEngine.setAidlManager(aidlManager);
		wasEngine.init(context);
		aidlManager.init(context, wasEngine);

		receiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// -1111 is the id used when the broadcast carries no event id.
				int eventId = intent.getIntExtra(WAS_EVENT_ID, -1111);
				Object[] args = (Object[])intent.getSerializableExtra(WAS_EVENT_ARGS);
				wasEngine.postCommand(eventId, args);
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction("was_event");
		// The export flag exists from API 33. RECEIVER_NOT_EXPORTED keeps broadcasts from other
		// apps out of this receiver.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			this.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			this.context.registerReceiver(receiver, filter);
		}



	}

	/**
	 * 设置WAS运行需要的Activity容器
	 * @param context
	 */
	public void setWasActivityContext(Context context) {
		wasEngine.setAndroidContext(context);
	}


	public AidlManager getAidlManager() {
		return aidlManager;
	}


	public WasEngine getWasEngine() {
		return wasEngine;
	}


	/**
	 * 加载并启动应用
	 *
	 * @param appID
	 * @param appStartType
	 * @param startupArgs
	 * @param container
	 * @param mode
	 */
	public void loadApp(String appID, int appStartType, Map<String, String> startupArgs, WasWebviewContainer container, WasWebview.Mode mode) {
		wasEngine.loadApp(appID, appStartType, startupArgs, container, mode);
		// An Activity container also becomes the plugin view executor's Activity. This is set only
		// after wasEngine.loadApp has returned.
		if (container instanceof Activity) {
			PluginViewExecutor.getInstance().setActivityContext((Activity) container);
		}
	}

	/**
	 * 退出应用
	 */
	public void exitApp() {
		wasEngine.exitApp();
	}

	/**
	 * 暂停应用运行
	 */
	public void pauseApp() {
		wasEngine.pauseApp();
	}

	/**
	 * 获取当前应用运行时
	 *
	 * @return 当前应用运行时
	 */
	public AppRuntimeInfo getAppRuntimeInfo() {
		return wasEngine.getAppRuntimeInfo();
	}

	/**
	 * 触发事件
	 *
	 * @param eventName
	 * @param params
	 * @return
	 */
	public boolean fireEvent(String eventName, Map<String, String> params) {
		return wasEngine.fireEvent(eventName, params);
	}


	public void release() {
		if (wasEngine != null) {
			wasEngine.destroy();
		}

		if (aidlManager != null) {
			aidlManager.destroy();
		}

		// Unregisters from the Context given to the constructor, which is the one the receiver was
		// registered on.
		if (context != null && receiver != null) {
			context.unregisterReceiver(receiver);
		}

	}

}
