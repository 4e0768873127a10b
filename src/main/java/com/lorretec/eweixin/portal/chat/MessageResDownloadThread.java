/*
 * Downloads chat message resources such as images and custom emoji on one background thread, one
 * task at a time, and reports each outcome through ChatDAO and a broadcast. Callers queue tasks
 * with addTask, which wakes the thread through lockObj. Each pass of run first checks the command
 * connection: while it is down, every queued task is failed and the thread sleeps. While it is up,
 * the oldest task is downloaded from a web URL or as an app resource, then post-processed:
 * picture-text images are shrunk and maybe cropped, and emoji are moved to their real path. kill
 * clears executeFlag and wakes the thread so the loop ends.
 */
package com.lorretec.eweixin.portal.chat;

import KK.EContentType;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.transfer.TransferPrivateHelper;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class MessageResDownloadThread extends Thread {
	public static final String TAG = "MessageResDownloadThread";
	/**
	 * Volatile because run reads it on this thread while kill writes it from another thread.
	 */
	private volatile boolean executeFlag = true;
	/**
	 * Used only for wait/notify; taskList is guarded by its own monitor, and the two locks are
	 * never nested in addTask.
	 */
	private Object lockObj = new Object();
	/**
	 * Handled first in, first out: run always removes index 0.
	 */
	private List<MessageRes> taskList = new ArrayList<MessageRes>();

	/**
	 * Wakes the thread without adding a task, so run re-checks the connection state and the queue.
	 */
	public void nofityToWork() {
		synchronized (lockObj) {
			lockObj.notifyAll();
		}
	}

	/**
	 * Adds under the taskList lock, then notifies under lockObj, so a thread waiting in run sees
	 * the new task when it wakes.
	 */
	public void addTask(MessageRes task) {
		synchronized (taskList) {
			com.lorretec.common.log.Log.debug("ChatModule",
					"savepath >> " + task.savePath);
			taskList.add(task);
		}

		synchronized (lockObj) {
			lockObj.notifyAll();
		}
	}

	public void kill() {
		// The flag is set before the notify, so a woken thread fails the while check and leaves
		// run.
		executeFlag = false;
		synchronized (lockObj) {
			lockObj.notifyAll();
		}
	}

	@Override
	public void run() {
		while (executeFlag) {
			// 如果命令通道没有连接不下载
			CommunicatorManagerInterface.ConnState connState = CommunicatorManager.getInstance()
					.getCmdConnectState();
			// With no command connection, queued tasks are not kept for later: each is marked
			// FAILED, saved and broadcast, then the queue is emptied.
			if (connState != CommunicatorManagerInterface.ConnState.CONNECT) {
				synchronized (taskList) {
					for (MessageRes task : taskList) {
						task.resState = ResState.FAILED;
						ChatDAO.updateMessageRes(task);
						EWeixinBroadcastSender.getInstance()
								.sendImageDownloadOverBC(task.localMsgid,
										task.resId, task.localSessionId);
					}
					taskList.clear();
				}

				synchronized (lockObj) {
					try {
						com.lorretec.common.log.Log.debug("ChatModule",
								"MessageResDownloadThread Wait..");
						// Waits with no timeout until addTask, nofityToWork or kill notifies;
						// continue then re-checks the connection.
						lockObj.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				continue;
			}

			// 如果命令通道已经连接，开始下载任务.
			MessageRes task = null;
			synchronized (taskList) {
				if (taskList.size() > 0) {
					task = taskList.remove(0);
				}
			}
			if (task == null) {
				synchronized (lockObj) {
					try {
						boolean idle;
						// Emptiness is checked again while holding lockObj. addTask must take
						// lockObj to notify, so a task added after the remove above is either seen
						// here or its notify arrives after this wait begins, and it is never lost.
						synchronized (taskList) {
							idle = taskList.isEmpty();
						}
						if (executeFlag && idle) {
							com.lorretec.common.log.Log.debug("ChatModule",
									"MessageResDownloadThread Wait..");
							lockObj.wait();
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				continue;
			}
			// 检查目标文件，如果已经存在，不需要重新下载
			if (task.resType == EContentType.ChatMsgCustomEmoji) {
				if (new File(task.savePath).exists()) {
					task.resState = ResState.SUCCESS;
					ChatDAO.updateMessageRes(task);
					EWeixinBroadcastSender.getInstance()
							.sendImageDownloadOverBC(task.localMsgid,
									task.resId, task.localSessionId);
					com.lorretec.common.log.Log.debug("ChatModule", " emoticon exists ");
					continue;
				}
			}
			try {
				String resUrl = task.serverURL;
				// Only the app-resource branch below uses appID.
				String appID = AppModule.getInstance().getPlatformInnerAppID();
				int errorCode = -1;
				if (isHttpURL(resUrl)) {
					errorCode = TransferPrivateHelper.downloadWebRes(
							task.serverURL, task.savePath);
				} else {
					errorCode = TransferManager.getInstance().downloadAppRes(
							appID, task.serverURL, task.savePath, true);
				}
				// A result of 0 is SUCCESS, -210 is INVALID and any other code is FAILED. An
				// exception thrown in this block is logged and the task is marked FAILED, saved and
				// broadcast.
				if (errorCode == 0) {
					task.resState = ResState.SUCCESS;
					// Picture-text images over the size limit are recompressed. They are cropped
					// only when resId is 0 and the message has exactly one resource.
					if (task.resType == EContentType.SrvPicText) {
						checkImageSize(task.savePath);
						if (task.resId == 0) {
							ArrayList<MessageRes> resList = ChatDAO
									.getMessageRes(task.localSessionId,
											task.localMsgid);
							// 只有一张图片时需要裁切
							if (resList.size() == 1) {
								cropImage(task.savePath);
							}
						}
					} else if (task.resType == EContentType.ChatMsgCustomEmoji) {
						task.savePath = getEmoticonRealPath(task.savePath,
								task.savePath);
						task.mimeType = "gif".equalsIgnoreCase(FileUtil
								.getFileExtFromFilename(task.savePath)) ? "image/gif"
								: "image/*";
						com.lorretec.common.log.Log.debug("===", "downloadRes savepath = "
								+ task.savePath);
					}
				} else if(errorCode == -210){
					task.resState = ResState.INVALID;
				} else {
					com.lorretec.common.log.Log.error("ChatModule",
							"DownloadMessageRes failed! errorCode = "
									+ errorCode);
					task.resState = ResState.FAILED;
				}
				// All three outcomes (SUCCESS, INVALID, FAILED) are saved and broadcast here.
				ChatDAO.updateMessageRes(task);
				EWeixinBroadcastSender.getInstance().sendImageDownloadOverBC(
						task.localMsgid, task.resId, task.localSessionId);
			} catch (Exception e) {
				com.lorretec.common.log.Log
						.error("ChatModule", "DownloadMessageRes failed!", e);
				task.resState = ResState.FAILED;
				ChatDAO.updateMessageRes(task);
				EWeixinBroadcastSender.getInstance().sendImageDownloadOverBC(
						task.localMsgid, task.resId, task.localSessionId);
			}
		}
	}

	/**
	 * Both arguments are the same path at the only call site; the source file is deleted once
	 * ChatModule has given the new path.
	 */
	private String getEmoticonRealPath(String from, String savePath)
			throws IOException {
		savePath = ChatModule.getInstance().getEmoticonResRealPath(from,
				savePath);
		FileUtil.deleteFile(from);
		return savePath;
	}

	/**
	 * Only these prefixes send a URL to the web downloader; all other URLs are fetched as app
	 * resources. A null URL throws here, and run's catch then marks the task FAILED.
	 */
	private boolean isHttpURL(String url) {
		// 使用url前缀简单判断
		return url.startsWith("http://") || url.startsWith("https://")
				|| url.startsWith("www");
	}

	/**
	 * 检查下载图片的大小，如果大于800KB，需要压缩
	 */
	private void checkImageSize(String path) {
		Log.info(TAG, "checkImageSize path >> " + path);
		File file = new File(path);
		FileOutputStream fout = null;
		try {
			if (file.exists()) {
				long fileSize = file.length();
				Log.debug(TAG, "before compressed size >> " + fileSize);
				// The limit is 100 * 8 * 1024 = 819200 bytes; a file of 819200 bytes or less is
				// kept as it is.
				if (fileSize <= 100 * 8 * 1024) {
					Log.debug(TAG,
							"src size < 100KB just use the src");
					return;
				}
				byte[] byteArray = ChatModule.getInstance().getScaledBitmap(
						path, 800, 0);
				// Overwrites the original file in place with the bytes from getScaledBitmap.
				fout = new FileOutputStream(file);
				// 将压缩好的数据写到文件.
				fout.write(byteArray);
				fout.flush();
				Log.debug(TAG,
						"after compressed size >> " + byteArray.length);
			}
		} catch (Exception e) {
			Log.error(TAG, "", e);
		} finally {
			if (fout != null) {
				try {
					fout.close();
				} catch (Exception e2) {
					Log.error(TAG, "", e2);
				}
			}
		}
	}

	/**
	 * 
	 * 根据图片的长宽选择是对图片进行裁剪
	 * 
	 * @param path
	 *            文件路径
	 */
	public void cropImage(String path) {
		Bitmap inputBitmap = BitmapFactory.decodeFile(path);
		Bitmap outputBitmap = null;
		FileOutputStream fout = null;
		int inputWidth = inputBitmap.getWidth();
		int inputHeight = inputBitmap.getHeight();
		try {

			// Every branch outputs a 2:1 image. For 1000x600 the result is 1000x500 from y=50. For
			// 1500x600 it is 1200x600 from x=150. For 600x1000 it is 600x300 from y=350.
			if (inputWidth > inputHeight) {
				//宽大于高的情况
				if (inputWidth < 2 * inputHeight) {
					// 宽小于高的2倍，输出高度为宽的二分之一，从中间截取；否则输出宽度为高的2倍，从中间截取
					outputBitmap = Bitmap.createBitmap(inputBitmap, 0,
							(inputHeight - inputWidth / 2) / 2,
							inputWidth, inputWidth / 2);
				} else {
					outputBitmap = Bitmap.createBitmap(inputBitmap,
							(inputWidth - 2 * inputHeight) / 2, 0,
							2 * inputHeight, inputHeight);
				}
			}else{
				//宽不大于高的情况
				outputBitmap = Bitmap.createBitmap(inputBitmap, 0,
						(inputHeight - inputWidth / 2) / 2, inputWidth,
						inputWidth / 2);
			}
			// Writes over the original path as JPEG at quality 100, whatever the source format
			// was.
			fout = new FileOutputStream(new File(path));
			outputBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
			fout.flush();
		} catch (Exception e) {
			Log.error("", "压缩等比缩略图失败", e);
		} finally {
			if (fout != null) {
				try {
					fout.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (outputBitmap != null && !outputBitmap.isRecycled()) {
				outputBitmap.recycle();
			}
		}
	}
}
