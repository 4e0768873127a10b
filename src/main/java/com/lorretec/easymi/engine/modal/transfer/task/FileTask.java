/*
 * Runs one resource transfer, a download (task type 0) or an upload (task type 1), against an Ice
 * ResourceTransfer proxy in fixed-size packages. doTask prepares the local file, creates the
 * server-side resource when the task has no resource id yet, then loops one package at a time,
 * saving finish_part through TransferDAO so a paused task resumes where it stopped. Every outcome
 * goes through doDeleteTask, doDeleteTaskWhenError or doDeleteTaskWhenStop, which call the
 * callback unless callbackFlag is false, then delete the record or, for IMPORTANT tasks, only
 * update its status. A DeleteServerRecodeTask thread then commits or cancels the server resource;
 * for uploads that thread also waits for the server's result and reports the final outcome.
 */
package com.lorretec.easymi.engine.modal.transfer.task;

import Ice.ConnectionLostException;
import Ice.TimeoutException;

import KK.CreateResDownTaskRequest;
import KK.CreateResDownTaskResponse;
import KK.CreateResDownTaskResponseHolder;
import KK.CreateResUpTaskRequest;
import KK.CreateResUpTaskResponse;
import KK.CreateResUpTaskResponseHolder;
import KK.DownResRequest;
import KK.DownResResponse;
import KK.DownResResponseHolder;
import KK.EEndType;
import KK.EFileType;
import KK.EndResDownTaskRequest;
import KK.EndResDownTaskResponse;
import KK.EndResDownTaskResponseHolder;
import KK.EndResUpTaskRequest;
import KK.EndResUpTaskResponse;
import KK.EndResUpTaskResponseHolder;
import KK.KKException;
import KK.ResourceTransferPrx;
import KK.ResourceTransferResult;
import KK.UpResRequest;
import KK.UpResResponse;
import KK.UpResResponseHolder;

import android.text.TextUtils;

import com.lorretec.common.config.Config;
import com.lorretec.common.log.Log;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.FileTaskInfo;
import com.lorretec.easymi.engine.interfaceLayer.bean.user.User;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.device.DeviceManager;
import com.lorretec.easymi.engine.modal.transfer.TransferDAO;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.transfer.taskpool.FileTaskPool;
import com.lorretec.easymi.engine.modal.user.UserManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * FileTask 文件任务
 */
public class FileTask extends BaseTask {
    public static final String TAG = "Engine.FileTask";

    /**
     * 任务执行类型
     * 如果任务类型不是 IMPORTANT，则会在完成或失败后删除此任务；
     * 否则只修改任务状态，而不删除记录
     */
    private FileTaskInfo.ExecuteTaskType execTaskfType = FileTaskInfo.ExecuteTaskType.STANDARD;

    /**
     * 回调标志，为false时不再回调
     */
    private volatile boolean callbackFlag = true;
    /**
     * For downloads this is the temp file being written, and for uploads it is the source file.
     * Only a download's file is deleted on stop or error (see doDeleteCurrentFile).
     */
    private String temp_save_path = "";
    /**
     * Copied from the task info at the start of doTask and used as the key for every TransferDAO
     * update; the inner commit thread reads it through FileTask.this.taskId.
     */
    private String taskId = "";

    /**
     * doTask overwrites this from info.getFileTaskType() when it starts, so a value set here only
     * lasts until the next run.
     */
    public void setTaskType(FileTaskInfo.ExecuteTaskType execTaskfType) {
        this.execTaskfType = execTaskfType;
    }

    /**
     * taskType is copied from the info, and doTask branches on it: 0 downloads, 1 uploads. The
     * callback may be null, and every callback use checks for that.
     */
    public FileTask(FileTaskPool pool, FileTaskInfo fileInfo, TransferCallBack cb) {
        this.taskType = fileInfo.getTaskType();
        this.taskPool = pool;
        this.taskInfo = fileInfo;
        this.callBack = cb;
        communicatorManager = CommunicatorManager.getInstance();
        transferDAO = TransferDAO.getInstance();
    }

    /**
     * With no callback, progress and outcomes are only recorded through TransferDAO and the task
     * pool.
     */
    public FileTask(FileTaskPool taskPool, FileTaskInfo taskInfo) {
        this(taskPool, taskInfo, null);
    }

    /**
     * 设置回调标志，为false时不再回调
     *
     * @param flag
     */
    public void setCallbackFlag(boolean flag) {
        // The field is volatile so another thread can silence callbacks while doTask or the commit
        // thread is running; each callback site checks it just before calling.
        this.callbackFlag = flag;
    }

    @Override
    public void doTask() {
        super.doTask();

        //获取包大小
        int packSize = Config.getInstance().getMoudle("Engine").getIntItem("transfer.filePackageSize", -1);
        // The config item defaults to -1, so a missing or non-positive value keeps the current
        // PACKAGE_SIZE.
        if (packSize > 0) {
            PACKAGE_SIZE = packSize;
        }

        // The transfer loop runs only while this stays true; every pause path sets it back to
        // false before returning.
        executeFlag = true;
        FileTaskInfo info = (FileTaskInfo) taskInfo;
        Log.info(TAG, "doTask() packSize>>" + PACKAGE_SIZE);
        // Stays null when the task type is neither 0 nor 1, which is why closeRaf accepts null.
        RandomAccessFile raf = null;
        // Reloaded from the info, so the delete helpers below decide from the task's stored
        // execution type and not from setTaskType.
        execTaskfType = info.getFileTaskType();
        taskId = info.getTaskId();

        //if UPLOAD task with end_flag =1 should never be executed
        int server_end_flag = transferDAO.getFileTaskServerEndflag(taskId);
        // The upload finish path sets this server end flag to 1 after the last byte is sent, so a
        // re-run stops here instead of uploading again while the commit thread finishes.
        if (server_end_flag == 1) {
            return;
        }

        // Example: save path "/sdcard/app/a.png" gives tmpName "a.png" and temp path
        // "/sdcard/app/temp_a.png"; without any "/", lastIndexOf returns -1 and the temp path
        // becomes "temp_" plus the whole name.
        String tmpName = info.getSave_path().substring(info.getSave_path().lastIndexOf("/") + 1);
        temp_save_path = info.getSave_path().substring(0, info.getSave_path().lastIndexOf("/") + 1) + "temp_" + tmpName;
        Log.info(TAG, "doTask()" + "temp_save_path>>" + temp_save_path);
        if (info.getTaskType() == 0) {
            //目的地
            Log.debug(TAG, "create randomAcesseFile");
            String path = temp_save_path;
            // Drops the file name so createDirs builds each missing directory level above the temp
            // file.
            path = path.substring(0, path.lastIndexOf("/"));
            createDirs(path);
            File file = new File(temp_save_path);
            try {
                // Mode "rw" creates the file if it is missing and keeps existing bytes, so a
                // resumed download writes into the same temp file at its saved offset.
                raf = new RandomAccessFile(file, "rw");
            } catch (FileNotFoundException e) {
                Log.debug(TAG, "create raf failed....");
                e.printStackTrace();
                // raf is still null at this point; closeRaf ignores null.
                closeRaf(raf);
                doDeleteTaskWhenError(callBack, info.getTaskId(), -2, "create file failed.");
                return;
            }
        } else if (info.getTaskType() == 1) {
            FileInputStream fis = null;
            boolean fisOpened = false;
            ByteArrayOutputStream baos = null;
            boolean baosOpened = false;
            try {
                // Uploads read the source file in place, so temp_save_path is reset to the real
                // path, which doDeleteCurrentFile leaves in place.
                temp_save_path = info.getSave_path();
                File file = new File(temp_save_path);
                // The size stored when the task was created must equal the file's current length;
                // if the file has changed, the task fails with -4 instead of sending different
                // content.
                if (info.getSize() != file.length()) {
                    Log.debug(TAG, "the length of the upload file has changed , task will be delete !");
                    doDeleteTaskWhenError(callBack, info.getTaskId(), -4, "content of download url has changed.");
                    return;
                }
                // Opened read-only; the loop seeks to each package start before reading.
                raf = new RandomAccessFile(file, "r");
            } catch (Exception e1) {
                Log.error(TAG, "read content from File failed..", e1);
                doDeleteTaskWhenError(callBack, info.getTaskId(), -2, "read file failed.");
                return;
            } finally {
                try {
                    if (fisOpened) {
                        fis.close();
                    }
                    if (baosOpened) {
                        baos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        //get a proxy from communicator
        ResourceTransferPrx transferPrx = (ResourceTransferPrx) communicatorManager.getDataIceProxy("KK.ResourceTransfer.ID");
        // A null proxy skips resource creation entirely and goes to the pause-or-fail branch at
        // the end of this block.
        if (null != transferPrx) {
            // An empty resource id means the server resource was never created; a resumed task
            // that already has one skips straight to the transfer loop.
            if (info.getResourceId().equals("")) {
                try {
                    if (info.getTaskType() == 0) {
                        CreateResDownTaskRequest d_request = new CreateResDownTaskRequest();
                        CreateResDownTaskResponseHolder d_holder = new CreateResDownTaskResponseHolder();
                        // A non-numeric app id throws NumberFormatException, which the generic
                        // catch below turns into error -9.
                        d_request.appID = Integer.parseInt(info.getAppId());
                        d_request.uri = info.getUrl();
                        d_request.deviceID = DeviceManager.getInstance().getDeviceID();
                        d_request.userID = UserManager.getInstance().getCurrUserID();
                        d_request.userVoucher = UserManager.getInstance().getUserVoucher();
                        // The cookie is sent as Ice request context under the key "Cookie", and
                        // only when it is non-empty.
                        Map<String, String> context = new HashMap<String, String>();
                        String cookie = info.getCookie();
                        if (!TextUtils.isEmpty(cookie)) {
                            context.put("Cookie", cookie);
                        }
                        transferPrx.createResDownTask(d_request, d_holder, context);
                        CreateResDownTaskResponse d_respone = d_holder.value;
                        // retCode 0 only gives a resource id; the size and the server's own result
                        // come separately through TransferManager, keyed by that id.
                        if (d_respone.retCode == 0) {
                            //任务创建成功
                            String resourceID = String.valueOf(d_respone.resourceID);
                            //获取等待锁
                            Object objLock = TransferManager.getInstance().requireTransferTaskLock(resourceID);
                            if (objLock != null) {
                                synchronized (objLock) {
                                    try {
                                        objLock.wait(3 * 60 * 1000);
                                    } catch (InterruptedException e) {
                                        Log.error(TAG, "", e);
                                    }
                                }
                            }

                            ResourceTransferResult serverResult = TransferManager.getInstance().getTransferTaskServerResult(resourceID);
                            // No stored result after the wait is treated as a timeout and fails
                            // the task with -201.
                            if (serverResult == null) {
                                //发生了超时的错误
                                closeRaf(raf);
                                doDeleteTaskWhenError(callBack, info.getTaskId(), -201, "SERVER_RESULT_TIMEOUT.");
                                doDeleteCurrentFile(temp_save_path);
                                return;

                            }
                            // A non-zero server result is mapped through
                            // checkIsCanNotDownloadErrorCode, and the mapped code is reported to
                            // the callback.
                            if (serverResult.result != 0) {
                                closeRaf(raf);
                                doDeleteTaskWhenError(callBack, info.getTaskId(), TransferManager.checkIsCanNotDownloadErrorCode(serverResult.result), "ice server error.");
                                doDeleteCurrentFile(temp_save_path);
                                return;
                            }
                            //获取大小
                            int totalBytes = serverResult.totalBytes;
                            // An empty target fails with -202; the size must be positive anyway
                            // for the loop's completion check to apply.
                            if (totalBytes == 0) {
                                closeRaf(raf);
                                doDeleteTaskWhenError(callBack, info.getTaskId(), -202, "DOWNLOAD_TARGET_IS_EMPTY.");
                                doDeleteCurrentFile(temp_save_path);
                                return;
                            }

                            // Writes status 1, the same value the loop records after each package.
                            transferDAO.updateTaskResult(this.taskId, 0);

                            // Resource id and size are stored both in memory and in the database,
                            // so a later run takes the resumed path at the resource-id check.
                            info.setResourceId(resourceID);
                            info.setSize(totalBytes);
                            transferDAO.updateFileTaskSizeAndResourceId(info.getTaskId(), totalBytes, resourceID);
                        } else {
                            closeRaf(raf);
                            doDeleteTaskWhenError(callBack, info.getTaskId(), d_respone.retCode, "ice server error.");
                            doDeleteCurrentFile(temp_save_path);
                            return;
                        }
                    } else if (info.getTaskType() == 1) {
                        // The upload size is the file length just checked against the stored size;
                        // the server's result for uploads is awaited only after the commit in
                        // DeleteServerRecodeTask.
                        CreateResUpTaskRequest u_request = new CreateResUpTaskRequest();
                        CreateResUpTaskResponseHolder u_holder = new CreateResUpTaskResponseHolder();
                        u_request.appID = Integer.parseInt(info.getAppId());
                        u_request.totalBytes = info.getSize();
                        u_request.deviceID = DeviceManager.getInstance().getDeviceID();
                        u_request.userID = UserManager.getInstance().getCurrUserID();
                        u_request.userVoucher = UserManager.getInstance().getUserVoucher();
                        u_request.fileSaveType = EFileType.Temp;
                        transferPrx.createResUpTask(u_request, u_holder);
                        CreateResUpTaskResponse u_respone = u_holder.value;
                        if (u_respone.retCode == 0) {
                            transferDAO.updateTaskResult(this.taskId, 0);

                            String resourceID = String.valueOf(u_respone.resourceID);
                            info.setResourceId(resourceID);
                            transferDAO.updateFileTaskSizeAndResourceId(info.getTaskId(), info.getSize(), resourceID);
                        } else {
                            Log.debug(TAG, "update task get resID retcode is not 0 , the value is " + u_respone.retCode);
                            closeRaf(raf);
                            doDeleteTaskWhenError(callBack, info.getTaskId(), u_respone.retCode, "ice server error.");
                            // For uploads doDeleteCurrentFile does nothing, so the user's source
                            // file is kept.
                            doDeleteCurrentFile(temp_save_path);
                            return;
                        }
                    } else {
                        // Neither file branch ran for this task type, so there is no raf to close.
                        doDeleteTaskWhenError(callBack, info.getTaskId(), -2, "");
                        doDeleteCurrentFile(temp_save_path);
                        return;
                    }

                } catch (KKException e) {
                    // The outcome depends on the data connection state. UN_CONNECT pauses the task
                    // with status 3 and keeps the record so it can resume. CONNECT treats the
                    // exception as a server failure: the task is deleted and a Cancel is sent for
                    // the server resource.
                    if (CommunicatorManager.getInstance().getDataConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
                        Log.debug(TAG, "easyMi Exception <<pause>> the task ~");
                        e.printStackTrace();
                        //设置暂停的标志
                        executeFlag = false;
                        closeRaf(raf);
                        transferDAO.updateTaskResult(taskId, 3);
                        return;
                    } else if (CommunicatorManager.getInstance().getDataConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {
                        //删除
                        Log.debug(TAG, "easyMi Exception <<delete>> the task ~");
                        e.printStackTrace();
                        closeRaf(raf);
                        doDeleteTaskWhenError(callBack, info.getTaskId(), -3, e.getMessage());
                        doDeleteCurrentFile(temp_save_path);
                        DeleteServerRecodeTask deleTask = new DeleteServerRecodeTask(info, false);
                        deleTask.start();
                        return;
                    }
                } catch (Exception e) {
                    //真实传输阶段创建任务发生了未知异常
                    Log.error(TAG, "Other error occured when get resourceID");
                    e.printStackTrace();
                    closeRaf(raf);
                    doDeleteTaskWhenError(callBack, info.getTaskId(), -9, "other exception occured when get resourceID");
                    doDeleteCurrentFile(temp_save_path);

                    //网络未断开报的超时异常，要尝试断开
                    if ((e instanceof TimeoutException || e instanceof ConnectionLostException)) {
                        CommunicatorManager.getInstance().notifyCommToServerFailed();
                    }
                    return;
                }//catch
            }
            // Also reached after a successful creation, on the way into the transfer loop.
            Log.debug(TAG, "the task already has a resourceID !");
        } else {
            // Without a proxy, IMMIDIATE tasks fail at once with -9; other types are parked with
            // status 3 and executeFlag false so a later doTask can resume them.
            Log.debug(TAG, "ice proxy is null, the task will be paused");
            closeRaf(raf);
            if (execTaskfType == FileTaskInfo.ExecuteTaskType.IMMIDIATE) {
                doDeleteTaskWhenError(callBack, info.getTaskId(), -9, "ice server error.");
                doDeleteCurrentFile(temp_save_path);
            } else {
                transferDAO.updateTaskResult(taskId, 3);
                executeFlag = false;
            }
            return;
        }//else

        //transfer
        while (executeFlag) {
            //任务状态修改
            FileTaskInfo.TranferUserAction userAction = transferDAO.getUserAction(info.getTaskId());
            // The user action is read from the database before every package, so a pause or stop
            // requested elsewhere takes effect between packages, never in the middle of a request.
            if (userAction == FileTaskInfo.TranferUserAction.PAUSE) {
                Log.debug(TAG, "user action Pause!");
                // Status 2 is written and the temp file is kept, so a resumed run continues from
                // the saved finish_part.
                transferDAO.updateTaskResult(taskId, 2);
                if (callbackFlag && callBack != null) {
                    callBack.onPause(info.getTaskId());
                }
                closeRaf(raf);
                executeFlag = false;
                return;
            } else if (userAction == FileTaskInfo.TranferUserAction.STOP) {
                Log.debug(TAG, "user action STOP!");
                closeRaf(raf);
                // Stop deletes the record even for IMPORTANT tasks, removes a download's temp file
                // and sends Cancel for the server resource.
                doDeleteTaskWhenStop(callBack, info.getTaskId());
                doDeleteCurrentFile(temp_save_path);
                DeleteServerRecodeTask deleTask = new DeleteServerRecodeTask(info, false);
                deleTask.start();
                return;
            }
            //校验传输是否结束
            if (info.getSize() > 0 && info.getFinish_part() >= info.getSize()) {
                //更新已经传输完成的状态
                transferDAO.updateFileTaskFinishPart(taskId, info.getSize());
                // Reached when a saved finish_part already covers the whole size; the task is
                // reported finished and the thread below sends Commit.
                doDeleteTask(callBack, info.getTaskId(), temp_save_path);
                //删除服务器资源
                DeleteServerRecodeTask deleTask = new DeleteServerRecodeTask(info, true);
                deleTask.start();
                return;
            }

            //传输阶段校验
            if (UserManager.getInstance().getUserState() != User.UserState.ONLINE_LOGIN ||
                    CommunicatorManager.getInstance().getCmdConnectState() != CommunicatorManagerInterface.ConnState.CONNECT) {
                // Before each package the user must be logged in online and the command connection
                // must be up; otherwise IMMIDIATE tasks fail with -1 and the rest pause with
                // status 3.
                closeRaf(raf);
                if (execTaskfType == FileTaskInfo.ExecuteTaskType.IMMIDIATE) {
                    doDeleteTaskWhenError(callBack, info.getTaskId(), -1, "no connection!");
                    doDeleteCurrentFile(temp_save_path);
                } else {
                    executeFlag = false;
                    transferDAO.updateTaskResult(taskId, 3);
                }
                return;
            }

            try {
                //重新请求 避免网络闪断ice驻留为死连接
                transferPrx = (ResourceTransferPrx) communicatorManager.getDataIceProxy("KK.ResourceTransfer.ID");
                // The proxy is fetched again for each package; a null result pauses the task with
                // status 3, whatever its execution type.
                if (transferPrx == null) {
                    //连接已经断开 转入暂停态
                    closeRaf(raf);
                    executeFlag = false;
                    transferDAO.updateTaskResult(taskId, 3);
                    return;
                }

                if (info.getTaskType() == 0) {
                    //down
                    DownResRequest request = new DownResRequest();
                    DownResResponseHolder holder = new DownResResponseHolder();
                    request.appID = Integer.parseInt(info.getAppId());
                    request.deviceID = DeviceManager.getInstance().getDeviceID();
                    request.userID = UserManager.getInstance().getCurrUserID();
                    request.userVoucher = UserManager.getInstance().getUserVoucher();
                    request.resourceID = Integer.parseInt(info.getResourceId());
                    // finish_part holds the index of the last byte received, so the next request
                    // starts one past it. Example with PACKAGE_SIZE 1000: the first request asks
                    // for 0..1001; if the server returns endBytes 1001, the next asks for
                    // 1002..2003.
                    request.startBytes = info.getFinish_part() == 0 ? 0 : info.getFinish_part() + 1;
                    request.endBytes = info.getFinish_part() + 1 + PACKAGE_SIZE;
                    Log.debug(TAG, "request start>" + request.startBytes);
                    Log.debug(TAG, "request end>" + request.endBytes);
                    Log.debug(TAG, "resourceID>" + request.resourceID);

                    transferPrx.downRes(request, holder);
                    DownResResponse response = holder.value;
                    if (response.retCode == 0) {
                        int retEnd = holder.value.endBytes;
                        Log.debug(TAG, "resopnec endBytes>" + retEnd);
                        // Seeks to the same start offset as the request, so each package lands at
                        // its own position in the temp file.
                        raf.seek(info.getFinish_part() == 0 ? 0 : info.getFinish_part() + 1);
                        raf.write(holder.value.content);
                        // Example: endBytes 4999 of a 10000-byte size gives 0.4999, reported as 49
                        // after the int cast of progress * 100.
                        float endBytesValue = holder.value.endBytes;
                        float progress = endBytesValue / info.getSize();
                        if (callbackFlag && callBack != null) {
                            Log.debug(TAG, "finish part>" + progress);
                            callBack.onProgress(info.getTaskId(), (int) (progress * 100));
                        }
                        //将进度状态设为1
                        transferDAO.updateTaskResult(taskId, 1);
                        // endBytes is an inclusive index, so the last byte of a 10000-byte
                        // resource is 9999, hence the comparison with size - 1.
                        if (retEnd >= (info.getSize() - 1)) {
                            //finish
                            Log.debug(TAG, "finish !!");
                            // The raf is closed before the temp file is renamed to the real save
                            // path, and onFinish receives that final path.
                            closeRaf(raf);
                            File file = new File(temp_save_path);
                            file.renameTo(new File(info.getSave_path()));
                            transferDAO.updateFileTaskFinishPart(taskId, info.getSize());
                            doDeleteTask(callBack, info.getTaskId(), info.getSave_path());
                            DeleteServerRecodeTask deleTask = new DeleteServerRecodeTask(info, true);
                            deleTask.start();
                            return;
                        } else {
                            info.setFinish_part(retEnd);
                            transferDAO.updateFileTaskFinishPart(info.getTaskId(), retEnd);
                        }
                    } else if (response.retCode != 0 && CommunicatorManager.getInstance().getDataConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {
                        Log.debug(TAG, "download retcode is not 0 ,the value is " + response.retCode);
                        doDeleteTaskWhenError(callBack, info.getTaskId(), response.retCode, "ice server error.");
                        doDeleteCurrentFile(temp_save_path);
                        DeleteServerRecodeTask finishTask = new DeleteServerRecodeTask(info, false);
                        closeRaf(raf);
                        finishTask.start();
                        return;
                    }
                } else {
                    //up
                    UpResRequest request = new UpResRequest();
                    UpResResponseHolder holder = new UpResResponseHolder();
                    request.appID = Integer.parseInt(info.getAppId());
                    request.userID = UserManager.getInstance().getCurrUserID();
                    request.deviceID = DeviceManager.getInstance().getDeviceID();
                    request.userVoucher = UserManager.getInstance().getUserVoucher();
                    request.resourceID = Integer.parseInt(info.getResourceId());
                    // Upload ranges are inclusive. Example with size 2500 and PACKAGE_SIZE 1000:
                    // the first package is 0..999 (1000 bytes); the second is 1000..1999; the
                    // third is trimmed to 2000..2499 (500 bytes) because 2998 + 1 is at least
                    // 2500.
                    request.endBytes = info.getFinish_part() + PACKAGE_SIZE - 1;
                    byte[] buff;
                    // finish_part 0 means nothing has been sent; the raf was just opened at
                    // position 0, so the first read needs no seek.
                    if (info.getFinish_part() == 0) {
                        request.startBytes = 0;
                        // A file smaller than one package goes in a single request covering
                        // 0..size-1.
                        if (info.getSize() < PACKAGE_SIZE) {
                            request.endBytes = info.getSize() - 1;
                            buff = new byte[info.getSize()];
                            raf.read(buff);
                        } else {
                            request.endBytes = info.getFinish_part() + PACKAGE_SIZE - 1;
                            buff = new byte[PACKAGE_SIZE];
                            raf.read(buff);
                        }
                    } else {
                        //这判断和down不同，因为endbyte的值最后要为raf.length()-1
                        if (request.endBytes + 1 >= raf.length()) {
                            request.startBytes = info.getFinish_part() + 1;
                            request.endBytes = (int) raf.length() - 1;
                            buff = new byte[(int) raf.length() - request.startBytes];
                            raf.seek(request.startBytes);
                            raf.read(buff);
                        } else {
                            request.startBytes = info.getFinish_part() + 1;
                            request.endBytes = info.getFinish_part() + PACKAGE_SIZE;
                            buff = new byte[PACKAGE_SIZE];
                            raf.seek(request.startBytes);
                            raf.read(buff);
                        }
                    }
                    request.content = buff;
                    Log.debug(TAG, "update request start>" + request.startBytes);
                    Log.debug(TAG, "update request end>" + request.endBytes);
                    Log.debug(TAG, "update resourceID>" + request.resourceID);
                    Log.debug(TAG, buff.length + "");

                    transferPrx.uploadRes(request, holder);
                    UpResResponse response = holder.value;
                    if (response.retCode == 0) {
                        // The upload response's fields are not used here, so progress is computed
                        // from the requested end index.
                        float endBytesValue = request.endBytes;
                        float progress = endBytesValue / info.getSize();
                        if (callbackFlag && callBack != null) {
                            callBack.onProgress(info.getTaskId(), (int) (progress * 100));
                        }
                        //将进度状态设为1
                        transferDAO.updateTaskResult(taskId, 1);

                        //finish
                        if (request.endBytes >= (info.getSize() - 1)) {
                            raf.close();
                            transferDAO.updateFileTaskFinishPart(taskId, info.getSize());
                            transferDAO.updateTaskResult(taskId, 4);
                            transferDAO.changeFileTaskServerEndFlag(taskId, 1);

                            DeleteServerRecodeTask deleTask = new DeleteServerRecodeTask(info, true);
                            deleTask.start();
                            return;
                        } else {
                            info.setFinish_part(request.endBytes);
                            transferDAO.updateFileTaskFinishPart(info.getTaskId(), request.endBytes);
                        }
                    } else if (response.retCode != 0 && CommunicatorManager.getInstance().getDataConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {
                        Log.debug(TAG, "upload retcode is not 0 ,the value is " + response.retCode);
                        closeRaf(raf);
                        doDeleteTaskWhenError(callBack, info.getTaskId(), response.retCode, "ice server error.");
                        DeleteServerRecodeTask finishTask = new DeleteServerRecodeTask(info, false);
                        finishTask.start();
                        return;
                    }
                }
            } catch (KKException e) {
                Log.error(TAG, "easyMI Exception ", e);
                if (CommunicatorManager.getInstance().getDataConnectState() == CommunicatorManagerInterface.ConnState.UN_CONNECT) {
                    Log.error(TAG, "Easymi Exception when data trans <<pause>> task ~");
                    e.printStackTrace();
                    closeRaf(raf);
                    if (execTaskfType == FileTaskInfo.ExecuteTaskType.IMMIDIATE) {
                        doDeleteTaskWhenError(callBack, info.getTaskId(), -1, "no connection!");
                        doDeleteCurrentFile(temp_save_path);
                    } else {
                        transferDAO.updateTaskResult(taskId, 3);
                        executeFlag = false;
                    }
                    return;
                } else if (CommunicatorManager.getInstance().getDataConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {
                    Log.error(TAG, "Easymi Exception when data trans <<delete>> task ~");
                    e.printStackTrace();
                    doDeleteTaskWhenError(callBack, info.getTaskId(), -3, e.getMessage());
                    doDeleteCurrentFile(temp_save_path);
                    DeleteServerRecodeTask deleTask = new DeleteServerRecodeTask(info, false);
                    closeRaf(raf);
                    deleTask.start();
                    return;
                }
            } catch (Exception e) {
                //不明原因异常
                Log.error(TAG, "other exception when data trans", e);
                closeRaf(raf);
                //网络未断开报的超时异常，要尝试断开，重连
                if ((e instanceof TimeoutException || e instanceof ConnectionLostException)) {
                    CommunicatorManager.getInstance().notifyCommToServerFailed();
                }
                //暂停任务，待外部发送继续命令
                executeFlag = false;
                if (callbackFlag && callBack != null) {
                    callBack.onPause(info.getTaskId());
                }
                transferDAO.updateTaskResult(taskId, 3);
            }
        }
    }


    /**
     * 删除完成了的任务----在任务列表内与数据库内
     *
     * @param callBack
     * @param taskId
     * @param temp_save_path
     */
    @Override
    public void doDeleteTask(TransferCallBack callBack, String taskId, String temp_save_path) {
        Log.info(TAG, "doDeleteTask()");
        // The callback fires before the record changes; in the commit thread, path is the server's
        // uri rather than a local file.
        if (callbackFlag && callBack != null) {
            callBack.onFinish(taskId, temp_save_path);
        }
        // Non-IMPORTANT tasks are removed from the database and the pool. IMPORTANT tasks are
        // kept: status 2 when offline or with no user, 4 when online with the data connection up;
        // any other combination leaves the status unchanged.
        if (execTaskfType != FileTaskInfo.ExecuteTaskType.IMPORTANT) {
            //删除数据库索引
            transferDAO.deleteFileTask(taskId);
            //删除任务列表
            taskPool.getTaskList().remove(this);
        } else {
            //如果处于离线登陆或匿名登陆，则保存成 暂停状态
            User.UserState state = UserManager.getInstance().getUserState();
            if (state == User.UserState.OFFLINE_LOGIN || state == User.UserState.NO_USER) {
                transferDAO.updateTaskResult(taskId, 2);
            }
            //如果是在线登陆与数据连接都存在，那么保存成 完成状态
            else if (state == User.UserState.ONLINE_LOGIN && CommunicatorManager.getInstance().getDataConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {
                transferDAO.updateTaskResult(taskId, 4);
            }
        }
    }


    /**
     * 错误数据 -- 数据库与执行队列中
     *
     * @param cb
     * @param taskId
     * @param errCode
     * @param errMsg
     */
    @Override
    public void doDeleteTaskWhenError(TransferCallBack cb, String taskId, int errCode, String errMsg) {
        // IMPORTANT tasks keep their record with status 3 so they can be run again; all other
        // types are deleted after onFailed.
        Log.info(TAG, "doDeleteTaskWhenError errorCode >> " + errCode + " errMSg >> " + errMsg);
        if (callbackFlag && cb != null) {
            cb.onFailed(taskId, errCode, errMsg);
        }
        if (execTaskfType != FileTaskInfo.ExecuteTaskType.IMPORTANT) {
            //删除数据库索引
            transferDAO.deleteFileTask(taskId);
            //删除任务列表
            taskPool.getTaskList().remove(this);
        } else {
            //在线，离线，新登陆状态，都需要更新数据库的状态标志
            transferDAO.updateTaskResult(taskId, 3);
        }
    }

    /**
     * An upload reads the user's own file in place: only a download's temp file is deleted.
     */
    @Override
    public void doDeleteCurrentFile(String path) {
        // Only downloads (taskType 0) pass the path on to the base deletion; an upload's path is
        // the user's source file.
        if (taskType == 0) {
            super.doDeleteCurrentFile(path);
        }
    }

    /**
     * 关闭randomAcessFile
     */
    private void closeRaf(RandomAccessFile raf) {
        // Accepts a null raf and only prints an IOException, so the failure paths can call it
        // without their own try blocks.
        try {
            if (raf != null)
                raf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除停止情况下的任务：在数据库查询索引项并删除数据，并从执行中剔除任务
     *
     * @param callBack
     * @param taskId
     */
    public void doDeleteTaskWhenStop(TransferCallBack callBack, String taskId) {
        // Unlike the other two outcome helpers, this ignores the execution type and always deletes
        // the record and the pool entry.
        Log.info(TAG, "doDeleteTask(" + taskId + ")");

        if (callbackFlag && callBack != null) {
            callBack.onStop(taskId);
        }
        //删除数据库索引
        transferDAO.deleteFileTask(taskId);
        //删除任务列表
        taskPool.getTaskList().remove(this);
    }


    /**
     * 迭代创建目录树
     *
     * @param path
     */
    private void createDirs(String path) {
        // Example: "/sdcard/app/sub" starts from "/sdcard/" without creating it, then creates
        // "/sdcard/app/" and "/sdcard/app/sub/" if they are missing. The path needs at least one
        // non-empty segment, or nextToken throws NoSuchElementException.
        StringTokenizer st = new StringTokenizer(path, "/");
        String segment = (path.startsWith("/") ? "/" : "") + st.nextToken() + "/";
        String dirPath = segment;
        while (st.hasMoreTokens()) {
            segment = st.nextToken() + "/";
            dirPath += segment;
            File inbox = new File(dirPath);
            if (!inbox.exists())
                inbox.mkdir();
        }
    }

    /**
     * 通知服务端结束资源任务（提交或取消）
     * 调用失败时，在失败次数内重试
     */
    class DeleteServerRecodeTask extends Thread {
        /**
         * flag keeps run() looping; error_count is one counter shared by server error retries and
         * exception retries; isFinish selects Commit over Cancel.
         */
        boolean flag = true;
        int error_count = 0;
        FileTaskInfo info = null;
        boolean isFinish = true;

        public DeleteServerRecodeTask(FileTaskInfo info, boolean isFinish) {
            this.info = info;
            this.isFinish = isFinish;
        }

        @Override
        public void run() {
            Log.info(TAG, "DeleteServerRecodeTask.run()," + "thread is " + this.getId());
            // While the proxy is null, the thread sleeps 5 s and retries without counting, so it
            // keeps waiting as long as no proxy is available.
            while (flag) {
                //send data,if success flag=false，else repeat the transfer
                try {
                    //get a proxy from communicator
                    ResourceTransferPrx transferPrx = (ResourceTransferPrx) communicatorManager.getDataIceProxy("KK.ResourceTransfer.ID");
                    if (null != transferPrx) {
                        //download task
                        if (info.getTaskType() == 0) {
                            EndResDownTaskRequest reqMsg_d = new EndResDownTaskRequest();
                            EndResDownTaskResponseHolder holder_d = new EndResDownTaskResponseHolder();

                            // Downloads send Commit after a finished transfer and Cancel after a
                            // stop or failure; outcomes were already reported in doTask, so only
                            // retries matter here.
                            reqMsg_d.action = isFinish ? EEndType.Commit : EEndType.Cancel;
                            reqMsg_d.appID = Integer.parseInt(info.getAppId());
                            reqMsg_d.resourceID = Integer.parseInt(info.getResourceId());
                            reqMsg_d.userID = UserManager.getInstance().getCurrUserID();
                            reqMsg_d.userVoucher = UserManager.getInstance().getUserVoucher();
                            reqMsg_d.deviceID = DeviceManager.getInstance().getDeviceID();

                            transferPrx.endResDownTask(reqMsg_d, holder_d);

                            EndResDownTaskResponse response_d = holder_d.value;
                            if (response_d.retCode == 0) {
                                Log.debug(TAG, "delete download resource from SCServer successed!");
                                Log.debug(TAG, "taskID is >>" + info.getTaskId());
                                flag = false;//case the task finished
                            } else {
                                // Counts 0, 1 and 2 each allow an immediate retry, so there are at
                                // most four attempts; the download path does not sleep between
                                // them.
                                if (error_count <= 2) {
                                    this.error_count++;
                                    continue;
                                } else {
                                    flag = false;//失败时，在服务器上遗留了无效的数据
                                }
                            }


                        } else {

                            //upload task
                            EndResUpTaskRequest request_u = new EndResUpTaskRequest();
                            EndResUpTaskResponseHolder holder_u = new EndResUpTaskResponseHolder();
                            //can be cancel or commit
                            request_u.action = isFinish ? EEndType.Commit : EEndType.Cancel;
                            request_u.appID = Integer.parseInt(info.getAppId());
                            request_u.deviceID = DeviceManager.getInstance().getDeviceID();
                            request_u.resourceID = Integer.parseInt(info.getResourceId());
                            request_u.userID = UserManager.getInstance().getCurrUserID();
                            request_u.userVoucher = UserManager.getInstance().getUserVoucher();
                            request_u.uri = info.getUrl();

                            transferPrx.endResUpTask(request_u, holder_u);
                            EndResUpTaskResponse response = holder_u.value;
                            Log.debug(TAG, "fucking return code is >>" + response.retCode);

                            if (response.retCode == 0) {

                                // After a successful commit the thread waits up to 180000 ms on
                                // the resource's lock, as doTask does for downloads, and then
                                // reports finish or failure from the stored server result.
                                Log.debug(TAG, "waiting for server tran result");
                                String resourceID = String.valueOf(info.getResourceId());
                                //获取等待锁
                                Object objLock = TransferManager.getInstance().requireTransferTaskLock(resourceID);
                                if (objLock != null) {
                                    synchronized (objLock) {
                                        try {
                                            objLock.wait(3 * 60 * 1000);
                                        } catch (InterruptedException e) {
                                            Log.error(TAG, "", e);
                                        }
                                    }
                                }

                                ResourceTransferResult result = TransferManager.getInstance().getTransferTaskServerResult(resourceID);
                                if (result == null) {
                                    // No result after the wait counts as a timeout, using the same
                                    // code -201 as the download path.
                                    doDeleteTaskWhenError(callBack, FileTask.this.taskId, -201, "server tran failed!");
                                    flag = false;
                                } else {
                                    if (result.result != 0) {
                                        doDeleteTaskWhenError(callBack, FileTask.this.taskId, result.result, "server tran failed!");
                                        flag = false;
                                    } else {
                                        // Finish is reported with the server's uri from the
                                        // result, not with a local path.
                                        doDeleteTask(callBack, FileTask.this.taskId, result.uri);
                                        flag = false;//上传的引用到此结束
                                    }
                                }
                                flag = false;//case the task finished
                            } else {
                                if (error_count <= 2) {
                                    // An upload commit rejected by the server is retried after 3
                                    // s; after the retries run out, the task fails with -3 and no
                                    // Cancel is sent.
                                    sleep(3 * 1000);
                                    this.error_count++;
                                    continue;
                                } else {
                                    doDeleteTaskWhenError(callBack, info.getTaskId(), -3, "error when trans real data from SCService to target IP");
                                    flag = false;//失败时，在服务器上遗留了无效的资源
                                    Log.debug(TAG, "failed taskID is >>" + info.getTaskId());
                                }
                            }//del server record failed
                        }//upload task
                    } else {
                        sleep(5 * 1000);
                        continue;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Exceptions allow counts 0 to 3, so exception-only failures give at most five
                    // attempts, 3 s apart. When the thread gives up, only a committing upload
                    // reports failure, because every other case already reported its outcome
                    // before the thread started.
                    if (error_count <= 3) {
                        this.error_count++;
                        try {
                            sleep(3 * 1000);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        continue;
                    } else {
                        if (info.getTaskType() != 0 && isFinish) {
                            doDeleteTaskWhenError(callBack, info.getTaskId(), -3, "error when commit upload task");
                        }
                        flag = false;
                    }
                }
            }
        }


    }
}
