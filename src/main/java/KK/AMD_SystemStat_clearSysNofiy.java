package KK;

/**
 * Reply channel of an asynchronous clearSysNofiy dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_SystemStat_clearSysNofiy extends Ice.AMDCallback
{
    void ice_response(ClearSysNofiyResponse __ret);
}
