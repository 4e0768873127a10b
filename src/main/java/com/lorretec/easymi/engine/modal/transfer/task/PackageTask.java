/*
 * Downloads an application package from the server in byte ranges over an Ice proxy and writes
 * each range into a local .zip or .apk file, resuming from the byte offset stored in the task
 * info. doTask makes one request per pass of its loop and first checks the stored user action,
 * completion, network and login state; progress is saved through TransferDAO so a later run can
 * resume. Finished, stopped and failed downloads go through one of the doDeleteTask variants,
 * which notify the callback, delete the stored task and drop it from the pool's list. Exits for
 * lost network, logout or connection errors only clear executeFlag and keep the stored task.
 */
package com.lorretec.easymi.engine.modal.transfer.task;

import Ice.ConnectionLostException;
import Ice.TimeoutException;

import KK.AppManagerPrx;
import KK.DownloadAppPackageRequest;
import KK.DownloadAppPackageResponse;
import KK.DownloadAppPackageResponseHolder;
import KK.KKException;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.NetworkUtil;
import com.lorretec.easymi.engine.Constants;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.PackageTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferDAO;
import com.lorretec.easymi.engine.modal.transfer.taskpool.PkgTaskPool;
import com.lorretec.easymi.engine.modal.user.UserManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class PackageTask extends BaseTask {
    public static final  String TAG  = "Engine.PackageTask";

    /**
     * Binds the task to its pool so the delete helpers can remove it from the pool's list;
     * callback may be null, in which case no progress or result is reported.
     */
    public PackageTask(PkgTaskPool taskPool, PackageTaskInfo taskInfo, TransferCallBack callback) {
        super();
        this.taskPool = taskPool;
        this.taskInfo = taskInfo;
        this.callBack = callback;
        this.communicatorManager = CommunicatorManager.getInstance();
        this.transferDAO = TransferDAO.getInstance();
    }

    /**
     * Creates a task without a listener; every callback call below is guarded by a null check.
     */
    public PackageTask(PkgTaskPool taskPool, PackageTaskInfo taskInfo) {
        this(taskPool, taskInfo, null);


    }


    @Override
    public void doTask() {
        super.doTask();
        PackageTaskInfo info = (PackageTaskInfo) taskInfo;
        Log.info(TAG, "doTask() packSize>>" + PACKAGE_SIZE);
        // 不停的获取应用升级数据包
        executeFlag = true;
        String save_path = null;
        String ext = "";
        // Task type 1 is saved as a zip archive and any other type as an apk; the file name is the
        // task id plus that extension.
        if(info.getTaskType() == 1){
            ext = ".zip";
        }
        else{ // 应用apk
            ext = ".apk";
        }
        save_path = Constants.PKG_DIR + info.getTaskId() + ext;

        File file = checkFile(save_path);

        RandomAccessFile raf = null;

        // Opening in "rw" mode creates the file if it is missing and keeps existing bytes, so a
        // resumed download writes into the partial file; if it cannot be opened, the task fails
        // with code -1.
        try {
            raf = new RandomAccessFile(file, "rw");
        } catch (FileNotFoundException e) {
            closeRaf(raf);
            e.printStackTrace();
            executeFlag = false;
            doDeleteTaskWhenError(callBack, info.getTaskId(), -1, "Cannot open package file.");
            return;
        }

        while (executeFlag) {

            //停止
            FileTaskInfo.TranferUserAction action = transferDAO.getPkgUserAction(info.getTaskId());
            if (action == FileTaskInfo.TranferUserAction.STOP) {
                closeRaf(raf);
                doDeleteTaskWhenStop(callBack, info.getTaskId(), save_path);
                doDeleteCurrentFile(save_path);
                break;
            }

            // 已下载完成
            if (info.getSize() > 0 && info.getFinish_part() >= info.getSize()) {
                doDeleteTask(callBack, info.getTaskId(), save_path);
                break;
            }

            // 断网了，或者切网络了，case all有可能出现
            if (NetworkUtil.getCurrentNetType(context) == TransferManagerInterface.NetType.ALL &&
                    NetworkUtil.getCurrentNetType(context) != info.getNetType()) {
                closeRaf(raf);
                executeFlag = false;
                break;
            }

            // 用户已经退出登录
            if(UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN || CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
                closeRaf(raf);
                executeFlag = false;
                break;

            }

            try {
                //set proxy
                AppManagerPrx transferPrx = (AppManagerPrx) communicatorManager.getDataIceProxy("KK.AppManager.ID");

                // With no proxy the flag is cleared and the loop ends on its next check, without
                // notifying the callback.
                if (transferPrx == null) {
                    closeRaf(raf);
                    executeFlag = false;
                } else {

                    DownloadAppPackageRequest request = new DownloadAppPackageRequest();
                    DownloadAppPackageResponseHolder holder = new DownloadAppPackageResponseHolder();

                    request.deviceID = DeviceManager.getInstance().getDeviceID();
                    request.userID = UserManager.getInstance().getCurrUserID();
                    request.userVoucher = UserManager.getInstance().getUserVoucher();

                    // The package id is parsed from the version string; a non-numeric version
                    // throws NumberFormatException, which lands in the generic catch below and
                    // stops the task without deleting it.
                    request.pkgID = Integer.parseInt(info.getVersion());
                    // finish_part is the index of the last byte written, with 0 meaning nothing
                    // yet. The first request fetches only bytes 0 to 1, and its response supplies
                    // totalBytes. Later ranges start one past finish_part and span PACKAGE_SIZE
                    // bytes, clipped to the last byte: with PACKAGE_SIZE 1024, finish_part 99 and
                    // size 500, the range is 100 to 499 instead of 100 to 1123.
                    if (info.getFinish_part() == 0) {
                        request.startByte = 0;
                        request.endByte = 1;
                    } else {
                        request.startByte = info.getFinish_part() + 1;

                        int endByte = request.startByte + PACKAGE_SIZE - 1;
                        if (endByte > info.getSize() - 1) {
                            endByte = info.getSize() - 1;
                        }
                        request.endByte = endByte;
                    }

                    Log.debug(TAG, "request : start " + request.startByte);
                    Log.debug(TAG, "request : end " + request.endByte);

                    // Blocks until the server answers; Ice failures surface as the exceptions
                    // caught below.
                    transferPrx.downloadAppPackage(request, holder);//阻塞的

                    DownloadAppPackageResponse response = holder.value;

                    if (response.retCode == 0) {
                        // The first successful response fixes the total size in storage, in memory
                        // and as the file length, so later ranges can be clipped and written at
                        // their offsets.
                        if (info.getSize() == 0) {
                            transferDAO.updatePkgTaskSize(info.getTaskId(), holder.value.totalBytes);
                            info.setSize(holder.value.totalBytes);
                            raf.setLength(holder.value.totalBytes);
                        }

                        int retEnd = holder.value.endBytes;
                        // The write offset matches the startByte computed above, so each range
                        // lands where the request asked for it.
                        raf.seek(info.getFinish_part() == 0 ? 0 : (info.getFinish_part() + 1));
                        raf.write(holder.value.packageContent);

                        //回调进度
                        float f = (holder.value.endBytes) / (float) info.getSize();
                        if (callBack != null) {
                            callBack.onProgress(info.getTaskId(), (int) (f * 100));
                            Log.debug(TAG, "task onProgress");
                        }

                        Log.debug(TAG, "responce : endBytes>>" + ((float) holder.value.endBytes));

                        // Any end short of the last index (size - 1) is stored as the new
                        // finish_part in memory and in storage, so the next pass continues from
                        // there; reaching the last index finishes the task.
                        if (retEnd < info.getSize() - 1) {
                            info.setFinish_part(holder.value.endBytes);
                            if (executeFlag) {
                                transferDAO.updatePkgTaskFinishPart(info.getTaskId(), retEnd);
                            }
                        } else {
                            doDeleteTask(callBack, info.getTaskId(), save_path);
                            closeRaf(raf);
                            break;
                        }
                        Log.debug(TAG, "callback>>" + callBack);
                    } else {
                        // A non-zero return code is final: the callback gets that code, and the
                        // task record and partial file are deleted.
                        Log.debug(TAG, "retCode is not 0....retCode is " + response.retCode);
                        closeRaf(raf);
                        doDeleteTaskWhenError(callBack, info.getTaskId(), response.retCode, "ice server error.");
                        doDeleteCurrentFile(save_path);
                        break;
                    }
                }
            } catch (KKException e) {
                Log.error(TAG, "pkgTask : IceException");
                e.printStackTrace();
                // With the data connection down, the task pauses and keeps its state. With it up,
                // the error is treated as fatal and everything is removed. In any other state
                // nothing breaks out, and the loop retries the same range.
                if (CommunicatorManager.getInstance().getDataConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
                    closeRaf(raf);
                    executeFlag = false;
                    break;
                } else if (CommunicatorManager.getInstance().getDataConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {
                    closeRaf(raf);
                    //没连接上服务器
                    doDeleteTaskWhenError(callBack, info.getTaskId(), -1, "Not connect to server.");
                    doDeleteCurrentFile(save_path);
                    break;
                }

            } catch (Exception otherException) {
                Log.error(TAG, "pkgTask : OtherException");
                otherException.printStackTrace();
                closeRaf(raf);
                executeFlag = false;
                // Any other exception pauses the task; timeouts and lost connections are also
                // reported to the communicator manager.
                if (otherException instanceof TimeoutException || otherException instanceof ConnectionLostException) {
                    CommunicatorManager.getInstance().notifyCommToServerFailed();
                }
                break;
            }
        }
    }


    /**
     * Completion path: reports the saved file path through onFinish, then removes the stored
     * record and this task from the pool's list.
     */
    @Override
    public void doDeleteTask(TransferCallBack callBack, String taskId, String save_path) {
        Log.info(TAG, "doDeleteTask(" + taskId + "," + save_path + ")");
        if (callBack != null) {
            System.out.println("packTask onFinish");
            callBack.onFinish(taskId, save_path);
        }
        transferDAO.deletePkgTask(taskId);
        taskPool.getTaskList().remove(this);
    }

    /**
     * Same cleanup as doDeleteTask but reports onStop; the caller deletes the partial file
     * afterwards.
     */
    public void doDeleteTaskWhenStop(TransferCallBack callBack, String taskId, String save_path) {
        Log.info(TAG, "doDeleteTask(" + taskId + "," + save_path + ")");
        if (callBack != null) {
            System.out.println("packTask onFinish");
            callBack.onStop(taskId);
        }
        transferDAO.deletePkgTask(taskId);
        taskPool.getTaskList().remove(this);
    }

    /**
     * Failure path: passes the error code and message to onFailed before the same cleanup. The
     * code is the server's retCode, or -1 for local failures.
     */
    @Override
    public void doDeleteTaskWhenError(TransferCallBack callBack, String taskId, int errorCode, String errMsg) {
        Log.info(TAG, "doDeleteTaskWhenError(" + taskId + "," + errorCode + ")");
        if (callBack != null) {
            callBack.onFailed(taskId, errorCode, errMsg);
        }
        transferDAO.deletePkgTask(taskId);
        taskPool.getTaskList().remove(this);
    }


    /**
     * Closes the file if it was opened; close errors are only printed, so the caller's exit path
     * continues.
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
