package com.lorretec.common.zip;

/**
 * 压缩/解压进度回调
 */
public interface ZipInterface {

    void onStartTask();

    /** @param progress 0-100 */
    void onProgress(int progress);

    void onFailed(int errorCode);

    void onEnd(int retCode);
}
