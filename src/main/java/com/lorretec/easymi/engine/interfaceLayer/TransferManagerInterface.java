package com.lorretec.easymi.engine.interfaceLayer;

/**
 * 传输管理接口
 *
 */
public interface TransferManagerInterface {
    /**
     * Pause and stop exist in two forms, one keyed by appID and verID with a callback, the other
     * by transfer id. getClientPkgProgress returns more than 0 while downloading, 0 when done and
     * less than 0 when not started.
     */
    public enum TaskState{
        FINISH,DOWNLOADING,NOT_EXIST
    }

    /**
     * The network rule for downloadAppPkg. WIFI limits the download to Wi-Fi, and ALL allows any
     * data network.
     */
    public enum NetType {
        WIFI,// 只用WIFI
        ALL// 所有类型
    }
    void beginWork();

    /**
     * 下载应用包
     * @param appID  应用ID
     * @param verID 安装包版本ID
     * @param netType 下载文件时用到的数据网络类型
     * @param priority 任务优先级
     * @param callBack 事件回调
     */
    int downloadAppPkg(String appID,String verID,NetType netType,int priority,TransferCallBack callBack);
    /**
     * 下载应用资源
     * @param priority 下载任务优先级 0-10 10优先级最高
     * @param savePath 文件存储路径
     */
    int downloadAppRes(String appID, String verID, String appResID, int priority, String savePath, TransferCallBack callBack);

    /**
     * 上传应用资源
     * @param savePath 文件存储路径
     */
    int uploadAppRes(String appID,String verID,String savePath,int priority,TransferCallBack callBack);

    /**
     * 停止下载应用
     */
    int stopDownloadAppRes(String appID,String verID,TransferCallBack callBack);

    /**
     * 某个任务被某个组件暂停
     */
    int pauseDownloadAppRes(String appID,String verID,TransferCallBack callBack);

    /**
     * 暂停下载任务
     */
     void pauseDownloadAppRes(String transid);

    /**
     * 停止下载
     */
     void stopDownloadAppRes(String transid);

    /**
     * 停止上传应用
     */
    int stopUploadAppRes(String appID,String verID,TransferCallBack callBack);

    /**
     * 某个任务被某个组件暂停
     */
    int pauseUploadAppRes(String appID,String verID,TransferCallBack callBack);

    /**
     * 按应用ID暂停文件任务
     */
    int pauseFileTaskByAppID(String appID);

    /**
     * 下载版本更新安装包
     * @param pkgUrl 服务端地址
     */
    int downloadClientPkg(String pkgUrl,TransferCallBack callBack);

    /**
     * 取消下载版本升级包
     * @param pkgUrl :地址
     */
     void deleteClientApkTask(String pkgUrl);

    /**
     * 移除下载版本升级包的回调
     */
    void removeClientCallBack(String pkgUrl, TransferCallBack callBack);

    /**
     * 获取更新安装包进度
     * @param pkgUrl 服务端地址
     * @return 结果>0 正在下载 结果=0下载完成 结果<0下载未开始
     */
    int getClientPkgProgress(String pkgUrl);

    /**
     * 获取安装包保存路径
     * @param pkgUrl 服务端地址
     * @return 安装包保存路径
     */
    String getClientPkgSavePath(String pkgUrl);

    /**
     * 获取文件任务状态
     */
    TaskState getTaskState(String transid);

    /**
     * 停止某个应用下的某个版本
     * @return 0：success；other: failed
     */
    int stopPkgTask(String appID,String verID);

    /**
     * 停止该应用的所有版本任务
     */
    void stopAppAllVersionTask(String appId);



}
