package KK;

/**
 * Reply channel of an asynchronous readSysNotify dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_SystemStat_readSysNotify extends Ice.AMDCallback
{
    void ice_response(ReadSysNotifyResponse __ret);
}
