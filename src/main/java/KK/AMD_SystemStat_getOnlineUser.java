package KK;

/**
 * Reply channel of an asynchronous getOnlineUser dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_SystemStat_getOnlineUser extends Ice.AMDCallback
{
    void ice_response(GetOnlineUserResponse __ret);
}
