package KK;

/**
 * Reply channel of an asynchronous getSysNotify dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_SystemStat_getSysNotify extends Ice.AMDCallback
{
    void ice_response(GetSysNotifyResponse __ret);
}
