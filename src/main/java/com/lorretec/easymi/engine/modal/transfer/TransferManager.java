/*
 * Coordinates three kinds of transfer work: app package downloads, resource file uploads and
 * downloads, and client update package downloads. Each kind has a task pool paired with a thread
 * pool, and init must run first to wire each pair together. prepareWork reloads stored tasks from
 * TransferDAO into the pools, beginWork starts the thread pools, and stopWork halts them, clears
 * the pools and wakes blocked waiters. Request methods build task info records keyed by ids such
 * as appID + "_" + version or url and add them to a pool, while pause and stop mostly record a
 * user action in the DAO. A lock map and a result map, both guarded by the lock map's monitor, let
 * a thread wait on a resource id until notifyTransResult delivers the server's result.
 */
package com.lorretec.easymi.engine.modal.transfer;

import Ice.StringHolder;

import KK.ResourceTransferResult;

import android.content.Context;
import android.os.Environment;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.Constants;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.ClientPkgTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.PackageTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.transfer.task.BaseTask;
import com.lorretec.easymi.engine.modal.transfer.task.ClientPkgTask;
import com.lorretec.easymi.engine.modal.transfer.task.FileTask;
import com.lorretec.easymi.engine.modal.transfer.task.PackageTask;
import com.lorretec.easymi.engine.modal.transfer.taskpool.BaseTaskPool;
import com.lorretec.easymi.engine.modal.transfer.taskpool.ClientPkgTaskPool;
import com.lorretec.easymi.engine.modal.transfer.taskpool.FileTaskPool;
import com.lorretec.easymi.engine.modal.transfer.taskpool.PkgTaskPool;
import com.lorretec.easymi.engine.modal.user.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TransferManager implements TransferManagerInterface{
	public static final String TAG = "Engine.TransferManager";
	/**
	 * Created on the first getInstance call; every pool and map field stays null until init runs,
	 * so any other method called before init throws NullPointerException.
	 */
	private static TransferManager instance = null;
	
	private Context context;
	private ThreadPool pkgThreadPool;
	private ThreadPool fileThreadPool;
	private ThreadPool clientPkgThreadPool;
	private TransferDAO transferDAO = TransferDAO.getInstance();
	private FileTaskPool fileTaskpPool;	
	private PkgTaskPool pkgTaskPool;
	private ClientPkgTaskPool clientPkgTaskPool;
	/**
	 * Set by beginWork, so stopWork only stops and clears pools that were actually started.
	 */
	private boolean threadBeginFlag;
	
	/**
	 * locks and server results used by the sync-block resource transfer methods
	 */
	private Map<String,Object> transferTaskLockMap;
	/**
	 * Holds server results keyed by resource id string; every read and write of this map and the
	 * lock map happens while holding transferTaskLockMap's monitor.
	 */
	private Map<String,ResourceTransferResult> transferTaskServerResultMap;
	
	
	public static TransferManager getInstance(){
		if(instance==null){
			instance = new TransferManager();
		}
		return instance;
	}
	
	private TransferManager(){
		
	}
	
	/**
	 * 初始化传输管理器
	 */
	public void init(Context context){
		// Each task pool and its thread pool get references to each other, so both the
		// setThreadPool and the setTaskPool calls below are needed for a pair to work.
		this.context = context;
		/*
		 * 初始化传输线程池
		 */
		pkgThreadPool = new ThreadPool("pkgThreadPool");
		fileThreadPool = new ThreadPool("fileThreadPool");
		// The client package pool is a ClientPkgThreadPool built with a count of 1, unlike the two
		// named pools above.
		clientPkgThreadPool = new ClientPkgThreadPool(1);
		/*
		 * 初始化任务池
		 */
		pkgTaskPool = new PkgTaskPool(context);
		fileTaskpPool = new FileTaskPool(); 
		clientPkgTaskPool = new ClientPkgTaskPool(context); 
		pkgTaskPool.setThreadPool(pkgThreadPool);
		fileTaskpPool.setThreadPool(fileThreadPool);
		clientPkgTaskPool.setThreadPool(clientPkgThreadPool);
		pkgThreadPool.setTaskPool(pkgTaskPool);
		fileThreadPool.setTaskPool(fileTaskpPool);
		clientPkgThreadPool.setTaskPool(clientPkgTaskPool);
		
		transferTaskLockMap = new HashMap<String, Object>();
		transferTaskServerResultMap = new HashMap<String, ResourceTransferResult>();
	}
	
	/**
	 * 传输任务准备工作
	 */
	public void prepareWork(){
		/*
		 * 删除所有在服务端执行结束的资源上传、下载任务
		 */
		deleteAllServerEndFlagTask();
		/*
		 * 查询所有应用包下载任务
		 */
		ArrayList<PackageTaskInfo> pkgList = transferDAO.queryPkgTask();
		// The server-end cleanup runs first, so file tasks already finished on the server are
		// deleted from the database before the file query below and are not reloaded; each stored
		// record becomes a task bound to its pool and the context.
		for(PackageTaskInfo pInfo:pkgList){
			PackageTask pkgTask = new PackageTask(pkgTaskPool, pInfo);
			pkgTask.setContext(context);
			pkgTaskPool.addTask(pkgTask);
		}
		
		/*
		 * 查询所有资源文件上传、下载任务
		 */
		ArrayList<FileTaskInfo> fileList = transferDAO.queryFileTask();
		for(FileTaskInfo fInfo:fileList){
			FileTask fileTask = new FileTask(fileTaskpPool, fInfo);
			fileTask.setContext(context);
			fileTaskpPool.addTask(fileTask);
		}
		
		/*
		 * 查询所有客户端更新包下载任务
		 */
		ArrayList<ClientPkgTaskInfo> clientList = transferDAO.queryClientPkgTask();
		for(ClientPkgTaskInfo cInfo:clientList){
			// Restored client tasks are built with a null callback, so no listener is attached to
			// them here.
			ClientPkgTask cTask = new ClientPkgTask(clientPkgTaskPool, cInfo,null);
			cTask.setContext(context);
			clientPkgTaskPool.addTask(cTask);
		}
	}
	
	/**
	 * 开始传输任务
	 */
	@Override
	public void beginWork(){
		Log.info(TAG, "TransferManager.beginWork()");
		threadBeginFlag = true;
		// 开始执行线程
		pkgThreadPool.beginExecute(context);
		fileThreadPool.beginExecute(context);
		clientPkgThreadPool.beginExecute(context);
	}
	
	/**
	 * 停止传输任务
	 */
	public void stopWork(){
		// 结束所有线程
		if(threadBeginFlag){
			// Threads are stopped before the task lists are cleared.
			pkgThreadPool.stopExecute();
			fileThreadPool.stopExecute();
			clientPkgThreadPool.stopExecute();
			pkgTaskPool.getTaskList().clear();
			fileTaskpPool.getTaskList().clear();
			clientPkgTaskPool.getTaskList().clear();
		}
		threadBeginFlag = false;
		// The server-end cleanup runs whether or not the pools were started.
		deleteAllServerEndFlagTask();
		
		// Waiters are woken and both maps cleared inside one locked block, so a later
		// getTransferTaskServerResult for a woken id returns null unless a new result arrives
		// first.
		synchronized(transferTaskLockMap){
			/*
			 * 唤醒等待的资源传输任务
			 */
			for(Object lock:transferTaskLockMap.values()){
				// notifyAll requires holding the monitor of that lock object.
				synchronized(lock){
					lock.notifyAll();
				}
			}
			transferTaskLockMap.clear();
			transferTaskServerResultMap.clear();
		}
	}
	
	/**
	 * 下载客户端的指定版本
	 * @param version
	 * @param callBack
	 * @return 0:请求成功 -1:请求失败
	 */
	@Override
	public int downloadClientPkg(String version, TransferCallBack callBack){
		Log.info(TAG, "downloadClientPkg("+ version + "," + callBack + ")");
		
		ClientPkgTaskInfo info = new ClientPkgTaskInfo();
		// The version string serves as both task id and version, which is the key that
		// removeClientCallBack and deleteClientApkTask use for lookup.
		info.setTaskId(version);
		info.setVersion(version);
		info.setSize(0);
		info.setFinish_part(0);
		info.setUser_action(FileTaskInfo.TranferUserAction.START);
		info.setAdd_time(System.currentTimeMillis());
		
		ClientPkgTask task = new ClientPkgTask(clientPkgTaskPool,info, callBack);
		task.setContext(context);
		BaseTaskPool.AddTaskResult result = clientPkgTaskPool.addTask(task);
		// Any AddTaskResult other than SUCCESS maps to -1.
		int retCode = -1;
		if(result==BaseTaskPool.AddTaskResult.SUCCESS){
			retCode = 0;
		}
		return retCode;
	}
	
	@Override
	public void removeClientCallBack(String version, TransferCallBack callBack){
		clientPkgTaskPool.removeCallBack(version, callBack);
	}
	
	/**
	 * 下载应用包
	 * @param appID
	 * @param appVer
	 * @param callBack
	 * @return
	 */
	@Override
	public int downloadAppPkg(String appID, String appVer,NetType netType, int tasktype,TransferCallBack callBack){
		Log.info(TAG, "downloadAppPkg("+ appID + "," + appVer + "," + netType + "," + callBack + ")");
		
		// Each task that getNeedStopTask returns for this app and version is removed from the
		// pool, its database row is deleted and its zip is removed through deleteTask before the
		// new task is added.
		ArrayList<PackageTask> stopList = pkgTaskPool.getNeedStopTask(appID, appVer);
		Log.debug(TAG, "stopList" + stopList);
		for(PackageTask task:stopList){
			PackageTaskInfo info_exist = (PackageTaskInfo)task.getTaskInfo();
			Log.debug(TAG, "lower version app need to be delete>>" + info_exist.getTaskId());
			deleteTask(info_exist.getAppId(), info_exist.getVersion());
		}
		
		PackageTaskInfo taskInfo = new PackageTaskInfo();
		// For example, appID "app1" and appVer "2.0" give id "app1_2.0", the same form stopPkgTask
		// and deleteTask rebuild for lookup.
		taskInfo.setTaskId(appID+"_"+appVer);
		taskInfo.setAdd_time(System.currentTimeMillis());
		taskInfo.setAppId(appID);
		taskInfo.setFinish_part(0);
		taskInfo.setSize(0);
		taskInfo.setNetType(netType);
		taskInfo.setVersion(appVer);
		taskInfo.setTaskType(tasktype);
		taskInfo.setUser_action(FileTaskInfo.TranferUserAction.START);
		
		PackageTask task = new PackageTask(pkgTaskPool, taskInfo);
		task.setCallBack(callBack);
		task.setContext(context);
		BaseTaskPool.AddTaskResult result = pkgTaskPool.addTask(task);
		int retCode = -1;
		if(result==BaseTaskPool.AddTaskResult.SUCCESS){
			retCode = 0;
		}
		return retCode;
	}

	/**
	 * 停止应用包下载任务
	 * @param appID
	 * @param appVer
	 * @return
	 */
	@Override
	public int stopPkgTask(String appID, String appVer){
		// Only writes STOP to the database and leaves the task in the pool; returns -1 when no
		// task with this id is in the pool.
		String taskId = appID+"_"+appVer;
		BaseTask _exist = pkgTaskPool.isTaskExist(taskId);
		int retCode = -1;
		if(_exist!=null){
			transferDAO.updatePkgTaskUserAction(taskId, FileTaskInfo.TranferUserAction.STOP);
			retCode = 0;
		}
		return retCode;		
	}
	
	@Override
	public void stopAppAllVersionTask(String appID){
		Log.info(TAG, "stopAppAllVersionTask("+appID+")");
		// Every version of the app is deleted through deleteTask, so the tasks leave the pool and
		// the database and their zips are removed.
		ArrayList<PackageTask> list= pkgTaskPool.getAppAllVersionTask(appID);
		for(PackageTask task:list){
			PackageTaskInfo info_exist = (PackageTaskInfo)task.getTaskInfo();
			deleteTask(info_exist.getAppId(), info_exist.getVersion());
		}
	}
	
	/**
	 * 上传资源
	 * @param appID
	 * @param url
	 * @param savePath
	 * @param callBack
	 * @return
	 */
	@Override
	public int uploadAppRes(String appID, String url, String savePath,int taskTye, TransferCallBack callBack){
		Log.info(TAG, "uploadAppRes("+ appID + "," + url + "," + savePath + ")");
		// Returns -1 without creating a task unless the user is logged in online.
		if(UserManager.getInstance().getUserState()!=User.UserState.ONLINE_LOGIN){
			return -1;
		}
		File file = new File(savePath);
		FileTaskInfo info = new FileTaskInfo();
		info.setTaskId(appID+"_"+url);
		info.setAppId(appID);
		info.setUrl(url);
		info.setSave_path(savePath);
		// Task type 1 marks an upload; downloadAppRes uses 0.
		info.setTaskType(1);
		info.setResourceId("");
		info.setFileTaskType(convert2TaskType(taskTye));
		info.setTaskResult(FileTaskInfo.TaskExecResult.UNSTART);
		// File.length gives 0 for a file that does not exist, so the size then starts at 0.
		info.setSize((int)file.length());
		info.setFinish_part(0);
		info.setAdd_time(System.currentTimeMillis());
		info.setUser_action(FileTaskInfo.TranferUserAction.START);
		info.setServer_endflag(0);
		FileTask task = new FileTask(fileTaskpPool, info);
		task.setTaskType(convert2TaskType(taskTye));
		task.setContext(context);
		task.setCallBack(callBack);
		// The addTask result is ignored, so the method returns 0 whenever the login check passes.
		fileTaskpPool.addTask(task);
		return 0;
	}

	/**
	 * int转换为ExecuteTaskType
	 * @param taskTye
	 * @return
	 */
	private FileTaskInfo.ExecuteTaskType convert2TaskType(int taskTye) {
		// taskTye is one-based: 1 selects the first ExecuteTaskType constant and 2 the second; 0
		// or any value above the constant count throws ArrayIndexOutOfBoundsException.
		FileTaskInfo.ExecuteTaskType e = FileTaskInfo.ExecuteTaskType.values()[taskTye-1];
		return e;
	}
	
	@Override
	public int pauseUploadAppRes(String appID, String url, TransferCallBack callBack){
		Log.info(TAG, "pauseUploadAppRes("+ appID + "," + url +")");
		String taskId = appID+"_"+url;
		FileTask task = fileTaskpPool.isTaskExist(taskId);
		// Returns -405 when no pooled task has this id; otherwise only the stored user action
		// changes to PAUSE, and the callBack argument is not used.
		int retCode = 0;
		if(task==null){
			retCode = -405;
		}else{
			transferDAO.updateFileTaskUserAction(taskId, FileTaskInfo.TranferUserAction.PAUSE);
		}
		return retCode;
	}
	@Override
	public int stopUploadAppRes(String appID, String url, TransferCallBack callBack){
		Log.info(TAG, "stopUploadAppRes("+ appID + "," + url +")");
		String taskId = appID+"_"+url;
		FileTask task = fileTaskpPool.isTaskExist(taskId);
		int retCode = 0;
		if(task==null){
			retCode = -405;
		}else{
			// 从任务池和数据库中移除该任务
			task.setExecuteFlag(false);
			fileTaskpPool.getTaskList().remove(task);
			transferDAO.deleteFileTask(taskId); 
		}
		return retCode;
	}
	

	/**
	 * 下载普通资源
	 * @param appID
	 * @param url
	 * @param savePath
	 * @return
	 */
	@Override
	public int downloadAppRes(String appID, String url, String savePath,int taskTye,String cookie,TransferCallBack callBack){
		Log.info(TAG, "downloadAppRes("+ appID + "," + url + "," + savePath + "," + taskTye + ")");
		if(UserManager.getInstance().getUserState()!=User.UserState.ONLINE_LOGIN){
			return -1;
		}
		FileTaskInfo info = new FileTaskInfo();
		info.setTaskId(appID+"_"+url);
		info.setAppId(appID);
		info.setUrl(url);
		info.setSave_path(savePath);
		info.setTaskType(0);
		info.setFileTaskType(convert2TaskType(taskTye));
		info.setTaskResult(FileTaskInfo.TaskExecResult.UNSTART);
		info.setResourceId("");
		info.setSize(0);
		info.setFinish_part(0);
		info.setAdd_time(System.currentTimeMillis());
		info.setUser_action(FileTaskInfo.TranferUserAction.START);
		info.setCookie(cookie);
		
		FileTask task = new FileTask(fileTaskpPool, info);
		task.setTaskType(convert2TaskType(taskTye));
		task.setContext(context);
		task.setCallBack(callBack);
		fileTaskpPool.addTask(task);
		return 0;
	}


	@Override
	public int pauseDownloadAppRes(String appID, String url, TransferCallBack callBack){
		Log.info(TAG, "pauseDownloadAppRes("+appID+","+url+")");
		String taskId = appID+"_"+url;
		FileTask task = fileTaskpPool.isTaskExist(taskId);
		int retCode = 0;
		if(task==null){
			retCode = -405;
		}else{
			transferDAO.updateFileTaskUserAction(taskId, FileTaskInfo.TranferUserAction.PAUSE);
		}
		return retCode;
	}
	
	
	@Override
	public int stopDownloadAppRes(String appID, String url, TransferCallBack callBack){
		String taskId = appID+"_"+url;
		FileTask task = fileTaskpPool.isTaskExist(taskId);
		int retCode = 0;
		if(task==null){
			retCode = -405;
		}else{
			// STOP is recorded before the row is deleted below.
			transferDAO.updateFileTaskUserAction(taskId, FileTaskInfo.TranferUserAction.STOP);
			// 从任务池和数据库中移除该任务
			task.setExecuteFlag(false);
			fileTaskpPool.getTaskList().remove(task);
			transferDAO.deleteFileTask(taskId); 
			try{
				//删除缓存文件
				FileTaskInfo info = (FileTaskInfo) task.getTaskInfo();
				// For a save path "/sdcard/a/b.png" this gives "/sdcard/a/temp_b.png"; with no
				// slash, lastIndexOf returns -1, so the name is the whole path and the prefix is
				// empty, giving "temp_b.png".
				String tmpName = info.getSave_path().substring(info.getSave_path().lastIndexOf("/") + 1);
				String temp_save_path = info.getSave_path().substring(0, info.getSave_path().lastIndexOf("/") + 1) + "temp_" + tmpName;
				File file = new File(temp_save_path); 
				if(file.exists()){
					Log.debug(TAG, "delete temp file >> " + temp_save_path);
					Log.debug(TAG, file.delete()+"");
				}	
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return retCode;
	}
		
	private void deleteTask(String appId, String version){
		Log.info(TAG, "deleteTask("+appId+","+version+")");
		// Does nothing when the pool has no task with this id; otherwise pool entry, database row
		// and the zip under Constants.PKG_DIR are all removed.
		String taskId = appId+"_"+version;
		BaseTask task = pkgTaskPool.isTaskExist(taskId);
		if(task!=null){
			PackageTask _exist = (PackageTask)task;
			PackageTaskInfo info_exist = (PackageTaskInfo)_exist.getTaskInfo();
			pkgTaskPool.getTaskList().remove(_exist);
			transferDAO.deletePkgTask(info_exist.getTaskId());
			File file = new File(Constants.PKG_DIR + taskId+".zip");
			file.delete();
		}
	}

	/**
	 * 删除对应taskID的文件任务
	 */
	public void deleteFileTask(String taskID){
		// Removes the task from the pool and then its database row.
		fileTaskpPool.removeFileTask(taskID);
		transferDAO.deleteFileTask(taskID);
	}
	
	@Override
	public void deleteClientApkTask(String version){
		Log.info(TAG, "deleteClientApkTask("+ version + ")");
		ClientPkgTask task = clientPkgTaskPool.isTaskExist(version);
		if(task!=null){
			task.setExecuteFlag(false);
			clientPkgTaskPool.getTaskList().remove(task);
		}
		// The database row and the apk under ROOTDIR are deleted even when no pooled task exists
		// for this version.
		transferDAO.deleteClientPkgTask(version);
		File file = new File(com.lorretec.easymi.Constants.ROOTDIR + version + ".apk");
		if(file.exists()){
			file.delete();
		}
	}
	
	@Override
	public TaskState getTaskState(String taskId){
		// The DAO's integer is used as an index into TaskState.values(), so it must lie within the
		// enum's range.
		return TaskState.values()[transferDAO.getTaskState(taskId)];
	}
	
	@Override
	public String getClientPkgSavePath(String version){
		// For version "1.2" this returns the external storage root followed by "/1.2.apk".
		return Environment.getExternalStorageDirectory()+"/"+version+ ".apk";
	}
	
	@Override
	public int getClientPkgProgress(String version){
		return transferDAO.getClientPkgProgress(version);
	}

	@Override
	public int pauseFileTaskByAppID(String appId){
		Log.debug(TAG, "pauseFileTaskByAppID>"+appId);
		fileTaskpPool.pauseFileTaskByAppID(appId);
		return 0;
	}

	/*
     	暂停所有文件传输任务
     */
	public void pauseAllFileTask(){
		fileTaskpPool.pauseAllFileTask();
	}
	
	/**
	 * 获取文件上传或者下载过的文件信息
	 * @param appID
	 * @param url
	 * @return
	 */
	public int[] getFileTaskFinishPart(String appID, String url) {
		return transferDAO.getFileTaskFinishPart(appID, url);
	}
	
	/**
	 * 获取文件上传或者下载任务的大小
	 * @param taskId
	 * @return
	 */
	public int getFileTaskSize(String taskId){
		return transferDAO.getFileTaskSize(taskId);
	}
	
	private void deleteAllServerEndFlagTask(){
		Log.info(TAG, "deleteAllServerEndFlagTask()");
		// Only database rows are deleted; no task pool is touched.
		ArrayList<String> endflagTaskIDs = transferDAO.getAllServerEndflagTask();
		for(String taskID:endflagTaskIDs){
			transferDAO.deleteFileTask(taskID);
		}
	}
	
	/**
	 * These overloads pass straight through to TransferPrivateHelper.
	 */
	public int downloadAppRes(String appID, String url, String savePath, boolean oneShoot){
		return TransferPrivateHelper.downloadAppRes(appID,url,savePath,oneShoot);
	}
	
	public int uploadAppRes(String appID, String url, String savePath, boolean oneShoot,StringHolder resultUrl){
		return TransferPrivateHelper.uploadAppRes(appID,url,savePath,oneShoot, resultUrl);
	}
	
	public int uploadAppRes(String appID,String url,String savePath, boolean oneShoot,StringHolder resultUrl,boolean keepResInServer){
		return TransferPrivateHelper.uploadAppRes(appID,url,savePath,oneShoot,resultUrl,keepResInServer);
	}
	
	public Object requireTransferTaskLock(String resourceID){
		// The result check and the lock registration happen under the same monitor
		// notifyTransResult uses, so a result cannot arrive between them. The method returns null
		// when the result is already stored, and a fresh lock otherwise; a second call for the
		// same id replaces the earlier lock in the map.
		synchronized(transferTaskLockMap){
			ResourceTransferResult result = transferTaskServerResultMap.get(resourceID);
			Object lock = null;
			if(result==null){
				lock = new Object();
				transferTaskLockMap.put(resourceID,lock);
			}
			return lock;
		}
	}
	
	public void notifyTransResult(ResourceTransferResult result){
		synchronized(transferTaskLockMap){
			// The id is converted with String.valueOf, so locks must be registered under that same
			// string form.
			String resourceID = String.valueOf(result.resourceID);
			Object lock = transferTaskLockMap.get(resourceID);
			// A waiting lock is removed and notified after its result is stored; with no lock, the
			// result is kept so that a later requireTransferTaskLock returns null and the caller
			// can fetch it directly.
			if(lock!=null){
				transferTaskLockMap.remove(resourceID);
				transferTaskServerResultMap.put(resourceID,result);
				synchronized(lock){
					lock.notifyAll();
				}
			}else{
				transferTaskServerResultMap.put(resourceID,result);
			}
		}
	}
	
	public ResourceTransferResult getTransferTaskServerResult(String resourceID){
		synchronized(transferTaskLockMap){
			// Both entries are removed, so each result is handed out once and a repeat call for
			// the same id returns null.
			transferTaskLockMap.remove(resourceID);
			ResourceTransferResult result = transferTaskServerResultMap.remove(resourceID);
			return result;
		}
	}
	
	public int getTransferPackageSize(){
		NetType type = NetworkUtil.getCurrentNetType(context);
		// NetType.ALL gives 32000; every other network type gives 64000.
		if(type==NetType.ALL){
			return 32*1000;
		}else{
			return 64*1000;
		}
	}
	
	public static int checkIsCanNotDownloadErrorCode(int errorCode){
		// Codes 501, 505 and 512 are mapped to -210 and any other code passes through unchanged;
		// for example 505 gives -210 and 404 stays 404.
		if(errorCode==501 || errorCode==505
		|| errorCode==512){
			return -210;
		}
		return errorCode;
	}

	@Override
	public void pauseDownloadAppRes(String resourceID) {
		// A null id is ignored; otherwise the id is split into app id and url before delegating
		// with a null callback.
		if(resourceID!=null){
			String[] ss = splitTask(resourceID);			
	        pauseDownloadAppRes(ss[0],ss[1],null);
		}
	}

	@Override
	public void stopDownloadAppRes(String resourceID) {
		if(resourceID!=null){
	        String[] ss = splitTask(resourceID);
	        stopDownloadAppRes(ss[0],ss[1],null);
		}
	}
	
	private String[] splitTask(String rid){
        // The first underscore separates the app id and the remaining parts are rejoined with "_":
        // "app_dir_a.txt" splits into three parts and ss[1] becomes "dir_a.txt". Callers read only
        // ss[0] and ss[1]. An id with no underscore leaves a single element, so reading ss[1]
        // throws ArrayIndexOutOfBoundsException.
        String[] ss = rid.split("_");
        if(ss.length>2){
        	String s="";
        	for(int i=1;i<=ss.length-1;i++){
        		s+=ss[i];
        		s+="_";
        	}
        	ss[1] = s.substring(0,s.length()-1);
        }
        return ss;
	}
}
