package com.lorretec.easymi.engine.interfaceLayer;

/**
 * 传输任务的事件回调
 */
public interface TransferCallBack {
    void onProgress(String taskId, int progress);

    void onFinish(String taskId, String path);

    void onPause(String taskId);

    void onStop(String taskId);

    void onFailed(String taskId, int errCode, String errMsg);
}
