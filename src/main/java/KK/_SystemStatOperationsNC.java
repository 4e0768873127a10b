package KK;

/**
 * Operations of SystemStat without the Ice.Current parameter; the dispatcher's short overloads call the
 * long ones with a null Current.
 */
public interface _SystemStatOperationsNC
{
    void clearSysNofiy_async(AMD_SystemStat_clearSysNofiy __cb, ClearSysNofiyRequest reqMsg)
        throws KKException;

    void deleteSysNofiy_async(AMD_SystemStat_deleteSysNofiy __cb, DeleteSysNofiyRequest reqMsg)
        throws KKException;

    void getOnlineUser_async(AMD_SystemStat_getOnlineUser __cb, GetOnlineUserRequest reqMsg)
        throws KKException;

    void getOnlineUser2_async(AMD_SystemStat_getOnlineUser2 __cb, GetOnlineUserRequest reqMsg)
        throws KKException;

    void getSysNotify_async(AMD_SystemStat_getSysNotify __cb, GetSysNotifyRequest reqMsg)
        throws KKException;

    void getSysNotifyUnRead_async(AMD_SystemStat_getSysNotifyUnRead __cb, GetSysNotifyUnReadRequest reqMsg)
        throws KKException;

    void notifyAppAction(String appid, AppAction action, int arg);

    void notifyDeviceControl(String device, DeviceAction action);

    void notifyMsgPush(String appid, int users);

    void notifyMsgReport(String appid, AcceptType type, int arg);

    void notifyUserLogin(String user);

    void notifyUserLogout(String user);

    void readSysNotify_async(AMD_SystemStat_readSysNotify __cb, ReadSysNotifyRequest reqMsg)
        throws KKException;
}
