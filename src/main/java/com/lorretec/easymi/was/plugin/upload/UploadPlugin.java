/*
 * Exposes an upload plugin to the web runtime that forwards upload, pauseupload, stopupload and
 * getTaskFinishPart calls to the webview's aidlManager, keyed by appID and url; other methods are
 * ignored. startUpLoad resolves the app-relative path, checks that the file exists and picks a
 * task type from two flags. It then registers a TransferCallBack whose progress, finish and
 * failure events are relayed to the page under the same callbackID. Pause and stop send no reply.
 */
package com.lorretec.easymi.was.plugin.upload;

import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.was.plugin.FilePathParser;
import com.lorretec.easymi.was.plugin.Plugin;
import com.lorretec.easymi.was.plugin.PluginResult;
import com.lorretec.easymi.was.webruntime.WasWebview;

import java.io.File;
import java.util.Map;

public class UploadPlugin extends Plugin {

	private static final String TAG = "Plugin";

	public UploadPlugin() {
		name = "upload";
	}

	@Override
	public void doMethod(String appID, String method,
	Map<String, String> args, final String callbackID, final WasWebview webview) {
		if ("upload".equals(method)) {

			startUpLoad(args, callbackID, webview, appID);
		} else if ("pauseupload".equals(method)) {
			pauseUpload(args, callbackID, webview, appID);

		} else if ("stopupload".equals(method)) {

			stopUpload(args, callbackID, webview, appID);
		} else if ("getTaskFinishPart".equals(method)) {

			String url = args.get("url");
			// The returned array is read as progress at index 0 and task result at index 1, and
			// each is sent as a string.
			int[] result = webview.aidlManager.getTaskFinishPart(appID, url);
			PluginResult r = new PluginResult();
			r.addParam("progress", "" + result[0]);
			r.addParam("taskresult", "" + result[1]);
			sendResult(callbackID, r, webview);
		}

	}

	private void startUpLoad(Map<String, String> args, final String callbackID,
			final WasWebview webview, String appID) {

		final String savepath = args.get("path");
		// A missing path argument is reported with code -2 before any path resolution.
		if (savepath == null) {
			sendError(callbackID, -2, "path is null", webview);
			return;
		}
		String filePath=FilePathParser.createFullPath(appID, savepath);
		// createFullPath signals a rejected path, such as one using ../, by returning the
		// KK_BAD_PATH marker, which is reported as error 990.
		if (filePath.equals("KK_BAD_PATH")) {
			sendError(callbackID, 990, "路径不合法  不支持 ../ 形式的路径 ", webview);
		} else {
			File file = new File(filePath);
			if (!file.exists()) {
				sendError(callbackID, 404, "upload file not exist!", webview);
				return;
			}

			String url = args.get("url");
			boolean bImmadiate;
			boolean bExecFlag;
			FileTaskInfo.ExecuteTaskType taskType = FileTaskInfo.ExecuteTaskType.STANDARD;

			String flagstr = args.get("taskflag");
			String execFlag = args.get("execflag");

			bImmadiate = Boolean.parseBoolean(flagstr);
			bExecFlag = Boolean.parseBoolean(execFlag);
			// Immediate wins over important: taskflag=true gives IMMIDIATE even when execflag is
			// also true, and anything other than a case-insensitive "true" in both leaves
			// STANDARD.
			if (bImmadiate)
				taskType = FileTaskInfo.ExecuteTaskType.IMMIDIATE;
			else if (bExecFlag)
				taskType = FileTaskInfo.ExecuteTaskType.IMPORTANT;

			// The task type is passed as its ordinal plus one, so the first enum constant is sent
			// as 1.
			int retCode = webview.aidlManager.startUpLoad(appID, url, filePath, taskType.ordinal()+1,
					new TransferCallBack() {

						@Override
						public void onStop(String taskID) {

						}

						@Override
						public void onProgress(String taskID, int progress) {

							Log.debug(TAG, "progress");
							PluginResult r = new PluginResult();
							r.addParam("retCode", "" + 0);
							r.addParam("progress", "" + progress);
							// Progress replies use the four-argument sendResult with true, unlike
							// the finish reply below.
							sendResult(callbackID, r, webview, true);

						}

						@Override
						public void onPause(String taskID) {

						}

						@Override
						public void onFinish(String taskID, String localPath) {

							Log.debug(TAG, "onFinish");
							PluginResult r = new PluginResult();
							r.addParam("progress", "100");
							r.addParam("retCode", "" + 0);
							// The finish reply echoes the caller's relative path rather than the
							// resolved filePath, and forces progress to 100.
							r.addParam("path", savepath);
							sendResult(callbackID, r, webview);

						}

						@Override
						public void onFailed(String taskID, int errorCode,
								String errMsg) {

							Log.debug(TAG, "onFailed");
							sendError(callbackID, errorCode, errMsg, webview);

						}

					});

			// A nonzero return means the task was not added; that code is passed back with a
			// message citing the login state.
			if (retCode != 0) {
				sendError(callbackID, retCode,
						"add upload task failed" + " ,cause user state is not ONLINE_LOGIN",
						webview);
			} else {
				Log.debug(TAG, "upload taskID >>>" + url + "_" + filePath);
			}

		}
	}

	private void pauseUpload(Map<String, String> args,
			final String callbackID, WasWebview webview, String appId) {

		String url = args.get("url");
		webview.aidlManager.pauseUpLoad(appId, url);
	}

	private void stopUpload(Map<String, String> args,
			final String callbackID, WasWebview webview, String appId) {

		String url = args.get("url");
		webview.aidlManager.stopUpLoad(appId, url);
	}

}
