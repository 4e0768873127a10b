package KK;

/**
 * Reply channel of an asynchronous deleteSysNofiy dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_SystemStat_deleteSysNofiy extends Ice.AMDCallback
{
    void ice_response(DeleteSysNofiyResponse __ret);
}
