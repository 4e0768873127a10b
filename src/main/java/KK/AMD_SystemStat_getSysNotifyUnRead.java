package KK;

/**
 * Reply channel of an asynchronous getSysNotifyUnRead dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_SystemStat_getSysNotifyUnRead extends Ice.AMDCallback
{
    void ice_response(GetSysNotifyUnReadResponse __ret);
}
