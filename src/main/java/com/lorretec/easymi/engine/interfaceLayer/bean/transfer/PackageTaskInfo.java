package com.lorretec.easymi.engine.interfaceLayer.bean.transfer;

import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;

/**
 * 应用包下载任务信息，taskId为 appId_version
 */
public class PackageTaskInfo implements ITaskInfo {
    private String taskId;
    private String appId;
    private String version;
    private int taskType;// 1 平台应用包（zip），其它为本地应用包（apk）
    private int size;
    private int finish_part;
    private long add_time;
    private TransferManagerInterface.NetType netType;
    private FileTaskInfo.TranferUserAction user_action;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getFinish_part() {
        return finish_part;
    }

    public void setFinish_part(int finish_part) {
        this.finish_part = finish_part;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public TransferManagerInterface.NetType getNetType() {
        return netType;
    }

    public void setNetType(TransferManagerInterface.NetType netType) {
        this.netType = netType;
    }

    public FileTaskInfo.TranferUserAction getUser_action() {
        return user_action;
    }

    public void setUser_action(FileTaskInfo.TranferUserAction user_action) {
        this.user_action = user_action;
    }
}
