package com.lorretec.easymi.portal.user;

/**
 * 用户数据同步任务的执行结果
 */
public class UserDataSyncResult {
    /** 是否成功访问了服务器 */
    public boolean isAccessServerSucc;
    public int retCode;
    public String errMsgString;
    /** 服务器返回的数据 */
    public Object data;
}
