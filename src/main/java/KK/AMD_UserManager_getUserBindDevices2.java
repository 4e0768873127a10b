package KK;

/**
 * Reply channel of an asynchronous getUserBindDevices2 dispatch: the servant calls ice_response once with the
 * result, or ice_exception.
 */
public interface AMD_UserManager_getUserBindDevices2 extends Ice.AMDCallback
{
    void ice_response(GetUserBindDevices2Response __ret);
}
