package KK;

/**
 * Reply channel of an asynchronous getOnlineUser2 dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_SystemStat_getOnlineUser2 extends Ice.AMDCallback
{
    void ice_response(GetOnlineUserResponse2 __ret);
}
