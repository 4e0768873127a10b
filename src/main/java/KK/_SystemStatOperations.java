package KK;

/**
 * Operations a SystemStat servant implements. An _async operation must complete its callback once, with
 * ice_response or ice_exception, or the client's call stays pending.
 */
public interface _SystemStatOperations
{
    void clearSysNofiy_async(AMD_SystemStat_clearSysNofiy __cb, ClearSysNofiyRequest reqMsg, Ice.Current __current)
        throws KKException;

    void deleteSysNofiy_async(AMD_SystemStat_deleteSysNofiy __cb, DeleteSysNofiyRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getOnlineUser_async(AMD_SystemStat_getOnlineUser __cb, GetOnlineUserRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getOnlineUser2_async(AMD_SystemStat_getOnlineUser2 __cb, GetOnlineUserRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getSysNotify_async(AMD_SystemStat_getSysNotify __cb, GetSysNotifyRequest reqMsg, Ice.Current __current)
        throws KKException;

    void getSysNotifyUnRead_async(AMD_SystemStat_getSysNotifyUnRead __cb, GetSysNotifyUnReadRequest reqMsg, Ice.Current __current)
        throws KKException;

    void notifyAppAction(String appid, AppAction action, int arg, Ice.Current __current);

    void notifyDeviceControl(String device, DeviceAction action, Ice.Current __current);

    void notifyMsgPush(String appid, int users, Ice.Current __current);

    void notifyMsgReport(String appid, AcceptType type, int arg, Ice.Current __current);

    void notifyUserLogin(String user, Ice.Current __current);

    void notifyUserLogout(String user, Ice.Current __current);

    void readSysNotify_async(AMD_SystemStat_readSysNotify __cb, ReadSysNotifyRequest reqMsg, Ice.Current __current)
        throws KKException;
}
