package com.lorretec.easymi.engine.modal.transfer.task;

import android.content.Context;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.engine.interfaceLayer.TransferCallBack;
import com.lorretec.easymi.engine.interfaceLayer.bean.transfer.ITaskInfo;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.easymi.engine.modal.transfer.TransferDAO;
import com.lorretec.easymi.engine.modal.transfer.TransferManager;
import com.lorretec.easymi.engine.modal.transfer.taskpool.BaseTaskPool;

import java.io.File;
import java.io.IOException;

/**
 * 传输任务基类。任务由线程池的工作线程从任务池取出后执行doTask；
 * executeFlag为true表示任务已被取出执行，任务池不会再把它交给别的线程。
 */
public abstract class BaseTask {
    public static final String TAG = "Engine.BaseTask";

    protected int taskType;
    protected BaseTaskPool taskPool;
    protected ITaskInfo taskInfo;
    protected TransferCallBack callBack;
    protected CommunicatorManager communicatorManager;
    protected TransferDAO transferDAO;
    protected Context context;
    protected volatile boolean executeFlag = false;
    /** 每次传输的数据包大小（字节） */
    protected int PACKAGE_SIZE = 32 * 1000;

    /**
     * 执行任务前按当前网络类型确定数据包大小，子类先调用它
     */
    public void doTask() {
        Log.info(TAG, "doTask(" + taskInfo.getTaskId() + ")");
        PACKAGE_SIZE = TransferManager.getInstance().getTransferPackageSize();
    }

    /**
     * 任务完成：通知回调并移除任务
     */
    public abstract void doDeleteTask(TransferCallBack callBack, String taskId, String save_path);

    /**
     * 任务出错：通知回调并移除任务
     */
    public abstract void doDeleteTaskWhenError(TransferCallBack callBack, String taskId, int errorCode, String errMsg);

    /**
     * 删除传输中的文件
     */
    public void doDeleteCurrentFile(String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.exists() && !file.delete()) {
            Log.error(TAG, "delete file failed:" + path);
        }
    }

    /**
     * 确保保存文件及其目录存在
     */
    public File checkFile(String path) {
        FileUtil.checkAndCreateDirs(path);
        File file = new File(path);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            Log.error(TAG, "create file failed:" + path, e);
        }
        return file;
    }

    public ITaskInfo getTaskInfo() {
        return taskInfo;
    }

    public TransferCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(TransferCallBack callBack) {
        this.callBack = callBack;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isExecuteFlag() {
        return executeFlag;
    }

    public void setExecuteFlag(boolean executeFlag) {
        this.executeFlag = executeFlag;
    }
}
