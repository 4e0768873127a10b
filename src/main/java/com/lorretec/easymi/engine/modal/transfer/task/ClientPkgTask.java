/*
 * Downloads a client install package to external storage and reports progress, finish, stop and
 * failure to every registered callback. doTask first compares the task's version with the newest
 * known version. It then either streams the package over HTTP, when the version's digest field
 * holds an http or https URL, or pulls it in byte ranges through an Ice VersionManager proxy into
 * a RandomAccessFile. Both paths poll the DAO for a user STOP before each chunk and persist
 * progress through the DAO. The error and stop paths delete the DAO record and remove this task
 * from the pool's list.
 */
package com.lorretec.easymi.engine.modal.transfer.task;

import Ice.ConnectionLostException;
import Ice.TimeoutException;

import KK.DownloadPackageRequest;
import KK.DownloadPackageResponseHolder;
import KK.KKException;
import KK.VersionManagerPrx;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.jrmf360.rplib.R;
import com.lorretec.common.http.HttpUtil;
import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.EasyMIApplication;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.ClientPkgTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferDAO;
import com.lorretec.easymi.engine.modal.transfer.taskpool.ClientPkgTaskPool;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.easymi.portal.clientUpdate.ClientUpdateModule;
import com.lorretec.easymi.portal.clientUpdate.ClientVersion;
import com.lorretec.eweixin.portalUI.utils.CustemToast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import javax.net.ssl.SSLException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

public class ClientPkgTask extends BaseTask {
	public static final String TAG = "Engine.clientPkgTask";
	/**
	 * Bound to the main looper so the SSL error toast, raised on the download thread, is shown on
	 * the UI thread.
	 */
	private static Handler mainHandler = new Handler(Looper.getMainLooper());

	/**
	 * Vector is synchronized, and listeners are notified in the order they were added; the
	 * constructor skips a null callback.
	 */
	private Vector<TransferCallBack> callBackList = new Vector<TransferCallBack>();

	/**
	 * The first callback is kept both in the callBack field, which is handed to the delete
	 * helpers, and in the notification list.
	 */
	public ClientPkgTask(ClientPkgTaskPool taskPool, ClientPkgTaskInfo info, TransferCallBack callBack) {
		this.taskPool = taskPool;
		this.taskInfo = info;
		if (callBack != null) {
			this.callBack = callBack;
			callBackList.add(callBack);
		}

		this.communicatorManager = CommunicatorManager.getInstance();
		this.transferDAO = TransferDAO.getInstance();
	}

	public void addCallBack(TransferCallBack callBack) {
		callBackList.add(callBack);
	}

	public void removeCallBack(TransferCallBack callBack) {
		callBackList.remove(callBack);
	}

	/**
	 * Writes to filepath plus ".tmp" and copies that to filepath only once the stream reaches its
	 * end. Progress is a true percentage when Content-Length is known, otherwise a pulsing value.
	 */
	private void doHttpDownload(String url, String filepath) {
		ClientPkgTaskInfo pkgInfo = (ClientPkgTaskInfo) this.taskInfo;

		final int DOWNLOAD_BUFFER = 40 * 1024;
		HttpClient httpClient = null;
		InputStream httpInputStream = null;
		FileOutputStream outputStream = null;
		long contentLength = 0;
		try {
			httpClient = HttpUtil.wrapHttpClient();
			String reqUrl = url;
			Log.error(TAG, "reqUrl:" + reqUrl);
			HttpGet httpGet = new HttpGet(reqUrl);

			HttpParams httpParams = httpGet.getParams();
			HttpClientParams.setRedirecting(httpParams, true);

			String ua = "ekp-i-android-kk5 Mozilla/5.0 (Linux; U; Android 4.1.2; zh-cn; GT-I9300 Build/JZO54K) AppleWebKit/534.0 (KHTML, like Gecko) Version/4.0 Mobile Safari/534.0";
			HttpProtocolParams.setUserAgent(httpParams, ua);
			HttpResponse response = httpClient.execute(httpGet);
			int statusCode = response.getStatusLine().getStatusCode();
			String statusText = response.getStatusLine().getReasonPhrase();
			Log.error(TAG, "statusCode:" + statusCode + ",statusText:" + statusText);
			// Redirects were enabled above, so 3xx responses are followed before this check; any
			// other non-200 status fails the task with code -3.
			if (statusCode != 200) {
				// 下载失败
				doDeleteTaskWhenError(callBack, pkgInfo.getTaskId(), -3, "http statuscode(" + statusCode + ").");
				doDeleteCurrentFile(filepath);
				return;
			}
			HttpEntity entity = response.getEntity();
			Header headers[] = response.getAllHeaders();

			for (Header h : headers) {
				Log.error(TAG, h.getName() + ":" + h.getValue());
				// The name match is case-sensitive, so a header spelled in another case leaves
				// contentLength at 0 and selects the pulsing progress branch.
				if (h.getName().equals("Content-Length")) {
					contentLength = Long.parseLong(h.getValue());
				}
			}

			httpInputStream = new BufferedInputStream(entity.getContent(), DOWNLOAD_BUFFER);
			FileUtil.checkAndCreateDirs(filepath);
			boolean del_ret = new File(filepath + ".tmp").delete();
			Log.debug(TAG, "delete succ >> " + del_ret);
            outputStream = new FileOutputStream(filepath + ".tmp");
			// Progress is reset to 0, then persisted and broadcast, before the first byte arrives.
			pkgInfo.setFinish_part(0);

			transferDAO.updateClientPkgTaskFinishPart(pkgInfo.getTaskId(), 0);
			for (TransferCallBack callBack : callBackList) {
				callBack.onProgress(pkgInfo.getTaskId(), 0);
			}

			boolean exeFlag = true;
			int count = 0;
			long l_down = 0;
			int v = 0;
			byte[] buffer = new byte[DOWNLOAD_BUFFER];
			long lastProgressUpdateTime = 0;
			while (exeFlag) {
				// 检查用户是否停止
				FileTaskInfo.TranferUserAction userAction = transferDAO.getClientPkgUserAction(pkgInfo.getTaskId());
				if (userAction == FileTaskInfo.TranferUserAction.STOP) {
					doDeleteTaskWhenStop(pkgInfo.getTaskId(), filepath);
					doDeleteCurrentFile(filepath);
					return;
				}
				count = httpInputStream.read(buffer);
				Log.debug(TAG, "read length = " + count);
				if (count == -1) {
					break;
				}
				outputStream.write(buffer, 0, count);
				outputStream.flush();
				l_down += count;

				if (contentLength > 0) {
					// Multiplying before dividing keeps small fractions from rounding to 0, e.g.
					// 20480 of 81920 bytes gives 2048000 / 81920 = 25.
					v = (int) (l_down * 100 / contentLength);
				} else {
					// Pulse mode: lastProgressUpdateTime starts at 0, so the first chunk raises v
					// to 10. Each later gap of more than 500 ms adds 10, and reaching 100 wraps v
					// back to 10, so it cycles 10 to 90.
					long now = System.currentTimeMillis();
					if (now - lastProgressUpdateTime > 500) {
						v += 10;
						lastProgressUpdateTime = now;
					}
					if (v >= 100) {
						v = 10;
					}
				}
				pkgInfo.setFinish_part(v);

				transferDAO.updateClientPkgTaskFinishPart(pkgInfo.getTaskId(), v);
				for (TransferCallBack callBack : callBackList) {
					callBack.onProgress(pkgInfo.getTaskId(), v);
				}
			}

			/** 完成下载后拷贝文件*/
			FileUtil.copyFile(filepath + ".tmp", filepath);
			// The temporary file is removed only after it has been copied to the final path.
			del_ret = new File(filepath + ".tmp").delete();
			Log.debug(TAG, "download finish delete >> " + del_ret);

			// -2 is stored as the finish part on completion, the same value the Ice path writes
			// when it finishes.
			transferDAO.updateClientPkgTaskFinishPart(pkgInfo.getTaskId(), -2);
			doDeleteTask(callBack, pkgInfo.getTaskId(), filepath);

		} catch (Exception e) {
			// SSL failures also raise a toast; every exception reports code -2 and removes the
			// partial file.
			if (e instanceof SSLException) {
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						Context context = EasyMIApplication.getInstance().getApplicationContext();
						CustemToast.showToast(context, context.getString(R.string.m01_str_common_not_conn_ssl_error));
					}
				});
			}
			Log.error(TAG, "", e);
			doDeleteTaskWhenError(callBack, pkgInfo.getTaskId(), -2, e.getMessage());
			doDeleteCurrentFile(filepath);
		} finally {
			// 关闭流
			IOUtil.closeInputStream(httpInputStream);
			IOUtil.closeOutputStream(outputStream);
		}
	}

	/**
	 * Works in this order: a version check, the choice of transport, then for Ice a loop of ranged
	 * requests until the end byte reaches size minus one, a stop, a lost connection or an error.
	 */
	@Override
	public void doTask() {
		super.doTask();

		ClientPkgTaskInfo pkgInfo = (ClientPkgTaskInfo) this.taskInfo;
		// The file is named after the version string, e.g. version "123" saves to the external
		// storage root as 123.apk.
		String save_path = Environment.getExternalStorageDirectory() + "/" + pkgInfo.getVersion() + ".apk";

		ClientVersion newVer = ClientUpdateModule.getInstance().getNewVersion();
		// When the task's version is no longer the newest innerCode, callbacks get onFinish at
		// once and nothing is downloaded.
		if (!pkgInfo.getVersion().equals(String.valueOf(newVer.innerCode))) {
			doDeleteTask(callBack, pkgInfo.getTaskId(), save_path);
			return;
		}

		// The prefix test is case-insensitive; any other digest value selects the Ice transfer.
		if (newVer.digest.toLowerCase().startsWith("http://") || newVer.digest.toLowerCase().startsWith("https://")) {
			// 用http方式下载 apk
			doHttpDownload(newVer.digest, save_path);
		} else {
			executeFlag = true;
			File file = new File(save_path);
			RandomAccessFile raf = null;
			try {
				// Mode "rw" creates the file if it does not exist.
				raf = new RandomAccessFile(file, "rw");
			} catch (FileNotFoundException e1) {
				closeRaf(raf);
				e1.printStackTrace();
				executeFlag = false;
				doDeleteTaskWhenError(callBack, pkgInfo.getTaskId(), -2, e1.getMessage());
				return;
			}

			VersionManagerPrx packageProxy = (VersionManagerPrx) communicatorManager.getCmdIceProxy("KK.VersionManager.ID");
			// Without a proxy the method returns without notifying any callback.
			if (packageProxy == null) {
				closeRaf(raf);
				executeFlag = false;
				return;
			}

			while (executeFlag) {
				// 检查用户是否停止
				FileTaskInfo.TranferUserAction userAction = transferDAO.getClientPkgUserAction(pkgInfo.getTaskId());
				if (userAction == FileTaskInfo.TranferUserAction.STOP) {
					closeRaf(raf);
					doDeleteTaskWhenStop(pkgInfo.getTaskId(), save_path);
					doDeleteCurrentFile(save_path);
					return;
				}
				// 判断下载已完成
				if (pkgInfo.getSize() > 0 && pkgInfo.getFinish_part() >= pkgInfo.getSize()) {
					closeRaf(raf);
					doDeleteTask(callBack, pkgInfo.getTaskId(), save_path);
					return;
				}

				// 校验是否可连线（如果没有连接则停止该线程）
				if (UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN || NetworkUtil.getConnectedNetWork(context) == null) {
					closeRaf(raf);
					executeFlag = false;
					return;
				}

				try {
					DownloadPackageRequest request = new DownloadPackageRequest();
					DownloadPackageResponseHolder responseHolder = new DownloadPackageResponseHolder();
					// A version string that is not numeric throws here; the generic catch below
					// ends the task quietly.
					request.packageID = Integer.parseInt(pkgInfo.getVersion());
					// Example: finish_part 0 requests from 0 to 1 + PACKAGE_SIZE; after a reply
					// with endBytes E, the next request runs from E + 1 to E + 1 + PACKAGE_SIZE.
					request.startByte = pkgInfo.getFinish_part() == 0 ? 0 : pkgInfo.getFinish_part() + 1;
					request.endByte = pkgInfo.getFinish_part() + 1 + PACKAGE_SIZE;
					packageProxy.downloadPackage(request, responseHolder);

					// A nonzero server retCode becomes the failure code passed to onFailed.
					if (responseHolder.value.retCode != 0) {
						Log.debug(TAG, "retCode is not 0....retCode is " + responseHolder.value.retCode);
						closeRaf(raf);
						doDeleteTaskWhenError(callBack, pkgInfo.getTaskId(), responseHolder.value.retCode, "ice server error.");
						doDeleteCurrentFile(save_path);
						return;
					}
					
					// The total size is learned from the first reply, and the file is preallocated
					// to that length.
					if(pkgInfo.getSize() == 0){
						transferDAO.updateClientPkgTaskSize(pkgInfo.getTaskId(), responseHolder.value.totalBytes);
						pkgInfo.setSize(responseHolder.value.totalBytes);
						raf.setLength(responseHolder.value.totalBytes);
					}

					int retEnd = responseHolder.value.endBytes;
					// Seeks to the same offset sent as startByte, so each chunk lands at its own
					// position in the file.
					raf.seek(pkgInfo.getFinish_part() == 0 ? 0 : pkgInfo.getFinish_part() + 1);
					raf.write(responseHolder.value.packageContent);

					float t = responseHolder.value.endBytes;
					// Example: endBytes 511 of size 1024 gives 0.499, which is reported as 49.
					float progress = t / pkgInfo.getSize();

					for (TransferCallBack callBack : callBackList) {
						callBack.onProgress(pkgInfo.getTaskId(), (int) (progress * 100));
					}

					Log.debug(TAG, "responce : endBytes>>" + t);
					// endBytes is treated as the index of the last byte sent, so with size 1024 a
					// reply ending at 1023 completes the task.
					if (retEnd < pkgInfo.getSize() -1) {
						pkgInfo.setFinish_part(responseHolder.value.endBytes);
						if (executeFlag) {
							transferDAO.updateClientPkgTaskFinishPart(pkgInfo.getTaskId(), retEnd);
						}
						Log.debug(TAG, "callback>>" + callBack);
					} else {
						transferDAO.updateClientPkgTaskFinishPart(pkgInfo.getTaskId(), -2);
						doDeleteTask(callBack, pkgInfo.getTaskId(), save_path);
						closeRaf(raf);
						return;
					}

				} catch (KKException e) {
					Log.error(TAG, "pkgTask : IceException");
					e.printStackTrace();
					// UN_CONNECT ends the loop quietly, CONNECT fails the task with code -1, and
					// any other state lets the loop retry the same range.
					if (CommunicatorManager.getInstance().getDataConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
						closeRaf(raf);
						executeFlag = false;
						return;
					} else if (CommunicatorManager.getInstance().getDataConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {
						closeRaf(raf);
						doDeleteTaskWhenError(callBack, pkgInfo.getTaskId(), -1, "Not connect to server.");
						doDeleteCurrentFile(save_path);
						return;
					}
				} catch (Exception e) {
					Log.error(TAG, "ClientPkgTask : OtherException", e);
					closeRaf(raf);
					executeFlag = false;
					// Ice timeouts and lost connections are also reported to the communicator
					// manager before the loop ends.
					if (e instanceof TimeoutException || e instanceof ConnectionLostException) {
						CommunicatorManager.getInstance().notifyCommToServerFailed();
					}
					return;
				}
			}
			// Reached only when executeFlag is cleared while the loop runs.
			closeRaf(raf);
		}
	}

	/**
	 * Notifies every listener with onFinish; the callBack argument is ignored, and neither the DAO
	 * record nor the pool entry is removed here.
	 */
	@Override
	public void doDeleteTask(TransferCallBack callBack, String taskId, String save_path) {
		for (TransferCallBack callBack2 : callBackList) {
			callBack2.onFinish(taskId, save_path);
		}
	}

	/**
	 * 异常导致任务被删除，通知状态
	 * @param callBack2
	 * @param taskId
	 * @param code
	 * @param msg
	 */
	@Override
	public void doDeleteTaskWhenError(TransferCallBack callBack2, String taskId, int code, String msg) {
		// The callBack2 argument is ignored and every listener gets onFailed; the codes used are
		// -1, -2, -3 or the server retCode.
		Log.info(TAG, "doDeleteTaskWhenError(" + taskId + "," + code + ")");
		for (TransferCallBack callBack : callBackList) {
			callBack.onFailed(taskId, code, msg);
		}

		transferDAO.deleteClientPkgTask(taskId);
		taskPool.getTaskList().remove(this);
	}

	/**
	 * doDeleteTaskWhenStop
	 * @param taskId
	 * @param save_path
	 */
	public void doDeleteTaskWhenStop(String taskId, String save_path) {
		// Applies the same cleanup as the error path but notifies every listener with onStop
		// instead.
		Log.info(TAG, "doDeleteTask(" + taskId + "," + save_path + ")");
		for (TransferCallBack callBack : callBackList) {
			callBack.onStop(taskId);
		}

		transferDAO.deleteClientPkgTask(taskId);
		taskPool.getTaskList().remove(this);
	}

	/**
	 * Accepts null and swallows IOException, so every exit path can call it without its own
	 * checks.
	 */
	private void closeRaf(RandomAccessFile raf) {
		if (raf != null) {
			try {
				raf.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
