/*
 * Starts the engine once per call to init: it opens the global "engine" database, calls
 * init(context) on each manager, starts the Clock background scheduler, then hands the managers to
 * DEngineInterface and to the communicator's ServerCallback. If the device has a stored user id,
 * the id is resolved and that user's database is opened, after which the notification, device and
 * face modules are set up. Any exception stops the remaining steps and is only logged. The
 * engine-ready broadcast is sent in its own try block, so it goes out whether or not startup
 * finished.
 */
package com.lorretec.easymi.engine;

import android.content.Context;

import com.lorretec.common.db.DBHelper;
import com.lorretec.common.db.DBPathBuilder;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.DBManager;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.interfaceLayer.DEngineInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.app.AppManager;
import com.lorretec.easymi.engine.modal.clientUpdate.ClientVersionManager;
import com.lorretec.easymi.engine.modal.clock.Clock;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.communicator.ServerCallback;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.location.LocationManager;
import com.lorretec.easymi.engine.modal.message.MessageManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.device.DeviceModule;
import com.lorretec.eweixin.portal.chat.emoji.FaceModule;
import com.lorretec.eweixin.portal.notification.NotificationModule;

public class EngineInitor {
	private static final String TAG = "System";
	/**
	 * Eager singleton built when the class loads; the private constructor keeps getInstance the
	 * only way in.
	 */
	private static EngineInitor instance  = new EngineInitor();

	public static EngineInitor getInstance(){
		return instance;
	}
	
	private EngineInitor(){
		
	}
	
	/**
	 * 启动引擎
	 */
	public void init(Context context){
		Log.info(TAG, "EngineInitor.init()");
		try{
			// The database is set up before any manager is initialized; the name, version 2 and
			// MyDBPathBuilder are passed together.
			DBHelper.getInstance().initDB("engine", 2, new MyDBPathBuilder());//全局数据库路径
			BroadcastSender.getInstance().init(context);
			CommunicatorManager.getInstance().init(context);
			DeviceManager.getInstance().init(context);
			UserManager.getInstance().init(context);
			AppManager.getInstance().init(context);
			MessageManager.getInstance().init(context);
			TransferManager.getInstance().init(context);
			LocationManager.getInstance().init(context);
			
			//启动后台任务调度器
			Clock.getInstance().start();
			
			DEngineInterface dEngineInterface = DEngineInterface.getInstance();
			dEngineInterface.setCommunicatorManager(CommunicatorManager.getInstance());
			Log.error("jdoe", "before dEngineInterface.setUserManager(UserManager.getInstance())");

			dEngineInterface.setUserManager(UserManager.getInstance());
			dEngineInterface.setDeviceManager(DeviceManager.getInstance());
			dEngineInterface.setAppManager(AppManager.getInstance());
			dEngineInterface.setMessageManager(MessageManager.getInstance());
			dEngineInterface.setTransferManager(TransferManager.getInstance());
			dEngineInterface.setClientVersionManager(ClientVersionManager.getInstance());
			dEngineInterface.setLocationManager(LocationManager.getInstance());
			
			// The callback is read from CommunicatorManager after its init above, then given the
			// device, user and message managers to dispatch server events to.
			ServerCallback serverCB = CommunicatorManager.getInstance().getServerCallback();
			serverCB.setDeviceServerCallback(DeviceManager.getInstance());
			serverCB.setUserServerCallback(UserManager.getInstance());
			serverCB.setMessageServerCallback(MessageManager.getInstance());
			
			// The stored value may be a numeric id or a user name; null skips user database setup
			// entirely.
			String userIdStr = DeviceManager.getInstance().getDeviceUserId();
			if(userIdStr != null){
				int userId = -1;
				try{
					// A value such as "42" parses to 42; a non-numeric value throws, and the catch
					// looks it up as a user name instead.
					userId = Integer.parseInt(userIdStr);
				}catch(Exception e){
					//需要根据用户名查找
					User user = UserManager.getInstance().getUserByUserName(userIdStr);
					if(user != null){
						userId = user.getUserId();
					}
				}
				
				// userId stays -1 when parsing and the name lookup both fail, and ids of 0 or
				// below are skipped too, so no user database is opened.
				if(userId > 0){
					User user = UserManager.getInstance().getUserByID(userId);
					if(null != user){
						DBManager.getInstance().initUserDB(user.getUserId(), context);
					}
				}
			}
			
			NotificationModule.getInstance().init(context);
			DeviceModule.getInstance().init(context);
			FaceModule.init(context);
			
			Log.info(TAG, "EngineInitor.init() end.");
		}catch(Exception e){
			Log.error(TAG, "EngineInitor.init failed!!!", e);
		}
		
		// Sent even after a failed init above, so listeners are told the engine is ready either
		// way.
		try{
			BroadcastSender.getInstance().sendEngineReadyBC();
		}catch(Exception e){
			Log.error(TAG, "EngineInitor sendEngineReadyBC failed!!!", e);
		}
	}
	
	/**
	 * Releases the user manager and then the device module.
	 */
	public void release(Context context){
		UserManager.getInstance().destroy(context);
		DeviceModule.getInstance().release();
	}
	
	/**
	 * Has no body, so calling it has no effect.
	 */
	public void afterLoginInit(Context context){
	}
	
	/**
	 * Has no body, so calling it has no effect.
	 */
	public void afterLogoutRealse(Context context){
	}
	
	/**
	 * Ignores the requested name and always returns engine.db inside Constants.DBDIR, creating
	 * that directory first if needed.
	 */
	private static class MyDBPathBuilder implements DBPathBuilder{

		@Override
		public String getDBPath(String name) {
			FileUtil.checkAndCreateDirs(Constants.DBDIR);
			return Constants.DBDIR + "engine.db";
		}
		
	}
}
