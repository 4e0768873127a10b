/*
 * Turns file-transfer callbacks into broadcasts, so other apps can follow uploads and downloads.
 * Each public start method passes a TransferCallBack that maps progress, pause, finish and failure
 * to broadcasts carrying the task id and the caller's appID. Stop events produce no broadcast.
 * init must be called with a Context first, because every send uses the stored context. When
 * inFileManageFlag is set, a download first checks the connection and tries to reuse an already
 * finished file with the same URL. Only if none is found are records created and a real download
 * started. All public start methods are synchronized on the single instance.
 */
package com.lorretec.easymi.engine;

import android.content.Context;
import android.content.Intent;

import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.file.DownloadRecord;
import com.lorretec.eweixin.portal.file.DownloadRecordManager;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;

import java.util.Iterator;
import java.util.List;

/**
 * @description 本类将文件传输的回调转化成广播发送
 * 适配多应用间   文件传输
 * */
public class ProcessTransferSender {
	public static final String TAG = "ProcessTransferSender";
	private static ProcessTransferSender instance = new ProcessTransferSender();
	/**
	 * Null until init is called; any broadcast sent before then throws NullPointerException.
	 */
	private Context context;
	/**
	 * Receivers filter on these plain action strings and read the "taskID" and "appID" extras from
	 * each broadcast.
	 */
	public static final String PROGRESS_ACTION = "onProgress";
	public static final String FINISH_ACTION = "onFinish";
	public static final String STOP_ACTION = "onStop";
	public static final String PAUSE_ACTION = "onPause";
	public static final String FAILED_ACTION = "onFailed";
	
	public static ProcessTransferSender getInstance(){
		return instance;
	}

	public void init(Context c){
		context = c;
	}
	
	/**
	 * The percent value is sent as the int extra "progress".
	 */
	private void sendOnProgess(final String appID,String taskId,int percent){
		Intent i = new Intent();
		i.setAction(PROGRESS_ACTION);
		i.putExtra("taskID", taskId);
		i.putExtra("progress", percent);
		i.putExtra("appID", appID);
		context.sendBroadcast(i);
	}

	private void sendOnFinish(final String appId,String taskId,String path){
		Intent i = new Intent();
		i.setAction(FINISH_ACTION);
		i.putExtra("taskID", taskId);
		i.putExtra("path", path);
		i.putExtra("appID", appId);
		context.sendBroadcast(i);
	}

	private void sendOnPause(final String appId,String taskId){
		Intent i = new Intent();
		i.setAction(PAUSE_ACTION);
		i.putExtra("taskID", taskId);
		i.putExtra("appID", appId);
		context.sendBroadcast(i);
	}

	/**
	 * Carries the code and message from the transfer layer, or the local code -9 when there is no
	 * connection.
	 */
	private void sendOnFailed(final String appId,String taskId,int code,String msg){
		Intent i = new Intent();
		i.setAction(FAILED_ACTION);
		i.putExtra("taskID", taskId);
		i.putExtra("appID", appId);
		i.putExtra("errorCode",code);
		i.putExtra("errMsg",msg);
		context.sendBroadcast(i);
	}
	
	public synchronized void startDownLoad(final String appID,String url,String savePath,int netType,String cookie,boolean inFileManageFlag) {
		// The flag picks the path: a tracked download with reuse, or a direct app-resource
		// download through TransferManager.
		if(inFileManageFlag){
			//如果是IM的模块，下载时需要查询是否以前下载过，如果下载过则直接使用之前下载过的文件，不在重新下载
			if(CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT){
				// The task id is appID, an underscore and the URL, so appID "12" and URL "u" give
				// "12_u", the same form as record.rid below.
				sendOnFailed(appID,appID+"_"+url,-9,"no connection");
				return ;
			}
			// The save path is the key used to look up and update the file entry.
			final String id = savePath;
			KKFile kkFile = null;
			KKFile tempfile = KKFileManager.getInstance().getKKFile(id);
			// A file is reused only if its download finished, it still exists on disk and was
			// fetched from the same URL.
			if(tempfile != null && tempfile.avaiable && FileUtil.exist(tempfile.path) &&  tempfile.url.equals(url)){
				// The file is reused as it is: no new entry or record is created, and the finish
				// broadcast points at savePath.
				sendOnFinish(appID,appID+"_"+url,savePath);
			}else{
				// The new entry is stored as not yet available with size -1 until a download or a
				// copy fills it in.
				kkFile = new KKFile();
				kkFile.path = savePath;
				kkFile.url = url;
				kkFile.avaiable = false;
				kkFile.mineType = KKFile.getMineTypeFromName(KKFile.getFileName(savePath));
				kkFile.createTime = System.currentTimeMillis();
				kkFile.size = -1L;
				kkFile.name = KKFile.getFileName(savePath);
				kkFile.formType = KKFile.FROM_TYPE.APP;
				// appID must be numeric here; otherwise NumberFormatException leaves the method
				// before anything is saved.
				kkFile.fromValue = Integer.parseInt(appID);
				KKFileManager.getInstance().saveKKFile(kkFile);
				
				DownloadRecord record = new DownloadRecord();
				record.rid = appID+"_"+url;
				record.recordType = DownloadRecord.DOWNLOAD_RECORD_TYPE.KK_TASK;
				record.savePath = savePath;
				record.name = kkFile.name;
				record.createTime = System.currentTimeMillis();
				record.mineType = KKFile.getMineTypeFromName(record.name);
				record.size = kkFile.size;
				DownloadRecordManager.getInstance().createDownloadRecord(record);
				
				// Searches entries with the same URL for one that finished and whose file is still
				// on disk, to copy instead of downloading.
				List<KKFile> kkFiles = KKFileManager.getInstance().getKKFileByURI(kkFile.url);
				Iterator<KKFile> iterator = kkFiles.iterator();
				while(iterator.hasNext()){
					KKFile f = iterator.next();
					if(f.avaiable && FileUtil.exist(f.path)){
						
						// The new entry is marked available and given the matched file's size and
						// a fresh update time before the copy is attempted.
						KKFileManager.getInstance().saveKKFile(kkFile);
						
						kkFile.avaiable = true;
						KKFileManager.getInstance().updateKKFileState(kkFile.path, true);
						KKFileManager.getInstance().updateKKFileSize(kkFile.path, f.size);
						KKFileManager.getInstance().updateKKKKFileLastUpdate(kkFile.path, System.currentTimeMillis());
						DownloadRecordManager.getInstance().updateRecordSize(record.rid, f.size);
						try {
							// No copy is made when the match is the target path itself. A failed
							// copy marks the file unavailable and the search continues.
							if(!f.path.equals(kkFile.path)) {
								FileUtil.copyFile(f.path, kkFile.path);
							}
							sendOnFinish(appID,record.rid,kkFile.path);
							
							// Returning here ends the search and skips the network download below.
							return ;
						} catch (Exception e) {
							e.printStackTrace();
							kkFile.avaiable = false;
							KKFileManager.getInstance().updateKKFileState(kkFile.path, false);
						}
					}
				}
				// Reached only when no usable copy was found; the transfer is started through
				// DownloadRecordManager and its callbacks are forwarded as broadcasts.
				DownloadRecordManager.getInstance().startDownload(appID,url,savePath,netType,cookie,new TransferCallBack() {
					@Override
					public void onStop(String taskId) {}
					@Override
					public void onProgress(String taskId, int progress) {
						sendOnProgess(appID,taskId, progress);
					}
					
					@Override
					public void onPause(String taskId) {
						sendOnPause(appID,taskId);
					}
					
					@Override
					public void onFinish(String taskId, String path) {
						sendOnFinish(appID,taskId,path);
					}

					@Override
					public void onFailed(String taskId, int errCode,String errMsg) {
						sendOnFailed(appID,taskId,errCode,errMsg);
					}
				});
			}
		}else{
			// This path makes no connection check and creates no file entry or download record;
			// the task id comes from TransferManager.
			TransferManager.getInstance().downloadAppRes(appID,url,savePath,netType, cookie,new TransferCallBack() {
				@Override
				public void onStop(String taskId) {}
				@Override
				public void onProgress(String taskId, int progress) {
					sendOnProgess(appID,taskId, progress);
				}
				
				@Override
				public void onPause(String taskId) {
					sendOnPause(appID,taskId);
				}
				
				@Override
				public void onFinish(String taskId, String path) {
					sendOnFinish(appID,taskId,path);
				}

				@Override
				public void onFailed(String taskId, int errCode,String errMsg) {
					sendOnFailed(appID,taskId,errCode,errMsg);
				}
			});
		}
		
	}

	/**
	 * Forwards the upload's progress, pause, finish and failure events as broadcasts; no
	 * connection check is made here.
	 */
	public synchronized void startUpLoad(final String appID, String url, String savePath, int netTypeCode) {
		TransferManager.getInstance().uploadAppRes(appID, url, savePath, netTypeCode, new TransferCallBack() {
			@Override
			public void onStop(String taskId) {}
			@Override
			public void onProgress(String taskId, int progress) {
				sendOnProgess(appID,taskId, progress);
			}
			
			@Override
			public void onPause(String taskId) {
				sendOnPause(appID,taskId);
			}
			
			@Override
			public void onFinish(String taskId, String path) {
				sendOnFinish(appID,taskId,path);
			}

			@Override
			public void onFailed(String taskId, int errCode,String errMsg) {
				sendOnFailed(appID,taskId,errCode,errMsg);
			}
		});
	}

	public synchronized void downloadApp(final String appID, String appVer, int appType) {
		// Fetches the app package over any network type and tags every broadcast with the
		// requesting appID.
		AppModule.getInstance().downloadAppPkg(appID, appVer, TransferManagerInterface.NetType.ALL, appType, new TransferCallBack() {
			@Override
			public void onStop(String taskId) {}
			@Override
			public void onProgress(String taskId, int progress) {
				sendOnProgess(appID,taskId, progress);
			}
			
			@Override
			public void onPause(String taskId) {
				sendOnPause(appID,taskId);
			}
			
			@Override
			public void onFinish(String taskId, String path) {
				sendOnFinish(appID,taskId,path);
			}

			@Override
			public void onFailed(String taskId, int errCode,String errMsg) {
				sendOnFailed(appID,taskId,errCode,errMsg);
			}
		});
	}
	
}
