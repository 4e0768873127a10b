package com.lorretec.easymi.engine.interfaceLayer.bean.transfer;

import com.lorretec.easymi.engine.interfaceLayer.TransferManagerInterface;

/**
 * 应用包下载任务信息，taskId为 appId_version
 */
public class PackageTaskInfo extends PkgTaskInfo {
    private String appId;
    private int taskType;// 1 平台应用包（zip），其它为本地应用包（apk）
    private TransferManagerInterface.NetType netType;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public TransferManagerInterface.NetType getNetType() {
        return netType;
    }

    public void setNetType(TransferManagerInterface.NetType netType) {
        this.netType = netType;
    }
}
