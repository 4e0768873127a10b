/*
 * Plain record of one file download. A new record starts with empty strings, zero time and sizes,
 * type KK_TASK, MIME type OTHER and state NOT_START.
 */
package com.lorretec.eweixin.portal.file;

/**
 * 下载记录VO
 *
 */
public class DownloadRecord {

    /**
     * 下载记录类型
     */
    public static enum DOWNLOAD_RECORD_TYPE{
        /**
         * Saved by ordinal (KK_TASK 0, WEBVIEW_TASK 1), so reordering these constants changes what
         * rows already saved mean.
         */
        KK_TASK,
        WEBVIEW_TASK
    }

    /**
     * 下载任务状态
     */
    public static enum  DOWNLOAD_RECORD_STATE{
        /**
         * Also saved and queried by ordinal: NOT_START 0, SUCCESS 1, FAILED 2, PAUSE 3,
         * DOWNLOADING 4.
         */
        NOT_START,
        SUCCESS,
        FAILED,
        PAUSE,
        DOWNLOADING
    }

    //任务id
    public String rid;

    //任务类型
    public DOWNLOAD_RECORD_TYPE recordType;

    //保存路径
    public String savePath;

    //文件名
    public String name;

    //创建时间
    public long createTime;

    //文件mine_type
    public KKFile.MIME_TYPE mineType;

    //下载状态
    public DOWNLOAD_RECORD_STATE state;

    //文件大小
    public long size;

    //已完成部分
    public long finishPart;

    public DownloadRecord() {
        rid = "";
        recordType = DOWNLOAD_RECORD_TYPE.KK_TASK;
        savePath = "";
        name = "";
        createTime = 0;
        mineType = KKFile.MIME_TYPE.OTHER;
        state = DOWNLOAD_RECORD_STATE.NOT_START;
        size = 0;
        finishPart = 0;
    }
}
